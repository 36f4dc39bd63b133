/*
 * Builds each option row in code as a TextView that fills the list's width and is padded evenly on
 * all sides. Each row is bound to the option string at its position. A click passes that string,
 * not the position, to the Listener, and with no listener the click does nothing. A null option
 * list shows zero rows.
 */
package com.bralenor.adapters;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The options of a bottom sheet, one text row each; a tapped row is handed to the listener.
 */
public class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.ItemViewHolder> {

    /**
     * Converted per display. For example, 16dp at density 2.0 gives 32px, and the int cast drops
     * any fraction.
     */
    private static final int ROW_PADDING_DP = 16;

    private final List<String> mItems;
    private final Listener mListener;

    public BottomSheetAdapter(List<String> items, Listener listener) {
        mItems = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_PADDING_DP,
                parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        String item = mItems.get(position);
        holder.mTextView.setText(item);
        // The click handler is set again on every bind, so a recycled row reports the option it
        // now shows.
        holder.mTextView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onOptionSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With a null list the count is 0, so onBindViewHolder never reads from it.
        return mItems == null ? 0 : mItems.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView mTextView;

        ItemViewHolder(TextView textView) {
            super(textView);
            mTextView = textView;
        }
    }

    public interface Listener {
        /**
         * The key is the option's text itself.
         */
        void onOptionSelected(String key);
    }
}
