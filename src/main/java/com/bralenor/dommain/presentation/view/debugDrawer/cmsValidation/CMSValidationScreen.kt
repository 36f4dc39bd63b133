/*
 * Shows a debug screen that lists, for each language code, the CMS keys reported as missing.
 * CMSValidationScreen collects the view model's state flow and passes each snapshot to
 * CMSValidationContent, which holds no state of its own, so the previews can feed it hand-built
 * states. The content builds one lazy list in which every map entry adds a sticky header, then
 * either its keys or a single placeholder row, then a spacer. Small helper composables supply the
 * placeholder, back icon, spacer and a resource-based title.
 */
package com.bralenor.dommain.presentation.view.debugDrawer.cmsValidation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.ui.res.stringResource
import com.bralenor.dommain.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import org.koin.compose.koinInject

/**
 * The view model comes from Koin by default, but a caller can pass one in directly.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun CMSValidationScreen(model: CMSValidationViewModel = koinInject(), onBackClicked: () -> Unit) {
    // collectAsState triggers a recomposition for each new state, and the by delegate reads its
    // current value.
    val state by model.state.collectAsState()
    CMSValidationContent(
        onBackClicked = onBackClicked,
        state = state
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CMSValidationContent(
    onBackClicked: () -> Unit,
    state: CMSValidationUIState,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("image_monitor_screen"),
    ) {
        TopAppBar(
            title = {
                Text(
                    text = "CMS Validation",
                    modifier = Modifier.testTag("BackButtonTitle"),
                    style = DomTextStyle.MobileHeadLine1,
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = { onBackClicked() },
                    modifier = Modifier.testTag("BackButton")
                ) {
                    navigationIcon()
                }
            },
        )
        // Everything sits in one LazyColumn, so rows are composed only as they scroll into view,
        // however many keys a language has.
        LazyColumn(
            modifier = Modifier.testTag("analytics_listener_properties_list"),
            contentPadding = PaddingValues(
                vertical = DomSize.XSmall,
            ),
        ) {
            // Groups appear in the map's entry order, which for mapOf is insertion order; the
            // previews give en-US, then en-CA, then fr-CA.
            for (languageCodeToMissingKeysList in state.missingKeysForLanguage.entries) {
                // A sticky header stays pinned at the top while its group's rows scroll, until the
                // next language's header pushes it away.
                stickyHeader {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                            .padding(
                                bottom = DomSize.XTiny
                            ).background(DomColor.Blue, shape = RectangleShape),
                    ) {
                        Text(
                            text = "Missing keys for ${languageCodeToMissingKeysList.key}",
                            modifier = Modifier.padding(DomSize.XSmall),
                            color = Color.White,
                            style = DomTextStyle.MobileHeadLine2,
                        )
                    }
                }
                // An empty list still yields one row, so a header is never left with nothing under
                // it; the text covers both no missing keys and no CMS file, since the state does
                // not tell them apart.
                languageCodeToMissingKeysList.value.let { missingKeys ->
                    if (missingKeys.isEmpty()) {
                        item { noMissingKeysItem() }
                    } else {
                        // No key lambda is given, so rows are identified by position and duplicate
                        // key strings are allowed.
                        items(missingKeys) { missingKey ->
                            Text(
                                text = missingKey,
                                modifier = Modifier.padding(start = DomSize.XSmall),
                                style = DomTextStyle.LabelLabel2,
                            )
                        }
                    }
                }
                // Each group ends with a spacer, so three languages give three blocks of header,
                // rows and spacer.
                item {
                    itemSpacer()
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@PreviewLightDark
private fun CMSValidationContentPreview() {
    CMSValidationContent(
        onBackClicked = {},
        state = CMSValidationUIState(
            missingKeysForLanguage = mapOf(
                "en-US" to listOf("key1", "key2", "key3"),
                "en-CA" to listOf("key4", "key5", "key6"),
                "fr-CA" to listOf("key7", "key8", "key9"),
            )
        ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@PreviewLightDark
private fun CMSValidationContentEmptyPreview() {
    // The en-CA entry exercises the empty branch, which shows the placeholder row instead of key
    // rows.
    CMSValidationContent(
        onBackClicked = {},
        state = CMSValidationUIState(
            missingKeysForLanguage = mapOf(
                "en-US" to listOf("key1", "key2", "key3"),
                "en-CA" to emptyList(),
                "fr-CA" to listOf("key7", "key8", "key9"),
            )
        ),
    )
}

/**
 * The LazyItemScope receiver means this can only be called inside a lazy list item block.
 */
@Composable
internal fun LazyItemScope.noMissingKeysItem() {
    Text(
        text = "No missing keys/CMS file not found!",
        modifier = Modifier.padding(start = DomSize.xSmall),
        style = DomTextStyle.labelLabel2
    )
}

@Composable
internal fun navigationIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "")
}

@Composable
internal fun LazyItemScope.itemSpacer() {
    // The spacer has no size of its own, so its height comes entirely from the XSmall top padding.
    Spacer(
        modifier = Modifier.padding(top = DomSize.xSmall)
    )
}

/**
 * Unlike the literal top bar title, this text is read from a string resource, so it follows the
 * app's localized strings.
 */
@Composable
internal fun cmsValidationTitle() {
    Text(
        text = stringResource(id = R.string.dom_cms_validation),
        style = DomTextStyle.labelLabel4Italic
    )
}
