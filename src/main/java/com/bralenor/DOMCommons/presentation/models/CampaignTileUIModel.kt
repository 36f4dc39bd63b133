/*
 * Holds the display content of a campaign tile as immutable values: image, tag, text fields with
 * an Md suffix, call-to-action text and offer details. The first twelve parameters have no default
 * and must be passed, though all but code and tag's non-null types accept null. The last six
 * default to null or false, so callers may leave them out.
 */
package com.bralenor.domcommons.presentation.models

import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Jacoco skips classes whose annotation's simple name contains Generated, if the annotation is
 * kept in class files.
 */
@ExcludeFromJacocoGeneratedReport
data class CampaignTileUIModel(
    val code: String,
    val imageUrl: String?,
    val imageAlt: String?,
    val tag: TagDataUI?,
    val leadInLineMd: String?,
    val subjectLineMd: String?,
    val descriptionMd: String?,
    val ctaText: String?,
    val legalTextMd: String?,
    val offerDetailsText: String?,
    val offerDetailsHeadingText: String?,
    val offerDetailsBodyMd: String?,
    val template: String? = null,
    val codeType: String? = null,
    val tileImageUrl: String? = null,
    val tileImageAlt: String? = null,
    val thirdPartyIcon: String? = null,
    val isOneTDomino: Boolean = false
)
