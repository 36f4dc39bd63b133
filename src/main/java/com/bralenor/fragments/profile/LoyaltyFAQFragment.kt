/*
 * Shows the loyalty FAQ list stored in the session and runs the loyalty opt-out flow started from
 * that list. A tap on opt out shows a confirmation alert, and its positive button shows a loading
 * indicator and asks the view model to opt out. The view model posts a Response to LiveData, which
 * this fragment observes. The fragment then hides loading and sends the result to success (tell
 * the host activity), failure (error alert) or unauthorized (login dialog) handling.
 * setupViewModel must run in onAfterViews before any opt-out, because the view model is
 * dereferenced with !!.
 */
package com.bralenor.fragments.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralenor.R
import com.bralenor.activities.ProfileActivity
import com.bralenor.adapters.LoyaltyFAQListAdapter
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseFragment
import com.bralenor.dialogs.LoginDialogFragment
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyOptOutCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.util.CollectionUtil
import com.bralenor.utils.AlertHelper
import com.bralenor.utils.AlertType
import com.bralenor.views.DividerLineDecoration
import com.bralenor.views.LoyaltyFAQRowView

class LoyaltyFAQFragment : BaseFragment(), LoyaltyFAQRowView.LoyaltyOptOutListener {
    /**
     * Stays null until setupViewModel runs at the end of onAfterViews.
     */
    private var mViewModel: LoyaltyFAQViewModel? = null
    /**
     * Set only when the host activity implements the interface; a successful opt-out reports
     * through it.
     */
    private var mLoyaltyFAQListener: OnLoyaltyFAQFragmentListener? = null

