/*
 * Shows plain string options as a menu, with the same split as the carousel menu: the last option
 * uses the separator layout. A tap sends the option text to the shared ChatRequestListener as both
 * the request and its display text, with an empty type.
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

import java.util.List;

public class BotMenuAdapter extends RecyclerView.Adapter<BotMenuAdapter.BotMenuViewHolder> {

    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_FOOTER = 1;

    private List<String> mOptionList;
    private ChatRequestListener mListener;

    public BotMenuAdapter(List<String> optionList, ChatRequestListener listener) {
        mOptionList = optionList;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mOptionList.size();
    }

    @Override
    public BotMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.i_menu_separator, parent, false);
            return new BotMenuViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.i_menu, parent, false);
        return new BotMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BotMenuViewHolder holder, int position) {
        TextView solidText = holder.mView.findViewById(R.id.selected);
        solidText.setText(mOptionList.get(position));
        // Looks up the option by its current binding position when clicked, so a recycled or moved
        // row reports the option it now shows.
        solidText.setOnClickListener(v -> {
            if (mListener != null) {
                String option = mOptionList.get(holder.getBindingAdapterPosition());
                mListener.onChatRequest(option, option, "");
            }
        });

    }

    /**
     * An empty list has no footer because no position equals -1. With one option, position 0 is
     * the footer.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == mOptionList.size() - 1) ? TYPE_FOOTER : TYPE_MEMBER;
    }

    static class BotMenuViewHolder extends RecyclerView.ViewHolder {
        final View mView;

        public BotMenuViewHolder(View view) {
            super(view);
            mView = view;
        }
    }
}
