/*
 * Renders a product-builder section where the user picks options from one or more groups, each
 * shown as a two-column grid of selector cards under an uppercased title. FlightOptionsSection
 * splits the flat selectedOptions list by group id and passes each slice through FlightOptions to
 * GridView, which copies it into a remembered MutableState shared by every card in that grid. A
 * click rewrites that local state at once through calculateNewSelection, then, after a 200 ms
 * delay on the given coroutine scope, reports the choice through the action callbacks. When the
 * parent later passes a new list, GridView's effect overwrites the local state with it.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domcommons.domain.models.tag.TagStyle
import com.bralenor.domcommons.presentation.extension.toTagDataUI
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionText
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseActions
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseData
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseSelector
import com.bralenor.dompiecraftdsm.components.dippingSelector.GRID_SELECTOR_HEIGHT
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.R
import com.bralenor.domproduct.extensions.domCustomTag
import com.bralenor.domproduct.presentation.components.rewardsMemberAccessBanner.RewardsMemberAccessBanner
import com.bralenor.domproduct.presentation.components.rewardsMemberAccessBanner.RewardsMemberAccessBannerAction
import com.bralenor.domproduct.presentation.components.rewardsMemberAccessBanner.RewardsMemberAccessBannerData
import com.bralenor.domproduct.presentation.states.builder.BuilderFlightState

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Lays out one group's options in a fixed-height grid and owns the selection state that all of the
 * group's cards read and write.
 */
@Composable
private fun GridView(
    modifier: Modifier = Modifier,
    data: FlightOptionsUIData,
    list: List<FlightOptionsSectionSelectedFlightOption>,
    state: FlightOptionsSectionState,
    action: FlightOptionsSectionAction,
    coroutineScope: CoroutineScope,
) {
    // One MutableState per grid, passed to every card, so a click on one card updates the selected
    // flag on its siblings in the same recomposition, before the parent sends a new list.
    val selectedOptionsData = remember { mutableStateOf(list) }
    // The grid gets an explicit height computed from the option count rather than measuring its
    // own content, so every row is visible without scrolling inside the grid.
    val gridViewHeight = calculateGridHeight(data.options.size)

    // remember without a key keeps the first list forever. This effect replaces the local state
    // whenever the parent passes a different list, which also discards any local change the parent
    // did not adopt.
    LaunchedEffect(list) {
        selectedOptionsData.value = list
    }

    // Despite its name, this holds the grid's whole modifier chain, not a height value.
    val height = modifier
        .fillMaxWidth()
        .height(gridViewHeight)
        .background(DomColor.backgroundPrimary, RectangleShape)
        .testTag(FLIGHT_OPTIONS_GRID_VIEW_TAG)

    LazyVerticalGrid(
        modifier = height,
        columns = GridCells.Fixed(GRID_COLUMNS_SIZE),
        contentPadding = PaddingValues(horizontal = DomSize.medium),
        verticalArrangement = Arrangement.spacedBy(DomSize.regular),
        horizontalArrangement = Arrangement.spacedBy(DomSize.regular),
    ) {
        val options = data.options
        // Each option becomes one card, in list order, filling two columns left to right.
        items(options) { option ->
            CreateFlightOption(
                sectionId = data.id,
                option = option,
                selectedOptions = selectedOptionsData,
                action = action,
                state = state,
                isMultiSelection = data.isMultiSelection,
                coroutineScope = coroutineScope,
            )
        }
    }
}

/**
 * Entry point of the section. It shows the uppercased title and the description, then one
 * FlightOptions block per group in data.options, in order. All groups share the same state, action
 * and coroutine scope.
 */
