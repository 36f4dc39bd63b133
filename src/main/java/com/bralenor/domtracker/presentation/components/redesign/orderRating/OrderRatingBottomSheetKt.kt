/*
 * Adds the rating sheet's title to a lazy list as one item, with CMS text, headline styling and a
 * test tag.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderRating

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings

/**
 * Being a LazyListScope extension, it runs only inside a lazy list's content block, and each call
 * adds another title item.
 */
internal fun LazyListScope.titleItem() = item {
    // The title is found in UI tests by ORDER_RATING_BOTTOM_SHEET_TITLE_TAG.
    Text(
        text = DOMCMSStrings.get(DOMCMSEnumKeys.WE_WOULD_LOVE_TO_HEAR_FROM_YOU),
        style = DomTextStyle.mobileHeadLine2,
        color = DomColor.blue,
        modifier = Modifier
            .padding(top = DomSize.medium)
            .testTag(OrderRatingBottomSheetTags.ORDER_RATING_BOTTOM_SHEET_TITLE_TAG)
    )
}
