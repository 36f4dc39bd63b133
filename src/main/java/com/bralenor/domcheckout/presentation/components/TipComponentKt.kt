/*
 * Renders the checkout tip picker in Compose: a header, a row of preset tip buttons, a free-form
 * custom tip field and a "no tip" button. TipComponent remembers two selection states, the
 * selected preset index and the no-tip flag, and passes them with the focus manager to the content
 * composable; TipComponentContentV2 takes the same state from its caller and changes only the
 * header and colours. Each path keeps the three options exclusive: choosing a preset or no tip
 * clears focus, reports an amount through setTipAmount and clears the custom input through
 * TipActionState, while focusing or typing in the custom field resets both selection states.
 * TipData.withInThreshold decides whether presets show as fixed amounts or as a percentage with an
 * amount.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.domain.model.tip.PreTipItem
import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcheckout.presentation.state.TipActionState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.formatPercent
import com.bralenor.domcommons.extensions.formatPrice
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.HeaderText
import com.bralenor.dompiecraftdsm.atoms.HeaderTextV2
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.validations.Validation

/**
 * Index of the preset whose start corners are rounded in PreTipListComponent.
 */
private const val FIRST_ITEM_INDEX = 0

private const val LAST_ITEM_INDEX = 1

/**
 * Amount reported through setTipAmount when the no-tip option is clicked.
 */
const val DEFAULT_TIP_AMOUNT = 0.0

private val PRE_TP_ITEM_HEIGHT = DomSize.mega2
/**
 * Fixed height of the no-tip button, so it does not size itself to its text.
 */
private val NO_TIP_ITEM_HEIGHT = DomSize.mega1
/**
 * Shared by the outer border of the preset row and by the no-tip button, so both have the same
 * corner radius.
 */
private val TIP_ITEM_SHAPE = RoundedCornerShape(DomSize.small)

/**
 * Tags applied with testTag so UI tests can find each part of the tip picker.
 */
const val TIP_COMPONENT_TEST_TAG = "TipComponent"
const val TIP_COMPONENT_V2_TEST_TAG = "TipComponentV2"
const val PRE_TP_COMPONENT_TEST_TAG = "PreTipComponent"
const val FIXED_PRE_TP_COMPONENT_TEST_TAG = "FixedPreTipComponent"
const val PRE_TP_PERCENTAGE_COMPONENT_TEST_TAG = "PreTipPercentageComponent"
const val NO_TIP_COMPONENT_TEST_TAG = "NoTipComponent"
const val CUSTOM_TIP_INPUT_COMPONENT_TEST_TAG = "CustomTipInputComponent"

/**
 * Composable function for the Tip, fixed pre tip values and percentage based auto computed values.
 */
@Composable
fun TipComponent(
    tipState: TipUIState,
    tipActionState: TipActionState,
    preTipData: TipData,
    setTipAmount: (Double, Validation?) -> Unit
) {
    // Captured by the preset and no-tip click handlers so they can take focus away from the custom
    // tip field before reporting a new amount.
    val customInputFocusManager = LocalFocusManager.current
    // State to track the index of the selected preTip item
    val preTipSelectedStateIndex = remember { mutableStateOf<Int?>(null) }

    // Starts true so the no-tip button shows as selected before any choice; the preset index
    // starts null, so no preset is highlighted. setTipAmount is not called for this initial state.
    val noTipSelectedState = remember { mutableStateOf(true) }

    TipComponentContent(
        tipState = tipState,
        tipActionState = tipActionState,
        preTipData = preTipData,
        setTipAmount = setTipAmount,
        preTipSelectedStateIndex = preTipSelectedStateIndex,
        customInputFocusManager = customInputFocusManager,
        noTipSelectedState = noTipSelectedState
    )
}

/**
 * Tip component content for States, preTip sets
 * @param tipState tip ui state
 * @param tipActionState tip action actions
 * @param preTipData tip base data
 * @param setTipAmount callback for tip selected
 * @param preTipSelectedStateIndex index of the selected preTip item
 * @param customInputFocusManager focus manager used to clear the custom input focus
 * @param noTipSelectedState whether the no tip option is selected
 */
