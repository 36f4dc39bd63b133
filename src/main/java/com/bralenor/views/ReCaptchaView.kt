/*
 * Shows a checkbox that, once ticked, asks SafetyNet for a reCAPTCHA token and stores it along
 * with the time it arrived. onAfterViews must look up the views before bind or any other method
 * that uses them. bind records the analytics page and listener, and hooks the checkbox so that
 * ticking starts verification and unticking clears the token. Callers check isCaptchaTokenValid
 * before using reCaptchaToken.
 */
package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseLinearLayout
import com.google.android.gms.safetynet.SafetyNet

class ReCaptchaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseLinearLayout(context, attrs, defStyle) {

    interface ReCaptchaListener {
        fun onReCaptchaCheckBoxSelected(checked: Boolean)
        fun onReCaptchaToken(tokenResult: String)
    }

    companion object {
        // Milliseconds after which a received token is treated as expired
        private const val CAPTCHA_TIMEOUT = 110000
    }

    private var _reCaptchaToken: String = ""
    /**
     * Stays -1 until a token arrives, and is set only together with a non-blank token in
     * runCaptchaVerification.
     */
    private var _reCaptchaTime: Long = -1

    private var _reCaptchaListener: ReCaptchaListener? = null

    private var _analyticsPage: String? = null

    override fun getLayoutId(): Int = R.layout.view_checkout_recaptcha

    val isChecked: Boolean
        get() = _checkBox.isChecked

    var reCaptchaToken: String
        get() = _reCaptchaToken
        /**
         * Every assignment, including clearing to an empty string, is passed on to the listener.
         */
        private set(token) {
            _reCaptchaToken = token
            _reCaptchaListener?.onReCaptchaToken(token)
        }

    fun isCaptchaTokenValid(): Boolean {
        // A blank token or an unticked box both fail here, and the box is unticked so the view and
        // the stored token agree.
        if (_reCaptchaToken.isBlank() || !isChecked) {
            setChecked(false)
            return false
        }

        val isExpired = System.currentTimeMillis() - _reCaptchaTime > CAPTCHA_TIMEOUT

        if (isExpired) {
            trackErrorUncheckBox("Captcha at Checkout Expired")
            setChecked(false)
            return false
        }

        return true
    }

    private lateinit var _container: LinearLayout
    override fun onAfterViews() {
        _container = getViewById(R.id.recaptcha_container)
        _checkBox = getViewById(R.id.cb_recaptcha)
    }

    private lateinit var _checkBox: CheckBox

    fun setChecked(isChecked: Boolean) {
        if (!isChecked) {
            reCaptchaToken = ""
            _checkBox.isChecked = isChecked
        }
    }

    fun setContainerAlert() {
        _container.setBackgroundResource(R.drawable.border_red)
    }

    fun setContainerDefault() {
        _container.setBackgroundResource(R.color.white)
    }

    fun bind(analyticsPage: String?, reCaptchaListener: ReCaptchaListener? = null) {
        visibility = View.VISIBLE

        _analyticsPage = analyticsPage
        _reCaptchaListener = reCaptchaListener

        _checkBox.setOnCheckedChangeListener { _, isChecked ->
            reCaptchaListener?.onReCaptchaCheckBoxSelected(isChecked)

            if (isChecked) {
                setContainerDefault()
                runCaptchaVerification()
            } else {
                reCaptchaToken = ""
            }
        }
    }

    private fun runCaptchaVerification() {
        SafetyNet.getClient(context)
            .verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
            .addOnSuccessListener {
                // The token is kept only if it is non-blank and the box is still ticked, since the
                // user may have unticked it while the request ran; otherwise the error path
                // unticks the box.
                it.tokenResult.takeIf { !it.isNullOrBlank() && isChecked }
                    ?.let {
                        reCaptchaToken = it
                        _reCaptchaTime = System.currentTimeMillis()
                    }
                    ?: trackErrorUncheckBox("Captcha at Checkout Invalid Token")
            }
            .addOnFailureListener { trackErrorUncheckBox("Captcha at Checkout Request Failure") }
            .addOnCanceledListener { trackErrorUncheckBox("Captcha at Checkout Request Cancelled") }
    }

    private fun trackErrorUncheckBox(analyticsConstant: String) {
        _analyticsPage?.let {
            Analytics.trackError(it, analyticsConstant)
        }

        // When the box was ticked, unticking it fires the listener set in bind, which clears the
        // token and reports false.
        _checkBox.isChecked = false
    }
}
