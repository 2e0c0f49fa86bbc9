/*
 * Lists upcoming appointments, one row per entry of the ComingAppointments data, with the customer
 * name, avatar, start date, start time and total price. Tapping a row's button opens ViewActivity
 * with that appointment's id. While the working-on flag in the response meta is set, it relabels
 * and recolours the button of every row bound. Each bind also publishes this adapter in the static
 * Instance field.
 */
package com.pritafen.barberkingapp.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.model.ComingAppointments;
import com.pritafen.barberkingapp.view.activity.ViewActivity;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReservationAdapter extends RecyclerView.Adapter<ReservationAdapter.ViewHolder> {

    /**
     * Set on every bind rather than at construction, so it holds the adapter that last bound a
     * row. It stays null until one has.
     */
    public static ReservationAdapter Instance;
    private ComingAppointments comingAppointments;
    /**
     * Id of the appointment last tapped, written just before it is sent as an extra.
     */
    private int selected;

    public ReservationAdapter(ComingAppointments comingAppointments) {
        this.comingAppointments = comingAppointments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reservation_rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReservationAdapter.ViewHolder holder, int position) {
        Instance = this;
        holder.name.setText(comingAppointments.getData().get(position).getCustomer());
        // Picasso loads the avatar URL asynchronously into the image view.
        Picasso.get().load(comingAppointments.getData().get(position).getAvatar()).into(holder.img);

        String time = comingAppointments.getData().get(position).getStartingTime();
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        String stime = null;
        String dtime = null;
        try {
            Date parsedDate = parseFormat.parse(time);
            // The date view gets the start re-formatted with the same pattern it was parsed with,
            // so valid input shows back as given. The time view gets it in twelve-hour form, so an
            // hour of 14 and minute of 30 becomes 02:30 PM.
            stime = parseFormat.format(parsedDate);
            dtime = timeFormat.format(parsedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.date.setText(stime);
        holder.price.setText("£" + comingAppointments.getData().get(position).getTotalPrice());
        holder.time.setText(dtime);

        // The meta flag is one value for the whole list, not one per appointment.
        if (comingAppointments.getMeta().getWorkingOn()) {
            holder.view.setText(R.string.workingOn);
            holder.view.setBackground(holder.view.getContext().getResources().getDrawable(R.drawable.rounded_green));
        }

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound.
                selected = comingAppointments.getData().get(position).getId();
                Intent intent = new Intent(holder.view.getContext(), ViewActivity.class);
                // The id travels under the extra key idl.
                intent.putExtra("idl", selected);
                holder.view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return comingAppointments.getData().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        Button view;
        TextView name;
        TextView time;
        TextView date;
        TextView price;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.ivProfile);
            name = itemView.findViewById(R.id.tvName);
            time = itemView.findViewById(R.id.tvTime);
            date = itemView.findViewById(R.id.tvDate);
            price = itemView.findViewById(R.id.tvPrice);
            view = itemView.findViewById(R.id.btn_reserve);
        }
    }

}
