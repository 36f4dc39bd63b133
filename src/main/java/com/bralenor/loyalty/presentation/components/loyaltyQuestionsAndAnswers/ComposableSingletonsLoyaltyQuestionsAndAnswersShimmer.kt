/*
 * Supplies the individual rows for the loyalty questions-and-answers loading placeholder. These
 * are CMS-titled section headers, fixed-height shimmer blocks carrying test tags, and a spacer
 * that separates the two sections. Each function takes the LazyItemScope of the item it is drawn
 * in and is called once per item by the shimmer list builder.
 */
package com.bralenor.loyalty.presentation.components.loyaltyQuestionsAndAnswers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers.SectionHeader
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.loyalty.DOMCMSEnumKeys

/**
 * FAQ placeholder row: full width and ITEMS_SHIMMER_SIZE tall, with regular top padding so the
 * rows stand apart. The shimmer fills the column and is clipped to small rounded corners.
 * FAQS_SHIMMER_TAG lets tests count these rows, which number SHIMMER_COUNT_FAQS.
 */
@Composable
internal fun invokeFaqsShimmerItems(
    index: Int,
    scope: LazyItemScope,
) {
    Column(
        modifier =
            Modifier
                .testTag(FAQS_SHIMMER_TAG)
                .fillMaxWidth()
                .padding(top = DomSize.regular)
                .height(ITEMS_SHIMMER_SIZE),
    ) {
        Shimmer(modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(DomSize.small)))
    }
}

/**
 * Same shape as the FAQ row, but with small top padding and PROGRAM_DETAILS_SHIMMER_TAG, so tests
 * can tell the two groups apart.
 */
@Composable
internal fun invokeProgramDetailsShimmerItems(
    index: Int,
    scope: LazyItemScope,
) {
    Column(
        modifier =
            Modifier
                .testTag(PROGRAM_DETAILS_SHIMMER_TAG)
                .fillMaxWidth()
                .padding(top = DomSize.small)
                .height(ITEMS_SHIMMER_SIZE),
    ) {
        Shimmer(modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(DomSize.small)))
    }
}

/**
 * Gap of xXLarge height between the last program details row and the FAQ header.
 */
@Composable
internal fun invokeSpacerItem(scope: LazyItemScope) {
    Spacer(modifier = Modifier.height(DomSize.xXLarge))
}

/**
 * Header text is looked up from the CMS by key, so its wording is not fixed in the app.
 */
@Composable
internal fun invokeFaqsHeaderItem(scope: LazyItemScope) {
    SectionHeader(cmsString(DOMCMSEnumKeys.FAQS))
}

@Composable
internal fun invokeProgramDetailsHeaderItem(scope: LazyItemScope) {
    SectionHeader(cmsString(DOMCMSEnumKeys.PROGRAMS_DETAILS))
}
