/*
 * Renders the checkout vehicle-information form, or a shimmer placeholder while it loads. The form
 * has a make picker, a free-text model field, a color picker and a drop-off location picker.
 * VehicleInfoComponent chooses among the shimmer, a card layout and a plain layout using flags on
 * VehicleInfoFormState. Both layouts are stateless: each edit copies the incoming state with one
 * field replaced and passes it to onStateChanged with that field's VehicleValidationType. Losing
 * focus or dismissing a sheet reports the same type through onFocusLost, and error text is read
 * back from state.errorInfo under that key.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.domain.model.vehicle.VehicleMake
import com.bralenor.domcheckout.domain.model.vehicle.VehicleOptions
import com.bralenor.domcheckout.presentation.components.checkoutCard.CheckoutCard
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.VehicleValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.requiredField
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.HeaderText
import com.bralenor.dompiecraftdsm.atoms.HeaderTextV2
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.components.dropdownmenu.SearchBottomSheet
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetActionState
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetDataState
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.extensions.capitalizeWords
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Number of full-width placeholder bars drawn under the header bar in the shimmer. There is one
 * for each of the four form inputs: make, model, color and drop-off location.
 */
private const val SHIMMER_VEHICLE_INPUT_COUNT_LOCAL = 4

/**
 * Plain layout: an upper-cased header, the four inputs, then a divider with an XXLarge spacer
 * above and below it. Unlike the V2 layout it takes no modifier, so a modifier passed to
 * VehicleInfoComponent is not applied here. Field wiring is duplicated in
 * CreateVehicleInformationV2, so any change must be made in both.
 */
