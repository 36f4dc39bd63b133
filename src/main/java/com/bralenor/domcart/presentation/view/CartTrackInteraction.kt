/*
 * Wraps the view model as a (category, name) function value; each call passes both arguments
 * unchanged to trackInteraction.
 */
package com.bralenor.domcart.presentation.view

import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcart.presentation.viewModel.CartViewModel

private class CartTrackInteraction(val viewModel: CartViewModel) : (AnalyticsCategory, String) -> Unit {
    override fun invoke(category: AnalyticsCategory, name: String) {
        viewModel.trackInteraction(category, name)
    }
}
