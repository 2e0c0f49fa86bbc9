/*
 * Shows a read-only list of an appointment's products, one row per entry, with the product name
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
import com.pritafen.barberkingapp.model.Product;

import java.util.ArrayList;

public class ViewAdapterProduct extends RecyclerView.Adapter<ViewAdapterProduct.ViewHolder> {
    private ArrayList<Product> appointmentData;

    public ViewAdapterProduct(ArrayList<Product> appointmentData) {
        this.appointmentData = appointmentData;
    }

    public ViewAdapterProduct() { }

    @NonNull
    @Override
    public ViewAdapterProduct.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same view_service2 row as ViewAdapter, so product rows and service rows
        // share one layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_service2, parent, false);
        return new ViewAdapterProduct.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewAdapterProduct.ViewHolder holder, int position) {
        if (appointmentData.size() != 0) {
            // Reads getPname and getPprice, not the getName and getPrice that ProductAdapter
            // shows.
            holder.name.setText(appointmentData.get(position).getPname());
            holder.price.setText("£" + appointmentData.get(position).getPprice());

        }
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so an empty list shows no rows and changes appear once
        // the caller notifies the adapter.
        return appointmentData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.serviceName);
            price = itemView.findViewById(R.id.serviceFee);
        }
    }
}
