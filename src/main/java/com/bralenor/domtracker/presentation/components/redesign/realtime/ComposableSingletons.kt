/*
 * Builds the fixed content of a real-time update card as a composable lambda that callers drop
 * into a ColumnScope slot. The lambda lays out a full-width column with a centred title and
 * description from string resources, then a row with a required phone-number field and a red "text
 * me" button. Each element has a test tag so UI tests can find it.
 */
package com.bralenor.domtracker.presentation.components.redesign.realtime

import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.domtracker.R

/**
 * Because the lambda is held in a val of an object, it is created once and the same instance is
 * reused each time the caller recomposes.
 */
internal object ComposableSingletonsRealTimeUpdateViewKt {
    // Card content: title, description and a mobile number field with a "text me" button.
    internal val realTimeUpdateCardContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = DomSize.XSmall, horizontal = DomSize.Medium)
        ) {
            // The title is centred through the inner Column's align, and its bottom padding of
            // DomSize.Small separates it from the description.
            Text(
                text = stringResource(R.string.dom_tracker_real_time_update_title),
                modifier = Modifier
                    .padding(bottom = DomSize.Small)
                    .testTag("RealTimeUpdateViewTitle")
                    .align(Alignment.CenterHorizontally),
                color = DomColor.TextSecondary,
                style = DomTextStyle.SubHeadSubHead2,
            )
            // Unlike the title, this text also sets TextAlign.Center, so wrapped lines are centred
            // inside the text's own box and not just the box inside the column.
            Text(
                text = stringResource(R.string.dom_tracker_real_time_update_description),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("RealTimeUpdateViewDescription"),
                color = DomColor.TextTertiary,
                textAlign = TextAlign.Center,
                style = DomTextStyle.BodyBody1,
            )
            // The row's width is the column's width less DomSize.Small on each side, and its
            // children take that width in the order they are declared.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(DomSize.Small)
            ) {
                // The field takes 65% of the row's width, so a 300dp row gives it 195dp. The
                // PhoneNumber content type lets autofill offer a saved number, and NumberPassword
                // brings up a numeric keypad.
                GenericInput(
                    GenericInputState(
                        text = "",
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done,
                        hint = stringResource(R.string.dom_commons_mobile_number),
                        mask = GenericInputMask.PHONE_NUMBER,
                        fieldRequiredState = FieldRequiredState.REQUIRED,
                    ),
                    GenericInputActionState(
                        onInputChanged = {},
                        onFocusChanged = {},
                    ),
                    Modifier
                        .fillMaxWidth(0.65f)
                        .testTag("RealTimeUpdateViewField")
                        .semantics { contentType = androidx.compose.ui.autofill.ContentType.PhoneNumber },
                )
                // A Spacer has no size of its own, so its start padding alone sets the
                // DomSize.Regular gap between the field and the button.
                Spacer(Modifier.padding(start = DomSize.Regular))
                // fillMaxWidth fills only the width left after the field and spacer are measured,
                // for example 300dp less 195dp less the gap, and CenterVertically lines the button
                // up with the field's middle.
                RoundedButton(
                    RoundedButtonStates(
                        title = stringResource(R.string.dom_tracker_text_me),
                        containerColor = DomColor.Red,
                        contentColor = DomColor.White,
                        height = DomSize.XXLarge,
                        style = DomTextStyle.LabelLabel4.fontSize(18.sp),
                    ),
                    RoundedButtonActionState({}),
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically)
                        .testTag("RealTimeUpdateViewButton"),
                )
            }
        }
    }
}
