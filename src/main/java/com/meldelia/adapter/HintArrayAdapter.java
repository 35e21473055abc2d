/*
 * ArrayAdapter that builds its own TextView labels instead of inflating a layout. The closed
 * spinner gets 8 px padding and the dropdown 24 px, both with 15 sp text showing String.valueOf of
 * the item.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Spinner adapter of plain labels. Callers pass resource 0, so the views are made here instead of
 * being inflated.
 */
public class HintArrayAdapter<T> extends ArrayAdapter<T> {

    private Context mContext;

    public HintArrayAdapter(Context mContext, int resource) {
        super(mContext, resource);
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The parent view is not needed, because the label is created directly from the context.
        return label(position, convertView, 8);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return label(position, convertView, 24);
    }

    private View label(int position, View convertView, int padding) {
        // A recycled TextView is reused. Anything else, including null, gets a new TextView, so
        // the resource passed to super is never inflated.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(15);
        // String.valueOf shows a null item as the text null instead of throwing.
        textView.setText(String.valueOf(getItem(position)));
        return textView;
    }
}