@Composable
private fun CreateVehicleInformation(
	state: VehicleInfoFormState,
	onStateChanged: (VehicleInfoFormState, VehicleValidationType) -> Unit,
	onFocusLost: (VehicleValidationType) -> Unit,
	options: VehicleOptions? = null
) {
	// Read during composition so the sheet dismiss callbacks below can clear focus after reporting
	// focus loss.
	val focusManager = LocalFocusManager.current
	// Nullable because there may be no software keyboard controller, so the Done action below uses
	// a safe call.
	val keyboardController = LocalSoftwareKeyboardController.current

	// The whole form, header included, stays hidden while options is null and animates in once
	// options arrive. Before that, every options list below would fall back to an empty list.
	AnimatedVisibility(visible = options != null) {
		Column {
			HeaderText(
				text = cmsString(DOMCMSEnumKeys.VEHICLE_INFORMATION).uppercase(),
				modifier = Modifier
					.testTag(tag = VEHICLE_INFORMATION_HEADER_TAG)
					.semantics(mergeDescendants = true) { heading() },
				color = DomColor.checkoutHeaderTextColor
			)
			Spacer(modifier = Modifier.padding(top = DomSize.large))
			// Marks the four inputs as one selectable group for accessibility services.
			Column(modifier = Modifier.semantics { selectableGroup() }) {
				// Only the make names from options.makes are offered, not their ids, so a
				// selection stores the name string in state.make. The make sheet alone sets
				// heightFraction (SCREEN_MAX_BOTTOM_SHEET_HEIGHT); the color and location sheets
				// keep the component's default height.
				SearchBottomSheet(
					modifier = Modifier.testTag(CHECKOUT_VEHICLE_MAKE_TAG),
					state = SearchViewBottomSheetDataState(
						hint = "${cmsString(DOMCMSEnumKeys.VEHICLE_MAKE)}$ASTERISK",
						options = options?.makes?.map { SearchViewBottomSheetOption(value = it.make) } ?: listOf(),
						selectedOption = SearchViewBottomSheetOption(value = state.make),
						errorInfo = state.errorInfo[VehicleValidationType.VEHICLE_MAKE],
						heightFraction = SCREEN_MAX_BOTTOM_SHEET_HEIGHT,
						fieldRequiredState = FieldRequiredState.REQUIRED
					),
					action = SearchViewBottomSheetActionState(
						onSelected = {
							onStateChanged(
								state.copy(
									make = it.value
								), VehicleValidationType.VEHICLE_MAKE
							)
						},
						onDismissed = {
							onFocusLost(VehicleValidationType.VEHICLE_MAKE)
							focusManager.clearFocus()
						}
					)
				)
				Spacer(modifier = Modifier.padding(top = DomSize.regular))
				// Each keystroke sends a state copy with the new model text under VEHICLE_MODEL.
				// Pressing Done only hides the keyboard and does not call onFocusLost; that call
				// happens only when the field actually loses focus.
				GenericInput(
					data = GenericInputState(
						text = state.model,
						errorInfo = state.errorInfo[VehicleValidationType.VEHICLE_MODEL],
						hint = "${cmsString(DOMCMSEnumKeys.VEHICLE_MODEL)}$ASTERISK",
						imeAction = ImeAction.Done,
						keyboardType = KeyboardType.Text,
						maxCharacters = VEHICLE_MODEL_MAX_CHARACTERS,
						maxLine = 1,
						keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
						fieldRequiredState = FieldRequiredState.REQUIRED
					),
					action = GenericInputActionState(
						onInputChanged = { carModel ->
							onStateChanged(
								state.copy(
									model = carModel
								), VehicleValidationType.VEHICLE_MODEL
							)
						},
						onFocusChanged = { isFocused ->
							if (!isFocused) {
								// Only the loss of focus is reported; gaining focus sends nothing.
								onFocusLost(VehicleValidationType.VEHICLE_MODEL)
							}
						}
					),
					modifier = Modifier.testTag(CHECKOUT_VEHICLE_MODEL_TAG)
				)
				Spacer(modifier = Modifier.padding(top = DomSize.regular))
				// Color options are plain strings used as both value and label. Dismissing the
				// sheet reports focus loss and then clears focus, in the same order as the make
				// picker.
				SearchBottomSheet(
					modifier = Modifier.testTag(CHECKOUT_VEHICLE_COLOR_TAG),
					state = SearchViewBottomSheetDataState(
						hint = "${cmsString(DOMCMSEnumKeys.VEHICLE_COLOR)}$ASTERISK",
						options = options?.colors?.map { SearchViewBottomSheetOption(value = it) } ?: listOf(),
						selectedOption = SearchViewBottomSheetOption(value = state.color),
						errorInfo = state.errorInfo[VehicleValidationType.VEHICLE_COLOR],
						fieldRequiredState = FieldRequiredState.REQUIRED
					),
					action = SearchViewBottomSheetActionState(
						onSelected = { onStateChanged(state.copy(color = it.value), VehicleValidationType.VEHICLE_COLOR) },
						onDismissed = {
							onFocusLost(VehicleValidationType.VEHICLE_COLOR)
							focusManager.clearFocus()
						}
					)
				)
				Spacer(modifier = Modifier.padding(top = DomSize.regular))
				// This hint is built with requiredField() rather than by appending ASTERISK as the
				// other three hints are.
				SearchBottomSheet(
					modifier = Modifier.testTag(CHECKOUT_VEHICLE_DROP_OFF_LOCATION_TAG),
					state = SearchViewBottomSheetDataState(
						hint = (cmsString(DOMCMSEnumKeys.PREFERRED_DROP_OFF_LOCATION)).requiredField(),
						options = options?.preferredLocations
							?.map { SearchViewBottomSheetOption(value = it) }
							?: listOf(),
						selectedOption = SearchViewBottomSheetOption(value = state.dropOffLocation),
						errorInfo = state.errorInfo[VehicleValidationType.DROP_OFF_LOCATION],
						fieldRequiredState = FieldRequiredState.REQUIRED
					),
					action = SearchViewBottomSheetActionState(
						onSelected = {
							onStateChanged(
								state.copy(dropOffLocation = it.value),
								VehicleValidationType.DROP_OFF_LOCATION
							)
						},
						onDismissed = {
							onFocusLost(VehicleValidationType.DROP_OFF_LOCATION)
							focusManager.clearFocus()
						}
					)
				)
			}
			// Equal XXLarge spacing above and below the divider separates this section from
			// whatever the caller places next.
			Spacer(modifier = Modifier.height(DomSize.XXLarge))
			HorizontalDivider(
				modifier = Modifier
					.fillMaxWidth()
					.height(DomSize.minimal)
					.background(DomColor.coolGray200)
			)
			Spacer(modifier = Modifier.height(DomSize.XXLarge))
		}
	}
}

