/*
 * Shows products with a check mark on the selected one and keeps a single selection across
 * screens. A tap clears the flag in both the shared AppConstant.productList and this adapter's
 * list, which may be a filtered subset, then flags the tapped product, records it in
 * AppConstant.selectProduct and rebinds all rows.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.Product;

import java.util.List;

/**
 * Product rows of ProductActivity. A tap marks the row and makes it AppConstant.selectProduct,
 * which "Next" then uses.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    Context mContext;
    List<Product> productList;

    public ProductAdapter(Context mContext, List<Product> productList) {
        this.mContext = mContext;
        this.productList = productList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Product product = productList.get(position);
        holder.tvProductName.setText(product.getProduct_name());
        // INVISIBLE rather than GONE keeps the mark's space in the layout, so the row looks the
        // same width whether or not it is selected.
        holder.imgSelected.setVisibility(product.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One selection at a time over the whole product list, not only the filtered rows.
                for (int i = 0; i < AppConstant.productList.size(); i++) {
                    AppConstant.productList.get(i).setSelected(false);
                }
                // Clears this adapter's list as well, in case it holds objects that are not in
                // AppConstant.productList.
                for (int i = 0; i < productList.size(); i++) {
                    productList.get(i).setSelected(false);
                }
                // Set after both clears, so the tapped product ends up as the only selected one.
                product.setSelected(true);
                AppConstant.selectProduct = product;
                // A full refresh because the previously marked row can be anywhere in the list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductName;
        ImageView imgSelected;

        ViewHolder(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            imgSelected = itemView.findViewById(R.id.img_product_selected);
        }
    }
}
