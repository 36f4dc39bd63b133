/*
 * Stacks up to three centred lines in a Column: a bold title, a description and a calorie line.
 * Title and description go through TakeIfNotNullOrBlank, whose lambda draws each Text. The calorie
 * line sits in AnimatedVisibility, so it fades in and out as its string turns non-blank or blank.
 * The highlighted flag picks text300 over text200 for all three lines.
 */
package com.bralenor.dompiecraftdsm.atoms

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

const val SELECTORS_TEXT_TITLE = "SelectorsTextTitle"
const val SELECTORS_TEXT_DESCRIPTION = "SelectorsTextDescription"
const val SELECTORS_CALORIES_DESCRIPTION = "SelectorsCaloriesDescription"

@Composable
internal fun SelectorsText(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    highlighted: Boolean = true,
    caloriesDescription: String = ""
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title uses bodyBody1Bold, while the description and calorie line use bodyBody2, so
        // only the title stands out by weight.
        title.TakeIfNotNullOrBlank { text ->
            Text(
                text = text,
                modifier = Modifier.testTag(SELECTORS_TEXT_TITLE),
                color = if (highlighted) DomColor.text300 else DomColor.text200,
                style = DomTextStyle.bodyBody1Bold
            )
        }

        description.TakeIfNotNullOrBlank { text ->
            Text(
                text = text,
                modifier = Modifier.testTag(SELECTORS_TEXT_DESCRIPTION),
                color = if (highlighted) DomColor.text300 else DomColor.text200,
                style = DomTextStyle.bodyBody2
            )
        }

        // Visibility depends on isNotBlank: "Cal 250 per serving" shows, a string of spaces hides
        // it, and a change between the two fades instead of jumping.
        AnimatedVisibility(
            visible = caloriesDescription.isNotBlank(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Text(
                text = caloriesDescription,
                modifier = Modifier.testTag(SELECTORS_CALORIES_DESCRIPTION),
                color = if (highlighted) DomColor.text300 else DomColor.text200,
                style = DomTextStyle.bodyBody2
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun SelectorsTextPreview() {
    // The preview passes all three strings and leaves highlighted at its true default, so every
    // line renders in text300.
    SelectorsText(
        title = "Brooklyn Style",
        description = "Made to be folded.",
        caloriesDescription = "Cal 250 per serving"
    )
}
