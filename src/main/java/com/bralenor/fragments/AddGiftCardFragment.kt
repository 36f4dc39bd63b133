/*
 * Lets the user add a gift card to the order or change the amount applied from one already added.
 * onAfterViews loads the session's gift card payments, looks up the card named in the arguments
 * and picks add or edit mode. In add mode the number and PIN are checked for length and
 * duplicates, then the view model fetches the balance; its LiveData result runs a callback that
 * loads the card and adds it to the session payments. In edit mode the entered amount is checked
 * against the card balance and the order total. Outcomes go to the attached
 * GiftCardResultListener.
 */
package com.bralenor.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.common.EditableFragment
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.GiftCardBalanceCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.inputfilters.DecimalDigitsInputFilter
import com.bralenor.utils.AlertType
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.GiftCardUtil

class AddGiftCardFragment : EditableFragment() {

    /**
     * This is the card being edited, and null selects add mode; it is set only in onAfterViews.
     */
    private var mEditGiftCard: GiftCardPayment? = null
    /**
     * Holds the host when it implements GiftCardResultListener and is cleared in onDetach, so
     * every call uses ?.
     */
    private var mListener: GiftCardResultListener? = null
    private lateinit var mTxtGiftCardNumber: EditText
    private lateinit var mTxtGiftCardPin: EditText
    private lateinit var mTxtAmountToApply: EditText
    private lateinit var mBtnAddGiftCard: Button
    private lateinit var mViewModel: AddGiftCardViewModel
    /**
     * Holds the gift card payments already in the session, loaded in onAfterViews and used for
     * duplicate checks and totals.
     */
    private lateinit var mGiftCardList: List<GiftCardPayment>

    /**
     * Shows the matching alert and returns true on the first error found, with length checked
     * before duplication. For example, a 16-digit number is under MIN_GIFTCARD_LENGTH of 19 and
     * shows alert 3.
     */
    private fun anyErrorsExistToGetGiftCardBalance(giftCardPayment: GiftCardPayment): Boolean {
        return when {
            giftCardPayment.cardNumber.length < MIN_GIFTCARD_LENGTH || giftCardPayment.pin.length < MIN_GIFTCARD_PIN_LENGHT -> {
                showAlertDialog(3)
                true
            }
            checkIfCardIsDuplicate(giftCardPayment) -> {
                showAlertDialog(7)
                true
            }
            else -> false
        }
    }

    /**
     * Spaces inserted by GiftCardNumberWatcher are removed so only digits count toward the length
     * check. The PIN loses leading and trailing characters up to and including space.
     */
    private fun applyGiftCard() {
        val cardNumber = mTxtGiftCardNumber.text.toString()
                .replace(" ", "")
        val giftCardPayment = GiftCardPayment()
        giftCardPayment.cardNumber = cardNumber
        giftCardPayment.pin = mTxtGiftCardPin.text.toString().trim { it <= ' ' }
        if (!anyErrorsExistToGetGiftCardBalance(giftCardPayment)) {
            getBalance(giftCardPayment)
        }
    }

    private fun checkIfCardIsDuplicate(giftCardPayment: GiftCardPayment): Boolean {
        // Compares with every card in the list, ignoring case. An empty list never counts
        // as a duplicate.
        return mGiftCardList.any { StringUtil.equalsIgnoreCase(it.cardNumber, giftCardPayment.cardNumber) }
    }

    /**
     * Removes the card through the gift card manager, then notifies the listener; it runs only
     * after the user confirms the remove alert.
     */
    private fun deleteEditCreditCardGiftCard() {
        DominosSDK.getManagerFactory().getGiftCardManager(mSession).removeGiftCard(mEditGiftCard)
        mListener?.onGifCardRemoved()
    }

    /**
     * The result arrives later through giftCardCallback, observed in setupViewModel, where the
     * loading view is hidden.
     */
    private fun getBalance(giftCardPayment: GiftCardPayment) {
        showLoading()
        mViewModel.getBalance(mSession, giftCardPayment)
    }