    interface OnLoyaltyFAQFragmentListener {
        fun onLoyaltyFAQFragmentDone()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_loyalty_faq, container, false)
    }

    override fun onAfterViews(savedInstanceState: Bundle?) {
        Analytics.trackPageView(Analytics.Builder("FAQs", "/pizza_profile/popr_details/faqs").group("FAQs").subgroup("FAQs").build())

        // Display the list
        val recyclerView = getViewById(R.id.loyalty_faq_recycler_view) as RecyclerView

        if (activity is OnLoyaltyFAQFragmentListener) {
            mLoyaltyFAQListener = activity as OnLoyaltyFAQFragmentListener?
        }

        val loyaltyItems = mSession!!.getLoyaltyFaqs()
        // When the session has no FAQs, the recycler view gets no adapter, layout manager or
        // divider, and nothing is listed.
        if (!CollectionUtil.isEmpty(loyaltyItems)) {
            // The fragment is passed as the rows' LoyaltyOptOutListener, so onOptOutClick is where
            // the opt-out flow starts.
            val adapter = LoyaltyFAQListAdapter(activity, this@LoyaltyFAQFragment, loyaltyItems)
            recyclerView.addItemDecoration(DividerLineDecoration(activity))
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
        }

        //Setup ViewModel
        setupViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        //find existing LoginDialogFragment
        val dialog = parentFragmentManager.findFragmentByTag(TAG_LOGIN_DIALOG)
        // A login dialog that is already in the fragment manager under the tag, such as one
        // restored with the activity, gets this instance's listener so its results come back here.
        if (dialog != null) {
            (dialog as LoginDialogFragment).setOnActionListener(mLoginDialogListener)
        }
    }

    override fun onOptOutClick() {
        Analytics.trackEvent(Analytics.Builder("FAQs", "Opt Out of Piece of the Pie", "Tap").build())
        displayOptOutConfirmation()
    }

    private fun displayOptOutConfirmation() {
        Analytics.trackAlert("FAQs", "Loyalty opt out confirmation")
        val alertType = AlertType.LOYALTY_OPT_OUT_CONFIRMATION
        val alertInfo = AlertHelper.createAlertInfo(alertType, activity)
        // The fragment listens to its own alert, so both button callbacks below receive it,
        // filtered by alert type.
        showAlert(alertType, alertInfo, TAG).setOnAlertDialogListener(this)
    }

    /**
     * Only the opt-out confirmation leads to a request; other alert types are ignored here.
     */
    override fun onSimpleAlertPositiveButtonClicked(alertType: AlertType, args: Any?) {
        if (alertType == AlertType.LOYALTY_OPT_OUT_CONFIRMATION) {
            Analytics.trackEvent(Analytics.Builder("FAQs", "Yes, opt out", "Tap").build())
            optOutConfirm()
        }
    }

    override fun onSimpleAlertNegativeButtonClicked(alertType: AlertType, args: Any?) {
        if (alertType == AlertType.LOYALTY_OPT_OUT_CONFIRMATION) {
            Analytics.trackEvent(Analytics.Builder("FAQs", "No, keep points", "Tap").build())
        }
    }

    private fun optOutConfirm() {
        // The loading indicator stays up until the observed response reaches
        // customerLoyaltyCallback, which hides it.
        showLoading()
        mViewModel!!.optOutConfirm(mSession!!)
    }

    /**
     * Loading is hidden before any outcome runs. execute then passes the response to the callback
     * set here, so the handling for each outcome lives in this method.
     */
    private fun customerLoyaltyCallback(response: Response<CustomerLoyaltyOptOutCallback>) {
        hideLoading()
        response.setCallback(object : CustomerLoyaltyOptOutCallback {
            override fun onOptOutSuccess() {
                mLoyaltyFAQListener!!.onLoyaltyFAQFragmentDone()
            }

            override fun onOptOutFailure() {
                showAlert(AlertType.LOYALTY_OPT_OUT_ERROR, TAG)
                Analytics.trackError("FAQs", "Failed to opt out of loyalty")
            }

            // No action: the loading indicator is already hidden and the screen stays as it is.
            override fun onUnauthenticated(error: Exception?) {}
            override fun onUnauthorized(error: Exception?) {
                promptUserToLogin()
            }
        }).execute()
    }

    /**
     * A dialog is created only if none is registered under the tag, so repeated unauthorized
     * responses don't stack login dialogs.
     */
    private fun promptUserToLogin() {
        var dialog = parentFragmentManager.findFragmentByTag(TAG_LOGIN_DIALOG) as LoginDialogFragment?
        if (dialog == null) {
            dialog = LoginDialogFragment.newInstance(null, null, false, false, mLoginDialogListener)
            dialog.show(parentFragmentManager, TAG_LOGIN_DIALOG)
        }
    }

    /**
     * Listener for login dialog actions.
     */
    private val mLoginDialogListener: LoginDialogFragment.OnActionListener = object : LoginDialogFragment.OnActionListener {
        override fun onLoginSuccess() {
            showLongToast(getString(R.string.login_success))
        }

        override fun onLoginFailed() {
            showShortToast(getString(R.string.try_again))
        }

        override fun onContinueAsGuest() {}

        override fun onCanceled() {
            //if user cancels login dialog, clear auth token and close the profile screen
            onCanceledOrSignOut()
        }

        override fun onSignOut() {
            onCanceledOrSignOut()
        }

        // Clears the stored customer's OAuth token. It closes the screen only when the host is
        // ProfileActivity; under any other host the fragment stays open.
        private fun onCanceledOrSignOut() {
            val customer: AuthorizedCustomer? = CustomerAgent.getCustomer(mSession) as AuthorizedCustomer?
            customer!!.setOauthToken(null)
            val activity: FragmentActivity? = activity
            if (activity is ProfileActivity) {
                activity.finish()
            }
        }
    }

    /**
     * The provider uses this fragment's own viewModelStore, so the view model is scoped to the
     * fragment. The observer is tied to viewLifecycleOwner, so it stops when the view is
     * destroyed.
     */
    private fun setupViewModel() {

        val defaultViewModelProviderFactory: ViewModelProvider.Factory = this.defaultViewModelProviderFactory
        val defaultCreationExtras: CreationExtras = this.defaultViewModelCreationExtras
        val viewModelProvider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultCreationExtras)
        val kClass = LoyaltyFAQViewModel::class
        mViewModel = viewModelProvider.get(kClass)

        mViewModel!!.customerLoyaltyCallback.observe(viewLifecycleOwner, Observer { response: Response<CustomerLoyaltyOptOutCallback> ->
            customerLoyaltyCallback(response)
        })
    }

    companion object {
        // for login dialog fragment
        private const val TAG_LOGIN_DIALOG = "login_dialog_fragment_payment_fragment"
        /**
         * Tag under which the opt-out alerts are shown.
         */
        const val TAG: String = "LoyaltyFAQFragment"
    }
}
