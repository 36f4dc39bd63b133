/*
 * Drives the place-order button and its progress and success animations. A tap on the button
 * layout is forwarded to OnPlaceOrderListener, and animatePlaceOrderProgress starts a
 * DelayedConfirmationView timer that restarts itself each time it finishes. animateOrderPlaced
 * waits on a one-shot latch until the first timer cycle has finished, then scales the cart icon
 * out, swaps in the completed icon, scales it back in and reports completion to the listener.
 * stopPlaceOrderProgressAnimation ends the progress loop without the success sequence.
 */
package com.bralenor.android.wear.fragments;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.wearable.view.DelayedConfirmationView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallerel.R;

import java.util.concurrent.CountDownLatch;

public class PlaceOrderFragment extends BaseFragment implements DelayedConfirmationView.DelayedConfirmationListener {
    private static final String TAG = "PlaceOrderFragment";

    /**
     * Length of one progress cycle; the order-placed animation cannot begin before the first cycle
     * of this length has finished.
     */
    private static final long PROGRESS_TIMEOUT_IN_MS = 2000L;
    private static final int TEXT_ROTATE_DURATION = 500;

    private TextView mPlaceOrderInfoText;
    private DelayedConfirmationView mPlaceOrderConfirmationView;
    private ImageView mCartIconView;
    private OnPlaceOrderListener mOnPlaceOrderListener;
    /**
     * One-shot gate with a count of 1: counted down when the first progress cycle finishes and
     * never reset, so every later await returns at once.
     */
    private CountDownLatch mProgressWaitLatch = new CountDownLatch(1);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_place_order, container, false);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        mPlaceOrderInfoText = (TextView) getViewById(R.id.placeOrderInfoText);
        mPlaceOrderConfirmationView = (DelayedConfirmationView) getViewById(R.id.placeOrderConfirmationView);
        mCartIconView = (ImageView) getViewById(R.id.cartIconView);

        getViewById(R.id.placeOrderButtonLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlaceOrderClicked();
            }
        });
    }

    @Override
    public void onTimerFinished(View view) {
        // The latch is released before the restart so the first finished cycle frees
        // animateOrderPlaced; restarting here makes the ring loop in 2000 ms cycles until
        // clearProgressAnimation detaches the listener.
        mProgressWaitLatch.countDown();
        startProgressAnimation();
    }

    @Override
    public void onTimerSelected(View view) {
        //no-op
    }

    /**
     * Request to stop the progress animation that we started.
     * This function will stop the progress animation if it hasn't been stopped already.
     * Consecutive calls on this function won't have any effects.
     */
    public void stopPlaceOrderProgressAnimation() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clearProgressAnimation();
            }
        });
    }

    /**
     * Switches the label to the placing-order text with a rotate animation and starts the first
     * progress cycle, all inside a runOnUiThread task.
     */
    public void animatePlaceOrderProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancels any earlier text animation before loading a fresh rotate animator, whose
                // duration is forced to 500 ms whatever the resource says.
                mPlaceOrderInfoText.clearAnimation();

                ObjectAnimator objectAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getActivity(),
                        R.animator.text_rotate);
                objectAnimator.setTarget(mPlaceOrderInfoText);
                objectAnimator.setDuration(TEXT_ROTATE_DURATION);
                objectAnimator.start();

                mPlaceOrderInfoText.setText(getString(R.string.placing_order_label));
                startProgressAnimation();
            }
        });
    }

    /**
     * This is intended to block until whatever animation progress we started earlier is finished.
     */
    public void animateOrderPlaced() {
        // Blocks the calling thread. For example, if called 500 ms into the first 2000 ms cycle,
        // it waits about 1500 ms more; once the latch is at zero it returns immediately.
        try {
            mProgressWaitLatch.await();
        } catch (InterruptedException e) {
        }

        // Also reached after an interrupt, in which case the success sequence starts without
        // waiting for the cycle to end.
        startOrderPlacedAnimation();
    }

    protected void startOrderPlacedAnimation() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The progress ring is hidden and detached first so it no longer loops while the
                // cart icon scales out.
                clearProgressAnimation();
                final Animation cartIconAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_out);
                cartIconAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Chained on the end of the scale-out, so the icon swap happens only after
                        // the old icon has finished disappearing.
                        animateSuccess();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mCartIconView.startAnimation(cartIconAnimation);
            }
        });
    }

    private void onPlaceOrderClicked() {
        // Taps are ignored while no listener has been set.
        if (mOnPlaceOrderListener != null) {
            mOnPlaceOrderListener.onPlaceOrderClicked();
        }
    }

    private void clearProgressAnimation() {
        // Hides the ring, zeroes its time and detaches this fragment as listener; detaching is
        // what stops onTimerFinished from restarting it, and repeating these steps changes nothing
        // further.
        mPlaceOrderConfirmationView.clearAnimation();
        mPlaceOrderConfirmationView.setTotalTimeMs(0);
        mPlaceOrderConfirmationView.setVisibility(View.INVISIBLE);
        mPlaceOrderConfirmationView.setListener(null);
    }

    private void startProgressAnimation() {
        mPlaceOrderConfirmationView.clearAnimation();
        mPlaceOrderConfirmationView.setVisibility(View.VISIBLE);
        // The listener is attached before start so the end of this cycle reaches onTimerFinished.
        mPlaceOrderConfirmationView.setListener(this);
        mPlaceOrderConfirmationView.setTotalTimeMs(PROGRESS_TIMEOUT_IN_MS);
        mPlaceOrderConfirmationView.start();
    }

    private void animateSuccess() {
        mPlaceOrderInfoText.clearAnimation();
        ObjectAnimator objectAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getActivity(),
                R.animator.text_rotate);
        objectAnimator.setTarget(mPlaceOrderInfoText);
        objectAnimator.setDuration(TEXT_ROTATE_DURATION);
        objectAnimator.start();

        // The label and icon are switched as the new animations begin, so the completed icon
        // scales in where the cart icon was.
        mPlaceOrderInfoText.setText(getString(R.string.order_placed));
        Animation cartIconAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_in);
        mCartIconView.clearAnimation();
        mCartIconView.setImageResource(R.drawable.ic_complete);
        cartIconAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Completion is reported only after the scale-in ends, closing the sequence begun
                // in animateOrderPlaced.
                if (mOnPlaceOrderListener != null) {
                    mOnPlaceOrderListener.onPlaceOrderAnimationCompleted();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mCartIconView.startAnimation(cartIconAnimation);
    }

    public void setOnPlaceOrderListener(OnPlaceOrderListener onPlaceOrderListener) {
        mOnPlaceOrderListener = onPlaceOrderListener;
    }

    public interface OnPlaceOrderListener {
        void onPlaceOrderClicked();
        void onPlaceOrderAnimationCompleted();
    }
}
