/*
 * Holds the composable item lambdas used by a lazy list on the loyalty questions and answers
 * screen: two section headers, whose titles come from CMS lookups by key, and two spacers sized by
 * design-size tokens. Each public val wraps a private scope-extension function. Each val is
 * initialised once inside its object, so the same lambda instance is returned on every read.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Cached composables for loyalty questions and answers content component.
 */
internal object ComposableSingletons {

    /**
     * Cached lambdas for LoyaltyQuestionsAndAnswersContent.
     */
    internal object LoyaltyQuestionsAndAnswersContent {

        /**
         * Kept as a val rather than a function so that each read returns one shared lambda
         * instance.
         */
        @Suppress("ktlint")
        val programDetailsHeader: @Composable LazyItemScope.() -> Unit =
            { programDetailsHeaderItem() }

        @Suppress("ktlint")
        val xxLargeSpacer: @Composable LazyItemScope.() -> Unit =
            { xxLargeSpacerItem() }

        @Suppress("ktlint")
        val faqsHeader: @Composable LazyItemScope.() -> Unit =
            { faqsHeaderItem() }

        @Suppress("ktlint")
        val largeSpacer: @Composable LazyItemScope.() -> Unit =
            { largeSpacerItem() }

        /**
         * This is an extension on LazyItemScope only so that it matches the lambdas' receiver
         * type; its body never uses the scope.
         */
        @Composable
        private fun LazyItemScope.programDetailsHeaderItem() {
            SectionHeader(cmsString(DOMCMSEnumKeys.PROGRAMS_DETAILS))
        }

        @Composable
        private fun LazyItemScope.xxLargeSpacerItem() {
            Spacer(modifier = Modifier.height(DomSize.XXLarge))
        }

        @Composable
        private fun LazyItemScope.faqsHeaderItem() {
            SectionHeader(cmsString(DOMCMSEnumKeys.FAQS))
        }

        @Composable
        private fun LazyItemScope.largeSpacerItem() {
            Spacer(modifier = Modifier.height(DomSize.large))
        }
    }
}
