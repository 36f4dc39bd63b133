/*
 * Shows the available crust bases as a two-column grid of selectable cards, and holds the chosen
 * value in local state so a tapped card is marked selected at once while the same value is passed
 * on to the caller. The caller's selectedBase seeds that state and is copied into it again
 * whenever it changes. In inspection mode the grid is replaced by BuilderBaseNoImageView, which
 * gets the same list and selection handler. Otherwise the smallest screen width picks the card
 * height and image params, and the grid is given a fixed height worked out from the item count.
 */
package com.bralenor.domproduct.presentation.sections.builder.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseActions
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseData
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseSelector
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.extensions.domCustomTag
import com.bralenor.domproduct.presentation.data.builder.base.BuilderBaseViewAction
import com.bralenor.domproduct.presentation.data.builder.base.BuilderBaseViewData

@Composable
@Suppress("LongMethod")
internal fun BuilderBaseCrustGridView(
    availableBases: List<BaseData>,
    selectedBase: String,
    onBaseSelected: (String) -> Unit
) {
    // Local copy of the selection; remember keeps it across recompositions, so later changes to
    // selectedBase reach it only through the effect below.
    var selectedBaseValue by remember { mutableStateOf(selectedBase) }

    // Keyed on selectedBase, so a new value from the caller replaces whatever was tapped locally;
    // an unchanged value does not restart the effect.
    LaunchedEffect(selectedBase) {
        selectedBaseValue = selectedBase
    }
    
    // Return simplified view in preview mode
    if (LocalInspectionMode.current) {
        // The title is left empty and isVisible is forced true so the whole list shows; clicks
        // update the local state just as grid cards do.
        BuilderBaseNoImageView(
            data = BuilderBaseViewData(
                titleBaseSection = "",
                availableBases = availableBases,
                selectedBase = selectedBaseValue,
                isVisible = true
            ),
            action = BuilderBaseViewAction(
                onClick = remember(onBaseSelected) {
                    { value: String ->
                        selectedBaseValue = value
                        onBaseSelected(value)
                    }
                }
            )
        )
        // Returning early skips the screen-size lookup, the height maths and the grid.
        return
    }
    
    val numItems = availableBases.size
    // The comparison is strict, so a smallest width of exactly 750dp still counts as a phone and
    // uses the shorter card.
    val isLargePhoneOrTablet = LocalConfiguration.current.smallestScreenWidthDp > LARGE_TABLET_MIN_WIDTH_DP
    val cardHeight = (if (isLargePhoneOrTablet) BASE_SELECTOR_TABLET_CARD_HEIGHT else BASE_SELECTOR_CARD_HEIGHT)

    // the height will only grow 1 row at a time for each 2 crusts in available bases
    val gridHeight = when {
        numItems == 0 -> {
            0.dp
        }
        else -> {
            // Ceiling division by two: 3 items give (3 + 1) / 2 = 2 rows, 4 items also give 2, and
            // 5 give 3.
            val numRow = (numItems + 2 - 1) / 2
            // The same spacing is used between rows by the grid's verticalArrangement, so the
            // height below matches what the grid lays out.
            val mediumPadding = DomSize.Regular
            (cardHeight + mediumPadding) * numRow - mediumPadding
        }
    }

    // two columns always
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .height(gridHeight)
            .background(DomColor.backgroundPrimary)
            .selectableGroup()
            .semantics(mergeDescendants = false) {
                collectionInfo = CollectionInfo(numItems, 1)
            }
            .testTag(BUILDER_BASE_CRUST_GRID_TAG),
        contentPadding = PaddingValues(
            start = DomSize.Medium,
            end = DomSize.Medium
        ),
        verticalArrangement = Arrangement.spacedBy(DomSize.Regular),
        horizontalArrangement = Arrangement.spacedBy(DomSize.Regular)
    ) {
        // The index is appended to the value in the key, so keys stay distinct even if two bases
        // share a value.
        itemsIndexed(availableBases, key = { index, base -> BUILDER_BASE_CRUST_GRID_KEY + base.value + index }) { index, base ->
            Box(modifier = Modifier.semantics(mergeDescendants = false) {
                collectionItemInfo = CollectionItemInfo(index, 1, 0, 1)
            }) {
                // Remembered per item and rebuilt only when onBaseSelected changes; it sets the
                // local state first so the highlight moves before the caller reacts.
                val localBaseSelected = remember(onBaseSelected) {
                    { value: String ->
                        selectedBaseValue = value
                        onBaseSelected(value)
                    }
                }

                // Copies the incoming base but takes selected from the local state rather than
                // base.selected, and sets the test tag and image params here; all other fields
                // pass through unchanged.
                val localBase = BaseData(
                    value = base.value,
                    title = base.title,
                    upCharge = base.upCharge,
                    description = base.description,
                    selected = base.value == selectedBaseValue,
                    image = base.image,
                    enabled = base.enabled,
                    disabledReason = base.disabledReason,
                    testTagIdentifier = domCustomTag("BaseSelector", base.value),
                    tagDataUI = base.tagDataUI,
                    imageParams = if (isLargePhoneOrTablet) {
                        getCrustGridLargePhoneImageParams()
                    } else {
                        getCrustGridImageParams()
                    },
                    cals = base.cals
                )

                BaseSelector(
                    data = localBase,
                    actions = BaseActions(localBaseSelected)
                )
            }
        }
    }
}

