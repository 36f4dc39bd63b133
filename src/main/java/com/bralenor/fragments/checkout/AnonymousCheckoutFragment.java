/*
 * Collects the customer's contact details at checkout and offers profile creation or loyalty
 * enrollment, all set up in onAfterViews after the base class has run. Typed input comes back
 * through listener callbacks: a new email starts the driver-safety check and may load a holdout
 * coupon, and a new phone number is copied into the vehicle-input child fragment.
 * validateUserInput is the exit step. It checks the form and the hotspot SMS checkbox, and only on
 * success writes the customer, delivery instructions, loyalty choice and SMS notifications into
 * the session. Registration screens are opened through an activity-result launcher, and an OK
 * result signs the user in through the view model.
 */
package com.bralenor.fragments.checkout;

import com.bralenor.analytics.Analytics;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bralenor.R;
import com.bralenor.activities.CreateProfileActivity;
import com.bralenor.android.sdk.common.OrderUtil;
import com.bralenor.contactless.ContactlessType;
import com.bralenor.contactless.DynamicDialog;
import com.bralenor.contactless.dto.DialogData;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.order.Notifications;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.loyalty.view.LoyaltyProductsInfoDialog;
import com.bralenor.storecheckin.duc.fragments.CustomerCheckoutVehicleInputFragment;
import com.bralenor.views.CreateProfileView;
import com.bralenor.views.checkout.CarryOutContactlessView;
import com.bralenor.views.checkout.LoyaltyAccountCreationView;
import com.bralenor.views.checkout.CustomerInformationInputView;
import com.bralenor.views.checkout.EmailOptInView;
import com.bralenor.views.checkout.ZeroContactView;

