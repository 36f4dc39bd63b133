/*
 * Shared checkout helpers: a composable that wraps the store info card and routes its edit action,
 * result handlers that turn Cash App, Google Pay, Paze and Venmo activity results into
 * CheckoutViewModel updates or error calls, and string constants for tags and Google Pay JSON
 * keys. Each handler takes an ActivityResult, branches on its result code, pulls extras or JSON
 * out of the returned intent, and forwards to the view model only when the needed data is present.
 * Most other result codes, and missing data, are dropped without any call. The Google Pay handler
 * also reports cancellation and errors to a separate GooglePayViewModel.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcheckout.domain.model.venmo.VenmoInfo
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayWalletResponse
import com.bralenor.domcheckout.presentation.data.CashAppInfo
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.presentation.storeInfo.StoreInfoAction
import com.bralenor.domcommons.presentation.storeInfo.StoreInfoCard
import com.bralenor.domgooglepaysdk.presentation.GooglePayViewModel
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import org.json.JSONObject

@Composable
fun StoreInfoCardView(
    modifier: Modifier = Modifier,
    uiState: CheckoutUIState,
    trackElementClicked: (AnalyticsCategory, String) -> Unit,
    navigateToServiceMethod: () -> Unit,
    navigateToOrderSettings: (StoreInfo?) -> Unit,
    onStoreInfoClick: () -> Unit,
    shouldUseV2: Boolean = false
) {
    // When storeInfoUIState is null, nothing is emitted, so the card vanishes rather than showing
    // empty data.
    uiState.storeInfoUIState?.let { storeInfoUIState ->
        StoreInfoCard(
            modifier = modifier,
            state =
                storeInfoUIState.copy(
                    shouldUseV2 = shouldUseV2
                ),
            action =
                StoreInfoAction(
                    onEditButtonClicked = {
                        if (uiState.isOrderSettingsFeatureFlagEnabled) {
                            // The storeInfo may be null here, which is why navigateToOrderSettings
                            // accepts StoreInfo?.
                            navigateToOrderSettings(storeInfoUIState.storeInfo)
                        } else {
                            navigateToServiceMethod()
                        }
                        trackElementClicked(AnalyticsCategory.BUTTON, "edit service method")
                    },
                    navigateToStoreInfo = onStoreInfoClick
                )
        )
    }
}

internal fun handleCashAppResult(
    viewModel: CheckoutViewModel,
    result: ActivityResult
) {
    // Only RESULT_OK and -1100 are handled; any other code, such as a cancel, causes no view model
    // call.
    when (result.resultCode) {
        Activity.RESULT_OK -> {
            // A RESULT_OK with no intent data is ignored silently.
            result.data?.let { intent ->
                val cashAppInfo: CashAppInfo? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra("cashAppInfoBundle", CashAppInfo::class.java)
                    } else {
                        intent.getSerializableExtra("cashAppInfoBundle") as? CashAppInfo
                    }

                cashAppInfo?.let { viewModel.updateStateWithCashAppInfo(it) }
            }
        }
        // Cash App linking failed
        -1100 -> {
            viewModel.showErrorOnLinkCashApp()
        }
    }
}

internal fun handleGooglePayResult(
    viewModel: CheckoutViewModel,
    googlePayViewModel: GooglePayViewModel,
    result: ActivityResult
) {
    val data = result.data

    when (result.resultCode) {
        Activity.RESULT_OK -> {
            // The try wraps all parsing, so a malformed JSON string or any other exception goes to
            // onGooglePayError with its message, or "Unknown error" when the message is null.
            try {
                // A RESULT_OK with null data does nothing, neither update nor error.
                if (data != null) {
                    val paymentData = PaymentData.getFromIntent(data)
                    val paymentJson = paymentData?.toJson()
                    // Each optJSONObject returns null for a missing key, so a gap in the structure
                    // turns the rest of the chain into nulls rather than throwing.
                    val jsonObject = paymentJson?.let { JSONObject(it) }
                    val paymentMethodData = jsonObject?.optJSONObject(GOOGLE_PAY_PAYMENT_DATA)

                    val info = paymentMethodData?.optJSONObject(GOOGLE_PAY_INFO)
                    val tokenizationData = paymentMethodData?.optJSONObject(GOOGLE_PAY_TOKENIZATION_DATA)
                    // The address object is read from the "billingAddress" key nested inside info.
                    val address = info?.optJSONObject(GOOGLE_PAY_SHIPPING_ADDRESS)

                    // optString gives an empty string for a missing key, so a field is null only
                    // when its parent object is missing. For example, if info exists but lacks
                    // cardNetwork, backingCardType is "". The email is read from the top-level
                    // object, not from paymentMethodData.
                    val responseData =
                        GooglePayWalletResponse(
                            backingCardNumber = info?.optString(GOOGLE_PAY_CARD_DETAILS),
                            backingCardType = info?.optString(GOOGLE_PAY_CARD_NETWORK),
                            token = tokenizationData?.optString(GOOGLE_PAY_TOKEN),
                            postalCode = address?.optString(GOOGLE_PAY_POSTAL_CODE),
                            walletEmail = jsonObject?.optString(GOOGLE_PAY_EMAIL)
                        )
                    viewModel.updateStateWithGooglePayInfo(responseData)
                }
            } catch (e: Exception) {
                googlePayViewModel.onGooglePayError(e.message ?: "Unknown error")
            }
        }
        Activity.RESULT_CANCELED -> {
            googlePayViewModel.onGooglePayCancelled()
        }
        AutoResolveHelper.RESULT_ERROR -> {
            // When no status can be read, the error falls back to "Unknown error".
            val status = AutoResolveHelper.getStatusFromIntent(data)
            googlePayViewModel.onGooglePayError(status?.statusMessage ?: "Unknown error")
        }
    }
}

internal fun handlePazeResult(
    viewModel: CheckoutViewModel,
    result: ActivityResult
) {
    // Non-OK codes, including cancel, are ignored with no error reported.
    if (result.resultCode == Activity.RESULT_OK) {
        val data = result.data
        val brand = data?.getStringExtra("EXTRA_PAZE_BRAND")
        val last4 = data?.getStringExtra("EXTRA_PAZE_LAST4")
        val completeResponse = data?.getStringExtra("EXTRA_PAZE_COMPLETE_RESPONSE")

        // All three extras must be non-blank; if any one is missing or blank, the result is
        // dropped without an error call.
        if (!brand.isNullOrBlank() && !last4.isNullOrBlank() && !completeResponse.isNullOrBlank()) {
            viewModel.updateStateWithPazeInfo(
                brand = brand,
                last4 = last4,
                completeResponse = completeResponse
            )
        }
    }
}

internal fun handleVenmoResult(
    viewModel: CheckoutViewModel,
    result: ActivityResult
) {
    // The extra is parsed before the result code is checked, so the OK branch uses this value; the
    // -1000 branch reads its own extra instead.
    val venmoInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.getSerializableExtra(
                "venmoInfo",
                VenmoInfo::class.java
            )
        } else {
            result.data
                ?.getSerializableExtra("venmoInfo") as? VenmoInfo
        }

    when (result.resultCode) {
        Activity.RESULT_OK -> {
            // A RESULT_OK without a VenmoInfo extra leaves the state unchanged.
            if (venmoInfo != null) {
                viewModel.updateStateWithVenmoInfo(venmoInfo)
            }
        }
        // Venmo sign-in failed
        -1000 -> {
            // The error is read as a Serializable String and may be null, which is passed on
            // unchanged to showErrorOnSignInVenmo.
            val venmoError =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getSerializableExtra("venmoError", String::class.java)
                } else {
                    result.data
                        ?.getSerializableExtra("venmoError") as? String
                }
            viewModel.showErrorOnSignInVenmo(venmoError)
        }
    }
}

@Suppress("all")
internal const val REQUEST_ERROR_TOAST_TAG = "RequestErrorToastTag"

@Suppress("all")
internal const val ALL_REQUIRED_FIELDS_ERROR_TOAST_TAG = "AllRequiredFieldsErrorToastTag"

@Suppress("all")
internal const val PAZE_CONTACT_INFO_REQUIRED_FIELDS_TOAST_TAG = "PazeContactInfoRequiredFieldsToastTag"

@Suppress("all")
internal const val FETCH_CHECKOUT_DATA_REQUEST_STATE_ERROR_TOAST_TAG = "FetchCheckoutDataRequestStateErrorToastTag"

@Suppress("all")
internal const val PLACE_ORDER_REQUEST_STATE_ERROR_TOAST_TAG = "PlaceOrderRequestStateErrorToastTag"

@Suppress("all")
internal const val CREATE_COPY_PAY_SESSION_ERROR_TOAST_TAG = "CreateCopyAndPayRequestStateErrorToastTag"

@Suppress("all")
internal const val DCD_ERROR_TOAST_TAG = "DcdErrorToastTag"

@Suppress("all")
internal const val ALLERGEN_WARNING_TEXT_TAG = "AllergenWarningTextTag"

@Suppress("all")
internal const val ST_JUDE_DONATION_ADDED_TOAST_TAG = "StJudeDonationAddedToastTag"

@Suppress("all")
internal const val UPDATE_CARD_ERROR_TOAST_TAG = "UpdateCardErrorToastTag"

@Suppress("all")
internal const val DELETE_CARD_ERROR_TOAST_TAG = "DeleteCardErrorToastTag"

@Suppress("all")
internal const val UPDATE_CARD_SUCCESS_TOAST_TAG = "UpdateCardSuccessToastTag"

@Suppress("all")
internal const val ALL_FIELDS_REQUIRED_SHIMMER_TAG = "AllFieldsRequiredShimmerTag"

@Suppress("all")
internal const val CHECKOUT_VIEW_TAG = "checkView"

/**
 * These keys follow the Google Pay PaymentData JSON as read in handleGooglePayResult:
 * paymentMethodData and email at the top level, info and tokenizationData under paymentMethodData,
 * and billingAddress, cardDetails and cardNetwork under info.
 */
@Suppress("all")
internal const val GOOGLE_PAY_PAYMENT_DATA = "paymentMethodData"

@Suppress("all")
internal const val GOOGLE_PAY_INFO = "info"

@Suppress("all")
internal const val GOOGLE_PAY_TOKENIZATION_DATA = "tokenizationData"

@Suppress("all")
internal const val GOOGLE_PAY_SHIPPING_ADDRESS = "billingAddress"

@Suppress("all")
internal const val GOOGLE_PAY_CARD_DETAILS = "cardDetails"

@Suppress("all")
internal const val GOOGLE_PAY_CARD_NETWORK = "cardNetwork"

@Suppress("all")
internal const val GOOGLE_PAY_TOKEN = "token"

@Suppress("all")
internal const val GOOGLE_PAY_POSTAL_CODE = "postalCode"

@Suppress("all")
internal const val GOOGLE_PAY_EMAIL = "email"
