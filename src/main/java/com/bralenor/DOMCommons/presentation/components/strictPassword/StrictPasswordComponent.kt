/*
 * Renders a password-rule checklist from a StrictPasswordState as a title followed by one row per
 * requirement item. Each row starts with a grey bullet when the item has no error info. When it
 * does have error info, the row starts with a danger or success icon chosen by that info's enabled
 * flag. The same flag turns the row text red800, and the title turns red800 when any item has it.
 * Test tags, with the row index appended, let UI tests find the container, title and each row
 * part.
 */
package com.bralenor.domcommons.presentation.components.strictPassword

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Placed on the inner column, so it exists in the tree only while the requirement list is
 * non-empty.
 */
const val STRICT_PASSWORD_CONTAINER_TAG = "STRICT_PASSWORD_CONTAINER"

/**
 * These prefixes get the zero-based row index appended, so the third row's bullet is tagged
 * STRICT_PASSWORD_REQ_BULLET_2.
 */
const val STRICT_PASSWORD_REQ_BULLET_TAG = "STRICT_PASSWORD_REQ_BULLET_"
const val STRICT_PASSWORD_REQ_TITLE_TAG = "STRICT_PASSWORD_REQ_TITLE_"
const val STRICT_PASSWORD_REQ_ICON_TAG = "STRICT_PASSWORD_REQ_ICON_"
const val STRICT_PASSWORD_TITLE_TAG = "STRICT_PASSWORD_TITLE"
/**
 * Shared by both leading icons, so danger and success states take the same space in a row.
 */
private val ICON_SIZE = 14.dp

/**
 * The caller's modifier goes on the inner column, not on the AnimatedVisibility wrapper, so the
 * padding and tags it adds animate in and out with the content.
 */
@Composable
fun StrictPasswordComponent(
    modifier: Modifier = Modifier,
    state: StrictPasswordState
) {
    // An empty list hides the title as well, with an animated exit, so no header shows without any
    // rules.
    AnimatedVisibility(visible = state.requirements.isNotEmpty()) {
        Column(
            modifier = modifier.testTag(STRICT_PASSWORD_CONTAINER_TAG),
            horizontalAlignment = Alignment.Start) {

            // The title colour summarises the whole list: red800 if any item is flagged, otherwise
            // text200.
            Text(
                modifier = Modifier
                    .padding(bottom = DomSize.tiny)
                    .testTag(STRICT_PASSWORD_TITLE_TAG),
                text = cmsString(DOMCMSEnumKeys.PASSWORD_MUST_CONTAIN),
                color = state.requirements.textColor(),
                style = DomTextStyle.labelLabel5,
            )

                    Column(verticalArrangement = Arrangement.spacedBy(DomSize.tiny)
                    ) {
                        // withIndex supplies the position used to build each row's test tags, and
                        // every label key is resolved through cmsString when the row is composed.
                        for ((index, item) in state.requirements.withIndex()) {
                            Requirements(
                                index = index,
                                text = cmsString(item.label),
                                info = item.errorInfo
                            )
                        }
                    }
                }
            }
        }

/**
 * Draws one requirement row, with the leading marker and label spaced xSmall apart and centred
 * vertically.
 */
@Composable
private fun Requirements(
    index: Int,
    text: String,
    info: GenericInputErrorInfo?,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null info gives a neutral tiny grey dot instead of an icon, which is how every row
        // looks in the not-filled preview.
        when (info) {
            null -> Spacer(
                Modifier
                    .size(DomSize.tiny)
                    .background(DomColor.text200, CircleShape)
                    .testTag(STRICT_PASSWORD_REQ_BULLET_TAG + index)
            )

            else -> LeadingView(info, index)
        }
        // info.textColor is the nullable-receiver extension below, so a null info needs no check
        // here and follows its non-red branch.
        Text(
            modifier = Modifier.testTag(STRICT_PASSWORD_REQ_TITLE_TAG + index),
            text = text,
            color = info.textColor(),
            style = DomTextStyle.labelLabel5
        )
    }
}

/**
 * Chooses the icon from info.enabled: true shows the danger drawable tinted red800, false shows
 * the success drawable with no tint; both use ICON_SIZE and the same icon tag.
 */
