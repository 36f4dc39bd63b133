/*
 * Extension functions on LazyListScope that each add exactly one item to a lazy list: a
 * DomSize.XXLarge-high spacer, the loading shimmer, or the warning message.
 */
package com.bralenor.domsettings.presentation.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

import com.bralenor.dompiecraftdsm.tokens.DomSize

fun LazyListScope.xxLargeSpacerItem() {
    item { Spacer(modifier = Modifier.height(DomSize.XXLarge)) }
}

fun LazyListScope.legalLoadingShimmerItem() {
    item { LegalLoadingShimmer() }
}

fun LazyListScope.createWarningMessageItem() {
    item { CreateWarningMessage() }
}
