/*
 * Groups analytics callbacks; the element-click tracker stays private and is reached only through
 * onTrackElementClicked.
 */
package com.bralenor.domcommons.presentation.productUpsell

data class WaterfallUpsellAnalyticAction(
    private val trackElementClicked: (String, String?) -> Unit,
    val onProcessBottomSheet: (String, Boolean) -> Unit,
    val onTrackPersonalizationShown: (String, String?) -> Unit,
) {
    /**
     * pageName defaults to null and is forwarded unchanged along with name.
     */
    fun onTrackElementClicked(name: String, pageName: String? = null) {
        trackElementClicked(name, pageName)
    }
}
