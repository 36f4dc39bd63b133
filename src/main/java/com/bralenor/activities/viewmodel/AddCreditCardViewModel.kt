/*
 * The view model turns a card the user entered into either a card saved to the customer's profile
 * or a card for the current order, and posts each step's status to LiveData. Each public method
 * launches on bgViewModelScope and first posts IN_PROGRESS. When CREDIT_CARD_TOKENIZATION is on,
 * it runs tokenizeCCForSaveWithNewRetry, which fetches a tokenize template, fills its body through
 * formatTokenizeRequestBody and sends it through tokenizeCC. A successful tokenization rewrites
 * the CreditCardPayment that was passed in and stores the gateway response on the session. A
 * failure ends with FAILED, unless CST_PAN_DATA_ENABLED is on, in which case the untokenized card
 * goes ahead.
 */
package com.bralenor.activities.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.data.retrofitdata.ResponseData
import com.bralenor.utils.ReCaptchaAction
import com.bralenor.analytics.recaptcha.getReCaptchaTokenHeader
import com.bralenor.cctoken.dto.TokenType
import com.bralenor.cctoken.dto.TokenizeTemplate
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.CustomerManager
import com.bralenor.ecommerce.order.manager.callback.CustomerCreditCardCallback
import com.bralenor.ecommerce.order.manager.callback.LoyaltyCreditCardCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment
import com.bralenor.factory.DataSourceFactory
import com.bralenor.factory.Factory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.springframework.http.HttpStatus

class AddCreditCardViewModel : BaseViewModel() {

    /**
     * Fed by saveCreditCardToProfileWithCaptcha. The response is null while IN_PROGRESS and on
     * FAILED.
     */
    private val _saveCCWithCaptchaLiveData: MutableLiveData<Pair<LoadingDataStatus, Response<LoyaltyCreditCardCallback?>?>> = MutableLiveData()
    /**
     * Fed by saveCreditCardToProfile and exposed as saveCCData. The response is null while
     * IN_PROGRESS and on FAILED.
     */
    private val _saveCCCaptchaLiveData: MutableLiveData<Pair<LoadingDataStatus, Response<CustomerCreditCardCallback?>?>> = MutableLiveData()
    /**
     * Fed by useThisCreditCard. On SUCCESS it carries the same card object, whether or not it was
     * tokenized.
     */
    private val _useThisCCLiveData: MutableLiveData<Pair<LoadingDataStatus, CreditCardPayment?>> = MutableLiveData()
    /**
     * On SUCCESS the inner pair holds the description and card given to loadLoyaltyCustomer,
     * unchanged.
     */
    private val _loadLoyaltyCustomerStatus = MutableLiveData<Pair<LoadingDataStatus, Pair<String?, CreditCardPayment?>?>?>()

    val loadLoyaltyCustomerStatus: LiveData<Pair<LoadingDataStatus, Pair<String?, CreditCardPayment?>?>?>
        get() = _loadLoyaltyCustomerStatus

    val saveCCData: LiveData<Pair<LoadingDataStatus, Response<CustomerCreditCardCallback?>?>>
        get() = _saveCCCaptchaLiveData

    val saveCCWithCaptchaData: LiveData<Pair<LoadingDataStatus, Response<LoyaltyCreditCardCallback?>?>>
        get() = _saveCCWithCaptchaLiveData

    val useCCData: LiveData<Pair<LoadingDataStatus, CreditCardPayment?>>
        get() = _useThisCCLiveData

    /**
     * Runs on the IO dispatcher. The cast throws unless the session's customer is an
     * AuthorizedCustomer.
     */
    private suspend fun saveCCToProfile(
        mobileAppSession: MobileAppSession,
        creditCardPayment: CreditCardPayment?
    ): Response<CustomerCreditCardCallback?>? {
        return withContext(Dispatchers.IO){
            val customerManager: CustomerManager =
                DominosSDK.getManagerFactory().getCustomerManager(mobileAppSession)
            val customer =
                CustomerAgent.getCustomer(mobileAppSession) as AuthorizedCustomer
            customerManager.addCreditCard(customer, creditCardPayment)
        }
    }

