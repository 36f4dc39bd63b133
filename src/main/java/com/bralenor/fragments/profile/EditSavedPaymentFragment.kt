/*
 * Lets the user edit one saved credit card. The card ending and billing zip are shown read-only,
 * while the nickname, expiration month and year, and primary flag can be changed; the changes are
 * sent through SavedPaymentViewModel as an update or a delete. The payment comes from the
 * arguments written by newInstance, or from saved state after recreation. onAfterViews binds the
 * views, fills them from that payment and then subscribes to the view model's two status streams.
 * When a success result arrives, its Response gets a callback that shows a toast or alert, closes
 * the screen, or opens a login dialog for unauthorized responses.
 */
package com.bralenor.fragments.profile

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.bralenor.R
import com.bralenor.activities.ProfileActivity
import com.bralenor.activities.viewmodel.SavedPaymentViewModel
import com.bralenor.adapters.SimpleSpinnerSpaceAdapter
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.NumberUtil
import com.bralenor.common.EditableFragment
import com.bralenor.common.kt.model.Result
import com.bralenor.dialogs.DeleteDialogFragment
import com.bralenor.dialogs.LoginDialogFragment
import com.bralenor.ecommerce.order.manager.callback.CustomerCreditCardCallback
import com.bralenor.ecommerce.order.manager.callback.CustomerDeleteCreditCardCallback
import com.bralenor.ecommerce.order.manager.callback.CustomerLoadCreditCardsCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.model.AlertInfo
import com.bralenor.utils.AlertType
import com.bralenor.utils.CreditCardValidator
import com.bralenor.utils.ViewUtil
import com.bralenor.views.LabelTextFieldView

/**
 * Relies on EditableFragment for mSession, mCloseEditableFragmentListener, the alert and toast
 * helpers and the loading indicator.
 */
class EditSavedPaymentFragment : EditableFragment() {
    private lateinit var mBillingZip: LabelTextFieldView
    private lateinit var mCardNumber: LabelTextFieldView
    private lateinit var mDeleteBtn: Button
    private lateinit var mHelpBtn: ImageButton
    private lateinit var mMonthSpinner: Spinner
    private lateinit var mMonthTV: TextView
    private lateinit var mNickName: LabelTextFieldView
    /**
     * Null until read from the arguments or the saved state. Most members use !!, so they require
     * it to be set before they run.
     */
    private var mPayment: CreditCardPayment? = null
    private lateinit var mPrimaryCheckBox: CheckBox
    private lateinit var mPrimaryLayout: LinearLayout
    private lateinit var mSavedPaymentViewModel: SavedPaymentViewModel
    private lateinit var mYearSpinner: Spinner

    /**
     * Kept in a field so the same instance can be passed to a new login dialog and reattached to
     * an existing one in onAttach.
     */
    private val mLoginDialogListener = object : LoginDialogFragment.OnActionListener {
        override fun onLoginSuccess() {
            showLongToast(getString(R.string.add_new_credit_card))
        }

        override fun onLoginFailed() {
            showShortToast(getString(R.string.login_incorrect))
        }

        override fun onCanceled() {
            loginCanceledOrSignOut()
        }

        override fun onSignOut() {
            loginCanceledOrSignOut()
        }

        override fun onContinueAsGuest() {}

        // Clears the token on the session customer, which this cast assumes is an
        // AuthorizedCustomer. The screen is finished only when hosted by ProfileActivity.
        private fun loginCanceledOrSignOut() {
            (CustomerAgent.getCustomer(mSession) as AuthorizedCustomer).oauthToken = null
            if (activity is ProfileActivity) {
                activity?.finish()
            }
        }
    }

    /**
     * Builds a fresh payment each time it is read. Id, number, zip, CVV, type and last four are
     * copied from mPayment; month, year and nickname come from the form.
     */
    private val paymentInfo: CreditCardPayment
        get() {
            val payment = CreditCardPayment()
            payment.cardId = mPayment!!.cardId
            payment.cardNumber = mPayment!!.cardNumber
            val month = mMonthSpinner.selectedItem.toString()
            val year = mYearSpinner.selectedItem.toString()
            // A non-numeric spinner entry, such as the year label, leaves the expiration field
            // unassigned.
            if (NumberUtil.isNumber(month)) {
                payment.expirationMonth = month.toInt()
            }
            if (NumberUtil.isNumber(year)) {
                payment.expirationYear = year.toInt()
            }
            payment.nickName = mNickName.value
            // The OR means the flag can only be turned on here. A card that is already primary
            // stays primary, and its checkbox row is hidden in setUpView.
            payment.isDefault = mPrimaryCheckBox.isChecked || mPayment!!.isDefault
            payment.postalCode = mPayment!!.postalCode
            payment.cvvNumber = mPayment!!.cvvNumber
            payment.cardType = mPayment!!.cardType
            payment.lastFour = mPayment!!.lastFour
            payment.typeOfPayment = mPayment!!.typeOfPayment
            return payment
        }

