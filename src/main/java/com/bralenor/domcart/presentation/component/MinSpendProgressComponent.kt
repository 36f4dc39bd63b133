/*
 * Renders a minimum-spend deal as a header row with an optional status icon and a message, above a
 * horizontal bar filled in proportion to the deal's progress percentage. The percentage is turned
 * into a 0..1 fraction on each composition and handed to the indicator, while isLocked alone picks
 * the icon. Test tags on the column, icon and bar let UI tests find each part.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.domain.models.cart.MinimumSpendDeal
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * These tag strings are public constants, so code outside this file can match the same values when
 * locating the nodes.
 */
const val MIN_SPEND_PROGRESS_TAG = "minSpendProgress"
const val MIN_SPEND_PROGRESS_BAR_TAG = "minSpendProgressBar"
const val MIN_SPEND_PROGRESS_ICON_TAG = "minSpendProgressIcon"

@Composable
fun MinSpendProgressComponent(
    minSpendDeal: MinimumSpendDeal,
    modifier: Modifier = Modifier,
) {
    // A null percentage counts as 0, and values outside 0..100 are clamped before dividing, so the
    // fraction stays in 0..1: 45.5 gives 0.455, 250 gives 1.0 and -20 gives 0.0.
    val progress = ((minSpendDeal.progressPercentage ?: 0.0)
        .coerceIn(0.0, MIN_SPEND_MAX_PERCENTAGE.toDouble()) / MIN_SPEND_MAX_PERCENTAGE).toFloat()
    // This is null when isLocked is null, and then the row shows only the text.
    val iconRes = minSpendIconToRes(minSpendDeal.isLocked)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(MIN_SPEND_PROGRESS_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spacer sits inside this block, so no leading gap is left when there is no icon.
            iconRes?.let {
                // An Unspecified tint keeps the drawable's own colours, and a null
                // contentDescription means accessibility services do not announce the icon
                // separately.
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(DomSize.large)
                        .testTag(MIN_SPEND_PROGRESS_ICON_TAG),
                    tint = Color.Unspecified,
                )
                Spacer(modifier = Modifier.width(DomSize.xSmall))
            }
            // A null text renders as an empty string.
            Text(
                text = minSpendDeal.text.orEmpty(),
                color = DomColor.text300,
                style = DomTextStyle.bodyBody1Bold,
            )
        }
        // Butt caps, a zero gap and an empty stop indicator leave one uninterrupted fill over the
        // track. The rounded ends come only from clipping the whole bar to the 50% corner shape.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier
                .testTag(MIN_SPEND_PROGRESS_BAR_TAG)
                .fillMaxWidth()
                .padding(top = DomSize.xSmall)
                .height(DomSize.tiny)
                .clip(MinSpendProgressShape),
            color = DomColor.statusConfirm,
            trackColor = DomColor.dough400,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
            drawStopIndicator = {},
        )
    }
}

/**
 * Maps the lock flag to a drawable: true gives the lock icon, false gives the check icon, and null
 * gives no icon.
 */
private fun minSpendIconToRes(isLocked: Boolean?): Int? = when (isLocked) {
    true -> R.drawable.dom_lock_circle
    false -> R.drawable.dom_check_circle
    null -> null
}

/**
 * This is a Float, but it is widened to Double for the clamp, and dividing a Double by it also
 * yields a Double. The fraction is only converted to Float at the end.
 */
private const val MIN_SPEND_MAX_PERCENTAGE = 100.0f
/**
 * Corners of 50% on a bar of height DomSize.tiny turn each end into a half circle.
 */
private val MinSpendProgressShape = RoundedCornerShape(percent = 50)

// region Previews

@DomThemeModePreview
@Composable
private fun MinSpendProgressComponentPreviewCompleted() {
    // Only isLocked affects the icon, so the check drawable appears here. The component never
    // reads iconName.
    MinSpendProgressComponent(
        minSpendDeal = MinimumSpendDeal(
            minimumCustomerAmount = 100.0,
            iconName = "checkcircle",
            discountValue = 50.0,
            text = "Desconto ativado no carrinho",
            progressPercentage = 10.0,
            isLocked = false,
        ),
    )
}

@DomThemeModePreview
@Composable
private fun MinSpendProgressComponentPreviewInProgress() {
    // This preview shows the locked state, so the lock drawable is drawn before the message.
    MinSpendProgressComponent(
        minSpendDeal = MinimumSpendDeal(
            minimumCustomerAmount = 45.0,
            iconName = "lockgrey",
            discountValue = 50.0,
            text = "Falta R\$ 27,50 para ativar o desconto",
            progressPercentage = 10.0,
            isLocked = true,
        ),
    )
}

// endregion
