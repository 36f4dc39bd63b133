package com.bralenor.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralenor.R;
import com.bralenor.common.BaseFragment;
import com.bralenor.fragments.PersonalInformationFragment;

/**
 * The pizza profile's menu (ProfileActivity's first screen): personal information, password change, saved addresses
 * (swiped away to delete, with a row for another address), saved cards and rewards open on the profile's back stack
 * under the tags ProfileActivity's toolbar knows; sign out goes to the host's SignOutListener.
 */
public class ProfileMenuFragment extends BaseFragment {

    private SignOutListener mSignOutListener;

    /** The host that signs the customer out. */
    public interface SignOutListener {
        void onSignOutClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SignOutListener) {
            mSignOutListener = (SignOutListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_menu, container, false);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        open(R.id.profile_menu_personal_information, new PersonalInformationFragment(), PersonalInformationFragment.TAG);
        open(R.id.profile_menu_change_password, new ChangePasswordFragment(), ChangePasswordFragment.TAG);
        open(R.id.profile_menu_saved_addresses, SavedAddressFragment.newInstance(false, true, true), SavedAddressFragment.TAG);
        open(R.id.profile_menu_saved_payments, new SavedPaymentFragment(), "SavedPaymentFragment");
        open(R.id.profile_menu_rewards, new LoyaltyDetailsFragment(), LoyaltyDetailsFragment.TAG);
        getViewById(R.id.profile_menu_sign_out).setOnClickListener(v -> {
            if (mSignOutListener != null) {
                mSignOutListener.onSignOutClick();
            }
        });
    }

    private void open(int viewId, BaseFragment fragment, String tag) {
        getViewById(viewId).setOnClickListener(v -> {
            if (mUpdateFragmentListener != null) {
                mUpdateFragmentListener.onUpdateFragmentToBackStack(fragment, tag);
            }
        });
    }
}
