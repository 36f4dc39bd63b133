/*
 * Shows analytics values captured by AnalyticsPayloadListenerViewModel as a debug table that
 * scrolls in both directions, with a switch between a Tealium view and a Firebase view.
 * AnalyticsTableScreen collects four state flows from the view model. The two chips call
 * setAnalyticsSource. "Select properties" opens a bottom sheet holding the property picker for the
 * current source, and "Clear Table" hands off to clearValues. The chosen source decides which
 * table is drawn: Table gets the selected Tealium prop histories, while FirebaseEventsTable gets
 * the selected keys and the log kept for each key. Both tables build their rows from TableCell,
 * which copies its text to the clipboard when tapped.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dommain.globallistener.AnalyticsPropHistory
import com.bralenor.dommain.presentation.viewmodel.AnalyticsPayloadListenerViewModel
import com.bralenor.dommain.presentation.viewmodel.AnalyticsSource
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableText
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import org.koin.compose.koinInject

/**
 * Tags attached with testTag so that the screen, the table and its controls can be looked up by
 * tag.
 */
const val ANALYTICS_TABLE_SCREEN_TEST_TAG = "analytics_table_screen"
const val ANALYTICS_LISTENER_CLEAR_TABLE_TEST_TAG = "analytics_listener_clear_table"
const val ANALYTICS_LISTENER_PROPERTIES_LIST_TEST_TAG = "analytics_listener_properties_list"
const val ANALYTICS_LISTENER_SELECT_PROPERTIES_TEST_TAG = "analytics_listener_select_properties"
const val ANALYTICS_LISTENER_TABLE_TEST_TAG = "analytics_listener_table"

/**
 * Tags for the two source chips. They are applied next to weight(1f), so each chip takes half of
 * the row.
 */
const val TEALIUM_CHIP_TAG = "tealium_chip_tag"
const val FIREBASE_CHIP_TAG = "firebase_chip_tag"

/**
 * Visible labels. SELECT_PROPERTIES is also used as the bottom sheet title, so changing it renames
 * both.
 */
const val CLEAR_TABLE = "Clear Table"
const val SELECT_PROPERTIES = "Select properties"
/**
 * Used as the clipboard clip label and as the prefix of the toast shown after a cell is copied.
 */
private const val COPIED_TEXT = "Copied Text"
const val TEALIUM_TABLE_TITLE = "TEALIUM"
const val FIREBASE_TABLE_TITLE = "FIREBASE"

/**
 * CELL_SIZE is the default width of each value cell. FIRST_ROW_WIDTH is the narrower width given
 * to the key cell that starts every row.
 */
private val CELL_SIZE = 70.dp
private val FIRST_ROW_WIDTH = 45.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnalyticsTableScreen(
    model: AnalyticsPayloadListenerViewModel = koinInject(),
    onBackClicked: () -> Unit,
) {
    // Local UI flag, kept across recompositions by remember. It is set true by "Select properties"
    // and set back to false on back press or dismissal.
    var showBottomSheet by remember { mutableStateOf(false) }

    // Each collectAsState().value read subscribes this composable to its flow, so a new emission
    // from any of the four flows recomposes the screen with the latest value.
    val analyticsPropHistories = model.analyticsPropHistoryList.collectAsState().value
    val selectedSource = model.selectedAnalyticsSource.collectAsState().value
    val firebaseSelectedKeys = model.firebaseSelectedKeys.collectAsState().value
    val firebaseLogByProperty = model.firebaseLogByProperty.collectAsState().value

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(ANALYTICS_TABLE_SCREEN_TEST_TAG),
    ) {
        TopAppBar(
            title = { Text(text = "Analytics") },
            navigationIcon = {
                IconButton(
                    onClick = { onBackClicked() },
                    modifier = Modifier.testTag("BackButton"),
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            },
        )

        Column(
            modifier = Modifier.padding(start = DomSize.XSmall, top = DomSize.XSmall),
            verticalArrangement = Arrangement.spacedBy(DomSize.XSmall),
        ) {
            // Each chip's selected flag is computed from the model's current source, and tapping a
            // chip only asks the model to change it. The highlight therefore moves only after
            // selectedAnalyticsSource emits the new value.
            Row(modifier = Modifier.padding(horizontal = DomSize.XSmall)) {
                SelectableChip(
                    modifier = Modifier
                        .weight(1f)
                        .testTag(TEALIUM_CHIP_TAG),
                    text = TEALIUM_TABLE_TITLE,
                    selected = selectedSource == AnalyticsSource.TEALIUM,
                    onSelectionChanged = { model.setAnalyticsSource(AnalyticsSource.TEALIUM) },
                )

                Spacer(modifier = Modifier.width(DomSize.Small))

                SelectableChip(
                    modifier = Modifier
                        .weight(1f)
                        .testTag(FIREBASE_CHIP_TAG),
                    text = FIREBASE_TABLE_TITLE,
                    selected = selectedSource == AnalyticsSource.FIREBASE,
                    onSelectionChanged = { model.setAnalyticsSource(AnalyticsSource.FIREBASE) },
                )
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DomSize.XSmall),
            )

            // Action row for the table: the property picker on the left and the clear action on
            // the right.
            Row {
                ClickableText(
                    state = ClickableTextState(
                        text = SELECT_PROPERTIES,
                        style = DomTextStyle.labelLabel4Italic,
                    ),
                    action = ClickableTextAction {
                        showBottomSheet = true
                    },
                    modifier = Modifier
                        .padding(DomSize.XSmall)
                        .testTag(ANALYTICS_LISTENER_SELECT_PROPERTIES_TEST_TAG),
                )

                // A weighted spacer takes up all the free width, which pushes "Clear Table" to the
                // right edge.
                Spacer(modifier = Modifier.weight(1f))

                ClickableText(
                    state = ClickableTextState(
                        text = CLEAR_TABLE,
                        style = DomTextStyle.labelLabel4Italic,
                    ),
                    action = ClickableTextAction { model.clearValues() },
                    modifier = Modifier
                        .padding(DomSize.XSmall)
                        .testTag(ANALYTICS_LISTENER_CLEAR_TABLE_TEST_TAG),
                )
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DomSize.XSmall),
            )

            // The whole table is the only item of a LazyRow, so rows wider than the screen can be
            // scrolled sideways. The inner LazyColumn handles vertical scrolling.
            LazyRow {
                item {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag(ANALYTICS_LISTENER_TABLE_TEST_TAG),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Exactly one table is emitted, chosen by the current source. Switching
                        // the chip swaps the table on the next recomposition.
                        when (selectedSource) {
                            AnalyticsSource.TEALIUM -> item {
                                // Only histories whose selected flag is true are shown. The entire
                                // table is a single lazy item, so every row is composed at once
                                // rather than lazily.
                                Table(props = analyticsPropHistories.filter { it.selected })
                            }

                            AnalyticsSource.FIREBASE -> item {
                                FirebaseEventsTable(
                                    selectedKeys = firebaseSelectedKeys,
                                    logByProperty = firebaseLogByProperty,
                                )
                            }
                        }
                    }
                }
            }

            // The sheet content is chosen from selectedSource when it is composed, so it always
            // shows the picker that matches the table underneath.
            if (showBottomSheet) {
                BottomSheet(
                    data = BottomSheetDataState(
                        title = SELECT_PROPERTIES,
                        showClose = false,
                        contentColor = Color.White,
                    ),
                    action = BottomSheetActionState(
                        onBackPressed = { showBottomSheet = false },
                        onDismissed = { showBottomSheet = false },
                    ),
                    content = {
                        when (selectedSource) {
                            AnalyticsSource.TEALIUM -> AnalyticsPropertiesListView(model)
                            AnalyticsSource.FIREBASE -> FirebasePropertiesListView(model)
                        }
                    },
                )
            }
        }
    }
}

