/*
 * Drives the dinner bell panel on the order tracker screen, switching between a create-group view,
 * a ring-bell view and an active group-order status view. Requests go out through the
 * activity-scoped DinnerBellViewModel, and each LiveData result comes back into a matching
 * response method that updates the views or shows an alert, while the current group order itself
 * is read from the DinnerBellManager singleton. Once the active status view is shown, a Handler
 * loop re-queries status every ten seconds; onStop pauses it, onStart resumes it, and
 * loadInitialStatus ends it. Tracker order status from TrackerViewModel supplies the order key,
 * store id and placed time.
 */
package com.bralenor.fragments.tracker;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.bralenor.utils.AlertType.DINNER_BELL_BAD_REQUEST_OR_FAILURE;
import static com.bralenor.utils.AlertType.DINNER_BELL_FORBIDDEN;
import static com.bralenor.utils.AlertType.DINNER_BELL_GROUP_NOT_FOUND;
import static com.bralenor.utils.AlertType.DINNER_BELL_MEMBER_NOT_FOUND;
import static com.bralenor.utils.AlertType.DINNER_BELL_SERVICE_DOWN;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.android.sdk.common.DateFormatUtil;
import com.bralenor.common.kt.BaseFragment;
import com.bralenor.dinnerbell.DinnerBellActiveStatusView;
import com.bralenor.dinnerbell.DinnerBellActivity;
import com.bralenor.dinnerbell.DinnerBellManageActivity;
import com.bralenor.dinnerbell.dialogs.DinnerBellCheckInDialog;
import com.bralenor.dinnerbell.manager.DinnerBellHelper;
import com.bralenor.dinnerbell.manager.DinnerBellManager;
import com.bralenor.dinnerbell.manager.callback.CustomerGroupMemberCallback;
import com.bralenor.dinnerbell.manager.callback.CustomerGroupOrdersCallback;
import com.bralenor.dinnerbell.manager.callback.CustomerTrackCallback;
import com.bralenor.dinnerbell.manager.callback.DinnerBellCallbackStatus;
import com.bralenor.dinnerbell.model.DinnerBellCreateGroupOrderDTO;
import com.bralenor.dinnerbell.model.DinnerBellCustomer;
import com.bralenor.dinnerbell.model.DinnerBellCustomerGroup;
import com.bralenor.dinnerbell.model.DinnerBellGroupOrder;
import com.bralenor.dinnerbell.model.DinnerBellTrackerInvite;
import com.bralenor.dinnerbell.model.MemberAttendance;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.tracker.OrderStatus;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.PreferenceProvider;
import com.bralenor.model.TrackerInfo;
import com.bralenor.tracker.main.DinnerBellViewModel;
import com.bralenor.tracker.viewmodel.TrackerViewModel;
import com.bralenor.utils.AlertType;

import kotlin.Pair;

public class TrackerDinnerBellFragment extends BaseFragment implements DinnerBellActiveStatusView.Listener {

  /**
   * Bundle keys written by newInstance and read back in onAfterViews.
   */
  private static final String ARGS_ORDER_KEY = "ARGS_ORDER_KEY";

  private static final String ARGS_STORE_ID = "ARGS_STORE_ID";

  private static final String ARGS_PULSE_ORDER_GUID = "ARGS_PULSE_ORDER_GUID";

  private static final String ARG_EXTRA_GROUP_ID = "ARG_EXTRA_GROUP_ID";

  private static final String ARG_EXTRA_GROUP_ORDER_ID = "ARG_EXTRA_GROUP_ORDER_ID";

  private static final String ARGS_PLACE_ORDER_TIME = "ARGS_PLACE_ORDER_TIME";

  private static final String ARGS_ESTIMATED_DELIVERY_TIME = "ARGS_ESTIMATED_DELIVERY_TIME";

  private static final String ARGS_ORDER_PHONE_TRACK = "ARGS_ORDER_PHONE_TRACK";

  /**
   * Sentinel tag on the retry button meaning redo the initial load; any other tag is taken as a
   * group order id to reload by.
   */
  private static final String TAG_RETRY_INITIAL_LOAD = "TAG_RETRY_INITIAL_LOAD";

  /**
   * Delay in milliseconds between active-status polls, passed to Handler.postDelayed, so ten
   * seconds.
   */
  private static final int ACTIVE_STATE_RUNNABLE_TIME = 10000;

  private static final String ARGS_PLACE_ORDER_INFO_TO_TRACK = "ARGS_PLACE_ORDER_INFO_TO_TRACK";

  private DinnerBellViewModel mDinnerBellViewModel;

  private View mLoadingView;

