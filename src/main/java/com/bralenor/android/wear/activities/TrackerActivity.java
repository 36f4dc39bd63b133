/*
 * Shows live progress for one order. The first TrackerOrderStatus arrives as a Serializable extra
 * set by IntentBuilder; without extras, a default preparation stage showing the current time is
 * displayed. While the activity is resumed, a Handler runs runTrackerRequest every 30 seconds.
 * Each run sends the order key, store id and pulse order GUID as JSON under request 22 and
 * schedules the next run. Successful replies are parsed into a new status and passed to updateUI,
 * which redraws only when the stage changes.
 */
package com.bralenor.android.wear.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bralenor.android.wear.common.DateFormatUtil;
import com.bralenor.android.wear.common.FontManager;
import com.bralenor.android.wear.common.LogUtil;
import com.bralenor.android.wear.common.ResponseErrorCode;
import com.bralenor.android.wear.common.ResponseStatus;
import com.bralenor.android.wear.common.TrackOrderInfo;
import com.bralenor.android.wear.utils.TrackerUtil;
import com.bralenor.android.wear.views.TrackerProgressView;
import com.bralenor.android.wear.views.TrackerStatusView;
import com.bralenor.ecommerce.order.models.tracker.OrderStatus;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.vallerel.R;
import com.google.gson.Gson;

import java.util.Calendar;

public class TrackerActivity extends DataClientActivity {
    private static final String TAG = "TrackerActivity";

    /**
     * IntentBuilder writes the status under this key and refreshViews reads it back, so both must
     * use this constant.
     */
    private static final String EXTRA_TRACKER_ORDER_STATUS =
            "extra.tracker.activity.order.stauts";
    /**
     * Polling interval in milliseconds: 30000 ms is 30 seconds between tracker requests.
     */
    private static final long POST_DELAY_TRACKER = 30000L;
    /**
     * Created when the activity is built on the main thread, so mRunnable runs there and may
     * update views.
     */
    private final Handler mHandler = new Handler();

    private TrackerProgressView mTrackerProgressView;
    private TrackerStatusView mTrackerStatusView;

    private TrackerOrderStatus mTrackerOrderStatus;
    /**
     * Last stage drawn. It starts null, so the first status with a non-null stage always redraws.
     */
    private OrderStatus mCurrentOrderStatus;

