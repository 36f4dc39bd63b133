/*
 * Keeps one stored composable lambda that shows a dipping cup's calorie string as italic body text
 * in the secondary text color.
 */
package com.bralenor.dompiecraftdsm.components.productCell

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

object ComposableSingletonsProductDippingCupsKt {

    /**
     * The "dippingCupCalories" tag is how UI tests find this text, so any test that matches on it
     * must change along with it.
     */
    internal val invokeDippingCupCalories: @Composable (String) -> Unit = {
        Text(
            modifier = Modifier.testTag("dippingCupCalories"),
            text = it,
            color = DomColor.textSecondary,
            style = DomTextStyle.bodyBody2Italic,
        )
    }
}
