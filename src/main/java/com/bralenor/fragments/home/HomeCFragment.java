/*
 * Builds a home screen variant from fragment_home_c, which adds a coupon section to the shared
 * title bar, loyalty and gift card sections. Views are re-bound on every start and after sign-out.
 * handleScrolling runs last so it sees the final visibility of each section.
 */
package com.bralenor.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralenor.views.home.CreateOrderView;
import com.bralenor.views.home.EasyOrderView;
import com.vallerel.R;

public class HomeCFragment extends HomeBaseFragment {

	private static final String TAG = HomeCFragment.class.getSimpleName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home_c, container, false);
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
		setEasyOrderView();
		setCreateOrderView();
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

	private void setEasyOrderView() {
		EasyOrderView easyOrder = getViewById(R.id.home_ll_easy_order);

		if (mProfileManager.isProfiledUser() && mProfileManager.getEasyOrder() != null) {
			easyOrder.setVisibility(View.VISIBLE);
			easyOrder.bindView(mProfileManager.getEasyOrder(), this);
		} else {
			// Unlike the INVISIBLE used in the A and B variants, GONE removes the view's space, so
			// the sections below move up when there is no easy order.
			easyOrder.setVisibility(View.GONE);
		}
	}

	private void setCreateOrderView() {
		CreateOrderView createOrderView = getViewById(R.id.home_c_cv_create_order);
		// This is the same call as in the A variant except that the final flag is true. What that
		// flag does is decided inside CreateOrderView.
		createOrderView.bindView(mProfileManager.isUserWithOrderHistory(), true,
				mApplicationConfiguration.isPushNotificationsEnabled(), mProfileManager.isProfiledUser(), true, this);
	}
}
