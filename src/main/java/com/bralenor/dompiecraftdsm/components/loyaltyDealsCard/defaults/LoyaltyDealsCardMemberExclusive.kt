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
import androidx.compose.ui.graphics.Brush

/** Pre-designed member-exclusive preset for the loyalty deals card */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardMemberExclusive(
    private val title: LoyaltyDealsCardMemberExclusiveTitle,
    private val image: LoyaltyDealsCardMemberExclusiveImage,
    private val button: LoyaltyDealsCardMemberExclusiveButton
) : LoyaltyDealsCardPreset(
    LoyaltyDealsCardData(
        header = LoyaltyDealsCardHeaderSection(
            background = Brush.horizontalGradient(listOf(DomColor.blue, DomColor.redGradient)),
            title = stringFromCMS(DOMCMSEnumKeys.LOYALTY_DEALS_OFFER_RIBBON_TEXT),
            titleColor = DomColor.white
        ),
        backgroundColor = DomColor.darkBlue,
        image = LoyaltyDealsCardImageSection(
            path = image.path,
            descriptionBorderColor = DomColor.blue,
            descriptionColor = DomColor.white,
            descriptionBackgroundColor = DomColor.blue,
            descriptionIconColor = DomColor.white,
            description = image.description,
            descriptionIcon = image.descriptionIcon,
            tileType = image.tileType,
            section = image.section
        ),
        title = LoyaltyDealsCardTitleSection(
            titleColor = DomColor.white,
            titleSpanColor = DomColor.blue300,
            titleBoldColor = title.titleBoldColor,
            titleStyle = DomTextStyle.subHeadSubHead2,
            descriptionColor = DomColor.white,
            descriptionStyle = DomTextStyle.bodyBody2,
            descriptionPadding = DomSize.xSmall,
            title = title.text,
            badge = null,
            description = title.description
        ),
        button = LoyaltyDealsCardButtonSection.Button(
            locked = button.locked,
            title = button.title,
            contentColor = button.contentColor,
            buttonIcon = button.icon,
            borderColor = button.borderColor,
            backgroundColor = button.backgroundColor,
            isLoading = button.isLoading,
        ),
        footer = LoyaltyDealsCardFooterSection(
            stringFromCMS(DOMCMSEnumKeys.TERMS_AND_CONDITIONS),
            DomColor.white,
            DomTextStyle.labelLabel5,
        )
    )
)
