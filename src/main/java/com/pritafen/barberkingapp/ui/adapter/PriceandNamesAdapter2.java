/*
 * Shows the products collected in AddProductActivity as rows of name and price, reusing the
 * view_services layout and its serviceName and serviceFee views. The constructor's id list sets
 * the first row count. Each bind then replaces all three lists with the ones from
 * AddProductActivity.getInstance(), so that instance must exist, and its name and price lists need
 * at least as many entries as there are rows.
 */
package com.pritafen.barberkingapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.view.activity.AddProductActivity;

import java.util.ArrayList;

public class PriceandNamesAdapter2 extends RecyclerView.Adapter<PriceandNamesAdapter2.ViewHolder> {
    ArrayList<Integer> productId = new ArrayList<>();
    ArrayList<String> productNames = new ArrayList<>();
    ArrayList<String> productPrices = new ArrayList<>();

    public PriceandNamesAdapter2(ArrayList<Integer> productId) {
        // Replaces the empty default list, so getItemCount follows the caller's ids until the
        // first bind.
        this.productId = productId;
    }

    @Override
    public PriceandNamesAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_services, parent, false);
        return new PriceandNamesAdapter2.ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(PriceandNamesAdapter2.ViewHolder holder, final int position) {
        // Reassigning productId here also changes what getItemCount returns on later calls.
        productId = AddProductActivity.getInstance().getProductId();
        productNames = AddProductActivity.getInstance().getProductNames();
        productPrices = AddProductActivity.getInstance().getProductPrices();

        holder.serviceName.setText(productNames.get(position));
        // Shows the price with a pound sign in front, e.g. "7.50" becomes "£7.50".
        holder.serviceFee.setText("£"+productPrices.get(position));
    }

    @Override
    public int getItemCount() {
        return productId.size();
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
