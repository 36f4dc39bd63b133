/*
 * Assembles a styled loyalty deals card from three caller-supplied presets. Values from the image,
 * title and button presets are copied field by field into the image, title and button sections of
 * LoyaltyDealsCardData, while colors, text styles, padding and badge colors are fixed here, so
 * every card built this way shares one look. The footer text is fetched from CMS with the
 * terms-and-conditions key each time an instance is constructed. The assembled data is passed up
 * to LoyaltyDealsCardPreset, and because the three presets are data-class constructor properties,
 * they still take part in equals, hashCode and copy even though they are private.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults

import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardButtonSection
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardData
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardFooterSection
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardImageSection
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardTitleSection
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Default implementation of a Loyalty Deals Card.
 *
 * @property image The image to display on the card.
 * @property title The title to display on the card.
 * @property button The button to display on the card.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardDefault(
    private val image: LoyaltyDealsCardDefaultImage,
    private val title: LoyaltyDealsCardDefaultTitle,
    private val button: LoyaltyDealsCardDefaultButton,
) : LoyaltyDealsCardPreset(
    data = createData(image, title, button),
) {
    /**
     * Holds createData here because superclass constructor arguments are evaluated before the
     * instance exists, so an instance method could not be called at that point. Only per-card
     * values come from the presets: for example, title.titleColor reaches titleColor, but the
     * description color is always text300 and the badge always uses coolGray100 text on
     * brandAccessibleRed. The image description is always white on blue, and the button section is
     * always the Button variant, with the preset's icon mapped to buttonIcon.
     */
    private companion object {
        /**
         * Creates a [LoyaltyDealsCardData] object from the given image, title, and button presets.
         */
        fun createData(
            image: LoyaltyDealsCardDefaultImage,
            title: LoyaltyDealsCardDefaultTitle,
            button: LoyaltyDealsCardDefaultButton,
        ) = LoyaltyDealsCardData(
            null,
            backgroundColor = DomColor.regularSecondaryBackground,
            image = LoyaltyDealsCardImageSection(
                path = image.path,
                description = image.description,
                descriptionColor = DomColor.white,
                descriptionBorderColor = DomColor.blue,
                descriptionIcon = image.descriptionIcon,
                descriptionBackgroundColor = DomColor.blue,
                descriptionIconColor = DomColor.white,
                tileType = image.tileType,
                section = image.section,
            ),
            title = LoyaltyDealsCardTitleSection(
                title = title.text,
                titleColor = title.titleColor,
                titleBoldColor = title.titleBoldColor,
                titleStyle = DomTextStyle.mobileHeadLine1,
                description = title.description,
                descriptionColor = DomColor.text300,
                descriptionStyle = DomTextStyle.bodyBody2,
                descriptionPadding = DomSize.regular,
                badge = title.badge,
                badgeTextColor = DomColor.coolGray100,
                badgeColor = DomColor.brandAccessibleRed,
            ),
            button = LoyaltyDealsCardButtonSection.Button(
                locked = button.locked,
                title = button.title,
                contentColor = button.contentColor,
                borderColor = button.borderColor,
                backgroundColor = button.backgroundColor,
                buttonIcon = button.icon,
                isLoading = button.isLoading,
            ),
            footer = LoyaltyDealsCardFooterSection(
                text = stringFromCMS(key = DOMCMSEnumKeys.TERMS_AND_CONDITIONS),
                textColor = DomColor.textSecondary,
                textStyle = DomTextStyle.labelLabel5,
            ),
        )
    }
}
