/*
 * Shows a skeleton placeholder for the delivery address form: a column with top padding, holding
 * nine full-width shimmer bars with rounded corners, each followed by a bottom gap of
 * DomSize.regular. It takes no parameters or state, so callers can show it in place of the form
 * while data loads. Tests can find it through the exported tag.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Public so that UI tests can find the whole placeholder by the same string the outer column is
 * tagged with.
 */
const val DELIVERY_ADDRESS_FORM_VIEW_LOADING_TEST_TAG = "DeliveryAddressFormViewLoadingTestTag"

@Composable
fun DeliveryAddressFormViewLoading() {
    // The top padding and the test tag sit on the outer column, so the tag covers all nine bars
    // together.
    Column(
        modifier = Modifier.padding(top = DomSize.regular).testTag(DELIVERY_ADDRESS_FORM_VIEW_LOADING_TEST_TAG),
    ) {
        // Here the padding comes after the height, so the bottom gap is taken out of the
        // DomSize.mega1_1 height and this first bar is drawn DomSize.regular shorter than the
        // others.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(DomSize.mega1_1)
                .padding(bottom = DomSize.regular),
        ) {
            Shimmer(shape = RoundedCornerShape(DomSize.XXLarge))
        }
        // In each of these eight columns the padding comes before the height, so every bar keeps
        // the full DomSize.mega1_1 height and the gap is added below it. Swapping the order would
        // shrink them the way the first bar is shrunk.
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .fillMaxWidth()
                .height(DomSize.mega1_1),
        ) {
            Shimmer(shape = RoundedCornerShape(DomSize.XXLarge))
        }
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .fillMaxWidth()
                .height(DomSize.mega1_1),
        ) {
            Shimmer(shape = RoundedCornerShape(DomSize.XXLarge))
        }
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .fillMaxWidth()
                .height(DomSize.mega1_1),
        ) {
            Shimmer(shape = RoundedCornerShape(DomSize.XXLarge))
        }
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .fillMaxWidth()
                .height(DomSize.mega1_1),
        ) {
            Shimmer(shape = RoundedCornerShape(DomSize.XXLarge))
        }
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .fillMaxWidth()
                .height(DomSize.mega1_1),
        ) {
            Shimmer(shape = RoundedCornerShape(DomSize.XXLarge))
        }
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .fillMaxWidth()
                .height(DomSize.mega1_1),
        ) {
            Shimmer(shape = RoundedCornerShape(DomSize.XXLarge))
        }
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .fillMaxWidth()
                .height(DomSize.mega1_1),
        ) {
            Shimmer(shape = RoundedCornerShape(DomSize.XXLarge))
        }
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .fillMaxWidth()
                .height(DomSize.mega1_1),
        ) {
            Shimmer(shape = RoundedCornerShape(DomSize.XXLarge))
        }
    }
}

/**
 * Renders the placeholder on its own with a background in the IDE preview; it is private and takes
 * no parameters.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun DeliveryAddressFormViewLoadingPreview() {

    DeliveryAddressFormViewLoading()
}
