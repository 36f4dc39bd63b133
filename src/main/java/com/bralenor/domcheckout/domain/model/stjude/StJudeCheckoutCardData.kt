/*
 * Holds the text, image address, flags and Compose styling that one checkout card needs, as a
 * single immutable value. Every property has a default, so a card can be built with no arguments:
 * text fields start empty, optional labels start null, and colours, text styles and corner radius
 * come from the design-system tokens.
 */
package com.bralenor.domcheckout.domain.model.stjude

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Being a data class, two instances with equal properties compare equal, and copy() can change one
 * field, such as a loading flag, while keeping the rest.
 */
@ExcludeFromJacocoGeneratedReport
data class StJudeCheckoutCardData(
    val isStJudeDonationInCart: Boolean = false,
    val imageUrl: String = "",
    val heading: String = "",
    val description: String = "",
    val roundUpToday: String? = null,
    val roundUpAlways: String? = null,
    val alsacDisclosure: String? = null,
    val readMoreCTA: String? = null,
    val readLessCTA: String? = null,
    val isCAALSACDisclosureEnabled: Boolean = false,
    val shouldShowTodayButtonLoading: Boolean = false,
    val shouldShowAlwaysButtonLoading: Boolean = false,
    val headingTextStyle: TextStyle = DomTextStyle.stJudeSansSubHead1,
    val headingTextColor: Color = DomColor.stJudeTilePrimaryTextColor,
    val descriptionTextStyle: TextStyle = DomTextStyle.stJudeSansBody,
    val descriptionTextColor: Color = DomColor.stJudeTileSecondaryTextColor,
    val imageHasBorder: Boolean = true,
    val ctaHasBorder: Boolean = false,
    val ctaColor: Color = DomColor.stJudeTilePrimaryTextColor,
    val cornerRadius: Dp = DomSize.xSmall
)
