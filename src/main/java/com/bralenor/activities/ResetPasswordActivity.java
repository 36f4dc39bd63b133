package com.bralenor.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bralenor.R;
import com.bralenor.common.BaseActivity;
import com.bralenor.fragments.customer.ResetPasswordFragment;

/**
 * An activity class to handle loading the {@link com.bralenor.fragments.customer.ResetPasswordFragment}
 */
public class ResetPasswordActivity extends BaseActivity {

    /**
     * Create the reset password activity intent
     * @param context context to create the intent from
     * @return              Properly formatted intent for starting ResetPasswordActivity
     */
    public static Intent getActivityIntent(Context context) {
        // The intent carries no extras; the fragment needs no input.
        return new Intent(context, ResetPasswordActivity.class);
    }

    @Override
    public void onAfterViews(Bundle savedInstanceState) {
        setTitle(R.string.reset_my_password);
        // Added without a back stack entry, so back leaves the activity directly.
        replaceContentFragmentNoBackstack(ResetPasswordFragment.newInstance(), "ResetPasswordFragment");
    }
}