@Composable
fun FlightOptionsSection(
    modifier: Modifier = Modifier,
    data: BuilderFlightState,
    state: FlightOptionsSectionState,
    action: FlightOptionsSectionAction,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
) {
    val column = modifier
        .background(DomColor.backgroundPrimary, RectangleShape)
        .padding(top = DomSize.large)

    Column(modifier = column) {
        // A null title becomes an empty header rather than being skipped.
        val flightOptionsTitle = data.title ?: ""
        val title = flightOptionsTitle.uppercase(Locale.ROOT)
        ProductBuilderSectionText(
            headerTitle = title,
            description = data.description,
        )

        val options = data.options
        // The first group gets no top padding because the section Column already adds
        // DomSize.large on top; later groups are separated by DomSize.large.
        options.forEachIndexed { index, optionsData ->
            val top = if (index == 0) {
                DomSize.zero
            } else {
                DomSize.large
            }
            // Each group receives only the selections whose id equals its own id. In the first
            // preview, group "flight2" receives an empty list.
            FlightOptions(
                modifier = Modifier.padding(top = top),
                data = optionsData,
                list = selectedOptionsWithId(
                    value = data.selectedOptions,
                    id = optionsData.id,
                ),
                state = state,
                action = action,
                coroutineScope = coroutineScope,
            )

            // The sign-in banner is shown below the first group only.
            val visible = index == 0 &&
                state.isEarlyAccessProductBuilderEnabled &&
                !state.isUserProfiled
            // Because visibility is recomputed on each recomposition, the banner animates out when
            // the user becomes profiled or the early-access flag turns off.
            AnimatedVisibility(visible = visible) {
                RewardsMemberAccessBanner(
                    modifier = Modifier.padding(
                        start = DomSize.medium,
                        top = DomSize.regular,
                        end = DomSize.medium,
                    ),
                    data = RewardsMemberAccessBannerData(
                        title = cmsString(DOMCMSEnumKeys.EXCLUSIVE_ACCESS_REWARDS_MEMBERS),
                        description = cmsString(DOMCMSEnumKeys.SIGN_IN_GET_SMORES_EARLY),
                        buttonTitle = cmsString(DOMCMSEnumKeys.SIGN_IN),
                        icon = R.drawable.dom_ic_early_access_lock_open,
                    ),
                    action = RewardsMemberAccessBannerAction(
                        onButtonClick = action.onClickSignIn,
                    ),
                )
            }
        }
    }
}

/**
 * Stacks a group's uppercased title label, padded on both sides and below, above its option grid.
 */
@Composable
private fun FlightOptions(
    modifier: Modifier = Modifier,
    data: FlightOptionsUIData,
    list: List<FlightOptionsSectionSelectedFlightOption>,
    state: FlightOptionsSectionState,
    action: FlightOptionsSectionAction,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
) {
    Column(modifier = modifier) {
        // A null group title renders as an empty label.
        val flightOptionsCategory = data.title ?: ""
        val text = flightOptionsCategory.uppercase(Locale.ROOT)
        val style = Modifier
            .padding(
                start = DomSize.medium,
                end = DomSize.medium,
                bottom = DomSize.large,
            ).testTag(FLIGHT_OPTIONS_GROUP_DESCRIPTION_TAG)

        Text(
            text = text,
            modifier = style,
            color = DomColor.textSecondary,
            style = DomTextStyle.labelLabel4,
        )
        GridView(
            data = data,
            list = list,
            state = state,
            action = action,
            coroutineScope = coroutineScope,
        )
    }
}

/**
 * Builds one selector card: it derives the enabled, locked and selected flags, then wires a click
 * handler that updates local selection first and notifies the caller later.
 */
@Suppress("LongMethod")
@Composable
private fun CreateFlightOption(
    sectionId: String,
    option: FlightOptionUI,
    selectedOptions: MutableState<List<FlightOptionsSectionSelectedFlightOption>>,
    action: FlightOptionsSectionAction,
    state: FlightOptionsSectionState,
    isMultiSelection: Boolean,
    coroutineScope: CoroutineScope,
) {
    // A card is disabled only when both the early-access flag and the option's isDisabled are
    // true. With early access off, an option with isDisabled = true stays clickable; isLocked is
    // always the inverse of enabled.
    val isEnabled = !(state.isEarlyAccessProductBuilderEnabled && option.isDisabled)
    val modifier = Modifier.padding(top = DomSize.large)
    // Null value, label and description become empty strings here. The test tag combines the group
    // id and the option value, for example "flight1_value1".
    val baseData = BaseData(
        value = option.value.orEmpty(),
        title = option.label.orEmpty(),
        description = option.description.orEmpty(),
        selected = containsFlightOption(selectedOptions, option),
        image = option.image,
        enabled = isEnabled,
        isLocked = !isEnabled,
        isRadioButtonEnabled = state.isCheckBoxEnabled,
        testTagIdentifier = domCustomTag(
            tag = FLIGHT_OPTIONS_CUSTOM_TAG,
            identifier = "${sectionId}_${option.value}",
        ),
        tagDataUI = option.tags?.toTagDataUI(),
        imageParams = DOMAsyncImageParams(
            section = DOMAsyncImageEnum.CUSTOM_PARAMS,
        ),
    )
    // The local state is assigned synchronously so the card's highlight changes at once. The
    // action callbacks run only after the delay, and only if coroutineScope is still active then.
    val baseActions = BaseActions(
        onClick = { _ ->
            selectedOptions.value = calculateNewSelection(
                isMultiSelection = isMultiSelection,
                selectedOptions = selectedOptions,
                option = option,
                sectionId = sectionId,
            )

            coroutineScope.launch {
                // Each click launches its own delayed job, so rapid clicks produce one onClick and
                // onInteraction pair per click, in click order. onClick receives the raw option
                // value and label, which may be null.
                callAfter(200L) {
                    action.onClick(sectionId, option.value, option.label)
                    action.onInteraction()
                }
            }
        },
    )

    BaseSelector(
        modifier = modifier,
        data = baseData,
        actions = baseActions,
    )
}

