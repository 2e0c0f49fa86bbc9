/*
 * Shows the services collected in AddServiceActivity as rows of name and price. The id list passed
 * to the constructor sets the first row count. Each bind then replaces all three lists with the
 * ones from AddServiceActivity.getInstance(), so that instance must exist, and its name and price
 * lists need at least as many entries as there are rows.
 */
package com.pritafen.barberkingapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.view.activity.AddServiceActivity;

import java.util.ArrayList;

public class PriceandNamesAdapter extends RecyclerView.Adapter<PriceandNamesAdapter.ViewHolder> {
    ArrayList<Integer> serviceId = new ArrayList<>();
    ArrayList<String> serviceName = new ArrayList<>();
    ArrayList<String> servicePrice = new ArrayList<>();

    public PriceandNamesAdapter(ArrayList<Integer> serviceId ){
        // Replaces the empty default list, so getItemCount follows the caller's ids until the
        // first bind.
        this.serviceId = serviceId;
    }

    @Override
    public PriceandNamesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_services, parent, false);
        return new PriceandNamesAdapter.ViewHolder(view);


    }
    @Override
    public void onBindViewHolder(PriceandNamesAdapter.ViewHolder holder, final int position) {
        // Reassigning serviceId here also changes what getItemCount returns on later calls.
        serviceId = AddServiceActivity.getInstance().getServiceId();
        serviceName = AddServiceActivity.getInstance().getServiceNames();
        servicePrice = AddServiceActivity.getInstance().getServicePrice();

        holder.serviceName.setText(serviceName.get(position));
        // Shows the price with a pound sign in front, e.g. "12" becomes "£12".
        holder.serviceFee.setText("£"+servicePrice.get(position));
    }

    @Override
    public int getItemCount() {
        return serviceId.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView serviceName, serviceFee;
        public ViewHolder(View itemView){
            super(itemView);
            serviceName = itemView.findViewById(R.id.serviceName);
            serviceFee = itemView.findViewById(R.id.serviceFee);

    }
    }
}
