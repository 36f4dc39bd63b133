/*
 * Runs the notification opt-in step of the Dinner Bell flow. Each time the fragment starts, it
 * sets the button into one of three states by checking the device notification setting first and
 * then the in-app setting. It stores a string tag on the button, and the click handler dispatches
 * on that tag. Opting in sends a push-preference request built from the advertising ID, customer
 * ID and push token through DinnerBellManager. Outcomes reach the host activity through Listener,
 * but only if the activity implements it.
 */
package com.bralenor.dinnerbell.fragments;

import com.bralenor.R;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.dinnerbell.manager.DinnerBellHelper;
import com.bralenor.dinnerbell.manager.DinnerBellManager;
import com.bralenor.dinnerbell.manager.callback.DinnerBellPushUpdateCallback;
import com.bralenor.dinnerbell.model.PushPreferenceDTO;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.factory.Factory;
import com.bralenor.helper.PushHelper;
import com.bralenor.loader.LoaderClient;

public class DinnerBellNotificationFragment extends BaseFragment {

    public static final String TAG = "DinnerBellNotificationFragment";

    /**
     * Bundle key for the join-group flag. It is written only by newInstance and read in
     * onAfterViews.
     */
    private static final String EXTRA_ARGS_IS_GROUP_JOIN_FLOW = "EXTRA_ARGS_IS_GROUP_JOIN_FLOW";

    /**
     * Button tags that setUpView assigns and onButtonAllowNotificationsClicked matches on.
     * "settings" means device notifications are off, "prefs" means the device allows them but the
     * in-app setting is off, and "none" means both are on.
     */
    private static final String TAG_SETTINGS = "settings";
    private static final String TAG_PREFRS = "prefs";
    private static final String TAG_NONE = "none";

    private TextView mTextView;

    private Button mButton;

    private TextView mNoThanks;

    private boolean mIsJoinGroupFlow;

    /**
     * Holds the host activity when it implements Listener and stays null otherwise. onDetach
     * clears it, so callbacks that arrive after detach are dropped by the null checks.
     */
    private Listener mListener;