/**
 * Loading placeholder: one short bar the size of the header, followed by
 * SHIMMER_VEHICLE_INPUT_COUNT_LOCAL full-width bars. The trailing Spacer is emitted outside the
 * Column, so the caller's layout positions it, and the modifier applies to the Column only.
 */
@Composable
private fun CreateVehicleInformationShimmer(modifier: Modifier = Modifier) {
	Column(modifier = modifier.testTag(SHIMMER_TAG)) {
		Box(
			modifier = Modifier
				.height(DomSize.XXLarge)
				.width(DomSize.mega11)
				.padding(bottom = DomSize.small)
				.shimmer()
		)

		// The count of bars matches the four inputs, so the placeholder roughly matches the height
		// of the loaded form.
		repeat(SHIMMER_VEHICLE_INPUT_COUNT_LOCAL) {
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.padding(top = DomSize.regular)
					.height(DomSize.mega1)
					.shimmer()
			)
		}
	}
	Spacer(modifier = Modifier.height(DomSize.XXLarge))
}

/**
 * Card layout with the same four inputs, callbacks and test tags as the plain layout, wrapped in a
 * CheckoutCard. The header is title-cased rather than upper-cased, and there is no divider. The
 * caller's modifier goes to the card.
 */
@Composable
private fun CreateVehicleInformationV2(
	modifier: Modifier = Modifier,
	state: VehicleInfoFormState,
	onStateChanged: (VehicleInfoFormState, VehicleValidationType) -> Unit,
	onFocusLost: (VehicleValidationType) -> Unit,
	options: VehicleOptions? = null,
) {
	val focusManager = LocalFocusManager.current
	val keyboardController = LocalSoftwareKeyboardController.current

	// As in the plain layout, the card stays hidden until options is non-null.
	AnimatedVisibility(visible = options != null) {
		CheckoutCard(modifier = modifier) {
			// Uses VEHICLE_INFORMATION_HEADER_TAG, the same tag as the plain layout's header, so
			// UI tests can find the header in either layout.
			HeaderTextV2(
				modifier = Modifier.testTag(VEHICLE_INFORMATION_HEADER_TAG),
				text = cmsString(DOMCMSEnumKeys.VEHICLE_INFORMATION).capitalizeWords(),
			)
			Spacer(modifier = Modifier.padding(top = DomSize.large))
			Column(modifier = Modifier.semantics { selectableGroup() }) {
				SearchBottomSheet(
					modifier = Modifier.testTag(CHECKOUT_VEHICLE_MAKE_TAG),
					state = SearchViewBottomSheetDataState(
						hint = "${cmsString(DOMCMSEnumKeys.VEHICLE_MAKE)}$ASTERISK",
						options = options?.makes?.map { SearchViewBottomSheetOption(value = it.make) } ?: listOf(),
						selectedOption = SearchViewBottomSheetOption(value = state.make),
						errorInfo = state.errorInfo[VehicleValidationType.VEHICLE_MAKE],
						heightFraction = SCREEN_MAX_BOTTOM_SHEET_HEIGHT,
						fieldRequiredState = FieldRequiredState.REQUIRED
					),
					action = SearchViewBottomSheetActionState(
						onSelected = {
							onStateChanged(
								state.copy(make = it.value), VehicleValidationType.VEHICLE_MAKE
							)
						},
						onDismissed = {
							onFocusLost(VehicleValidationType.VEHICLE_MAKE)
							focusManager.clearFocus()
						}
					)
				)
				Spacer(modifier = Modifier.padding(top = DomSize.regular))
				GenericInput(
					data = GenericInputState(
						text = state.model,
						errorInfo = state.errorInfo[VehicleValidationType.VEHICLE_MODEL],
						hint = "${cmsString(DOMCMSEnumKeys.VEHICLE_MODEL)}$ASTERISK",
						imeAction = ImeAction.Done,
						keyboardType = KeyboardType.Text,
						maxCharacters = VEHICLE_MODEL_MAX_CHARACTERS,
						maxLine = 1,
						keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
						fieldRequiredState = FieldRequiredState.REQUIRED
					),
					action = GenericInputActionState(
						onInputChanged = { carModel ->
							onStateChanged(
								state.copy(model = carModel), VehicleValidationType.VEHICLE_MODEL
							)
						},
						onFocusChanged = { isFocused ->
							if (!isFocused) {
								onFocusLost(VehicleValidationType.VEHICLE_MODEL)
							}
						}
					),
					modifier = Modifier.testTag(CHECKOUT_VEHICLE_MODEL_TAG)
				)
				Spacer(modifier = Modifier.padding(top = DomSize.regular))
				SearchBottomSheet(
					modifier = Modifier.testTag(CHECKOUT_VEHICLE_COLOR_TAG),
					state = SearchViewBottomSheetDataState(
						hint = "${cmsString(DOMCMSEnumKeys.VEHICLE_COLOR)}$ASTERISK",
						options = options?.colors?.map { SearchViewBottomSheetOption(value = it) } ?: listOf(),
						selectedOption = SearchViewBottomSheetOption(value = state.color),
						errorInfo = state.errorInfo[VehicleValidationType.VEHICLE_COLOR],
						fieldRequiredState = FieldRequiredState.REQUIRED
					),
					action = SearchViewBottomSheetActionState(
						onSelected = {
							onStateChanged(
								state.copy(color = it.value),
								VehicleValidationType.VEHICLE_COLOR
							)
						},
						onDismissed = {
							onFocusLost(VehicleValidationType.VEHICLE_COLOR)
							focusManager.clearFocus()
						}
					)
				)
				Spacer(modifier = Modifier.padding(top = DomSize.regular))
				SearchBottomSheet(
					modifier = Modifier.testTag(CHECKOUT_VEHICLE_DROP_OFF_LOCATION_TAG),
					state = SearchViewBottomSheetDataState(
						hint = (cmsString(DOMCMSEnumKeys.PREFERRED_DROP_OFF_LOCATION)).requiredField(),
						options = options?.preferredLocations
							?.map { SearchViewBottomSheetOption(value = it) }
							?: listOf(),
						selectedOption = SearchViewBottomSheetOption(value = state.dropOffLocation),
						errorInfo = state.errorInfo[VehicleValidationType.DROP_OFF_LOCATION],
						fieldRequiredState = FieldRequiredState.REQUIRED
					),
					action = SearchViewBottomSheetActionState(
						onSelected = {
							onStateChanged(
								state.copy(dropOffLocation = it.value),
								VehicleValidationType.DROP_OFF_LOCATION
							)
						},
						onDismissed = {
							onFocusLost(VehicleValidationType.DROP_OFF_LOCATION)
							focusManager.clearFocus()
						}
					)
				)
			}
		}
	}
}

