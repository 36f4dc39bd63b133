/*
 * Shows a debug screen listing the images reported by ImageSizeMonitor, with a switch that turns
 * monitoring on or off. ImageMonitorScreen observes the monitor's enabled flag, image list and
 * pending toast through collectAsState, so any change there recomposes the screen. When monitoring
 * is on, it shows a count, a clear action and one ImageInfoCard per entry; when off, it shows an
 * empty-state card. Each card shows the image's dimensions, estimated size and load time, and is
 * tinted red when isOversized() is true. Only a tap on the URL line copies the full URL; the text
 * shown comes from shortenUrl.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import com.bralenor.domlocationsdk.presentation.component.dommapview.DOMThemePreviews
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.bralenor.dommain.R
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableText
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextState
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.ImageSizeInfo
import com.bralenor.dompiecraftdsm.utils.ImageSizeMonitor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Test tag for the image monitor screen.
 */
const val IMAGE_MONITOR_SCREEN_TEST_TAG = "image_monitor_screen"
/**
 * A single space, passed as both actionText and description to DomEmptyState in the disabled
 * state.
 */
private const val EMPTY_DESCRIPTION = " "
private const val MAX_LINE = 1
private const val ZERO = 0
private const val TIME_PATTERN = "HH:mm:ss"
/**
 * URLs of up to 50 characters are shown unchanged; only longer ones are rebuilt from protocol,
 * domain and path.
 */
private const val MAX_SHORT_URL_LENGTH = 50
private const val ELLIPSIS = "..."
/**
 * A domain longer than 15 characters is cut after its first dot. A path longer than 25 characters
 * keeps 8 leading and 12 trailing characters, giving 8 + 3 + 12 = 23 characters.
 */
private const val MAX_DOMAIN_LENGTH = 15
private const val MAX_PATH_LENGTH = 25
private const val PATH_START_LENGTH = 8
private const val PATH_END_LENGTH = 12
private const val HTTPS_PREFIX = "https://"
private const val HTTP_PREFIX = "http://"
/**
 * The fallback keeps 25 leading and 15 trailing characters, so its result is 25 + 3 + 15 = 43
 * characters long.
 */
private const val URL_FALLBACK_START_LENGTH = 25
private const val URL_FALLBACK_END_LENGTH = 15
/**
 * The label attached to the plain-text clip. The copied content is the full, unshortened URL.
 */
private const val CLIP_DATA_LABEL = "Image URL"

/**
 * Card for one ImageSizeInfo. The background, dimensions and size texts all switch to red when
 * isOversized() is true, so one oversized entry stands out in the list.
 */
@SuppressLint("DefaultLocale")
@Composable
fun ImageInfoCard(imageInfo: ImageSizeInfo) {
    val context = LocalContext.current
    val clickToCopyDescription = stringResource(R.string.dom_main_dim_click_to_copy_url)
    val copiedMessage = stringResource(R.string.dom_main_dim_url_copied)
    // remember keeps one formatter across recompositions. It uses the default locale from the
    // first composition.
    val timeFormat = remember { SimpleDateFormat(TIME_PATTERN, Locale.getDefault()) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { Toast.makeText(context, clickToCopyDescription, Toast.LENGTH_SHORT).show() },
        colors = CardDefaults.cardColors(
            containerColor = if (imageInfo.isOversized()) {
                // A 10% alpha red background marks oversized images while keeping the text
                // readable.
                Color.Red.copy(alpha = 0.1f)
            } else {
                Color.White
            }
        ),
        content = {
            Column(
                modifier = Modifier.padding(DomSize.xSmall)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the inner row take the width left in the outer row. Its
                    // three texts are spaced by DomSize.small.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(DomSize.small),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shown as width x height, e.g. 4000 and 3000 give "4000x3000".
                        Text(
                            text = "${imageInfo.width}x${imageInfo.height}",
                            style = DomTextStyle.labelLabel4,
                            fontWeight = FontWeight.Bold,
                            color = if (imageInfo.isOversized()) {
                                Color.Red
                            } else {
                                Color.DarkGray
                            }
                        )

                        // estimatedSizeMB is passed as a format argument, so the string resource's
                        // pattern sets how the number is rounded.
                        Text(
                            text = stringResource(
                                R.string.dom_main_dim_file_size,
                                imageInfo.estimatedSizeMB
                            ),
                            style = DomTextStyle.labelLabel4,
                            color = if (imageInfo.isOversized()) {
                                Color.Red
                            } else {
                                Color.Gray
                            }
                        )

                        // The timestamp is taken as milliseconds since the epoch and shown as
                        // HH:mm:ss in local time.
                        Text(
                            text = timeFormat.format(Date(imageInfo.timestamp)),
                            style = DomTextStyle.labelLabel5,
                            color = Color.Gray
                        )
                    }
                }

                Spacer(modifier = Modifier.height(DomSize.tiny))

                // The display is shortened and also limited to one line with an ellipsis, as a
                // second cut for URLs that shortenUrl leaves long. The click copies imageInfo.url,
                // never the shortened text.
                Text(
                    text = shortenUrl(imageInfo.url),
                    style = DomTextStyle.labelLabel4,
                    maxLines = MAX_LINE,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { copyUrlToClipboard(context, copiedMessage, imageInfo.url) }
                        .padding(vertical = DomSize.xTiny)
                )
            }
        }
    )
}