    private suspend fun saveCCToProfileWithCaptcha(
        mobileAppSession: MobileAppSession,
        creditCardPayment: CreditCardPayment?
    ): Response<LoyaltyCreditCardCallback?>? {
        return withContext(Dispatchers.IO){
            // When getReCaptchaTokenHeader yields null, the BOT_DETECTION_TOKEN string from remote
            // configuration is sent instead.
            var recaptchaToken = getReCaptchaTokenHeader(ReCaptchaAction.ADD_CC) ?: Factory.remoteConfiguration
                .getStringValue(ConfigKey.BOT_DETECTION_TOKEN)
            val customerManager: CustomerManager =
                DominosSDK.getManagerFactory().getCustomerManager(mobileAppSession)
            val customer =
                CustomerAgent.getCustomer(mobileAppSession) as AuthorizedCustomer
            customerManager.addCreditCardWithCaptcha(customer, creditCardPayment, recaptchaToken)
        }
    }


    /**
     * Returns three outcomes: true when a token came back, null when the token type matches no
     * gateway or the gateway answered 408 or 504 without a token, and false for any other
     * tokenless answer. For example, a tokenless 504 gives null and a tokenless 500 gives false.
     * The request!! relies on the caller's null check.
     */
    private suspend fun tokenizeCC(
        mobileAppSession: MobileAppSession,
        creditCardPayment: CreditCardPayment,
        tokenizeTemplate: TokenizeTemplate,
    ): Boolean? {
        val response = when (tokenizeTemplate.tokenType) {
            TokenType.CYBERSOURCE -> DataSourceFactory.paymentGateWayDataSource
                .tokenizeCreditCardCyberSource(tokenizeTemplate.request!!)
            TokenType.ACI -> DataSourceFactory.paymentGateWayDataSource
                .tokenizeCreditCardACI(tokenizeTemplate.request!!)
            else -> null
        }

        if (response == null) return null
        val token = response.first
        val responseData = response.second
        if (token == null) {
            return if (responseData?.responseCode == HttpStatus.GATEWAY_TIMEOUT.value() || responseData?.responseCode == HttpStatus.REQUEST_TIMEOUT.value()) {
                // timeout
                null
            } else {
                // other error
                false
            }
        }
        // tokenType cannot be null here, because a response only exists for the CYBERSOURCE or ACI
        // branches. The card number becomes the masked PAN, which the save paths later cut to the
        // last four digits.
        creditCardPayment.token = token.token
        creditCardPayment.cardNumber = token.maskedPan
        creditCardPayment.tokenType = tokenizeTemplate.tokenType!!.name
        // The response is tagged with the token type name and kept on the session as the latest
        // tokenization result.
        responseData?.apply {
            extra = creditCardPayment.tokenType
        }
        mobileAppSession.ccTokenResponseData = responseData
        return true
    }