  private LinearLayout mRetryView;

  private Button mRetryButton;

  private View mCreateGroupView;

  private View mRingBellView;

  private DinnerBellActiveStatusView mActiveGroupOrderView;

  private String mStoreId;

  private String mPulseOrderGuid;

  private String mOrderKey;

  private String mPlaceOrderTime;

  private String mEstimatedWaitTime;

  /**
   * Becomes true only when DinnerBellActivity returns RESULT_FIRST_USER; it picks the "New
   * Customer" or "Returning Customer" analytics group in onRingBellClick.
   */
  private Boolean mIsOwnerFirstTime = false;

  /**
   * Non-null while status polling is allowed; the tick and the poll response both return early
   * when it is null, which is how loadInitialStatus stops the loop.
   */
  private Handler mActiveStateHandler;

  /**
   * Group reported by a no-active-order load; used as the fallback customer group id when creating
   * a group order.
   */
  private DinnerBellCustomerGroup mCustomerGroupToRing;

  /**
   * Latest tracker status; handleOrderTackerActiveCheck acts only once this and
   * mIsInitialLoadCompleted are both set.
   */
  private TrackerOrderStatus mTrackerOrderStatus;

  /**
   * Sign-in state recorded in onAfterViews so onStart can detect a sign-in or sign-out and reload;
   * null turns that comparison off, and it stays null after an activity result clears it until
   * onAfterViews runs again.
   */
  private Boolean mIsCustomerAuthorized;

  /**
   * Set once an initial load has answered, or at once for a signed-out customer; guards
   * handleOrderTackerActiveCheck.
   */
  private boolean mIsInitialLoadCompleted;

  private TrackerInfo mTrackerInfo;

  private String mPhoneTrackNumber;

  /**
   * Packs every value into the arguments Bundle so it survives fragment recreation; the tracker
   * info goes in as a Parcelable.
   */
  public static TrackerDinnerBellFragment newInstance(String orderKey, String storeId,
                                                 String pulseOrderGuid, String groupId, String groupOrderId,String placeOrderTime,
                                                 String estimatedDeliveryTime, TrackerInfo trackerInfo, String phoneTrack) {
    Bundle args = new Bundle();
    args.putString(ARGS_ORDER_KEY, orderKey);
    args.putString(ARGS_STORE_ID, storeId);
    args.putString(ARGS_PULSE_ORDER_GUID, pulseOrderGuid);
    args.putString(ARG_EXTRA_GROUP_ID, groupId);
    args.putString(ARG_EXTRA_GROUP_ORDER_ID, groupOrderId);
    args.putString(ARGS_PLACE_ORDER_TIME, placeOrderTime);
    args.putString(ARGS_ESTIMATED_DELIVERY_TIME, estimatedDeliveryTime);
    args.putParcelable(ARGS_PLACE_ORDER_INFO_TO_TRACK, trackerInfo);
    args.putString(ARGS_ORDER_PHONE_TRACK, phoneTrack);

    TrackerDinnerBellFragment trackerDinnerBellFragment = new TrackerDinnerBellFragment();
    trackerDinnerBellFragment.setArguments(args);

    return trackerDinnerBellFragment;
  }