@Composable
private fun TipComponentContent(
    tipState: TipUIState,
    tipActionState: TipActionState,
    preTipData: TipData,
    setTipAmount: (Double, Validation?) -> Unit,
    preTipSelectedStateIndex: MutableState<Int?>,
    customInputFocusManager: FocusManager,
    noTipSelectedState: MutableState<Boolean>
) {
    // Header text that is also passed as preTipTxt, where it prefixes each preset's click label,
    // for example "<header> 2.0" for an amount of 2.0.
    val tipHeadertxt = cmsString(DOMCMSEnumKeys.ADD_A_TIP)

    Column(
        modifier = Modifier.testTag(TIP_COMPONENT_TEST_TAG)
    ) {

        // mergeDescendants makes accessibility services treat the header as a single node.
        HeaderText(
            tipHeadertxt,
            Modifier.semantics(mergeDescendants = true) { }
        )

        /**
         *  Use preTIp component(fixed and percentage) as template and render based on dynamic states.
         */
        Box(
            modifier = Modifier
                .padding(top = DomSize.large)
        )
        // Focus is cleared before the amount is reported; the custom field's focus callbacks only
        // act when focus is gained, so losing focus here does not undo the preset selection set
        // inside PreTipListComponent.
        PreTipListComponent(
            preTipSelectedStateIndex = preTipSelectedStateIndex,
            tipData = preTipData,
            preTipTxt = tipHeadertxt,
            onTipAmountSelected = {
                customInputFocusManager.clearFocus()
                setTipAmount(it, null)
                noTipSelectedState.value = false
                tipActionState.clearCustomTipInput()
            }
        )

        // An empty Box with only top padding takes up that height, acting as a vertical gap
        // between the presets and the custom tip row.
        Box(
            modifier = Modifier.padding(top = DomSize.regular)

        )
        // Custom tip input and no tip components
        Row {
            // Custom tip input takes the remaining width
            Box(modifier = Modifier.weight(1f)) {
                // onFocusRequest runs both on text changes and on gaining focus; onCustomTipFocus
                // runs only on gaining focus. Both clear the preset index and the no-tip flag so
                // only the custom field appears active.
                CustomTipInputComponent(
                    tipUiState = tipState,
                    actionState = tipActionState,
                    onFocusRequest = {
                        noTipSelectedState.value = false
                        preTipSelectedStateIndex.value = null
                    },
                    onCustomTipFocus = { isFocused ->
                        if (isFocused) {
                            // Clearing the preset index removes the blue highlight from whichever
                            // preset was chosen.
                            preTipSelectedStateIndex.value = null
                            noTipSelectedState.value = false
                        }
                    }
                )
            }

            // Empty fixed-width Box used as a horizontal gap. The no-tip button that follows sets
            // its own flag, reports DEFAULT_TIP_AMOUNT, deselects presets and clears the custom
            // input, in that order.
            Box(modifier = Modifier.width(DomSize.spacing10))

            // NoTip component next to the custom tip input
            NoTipComponent(
                noTipSelectedState,
                onClick = {
                    customInputFocusManager.clearFocus()
                    noTipSelectedState.value = true
                    setTipAmount(DEFAULT_TIP_AMOUNT, null)
                    preTipSelectedStateIndex.value = null
                    tipActionState.clearCustomTipInput()
                }
            )
        }
    }
}

/**
 * Same selection flow as TipComponentContent, but the caller owns the selection state and focus
 * manager. It shows a different header with bottom padding, passes border and item background
 * colours to the presets and no-tip button, and has no spacer above the presets.
 */
