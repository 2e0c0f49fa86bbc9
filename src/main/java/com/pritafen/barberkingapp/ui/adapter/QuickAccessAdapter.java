/*
 * Shows up to two rows for a barber profile: the client being served now and the one due next,
 * each with a name, start time and finish time. getItemCount derives the row count from which of
 * the two clients the profile holds. onBindViewHolder picks the client for a row from the same
 * data and the row position. Times arrive as year-month-day hour:minute text and are shown in
 * twelve-hour form.
 */
package com.pritafen.barberkingapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.model.CurrentClient;
import com.pritafen.barberkingapp.model.Profile;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class QuickAccessAdapter extends RecyclerView.Adapter<QuickAccessAdapter.ViewHolder> {

    /**
     * Read on every count and bind, so the rows follow whatever this profile holds at that moment.
     */
    private Profile profileData;
    /**
     * Only a scratch result of getItemCount; nothing else in the class reads it.
     */
    private int count;

    public QuickAccessAdapter(Profile profileData) {
        this.profileData = profileData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickAccessAdapter.ViewHolder holder, int position) {
        //getCurrent Client
        CurrentClient currentClient = profileData.getData().getCurrentClient();
        // Runs for every row whenever a current client exists. The next-client block below may
        // then overwrite the same views.
        if (currentClient != null) {
            holder.client.setText("Current Client");
            String startTime = profileData.getData().getCurrentClient().getStartTime();
            String finishTime = profileData.getData().getCurrentClient().getFinishTime();
            // Example: a time whose hour is 14 and minute is 30 parses and then shows as 02:30 PM.
            SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            DateFormat displayFormat = new SimpleDateFormat("hh:mm a");
            String stime = null;
            String ftime = null;
            // Both parses share one try. If the start fails, the finish is not tried, the stack
            // trace is printed, and both values stay null when they reach setText.
            try {
                stime = displayFormat.format(parseFormat.parse(startTime));
                ftime = displayFormat.format(parseFormat.parse(finishTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.name.setText(profileData.getData().getCurrentClient().getName());
            // The date view gets the start time and the time view gets the finish time.
            holder.date.setText(stime);
            holder.time.setText(ftime);
        }

        //getNextClient
        // With both clients, the first row is the current one and the second the next one.
        if (profileData.getData().getNextClient() != null && (position == 1 || currentClient == null)) {
            holder.client.setText("Next Client");
            String startTime = profileData.getData().getNextClient().getStartTime();
            String finishTime = profileData.getData().getNextClient().getFinishTime();
            SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            DateFormat displayFormat = new SimpleDateFormat("hh:mm a");
            String stime = null;
            String ftime = null;
            try {
                stime = displayFormat.format(parseFormat.parse(startTime));
                ftime = displayFormat.format(parseFormat.parse(finishTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.name.setText(profileData.getData().getNextClient().getName());
            holder.date.setText(stime);
            holder.time.setText(ftime);
        }
    }

    @Override
    public int getItemCount() {
        // Example: current and next both present gives 2 rows. Only one of them gives 1, and
        // neither gives 0.
        if (profileData.getData().getCurrentClient() != null && profileData.getData().getNextClient() != null) {
            count = 2;
        } else if (profileData.getData().getCurrentClient() == null && profileData.getData().getNextClient() != null) {
            count = 1;
        } else if (profileData.getData().getCurrentClient() != null && profileData.getData().getNextClient() == null) {
            count = 1;
        } else {
            count = 0;
        }
        return count;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView client = itemView.findViewById(R.id.cl);
        TextView name = itemView.findViewById(R.id.name);
        TextView date = itemView.findViewById(R.id.date);
        TextView time = itemView.findViewById(R.id.tvTime);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
