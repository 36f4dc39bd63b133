package com.bralenor.domtracker.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings

/**
 * Spinner dimensions handed to CircularProgressBarState: a 2dp stroke inside a 32dp box.
 */
private val CIRCULAR_PROGRESS_STROKE = 2.dp
private val CIRCULAR_PROGRESS_SIZE = 32.dp

/**
 * The panel and image tags go to Modifier.testTag, while the two button tags go to
 * RoundedButtonStates.tagIdentifier.
 */
const val CARSIDE_DELIVERY_INSTRUCTIONS_TAG = "CarsideInstructionsScreen"
const val CARSIDE_DELIVERY_INSTRUCTIONS_IMAGE_TAG = "CarsideInstructionsImage"
const val CARSIDE_DELIVERY_IM_HERE_BUTTON_TAG = "CarsideInstructionsImHereButton"
const val CARSIDE_DELIVERY_IM_GOING_BUTTON_TAG = "CarsideInstructionsImGoingButton"

private val CARSIDE_IMAGE_SIZE = 300.dp

/**
 * Composable that displays carside delivery instructions with an "I'm Here" button,
 * an animated "I'm Going" button and an instructions image.
 *
 * @param onImHereClick Callback invoked when the "I'm Here" button is clicked.
 * @param onImGoingClick Callback invoked when the "I'm Going" button is clicked.
 * @param isLoading Whether the "I'm Here" button is disabled and shows a loading indicator.
 * @param showToast Whether the "I'm Going" button is disabled and shows a loading indicator.
 * @param isVisible Whether the "I'm Going" button should be visible.
 */
@Composable
fun TrackerCarsideDeliveryInstructions(
  onImHereClick: () -> Unit,
  onImGoingClick: () -> Unit,
  isLoading: Boolean = false,
  showToast: Boolean = false,
  isVisible: Boolean = false,
) {
  // semantics(true) with an empty block sets mergeDescendants, so accessibility services treat the
  // column's children as one merged node.
  Column(
    modifier =
      Modifier
        .testTag(CARSIDE_DELIVERY_INSTRUCTIONS_TAG)
        .padding(start = DomSize.regular, top = DomSize.regular, end = DomSize.regular)
        .semantics(true) {
        },
  ) {
    val imHereButtonText =
      DOMCMSStrings.get(
        DOMCMSEnumKeys.CARSIDE_IM_HERE_MESSAGE,
      )
    val imGoingButtonText =
      stringResource(id = R.string.dom_carside_delivery_instructions_im_going)
    // The same isLoading flag disables the button and supplies its spinner. While the spinner
    // shows, the button cannot be tapped again.
    RoundedButton(
      RoundedButtonStates(
        title = imHereButtonText.uppercase(),
        enabled = !isLoading,
        containerColor = DomColor.red,
        contentColor = DomColor.white,
        style = DomTextStyle.labelLabel4,
        circularProgressBarIsActive = getLoadingState(isLoading),
        tagIdentifier = CARSIDE_DELIVERY_IM_HERE_BUTTON_TAG,
      ),
      RoundedButtonActionState { notifyImHereClick(text = imHereButtonText, onClick = onImHereClick) },
    )
    Spacer(
      modifier = Modifier.padding(DomSize.small),
    )
    AnimatedVisibility(
      visible = isVisible,
    ) {
      RoundedButton(
        RoundedButtonStates(
          title = imGoingButtonText.uppercase(),
          enabled = !showToast,
          containerColor = DomColor.red,
          contentColor = DomColor.white,
          style = DomTextStyle.labelLabel4,
          circularProgressBarIsActive = getLoadingState(showToast),
          tagIdentifier = CARSIDE_DELIVERY_IM_GOING_BUTTON_TAG,
        ),
        RoundedButtonActionState {
          // The label is passed in its original case. The helper uppercases it, so the reported
          // text matches the uppercased title shown on the button.
          notifyImGoingClick(text = imGoingButtonText, onClick = onImGoingClick)
        },
      )
      Spacer(modifier = Modifier.padding(DomSize.xSmall))
    }

    // The image sits in its own row, centred horizontally in the column and merged into a single
    // accessibility node.
    Row(
      modifier =
        Modifier.align(Alignment.CenterHorizontally).semantics(true) {
        },
    ) {
      Image(
        painter = painterResource(id = com.bralenor.dompiecraftdsm.R.drawable.dom_delivery_instructions),
        contentDescription = stringResource(id = R.string.dom_delivery_instructions_talk_back),
        modifier =
          Modifier
            .fillMaxWidth()
            .size(CARSIDE_IMAGE_SIZE)
            .testTag(CARSIDE_DELIVERY_INSTRUCTIONS_IMAGE_TAG),
      )
    }
  }
}

private fun notifyImHereClick(
  text: String,
  onClick: () -> Unit,
) {
  // The caller's callback runs before the click is reported, so if the callback throws, no
  // notification is sent.
  onClick()
  ComponentClickedCallback.notifyClick(text.uppercase())
}

private fun notifyImGoingClick(
  text: String,
  onClick: () -> Unit,
) {
  onClick()
  ComponentClickedCallback.notifyClick(text.uppercase())
}

/**
 * Returns null when not loading, so the button gets no progress state. When loading, it returns a
 * white spinner sized by the constants above.
 */
@Composable
private fun getLoadingState(isLoading: Boolean): CircularProgressBarState? =
  if (isLoading) {
    CircularProgressBarState(
      progressColor = DomColor.white,
      stroke = CIRCULAR_PROGRESS_STROKE,
      size = Modifier.size(CIRCULAR_PROGRESS_SIZE),
    )
  } else {
    null
  }

/**
 * Preview of the carside delivery instructions.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun TrackerCarsideDeliveryInstructionsPreview() {
  // isVisible is true so the preview shows both buttons, each in its enabled state without a
  // spinner.
  TrackerCarsideDeliveryInstructions(
    onImHereClick = {},
    onImGoingClick = {},
    isLoading = false,
    showToast = false,
    isVisible = true,
  )
}
