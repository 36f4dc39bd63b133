package com.bralenor.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bralenor.R
import com.bralenor.common.BaseActivity
import com.bralenor.ecommerce.order.models.customer.Customer
import com.bralenor.fragments.customer.CreateProfileFragment

/**
 * Hosts CreateProfileFragment (the Pizza Profile sign-up form). A created profile answers RESULT_OK
 * (LoginActivity and the anonymous checkout take it as a sign in) and closes the screen.
 */
class CreateProfileActivity : BaseActivity(), CreateProfileFragment.FragmentListener {

    override fun onAfterViews(savedInstanceState: Bundle?) {
        title = getString(R.string.profile_login_button_creating_account_text)
        if (intent.getBooleanExtra(EXTRA_HOME_DISABLED, false)) {
            toolbarView.setHomeButtonVisible(false)
        }
        // Reuses a fragment restored after recreation so the form is not added twice.
        if (supportFragmentManager.findFragmentByTag(TAG_CREATE_PROFILE) == null) {
            addContentFragment(
                CreateProfileFragment.newInstance(
                    intent.getSerializableExtra(EXTRA_CUSTOMER) as Customer?,
                    intent.getStringExtra(EXTRA_ENROLLMENT_TAG),
                    intent.getBooleanExtra(EXTRA_LOYALTY_ENROLLMENT_FLOW, false)
                ),
                TAG_CREATE_PROFILE
            )
        }
    }

    override fun onCreateProfileSuccess() {
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        private const val TAG_CREATE_PROFILE = "CreateProfileFragment"
        private const val EXTRA_HOME_DISABLED = "EXTRA_SET_HOME_DISABLED"
        private const val EXTRA_ENROLL_IN_LOYALTY = "ENROLL_IN_LOYALTY"
        private const val EXTRA_ENROLLMENT_TAG = "EXTRA_ENROLLMENT_TAG"
        private const val EXTRA_CUSTOMER = "EXTRA_CUSTOMER"
        private const val EXTRA_LOYALTY_ENROLLMENT_FLOW = "EXTRA_LOYALTY_ENROLLMENT_FLOW"

        /**
         * Returns an Intent which opens the sign-up form, filled from [customer] when given (the
         * anonymous checkout's details). [enrollmentTag] is sent with the loyalty enrolment.
         */
        @JvmStatic
        fun getCreateProfileActivityIntent(
            context: Context?,
            setHomeDisabled: Boolean,
            enrollInLoyalty: Boolean,
            enrollmentTag: String?,
            customer: Customer?,
            loyaltyEnrollmentFlow: Boolean
        ): Intent {
            val intent = Intent(context, CreateProfileActivity::class.java)
            intent.putExtra(EXTRA_HOME_DISABLED, setHomeDisabled)
            intent.putExtra(EXTRA_ENROLL_IN_LOYALTY, enrollInLoyalty)
            intent.putExtra(EXTRA_ENROLLMENT_TAG, enrollmentTag)
            intent.putExtra(EXTRA_CUSTOMER, customer)
            intent.putExtra(EXTRA_LOYALTY_ENROLLMENT_FLOW, loyaltyEnrollmentFlow)
            return intent
        }
    }
}