/**
 * Draws one row per selected key, in the iteration order of the set. A key with no entry in
 * logByProperty falls back to an empty list, so its row holds only the key cell. For example, keys
 * {"screen"} with log {"screen" to ["Home", "Cart"]} give the row [screen][Home][Cart].
 */
@Composable
fun FirebaseEventsTable(selectedKeys: Set<String>, logByProperty: Map<String, List<String>>) {
    Column(verticalArrangement = Arrangement.Center) {
        selectedKeys.forEach { key ->
            val history = logByProperty.getOrElse(key) { emptyList() }

            Row(modifier = Modifier.padding(DomSize.XSmall)) {
                // The key cell is limited to one line and uses the narrow first-column width.
                TableCell(key, 1, FIRST_ROW_WIDTH)

                history.forEach { event ->
                    TableCell(value = event, index = 3, width = CELL_SIZE)
                }
            }
        }
    }
}

/**
 * Draws one row per history: the key cell first, then one cell for each value in history.value, in
 * order.
 */
@Composable
fun Table(props: List<AnalyticsPropHistory>) {
    Column(verticalArrangement = Arrangement.Center) {
        props.forEach { history ->
            Row(modifier = Modifier.padding(DomSize.XSmall)) {
                TableCell(history.key, 1, FIRST_ROW_WIDTH)

                history.value.forEach { value ->
                    if (value is Array<*>) {
                        TableCell(value.asList().toString())
                    } else {
                        // Every other value uses its own toString, so an Int 2 shows as "2" and a
                        // List shows in bracket form.
                        TableCell(value.toString())
                    }
                }
            }
        }
    }
}

/**
 * The index parameter is passed straight to maxLines, so it only limits how many lines the cell
 * shows. The default of 30 applies to Tealium value cells, while key cells pass 1 and Firebase
 * event cells pass 3. Text that still does not fit is ended with an ellipsis.
 */
@Composable
fun TableCell(
    value: String,
    index: Int = 30,
    width: Dp = CELL_SIZE,
) {
    // The context is read during composition because LocalContext cannot be read inside the click
    // lambda, which runs outside composition.
    val context = LocalContext.current
    // Modifier order matters here. The fixed width sets the outer size, the 1.dp padding leaves a
    // gap between neighbouring cells, and the border and click area apply only inside that gap.
    Box(
        modifier =
        Modifier
            .width(width)
            .padding(1.dp)
            .clip(RoundedCornerShape(2))
            .border(1.dp, Color.Black, RectangleShape)
            .clickable {
                // Copy the cell value to the clipboard; nothing happens if no clipboard is available
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    ?: return@clickable
                // The clip and the toast both use the full value, so text cut off by maxLines can
                // still be copied in full.
                val clip = ClipData.newPlainText(COPIED_TEXT, value)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "$COPIED_TEXT: $value", Toast.LENGTH_SHORT).show()
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = value,
            modifier = Modifier.padding(1.dp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = index,
            style = DomTextStyle.labelLabel3,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun TableCellPreview() {
    // Preview data: three keys with four values each. The cartQuantity entries are Ints, so they
    // go through the plain toString branch of Table.
    val analyticsPropHistoryObject = mapOf(
        "tealium_event" to listOf("Page View", "Page View", "Page View", "Click"),
        "page_name" to listOf(
            "Home",
            "Menu",
            "Cart",
            "ServiceMethodDispatch",
        ),
        "cartQuantity" to listOf(0, 1, 2, 9),
    ).map {
        AnalyticsPropHistory(it.key, it.value)
    }

    Table(props = analyticsPropHistoryObject)
}