    /**
     * Falls back to the new_credit_card string when no payment has been set.
     */
    fun getCardNickName(): String? {
        return if (mPayment != null) mPayment!!.nickName else getString(R.string.new_credit_card)
    }

    /**
     * Compares the form against the stored payment on the four editable values and returns true if
     * any differs.
     */
    override fun isTextModified(): Boolean {
        val payment = paymentInfo
        return (payment.expirationMonth != mPayment!!.expirationMonth
                || payment.expirationYear != mPayment!!.expirationYear
                || !StringUtil.equals(payment.nickName, mPayment!!.nickName)
                || payment.isDefault != mPayment!!.isDefault)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_payment_details, container, false)
    }

    /**
     * After recreation, a login dialog restored by tag would not call back into this new fragment
     * instance unless its listener is set again here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val loginDialogFragment = parentFragmentManager.findFragmentByTag(TAG_LOGIN_DIALOG)
        if (loginDialogFragment != null) {
            (loginDialogFragment as LoginDialogFragment).setOnActionListener(mLoginDialogListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Any value restored here is replaced in onAfterViews whenever arguments are present.
            mPayment = savedInstanceState.getSerializable(ARG_PAYMENT_KEY) as CreditCardPayment?
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(ARG_PAYMENT_KEY, mPayment)
        super.onSaveInstanceState(outState)
    }

    /**
     * Ignored while the fragment is not visible. Discard closes the editor without a result, and
     * delete confirmation starts the view model's delete of the current card.
     */
    override fun onSimpleAlertPositiveButtonClicked(alertType: AlertType, contextObject: Any?) {
        if (isVisible) {
            if (alertType == AlertType.DISCARD_CHANGES) {
                mCloseEditableFragmentListener!!.onEditableFragmentDone(null)
            } else if (alertType == AlertType.DELETE_CREDIT_CARD) {
                Analytics.postDeleteConfirmationButtonClicked("Saved Payment Details")
                mSavedPaymentViewModel.deleteSavedPayment(mSession, mPayment!!)
            }
        }
    }

    /**
     * The callback must be set before execute() so the outcome is delivered to it. A successful
     * delete shows a toast and closes the editor, a failure only shows a toast, and an
     * unauthenticated response does nothing.
     */
    private fun handleSavedPaymentDelete(response: Response<CustomerDeleteCreditCardCallback>) {
        response.setCallback(object : CustomerDeleteCreditCardCallback {
            override fun onCardSuccess(failure: CustomerLoadCreditCardsCallback.OptionalFailure?) {
                showShortToast(getString(R.string.enter_payment_success_delete))
                mCloseEditableFragmentListener?.onEditableFragmentDone(null)
            }

            override fun onCardFailure() {
                showLongToast(getString(R.string.enter_payment_error_delete))
            }

            override fun onUnauthenticated(exception: Exception) {
            }

            override fun onUnauthorized(exception: Exception) {
                promptUserToLogin()
            }
        }).execute()
    }

    override fun showDiscardChangesAlert() {
        // Registering this fragment as listener routes the positive button to
        // onSimpleAlertPositiveButtonClicked with DISCARD_CHANGES.
        val dialog = showAlert(AlertType.DISCARD_CHANGES, TAG)
        dialog.setOnAlertDialogListener(this)
    }

    /**
     * Any result that is not OnSuccess, including null, keeps the loading indicator showing. Only
     * a success hides it and hands the Response to the delete callback.
     */
    private fun onDeletePaymentResult(result: Result<*>?) {
        if (result is Result.OnSuccess<*>) {
            hideLoading()
            handleSavedPaymentDelete(result.value as Response<CustomerDeleteCreditCardCallback>)
        } else {
            showLoading()
        }
    }

    /**
     * Nothing is sent when the date fails validation; the user sees the invalid-date alert
     * instead.
     */
    fun updatePaymentSelected() {
        if (isValidExpirationDate) {
            val payment = paymentInfo
            mSavedPaymentViewModel.updateSavedPayment(mSession, payment)
        } else {
            showAlert(AlertType.EXPIRATION_DATE_INVALID, TAG)
        }
    }

    /**
     * Mirrors onDeletePaymentResult, but routes the success Response to the update callback.
     */
    private fun onUpdatePaymentResult(result: Result<*>?) {
        if (result is Result.OnSuccess<*>) {
            hideLoading()
            updateCardToProfile(result.value as Response<CustomerCreditCardCallback>)
        } else {
            showLoading()
        }
    }

    /**
     * Both selections must parse as integers before CreditCardValidator is consulted. For example,
     * leaving the year on its label fails the check without reaching the validator.
     */
    private val isValidExpirationDate: Boolean
        get() {
            val selectedMonth = mMonthSpinner.selectedItem.toString()
            val selectedYear = mYearSpinner.selectedItem.toString()
            return (NumberUtil.isInteger(selectedMonth)
                    && NumberUtil.isInteger(selectedYear)
                    && CreditCardValidator.isValidExpirationDate(selectedMonth, selectedYear))
        }

    private fun setUpMonthSpinnerListener() {
        // Once a month is picked, open the year picker.
        mMonthSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long
            ) {
                // Position 0 is skipped, so only choosing a real month opens the year dropdown
                // automatically.
                if (parent.getSelectedItemPosition() > 0) {
                    mYearSpinner.performClick()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // No implementation needed.
            }
        }
    }

    /**
     * The order matters: the views must be bound before setUpView fills them, and the observers
     * are added last. setUpView runs only when arguments exist.
     */
    override fun onAfterViews(savedInstanceState: Bundle?) {
        Analytics.trackPageView(
            Analytics.Builder("Saved Payment Details", "/pizza_profile/saved_payment/payment_details")
                .build()
        )
        mCardNumber = getViewById(R.id.payment_details_card_number) as LabelTextFieldView
        mBillingZip = getViewById(R.id.payment_details_billing_zip) as LabelTextFieldView
        mNickName = getViewById(R.id.payment_details_nickname) as LabelTextFieldView
        mMonthSpinner = getViewById(R.id.payment_details_expiration_month) as Spinner
        mYearSpinner = getViewById(R.id.payment_details_expiration_year) as Spinner
        mMonthTV = getViewById(R.id.payment_details_expiration_month_txt) as TextView
        mDeleteBtn = getViewById(R.id.payment_details_delete_btn) as Button
        mPrimaryLayout = getViewById(R.id.payments_details_primary_layout) as LinearLayout
        mHelpBtn = getViewById(R.id.payments_details_primary_help_btn) as ImageButton
        mPrimaryCheckBox = getViewById(R.id.enter_payments_primary_check) as CheckBox
        if (arguments != null) {
            mPayment = requireArguments().getSerializable(ARG_PAYMENT_KEY) as CreditCardPayment?
            setUpView()
        }
        setUpViewModel()
    }

    /**
     * Shows a new dialog only when none is already registered under the tag, so repeated
     * unauthorized responses do not stack several dialogs.
     */
    private fun promptUserToLogin() {
        val fragment = parentFragmentManager.findFragmentByTag(TAG_LOGIN_DIALOG) as LoginDialogFragment?
        if (fragment == null) {
            LoginDialogFragment.newInstance(null, null, false, false, mLoginDialogListener)
                .show(parentFragmentManager, TAG_LOGIN_DIALOG)
        }
    }

    /**
     * Each outcome of the update is mapped to feedback. Success shows a toast and closes the
     * editor; general failure, a duplicate nickname and the card limit each show their own alert;
     * unauthorized prompts a login; unauthenticated is ignored.
     */
    private fun updateCardToProfile(response: Response<CustomerCreditCardCallback>) {
        response.setCallback(object : CustomerCreditCardCallback {
            override fun onCardSuccess(
                creditCardPayment: CreditCardPayment?,
                failure: CustomerLoadCreditCardsCallback.OptionalFailure?
            ) {
                showShortToast(getString(R.string.enter_payment_success))
                mCloseEditableFragmentListener?.onEditableFragmentDone(null)
            }

            override fun onCardFailure() {
                showAlert(AlertType.GENERAL_CREDIT_CARD_ERROR_DIALOG, TAG)
            }

            override fun onCardDuplicateName() {
                showAlert(AlertType.DUPLICATE_NICKNAME_DIALOG, TAG)
            }

            override fun onCardLimitReached() {
                showAlert(AlertType.CARD_ON_FILE_LIMIT_EXCEEDED_DIALOG, TAG)
            }

            override fun onUnauthenticated(exception: Exception) {
            }

            override fun onUnauthorized(exception: Exception) {
                promptUserToLogin()
            }
        }).execute()
    }

    /**
     * Scoped to this fragment and observed with it as lifecycle owner, so results are delivered
     * only while it is active.
     */
    private fun setUpViewModel() {
        mSavedPaymentViewModel = ViewModelProvider(this)[SavedPaymentViewModel::class.java]
        mSavedPaymentViewModel.deletePaymentStatus.observe(this) { deletePaymentResult ->
            onDeletePaymentResult(
               deletePaymentResult
           )
        }
        mSavedPaymentViewModel.updatePaymentStatus.observe(this) { updatePaymentResult ->
            onUpdatePaymentResult(
               updatePaymentResult
           )
        }
    }

    /**
     * Fills both spinners and preselects the stored expiration. The month index is looked up by
     * ViewUtil.getMonthIndex in the credit_card_months array.
     */
    private fun setUpSpinner() {
        var spinnerAdapter: ArrayAdapter<*> = SimpleSpinnerSpaceAdapter(
            getContext(), android.R.layout.simple_spinner_item,
            resources.getStringArray(R.array.credit_card_months)
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mMonthSpinner.adapter = spinnerAdapter

        mMonthSpinner.setSelection(
            ViewUtil.getMonthIndex(
                mPayment!!.expirationMonth.toString(),
                resources.getStringArray(R.array.credit_card_months)
            )
        )

        // Index 0 of the year list is the label, followed by the years from ViewUtil, so real
        // years start at position 1.
        val list: MutableList<String?> = ArrayList()
        list.add(getString(R.string.year_label))
        list.addAll(ViewUtil.getCreditCardYears())


        spinnerAdapter = SimpleSpinnerSpaceAdapter(getContext(), android.R.layout.simple_spinner_item, list
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mYearSpinner.adapter = spinnerAdapter

        // If the stored year is not among the offered years, the label at index 0 is selected.
        // isValidExpirationDate then fails until the user picks a year.
        val selectedYear =
            if (list.contains(mPayment!!.expirationYear.toString()))
                list.indexOf(mPayment!!.expirationYear.toString())
            else 0
        mYearSpinner.setSelection(selectedYear)

        // The month listener is attached only after a one-second delay, so the selections made
        // above do not open the year picker on their own.
        mMonthSpinner.postDelayed({ setUpMonthSpinnerListener() }, SPINNER_LISTENER_DELAY)
    }

    /**
     * Shows the card as the card_ending_in text plus the last four digits. Number and zip are
     * disabled, and the labels are rendered from HTML strings.
     */
    private fun setUpView() {
        mCardNumber.value = getString(R.string.card_ending_in) + mPayment!!.lastFour
        mBillingZip.value = mPayment!!.postalCode
        mNickName.value = mPayment!!.nickName
        mCardNumber.setEnabled(false)
        mBillingZip.setEnabled(false)
        mMonthTV.setText(
            Html.fromHtml(
                this.resources.getString(R.string.expiration_asterisk),
                Html.FROM_HTML_MODE_LEGACY
            )
        )
        mNickName.setLabel(
            Html.fromHtml(
                this.resources.getString(R.string.profile_payment_details_nickname),
                Html.FROM_HTML_MODE_LEGACY
            )
        )
        // Tapping Delete opens a DeleteDialogFragment with this fragment as listener. A confirmed
        // delete comes back through onSimpleAlertPositiveButtonClicked as DELETE_CREDIT_CARD.
        mDeleteBtn.setOnClickListener {
            Analytics.trackEvent(
                Analytics.Builder(
                    "Saved Payment Details",
                    "Delete",
                    "Tap"
                ).build()
            )
            val dialog = DeleteDialogFragment.newInstance(
                AlertInfo(
                    getString(R.string.delete_credit_card_title), getString(R.string.delete_credit_card_message), getString(R.string.cancel_caps)
                ),
                AlertType.DELETE_CREDIT_CARD,
                TAG
            )
            dialog.setOnAlertDialogListener(this)
            dialog.show(parentFragmentManager)

            Analytics.postDeleteConfirmationEvent("Saved Payment Details")
        }

        mHelpBtn.setOnClickListener { v: View? ->
            showAlert(AlertType.PRIMARY_CARD_HELP_DIALOG, TAG)
        }

        // The primary checkbox row is offered only for cards that are not already primary.
        mPrimaryLayout.visibility =
            if (mPayment!!.isDefault()) View.GONE else View.VISIBLE
        setUpSpinner()
        // Keeps the soft keyboard hidden when the screen opens.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    companion object {
        const val TAG: String = "EditSavedPaymentFragment"
        /**
         * Shared by onAttach and promptUserToLogin to find an existing login dialog in the parent
         * fragment manager.
         */
        private const val TAG_LOGIN_DIALOG = "login_dialog_fragment_payment_fragment"
        /**
         * Used both for the arguments and for the saved-state bundle.
         */
        private const val ARG_PAYMENT_KEY = "payment"
        private const val SPINNER_LISTENER_DELAY = 1000L

        /**
         * Stores the payment under ARG_PAYMENT_KEY; onAfterViews reads it back into mPayment.
         */
        @JvmStatic
        fun newInstance(payment: CreditCardPayment?): EditSavedPaymentFragment {
            val fragment = EditSavedPaymentFragment()
            val args = Bundle()
            args.putSerializable(ARG_PAYMENT_KEY, payment)
            fragment.setArguments(args)
            return fragment
        }
    }
}