/**
 * Preview of three groups in which the middle group allows multiple selection and has no
 * selection, while the first and third each have one preselected option.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun FlightOptionsGridViewPreview() {
    val optionUIData = FlightOptionUI(
        label = "Chocolate",
        image = "/cms/assets/14d62c32-d2c8-4536-9e9c-3ab46856c372?" +
            "im=Resize=(450,450);Crop,rect=(285,100,450,320),allowExpansion",
        value = "value1",
    )
    val smoresOption = optionUIData.copy(
        label = "S'mores",
        value = "value2",
        tags = TagData(
            text = "NEW",
            style = TagStyle.StyleARed,
        ),
    )
    // The ids tie each selection to a group, and values match option values. "flight3" preselects
    // "value2", the S'mores card.
    val selectedOptions = listOf(
        FlightOptionsSectionSelectedFlightOption(id = "flight1", value = "value1"),
        FlightOptionsSectionSelectedFlightOption(id = "flight3", value = "value2"),
    )
    val flightGroups = listOf(
        FlightOptionsUIData(
            id = "flight1",
            title = "Select Flight 1",
            options = listOf(optionUIData, smoresOption),
        ),
        FlightOptionsUIData(
            id = "flight2",
            title = "Select Flight 2",
            options = listOf(optionUIData, smoresOption),
            isMultiSelection = true,
        ),
        FlightOptionsUIData(
            id = "flight3",
            title = "Select Flight 3",
            options = listOf(optionUIData, smoresOption),
        ),
    )

    val builderFlightData = BuilderFlightState(
        title = "Select your 3 lava cake combination",
        description = "Must select 3 lava cakes.",
        options = flightGroups,
        selectedOptions = selectedOptions,
    )

    FlightOptionsSection(
        data = builderFlightData,
        state = FlightOptionsSectionState(isCheckBoxEnabled = false),
        action = FlightOptionsSectionAction(),
    )
}

/**
 * Preview of the early-access case. The flag is on and the user is not profiled, so the sign-in
 * banner appears under the first group and every S'mores card is locked.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun FlightOptionsGridViewEarlyAccessPreview() {
    val optionUIData = FlightOptionUI(
        label = "Chocolate",
        image = "/cms/assets/14d62c32-d2c8-4536-9e9c-3ab46856c372?" +
            "im=Resize=(450,450);Crop,rect=(285,100,450,320),allowExpansion",
        value = "value1",
    )
    // With isDisabled set and early access on, this option renders locked in every group,
    // including "flight3", where it is also preselected.
    val smoresOption = optionUIData.copy(
        label = "S'mores",
        value = "value2",
        isDisabled = true,
    )
    val selectedOptions = listOf(
        FlightOptionsSectionSelectedFlightOption(id = "flight1", value = "value1"),
        FlightOptionsSectionSelectedFlightOption(id = "flight3", value = "value2"),
    )
    val flightGroups = listOf(
        FlightOptionsUIData(
            id = "flight1",
            title = "Select Flight 1",
            options = listOf(optionUIData, smoresOption),
        ),
        FlightOptionsUIData(
            id = "flight2",
            title = "Select Flight 2",
            options = listOf(optionUIData, smoresOption),
            isMultiSelection = true,
        ),
        FlightOptionsUIData(
            id = "flight3",
            title = "Select Flight 3",
            options = listOf(optionUIData, smoresOption),
        ),
    )

    val builderFlightData = BuilderFlightState(
        title = "Select your 3 lava cake combination",
        description = "Must select 3 lava cakes.",
        options = flightGroups,
        selectedOptions = selectedOptions,
    )

    FlightOptionsSection(
        data = builderFlightData,
        state = FlightOptionsSectionState(
            isCheckBoxEnabled = false,
            isEarlyAccessProductBuilderEnabled = true,
            isUserProfiled = false,
        ),
        action = FlightOptionsSectionAction(),
    )
}

/**
 * Appends without checking for duplicates; calculateNewSelection calls it only after confirming
 * the value is absent.
 */
