/*
 * Hosts a loyalty products widget, binds it to the session for the screen named by a BindSource,
 * and opens the digital wallet when the widget's redeem action fires. newInstance stores the
 * source by enum name, plus an optional flag to hide the redeem button. onAfterViews binds the
 * widget and builds it, and updateView builds it again on request. When the source cannot be read
 * back, the widget is shown but not bound.
 */
package com.bralenor.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralenor.R;
import com.bralenor.common.BaseFragment;
import com.bralenor.digitalwallet.presentation.DigitalWalletActivity;
import com.bralenor.loyalty.view.microwidget.LoyaltyProductsMicroWidget;
import com.bralenor.loyalty.view.microwidget.LoyaltyProductsMicroWidgetCompat;

import kotlin.Unit;

public class LoyaltyWidgetFragment extends BaseFragment {
    public static final String TAG = LoyaltyWidgetFragment.class.getSimpleName();

    public static final String RETRY_ACTION = "RETRY_ACTION";
    public static final String USER_SIGN_OUT_ACTION = "USER_SIGN_OUT_ACTION";
    public static final String REDEEM_ACTION = "REDEEM_BUTTON";
    public static final String PIE_IMAGE_REDEEM_ACTION = "PIE_IMAGE_REDEEM_ACTION";

    private static final String ARGS_EXTRA_HIDE_REDEEM_OPTION = "ARGS_EXTRA_HIDE_REDEEM_OPTION";
    private static final String ARGS_EXTRA_SOURCE = "ARGS_EXTRA_SOURCE";

    /**
     * Bound in onAfterViews; buildLoyaltyProductsView and updateView must not run before that.
     */
    private LoyaltyProductsMicroWidget mLoyaltyProductsWidget;

    public enum BindSource {
        HOME,
        PROFILE,
        CART
    }

    public static LoyaltyWidgetFragment newInstance(BindSource source) {
        LoyaltyWidgetFragment fragment = new LoyaltyWidgetFragment();
        Bundle bundle = new Bundle();
        // Stored by enum name and turned back into the enum in source().
        bundle.putString(ARGS_EXTRA_SOURCE, source.name());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Unlike the other factory, this one also stores the hide-redeem flag; without it the flag
     * reads as false.
     */
    public static LoyaltyWidgetFragment newInstance(boolean hideRedeemButton, BindSource source) {
        LoyaltyWidgetFragment fragment = new LoyaltyWidgetFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARGS_EXTRA_HIDE_REDEEM_OPTION, hideRedeemButton);
        bundle.putString(ARGS_EXTRA_SOURCE, source.name());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loyalty_widget, container, false);
    }

    @Override
    public void onAfterViews(Bundle savedInstanceState) {
        mLoyaltyProductsWidget = getViewById(R.id.loyaltyProductsWidget);
        buildLoyaltyProductsView();
    }

    private void redeemClick() {
        Intent digitalWalletActivity = new Intent(getActivity(), DigitalWalletActivity.class);
        startActivity(digitalWalletActivity);
    }

    /**
     * Gives the widget the Unit-returning callback it expects and passes each redeem call to
     * onRedeemButtonClick.
     */
    private Unit handleRedeemCallback() {
        onRedeemButtonClick();
        return null;
    }

    private void buildLoyaltyProductsView() {

        // The widget is made visible before the source check, so a missing or unknown source
        // leaves it visible but not bound.
        mLoyaltyProductsWidget.setVisibility(View.VISIBLE);

        BindSource source = source();
        if (source == null) {
            return;
        }

        // The redeem callback ends in redeemClick, which starts the digital wallet screen.
        new LoyaltyProductsMicroWidgetCompat().bindLoyaltyWidget(mSession, source, mLoyaltyProductsWidget, this::handleRedeemCallback);
        // The widget shows its redeem button on every bind, so a fragment asked to hide it hides it here.
        if (getArguments().getBoolean(ARGS_EXTRA_HIDE_REDEEM_OPTION)) {
            mLoyaltyProductsWidget.findViewById(R.id.loyalty_redeem_button).setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when there are no arguments, no stored name, or a name that matches no
     * constant.
     */
    private BindSource source() {
        if (getArguments() == null) {
            return null;
        }

        String source = getArguments().getString(ARGS_EXTRA_SOURCE);
        // A null name or an unknown name makes valueOf throw, and the catch turns both cases into
        // null.
        try {
            return BindSource.valueOf(source);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Public, so callers can open the digital wallet the same way the widget's redeem action does.
     */
    public void onRedeemButtonClick() {
        redeemClick();
    }

    /**
     * Binds the widget to the session again, so it picks up the current session data; it needs the
     * views from onAfterViews.
     */
    public void updateView() {
        buildLoyaltyProductsView();
    }
}
