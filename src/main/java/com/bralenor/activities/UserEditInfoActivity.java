/*
 * Hosts PersonalInformationFragment to edit a Customer passed in the intent, then returns the
 * edited customer as the activity result. The toolbar save button forwards to saveUserToOrder, and
 * the fragment reports back through onEditableFragmentDone. That callback sets RESULT_OK with the
 * customer and finishes. Back presses are held while the form has unsaved text, so a discard alert
 * can be shown.
 */
package com.bralenor.activities;

import android.content.Intent;
import android.os.Bundle;

import com.bralenor.R;
import com.bralenor.common.BaseActivity;
import com.bralenor.common.BaseFragment;
import com.bralenor.common.EditableFragment;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.fragments.PersonalInformationFragment;
import com.bralenor.views.ToolBarView;

public class UserEditInfoActivity extends BaseActivity implements EditableFragment.OnCloseEditableFragmentListener {

  public static final String INTENT_EXTRAS_CURRENT_USER = "intent.extras.CURRENT_USER";
  public static final String ARGS_BUNDLE_EDIT_USER = "args.bundle.EDIT_USER";
  /**
   * The tag is the fragment's class name, used both to add the fragment and to find it later.
   */
  private static final String TAG = PersonalInformationFragment.class.getSimpleName();

  @Override
  public void onAfterViews(final Bundle savedInstanceState) {

    onBackPresOverride(this::handleOnBackPress);

    // A fragment is built on every call but added only when none is found under TAG, so a restored
    // instance survives recreation.
    PersonalInformationFragment personalInfoFragment = new PersonalInformationFragment();
    getToolbarView().setToolbar(getString(R.string.personal_info_title), R.drawable.ic_profile, false);
    getToolbarView().setExtraButton(getString(R.string.button_save));
    getToolbarView().setExtraButtonClickListener(new ToolBarView.ExtraButtonClickListener() {
      @Override
      public void onButtonClicked() {
        // The fragment is looked up at tap time, so the save reaches the restored instance after
        // recreation.
        BaseFragment fragment = getContentFragment(TAG);
        if(fragment instanceof PersonalInformationFragment){
          ((PersonalInformationFragment)fragment).saveUserToOrder();
        }
      }
    });

    if (getIntent() != null && getContentFragment(TAG) == null) {
      // The customer from the intent is passed on with the edit flag set to true.
      Customer currentUser = (Customer) getIntent().getSerializableExtra(INTENT_EXTRAS_CURRENT_USER);
      Bundle args = new Bundle();
      args.putSerializable(INTENT_EXTRAS_CURRENT_USER, currentUser);
      args.putBoolean(ARGS_BUNDLE_EDIT_USER, true);
      personalInfoFragment.setArguments(args);
      addContentFragment(personalInfoFragment, TAG);
    }
  }

  @Override
  public void onEditableFragmentDone(Object result) {
    Intent intent = new Intent();
    // A result that is not a Customer, including null, sets no result and leaves the activity
    // open.
    if (result instanceof Customer) {
      Customer user = (Customer) result;
      intent.putExtra(INTENT_EXTRAS_CURRENT_USER, user);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  /**
   * Returns false only when the form text was modified, after showing the discard alert; otherwise
   * it returns true.
   */
  private boolean handleOnBackPress() {
    BaseFragment fragment = getContentFragment(TAG);
    boolean result = true;
    if (fragment instanceof PersonalInformationFragment) {
      PersonalInformationFragment frag = (PersonalInformationFragment) fragment;
      if (frag.isTextModified()) {
        frag.showDiscardChangesAlert();
        result = false;
      }
    }

    return result;
  }
}
