/*
 * Shows one view for one cycle and then hands control to a listener, which can start the next
 * cycle. The view fades in over 300 ms, and a fade-out is posted on the main-thread handler after
 * 300 ms plus interval. With an interval of 2000, the fade-out starts at 2300 ms, and the listener
 * is called at about 2600 ms. A shared flag set by stopAnimation blocks both the pending fade-out
 * and the listener call.
 */
package com.bralenor.android.wear.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Shows one tracker text at a time: fades the view in, keeps it for the interval, fades it out and tells the
 * listener, which starts the next one.
 */
public class TrackerAnimator {
    private static final long FADE_DURATION = 300L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mStopped;

    public TrackerAnimator() {
    }

    public TrackerAnimator(Context context) {
    }

    public void startAnimator(Context context, final View view, final int interval, final OnAnimationListener listener) {
        // Clearing the flag lets an animator that was stopped earlier run again.
        mStopped = false;
        view.setVisibility(View.VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(FADE_DURATION);
        view.startAnimation(fadeIn);
        mHandler.postDelayed(() -> {
            if (mStopped) return;
            AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
            fadeOut.setDuration(FADE_DURATION);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // INVISIBLE keeps the view's layout space, so hiding it doesn't shift its
                    // neighbours.
                    view.setVisibility(View.INVISIBLE);
                    // If stop came during the fade-out, the view still ends up hidden, but the
                    // chain ends here.
                    if (!mStopped) listener.onAnimationEnd(view);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(fadeOut);
        }, FADE_DURATION + interval);
    }

    public void stopAnimation() {
        mStopped = true;
        // Removes the pending fade-out; it cannot cancel a fade already running, so the flag check
        // in onAnimationEnd covers that case.
        mHandler.removeCallbacksAndMessages(null);
    }

    public interface OnAnimationListener {
        void onAnimationEnd(View view);
    }
}
