package com.bralenor.common;

import com.bralenor.analytics.Analytics;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.adobe.mobile.Config;
import com.bralenor.App;
import com.bralenor.MobileAppSession;
import com.bralenor.R;
import com.bralenor.activities.OrderTimingActivity;
import com.bralenor.activities.TextWebActivity;
import com.bralenor.analytics.AnalyticsUtil;
import com.bralenor.android.sdk.common.ConnectionUtilProvider;
import com.bralenor.android.sdk.common.LogUtil;
import com.bralenor.cart.CartMainActivity;
import com.bralenor.common.kt.ActivityHelperKt;
import com.bralenor.deeplink.DeepLinkManager;
import com.bralenor.dialogs.CircularProgressDialog;
import com.bralenor.dialogs.SimpleAlertDialog;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.Factory;
import com.bralenor.handlers.SessionTimeOutHandler;
import com.bralenor.handlers.SessionTimeOutInterface;
import com.bralenor.helper.DomProductHelper;
import com.bralenor.helper.MenuHelper;
import com.bralenor.helper.OrderHelper;
import com.bralenor.loadingscreen.HomeActivity;
import com.bralenor.model.AlertInfo;
import com.bralenor.utils.ActivityConstant;
import com.bralenor.utils.ActivityUtilKt;
import com.bralenor.utils.AlertHelper;
import com.bralenor.utils.AlertType;
import com.bralenor.utils.PermissionUtil;
import com.bralenor.views.ToolBarView;
import com.bralenor.views.custom.FontUtil;

import kotlin.Unit;

/**
 * Primary <code>Activity</code> for other <code>Activities</code>.
 */
