/*
 * Shows the tracker screen after an order is placed. onAfterViews reads the order data from the
 * fragment arguments, attaches observers to a TrackerViewModel and fills the screen with child
 * fragments and custom views: status, store address, order details, feedback, group-order chat,
 * hotspot info, delivery insurance, driver map, loyalty widgets and a promo image. Status comes
 * from one of two sources. Either the ViewModel polls for it, or a background TrackerService sends
 * broadcasts that mTrackerResultReceiver passes to the ViewModel. Both sources reach the status
 * observers, which update refreshTrackerUI, the child fragments and an activity-scoped ViewModel.
 * onAfterViews must run before onStart, because onStart uses its fields to rebuild the loyalty
 * views, redraw the status and start updates, and onStop stops those updates again.
 */
package com.bralenor.fragments.tracker;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bralenor.R;
import com.bralenor.activities.ClaimPointsWebActivity;
import com.bralenor.analytics.Analytics;
import com.bralenor.analytics.AnalyticsUtil;
import com.bralenor.android.sdk.common.AmazonUtil;
import com.bralenor.android.sdk.common.ConfigProvider;
import com.bralenor.android.sdk.common.DateFormatUtil;
import com.bralenor.android.sdk.common.LocalizationUtil;
import com.bralenor.android.sdk.common.OrderUtil;
import com.bralenor.android.sdk.core.models.ApplicationConfiguration;
import com.bralenor.common.BaseFragment;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.error.PlaceOrderErrorCode;
import com.bralenor.ecommerce.order.manager.CustomerManager;
import com.bralenor.ecommerce.order.manager.LoyaltyManager;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Coordinates;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.loyalty.PricePlaceLoyalty;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.store.DriverTrackingSupportMode;
import com.bralenor.ecommerce.order.models.store.StoreProfile;
import com.bralenor.ecommerce.order.models.storelocator.Hotspot;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.fragments.LoyaltyInfoFragment;
import com.bralenor.helper.LoyaltyHelper;
import com.bralenor.helper.PushHelper;
import com.bralenor.model.FeedbackQuestionModel;
import com.bralenor.model.Message;
import com.bralenor.model.TrackerInfo;
import com.bralenor.remote.receiver.NotificationReceiver;
import com.bralenor.tracker.TrackerUtil;
import com.bralenor.tracker.fragment.DeliveryInsuranceFragment;
import com.bralenor.tracker.fragment.DeliveryTrackerFragment;
import com.bralenor.tracker.service.TrackerService;
import com.bralenor.tracker.viewmodel.TrackerActivityViewModel;
import com.bralenor.tracker.viewmodel.TrackerViewModel;
import com.bralenor.utils.AlertType;
import com.bralenor.utils.BuildConfigUtil;
import com.bralenor.utils.ImageManagerCDN;
import com.bralenor.views.ClaimRewardsView;
import com.bralenor.views.HotspotOrderInfoView;
import com.bralenor.views.LoyaltyEnrollTrackerView;
import com.bralenor.views.LoyaltyPointsConfirmationWidget;
import com.bralenor.views.ToolBarView;
import com.bralenor.views.TrackerOrderDetailsView;
import com.bralenor.views.TrackerStatusView;
import com.bralenor.views.TrackerStoreAddressView;

import java.util.List;

/**
 * Implements its children's callback interfaces so they can report clicks, failures and state
 * changes back here. The three child fragments it keeps in fields get this fragment as listener
 * again in onAttach and lose it in onDetach.
 */
