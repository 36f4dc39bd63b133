/*
 * Renders a promotional tile from an EAPacksTileState in one of three forms: a shimmer placeholder
 * while loading, nothing at all on error, or a black card. The card stacks a cropped background
 * image under a text column that holds a logo, title, description, code line and copy button.
 * EAPacksTile builds the single click handler and hands it down to EAPacksTileTextColumn, so the
 * button never deals with the clipboard, the toast or intents itself. The public tag constants let
 * UI tests find the tile, image, logo and button.
 */
package com.bralenor.domtracker.presentation.components.eaPacksTile

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo.CARD_SHAPE

/**
 * The tile tag is set on both the shimmer placeholder and the loaded card, so a test that finds it
 * must check the image, logo or button tags to tell which of the two is shown.
 */
const val EA_PACKS_TILE_TAG = "ea_packs_tile"
const val EA_PACKS_TILE_IMAGE_TAG = "ea_packs_tile_image"
const val EA_PACKS_TILE_LOGO_TAG = "ea_packs_tile_logo"
const val EA_PACKS_TILE_CTA_TAG = "ea_packs_tile_cta"

private val TILE_BORDER = BorderStroke(DomSize.minimal, DomColor.uiBackgroundBorder)
private val TILE_MIN_HEIGHT = DomSize.mega11
private val LOGO_HEIGHT = DomSize.jumbo
private val CODE_BUTTON_HEIGHT = DomSize.xLarge

/**
 * The text column takes 65% of the card width, so on a 360dp card it gets 234dp before its
 * padding, and the rest of the background image stays uncovered on the right.
 */
private const val TEXT_COLUMN_FRACTION = 0.65f
private val LOGO_WIDTH = 130.dp
private val TITLE_MAX_WIDTH = 160.dp
private val DESCRIPTION_MAX_WIDTH = 180.dp
private val TITLE_FONT_SIZE = 32.sp
private val TITLE_LINE_HEIGHT = 30.sp
private val DESCRIPTION_FONT_SIZE = 13.sp
private val DESCRIPTION_LINE_HEIGHT = 13.sp
private val PROMPT_FONT_SIZE = 12.sp
private val CODE_BUTTON_WIDTH = 140.dp
private val CODE_FONT_SIZE = 13.sp
private val CODE_BUTTON_CORNER_RADIUS = 6.dp

/**
 * Both callbacks receive a value from the state (the code or the CTA URL), so callers don't need
 * to keep the state themselves.
 */
@Composable
fun EAPacksTile(
    state: EAPacksTileState = EAPacksTileState(),
    onCodeCopied: (String) -> Unit = {},
    onCtaClicked: (String) -> Unit = {},
) {
    // Loading is checked before hasError, so a state with both flags set shows the shimmer. The
    // early return skips the context and clipboard lookups below.
    if (state.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = TILE_MIN_HEIGHT)
                .clip(CARD_SHAPE)
                .shimmer(CARD_SHAPE)
                .testTag(EA_PACKS_TILE_TAG),
        )
        return
    }

    // On error the tile emits no layout node, so it takes no space and the surrounding layout
    // closes up around it.
    if (state.hasError) return

    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current

    // Copies the code, confirms it with a toast and then opens the CTA link
    val onCopyClick: () -> Unit = remember(clipboardManager, state, context, onCodeCopied, onCtaClicked) {
        {
            // The steps run in a fixed order: copy, toast, report the copy, open the link, report
            // the click. The remember keys include state, so the handler is rebuilt whenever the
            // state changes and always copies the current code.
            clipboardManager.setText(AnnotatedString(state.code))
            Toast.makeText(context, state.copyConfirmationLabel, Toast.LENGTH_SHORT).show()
            onCodeCopied(state.code)
            // runCatching covers both Uri.parse and startActivity, so a failure such as no app
            // being able to handle the URI is dropped silently. onCtaClicked on the next line
            // still fires in that case.
            runCatching {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(state.ctaUrl)),
                )
            }
            onCtaClicked(state.ctaUrl)
        }
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = TILE_MIN_HEIGHT)
            .testTag(EA_PACKS_TILE_TAG),
        shape = RoundedCornerShape(DomSize.xSmall),
        colors = CardDefaults.cardColors(containerColor = DomColor.black),
        elevation = DomElevation.card,
        border = TILE_BORDER,
    ) {
        // Children are drawn in order, so the image is painted first and the text column sits on
        // top of it.
        Box(modifier = Modifier.fillMaxWidth()) {
            // matchParentSize sizes the image to the Box after the Box is measured, so the image
            // never makes the tile taller. Only the text column and the minimum height set the
            // height.
            EAPacksTileImage(state = state, modifier = Modifier.matchParentSize())
            EAPacksTileTextColumn(
                state = state,
                onCodeCopied = onCopyClick,
                modifier = Modifier
                    .fillMaxWidth(TEXT_COLUMN_FRACTION)
                    .padding(DomSize.regular),
            )
        }
    }
}

