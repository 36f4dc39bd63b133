/*
 * Holds the content of an order upsell as an immutable value: header and body text, several
 * callout strings, tag data, image configuration fragments from the network layer, a list of
 * upsell products and a donation tracker. It has no behavior of its own, so callers only read its
 * fields.
 */
package com.bralenor.domcommons.domain.models.cart

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.stJude.StJudeDonationTracker
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment

/**
 * Every property defaults to null, so OrderUpsell() is a valid empty instance, and equals and copy
 * cover all sixteen properties.
 */
@ExcludeFromJacocoGeneratedReport
data class OrderUpsell(
    val type: String? = null,
    val title: String? = null,
    val headerTitle: String? = null,
    val subTitle: String? = null,
    val donationDescriptionMd: String? = null,
    val donationDescriptionBreakdownMd: String? = null,
    val description: String? = null,
    val descriptionMd: String? = null,
    val callout: String? = null,
    val calloutInProgress: String? = null,
    val negativeCallout: String? = null,
    val tagData: TagData? = null,
    val componentImagesConfig: List<ComponentImagesConfigFragment>? = null,
    val componentImagesConfigDescriptionMd: String? = null,
    val products: List<WaterfallUpsellProduct>? = null,
    val stJudeDonationTracker: StJudeDonationTracker? = null,
)
