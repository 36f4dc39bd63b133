/*
 * Runs the group-management screen, which starts with a customer fragment and pushes a group
 * fragment onto the back stack when a group is opened. It records whether the session customer is
 * an AuthorizedCustomer in onAfterViews, and onStart compares that record with the current state
 * to decide whether to rebuild the content. Opening a group the user owns, while the customer is
 * authorized but lacks the PROFILE_FULL scope, first shows a sign-in dialog and saves the group
 * id. The dialog's fragment result then either loads that saved group or rebuilds the views. A
 * group load goes through LoaderClient, and its response either pushes the group fragment or shows
 * an alert for the failure kind.
 */
package com.bralenor.dinnerbell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;

import com.bralenor.R;
import com.bralenor.common.BaseActivity;
import com.bralenor.common.kt.ActivityHelperKt;
import com.bralenor.dinnerbell.dialogs.DinnerBellSignInDialog;
import com.bralenor.dinnerbell.fragments.DinnerBellManageCustomerFragment;
import com.bralenor.dinnerbell.fragments.DinnerBellManageGroupFragment;
import com.bralenor.dinnerbell.manager.DinnerBellHelper;
import com.bralenor.dinnerbell.manager.DinnerBellManager;
import com.bralenor.dinnerbell.manager.callback.CustomerGroupCallback;
import com.bralenor.dinnerbell.model.DinnerBellCustomer;
import com.bralenor.dinnerbell.model.DinnerBellCustomerGroup;
import com.bralenor.dinnerbell.model.DinnerBellTrackerInvite;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.loader.LoaderClient;
import com.bralenor.utils.A11YUtilKt;
import com.bralenor.utils.AlertType;
import com.bralenor.utils.OAuthScope;
import com.bralenor.utils.OAuthUtil;

public class DinnerBellManageActivity extends BaseActivity implements DinnerBellManageCustomerFragment.Listener, DinnerBellManageGroupFragment.Listener {
    private static final String TAG = DinnerBellManageActivity.class.getSimpleName();
    /**
     * Extra key holding the group id that getActivityIntent attaches. onGroupUpdateMemberLeftGroup
     * reads it to decide whether to leave this screen.
     */
    private static final String EXTRA_GROUP_ID_FROM_TRACKER_MANAGE = "EXTRA_GROUP_ID_FROM_TRACKER_MANAGE";

    /**
     * Holds three states: true or false is the authorization snapshot taken in onAfterViews, and
     * null makes onStart skip its comparison. It is set to null when onStart finds a change and
     * when group creation returns RESULT_OK.
     */
    private Boolean mIsCustomerAuthorized;
    /**
     * Group id saved when the sign-in dialog opens, so handleSignInResult can load that group
     * after a successful sign-in.
     */
    private String mGroupIdSignIn;

    /**
     * Launcher for the group-creation screen. It is created as a field initializer so that
     * registration happens while the activity is being constructed, before it starts.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK rebuilds the views; any other result code leaves the screen
                    // unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Rebuild the views on a later pass of the main looper.
                        clearAuthorizationState(DinnerBellManageActivity.this);
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> resetViewsFromResult(DinnerBellManageActivity.this));
                    }
                }
            });

    /**
     * The group id may be null. In that case groupIdFromContent.equals(null) is false in
     * onGroupUpdateMemberLeftGroup, so leaving a group only rebuilds the views.
     */
    public static Intent getActivityIntent(Context context, String groupIdFromTrackerManage) {
        Intent intent = new Intent(context, DinnerBellManageActivity.class);
        intent.putExtra(EXTRA_GROUP_ID_FROM_TRACKER_MANAGE, groupIdFromTrackerManage);
        return intent;
    }

