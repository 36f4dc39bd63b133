/*
 * Shows a legal and disclosure screen as one lazy list built from the view model's UI state. The
 * main view collects that state and calls load once when it first enters composition. It then adds
 * list items based on the state: a loading skeleton, a card of expandable markdown sections, a
 * card of link rows, and a closing message. Link taps go to the caller's callback with the url and
 * name. The view model owns the error flags, and the dialog and toast call back into it to clear
 * them. Back press goes to the full screen delegate instead of being handled here.
 */
package com.bralenor.domsettings.presentation.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dev.jeziellago.compose.markdowntext.MarkdownText
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.clickableTextLinkWithArrow.ClickableTextWithArrow
import com.bralenor.dompiecraftdsm.atoms.clickableTextLinkWithArrow.ClickableTextWithArrowActions
import com.bralenor.dompiecraftdsm.atoms.clickableTextLinkWithArrow.ClickableTextWithArrowData
import com.bralenor.dompiecraftdsm.atoms.expandableColumn.ExpandableColumnHeader
import com.bralenor.dompiecraftdsm.atoms.expandableColumn.ExpandableColumnHeaderAction
import com.bralenor.dompiecraftdsm.atoms.expandableColumn.ExpandableColumnHeaderState
import com.bralenor.dompiecraftdsm.components.BackPressHandler
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.dompiecraftdsm.components.expandableColumn.ExpandableColumnAction
import com.bralenor.dompiecraftdsm.components.expandableColumn.ExpandableColumnData
import com.bralenor.dompiecraftdsm.components.expandableColumn.ExpandableColumnState
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domsettings.DOMCMSEnumKeys
import com.bralenor.domsettings.DOMCMSStrings
import com.bralenor.domsettings.domain.LegalAndDisclosureUiModel
import com.bralenor.domsettings.domain.LegalWebLinkUiModel
import com.bralenor.domsettings.presentation.viewModel.LegalAndDisclosureViewModel

/**
 * Tags set through testTag so UI tests can find these nodes by a fixed string.
 */
const val LEGAL_AND_DISCLOSURE_VIEW_TAG = "legalAndDisclosureView"

const val LEGAL_AND_DISCLOSURE_CONTENT_SECTION_TAG = "legalAndDisclosureContentSection"

const val LEGAL_AND_DISCLOSURE_WEB_LINKS_SECTION_TAG = "legalAndDisclosureWebLinksSection"

const val LEGAL_AND_DISCLOSURE_WARNING_MESSAGE_TAG = "legalAndDisclosureWarningMessage"

/**
 * Used as a prefix: each markdown body appends its index, so the third section is tagged
 * "legalAndDisclosureContent2".
 */
const val LEGAL_AND_DISCLOSURE_CONTENT_TAG = "legalAndDisclosureContent"

private val CARD_SHAPE = RoundedCornerShape(12.dp)

private val CARD_BORDER_COLOR = DomColor.uiBackgroundBorder
private val CARD_BORDER_SIZE = 1.dp

/**
 * Row counts for the two skeleton cards, which sit where the content card and the links card will
 * appear.
 */
private const val LOADING_SHIMMER_ITEMS = 5
private const val LOADING_SHIMMER_WEB_LINK_ITEMS = 4

/**
 * Keys for the conditional LazyColumn items; each key must be unique within the list, so every
 * keyed item has its own.
 */
private const val LOADING_SHIMMER_KEY = "LoadingShimmerKey"
private const val CONTENT_SECTION_KEY = "ContentSectionKey"
const val WEB_LINKS_SECTION_KEY = "WebLinksSectionKey"
private const val WARNING_MESSAGE_KEY = "WarningMessageKey"

