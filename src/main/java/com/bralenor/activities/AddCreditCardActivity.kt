package com.bralenor.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.activities.viewmodel.AddCreditCardViewModel
import com.bralenor.common.BaseActivity
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.manager.callback.CustomerCreditCardCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment
import com.bralenor.utils.AlertType
import com.bralenor.utils.CreditCardHelper
import com.bralenor.utils.CreditCardValidator
import com.bralenor.utils.CustomerUtil

/**
 * Adds a payment card: for this order only (checkout's PaymentFragment: the card is tokenized and
 * returned), or saved to the signed-in customer's profile (the "save card" box, or opened from the
 * profile's saved payments). The card is checked first: a number of a known brand that the store
 * takes with a valid check digit, an expiration date not past, the security code of the brand's
 * length and a billing ZIP code. It returns RESULT_OK with the card (CARD_PAYMENT) and whether it
 * was saved (CARD_SAVE_TO_PROFILE); a declined or failed tokenization shows the card error alert.
 */
class AddCreditCardActivity : BaseActivity() {

    private lateinit var mViewModel: AddCreditCardViewModel
    private var mIsFromProfile = false
    /** The card being saved to the profile, returned once the profile has it. */
    private var mPendingCard: CreditCardPayment? = null

    override fun onAfterViews(savedInstanceState: Bundle?) {
        setContentView(R.layout.add_credit_card_activity)
        title = getString(R.string.add_card_title)
        mIsFromProfile = intent.getBooleanExtra(EXTRA_FROM_PROFILE, false)
        val saveToProfile = getViewById<CheckBox>(R.id.add_card_save_to_profile)
        // Only a signed-in customer can keep the card; from the profile it is always kept.
        saveToProfile.visibility = if (CustomerUtil.isProfiledCustomer(mSession) && !mIsFromProfile) View.VISIBLE else View.GONE
        getViewById<Button>(R.id.add_card_use_button).setOnClickListener { onSaveCardClicked() }

        mViewModel = ViewModelProvider(this)[AddCreditCardViewModel::class.java]
        mViewModel.useCCData.observe(this) { onCardUsed(it) }
        mViewModel.saveCCData.observe(this) { onCardSaved(it) }
    }

    private fun fieldText(id: Int): String = getViewById<EditText>(id).text.toString().trim()

    private fun onSaveCardClicked() {
        val card = readCard() ?: return
        mPendingCard = card
        if (mIsFromProfile || getViewById<CheckBox>(R.id.add_card_save_to_profile).isChecked) {
            mViewModel.saveCreditCardToProfile(mSession, card)
        } else {
            mViewModel.useThisCreditCard(mSession, card)
        }
    }

    /** The card of the form, or null after the alert of the first check it fails. */
    private fun readCard(): CreditCardPayment? {
        val number = fieldText(R.id.add_card_number).replace(" ", "")
        val month = fieldText(R.id.add_card_expiration_month)
        val year = fieldText(R.id.add_card_expiration_year)
        val cvv = fieldText(R.id.add_card_cvv)
        val zip = fieldText(R.id.add_card_zip)
        if (number.isEmpty() || month.isEmpty() || year.isEmpty() || cvv.isEmpty() || zip.isEmpty()) {
            showAlert(AlertType.MISSING_CREDIT_CARD_FIELD)
            return null
        }
        val cardType = CreditCardHelper.cardTypeFromNumber(number)
        if (!CreditCardHelper.isValidCardNumber(number) || !mPaymentHelperAccepts(cardType)
            || !CreditCardValidator.isValidExpirationDate(month, year) || !CreditCardHelper.isValidCvv(cardType, cvv)) {
            showAlert(AlertType.GENERAL_CREDIT_CARD_ERROR_DIALOG)
            return null
        }
        return CreditCardPayment().apply {
            cardNumber = number
            this.cardType = cardType
            cvvNumber = cvv
            expirationMonth = month.toInt()
            expirationYear = year.toInt().let { if (it < 100) it + 2000 else it }
            postalCode = zip
            lastFour = number.takeLast(4)
        }
    }

    private fun mPaymentHelperAccepts(cardType: com.bralenor.ecommerce.order.models.payment.CreditCardType): Boolean =
        com.bralenor.helper.PaymentHelper(mSession).doesStoreAcceptThisCardType(cardType) || mSession.storeProfile == null

    private fun onCardUsed(event: Pair<LoadingDataStatus, CreditCardPayment?>) {
        when (event.first) {
            LoadingDataStatus.IN_PROGRESS -> showLoading()
            LoadingDataStatus.SUCCESS -> {
                hideLoading()
                finishWithCard(event.second, false)
            }
            else -> {
                hideLoading()
                showAlert(AlertType.GENERAL_CREDIT_CARD_ERROR_DIALOG)
            }
        }
    }

    private fun onCardSaved(event: Pair<LoadingDataStatus, Response<CustomerCreditCardCallback?>?>) {
        if (event.first == LoadingDataStatus.IN_PROGRESS) {
            showLoading()
            return
        }
        hideLoading()
        val response = event.second
        if (event.first != LoadingDataStatus.SUCCESS || response == null || response.status != 0) {
            showAlert(AlertType.GENERAL_CREDIT_CARD_ERROR_DIALOG)
            return
        }
        finishWithCard(mPendingCard, true)
    }

    private fun finishWithCard(card: CreditCardPayment?, savedToProfile: Boolean) {
        setResult(Activity.RESULT_OK, Intent()
            .putExtra(EXTRA_CARD_PAYMENT, card)
            .putExtra(EXTRA_CARD_SAVE_TO_PROFILE, savedToProfile))
        finish()
    }

    companion object {
        private const val EXTRA_FROM_PROFILE = "intent.extra.FROM_PROFILE"
        const val EXTRA_CARD_PAYMENT = "intent.extra.CARD_PAYMENT"
        const val EXTRA_CARD_SAVE_TO_PROFILE = "intent.extra.CARD_SAVE_TO_PROFILE"

        @JvmStatic
        fun getActivityIntent(context: Context?, isFromProfile: Boolean): Intent =
            Intent(context, AddCreditCardActivity::class.java).putExtra(EXTRA_FROM_PROFILE, isFromProfile)
    }
}
