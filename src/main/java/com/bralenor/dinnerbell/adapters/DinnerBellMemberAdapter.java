/*
 * Shows the attendance of each member in a group order: the member's name, a "you" label, and a
 * status text and icon. The status text and icon come from two switch mappings over
 * MemberAttendance. updateList sets the owner flag and the advertising id together with the rows
 * before triggering a redraw.
 */
package com.bralenor.dinnerbell.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.dinnerbell.model.DinnerBellGroupOrder;
import com.bralenor.dinnerbell.model.MemberAttendance;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DinnerBellMemberAdapter extends RecyclerView.Adapter<DinnerBellMemberAdapter.ViewHolder> {
    private final Context mContext;
    private List<DinnerBellGroupOrder.OrderAttendance> mAttendanceList;
    /**
     * Set only by updateList. Before the first call it is false and the advertising id is null, so
     * no "you" label can show.
     */
    private boolean mIsGroupOwner;
    private String mAdvertisingId;

    public DinnerBellMemberAdapter(Context context) {
        mContext = context;
        mAttendanceList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_dinnerbell_member_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final DinnerBellGroupOrder.OrderAttendance orderAttendance = mAttendanceList.get(position);
        viewHolder.mNameTv.setText(orderAttendance.getGroupMemberName());

        // "You" appears on the owner's row when the viewer is the group owner, or on any row whose
        // advertising id equals a non-blank viewer id. Example: an owner whose advertising id is
        // blank still sees the label on the owner row.
        if ((mIsGroupOwner && orderAttendance.isOwner()) || (StringUtil.isNotBlank(mAdvertisingId) && mAdvertisingId.equals(orderAttendance.getAdvertisementId()))) {
            viewHolder.mYouTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mYouTv.setVisibility(View.GONE);
        }
        viewHolder.mStatusTv.setText(getStatusToDisplay(orderAttendance.getAttendanceStatus()));
        viewHolder.mImageView.setImageResource(getStatusImageToDisplay(orderAttendance.getAttendanceStatus()));

        if (position == mAttendanceList.size() - 1) {
            viewHolder.mDivider.setVisibility(View.GONE);
        } else {
            viewHolder.mDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null and any value not listed fall back to the progress drawable. JOINED and ATTENDING share
     * the check mark, while their texts differ: JOINED shows caption_progress.
     */
    @DrawableRes
    private int getStatusImageToDisplay(MemberAttendance memberAttendance) {
        if (memberAttendance == null) {
            return R.drawable.dinner_bell_progress;
        }
        int resId;
        switch (memberAttendance) {
            case JOINED:
            case ATTENDING:
                resId = R.drawable.ic_check_mark;
                break;
            case DECLINE:
                resId = R.drawable.group_order_absent_icon;
                break;
            case LATE:
                resId = R.drawable.group_order_late_icon;
                break;
            default:
                resId = R.drawable.dinner_bell_progress;
        }
        return resId;
    }

    @StringRes
    private int getStatusToDisplay(MemberAttendance memberAttendance) {
        if (memberAttendance == null) {
            return R.string.caption_dinnerbell_group_status_pending;
        }
        int resId;
        switch (memberAttendance) {
            case ATTENDING:
                resId = R.string.attending;
                break;
            case DECLINE:
                resId = R.string.caption_member_invite_declined;
                break;
            case LATE:
                resId = R.string.caption_late;
                break;
            case JOINED:
                resId = R.string.caption_progress;
                break;
            default:
                resId = R.string.caption_dinnerbell_group_status_pending;
        }
        return resId;
    }

    @Override
    public int getItemCount() {
        return mAttendanceList.size();
    }

    public void updateList(List<DinnerBellGroupOrder.OrderAttendance> orderAttendanceList, boolean isGroupOwner, String advertisingId) {
        // Both fields are set before notifyDataSetChanged, so every rebind uses the new values.
        mIsGroupOwner = isGroupOwner;
        mAdvertisingId = advertisingId;
        // Copies the entries into the adapter's own list, leaving the caller's list untouched.
        mAttendanceList.clear();
        mAttendanceList.addAll(orderAttendanceList);
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImageView;
        final TextView mNameTv;
        final TextView mYouTv;
        final TextView mStatusTv;
        final View mDivider;

        ViewHolder(View view) {
            super(view);
            this.mImageView = (ImageView) view.findViewById(R.id.dinnerBellGroupMemberImage);
            this.mNameTv = (TextView) view.findViewById(R.id.dinnerBellMemberName);
            this.mYouTv = (TextView) view.findViewById(R.id.dinnerBellMemberYou);
            this.mStatusTv = (TextView) view.findViewById(R.id.dinnerBellGroupMemberStatus);
            this.mDivider = view.findViewById(R.id.dinnerBellMemberDivider);
        }
    }
}
