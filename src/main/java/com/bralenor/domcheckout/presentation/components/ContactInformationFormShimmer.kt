/*
 * Draws a loading placeholder for the contact information form as a column of shimmering bars: one
 * header bar, four full-width field bars, a short phone-extension label bar and a phone-extension
 * field bar. Each bar gets its test tag before the shimmer modifier, and the spacers between bars
 * set the vertical gaps. The preview only wraps the placeholder in padding and is left out of the
 * coverage report.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

internal const val CONTACT_INFO_FORM_SHIMMER_TAG = "ContactInfoFormShimmer"

internal const val CONTACT_INFO_FORM_HEADER_SHIMMER_TAG = "ContactInfoFormHeaderShimmer"

/**
 * All four field bars share this tag, so a lookup by it matches CONTACT_INFO_FORM_FIELD_COUNT
 * nodes rather than one.
 */
internal const val CONTACT_INFO_FORM_FIELD_SHIMMER_TAG = "ContactInfoFormFieldShimmer"

internal const val CONTACT_INFO_PHONE_EXTENSION_TEXT_SHIMMER_TAG =
    "ContactInfoPhoneExtensionTextShimmer"

internal const val CONTACT_INFO_PHONE_EXTENSION_SHIMMER_TAG = "ContactInfoPhoneExtensionShimmer"

private const val CONTACT_INFO_FORM_FIELD_COUNT = 4

@Composable
internal fun ContactInformationFormShimmer() {
    Column(modifier = Modifier.testTag(CONTACT_INFO_FORM_SHIMMER_TAG)) {
        Box(
            modifier = Modifier
                .width(DomSize.mega11)
                .height(DomSize.large)
                .testTag(CONTACT_INFO_FORM_HEADER_SHIMMER_TAG)
                .shimmer()
        )
        // The spacer's top padding becomes its height, which leaves DomSize.large between the
        // header bar and the first field bar.
        Spacer(Modifier.padding(top = DomSize.large))
        // Each pass adds one field bar and the gap below it. The gap also follows the last field,
        // so the phone-extension label sits DomSize.regular below it.
        repeat(CONTACT_INFO_FORM_FIELD_COUNT) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DomSize.spacing52)
                    .testTag(CONTACT_INFO_FORM_FIELD_SHIMMER_TAG)
                    .shimmer()
            )
            Spacer(Modifier.padding(top = DomSize.regular))
        }
        Box(
            modifier = Modifier
                .width(DomSize.spacing300)
                .height(DomSize.regular)
                .testTag(CONTACT_INFO_PHONE_EXTENSION_TEXT_SHIMMER_TAG)
                .shimmer()
        )
        Spacer(Modifier.padding(top = DomSize.regular))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(DomSize.spacing52)
                .testTag(CONTACT_INFO_PHONE_EXTENSION_SHIMMER_TAG)
                .shimmer()
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ContactInformationFormShimmerPreview() {
    Column(modifier = Modifier.padding(16.dp)) {
        ContactInformationFormShimmer()
    }
}