@Composable
fun LegalAndDisclosureView(
    viewModel: LegalAndDisclosureViewModel,
    fullScreenDelegate: FullScreenDelegate,
    onItemClicked: (url: String, name: String) -> Unit,
) {
    // Reading .value here means each new state emission recomposes this function with fresh lists
    // and flags.
    val state = viewModel.uiState.collectAsState().value
    val contentList = state.content
    val webLinks = state.webLinks

    // With Unit as the key, recomposition does not rerun load; it runs again only if the view
    // leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.load()
    }

    // Back press closes the full screen flow through the delegate, asking the host for no refresh.
    BackPressHandler(
        onBackPressed = {
            fullScreenDelegate.dispatch(FullScreenEvent.CloseFullScreenFlow(true, shouldFetchNewData = false))
        },
    )

    LazyColumn(
        modifier =
            Modifier
                .background(DomColor.backgroundPrimary)
                .testTag(LEGAL_AND_DISCLOSURE_VIEW_TAG)
                .fillMaxSize(),
        contentPadding = PaddingValues(DomSize.medium),
    ) {
        // The skeleton is not exclusive of the sections: if loading is true while either list is
        // non-empty, both are shown together.
        if (state.loading) {
            item(key = LOADING_SHIMMER_KEY) {
                LegalLoadingShimmer()
            }
        }

        if (contentList.isNotEmpty()) {
            item(key = CONTENT_SECTION_KEY) {
                CreateContentSection(contentList)
            }
        }

        if (webLinks.isNotEmpty()) {
            // This spacer item has no key, so the LazyColumn gives it a default position-based
            // key.
            item { Spacer(modifier = Modifier.height(DomSize.medium)) }
            item(key = WEB_LINKS_SECTION_KEY) {
                CreateWebLinksSection(webLinks, onItemClicked)
            }
        }

        // The closing message is added only when at least one section is shown. With both lists
        // empty, the list holds at most the skeleton.
        if (contentList.isNotEmpty() || webLinks.isNotEmpty()) {
            item(key = WARNING_MESSAGE_KEY) {
                CreateWarningMessage()
            }
        }
    }

    // The dialog stays on screen as long as the flag is true. Its only button asks the view model
    // to clear the flag, and the dialog goes away on the next state emission.
    if (state.showUrlErrorDialog) {
        val innerModel = DialogData(
            title = DOMCMSStrings.get(DOMCMSEnumKeys.ERROR),
            text = DOMCMSStrings.get(DOMCMSEnumKeys.UNKNOW_PLEASE_TRY_AGAIN_ERROR_MESSAGE),
            positiveText = cmsString(DOMCMSEnumKeys.OK),
        )
        // Only a positive action is supplied, so the dialog offers a single button.
        val dialogState = DialogActionsState(
            onPositiveClicked = { viewModel.dismissUrlErrorDialog() },
        )

        Dialog(
            data = innerModel,
            actions = dialogState,
        )
    }

    // The toast is always composed; showErrorMessage decides whether it is visible, and closing it
    // asks the view model to reset that flag.
    ErrorToast(
        text = DOMCMSStrings.get(DOMCMSEnumKeys.UNKNOW_PLEASE_TRY_AGAIN_ERROR_MESSAGE),
        visible = state.showErrorMessage,
        dismissible = true,
        onToastClosed = { viewModel.dismissErrorMessage() },
    )
}

@Composable
private fun LegalLoadingShimmer() {
    // One modifier is shared by every skeleton row, so each row is 30dp tall with medium padding
    // on all sides.
    val shimmerModifier = Modifier
        .fillMaxWidth()
        .padding(DomSize.medium)
        .height(30.dp)

    Column {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = CARD_SHAPE,
            colors = CardDefaults.cardColors(containerColor = DomColor.regularPrimaryBackground),
            elevation = DomElevation.card,
            border = BorderStroke(CARD_BORDER_SIZE, CARD_BORDER_COLOR),
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                repeat(LOADING_SHIMMER_ITEMS) {
                    Column(modifier = shimmerModifier) {
                        Shimmer(shape = RoundedCornerShape(DomSize.small))
                    }
                }
            }
        }

        // This gap separates the two skeleton cards, like the spacer item between the real
        // sections.
        Spacer(modifier = Modifier.height(DomSize.XXLarge))

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = CARD_SHAPE,
            colors = CardDefaults.cardColors(containerColor = DomColor.regularPrimaryBackground),
            elevation = DomElevation.card,
            border = BorderStroke(CARD_BORDER_SIZE, CARD_BORDER_COLOR),
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                repeat(LOADING_SHIMMER_WEB_LINK_ITEMS) {
                    Column(modifier = shimmerModifier) {
                        Shimmer(shape = RoundedCornerShape(DomSize.small))
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(DomSize.regular))

        // A single taller bar under the cards takes the place of the closing message.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
        ) {
            Shimmer(shape = RoundedCornerShape(DomSize.small))
        }
    }
}

