/*
 * Shows a read-only list of an appointment's services, one row per entry, with the service name
 * and a pound-prefixed price. Rows take no clicks and keep no selection.
 */
package com.pritafen.barberkingapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.model.Services;

import java.util.ArrayList;

public class ViewAdapter extends RecyclerView.Adapter<ViewAdapter.ViewHolder> {

    private ArrayList<Services> appointmentData;

    public ViewAdapter(ArrayList<Services> appointmentData) {
        this.appointmentData = appointmentData;
    }

    public ViewAdapter() { }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_service2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewAdapter.ViewHolder holder, int position) {
        // Binds only come for positions below getItemCount, which is this same size, so an empty
        // list simply shows no rows.
        if (appointmentData.size() != 0) {
            // The label comes from getServicesName2, not the getServicesName that ServiceAdapter
            // shows.
            holder.name.setText(appointmentData.get(position).getServicesName2());
            holder.price.setText("£" + appointmentData.get(position).getPrice());

        }
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes to it appear once the caller notifies the
        // adapter.
        return appointmentData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView price;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.serviceName);
            price = itemView.findViewById(R.id.serviceFee);
        }
    }
}
