/*
 * Shows the notes of one referral from NotificationModel entries, each as a message line above an
 * author-and-date line.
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
 * Notes of one referral: the note, then who wrote it and when.
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.ViewHolder> {
    Context mContext;
    ArrayList<NotificationModel> notesList;

    public NotesAdapter(Context mContext, ArrayList<NotificationModel> notesList) {
        this.mContext = mContext;
        this.notesList = notesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_notes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationModel note = notesList.get(position);
        holder.tvNoteMessage.setText(note.getMessage());
        // Null name or date become empty strings so neither is shown as the text null.
        String name = note.getName() == null ? "" : note.getName();
        String date = note.getDate() == null ? "" : note.getDate();
        // Without a name only the date shows; otherwise two spaces join them, e.g. name "Admin"
        // and date "today" give "Admin  today", while an empty name gives just "today".
        holder.tvNoteInfo.setText(name.isEmpty() ? date : name + "  " + date);
    }

    @Override
    public int getItemCount() {
        return notesList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNoteMessage, tvNoteInfo;

        ViewHolder(View itemView) {
            super(itemView);
            tvNoteMessage = itemView.findViewById(R.id.tv_note_message);
            tvNoteInfo = itemView.findViewById(R.id.tv_note_info);
        }
    }
}
