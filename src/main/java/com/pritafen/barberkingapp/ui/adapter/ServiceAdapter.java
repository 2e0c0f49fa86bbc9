/*
 * Lists services as tappable tiles and keeps a multi-selection of them. Each tile's price is
 * chosen from the kids and VIP choices of the appointment being created. A tap toggles the service
 * in three parallel lists (ids, prices and names), which stay in step by index, and repaints the
 * tile; binding repaints from the id list. The price stored on a tap is the one kids() and vip()
 * give at that moment. Callers read the lists through the getters, which return the adapter's own
 * lists.
 */
package com.pritafen.barberkingapp.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.model.Services;
import com.pritafen.barberkingapp.view.activity.CreateActivity;

import java.util.ArrayList;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {

    private ArrayList<Services> services;
    /**
     * Ids of the selected services in tap order. The price and name lists hold the matching
     * entries at the same index.
     */
    private ArrayList<Integer> selected = new ArrayList<>();
    /**
     * Holds the price for the choices in force when the service was tapped. A later change of kids
     * or VIP does not update entries already here.
     */
    private ArrayList<String> selectedPrice = new ArrayList<>();
    private ArrayList<String> selectedName = new ArrayList<>();
    private int selecteddPos = 0;

    public ServiceAdapter() {
    }

    public ServiceAdapter(ArrayList<Services> services) {
        this.services = services;
    }

    @NonNull
    @Override
    public ServiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_rv, parent, false);
        return new ServiceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.serviceName.setText(services.get(position).getServicesName());

        // The VIP price wins whenever VIP is set, with or without kids. The child price applies
        // only to kids without VIP, and the regular price otherwise.
        if (kids() && vip()) {
            // Worked case: kids on and VIP off skips this branch and lands on the child price.
            // Both off falls through to the regular price.
            holder.serviceFee.setText("£" + services.get(position).getVipPrice());
        } else if (kids() && !vip()) {
            holder.serviceFee.setText("£" + services.get(position).getChildPrice());
        } else if (!kids() && vip()) {
            holder.serviceFee.setText("£" + services.get(position).getVipPrice());
        } else {
            holder.serviceFee.setText("£" + services.get(position).getPrice());
        }
        // Captured for the click listener, so a tap acts on the service bound here.
        Services service = services.get(position);

        holder.item.setSelected(selecteddPos == position);
        // A recycled row keeps the colours of its last use: they follow the selection.
        holder.item.setBackgroundResource(selected.contains(service.getId()) ? R.drawable.bg_golden2 : R.drawable.bg_golden);
        holder.serviceName.setTextColor(Color.parseColor(selected.contains(service.getId()) ? "#212236" : "#F2B950"));
        holder.serviceFee.setTextColor(Color.parseColor(selected.contains(service.getId()) ? "#212236" : "#F2B950"));

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.contains(service.getId())) {
                    // The name and price at the same place go with the id.
                    int index = selected.indexOf(service.getId());
                    // index is an int, so remove(int) drops by position. The boxed id would pick
                    // remove(Object).
                    selected.remove(index);
                    selectedPrice.remove(index);
                    selectedName.remove(index);
                    holder.item.setBackgroundResource(R.drawable.bg_golden);
                    holder.serviceName.setTextColor(Color.parseColor("#F2B950"));
                    holder.serviceFee.setTextColor(Color.parseColor("#F2B950"));
                } else {
                    selected.add(service.getId());
                    // Repeats the displayed-price choice at tap time. The stored price matches the
                    // tile as long as the choices have not changed since binding.
                    if (kids() && vip()) {
                        selectedPrice.add(service.getVipPrice());
                    } else if (kids() && !vip()) {
                        selectedPrice.add(service.getChildPrice());
                    } else if (!kids() && vip()) {
                        selectedPrice.add(service.getVipPrice());
                    } else {
                        selectedPrice.add(service.getPrice());
                    }

                    // Added last, so all three lists have grown by one when the tap ends.
                    selectedName.add(service.getServicesName());
                    holder.item.setBackgroundResource(R.drawable.bg_golden2);
                    holder.serviceName.setTextColor(Color.parseColor("#212236"));
                    holder.serviceFee.setTextColor(Color.parseColor("#212236"));
                }
            }
        });
    }

    /**
     * The kids and VIP choices of the appointment being created; with none being created, as when
     * services are added to an existing appointment, neither applies.
     */
    private boolean kids() {
        return CreateActivity.getInstance() != null && CreateActivity.getInstance().getKids();
    }

    /**
     * Same lookup as kids(), reading the VIP choice instead.
     */
    private boolean vip() {
        return CreateActivity.getInstance() != null && CreateActivity.getInstance().getVip();
    }

    /**
     * Returns the live list. Entry i of this list, getSelectedPrice and getSelectedName together
     * describe one selected service.
     */
    public ArrayList<Integer> getSelectedId() {
        return selected;
    }

    public ArrayList<String> getSelectedPrice() {
        return selectedPrice;
    }

    public ArrayList<String> getSelectedName() {
        return selectedName;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView serviceName = itemView.findViewById(R.id.serviceName);
        TextView serviceFee = itemView.findViewById(R.id.serviceFee);
        RelativeLayout item = itemView.findViewById(R.id.itemService);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
