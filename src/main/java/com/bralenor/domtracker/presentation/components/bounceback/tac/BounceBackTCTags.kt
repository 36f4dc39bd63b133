/*
 * Test tags for the terms-and-conditions view: one for its column and one for its text.
 */
package com.bralenor.domtracker.presentation.components.bounceback.tac

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object BounceBackTCTags {
    const val VIEW_TAG: String = "BounceBackTCComponent"
    const val CONTENT_TAG: String = "BounceBackTCContentText"
}
