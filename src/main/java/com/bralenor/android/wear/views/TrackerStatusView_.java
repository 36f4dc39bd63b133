/*
 * Builds the tracker status view from view_tracker_status and binds five of its children into
 * inherited fields. Construction makes this view's notifier current for a moment, registers the
 * view as its own listener and creates a TrackerAnimator_. The first onFinishInflate inflates the
 * layout and fires the notifier, which calls onViewChanged to look up the children and then
 * onSetupFonts.
 */
package com.bralenor.android.wear.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralenor.android.wear.utils.TrackerAnimator_;
import com.vallerel.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrackerStatusView_
    extends TrackerStatusView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TrackerStatusView_(Context context) {
        super(context);
        init_();
    }

    public static TrackerStatusView build(Context context) {
        TrackerStatusView_ instance = new TrackerStatusView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before the notify call, because onViewChanged looks up children
            // that exist only after the layout is attached.
            inflate(getContext(), R.layout.view_tracker_status, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration goes to whichever notifier is current, so it must sit between the two
        // replaceNotifier calls to reach this view's notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mTrackerAnimator = TrackerAnimator_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onViewChanged(HasViews hasViews) {
        mDetailTextView = ((TextView) hasViews.internalFindViewById(R.id.trackerDetailTextView));
        mStageLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.trackerStageLayout));
        mStageIconView = ((ImageView) hasViews.internalFindViewById(R.id.trackerStageIcon));
        mStageTextView = ((TextView) hasViews.internalFindViewById(R.id.trackerStageTextView));
        mSummaryTextView = ((TextView) hasViews.internalFindViewById(R.id.trackerSummaryTextView));
        onSetupFonts();
    }

}