@Composable
fun TipComponentContentV2(
    tipState: TipUIState,
    tipActionState: TipActionState,
    preTipData: TipData,
    setTipAmount: (Double, Validation?) -> Unit,
    preTipSelectedStateIndex: MutableState<Int?>,
    customInputFocusManager: FocusManager,
    noTipSelectedState: MutableState<Boolean>
) {
    // ADD_A_TIP is still fetched here because it prefixes the preset click labels, even though the
    // header shows FEELING_GENEROUS_ADD_TIP.
    val tipHeadertxt = cmsString(DOMCMSEnumKeys.ADD_A_TIP)

    Column(
        modifier = Modifier.testTag(TIP_COMPONENT_V2_TEST_TAG)
    ) {

        // Bottom padding replaces the spacer Box that the first layout places between header and
        // presets.
        HeaderTextV2(
            Modifier
                .padding(bottom = DomSize.xSmall)
                .semantics(mergeDescendants = true) { },
            cmsString(DOMCMSEnumKeys.FEELING_GENEROUS_ADD_TIP)
        )

        /**
         *  Use preTIp component(fixed and percentage) as template and render based on dynamic states.
         */
        PreTipListComponent(
            preTipSelectedStateIndex = preTipSelectedStateIndex,
            tipData = preTipData,
            preTipTxt = tipHeadertxt,
            borderColor = DomColor.uiBackgroundBorder,
            itemBgColor = DomColor.backgroundPrimary,
            onTipAmountSelected = {
                customInputFocusManager.clearFocus()
                setTipAmount(it, null)
                noTipSelectedState.value = false
                tipActionState.clearCustomTipInput()
            }
        )

        // Empty Box acting as a vertical gap, as in the first layout.
        Box(
            modifier = Modifier.padding(top = DomSize.regular)

        )
        // Custom tip input and no tip components
        Row {
            // Custom tip input takes the remaining width
            Box(modifier = Modifier.weight(1f)) {
                // Uses the same reset callbacks as the first layout: typing or gaining focus
                // deselects presets and the no-tip option.
                CustomTipInputComponent(
                    tipUiState = tipState,
                    actionState = tipActionState,
                    onFocusRequest = {
                        noTipSelectedState.value = false
                        preTipSelectedStateIndex.value = null
                    },
                    onCustomTipFocus = { isFocused ->
                        if (isFocused) {
                            // Only gaining focus resets the selections; losing focus leaves them
                            // as they are.
                            preTipSelectedStateIndex.value = null
                            noTipSelectedState.value = false
                        }
                    }
                )
            }

            // Horizontal gap between the custom field and the no-tip button.
            Box(modifier = Modifier.width(DomSize.spacing10))

            // NoTip component next to the custom tip input
            NoTipComponent(
                noTipSelectedState,
                borderColor = DomColor.uiBackgroundBorder,
                onClick = {
                    customInputFocusManager.clearFocus()
                    noTipSelectedState.value = true
                    setTipAmount(DEFAULT_TIP_AMOUNT, null)
                    preTipSelectedStateIndex.value = null
                    tipActionState.clearCustomTipInput()
                }
            )
        }
    }
}

/**
 * Preview for tip
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun TipComponentPreview() {
    // Five presets whose first value is the amount (1.0 to 5.0) and whose second is the percentage
    // (1 to 5), matching the destructuring in PreTipListComponent.
    val tipList = listOf(
        PreTipItem(1.0, 1),
        PreTipItem(2.0, 2),
        PreTipItem(3.0, 3),
        PreTipItem(4.0, 4),
        PreTipItem(5.0, 5)
    )

    val tipData =
        TipData(10.0, false, tipList, 10)

    Box(
        modifier = Modifier
            .background(DomColor.white)
            .padding(DomSize.small)
    ) {
        val tipComponentUiState = TipUIState(tipData, null, null, null, ArrayList())
        // Every callback is a no-op, and the last one always returns true, so preview interactions
        // change only the remembered selection state.
        val tipActionState = TipActionState({}, {}, {}, { true })

        TipComponent(
            tipState = tipComponentUiState,
            tipActionState = tipActionState,
            preTipData = tipData,
            setTipAmount = { _, _ -> }
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun TipComponentV2Preview() {
    val tipList = listOf(
        PreTipItem(1.0, 1),
        PreTipItem(2.0, 2),
        PreTipItem(3.0, 3),
        PreTipItem(4.0, 4),
        PreTipItem(5.0, 5)
    )

    val tipData =
        TipData(10.0, false, tipList, 10)

    Box(
        modifier = Modifier
            .background(DomColor.white)
            .padding(DomSize.small)
    ) {
        // Same state as the first preview apart from the extra trailing true argument.
        val tipComponentUiState = TipUIState(tipData, null, null, null, ArrayList(), true)
        val tipActionState = TipActionState({}, {}, {}, { true })

        TipComponent(
            tipState = tipComponentUiState,
            tipActionState = tipActionState,
            preTipData = tipData,
            setTipAmount = { _, _ -> }
        )
    }
}

/**
 * Preset tip items [component]
 */