/**
 * Public entry point; the branches are checked in order. The shimmer shows only when
 * shouldShowVehicleInfoShimmer and isCarside are both true. For example, with the shimmer flag
 * true but isCarside false, control falls through to the layout checks and the form shows once
 * options arrive. The when has no else branch, so if shouldUseV2 satisfies neither isTrue() nor
 * isFalse(), nothing is rendered.
 */
@Composable
fun VehicleInfoComponent(
	modifier: Modifier = Modifier,
	state: VehicleInfoFormState,
	onStateChanged: (VehicleInfoFormState, VehicleValidationType) -> Unit,
	onFocusLost: (VehicleValidationType) -> Unit,
	options: VehicleOptions? = null,
) {
	when {
		// The shimmer check comes first, so while it applies, shouldUseV2 is never consulted and
		// options are ignored.
		state.shouldShowVehicleInfoShimmer && state.isCarside -> {
			CreateVehicleInformationShimmer(modifier = modifier)
		}
		state.shouldUseV2.isTrue() -> {
			CreateVehicleInformationV2(
				modifier = modifier,
				state = state,
				onStateChanged = onStateChanged,
				onFocusLost = onFocusLost,
				options = options,
			)
		}
		state.shouldUseV2.isFalse() -> {
			CreateVehicleInformation(
				state = state,
				onStateChanged = onStateChanged,
				onFocusLost = onFocusLost,
				options = options
			)
		}
	}
}

