/*
 * Shows one CheckBox per answer and keeps the ticked answers in a set keyed by text, so a row that
 * scrolls away and is rebound shows its earlier state. Each change updates the set first and then
 * tells the listener. A null listener skips only the report. Two answers with equal text share one
 * set entry, so after a rebind a tick on one shows on both.
 */
package com.bralenor.adapters;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A list of answers, one check box each; ticking or unticking an answer is reported to the listener
 * with the answer's text.
 */
public class CheckboxAdapter extends RecyclerView.Adapter<CheckboxAdapter.ViewHolder> {

    public interface Listener {
        void onItemChecked(String checkedItem);

        void onItemUnchecked(String uncheckedItem);
    }

    private final List<String> mItems;
    private final Listener mListener;
    private final Set<String> mCheckedItems = new HashSet<>();

    public CheckboxAdapter(List<String> items, Listener listener) {
        mItems = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckBox checkBox = new CheckBox(parent.getContext());
        checkBox.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(checkBox);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String item = mItems.get(position);
        // Removing the old listener before setChecked stops the rebind of a recycled box from
        // running the previous row's handler. Without it, that handler would change the set and
        // report a tick the user never made.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(item);
        holder.checkBox.setChecked(mCheckedItems.contains(item));
        // The new handler captures this position's answer, so later taps report the right text.
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) mCheckedItems.add(item);
            else mCheckedItems.remove(item);
            if (mListener == null) return;
            if (checked) mListener.onItemChecked(item);
            else mListener.onItemUnchecked(item);
        });
    }

    @Override
    public int getItemCount() {
        // items must be non-null, since its size is read directly.
        return mItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        ViewHolder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }
}
