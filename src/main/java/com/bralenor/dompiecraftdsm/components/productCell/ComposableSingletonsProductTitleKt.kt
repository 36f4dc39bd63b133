/*
 * Keeps one stored composable lambda that draws the blue deal icon beside a product title. Its
 * receiver is AnimatedVisibilityScope, so it can only run where such a scope exists, such as
 * AnimatedVisibility content.
 */
package com.bralenor.dompiecraftdsm.components.productCell

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.tokens.DomSize

object ComposableSingletonsProductTitleKt {

    /**
     * The null content description marks the icon as decorative. Padding is applied before size,
     * so the image stays DomSize.small and the start padding adds to its width.
     */
    internal val invokeDealIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.dom_blue_deal_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = DomSize.tiny)
                .size(DomSize.small)
                .testTag("productCellDealIconTag")
        )
    }

}