@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun VehicleInfoComponentPreview() {
	// A default state lets the shouldUseV2 default pick the layout. Because options is non-null,
	// the form is visible in the preview.
	val state = VehicleInfoFormState()
	// The callbacks are no-ops, so edits in the preview do not change the displayed state.
	VehicleInfoComponent(
		state = state,
		onStateChanged = @ExcludeFromJacocoGeneratedReport { _, _ ->
		},
		onFocusLost = @ExcludeFromJacocoGeneratedReport {
		},
		options = VehicleOptions(
			colors = listOf("Black", "White"),
			makes = listOf(VehicleMake("1", "Acura"), VehicleMake("2", "Alfa Romeo")),
			preferredLocations = listOf(
				"Back Seat", "Driver Side", "I'll decide when I arrive", "Passenger Side", "Trunk"
			)
		)
	)
}

@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun VehicleInfoComponentV2Preview() {
	// Setting shouldUseV2 to true forces the card layout.
	val state = VehicleInfoFormState(shouldUseV2 = true)
	// The blue padded backdrop makes the card's edges visible in the preview.
	Box(modifier = Modifier
		.background(DomColor.blue)
		.padding(DomSize.small)) {
		VehicleInfoComponent(
			state = state,
			onStateChanged = @ExcludeFromJacocoGeneratedReport { _, _ -> },
			onFocusLost = @ExcludeFromJacocoGeneratedReport {},
			options = VehicleOptions(
				colors = listOf("Black", "White"),
				makes = listOf(VehicleMake("1", "Acura"), VehicleMake("2", "Alfa Romeo")),
				preferredLocations = listOf(
					"Back Seat", "Driver Side", "I'll decide when I arrive", "Passenger Side", "Trunk"
				)
			)
		)
	}
}

@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun VehicleInfoShimmerPreview() {
	// Calls the private shimmer directly, bypassing the shouldShowVehicleInfoShimmer and isCarside
	// checks in VehicleInfoComponent.
	CreateVehicleInformationShimmer()
}

/**
 * Appended to the make, model and color hints to mark those fields as required.
 */
private const val ASTERISK = "*"
/**
 * Passed as heightFraction to the make sheet only, letting it take up to 90% of the screen height.
 */
internal const val SCREEN_MAX_BOTTOM_SHEET_HEIGHT = .90F
internal const val VEHICLE_INFORMATION_HEADER_TAG = "VehicleInformationHeader"
/**
 * Applied to the shimmer Column so tests can tell the loading state from the form.
 */
internal const val SHIMMER_TAG = "VEHICLE_INFORMATION_SHIMMER_TAG"
/**
 * Passed as maxCharacters to the model input; limiting the input is left to GenericInput.
 */
internal const val VEHICLE_MODEL_MAX_CHARACTERS = 80
/**
 * Public test tags, shared by both layouts, for locating each input in UI tests; together with the
 * header tag they identify every field the same way in either layout.
 */
const val CHECKOUT_VEHICLE_MAKE_TAG = "CheckoutVehicleMake"
const val CHECKOUT_VEHICLE_MODEL_TAG = "CheckoutVehicleModel"
const val CHECKOUT_VEHICLE_COLOR_TAG = "CheckoutVehicleColor"
const val CHECKOUT_VEHICLE_DROP_OFF_LOCATION_TAG = "CheckoutVehicleDropOffLocation"
