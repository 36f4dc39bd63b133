/*
 * Draws a loading placeholder for the delivery address form as a column of eight identical shimmer
 * bars. Each bar is full width and DomSize.mega1_1 tall, with DomSize.regular of space below it.
 * The outer column carries a test tag so UI tests can find the placeholder. A preview function
 * renders the placeholder with the default modifier.
 */
package com.bralenor.domservicemethod.v2.view.deliveryaddressform

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * This tag is applied to the outer column, so any test that looks up the loading state must use
 * this same constant.
 */
const val DELIVERY_ADDRESS_FORM_VIEW_LOADING_TEST_TAG = "DeliveryAddressFormViewLoadingTestTag"

/**
 * The caller's modifier affects only the outer column, because each inner row starts from a fresh
 * Modifier and keeps its own size.
 */
@Composable
internal fun DeliveryAddressFormViewLoading(
    modifier: Modifier = Modifier
) {
    // The test tag is appended after the caller's modifier, so the caller's chain runs first and
    // the tag goes on the same node.
    Column(
        modifier = modifier
            .testTag(DELIVERY_ADDRESS_FORM_VIEW_LOADING_TEST_TAG)
    ) {
        // Padding comes before height, so the padding sits outside the fixed height. For example,
        // 16 dp of padding and a 48 dp height make the row take 64 dp.
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .fillMaxWidth()
                .height(DomSize.mega1_1)
        ) {
            // The shimmer uses the same height as its row's content area, so it fills that area
            // exactly.
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DomSize.mega1_1))
        }
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .fillMaxWidth()
                .height(DomSize.mega1_1)
        ) {
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DomSize.mega1_1))
        }
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .fillMaxWidth()
                .height(DomSize.mega1_1)
        ) {
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DomSize.mega1_1))
        }
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .fillMaxWidth()
                .height(DomSize.mega1_1)
        ) {
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DomSize.mega1_1))
        }
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .fillMaxWidth()
                .height(DomSize.mega1_1)
        ) {
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DomSize.mega1_1))
        }
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .fillMaxWidth()
                .height(DomSize.mega1_1)
        ) {
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DomSize.mega1_1))
        }
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .fillMaxWidth()
                .height(DomSize.mega1_1)
        ) {
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DomSize.mega1_1))
        }
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .fillMaxWidth()
                .height(DomSize.mega1_1)
        ) {
            // The last row keeps its bottom padding too. The whole placeholder is therefore eight
            // times (mega1_1 + regular) tall, including trailing space.
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DomSize.mega1_1))
        }
    }
}

/**
 * The preview passes no modifier, so only the preview's own bounds constrain the width.
 */
@Preview
@Composable
fun DeliveryAddressFormViewLoadingPreview() {
    DeliveryAddressFormViewLoading()
}