public class TrackerFragment extends BaseFragment
        implements TrackerFeedbackFragment.OnFeedbackQuestionClickListener, ClaimRewardsView.OnClaimRewardsClickListener,
                          TrackerWebFragment.TrackerWebErrorListener, TrackerDinnerBellFragment.Listener,
                          DeliveryTrackerFragment.Listener {

    /**
     * Used as the alert tag in showAlert calls and as the log tag for debug status messages.
     */
    public static final String TAG = "TrackerFragment";

    /**
     * Bundle keys that newInstance writes and onAfterViews reads. Each pair uses the same
     * constant, so the key text only has to be unique within the bundle.
     */
    private static final String ARG_ERROR_CODE = "arg.error.code";

    private static final String TRACKER_ORDER_STATUS = "tracker-order-status";

    /**
     * Key for the serialized OrderDTO. Its text differs from the constant name, but both the put
     * and the get go through this constant.
     */
    private static final String ARG_ORDER = "arg.launched.from";

    private static final String INTENT_KEY_TRACKER_INFO = "com.bralenor.intent.key.TRACKER_INFO";

    /**
     * Image name passed to ImageManagerCDN.addPostOrderPromoImage when the promo view is laid out.
     */
    private final static String EPIX_PROMO_IMAGE_NAME = "epix_banner";

    /**
     * Key into the store profile's social review links map. The review button stays visible only
     * when this entry is non-blank.
     */
    private static final String GOOGLE_MY_BUSINESS = "gmb";

    private static final String ARG_EXTRA_GROUP_ID = "ARG_EXTRA_GROUP_ID";

    private static final String ARG_EXTRA_GROUP_ORDER_ID = "ARG_EXTRA_GROUP_ORDER_ID";

    private static final String ARG_STORE_PROFILE = "ARG_STORE_PROFILE";

    private TrackerViewModel mTrackerViewModel;

    private TrackerActivityViewModel mTrackerActivityViewModel;

    private LoyaltyHelper mLoyaltyHelper;

    private TrackerStatusView mTrackerStatusView;

    private TrackerStoreAddressView mStoreAddressView;

    private TrackerOrderDetailsView mOrderDetailView;

    private TrackerFragmentListener mListener;

    private LinearLayout mEasyOrderSavedView;

    private TrackerFeedbackFragment mFeedbackFragment;

    private TrackerDinnerBellFragment mDinnerBellFragment;

    private DeliveryTrackerFragment mFullDeliveryTrackerFragment;

    private DeliveryTrackerFragment mDeliveryTrackerFragment;

    private TrackerHotspotInfoFragment mHotspotInfoFragment;

    private FrameLayout mLoyaltyWidgetHolder;

    private LinearLayout mLoyaltyBanner;

    private TextView mLoyaltyBannerText;

    private TrackerOrderStatus mOrderStatus;

    private PlaceOrderErrorCode mErrorCode;

    private TrackerInfo mTrackerInfo;

    private OrderDTO mOrder;

    private String mDinnerBellGroupId;

    private String mDinnerBellGroupOrderId;

    private StoreProfile mStoreProfile;

    /**
     * Starts true and is set to false only by onTrackerWebFailure. From then on refreshTrackerUI
     * shows the native status view for the rest of this instance's life, which setRetainInstance
     * extends across configuration changes.
     */
    private boolean mWebTrackerActive = true;

    /**
     * Set when handleDeliveryInsurance cannot tell the service method yet (UNKNOWN from the
     * tracker info). mTrackerStatusChanged clears it on the next status and retries the insurance
     * setup exactly once.
     */
    private boolean mShouldHandleDeliveryInsuranceOnFirstStatus;

    /**
     * Binds the store address each time a profile arrives, then asks the ViewModel for driver
     * tracking only where delivery is not ruled out. For example, a carryout status returns right
     * after the address bind. With no status yet, the tracker info's service method and the
     * order's hotspot id decide.
     */
    private Observer<StoreProfile> mStoreProfileObserver = storeProfile -> {
        this.mStoreProfile = storeProfile;
        bindStoreAddress(mStoreProfile.getAddressDescription(), mStoreProfile.getPhoneNumber());
        // A known status takes precedence; a non-delivery status ends here even when the tracker
        // info says DELIVERY.
        if (mOrderStatus != null && mOrderStatus.getServiceMethod() != ServiceMethod.DELIVERY) {
            return;
        }
        if (mTrackerInfo != null) {
            if (ServiceMethod.fromNameString(mTrackerInfo.getServiceMethod()) != ServiceMethod.DELIVERY) {
                return;
            }
            // An order with a non-blank hotspot id is delivered to a hotspot.
            // handleForHotspotOrder shows that case, so driver tracking is skipped.
            if (mOrder != null && mOrder.getDeliveryHotspot() != null
                    && StringUtil.isNotBlank(mOrder.getDeliveryHotspot().getId())) {
                return;
            }
        }
        // Reached for a delivery status, or when neither the status nor the tracker info rules
        // delivery out. That includes the case where both are null.
        mTrackerViewModel.initializeDeliveryTrackingIfNeeded(mSession, storeProfile);
    };

    /**
     * The ViewModel's boolean says whether a driver is visible. showDeliveryTracker then adds the
     * inline map or records the missing driver as an analytics error.
     */
    private Observer<Boolean> mShowDeliveryTrackerObserver = this::showDeliveryTracker;

    /**
     * Handles the status stream that redraws the screen. mOrderStatus is set first because
     * refreshTrackerUI, the child updates and handleDeliveryInsurance all read it.
     */
    private Observer<TrackerOrderStatus> mTrackerStatusChanged = status -> {
        mOrderStatus = status;
        refreshTrackerUI();
        if (mFeedbackFragment != null) {
            mFeedbackFragment.onTrackerOrderStatusUpdate(mOrderStatus);
        }
        if (mDinnerBellFragment != null) {
            mDinnerBellFragment.updateTrackerOrderStatus(mOrderStatus);
        }
        mTrackerActivityViewModel.updateTrackerStatusChanged(mOrderStatus);
        // One-shot retry. By now mOrderStatus is non-null, so handleDeliveryInsurance takes the
        // service method from the status instead of the tracker info.
        if (mShouldHandleDeliveryInsuranceOnFirstStatus) {
            mShouldHandleDeliveryInsuranceOnFirstStatus = false;
            handleDeliveryInsurance();
        }
    };

    /**
     * Handles the plain status stream. It only records the status and forwards it to the activity
     * ViewModel, with no redraw; only mTrackerStatusChanged updates the visible views.
     */
    private Observer<TrackerOrderStatus> mTrackerStatus = status -> {
        mOrderStatus = status;
        mTrackerActivityViewModel.updateTrackerStatus(mOrderStatus);
    };

    /**
     * The call-store callback reads mListener when it is clicked, so a click after onDetach does
     * nothing.
     */
    private void bindStoreAddress(String storeAddress, String storePhone) {
        mStoreAddressView.setVisibility(View.VISIBLE);
        mStoreAddressView.bind(storeAddress, storePhone, () -> {
            if (mListener != null) {
                mListener.onCallStoreClicked(storePhone);
            }
        });
    }

    /**
     * Called once, at the end of onAfterViews, after all argument fields are loaded. It sets up
     * the static parts of the screen and the child fragments that depend on the order data.
     * mTrackerInfo must be non-null here, as it is dereferenced below and in
     * handleDeliveryInsurance.
     */
    private void fragmentSetup() {
        if (mOrder != null && mTrackerInfo.isEasyOrder()) {
            mEasyOrderSavedView.setVisibility(View.VISIBLE);
        }

        setUpStoreReview();

        setUpPromoView();

        // A feedback fragment that already exists under its tag (for example after recreation) is
        // reused instead of creating a second one.
        mFeedbackFragment = (TrackerFeedbackFragment) getChildFragmentManager().findFragmentByTag(
                TrackerFeedbackFragment.TAG);
        if (mFeedbackFragment == null) {
            mFeedbackFragment = TrackerFeedbackFragment.newInstance(mTrackerInfo, mOrderStatus);
        }
        mFeedbackFragment.setOnFeedbackQuestionClickListener(this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace rather than add, so the placeholder never holds two feedback fragments.
        transaction.replace(R.id.feedback_placeholder, mFeedbackFragment, TrackerFeedbackFragment.TAG);
        transaction.commit();

        handleForHotspotOrder();
        handleForDinnerBell();
        handleDeliveryInsurance();
        // The full order is bound only when the session menu is loaded. Otherwise the status's
        // description string is shown, and refreshTrackerUI keeps it current.
        if (mOrder != null && mSession.getMenu() != null) {
            mOrderDetailView.bind(mOrder);
        } else if (mOrderStatus != null) {
            mOrderDetailView.bind(mOrderStatus.getOrderDescription());
        }
        showStJudeFragment();
    }

    /**
     * Adds either a claim-rewards view or an enroll view for a customer not enrolled in loyalty.
     * It is only reached from setUpLoyaltyViews, where mOrder is non-null. Message text is chosen
     * by locale, getEs for Spanish and getEn otherwise; with no message both views keep their
     * default text.
     */
    private void handleAnonymousLoyaltyViews() {
        Message messageContent = mTrackerInfo.getMessage();
        String text = null;
        if (messageContent != null) {
            if (LocalizationUtil.isSpanishLocale()) {
                text = messageContent.getEs();
            }
            else {
                text = messageContent.getEn();
            }
        }

        //If there is no breakdown or its total is 10 or less, we show the enroll widget.
        if (mOrder.getAmountsBreakdown() != null && mOrder.getAmountsBreakdown().getTotal() > 10) {
            // With a breakdown total of 12 the claim view is shown; a total of exactly 10 falls
            // through to the enroll view.
            ClaimRewardsView claimRewardsView = new ClaimRewardsView(this.getActivity());
            if (StringUtil.isNotBlank(text)) {
                claimRewardsView.setText(text);
            }
            claimRewardsView.bind(this);

            mLoyaltyWidgetHolder.addView(claimRewardsView);
        }
        else {
            LoyaltyEnrollTrackerView loyaltyEnrollTrackerView = new LoyaltyEnrollTrackerView(this.getActivity());
            // The text and the button open the same enroll dialog.
            loyaltyEnrollTrackerView.setOnTextClickListener(new LoyaltyEnrollTrackerView.OnLoyaltyTrackerViewClickListener() {
                @Override
                public void onButtonClicked() {
                    showEnrollLoyaltyDialog();
                }

                @Override
                public void onTextClicked() {
                    showEnrollLoyaltyDialog();
                }
            });

            // bind shows the server message; init keeps the view's built-in text when the message
            // is blank or missing.
            if (StringUtil.isNotBlank(text)) {
                loyaltyEnrollTrackerView.bind(text);
            }
            else {
                loyaltyEnrollTrackerView.init();
            }

            mLoyaltyWidgetHolder.addView(loyaltyEnrollTrackerView);
        }
    }

    /**
     * Adds the insurance fragment only when the cached configuration has both a non-blank
     * placement value and a non-blank URL. The service method comes from the live status first,
     * then the order (which also supplies the order GUID), then the tracker info. Only DELIVERY
     * and HOTSPOT orders continue.
     */
    private void handleDeliveryInsurance() {
        ApplicationConfiguration configuration = ConfigProvider.getCachedConfiguration();
        if (configuration == null || StringUtil.isBlank(configuration.getDeliveryInsuranceShowStatus()) ||
                    StringUtil.isBlank(configuration.getDeliveryInsuranceUrl())) {
            return;
        }
        ServiceMethod serviceMethod;
        String orderGuid = null;
        if (mOrderStatus != null) {
            serviceMethod = mOrderStatus.getServiceMethod();
        } else if (mOrder != null) {
            serviceMethod = ServiceMethod.fromNameString(mOrder.getServiceMethod());
            orderGuid = mOrder.getPulseOrderGUID();
        } else {
            serviceMethod = ServiceMethod.fromNameString(mTrackerInfo.getServiceMethod());
            // UNKNOWN still returns below, since it is neither DELIVERY nor HOTSPOT. The flag lets
            // the first status call this method again.
            if (serviceMethod == ServiceMethod.UNKNOWN) {
                mShouldHandleDeliveryInsuranceOnFirstStatus = true;
            }
        }

        if (serviceMethod != ServiceMethod.DELIVERY && serviceMethod != ServiceMethod.HOTSPOT) {
            return;
        }

        // orderGuid stays null on the status path; the fragment then receives the status instead.
        DeliveryInsuranceFragment deliveryInsuranceFragment =
                DeliveryInsuranceFragment.Companion.newInstance(mOrderStatus, orderGuid);
        // Compared case-insensitively, so "top" or "Top" selects the top container. A value
        // matching neither TOP nor BOTTOM creates the fragment but adds it nowhere.
        if ("TOP".equalsIgnoreCase(configuration.getDeliveryInsuranceShowStatus())) {
            getViewById(R.id.frmlayout_delivery_insurance_top).setVisibility(View.VISIBLE);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.frmlayout_delivery_insurance_top, deliveryInsuranceFragment,
                    DeliveryInsuranceFragment.class.getSimpleName());
            transaction.commit();
        } else if ("BOTTOM".equalsIgnoreCase(configuration.getDeliveryInsuranceShowStatus())) {
            getViewById(R.id.frmlayout_delivery_insurance_bottom).setVisibility(View.VISIBLE);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.frmlayout_delivery_insurance_bottom, deliveryInsuranceFragment,
                    DeliveryInsuranceFragment.class.getSimpleName());
            transaction.commit();
        }
    }

    /**
     * Sets up the group-order chat fragment in one of two modes. With a group order id from the
     * arguments, this device joins an existing group and no further checks apply. Otherwise the
     * chat is offered for this customer's own delivery order, after eligibility checks on either
     * the live status or the placed order.
     */
    private void handleForDinnerBell() {
        ApplicationConfiguration configuration = ConfigProvider.getCachedConfiguration();
        if (configuration == null || !configuration.isDinnerBellFeatureEnabled()) {
            return;
        }

        // The join path skips the service-method and eligibility checks used below.
        if (StringUtil.isNotBlank(mDinnerBellGroupOrderId)) {
            getViewById(R.id.frmlayout_party_chat).setVisibility(View.VISIBLE);
            mDinnerBellFragment = TrackerDinnerBellFragment.newInstance(mTrackerInfo.getOrderKey(),
                    mTrackerInfo.getStoreId(), null, mDinnerBellGroupId, mDinnerBellGroupOrderId, null, null, null,
                    null);
            mDinnerBellFragment.setListener(this);
            if (mOrderStatus != null) {
                mDinnerBellFragment.updateTrackerOrderStatus(mOrderStatus);
            }

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.frmlayout_party_chat, mDinnerBellFragment);
            transaction.commit();
            return;
        }

        String orderKey = null;
        String storeId = null;
        String orderGuid = null;
        TrackerInfo trackerInfo = null;
        String orderTime = null;
        String estimatedDeliveryTime = null;
        String smsPhoneNumber = null;
        if (mOrderStatus != null) {
            if (mOrderStatus.getServiceMethod() != ServiceMethod.DELIVERY) {
                return;
            }

            // Only orders with an advanced time are checked. An order with no advanced time counts
            // as eligible on this path.
            if (mOrderStatus.getAdvancedOrderTime() != null) {
                boolean isEligible = DateFormatUtil.isOrderEligibleForDinnerBell(mOrderStatus.getAdvancedOrderTime(),
                        mOrderStatus.getOrderTakeCompleteTime());
                if (!isEligible) {
                    return;
                }
            }

            orderKey = mOrderStatus.getOrderKey();
            storeId = mOrderStatus.getStoreId();

            // The status path uses the one-argument formatDate, while the order path below
            // converts from the "yyyy-MM-dd HH:mm:ss" text stored on the order.
            orderTime = DateFormatUtil.formatDate(mOrderStatus.getStartTime(), "h:mm aa");
            estimatedDeliveryTime = DateFormatUtil.formatEstimatedDeliveryTimeForDinnerBell(orderTime,
                    mOrderStatus.getEstimatedWaitMinutes());

            smsPhoneNumber = mOrderStatus.getPhone();
        }
        else if (mOrder != null) {
            if (ServiceMethod.fromNameString(mOrder.getServiceMethod()) != ServiceMethod.DELIVERY) {
                return;
            }

            if (StringUtil.isNotBlank(mOrder.getFutureOrderTime())) {
                boolean isEligible = DateFormatUtil.isOrderEligibleForDinnerBell(mOrder.getFutureOrderTime(),
                        mOrder.getPlaceOrderTime());
                if (!isEligible) {
                    return;
                }
            }

            // Hotspot orders get the hotspot info fragment instead of the chat.
            if (mOrder.getDeliveryHotspot() != null && StringUtil.isNotBlank(mOrder.getDeliveryHotspot().getId())) {
                return;
            }

            orderGuid = mOrder.getPulseOrderGUID();

            // A place time of 18:05:00 becomes "6:05 PM". That time plus the order's wait minutes
            // gives the estimated delivery text.
            orderTime = DateFormatUtil.formatDate(mOrder.getPlaceOrderTime(), "yyyy-MM-dd HH:mm:ss", "h:mm aa");
            estimatedDeliveryTime = DateFormatUtil.formatEstimatedDeliveryTimeForDinnerBell(orderTime,
                    mOrder.getEstimatedWaitMinutes());

            // Only the order path passes the tracker info. The status path passes the order key
            // and store id instead.
            trackerInfo = mTrackerInfo;
            smsPhoneNumber = null;
        } else {
            // With neither a status nor an order, there is nothing to base the chat on.
            return;
        }

        mDinnerBellFragment = TrackerDinnerBellFragment.newInstance(orderKey, storeId, orderGuid, null, null,
                orderTime, estimatedDeliveryTime, trackerInfo, smsPhoneNumber);
        mDinnerBellFragment.setListener(this);
        if (mOrderStatus != null) {
            mDinnerBellFragment.updateTrackerOrderStatus(mOrderStatus);
        }
        getViewById(R.id.frmlayout_party_chat).setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.frmlayout_party_chat, mDinnerBellFragment);
        transaction.commit();
    }

    /**
     * Shows hotspot details, taking them from the status when it reports HOTSPOT, or else from the
     * order's delivery hotspot. The status path copies the status's delivery location onto the
     * hotspot object before showing it. Nothing is added unless the hotspot has a non-blank id.
     */
    private void handleForHotspotOrder() {
        Hotspot hotspot = null;
        String eta = null;
        String placeOrderTime = null;
        String smsPhoneNumber = null;
        if (mOrderStatus != null && mOrderStatus.getServiceMethod() == ServiceMethod.HOTSPOT) {
            hotspot = mOrderStatus.getHotspot();
            hotspot.setLatitude(mOrderStatus.getDeliveryLocation().getLatitude());
            hotspot.setLongitude(mOrderStatus.getDeliveryLocation().getLongitude());
            eta = mOrderStatus.getEstimatedWaitMinutes();
            placeOrderTime = DateFormatUtil.formatDate(mOrderStatus.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            smsPhoneNumber = mOrderStatus.getPhone();
        } else if (mOrder != null) {
            hotspot = mOrder.getDeliveryHotspot();
            eta = mOrder.getEstimatedWaitMinutes();
            placeOrderTime = mOrder.getStorePlaceOrderTime();
            if (mOrder.getNotifications() != null) {
                smsPhoneNumber = mOrder.getNotifications().getSmsPhoneNumber();
            }
        }

        if (hotspot != null && !StringUtil.isBlank(hotspot.getId())) {
            getViewById(R.id.frmlayout_hotspot_info).setVisibility(View.VISIBLE);
            mHotspotInfoFragment = TrackerHotspotInfoFragment.newInstance(hotspot, eta, placeOrderTime, mOrderStatus);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.frmlayout_hotspot_info, mHotspotInfoFragment);
            transaction.commit();

            // The info fragment stays even without a phone number; only the SMS view needs one.
            if (StringUtil.isBlank(smsPhoneNumber)) {
                return;
            }

            FrameLayout hotspotRegistrationHolder = (FrameLayout) getViewById(R.id.hotspot_loyalty_placeholder);
            hotspotRegistrationHolder.setVisibility(View.VISIBLE);
            HotspotOrderInfoView hotspotOrderInfoView = new HotspotOrderInfoView(getContext());
            hotspotOrderInfoView.bind(smsPhoneNumber);
            hotspotRegistrationHolder.addView(hotspotOrderInfoView);
        }
    }

    /**
     * Must branch on the same flag as handleTrackerPollingOnStop, so the receiver registered here
     * is the one that is unregistered. In service mode the receiver is not exported, so it only
     * gets this app's broadcasts. The service is then asked to resend its current status, so the
     * UI catches up after being stopped.
     */
    private void handleTrackerPollingOnStart() {
        if (mTrackerViewModel.getTrackerServiceRunning()) {
            ContextCompat.registerReceiver(getContext(), mTrackerResultReceiver,
                    new IntentFilter("com.bralenor.tracker.ACTION_TRACKER_SERVICE"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            Intent intent = new Intent(getContext(), TrackerService.class);
            intent.setAction("com.bralenor.tracker.service.SEND_CURRENT_STATUS_TO_UI");
            getContext().startService(intent);
        } else {
            mTrackerViewModel.startTrackerPolling();
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * That is why this follows the same flag as the start path.
     */
    private void handleTrackerPollingOnStop() {
        if (mTrackerViewModel.getTrackerServiceRunning()) {
            getContext().unregisterReceiver(mTrackerResultReceiver);
        } else {
            mTrackerViewModel.stopTrackerPolling();
        }
    }

    /**
     * Puts every input in the arguments Bundle so the framework can recreate the fragment. Null
     * values are stored as null and come back as null in onAfterViews.
     */
    public static TrackerFragment newInstance(TrackerInfo trackerInfo, PlaceOrderErrorCode placeOrderErrorCode,
            TrackerOrderStatus trackerOrderStatus, OrderDTO order, StoreProfile storeProfile, String dinnerBellGroupId,
            String dinnerBellGroupOrderId) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(INTENT_KEY_TRACKER_INFO, trackerInfo);
        arguments.putSerializable(ARG_ERROR_CODE, placeOrderErrorCode);
        arguments.putSerializable(TRACKER_ORDER_STATUS, trackerOrderStatus);
        arguments.putSerializable(ARG_ORDER, order);
        arguments.putString(ARG_EXTRA_GROUP_ID, dinnerBellGroupId);
        arguments.putString(ARG_EXTRA_GROUP_ORDER_ID, dinnerBellGroupOrderId);
        arguments.putSerializable(ARG_STORE_PROFILE, storeProfile);
        TrackerFragment trackerFragment = new TrackerFragment();
        trackerFragment.setArguments(arguments);
        return trackerFragment;
    }

    /**
     * Uses the web tracker when the theme is enabled and no web failure has occurred, and the
     * native status view otherwise. The web fragment is found by tag and created only once; after
     * that it just receives status updates.
     */
    private void refreshTrackerUI() {
        ApplicationConfiguration configuration = ConfigProvider.getCachedConfiguration();
        if (configuration != null && configuration.isTrackerThemeEnabled() && mWebTrackerActive) {
            mTrackerStatusView.setVisibility(View.GONE);
            TrackerWebFragment tracker = (TrackerWebFragment) getChildFragmentManager().findFragmentByTag(
                    TrackerWebFragment.TAG);
            if (tracker == null) {
                // All four must hold: a loaded store profile in NOLO_VISIBLE mode, the delivery
                // tracker enabled in the configuration, and DELIVERY in the tracker info. The
                // value is fixed when the fragment is created, so a profile that arrives later
                // does not change it.
                boolean showDriverMap = mStoreProfile != null &&
                        mStoreProfile.getDriverTrackingSupportMode() == DriverTrackingSupportMode.NOLO_VISIBLE &&
                        configuration.isDeliveryTrackerEnabled() &&
                        ServiceMethod.fromNameString(mTrackerInfo.getServiceMethod()) == ServiceMethod.DELIVERY;
                tracker = TrackerWebFragment.newInstance(mOrderStatus, mTrackerInfo.getServiceMethod(), showDriverMap);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.add(R.id.constraintlayout_tracker, tracker, TrackerWebFragment.TAG);
                transaction.commit();
            } else {
                tracker.updateStatus(mOrderStatus);
            }
        } else {
            mTrackerStatusView.setVisibility(View.VISIBLE);
            if (mOrderStatus != null) {
                mTrackerStatusView.setCurrentStatus(mOrderStatus);
            } else {
                // With no status yet, the native view shows the started state for the service
                // method from the tracker info.
                mTrackerStatusView.setStatusAsStarted(ServiceMethod.fromNameString(mTrackerInfo.getServiceMethod()));
            }
        }

        if (mOrderStatus != null) {
            // A full order bound in fragmentSetup is not overwritten by the status's shorter
            // description.
            if (mOrder == null) {
                mOrderDetailView.bind(mOrderStatus.getOrderDescription());
            }
            if (mHotspotInfoFragment != null) {
                mHotspotInfoFragment.updateNewTrackerInfo(mOrderStatus);
            }
        }
    }

    /**
     * Removes the web tracker only when the activity still allows fragment commits. Build levels
     * from LOLLIPOP up remove the fragment; older ones detach it. refreshTrackerUI always runs
     * afterwards: once mWebTrackerActive is false it shows the native status view, and otherwise
     * it looks up the web tracker by tag again.
     */
    private void removeTrackerWebFragment() {
        if (getBaseActivity().isFragmentCommitAllowed()) {
            TrackerWebFragment tracker = (TrackerWebFragment) getChildFragmentManager().findFragmentByTag(
                    TrackerWebFragment.TAG);
            FragmentTransaction transaction;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(tracker);
                transaction.commit();
            } else {
                transaction = getChildFragmentManager().beginTransaction();
                transaction.detach(tracker);
                transaction.commit();
            }
        }
        refreshTrackerUI();
    }

    /**
     * Runs on every onStart, so it first hides both holders and removes old widgets to avoid
     * stacking duplicates. It returns early without an order, or when loyalty was resolved to a
     * customer id but the current customer is not signed in. The loyalty error view is added
     * before the availability check, so it stays visible even when loyalty turns out to be
     * unavailable.
     */
    @SuppressLint("InflateParams")
    private void setUpLoyaltyViews() {
        mLoyaltyBanner.setVisibility(View.GONE);
        mLoyaltyWidgetHolder.setVisibility(View.GONE);

        mLoyaltyWidgetHolder.removeAllViews();

        if (mOrder == null) {
            return;
        }

        PricePlaceLoyalty pricePlaceLoyalty = mOrder.getPricePlaceLoyalty();
        Customer customer = CustomerAgent.getCustomer(mSession);
        if (pricePlaceLoyalty != null && StringUtil.isNotBlank(pricePlaceLoyalty.getResolvedCustomerId()) &&
                !(customer instanceof AuthorizedCustomer)) {
            return;
        }

        if (mErrorCode != null &&
                (mErrorCode == PlaceOrderErrorCode.UNABLE_TO_PROCESS_LOYALTY ||
                        mErrorCode == PlaceOrderErrorCode.UNABLE_TO_PROCESS_LOYALTY_AT_THIS_TIME)) {
            mLoyaltyWidgetHolder.setVisibility(View.VISIBLE);
            // Inflated with a null root, which the SuppressLint above allows; addView then gives
            // it the holder's default layout params.
            View loyaltyError = getActivity().getLayoutInflater().inflate(R.layout.loyalty_order_error_view, null);
            mLoyaltyWidgetHolder.addView(loyaltyError);
        }

        CustomerManager customerManager = DominosSDK.getManagerFactory().getCustomerManager(mSession);
        LoyaltyManager loyaltyManager = DominosSDK.getManagerFactory().getLoyaltyManager(mSession);

        if (!loyaltyManager.isLoyaltyAvailable()) {
            return;
        }

        mLoyaltyWidgetHolder.setVisibility(View.VISIBLE);

        LoyaltyManager loyaltyManagerForBanner = DominosSDK.getManagerFactory().getLoyaltyManager(mSession);

        // The banner greets a new member with the total points earned by this order, formatted
        // into the loyalty_greeting string.
        if (mLoyaltyHelper.isNewLoyaltyMemberTracker()) {
            int totalEarnedPoints = loyaltyManagerForBanner.getEarnedTotalPointsOfPlacedOrder();
            mLoyaltyBannerText.setText(getString(R.string.loyalty_greeting, String.valueOf(totalEarnedPoints)));
            mLoyaltyBanner.setVisibility(View.VISIBLE);
        }

        ApplicationConfiguration appConfig = mSession.getApplicationConfiguration();
        //Enrolled customers see the points of the placed order.
        if (customerManager.isCustomerEnrolledInLoyalty()) {
            LoyaltyPointsConfirmationWidget loyaltyWidget = new LoyaltyPointsConfirmationWidget(getContext());
            loyaltyWidget.bind(loyaltyManager.getActivityDetailsOfPlacedOrder(), 1);

            mLoyaltyWidgetHolder.addView(loyaltyWidget);
        } else if (null != appConfig && appConfig.isLoyaltyPoeTrackerEnabled()) {
            //show loyalty widget with Point of Entry data
            handleAnonymousLoyaltyViews();
        }
    }

    /**
     * Shows the post-order promo image only for a placed order with the promo enabled and a
     * non-blank URL. Loading waits for the first global layout so the view has its size. The
     * listener removes itself at once, so the image is requested only once.
     */
    private void setUpPromoView() {
        ApplicationConfiguration applicationConfiguration = mSession.getApplicationConfiguration();

        if (mOrder != null && null != applicationConfiguration && applicationConfiguration.isEpixPromoEnabled() &&
                !StringUtil.isBlank(applicationConfiguration.getEpixPromoURL())) {
            ImageView epixPromoView = (ImageView) getViewById(R.id.promo_view);
            epixPromoView.setVisibility(View.VISIBLE);
            epixPromoView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            epixPromoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            ImageManagerCDN.addPostOrderPromoImage(epixPromoView,
                                    EPIX_PROMO_IMAGE_NAME, new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                                            // A failed load hides the view. Returning false in
                                            // both callbacks leaves Glide's default target
                                            // handling in place.
                                            epixPromoView.setVisibility(View.GONE);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model,
                                                Target<Drawable> target, DataSource dataSource,
                                                boolean isFirstResource) {
                                            return false;
                                        }
                                    });
                        }
                    });

            epixPromoView.setOnClickListener(view -> {
                Analytics.trackEvent(
                        new Analytics.Builder("Pizza Tracker", "Epix", "Tap").build());
                // The URL is read from the session configuration again when clicked, not captured
                // at setup.
                Uri uri = Uri.parse(mSession.getApplicationConfiguration().getEpixPromoURL());
                Intent viewPromoIntent = new Intent(Intent.ACTION_VIEW);
                viewPromoIntent.setData(uri);
                // setDataAndType replaces the data set just above and adds the "text/html" type;
                // setData alone would clear any type.
                viewPromoIntent.setDataAndType(uri, "text/html");
                startActivity(viewPromoIntent);
            });
        }
    }

    /**
     * Keeps the review button only when an order exists, the menu and store profile are loaded,
     * and the "gmb" link is non-blank; otherwise the whole wrapper is hidden. The click handler
     * reads the link again and checks it, so it does nothing if the link has since become blank.
     */
    private void setUpStoreReview() {
        if (mOrder != null && mSession.getMenu() != null && mSession.getStoreProfile() != null &&
                mSession.getStoreProfile().getSocialReviewLinks() != null &&
                !StringUtil.isBlank(mSession.getStoreProfile().getSocialReviewLinks().get(GOOGLE_MY_BUSINESS))) {
            getViewById(R.id.google_mybusiness_review).setOnClickListener(view -> {
                String storeUrl = mSession.getStoreProfile().getSocialReviewLinks().get(GOOGLE_MY_BUSINESS);
                Analytics.trackEvent(
                        new Analytics.Builder("Pizza Tracker", "Review us on Google", "Tap").build());
                if (StringUtil.isNotBlank(storeUrl)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
                }
            });
        } else {
            getViewById(R.id.wrap_google_mybusiness_review).setVisibility(View.GONE);
        }
    }

    /**
     * Adds the inline driver map through getFragmentManager rather than the child manager, into
     * frmlayout_driver_updates inside the container made visible here. It reads mStoreProfile's
     * coordinates, so a store profile must be loaded by then.
     */
    private void showDeliveryTracker(boolean isDriverVisible) {
        if (isDriverVisible) {
            Analytics.trackEvent(
                    new Analytics.Builder("Order Confirmation").eventName("Delivery Tracker Map Displayed")
                            .build());
            getViewById(R.id.frmlayout_delivery_tracker).setVisibility(View.VISIBLE);
            mDeliveryTrackerFragment = DeliveryTrackerFragment.newInstance(mStoreProfile.getStoreCoordinates(),
                    mOrderStatus, false);
            mDeliveryTrackerFragment.setListener(this);

            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.frmlayout_driver_updates, mDeliveryTrackerFragment);
            transaction.commit();
        } else {
            Analytics.trackError("Order Confirmation", "No Active Drivers");
        }
    }

    /**
     * Signed-in customers get the activate-tracker variant and guests the register variant. The
     * dialog is shown on the activity's fragment manager.
     */
    private void showEnrollLoyaltyDialog() {
        Customer customer = CustomerAgent.getCustomer(mSession);
        LoyaltyInfoFragment loyaltyInfoFragment;
        if (customer instanceof AuthorizedCustomer) {
            loyaltyInfoFragment = LoyaltyInfoFragment.newInstance(LoyaltyInfoFragment.InfoType.ACTIVATE_TRACKER);
        } else {
            loyaltyInfoFragment = LoyaltyInfoFragment.newInstance(LoyaltyInfoFragment.InfoType.REGISTER);
        }
        loyaltyInfoFragment.show(getActivity().getSupportFragmentManager(), LoyaltyInfoFragment.TAG);
    }

    /**
     * Runs only when TrackerUtil enables the fund-raising section. The lookup by container id
     * keeps a second instance from being added if one is already there.
     */
    private void showStJudeFragment() {
        if (!TrackerUtil.isStJudeEnabled(mSession)) {
            return;
        }

        getViewById(R.id.layout_fund_raising).setVisibility(View.VISIBLE);

        TrackerStJudeFragment stJudeFragment = (TrackerStJudeFragment) getChildFragmentManager().findFragmentById(
                R.id.layout_fund_raising);
        if (stJudeFragment == null) {
            stJudeFragment = TrackerStJudeFragment.newInstance(
                    TrackerUtil.isStJudeDonationMade(mOrder, mSession));
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.layout_fund_raising, stJudeFragment);
            transaction.commit();
        }
    }

    private void showTrackerNotAvailableDialog() {
        Analytics.trackError("Order Confirmation", "Tracker Unavailable");
        // The positive button of this alert is handled in onSimpleAlertPositiveButtonClicked.
        showAlert(AlertType.TRACKER_UNAVAILABLE, TAG).setOnAlertDialogListener(this);
    }

    /**
     * The host context implements this to receive ratings, toolbar changes and call requests.
     * onAttach sets mListener only when the context implements it, so every call is null-guarded.
     */
    public interface TrackerFragmentListener {

        void onRatingClicked(List<FeedbackQuestionModel> feedbackQuestions, boolean showComments);

        void updateToolBarVisibility(boolean toolbarVisibility);

        void onCallStoreClicked(String phone);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tracker, container, false);
    }

    /**
     * setRetainInstance(true) keeps this instance and its fields across configuration changes.
     * Views are bound first, then the arguments are read; getArguments must be non-null and hold
     * tracker info, as newInstance guarantees. Observers and the store profile load come next,
     * then the service-or-polling choice. fragmentSetup runs last because it reads everything
     * above.
     */
    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        setRetainInstance(true);
        mLoyaltyHelper = new LoyaltyHelper(mSession);
        mTrackerStatusView = (TrackerStatusView) getViewById(R.id.tracker_status_view);
        mTrackerStatusView.setVisibility(View.GONE);
        mStoreAddressView = (TrackerStoreAddressView) getViewById(R.id.store_address_view);
        mOrderDetailView = (TrackerOrderDetailsView) getViewById(R.id.order_detail_view);
        mEasyOrderSavedView = (LinearLayout) getViewById(R.id.easy_order_saved_view);
        mLoyaltyWidgetHolder = (FrameLayout) getViewById(R.id.loyalty_widget_placeholder);
        mLoyaltyBanner = (LinearLayout) getViewById(R.id.loyalty_banner);
        mLoyaltyBannerText = (TextView) getViewById(R.id.loyalty_banner_text);

        Bundle arguments = getArguments();
        mOrderStatus = (TrackerOrderStatus) arguments.getSerializable(TRACKER_ORDER_STATUS);
        mErrorCode = (PlaceOrderErrorCode) arguments.getSerializable(ARG_ERROR_CODE);
        mTrackerInfo = arguments.getParcelable(INTENT_KEY_TRACKER_INFO);
        mOrder = (OrderDTO) arguments.getSerializable(ARG_ORDER);
        mDinnerBellGroupId = arguments.getString(ARG_EXTRA_GROUP_ID);
        mDinnerBellGroupOrderId = arguments.getString(ARG_EXTRA_GROUP_ORDER_ID);
        mStoreProfile = (StoreProfile) arguments.getSerializable(ARG_STORE_PROFILE);

        mTrackerViewModel = ViewModelProviders.of(this).get(TrackerViewModel.class);

        mTrackerViewModel.getStoreProfileData().observe(this, mStoreProfileObserver);
        mTrackerViewModel.getShowDeliveryTrackerData().observe(this, mShowDeliveryTrackerObserver);
        // The profile from the arguments may be null; the ViewModel also receives the store id
        // from the tracker info.
        mTrackerViewModel.loadStoreProfile(mSession, mStoreProfile, mTrackerInfo.getStoreId());

        // The failure value itself is ignored; any emission shows the unavailable alert.
        mTrackerViewModel.getTrackerFailureData().observe(this, isTracker -> this.showTrackerNotAvailableDialog());
        mTrackerViewModel.getTrackerStatusChangedData().observe(this, mTrackerStatusChanged);
        mTrackerViewModel.getTrackerStatusData().observe(this, mTrackerStatus);

        // Scoped to the activity, so the host shares it and receives both status streams from this
        // fragment.
        mTrackerActivityViewModel = ViewModelProviders.of(getActivity()).get(TrackerActivityViewModel.class);

        // The service path needs both the device check and enabled notification settings. The flag
        // is kept in the ViewModel so the onStart and onStop handlers take matching branches.
        if (AmazonUtil.isAmazonDevice() && PushHelper.getInstance().isNotificationSettingEnabled()) {
            mTrackerViewModel.setTrackerServiceRunning(true);
            startTrackerServiceForAmazon();
        } else {
            mTrackerViewModel.setTrackerServiceRunning(false);
            mTrackerViewModel.setUpTrackerPolling(mSession, mTrackerInfo, mOrderStatus);
        }

        fragmentSetup();
    }

    /**
     * Child fragments can outlive a host change, so each one still referenced gets this fragment
     * set as its listener again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TrackerFragmentListener) {
            mListener = (TrackerFragmentListener) context;
        }
        if (mDinnerBellFragment != null) {
            mDinnerBellFragment.setListener(this);
        }
        if (mFullDeliveryTrackerFragment != null) {
            mFullDeliveryTrackerFragment.setListener(this);
        }
        if (mDeliveryTrackerFragment != null) {
            mDeliveryTrackerFragment.setListener(this);
        }
    }

    /**
     * Builds the claim URL from the root URL, the claim path, the order id (empty text when there
     * is no order), the store id number taken from the tracker's order id, a fixed utm_source and
     * the tracking-parameter string resource appended unchanged.
     */
    @Override
    public void onClaimRewardsClick() {
        String rootUrl = ConfigProvider.getRootURL()
                + "en/pages/customer/#/customer/claim-rewards-email/create?ecommOrderId="
                + (mOrder == null ? "" : mOrder.getOrderId()) + "&orderNumber="
                + OrderUtil.getStoreIdNumber(mTrackerInfo.getOrderId()) + "&utm_source=Android"
                + getString(R.string.tracker_loyalty_tracking_parameters);
        startActivity(new ClaimPointsWebActivity.IntentBuilder(getActivity()).putUrl(rootUrl)
                .putTitle(getString(R.string.claim_uppercase)).putOrder(mOrder).build());
    }

    /**
     * Clears the host listener and the children's listeners, so no callbacks reach this fragment
     * while it has no host.
     */
    @Override
    public void onDetach() {
        mListener = null;
        if (mDinnerBellFragment != null) {
            mDinnerBellFragment.setListener(null);
        }
        if (mFullDeliveryTrackerFragment != null) {
            mFullDeliveryTrackerFragment.setListener(null);
        }
        if (mDeliveryTrackerFragment != null) {
            mDeliveryTrackerFragment.setListener(null);
        }
        super.onDetach();
    }

    /**
     * Removes the feedback fragment and hides its wrapper. The field is nulled so later status
     * updates skip it.
     */
    @Override
    public void onDinnerBellActiveStatusForMember() {
        if (mFeedbackFragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(mFeedbackFragment);
            transaction.commit();
            mFeedbackFragment = null;
        }
        getViewById(R.id.wrap_feedback_placeholder).setVisibility(View.GONE);
    }

    /**
     * Closes the full-screen map first, if one is open, through the same path as a back press, and
     * then removes the inline map and hides its container.
     */
    @Override
    public void onDriverMapCannotHandleTrackerOrderStatus() {
        isBackPressAlreadyHandled(false);
        mDeliveryTrackerFragment.setListener(null);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.remove(mDeliveryTrackerFragment);
        transaction.commit();
        mDeliveryTrackerFragment = null;
        getViewById(R.id.frmlayout_delivery_tracker).setVisibility(View.GONE);
    }

    /**
     * Acts as a toggle: if a full-screen map is open, this call closes it and returns. Otherwise a
     * new expanded map is added, with its own toolbar, and the host is asked to hide its toolbar.
     */
    @Override
    public void onDriverMapExpandStateChanged() {
        if (isBackPressAlreadyHandled(false)) {
            return;
        }

        mFullDeliveryTrackerFragment = DeliveryTrackerFragment.newInstance(mStoreProfile.getStoreCoordinates(),
                mOrderStatus, true);
        mFullDeliveryTrackerFragment.setListener(this);

        getViewById(R.id.wrap_full_driver_updates).setVisibility(View.VISIBLE);
        ToolBarView toolBarView = (ToolBarView) getViewById(R.id.full_driver_updates_toolbar);
        toolBarView.setToolbar(getString(R.string.title_delivery_tracker), R.drawable.ic_close, true,
                ContextCompat.getColor(getContext(), R.color.white));
        // The close button passes true so the back-button analytics event is not also logged.
        toolBarView.setHomeClickListener(() -> {
            Analytics.trackEvent(new Analytics.Builder("Delivery Tracker").eventName("Close").build());
            isBackPressAlreadyHandled(true);
        });

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.frmlayout_full_driver_updates, mFullDeliveryTrackerFragment);
        transaction.commit();

        if (mListener != null) {
            mListener.updateToolBarVisibility(false);
        }
    }

    @Override
    public void onQuestionClicked(List<FeedbackQuestionModel> feedbackQuestions, boolean showComments) {
        if (mListener != null) {
            mListener.onRatingClicked(feedbackQuestions, showComments);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops the web tracker when it is no longer valid.
        TrackerWebFragment tracker = (TrackerWebFragment) getChildFragmentManager().findFragmentByTag(
                TrackerWebFragment.TAG);
        // The web fragment reports whether it is still valid. An invalid one is removed while
        // mWebTrackerActive stays true, so the web mode itself is kept.
        if (tracker != null && !tracker.isTrackerFragmentValid()) {
            removeTrackerWebFragment();
        }
    }

    /**
     * Starts the background tracker service after the user confirms the unavailable alert, and
     * shows an info toast.
     */
    @Override
    public void onSimpleAlertPositiveButtonClicked(AlertType alertType, Object extraData) {
        if (alertType == AlertType.TRACKER_UNAVAILABLE) {
            startTrackerServiceForAmazon();
            showLongToast(getString(R.string.shaker_notification_info1));
        }
    }

    /**
     * Runs on every return to the foreground: page view, loyalty views, status redraw, then
     * updates last, so incoming status finds the views ready.
     */
    @Override
    public void onStart() {
        super.onStart();
        trackPageLoad();
        setUpLoyaltyViews();
        refreshTrackerUI();
        handleTrackerPollingOnStart();
    }

    @Override
    public void onStop() {
        // Stops any running status animation before updates stop.
        mTrackerStatusView.clearAnimation();
        handleTrackerPollingOnStop();
        super.onStop();
    }

    /**
     * Starts the background tracker service. A new NotificationReceiver is attached to the tracker
     * info before it goes into the start intent with the current status. That status may still be
     * null.
     */
    private void startTrackerServiceForAmazon() {
        Intent startIntent = new Intent(getContext(), TrackerService.class);
        startIntent.setAction("com.bralenor.tracker.service.START");

        mTrackerInfo.setTrackerReceiver(new NotificationReceiver());
        startIntent.putExtra("com.bralenor.tracker.TRACKER_INFO_STATUS", mTrackerInfo);
        startIntent.putExtra("com.bralenor.tracker.TRACKER_ORDER_STATUS", mOrderStatus);
        getContext().startService(startIntent);
    }

    /**
     * Passes the ratings to the feedback fragment, which does the submission.
     */
    public void onSubmitFeedbackRating(List<Integer> ratings, boolean showComments) {
        mFeedbackFragment.submitFeedbackRating(ratings, showComments);
    }

    /**
     * An order taken over by the group chat is handled the same as a status the chat cannot show.
     */
    @Override
    public void onTrackerDinnerBellStealingOrder() {
        onTrackerStatusCannotBeHandledByDinnerBell();
    }

    @Override
    public void onTrackerStatusCannotBeHandledByDinnerBell() {
        if (mDinnerBellFragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(mDinnerBellFragment);
            // commitAllowingStateLoss keeps this from throwing when the callback arrives after the
            // state is saved. In that case the removal is not part of the saved state.
            transaction.commitAllowingStateLoss();
            mDinnerBellFragment = null;
        }
        getViewById(R.id.frmlayout_party_chat).setVisibility(View.GONE);
    }

    @Override
    public void onTrackerWebFailure() {
        // Sets the flag before the removal, so refreshTrackerUI inside removeTrackerWebFragment
        // falls back to the native view.
        mWebTrackerActive = false;
        removeTrackerWebFragment();
    }

    @Override
    public void showProvideFeedback() {
        showAlert(AlertType.TRACKER_PROVIDE_FEEDBACK, TAG);
    }

    /**
     * Logs the page view with the loyalty state as the text "True" or "False". Hotspot orders also
     * add the order address coordinates, the hotspot's store id and a wait-time range from
     * AnalyticsUtil. It is called again when the full-screen map closes.
     */
    private void trackPageLoad() {
        String eventLabel;
        if (DominosSDK.getManagerFactory().getCustomerManager(mSession).isCustomerEnrolledInLoyalty()) {
            eventLabel = "True";
        } else {
            eventLabel = "False";
        }
        Analytics.Builder analyticsBuilder = new Analytics.Builder("Order Confirmation",
                "/order_confirmation").hasLoyalty(eventLabel);
        if (mOrder != null && mOrder.getDeliveryHotspot() != null) {
            Coordinates customer = mOrder.getAddress().getCoordinates();
            analyticsBuilder.customerLatitude(Double.toString(customer.getLatitude()));
            analyticsBuilder.customerLongitude(Double.toString(customer.getLongitude()));
            analyticsBuilder.storeId(mOrder.getDeliveryHotspot().getStoreID());
            AnalyticsUtil.getHotspotLowAndHighWaitingTime(analyticsBuilder, mOrder.getEstimatedWaitMinutes());
        }
        Analytics.trackPageView(analyticsBuilder.build());
    }

    /**
     * Receives results from the background service while it is registered between onStart and
     * onStop. Broadcasts with a blank status type are ignored, and the status extra may be null;
     * both the type and the status go to the ViewModel, which feeds the status streams.
     */
    private BroadcastReceiver mTrackerResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.bralenor.tracker.ACTION_TRACKER_SERVICE".equals(intent.getAction())) {
                String action = intent.getStringExtra("com.bralenor.tracker.TRACKER_STATUS_TYPE");
                if (StringUtil.isBlank(action)) {
                    return;
                }
                if (BuildConfigUtil.isDebugMode()) {
                    Log.d(TAG, "Tracker status received: " + action);
                }
                TrackerOrderStatus trackerOrderStatus =
                        (TrackerOrderStatus) intent.getSerializableExtra("com.bralenor.tracker.TRACKER_ORDER_STATUS");

                mTrackerViewModel.serviceTrackerStatusForAmazon(action, trackerOrderStatus);
            }
        }
    };

    /**
     * Returns true only when a full-screen map was open and has now been closed, so the caller
     * should skip its own back handling; false means nothing was consumed. On close it restores
     * the host toolbar and logs the page view again. The back-button event is logged only when the
     * call is not from the toolbar.
     */
    public boolean isBackPressAlreadyHandled(boolean isClickFromActionBar) {
        if (mFullDeliveryTrackerFragment == null) {
            return false;
        }

        if (!isClickFromActionBar) {
            Analytics.trackEvent(new Analytics.Builder("Delivery Tracker").eventName("Back Button").build());
        }
        mFullDeliveryTrackerFragment.setListener(null);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.remove(mFullDeliveryTrackerFragment);
        transaction.commit();
        mFullDeliveryTrackerFragment = null;
        getViewById(R.id.wrap_full_driver_updates).setVisibility(View.GONE);
        if (mListener != null) {
            mListener.updateToolBarVisibility(true);
        }
        trackPageLoad();
        return true;
    }
}