    /**
     * Loading is hidden before execute, so it is gone whichever callback runs; a failure shows the
     * generic gift card error.
     */
    private fun giftCardCallbackResponse(giftCardBalanceResponse: Response<GiftCardBalanceCallback>) {
        hideLoading()
        giftCardBalanceResponse.setCallback(object : GiftCardBalanceCallback {
            override fun onRequestFailure() {
                showAlertDialog(10)
            }

            override fun onSuccess(giftCardPayment: GiftCardPayment) {
                handleGiftCardBalanceCallSuccess(giftCardPayment)
            }
        }).execute()
    }

    /**
     * The result comes from the card, the existing list and the order total. Only a nonzero result
     * adds the card to the session payments, and on zero the dismissal of the alert reports
     * onGiftCardNotAdded.
     */
    private fun handleGiftCardBalanceCallSuccess(giftCardPayment: GiftCardPayment) {
        val loadGiftCardResult = GiftCardUtil.loadGiftCard(giftCardPayment, mGiftCardList, mSession.orderData.amountsBreakdown.total)
        // 0 means the card has no balance to load
        if (loadGiftCardResult == 0) {
            showAlert(AlertType.GIFT_CARD_NO_BALANCE, TAG).setOnAlertDialogListener(this)
            return
        }
        mSession.payments.add(giftCardPayment)
        mListener?.onGifCardAdded()
    }

    /**
     * Clicking the amount field clears it, the clear-amount button applies the entered amount
     * through updateGiftCard, and remove asks for confirmation first.
     */
    private fun setEditViewListeners() {
        mTxtAmountToApply.setOnClickListener { mTxtAmountToApply.setText("") }
        getViewById<View>(R.id.imgbtn_clear_amount).setOnClickListener { updateGiftCard() }
        getViewById<View>(R.id.btn_edit_remove).setOnClickListener { showAlertDialog(6) }
    }

    /**
     * In add mode the number is formatted while typing, both help views go to the listener, and
     * the add button starts the balance lookup.
     */
    private fun setUpAddView() {
        mTxtGiftCardNumber.addTextChangedListener(GiftCardNumberWatcher())
        getViewById<View>(R.id.help_btn).setOnClickListener { mListener?.onGiftCardHelpClicked() }
        getViewById<View>(R.id.help_text).setOnClickListener { mListener?.onGiftCardHelpClicked() }
        mBtnAddGiftCard.setOnClickListener { applyGiftCard() }
        mSession.applicationConfiguration.isReCaptchaGiftCardEnabled
    }

    /**
     * The max-amount text shows the remaining order balance and the other cards' total, both taken
     * from the manager with this card excluded. The number and PIN are filled and locked, and the
     * add-only controls are hidden.
     */
    private fun setUpEditView() {
        val editGiftCardPayment = mEditGiftCard

        getViewById<View>(R.id.edit_remove_layout).visibility = View.VISIBLE

        val manager = DominosSDK.getManagerFactory().getGiftCardManager(mSession)
        val txtMaxAmountAllowed = getViewById(R.id.txt_max_amount_allowed) as TextView
        txtMaxAmountAllowed.visibility = View.VISIBLE
        val remainingOrderBalanceLessCurrentSelectedGiftCardAmount = FormatUtil.formatPrice(manager.getRemainingOrderBalanceNotIncludingGivenGiftCard(editGiftCardPayment))
        val otherGiftCardsAmountTotal = FormatUtil.formatPrice(manager.getTotalAmountOfOtherGiftCards(editGiftCardPayment))

        txtMaxAmountAllowed.text = getString(R.string.text_gift_card_max_amount_to_apply, remainingOrderBalanceLessCurrentSelectedGiftCardAmount, otherGiftCardsAmountTotal)

        val txtGiftCardBalanceAmount = getViewById(R.id.giftcard_balance_amount) as TextView
        // Falls back to 0.0 when no card is being edited.
        val amount = FormatUtil.formatPrice(editGiftCardPayment?.balance ?: 0.0)
        txtGiftCardBalanceAmount.text = getString(R.string.gift_card_available_balance, amount)

        // Focus goes to the amount field because the number and PIN fields are disabled below.
        mTxtAmountToApply.isFocusableInTouchMode = true
        mTxtAmountToApply.requestFocus()

        mTxtGiftCardNumber.setText(editGiftCardPayment?.cardNumber)
        mTxtGiftCardPin.setText(editGiftCardPayment?.pin)

        getViewById<View>(R.id.help_btn).visibility = View.GONE
        getViewById<View>(R.id.help_text).visibility = View.GONE
        mBtnAddGiftCard.visibility = View.GONE

        mTxtGiftCardNumber.isEnabled = false
        mTxtGiftCardPin.isEnabled = false

        mTxtAmountToApply.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(3, 2, mTxtAmountToApply))

