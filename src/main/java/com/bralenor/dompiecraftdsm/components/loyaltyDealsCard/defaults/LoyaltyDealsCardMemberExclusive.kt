package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults

import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardButtonSection
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardData
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardFooterSection
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardHeaderSection
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardImageSection
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardTitleSection
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.google.android.libraries.places.internal.xa0

/** Pre-designed member-exclusive preset for the loyalty deals card */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardMemberExclusive(
    private val title: LoyaltyDealsCardMemberExclusiveTitle,
    private val image: LoyaltyDealsCardMemberExclusiveImage,
    private val button: LoyaltyDealsCardMemberExclusiveButton
) : LoyaltyDealsCardPreset(
    LoyaltyDealsCardData(
        header = LoyaltyDealsCardHeaderSection(
            background = xa0.s(listOf(DomColor.blue, DomColor.redGradient)),
            title = DOMCMSEnumKeys.LOYALTY_DEALS_OFFER_RIBBON_TEXT.stringFromCMS(),
            titleColor = DomColor.white
        ),
        backgroundCardColor = DomColor.darkBlue,
        image = LoyaltyDealsCardImageSection(
            path = image.path,
            borderColor = DomColor.blue,
            contentBackgroundColor = DomColor.regularPrimaryBackground,
            descriptionBackgroundColor = DomColor.blue,
            descriptionIconColor = DomColor.blue,
            description = image.description,
            descriptionIcon = image.descriptionIcon,
            tileType = image.tileType,
            section = image.section
        ),
        title = LoyaltyDealsCardTitleSection(
            titleColor = DomColor.white,
            textPart1Color = DomColor.blue300,
            textPart2Color = title.titleBoldColor,
            badgeTextStyle = DomTextStyle.subHeadSubHead2,
            pointsTextColor = DomColor.white,
            pointsTextStyle = DomTextStyle.bodyBody2,
            pointsMargin = DomSize.xSmall,
            text = title.text,
            badgeColor = null,
            titleDescription = title.description
        ),
        button = LoyaltyDealsCardButtonSection.Button(
            locked = button.locked,
            text = button.title,
            textColor = button.contentColor,
            startIcon = button.icon,
            borderColor = button.borderColor,
            containerColor = button.backgroundColor,
            isLoading = button.isLoading,
        ),
        footer = LoyaltyDealsCardFooterSection(
            DOMCMSEnumKeys.TERMS_AND_CONDITIONS.stringFromCMS(),
            DomColor.white,
            DomTextStyle.labelLabel5,
            androidx.compose.ui.text.style.l.c
        )
    )
)
