/*
 * Shows a list of widget entries as label and value rows. Each entry's key goes in one text view
 * and its value in the other.
 */
package com.pritafen.barberkingapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.model.Widget;

import java.util.ArrayList;

public class WidgetAdapter extends RecyclerView.Adapter<WidgetAdapter.ViewHolder> {

    private ArrayList<Widget> widgetItem;

    /**
     * Takes an untyped ArrayList and stores it as a list of Widget. Elements must be Widget
     * objects; any other element fails with a ClassCastException only when its row is bound.
     */
    public WidgetAdapter(ArrayList widgetItem) {
        this.widgetItem = widgetItem;
    }

    @NonNull
    @Override
    public WidgetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget, parent, false);
        return new WidgetAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(widgetItem.get(position).getKey());
        // The value is put in the fee view as given, with no currency sign added.
        holder.fee.setText(widgetItem.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        // One row per stored entry, read from the list passed in, so later changes to that list
        // show once the adapter is notified.
        return widgetItem.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        TextView fee;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text1);
            fee = itemView.findViewById(R.id.fee);
        }
    }
}
