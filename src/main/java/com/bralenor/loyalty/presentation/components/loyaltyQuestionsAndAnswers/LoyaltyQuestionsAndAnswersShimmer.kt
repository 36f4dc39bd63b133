/*
 * Builds the loading placeholder for the loyalty questions-and-answers sheet as a lazy column that
 * follows the layout of the real content. The column holds a program details header with its
 * shimmer rows, a spacer, then an FAQ header with its shimmer rows. The row composables come from
 * the sibling singletons file, and the constants here set their counts, test tags and height.
 */
package com.bralenor.loyalty.presentation.components.loyaltyQuestionsAndAnswers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The caller's modifier comes first, then full width, the primary background, padding and
 * navigation bar padding, so the last rows stay clear of the system navigation bar.
 */
@Composable
internal fun LoyaltyQuestionsAndAnswersShimmer(modifier: Modifier = Modifier) {
    LazyColumn(
        modifier =
            modifier
                .fillMaxWidth()
                .background(DomColor.backgroundPrimary)
                .padding(
                    horizontal = DomSize.medium,
                    vertical = DomSize.large,
                )
                .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        invokeLazyColumnShimmerItems(this)
    }
}

/**
 * The item order sets what appears on screen. With counts 2 and 6, the column holds 1 + 2 + 1 + 1
 * + 6 = 11 items. Each row function receives the item scope of its own item.
 */
private fun invokeLazyColumnShimmerItems(lazyListScope: LazyListScope) {
    with(lazyListScope) {
        item {
            invokeProgramDetailsHeaderItem(this)
        }
        items(SHIMMER_COUNT_PROGRAM_DETAILS) { index ->
            invokeProgramDetailsShimmerItems(index, this)
        }
        item {
            invokeSpacerItem(this)
        }
        item {
            invokeFaqsHeaderItem(this)
        }
        items(SHIMMER_COUNT_FAQS) { index ->
            invokeFaqsShimmerItems(index, this)
        }
    }
}

/**
 * Preview entry point that draws the placeholder with the default modifier; it is left out of
 * coverage reports.
 */
@Suppress("ktlint:standard:function-naming")
@ExcludeFromJacocoGeneratedReport
@Composable
fun LoyaltyQuestionsAndAnswersShimmerPreview() {
    LoyaltyQuestionsAndAnswersShimmer()
}

internal const val FAQS_SHIMMER_TAG = "FAQS_SHIMMER_TAG"

internal const val PROGRAM_DETAILS_SHIMMER_TAG = "PROGRAM_DETAILS_SHIMMER_TAG"

/**
 * Number of FAQ shimmer rows drawn while loading.
 */
internal const val SHIMMER_COUNT_FAQS = 6

/**
 * Number of program details shimmer rows drawn while loading.
 */
internal const val SHIMMER_COUNT_PROGRAM_DETAILS = 2

/**
 * Height shared by both kinds of shimmer row.
 */
internal val ITEMS_SHIMMER_SIZE = 70f.dp