    /**
     * Starts the screen without the group extra, so the leave-group check in
     * onGroupUpdateMemberLeftGroup never matches.
     */
    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, DinnerBellManageActivity.class));
    }

    /**
     * Uses the name of the top back-stack entry to tell where the user is. From the group
     * fragment, it pops back to the customer list and restores that list's title; from anywhere
     * else, it closes the activity.
     */
    private boolean handleOnBackPress() {
        if (DinnerBellManageGroupFragment.class.getSimpleName().equals(getActiveFragment())) {
            setTitle(R.string.action_group_tracker_manage);
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
        return false;
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        A11YUtilKt.setupForAccessibility(getSupportFragmentManager(), null);
        mIsCustomerAuthorized = (CustomerAgent.getCustomer(mSession) instanceof AuthorizedCustomer);
        setTitle(R.string.action_group_tracker_manage);
        // The entry is named after the fragment class, which is the name getActiveFragment returns
        // while this fragment is on top.
        addContentFragmentWithBackStack(new DinnerBellManageCustomerFragment(), DinnerBellManageCustomerFragment.class.getSimpleName());
        onBackPresOverride(() -> handleOnBackPress());
        // Receives the sign-in dialog's results under the key DinnerBellSignInDialog.TAG, tied to
        // this activity's lifecycle.
        getSupportFragmentManager().setFragmentResultListener(DinnerBellSignInDialog.TAG, this, (requestKey, result) -> {
                handleSignInResult(requestKey, result);
        });
    }

    /**
     * Returns the name of the top back-stack entry, or an empty string when the stack is empty, so
     * that handleOnBackPress finishes in that case.
     */
    private String getActiveFragment() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 0) {
            return "";
        }
        return getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: the snapshot is true, and the customer signed out on another screen, so
        // getCustomer is no longer an AuthorizedCustomer. The values differ, and the views are
        // rebuilt.
        if (mIsCustomerAuthorized != null && mIsCustomerAuthorized != (CustomerAgent.getCustomer(mSession) instanceof AuthorizedCustomer)) {
            // Sign-in state changed while away; rebuild the views.
            mIsCustomerAuthorized = null;
            // With the snapshot now null, later onStart calls skip this comparison.
            reinitializeViews();
        }
    }

    @Override
    public void onOrderNow() {
        navigateToLanding();
        finish();
    }

    @Override
    public void onOpenGroupDetails(DinnerBellCustomerGroup dinnerBellCustomerGroup) {
        // All three checks must hold before the sign-in dialog is shown. A group the user does not
        // own, a customer who is not authorized, or a session that already has the scope all load
        // the group directly.
        if (dinnerBellCustomerGroup.isOwner() && (CustomerAgent.getCustomer(mSession) instanceof AuthorizedCustomer) && !OAuthUtil.isCustomerAuthorized(OAuthScope.PROFILE_FULL, mSession)) {
            DialogFragment dialog = new DinnerBellSignInDialog();
            // Saved before the dialog shows so the result handler knows which group to load.
            mGroupIdSignIn = dinnerBellCustomerGroup.getGroupId();
            dialog.show(getSupportFragmentManager(), DinnerBellSignInDialog.class.getSimpleName());
        } else {
            loadCustomerGroupDetail(dinnerBellCustomerGroup.getGroupId());
        }
    }

    @Override
    public void onGroupUpdateMemberLeftGroup(String groupIdFromContent) {
        // This is null when the screen was opened through openActivity.
        String groupIdFromIntent = getIntent().getStringExtra(EXTRA_GROUP_ID_FROM_TRACKER_MANAGE);
        if (groupIdFromContent.equals(groupIdFromIntent)) {
            // The user left the group this screen was opened for, so leave this screen.
            if (mSession.getApplicationConfiguration() == null) {
                ActivityHelperKt.navigateToInitialLaunchWithClearTask(this);
            } else {
                navigateToLanding();
            }
        } else {
            reinitializeViews();
        }
    }

    @Override
    public void onGroupDelete() {
        // Reports RESULT_OK to the activity that started this one for a result, then shows a fresh
        // customer list.
        setResult(RESULT_OK);
        reinitializeViews();
    }

    @Override
    public void onCreateNewGroup() {
        DinnerBellTrackerInvite invite = new DinnerBellTrackerInvite();
        Intent intent = DinnerBellActivity.getIntentToCreateGroupFromTracker(this, invite, null);
        activityResultLauncher.launch(intent);
    }

    /**
     * Drops the current content fragment, resets the title and installs a new customer fragment,
     * so the list is rebuilt from scratch.
     */
    private void reinitializeViews() {
        removeContentFragment();
        setTitle(R.string.action_group_tracker_manage);
        replaceContentFragmentWithBackStack(new DinnerBellManageCustomerFragment(), DinnerBellManageCustomerFragment.class.getSimpleName());
    }

    /**
     * The static helpers take the activity explicitly and are called from the launcher callback.
     */
    private static void clearAuthorizationState(DinnerBellManageActivity dinnerBellManageActivity) {
        dinnerBellManageActivity.mIsCustomerAuthorized = null;
    }

    private static void resetViewsFromResult(DinnerBellManageActivity dinnerBellManageActivity) {
        dinnerBellManageActivity.reinitializeViews();
    }

    private void loadCustomerGroupDetail(String groupId) {
        // hideLoading runs first in onResult, so the spinner is cleared whatever the outcome.
        showLoading();
        new LoaderClient<Response<CustomerGroupCallback>>().load(this, new LoaderClient.LoaderClientCallback<Response<CustomerGroupCallback>>() {

            @Override
            public Response<CustomerGroupCallback> onLoadInBackground() {
                String advertiserId = DinnerBellHelper.getInstance().getAdvertisingId();
                // Fetches the group using the session, the group id and the advertising id
                // supplied by DinnerBellHelper.
                return DinnerBellManager.getInstance().getCustomerGroup(mSession, groupId, advertiserId);
            }

            @Override
            public void onResult(Response<CustomerGroupCallback> response) {
                hideLoading();

                // Each outcome has its own handler. Bad request and general failure share one
                // alert type; forbidden, not-found and service-down each have their own.
                response.setCallback(new CustomerGroupCallback() {
                    @Override
                    public void onSuccess(DinnerBellCustomer dinnerBellCustomer) {
                        setTitle(R.string.action_group_tracker_group_details);
                        // The entry name matches the check in handleOnBackPress, so back returns
                        // to the customer list.
                        addContentFragmentWithBackStack(new DinnerBellManageGroupFragment(), DinnerBellManageGroupFragment.class.getSimpleName());
                    }

                    @Override
                    public void onBadRequest() {
                        showAlert(AlertType.DINNER_BELL_BAD_REQUEST_OR_FAILURE, DinnerBellManageActivity.TAG);
                    }

                    @Override
                    public void onForbidden() {
                        showAlert(AlertType.DINNER_BELL_FORBIDDEN, DinnerBellManageActivity.TAG);
                    }

                    @Override
                    public void onGroupNotFound() {
                        showAlert(AlertType.DINNER_BELL_GROUP_NOT_FOUND, DinnerBellManageActivity.TAG);
                    }

                    @Override
                    public void onServiceDown() {
                        showAlert(AlertType.DINNER_BELL_SERVICE_DOWN, DinnerBellManageActivity.TAG);
                    }

                    @Override
                    public void onFailure() {
                        showAlert(AlertType.DINNER_BELL_BAD_REQUEST_OR_FAILURE, DinnerBellManageActivity.TAG);
                    }
                }).execute();
            }
        });
    }

    private void handleSignInResult(String requestKey, Bundle result) {
        String tag =result.getString(DinnerBellSignInDialog.TAG);
        // Values other than the two listed are ignored.
        switch (tag)
        {
            case "key_on_remember_sing_in_success":
                // Loads the group saved in onOpenGroupDetails before the dialog was shown.
                loadCustomerGroupDetail(mGroupIdSignIn);
                break;
            case "key_on_sign_out":
                reinitializeViews();
                break;
        }
    }
}
