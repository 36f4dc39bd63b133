/*
 * Lists the customer's groups, one row each, showing the group name and an owner label. Each row
 * also has an underlined manage link that passes the row's group to the Listener. updateList
 * replaces the whole list at once.
 */
package com.bralenor.dinnerbell.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.dinnerbell.model.DinnerBellCustomerGroup;

import java.util.ArrayList;
import java.util.List;

public class DinnerBellCustomerAdapter extends RecyclerView.Adapter<DinnerBellCustomerAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Owned by the adapter. updateList copies the caller's elements into this list, so later
     * changes to the caller's list do not alter the rows.
     */
    private List<DinnerBellCustomerGroup> mGroupList;
    private Listener mListener;

    public DinnerBellCustomerAdapter(Context context, Listener listener) {
        mContext = context;
        mGroupList = new ArrayList<>();
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_dinnerbell_customer_group_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final DinnerBellCustomerGroup dinnerBellCustomerGroup = mGroupList.get(position);
        viewHolder.mNameTv.setText(dinnerBellCustomerGroup.getGroupName());
        viewHolder.mYourGroupTv.setVisibility(dinnerBellCustomerGroup.isOwner() ? View.VISIBLE : View.GONE);
        // The group is stored as the view's tag so the shared click handler can read it back.
        // Every bind overwrites the tag, so a recycled view always reports its current group.
        viewHolder.mManageTv.setTag(dinnerBellCustomerGroup);
        // The OR keeps the view's existing paint flags and adds the underline.
        viewHolder.mManageTv.setPaintFlags(viewHolder.mManageTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        viewHolder.mManageTv.setOnClickListener(v -> onManageClick(v));

        // Hides the divider on the last row only. Example: with 3 groups, rows 0 and 1 show a
        // divider and row 2 does not. The else branch is needed because recycled views may have
        // been hidden before.
        if (position == mGroupList.size() - 1) {
            viewHolder.mDivider.setVisibility(View.GONE);
        } else {
            viewHolder.mDivider.setVisibility(View.VISIBLE);
        }
    }

    private void onManageClick(View v) {
        // A click with no listener does nothing.
        if (mListener != null) {
            mListener.onManageSelected((DinnerBellCustomerGroup) v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return mGroupList.size();
    }

    public void updateList(List<DinnerBellCustomerGroup> dinnerBellCustomerGroups) {
        mGroupList.clear();
        mGroupList.addAll(dinnerBellCustomerGroups);
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mNameTv;
        final TextView mYourGroupTv;
        final TextView mManageTv;
        final View mDivider;

        ViewHolder(View view) {
            super(view);
            this.mNameTv = (TextView) view.findViewById(R.id.dinnerBellGroupName);
            this.mYourGroupTv = (TextView) view.findViewById(R.id.dinnerBellGroupIsPersonal);
            this.mManageTv = (TextView) view.findViewById(R.id.dinnerBellGroupManage);
            this.mDivider = view.findViewById(R.id.groupListBottomDivider);
        }
    }

    public interface Listener {
        void onManageSelected(DinnerBellCustomerGroup customer);
    }
}