@Composable
private fun CreateContentSection(list: List<Any>?) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(LEGAL_AND_DISCLOSURE_CONTENT_SECTION_TAG),
        shape = CARD_SHAPE,
        colors = CardDefaults.cardColors(containerColor = DomColor.regularPrimaryBackground),
        elevation = DomElevation.card,
        border = BorderStroke(CARD_BORDER_SIZE, CARD_BORDER_COLOR),
    ) {
        Column(
            modifier = Modifier.background(DomColor.backgroundPrimary),
        ) {
            // The index passed down comes from the item's position in the full list, not from how
            // many cells were drawn.
            list?.forEachIndexed { index, item ->
                if (item is LegalAndDisclosureUiModel) {
                    CellLegalAndClosure(
                        item.title,
                        item.content,
                        index,
                    )
                }
            }
        }
    }
}

@Composable
private fun CellLegalAndClosure(
    title: String,
    content: String,
    index: Int,
) {
    // rememberSaveable keeps each cell's expanded flag across configuration changes. Every cell
    // starts collapsed and tracks its own flag.
    var expand by rememberSaveable { mutableStateOf<Boolean>(false) }
    // The click only flips the local flag. ExpandableContent holds no state of its own and shows
    // whatever isExpanded it receives.
    ExpandableContent(
        data = ExpandableColumnData(label = title),
        state = ExpandableColumnState(isExpanded = expand),
        action =
            ExpandableColumnAction(
                { expand = expand.not() },
            ),
        contentScope = {
            LegalAndDisclosureContent(
                content = content,
                index = index,
            )
        },
    )
}

@Composable
fun LegalAndDisclosureContent(
    content: String,
    index: Int,
) {
    // The content string is rendered as markdown, so any markdown syntax in it is formatted rather
    // than shown as literal text.
    MarkdownText(
        content,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(DomSize.regular)
                .testTag("$LEGAL_AND_DISCLOSURE_CONTENT_TAG${index}"),
        style = DomTextStyle.bodyBody2.copy(color = DomColor.text300),
    )
}

@Composable
private fun CreateWebLinksSection(
    list: List<LegalWebLinkUiModel>,
    onItemClicked: (url: String, name: String) -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(LEGAL_AND_DISCLOSURE_WEB_LINKS_SECTION_TAG),
        shape = CARD_SHAPE,
        colors = CardDefaults.cardColors(containerColor = DomColor.regularPrimaryBackground),
        elevation = DomElevation.card,
        border = BorderStroke(CARD_BORDER_SIZE, CARD_BORDER_COLOR),
    ) {
        Column(
            modifier = Modifier.background(DomColor.backgroundPrimary),
        ) {
            // Each link row uses the link's name for both its visible title and its semantic
            // label, so screen readers announce the same text.
            list.forEach { webLink ->
                val data = ClickableTextWithArrowData(
                    title = webLink.name,
                    semanticLabel = webLink.name,
                )

                ClickableTextWithArrow(
                    data = data,
                    action =
                        ClickableTextWithArrowActions {
                            // The tap forwards the url and name to the caller unchanged; this view
                            // does not check or open the url itself.
                            onItemClicked(webLink.url, webLink.name)
                        },
                )
            }
        }
    }
}

@Composable
fun CreateWarningMessage() {
    Text(
        text = cmsString(DOMCMSEnumKeys.SCREEN_READER_ASSISTANCE_MESSAGE),
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = DomSize.medium)
                .testTag(LEGAL_AND_DISCLOSURE_WARNING_MESSAGE_TAG),
        style = DomTextStyle.bodyBody2.copy(color = DomColor.text100),
    )
}

@Composable
fun ExpandableContent(
    data: ExpandableColumnData,
    state: ExpandableColumnState,
    action: ExpandableColumnAction,
    contentScope: @Composable (ColumnScope) -> Unit,
) {
    // The header and the animated body are emitted as siblings into the caller's layout with no
    // wrapping container, so the caller's Column stacks them. A header click is passed on to
    // action.onClick.
    ExpandableColumnHeader(
        label = data.label,
        state = ExpandableColumnHeaderState(isExpanded = state.isExpanded),
        action =
            ExpandableColumnHeaderAction {
                action.onClick()
            },
    )

    // The body expands and fades in when shown, then shrinks and fades out. AnimatedVisibility
    // removes the content from composition once the exit animation ends.
    AnimatedVisibility(
        visible = state.isExpanded,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        Column {
            // The inner Column's scope is passed on, so content can use ColumnScope modifiers.
            contentScope(this)
        }
    }
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun LegalAndDiscloseViewPreview() {
    // The preview renders only the content section with one sample model; no view model or
    // delegate is needed.
    val contentList = listOf<LegalAndDisclosureUiModel>(
        LegalAndDisclosureUiModel(
            title = "Title",
            content = "Content",
            0,
        ),
    )
    CreateContentSection(contentList)
}
