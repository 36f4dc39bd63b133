/*
 * Drives the app's home screen, switching between a profiled-customer panel, a saved-order panel,
 * a service-method panel (carryout, delivery, hotspots) and an anonymous onboarding panel, and
 * filling a loyalty box whose content depends on sign-in state, loyalty enrollment and remote A/B
 * experiences. onStart and sign-out both run updateViews, which sets panel visibility, then
 * onboarding tweaks, then the loyalty box, so later steps may override earlier ones. Reorder
 * requests go through HomeViewModel, and its results come back through handlers registered in
 * setHomeViewModel before any view work. A looping background video sits behind a static image
 * layout that is swapped out once the video is prepared and back in on stop.
 */
package com.bralenor.fragments;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.c0;
import androidx.lifecycle.b0;

import com.bralenor.R;
import com.bralenor.activities.AddressTypeActivity;
import com.bralenor.activities.HotspotActivity;
import com.bralenor.activities.OrderTimingActivity;
import com.bralenor.activities.SavedAddressActivity;
import com.bralenor.activities.StoreListActivity;
import com.bralenor.activities.TextWebActivity;
import com.bralenor.activities.viewmodel.HomeViewModel;
import com.bralenor.analytics.Analytics;
import com.bralenor.android.sdk.common.HttpUtil;
import com.bralenor.android.sdk.common.LogUtil;
import com.bralenor.android.sdk.common.OrderUtil;
import com.bralenor.bot.views.BotInvocationButton;
import com.bralenor.cart.CartMainActivity;
import com.bralenor.common.BaseFragment;
import com.bralenor.common.kt.model.LoadingDataStatus;
import com.bralenor.config.ABExperiences;
import com.bralenor.config.ConfigABTestKey;
import com.bralenor.config.ConfigKey;
import com.bralenor.contactless.dto.ContactlessBanner;
import com.bralenor.dialogs.LoyaltyInfoDialog;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.manager.callback.NewOrderFromHistoricalOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.order.EasyOrder;
import com.bralenor.ecommerce.order.models.order.HistoricalOrder;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.Factory;
import com.bralenor.helper.LoyaltyHelper;
import com.bralenor.reorders.activity.ReorderActivity;
import com.bralenor.utils.AlertHelper;
import com.bralenor.utils.AlertType;
import com.bralenor.utils.AnimationUtil;
import com.bralenor.utils.CartUtil;
import com.bralenor.utils.ConfigUtil;
import com.bralenor.utils.CustomerUtil;
import com.bralenor.views.LoyaltyActivationWidgetView;
import com.bralenor.views.LoyaltyAnonymousWidgetView;
import com.bralenor.views.LoyaltyBannerView;
import com.bralenor.views.LoyaltyMicroWidget;
import com.bralenor.views.custom.FontUtil;
import com.bralenor.views.home.ContactlessBannerView;
import com.bralenor.views.home.HomeRedButton;

import e.a.a.a.a;

import java.util.List;

