/*
 * Hosts the profile screens as a stack of fragments and keeps the toolbar in step with whichever
 * back-stack entry is on top. The code relies on each back-stack entry name being the same as its
 * fragment tag. On start it either runs a pending deep-link action or pushes the menu or rewards
 * screen chosen by an intent extra. After that, every back-stack change rebuilds the toolbar.
 * Child fragments call back through the listener interfaces to push screens, pop finished ones,
 * save a validated address or sign the customer out on a background task, and toolbar save buttons
 * find the top fragment by that shared name and forward the tap to it.
 */
package com.bralenor.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.android.sdk.common.AddressUtil;
import com.bralenor.common.BaseActivity;
import com.bralenor.common.BaseFragment;
import com.bralenor.common.EditableFragment;
import com.bralenor.deeplink.DeepLinkActionHandler;
import com.bralenor.ecommerce.order.manager.callback.LogoutCustomerCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.fragments.PersonalInformationFragment;
import com.bralenor.fragments.address.AddressBaseFragment;
import com.bralenor.fragments.address.AddressTypeFragment;
import com.bralenor.fragments.profile.ChangePasswordFragment;
import com.bralenor.fragments.profile.EditSavedPaymentFragment;
import com.bralenor.fragments.profile.LoyaltyDetailsFragment;
import com.bralenor.fragments.profile.LoyaltyFAQFragment;
import com.bralenor.fragments.profile.ProfileMenuFragment;
import com.bralenor.model.AlertInfo;
import com.bralenor.utils.AddressFormValidation;
import com.bralenor.utils.AlertType;
import com.bralenor.utils.CustomerUtil;
import com.bralenor.views.ToolBarView;

import java.util.List;

/**
 * Main activity to Pizza Profile flow
 * <p>
 * Responsible for setting up and scaffolding the toolbar for Pizza Profile, and maintaining
 * the references to subscreen fragments
 *
 * @see ProfileMenuFragment
 * @see PersonalInformationFragment
 * @see EditSavedPaymentFragment
 * @see AddressTypeFragment
 * @see ChangePasswordFragment
 * @see AddressBaseFragment
 * @see LoyaltyFAQFragment
 * @see LoyaltyDetailsFragment
 */
