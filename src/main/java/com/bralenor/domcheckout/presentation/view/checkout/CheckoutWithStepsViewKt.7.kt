package com.bralenor.domcheckout.presentation.view.checkout

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domgooglepaysdk.presentation.GooglePayViewModel
import com.google.android.gms.wallet.AutoResolveHelper

// Activity result callback for the Venmo launcher
private fun onVenmoActivityResult(model: CheckoutViewModel, result: ActivityResult) {
    handleVenmoResult(model, result)
}

// Activity result callback for the Cash App launcher
private fun onCashAppActivityResult(model: CheckoutViewModel, result: ActivityResult) {
    handleCashAppResult(model, result)
}

// Activity result callback for the Paze launcher
private fun onPazeActivityResult(model: CheckoutViewModel, result: ActivityResult) {
    handlePazeResult(model, result)
}

// Activity result callback for the Google Pay launcher
private fun onGooglePayActivityResult(
    model: CheckoutViewModel,
    googlePayViewModel: GooglePayViewModel,
    result: ActivityResult
) {
    // Only RESULT_OK, RESULT_CANCELED and AutoResolveHelper.RESULT_ERROR are handled; any other
    // result code is ignored, so neither view model is notified.
    when (result.resultCode) {
        Activity.RESULT_OK -> handleGooglePayResult(model, googlePayViewModel, result)
        Activity.RESULT_CANCELED -> googlePayViewModel.onGooglePayCancelled()
        AutoResolveHelper.RESULT_ERROR -> {
            // The status can be missing from the returned intent, so the error callback still gets
            // a non-null message, falling back to "Unknown error".
            val statusMessage = AutoResolveHelper.getStatusFromIntent(result.data)?.statusMessage
                ?: "Unknown error"
            googlePayViewModel.onGooglePayError(statusMessage)
        }
    }
}

private fun DisposableEffectScope.checkoutDisposeEffect(viewModel: CheckoutViewModel): DisposableEffectResult = onDispose {
    android.util.Log.d("CheckoutContent", "Leaving checkout - clearing payment state")
    // Runs when the effect leaves composition, so payment state picked on this checkout screen
    // does not carry over after leaving it.
    viewModel.clearPaymentsForStoreChange()
}
