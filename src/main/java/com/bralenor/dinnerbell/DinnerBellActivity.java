/*
 * Runs the Dinner Bell group flow in one of three modes, chosen from the launching Intent: joining
 * a group with a member invite, creating a group from an order-placement invite, or creating a
 * group from the order tracker with optional tracker details. Each mode walks a chain of
 * fragments. Their listener callbacks land here and pick the next fragment, a network step, or a
 * hand-off to the tracker or group management screens. Network steps go through the view model,
 * whose LiveData emits a status with a payload; the observers show a spinner while in progress
 * and, on completion, attach a callback to the returned response and execute it. The invite fields
 * set in onAfterViews are the shared state that later callbacks branch on.
 */
package com.bralenor.dinnerbell;

import com.bralenor.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bralenor.common.BaseActivity;
import com.bralenor.common.kt.model.LoadingDataStatus;
import com.bralenor.dinnerbell.fragments.DinnerBellCreateGroupFragment;
import com.bralenor.dinnerbell.fragments.DinnerBellGroupJoinedFragment;
import com.bralenor.dinnerbell.fragments.DinnerBellJoinGroupFragment;
import com.bralenor.dinnerbell.fragments.DinnerBellNotificationFragment;
import com.bralenor.dinnerbell.fragments.DinnerBellShareLinkFragment;
import com.bralenor.dinnerbell.fragments.DinnerBellWelcomeFragment;
import com.bralenor.dinnerbell.manager.DinnerBellManager;
import com.bralenor.dinnerbell.manager.callback.CustomerGroupOrdersCallback;
import com.bralenor.dinnerbell.manager.callback.CustomerTrackCallback;
import com.bralenor.dinnerbell.manager.callback.DinnerBellCallbackStatus;
import com.bralenor.dinnerbell.model.DinnerBellCreateGroupOrderDTO;
import com.bralenor.dinnerbell.model.DinnerBellCustomerGroup;
import com.bralenor.dinnerbell.model.DinnerBellGroupOrder;
import com.bralenor.dinnerbell.model.DinnerBellMemberInvite;
import com.bralenor.dinnerbell.model.DinnerBellNOLOInvite;
import com.bralenor.dinnerbell.model.DinnerBellTrackerInvite;
import com.bralenor.dinnerbell.viewmodel.DinnerBellViewModel;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderInfoCallback;
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderStatusCallback;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderInfo;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.model.TrackerInfo;
import com.bralenor.tracker.TrackerUtil;
import com.bralenor.tracker.main.TrackerActivity;
import com.bralenor.utils.AlertType;

import java.util.List;

import kotlin.Pair;

/**
 * The main entry point for Dinner Bell activities
 * The rule for this class is to pass an Intent with DinnerBellNOLOInvite instance if the activity
 * needs to create a group.
 * The rule for this class is to pass an Intent with DinnerBellMemberInvite instance if the activity
 * needs to join a group.
 */

