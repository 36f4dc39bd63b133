/*
 * Bundles a footer's title, built from a Context, with its expand flags and click callbacks.
 */
package com.bralenor.loyalty.view.microwidget

import android.content.Context

data class LoyaltyProductsMicroWidgetFooterContext(
    val title: (Context) -> String,
    val expandable: Boolean,
    val expanded: Boolean,
    val footerClick: (Boolean) -> Unit,
    val optionsClick: () -> Unit
)
