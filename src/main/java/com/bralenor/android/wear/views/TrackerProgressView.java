/*
 * Shows an order tracker's progress as one of several stage images. setStatus maps an order status
 * to its stage image, and setStatusAsStarted shows the first-stage image. No status in setStatus
 * leads to that first-stage image.
 */
package com.bralenor.android.wear.views;

import android.content.Context;
import android.widget.ImageView;

import com.bralenor.ecommerce.order.models.tracker.OrderStatus;
import com.vallerel.R;

public class TrackerProgressView extends BaseRelativeLayout {

    private ImageView mStatusImageView;

    public TrackerProgressView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_tracker_progress;
    }

    @Override
    protected void onAfterViews() {
        mStatusImageView = getViewById(R.id.trackerStatusImageView);
    }

    /**
     * Sets the progress status
     *
     * @param status Order status
     */
    public void setStatus(OrderStatus status) {
        int drawableId;
        // status must not be null, because switching on a null enum throws. CANCELLED and COMPLETE
        // share the completed image. Any status not listed falls to the base image.
        switch (status) {
            case BEING_MADE:
                drawableId = R.drawable.bg_tracker_stage_2;
                break;
            case IN_THE_OVEN:
                drawableId = R.drawable.bg_tracker_stage_3;
                break;
            case ON_THE_RACK:
                drawableId = R.drawable.bg_tracker_stage_4;
                break;
            case OUT_THE_DOOR:
                drawableId = R.drawable.bg_tracker_stage_5;
                break;
            case CANCELLED:
            case COMPLETE:
                drawableId = R.drawable.bg_tracker_stage_completed;
                break;
            default:
                drawableId = R.drawable.bg_tracker_stage_base;
                break;
        }
        mStatusImageView.setImageResource(drawableId);
    }

    /**
     * Sets the status as started
     */
    public void setStatusAsStarted() {
        // This is the only place the stage 1 image is set.
        mStatusImageView.setImageResource(R.drawable.bg_tracker_stage_1);
    }
}