@Composable
private fun PreTipListComponent(
    preTipSelectedStateIndex: MutableState<Int?>,
    tipData: TipData,
    preTipTxt: String,
    borderColor: Color = DomColor.mediumCool,
    itemBgColor: Color = DomColor.white,
    onTipAmountSelected: (Double) -> Unit
) {
    // With an empty list the row draws only its border and background, and no items or dividers
    // appear.
    val tipList = tipData.preTipList

    Column {
        // IntrinsicSize.Min height lets the fillMaxHeight items and the VerticalDividers stretch
        // to the tallest item, so all cells and dividers have the same height.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .testTag(PRE_TP_COMPONENT_TEST_TAG)
                .fillMaxWidth()
                .border(
                    width = DomSize.minimal,
                    color = borderColor,
                    shape = TIP_ITEM_SHAPE
                )
                .background(
                    color = DomColor.white,
                    shape = TIP_ITEM_SHAPE
                )
                .height(IntrinsicSize.Min)
        ) {
            // Only outer corners are rounded: with three items, index 0 rounds its start corners,
            // index 2 rounds its end corners and index 1 rounds none. With a single item, index 0
            // is both first and last, so all four corners are rounded.
            tipList.forEachIndexed { index, item ->
                val (amount, percentage) = item
                // Only the outer corners of the first and last items are rounded
                val itemModifier = Modifier
                    .clickable("$preTipTxt $amount") {
                        // Writing the index triggers recomposition, so the tapped item is drawn
                        // blue; the callback then reports the full Double amount.
                        preTipSelectedStateIndex.value = index
                        onTipAmountSelected(item.amount)
                    }
                    .background(
                        color = if (preTipSelectedStateIndex.value == index) DomColor.blue else itemBgColor,
                        shape = RoundedCornerShape(
                            topStart = if (index == FIRST_ITEM_INDEX) DomSize.small else DomSize.zero,
                            bottomStart = if (index == FIRST_ITEM_INDEX) DomSize.small else DomSize.zero,
                            topEnd = if (index == tipList.size - 1) DomSize.small else DomSize.zero,
                            bottomEnd = if (index == tipList.size - 1) DomSize.small else DomSize.zero
                        )
                    )
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(DomSize.small)

                // When withInThreshold is true the displayed amount is truncated by toInt, so 2.75
                // displays as 2 while a click still reports 2.75. Otherwise the percentage is
                // shown above the unrounded amount.
                when {
                    tipData.withInThreshold -> {
                        FixedPreTipItemComponent(
                            modifier = itemModifier,
                            amount = amount.toInt(),
                            isSelected = preTipSelectedStateIndex.value == index
                        )
                    }

                    else -> {
                        PreTipItemPercentageComponent(
                            modifier = itemModifier,
                            percentage = percentage,
                            amount = amount,
                            isSelected = preTipSelectedStateIndex.value == index
                        )
                    }
                }

                // Dividers go only between items, so n presets get n - 1 dividers and the outer
                // border closes the ends.
                if (index < tipList.size - 1) {
                    VerticalDivider(
                        thickness = DomSize.minimal,
                        color = borderColor
                    )
                }
            }
        }
    }
}

/**
 * Percentage based dynamic auto computed items [component]
 */
@Composable
private fun PreTipItemPercentageComponent(
    modifier: Modifier,
    percentage: Int,
    amount: Double,
    isSelected: Boolean
) {

    // Both lines switch to white when selected so they stay readable on the blue selected
    // background.
    Column(
        modifier = modifier.testTag(PRE_TP_PERCENTAGE_COMPONENT_TEST_TAG)
    ) {
        Text(
            text = formatPercent(percentage),
            color = if (isSelected) DomColor.white else DomColor.text300,
            style = DomTextStyle.bodyBody1Bold
        )
        Text(
            text = formatPrice(amount),
            color = if (isSelected) DomColor.white else DomColor.text300,
            style = DomTextStyle.bodyBody1
        )
    }
}

/**
 * Preset fixed items [component]
 */