@Composable
private fun EAPacksTileImage(
    state: EAPacksTileState,
    modifier: Modifier = Modifier,
) {
    // With a null or blank URL no image is composed, and the black card container shows through
    // behind the text.
    if (state.tileImageUrl.isNullOrBlank()) return
    // A missing alt text becomes an empty content description rather than null.
    val tileImageAlt = state.tileImageAlt.orEmpty()
    // Crop scales the image to fill the whole tile and trims whatever overflows the card's bounds.
    DOMAsyncImage(
        modifier = modifier.testTag(EA_PACKS_TILE_IMAGE_TAG),
        data = DOMAsyncImageData(
            imagePath = state.tileImageUrl,
            contentDescription = tileImageAlt,
            imageParams = DOMAsyncImageParams(
                "",
                section = DOMAsyncImageEnum.CUSTOM_PARAMS,
            ),
            contentScale = ContentScale.Crop,
        ),
    )
}

@Composable
private fun EAPacksTileTextColumn(
    state: EAPacksTileState,
    onCodeCopied: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy places an xSmall gap between each pair of visible children. Skipped children such
    // as a missing logo add no gap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(DomSize.xSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        // Logo
        if (!state.thirdPartyIcon.isNullOrBlank()) {
            // Fit keeps the whole logo visible inside the fixed box of 130dp by DomSize.jumbo,
            // with letterboxing if the aspect ratios differ.
            DOMAsyncImage(
                modifier = Modifier
                    .width(LOGO_WIDTH)
                    .height(LOGO_HEIGHT)
                    .testTag(EA_PACKS_TILE_LOGO_TAG),
                data = DOMAsyncImageData(
                    imagePath = state.thirdPartyIcon,
                    contentDescription = "EA SPORTS FC 26",
                    imageParams = DOMAsyncImageParams(
                        "",
                        section = DOMAsyncImageEnum.CUSTOM_PARAMS,
                    ),
                    contentScale = ContentScale.Fit,
                ),
            )
        }

        // Title
        Text(
            modifier = Modifier
                .widthIn(max = TITLE_MAX_WIDTH)
                .semantics(mergeDescendants = true) { heading() },
            text = state.title,
            color = DomColor.white,
            style = DomTextStyle.mobileHeadLine1.copy(
                fontSize = TITLE_FONT_SIZE,
                fontWeight = FontWeight.ExtraBold,
                lineHeight = TITLE_LINE_HEIGHT,
            ),
        )

        // Description
        Text(
            modifier = Modifier
                .widthIn(max = DESCRIPTION_MAX_WIDTH)
                .semantics(mergeDescendants = true) { },
            text = state.description,
            color = DomColor.white,
            style = DomTextStyle.labelLabel4.copy(
                fontSize = DESCRIPTION_FONT_SIZE,
                lineHeight = DESCRIPTION_LINE_HEIGHT,
            ),
        )

        // This spacer sits between two spacedBy gaps, so the distance from the description to the
        // code row is three times xSmall, against one xSmall between the other rows.
        Spacer(modifier = Modifier.height(DomSize.xSmall))

        // Code row: prompt followed by the code, read out as one description
        Text(
            modifier = Modifier.semantics(mergeDescendants = true) {
                // The spoken description puts a space between the prompt and the code. The visible
                // text below appends the two with nothing in between.
                contentDescription = "${state.codePrompt} ${state.code}"
            },
            text = buildAnnotatedString {
                // The prompt uses the smaller 12sp label style, and the code after it reuses the
                // description's 13sp size and line height.
                withStyle(DomTextStyle.labelLabel5.copy(fontSize = PROMPT_FONT_SIZE).toSpanStyle()) {
                    append(state.codePrompt)
                }
                withStyle(
                    DomTextStyle.labelLabel4.copy(
                        fontSize = DESCRIPTION_FONT_SIZE,
                        lineHeight = DESCRIPTION_LINE_HEIGHT,
                    ).toSpanStyle(),
                ) {
                    // This is the same string the click handler copies to the clipboard and passes
                    // to onCodeCopied.
                    append(state.code)
                }
            },
            color = DomColor.white,
        )

        // Copy button
        Box(
            modifier = Modifier
                .size(CODE_BUTTON_WIDTH, CODE_BUTTON_HEIGHT)
                .clip(RoundedCornerShape(CODE_BUTTON_CORNER_RADIUS))
                .background(DomColor.blue)
                .clickable(role = Role.Button, onClick = onCodeCopied)
                .testTag(EA_PACKS_TILE_CTA_TAG),
            contentAlignment = Alignment.Center,
        ) {
            // uppercase() uses locale-invariant rules, so the label's casing does not depend on
            // the device language.
            Text(
                text = state.buttonText.uppercase(),
                color = DomColor.white,
                style = DomTextStyle.labelLabel2.copy(
                    fontSize = CODE_FONT_SIZE,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
    }
}

/**
 * The preview uses the default state, so what it shows depends on the defaults for loading and
 * error in EAPacksTileState.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun EAPacksTilePreview() {
    EAPacksTile(
        state = EAPacksTileState(),
    )
}
