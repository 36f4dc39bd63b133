/*
 * Shows the live state of a dinner bell group order to either its owner or one of its members: a
 * status message, the attendance list, the order time, the group name and buttons that depend on
 * the user's role. Callers start with bindViewInitialSetUp, which stores the listener and the
 * owner flag, sets which views are visible and then runs bindActiveStatusUpdate. Later refreshes
 * call bindActiveStatusUpdate directly and reuse the stored owner flag. Button clicks go to the
 * Listener only once one has been set, and every bind method needs the views found in
 * onAfterViews.
 */
package com.bralenor.dinnerbell;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseLinearLayout;
import com.bralenor.dinnerbell.adapters.DinnerBellMemberAdapter;
import com.bralenor.dinnerbell.model.DinnerBellGroupOrder;
import com.bralenor.dinnerbell.model.MemberAttendance;
import com.bralenor.dinnerbell.model.OrderStatus;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.List;

public class DinnerBellActiveStatusView extends BaseLinearLayout {

    /**
     * Stays null until bindViewInitialSetUp runs, and each click handler ignores clicks while it
     * is null.
     */
    private Listener mListener;
    /**
     * Set only by bindViewInitialSetUp and read by bindActiveStatusUpdate, so an update made
     * before setup treats the user as a member, since a boolean field starts as false.
     */
    private boolean mIsGroupOwner;
    private TextView mStatusMessageTv;
    private TextView mPlaceOrderTime;
    private Button mMemberCheckInButton;
    private DinnerBellMemberAdapter mAdapter;
    private TextView mManageTv;

    public interface Listener {
        void onOwnerRingBell();

        void onMemberCheckIn();

        void onManageSelected(String customerGroupId);
    }

    public DinnerBellActiveStatusView(Context context) {
        super(context);
    }

