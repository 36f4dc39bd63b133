package com.bralenor.dompiecraftdsm.atoms.dealCard

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI

/**
 * Data used in the [DealCard] composable.
 *
 * @param ctaText The text of the call to action.
 * @param ctaTextInProgress The text of the call to action while in progress.
 * @param isInProgress true when the call to action is in progress.
 * @param leadInLineMd The lead in line text as a markdown string.
 * @param subjectLineMd The subject in line text as a markdown string.
 * @param descriptionMd The description text as a markdown string.
 * @param tag The tag information of the card.
 * @param style The style of the deal card. Default to [DealCardStyle.Regular].
 *
 */

@ExcludeFromJacocoGeneratedReport
data class DealCardData(
    val ctaText: String? = null,
    val ctaTextInProgress: String? = null,
    val isInProgress: Boolean = false,
    val leadInLineMd: String? = null,
    val subjectLineMd: String? = null,
    val descriptionMd: String? = null,
    val tag: TagDataUI? = null,
    val style: DealCardStyle = DealCardStyle.Regular
)