/**
 * Gets the system ClipboardManager, replaces the primary clip with the URL as plain text, then
 * confirms with a short toast.
 */
private fun copyUrlToClipboard(context: Context, copiedMessage: String, url: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(CLIP_DATA_LABEL, url)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(context, copiedMessage, Toast.LENGTH_SHORT).show()
}

/**
 * Shortens URL to fit on one line by showing: protocol + shortened domain + start and end of path
 * Example: "https://firebasestorage.googleapis.com/v0/b/prj/o/image.jpg?alt=media"
 *       -> "https://firebasestorage..../v0/b/pr...pg?alt=media"
 */
private fun shortenUrl(url: String): String = try {
    // Short URLs return at once, so the slicing below only runs on URLs longer than 50 characters.
    if (url.length <= MAX_SHORT_URL_LENGTH) {
        url
    } else {
        // Extract protocol
        val protocol = if (url.startsWith(HTTPS_PREFIX)) HTTPS_PREFIX else HTTP_PREFIX
        val withoutProtocol = url.removePrefix(protocol)

        // Find domain (first segment before /)
        val firstSlash = withoutProtocol.indexOf('/')
        // With no slash after the host there is no path to split, so the URL is returned in full
        // even though it is over 50 characters; the one-line ellipsis then trims it on screen.
        if (firstSlash == -1) {
            url
        } else {
            var domain = withoutProtocol.substring(0, firstSlash)
            // The path keeps its leading slash, so joining protocol, domain and path needs no
            // extra separator.
            var path = withoutProtocol.substring(firstSlash)

            // Shorten domain if needed (firebasestorage.googleapis.com -> firebasestorage....)
            if (domain.length > MAX_DOMAIN_LENGTH) {
                // If the domain has no dot, firstDot is -1, substring(0, 0) is empty, and the
                // domain becomes just the ellipsis.
                val firstDot = domain.indexOf('.')
                domain =
                    domain.substring(ZERO, (firstDot + 1)) + ELLIPSIS
            }

            // Shorten path if needed (keep its start and end)
            if (path.length > MAX_PATH_LENGTH) {
                // The path is over 25 characters here, so both the 8-character start and the
                // 12-character end exist. A 31-character path becomes 23 characters.
                val prefix = path.substring(ZERO, PATH_START_LENGTH) // /v0/b/pr
                val suffix = path.takeLast(PATH_END_LENGTH) // pg?alt=media
                path = "$prefix$ELLIPSIS$suffix"
            }

            "$protocol$domain$path"
        }
    }
} catch (e: Exception) {
    // Fallback: just take first and last part
    url.take(URL_FALLBACK_START_LENGTH) + ELLIPSIS + url.takeLast(URL_FALLBACK_END_LENGTH)
}

