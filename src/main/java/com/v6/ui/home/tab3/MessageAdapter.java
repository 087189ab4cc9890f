/*
 * Copies the inbox rows it is given and fills each row by hand from an InboxItem: avatar, full
 * name, latest message, its age and the unread count. The holder finds the views by id once. Each
 * bind sets a click listener that opens ChatActivity with the row's uuid, attendee id and full
 * name.
 */
package com.v6.ui.home.tab3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.utils.CAppTime;

import com.ixrodex.AppConfig;
import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.ixrodex.widget.AvatarView;
import com.v6.ui.DataBinder;
import com.v6.ui.chatroom.ChatActivity;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ItemInboxBinding;
import com.cyrozo.ixrodex.greendao.InboxItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the inbox: the attendee, the latest message and its time, and the unread count; a row
 * opens the conversation.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.InboxHolder> {

    private final List<InboxItem> items = new ArrayList<>();

    /**
     * Replaces every row; null leaves the list empty.
     */
    public void setData(List<InboxItem> data) {
        items.clear();
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InboxHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InboxHolder(V6ItemInboxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InboxHolder holder, int position) {
        InboxItem item = items.get(position);
        String name = item.getFirstName() + " " + item.getLastName();
        // The avatar gets the two names joined without a space, while the shown name has one.
        DataBinder.userImage(holder.avatar, AppConfig.INSTANCE.getImageUrl(item.getImage()), item.getFirstName() + item.getLastName());
        holder.name.setText(name);
        holder.message.setText(item.getLatestMessage());
        // A row with no message time shows an empty time instead of passing null to CAppTime.
        holder.time.setText(item.getLatestMessageTime() == null ? "" : CAppTime.calculatePassTimeIgnoreTimeZone(item.getLatestMessageTime()));
        Integer unread = item.getMessageUnreadNum();
        // A null unread count is passed as 0.
        DataBinder.setNumOrGone(holder.unread, unread == null ? 0 : unread);
        // Captures this bind's item and name, so a recycled row opens the conversation it now
        // shows.
        holder.itemView.setOnClickListener(v ->
                ChatActivity.toChat(v.getContext(), item.getUuid(), item.getAttendeeId(), name));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class InboxHolder extends IViewHolder {
        final AvatarView avatar;
        final TextView name;
        final TextView message;
        final TextView time;
        final TextView unread;

        /**
         * Views are looked up once here, by id from the root, and kept for every later bind.
         */
        InboxHolder(V6ItemInboxBinding binding) {
            super(binding.getRoot());
            View root = binding.getRoot();
            avatar = root.findViewById(R.id.inbox_avatar);
            name = root.findViewById(R.id.inbox_name);
            message = root.findViewById(R.id.inbox_message);
            time = root.findViewById(R.id.inbox_time);
            unread = root.findViewById(R.id.inbox_unread);
        }
    }
}
