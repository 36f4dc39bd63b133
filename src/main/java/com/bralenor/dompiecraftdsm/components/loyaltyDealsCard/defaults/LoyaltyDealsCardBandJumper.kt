/*
 * Turns the caller's image, title, optional progress bar, button and footer settings into the
 * LoyaltyDealsCardData that is handed to LoyaltyDealsCardPreset, adding fixed theme values along
 * the way. Every color, text style and padding is set here except the button colors, which are
 * passed through from the button settings unchanged. The header and the title badge are always
 * null, and the card background is regularPrimaryBackground. The image description's text, border
 * and icon use blue on the primary background, and the title and description text use
 * regularBlack. The footer text from the settings gets textSecondary and labelLabel5.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardButtonSection
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardData
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardFooterSection
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardImageSection
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardProgressBarSection
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardTitleSection
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Configuration for the Band Jumper card.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardBandJumper(
    private val image: LoyaltyDealsCardBandJumperImage,
    private val title: LoyaltyDealsCardBandJumperTitle,
    private val progressBar: LoyaltyDealsCardBandJumperProgressBar? = null,
    private val button: LoyaltyDealsCardBandJumperButton,
    private val footer: LoyaltyDealsCardBandJumperFooter
) : LoyaltyDealsCardPreset(
    data = LoyaltyDealsCardData(
        header = null,
        backgroundColor = DomColor.regularPrimaryBackground,
        image = LoyaltyDealsCardImageSection(
            path = image.path,
            description = image.description,
            descriptionColor = DomColor.blue,
            descriptionBackgroundColor = DomColor.regularPrimaryBackground,
            descriptionBorderColor = DomColor.blue,
            descriptionIcon = image.descriptionIcon,
            descriptionIconColor = DomColor.blue,
            bottomLabel = image.bottomLabel,
        ),
        title = LoyaltyDealsCardTitleSection(
            title = title.title,
            titleColor = DomColor.regularBlack,
            titleBoldColor = DomColor.regularBlack,
            titleStyle = DomTextStyle.subHeadSubHead2,
            imageTitle = title.imageTitle,
            altTextImageBase = title.altTextImageBase,
            badge = null,
            description = title.description,
            descriptionBoldColor = DomColor.regularBlack,
            descriptionStyle = DomTextStyle.bodyBody2,
            descriptionColor = DomColor.regularBlack,
            descriptionPadding = DomSize.regular,
        ),
        progressBar = progressBar?.let {
            // This section is built only when progressBar is not null, so the default null leaves
            // the card data without a progress bar. A non-null progressBar keeps its data and
            // description, and its description uses the same bodyBody2 style and regular padding
            // as the title description.
            LoyaltyDealsCardProgressBarSection(
                data = it.data,
                description = it.description,
                descriptionStyle = DomTextStyle.bodyBody2,
                descriptionPadding = DomSize.regular
            )
        },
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
            text = footer.text,
            textColor = DomColor.textSecondary,
            textStyle = DomTextStyle.labelLabel5,
        )
    )
)