    /**
     * The join-group flag travels in the arguments Bundle, so it is still there when the fragment
     * is recreated.
     */
    public static DinnerBellNotificationFragment newInstance(boolean pIsJoinGroupFlow) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_ARGS_IS_GROUP_JOIN_FLOW, pIsJoinGroupFlow);
        DinnerBellNotificationFragment f = new DinnerBellNotificationFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_dinner_bell_notification, group, false);
    }

    @Override
    protected void onAfterViews(Bundle bundle) {
        Analytics.trackPageView(new Analytics.Builder("Dinner Bell Allow Notifications",
                                                      "/dinner_bell/create_group/notifications")
                                        .build());
        mTextView = (TextView) getViewById(R.id.dinner_bell_notification_text);
        mButton = (Button) getViewById(R.id.dinner_bell_notification_button);
        mNoThanks = (TextView) getViewById(R.id.dinner_bell_notification_no_thanks);
        // Arguments
        Bundle args = getArguments();
        // Relies on the arguments set by newInstance. A fragment built with the plain constructor
        // has no arguments Bundle.
        mIsJoinGroupFlow = args.getBoolean(EXTRA_ARGS_IS_GROUP_JOIN_FLOW);
        // Join Group Flow
        if (mIsJoinGroupFlow) {
            // In the join flow the header is removed, and the text chosen in setUpView switches to
            // the join wording.
            getViewById(R.id.dinner_bell_notification_header).setVisibility(View.GONE);
        }
        // Enable Dinner Bell Notification Status
        if (PushHelper.isNotificationSettingEnabled()) {
            // if the notification enabled in app setting then enable it in server it self.
            enableDinnerBellNotificationStatus(false);
        }
    }

    /**
     * Acts on the tag that setUpView last stored on the button. A missing or unknown tag matches
     * no branch and does nothing.
     */
    void onButtonAllowNotificationsClicked(View view) {
        String tag = (String) view.getTag();
        if (TAG_SETTINGS.equals(tag)) {
            Analytics.trackEvent(new Analytics.Builder("Dinner Bell Allow Notifications", "Go to Settings", "Tap").build());
            if (mListener != null) {
                mListener.onDinnerBellOpenDeviceNotification();
            }
        }
        else if (TAG_PREFRS.equals(tag)) {
            Analytics.trackEvent(new Analytics.Builder("Dinner Bell Allow Notifications", "Yes Please", "Tap")
                    .build());
            // The in-app setting is saved first. The opt-in request then runs with the done flag
            // set, so the listener hears done only after the response comes back.
            PushHelper.setNotificationSettings(true);
            enableDinnerBellNotificationStatus(true);
        }
        else if (TAG_NONE.equals(tag)) {
            Analytics.trackEvent(new Analytics.Builder("Dinner Bell Allow Notifications", "Got It", "Tap").build());
            if (mListener != null) {
                mListener.onDinnerBellNotificationDone();
            }
        }
    }

    void onNoThanksClicked() {
        Analytics.trackEvent(new Analytics.Builder("Dinner Bell Allow Notifications", "No Thanks", "Tap").build());
        if (mListener != null) {
            mListener.onDinnerBellNotificationDone();
        }
    }

    /**
     * Called with false from onAfterViews, where it only syncs the server with an in-app setting
     * that is already on. Called with true from the "prefs" tap, where the screen finishes
     * afterwards.
     */
    private void enableDinnerBellNotificationStatus(final boolean pPerformDoneOperation) {
        showLoading();
        LoaderClient<Response<DinnerBellPushUpdateCallback>> loaderClient = new LoaderClient<>();
        loaderClient.load(this, new LoaderClient.LoaderClientCallback<Response<DinnerBellPushUpdateCallback>>() {
            @Override
            public Response<DinnerBellPushUpdateCallback> onLoadInBackground() {
                // get Ads ID and Customer ID, Push Token and then call enable notification API
                PushPreferenceDTO pPushPreferenceDTO = new PushPreferenceDTO();
                // Gathers the advertising ID, the customer ID for mSession and the push token into
                // one DTO with status OPT_IN.
                pPushPreferenceDTO.setAdvertisementId(DinnerBellHelper.getInstance().getAdvertisingId());
                pPushPreferenceDTO.setCustomerId(CustomerAgent.getCustomer(mSession)
                                                         .getCustomerId());
                pPushPreferenceDTO.setPushToken(Factory.INSTANCE.getAppManager().getPushToken());
                pPushPreferenceDTO.setStatus(PushPreferenceDTO.Status.OPT_IN);
                // The manager's Response is handed to onResult as it is.
                return DinnerBellManager.getInstance().updatePushPreference(mSession, pPushPreferenceDTO);
            }

            @Override
            public void onResult(Response<DinnerBellPushUpdateCallback> pResponse) {
                // Pairs with showLoading at the start of the call.
                hideLoading();
                // The response is not examined, so done follows a failed request as much as a
                // successful one.
                if (pPerformDoneOperation) {
                    if (mListener != null) {
                        mListener.onDinnerBellNotificationDone();
                    }
                }
            }
        });
    }

    /**
     * The device check comes first, so it wins over the in-app one. For example, with the device
     * off and the in-app setting on, the button still reads "go to settings" with the "settings"
     * tag. Only when both are on is "No thanks" hidden.
     */
    private void setUpView() {
        if (!PushHelper.isDeviceNotificationSettingsEnabled(getContext())) {
            mButton.setText(R.string.dinner_bell_notification_go_to_settings);
            mButton.setTag(TAG_SETTINGS);
            mNoThanks.setVisibility(View.VISIBLE);
            if (mIsJoinGroupFlow) {
                mTextView.setText(R.string.dinner_bell_notification_join_text);
            }
            else {
                mTextView.setText(R.string.dinner_bell_notification_create_text);
            }
        }
        else if (!PushHelper.isNotificationSettingEnabled()) {
            mButton.setText(R.string.dinner_bell_notification_turn_on);
            mButton.setTag(TAG_PREFRS);
            mNoThanks.setVisibility(View.VISIBLE);
            if (mIsJoinGroupFlow) {
                mTextView.setText(R.string.dinner_bell_notification_join_text);
            }
            else {
                mTextView.setText(R.string.dinner_bell_notification_create_text);
            }
        }
        else {
            mButton.setText(R.string.dinner_bell_notification_continue);
            mButton.setTag(TAG_NONE);
            mNoThanks.setVisibility(View.GONE);
            mTextView.setText(R.string.dinner_bell_notification_enabled_text);
        }
        // Listeners are set again on every start, replacing the earlier ones, so they always act
        // on the current tag.
        mButton.setOnClickListener(v -> onButtonAllowNotificationsClicked(v));
        // This is the same view as mNoThanks, looked up again.
        TextView noThanks = (TextView) getViewById(R.id.dinner_bell_notification_no_thanks);
        // Underline the "no thanks" text
        noThanks.setPaintFlags(noThanks.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        noThanks.setOnClickListener(v -> onNoThanksClicked());
    }

    @Override
    public void onAttach(Context pContext) {
        super.onAttach(pContext);
        // A host that does not implement Listener gets no callbacks, and the taps only record
        // analytics.
        if (pContext instanceof Listener) {
            mListener = (Listener) pContext;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Building the view here rather than in onAfterViews means the button state is rechecked
        // each time the fragment becomes visible again, for example after returning from the
        // device notification settings.
        setUpView();
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    /**
     * The host activity implements this to open the device settings and to move past this step.
     */
    public interface Listener {
        void onDinnerBellOpenDeviceNotification();

        void onDinnerBellNotificationDone();
    }

}
