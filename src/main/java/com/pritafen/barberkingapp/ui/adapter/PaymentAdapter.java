/*
 * Lists cashier payment options in a RecyclerView and lets the user highlight one. Tapping a row
 * stores its position in check and redraws the whole list so that only that row takes the
 * highlighted style. It also records the row's id as the single entry of selected. Callers read
 * getCheck and getSelected afterwards; before any tap these are -1 and an empty list.
 */
package com.pritafen.barberkingapp.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.model.Payment;

import java.util.ArrayList;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up here.
     */
    ArrayList<Payment> appointmentData;
    /**
     * The highlighted position; -1 means nothing is chosen.
     */
    private int check = -1;

    /**
     * Holds at most one id, because the click handler replaces the earlier entry instead of
     * appending.
     */
    ArrayList<Integer> selected = new ArrayList<>();

    public PaymentAdapter(ArrayList<Payment> appointmentData){

        this.appointmentData = appointmentData;

    }
    @Override
    public PaymentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_item, parent, false);
        return new PaymentAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(PaymentAdapter.ViewHolder holder, final int position) {

        String text = appointmentData.get(position).getCashierName();
        // Upper-cases only the first character, e.g. "main desk" becomes "Main desk"; the rest
        // stays as it is.
        text = text.substring(0, 1).toUpperCase() + text.substring(1);
        holder.cashName.setText(text);

        Payment payment = appointmentData.get(position);


        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the position captured at bind time, which matches the data only while the
                // list is unchanged since that bind.
                check = position;
                // Rebinds every row, so the row highlighted before returns to the plain style.
                notifyDataSetChanged();

                if(selected.size()==0){
                    selected.add(payment.getcashId());
                }else{
                    selected.remove(0);
                    selected.add(payment.getcashId());
                }

            }
        });

        // Both branches set the style on every bind, because a recycled holder may still carry
        // another row's look.
        if(check==(position)){
            holder.item.setBackgroundResource(R.drawable.bg_golden2);
            holder.cashName.setTextColor(Color.parseColor("#212236"));
        }else{
            holder.item.setBackgroundResource(R.drawable.bg_golden);
            holder.cashName.setTextColor(Color.parseColor("#F2B950"));
        }


    }



    /**
     * Returns the live list itself, so later taps change what the caller holds.
     */
    public ArrayList<Integer> getSelected(){
        return selected;
    }
    public int getCheck(){
        return check;
    }

    @Override
    public int getItemCount() {
        return appointmentData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView cashName;
        RelativeLayout item;
        public ViewHolder(View itemView) {
            super(itemView);

            cashName = itemView.findViewById(R.id.cashName);
            item = itemView.findViewById(R.id.cash);

        }
    }
}
