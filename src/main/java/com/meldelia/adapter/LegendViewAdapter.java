/*
 * Renders a chart legend as RecyclerView cells, pairing each label with the color at the same
 * index.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.R;

import java.util.ArrayList;

/**
 * The dashboard chart's legend: cell i is the swatch colors[i] and the label labels[i].
 */
public class LegendViewAdapter extends RecyclerView.Adapter<LegendViewAdapter.ViewHolder> {
    Context mContext;
    ArrayList<String> labels;
    /**
     * Must hold at least labels.size() entries: the cell count comes from labels, and a shorter
     * array makes binding throw ArrayIndexOutOfBoundsException.
     */
    int[] colors;

    public LegendViewAdapter(Context mContext, ArrayList<String> labels, int[] colors) {
        this.mContext = mContext;
        this.labels = labels;
        this.colors = colors;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_legend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The entries are color ints as setBackgroundColor takes them, not resource ids.
        holder.viewLegendColor.setBackgroundColor(colors[position]);
        holder.textLegendLabel.setText(labels.get(position));
    }

    @Override
    public int getItemCount() {
        // The label list alone sets the cell count, so extra colors are ignored.
        return labels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View viewLegendColor;
        TextView textLegendLabel;

        ViewHolder(View itemView) {
            super(itemView);
            viewLegendColor = itemView.findViewById(R.id.view_legend_color);
            textLegendLabel = itemView.findViewById(R.id.text_legend_label);
        }
    }
}
