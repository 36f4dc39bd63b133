/*
 * Shows the success screen after a pizza scan. When its views are ready it records the
 * earned-points event with three analytics services, plays an intro animation that hands off to an
 * idle one, and binds the shared bottom sheet in its post-scan state. Taps on the options menu
 * lead to a share action. Taps on the bottom sheet go to the hosting context, but only if it
 * implements the nested Listener interface. That host reference exists only between onAttach and
 * onDetach, so every forward checks it for null first.
 */
package com.bralenor.pizzapoints.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.appboy.Appboy;
import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.pizzapoints.util.FirebaseLogger;
import com.bralenor.pizzapoints.util.P4PUtil;
import com.bralenor.pizzapoints.view.P4PBottomSheetView;

public class P4PSuccessFragment extends BaseFragment implements P4PBottomSheetView.Listener {

	/**
	 * Host callback set in onAttach and cleared in onDetach; it stays null when the host does not
	 * implement Listener.
	 */
	private Listener mListener;

	public P4PSuccessFragment() {}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_p4p_success, container, false);
		// Without this flag the framework never calls onCreateOptionsMenu or
		// onOptionsItemSelected, so the share item would not appear.
		setHasOptionsMenu(true);
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.p4p_success_menu, menu);
	}

	@Override
	protected void onAfterViews(Bundle savedInstanceState) {
		// The same success moment goes to Firebase, to Analytics with the formatted scan time, and
		// to Appboy as a custom event with no properties.
		FirebaseLogger.logEvent(getContext(), "p4p_pizza_success");
		Analytics.trackPageView(new Analytics.Builder("P4P Success")
				.scanTime(P4PUtil.getFormattedScanTime())
				.build());
		Appboy.getInstance(getContext()).logCustomEvent("P4P Points Earned", null);

		final LottieAnimationView enterAnim = getViewById(R.id.success_intro_anim);
		final LottieAnimationView rotateAnim = getViewById(R.id.success_idle_anim);

		//This listener starts transitions between the enter and rotate animations
		enterAnim.addAnimatorListener(new AnimatorListenerAdapter () {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Swapping visibility only when the intro ends means the intro and idle animations
				// are never shown together.
				enterAnim.setVisibility(View.GONE);
				rotateAnim.setVisibility(View.VISIBLE);
				rotateAnim.playAnimation();
			}
		});

		//Start the enter animation after a 400msec delay
		new Handler().postDelayed(enterAnim::playAnimation, P4PUtil.ANIMATION_DELAY);

		P4PBottomSheetView bottomSheetView = getViewById(R.id.p4p_bttm_sheet);
		// The post-scan state sets up the sheet for this screen. Passing this fragment as the
		// listener brings the sheet's button, FAQ and terms taps back to the methods below, and
		// "P4P Success" is the page name the sheet is given.
		bottomSheetView.bindView(P4PBottomSheetView.STATE_POST_SCAN, this, "P4P Success");
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host that does not implement Listener is ignored, and sheet taps then do nothing
		// beyond their analytics.
		if (context instanceof Listener) {
			mListener = (Listener) context;
		}
	}

	@Override
	public void onDetach() {
		// The reference is dropped before super.onDetach so that late callbacks cannot reach the
		// departing activity.
		mListener = null;
		super.onDetach();
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		// Returning true consumes the share tap; any other item returns false and is left to other
		// handlers.
		if (item.getItemId() == R.id.share) {
			P4PUtil.shareBadge(getContext(), mSession.getApplicationConfiguration());
			return true;
		}

		return false;
	}

	@Override
	public void onBttmSheetButtonClicked() {
		// The "Got It" tap is logged before control passes to the survey flow.
		Analytics.trackPageView(new Analytics.Builder("P4P Success", "Got It", "Tap")
				.build());

		if (mListener != null) {
			mListener.onProceedToSurvey();
		}
	}

	/**
	 * Left empty, so the sheet's request to enable or disable the content behind it has no effect
	 * on this screen.
	 */
	@Override
	public void enableButtonBehind(boolean enable) {}

	@Override
	public void onFaqsCliked() {
		if (mListener != null) {
			mListener.onFaqs();
		}
	}

	@Override
	public void onTermsClicked() {
		if (mListener != null) {
			mListener.onTermsCondition();
		}
	}

	/**
	 * Contract the host activity implements to receive navigation from this screen.
	 */
	public interface Listener {
		void onProceedToSurvey();
		void onTermsCondition();
		void onFaqs();
	}

}
