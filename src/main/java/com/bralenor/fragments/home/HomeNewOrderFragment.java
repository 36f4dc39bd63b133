/*
 * Presents a single create-order panel for choosing delivery or carryout, then reports completion
 * to mBaseInterface. Unlike the home variants, its views are bound once in onAfterViews rather
 * than on every start. Each click override posts a bus event and an analytics call before handing
 * off to the base-class flow.
 */
package com.bralenor.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralenor.analytics.AnalyticsConstants.PageName;
import com.bralenor.android.sdk.app.ApplicationEventBus;
import com.bralenor.bus.events.OriginatedFromUX.CarryOutTapped;
import com.bralenor.bus.events.OriginatedFromUX.DeliveryTapped;
import com.bralenor.deeplink.DeepLinkActionHandler;
import com.bralenor.deeplink.DeepLinkManager;
import com.bralenor.utils.AnalyticsUtil;
import com.bralenor.views.home.CreateOrderView;
import com.vallerel.R;

public class HomeNewOrderFragment extends HomeBaseFragment {

	private static final String TAG = HomeNewOrderFragment.class.getSimpleName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home_new_order, container, false);
	}

	@Override
	protected void onAfterViews(Bundle savedInstanceState) {
		refreshViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so each return to this screen logs another page load.
		AnalyticsUtil.postNewOrderPageLoaded();
	}

	@Override
	protected void refreshViews() {
		setCreateOrderView();
	}

	@Override
	protected String getFragmentTag() {
		return TAG;
	}

	@Override
	public void onDeliveryClicked() {
		ApplicationEventBus.getInstance().post(new DeliveryTapped());
		AnalyticsUtil.postDeliveryButtonClicked(PageName.CREATE_NEW_ORDER);
		super.deliveryServiceMethodSelected();
		// The done callback is skipped when mBaseInterface is null; the service method has already
		// been chosen by that point.
		if (mBaseInterface != null) {
			mBaseInterface.onNewOrderFragmentDone();
		}
	}

	@Override
	public void onCarryoutClicked() {
		ApplicationEventBus.getInstance().post(new CarryOutTapped());
		AnalyticsUtil.postCarryoutButtonClicked(PageName.CREATE_NEW_ORDER);
		// Pending deep link action 9 takes over the carryout flow
		if (DeepLinkManager.getInstance().containsAction(9)) {
			ApplicationEventBus.getInstance().post(new CarryOutTapped());
			mSpeechManager.preventNinaPause();
			DeepLinkActionHandler.getInstance().executePendingAction(9,
					getBaseActivity());
		} else {
			super.onCarryoutClicked();
		}
		if (mBaseInterface != null) {
			mBaseInterface.onNewOrderFragmentDone();
		}
	}

	private void setCreateOrderView() {
		CreateOrderView createOrderView = getViewById(R.id.home_new_order_cv_create_order);
		// All flags are false, so the panel gets the same arguments whatever the profile or
		// configuration state.
		createOrderView.bindView(false, false, false, false, false, this);
	}
}
