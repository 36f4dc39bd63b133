/*
 * Wraps a no-argument click callback for a featured campaign tile. It captures a Function1 and a
 * CampaignTileUIModel and, when invoked, hands both to onCampaignTileClicked for classId 0 or to
 * onOfferDetailsClicked for any other classId.
 */
package com.bralenor.domproduct.presentation.sections.category;

import com.bralenor.domcommons.presentation.models.CampaignTileUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryFeaturedDealClickHandler implements Function0 {
    // Selects which lambda body this instance runs
    public final int classId;
    public final Function1 onClick;
    public final CampaignTileUIModel campaignTile;

    public CategoryFeaturedDealClickHandler(Function1 onClick, CampaignTileUIModel campaignTileUIModel, int classId) {
        this.classId = classId;
        this.onClick = onClick;
        this.campaignTile = campaignTileUIModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Both handlers receive the same onClick, so one downstream callback serves both
                // tile taps and offer-detail taps.
                return CategoryFeaturedDealItemSectionKt.onCampaignTileClicked(this.onClick, this.campaignTile);
            default:
                return CategoryFeaturedDealItemSectionKt.onOfferDetailsClicked(this.onClick, this.campaignTile);
        }
    }
}
