/*
 * Renders the delivery-address confirmation screen as a Scaffold whose LazyColumn shows the store,
 * order-timing, location-type form and optional save-address sections, all driven by flows
 * collected from the view model. User input becomes ConfirmDeliveryAddressEvent values sent
 * through dispatch. One-shot action states coming back are turned into callbacks on the action
 * object during composition. On entering composition the view model receives Initialize and the
 * top bar is set, and on leaving it receives ClearAll. A flow of invalid field ids scrolls the
 * list to the location-type section and then brings the matching field into view.
 */
package com.bralenor.domservicemethod.view.confirmdeliveryaddress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import com.bralenor.domcommons.extensions.scrollToItem
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButton
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonAction
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonState
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.DOMCMSStrings
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.component.ButtonFlow
import com.bralenor.domservicemethod.component.ConfirmServiceMethodNotification
import com.bralenor.domservicemethod.component.ConfirmServiceMethodTypeButton
import com.bralenor.domservicemethod.data.ConfirmDeliveryAddressActionState
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionActions
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionData
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressEvent
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressViewAction
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressViewData
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressCampusBaseData
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSectionAction
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSectionData
import com.bralenor.domservicemethod.presentation.viewModel.ConfirmDeliveryAddressViewModel
import com.bralenor.domservicemethod.view.AddressTypePicker
import com.bralenor.domservicemethod.view.ConfirmServiceMethodFutureTimeSection
import com.bralenor.domservicemethod.view.ConfirmServiceMethodStoreSection
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormSection

/**
 * Used both as the LazyColumn item key and as the key searched for among visible items when
 * scrolling, so the two uses must stay identical.
 */
private const val LOCATION_TYPE_SECTION_KEY = "location_type_section"

/**
 * Scroll target when the location-type item is not visible. Index 2 matches its position because
 * the store item (0) and the future-time item (1) always come before it.
 */
private const val LOCATION_TYPE_SECTION_FALLBACK_INDEX = 2

/**
 * These tags are set with testTag, and the Scaffold turns on testTagsAsResourceId, so they are
 * also exposed as resource ids to UI tests.
 */
const val CONFIRM_DELIVERY_ADDRESS_VIEW_TAG = "ConfirmDeliveryAddressView"
const val SAVE_MY_ADDRESS_LABEL_TAG = "SaveMyAddressLabel"
const val SAVE_MY_ADDRESS_TOGGLE_TAG = "SaveMyAddressToggle"
const val SAVE_MY_ADDRESS_NICKNAME_INPUT_TAG = "SaveMyAddressNicknameInput"
const val LOCATION_TYPE_TITLE_TAG = "LocationTypeTitle"