@Composable
private fun FixedPreTipItemComponent(
    modifier: Modifier,
    amount: Int,
    isSelected: Boolean
) {
    // Vertically centred so the single amount line lines up with percentage items, which have two
    // lines.
    Column(
        modifier = modifier.testTag(FIXED_PRE_TP_COMPONENT_TEST_TAG),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = formatPrice(amount),
            color = if (isSelected) DomColor.white else DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * No tip component
 */
@Composable
private fun NoTipComponent(
    noTipSelectedState: MutableState<Boolean>,
    borderColor: Color = DomColor.mediumCool,
    onClick: () -> Unit
) {
    // Used as the click label for accessibility.
    val noTipTxt = cmsString(DOMCMSEnumKeys.NO_TIP)

    // The background colour follows noTipSelectedState, so the button turns blue whenever the flag
    // is true, including the initial state.
    Row(
        modifier = Modifier
            .testTag(NO_TIP_COMPONENT_TEST_TAG)
            .clickable(noTipTxt) {
                onClick()
            }
            .wrapContentWidth()
            .border(
                width = DomSize.minimal,
                color = borderColor,
                shape = TIP_ITEM_SHAPE
            )
            .background(
                color = if (noTipSelectedState.value) DomColor.blue else DomColor.white,
                shape = TIP_ITEM_SHAPE
            )
            .height(NO_TIP_ITEM_HEIGHT),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Same CMS key as the click label, shown inside the button; its colour also follows the
        // selection flag.
        val noTipTxt = cmsString(DOMCMSEnumKeys.NO_TIP)

        Text(
            text = noTipTxt,
            modifier = Modifier.padding(DomSize.small),
            color = if (noTipSelectedState.value) DomColor.dough100 else DomColor.text300,
            style = DomTextStyle.bodyBody1Bold
        )
    }
}

/**
 * Custom tip amount input
 */
@Composable
private fun CustomTipInputComponent(
    tipUiState: TipUIState,
    actionState: TipActionState,
    onFocusRequest: () -> Unit,
    onCustomTipFocus: (Boolean) -> Unit
) {
    // May be null, so hiding the keyboard goes through a null-safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column {

        // A null custom input is shown as empty text rather than passed on as null.
        val customTipInputValue = tipUiState.customTipInput.orEmpty()
        val cusTip = cmsString(DOMCMSEnumKeys.CUSTOM_TIP)
        val placeHolder = cusTip
        // The presence of a custom tip error switches the field's error display on, and its
        // message is shown in red.
        val tipError = tipUiState.customTipError

        val genericInputErrorData = GenericInputErrorInfo(
            enabled = tipError != null,
            errorColor = DomColor.red800,
            errorMessage = tipError?.errorMessage
        )

        // Remembered with the keyboard controller as key, so the Done action lambda is only
        // rebuilt when the controller changes.
        val keyboardAction: KeyboardActionScope.() -> Unit = remember(keyboardController) {
            { keyboardController?.hide() }
        }

        val keyboardActions = KeyboardActions(
            onDone = keyboardAction
        )

        // Decimal keyboard with a "$" prefix; when percentage is set, for example 15, the suffix
        // reads "15%", otherwise no suffix is shown.
        val genericInputState = GenericInputState(
            text = customTipInputValue,
            errorInfo = genericInputErrorData,
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done,
            maxLine = 1,
            hint = placeHolder,
            keyboardActions = keyboardActions,
            prefix = "$",
            suffix = tipUiState.percentage?.let { "$it%" },
            fieldRequiredState = FieldRequiredState.NOT_REQUIRED
        )

        // Callbacks are positional: validation first, then text change, then focus change. On a
        // text change the action state is updated before the selections are reset. On gaining
        // focus the selections are reset, onCustomTipFocused runs, and onFocusRequest resets them
        // again to the same values.
        val genericInputActionState = GenericInputActionState(
            { input -> actionState.validateCustomInputBeforeProceeding(input) },
            { input ->
                actionState.onCustomTipChanged(input)
                onFocusRequest()
            },
            { isFocused ->
                onCustomTipFocus(isFocused)
                if (isFocused) {
                    actionState.onCustomTipFocused()
                    onFocusRequest()
                }
            }
        )

        // Fills the width of the weighted Box, so the field takes whatever room the no-tip button
        // leaves.
        GenericInput(
            data = genericInputState,
            action = genericInputActionState,
            modifier = Modifier
                .testTag(CUSTOM_TIP_INPUT_COMPONENT_TEST_TAG)
                .fillMaxWidth()
        )
    }
}