  /**
   * Result of the create-group flow. RESULT_OK reloads everything; RESULT_FIRST_USER marks the
   * owner as first-time and shows the active status view straight from the manager's group order;
   * a result code of 6 is forwarded to onTrackerDinnerBellStealingOrder. Each of these three
   * branches clears mIsCustomerAuthorized so onStart skips its sign-in comparison.
   */
  private final ActivityResultLauncher<Intent> launchDinnerBell = registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          new ActivityResultCallback<ActivityResult>() {

            @Override
            public void onActivityResult(ActivityResult result) {
              if (result.getResultCode() == Activity.RESULT_OK) {
                mIsCustomerAuthorized = null;
                loadInitialStatus();
              } else if (result.getResultCode() == Activity.RESULT_FIRST_USER) {
                mIsCustomerAuthorized = null;
                mIsOwnerFirstTime = true;
                // Posted to the main looper so the view setup runs after this result dispatch
                // returns rather than inside it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                  @Override
                  public void run() {
                    DinnerBellGroupOrder dinnerBellGroupOrder = DinnerBellManager.getInstance()
                        .getDinnerBellGroupOrder();
                    setUpDinnerBellActiveStatus(dinnerBellGroupOrder);
                  }
                });
              } else if (result.getResultCode() == 6) {
                mIsCustomerAuthorized = null;
                mDinnerBellViewModel.onTrackerDinnerBellStealingOrder();
              }
            }
          });

  /**
   * Returning from the manage screen with RESULT_OK reloads from scratch; any other result leaves
   * the current panel as it is.
   */
  private final ActivityResultLauncher<Intent> launchDinnerBellManage = registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          new ActivityResultCallback<ActivityResult>() {

            @Override
            public void onActivityResult(ActivityResult result) {
              if (result.getResultCode() == Activity.RESULT_OK) {
                mIsCustomerAuthorized = null;
                loadInitialStatus();
              }
            }
          });

  @Override
  public void onAfterViews() {
    // Scoped to the activity, so this fragment shares its DinnerBellViewModel with the host; the
    // observers below follow the view lifecycle and stop with the view.
    ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
    mDinnerBellViewModel = viewModelProvider.get(DinnerBellViewModel.class);
    mDinnerBellViewModel.getLoadInitialStatusData()
            .observe(getViewLifecycleOwner(), response -> loadInitialStatusResponse(response));
    mDinnerBellViewModel.getRunContinuousActiveStatusData()
            .observe(getViewLifecycleOwner(), response -> runContinuousActiveStatusResponse(response));
    mDinnerBellViewModel.getLoadStatusWithGroupOrderIdData()
            .observe(getViewLifecycleOwner(), pair -> loadStatusWithGroupOrderIdResponse(pair));
    mDinnerBellViewModel.getCreateGroupAndRingBellData()
            .observe(getViewLifecycleOwner(), response -> createGroupAndRingBellResponse(response));
    mDinnerBellViewModel.getRingDinnerBellData()
            .observe(getViewLifecycleOwner(), response -> ringDinnerBellResponse(response));
    mDinnerBellViewModel.getHandleMemberCheckInData()
            .observe(getViewLifecycleOwner(), response -> handleMemberCheckInResponse(response));

    Customer customer = CustomerAgent.getCustomer(getSession());
    // Recorded for the sign-in comparison in onStart.
    mIsCustomerAuthorized = customer instanceof AuthorizedCustomer;

    mLoadingView = getView().findViewById(R.id.itemTrackerDinnerBellLoading);
    mCreateGroupView = getView().findViewById(R.id.hsvTrackerDinnerBellCreateGroup);
    mRingBellView = getView().findViewById(R.id.vgTrackerDinnerBellRingBell);
    mActiveGroupOrderView = getView().findViewById(R.id.daDinnerBellActiveStatus);
    mRetryView = getView().findViewById(R.id.streamOwnerInfoRetry);
    mRetryButton = getView().findViewById(R.id.btnOwnerInfo);
    // What a retry does depends on the tag a failed response later puts on this button.
    mRetryButton.setOnClickListener(view -> onRetryClick(view));

    // The check-in dialog reports its MemberAttendance through this child fragment result, keyed
    // by the dialog's TAG.
    getChildFragmentManager().setFragmentResultListener(DinnerBellCheckInDialog.TAG, getViewLifecycleOwner(),
            (requestKey, result) -> onCheckInResult(requestKey, result));

    //Load order status to show delivery status view
    if (getArguments() != null) {
      mOrderKey = getArguments().getString(ARGS_ORDER_KEY);
      mStoreId = getArguments().getString(ARGS_STORE_ID);
      mPulseOrderGuid = getArguments().getString(ARGS_PULSE_ORDER_GUID);
      mPlaceOrderTime = getArguments().getString(ARGS_PLACE_ORDER_TIME);
      mEstimatedWaitTime = getArguments().getString(ARGS_ESTIMATED_DELIVERY_TIME);
      // A non-blank group order id takes a separate path: status is loaded by that id and the
      // method returns here, so mTrackerInfo and mPhoneTrackNumber stay unset and the tracker
      // status handling below is never registered.
      String groupOrderId = getArguments().getString(ARG_EXTRA_GROUP_ORDER_ID);
      if (StringUtil.isNotBlank(groupOrderId)) {
        loadStatusWithGroupOrderId(groupOrderId);
        return;
      }
      mTrackerInfo = getArguments().getParcelable(ARGS_PLACE_ORDER_INFO_TO_TRACK);
      mPhoneTrackNumber = getArguments().getString(ARGS_ORDER_PHONE_TRACK);
    }

    // Signed-in customers wait for the server's initial status; signed-out customers skip it and
    // get the create-group view at once, with the load marked complete so the tracker status check
    // can run.
    if (CustomerAgent.getCustomer(getSession()) instanceof AuthorizedCustomer) {
      loadInitialStatus();
    } else {
      mIsInitialLoadCompleted = true;
      handleOrderTackerActiveCheck();
      setUpCreateDinnerBellGroupView();
    }

    //Observe change tracker order status
    TrackerViewModel orderTrackerViewModel = new ViewModelProvider(getActivity()).get(TrackerViewModel.class);
    // Applies any status the view model already holds before listening for changes.
    TrackerOrderStatus trackerOrderStatus = orderTrackerViewModel.getTrackerStatusData().getValue();
    if (trackerOrderStatus != null) {
      updateTrackerOrderStatus(trackerOrderStatus);
    }

    orderTrackerViewModel.getTrackerStatusChangedData()
            .observe(this, status -> updateTrackerOrderStatus(status));
  }

  private void updateTrackerOrderStatus(@NonNull TrackerOrderStatus trackerOrderStatus) {
    // Stored first so the active check below sees the new status.
    mTrackerOrderStatus = trackerOrderStatus;
    handleOrderTackerActiveCheck();

    // Tracker values replace the ones read from the arguments, so later group creation and invites
    // use them.
    mOrderKey = trackerOrderStatus.getOrderKey();
    mStoreId = trackerOrderStatus.getStoreId();
    // Start time formatted with the pattern "h:mm aa", e.g. 7:05 PM; only a visible active status
    // view is rebound, a hidden one gets the value on its next setup.
    mPlaceOrderTime = DateFormatUtil.formatDate(mTrackerOrderStatus.getStartTime(), "h:mm aa");
    if (mActiveGroupOrderView != null && mActiveGroupOrderView.getVisibility() == VISIBLE) {
      mActiveGroupOrderView.bindPlaceOrderTime(mPlaceOrderTime);
    }
  }

  /**
   * Acts only after both the initial load and a tracker status exist; it is called from both sides
   * so whichever arrives last triggers it.
   */
  private void handleOrderTackerActiveCheck() {
    if (mIsInitialLoadCompleted && mTrackerOrderStatus != null) {
      DinnerBellGroupOrder activeDinnerBellGroupOrder = DinnerBellManager.getInstance().getDinnerBellGroupOrder();
      // An existing group order keeps the panel, whatever the tracker status says.
      if (activeDinnerBellGroupOrder != null) {
        return;
      }

      OrderStatus orderStatus = mTrackerOrderStatus.getOrderStatus();
      // Cancelled, complete or out-the-door orders are reported to the view model as ones the
      // dinner bell cannot handle.
      if (orderStatus == OrderStatus.CANCELLED || orderStatus == OrderStatus.COMPLETE || orderStatus == OrderStatus.OUT_THE_DOOR) {
        mDinnerBellViewModel.onTrackerStatusCannotBeHandledByDinnerBell();
      }
    }
  }

  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                           @Nullable final Bundle savedInstanceState) {
    // Inflated without attaching to the container; views are looked up later through getView().
    return inflater.inflate(R.layout.fragment_tracker_dinner_bell, container, false);
  }

  /**
   * Shows only the ring-bell panel, labelled with the given group name; listeners set on each call
   * replace earlier ones.
   */
  private void setUpDinnerBellRingViews(final String groupName) {
    mCreateGroupView.setVisibility(GONE);
    mActiveGroupOrderView.setVisibility(GONE);
    mRingBellView.setVisibility(VISIBLE);
    TextView manage = getView().findViewById(R.id.tvDinnerBellRingBellManage);

    // Adds the underline to the existing paint flags without clearing the others.
    manage.setPaintFlags(manage.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    manage.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(final View v) {
        final Analytics.Builder b = new Analytics.Builder("Order Confirmation", "Manage", "Tap");
        Analytics.trackPageView(b.build());
        // A null source is passed to the manage screen from this link.
        onManageSelected(null);
      }
    });
    getView().findViewById(R.id.btnDinnerBellRingBellRing)
        .setOnClickListener(view -> onRingBellClick(view));
    getView().findViewById(R.id.llDinnerBellRingBellDescription)
        .setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    TextView ringBellText = getView().findViewById(R.id.tvDinnerBellRingBellText);
    ringBellText.setText(groupName);
  }

  /**
   * Shows only the create-group panel and wires its button to launch DinnerBellActivity.
   */
  private void setUpCreateDinnerBellGroupView() {
    mActiveGroupOrderView.setVisibility(GONE);
    mRingBellView.setVisibility(GONE);
    mCreateGroupView.setVisibility(VISIBLE);
    getView().findViewById(R.id.btnDinnerBellCreateCreate).setOnClickListener(view -> onCreateGroupClick(view));
  }

  /**
   * Shows the active panel, tells the view model when the viewer is a member rather than the
   * owner, and starts or restarts polling.
   */
  private void setUpDinnerBellActiveStatus(final DinnerBellGroupOrder dinnerBellGroupOrder) {
    mCreateGroupView.setVisibility(GONE);
    mRingBellView.setVisibility(GONE);
    mActiveGroupOrderView.setVisibility(VISIBLE);

    boolean isGroupOrderOwned = isGroupOrderRequestedByOwner(dinnerBellGroupOrder);
    if (!isGroupOrderOwned) {
      mDinnerBellViewModel.onDinnerBellActiveStatusForMember();
    }
    mActiveGroupOrderView.bindViewInitialSetUp(dinnerBellGroupOrder, isGroupOrderOwned, mPlaceOrderTime, mEstimatedWaitTime,
                                               this);

    // The first call creates the handler on the calling thread's looper; later calls drop any
    // pending tick so two loops never run at once.
    if (mActiveStateHandler == null) {
      mActiveStateHandler = new Handler();
    } else {
      mActiveStateHandler.removeCallbacks(mActiveStateRunnable);
    }
    // Polls at once; the response schedules the next tick.
    runContinuousActiveStatus();
  }

  private void onRingBellClick(View view) {
    //Analytics - Track user tap on the Ring Bell button.
    String groupAnalytics;
    if (mIsOwnerFirstTime) {
      groupAnalytics = "New Customer";
    } else {
      groupAnalytics = "Returning Customer";
    }
    final Analytics.Builder b = new Analytics.Builder("Order Confirmation",
        "Ring Dinner Bell", "Tap").group(groupAnalytics);
    Analytics.trackEvent(b.build());
    onOwnerRingBell();
  }

  /**
   * Hides the retry row, then reloads according to the tag: the initial-load sentinel, or
   * otherwise a group order id.
   */
  private void onRetryClick(View view) {
    mRetryView.setVisibility(GONE);
    String tag = (String) view.getTag();
    if (TAG_RETRY_INITIAL_LOAD.equals(tag)) {
      loadInitialStatus();
    } else {
      loadStatusWithGroupOrderId(tag);
    }
  }

  private void onCreateGroupClick(View view) {
    //Analytics - Track user tap on the Create Group button.
    final Analytics.Builder b = new Analytics.Builder("Order Confirmation",
        "Check It Out", "Tap");
    Analytics.trackPageView(b.build());
    //Launch Dinner Bell Activity
    DinnerBellTrackerInvite trackerInvite = new DinnerBellTrackerInvite();
    // The invite carries the current order key, store id, pulse guid and phone track number,
    // including values updated by tracker status.
    trackerInvite.setOrderKey(mOrderKey);
    trackerInvite.setStoreId(mStoreId);
    trackerInvite.setPulseOrderGuid(mPulseOrderGuid);
    trackerInvite.setPhoneTrackNumber(mPhoneTrackNumber);
    Intent intent = DinnerBellActivity.getIntentToCreateGroupFromTracker(getContext(), trackerInvite, mTrackerInfo);
    launchDinnerBell.launch(intent);
  }

  private void onCheckInResult(@NonNull String requestKey, @NonNull Bundle result) {
    // Reads the MemberAttendance under the same TAG key the listener was registered with.
    MemberAttendance memberAttendance = (MemberAttendance) result.getSerializable(DinnerBellCheckInDialog.TAG);
    handleMemberCheckIn(memberAttendance);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Compares the current sign-in state with the one recorded in onAfterViews; a change reloads
    // everything, which also drops the poll handler, otherwise polling resumes with an immediate
    // tick if a handler exists.
    final Customer customer = CustomerAgent.getCustomer(getSession());
    boolean isCustomerAuthorized = customer instanceof AuthorizedCustomer;
    if (mIsCustomerAuthorized != null && mIsCustomerAuthorized != isCustomerAuthorized) {
      mIsCustomerAuthorized = null;
      loadInitialStatus();
    } else if (mActiveStateHandler != null) {
      mActiveStateHandler.post(mActiveStateRunnable);
    }
  }

  @Override
  public void onStop() {
    // Pending ticks are removed so nothing polls while stopped; the handler itself is kept so
    // onStart can resume.
    if (mActiveStateHandler != null) {
      mActiveStateHandler.removeCallbacks(mActiveStateRunnable);
    }
    super.onStop();
  }

  /**
   * One shared runnable instance so removeCallbacks can find and drop it.
   */
  private final Runnable mActiveStateRunnable = () -> onActiveStateTick();

  private void onActiveStateTick() {
    // Skips the poll once loadInitialStatus has dropped the handler.
    if (mActiveStateHandler == null) {
      return;
    }
    runContinuousActiveStatus();
  }

  @Override
  public void onMemberCheckIn() {
    // The dialog answers through the fragment result listener set up in onAfterViews.
    new DinnerBellCheckInDialog().show(getChildFragmentManager(), "DinnerBellCheckInDialog");
  }

  @Override
  public void onOwnerRingBell() {
    createGroupAndRingBell();
  }

  @Override
  public void onManageSelected(@Nullable String source) {
    Intent intent = DinnerBellManageActivity.getActivityIntent(getContext(), source);
    launchDinnerBellManage.launch(intent);
  }

  /**
   * True only when the group order has a customer id, some attendance entry is flagged as owner,
   * and that customer id equals the signed-in customer's id; the first owner entry decides, and no
   * owner entry gives false.
   */
  private boolean isGroupOrderRequestedByOwner(@NonNull DinnerBellGroupOrder dinnerBellGroupOrder) {
    if (StringUtil.isBlank(dinnerBellGroupOrder.getCustomerId())) {
      return false;
    }

    for (DinnerBellGroupOrder.OrderAttendance orderAttendance : dinnerBellGroupOrder.getOrderAttendance()) {
      if (orderAttendance.isOwner()) {
        return dinnerBellGroupOrder.getCustomerId().equals(CustomerAgent.getCustomer(getSession()).getCustomerId());
      }
    }

    return false;
  }

  private void createGroupAndRingBell() {
    // Blank order key or store id ends with a failure alert; if the manager already holds a group
    // order, no new one is made and the bell is rung directly.
    if (StringUtil.isBlank(mOrderKey) || StringUtil.isBlank(mStoreId)) {
      this.showAlert(DINNER_BELL_BAD_REQUEST_OR_FAILURE);
      return;
    }
    DinnerBellGroupOrder dinnerBellGroupOrder = DinnerBellManager.getInstance().getDinnerBellGroupOrder();
    if (dinnerBellGroupOrder != null) {
      ringDinnerBell();
      return;
    }
    this.showLoading();
    DinnerBellCreateGroupOrderDTO dinnerBellCreateGroupOrderDTO = new DinnerBellCreateGroupOrderDTO();
    dinnerBellCreateGroupOrderDTO.setOrderKey(mOrderKey);
    dinnerBellCreateGroupOrderDTO.setStoreNumber(mStoreId);
    dinnerBellCreateGroupOrderDTO.setPulseOrderGuid(mPulseOrderGuid);
    // Customer group id comes from the dinner bell customer if one is known, else from the group
    // saved by a no-active-order load, else it is left unset.
    DinnerBellCustomer dinnerBellCustomer = DinnerBellManager.getInstance().getDinnerBellCustomer();
    if (dinnerBellCustomer != null) {
      dinnerBellCreateGroupOrderDTO.setCustomerGroupId(dinnerBellCustomer.getId());
    } else if (mCustomerGroupToRing != null) {
      dinnerBellCreateGroupOrderDTO.setCustomerGroupId(mCustomerGroupToRing.getGroupId());
    }

    mDinnerBellViewModel.createGroupAndRingBell(getSession(), dinnerBellCreateGroupOrderDTO);
  }

  /**
   * Hides every panel behind the loading view and ends any polling loop by removing pending ticks
   * and dropping the handler, so a poll response still in flight will not reschedule.
   */
  private void loadInitialStatus() {
    mLoadingView.setVisibility(VISIBLE);
    mActiveGroupOrderView.setVisibility(GONE);
    mRingBellView.setVisibility(GONE);
    mCreateGroupView.setVisibility(GONE);

    if (mActiveStateHandler != null) {
      mActiveStateHandler.removeCallbacks(mActiveStateRunnable);
      mActiveStateHandler = null;
    }

    String advertisingId = DinnerBellHelper.getInstance().getAdvertisingId();
    mDinnerBellViewModel.loadInitialStatus(getSession(), mOrderKey, advertisingId);
  }

  private void handleMemberCheckIn(MemberAttendance memberAttendance) {
    this.showLoading();
    String advertisingId = DinnerBellHelper.getInstance().getAdvertisingId();
    mDinnerBellViewModel.handleMemberCheckIn(getSession(), memberAttendance, advertisingId);
  }

  private void loadStatusWithGroupOrderId(final String groupOrderId) {
    mLoadingView.setVisibility(VISIBLE);
    String advertisingId = DinnerBellHelper.getInstance().getAdvertisingId();
    mDinnerBellViewModel.loadStatusWithGroupOrderId(getSession(), groupOrderId, advertisingId);
  }

  private void runContinuousActiveStatus() {
    // Relies on the manager already holding the group order; each poll sends its id.
    String orderId = DinnerBellManager.getInstance().getDinnerBellGroupOrder().getId();
    String advertisingId = DinnerBellHelper.getInstance().getAdvertisingId();
    mDinnerBellViewModel.runContinuousActiveStatus(getSession(), orderId, advertisingId);
  }

  private void ringDinnerBell() {
    this.showLoading();
    mDinnerBellViewModel.ringDinnerBell(getSession());
  }

  private void showAlert(@NonNull AlertType alertType) {
    generateSimpleAlertDialog(alertType, null).show(getParentFragmentManager());
  }

  /**
   * Marks the initial load done and dispatches the response to one callback below via execute; the
   * tracker active check runs afterwards so it sees the updated state.
   */
  private void loadInitialStatusResponse(Response<CustomerTrackCallback> response) {
    this.mIsInitialLoadCompleted = true;
    mLoadingView.setVisibility(GONE);
    response.setCallback(new CustomerTrackCallback() {

      @Override
      public void onDinnerBellCustomerWithActiveOrder(DinnerBellGroupOrder dinnerBellGroupOrder) {
        // The group order id is saved to preferences before the panel is chosen.
        PreferenceProvider.getPreferencesHelper().setDinnerBellGroupOrderId(dinnerBellGroupOrder.getId());

        // A group order still NEW shows the ring-bell panel; any other status shows the active
        // status view and starts polling.
        if (dinnerBellGroupOrder.getStatus() == com.bralenor.dinnerbell.model.OrderStatus.NEW) {
          setUpDinnerBellRingViews(dinnerBellGroupOrder.getCustomerGroupName());
        } else {
          setUpDinnerBellActiveStatus(dinnerBellGroupOrder);
        }
      }

      @Override
      public void onDinnerBellCustomerNoActiveOrder(DinnerBellCustomerGroup dinnerBellCustomerGroup) {
        mCustomerGroupToRing = dinnerBellCustomerGroup;
        setUpDinnerBellRingViews(dinnerBellCustomerGroup.getGroupName());
      }

      @Override
      public void onNoDinnerBellCustomer() {
        // When the tracked order's phone does not match this customer, the view model is told and
        // no panel is shown.
        if (!isValidOrderPhoneNumberToCreateGroup()) {
          return;
        }
        setUpCreateDinnerBellGroupView();
      }

      @Override
      public void onFailureCheckingActiveOrder(final DinnerBellCustomerGroup dinnerBellCustomerGroup) {
        // Both failure callbacks offer the retry row tagged for the initial load.
        mRetryView.setVisibility(VISIBLE);
        mRetryButton.setTag(TAG_RETRY_INITIAL_LOAD);
      }

      @Override
      public void onFailure() {
        mRetryView.setVisibility(VISIBLE);
        mRetryButton.setTag(TAG_RETRY_INITIAL_LOAD);
      }

    }).execute();

    handleOrderTackerActiveCheck();
  }

  /**
   * A blank tracking phone passes; otherwise the customer's phone must appear inside it, e.g.
   * "15550001111" contains "5550001111", and a null customer phone fails.
   */
  private boolean isValidOrderPhoneNumberToCreateGroup() {
    if (StringUtil.isBlank(mPhoneTrackNumber)) {
      return true;
    }

    Customer customer = CustomerAgent.getCustomer(getSession());
    if (customer.getPhone() != null && mPhoneTrackNumber.contains(customer.getPhone())) {
      return true;
    }

    mDinnerBellViewModel.onTrackerDinnerBellStealingOrder();
    return false;
  }

  private void loadStatusWithGroupOrderIdResponse(Pair<String, Response<CustomerGroupOrdersCallback>> pair) {
    // The pair carries the requested group order id first and the response second, so a retry can
    // reuse the id.
    Response<CustomerGroupOrdersCallback> response = pair.getSecond();
    String groupOrderId = pair.getFirst();
    this.mIsInitialLoadCompleted = true;
    mLoadingView.setVisibility(GONE);
    if (response.getStatus() == DinnerBellCallbackStatus.SUCCESS) {
      // On success the group order is read from the manager rather than the response, and its id
      // is saved to preferences.
      DinnerBellGroupOrder dinnerBellGroupOrder = DinnerBellManager.getInstance().getDinnerBellGroupOrder();
      PreferenceProvider.getPreferencesHelper().setDinnerBellGroupOrderId(dinnerBellGroupOrder.getId());
      setUpDinnerBellActiveStatus(dinnerBellGroupOrder);
    } else if (response.getStatus() == DinnerBellCallbackStatus.GROUP_NOT_FOUND) {
      showAlert(DINNER_BELL_GROUP_NOT_FOUND);
    } else {
      mRetryView.setVisibility(VISIBLE);
      mRetryButton.setTag(groupOrderId);
    }

    handleOrderTackerActiveCheck();
  }

  /**
   * Success only creates the group and then rings the bell as a second request, whose response
   * shows the active status; failures map to alerts, with bad request and plain failure sharing
   * one.
   */
  private void createGroupAndRingBellResponse(Response<CustomerGroupOrdersCallback> response) {
    this.hideLoading();
    response.setCallback(new CustomerGroupOrdersCallback() {

      @Override
      public void onSuccess(DinnerBellGroupOrder dinnerBellGroupOrder) {
        // Shows loading again for the ring request, hidden later by ringDinnerBellResponse.
        ringDinnerBell();
      }

      @Override
      public void onGroupNotFound() {
        showAlert(DINNER_BELL_GROUP_NOT_FOUND);
      }

      @Override
      public void onServiceDown() {
        showAlert(DINNER_BELL_SERVICE_DOWN);
      }

      @Override
      public void onFailure() {
        showAlert(DINNER_BELL_BAD_REQUEST_OR_FAILURE);
      }

      @Override
      public void onForbidden() {
        showAlert(DINNER_BELL_FORBIDDEN);
      }

      @Override
      public void onBadRequest() {
        showAlert(DINNER_BELL_BAD_REQUEST_OR_FAILURE);
      }
    }).execute();
  }

  private void ringDinnerBellResponse(Response<CustomerGroupOrdersCallback> response) {
    this.hideLoading();
    response.setCallback(new CustomerGroupOrdersCallback() {

      @Override
      public void onSuccess(DinnerBellGroupOrder dinnerBellGroupOrder) {
        // A rung bell switches to the active status view and starts polling.
        setUpDinnerBellActiveStatus(dinnerBellGroupOrder);
      }

      @Override
      public void onGroupNotFound() {
        showAlert(DINNER_BELL_GROUP_NOT_FOUND);
      }

      @Override
      public void onServiceDown() {
        showAlert(DINNER_BELL_SERVICE_DOWN);
      }

      @Override
      public void onFailure() {
        showAlert(DINNER_BELL_BAD_REQUEST_OR_FAILURE);
      }

      @Override
      public void onForbidden() {
        showAlert(DINNER_BELL_FORBIDDEN);
      }

      @Override
      public void onBadRequest() {
        showAlert(DINNER_BELL_BAD_REQUEST_OR_FAILURE);
      }
    }).execute();
  }

  /**
   * The member-not-found alert is given the search mask from the response; other failures use
   * fixed alerts.
   */
  private void handleMemberCheckInResponse(Response<CustomerGroupMemberCallback> response) {
    this.hideLoading();
    response.setCallback(new CustomerGroupMemberCallback() {

      @Override
      public void onSuccess(DinnerBellGroupOrder dinnerBellGroupOrder) {
        setUpDinnerBellActiveStatus(dinnerBellGroupOrder);
      }

      @Override
      public void onMemberNotFound(final String searchMask) {
        generateSimpleAlertDialog(DINNER_BELL_MEMBER_NOT_FOUND, searchMask).show(getParentFragmentManager());
      }

      @Override
      public void onGroupNotFound() {
        showAlert(DINNER_BELL_GROUP_NOT_FOUND);
      }

      @Override
      public void onServiceDown() {
        showAlert(DINNER_BELL_SERVICE_DOWN);
      }

      @Override
      public void onFailure() {
        showAlert(DINNER_BELL_BAD_REQUEST_OR_FAILURE);
      }

      @Override
      public void onForbidden() {
        showAlert(DINNER_BELL_FORBIDDEN);
      }

      @Override
      public void onBadRequest() {
        showAlert(DINNER_BELL_BAD_REQUEST_OR_FAILURE);
      }
    }).execute();
  }

  private void runContinuousActiveStatusResponse(Response<CustomerGroupOrdersCallback> response) {
    if (mActiveStateHandler == null) {
      return;
    }
    // Reschedules the next tick ten seconds later before checking the result, so a failed poll
    // keeps the loop alive; only a success rebinds the view, from the manager's group order.
    mActiveStateHandler.postDelayed(mActiveStateRunnable, ACTIVE_STATE_RUNNABLE_TIME);

    if (response.getStatus() != DinnerBellCallbackStatus.SUCCESS) {
      return;
    }

    DinnerBellGroupOrder dinnerBellGroupOrder = DinnerBellManager.getInstance().getDinnerBellGroupOrder();
    mActiveGroupOrderView.bindActiveStatusUpdate(dinnerBellGroupOrder);
  }
}