/**
 * The opt-in is needed because testTagsAsResourceId, set on the Scaffold, is marked
 * ExperimentalComposeUiApi.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ConfirmDeliveryAddressView(
    data: ConfirmDeliveryAddressViewData,
    action: ConfirmDeliveryAddressViewAction,
    viewModel: ConfirmDeliveryAddressViewModel
) {
    // Read on every composition, but only the value seen by the first run of the
    // LaunchedEffect(Unit) block reaches the top bar.
    val screenTitle = DOMCMSStrings.get(DOMCMSEnumKeys.CONFIRM_DELIVERY_ADDRESS)
    val buttonState by viewModel.buttonState.collectAsState()
    val storeState by viewModel.confirmServiceMethodStoreState.collectAsState()
    val actionState by viewModel.actionState.collectAsState()
    val notificationState by viewModel.notificationState.collectAsState()
    val shouldDisplayFutureTimeOptions by viewModel.shouldShowFutureTimeDateAndTime.collectAsState()
    val isOrderTimingEnabled by viewModel.isOrderTimingEnabled.collectAsState()
    val isLaterOptionSelected by viewModel.isLaterOptionSelected.collectAsState()
    val futureTimeState by viewModel.futureTimeState.collectAsState()
    val isSaveMyAddressEnabled by viewModel.saveMyAddressState.collectAsState()
    val saveMyAddressNickname by viewModel.saveMyAddressNicknameState.collectAsState()
    val isLoggedIn by viewModel.isUserLoggedIn.collectAsState()
    val locationFormState by viewModel.locationTypeFieldsState.collectAsState()

    val listState = rememberLazyListState()
    val formData = locationFormState.formData
    // Ids of the current form's fields, in map order. Null formData or a null currentForm yields
    // an empty list, which gives an empty requester map.
    val locationTypeFieldIds = formData?.currentForm?.map { it.value.id }.orEmpty()
    // Holds one BringIntoViewRequester per field id. It is rebuilt only when the id list changes,
    // for example when another address type brings a different form. The same map is handed to
    // DeliveryAddressFormSection, so the requesters the form attaches are the ones the scroll
    // collector calls.
    val invalidFieldsWithBringIntoViewRequesterState = remember(locationTypeFieldIds) {
        locationTypeFieldIds.associateWith {
            BringIntoViewRequester()
        }
    }
    // The collector below is keyed on listState and is not restarted when the map is rebuilt.
    // Reading through this updated state lets it use the latest map instead of the one captured
    // when it started.
    val currentLocationTypeFieldRequesters by rememberUpdatedState(invalidFieldsWithBringIntoViewRequesterState)
    val nicknameFocusRequester = remember { FocusRequester() }
    val nicknameBringIntoViewRequester = remember { BringIntoViewRequester() }

    val context = LocalContext.current

    // Keyed on the toggle value, so it runs only when that value changes. Turning the toggle on
    // scrolls the nickname input into view, then focuses it; turning it off does nothing here.
    LaunchedEffect(isSaveMyAddressEnabled) {
        if (isSaveMyAddressEnabled) {
            nicknameBringIntoViewRequester.bringIntoView()
            nicknameFocusRequester.requestFocus()
        }
    }

    // Runs once per entry into composition. It passes data.fullAddressData, which may be null, to
    // the view model before setting the top bar title with a back button.
    LaunchedEffect(Unit) {
        viewModel.dispatch(ConfirmDeliveryAddressEvent.Initialize(data.fullAddressData))
        action.updateTopBarData(
            FullScreenDataState(
                title = screenTitle,
                showBack = true
            )
        )
    }

    // Sends ClearAll when this screen leaves composition, so view-model state does not outlive the
    // screen.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.dispatch(ConfirmDeliveryAddressEvent.ClearAll)
        }
    }

    // For each invalid field id, the list first scrolls to the location-type item. The item's
    // index comes from the visible items if it is on screen, otherwise from the fallback index 2.
    // Once laid out, the field's own requester brings it fully into view. An id with no entry in
    // the map is skipped by the safe call.
    LaunchedEffect(listState) {
        viewModel.scrollToInvalidLocationTypeField.collect { id ->
            scrollToItem(
                listState.layoutInfo.visibleItemsInfo.find { it.key == LOCATION_TYPE_SECTION_KEY }?.index
                    ?: LOCATION_TYPE_SECTION_FALLBACK_INDEX,
                listState
            )
            // Wait one frame so the section is laid out before bringing the field into view
            withFrameNanos { }
            currentLocationTypeFieldRequesters[id]?.bringIntoView()
        }
    }

    // Remembered per view model, so every callback below shares one lambda instance across
    // recompositions.
    val onAction: (ConfirmDeliveryAddressEvent) -> Unit = remember(viewModel) {
        { event -> viewModel.dispatch(event) }
    }

    // The first callback confirms removing a deal. The next two both dispatch ClearNotification,
    // so either dismissal path resets the notification the same way.
    ConfirmServiceMethodNotification(
        notificationState,
        viewModel.toastQueueHandler,
        { onAction(ConfirmDeliveryAddressEvent.OnConfirmDeliveryRemovingDeal) },
        { onAction(ConfirmDeliveryAddressEvent.ClearNotification) },
        { onAction(ConfirmDeliveryAddressEvent.ClearNotification) },
        action.blockIteration
    )

    // Evaluated on every composition, so each branch runs each time this state is seen. The first
    // two branches dispatch ClearAll after calling out; the carryout branch does not.
    when (actionState) {
        is ConfirmDeliveryAddressActionState.NavigateToStoreInfo -> {
            // The explicit cast is required because actionState is a delegated property, which
            // Kotlin cannot smart-cast after the is check.
            val viewActionState = actionState as ConfirmDeliveryAddressActionState.NavigateToStoreInfo
            action.onShowStoreInfoClick(viewActionState.storeId, viewActionState.isOpen)
            viewModel.dispatch(ConfirmDeliveryAddressEvent.ClearAll)
        }

        is ConfirmDeliveryAddressActionState.OnDeliveryConfirmationCompleted -> {
            val viewActionState = actionState as ConfirmDeliveryAddressActionState.OnDeliveryConfirmationCompleted
            // Releases the iteration block before the finish callback receives the
            // missing-products and missing-deals flags.
            action.blockIteration(false)
            action.onFinishServiceMethod(viewActionState.isMissingProducts, viewActionState.isMissingDeals)
            viewModel.dispatch(ConfirmDeliveryAddressEvent.ClearAll)
        }

        is ConfirmDeliveryAddressActionState.ChangeToCarryout -> {
            val viewActionState = actionState as ConfirmDeliveryAddressActionState.ChangeToCarryout
            action.backToSelectCarryoutStore(viewActionState.deliveryAddress)
        }

        else -> {
            // No action needed
        }
    }

    // mergeDescendants joins the children into one semantics node. testTagsAsResourceId applies to
    // the whole tree, including the confirm button, which blocks iteration around dispatching
    // OnConfirmDelivery and then releases it.
    Scaffold(
        modifier = Modifier.semantics(mergeDescendants = true) {
            testTagsAsResourceId = true
        },
        floatingActionButton = {
            ConfirmServiceMethodTypeButton(
                state = buttonState,
                flow = ButtonFlow.DELIVERY,
                onConfirm = {
                    action.blockIteration(true)
                    onAction(ConfirmDeliveryAddressEvent.OnConfirmDelivery)
                    action.blockIteration(false)
                },
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = DomColor.regularPrimaryBackground,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .testTag(CONFIRM_DELIVERY_ADDRESS_VIEW_TAG),
            state = listState,
        ) {
            // Stable item keys keep each section's item identity across recompositions when the
            // location-type and save-address items appear or disappear.
            item(key = "confirm_service_method_store_section") {
                ConfirmServiceMethodStoreSection(
                    storeState,
                    isLaterOptionSelected,
                    { onAction(ConfirmDeliveryAddressEvent.OnShowStoreInfoPressed) },
                    data.dispatchType,
                )
            }

            item(key = "ConfirmServiceMethodFutureTimeSection") {
                val sectionData = ConfirmServiceMethodFutureTimeSectionData(
                    isOrderTimingEnabled,
                    shouldDisplayFutureTimeOptions,
                    isLaterOptionSelected,
                    false,
                    null,
                )
                // The spoken label names "later" or "now" from isLaterOptionSelected as collected
                // at this composition. The isLater argument is forwarded separately in the event.
                // The label is the CMS select template filled with the prefixed timing string from
                // resources.
                val onOrderTimingChanged: (Boolean) -> Unit = { isLater ->
                    val orderTiming = if (isLaterOptionSelected) {
                        DOMCMSStrings.get(DOMCMSEnumKeys.LATER)
                    } else {
                        DOMCMSStrings.get(DOMCMSEnumKeys.NOW)
                    }
                    val orderTimingLabel = stringFromCMS(
                        Talkback.generalSelectWithParamOnClickLabel,
                        context.getString(R.string.dom_order_timing_prefix, orderTiming)
                    )
                    onAction(ConfirmDeliveryAddressEvent.OnOrderTimingChanged(orderTimingLabel, isLater))
                }
                // The date and time callbacks receive (value, futureTimeState) but build their
                // events with the arguments in the opposite order, (futureTimeState, value).
                val actions = ConfirmServiceMethodFutureTimeSectionActions(
                    onOrderTimingChanged,
                    { date, futureTimeState ->
                        onAction(ConfirmDeliveryAddressEvent.OnFutureTimeChangedDate(futureTimeState, date))
                    },
                    { time, futureTimeState ->
                        onAction(ConfirmDeliveryAddressEvent.OnFutureTimeChangedTime(futureTimeState, time))
                    },
                    action.blockIteration,
                )
                ConfirmServiceMethodFutureTimeSection(
                    futureTimeState,
                    sectionData,
                    actions,
                )
            }

            // The whole location-type item exists only while formData is non-null. When it is
            // absent, nothing matches LOCATION_TYPE_SECTION_KEY, and scrolling falls back to index
            // 2, which is then the save-address item or the bottom spacer.
            formData?.let {
                item(key = LOCATION_TYPE_SECTION_KEY) {
                    Spacer(modifier = Modifier.padding(bottom = DomSize.large))
                    Text(
                        text = cmsString(DOMCMSEnumKeys.LOCATION_TYPE),
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag(LOCATION_TYPE_TITLE_TAG),
                        color = DomColor.regularTextBlue,
                        style = DomTextStyle.bodyBody1Bold,
                    )
                    // A selection sends only the chosen option's id; the form shown below changes
                    // once the view model emits new formData.
                    AddressTypePicker(
                        addressTypeOptionList = it.addressTypeOptionList,
                        selectedAddressType = it.currentAddressTypeSelected,
                        onAddressTypeSelected = { selectedAddressType ->
                            onAction(ConfirmDeliveryAddressEvent.OnAddressTypeChanged(selectedAddressType.id))
                        },
                        modifier = Modifier.padding(top = DomSize.regular),
                    )
                    // Campus lists are passed empty and all form-level callbacks are no-ops,
                    // including onChangeAddressType. Address type changes on this screen therefore
                    // go only through the picker above. The requester map lets the form register a
                    // bring-into-view target per field id.
                    DeliveryAddressFormSection(
                        modifier = Modifier.padding(top = DomSize.regular),
                        data = DeliveryAddressFormSectionData(
                            currentAddressTypeSelected = it.currentAddressTypeSelected,
                            currentForm = it.currentForm,
                            addressTypeOptionList = it.addressTypeOptionList,
                            campusRegionOptionList = emptyList()
                        ),
                        campusBaseData = DeliveryAddressCampusBaseData(
                            campusBuildings = emptyList(),
                            campusRegions = emptyList(),
                            campusSites = emptyList(),
                        ),
                        action = DeliveryAddressFormSectionAction(
                            onChangeAddressType = {},
                            onChangeCampusRegion = {},
                            onChangeCampusSites = { _, _ -> },
                            onChangeCampusBuilding = { _, _, _ -> }
                        ),
                        focusRequesterQueueMap = invalidFieldsWithBringIntoViewRequesterState,
                    )
                }
            }

            // The save section needs three things: the saved-address feature is on, the user is
            // logged in, and the address was not picked from saved addresses. A null
            // fullAddressData counts as not from saved, because null != true.
            if (viewModel.isSavedAddressEnabled.value && isLoggedIn && data.fullAddressData?.isFromSaved != true) {
                item(key = "save_my_address_section") {
                    Spacer(modifier = Modifier.padding(bottom = DomSize.regular))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = cmsString(DOMCMSEnumKeys.ADD_TO_MY_SAVED_ADDRESSES),
                            modifier = Modifier
                                .padding(end = DomSize.regular)
                                .testTag(SAVE_MY_ADDRESS_LABEL_TAG),
                            color = DomColor.text300,
                            style = DomTextStyle.bodyBody1Bold,
                        )
                        // The toggle's checked state comes from the collected flow; the new value
                        // is only dispatched, so the display changes once the view model emits it.
                        ToggleButton(
                            modifier = Modifier
                                .padding(start = DomSize.small)
                                .testTag(SAVE_MY_ADDRESS_TOGGLE_TAG),
                            state = ToggleButtonState(isEnabled = true, isChecked = isSaveMyAddressEnabled),
                            action = ToggleButtonAction {
                                onAction(ConfirmDeliveryAddressEvent.OnSaveAddressToggleChanged(it))
                            }
                        )
                    }
                    // The nickname field is shown only while saving is on. Together with the
                    // LaunchedEffect on isSaveMyAddressEnabled, it then scrolls into view and
                    // takes focus.
                    AnimatedVisibility(visible = isSaveMyAddressEnabled) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = DomSize.regular)
                        ) {
                            val labelText = cmsString(DOMCMSEnumKeys.ADDRESS_NICKNAME)
                            // This local data shadows the composable's data parameter inside this
                            // Row. The input is single-line, capped at 40 characters and optional,
                            // with the CMS nickname label as its hint.
                            val data = GenericInputState(
                                text = saveMyAddressNickname,
                                maxLine = 1,
                                maxCharacters = 40,
                                hint = labelText,
                                keyboardActions = KeyboardActions(
                                    onDone = { defaultKeyboardAction(ImeAction.Done) }
                                ),
                                fieldRequiredState = FieldRequiredState.NOT_REQUIRED,
                            )
                            // Each edit is dispatched as OnNicknameChanged, and the text shown is
                            // whatever the view model echoes back. The requesters attached here
                            // are the ones the toggle effect uses to scroll and focus.
                            GenericInput(
                                data = data,
                                action = GenericInputActionState(
                                    onInputChanged = { text -> onAction(ConfirmDeliveryAddressEvent.OnNicknameChanged(text)) },
                                    onFocusChanged = {},
                                ),
                                modifier = Modifier
                                    .testTag(SAVE_MY_ADDRESS_NICKNAME_INPUT_TAG)
                                    .bringIntoViewRequester(nicknameBringIntoViewRequester)
                                    .focusRequester(nicknameFocusRequester),
                            )
                        }
                    }
                }
            }

            // Adds a large gap after the last section so the list can scroll past its final item.
            item(key = "bottom_spacer") {
                Spacer(modifier = Modifier.height(DomSize.large))
            }
        }
    }
}