public class ProfileActivity extends BaseActivity
    implements ProfileMenuFragment.SignOutListener,
    BaseFragment.OnUpdateFragmentListener,
    LoyaltyFAQFragment.OnLoyaltyFAQFragmentListener,
    AddressTypeFragment.OnAddressClickListener,
    EditableFragment.OnCloseEditableFragmentListener,
    AddressBaseFragment.FormValidationListener,
    AddressBaseFragment.OnSavedAddressListener,
    ChangePasswordFragment.ChangePasswordListener {

  public static final String TAG = ProfileActivity.class.getSimpleName();

  /**
   * Marker value that navigateToRewards stores under EXTRA_FRAGMENT_NAME; onAfterViews compares it
   * case-insensitively to decide whether to open LoyaltyDetailsFragment instead of the menu.
   */
  private static final String EXTRA_FRAGMENT_NAME_LOYALTY = "extra/pizza.profile/fragment.name/rewards";
  private static final String EXTRA_FRAGMENT_NAME = "extra/pizza.profile/fragment.name";

  @Override
  public boolean handleHomeButtonClicked() {
    return true;
  }

  /**
   * Builds the launch intent; if navigateToRewards is not called, the intent carries no fragment
   * extra and the activity opens on ProfileMenuFragment.
   */
  public static class IntentBuilder {

    private Intent mIntent;

    public IntentBuilder(Context context) {
      mIntent = new Intent(context, ProfileActivity.class);
    }

    public IntentBuilder navigateToRewards() {
      mIntent.putExtra(EXTRA_FRAGMENT_NAME, EXTRA_FRAGMENT_NAME_LOYALTY);
      return this;
    }

    public Intent build() {
      return mIntent;
    }
  }

  @Override
  public void onAfterViews(final Bundle savedInstanceState) {
    // Routes back presses through handleOnBackPress so a modified editable screen can ask before
    // it is popped.
    onBackPresOverride(this::handleOnBackPress);

    // A pending deep-link action with id 7 takes the place of the start fragment, and the toolbar
    // is rebuilt from whatever entry is then on top.
    if (mDeepLinkManager.containsAction(7)) {
      DeepLinkActionHandler.getInstance()
          .executePendingAction(7, this);
      updateToolbar();
    } else {
      // On recreation the fragment manager has already restored ProfileMenuFragment or
      // LoyaltyDetailsFragment, so adding either again would stack a duplicate entry.
      if(getSupportFragmentManager().findFragmentByTag("ProfileMenuFragment") == null
          && getSupportFragmentManager().findFragmentByTag("LoyaltyDetailsFragment") == null) {
        // Missing extras, or any value other than the rewards marker, fall back to
        // ProfileMenuFragment; the "" default keeps a null extra out of the comparison.
        Bundle b = getIntent().getExtras();
        if(b != null && StringUtil.equalsIgnoreCase(b.getString(EXTRA_FRAGMENT_NAME, ""),
            EXTRA_FRAGMENT_NAME_LOYALTY)) {
          replaceContentFragmentWithBackStack(new LoyaltyDetailsFragment(), "LoyaltyDetailsFragment");
        } else {
          replaceContentFragmentWithBackStack(new ProfileMenuFragment(), "ProfileMenuFragment");
        }
      } else {
        // The restored stack already has a top entry, so only the toolbar needs rebuilding.
        updateToolbar();
      }
    }

    // From here on, every push or pop rebuilds the toolbar through updateToolbar.
    setBackStackListener();

    // A result posted under this key refreshes the rewards views, but only if a
    // LoyaltyDetailsFragment is found under its tag; the listener is bound to this activity's
    // lifecycle.
    getSupportFragmentManager().setFragmentResultListener(
        "LoyaltyProductsInfoDialog",
        this,
        (requestKey, result) -> {
          Fragment fragment = getSupportFragmentManager().findFragmentByTag("LoyaltyDetailsFragment");
          if (fragment instanceof LoyaltyDetailsFragment) {
            LoyaltyDetailsFragment loyaltyFragment = (LoyaltyDetailsFragment) fragment;
            loyaltyFragment.updateLoyaltyViews();
          }
        });
  }

  private void setBackStackListener() {
    getSupportFragmentManager().addOnBackStackChangedListener(
        () -> updateToolbar());
  }

  /**
   * Chooses the title, icon and extra button from the top entry name. An empty stack gives "" and,
   * like any unlisted name, matches no case, so the toolbar is left unchanged. Cases that do not
   * call setExtraButton, such as AddressTypeFragment and the loyalty screens, leave the previous
   * button and its listener in place.
   */
  private void updateToolbar(){
    String tag = getActiveFragment();
    String title;
    switch (tag) {
      case "PersonalInformationFragment":
        title = getString(R.string.personal_information);
        getToolbarView().setToolbar(title, R.drawable.ic_profile, false);
        getToolbarView().setIconContentDescription(getString(R.string.personal_info_desc));
        getToolbarView().setExtraButton(getString(R.string.button_save));
        // The fragment is looked up again when the button is tapped rather than when the toolbar
        // is built, so the save acts on whatever is on top at that moment.
        getToolbarView().setExtraButtonClickListener(new ToolBarView.ExtraButtonClickListener() {
          @Override
          public void onButtonClicked() {
            Fragment frag = getSupportFragmentManager()
                .findFragmentByTag(getActiveFragment());
            if (frag instanceof PersonalInformationFragment) {
              Analytics.postSaveButtonClicked("Personal Information");
              ((PersonalInformationFragment) frag).saveUser();
            }
          }
        });
        break;
      case "SavedAddressFragment":
        title = getString(R.string.saved_address);
        getToolbarView().setToolbar(title, R.drawable.ic_delivery, false);
        getToolbarView().setExtraButton(null);
        break;
      case "EditSavedPaymentFragment":
        handleEditSavedPaymentToolbar();
        break;
      case "SavedPaymentFragment":
        title = getString(R.string.saved_payment);
        getToolbarView().setToolbar(title, R.drawable.ic_payment, false);
        getToolbarView().setIconContentDescription(getString(R.string.saved_payment));
        getToolbarView().setExtraButton(null);
        break;
      case "AddressTypeFragment":
        title = getString(R.string.add_an_address);
        getToolbarView().setToolbar(title, R.drawable.ic_delivery, false);
        break;
      case "ProfileMenuFragment":
        title = getString(R.string.profile);
        getToolbarView().setToolbar(title, R.drawable.ic_ic_action_logo, true);
        getToolbarView().setExtraButton(null);
        break;
      case "ChangePassword":
        // Unlike the other save buttons, this listener captures the fragment when the toolbar is
        // built and calls changePassword on that instance.
        final ChangePasswordFragment fragment = (ChangePasswordFragment) getSupportFragmentManager()
                .findFragmentByTag(getActiveFragment());
        title = getString(R.string.change_password);

        getToolbarView().setToolbar(title, R.drawable.ic_arrow_back, true);
        getToolbarView().setExtraButton(getString(R.string.button_save));
        getToolbarView().setExtraButtonClickListener(new ToolBarView.ExtraButtonClickListener() {
          @Override
          public void onButtonClicked() {
            Analytics.postSaveButtonClicked("Change Password");
            fragment.changePassword();
          }
        });
        break;
      case "LoyaltyDetailsFragment":
      case "LoyaltyRewardsDetailFragment":
        title = getString(R.string.rewards);
        getToolbarView().setToolbar(title, R.drawable.ic_loyalty, false);
        // Both rewards entries share the rewards title and hide the home button.
        getToolbarView().setHomeButtonVisible(false);
        break;
      case "AddressBaseFragment":
        // The title comes from the address form's own name, or from the saved-address string when
        // no AddressBaseFragment is found.
        title = getAddressName();
        getToolbarView().setToolbar(title, R.drawable.ic_delivery, false);
        getToolbarView().setExtraButton(getString(R.string.button_save));
        getToolbarView().setExtraButtonClickListener(new ToolBarView.ExtraButtonClickListener() {
          @Override
          public void onButtonClicked() {
            Analytics.postSaveButtonClicked("Address Details");

            Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag(getActiveFragment());
            // Passes this activity as the validation listener for the form.
            if (fragment instanceof AddressBaseFragment) {
              ((AddressBaseFragment) fragment).validate(ProfileActivity.this);
            }
          }
        });
        break;
    }
  }

  /**
   * Returns the name of the newest back-stack entry. For example, with entries
   * [ProfileMenuFragment, ChangePassword] the count is 2, so entry 1 gives "ChangePassword". An
   * empty stack gives "".
   */
  private String getActiveFragment(){
    int count = getSupportFragmentManager().getBackStackEntryCount();

    if (count == 0) {
      return "";
    }

    FragmentManager fm = getSupportFragmentManager();
    FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(count - 1);
    return backEntry.getName();
  }

  @Override
  public void onSignOutClick() {
    // The loading indicator is hidden in onPostExecute. The analytics event and the logout call
    // both run off the main thread, and the activity finishes whatever response comes back.
    showLoading();
    // Asynchronous task to logout user
    AsyncTask<Void, Void, Response<LogoutCustomerCallback>> logoutTask = new AsyncTask<Void, Void, Response<LogoutCustomerCallback>>() {
      @Override
      public Response<LogoutCustomerCallback> doInBackground(Void... params) {
        Analytics.trackFirebaseEvent(new Analytics.Builder("Firebase")
            .eventName("logout")
            .build());
        return CustomerUtil.logOutCustomer(mSession);
      }

      @Override
      public void onPostExecute(Response<LogoutCustomerCallback> response) {
        hideLoading();
        finish();
      }
    };
    logoutTask.execute();
  }

  @Override
  public void onUpdateFragmentToBackStack(BaseFragment fragment, String tag) {
    // Other screens use this method to push a fragment under the tag that updateToolbar switches
    // on.
    replaceContentFragmentWithBackStack(fragment, tag);
  }

  @Override
  public void onEditableFragmentDone(Object result) {
    // The editing screen is popped, and the result object is not used here.
    popBackStackImmediate();
  }

  @Override
  public void onFormValidationSuccess( CustomerAddress address,
                                      boolean showEntryFailureMessage,
                                      boolean showBackWarningAlert) {
    // The address is saved only if the top entry is still an AddressBaseFragment, and the two
    // alert flags are not read here.
    final Fragment fragment = getSupportFragmentManager()
        .findFragmentByTag(getActiveFragment());
    if (fragment instanceof AddressBaseFragment) {
      ((AddressBaseFragment) fragment).saveAddress(address);
    }
  }

  @Override
  public void onFormValidationFailure(List<AddressFormValidation> validations) {
    // All failed validations are combined into one message and shown in a single missing-info
    // alert.
    final String failureMessages = AddressUtil.getValidationFailureMessage(this, validations);
    final AlertInfo alertInfo = new AlertInfo(
        getString(R.string.address_missing_info_alert_title),
        failureMessages,
        getString(R.string.okay_button_caption));

    showAlert(AlertType.ADDRESS_MISSING_INFO, alertInfo);
  }

  private String getAddressName(){
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("AddressBaseFragment");
    if(fragment instanceof AddressBaseFragment){
      return ((AddressBaseFragment)fragment).getAddressName();
    } else {
      return getString(R.string.saved_address);
    }
  }

  /**
   * The title is the card nickname from EditSavedPaymentFragment, or empty when no fragment with
   * that tag exists.
   */
  private void handleEditSavedPaymentToolbar() {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("EditSavedPaymentFragment");
    String title = "";
    if (fragment != null) {
      title = ((EditSavedPaymentFragment) fragment).getCardNickName();
    }

    getToolbarView().setToolbar(title, R.drawable.ic_payment, false);
    getToolbarView().setExtraButton(getString(R.string.button_save));
    getToolbarView().setExtraButtonClickListener(new ToolBarView.ExtraButtonClickListener() {
      @Override
      public void onButtonClicked() {
        Analytics.postSaveButtonClicked("Saved Payment Details");

        Fragment fragment = getSupportFragmentManager()
            .findFragmentByTag("EditSavedPaymentFragment");
        if (fragment != null) {
          ((EditSavedPaymentFragment) fragment).updatePaymentSelected();
        }
      }
    });
  }

  @Override
  public void onAddressSaved() {
    // After a save, the stack is popped back to the entry named SavedAddressFragment.
    popBackStack("SavedAddressFragment");
  }

  @Override
  public void onAddressTypeClick(final int addressType, final String selectedAddressID) {
    // Builds the form for the chosen address type and pushes it under the tag that updateToolbar
    // and the save button look for.
    BaseFragment fragment = AddressBaseFragment.getAddressTypeFragment(addressType, true, selectedAddressID);
    onUpdateFragmentToBackStack(fragment, "AddressBaseFragment");
  }

  /**
   * With more than one entry, it pops the top one unless that entry is an EditableFragment with
   * modified text; in that case it shows the discard alert and leaves the stack as it is. With one
   * or no entries the activity finishes instead, so the first screen is never popped into an empty
   * container. It always returns false.
   */
  private boolean handleOnBackPress() {
    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {

      final Fragment fragment = getSupportFragmentManager()
          .findFragmentByTag(getActiveFragment());
      if (fragment instanceof EditableFragment) {
        final EditableFragment editableFragment = (EditableFragment) fragment;
        if (editableFragment.isTextModified()) {
          editableFragment.showDiscardChangesAlert();
        } else {
          getSupportFragmentManager().popBackStack();
        }
      } else {
        getSupportFragmentManager().popBackStack();
      }
    } else {
      finish();
    }

    return false;
  }

  @Override
  public void onHomeButtonClick() {
    // The toolbar home button takes the same path as the system back key.
    onBackPressed();
  }

  @Override
  public void onLoyaltyFAQFragmentDone() {
    // When the loyalty FAQ reports it is done, the user leaves the profile flow for the landing
    // screen.
    navigateToLanding();
  }

  /**
   * After a password change, the customer is logged out in the background with no loading
   * indicator. LoginActivity is then opened with the remembered flag under the "ChangePassword"
   * extra, and this activity finishes regardless of the logout response.
   */
  @Override
  public void onPasswordChanged(final boolean isUserRemembered) {
    AsyncTask<Void, Void, Response<LogoutCustomerCallback>> logoutTask = new AsyncTask<Void, Void, Response<LogoutCustomerCallback>>() {
      @Override
      public Response<LogoutCustomerCallback> doInBackground(Void... params) {
        Analytics.trackFirebaseEvent(new Analytics.Builder("Firebase")
                .eventName("logout")
                .build());
        return CustomerUtil.logOutCustomer(mSession);
      }

      @Override
      public void onPostExecute(Response<LogoutCustomerCallback> response) {
        Intent intent = new Intent(ProfileActivity.this, LoginActivity.class);
        intent.putExtra("ChangePassword", isUserRemembered);
        startActivity(intent);
        finish();
      }
    };
    logoutTask.execute();
  }
}