    public DinnerBellActiveStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DinnerBellActiveStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dinner_bell_activate_status_view;
    }

    @Override
    protected void onAfterViews() {

        mManageTv = getViewById(R.id.manage_btn);
        // The underline flag is OR-ed in so that paint flags already on the view are kept.
        mManageTv.setPaintFlags(mManageTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mManageTv.setOnClickListener(view -> {
            if (mListener != null) {
                // The tag holds the customer group id stored by bindViewInitialSetUp; before that
                // the tag is unset and null is passed on.
                mListener.onManageSelected((String) view.getTag());
            }
        });

        mPlaceOrderTime = getViewById(R.id.place_order_time);

        View oneItButton = getViewById(R.id.wheretoBtn);
        oneItButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onOwnerRingBell();
            }
        });

        mMemberCheckInButton = getViewById(R.id.member_close_the_app_button);
        mMemberCheckInButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onMemberCheckIn();
            }
        });

        mStatusMessageTv = getViewById(R.id.status_msg_tv);

        RecyclerView recyclerView = getViewById(R.id.status_rv);
        // The fixed-size hint tells the RecyclerView that changes to the adapter's contents do not
        // change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new DinnerBellMemberAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Called by bindViewInitialSetUp and also on its own for later refreshes. It rebinds the
     * message and the list for any role, and for a member it may also change the check-in button
     * text.
     */
    public void bindActiveStatusUpdate(DinnerBellGroupOrder dinnerBellGroupOrder) {
        List<DinnerBellGroupOrder.OrderAttendance> orderAttendanceList = dinnerBellGroupOrder.getOrderAttendance();

        // Update status message text based on the order status and whether the user is a Member or Owner
        mStatusMessageTv.setText(getStatusMsgDetail(dinnerBellGroupOrder, mIsGroupOwner));

        // Update the recycler view
        mAdapter.updateList(orderAttendanceList, mIsGroupOwner, dinnerBellGroupOrder.getRequestingMemberAdvId());

        // If owner we don't need to check the members attendance status
        if (mIsGroupOwner) {
            return;
        }

        // Null when the order has no requesting member id or that id is not in the attendance
        // list, and then the button text is left as it is.
        DinnerBellGroupOrder.OrderAttendance thisMember = getMember(dinnerBellGroupOrder);
        if (thisMember == null) {
            return;
        }

        // If the attendance is no longer pending, change the check-in button text
        if (thisMember.getAttendanceStatus() != MemberAttendance.PENDING) {
            mMemberCheckInButton.setText(R.string.dinner_bell_how_much_did_you_eat);
        }
    }

    /**
     * Does a linear search on advertisement id and returns the first match. For example, with
     * requesting id "a2" and attendance entries a1 and a2, it returns the second entry. A blank id
     * returns null without scanning the list.
     */
    private DinnerBellGroupOrder.OrderAttendance getMember(DinnerBellGroupOrder dinnerBellGroupOrder) {
        String memberAdvId = dinnerBellGroupOrder.getRequestingMemberAdvId();
        if (StringUtil.isBlank(memberAdvId)) {
            return null;
        }

        List<DinnerBellGroupOrder.OrderAttendance> orderAttendanceList = dinnerBellGroupOrder.getOrderAttendance();
        for (DinnerBellGroupOrder.OrderAttendance orderAttendance : orderAttendanceList) {
            if (memberAdvId.equals(orderAttendance.getAdvertisementId())) {
                return orderAttendance;
            }
        }

        return null;
    }

    public void bindPlaceOrderTime(String orderTime) {
        // This can only reveal the placed-on row; a blank time leaves the row and its text as they
        // were.
        if (StringUtil.isNotBlank(orderTime)) {
            mPlaceOrderTime.setText(orderTime);
            getViewById(R.id.placedOnLayout).setVisibility(VISIBLE);
        }
    }

    public void bindViewInitialSetUp(DinnerBellGroupOrder dinnerBellGroupOrder, boolean isOwner,
                                     String orderTime, String groupName, Listener listener) {
        // Each setup call logs one page view, grouped as Owner or Member.
        Analytics.trackPageView(new Analytics.Builder("Dinner Bell Tracker Check In Tile", "/tracker/dinner_bell/check_in")
                .group(isOwner ? "Owner" : "Member").build());
        this.mListener = listener;
        this.mIsGroupOwner = isOwner;
        this.mManageTv.setTag(dinnerBellGroupOrder.getCustomerGroupId());

        TextView groupNameText = getViewById(R.id.dinner_bell_group_name);
        groupNameText.setText(dinnerBellGroupOrder.getCustomerGroupName());

        if (StringUtil.isNotBlank(orderTime)) {
            mPlaceOrderTime.setText(orderTime);
        } else {
            // The row is hidden when there is no time yet, and bindPlaceOrderTime can show it
            // again later.
            getViewById(R.id.placedOnLayout).setVisibility(GONE);
        }

        if (StringUtil.isNotBlank(groupName)) {
            TextView groupSubtitleText = getViewById(R.id.group_orders_label);
            groupSubtitleText.setText(groupName);
        } else {
            // The text goes into group_orders_label, but a blank name hides the separate
            // subtitle_group_orders_label view.
            getViewById(R.id.subtitle_group_orders_label).setVisibility(GONE);
        }

        /*
         * Button visibility based on Owner/Member state:
         * 1. Owner: the check-in button is hidden; which owner views show depends on whether the order is NEW
         * 2. Member: the check-in button is shown only if the member is found in the order attendance
         */
        if (mIsGroupOwner) {
            mMemberCheckInButton.setVisibility(GONE);

            // In a NEW order the owner sees where_to_button; in any other status the owner sees
            // wheretolayout instead.
            if (dinnerBellGroupOrder.getStatus() == OrderStatus.NEW) {
                getViewById(R.id.wheretolayout).setVisibility(GONE);
                getViewById(R.id.where_to_button).setVisibility(VISIBLE);
            } else {
                getViewById(R.id.wheretolayout).setVisibility(VISIBLE);
                getViewById(R.id.where_to_button).setVisibility(GONE);
            }
        } else {
            // Member state: visible only when the requesting member is part of the order attendance
            DinnerBellGroupOrder.OrderAttendance currentMember = getMember(dinnerBellGroupOrder);
            if (currentMember != null) {
                mMemberCheckInButton.setVisibility(VISIBLE);
            } else {
                mMemberCheckInButton.setVisibility(GONE);
            }
        }

        // Running the update last makes the message, the list and the button text match the same
        // order object that set the visibility.
        bindActiveStatusUpdate(dinnerBellGroupOrder);
    }

    /**
     * Returns the String resource ID for the status message based on order status and user role.
     */
    private int getStatusMsgDetail(DinnerBellGroupOrder dinnerBellGroupOrder, boolean isOwner) {
        OrderStatus orderStatus = dinnerBellGroupOrder.getStatus();

        if (orderStatus == OrderStatus.NEW) {
            return isOwner ? R.string.msg_waiting_for_members_preorder_checkin : R.string.msg_waiting_for_owner_to_place_order;
        } else if (orderStatus == OrderStatus.RANG_BELL) {
            return R.string.msg_dinner_bell_rang_waiting_for_delivery;
        } else {
            return R.string.msg_waiting_for_members_postorder_checkin;
        }
    }

}
