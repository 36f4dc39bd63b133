/*
 * Bundles a status message widget's lazily built texts, each a Context receiver lambda, with
 * button visibility and click handler.
 */
package com.bralenor.loyalty.view.statusmessage

import android.content.Context

data class LoyaltyProductsStatusMessageWidgetContext(
    val headerTitle: Context.() -> String,
    val title: Context.() -> String,
    val description: Context.() -> String,
    val showButton: Boolean,
    val buttonText: Context.() -> String,
    val onButtonClick: () -> Unit,
)