@SuppressWarnings("unused")
public class DinnerBellActivity extends BaseActivity implements
        DinnerBellWelcomeFragment.Listener,
        DinnerBellCreateGroupFragment.Listener,
        DinnerBellNotificationFragment.Listener,
        DinnerBellShareLinkFragment.Listener,
        DinnerBellJoinGroupFragment.Listener,
        DinnerBellGroupJoinedFragment.Listener {

    /**
     * Extra keys for the three launch modes. onAfterViews checks EXTRA_JOIN_GROUP first, then
     * EXTRA_CREATE_GROUP, then EXTRA_CREATE_GROUP_FROM_TRACKER, so only one mode takes effect even
     * if several extras are present.
     */
    private static final String EXTRA_CREATE_GROUP = "EXTRA_CREATE_GROUP";
    private static final String EXTRA_CREATE_GROUP_FROM_TRACKER = "EXTRA_CREATE_GROUP_FROM_TRACKER";
    /**
     * Carries the TrackerInfo parcelable alongside the tracker invite; it is read only in tracker
     * mode.
     */
    private static final String EXTRA_PLACE_ORDER_INFO_TO_TRACK = "EXTRA_PLACE_ORDER_INFO_TO_TRACK";
    private static final String EXTRA_JOIN_GROUP = "EXTRA_JOIN_GROUP";

    /**
     * At most one of the three invite fields below is non-null after onAfterViews. Which one is
     * set picks the branch taken in callbacks such as onDinnerBellNotificationDone and
     * onDinnerBellShareLinkDone.
     */
    private DinnerBellMemberInvite mMemberInvite;
    private DinnerBellNOLOInvite mCreateGroupInviteFromNOLO;
    private DinnerBellTrackerInvite mCreateGroupFromTracker;
    /**
     * Order details used to look up an order key when the tracker invite has none;
     * tryAndCreateGroupOrder checks it for null before starting that lookup.
     */
    private TrackerInfo mTrackerInfo;

    private DinnerBellViewModel mViewModel;

    /**
     * Starts the activity in create mode from an order-placement invite; the welcome fragment is
     * then told the customer is logged in.
     */
    public static void openActivityToCreateGroup(Context context, DinnerBellNOLOInvite dinnerBellNOLOInvite) {
        Intent intent = new Intent(context, DinnerBellActivity.class);
        intent.putExtra(EXTRA_CREATE_GROUP, dinnerBellNOLOInvite);
        context.startActivity(intent);
    }

    /**
     * Returns the Intent instead of starting it, so the caller chooses how to launch it; the
     * result codes set here (6, RESULT_OK, RESULT_FIRST_USER) reach a caller that started it for a
     * result.
     */
    public static Intent getIntentToCreateGroupFromTracker(Context context,
                                                           DinnerBellTrackerInvite dinnerBellTrackerInvite,
                                                           TrackerInfo trackerInfo) {
        Intent intent = new Intent(context, DinnerBellActivity.class);
        intent.putExtra(EXTRA_CREATE_GROUP_FROM_TRACKER, dinnerBellTrackerInvite);
        intent.putExtra(EXTRA_PLACE_ORDER_INFO_TO_TRACK, trackerInfo);
        return intent;
    }

    /**
     * Starts the activity in join mode; this extra takes priority over any create extra.
     */
    public static void openActivityToJoinGroup(Context context, DinnerBellMemberInvite dinnerBellMemberInvite) {
        Intent intent = new Intent(context, DinnerBellActivity.class);
        intent.putExtra(EXTRA_JOIN_GROUP, dinnerBellMemberInvite);
        context.startActivity(intent);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        setTitle(R.string.dinner_bell_title);
        // Back presses are routed through handleOnBackPress, which decides by the top back-stack
        // entry.
        onBackPresOverride(this::handleOnBackPress);
        getToolbarView().setHomeButtonVisible(false);

        // Observers are attached in every mode, before any early return, so view model results are
        // handled whichever branch is taken.
        setUpViewModel();

        // Join mode is checked first and returns early, leaving both create fields null.
        mMemberInvite = (DinnerBellMemberInvite)
                getIntent().getSerializableExtra(EXTRA_JOIN_GROUP);

        if (mMemberInvite != null) {
            // On recreation the fragment manager restores the previous fragments, so a new one is
            // added only on first creation; the invite fields are still re-read from the Intent.
            if (savedInstanceState == null) {
                replaceContentFragmentWithBackStack(
                        DinnerBellJoinGroupFragment.newInstance(mMemberInvite),
                        "DinnerBellJoinGroupFragment");
            }
            return;
        }

        // Stays null in NOLO mode, so the welcome fragment gets the invite's phone number only in
        // tracker mode.
        String phoneTrackNumber = null;
        if (getIntent().getExtras().containsKey(EXTRA_CREATE_GROUP)) {
            mCreateGroupInviteFromNOLO = (DinnerBellNOLOInvite)
                    getIntent().getSerializableExtra(EXTRA_CREATE_GROUP);
        } else if (getIntent().getExtras().containsKey(EXTRA_CREATE_GROUP_FROM_TRACKER)) {
            mCreateGroupFromTracker = (DinnerBellTrackerInvite)
                    getIntent().getSerializableExtra(EXTRA_CREATE_GROUP_FROM_TRACKER);
                phoneTrackNumber = mCreateGroupFromTracker.getPhoneTrackNumber();
            // The tracker details may be absent; the order-key lookup in tryAndCreateGroupOrder
            // runs only when they are present.
            mTrackerInfo = getIntent().getParcelableExtra(EXTRA_PLACE_ORDER_INFO_TO_TRACK);

        } else {
            // No recognised extra: no fragment is added.
            return;
        }

        if (savedInstanceState != null) {
            return;
        }

        // Logged-in state is inferred from the launch mode: the NOLO entry passes true, the
        // tracker entry passes false.
        boolean isCustomerLoggedIn = mCreateGroupInviteFromNOLO != null;
        replaceContentFragmentWithBackStack(
                DinnerBellWelcomeFragment.newInstance(phoneTrackNumber, isCustomerLoggedIn),
                "DinnerBellWelcomeFragment");
    }

    /**
     * Each LiveData emits a Pair of LoadingDataStatus and payload. Any status other than
     * IN_PROGRESS counts as completion, and its payload goes to the matching handler.
     */
    private void setUpViewModel() {
        mViewModel = new ViewModelProvider(this).get(DinnerBellViewModel.class);
        mViewModel.getTrackerOrderInfoStatus().observe(this, this::handleTrackerInformationStatus);
        mViewModel.getLoadCustomerStatus().observe(this, this::handleRunActiveCheckStatus);
        mViewModel.getOrderTrackerInfoStatus().observe(this, this::handleOrderTrackerInfoStatus);
        mViewModel.getCreateOrderGroupStatus().observe(this, this::handleCreateOrderGroupStatus);
    }

    private void handleTrackerInformationStatus(Pair<LoadingDataStatus,
            Pair<Response<TrackerOrderStatusCallback>, List<String>>> result) {
        if (result.getFirst() == LoadingDataStatus.IN_PROGRESS) {
            showLoading();
        } else {
            loadTrackerInformationAndNavigate(result.getSecond());
        }
    }

    private void handleRunActiveCheckStatus(Pair<LoadingDataStatus,
            Response<CustomerTrackCallback>> result) {
        if (result.getFirst() == LoadingDataStatus.IN_PROGRESS) {
            showLoading();
        } else {
            runActiveCheckForOwnerGroup(result.getSecond());
        }
    }

    /**
     * The payload's Boolean is finishAfterExecution. The spinner is shown only when the activity
     * will finish after the call; for example, false from onDinnerBellGroupCreated keeps the
     * notification screen usable while the group order is created in the background.
     */
    private void handleOrderTrackerInfoStatus(Pair<LoadingDataStatus,
            Pair<Response<TrackerOrderInfoCallback>, Boolean>> result) {
        if (result.getFirst() == LoadingDataStatus.IN_PROGRESS) {
            if (result.getSecond().getSecond()) {
                showLoading();
            }
        } else {
            fetchOrderKeyAndCreateGroupOrder(result.getSecond());
        }
    }

    /**
     * Same rule as above; it pairs with the hideLoading in createGroupOrder, which is reached only
     * when the same flag is true.
     */
    private void handleCreateOrderGroupStatus(Pair<LoadingDataStatus,
            Pair<Response<CustomerGroupOrdersCallback>, Boolean>> result) {
        if (result.getFirst() == LoadingDataStatus.IN_PROGRESS) {
            if (result.getSecond().getSecond()) {
                showLoading();
            }
        } else {
            createGroupOrder(result.getSecond());
        }
    }

    @Override
    public void onDinnerBellCannotCreateGroup() {
        // Custom result code 6 tells the caller that no group could be created.
        setResult(6);
        finish();
    }

    @Override
    public void onDinnerBellWelcomeDone() {
        replaceContentFragmentWithBackStack(new DinnerBellCreateGroupFragment(),
                "DinnerBellCreateGroupFragment");
    }

    /**
     * Re-checks the signed-in customer's groups; the result comes back through
     * getLoadCustomerStatus to runActiveCheckForOwnerGroup.
     */
    @Override
    public void onDinnerBellWelcomeSignInAction() {
        // The customer is now signed into the application, check if he/she has an active order group
        mViewModel.runActiveCheckForOwnerGroup(mSession, mCreateGroupInviteFromNOLO);
    }

    @Override
    public void onDinnerBellGroupCreated() {
        // RESULT_OK is set before the order is attached; a later successful createGroupOrder
        // replaces it with RESULT_FIRST_USER.
        setResult(RESULT_OK);
        replaceContentFragmentWithBackStack(DinnerBellNotificationFragment.newInstance(false),
                "DinnerBellNotificationFragment");
        // Attaches the current order to the new group with finishAfterExecution false, so the flow
        // goes on to the notification and share-link screens whatever the outcome.
        tryAndCreateGroupOrder(false);
    }

    @Override
    public void onDinnerBellCreateGroupButGroupAlreadyExists() {
        // A NOLO customer is sent to the management screen for the existing group; other modes
        // just close.
        if (mCreateGroupInviteFromNOLO != null) {
            DinnerBellManageActivity.openActivity(this);
            finish();

        } else {
            // handle from a different entry point
            finish();
        }
    }

    @Override
    public void onDinnerBellNotificationDone() {
        // Joining members see the joined confirmation; creators move on to sharing the invite
        // link.
        if (mMemberInvite != null) {
            replaceContentFragmentWithBackStack(DinnerBellGroupJoinedFragment.newInstance(),
                    "DinnerBellGroupJoinedFragment");
        } else {
            replaceContentFragmentWithBackStack(DinnerBellShareLinkFragment.newInstance(),
                    "DinnerBellShareLinkFragment");
        }
    }

    @Override
    public void onDinnerBellOpenDeviceNotification() {
        navigateToDeviceSettingsForResult();
    }

    @Override
    public void onDinnerBellShareLinkDone() {
        // The manager's cached group order tells whether an order is already attached to the
        // group.
        DinnerBellGroupOrder dinnerBellGroupOrder = DinnerBellManager.getInstance().getDinnerBellGroupOrder();

        // Tracker mode: if nothing is attached yet, attach now and finish once the call completes;
        // otherwise just close. In join mode neither branch matches and nothing happens.
        if (mCreateGroupFromTracker != null) {
            if (dinnerBellGroupOrder == null) {
                tryAndCreateGroupOrder(true);
            } else {
                finish();
            }
        } else if (mCreateGroupInviteFromNOLO != null) {
            // NOLO mode opens the tracker. Group ids are passed only when a group order exists;
            // otherwise they are null.
            if (dinnerBellGroupOrder == null) {
                loadTrackerInformationAndNavigate(mCreateGroupInviteFromNOLO.getStoreId(),
                        mCreateGroupInviteFromNOLO.getOrderKey(),
                        null,
                        null,
                        mCreateGroupInviteFromNOLO.getPulseOrderGuid());
            } else {
                loadTrackerInformationAndNavigate(mCreateGroupInviteFromNOLO.getStoreId(),
                        mCreateGroupInviteFromNOLO.getOrderKey(),
                        dinnerBellGroupOrder.getCustomerGroupId(),
                        dinnerBellGroupOrder.getId(),
                        mCreateGroupInviteFromNOLO.getPulseOrderGuid());
            }
        }
    }

    /**
     * Only NOLO customers are redirected to group management; in every mode the activity closes.
     */
    private void onNoActiveOrder() {
        if (mCreateGroupInviteFromNOLO != null) {
            DinnerBellManageActivity.openActivity(this);
        }

        finish();
    }

    /**
     * Builds a create-group-order request from whichever create invite is set and sends it through
     * the view model. When finishAfterExecution is true, the paths that skip the request finish
     * the activity themselves.
     */
    private void tryAndCreateGroupOrder(boolean finishAfterExecution) {
        if (mCreateGroupInviteFromNOLO != null) {
            String orderKey = mCreateGroupInviteFromNOLO.getOrderKey();

            if (StringUtil.isBlank(orderKey)) {
                if (finishAfterExecution) {
                    finish();
                }
                return;
            }

            DinnerBellCreateGroupOrderDTO createGroupOrderDTO = new DinnerBellCreateGroupOrderDTO();
            createGroupOrderDTO.setOrderKey(mCreateGroupInviteFromNOLO.getOrderKey());
            createGroupOrderDTO.setStoreNumber(mCreateGroupInviteFromNOLO.getStoreId());
            createGroupOrderDTO.setPulseOrderGuid(mCreateGroupInviteFromNOLO.getPulseOrderGuid());

            // The customer group id comes from the manager singleton, which must already hold the
            // Dinner Bell customer here.
            createGroupOrderDTO.setCustomerGroupId(DinnerBellManager.getInstance().getDinnerBellCustomer().getId());

            // NOLO requests always pass false, so createGroupOrder never finishes the activity in
            // this mode.
            mViewModel.createOrderGroup(mSession, createGroupOrderDTO, false);

        } else if (mCreateGroupFromTracker != null) {
            // Tracker mode tries sources in order: an order key already on the invite, then a
            // lookup through mTrackerInfo, else nothing is sent.
            if (StringUtil.isNotBlank(mCreateGroupFromTracker.getOrderKey())) {
                DinnerBellCreateGroupOrderDTO createGroupOrderDTO = new DinnerBellCreateGroupOrderDTO();
                createGroupOrderDTO.setOrderKey(mCreateGroupFromTracker.getOrderKey());
                createGroupOrderDTO.setStoreNumber(mCreateGroupFromTracker.getStoreId());
                createGroupOrderDTO.setPulseOrderGuid(mCreateGroupFromTracker.getPulseOrderGuid());

                createGroupOrderDTO.setCustomerGroupId(DinnerBellManager.getInstance().getDinnerBellCustomer().getId());

                mViewModel.createOrderGroup(mSession, createGroupOrderDTO, finishAfterExecution);
            } else if (mTrackerInfo != null) {
                // The order key must be fetched first; handleTrackerSuccess builds and sends the
                // request once the tracker responds.
                mViewModel.fetchOrderKeyAndCreateGroupOrder(mSession, mTrackerInfo, finishAfterExecution);
            } else {
                if (finishAfterExecution) {
                    finish();
                }
            }
        }
    }

    private void createGroupOrder(Pair<Response<CustomerGroupOrdersCallback>,
            Boolean> pair) {

        Response<CustomerGroupOrdersCallback> response = pair.getFirst();
        // RESULT_FIRST_USER marks a successful attach for the caller; a failure keeps any result
        // set earlier, such as RESULT_OK from onDinnerBellGroupCreated.
        if (response.getStatus() == DinnerBellCallbackStatus.SUCCESS) {
            setResult(RESULT_FIRST_USER);
        }

        // With finishAfterExecution false the spinner was never shown, so nothing is hidden and
        // the current screen stays.
        if (!pair.getSecond())return;

        hideLoading();
        finish();
    }

    private void fetchOrderKeyAndCreateGroupOrder(Pair<Response<TrackerOrderInfoCallback>,
            Boolean> pair) {

        // The spinner was shown only when this flag is true, so it is hidden under the same
        // condition.
        boolean finishAfterExecution = pair.getSecond();
        if (finishAfterExecution) {
            hideLoading();
        }

        // The callback is attached before execute, so the tracker results are delivered to the
        // handlers below.
        pair.getFirst()
                .setCallback(new TrackerOrderInfoCallback() {
                    @Override
                    public void onTrackerSuccess(List<TrackerOrderInfo> orders) {
                        handleTrackerSuccess(orders, finishAfterExecution);
                    }

                    @Override
                    public void onTrackerFailure() {
                        // Failure or no orders ends the flow only in finishing mode; otherwise
                        // nothing happens.
                        if (finishAfterExecution)
                            finish();
                    }

                    @Override
                    public void onTrackerNoOrdersFound() {
                        if (finishAfterExecution)
                            finish();
                    }
                })
                .execute();
    }

    /**
     * Picks the first tracker order whose order id and store id both match mTrackerInfo; an order
     * with the same id at a different store is skipped.
     */
    private void handleTrackerSuccess(List<TrackerOrderInfo> orders, boolean finishAfterExecution) {
        TrackerOrderInfo trackerOrderInfo = null;
        for (TrackerOrderInfo order : orders) {
            if (order.getOrderId().contentEquals(mTrackerInfo.getOrderId()) &&
                    mTrackerInfo.getStoreId().contentEquals(order.getStoreId())) {
                trackerOrderInfo = order;
                break;
            }
        }

        // No matching order, or below a blank order key, means nothing can be attached; the
        // activity finishes only if asked.
        if (trackerOrderInfo == null) {
            if (finishAfterExecution) {
                finish();
            }
            return;
        }

        String orderKey = TrackerUtil.getOrderKeyFromTrackerAction(trackerOrderInfo.getActions());
        if (StringUtil.isBlank(orderKey)) {
            if (finishAfterExecution) {
                finish();
            }
            return;
        }

        // Writes the key and store back onto the tracker invite, so a later tryAndCreateGroupOrder
        // call takes the direct order-key branch without another lookup.
        mCreateGroupFromTracker.setOrderKey(orderKey);
        mCreateGroupFromTracker.setStoreId(trackerOrderInfo.getStoreId());

        DinnerBellCreateGroupOrderDTO createGroupOrderDTO = new DinnerBellCreateGroupOrderDTO();
        createGroupOrderDTO.setOrderKey(mCreateGroupFromTracker.getOrderKey());
        createGroupOrderDTO.setStoreNumber(mCreateGroupFromTracker.getStoreId());
        createGroupOrderDTO.setPulseOrderGuid(mCreateGroupFromTracker.getPulseOrderGuid());

        createGroupOrderDTO.setCustomerGroupId(DinnerBellManager.getInstance().getDinnerBellCustomer().getId());

        mViewModel.createOrderGroup(mSession, createGroupOrderDTO, finishAfterExecution);
    }

    @Override
    public void onDinnerBellJoinGroupDone() {
        // Passes true here and false from onDinnerBellGroupCreated, marking the join flow for the
        // notification fragment.
        replaceContentFragmentWithBackStack(DinnerBellNotificationFragment.newInstance(true),
                "DinnerBellNotificationFragment");
    }

    @Override
    public void onDinnerBellGroupJoinedDone() {
        DinnerBellGroupOrder dinnerBellGroupOrder =
                DinnerBellManager.getInstance().getDinnerBellGroupOrder();

        // Without a cached group order the member gets an alert instead of the tracker; its
        // neutral button is handled in onSimpleAlertNeutralButtonClicked.
        if (dinnerBellGroupOrder == null) {
            showAlert(AlertType.DINNER_BELL_MEMBER_JOIN_ORDER_INACTIVE)
                    .setOnAlertDialogListener(this);
            return;
        }

        loadTrackerInformationAndNavigate(dinnerBellGroupOrder.getStoreNumber(),
                dinnerBellGroupOrder.getOrderKey(),
                dinnerBellGroupOrder.getCustomerGroupId(),
                dinnerBellGroupOrder.getId(),
                dinnerBellGroupOrder.getPulseOrderGuid());
    }

    /**
     * Let's determine if the customer has an associated group
     */
    private void runActiveCheckForOwnerGroup(Response<CustomerTrackCallback> response) {
        // The spinner shown on IN_PROGRESS for this status is hidden before the callback decides
        // where to go.
        hideLoading();

        response.setCallback(new CustomerTrackCallback() {
            // No Dinner Bell customer: nothing happens and the current screen stays.
            @Override public void onNoDinnerBellCustomer() {
            }

            @Override public void onDinnerBellCustomerNoActiveOrder(DinnerBellCustomerGroup dinnerBellTrackerDTO) {
                onNoActiveOrder();
            }

            @Override public void onDinnerBellCustomerWithActiveOrder(DinnerBellGroupOrder dinnerBellGroupOrder) {
                // The service method is fixed to DELIVERY instead of being read from the group
                // order.
                TrackerInfo trackerInfo = new TrackerInfo(
                        dinnerBellGroupOrder.getOrderKey(),
                        dinnerBellGroupOrder.getStoreNumber(),
                        dinnerBellGroupOrder.getPulseOrderGuid(),
                        ServiceMethod.DELIVERY);
                Intent intent = new TrackerActivity.IntentBuilder(DinnerBellActivity.this, trackerInfo)
                        .putExtraDinnerBellGroupOrderId(
                                dinnerBellGroupOrder.getCustomerGroupId(),
                                dinnerBellGroupOrder.getId())
                        .build();
                startActivity(intent);
                finish();
            }

            // A failed check is handled the same as having no active order.
            @Override public void onFailureCheckingActiveOrder(DinnerBellCustomerGroup dinnerBellTrackerDTO) {
                onNoActiveOrder();
            }

            // A general failure is ignored; the activity stays on its current fragment.
            @Override
            public void onFailure() {}
        }).execute();
    }

    /**
     * Reads the group id from index 0 and the group order id from index 1 of the list, so the list
     * needs at least two entries.
     */
    private void loadTrackerInformationAndNavigate(Pair<Response<TrackerOrderStatusCallback>,
            List<String>> pair) {
        hideLoading();

        pair.getFirst()
            .setCallback(new TrackerOrderStatusCallback() {
                @Override
                public void onTrackerSuccess(TrackerOrderStatus status) {
                    // Builds the tracker request with the status's own service method, unlike the
                    // fixed DELIVERY in runActiveCheckForOwnerGroup.
                    TrackerInfo trackerInfo = new TrackerInfo(
                            status.getOrderKey(),
                            status.getStoreId(),
                            status.getPulseOrderGuid(),
                            status.getServiceMethod());
                    Intent intent = new TrackerActivity.IntentBuilder(DinnerBellActivity.this, trackerInfo)
                            .putTrackerOrderStatus(status)
                            .putExtraDinnerBellGroupOrderId(
                                    pair.getSecond().get(0),
                                    pair.getSecond().get(1))
                            .build();
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onTrackerFailure() {
                    // A tracker lookup failure falls back to group management.
                    DinnerBellManageActivity.openActivity(DinnerBellActivity.this);
                    finish();
                }
            })
            .execute();
    }

    /**
     * A blank store id or order key leaves nothing to track, so group management opens instead.
     */
    private void loadTrackerInformationAndNavigate(String storeId,
                                                   String orderKey,
                                                   String dinnerBellGroupId,
                                                   String dinnerBellGroupOrderId,
                                                   String pulseOrderId) {
        if (StringUtil.isBlank(storeId) || StringUtil.isBlank(orderKey)) {
            DinnerBellManageActivity.openActivity(this);
            // Only NOLO mode finishes here; in other modes this activity stays open beneath the
            // management screen.
            if (mCreateGroupInviteFromNOLO != null) {
                finish();
            }
            return;
        }

        // The view model takes the pulse order id before the two group ids; the result returns
        // through handleTrackerInformationStatus.
        mViewModel.loadTrackerInformationAndNavigate(mSession,
                storeId,
                orderKey,
                pulseOrderId,
                dinnerBellGroupId,
                dinnerBellGroupOrderId);
    }

    /**
     * Returns the name of the top back-stack entry. An empty stack gives an empty string, which
     * handleOnBackPress treats as the default case, so the activity finishes.
     */
    private String getActiveFragment() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 0) {
            return "";
        }

        FragmentManager.BackStackEntry backEntry =
                getSupportFragmentManager().getBackStackEntryAt(count - 1);
        return backEntry.getName();
    }

    @Override
    public void onSimpleAlertNeutralButtonClicked(AlertType alertType,
                                                  Object data) {
        // The inactive-order alert from onDinnerBellGroupJoinedDone leads to group management;
        // other alerts keep the base behaviour.
        if (alertType == AlertType.DINNER_BELL_MEMBER_JOIN_ORDER_INACTIVE) {
            DinnerBellManageActivity.openActivity(this);
            finish();
        } else {
            super.onSimpleAlertNeutralButtonClicked(alertType,
                    data);
        }
    }

    private boolean handleOnBackPress() {
        // The cases match the tag strings used when each fragment is shown.
        switch (getActiveFragment()) {
            case "DinnerBellWelcomeFragment":
                // In tracker mode Back on the welcome screen just closes. Otherwise control falls
                // through to the share-link case and runs onDinnerBellShareLinkDone, which in NOLO
                // mode opens the tracker.
                if (mCreateGroupFromTracker != null) {
                    finish();
                    break;
                }
            case "DinnerBellShareLinkFragment":
                onDinnerBellShareLinkDone();
                break;
            case "DinnerBellGroupJoinedFragment":
                onDinnerBellGroupJoinedDone();
                break;
            case "DinnerBellNotificationFragment":
                onDinnerBellNotificationDone();
                break;
            case "DinnerBellJoinGroupFragment":
                finish();
                break;
            case "DinnerBellCreateGroupFragment":
                // Back from the create form pops to the welcome screen instead of closing.
                getSupportFragmentManager().popBackStack();
                break;
            default:
                finish();
                break;
        }

        return false;
    }
}
