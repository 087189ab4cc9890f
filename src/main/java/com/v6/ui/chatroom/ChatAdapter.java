/*
 * Shows chat messages in a RecyclerView, using a right-hand layout for items flagged as sent by
 * the current user and a left-hand one for all others. getItemViewType maps each item to a type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder sets the item on
 * whichever holder it was given. The list is replaced wholesale by setData or grown at the head by
 * addFirst.
 */
package com.v6.ui.chatroom;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.databinding.V6ItemChatLeftBinding;
import com.cyrozo.ixrodex.databinding.V6ItemChatRightBinding;
import com.cyrozo.ixrodex.greendao.ChatItem;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<IViewHolder> {
    /**
     * Values returned by getItemViewType; any view type other than TYPE_RECEIVE gets the
     * right-hand layout.
     */
    private static final byte TYPE_SEND = 0;
    private static final byte TYPE_RECEIVE = 1;
    private List<ChatItem> mList;

    public ChatAdapter() {
        mList = new ArrayList<>();
    }

    public void setData(List<ChatItem> data) {
        // A null list is ignored, so the items already on screen stay.
        if (data == null) return;
        // The given list is kept by reference, so later changes the caller makes to it show only
        // after another notify call.
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * Index 0 is the newest position, which the reversed layout manager in ChatActivity draws at
     * the bottom.
     */
    public void addFirst(ChatItem chatItem) {
        mList.add(0, chatItem);
        notifyItemInserted(0);
    }


    @Override
    public IViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (TYPE_RECEIVE == viewType) {
            V6ItemChatLeftBinding itemChatLeftBinding = V6ItemChatLeftBinding.inflate(inflater, parent, false);
            return new LeftHolder(itemChatLeftBinding);
        } else {
            V6ItemChatRightBinding itemChatRightBinding = V6ItemChatRightBinding.inflate(inflater, parent, false);
            return new RightHolder(itemChatRightBinding);
        }
    }

    @Override
    public void onBindViewHolder(IViewHolder viewHolder, int i) {
        if (viewHolder instanceof LeftHolder) {
            LeftHolder leftHolder = (LeftHolder) viewHolder;
            leftHolder.bind(mList.get(i));
            leftHolder.binding.executePendingBindings();
        } else if (viewHolder instanceof RightHolder) {
            RightHolder rightHolder = (RightHolder) viewHolder;
            rightHolder.bind(mList.get(i));
            rightHolder.binding.executePendingBindings();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item whose getIsMe() is false gives TYPE_RECEIVE (1) and a LeftHolder; true
        // gives TYPE_SEND (0) and a RightHolder.
        if (!mList.get(position).getIsMe()) {
            return TYPE_RECEIVE;
        }
        return TYPE_SEND;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class RightHolder extends IViewHolder {
        private final V6ItemChatRightBinding binding;

        public RightHolder(V6ItemChatRightBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Executing pending bindings at once updates the view within this bind, so a recycled row
         * does not keep showing its previous message until the next frame.
         */
        public void bind(ChatItem chatItem) {
            binding.setData(chatItem);
            binding.executePendingBindings();
        }
    }

    public class LeftHolder extends IViewHolder {
        private final V6ItemChatLeftBinding binding;

        public LeftHolder(V6ItemChatLeftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ChatItem chatItem) {
            binding.setData(chatItem);
            binding.executePendingBindings();
        }
    }

}