    /**
     * Returns true only when a token was written into the card. lastTokenType and
     * tokenizationAttempt go to each later template request. tokenizationAttempt counts only real
     * tokenize calls, not failed template fetches.
     */
    private suspend fun tokenizeCCForSaveWithNewRetry(
        mobileAppSession: MobileAppSession,
        creditCardPayment: CreditCardPayment,
        forSaving: Boolean
    ): Boolean {
        var lastTokenType: String? = null
        var tokenizationAttempt = 0
        var clientSideRetryTime = 1

        // The post-increment compares 1 through 5, which pass, and then 6, which fails. This
        // allows at most CLIENT_SIDE_RETRY_LIMIT passes, and template-fetch failures that continue
        // also use up a pass.
        while (clientSideRetryTime++ <= CLIENT_SIDE_RETRY_LIMIT) {
            val template = DataSourceFactory.paymentGateWayDataSource.getTokenizeTemplateWithRetry(
                mobileAppSession.storeProfile?.storeId,
                creditCardPayment.cardType.name, lastTokenType,
                tokenizationAttempt
            )
            val tokenizeTemplate = template.first

            if (tokenizeTemplate == null) {
                // a busy or timed-out service ends tokenization, other errors fetch the template again
                if (template.second == HttpStatus.REQUEST_TIMEOUT.value() || template.second == HttpStatus.GATEWAY_TIMEOUT.value()) {
                    return false
                }
                continue
            }

            if (!tokenizeTemplate.enabled) {
                // A disabled template replaces any earlier response data on the session with
                // ResponseData(0, 0L, null) before giving up.
                mobileAppSession.ccTokenResponseData = ResponseData(0, 0L, null)
                return false
            }

            // A template with no request, or one that forbids saving when saving, ends at once
            // without another pass.
            if (tokenizeTemplate.request == null ||
                (forSaving && !tokenizeTemplate.canSave)
            ) {
                return false
            }

            // Recorded before tokenizing, so that a failed attempt tells the next template request
            // which type was tried last.
            lastTokenType = tokenizeTemplate.tokenType?.name
            // The template's body is rewritten in place with the card data. The null check above
            // is what makes request safe to use here and inside tokenizeCC.
            tokenizeTemplate.request.body =
                formatTokenizeRequestBody(tokenizeTemplate.request.body, creditCardPayment)
            tokenizationAttempt += 1
            val tokenized =
                tokenizeCC(mobileAppSession, creditCardPayment, tokenizeTemplate)

            // true ends with success. null, meaning a timeout or an unknown type, ends with
            // failure at once. false falls through to fetch a new template.
            if (tokenized == true) {
                return true
            } else if (tokenized == null) {
                return false
            }
            // a failed tokenization fetches a new template and tries again
        }
        // retry limit reached
        return false
    }

    /**
     * Fills the placeholders with the full card number, a two-digit month and the year. For month
     * 3 and year 2027, %cardMonth% and %cardExpMonth% become "03", and %cardExpYear4% becomes
     * "2027" or %cardExpYear2% becomes "27". When the four-digit year placeholder is present, only
     * that one is filled.
     */
    fun formatTokenizeRequestBody(
        requestBody: String,
        creditCardPayment: CreditCardPayment
    ): String {
        var output = requestBody.replace(CARD_NUMBER, creditCardPayment.cardNumber)
        val month = if (creditCardPayment.expirationMonth < 10)
            "0${creditCardPayment.expirationMonth}"
        else
            creditCardPayment.expirationMonth.toString()

        output = output.replace(CARD_MONTH, month).replace(CARD_EXP_MONTH, month)
        val year = creditCardPayment.expirationYear.toString()

        return if (output.contains(CARD_YEAR_4)) {
            output.replace(CARD_YEAR_4, year)
        } else if (output.contains(CARD_YEAR_2)) {
            output.replace(CARD_YEAR_2, year.substring(2))
        } else {
            output
        }
    }

    /**
     * Posts SUCCESS after loadCustomerLoyalty returns, without looking at its result. The
     * description and card are echoed back so the observer can go on with the card it asked about.
     */
    fun loadLoyaltyCustomer(
        session: MobileAppSession,
        description: String?,
        creditCard: CreditCardPayment
    ): Job {
        return bgViewModelScope.launch {
            _loadLoyaltyCustomerStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            val customerManager: CustomerManager =
                DominosSDK.getManagerFactory().getCustomerManager(session)
            customerManager.loadCustomerLoyalty(
                CustomerAgent.getAuthorizedCustomer(
                    session
                )
            )
            _loadLoyaltyCustomerStatus.postValue(
                Pair(
                    LoadingDataStatus.SUCCESS,
                    Pair(
                        description,
                        creditCard
                    )
                )
            )
        }
    }

