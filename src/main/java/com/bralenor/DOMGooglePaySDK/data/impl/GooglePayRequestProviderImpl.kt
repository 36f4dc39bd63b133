/*
 * Builds Google Pay request JSON for card payments tokenised through the vantiv gateway, and
 * creates the PaymentsClient those requests go through. isGooglePayReady takes a PaymentsClient,
 * such as one from getPaymentsClient, and sends a readiness request. buildPaymentDataRequest turns
 * a cent price and currency code into a full payment request. Both requests start from the same
 * CARD descriptor; only the payment request adds tokenisation, transaction, merchant and email
 * fields. The injected config is the only state, and every helper builds fresh JSON on each call.
 */
package com.bralenor.domgooglepaysdk.data.impl

import android.content.Context
import com.bralenor.domgooglepaysdk.data.provider.GooglePayRequestProvider
import com.bralenor.domgooglepaysdk.domain.config.GooglePayConfig
import com.bralenor.domgooglepaysdk.domain.model.GooglePayConstants
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigInteger
import java.util.Locale
import java.util.Random

/** Bit length of the random order ID. */
private const val MAX_BITS = 64

/**
 * Builds the Google Pay request JSON and payments client for the configured merchant.
 *
 * @param config Google Pay configuration.
 */
internal class GooglePayRequestProviderImpl(
    private val config: GooglePayConfig,
) : GooglePayRequestProvider {

    // ── IsReadyToPayRequest ────────────────────────────────────────────────

    override fun isGooglePayReady(paymentsClient: PaymentsClient): Task<Boolean> =
        paymentsClient.isReadyToPay(
            IsReadyToPayRequest.fromJson(buildIsReadyToPayJson().toString()),
        )

    /**
     * The readiness check sends the untokenised card descriptor, since no gateway fields are
     * needed to ask whether the user can pay.
     */
    private fun buildIsReadyToPayJson(): JSONObject = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
        put("allowedPaymentMethods", JSONArray().put(buildCardPaymentMethodJson()))
    }

    // ── PaymentDataRequest ─────────────────────────────────────────────────

    override fun buildPaymentDataRequest(priceCents: String, currencyCode: String): PaymentDataRequest =
        PaymentDataRequest.fromJson(
            buildPaymentDataRequestJson(priceCents, currencyCode).toString(),
        )

    /**
     * Uses the same API version, 2.0, as the readiness request, so both are read under one schema.
     */
    private fun buildPaymentDataRequestJson(priceCents: String, currencyCode: String): JSONObject =
        JSONObject().apply {
            put("apiVersion", 2)
            put("apiVersionMinor", 0)

            // allowedPaymentMethods[0] = full CARD descriptor with Vantiv tokenisation
            put("allowedPaymentMethods", JSONArray().put(buildCardPaymentMethodWithTokenizationJson()))

            // The price must be a string of digits in cents; anything else makes toLong throw
            // before any request is built.
            put("transactionInfo", buildTransactionInfoJson(priceCents, currencyCode))
            put("merchantInfo", buildMerchantInfoJson())
            // Asks Google Pay to return the payer's email in the payment data.
            put("emailRequired", true)
        }

    // ── Card payment method descriptors ──────────────────────────────────

    /** Base CARD descriptor shared by [isGooglePayReady] and [buildPaymentDataRequest]. */
    override fun buildCardPaymentMethodJson(): JSONObject = JSONObject().apply {
        put("type", "CARD")
        put("parameters", buildCardParametersJson())
    }

    /**
     * CARD descriptor built from [buildCardPaymentMethodJson],
     * extended with the Vantiv tokenisation spec.
     */
    override fun buildCardPaymentMethodWithTokenizationJson(): JSONObject =
        buildCardPaymentMethodJson().apply {
            // The base descriptor is a new object on each call, so adding the tokenisation spec
            // here never changes the one used for readiness.
            put("tokenizationSpecification", buildTokenizationSpecJson())
        }

    /** Card parameters shared by both request types. */
    private fun buildCardParametersJson(): JSONObject = JSONObject().apply {
        // PAN_ONLY covers cards stored on the account, and CRYPTOGRAM_3DS covers device tokens
        // with a cryptogram.
        put("allowedAuthMethods", JSONArray().apply {
            put("PAN_ONLY")
            put("CRYPTOGRAM_3DS")
        })
        put("allowedCardNetworks", JSONArray(GooglePayConstants.ALLOWED_CARD_NETWORKS))
        // Requiring a billing address and assurance details applies to both request types, since
        // they share these parameters.
        put("billingAddressRequired", true)
        put("assuranceDetailsRequired", true)
    }

    private fun buildTokenizationSpecJson(): JSONObject {
        // 64-bit random ID, generated on each call and used as both order and transaction ID.
        val randomOrderId = BigInteger(MAX_BITS, Random())

        return JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            put("parameters", JSONObject().apply {
                put("gateway", "vantiv")
                put("vantiv:merchantPayPageId", config.googleMerchantId)
                // BigInteger(64, Random) is non-negative and below 2^64, so this decimal string
                // has at most 20 digits.
                put("vantiv:merchantOrderId", randomOrderId.toString())
                put("vantiv:merchantTransactionId", randomOrderId.toString())
                put("vantiv:merchantReportGroup", "ExampleMerchantAndroid")
            })
        }
    }

    // ── TransactionInfo ────────────────────────────────────────────────────

    private fun buildTransactionInfoJson(priceCents: String, currencyCode: String): JSONObject {
        // Converts the cent amount to a decimal string with two places, e.g. "29.99" from 2999.
        val priceInUnits = priceCents.toLong() / 100.0
        // Locale.US keeps a dot as the decimal separator whatever the device locale, e.g. "5"
        // gives 0.05 and then "0.05".
        val formattedPrice = "%.2f".format(Locale.US, priceInUnits)

        return JSONObject().apply {
            put("totalPrice", formattedPrice)
            // FINAL marks the total as the amount that will be charged.
            put("totalPriceStatus", "FINAL")
            put("currencyCode", currencyCode)
            put("countryCode", "US")
        }
    }

    // ── MerchantInfo ───────────────────────────────────────────────────────

    private fun buildMerchantInfoJson(): JSONObject = JSONObject().apply {
        put("merchantName", "Example Merchant")
        // The same configured merchant ID is also sent as the gateway pay page ID.
        put("merchantId", config.googleMerchantId)
    }

    // ── PaymentsClient ─────────────────────────────────────────────────────

    override fun getPaymentsClient(context: Context): PaymentsClient {
        // config.environment picks which Wallet environment the client talks to.
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(config.environment)
            .build()
        // A new client is created on each call.
        return Wallet.getPaymentsClient(context, walletOptions)
    }
}
