package com.bralenor.domcheckout.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import app.cash.paykit.core.CashAppPay
import app.cash.paykit.core.models.response.CustomerResponseData
import app.cash.paykit.core.models.response.Grant
import app.cash.paykit.core.models.sdk.CashAppPayCurrency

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

/**
 * Runs an Afterpay checkout through Cash App Pay. It returns CashAppInfo under
 * CASH_APP_INFO_BUNDLE_KEY with RESULT_OK, or CASH_APP_ERROR_CODE on any failure.
 */
class CashAppSupportActivity : AppCompatActivity(), app.cash.paykit.core.d {

  private val marketSpecConfig: MarketSpecConfig by inject()
  private val cashAppConfig: CashAppConfig by inject()

  private lateinit var cashAppPay: CashAppPay

  private var checkoutV3CashAppPay: com.afterpay.android.model.b? = null

  private var tip: Double = 0.0
  private var total: Double? = null

  private suspend fun beginCheckout() {
    val email: String = intent.extras?.getString(EMAIL_BUNDLE_KEY) ?: ""
    // Bundle.getDouble yields 0.0 for a missing key, so these values are null only when the intent
    // has no extras at all.
    val orderTotal: Double? = intent.extras?.getDouble(ORDER_TOTAL_BUNDLE_KEY)
    val tax: Double? = intent.extras?.getDouble(TAX_BUNDLE_KEY)
    val tip: Double? = intent.extras?.getDouble(TIP_BUNDLE_KEY)
    // A missing or null tip is stored as 0.0.
    this.tip = tip.orZero()
    this.total = orderTotal
    if (orderTotal == null || tax == null) return finishWithError()
    val orderDetails = com.afterpay.android.model.i()
    orderDetails.a = email
    val amounts = com.afterpay.android.model.j(BigDecimal.valueOf(orderTotal), BigDecimal.valueOf(tax))
    val lineItems = arrayOf<com.afterpay.android.model.g>()
    com.afterpay.android.f.a(orderDetails, amounts, lineItems, checkoutConfiguration)
      .onSuccess { createdCheckout ->
        checkoutV3CashAppPay = createdCheckout
        createCashAppPayCustomerRequest(createdCheckout)
      }
      .onFailure {
        finishWithError()
      }
  }

  private suspend fun confirmCheckoutWithAfterpay(grantId: String, customerId: String, cashtag: String) {
    // If no checkout was created, confirmation ends with an error.
    checkoutV3CashAppPay?.let { checkoutV3CashAppPay ->
      com.afterpay.android.f.b(
        customerId,
        grantId,
        checkoutV3CashAppPay.a,
        checkoutV3CashAppPay.b,
        checkoutV3CashAppPay.g,
        checkoutConfiguration
      ).onSuccess { checkoutData ->
        val card: VirtualCard.Card? = checkoutData.d as? VirtualCard.Card
        // Only a VirtualCard.Card result is returned. Any other card kind ends with an error.
        if (card != null) {
          val cashAppInfo = CashAppInfo(
            customerId = customerId,
            cashTag = cashtag,
            cardId = card.b,
            cardToken = card.a,
            cardBrand = card.c,
            expiryMonth = card.f,
            expiryYear = card.e,
            orderNumber = checkoutData.f.b,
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

  private fun createCashAppPay(): CashAppPay =
    if (marketSpecConfig.isProduction) {
      app.cash.paykit.core.b.c(afterPayEnv.payKitClientId)
    } else {
      app.cash.paykit.core.b.d(afterPayEnv.payKitClientId)
    }

  private fun createCashAppPayCustomerRequest(createdCheckout: com.afterpay.android.model.b) {
    // Rounding, not truncating, keeps cents exact despite binary error. For example, 23.45 * 100 =
    // 2344.9999999999995, which rounds to 2345.
    val priceInCents = Math.round(createdCheckout.c * 100).toInt()
    val customerRequest = app.cash.paykit.core.models.sdk.a(CashAppPayCurrency.USD, priceInCents, createdCheckout.e)
    val redirectURI = CASH_APP_ACTIVITY_SCHEME
    com.facebook.internal.a0.p(cashAppPay, customerRequest, redirectURI)
  }

  // Fetches the merchant configuration, then configures the SDK and begins the checkout
  private fun fetchMerchantConfiguration() {
    // The network calls run on the IO dispatcher, off the main thread.
    CoroutineScope(IO).launch {
      com.afterpay.android.f.c(checkoutConfiguration).onSuccess { merchantConfiguration ->
        com.afterpay.android.f.h(merchantConfiguration)
        // The SDK must be set up before beginCheckout, because the customer request reads the
        // lateinit cashAppPay.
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

  private val afterPayEnv: com.afterpay.android.h
    get() {
      val merchantEnvironment = cashAppConfig.cashAppEnvironment()
      val sdkEnvironment =
        com.afterpay.android.h.entries.firstOrNull { environment ->
          environment.name.equals(merchantEnvironment, ignoreCase = true)
        }
      // An unrecognised environment name, matched without regard to case, falls back to SANDBOX.
      return sdkEnvironment ?: com.afterpay.android.h.SANDBOX
    }

  private val checkoutConfiguration: com.afterpay.android.model.d
    get() {
      val merchantId = cashAppConfig.cashAppMerchantId()
      val merchantRegion = cashAppConfig.cashAppRegion()
      val sdkRegion =
        com.afterpay.android.model.a.entries.firstOrNull { region ->
          region.name.equals(merchantRegion, ignoreCase = true)
        }
      // An unrecognised region, matched without regard to case, falls back to US.
      return com.afterpay.android.model.d(merchantId, sdkRegion ?: com.afterpay.android.model.a.US, afterPayEnv)
    }

  private fun initializeCashAppSDK() {
    cashAppPay = createCashAppPay()
    (cashAppPay as app.cash.paykit.core.impl.c).e(this)
  }

  // Handles the state transitions of CashApp
  override fun cashAppPayStateDidChange(newState: app.cash.paykit.core.l) {
    when (newState) {
      is app.cash.paykit.core.k -> {
        (cashAppPay as app.cash.paykit.core.impl.c).a()
      }

      is app.cash.paykit.core.g -> {
        finishWithError()
      }

      is app.cash.paykit.core.i -> {
        finishWithError()
      }

      is app.cash.paykit.core.e -> {
        val customerResponseData: CustomerResponseData = newState.a
        // Only the first grant is used.
        val grant: Grant? = customerResponseData.grants?.get(0)
        grant?.let {
          CoroutineScope(IO).launch {
            val grantId = it.id
            val customerId = it.customerId
            // A missing cashtag is passed on as an empty string.
            val cashtag = customerResponseData.customerProfile?.cashTag?.a ?: ""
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
     * This differs from RESULT_OK (-1) and RESULT_CANCELED (0), so callers can tell a failure
     * apart from a cancel.
     */
    private const val CASH_APP_ERROR_CODE = -1100

    fun createInstance(
      context: Context,
      email: String,
      orderTotal: Double,
      tax: Double,
      tip: Double?,
    ): Intent {
      val intent = Intent(context, CashAppSupportActivity::class.java)
      // A null tip is stored as null and is read back as 0.0.
      intent.putExtras(bundleOf(EMAIL_BUNDLE_KEY to email, ORDER_TOTAL_BUNDLE_KEY to orderTotal, TAX_BUNDLE_KEY to tax, TIP_BUNDLE_KEY to tip))
      return intent
    }
  }
}
