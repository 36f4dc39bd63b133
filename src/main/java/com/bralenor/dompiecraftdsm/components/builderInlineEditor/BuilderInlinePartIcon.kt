/*
 * Maps the three part options (left, right and whole) to their drawable resources.
 */
package com.bralenor.dompiecraftdsm.components.builderInlineEditor

import androidx.annotation.DrawableRes
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R

@ExcludeFromJacocoGeneratedReport
sealed class BuilderInlinePartIcon(@DrawableRes val drawableResource: Int) {

    object Left : BuilderInlinePartIcon(R.drawable.dom_ic_part_option_left)

    object Right : BuilderInlinePartIcon(R.drawable.dom_ic_part_option_right)

    object Whole : BuilderInlinePartIcon(R.drawable.dom_ic_part_option_whole)
}
