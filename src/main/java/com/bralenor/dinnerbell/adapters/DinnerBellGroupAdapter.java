/*
 * Lists the members of a group. The viewer's own row gets a "you" label and a spoken "member"
 * suffix; a row counts as the viewer's when it matches the customer id or the advertising id. A
 * blue delete icon appears on rows the viewer may remove, and tapping it passes that member to the
 * Listener.
 */
package com.bralenor.dinnerbell.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.dinnerbell.model.DinnerBellCustomer;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.List;

public class DinnerBellGroupAdapter extends RecyclerView.Adapter<DinnerBellGroupAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Holds the caller's list itself rather than a copy. updateList clears and refills that same
     * object, so the caller's list changes with it.
     */
    private final List<DinnerBellCustomer.Member> mMemberList;
    private final String mAdvertisingId;
    private final String mCustomerId;
    /**
     * Fixed at construction; it decides whether the delete icon appears on other members' rows.
     */
    private boolean mIsOwner;
    private final Listener mListener;

    public DinnerBellGroupAdapter(Context context, List<DinnerBellCustomer.Member> members, String advertisingId, String customerId, boolean isGroupOwner, Listener listener) {
        mContext = context;
        mMemberList = members;
        mAdvertisingId = advertisingId;
        mCustomerId = customerId;
        mIsOwner = isGroupOwner;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_dinnerbell_group_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final DinnerBellCustomer.Member member = mMemberList.get(position);
        viewHolder.mNameTv.setText(member.getName());
        boolean isLoggedInUser= false;
        // A blank customer id never matches, so a viewer without one is never treated as the
        // logged-in member.
        if (StringUtil.isNotBlank(mCustomerId) && StringUtil.equals(mCustomerId, member.getCustomerId())) {
            isLoggedInUser = true;
        }
        // The advertising-id match also requires a non-blank id.
        boolean isCurrentGroupMember = StringUtil.isNotBlank(mAdvertisingId) && StringUtil.equals(member.getAdvertisementId(), mAdvertisingId);
        if (isCurrentGroupMember || isLoggedInUser) {
            // Screen readers hear the name followed by the "member" string, for example "Ann, "
            // followed by that string.
            viewHolder.mNameTv.setContentDescription(String.format("%s, %s", member.getName(), mContext.getString(R.string.member)));
        }
        viewHolder.mYouTv.setVisibility(isCurrentGroupMember || isLoggedInUser ? View.VISIBLE : View.GONE);


        // Because && binds tighter than ||, this reads (not the logged-in user AND owner) OR
        // advertising-id match. Example: an owner sees the icon on every other member's row. The
        // owner's own row, matched only by customer id, gets no icon. A non-owner sees it only on
        // the row matching their advertising id.
        if (!isLoggedInUser && mIsOwner || isCurrentGroupMember) {
            viewHolder.mImageView.setVisibility(View.VISIBLE);
            // The tag is set only on icons that are shown, and onDeleteClick reads it back.
            viewHolder.mImageView.setTag(member);
            viewHolder.mImageView.setColorFilter(ContextCompat.getColor(mContext, R.color.custom_blue_original), PorterDuff.Mode.SRC_IN);
            viewHolder.mImageView.setOnClickListener(v -> onDeleteClick(v));
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's space, so rows without the icon keep the
            // same layout.
            viewHolder.mImageView.setVisibility(View.INVISIBLE);
        }

        // Hides the divider on the last row only, and resets it on recycled views.
        if (position == mMemberList.size() - 1) {
            viewHolder.mDivider.setVisibility(View.GONE);
        } else {
            viewHolder.mDivider.setVisibility(View.VISIBLE);
        }
    }

    private void onDeleteClick(View v) {
        if (mListener != null) {
            mListener.onDeleteMember((DinnerBellCustomer.Member) v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return mMemberList.size();
    }

    public void updateList(List<DinnerBellCustomer.Member> members) {
        mMemberList.clear();
        mMemberList.addAll(members);
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImageView;
        final TextView mNameTv;
        final TextView mYouTv;
        final View mDivider;

        ViewHolder(View view) {
            super(view);
            this.mImageView = (ImageView) view.findViewById(R.id.dinnerBellGroupMemberDelete);
            this.mNameTv = (TextView) view.findViewById(R.id.dinnerBellGroupMemberName);
            this.mYouTv = (TextView) view.findViewById(R.id.dinnerBellGroupMemberYou);
            this.mDivider = view.findViewById(R.id.dinnerBellGroupMemberDivider);
        }
    }

    public interface Listener {
        void onDeleteMember(DinnerBellCustomer.Member member);
    }
}