    /**
     * One shared instance, so removeCallbacks in onPause cancels exactly the runnable that was
     * posted.
     */
    private final Runnable mRunnable = this::runTrackerRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tracker;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first poll comes one full interval after resuming, not immediately; each run then
        // schedules the next.
        mHandler.postDelayed(mRunnable, POST_DELAY_TRACKER);
    }

    @Override
    public void onPause() {
        // Cancelled before super.onPause so no request fires while paused; onResume starts a fresh
        // cycle.
        mHandler.removeCallbacks(mRunnable);

        super.onPause();
    }

    @Override
    protected void onAfterViews() {
        super.onAfterViews();
        TextView titleView = getViewById(R.id.trackerHeaderTextView);
        titleView.setText(Html.fromHtml(getString(R.string.tracker_title)));
        FontManager.applyDominosFont(this, titleView);

        FrameLayout progressLayout = getViewById(R.id.trackerProgressLayout);
        FrameLayout statusInfoLayout = getViewById(R.id.trackerStageInfoLayout);

        mTrackerProgressView = new TrackerProgressView(this);
        progressLayout.addView(mTrackerProgressView);

        mTrackerStatusView = new TrackerStatusView(this);
        statusInfoLayout.addView(mTrackerStatusView);

        Intent intent = getIntent();
        // Null extras take the default preparation branch of refreshViews.
        refreshViews(intent.getExtras());
    }

    @Override
    public void onDataResult(int requestCode, String json, ResponseStatus status,
                             ResponseErrorCode errorCode) {
        // Only request 22, the one runTrackerRequest sends, is handled. Failure and warning
        // replies leave the display and the polling as they are.
        if (requestCode == 22) {
            switch (status) {
                case SUCCESS:
                    mTrackerOrderStatus = new Gson().fromJson(json, TrackerOrderStatus.class);

                    // Gson returns null for a null or empty body. mTrackerOrderStatus is then
                    // null, and the next runTrackerRequest returns before rescheduling, which ends
                    // polling.
                    if (mTrackerOrderStatus != null) {
                        LogUtil.d(TAG, "tracker status");
                        updateUI(mTrackerOrderStatus);
                    }
                    break;
                case FAILURE:
                    break;
                case WARNING:
                    break;
            }
        }
    }

    /**
     * Builds the launch intent, storing the status as the Serializable extra that refreshViews
     * reads with getSerializable.
     */
    public static class IntentBuilder {
        private Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, TrackerActivity.class);
        }

        public IntentBuilder trackerOrderStatus(TrackerOrderStatus orderStatus) {
            mIntent.putExtra(EXTRA_TRACKER_ORDER_STATUS, orderStatus);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    /**
     * Without a bundle, the detail string combines a label with the current time, formatted with
     * the hh:mmaa pattern, lower-cased and wrapped in bold tags. mTrackerOrderStatus stays null on
     * that path, so no polling requests are sent.
     */
    private void refreshViews(Bundle args) {
        if (args == null) {
            mTrackerStatusView.stopAnimation();

            String detail = String.format(getString(R.string.tracker_detail_prep),
                    getString(R.string.our_expert_pizza_maker),
                    "<b>" + DateFormatUtil.formatDate(Calendar.getInstance().getTime(),
                            "hh:mmaa").toLowerCase() + "</b>");

            mTrackerProgressView.setStatusAsStarted();
            mTrackerStatusView.setStatus(
                    R.drawable.ic_tracker_prep,
                    getString(R.string.tracker_label_prep),
                    getString(R.string.tracker_summary_prep),
                    detail);
            mTrackerStatusView.startAnimation();
        } else {
            // A bundle without this key yields null, which leaves the views untouched and polling
            // off.
            TrackerOrderStatus trackerOrderStatus =
                    (TrackerOrderStatus) args.getSerializable(EXTRA_TRACKER_ORDER_STATUS);

            mTrackerOrderStatus = trackerOrderStatus;
            if (mTrackerOrderStatus != null) {
                updateUI(mTrackerOrderStatus);
            }
        }
    }

    /**
     * Stages are compared with != against the last one drawn, so repeated replies for the same
     * stage every 30 s do not restart the animation. On a change, TrackerUtil derives the title,
     * summary, detail and icon from the full status. The animation is stopped before the content
     * is replaced and restarted afterwards. mCurrentOrderStatus is updated last.
     */
    private void updateUI(TrackerOrderStatus trackerOrderStatus) {
        OrderStatus newOrderStatus = trackerOrderStatus.getOrderStatus();
        if (newOrderStatus != mCurrentOrderStatus) {
            mTrackerStatusView.stopAnimation();

            String title = TrackerUtil.getTitle(trackerOrderStatus, this);
            String summary = TrackerUtil.getSummary(trackerOrderStatus, this);
            String detail = TrackerUtil.getDetail(trackerOrderStatus, this);
            int iconResId = TrackerUtil.getStageResId(trackerOrderStatus);

            mTrackerProgressView.setStatus(newOrderStatus);
            mTrackerStatusView.setStatus(iconResId, title, summary, detail);
            mTrackerStatusView.startAnimation();

            mCurrentOrderStatus = newOrderStatus;
        }
    }

    private void runTrackerRequest() {
        // With no known order there is nothing to poll. Returning here also skips the reschedule
        // below, so polling stays stopped until onResume posts again.
        if (mTrackerOrderStatus == null) return;

        // When unpaired, the request is skipped but the loop is still rescheduled, so polling
        // picks up once pairing returns.
        if (isDevicePaired()) {
            LogUtil.d(TAG, "requesting tracker status");

            TrackOrderInfo trackOrderInfo = new TrackOrderInfo();
            trackOrderInfo.setOrderKey(mTrackerOrderStatus.getOrderKey());
            trackOrderInfo.setStoreId(mTrackerOrderStatus.getStoreId());
            trackOrderInfo.setPulseOrderGuid(mTrackerOrderStatus.getPulseOrderGuid());

            requestData(22,
                    new Gson().toJson(trackOrderInfo));
        }

        mHandler.postDelayed(mRunnable, POST_DELAY_TRACKER);
    }
}