        setEditViewListeners()
    }

    /**
     * Runs after the views exist, because observing needs viewLifecycleOwner; each emitted
     * Response is executed when it arrives.
     */
    private fun setupViewModel() {
        val factory = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        mViewModel = factory.get(AddGiftCardViewModel::class)
        mViewModel.giftCardCallback.observe(viewLifecycleOwner) {
            giftCardCallbackResponse(it)
        }
    }

    /**
     * Maps numeric message ids to alert types, and ids not listed show nothing. Here only remove
     * (6) and low amount (11) register this fragment as the dialog listener, so their button and
     * dismiss events reach the overrides below.
     */
    private fun showAlertDialog(messageId: Int) {
        when (messageId) {
            3 -> {
                showAlert(AlertType.GIFT_CARD_NUMBER_ERROR, TAG)
            }
            7 -> {
                showAlert(AlertType.GIFT_CARD_DUPLICATE, TAG)
            }
            8 -> {
                showAlert(AlertType.GIFT_CARD_MORE_BALANCE, TAG)
            }
            9 -> {
                showAlert(AlertType.GIFT_CARD_MORE_THAN_ORDER, TAG)
            }
            10 -> {
                showAlert(AlertType.GIFT_CARD_ERROR, TAG)
            }
            6 -> {
                showAlert(AlertType.GIFT_CARD_REMOVE, TAG).setOnAlertDialogListener(this)
            }
            11 -> {
                showAlert(AlertType.GIFT_CARD_AMOUNT_LOW, TAG).setOnAlertDialogListener(this)
            }
        }
    }

    /**
     * An empty field counts as 0.00. An amount above the card balance shows alert 8, and one that
     * would exceed the order total shows alert 9; for example, a balance of 25.00 with 30 entered
     * gives alert 8. Otherwise the amount is stored, and success is reported only if the cards
     * cover the order; if not, the low-amount alert appears.
     */
    private fun updateGiftCard() {
        var enteredAmount = mTxtAmountToApply.text.toString()
        if (StringUtil.isEmpty(enteredAmount)) {
            enteredAmount = "0.00"
        }
        val amount = enteredAmount.toDouble()
        val editGiftCardPayment = mEditGiftCard
        when {
            // setEditViewListeners is wired only in edit mode, where mEditGiftCard is set, so this
            // path always has a card.
            editGiftCardPayment!!.balance < amount -> {
                showAlertDialog(8)
            }
            GiftCardUtil.isGiftCardAmountMoreThanOrderTotal(editGiftCardPayment, amount, mGiftCardList, mSession.orderData.amountsBreakdown.total) -> {
                showAlertDialog(9)
            }
            else -> {
                // The card is the same object held in mGiftCardList, so the list passed to
                // isOrderCovered carries the new amount.
                editGiftCardPayment.amount = amount
                val listener = mListener
                if (GiftCardUtil.isOrderCovered(mSession.orderData.amountsBreakdown.total, mGiftCardList) && listener != null) {
                    listener.onGifCardAdded()
                } else { // Amount applied is less than order total
                    showAlertDialog(11)
                }
            }
        }
    }

    /**
     * Reports no modified text whatever the fields contain.
     */
    override fun isTextModified(): Boolean {
        return false
    }

    /**
     * Views are bound before the mode is chosen because setUpAddView and setUpEditView use them;
     * the view model is observed last.
     */
    override fun onAfterViews(savedInstanceState: Bundle?) {
        val session = mSession
        mTxtAmountToApply = getViewById(R.id.amount_to_apply) as EditText
        mBtnAddGiftCard = getViewById(R.id.btn_add_giftcard) as Button
        mTxtGiftCardPin = getViewById(R.id.giftcard_pin_number) as EditText
        mTxtGiftCardNumber = getViewById(R.id.giftcard_account_number) as EditText

        mGiftCardList = GiftCardUtil.getGiftCardPaymentList(session)
        // A null or empty argument means add mode. Otherwise the card is matched ignoring case,
        // and when nothing matches it also falls back to add mode.
        val cardNumber = requireArguments().getString(ARG_EDIT_GIFT_CARD)

        if (!StringUtil.isEmpty(cardNumber)) {
            mEditGiftCard = mGiftCardList.find { giftCardPayment -> cardNumber.equals(giftCardPayment.cardNumber, true) }
        }

        (getViewById(R.id.total_order_amount) as TextView).text = getString(R.string.gift_card_order_amount, FormatUtil.formatPrice(session.orderData.amountsBreakdown.total))

        if (mEditGiftCard == null) {
            setUpAddView()
        } else {
            setUpEditView()
        }

        setupViewModel()
    }

    /**
     * A host that does not implement GiftCardResultListener leaves mListener null, and then
     * results are not reported.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GiftCardResultListener) {
            mListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.add_gift_card_fragment, container, false)
    }

    override fun onDetach() {
        mListener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Dismissing the no-balance alert reports not added, while dismissing the low-amount alert
     * still reports added, since updateGiftCard already stored the amount.
     */
    override fun onSimpleAlertDismissed(alertType: AlertType, alertResultTag: Any?) {
        when (alertType) {
            AlertType.GIFT_CARD_NO_BALANCE ->
                mListener?.onGiftCardNotAdded()
            AlertType.GIFT_CARD_AMOUNT_LOW ->
                mListener?.onGifCardAdded()
            else ->
                super.onSimpleAlertDismissed(alertType, alertResultTag)
        }
    }

    /**
     * Only the remove confirmation is handled here; other alerts go to the base class.
     */
    override fun onSimpleAlertPositiveButtonClicked(alertType: AlertType, resultTag: Any?) {
        if (alertType == AlertType.GIFT_CARD_REMOVE) {
            deleteEditCreditCardGiftCard()
        } else {
            super.onSimpleAlertPositiveButtonClicked(alertType, resultTag)
        }

    }

    override fun showDiscardChangesAlert() {

    }

    /**
     * The host activity implements this to receive this screen's outcomes.
     */
    internal interface GiftCardResultListener {
        fun onGifCardAdded()
        fun onGifCardRemoved()
        fun onGiftCardHelpClicked()
        fun onGiftCardNotAdded()
    }

    /**
     * Reformats the number as it is typed so that positions 4, 9, 14 and 19 hold a space and any
     * other space is removed. For example, typing "12345" becomes "1234 5". It works only for
     * lengths 4 to 23, and 23 characters is 19 digits plus four spaces.
     */
    inner class GiftCardNumberWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            // nothing to do
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // nothing to do
        }

        override fun afterTextChanged(editable: Editable) {
            if (editable.length in 4..23) {
                var i = 0
                while (i < editable.length) {
                    val c = editable[i]
                    if (canInsertSpaceForDisplay(i)) {
                        if (c != ' ') {
                            editable.insert(i, " ")
                        }
                    } else {
                        if (c == ' ') {
                            editable.delete(i, i + 1)
                            // Steps back so the character that moved into position i is checked on
                            // the next pass.
                            i--
                        }
                    }
                    i++
                }
            }
        }

        private fun canInsertSpaceForDisplay(index: Int): Boolean {
            return index == 4 || index == 9 || index == 14 || index == 19
        }
    }

    companion object {

        private const val MIN_GIFTCARD_LENGTH = 19
        private const val MIN_GIFTCARD_PIN_LENGHT = 4
        /**
         * This Bundle key holds the card number to edit, and a null value selects add mode.
         */
        private const val ARG_EDIT_GIFT_CARD = "mEditGiftCard"
        private val TAG = AddGiftCardFragment::class.java.simpleName

        /**
         * Pass null to add a new card, or an existing card number to edit the amount applied from
         * it.
         */
        @JvmStatic
        fun newInstance(editingGiftCardNumber: String?): AddGiftCardFragment {
            val args = Bundle()
            args.putString(ARG_EDIT_GIFT_CARD, editingGiftCardNumber)
            val fragment = AddGiftCardFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
