/*
 * Renders the chat transcript: getViewType turns each Conversation into a user message bubble, a
 * bot response view or a loading indicator, chosen from the item's class and content.
 * getItemViewType and onBindViewHolder both call getViewType, so they always agree on an item's
 * kind. A loading item gets a BotLoadingView and is never bound. Response views are
 * BotResponseView instances built in code rather than inflated. The adapter keeps the caller's
 * list and reads it on every call instead of copying it.
 */
package com.bralenor.bot.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.bot.ChatRequestListener;
import com.bralenor.bot.loading.BotLoadingView;
import com.bralenor.bot.models.Conversation;
import com.bralenor.bot.models.ConversationResponse;
import com.bralenor.bot.views.BotResponseView;

import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.BotViewHolder> {


    private final Context mContext;
    private final List<Conversation> mConversationList;
    private final ChatRequestListener mListener;

    private static final int VIEW_TYPE_REQUEST = 0;
    private static final int VIEW_TYPE_RESPONSE = 1;
    private static final int VIEW_TYPE_LOADING = 2;

    public ChatListAdapter(Context context, List<Conversation> conversationList, ChatRequestListener listener) {
        mContext = context;
        mConversationList = conversationList;
        mListener = listener;
    }

    /**
     * Creates a response view wired to the listener and binds it at once, so it has content before
     * it is attached.
     */
    private View getResponseView(ConversationResponse conversation) {
        BotResponseView view = new BotResponseView(mContext, mListener);
        view.bindView(conversation);
        return view;
    }

    /**
     * A response that has a user, or has display or media content, is a real response. A response
     * with none of these is shown as loading. Any other Conversation is the user's own request.
     * Example: a ConversationResponse with null user, display and media yields VIEW_TYPE_LOADING.
     */
    private int getViewType(Conversation conversation) {
        if (conversation instanceof ConversationResponse) {
            if (conversation.getUser() != null) {
                return VIEW_TYPE_RESPONSE;
            } else {
                ConversationResponse response = (ConversationResponse) conversation;
                if (response.getDisplay() != null || response.getMedia() != null) {
                    return VIEW_TYPE_RESPONSE;
                }
                return VIEW_TYPE_LOADING;
            }
        }
        return VIEW_TYPE_REQUEST;
    }

    @Override
    public int getItemCount() {
        return mConversationList.size();
    }

    @Override
    public void onBindViewHolder(BotViewHolder holder, int position) {
        Conversation conversation = mConversationList.get(position);
        int viewType = getViewType(conversation);
        if (viewType == VIEW_TYPE_REQUEST) {
            TextView view = holder.itemView.findViewById(R.id.message_content);
            view.setText(conversation.getQuery());
        } else if (viewType == VIEW_TYPE_RESPONSE) {
            // The cast holds because onCreateViewHolder builds a BotResponseView for every type
            // other than loading and request.
            BotResponseView view = (BotResponseView) holder.itemView;
            view.bindView((ConversationResponse) conversation);
        }
    }

    @NonNull
    @Override
    public BotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_LOADING) {
            view = new BotLoadingView(mContext);
        } else if (viewType == VIEW_TYPE_REQUEST) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_bot_user_message_view, parent, false);
        } else {
            // The response view is first bound to the last item in the list when that item is a
            // response, not the item at the position being created. onBindViewHolder then rebinds
            // it to the right item.
            Conversation last = mConversationList.get(mConversationList.size() - 1);
            view = last instanceof ConversationResponse
                    ? getResponseView((ConversationResponse) last)
                    : new BotResponseView(mContext, mListener);
        }
        return new BotViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(mConversationList.get(position));
    }

    static class BotViewHolder extends RecyclerView.ViewHolder {

        BotViewHolder(View view) {
            super(view);
        }
    }
}
