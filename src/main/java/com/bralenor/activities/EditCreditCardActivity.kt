/*
 * Reads the saved card from the Intent, fills the form with its details, and writes any edits back
 * into that same card object. Save checks the expiration date before any field changes. Both save
 * and the confirmed remove go through update, which calls the customer manager off the main
 * thread. Update finishes with RESULT_OK only when the returned status is 0.
 */
package com.bralenor.activities

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bralenor.R
import com.bralenor.common.BaseActivity
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment
import com.bralenor.utils.AlertType
import com.bralenor.utils.CreditCardValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Edits a card saved in the signed-in customer's profile (the checkout's saved card row, extra
 * "payment"): its expiration date, billing ZIP code and whether it is the primary card, or removes
 * it after the remove-card confirmation. Returns RESULT_OK once the profile has the change.
 */
class EditCreditCardActivity : BaseActivity() {

    private lateinit var mCard: CreditCardPayment

    override fun onAfterViews(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_edit_credit_card)
        title = getString(R.string.edit_card_title)
        // The cast throws if the extra is missing or is not a CreditCardPayment, so callers must
        // put the card under EXTRA_PAYMENT.
        mCard = intent.getSerializableExtra(EXTRA_PAYMENT) as CreditCardPayment
        // A card without a type shows an empty name in the details line.
        getViewById<TextView>(R.id.edit_card_details).text = getString(R.string.saved_card_details, mCard.cardType?.name ?: "", mCard.lastFour)
        getViewById<EditText>(R.id.edit_card_expiration_month).setText(mCard.expirationMonth.toString())
        getViewById<EditText>(R.id.edit_card_expiration_year).setText(mCard.expirationYear.toString())
        getViewById<EditText>(R.id.edit_card_zip).setText(mCard.postalCode)
        getViewById<CheckBox>(R.id.edit_card_primary).isChecked = mCard.isDefault
        getViewById<Button>(R.id.edit_card_save).setOnClickListener { onSaveClicked() }
        getViewById<Button>(R.id.edit_card_remove).setOnClickListener {
            // Removal runs only from the alert's positive button; closing the alert any other way
            // leaves the card as it is.
            showAlert(AlertType.REMOVE_SAVED_PAYMENT).setPositiveButtonListener(object : SimpleAlertDialog.PositiveButtonListener {
                override fun onAlertPositiveButtonClicked() {
                    update(remove = true)
                }
            })
        }
    }

    private fun onSaveClicked() {
        val month = getViewById<EditText>(R.id.edit_card_expiration_month).text.toString()
        val year = getViewById<EditText>(R.id.edit_card_expiration_year).text.toString()
        // The untrimmed text goes to the validator; it is trimmed only when it is parsed below,
        // after the check has passed.
        if (!CreditCardValidator.isValidExpirationDate(month, year)) {
            showAlert(AlertType.GENERAL_CREDIT_CARD_ERROR_DIALOG)
            return
        }
        mCard.expirationMonth = month.trim().toInt()
        // A two-digit year is read as 2000 plus that year, so 27 becomes 2027, while 2027 stays as
        // it is.
        mCard.expirationYear = year.trim().toInt().let { if (it < 100) it + 2000 else it }
        // The ZIP code is not checked here, so an empty field is saved as empty.
        mCard.postalCode = getViewById<EditText>(R.id.edit_card_zip).text.toString().trim()
        mCard.isDefault = getViewById<CheckBox>(R.id.edit_card_primary).isChecked
        update(remove = false)
    }

    private fun update(remove: Boolean) {
        showLoading()
        // The coroutine belongs to the activity's lifecycle, so the loading, result and alert
        // steps are skipped if the activity is destroyed before the call returns.
        lifecycleScope.launch {
            // The customer-manager calls run on the IO dispatcher, and only their status comes
            // back to the main thread.
            val status = withContext(Dispatchers.IO) {
                val customerManager = DominosSDK.getManagerFactory().getCustomerManager(mSession)
                val customer = CustomerAgent.getAuthorizedCustomer(mSession)
                if (remove) customerManager.deleteCreditCard(customer, mCard).status
                else customerManager.updateCreditCard(customer, mCard).status
            }
            hideLoading()
            // Status 0 counts as success; any other status keeps the screen open and shows the
            // card error alert.
            if (status == 0) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                showAlert(AlertType.GENERAL_CREDIT_CARD_ERROR_DIALOG)
            }
        }
    }

    companion object {
        /**
         * The extra key under which callers put the saved card.
         */
        const val EXTRA_PAYMENT = "payment"
    }
}
