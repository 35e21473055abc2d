/*
 * Shows users as rows with a check box and a highlight, toggling a per-user select flag on tap.
 * The flag lives in each User, so getSelectedFriend reads the choice back by scanning the list,
 * and any number of users can be selected at once.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * User rows of UserListActivity; a tap selects or unselects the user (User.isSelect).
 */
public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> {

    private Context mContext;
    private List<User> mList;

    public UserAdapter(Context mContext, List<User> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_user, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final User user = mList.get(position);
        holder.tvName.setText(user.getUser_name());
        // The check box and background both follow the model on every bind, so recycled rows show
        // the right state.
        holder.chkUser.setChecked(user.isSelect());
        holder.itemView.setBackgroundResource(user.isSelect() ? R.color.h6_selected_row : android.R.color.transparent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles rather than sets, so a second tap unselects the user.
                user.setSelect(!user.isSelect());
                // Uses the holder's current adapter position, not the position at bind time, so
                // the right row refreshes even if items have moved since.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The users selected in this adapter's list.
     */
    public List<User> getSelectedFriend() {
        // A new list on each call, in list order; it is empty when nothing is selected.
        List<User> selected = new ArrayList<>();
        for (User user : mList) {
            if (user.isSelect()) {
                selected.add(user);
            }
        }
        return selected;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        CheckBox chkUser;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_user_name);
            chkUser = itemView.findViewById(R.id.chk_user);
        }
    }
}
