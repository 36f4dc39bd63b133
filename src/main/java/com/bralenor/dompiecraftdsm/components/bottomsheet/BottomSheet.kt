/*
 * Renders a Material 3 modal sheet that opens fully expanded and shows a header built from the
 * data state above the caller's content, with a BlockingView laid over both. The action state's
 * callbacks handle dismissal and back presses. The blockInteraction flag is read in four places:
 * it turns off back-press dismissal, goes to the header, goes to the drag handle, and drives the
 * overlay. configureHeight sets the column's height, and below API 35 the column is also padded by
 * the navigation bar inset.
 */
package com.bralenor.dompiecraftdsm.components.bottomsheet

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.components.blockingview.BlockingView
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Public so callers and tests can use it; the sheet's own test tag comes from data.testTag
 * instead.
 */
const val BOTTOM_SHEET_TAG = "bottomSheet"

internal val DRAG_VIEW_HEIGHT = 4.dp
internal val DRAG_VIEW_WIDTH = 48.dp
/**
 * A percent-based shape: 100 percent rounds the corners fully, so the 48 by 4 dp handle becomes a
 * pill.
 */
private val DRAG_VIEW_SHAPE = RoundedCornerShape(100)

/**
 * BottomSheet is a flexible and customizable composable that will render a bottom sheet with the content passed in from
 * the [content] parameter and configurable from [data].
 * For UI specs refer to [BottomSheetDataState].
 *
 * @param data configuration of the bottom sheet, refer to [BottomSheetDataState]
 * @param action trigger mechanism of the bottom sheet, refer to [BottomSheetActionState].
 * @param content the content you want rendered inside the bottom sheet container.
 *
 **/
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    data: BottomSheetDataState,
    action: BottomSheetActionState,
    content: @Composable () -> Unit,
) {
    // Skipping the partial state means the sheet goes straight to expanded and is never left half
    // open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val navigationBars = WindowInsets.navigationBars
    // The bottom inset comes in pixels and is converted with the current density, for example 63
    // px at density 2.625 gives 24 dp.
    val bottomPadding = with(LocalDensity.current) { navigationBars.getBottom(this).toDp() }
    // onDismissRequest also fires when the sheet is dismissed while blocked; only back-press
    // dismissal is switched off by the flag.
    ModalBottomSheet(
        onDismissRequest = { action.onDismissed() },
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag(data.testTag),
        sheetState = sheetState,
        containerColor = data.headerColor,
        dragHandle = { CustomDragHandle(data.blockInteraction) },
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = !data.blockInteraction,
        ),
    ) {
        Box {
            Column(
                modifier = Modifier
                    .configureHeight(data)
                    // Pad above the navigation bar on API levels below 35.
                    .then(
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) Modifier.padding(bottom = bottomPadding) else Modifier
                    )
                    .fillMaxWidth()
                    .testTag("BottomSheetRoot"),
            ) {
                // The header gets the same onDismissed as the sheet, so closing from the header
                // and dismissing the sheet reach one callback.
                BottomSheetHeader(
                    BottomSheetHeaderData(data.title, data.titleColor, headerContent = data.headerContent),
                    BottomSheetHeaderState(data.showBack, data.showClose, data.blockInteraction),
                    BottomSheetHeaderAction(action.onBackPressed, action.onDismissed),
                )
                // The content background is set here, separately from containerColor, which uses
                // headerColor.
                Box(
                    modifier = Modifier.background(data.contentColor),
                    contentAlignment = Alignment.Center,
                ) {
                    content()
                }
            }
            // The sheet has its own window, so the overlay goes inside it, sized to the content
            // without changing the sheet's height.
            Box(Modifier.matchParentSize()) { BlockingView(data.blockInteraction) }
        }
    }
}

/**
 * The handle takes blockInteraction so it can be made inert along with the rest of the sheet.
 */
@Composable
internal fun CustomDragHandle(
    blockInteraction: Boolean,
) {
    // Hidden from accessibility, so the handle is purely visual and screen readers skip it.
    Column(
        modifier = Modifier
            .semantics { hideFromAccessibility() }
            .blockInteraction(blockInteraction)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Surface(
            modifier = Modifier.padding(
                top = DomSize.XSmall,
                bottom = DomSize.Medium,
            ),
            shape = DRAG_VIEW_SHAPE,
            color = DomColor.uiBackgroundBorder,
        ) {
            Box(Modifier.size(width = DRAG_VIEW_WIDTH, height = DRAG_VIEW_HEIGHT))
        }
    }
}

/**
 * When blocked, a disabled clickable is added to the chain; otherwise the chain is returned
 * unchanged.
 */
private fun Modifier.blockInteraction(blockInteraction: Boolean): Modifier {
    return this.then(
        if (blockInteraction) {
            clickable(enabled = false, onClick = { })
        } else Modifier
    )
}

/**
 * A null heightFraction lets the column wrap its content; a value such as 0.5f fills half of the
 * height available to it.
 */
private fun Modifier.configureHeight(
    data: BottomSheetDataState,
): Modifier {
    return this.then(
        data.heightFraction?.let {
            fillMaxHeight(fraction = it)
        } ?: wrapContentHeight()
    )
}
