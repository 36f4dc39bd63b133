package com.bralenor.android.wear.views;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralenor.android.wear.common.FontManager;
import com.bralenor.android.wear.utils.TrackerAnimator;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.vallerel.R;

/**
 * Tracker text that cycles its parts in turn: stage, then summary if present, then detail, then
 * back to stage.
 */
public class TrackerStatusView extends BaseRelativeLayout implements TrackerAnimator.OnAnimationListener {
    /**
     * Constants
     */
    private static final int STAGE_TEXT_ANIMATE_INTERVAL = 1500;
    private static final int STAGE_DETAIL_ANIMATE_INTERVAL = 3000;

    /***
     * UI References
     */
    ImageView mStageIconView;
    TextView mStageTextView;
    TextView mSummaryTextView;
    TextView mDetailTextView;
    LinearLayout mStageLayout;

    TrackerAnimator mTrackerAnimator;

    public TrackerStatusView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_tracker_status;
    }

    @Override
    protected void onAfterViews() {
        mStageLayout = getViewById(R.id.trackerStageLayout);
        mStageIconView = getViewById(R.id.trackerStageIcon);
        mStageTextView = getViewById(R.id.trackerStageTextView);
        mSummaryTextView = getViewById(R.id.trackerSummaryTextView);
        mDetailTextView = getViewById(R.id.trackerDetailTextView);
        // A new animator is made each time views are bound, and stopAnimation must use this same
        // instance.
        mTrackerAnimator = new TrackerAnimator();
        FontManager.applyDominosFont(getContext(), mStageTextView);
    }

    /**
     * Starts animation for the view components of the tracker status
     */
    public void startAnimation() {
        // Starts the cycle at the stage; onAnimationEnd keeps it going until stopAnimation is
        // called.
        mTrackerAnimator.startAnimator(getContext(), mStageLayout, STAGE_TEXT_ANIMATE_INTERVAL, this);
    }

    /***
     * Stops animation and clear for the view components of the tracker status
     */
    public void stopAnimation() {
        mTrackerAnimator.stopAnimation();
        // Clears any animation still running on each part so that none is left partly shown.
        mStageLayout.clearAnimation();
        mSummaryTextView.clearAnimation();
        mDetailTextView.clearAnimation();
    }

    /***
     * Updates the text for the tracker details
     *
     * @param resId Resource id for the status stage icon
     * @param stage Tracker stage title
     * @param summary Tracker stage summary
     * @param detail Tracker stage detail
     */
    public void setStatus(int resId, String stage, String summary, String detail) {
        mStageIconView.setImageResource(resId);
        mStageTextView.setText(stage);
        mSummaryTextView.setText(summary);
        // Detail is rendered as HTML; the stage and summary are plain text.
        mDetailTextView.setText(Html.fromHtml(detail));
    }

    /**
     * Chains the next part from the one that ended. The detail check is separate, so ending the
     * detail always restarts the stage and the loop never stops by itself.
     */
    @Override
    public void onAnimationEnd(View view) {
        // Handle when stage view animation ends
        if (view.getId() == mStageLayout.getId()) {
            // Animate summary or detail
            if (StringUtil.isNotEmpty(mSummaryTextView.getText().toString())) {
                // An empty summary is skipped so that no blank step appears in the cycle.
                mTrackerAnimator.startAnimator(getContext(), mSummaryTextView, STAGE_TEXT_ANIMATE_INTERVAL, this);
            } else {
                // Otherwise; animate detail
                mTrackerAnimator.startAnimator(getContext(), mDetailTextView, STAGE_DETAIL_ANIMATE_INTERVAL, this);
            }
        } else if (view.getId() == mSummaryTextView.getId()) {
            // Then animate detail if summary animation ends
            mTrackerAnimator.startAnimator(getContext(), mDetailTextView, STAGE_DETAIL_ANIMATE_INTERVAL, this);
        }
        // Handle when detail view animation ends
        if (view.getId() == mDetailTextView.getId()) {
            mTrackerAnimator.startAnimator(getContext(), mStageLayout, STAGE_TEXT_ANIMATE_INTERVAL, this);
        }
    }
}
