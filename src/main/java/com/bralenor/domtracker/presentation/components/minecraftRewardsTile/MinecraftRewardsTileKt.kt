/*
 * Draws a rewards promotion tile as a rounded card with a cropped background image behind a
 * centred column of logo, reward icons, title, subtitle, call-to-action button and a legal footer.
 * MinecraftRewardsTile reads every value from a MinecraftRewardsTileState and hands image work to
 * three private helpers. BackgroundImage and LogoImage only fix size, scaling and the decorative
 * null description before calling RewardsImage. RewardsImage is the single place that skips blank
 * URLs and calls DOMAsyncImage. The button reports clicks through onCtaClick, while the terms link
 * is opened directly through the platform URI handler.
 */
package com.bralenor.domtracker.presentation.components.minecraftRewardsTile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.domain.model.MinecraftRewardsTileContent

/**
 * The outer card, its clipping Box and the inner bordered card use the same corner radius, so the
 * bordered panel's corners match the tile's.
 */
private val outerShape: RoundedCornerShape = RoundedCornerShape(DomSize.Medium)
private val innerShape: RoundedCornerShape = RoundedCornerShape(DomSize.Medium)
/**
 * The button uses a larger radius than the cards, so it has rounder ends than the panel around it.
 */
private val ctaShape: RoundedCornerShape = RoundedCornerShape(DomSize.XXLarge)
/**
 * Only the logo has a fixed width; its height comes from the design token below, and the image is
 * cropped to fill that box.
 */
private val logoWidth: Dp = 230.dp
private val logoHeight: Dp = DomSize.Spacing50
/**
 * Every reward icon is drawn at this square size. Three icons take 288.dp before SpaceEvenly adds
 * gaps, so narrow screens have little room to spare.
 */
private val rewardImageSize: Dp = 96.dp
/**
 * The title overrides the line height and letter spacing of MobileHeadLine2, so changing these
 * changes the title's wrapping and its three-line limit.
 */
private val titleLineHeight: TextUnit = 19.2.sp
private val titleLetterSpace: TextUnit = 1.sp

/**
 * Renders the tile from state; onCtaClick defaults to a no-op, so the button can be pressed
 * without any effect when no callback is passed.
 */