public class AnonymousCheckoutFragment extends CheckoutFragment
        implements CreateProfileView.CreateProfileViewListener, CustomerInformationInputView.CustomerInformationInputListener, ZeroContactView.ZeroContactListener, LoyaltyAccountCreationView.LoyaltyAccountClick {

    private CustomerInformationInputView mCustomerInformationInputView;
    private FrameLayout mCreateProfileContainer;
    private LoyaltyAccountCreationView mLoyaltyAccountCreationViewV2;
    private EmailOptInView mEmailOptInView;
    /**
     * Computed once in onAfterViews and read later by validateUserInput, so validation must not
     * run before the views are set up.
     */
    private boolean mIsHotspotOrder;
    private static final String TAG = AnonymousCheckoutFragment.class.getSimpleName();
    /**
     * Stays null unless the order is carside or the DUC switch is available, so
     * getCustomerVehicleInputView and other readers can receive null.
     */
    private CustomerCheckoutVehicleInputFragment mCustomerCheckoutVehicleInputFragment;
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; the callback only acts on RESULT_OK.
     */
    private final ActivityResultLauncher<Intent> launchAnonymousUserLogin = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onAnonymousLoginResult
    );

    @Override
    public CustomerCheckoutVehicleInputFragment getCustomerVehicleInputView() {
        return mCustomerCheckoutVehicleInputFragment;
    }

    /**
     * Depends on onAfterViews having assigned mEmailOptInView.
     */
    public boolean isEmailOptInChecked() {
        return mEmailOptInView.isChecked();
    }

    @Override
    public void onAfterViews(Bundle savedInstanceState) {

        super.onAfterViews(savedInstanceState);
        mCreateProfileContainer = (FrameLayout) getViewById(R.id.create_profile_container);
        // mCouponContainer is inherited; it is assigned here so it refers to this layout's coupon
        // container.
        mCouponContainer = (FrameLayout) getViewById(R.id.layout_coupons_container);
        mEmailOptInView = getViewById(R.id.email_opt_in);
        mCustomerInformationInputView = getViewById(R.id.customer_information_input_view);

        // Uses the fully qualified name because a different OrderUtil class is imported by its
        // simple name.
        mIsHotspotOrder = com.bralenor.ecommerce.order.util.OrderUtil.isDeliveryHotspotOrder(mSession);
        // The delivery flag passed to bind is true only for ServiceMethod.DELIVERY; the DTM flag
        // is derived from the session's delivery hotspot.
        mCustomerInformationInputView.bind(CustomerAgent.getCustomer(mSession), mOrderHelper.getServiceMethod() == ServiceMethod.DELIVERY, mOrderHelper.getDeliveryInstructions(), mIsHotspotOrder,
                false, OrderUtil.isDtmOrder(mSession.getOrderData().getDeliveryHotspot()), this);
        if (mIsHotspotOrder) {
            getViewById(R.id.hotspot_sms_container).setVisibility(View.VISIBLE);

            // DTM hotspot orders replace the driver-safety text and the SMS title and message with
            // the GDPR strings, and call showHotspotSendSMSCheckBoxView with true; other hotspot
            // orders pass false.
            if (OrderUtil.isDtmOrder(mSession.getOrderData().getDeliveryHotspot())) {
                mCustomerInformationInputView.showDriverSafety(requireContext().getString(R.string.dtm_safety_leave_the_order_private_checkbox_message_delivery));
                TextView smsTitle = ((com.bralenor.views.custom.TextView)getViewById(R.id.hotspot_sms_container).findViewById(R.id.dtm_send_sms_title));
                TextView smsMessage = ((com.bralenor.views.custom.TextView)getViewById(R.id.hotspot_sms_container).findViewById(R.id.dtm_send_sms_message));
                com.bralenor.views.custom.TextView privacyPolicy = (((com.bralenor.views.custom.TextView)getViewById(R.id.hotspot_sms_container).findViewById(R.id.dtm_privacy_policy)));



                smsTitle.setText(getString(R.string.duc_gdpr_title));
                smsMessage.setText(getString(R.string.duc_gdpr_msg));
                showHotspotSendSMSCheckBoxView(true);
            }else {
                showHotspotSendSMSCheckBoxView(false);
            }
        }

        // Runs before the prefilled email is read so the loyalty or profile panel exists before
        // any listener callbacks fire.
        showCreateProfileView();

        Customer customer = mCustomerInformationInputView.getUserInformation();
        String email = customer.getEmail();
        // Treats an email already in the form like a typed one. For orders with a twist product
        // this skips the driver-safety check as well, while onNewEmailEntered on its own skips
        // only the coupon load.
        if (!OrderUtil.isOrderWithTwistProduct(mSession.getOrderProducts())
                && StringUtil.isNotBlank(email)) {
            onNewEmailEntered(email);
        }
        // Keeps the soft keyboard hidden when the checkout screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //Check if its duc CARSIDE order or normal duc order

        if(mSession.getOrderData().getServiceMethod() == ServiceMethod.CARSIDE){
            // Carside orders get a visible vehicle-input fragment seeded with the phone from the
            // form's customer.
            mCustomerCheckoutVehicleInputFragment = CustomerCheckoutVehicleInputFragment.Companion.newInstance(customer.getPhone(), false);
            getViewById(R.id.customer_carside_vehicle_input_container).setVisibility(View.VISIBLE);
            // replace keeps a single child fragment in the container even if this method runs
            // again.
            getChildFragmentManager().beginTransaction().replace(R.id.customer_carside_vehicle_input_container, mCustomerCheckoutVehicleInputFragment).commit();
        }else if (checkDucSwitchAvailable()){
            // When the DUC switch is available, the vehicle fragment is created with true but its
            // container starts GONE, and the phone comes from the session customer rather than the
            // form.
            mCustomerConvertVehicleInputContainer = (FrameLayout) getViewById(R.id.customer_convert_vehicle_input_container);
            mCustomerCheckoutVehicleInputFragment = CustomerCheckoutVehicleInputFragment.Companion.newInstance(CustomerAgent.getCustomer(mSession).getPhone(), true);
            getViewById(R.id.customer_convert_vehicle_input_container).setVisibility(View.GONE);
            getChildFragmentManager().beginTransaction().replace(R.id.customer_convert_vehicle_input_container, mCustomerCheckoutVehicleInputFragment).commit();
        }

        // Must come after the vehicle fragment is created, because setUpContactless notifies it
        // for carry-out orders.
        setUpContactless();
    }

    private void onAnonymousLoginResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            mCheckoutViewModel.onAnonymousUserSignIn();
        }
    }



    /**
     * Form errors take focus priority: the SMS checkbox is focused only when the form itself has
     * no error, and the terms message is appended either way when the box is unchecked on a
     * hotspot order.
     */
    public DominosFormValidationResult validateUserInput() {
        DominosFormValidationResult validationResult = mCustomerInformationInputView.getValidationResult();
        if (mIsHotspotOrder && !isHotspotSendSMSCheckBoxChecked()) {
            if (!validationResult.hasError()) {
                View sendSMSCheckbox = getViewById(R.id.send_sms_checkbox_hotspot);
                sendSMSCheckbox.getParent().requestChildFocus(sendSMSCheckbox, sendSMSCheckbox);
            }
            validationResult.appendMessage(getString(R.string.terms_checkbox_validation_error));
        }
        // Checked again after the SMS step, so persistence and notification setup happen only when
        // the result reports no error at that point.
        if (!validationResult.hasError()) {
            persistCustomerInformation();
            if (mIsHotspotOrder) {
                // Reads the phone from the session customer just written by
                // persistCustomerInformation, so these two steps must stay in this order.
                Notifications notifications = new Notifications();
                notifications.setOptIn(true);
                notifications.setSmsPhoneNumber(CustomerAgent.getCustomer(mSession).getPhone());
                DominosSDK.getManagerFactory().getOrderManager(mSession).setNotifications(notifications);
            }
        }
        return validationResult;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_anonymous_checkout, container, false);
    }

    /**
     * Looks the view up on every call; it is only reached for hotspot orders, where the SMS
     * container is visible.
     */
    private boolean isHotspotSendSMSCheckBoxChecked() {
        CheckBox checkbox = getViewById(R.id.send_sms_checkbox_hotspot);
        return checkbox.isChecked();
    }

    /**
     * The null checks let this run before the views are bound; loyalty sign-later data is stored
     * only when the loyalty panel was built.
     */
    public void persistCustomerInformation() {
        if (mCustomerInformationInputView != null) {
            Customer customer = mCustomerInformationInputView.getUserInformation();
            CustomerAgent.setCustomer(mSession, customer);
            mOrderHelper.setDeliveryInstructions(mCustomerInformationInputView.getDeliveryInstructions());
        }
        if(mLoyaltyAccountCreationViewV2 != null){
            mSession.setSignLaterLoyaltyAccountCreation(mLoyaltyAccountCreationViewV2.getSavedData());
        }
    }

    /**
     * Delegates to the form view, so it needs onAfterViews to have run.
     */
    public void updateUserInformation(String firstName, String lastName, String phone, String email, boolean force) {
        mCustomerInformationInputView.updateUserInformation(firstName, lastName, phone, email, force);
    }

    @Override
    public void showContactlessInfoDialog(DialogData dialogData) {

        DynamicDialog.Companion.newInstance(dialogData).show(getParentFragmentManager(), TAG);
    }

    public static AnonymousCheckoutFragment newInstance() {
        return new AnonymousCheckoutFragment();
    }

    /**
     * Four cases: true on a DTM order shows the coverage message; true otherwise shows the
     * default; false on a DTM order shows the plain DTM message; false otherwise changes nothing.
     */
    private void applyDriverSafety(Boolean driverSafety) {
        if (driverSafety) {
            if(OrderUtil.isDtmOrder(mSession.getOrderData().getDeliveryHotspot()))
                mCustomerInformationInputView.showDriverSafety(requireContext().getString(R.string.dtm_safety_leave_the_order_private_checkbox_message_delivery_with_coverage));
            else
                mCustomerInformationInputView.showDriverSafety();
        } else {
            if(OrderUtil.isDtmOrder(mSession.getOrderData().getDeliveryHotspot()))
                mCustomerInformationInputView.showDriverSafety(requireContext().getString(R.string.dtm_safety_leave_the_order_private_checkbox_message_delivery));
        }

    }

    @Override
    public void onContactlessOrderSelected(boolean isContactless) {
        // Updates the pay-with-cash wording before telling the listener; both mPaymentFragment and
        // mCheckoutFragmentListener must already be set.
        mPaymentFragment.updatePayWithCashString(isContactless);
        mCheckoutFragmentListener.onContactlessSelected(isContactless);
    }

    @Override
    public void onNewEmailEntered(String email) {
        // The driver-safety check always runs. The coupon load needs all of these: a listener,
        // targeted promotions enabled, no twist product, and an amounts breakdown.
        setDriverSafety(email);
        if (mCheckoutFragmentListener != null
                && mSession.getApplicationConfiguration().isTargetedPromotionEnabled()
                && !OrderUtil.isOrderWithTwistProduct(mSession.getOrderProducts())
                && mSession.getOrderData().getAmountsBreakdown() != null) {
            mCheckoutFragmentListener.loadHoldoutCoupon(email);
        }
    }
    /**
     * Only delivery orders ask the view model; the answer arrives through the LiveData observer
     * and is handled by applyDriverSafety.
     */
    private void setDriverSafety(String email){
        if(mSession.getOrderData().getServiceMethod() == ServiceMethod.DELIVERY) {
            mCheckoutViewModel.shouldShowDriverSafety(mSession, email);
            mCheckoutViewModel.getShowDriverSafety().observe(AnonymousCheckoutFragment.this, this::applyDriverSafety);
        }
    }

    private void setUpContactless() {
        // Without a contactless type neither the carry-out nor the delivery option is shown.
        if (mCheckoutViewModel.getContactlessType() == null)
            return;
        // Carry-out marks the vehicle fragment as contactless and adds a panel bound to the
        // store's lobby-access flag; other service methods set up contactless delivery unless the
        // type is DISABLE.
        if (OrderUtil.isCarryOutOrder(mOrderHelper.getServiceMethod())) {
            if (mCustomerCheckoutVehicleInputFragment != null) {
                mCustomerCheckoutVehicleInputFragment.onContactlessOrderSelected(true);
            }
            FrameLayout container = getViewById(R.id.carry_out_contactless_container);
            container.setVisibility(View.VISIBLE);
            CarryOutContactlessView view = new CarryOutContactlessView(getContext());
            view.bind(mSession.getStoreProfile().isLobbyAccess());
            container.addView(view);
        } else {
            if (mCheckoutViewModel.getContactlessType() != ContactlessType.DISABLE) {
                mCustomerInformationInputView.setUpContactlessDelivery(mCheckoutViewModel.getContactlessType(),
                        mCheckoutViewModel.getContactless(),
                        mOrderHelper.getDeliveryInstructions(),
                        this
                );
            }
        }
    }

    @Override
    public void onCreateProfileCheckBoxSelected(CheckBox signNowCheckBox) {
        // The box is cleared at once; signing up happens in the registration screen instead.
        signNowCheckBox.setChecked(false);
        navigateToRegistration(false);
    }

    @Override
    public void onInfoIconClicked() {
        // Records the enroll-info tap before showing the loyalty products dialog.
        Analytics.trackEvent(new Analytics.Builder("Checkout", "Rewards Enroll ?", "Tap").build());
        LoyaltyProductsInfoDialog.Companion.show(getParentFragmentManager());
    }

    @Override
    public void onSignNowClicked() {
        navigateToRegistration(true);
    }

    @Override
    public void onPhoneNumberTyped(String phoneNumber) {
        if(mCustomerCheckoutVehicleInputFragment!=null) {
            mCustomerCheckoutVehicleInputFragment.setPhoneNumber(phoneNumber);
        }
    }

    /**
     * Passing true sends "App_Pymt_SignUpNow" as the source, and false sends "Checkout"; the same
     * flag also fills the last argument, and the form's current customer is passed along.
     */
    private void navigateToRegistration(boolean isNeedToSignNow) {
        Intent intent = CreateProfileActivity.getCreateProfileActivityIntent(getActivity(),
                false,
                isNeedToSignNow,
                isNeedToSignNow? "App_Pymt_SignUpNow" : "Checkout",
                mCustomerInformationInputView.getUserInformation(),
                isNeedToSignNow);

        launchAnonymousUserLogin.launch(intent);
    }

    private void showCreateProfileView() {
        // Clearing first stops repeated calls from stacking panels; a loyalty-enabled session gets
        // the enrollment view bound to its saved sign-later state, and otherwise a plain profile
        // view gets this fragment as its listener.
        mCreateProfileContainer.removeAllViews();
        if(DominosSDK.getManagerFactory().getLoyaltyManager(mSession).isLoyaltyAvailable()){
            mLoyaltyAccountCreationViewV2 = new LoyaltyAccountCreationView(requireActivity());
            mLoyaltyAccountCreationViewV2.bind(this, mSession.getSignLaterLoyaltyAccountCreation(), false);
            mCreateProfileContainer.addView(mLoyaltyAccountCreationViewV2);
        }else {
            CreateProfileView view = new CreateProfileView(getActivity());
            view.setListener(this);
            mCreateProfileContainer.addView(view);

        }
    }

}
