/*
 * Lists the buttons of one carousel card and turns a tap into a chat request carrying the button's
 * payload, title and type. getItemViewType marks the last button as the footer, which
 * onCreateViewHolder inflates from the separator layout instead of the plain menu layout. Both
 * layouts must contain a view with id selected, since onBindViewHolder looks it up whichever
 * layout the holder has.
 */
package com.bralenor.bot.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.bot.ChatRequestListener;
import com.bralenor.bot.models.BotButton;

import java.util.List;

public class BotCarouselMenuAdapter extends RecyclerView.Adapter<BotCarouselMenuAdapter.OptionViewHolder> {
    private ChatRequestListener mListener;
    private List<BotButton> mButtonList;

    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_FOOTER = 1;

    public BotCarouselMenuAdapter(List<BotButton> buttonList, ChatRequestListener listener) {
        mButtonList = buttonList;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mButtonList.size();
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.i_menu_separator, parent, false);
            return new OptionViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.i_menu, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        TextView solidText = holder.mView.findViewById(R.id.selected);
        solidText.setText(mButtonList.get(position).getTitle());
        // The tapped button is read by its binding position at click time rather than by the
        // captured position, so it stays right if rows shifted after binding. Nothing happens when
        // no listener was given.
        solidText.setOnClickListener(v -> {
            if (mListener != null) {
                BotButton option = mButtonList.get(holder.getBindingAdapterPosition());
                mListener.onChatRequest(option.getPayload(), option.getTitle(), option.getType());
            }
        });

    }

    /**
     * Example: with three buttons, positions 0 and 1 are members and 2 is the footer. A single
     * button is itself the footer, and an empty list has none.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == mButtonList.size() - 1) ? TYPE_FOOTER : TYPE_MEMBER;
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        View mView;

        OptionViewHolder(View view) {
            super(view);
            mView = view;
        }
    }
}
