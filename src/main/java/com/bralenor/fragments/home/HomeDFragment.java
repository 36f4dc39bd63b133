/*
 * Builds a home screen variant from fragment_home_d and serves as the listener for both its
 * historical-order view and its option view. Each tap is routed to a base-class action such as
 * orderEasyOrder or navigateToHistoricalListActivity. refreshViews re-binds all sections on start
 * and after sign-out, with handleScrolling last.
 */
package com.bralenor.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralenor.views.home.HistoricalOrderView;
import com.bralenor.views.home.HistoricalOrderView.HistoricalOrderListener;
import com.bralenor.views.home.HomeOptionView;
import com.bralenor.views.home.HomeOptionView.HomeOptionListener;
import com.vallerel.R;

public class HomeDFragment extends HomeBaseFragment implements HistoricalOrderListener, HomeOptionListener {

	private static final String TAG = HomeDFragment.class.getSimpleName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home_d, container, false);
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
		setCouponView();
		setStartNewOrderView();
		setHistoricalOrderView();
		setHomeOptionView();
		setBuyGiftCardView();
		handleScrolling();
	}

	@Override
	protected String getFragmentTag() {
		return TAG;
	}

	@Override
	public void onUserSignedOut() {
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

	@Override
	public void onHistoricalEasyOrderClicked() {
		orderEasyOrder();
	}

	@Override
	public void onHistoricalRecentOrderClicked() {
		// The recent-order tap opens the same history list as the recent-order button in the B
		// variant.
		navigateToHistoricalListActivity();
	}

	private void setHomeOptionView() {
		HomeOptionView homeOptionView = getViewById(R.id.home_cv_home_option);
		// The option view is bound on every refresh whatever the profile state; only its arguments
		// change.
		homeOptionView.bindView(mProfileManager.isProfiledUser(), mApplicationConfiguration.isPushNotificationsEnabled(), true, this);
	}

	private void setHistoricalOrderView() {
		HistoricalOrderView historicalOrderView = getViewById(R.id.home_d_cv_historical_order);

		// Shown only for a profiled user with order history. For example, a profiled user with no
		// past orders gets GONE, which frees the space.
		if (mProfileManager.isProfiledUser() && mProfileManager.isUserWithOrderHistory()) {
			historicalOrderView.setVisibility(View.VISIBLE);
			historicalOrderView.bindView(mProfileManager.getEasyOrder(), this);
		} else {
			historicalOrderView.setVisibility(View.GONE);
		}
	}
}
