package com.bralenor.pizzapoints.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.loader.BackgroundTask;
import com.bralenor.pizzapoints.manager.PromoPresentationManager;
import com.bralenor.pizzapoints.util.FirebaseLogger;
import com.bralenor.pizzapoints.util.P4PUtil;

public class P4PThankYouFragment extends BaseFragment {

	private Listener mListener;

	public P4PThankYouFragment() {}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_p4p_thank_you, container, false);
	}
	
	@Override
	protected void onAfterViews(Bundle savedInstanceState) {
		FirebaseLogger.logEvent(getContext(), "thank_you");
        // Tagged with the customer group, as the two button events below are.
        Analytics.trackPageView(new Analytics.Builder("P4P Thank You")
				.group(P4PUtil.getP4PCustomerGroup())
				.build());

        // The submission is wrapped as a BackgroundTask callback but run directly on a plain new
        // thread, which keeps it off the main thread. Nothing here waits for the result.
        BackgroundTask.BackgroundTaskCallback callback = () -> PromoPresentationManager.getInstance().submitSurvey(mSession);
        new Thread(callback::onExecuteInBackground).start();

        setupClickListeners();

        final LottieAnimationView enterAnim = getViewById(R.id.thank_you_anim1);

        enterAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                enterAnim.setVisibility(View.GONE);
                // The idle view is looked up only when the intro ends, and the swap keeps the two
                // animations from showing together.
                LottieAnimationView rotateAnim = getViewById(R.id.thank_you_anim2);
                rotateAnim.setVisibility(View.VISIBLE);
                rotateAnim.playAnimation();
            }
        });

        //Start the enter animation after a 400msec delay
        new Handler().postDelayed(enterAnim::playAnimation, P4PUtil.ANIMATION_DELAY);
	}

	private void setupClickListeners() {
		View shareButton = getViewById(R.id.share_button);
		shareButton.setOnClickListener(v -> {
			// The group is fetched again at tap time rather than captured when the screen is
			// built.
			Analytics.trackEvent(new Analytics.Builder("P4P Thank You", "Share", "Tap")
					.group(P4PUtil.getP4PCustomerGroup())
					.build());
			// Same share action as the success screen's menu item, using the session's application
			// configuration.
			P4PUtil.shareBadge(getContext(), mSession.getApplicationConfiguration());
		});

		View allSetButton = getViewById(R.id.all_set_button);
		allSetButton.setOnClickListener(v -> {
			Analytics.trackEvent(new Analytics.Builder("P4P Thank You", "I'm All Set", "Tap")
					.group(P4PUtil.getP4PCustomerGroup())
					.build());

			// Without a host implementing Listener, the tap is logged but nothing else happens.
			if (mListener != null) {
				mListener.onAllSetButtonClicked();
			}
		});
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof Listener) {
			mListener = (Listener) context;
		}
	}

	@Override
	public void onDetach() {
		// The reference is cleared before super.onDetach so that a tap arriving late cannot reach
		// the departing activity.
		mListener = null;
		super.onDetach();
	}

	public interface Listener {
		void onAllSetButtonClicked();
	}
}
