package com.bralenor.domservicemethod.component.serviceMethodCard

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bralenor.dompiecraftdsm.R

/**
 * Singleton composables for the [ServiceMethodCard] component.
 */
internal object ComposableSingletonsServiceMethodCard {

    /**
     * Composable lambda that draws the arrow icon of the card.
     */
    internal val arrowIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.dom_ic_arrow_new),
            contentDescription = null,
            modifier = Modifier.size(ARROW_ICON_SIZE)
        )
    }
}