public abstract class BaseActivity extends AppCompatActivity implements ActivityInterface,
    SessionTimeOutInterface, SimpleAlertDialog.OnAlertDialogListener {
  private static final String TAG = "BaseActivity";
  protected static final int REQUEST_PERMISSION = 0;
  protected MobileAppSession mSession;
  protected MenuHelper mMenuHelper;
  protected OrderHelper mOrderHelper;
  protected DomProductHelper mNinaHelper;
  protected DeepLinkManager mDeepLinkManager;
  private ProgressDialog mProgressDialog;
  private PermissionListener mPermissionListener;
  protected boolean mTransitionDueNavigation = false;
  private Toast mToast;
  private boolean mVisible;
  private String mPermission;

  public interface BackPressListener {
    boolean onHandleBackPress();
  }

  private void onRegisteredActivityResult(ActivityResult result) {
    // The same transition as startActivity is applied, and navigation is flagged, when a
    // registered result comes back.
    mTransitionDueNavigation = true;
    overridePendingTransition(2130772017, 2130772022);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    SessionTimeOutHandler.getInstance().updateSessionTimer();
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The style must be applied before super.onCreate so the theme is in place when the window and
    // base layout are created.
    getTheme().applyStyle(2132083136, false);

    super.onCreate(savedInstanceState);
    // The base layout goes through super.setContentView. The overrides below only replace the
    // contents of content_container, so the toolbar and container from this layout must exist
    // before onAfterViews runs.
    super.setContentView(R.layout.activity_base);
    mVisible = true;

    App myApp = (App) this.getApplication();
    myApp.setupLegacy();

    onBaseAfterInject();

    // This runs after onBaseAfterInject because it reads mSession. A missing application
    // configuration means the activity cannot start normally unless a subclass opts out through
    // canThisActivityStartWithoutAppConfiguration.
    if (!checkIfApplicationInitialized()) {
      LogUtil.e("App-Memory", "application - will crash due to memory - so restarting it");
      ActivityHelperKt.navigateToInitialLaunchWithClearTask(this);
      // Killing the process right after queuing the relaunch makes the restart begin from a fresh
      // process rather than reusing state that no longer matches. The return only keeps the rest
      // of onCreate from running if exit does not take effect at once.
      Runtime.getRuntime().exit(0);
      return;
    }

    registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        result -> onRegisteredActivityResult(result));

    // adding callbacks
    getToolbarView().setHomeClickListener(view -> onHomeButtonClick());

    onAfterViews(savedInstanceState);

    // Now apply font after rendering the view
    applyFont();
  }

  private void onBaseAfterInject() {
    mSession = Factory.INSTANCE.getAppManager().getSession();
    mMenuHelper = new MenuHelper(mSession);
    mOrderHelper = new OrderHelper(mSession);
    mDeepLinkManager = DeepLinkManager.getInstance();
    mNinaHelper = new DomProductHelper(mSession);
  }

  @Override
  public void onStart() {
    super.onStart();
    mVisible = true;
  }

  @Override public void onResume() {
    super.onResume();
    Config.collectLifecycleData(this);

    // mark activity in visible
    mVisible = true;

    SessionTimeOutHandler.getInstance().setTimeOutInterface(this);
  }

  @Override
  public void onPostResume() {
    super.onPostResume();
    // This flag is cleared once the activity is back in front, so it only marks the window between
    // starting a navigation and resuming.
    mTransitionDueNavigation = false;
    if (!canShowNoNetworkAlert()) {
      return;
    }
    // The tag check stops a second alert from stacking while any SimpleAlertDialog is already
    // shown under the shared tag.
    if (!ConnectionUtilProvider.getInstance().getConnectionUtil().isNetworkAvailable(BaseActivity.this)
        && (SimpleAlertDialog) getSupportFragmentManager().findFragmentByTag(
        "SimpleAlertDialog") == null) {
      showAlert(AlertType.NO_NETWORK);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    // If no service method is known yet, analytics receive an empty string.
    String lsMethod = "";
    if (mOrderHelper != null && mOrderHelper.getServiceMethod() != null) {
      lsMethod = mOrderHelper.getServiceMethod().name();
    }
    LogUtil.i(TAG, "Received response for permission request.");
    if (permissions.length == 0 || grantResults.length == 0) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      return;
    }
    if (PermissionUtil.verifyPermissions(grantResults)) {
      LogUtil.i(TAG, "Permission Granted!");
      // Only the first permission is reported because makePermissionRequest always asks for a
      // single permission.
      AnalyticsUtil.postPermissionRequested(permissions[0], lsMethod, "Accepted");
      if (mPermissionListener != null) {
        mPermissionListener.onPermissionGranted(permissions[0]);
      }
    } else {
      LogUtil.i(TAG, "Permission Denied!");
      AnalyticsUtil.postPermissionRequested(permissions[0], lsMethod, "DENIED");
      if (mPermissionListener != null) {
        mPermissionListener.onPermissionDenied(permissions[0]);
      }
    }

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override public void onPause() {
    // The timeout callback is detached while paused, so a session timeout is only delivered to the
    // activity in front. onResume attaches it again.
    SessionTimeOutHandler.getInstance().clearTimeOutInterface();
    Config.pauseCollectingLifecycleData();
    super.onPause();
  }

  @Override
  public void onStop() {
    // mark activity in-visible
    mVisible = false;
    super.onStop();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
    // Once state is saved, fragment commits would risk state loss. Clearing mVisible makes
    // isFragmentCommitAllowed refuse them until onStart or onResume sets it again.
    mVisible = false;
    super.onSaveInstanceState(outState, outPersistentState);
  }

  @Override public void onSaveInstanceState(@NonNull Bundle outState) {
    mVisible = false;
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onDestroy() {
    // mark activity in-visible
    mVisible = false;
    release();
    super.onDestroy();
  }

  @Override
  public void finish() {
    // mark activity in-visible
    mVisible = false;
    release();
    super.finish();
  }

  @Override public void startActivity(Intent intent) {
    // The flag is set before starting, so code that runs during the resulting pause can tell
    // leaving for another screen apart from leaving the app.
    mTransitionDueNavigation = true;
    super.startActivity(intent);
    overridePendingTransition(2130772017, 2130772022);
  }

  /**
   * When user presses home button, it is expected to goto Landing.
   */
  public void onHomeButtonClick() {
    if (!handleHomeButtonClicked()) {
      navigateToLanding();
      overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
  }

  /**
   * Registers a back press callback. Once the listener reports the press as handled, the callback
   * is disabled and the back press is passed on.
   */
  public void onBackPresOverride(BackPressListener callback) {
    // Once the listener reports the press as handled, the callback disables itself and the press
    // is dispatched again. The next enabled callback, or the default finish, then receives it. If
    // the listener returns false, the press is consumed here.
    this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        boolean handled = callback.onHandleBackPress();
        if (handled) {
          this.setEnabled(false);
          getOnBackPressedDispatcher().onBackPressed();
        }
      }
    });
  }

  /**
   * Defined by the subclass to do some work after all the views are injected.
   *
   * @param savedInstanceState saved instance.
   */
  protected abstract void onAfterViews(Bundle savedInstanceState);

  @Override
  public void setContentView(int layoutResID) {
    // Any earlier child is removed first, so each call leaves exactly one child view in the
    // container.
    getChildContainer().removeAllViews();
    getChildContainer().addView(inflateLayout(layoutResID));
  }

  @Override
  public void setContentView(View view) {
    getChildContainer().removeAllViews();
    getChildContainer().addView(view);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
    getChildContainer().removeAllViews();
    getChildContainer().addView(view);
  }

  @Override
  public void setTitle(@StringRes int titleId) {
    getToolbarView().setTitle(getText(titleId).toString());
  }

  @Override
  public void setTitle(CharSequence title) {
    getToolbarView().setTitle(title.toString());
  }

  @Override
  public SimpleAlertDialog showAlert(AlertType alertType) {
    return showSimpleAlert(AlertHelper.createAlertInfo(alertType, this), alertType);
  }

  @Override
  public SimpleAlertDialog showAlert(AlertType alertType, String message) {
    return showSimpleAlert(AlertHelper.createAlertInfo(alertType, message, this), alertType);
  }

  @Override
  public SimpleAlertDialog showAlert(AlertType alertType, AlertInfo alertInfo) {
    return showSimpleAlert(alertInfo, alertType);
  }

  @Override
  public void dismissSimpleAlert() {
    SimpleAlertDialog.dismissAlertDialog(getSupportFragmentManager());
  }

  /**
   * Hides the soft keyboard if a view currently has focus.
   */
  public void dismissKeyboard() {
    View currentFocus = getCurrentFocus();
    if (currentFocus != null) {
      ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
          .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }
  }

  @Override
  public void showLongToast(String message) {
    showToast(message, Toast.LENGTH_LONG);
  }

  @Override
  public void showShortToast(String message) {
    showToast(message, Toast.LENGTH_SHORT);
  }

  @Override
  public void hideLoading() {
    runOnUiThread(() -> hideLoadingDialog());
  }

  @Override
  public void showLoading() {
    // Loading is skipped while the activity is hidden or finishing, so no dialog is attached to a
    // window that may be going away.
    if (!isFragmentCommitAllowed()) {
      return;
    }
    runOnUiThread(() -> showLoadingDialog());
  }

  @Override
  public <T extends View> T getViewById(int id) {
    return findViewById(id);
  }

  /**
   * Inflates layout.
   *
   * @param layoutResID integer resource must be passed
   * @return Inflated layout
   */
  public View inflateLayout(int layoutResID) {
    LayoutInflater inflater = LayoutInflater.from(this);
    return inflater.inflate(layoutResID, null);
  }

  /**
   * Checks whether an activity is alive or not.
   *
   * @return {@code true} if {@code Activity} is alive, {@code false} if the {@code Activity} is
   * either destroyed or finishing.
   */
  private boolean isActivityAlive() {
    if (isFinishing()) {
      LogUtil.i(TAG, "Activity is finishing!");
      return false;
    } else if (isDestroyed()) {
      LogUtil.i(TAG, "Activity is destroyed!");
      return false;
    }
    return true;
  }

  /**
   * Checks whether a {@link Fragment} can be commited to the current {@link android.app.Activity}
   *
   * @return {@code true} if commit allowed, {@code false } otherwise
   */
  public boolean isFragmentCommitAllowed() {
    // Visibility is checked before alive state, so a hidden but running activity also refuses
    // commits.
    if (!mVisible) {
      LogUtil.i(TAG, "Activity is not mVisible to commit Fragment");
      return false;
    }
    if (!isActivityAlive()) {
      LogUtil.d(TAG, "Unable to commit Fragment. Activity is finished/finishing");
      return false;
    }
    return true;
  }

  /**
   * Adds a fragment to this <code>Activity</code> under the content container without adding to the
   * BackStack.
   *
   * @param fragment fragment to be added.
   * @param tag tag name of the fragment.
   */
  public void addContentFragment(BaseFragment fragment, String tag) {
    if (!isFragmentCommitAllowed()) { return; }
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.add(R.id.content_container, fragment, tag);
    fragmentTransaction.commit();
  }

  /**
   * Replaces an existing fragment to this <code>Activity</code> under the content container with
   * back stack.
   *
   * @param newFragment fragment to be added.
   * @param tag tag name of the fragment.
   */
  public void replaceContentFragmentWithBackStack(BaseFragment newFragment, String tag) {
    if (!isFragmentCommitAllowed()) {
      return;
    }
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.replace(R.id.content_container, newFragment, tag);
    fragmentTransaction.addToBackStack(tag);
    fragmentTransaction.commit();
  }

  /**
   * Replaces a fragment to this <code>Activity</code> under the content container without back
   * stack.
   *
   * @param newFragment fragment to be added.
   * @param tag tag name of the fragment.
   */
  public void replaceContentFragmentNoBackstack(BaseFragment newFragment, String tag) {
    if (!isFragmentCommitAllowed()) {
      return;
    }
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.replace(R.id.content_container, newFragment, tag);
    fragmentTransaction.commit();
  }

  /**
   * Adds a fragment to this <code>Activity</code> under the content container and adds it to the
   * BackStack.
   *
   * @param fragment the fragment whose view will be added.
   * @param tag the tag used for the fragment and its BackStack entry.
   */
  public void addContentFragmentWithBackStack(BaseFragment fragment, String tag) {
    if (!isFragmentCommitAllowed()) {
      return;
    }
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.add(R.id.content_container, fragment, tag);
    fragmentTransaction.addToBackStack(tag);
    fragmentTransaction.commit();
  }

  /**
   * Removes all fragment from backstack and pop it.
   */
  public void removeContentFragment() {
    // popBackStack only queues a pop, so the entry count stays the same during the loop. The loop
    // therefore queues one pop per entry; for example, 3 entries give 3 pops, which
    // executePendingTransactions then runs.
    for (int itr = 0; itr < getSupportFragmentManager().getBackStackEntryCount(); itr++) {
      getSupportFragmentManager().popBackStack();
    }
    FragmentManager fragmentManager = getSupportFragmentManager();
    fragmentManager.executePendingTransactions();
  }

  /**
   * Pops the back stack.
   *
   * @param fragmentId the fragment  to be used to retrieve the fragments required to switch with.
   */
  public void popBackStack(String fragmentId) {
    getSupportFragmentManager().popBackStack(fragmentId, 0);
  }

  /**
   * Instantly pops the back stack, or finishes the activity if only one entry is left.
   */
  public void popBackStackImmediate() {
    runOnUiThread(() -> {
      // The last back-stack entry is never popped. With one entry or none, the activity finishes
      // instead of leaving an empty container.
      if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
        getSupportFragmentManager().popBackStackImmediate();
      } else {
        finish();
      }
    });
  }

  /**
   * Get a fragment associated associated with a particular tag.
   *
   * @param tag the fragment id that is used to manage the fragment.
   * @return the corresponding base fragment associated with the tag.
   */
  public BaseFragment getContentFragment(String tag) {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
    // A fragment found under the tag that is not a BaseFragment is reported as null, the same as a
    // missing tag.
    if (fragment instanceof BaseFragment) {
      return (BaseFragment) fragment;
    } else {
      return null;
    }
  }

  /**
   * Shows a toast with specified text.
   *
   * @param text String to be displayed in the Toast
   * @param Toast_MODE mode of time for how long to display the toast
   */
  private void showToast(final String text, final int Toast_MODE) {
    // Show the Dialog on UI thread
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        showToastText(text, Toast_MODE);
      }
    });
  }

  /**
   * Shows a toast with specified text.
   *
   * @param text String to be displayed in the Toast
   * @param Toast_MODE mode of time for how long to display the toast
   */
  private void showToastText(String text, int Toast_MODE) {
    // The previous toast is cancelled so fast repeated messages replace each other instead of
    // queuing up.
    if (mToast != null) {
      mToast.cancel();
    }
    mToast = Toast.makeText(this, text, Toast_MODE);
    mToast.show();
  }

  /**
   * Sets other toolbar properties using a {@link ToolBarView}.
   *
   * @param title Title of the toolbar
   * @param iconResId Resource id of the icon
   * @param isIconNeeded true if the icon is needed. False other wise.
   */
  public void setToolBar(String title, @DrawableRes int iconResId, boolean isIconNeeded) {
    getToolbarView().setToolbar(title, iconResId, isIconNeeded);
  }

  /**
   * Releases resources uses by the activity.
   */
  private void release() {
    // The progress dialog is dismissed in both finish and onDestroy, so it does not outlive the
    // activity window.
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
  }

  /**
   * Handles Home button click.
   *
   * @return false by default.
   */
  public boolean handleHomeButtonClicked() {
    return false;
  }

  /**
   * Navigates to the landing activity.
   */
  public void navigateToLanding() {
    HomeActivity.openActivity(this);
  }

  /**
   * Get the container of the content view.
   */
  public FrameLayout getChildContainer() {
    return getViewById(R.id.content_container);
  }

  /**
   * return the session.
   */
  public MobileAppSession getSession() {
    return Factory.INSTANCE.getAppManager().getSession();
  }

  /**
   * Returns the header view.
   *
   * @return The header view.
   */
  public ToolBarView getToolbarView() {
    return getViewById(R.id.toolbar_view);
  }

  /**
   * {@link SimpleAlertDialog.OnAlertDialogListener} callback methods. override it as per requirement
   * in child activity
   */
  @Override
  public void onSimpleAlertPositiveButtonClicked(AlertType alertType, Object data) {
    switch (alertType) {
      case PERMISSION_REQUIRED:
        makePermissionRequest(mPermission);
        break;
      case NO_PERMISSION_GRANTED:
        if (StringUtil.equalsIgnoreCase(String.valueOf(data),
                Manifest.permission.ACCESS_FINE_LOCATION)) {
          Analytics.trackProductSelected("Location Permission Request - Returning Denied Dialog",
              "Settings");
        }
        navigateToApplicationDetailSettings();
        // The positive button of the denied alert opens this app's settings page, because the
        // system will no longer show its own prompt.
        break;
    }
  }

  @Override
  public void onSimpleAlertNegativeButtonClicked(AlertType alertType, Object data) {
    switch (alertType) {
      case PERMISSION_REQUIRED:
        if (StringUtil.equalsIgnoreCase(mPermission,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
          Analytics.trackProductSelected("Location Permission Request Dialog", "No Thanks");
        }
        break;
      case NO_PERMISSION_GRANTED:
        if (StringUtil.equalsIgnoreCase(String.valueOf(data),
                Manifest.permission.ACCESS_FINE_LOCATION)) {
          Analytics.trackProductSelected("Location Permission Request - Returning Denied Dialog",
              "No Thanks");
        }
        break;
    }

  }

  @Override
  public void onSimpleAlertNeutralButtonClicked(AlertType alertType, Object data) {
    if (alertType == AlertType.STORE_CARRYOUT_OFFLINE
            || alertType == AlertType.STORE_DELIVERY_OFFLINE) {
      // For the store-offline alerts, data is expected to hold the store phone number as a String.
      checkPermissionAndMakeStoreCall((String) data);
    }
  }

  @Override
  public void onSimpleAlertDismissed(AlertType alertType, Object data) {  }

  /**
   * Checks permission to check call state and perform store call if they exist
   */
  public void checkPermissionAndMakeStoreCall(String phoneNumber) {
    // The call is placed at once if already permitted. Otherwise it is placed only when the grant
    // callback fires; a denial does nothing.
    if (PermissionUtil.isCallPhonePermissionGranted(this)) {
      LogUtil.d(TAG, "Call phone permission granted!");
      makeCallToStore(phoneNumber);
    } else {
      LogUtil.d(TAG, "Request for call phone permission.");

      requestPermission(Manifest.permission.CALL_PHONE,
          R.string.permission_call_phone_message, new PermissionListener() {
            @Override
            public void onPermissionGranted(String permission) {
              makeCallToStore(phoneNumber);
            }

            @Override
            public void onPermissionDenied(String permission) { }
          });
    }
  }

  /**
   * Make phone call to store.
   */
  @SuppressLint("MissingPermission")
  private void makeCallToStore(String phoneNumber) {
    // The number is passed into a tel: URI as given, with no formatting or validation.
    Uri teleUri = Uri.parse("tel:" + phoneNumber);
    Intent intent = new Intent(Intent.ACTION_CALL, teleUri);
    startActivity(intent);
  }

  /**
   * Checks permission on the device before clicking any views. If permission validation fails then
   * user is presented with self defined UI and on click of Settings button; system UI for
   * validating permission runs for specified time interval.
   *
   * @param permission Specific permission for validation.
   * @param deniedTextId Text for UI on permission denied.
   * @param listener Callback for permission granted/denied.
   */
  public void requestPermission(String permission, int deniedTextId,
      PermissionListener listener) {
    requestPermission(permission, -1, deniedTextId, listener);
  }

  /**
   * Checks permission on the device before clicking any views. If permission validation fails then
   * user is presented with self defined UI and on click of Settings button; system UI for
   * validating permission runs for specified time interval.
   *
   * @param permission Specific permission for validation.
   * @param headsUpTextId Text for the heads up alert.
   * @param deniedTextId Text for UI on permission denied.
   * @param listener Callback for permission granted/denied.
   */
  public void requestPermission(String permission,
      int headsUpTextId,
      int deniedTextId,
      PermissionListener listener) {
    // Only one listener is kept. A new request overrides the callback of any request still waiting
    // for its result.
    mPermissionListener = listener;
    if (PermissionUtil.isPermissionGranted(this, permission)) {
      LogUtil.d(TAG, "Permission already granted!");
    } else {
      if (isPermissionHeadsUpRequired(permission)) {
        // A headsUpTextId of zero or less, such as the -1 passed by the three-argument overload,
        // skips the heads-up alert and asks the system directly.
        if (headsUpTextId > 0) {
          LogUtil.d(TAG, "Required to show permission heads up alert");
          showPermissionHeadsUpAlert(permission, headsUpTextId);
        } else {
          makePermissionRequest(permission);
        }
      } else {
        LogUtil.d(TAG, "Permission is denied, show alert to enable it on settings ");
        showNoPermissionAlert(permission, deniedTextId);
      }
    }
  }

  /**
   * Checks whether a heads up alert should be shown before requesting the permission. A permission
   * that was never requested always needs it; otherwise the system rationale flag decides.
   *
   * @param permission permission string
   * @return boolean indicating if showing heads up alert or not
   */
  public boolean isPermissionHeadsUpRequired(String permission) {
    // A permission never requested before always gets the heads-up path. After that, a false
    // rationale flag sends the user to the settings alert instead.
    if (PermissionUtil.hasPermissionRequestedBefore(permission)) {
      return ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    } else {
      return true;
    }
  }

  /**
   * Build permission list and make permission request.
   *
   * @param permission Permission to be requested.
   */
  public void makePermissionRequest(String permission) {
    // The request is recorded before asking, so the next call to isPermissionHeadsUpRequired
    // consults the system rationale flag.
    PermissionUtil.persistRequestedPermission(permission);
    ActivityCompat.requestPermissions(this, new String[] {permission}, REQUEST_PERMISSION);
  }

  /**
   * Shows alert on permission denied.
   *
   * @param permission the denied permission.
   * @param deniedTextId Text for alert on permission denied.
   */
  private void showNoPermissionAlert(String permission, int deniedTextId) {
    if (StringUtil.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION, permission)) {
      Analytics.trackPageView(new Analytics.Builder("Location Permission Request - Returning Denied Dialog").build());
    }
    final SimpleAlertDialog simpleAlertDialog =
        showAlert(AlertType.NO_PERMISSION_GRANTED, AlertHelper.createAlertInfo(AlertType.NO_PERMISSION_GRANTED, getString(deniedTextId), this));
    // The permission is attached as data so the button callbacks can tell which permission the
    // dialog concerned.
    simpleAlertDialog.setData(permission);
    simpleAlertDialog.setOnAlertDialogListener(this);
  }

  /**
   * Shows alert indicating permission denial button.
   *
   * @param headsUpTextId Text for Heads Up Alert.
   */
  private void showPermissionHeadsUpAlert(String permission, int headsUpTextId) {
    // The permission is stored because the positive button of the PERMISSION_REQUIRED alert
    // re-issues the request from this field.
    mPermission = permission;
    SimpleAlertDialog simpleAlertDialog =
        showAlert(AlertType.PERMISSION_REQUIRED, AlertHelper.createAlertInfo(AlertType.PERMISSION_REQUIRED, getString(headsUpTextId), this));
    simpleAlertDialog.setOnAlertDialogListener(this);
  }

  /**
   * Sends user to device settings to enable adjust permissions. User must come back to initiate app
   * again however.
   */
  public void navigateToApplicationDetailSettings() {
    try {
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.setData(Uri.parse("package:" + getPackageName()));
      // This reuses REQUEST_PERMISSION as the request code. The catch covers devices with no
      // app-details settings screen.
      startActivityForResult(intent, REQUEST_PERMISSION);
    } catch (ActivityNotFoundException e) {
      // no settings screen available; nothing to do
    }
  }

  /**
   * Sends user to device settings, expecting a result.
   */
  public void navigateToDeviceSettingsForResult() {
    Intent intent = ActivityUtilKt.navigateToDeviceSettingsIntent(this);
    startActivityForResult(intent, ActivityConstant.REQUEST_CODE_DEVICE_SETTINGS_UPDATED);
  }

  public boolean canThisActivityStartWithoutAppConfiguration() {
    return false;
  }

  /**
   * Checks that the application configuration is loaded, unless this activity can start without it.
   */
  private boolean checkIfApplicationInitialized() {
    if (canThisActivityStartWithoutAppConfiguration()) {
      return true;
    }
    // Application was killed by Android for some reason, start at startup activity.
    return mSession.getApplicationConfiguration() != null;
  }

  /**
   * show alert dialog on main thread.
   */
  private void showSimpleAlertOnUiThread(SimpleAlertDialog simpleAlertDialog) {
    simpleAlertDialog.show(getSupportFragmentManager(), "SimpleAlertDialog");
  }

  /**
   * Shows simple alert dialog.
   *
   * @param alertInfo alert info class
   * @param alertType type of alert to be shown.
   */
  private SimpleAlertDialog showSimpleAlert(AlertInfo alertInfo, AlertType alertType) {
    SimpleAlertDialog simpleAlertDialog = SimpleAlertDialog.newInstance(alertInfo, alertType, null);
    // The dialog is returned even when it is not shown. Callers can still set data and listeners
    // on it without a null check.
    if (isFragmentCommitAllowed()) {
      postSimpleAlertOnUiThread(simpleAlertDialog);
    }
    return simpleAlertDialog;
  }

  /**
   * post certain code to execute on UI thread.
   */
  private void postSimpleAlertOnUiThread(final SimpleAlertDialog simpleAlertDialog) {
    runOnUiThread(() -> showSimpleAlertOnUiThread(simpleAlertDialog));
  }

  /**
   * Instantiate and Apply Dominos font to the view
   */
  public void applyFont() {
    FontUtil.applyDominosFont(this);
  }

  public boolean canShowNoNetworkAlert() {
    return true;
  }

  /**
   * A callback interface for Permission granted/denied.
   */
  public interface PermissionListener {
    void onPermissionGranted(String permission);
    void onPermissionDenied(String permission);
  }

  private Unit invokeSessionTimedOut() {
    onSessionTimedOut();
    // Kotlin's Unit return is satisfied with null here; the caller does not use the value.
    return null;
  }

  private void showLoadingDialog() {
    // One progress dialog is created lazily and reused for later loading calls.
    if (mProgressDialog == null) {
      mProgressDialog = new CircularProgressDialog(this);
    }
    mProgressDialog.show();
  }

  private void hideLoadingDialog() {
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
  }

  @Override
  public void onSessionTimeOut() {
    ActivityHelperKt.handleOnSessionTimeOut(this, mSession, () -> invokeSessionTimedOut());
  }

  public void onSessionTimedOut() {
  }

  public void orderCreatedNavigateToCart(boolean finishCurrentActivity) {
    if (finishCurrentActivity) {
      // RESULT_ACTIVITY_FINISHED tells the caller that this screen finished because an order
      // moved to the cart.
      setResult(ActivityConstant.RESULT_ACTIVITY_FINISHED);
    }
    CartMainActivity.Companion.openWithClearTop(this);
    finish();
  }

  /**
   * Navigates user to order timing screen
   *
   * @param clearTop if the order timing activity should be the only activity on the stack
   */
  public void navigateToOrderTiming(boolean clearTop, boolean fetchStoreProfile) {
    Intent intent = new Intent(this, OrderTimingActivity.class);
    if (clearTop) {
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
    intent.putExtra("mFetchStoreProfile", fetchStoreProfile);
    // The request code must match the check in onActivityResult.
    startActivityForResult(intent, ActivityConstant.REQUEST_CODE_ORDER_TIMING);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // RESULT_ACTIVITY_FINISHED from order timing is passed up with the same code, and this
    // activity also finishes. This lets a chain of screens close back together.
    if (requestCode == ActivityConstant.REQUEST_CODE_ORDER_TIMING
        && resultCode == ActivityConstant.RESULT_ACTIVITY_FINISHED) {
      setResult(ActivityConstant.RESULT_ACTIVITY_FINISHED);
      finish();
      return;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  public void showHtmlText(String html) {
    TextWebActivity.openActivity(this, html);
  }
}