/**
 * Full debug screen: a top bar with back navigation, a monitoring switch, and either the image
 * list or a disabled-state card. Back navigation is left to the caller through onBackClicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("DefaultLocale")
@Composable
fun ImageMonitorScreen(onBackClicked: () -> Unit) {
    val context = LocalContext.current
    val isMonitoringEnabled by ImageSizeMonitor.isMonitoringEnabled.collectAsState()
    val imagesList by ImageSizeMonitor.imagesList.collectAsState()
    // Holds the ImageSizeInfo waiting to be announced, or null when there is nothing to show.
    val shouldShowToast by ImageSizeMonitor.shouldShowToast.collectAsState()

    // Show toast alert when large image detected
    LaunchedEffect(shouldShowToast) {
        // The effect is keyed on the pending value, so it runs when that value changes, not on
        // every recomposition. A null value shows nothing.
        shouldShowToast?.let { imageInfo ->
            Toast.makeText(
                context,
                context.getString(
                    R.string.dom_main_dim_large_image_detected,
                    imageInfo.width,
                    imageInfo.height,
                    imageInfo.estimatedSizeMB
                ),
                Toast.LENGTH_LONG
            ).show()
            // Called only after the toast is shown, telling the monitor that this pending image
            // has been handled.
            ImageSizeMonitor.consumeToast()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(IMAGE_MONITOR_SCREEN_TEST_TAG)
    ) {
        TopAppBar(
            title = {
                Text(
                    text = stringResource(R.string.dom_main_dim_title),
                    style = DomTextStyle.labelLabel2,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = onBackClicked,
                    modifier = Modifier.testTag("BackButton"),
                    content = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.debug_drawer_back_button),
                        )
                    },
                )
            }
        )

        Column(
            modifier = Modifier.padding(DomSize.xSmall),
            verticalArrangement = Arrangement.spacedBy(DomSize.xSmall)
        ) {
            // Enable/Disable toggle card
            Card(
                modifier = Modifier.fillMaxWidth(),
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(DomSize.regular),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(modifier = Modifier.weight(1f).padding(end = DomSize.regular)) {
                            Text(
                                text = stringResource(R.string.dom_main_dim),
                                style = DomTextStyle.labelLabel2,
                                fontWeight = FontWeight.Bold,
                            )
                            Spacer(modifier = Modifier.height(DomSize.tiny))
                            Text(
                                text = stringResource(R.string.dom_main_dim_subtitle),
                                style = DomTextStyle.labelLabel4,
                                color = Color.Gray,
                            )
                        }

                        // The switch has no local state. It shows isMonitoringEnabled and moves
                        // only when the monitor's flow emits the value passed to toggleMonitoring.
                        Switch(
                            checked = isMonitoringEnabled,
                            onCheckedChange = { enabled ->
                                ImageSizeMonitor.toggleMonitoring(enabled)
                            }
                        )
                    }
                }
            )

            // List of loaded images
            if (isMonitoringEnabled) {
                // The header, divider and list are composed only while monitoring is enabled.
                // Disabling hides them without calling clearImagesList.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The count is imagesList.size from the latest collected list, so it always
                    // matches the number of cards below.
                    Text(
                        text = stringResource(
                            R.string.dom_main_dim_imaged_loaded,
                            imagesList.size
                        ),
                        style = DomTextStyle.labelLabel3
                    )
                    // The method reference passes clearImagesList as the click handler. The list
                    // and count refresh when the monitor's flow emits.
                    ClickableText(
                        modifier = Modifier.padding(DomSize.xSmall),
                        state = ClickableTextState(
                            text = stringResource(R.string.dom_main_dim_clear_list),
                            style = DomTextStyle.labelLabel4Italic
                        ),
                        action = ClickableTextAction(
                            onClick = ImageSizeMonitor::clearImagesList
                        )
                    )
                }
                HorizontalDivider()

                // Cards are composed lazily as they scroll into view. Items have no key, so each
                // one is tracked by its position in imagesList.
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(DomSize.tiny)
                ) {
                    items(
                        items = imagesList,
                        itemContent = { info -> ImageInfoCard(imageInfo = info) }
                    )
                }
            } else {
                // When monitoring is off, this card shows a title only, with blank texts and a
                // no-op action.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    content = {
                        DomEmptyState(
                            icon = Icons.Default.Image,
                            title = stringResource(R.string.dom_main_dim_disabled_title),
                            actionText = EMPTY_DESCRIPTION,
                            description = EMPTY_DESCRIPTION,
                            onActionClicked = {}
                        )
                    }
                )
            }
        }
    }
}

@DOMThemePreviews
@Composable
private fun ImageCardLargePreview() {
    // Preview of a 4000x3000, 45.8 MB entry constructed with isLarge = true.
    ImageInfoCard(
        imageInfo = ImageSizeInfo(
            url = "url.jpg",
            width = 4000,
            height = 3000,
            estimatedSizeMB = 45.8f,
            isLarge = true
        )
    )
}

@DOMThemePreviews
@Composable
private fun ImageCardNormalPreview() {
    // Preview of a 234x234, 0.2 MB entry constructed with isLarge = false.
    ImageInfoCard(
        imageInfo = ImageSizeInfo(
            url = "url.jpg",
            width = 234,
            height = 234,
            estimatedSizeMB = 0.2f,
            isLarge = false
        )
    )
}

@DOMThemePreviews
@Composable
private fun ImageMonitorScreenPreview() {
    // The preview renders whatever state ImageSizeMonitor holds, since the screen reads it
    // directly.
    ImageMonitorScreen(
        onBackClicked = {}
    )
}