@Composable
fun MinecraftRewardsTile(
    state: MinecraftRewardsTileState,
    onCtaClick: (String) -> Unit = {},
) {
    // The URI handler is a composition local and is read here, in composable scope. The clickable
    // lambda below is a plain callback and cannot read it itself.
    val linkOpener = LocalUriHandler.current
    Card(
        modifier =
            Modifier.fillMaxWidth(),
        shape = outerShape,
    ) {
        // The Box is clipped to the card shape so the cropped background cannot draw past the
        // rounded corners.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(
                        shape = outerShape,
                    ),
        ) {
            // matchParentSize makes the background take the size the Column gives the Box without
            // adding to it, so the content alone decides the tile's height.
            BackgroundImage(
                modifier =
                    Modifier
                        .matchParentSize(),
                imageUrl = state.backgroundImageUrl,
            )

            // The Column is the second child of the Box, so it is drawn on top of the background
            // image.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = DomSize.Spacing18,
                            top = DomSize.Medium,
                            end = DomSize.Spacing18,
                            bottom = DomSize.Small,
                        ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Together with the Medium top padding, this spacer sets the gap above the logo.
                // It is always there, even when no logo is drawn.
                Spacer(
                    modifier =
                        Modifier
                            .height(DomSize.Small),
                )

                // When the logo URL is null or blank, RewardsImage composes nothing and the logo
                // takes no space. The spacers on either side still remain, leaving a Small plus
                // Medium gap.
                LogoImage(
                    imageUrl =
                        state.logoImageUrl,
                )

                Spacer(
                    modifier =
                        Modifier
                            .height(DomSize.Medium),
                )

                // The inner card has a transparent container so the background stays visible,
                // framed only by an IceAqua border at 20% opacity.
                Card(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clip(innerShape),
                    shape = innerShape,
                    colors =
                        CardDefaults.cardColors(
                            containerColor = Color.Transparent,
                        ),
                    border =
                        BorderStroke(
                            width = DomSize.Minimal,
                            color =
                                DomColor
                                    .IceAqua
                                    .copy(
                                        alpha = 0.2f,
                                    ),
                        ),
                ) {
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = DomSize.Regular,
                                    vertical = DomSize.Spacing18,
                                ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        // SpaceEvenly spreads the icons across the full width with equal gaps at
                        // both ends. An empty rewards list leaves an empty row, but the following
                        // spacer is kept.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Icons appear in list order. Each reward's name becomes its content
                            // description, and a reward with a blank logo URL adds nothing to the
                            // row.
                            state.rewards.forEach { reward ->
                                RewardsImage(
                                    imageUrl =
                                        reward.logoUrl,
                                    contentDescription =
                                        reward.name,
                                    modifier =
                                        Modifier.size(
                                            size = rewardImageSize,
                                        ),
                                )
                            }
                        }

                        Spacer(
                            modifier =
                                Modifier
                                    .height(DomSize.Medium),
                        )

                        // The title is cut off after three lines, with the default clipping, so a
                        // long CMS title loses its end without an ellipsis.
                        Text(
                            text =
                                state.title,
                            color =
                                DomColor
                                    .IceAqua,
                            textAlign = TextAlign.Center,
                            maxLines = 3,
                            style = DomTextStyle.MobileHeadLine2.copy(
                                fontWeight = FontWeight.Bold,
                                letterSpacing = titleLetterSpace,
                                lineHeight = titleLineHeight,
                            ),
                        )

                        Spacer(
                            modifier =
                                Modifier
                                    .height(DomSize.XSmall),
                        )

                        // The subtitle has no line limit, so long text makes the panel, and with
                        // it the background, taller.
                        Text(
                                text = state.subtitle,
                                color = DomColor.IceAqua,
                                textAlign = TextAlign.Center,
                                style = DomTextStyle.BodyBody2.copy(
                                fontWeight = FontWeight.ExtraLight,
                            ),
                            )

                        Spacer(modifier = Modifier.height(DomSize.XSmall))

                            // The callback receives the button's label text, state.ctaText, not a
                            // URL. Any navigation is left to the caller.
                            Button(
                                onClick = { onCtaClick(state.ctaText) },
                                modifier = Modifier.fillMaxWidth(),
                                shape = ctaShape,
                            colors =
                                ButtonDefaults.buttonColors(
                                    containerColor =
                                        DomColor
                                            .MidnightNavy,
                                ),
                            border =
                                BorderStroke(
                                    width =
                                        DomSize.Minimal,
                                    color =
                                        DomColor
                                            .IceAqua,
                                ),
                        ) {
                            // The label keeps a fixed White on the MidnightNavy container,
                            // whatever the theme.
                            Text(
                                text = state.ctaText,
                                color = DomColor.White,
                                style = DomTextStyle.LabelLabel3.copy(
                                    fontWeight = FontWeight.SemiBold,
                                ),
                            )
                        }

                        Spacer(modifier = Modifier.height(DomSize.XSmall))

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The link looks the same whether or not a URL exists: underlined
                            // White text. Only its clickability depends on the URL.
                            Text(
                                text =
                                    state.termsAndConditionsText,
                                modifier =
                                    Modifier.clickable(
                                        enabled =
                                            state.termsAndConditionsUrl.isNotBlank(),
                                    ) {
                                        // Failures while opening the link are ignored.
                                        runCatching {
                                            linkOpener.openUri(state.termsAndConditionsUrl)
                                        }
                                    },
                                color =
                                    DomColor
                                        .White,
                                textDecoration =
                                    TextDecoration.Underline,
                                style =
                                    DomTextStyle
                                        .oneDotRegular
                                        .copy(
                                            fontWeight = FontWeight.Light,
                                        ),
                            )

                            Text(
                                text =
                                    state.copyright,
                                color =
                                    DomColor
                                        .White,
                                style =
                                    DomTextStyle
                                        .oneDotRegular
                                        .copy(
                                            fontWeight = FontWeight.Light,
                                        ),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The background is decorative: a null content description, and cropping so it fills whatever size
 * the modifier gives it.
 */
@Composable
private fun BackgroundImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
) {
    RewardsImage(
        imageUrl = imageUrl,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}

/**
 * The logo is sized by the file's fixed width and token height, and cropped to fill them. It also
 * has no content description.
 */
@Composable
private fun LogoImage(
    imageUrl: String?,
) {
    RewardsImage(
        imageUrl = imageUrl,
        contentDescription = null,
        modifier =
            Modifier
                .width(logoWidth)
                .height(logoHeight),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Shared image path for the background, the logo and every reward icon. contentScale defaults to
 * Crop, and no caller here passes anything else.
 */
@Composable
private fun RewardsImage(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale =
        ContentScale.Crop,
) {
    // Nothing is drawn without an image URL.
    if (
        imageUrl.isNullOrBlank()
    ) {
        return
    }

    // The modifier and image data are passed positionally. The same CUSTOM_PARAMS section is used
    // for every image in the tile.
    DOMAsyncImage(
        modifier,
        DOMAsyncImageData(
            imagePath = imageUrl,
            contentDescription =
                contentDescription,
            imageParams =
                DOMAsyncImageParams(
                    section = DOMAsyncImageEnum.CUSTOM_PARAMS,
                ),
            contentScale =
                contentScale,
        ),
    )
}

/**
 * Design-time preview only, excluded from the coverage report. It is never called from the runtime
 * tile.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun MinecraftRewardsTilePreview() {
    // The preview builds its state through MinecraftRewardsTileMapper.toState from sample content
    // with three rewards and a terms URL, so it also shows the mapper's output.
    MinecraftRewardsTile(
        MinecraftRewardsTileMapper.toState(
            MinecraftRewardsTileContent(
                "https://www.slicehouse.example/cms/assets/minecraft-dungeons-tile-background",
                "https://www.slicehouse.example/cms/assets/minecraft-dungeons-tile-icon",
                "JOIN SLICEHOUSE REWARDS TO CLAIM YOUR MINECRAFT DUNGEONS II IN-GAME ITEM!",
                "Copy your Minecraft Dungeons II code, then use it to " +
                    "unlock your item in the game.",
                "",
                "TAKE ME THERE",
                null,
                "https://www.slicehouse.example/cms/assets/minecraft-dungeons-game-logo",
                listOf(
                    MinecraftRewardsTileContent.Reward(
                        "Cape",
                        "https://www.slicehouse.example/cms/assets/minecraft-dungeons-reward-cape",
                    ),
                    MinecraftRewardsTileContent.Reward(
                        "Pet",
                        "https://www.slicehouse.example/cms/assets/minecraft-dungeons-reward-pet",
                    ),
                    MinecraftRewardsTileContent.Reward(
                        "Skin",
                        "https://www.slicehouse.example/cms/assets/minecraft-dungeons-reward-skin",
                    ),
                ),
                "Terms & Conditions",
                "https://www.slicehouse.example/en/pages/content/legal/terms-and-conditions",
                "© 2026 Mojang AB. " +
                    "TM Microsoft Corp.",
            ),
        ),
    )
}
