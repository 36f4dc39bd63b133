/*
 * Places where campaign tiles can be shown, spanning home, deals, menu, modal and tracker screens.
 */
package com.bralenor.domcommons.data.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class CampaignTilesLocation {
    HOME_PAGE_EXPLORE_MORE,
    HOME_PAGE_WHATS_NEW,
    DEALS_PAGE_NATIONAL,
    MENU_PAGE_FEATURED,
    MODAL,
    TRACKER_PHONE,
    TRACKER_OCP,
}
