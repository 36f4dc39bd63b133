/*
 * Builds a home screen variant from fragment_home_a and re-binds its sections from profile and
 * configuration state each time the fragment starts. refreshViews runs the shared base-class
 * setters plus two local ones that read mProfileManager and mApplicationConfiguration. It calls
 * handleScrolling last, after every section has been shown or hidden.
 */
package com.bralenor.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralenor.views.home.CreateOrderView;
import com.bralenor.views.home.EasyOrderView;
import com.vallerel.R;

public class HomeAFragment extends HomeBaseFragment {

	private static final String TAG = HomeAFragment.class.getSimpleName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home_a, container, false);
	}

	@Override
	protected void onAfterViews(Bundle savedInstanceState) {
		// Nothing to do here.
	}

	@Override
	public void onStart() {
		super.onStart();
		// Binding again on every start means any profile changes made while the fragment was
		// stopped are reflected.
		refreshViews();
	}

	@Override
	protected void refreshViews() {
		setHomeTitleBarView();
		setHomeLoyaltyView();
		setEasyOrderView();
		setCreateOrderView();
		setBuyGiftCardView();
		handleScrolling();
	}

	@Override
	protected String getFragmentTag() {
		return TAG;
	}

	private void setEasyOrderView() {
		EasyOrderView easyOrderView = getViewById(R.id.home_ll_easy_order);

		if (mProfileManager.isProfiledUser() && mProfileManager.getEasyOrder() != null) {
			easyOrderView.setVisibility(View.VISIBLE);
			easyOrderView.bindView(mProfileManager.getEasyOrder(), this);
		} else {
			// INVISIBLE keeps the view's layout space, so the sections below do not shift when
			// there is no easy order.
			easyOrderView.setVisibility(View.INVISIBLE);
		}
	}

	private void setCreateOrderView() {
		CreateOrderView createOrderView = getViewById(R.id.home_a_cv_create_order);
		createOrderView.bindView(mProfileManager.isUserWithOrderHistory(), true,
				mApplicationConfiguration.isPushNotificationsEnabled(), mProfileManager.isProfiledUser(), false, this);
	}
}
