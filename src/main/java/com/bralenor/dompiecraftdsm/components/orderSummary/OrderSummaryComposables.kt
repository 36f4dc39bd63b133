/*
 * Renders two private pieces of an order summary: a title, forced to uppercase in the checkout
 * header colour and subhead style and marked as a heading, and a blue deal icon that screen
 * readers skip. Each element carries a fixed test tag so UI tests can find it.
 */
package com.bralenor.dompiecraftdsm.components.orderSummary

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import java.util.Locale

@Composable
private fun OrderSummaryTitleContent(title: String) {
    // Locale.ROOT keeps the result the same on every device. Under a Turkish locale, for example,
    // "i" would become a dotted capital İ, but here "summary" always becomes "SUMMARY".
    val uppercaseTitle = title.uppercase(Locale.ROOT)

    Text(
        text = uppercaseTitle,
        color = DomColor.checkoutHeaderTextColor,
        style = DomTextStyle.subHeadSubHead2,
        modifier = Modifier
            .testTag("orderSummaryTitleTag")
            .semantics(mergeDescendants = true) {
                // Marking the title as a heading lets screen-reader users jump to it by heading
                // navigation. mergeDescendants makes it read as a single node.
                heading()
            }
    )
}

/**
 * The opt-in is needed because invisibleToUser is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun DealIconContent(scope: AnimatedVisibilityScope) {
    Image(
        painter = painterResource(R.drawable.dom_blue_deal_icon),
        contentDescription = null,
        modifier = Modifier
            .padding(end = DomSize.tiny)
            .size(DomSize.regular)
            .testTag("dealIconTag")
            .semantics {
                // This works together with the null contentDescription to keep the icon purely
                // decorative, so accessibility services never announce it.
                invisibleToUser()
            }
    )
}
