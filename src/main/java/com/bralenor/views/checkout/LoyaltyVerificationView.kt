/*
 * Shows the loyalty verification-code step. bind sets the email and routes resend taps to the
 * listener, bindError shows a message and marks the code field, and getCode reads what was typed.
 * The code field is cached in onAfterViews, which must have run before bindError or getCode.
 */
package com.bralenor.views.checkout

import android.content.Context
import android.view.View
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.views.custom.EditText
import com.bralenor.views.custom.TextView

class LoyaltyVerificationView(context: Context) : BaseLinearLayout(context) {

    override fun getLayoutId(): Int = R.layout.list_item_loyalty_verification

    override fun onAfterViews() {
        etCode = findViewById(R.id.verification_code)
    }

    interface LoyaltyVerificationListener {
        fun onResendClicked()
    }

    fun bind(listener: LoyaltyVerificationListener, email: String) {
        (getViewById(R.id.verification_verify_email_title) as TextView).text = email
        (getViewById(R.id.verification_resend) as TextView).setOnClickListener { view -> notifyResendClicked(listener, view) }
    }

    fun bindError(message: String) {
        (getViewById(R.id.verification_code_error) as TextView).apply {
            visibility = View.VISIBLE
            text = message
        }
        (getViewById(R.id.verification_msg) as TextView).requestFocus()
        etCode.setBackgroundResource(R.drawable.rounded_edit_text_error)
    }


    private companion object {
        @JvmStatic
        fun notifyResendClicked(listener: LoyaltyVerificationListener, view: View) = listener.onResendClicked()
    }


    private lateinit var etCode: EditText

    /**
     * Hides both the prompt and the resend link.
     */
    fun hideResend() {
        (getViewById(R.id.didnt_get) as TextView).apply {
            visibility = View.GONE
        }
        (getViewById(R.id.verification_resend) as TextView).apply {
            visibility = View.GONE
        }
    }

    /**
     * Returns the typed text untrimmed.
     */
    fun getCode(): String = etCode.text.toString()
}