private fun addOption(
    value: List<FlightOptionsSectionSelectedFlightOption>,
    sectionId: String,
    option: FlightOptionUI,
) = value + FlightOptionsSectionSelectedFlightOption(
    id = sectionId,
    value = option.value,
)

// Height of a grid with two columns: rows of selectors plus the spacing between them.
private fun calculateGridHeight(numberOfOptions: Int): Dp {
    // Integer division rounds up to whole rows. For example, 3 options give (3 + 1) / 2 = 2 rows
    // and 4 options also give 2. The divisor 2 must stay equal to GRID_COLUMNS_SIZE.
    val optionsCount = ((numberOfOptions + 1) / 2)
    val height = GRID_SELECTOR_HEIGHT

    // For 2 rows the result is 2 × GRID_SELECTOR_HEIGHT, plus one DomSize.regular gap between the
    // rows, plus DomSize.xSmall of extra room.
    return (height * optionsCount) +
        DomSize.regular * (optionsCount - 1) +
        DomSize.xSmall
}

// In multi-selection mode the option is toggled, but the last selected option is kept.
private fun calculateNewSelection(
    isMultiSelection: Boolean,
    selectedOptions: MutableState<List<FlightOptionsSectionSelectedFlightOption>>,
    option: FlightOptionUI,
    sectionId: String,
) = if (isMultiSelection) {
    // The list here is already limited to this group by selectedOptionsWithId, so size counts only
    // this group's picks. No upper limit on the number of picks is enforced here.
    var list = selectedOptions.value.orEmpty()
    val contains = list.any { it.value == option.value }
    val flag = list.size > 1

    // Clicking an unselected option appends it, so [a] becomes [a, c].
    if (!contains) {
        addOption(list, sectionId, option)
    } else if (flag) {
        // Clicking a selected option while two or more are selected removes it, so [a, b] becomes
        // [a].
        removeOption(list, option)
    } else {
        // Clicking the only selected option returns the same list, so [a] stays [a] and the group
        // never becomes empty through a click.
        selectedOptions.value.orEmpty()
    }
} else {
    // In single selection the list is replaced by the clicked option, even if it was already
    // selected, so a second click on the same card changes nothing.
    listOf(
        FlightOptionsSectionSelectedFlightOption(
            id = sectionId,
            value = option.value,
        ),
    )
}

/**
 * Suspends for the given time, then runs the block. If the calling coroutine is cancelled during
 * the delay, the block does not run.
 */
private suspend fun callAfter(milliseconds: Long, block: () -> Unit) {
    delay(milliseconds)
    block()
}

/**
 * Matches by value only, not by group id. This is correct only because each grid's state holds a
 * single group's selections.
 */
private fun containsFlightOption(
    selectedOptions: MutableState<List<FlightOptionsSectionSelectedFlightOption>>,
    option: FlightOptionUI,
) = selectedOptions.value.orEmpty().any { it.value == option.value }

/**
 * Removes every entry with the option's value, including any duplicates.
 */
private fun removeOption(
    value: List<FlightOptionsSectionSelectedFlightOption>,
    option: FlightOptionUI,
): List<FlightOptionsSectionSelectedFlightOption> {
    return value.filterNot { it.value == option.value }
}

/**
 * Splits the section-wide selection list into one group's slice by exact id match. An id that
 * appears in no selection yields an empty list.
 */
private fun selectedOptionsWithId(
    value: List<FlightOptionsSectionSelectedFlightOption>,
    id: String,
): List<FlightOptionsSectionSelectedFlightOption> {
    return value.filter { it.id == id }
}

/**
 * Test tags for the group title label, the grid, and the prefix of each card's tag.
 */
const val FLIGHT_OPTIONS_GROUP_DESCRIPTION_TAG = "flightOptionsGroupDescription"
const val FLIGHT_OPTIONS_GRID_VIEW_TAG = "flightOptionsGridView"
const val FLIGHT_OPTIONS_CUSTOM_TAG = "flightOptions"

/**
 * Column count of the grid; calculateGridHeight hard-codes the same value of 2.
 */
private const val GRID_COLUMNS_SIZE = 2
