/*
 * Small composable pieces for the builder's lazy list: two invisible spacers that reserve vertical
 * room and the allergen disclosure item. The spacers are hidden from accessibility and carry test
 * tags so UI tests can find them.
 */
package com.bralenor.domproduct.presentation.sections.builder

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics

import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.dompiecraftdsm.components.addButtonCTA.ADD_BUTTON_HEIGHT
import com.bralenor.dompiecraftdsm.components.allergenDisclosure.AllergenDisclosure
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * A Spacer with no size gets its height from padding alone: XXLarge on top, plus ADD_BUTTON_HEIGHT
 * and regular below.
 */
@Composable
fun AddButtonCtaSpacerContent(
    scope: AnimatedVisibilityScope,
) {
    val domSize = DomSize
    Spacer(
        modifier =
        Modifier
            .padding(
                top = domSize.XXLarge,
                bottom = ADD_BUTTON_HEIGHT + domSize.regular,
            )
            .semantics(false) { hideFromAccessibility() }
            .testTag("AddButtonCTASpacer"),
    )
}

/**
 * Reserves exactly NAVIGATION_BAR_HEIGHT of height through bottom padding, under a test tag
 * distinct from the other spacer's.
 */
@Composable
fun BuilderSpacerContent(
    scope: AnimatedVisibilityScope,
) {
    Spacer(
        modifier =
        Modifier
            .padding(
                bottom = DpzConstants.NAVIGATION_BAR_HEIGHT,
            )
            .semantics(false) { hideFromAccessibility() }
            .testTag("BuilderSpacerTag"),
    )
}

/**
 * Declared on LazyItemScope, so it can only be called inside a lazy list item; it passes the
 * regular and bold body styles to AllergenDisclosure.
 */
@Composable
fun LazyItemScope.AllergenDisclosureItem() {
    AllergenDisclosure(
        DomTextStyle.bodyBody2,
        DomTextStyle.bodyBody2Bold,
    )
}