    fun saveCreditCardToProfile(
        session: MobileAppSession,
        creditCardPayment: CreditCardPayment
    ): Job {
        return bgViewModelScope.launch {
            _saveCCCaptchaLiveData.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.CREDIT_CARD_TOKENIZATION, true)) {

                val tokenized = tokenizeCCForSaveWithNewRetry(session, creditCardPayment, true)
                // With CST_PAN_DATA_ENABLED on, a failed tokenization does not stop the save, and
                // the card is sent with the number it holds.
                if (!tokenized
                    && !Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.CST_PAN_DATA_ENABLED, true)
                ) {
                    // This failure is posted to saveCCData so its observers leave IN_PROGRESS.
                    _saveCCCaptchaLiveData.postValue(Pair(LoadingDataStatus.FAILED, null))
                    return@launch
                }
                // Only a tokenized card is cut from its masked PAN to lastFour before it reaches
                // the profile.
                if (tokenized) {
                    creditCardPayment.cardNumber = creditCardPayment.lastFour
                }
            }
            // SUCCESS is posted with whatever response came back, null included, so observers must
            // read the response itself for errors.
            val response = saveCCToProfile(session, creditCardPayment)
            _saveCCCaptchaLiveData.postValue(Pair(LoadingDataStatus.SUCCESS,response))
        }
    }

    /**
     * Follows the same flow as saveCreditCardToProfile but saves through the reCAPTCHA call and
     * posts to saveCCWithCaptchaData.
     */
    fun saveCreditCardToProfileWithCaptcha(
        session: MobileAppSession,
        creditCardPayment: CreditCardPayment
    ): Job {
        return bgViewModelScope.launch {
            _saveCCWithCaptchaLiveData.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.CREDIT_CARD_TOKENIZATION, true)) {

                val tokenized = tokenizeCCForSaveWithNewRetry(session, creditCardPayment, true)
                if (!tokenized && !Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.CST_PAN_DATA_ENABLED, true)) {
                    _saveCCWithCaptchaLiveData.postValue(Pair(LoadingDataStatus.FAILED, null))
                    return@launch
                }
                // As in the non-captcha save, only a tokenized card drops to its last four digits.
                if (tokenized) {
                    creditCardPayment.cardNumber = creditCardPayment.lastFour
                }
            }
            val response = saveCCToProfileWithCaptcha(session, creditCardPayment)
            _saveCCWithCaptchaLiveData.postValue(Pair(LoadingDataStatus.SUCCESS,response))
        }
    }


    fun useThisCreditCard(
        session: MobileAppSession,
        creditCardPayment: CreditCardPayment
    ): Job {
        return bgViewModelScope.launch {
            _useThisCCLiveData.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
                if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.CREDIT_CARD_TOKENIZATION, true)) {
                // forSaving is false, so the template's canSave is not checked. The card keeps the
                // masked PAN from tokenizeCC rather than being cut to its last four digits.
                val tokenized = tokenizeCCForSaveWithNewRetry(session, creditCardPayment, false)
                if (!tokenized && !Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.CST_PAN_DATA_ENABLED, true)) {
                    _useThisCCLiveData.postValue(Pair(LoadingDataStatus.FAILED, null))
                    return@launch
                }
            }
            _useThisCCLiveData.postValue(Pair(LoadingDataStatus.SUCCESS, creditCardPayment))
        }
    }


    /**
     * The placeholders are the markers that formatTokenizeRequestBody replaces in template request
     * bodies. CLIENT_SIDE_RETRY_LIMIT caps the passes of the tokenization loop.
     */
    companion object{
        private const val CARD_NUMBER = "%cardNumber%"
        private const val CARD_MONTH = "%cardMonth%"
        private const val CARD_EXP_MONTH = "%cardExpMonth%"
        private const val CARD_YEAR_4 = "%cardExpYear4%"
        private const val CARD_YEAR_2 = "%cardExpYear2%"
        private const val CLIENT_SIDE_RETRY_LIMIT = 5
    }
}