/**
 * Public so other code can find the grid by this tag.
 */
const val BUILDER_BASE_CRUST_GRID_TAG = "builderBaseCrustGridTag"
/**
 * Prefix joined with each base's value and index to build the item keys.
 */
private const val BUILDER_BASE_CRUST_GRID_KEY = "builder_base_crust_grid_key"
/**
 * Threshold in dp for smallestScreenWidthDp, above which the taller card and the large-phone image
 * params are used.
 */
private const val LARGE_TABLET_MIN_WIDTH_DP = 750
/**
 * Card height on narrower screens; with 3 bases the grid height is (171dp + DomSize.Regular) × 2 −
 * DomSize.Regular.
 */
private val BASE_SELECTOR_CARD_HEIGHT = 171.dp
private val BASE_SELECTOR_TABLET_CARD_HEIGHT = 261.dp

/**
 * Image params for the crust grid
 */
fun getCrustGridImageParams(): DOMAsyncImageParams =
    DOMAsyncImageParams(section = DOMAsyncImageEnum.PRODUCT_BUILDER)

/**
 * Image params for the crust grid on large phones and tablets
 */
fun getCrustGridLargePhoneImageParams(): DOMAsyncImageParams =
    DOMAsyncImageParams(section = DOMAsyncImageEnum.PRODUCT_BUILDER)

// Test data with mixed disabled states for preview
private val crustGridPreviewData = listOf(
    BaseData(value = "HANDTOSS", title = "Hand Tossed", selected = false, image = "https://dev.dominos.pizza/crusts/HANDTOSS.webp", enabled = true, cals = "Cal 250 per serving", description = "Hand Tossed"),
    BaseData(value = "GLUTENF", title = "Gluten Free Crust", selected = true, image = "https://dev.dominos.pizza/crusts/GLUTENF.webp", enabled = true, cals = "Cal 250 per serving", description = "Gluten Free Crust"),
    BaseData(
        value = "BK",
        title = "Brooklyn Style",
        selected = false,
        image = "https://dev.dominos.pizza/crusts/disabled.webp",
        enabled = false,
        disabledReason = "Unavailable in Small",
        cals = "Cal 250 per serving",
        description = "Brooklyn Style"
    ),
    BaseData(value = "NPAN", title = "Handmade Pan", selected = false, enabled = true, cals = "Cal 250 per serving", description = "Handmade Pan", image = "https://dev.dominos.pizza/crusts/disabled.webp")
)

/**
 * Shows four bases, one of them disabled with a reason, with GLUTENF selected; under inspection
 * mode this goes through the BuilderBaseNoImageView branch.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun BuilderBaseCrustGridViewPreview() {
    BuilderBaseCrustGridView(
        availableBases = crustGridPreviewData,
        selectedBase = "GLUTENF",
        onBaseSelected = {}
    )
}