public class HomeFragment extends BaseFragment implements
        LoyaltyBannerView.LoyaltyBannerListener,
        LoyaltyWidgetFragment.LoyaltyWidgetFragmentListener,
        LoyaltyMicroWidget.LoyaltyWidgetListener,
        LoyaltyInfoDialog.OnFinishLoyaltyInfoFragment,
        LoyaltyActivationWidgetView.Listener,
        LoyaltyAnonymousWidgetView.Listener {

    /**
     * Tag used for logging and as the dialog tag for several store-status alerts.
     */
    private static final String TAG = HomeFragment.class.getSimpleName();

    /**
     * Bundle key for the first-time-user flag; read only by isFirstTimeUser.
     */
    private static final String ARG_IS_FIRST_TIME_USER = "ARG_IS_FIRST_TIME_USER";

    private LinearLayout mProfiledView;
    private Button mYourOrders;
    private LinearLayout mSavedOrdersView;
    private LinearLayout mServiceMethodView;
    private LinearLayout mEasyOrderView;
    private TextView mSignIn;
    /**
     * Host callbacks, set only when the attaching context implements Listener and cleared on
     * detach, so every use is null-checked and becomes a no-op while detached.
     */
    private Listener mListener;
    private HomeViewModel mHomeViewModel;
    private VideoView mVideoView;
    private ConstraintLayout mLoyaltyAppOnboardingExperienceBView;
    private LinearLayout mAnonymousUserView;
    /**
     * Bot button taken from the host activity's footer; it can be null, and
     * updateAppOnboardingViews changes its bottom margin only when it exists.
     */
    private BotInvocationButton mDombotButton;

    /**
     * Built from the session in onAfterViews; used for the new-member banner choice and for
     * marking a loyalty coupon on redeem.
     */
    private LoyaltyHelper mLoyaltyHelper;

    /**
     * Keeps the first-time flag in the fragment arguments so it survives recreation;
     * isFirstTimeUser expects arguments to exist, so create the fragment through this factory.
     */
    public static HomeFragment newInstance(boolean isFirstTimeUser) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_FIRST_TIME_USER, isFirstTimeUser);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host only receives sign-in and menu callbacks if it implements Listener; any other
        // host is accepted silently.
        if (context instanceof Listener) {
            mListener = (Listener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onDetach() {
        // Clearing the reference stops click handlers and showMenuAndDomBot from calling into a
        // finished activity.
        mListener = null;
        super.onDetach();
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        // The view model and its result handlers are set up before any views are looked up, so
        // results delivered on registration find the loading helpers ready.
        setHomeViewModel();
        mEasyOrderView = (LinearLayout) getViewById(R.id.easy_order);
        mSignIn = (TextView) getViewById(R.id.sign_in);
        mSavedOrdersView = (LinearLayout) getViewById(R.id.saved_orders_view);
        mServiceMethodView = (LinearLayout) getViewById(R.id.service_method_view);
        mProfiledView = (LinearLayout) getViewById(R.id.profiled_view);
        mYourOrders = (Button) getViewById(R.id.your_orders);
        mLoyaltyAppOnboardingExperienceBView = (ConstraintLayout) getViewById(R.id.homepage_experience_b);
        mDombotButton = getBaseActivity().getmFooterView().getDomButton();
        mAnonymousUserView = (LinearLayout) getViewById(R.id.anonymous_user_view);

        // Click listeners are wired before the video starts; setBackgroundVideo also looks up its
        // own views.
        mLoyaltyHelper = new LoyaltyHelper(mSession);
        setUpClickListeners();
        setBackgroundVideo();
    }

    private void setUpClickListeners() {
        View backButton = getViewById(R.id.back_button);
        // isBackNavigationRequired itself slides back to the profiled panel when it returns true;
        // only when it returns false, meaning there is no sub-panel to leave, is the tap treated
        // as a sign-in request.
        backButton.setOnClickListener(view -> {
            if (!isBackNavigationRequired() && mListener != null) {
                mListener.onSignInClicked();
            }
        });

        mYourOrders.setOnClickListener((v -> {
            a.R("Home Page", "Your Orders", "Tap");
            // Under experience B of the reorder test, an eligible customer's recent orders go to
            // the view model to load a store for reordering, and the loading indicator follows
            // that request; anyone else gets the saved-order panel.
            if (Factory.remoteConfiguration.isUserOnThisTestExperience(mSession, ConfigABTestKey.TEST_REORDER,
                    ABExperiences.B)) {
                if (mHomeViewModel.isUserEligibleForReorderABTest(CustomerUtil.getRecentOrders(mSession))) {
                    a.R("Home Page", "Order It Again", "Tap");
                    mHomeViewModel.loadStoreForReorder(mSession, CustomerUtil.getRecentOrders(mSession));
                } else {
                    a.R("Home Page", "Your Orders", "Tap");
                    goToYourOrdersView();
                }
            } else {
                a.R("Home Page", "Your Orders", "Tap");
                goToYourOrdersView();
            }

        }));

        View reorderButton = getViewById(2131297264);
        reorderButton.setOnClickListener((View v) -> {
            a.R("Your Orders", "Reorder", "Tap");
            // The easy order is sent to the view model; its progress and final callback come back
            // through the historical-order handler set up in setHomeViewModel.
            mHomeViewModel.createNewOrderFromHistoricalOrder(mSession, CustomerUtil.getEasyOrder(mSession));
        });

        // Tapping the easy-order row opens the reorder screen with no preselected order.
        mEasyOrderView.setOnClickListener(v -> ReorderActivity.openActivity(getContext(), null));

        View changeButton = getViewById(R.id.change_button);
        changeButton.setOnClickListener(v -> goToCreateNewOrderView());

        View carryoutButton = getViewById(R.id.carryout_btn);
        carryoutButton.setOnClickListener((View v) -> {
            // The analytics category depends on whether the customer is profiled, so the same
            // button reports under different pages.
            Analytics.trackEvent(new Analytics.Builder(
                    CustomerUtil.isProfiledCustomer(mSession) ? "Create A New Order" : "Home Page",
                    "Carryout", "Tap").build());
            Intent intent = new Intent(getContext(), StoreListActivity.class);
            startActivity(intent);
        });

        View deliveryButton = getViewById(R.id.delivery_btn);
        deliveryButton.setOnClickListener((View v) -> {
            Analytics.trackEvent(new Analytics.Builder(
                    CustomerUtil.isProfiledCustomer(mSession) ? "Create A New Order" : "Home Page",
                    "Delivery", "Tap").build());
            // Customers with a saved address pick from it; everyone else starts by choosing an
            // address type.
            if (CustomerUtil.isSavedAddressExists(mSession)) {
                Intent intent = new Intent(getContext(), SavedAddressActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), AddressTypeActivity.class);
                startActivity(intent);
            }
        });

        // The hotspots button is shown and wired only when the application configuration enables
        // it; otherwise it keeps whatever visibility the layout gives it.
        if (mSession.getApplicationConfiguration().isHotspotEnabled()) {
            HomeRedButton hotspotsButton = (HomeRedButton) getViewById(R.id.hotspots_btn);
            hotspotsButton.setVisibility(View.VISIBLE);
            hotspotsButton.setOnClickListener((View v) -> {
                Analytics.trackEvent(new Analytics.Builder(
                        CustomerUtil.isProfiledCustomer(mSession) ? "Create A New Order" : "Home Page",
                        "Pizza Hotspots", "Tap").build());
                Intent intent = new Intent(getLifecycleActivity(), HotspotActivity.class);
                startActivity(intent);
            });
        }

        mSignIn.setOnClickListener((v) -> {
            // Experience D of the onboarding test uses a different event label for the same
            // sign-in action.
            if (Factory.remoteConfiguration.isUserOnThisTestExperience(mSession,
                    ConfigABTestKey.TEST_LOYALTY_APP_ONBOARDING, ABExperiences.D)) {
                a.R("Home Page", "Sign-In Click", "Tap");
            } else {
                a.R("Home Page", "Sign In", "Tap");
            }
            if (mListener != null) {
                mListener.onSignInClicked();
            }
        });

        View registerButtonHomeB = getViewById(R.id.register_button_home_b);
        registerButtonHomeB.setOnClickListener((v) -> anonymousLoyaltyBannerClick(LoyaltyInfoDialog.InfoType.REGISTER));

        View registerButtonHomeD = getViewById(R.id.register_button_continue_as_guest_D);
        // The continue-as-guest register button opens the same register dialog as the experience B
        // register button.
        registerButtonHomeD.setOnClickListener(v -> {
            anonymousLoyaltyBannerClick(LoyaltyInfoDialog.InfoType.REGISTER);
        });

        View signInButtonAnonymous = getViewById(2131297259);
        signInButtonAnonymous.setOnClickListener(v -> {
            a.R("Home Page", "Sign-In Click", "Tap");
            if (mListener != null) {
                mListener.onSignInClicked();
            }
        });

        View signInButtonHomeB = getViewById(R.id.sign_in_button_home_b);
        signInButtonHomeB.setOnClickListener(v -> {
            a.R("Home Page", "Sign-In Click", "Tap");
            if (mListener != null) {
                mListener.onSignInClicked();
            }
        });

        View continueAsGuestButtonHomeB = getViewById(R.id.continue_as_guest_button);
        // Dismisses the anonymous onboarding panel for the rest of the session and reveals the
        // service-method choices.
        continueAsGuestButtonHomeB.setOnClickListener(v -> {
            a.R("Home Page", "Continue As Guest Click", "Tap");
            goToContinueAsGuest();
        });
    }

    /**
     * Shows the loyalty info dialog for the given info type with this fragment as its target, so
     * onFinishLoyaltyInfoDialog can rebuild the loyalty box when it closes; experiences B and E
     * log a different label.
     */
    private void anonymousLoyaltyBannerClick(LoyaltyInfoDialog.InfoType infoType) {
        if (Factory.remoteConfiguration.isUserOnThisTestExperience(mSession,
                ConfigABTestKey.TEST_LOYALTY_APP_ONBOARDING, ABExperiences.B, ABExperiences.E)) {
            a.R("Home Page", "Join Now Click", "Tap");
        } else {
            a.R("Home Page", "Rewards Learn More", "Tap");
        }
        LoyaltyInfoDialog dialog = LoyaltyInfoDialog.newInstance(infoType);
        dialog.setTargetFragment(this, 1);
        dialog.show(getLifecycleActivity().getSupportFragmentManager(), LoyaltyInfoDialog.TAG);
    }

    private void goToContinueAsGuest() {
        // The dismissed flag must be set before setLoyaltyViews, because that method returns early
        // for anonymous users in experiences B, C and E until the panel is dismissed.
        mSession.setIsAnonymousHomeViewDismissed(true);
        setLoyaltyViews();
        AnimationUtil.transitionToLeft(getContext(), mAnonymousUserView, mServiceMethodView);
        showMenuAndDomBot(true);
        mSignIn.setVisibility(View.VISIBLE);
    }

    private void goToYourOrdersView() {
        Analytics.trackPageView(new Analytics.Builder("Your Orders", "/your_orders")
                .build());
        // With no easy order the saved-order panel would be empty, so the reorder screen opens
        // instead; otherwise the row is filled before the panel slides in and the host menu is
        // hidden.
        EasyOrder easyOrder = CustomerUtil.getEasyOrder(mSession);
        if (easyOrder == null) {
            ReorderActivity.openActivity(getContext(), null);
        } else {
            setUpEasyorderViews();
            AnimationUtil.transitionToLeft(getContext(), mProfiledView, mSavedOrdersView);
            showMenuAndDomBot(false);
        }
    }

    /**
     * Public so the host and the redeem flow can open the service-method panel from either
     * starting panel.
     */
    public void goToCreateNewOrderView() {
        Analytics.trackPageView(new Analytics.Builder("Create A New Order",
                "/create_new_order")
                .build());
        // Whichever of the profiled or saved-order panel is currently visible is the one slid out;
        // if the profiled panel is hidden the saved-order panel is assumed to be showing.
        LinearLayout viewLeft = (mProfiledView.getVisibility() == View.VISIBLE) ? mProfiledView : mSavedOrdersView;
        AnimationUtil.transitionToLeft(getContext(), viewLeft, mServiceMethodView);
        showMenuAndDomBot(false);
    }

    private void setHomeViewModel() {
        mHomeViewModel = new b0(requireActivity()).a(HomeViewModel.class);
        // The app-boost load runs only when the feature is on, the stored variation flag is false,
        // and isFirstTimeUser holds.
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_APP50) && !Factory.remoteConfiguration.loadApp50LDVariationFromPreferences(mSession)) {
            if (isFirstTimeUser()) {
                mHomeViewModel.loadAppBoost(mSession);
            }
        }

        mHomeViewModel.getCreateNewOrderFromHistoricalOrder().g(this, result -> {
            // While the request is IN_PROGRESS only the loading indicator shows; any other status
            // hides it and hands the result's payload to historicalOrderCallback.
            if (result.c() == LoadingDataStatus.IN_PROGRESS) {
                showLoading();
            } else {
                hideLoading();
                historicalOrderCallback(result.d());
            }
        });

        mHomeViewModel.getActivateCustomerStatus().g(this, status -> {
            // Activation failure shows the activation error alert; any other finished status
            // rebuilds the loyalty box so it reflects the new enrollment.
            if (status == LoadingDataStatus.IN_PROGRESS) {
                showLoading();
            } else if (status == LoadingDataStatus.FAILED) {
                hideLoading();
                showAlert(AlertType.LOYALTY_PROFILED_USER_ACTIVATE_ERROR, LoyaltyInfoDialog.TAG);
            } else {
                hideLoading();
                setLoyaltyViews();
            }
        });

        // Only the loading indicator reacts to the store-for-reorder status; nothing else in this
        // fragment uses that result.
        mHomeViewModel.getStoreLoadingForReorder().g(this, status -> {
            if (status.c() == LoadingDataStatus.IN_PROGRESS) {
                showLoading();
            } else {
                hideLoading();
            }
        });
    }

    /**
     * Attaches handlers for each store outcome and runs the request; the easy order is read from
     * the session once, when the result arrives, and every handler uses that same order.
     */
    private void historicalOrderCallback(Response<NewOrderFromHistoricalOrderCallback> callback) {
        EasyOrder easyOrder = CustomerUtil.getEasyOrder(mSession);
        callback.setCallback(new NewOrderFromHistoricalOrderCallback() {
            @Override
            public void onOrderCreated(boolean isSwapped, List<OrderCoupon> swappedCoupons) {
                handleCreateOrderResponse(isSwapped, easyOrder);
            }

            @Override
            public void onStoreClosed() {
                // The closed alert depends on the order's service method: delivery orders get the
                // delivery-closed alert and all others the carryout-closed alert.
                if (easyOrder.getServiceMethod() == ServiceMethod.DELIVERY) {
                    showAlert(AlertType.STORE_DELIVERY_CLOSED, TAG)
                            .setOnAlertDialogListener(HomeFragment.this);
                } else {
                    showAlert(AlertType.STORE_CARRYOUT_CLOSED, TAG)
                            .setOnAlertDialogListener(HomeFragment.this);
                }

            }

            @Override
            public void onStoreOffline(String msg) {
                if (easyOrder.getServiceMethod() == ServiceMethod.DELIVERY) {
                    // The offline message is used both as the alert tag and as the alert data.
                    showAlert(AlertType.STORE_DELIVERY_OFFLINE, msg)
                            .setOnAlertDialogListener(HomeFragment.this)
                            .setData(msg);
                } else {
                    showAlert(AlertType.STORE_CARRYOUT_OFFLINE, msg)
                            .setOnAlertDialogListener(HomeFragment.this)
                            .setData(msg);
                }
            }

            @Override
            public void onStoreDineInUnavailable(String msg) {

            }

            @Override
            public void onStoreDeliveryUnavailable(String msg) {
                // Unlike the closed and offline cases, the unavailable alerts do not depend on the
                // order's service method.
                showAlert(AlertType.STORE_DELIVERY_UNAVAILABLE, msg)
                        .setOnAlertDialogListener(HomeFragment.this);
            }

            @Override
            public void onStoreCarryoutUnavailable(String msg) {
                showAlert(AlertType.STORE_CARRYOUT_UNAVAILABLE, msg)
                        .setOnAlertDialogListener(HomeFragment.this);
            }

            @Override
            public void onStoreNotFoundForDelivery() {
                showAlert(AlertType.NO_LONGER_DELIVERY_AREA, TAG)
                        .setOnAlertDialogListener(HomeFragment.this);
            }

            @Override
            public void onNewOrderRequestFailure() {
                showAlert(AlertType.STORE_CONNECTION_ERROR, TAG)
                        .setOnAlertDialogListener(HomeFragment.this);
            }
        }).execute();
    }

    /**
     * Decides between going straight on and showing a product notice first. By operator precedence
     * the test is (no swap message and no removed products) or already shown. The helper on the
     * right is reached only when the left part is false, and it records the order id as a side
     * effect. Example: a swap message for order X never seen before makes the helper add X and
     * return false, so the notice shows; the next reorder of X finds X recorded and navigates
     * directly.
     */
    private void handleCreateOrderResponse(boolean isSwapped, HistoricalOrder historicalOrder) {
        Pair<String, String> productMsg = OrderUtil.getProductSwapMessage(historicalOrder.getOrderMessages(), mSession.getApplicationConfiguration());
        if (productMsg == null && !historicalOrder.isRemovedProducts() || hasProductRemovedAlertBeenShown(historicalOrder.getOrderId())) {
            handleNavigation(isSwapped);
        } else {
            handleEasyOrderProductReplacedDialog(productMsg, historicalOrder);
        }
    }

    /**
     * Check-and-mark: the first call for an order id adds it to the session list and returns
     * false; later calls for that id return true. Duplicate ids are never added twice.
     */
    private boolean hasProductRemovedAlertBeenShown(String orderId) {
        if (!mSession.getHistoricalOrderProductRemovedAlertList().contains(orderId)) {
            mSession.getHistoricalOrderProductRemovedAlertList().add(orderId);
            return false;
        }
        return true;
    }

    private void handleEasyOrderProductReplacedDialog(Pair<String, String> productMsg, HistoricalOrder historicalOrder) {
        // A null swap message here means products were removed, so the availability dialog is
        // shown; otherwise the swap alert is shown, and its neutral button continues in
        // onSimpleAlertNeutralButtonClicked.
        if (productMsg == null) {
            showItemAvailabilityDialog(historicalOrder);
        } else {
            a.R("Home Page", "Products Swapped", "Tap");
            showAlert(AlertType.PRODUCT_SWAP_MESSAGE, AlertHelper.createAlertInfo(AlertType.PRODUCT_SWAP_MESSAGE, productMsg.first, productMsg.second, getContext()), TAG)
                    .setOnAlertDialogListener(this);
        }
    }

    @Override
    public void onSimpleAlertNeutralButtonClicked(AlertType alertType, Object data) {
        if (alertType == AlertType.PRODUCT_SWAP_MESSAGE) {
            // After the swap notice, navigation goes to the cart when the session's store profile
            // reports the store as open, and to order timing otherwise.
            handleNavigation(mSession.getStoreProfile().isOpen());
        }
    }

    private void showItemAvailabilityDialog(HistoricalOrder historicalOrder) {
        String unavailabilityMessage = ConfigUtil.getItemAvailabilityMessage(mSession);
        // The header differs depending on whether the order still has products.
        String headerText = (historicalOrder.getProducts() != null && !historicalOrder.getProducts().isEmpty()) ?
                getString(R.string.items_selected_during_checkout) :
                getString(R.string.items_from_past_order);

        ItemUnavailableFragment itemUnavailableFragment = ItemUnavailableFragment.newInstance(
                headerText, unavailabilityMessage);
        // Dismissing the availability dialog continues the same way as the swap alert, using the
        // store's open state.
        itemUnavailableFragment.setItemUnavailableClickListener(() -> handleNavigation(mSession.getStoreProfile().isOpen()));
        itemUnavailableFragment.show(getLifecycleActivity().getSupportFragmentManager(), ItemUnavailableFragment.class.getSimpleName());
    }

    /**
     * True opens the cart and false opens order timing.
     */
    private void handleNavigation(boolean isSwapped) {
        if (isSwapped) {
            navigateToCart();
        } else {
            navigateToOrderTiming();
        }
    }

    private void navigateToOrderTiming() {
        Intent intent = new Intent(getContext(), OrderTimingActivity.class);
        startActivity(intent);
    }

    private void navigateToCart() {
        Analytics.trackEvent(new Analytics.Builder("Cart", "Cart Reset",
                "Load", "Tap", "None")
                .build());
        // CLEAR_TOP brings an existing CartMainActivity in the task to the front and finishes the
        // activities above it, instead of stacking a second cart.
        Intent intent = new Intent(getContext(), CartMainActivity.class);
        // CLEAR_TOP brings an existing CartMainActivity in the task to the front and finishes the
        // activities above it, instead of stacking a second cart.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void returnToMainView() {
        // Mirror of goToCreateNewOrderView: whichever of the service-method or saved-order panel
        // is visible slides right and the profiled panel returns.
        LinearLayout serviceMethodViewVisible = (mServiceMethodView.getVisibility() == View.VISIBLE) ?
                mServiceMethodView : mSavedOrdersView;
        AnimationUtil.transitionToRight(getContext(), serviceMethodViewVisible, mProfiledView);
    }

    private void setBackgroundVideo() {
        mVideoView = (VideoView) getViewById(R.id.videoview);
        mVideoView.setVideoURI(getVideoUri());
        // Audio focus is set to none only from API 26 up, where this VideoView setter exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVideoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        mVideoView.start();
        // The video starts before the prepared listener is set; onVideoPrepared still does the
        // visible swap once preparation finishes.
        mVideoView.setOnPreparedListener(mp -> onVideoPrepared());
    }

    public void onVideoPrepared() {
        // A prepared callback can arrive after the fragment has detached, so the view swap is
        // skipped when there is no context.
        if (getContext() != null) {
            // The video becomes opaque and the fallback image layout is removed; onStop reverses
            // both.
            mVideoView.setAlpha(1);
            View background = getViewById(R.id.images_layout);
            background.setVisibility(View.GONE);
        }
    }

    /**
     * True while the profiled panel or the your-orders button shows, that is, while a tap
     * elsewhere should first move to the new-order panel.
     */
    public boolean isNavigateToNewOrderRequired() {
        return mProfiledView.getVisibility() == View.VISIBLE || mYourOrders.getVisibility() == View.VISIBLE;
    }

    public boolean isBackNavigationRequired() {
        // Only customers with order history have sub-panels to back out of; for them, a hidden
        // profiled panel means the service-method or saved-order panel is open, so it slides back,
        // the menu returns and true is reported.
        if (CustomerUtil.isCustomerWithOrderHistory(mSession)) {
            if (mProfiledView.getVisibility() != View.VISIBLE) {
                if (mServiceMethodView.getVisibility() == View.VISIBLE) {
                    a.W("Create A New Order", "Back Button", "Button", "Tap", "None");
                } else if (mYourOrders.getVisibility() == View.VISIBLE) {
                    a.W("Your Orders", "Back Button", "Button", "Tap", "None");
                }
                returnToMainView();
                showMenuAndDomBot(true);
                return true;
            }
        }
        return false;
    }

    private void setLoyaltyViews() {
        // The box is cleared and reset to horizontal on every call because the activation and
        // anonymous widgets switch it to vertical, and this method runs on every start, sign-out
        // and dialog close.
        LinearLayout loyaltyBoxLayout = (LinearLayout) getViewById(R.id.loyalty_box);
        loyaltyBoxLayout.setOrientation(LinearLayout.HORIZONTAL);
        loyaltyBoxLayout.removeAllViews();
        // The contactless banner is refreshed before any loyalty check, so it appears even when
        // loyalty is unavailable.
        showContactlessBanner();

        if (!DominosSDK.getManagerFactory().getLoyaltyManager(mSession).isLoyaltyAvailable()) {
            LogUtil.d(TAG, "Loyalty is not available");
            // With loyalty unavailable the box is collapsed to zero minimum height and left empty.
            loyaltyBoxLayout.setMinimumHeight(0);
            return;
        }

        // Anonymous users in onboarding experiences B, C or E keep an empty box until they dismiss
        // the anonymous panel, since those experiences present loyalty elsewhere.
        if (!CustomerUtil.isProfiledCustomer(mSession) &&
                Factory.remoteConfiguration.isUserOnThisTestExperience(mSession,
                        ConfigABTestKey.TEST_LOYALTY_APP_ONBOARDING, ABExperiences.B, ABExperiences.C, ABExperiences.E) &&
                !mSession.getIsAnonymousHomeViewDismissed()) {
            return;

        }

        // Banner types passed to newLoyaltyBannerView: 3 is a new loyalty member, 2 a profiled
        // customer not enrolled, 0 a first-time anonymous user and 1 any other anonymous user;
        // onLoyaltyBannerClick maps taps back by the same numbers.
        if (CustomerUtil.isProfiledCustomer(mSession)) {
            if (DominosSDK.getManagerFactory().getCustomerManager(mSession).isCustomerEnrolledInLoyalty()) {
                if (mLoyaltyHelper.isNewLoyaltyMemberSingleUse()) {
                    loyaltyBoxLayout.addView(newLoyaltyBannerView(3));
                } else {
                    showLoyaltyWidgetFragment();
                }
            } else {
                if (Factory.remoteConfiguration.isUserOnThisTestExperience(mSession,
                        ConfigABTestKey.TEST_LOYALTY_ACTIVATION_BANNER, ABExperiences.B)) {
                    showLoyaltyActivationWidgetFragment(loyaltyBoxLayout);
                } else {
                    loyaltyBoxLayout.addView(newLoyaltyBannerView(2));
                }
            }
        } else {
            if (Factory.remoteConfiguration.isUserOnThisTestExperience(mSession,
                    ConfigABTestKey.TEST_LOYALTY_APP_ONBOARDING, ABExperiences.D)) {
                showLoyaltyAnonymousWidgetFragment(loyaltyBoxLayout);
            } else {
                if (isFirstTimeUser()) {
                    loyaltyBoxLayout.addView(newLoyaltyBannerView(0));
                } else {
                    loyaltyBoxLayout.addView(newLoyaltyBannerView(1));
                }
            }
        }
    }

    private void showLoyaltyWidgetFragment() {
        // A widget fragment left under the same tag from an earlier call is looked up and, when
        // found, handled in its own transaction before a new instance is created.
        LoyaltyWidgetFragment prevFragment = (LoyaltyWidgetFragment) getParentFragmentManager()
                .Z(LoyaltyWidgetFragment.TAG);
        if (prevFragment != null) {
            c0 fragmentTransaction = getParentFragmentManager().i();
            fragmentTransaction.l(prevFragment);
            fragmentTransaction.h();
        }

        Fragment loyaltyFragment = LoyaltyWidgetFragment.newInstance();
        // The new widget gets this fragment as its target and is placed with R.id.loyalty_box and
        // the shared tag, so the next call can find it again.
        loyaltyFragment.setTargetFragment(this, 1);
        c0 fragmentTransaction = getParentFragmentManager().i();
        fragmentTransaction.c(R.id.loyalty_box, loyaltyFragment, LoyaltyWidgetFragment.TAG);
        fragmentTransaction.h();
    }

    private void showLoyaltyActivationWidgetFragment(LinearLayout loyaltyBoxLayout) {
        LoyaltyActivationWidgetView loyaltyActivationWidgetView = new LoyaltyActivationWidgetView(getContext());
        loyaltyActivationWidgetView.bind(this);
        // The activation widget needs a vertical box; setLoyaltyViews resets it to horizontal on
        // the next rebuild.
        loyaltyBoxLayout.setOrientation(LinearLayout.VERTICAL);
        loyaltyBoxLayout.addView(loyaltyActivationWidgetView);
    }

    private void showLoyaltyAnonymousWidgetFragment(LinearLayout loyaltyBoxLayout) {
        LoyaltyAnonymousWidgetView loyaltyAnonymousWidgetView = new LoyaltyAnonymousWidgetView(getContext());
        loyaltyAnonymousWidgetView.bind(this);
        // Same vertical arrangement as the activation widget, for anonymous users in onboarding
        // experience D.
        loyaltyBoxLayout.setOrientation(LinearLayout.VERTICAL);
        loyaltyBoxLayout.addView(loyaltyAnonymousWidgetView);
    }

    /**
     * Binds the banner with its type and this fragment as listener, so taps arrive at
     * onLoyaltyBannerClick(int) carrying that type.
     */
    private LoyaltyBannerView newLoyaltyBannerView(int type) {
        LoyaltyBannerView loyaltyBannerView = new LoyaltyBannerView(getContext());
        loyaltyBannerView.bindView(type, this);
        return loyaltyBannerView;
    }

    private boolean isFirstTimeUser() {
        // All three must hold: the argument flag is true, the customer is not profiled, and the
        // customer is not remembered; a missing flag counts as false.
        return getArguments().getBoolean(ARG_IS_FIRST_TIME_USER, false) && !CustomerUtil.isProfiledCustomer(mSession) && !CustomerUtil.isCustomerRemembered();
    }

    private void showContactlessBanner() {
        ContactlessBanner contactlessBanner = Factory.remoteConfiguration.getJsonValue(ConfigKey.CONTACTLESS_BANNER, ContactlessBanner.class);
        // The banner shows only when the remote JSON parses and has a non-blank message; otherwise
        // the banner layout keeps whatever it already held.
        if (contactlessBanner != null && !StringUtil.isBlank(contactlessBanner.getMessage())) {
            LinearLayout bannerLayout = (LinearLayout) getViewById(R.id.contactlessBanner);
            // Old banner views are removed first so repeated calls from setLoyaltyViews do not
            // stack banners.
            bannerLayout.removeAllViews();
            ContactlessBannerView bannerView = new ContactlessBannerView(getContext());
            String message = contactlessBanner.getMessage();
            // Anonymous users in onboarding B, D or E get one styling, C gets the logo styling,
            // and everyone else the plain banner; B, D and E are checked first.
            if (!CustomerUtil.isProfiledCustomer(mSession) && Factory.remoteConfiguration.isUserOnThisTestExperience(mSession,
                    ConfigABTestKey.TEST_LOYALTY_APP_ONBOARDING, ABExperiences.B, ABExperiences.D, ABExperiences.E)) {
                bannerView.bindWithLoyaltyAppOnboarding(message);
            } else if (!CustomerUtil.isProfiledCustomer(mSession) && Factory.remoteConfiguration.isUserOnThisTestExperience(mSession,
                    ConfigABTestKey.TEST_LOYALTY_APP_ONBOARDING, ABExperiences.C)) {
                bannerView.bindWithLoyaltyAppOnboardingWithLogo(message);
            } else {
                bannerView.bind(message);
            }
            bannerLayout.addView(bannerView);
        }
    }

    private void setUpEasyorderViews() {
            // Called only after goToYourOrdersView has seen a non-null easy order; the row shows
            // its nickname, or the generic previous-order text when the nickname is blank.
            mEasyOrderView.setVisibility(View.VISIBLE);
            EasyOrder easyOrder = CustomerUtil.getEasyOrder(mSession);
            String orderName = easyOrder.getNickname();
            TextView textView = (TextView) getViewById(R.id.order_name);
            textView.setText((StringUtil.isNotBlank(orderName)) ? orderName : getString(R.string.previous));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every return to the foreground rebuilds the panels and loyalty box, so sign-in and
        // order-history changes made elsewhere show up here.
        updateViews();
    }

    @Override
    public void onUserSignedOut() {
        updateViews();
    }

    private void updateViews() {
        // Profiled customers with order history see the profiled panel with the your-orders
        // button, relabeled for eligible customers in reorder experience B. Profiled customers
        // without history go straight to the service-method panel, and anonymous users also see
        // the sign-in link.
        if (CustomerUtil.isProfiledCustomer(mSession)) {
            if (CustomerUtil.isCustomerWithOrderHistory(mSession)) {
                mProfiledView.setVisibility(View.VISIBLE);
                mYourOrders.setVisibility(View.VISIBLE);
                if (Factory.remoteConfiguration.isUserOnThisTestExperience(mSession, ConfigABTestKey.TEST_REORDER,
                        ABExperiences.B)) {
                    if (mHomeViewModel.isUserEligibleForReorderABTest(CustomerUtil.getRecentOrders(mSession))) {
                        mYourOrders.setText(getString(R.string.order_it_again_button));
                    }
                }
                mServiceMethodView.setVisibility(View.GONE);
                mSignIn.setVisibility(View.GONE);
                mSavedOrdersView.setVisibility(View.GONE);
            } else {
                mServiceMethodView.setVisibility(View.VISIBLE);
                mProfiledView.setVisibility(View.GONE);
                mYourOrders.setVisibility(View.GONE);
                mSignIn.setVisibility(View.GONE);
            }
        } else {
            mServiceMethodView.setVisibility(View.VISIBLE);
            mProfiledView.setVisibility(View.GONE);
            mYourOrders.setVisibility(View.GONE);
            mSignIn.setVisibility(View.VISIBLE);
        }

        // Onboarding runs after the base visibility so experiences can override it; for example, E
        // hides the service-method panel that was just shown. The loyalty box is built last.
        updateAppOnboardingViews();
        showMenuAndDomBot(true);
        setLoyaltyViews();
    }

    private void updateAppOnboardingViews() {
        // Profiled customers get zero bottom margins, undoing any offset experience B applied
        // while they were anonymous, and the onboarding panels are hidden.
        if (CustomerUtil.isProfiledCustomer(mSession)) {
            mLoyaltyAppOnboardingExperienceBView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams serviceMethodViewParams = (ViewGroup.MarginLayoutParams) mServiceMethodView.getLayoutParams();
            serviceMethodViewParams.bottomMargin = 0;
            mServiceMethodView.setLayoutParams(serviceMethodViewParams);
            if (mDombotButton != null) {
                ViewGroup.MarginLayoutParams domBotParams = (ViewGroup.MarginLayoutParams) mDombotButton.getLayoutParams();
                domBotParams.bottomMargin = 0;
                mDombotButton.setLayoutParams(domBotParams);
            }
            mAnonymousUserView.setVisibility(View.GONE);
        } else if (Factory.remoteConfiguration.isUserOnThisTestExperience(mSession, ConfigABTestKey.TEST_LOYALTY_APP_ONBOARDING, ABExperiences.B)) {
            TextView welcomeTV = (TextView) getViewById(R.id.welcome_to_domino);
            welcomeTV.setText(getString(R.string.wallet_title));
            mLoyaltyAppOnboardingExperienceBView.setVisibility(View.VISIBLE);
            mSignIn.setVisibility(View.GONE);

            // The 300 offset is applied as raw pixels to both the service-method panel and the bot
            // button, so they sit above the experience B panel.
            int pixels = 300;
            ViewGroup.MarginLayoutParams serviceMethodViewParams = (ViewGroup.MarginLayoutParams) mServiceMethodView.getLayoutParams();
            serviceMethodViewParams.bottomMargin = pixels;
            mServiceMethodView.setLayoutParams(serviceMethodViewParams);

            if (mDombotButton != null) {
                ViewGroup.MarginLayoutParams domBotParams = (ViewGroup.MarginLayoutParams) mDombotButton.getLayoutParams();
                domBotParams.bottomMargin = pixels;
                mDombotButton.setLayoutParams(domBotParams);
            }
        } else if (Factory.remoteConfiguration.isUserOnThisTestExperience(mSession, ConfigABTestKey.TEST_LOYALTY_APP_ONBOARDING, ABExperiences.C)) {
            mLoyaltyAppOnboardingExperienceBView.setVisibility(View.GONE);
            mSignIn.setVisibility(View.GONE);
        } else if (Factory.remoteConfiguration.isUserOnThisTestExperience(mSession, ConfigABTestKey.TEST_LOYALTY_APP_ONBOARDING, ABExperiences.D)) {
            mLoyaltyAppOnboardingExperienceBView.setVisibility(View.GONE);
            mSignIn.setVisibility(View.VISIBLE);
            mSignIn.setText(getString(R.string.sign_in_call_to_action));
            mSignIn.setBackgroundResource(R.drawable.tv_continue_as_guest);

            float dpScale = getResources().getDisplayMetrics().density;
            // Converts 30 dp to pixels with rounding; at density 2.0 this is 60.5, which truncates
            // to 60, and at 2.625 it is 79.25, which gives 79.
            int pixels = (int) (30 * dpScale + 0.5f);
            mSignIn.setPadding(pixels, 0, pixels, 0);

            mSignIn.setAllCaps(true);
            mSignIn.setShadowLayer(0, 0, 0, 0);
            // The dimension is already in pixels, so the text size is set with the pixel unit to
            // avoid scaling it twice.
            mSignIn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_14));

            FontUtil.applyDominosFont(mSignIn);
        } else if (Factory.remoteConfiguration.isUserOnThisTestExperience(mSession, ConfigABTestKey.TEST_LOYALTY_APP_ONBOARDING, ABExperiences.E)
                && !mSession.getIsAnonymousHomeViewDismissed()) {
            mAnonymousUserView.setVisibility(View.VISIBLE);
            mLoyaltyAppOnboardingExperienceBView.setVisibility(View.GONE);
            mSignIn.setVisibility(View.GONE);
            mServiceMethodView.setVisibility(View.GONE);

            TextView termsAndConditions = (TextView) getViewById(R.id.terms_and_conditions_view);
            // Builds the terms line from three strings: the anonymous-user text, the join-now text
            // and the sign-in text.
            FontUtil.applyDominosFontToHomepageLoyaltyBanner(getContext(), termsAndConditions, getString(R.string.loyalty_anonymous_user_text), getString(R.string.loyalty_join_now_text), getString(R.string.loyalty_sign_in_text));
        } else {
            // Default for anonymous users in no matching experience, and for experience E once the
            // anonymous panel has been dismissed.
            mAnonymousUserView.setVisibility(View.GONE);
            mLoyaltyAppOnboardingExperienceBView.setVisibility(View.GONE);
            mSignIn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards to the host; does nothing while the fragment is detached.
     */
    private void showMenuAndDomBot(boolean isEnabled) {
        if(mListener != null) {
            mListener.showDomBotAndMenu(isEnabled);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the video and shows the static images again, so the next start shows the images
        // until onVideoPrepared swaps them out.
        mVideoView.setAlpha(0);
        View background = getViewById(R.id.images_layout);
        background.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing only a playing video and restarting only a stopped one keeps playback in step
        // with the fragment's visibility.
        if (mVideoView != null) {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            if (!mVideoView.isPlaying()) {
                mVideoView.start();
            }
        }
    }

    private Uri getVideoUri() {
        String path = new StringBuilder()
                .append(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .append("://")
                .append(getLifecycleActivity().getPackageName())
                .append("/")
                .append(R.raw.home_video).toString();
        return Uri.parse(path);
    }

    @Override
    public void onRedeemButtonClick() {
        a.R("Home Page", "Widget - Redeem", "Tap");
        // Both redeem taps mark the loyalty coupon and then open the service-method panel through
        // redeemClick.
        redeemClick();
    }

    @Override
    public void onPieImageRedeemButtonClick() {
        a.R("Home Page", "Widget Image Tap", "Tap");
        redeemClick();
    }

    private void redeemClick() {
        mLoyaltyHelper.setLoyaltyCouponAdded();
        goToCreateNewOrderView();
    }

    @Override
    public void onJoinNowButtonTapped() {
        a.R("Home Page", "Join Now Click", "Tap");
        anonymousLoyaltyBannerClick(LoyaltyInfoDialog.InfoType.REGISTER);
    }

    @Override
    public void onActivateButtonTapped() {
        // The outcome arrives through the activate-status handler: failure shows an alert and
        // success rebuilds the loyalty box.
        mHomeViewModel.activateCustomer(mSession);
    }

    @Override
    public void onLoyaltyBannerClick() {
        //nothing to do
    }

    @Override
    public void onLoyaltyBannerClick(int loyaltyBannerType) {
        // Types match those passed to newLoyaltyBannerView in setLoyaltyViews; anonymous types
        // open the register dialog, and the not-enrolled type opens the activate dialog.
        switch (loyaltyBannerType) {
            // anonymous and first time user banners
            case 1:
            case 0:
                anonymousLoyaltyBannerClick(LoyaltyInfoDialog.InfoType.REGISTER);
                break;
            // new loyalty member banner
            case 3:
                onOrderFromLoyaltyBannerClick();
                break;
            // profiled customer not enrolled in loyalty
            case 2:
                anonymousLoyaltyBannerClick(LoyaltyInfoDialog.InfoType.ACTIVATE);
                break;
        }
    }

    @Override
    public void onFinishLoyaltyInfoDialog() {
        // Rebuilds the loyalty box after the info dialog closes, since its content depends on
        // enrollment state.
        setLoyaltyViews();
    }

    @Override
    public void onRetryButtonClick() {
        //no implementation needed.
    }

    @Override
    public void onTermsAndConditionsTapped() {
        // The session's loyalty terms URL is localized before it is opened in the in-app web
        // screen.
        TextWebActivity.openActivity(getContext(),
                HttpUtil.getLocalizedUrl(mSession.getApplicationConfiguration().getLoyaltyTCUrl()));
    }

    private void onOrderFromLoyaltyBannerClick() {
        // Only profiled customers react; a cart holding products or a coupon opens the cart,
        // otherwise the service-method panel opens if it is not already showing.
        if (CustomerUtil.isProfiledCustomer(mSession)) {
            if (CartUtil.isCartWithProductsOrCoupon(mSession)) {
                startActivity(new Intent(getContext(), CartMainActivity.class));
            } else {
                if (mServiceMethodView.getVisibility() == View.GONE) {
                    goToCreateNewOrderView();
                }
            }
        }
    }

    /**
     * Implemented by the host activity and picked up in onAttach.
     */
    public interface Listener {
        void onSignInClicked();

        void showDomBotAndMenu(boolean isEnabled);
    }

}
