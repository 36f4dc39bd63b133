/*
 * Builds a home screen variant from fragment_home_b and acts as the listener for its option view,
 * forwarding login, news and tracker taps to base-class handlers. Sections are re-bound through
 * refreshViews on start and after sign-out, and handleScrolling runs last. A profiled user with
 * order history gets a recent-order panel whose click handlers are wired here. Anyone else gets
 * the HomeOptionView instead, so exactly one of the two is visible.
 */
package com.bralenor.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralenor.views.home.EasyOrderView;
import com.bralenor.views.home.HomeOptionView;
import com.bralenor.views.home.HomeOptionView.HomeOptionListener;
import com.vallerel.R;

public class HomeBFragment extends HomeBaseFragment implements HomeOptionListener {

	private static final String TAG = HomeBFragment.class.getSimpleName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home_b, container, false);
	}

	@Override
	protected void onAfterViews(Bundle savedInstanceState) {
		// Nothing to do here.
	}

	@Override
	public void onStart() {
		super.onStart();
		refreshViews();
	}

	@Override
	protected void refreshViews() {
		setHomeTitleBarView();
		setHomeLoyaltyView();
		setEasyOrderView();
		setStartNewOrderView();
		setOptionalRecentOrderView();
		setBuyGiftCardView();
		handleScrolling();
	}

	@Override
	protected String getFragmentTag() {
		return TAG;
	}

	@Override
	public void onUserSignedOut() {
		// Re-reads profile state so that every section matches the signed-out user.
		refreshViews();
	}

	@Override
	public void onHomeLoginClicked() {
		loginClicked(false);
	}

	@Override
	public void onHomeNewsClicked() {
		newsClicked();
	}

	@Override
	public void onHomeTrackerClicked() {
		trackerClicked();
	}

	private void setEasyOrderView() {
		EasyOrderView easyOrderView = getViewById(R.id.home_ll_easy_order);

		if (mProfileManager.isProfiledUser() && mProfileManager.getEasyOrder() != null) {
			easyOrderView.setVisibility(View.VISIBLE);
			easyOrderView.bindView(mProfileManager.getEasyOrder(), this);
		} else {
			easyOrderView.setVisibility(View.INVISIBLE);
		}
	}

	private void setOptionalRecentOrderView() {
		// Both conditions must hold. For example, a profiled user with no past orders falls to the
		// else branch and sees the option view.
		if (mProfileManager.isProfiledUser() && mProfileManager.isUserWithOrderHistory()) {
			getViewById(R.id.home_b_cv_option).setVisibility(View.GONE);
			getViewById(R.id.home_b_ll_recent_order_container).setVisibility(View.VISIBLE);

			getViewById(R.id.create_order_button_your_recent_order).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					navigateToHistoricalListActivity();
				}
			});

			TextView orderText = getViewById(R.id.create_order_tv_option_login);
			// The login option is relabeled with the profile string, but a click still goes to
			// loginClicked(false).
			orderText.setText(R.string.pizza_profile_caps);
			orderText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loginClicked(false);
				}
			});

			// When push notifications are off, the news option and its divider are both hidden, so
			// no stray separator is left.
			if (mApplicationConfiguration.isPushNotificationsEnabled()) {
				getViewById(R.id.create_order_tv_option_news).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						newsClicked();
					}
				});
			} else {
				getViewById(R.id.create_order_tv_divider_one).setVisibility(View.GONE);
				getViewById(R.id.create_order_tv_option_news).setVisibility(View.GONE);
			}

			getViewById(R.id.create_order_tv_option_tracker).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					trackerClicked();
				}
			});
		} else {
			getViewById(R.id.home_b_ll_recent_order_container).setVisibility(View.GONE);
			// bindView receives this fragment, and its HomeOptionListener methods route the option
			// taps.
			HomeOptionView homeOptionView = getViewById(R.id.home_b_cv_option);
			homeOptionView.setVisibility(View.VISIBLE);
			homeOptionView.bindView(mProfileManager.isProfiledUser(),
					mApplicationConfiguration.isPushNotificationsEnabled(), false, this);
		}
	}
}
