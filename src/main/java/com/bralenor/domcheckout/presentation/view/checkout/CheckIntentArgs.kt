package com.bralenor.domcheckout.presentation.view.checkout

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.bralenor.domcommons.domain.models.intent.CheckIntent

/**
 * The check intents handed to the checkout destination in its navigation arguments (key "check_intent_arg",
 * as CheckoutArgsExtractor reads it), with the typed getter of API 33+; null when the argument is absent.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Bundle.getCheckIntents(): List<CheckIntent>? = getParcelableArrayList("check_intent_arg", CheckIntent::class.java)
