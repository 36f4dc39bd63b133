/*
 * Runs an Afterpay checkout that is paid through Cash App Pay and hands the resulting card details
 * back to the launching screen. onCreate starts an IO coroutine that fetches the merchant
 * configuration, builds the Cash App Pay client and begins an Afterpay checkout from the intent
 * extras; a created checkout becomes a Cash App customer request. Cash App state callbacks then
 * drive authorization, and on approval the first grant is confirmed with Afterpay. The caller gets
 * RESULT_OK with a CashAppInfo extra, or CASH_APP_ERROR_CODE on the failure paths. cashAppPay must
 * exist before beginCheckout and before any callback, which fetchMerchantConfiguration ensures by
 * calling initializeCashAppSDK first.
 */
package com.bralenor.domcheckout.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import app.cash.paykit.core.CashAppPay
import app.cash.paykit.core.CashAppPayFactory
import app.cash.paykit.core.CashAppPayListener
import app.cash.paykit.core.CashAppPayState
import app.cash.paykit.core.models.response.CustomerResponseData
import app.cash.paykit.core.models.response.Grant
import app.cash.paykit.core.models.sdk.CashAppPayCurrency
import app.cash.paykit.core.models.sdk.CashAppPayPaymentAction

import com.afterpay.android.Afterpay
import com.afterpay.android.AfterpayEnvironment
import com.afterpay.android.model.AfterpayRegion
import com.afterpay.android.model.CheckoutV3CashAppPay
import com.afterpay.android.model.CheckoutV3Configuration
import com.afterpay.android.model.CheckoutV3Consumer
import com.afterpay.android.model.CheckoutV3Item
import com.afterpay.android.model.OrderTotal
import com.afterpay.android.model.VirtualCard
import com.bralenor.domcheckout.presentation.data.CashAppInfo
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domconfiguration.infrastructure.config.CashAppConfig
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class CashAppSupportActivity : AppCompatActivity(), CashAppPayListener {

  private val marketSpecConfig: MarketSpecConfig by inject()
  private val cashAppConfig: CashAppConfig by inject()

  /**
   * Assigned only in initializeCashAppSDK; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var cashAppPay: CashAppPay

  /**
   * Holds the created checkout, whose token, singleUseCardToken and jwt are needed to confirm it;
   * while null, confirmation ends with the error result.
   */
  private var checkoutV3CashAppPay: CheckoutV3CashAppPay? = null

  /**
   * Copied from the extras in beginCheckout so they can be returned inside CashAppInfo after
   * approval.
   */
  private var tip: Double = 0.0
  private var total: Double? = null

  private suspend fun beginCheckout() {
    val email: String = intent.extras?.getString(EMAIL_BUNDLE_KEY) ?: ""
    // Bundle.getDouble returns 0.0 for a missing or null value, so these are null only when the
    // extras are absent; only that case reaches finishWithError below.
    val orderTotal: Double? = intent.extras?.getDouble(ORDER_TOTAL_BUNDLE_KEY)
    val tax: Double? = intent.extras?.getDouble(TAX_BUNDLE_KEY)
    val tip: Double? = intent.extras?.getDouble(TIP_BUNDLE_KEY)
    this.tip = tip.orZero()
    this.total = orderTotal
    if (orderTotal == null || tax == null) return finishWithError()
    val orderDetails = CheckoutV3Consumer()
    orderDetails.email = email
    // The middle amount is always zero; the order total and tax come from the extras.
    val amounts = OrderTotal(BigDecimal.valueOf(orderTotal), BigDecimal.ZERO, BigDecimal.valueOf(tax))
    // No line items are sent to Afterpay.
    val lineItems = arrayOf<CheckoutV3Item>()
    Afterpay.beginCheckoutV3WithCashAppPay(orderDetails, amounts, lineItems, checkoutConfiguration)
      .onSuccess { createdCheckout ->
        checkoutV3CashAppPay = createdCheckout
        createCashAppPayCustomerRequest(createdCheckout)
      }
      .onFailure {
        finishWithError()
      }
  }

  private suspend fun confirmCheckoutWithAfterpay(grantId: String, customerId: String, cashtag: String) {
    checkoutV3CashAppPay?.let { checkoutV3CashAppPay ->
      Afterpay.confirmCheckoutV3WithCashAppPay(
        grantId,
        customerId,
        checkoutV3CashAppPay.token,
        checkoutV3CashAppPay.singleUseCardToken,
        checkoutV3CashAppPay.jwt,
        checkoutConfiguration
      ).onSuccess { checkoutData ->
        val card: VirtualCard.Card? = checkoutData.cardDetails as? VirtualCard.Card
        if (card != null) {
          val cashAppInfo = CashAppInfo(
            customerId = customerId,
            cashTag = cashtag,
            cardNumber = card.cardNumber,
            cardType = card.cardType,
            cardCVC = card.cvc,
            cardExpiryMonth = card.expiryMonth,
            cardExpiryYear = card.expiryYear,
            token = checkoutData.tokens.token,
            tip = tip,
            total = total
          )
          val returnIntent = Intent().apply {
            putExtra(CASH_APP_INFO_BUNDLE_KEY, cashAppInfo)
          }
          setResult(RESULT_OK, returnIntent)
          finish()
        } else {
          finishWithError()
        }
      }.onFailure {
        finishWithError()
      }
    } ?: finishWithError()
  }

  /**
   * The production flag chooses the factory, while the client id comes from the configured
   * Afterpay environment.
   */
  private fun createCashAppPay(): CashAppPay =
    if (marketSpecConfig.isProduction) {
      CashAppPayFactory.create(afterPayEnv.payKitClientId)
    } else {
      CashAppPayFactory.createSandbox(afterPayEnv.payKitClientId)
    }

  private fun createCashAppPayCustomerRequest(createdCheckout: CheckoutV3CashAppPay) {
    // Converts the dollar amount to whole cents, e.g. 25.99 * 100 is about 2598.99999, which
    // rounds to 2599.
    val priceInCents = Math.round(createdCheckout.amount * 100).toInt()
    val customerRequest = CashAppPayPaymentAction.OneTimeAction(CashAppPayCurrency.USD, priceInCents, createdCheckout.brandId)
    // Cash App returns to the app through this scheme after authorization.
    val redirectURI = CASH_APP_ACTIVITY_SCHEME
    cashAppPay.createCustomerRequest(customerRequest, redirectURI)
  }

  // Fetches the merchant configuration, then configures the SDK and begins the checkout
  private fun fetchMerchantConfiguration() {
    CoroutineScope(IO).launch {
      Afterpay.fetchMerchantConfigurationV3(checkoutConfiguration).onSuccess { merchantConfiguration ->
        Afterpay.setConfigurationV3(merchantConfiguration)
        // Must run before beginCheckout, whose success path calls cashAppPay.
        initializeCashAppSDK()
        beginCheckout()
      }.onFailure {
        finishWithError()
      }
    }
  }

  private fun finishWithError() {
    setResult(CASH_APP_ERROR_CODE)
    finish()
  }

  /**
   * Recomputed on each access by matching the configured name to an enum entry regardless of case,
   * so "sandbox" maps to SANDBOX; unknown names also fall back to SANDBOX.
   */
  private val afterPayEnv: AfterpayEnvironment
    get() {
      val merchantEnvironment = cashAppConfig.cashAppEnvironment()
      val sdkEnvironment =
        AfterpayEnvironment.entries.firstOrNull { environment ->
          environment.name.equals(merchantEnvironment, ignoreCase = true)
        }
      return sdkEnvironment ?: AfterpayEnvironment.SANDBOX
    }

  private val checkoutConfiguration: CheckoutV3Configuration
    get() {
      val merchantId = cashAppConfig.cashAppMerchantId()
      val merchantRegion = cashAppConfig.cashAppRegion()
      val sdkRegion =
        AfterpayRegion.entries.firstOrNull { region ->
          region.name.equals(merchantRegion, ignoreCase = true)
        }
      // An unrecognized region name falls back to US.
      return CheckoutV3Configuration(merchantId, sdkRegion ?: AfterpayRegion.US, afterPayEnv)
    }

  private fun initializeCashAppSDK() {
    cashAppPay = createCashAppPay()
    // From here on, SDK state changes arrive in cashAppPayStateDidChange.
    cashAppPay.registerForStateUpdates(this)
  }

  // Handles the state transitions of CashApp
  override fun cashAppPayStateDidChange(newState: CashAppPayState) {
    // States not listed are ignored.
    when (newState) {
      is CashAppPayState.ReadyToAuthorize -> {
        // Reached after createCustomerRequest; authorizing hands the customer over to Cash App.
        cashAppPay.authorizeCustomerRequest()
      }

      is CashAppPayState.Declined -> {
        finishWithError()
      }

      is CashAppPayState.CashAppPayExceptionState -> {
        finishWithError()
      }

      is CashAppPayState.Approved -> {
        val customerResponseData: CustomerResponseData = newState.responseData
        // Only the first grant is used; with no grants list, nothing further happens.
        val grant: Grant? = customerResponseData.grants?.get(0)
        grant?.let {
          CoroutineScope(IO).launch {
            val grantId = it.id
            val customerId = it.customerId
            // A missing customer profile yields an empty cashtag.
            val cashtag = customerResponseData.customerProfile?.cashTag ?: ""
            confirmCheckoutWithAfterpay(grantId, customerId, cashtag)
          }
        }
      }

      else -> Unit
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    fetchMerchantConfiguration()
  }

  companion object {

    private const val EMAIL_BUNDLE_KEY = "emailBundle"
    private const val ORDER_TOTAL_BUNDLE_KEY = "orderTotalBundle"
    private const val TAX_BUNDLE_KEY = "taxBundle"
    private const val TIP_BUNDLE_KEY = "tipBundle"
    private const val CASH_APP_INFO_BUNDLE_KEY = "cashAppInfoBundle"
    private const val CASH_APP_ACTIVITY_SCHEME = "exampleapp://cashapp"
    /**
     * Distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell a failure from
     * a cancel.
     */
    private const val CASH_APP_ERROR_CODE = -1100

    /**
     * Builds the launch intent; pass it to an activity-result launcher to receive the CashAppInfo
     * extra.
     */
    fun createInstance(
      context: Context,
      email: String,
      orderTotal: Double,
      tax: Double,
      tip: Double?,
    ): Intent {
      val intent = Intent(context, CashAppSupportActivity::class.java)
      // A null tip is stored as null and read back as 0.0 by getDouble.
      intent.putExtras(bundleOf(EMAIL_BUNDLE_KEY to email, ORDER_TOTAL_BUNDLE_KEY to orderTotal, TAX_BUNDLE_KEY to tax, TIP_BUNDLE_KEY to tip))
      return intent
    }
  }
}