@Composable
private fun LeadingView(info: GenericInputErrorInfo, index: Int) {
    if (info.enabled) {
        Image(
            painter = painterResource(id = R.drawable.dom_ic_toast_danger_new),
            contentDescription = null,
            modifier = Modifier
                .size(ICON_SIZE)
                .testTag(STRICT_PASSWORD_REQ_ICON_TAG + index),
            colorFilter = ColorFilter.tint(DomColor.red800)
        )
    } else {
        Image(
            painter = painterResource(id = R.drawable.dom_ic_toast_success),
            contentDescription = null,
            modifier = Modifier
                .size(ICON_SIZE)
                .testTag(STRICT_PASSWORD_REQ_ICON_TAG + index)
        )
    }
}

/**
 * Through the safe call, an item with null errorInfo passes null to isTrue, so only items that
 * have error info with enabled set can make the title red.
 */
private fun List<RequirementItem>.textColor() =
    when {
        any { it.errorInfo?.enabled.isTrue() } -> DomColor.red800
        else -> DomColor.text200
    }

/**
 * Row-level counterpart of the list version; its receiver is nullable so Requirements can pass
 * info straight through.
 */
private fun GenericInputErrorInfo?.textColor() =
    when {
        this?.enabled.isTrue() -> DomColor.red800
        else -> DomColor.text200
    }

/**
 * No item has error info, so every row shows a bullet and all text, title included, stays text200.
 */
@Preview
@Composable
private fun StrictPasswordComponentNotFilledPreview() {
    setupStringsForPreview()
    StrictPasswordComponent(
        modifier = Modifier
            .padding(vertical = DomSize.xSmall),
        state = StrictPasswordState(
            listOf(
                RequirementItem(
                    DOMCMSEnumKeys.AT_LEAST_8_CHARACTERS,
                    RequirementType.MINIMUM_SIZE
                ),
                RequirementItem(
                    DOMCMSEnumKeys.MIXTURE_UPPERCASE_LOWERCASE,
                    RequirementType.UPPER_AND_LOWER_CASE_LETTER
                ),
                RequirementItem(
                    DOMCMSEnumKeys.COMBINATION_NUMBERS_LETTERS,
                    RequirementType.LETTERS_AND_NUMBERS
                ),
                RequirementItem(
                    DOMCMSEnumKeys.AT_LEAST_ONE_SPECIAL_CHARACTER,
                    RequirementType.SPECIAL_CHARACTER
                )
            )
        )
    )
}

/**
 * Rows 0 and 2 get GenericInputErrorInfo(true), row 1 gets false and row 3 none, so one render
 * shows both icons, a bullet and the red title.
 */
@Preview
@Composable
private fun StrictPasswordComponentPreview() {
    setupStringsForPreview()
    StrictPasswordComponent(
        modifier = Modifier
            .padding(vertical = DomSize.xSmall),
        state = StrictPasswordState(
            listOf(
                RequirementItem(
                    DOMCMSEnumKeys.AT_LEAST_8_CHARACTERS,
                    RequirementType.MINIMUM_SIZE,
                    GenericInputErrorInfo(true)
                ),
                RequirementItem(
                    DOMCMSEnumKeys.MIXTURE_UPPERCASE_LOWERCASE,
                    RequirementType.UPPER_AND_LOWER_CASE_LETTER,
                    GenericInputErrorInfo(false)
                ),
                RequirementItem(
                    DOMCMSEnumKeys.COMBINATION_NUMBERS_LETTERS,
                    RequirementType.LETTERS_AND_NUMBERS,
                    GenericInputErrorInfo(true)
                ),
                RequirementItem(
                    DOMCMSEnumKeys.AT_LEAST_ONE_SPECIAL_CHARACTER,
                    RequirementType.SPECIAL_CHARACTER,
                )
            )
        )
    )
}

/**
 * Fills DOMCMSStrings with the texts the previews display so each key they use resolves; both
 * previews call this before composing, and the lint suppression allows calling set outside tests.
 */
@SuppressLint("VisibleForTests")
private fun setupStringsForPreview() {
    DOMCMSStrings.apply {
        set(DOMCMSEnumKeys.PASSWORD_MUST_CONTAIN, "Password must contain:")
        set(DOMCMSEnumKeys.AT_LEAST_8_CHARACTERS, "Please enter at least 8 characters.")
        set(
            DOMCMSEnumKeys.MIXTURE_UPPERCASE_LOWERCASE,
            "A mixture of uppercase and lowercase letters"
        )
        set(DOMCMSEnumKeys.COMBINATION_NUMBERS_LETTERS, "A combination of numbers and letters")
        set(DOMCMSEnumKeys.AT_LEAST_ONE_SPECIAL_CHARACTER, "At least one special character (eg: @#$&!%)")
    }
}
