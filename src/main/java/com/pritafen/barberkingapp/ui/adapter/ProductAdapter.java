/*
 * Shows products as tappable tiles and keeps a multi-selection of them. Each tap on a tile toggles
 * its product in three parallel lists (ids, names and prices), which stay in step by index, and
 * then repaints the tile. Binding repaints each tile from the id list. The caller reads the
 * selection through the three getters. They hand back the adapter's own lists, so any change the
 * caller makes to them also changes what later binds show.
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
import com.pritafen.barberkingapp.model.Product;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    private ArrayList<Product> products;
    private ArrayList<String> productPrice = new ArrayList<>();
    private ArrayList<String> productName = new ArrayList<>();
    /**
     * Ids of the selected products in tap order. The position indexOf finds here is the position
     * used in the name and price lists.
     */
    private ArrayList<Integer> selected = new ArrayList<>();
    private int selecteddPos = 0;

    public ProductAdapter() {
    }

    public ProductAdapter(ArrayList<Product> products) {
        this.products = products;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_rv, parent, false);
        return new ProductAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.serviceName.setText(products.get(position).getName());
        // The price string is shown as given, after a pound sign, with no number formatting.
        holder.serviceFee.setText("£" + products.get(position).getPrice());
        Product product = products.get(position);

        holder.item.setSelected(selecteddPos == position);
        // A recycled or seeded tile shows the selection, not the colours of its last use.
        holder.item.setBackgroundResource(selected.contains(product.getId()) ? R.drawable.bg_golden2 : R.drawable.bg_golden);
        holder.serviceName.setTextColor(Color.parseColor(selected.contains(product.getId()) ? "#212236" : "#F2B950"));
        holder.serviceFee.setTextColor(Color.parseColor(selected.contains(product.getId()) ? "#212236" : "#F2B950"));

        // The listener captures this bind's product, so a tap acts on the product the tile showed
        // when it was last bound, not on a position looked up at tap time.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.contains(product.getId())) {
                    // The name and price at the same place go with the id.
                    int index = selected.indexOf(product.getId());
                    // index is a primitive int, so this is remove(int), which drops by position.
                    // Passing the boxed id would pick remove(Object) instead.
                    selected.remove(index);
                    productName.remove(index);
                    productPrice.remove(index);
                    holder.item.setBackgroundResource(R.drawable.bg_golden);
                    holder.serviceName.setTextColor(Color.parseColor("#F2B950"));
                    holder.serviceFee.setTextColor(Color.parseColor("#F2B950"));
                } else {
                    // A new selection goes to the end of all three lists. Example: tapping ids 7
                    // then 3 gives [7, 3]. Tapping 7 again removes index 0 from each list, leaving
                    // [3].
                    selected.add(product.getId());
                    productName.add(product.getName());
                    productPrice.add(product.getPrice());
                    holder.item.setBackgroundResource(R.drawable.bg_golden2);
                    holder.serviceName.setTextColor(Color.parseColor("#212236"));
                    holder.serviceFee.setTextColor(Color.parseColor("#212236"));
                }
            }
        });
    }

    /**
     * This is the adapter's live list, not a copy. Entry i matches entry i of getProductName and
     * getProductPrice.
     */
    public ArrayList<Integer> getSelectedId() {
        return selected;
    }

    public ArrayList<String> getProductPrice() {
        return productPrice;
    }

    public ArrayList<String> getProductName() {
        return productName;
    }

    @Override
    public int getItemCount() {
        return products.size();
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
