/*
 * Lists NotificationModel entries as rows of title, message and date, with no tap handling; the
 * list is read by reference, so the owning screen must notify the adapter after changing it.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.model.NotificationModel;

import java.util.ArrayList;

/**
 * The notifications in the main screen's right panel: title, message and date.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    Context mContext;
    /**
     * The same list object the caller passed in; the constructor copies nothing.
     */
    ArrayList<NotificationModel> notificationList;

    public NotificationAdapter(Context mContext, ArrayList<NotificationModel> notificationList) {
        this.mContext = mContext;
        this.notificationList = notificationList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationModel notification = notificationList.get(position);
        holder.textNotificationRowTitle.setText(notification.getTitle());
        holder.textNotificationRowMessage.setText(notification.getMessage());
        holder.textNotificationRowDate.setText(notification.getDate());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at each layout pass, so an empty list shows no rows.
        return notificationList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps the three view lookups so findViewById runs once per inflated row, not
         * on every bind.
         */
        TextView textNotificationRowTitle, textNotificationRowMessage, textNotificationRowDate;

        ViewHolder(View itemView) {
            super(itemView);
            textNotificationRowTitle = itemView.findViewById(R.id.text_notification_row_title);
            textNotificationRowMessage = itemView.findViewById(R.id.text_notification_row_message);
            textNotificationRowDate = itemView.findViewById(R.id.text_notification_row_date);
        }
    }
}
