/*
 * Lists past appointments. Each row shows the customer name, avatar, date, 12-hour time and total
 * price, and its button opens ViewActivity2 for that appointment. The click passes the appointment
 * id as "idl" and the list size as "size", and stores the id for getSelectedId. Binding and
 * counting read appointments, so the adapter must be built with the PreviousAppointments
 * constructor.
 */
package com.pritafen.barberkingapp.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.model.AppointmentData;
import com.pritafen.barberkingapp.model.PreviousAppointments;
import com.pritafen.barberkingapp.view.activity.ViewActivity2;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PreviousAdapter extends RecyclerView.Adapter<PreviousAdapter.ViewHolder> {

    /**
     * Id of the last appointment whose button was pressed; 0 before any press.
     */
    private int selected;
    private int selecteddPos = 0;
    private PreviousAppointments appointments;

    public PreviousAdapter(){

    }
    public PreviousAdapter(PreviousAppointments appointments) {
        this.appointments = appointments;

    }

    @Override
    public PreviousAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reservation_rv_item, parent, false);
        return new PreviousAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreviousAdapter.ViewHolder holder, final int position) {
        holder.name.setText(appointments.getData().get(position).getCustomer());
        Picasso.get().load(appointments.getData().get(position).getAvatar()).into(holder.img);

        String timeStart = appointments.getData().get(position).getStartingTime();
        String date = null;
        String time = null;
        // One parsed Date feeds both outputs: date keeps the "yyyy-MM-dd HH:mm" form, and time
        // becomes 12-hour, e.g. "14:05" becomes "02:05 PM" with a default-locale marker.
        SimpleDateFormat old = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat newTime = new SimpleDateFormat("hh:mm a");
        try {
            Date d = old.parse(timeStart);
            date = old.format(d);
            time = newTime.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.date.setText(date);
        holder.time.setText(time);
        // Puts a pound sign in front of getTotalPrice's value exactly as returned, with no
        // formatting.
        holder.price.setText("£"+appointments.getData().get(position).getTotalPrice());

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size is read at click time, so it reflects the list as it is then, not as it
                // was at bind.
                int size =appointments.getData().size();
                selected = appointments.getData().get(position).getId();
               // Uses the button's own context to start ViewActivity2.
               Intent intent = new Intent(holder.view.getContext(), ViewActivity2.class);
                intent.putExtra("idl",selected);
                intent.putExtra("size",size);
                holder.view.getContext().startActivity(intent);
            }
        });

    }

    public int getSelectedId(){
        return selected;
    }

    @Override
    public int getItemCount() {
        return appointments.getData().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView name, time, date,price;

        Button view;

        ViewHolder(View itemView) {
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
