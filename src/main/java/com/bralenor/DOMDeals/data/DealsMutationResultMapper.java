/*
 * Maps one kind of network response data per instance. Variants 0 to 5 select the
 * DealsProviderImpl mappings for remove-conflicting-deals, check-draft-deal, deals list, campaign
 * tiles, pending deal upsell and deal validation data; any other value maps add-deal data. invoke
 * casts its argument to the matching Data type and passes it, with the captured provider, to a
 * static DealsProviderImpl method, returning that method's result.
 */
package com.bralenor.domdeals.data;

import com.bralenor.domnetworksdk.graphql.model.AddDealMutation;
import com.bralenor.domnetworksdk.graphql.model.AddPendingDealUpsellMutation;
import com.bralenor.domnetworksdk.graphql.model.CampaignTilesByLocationQuery;
import com.bralenor.domnetworksdk.graphql.model.CheckDraftDealMutation;
import com.bralenor.domnetworksdk.graphql.model.DealValidationsQuery;
import com.bralenor.domnetworksdk.graphql.model.DealsListQuery;
import com.bralenor.domnetworksdk.graphql.model.RemoveConflictingDealsFromCartMutation;

import kotlin.jvm.functions.Function1;

public final class DealsMutationResultMapper implements Function1 {
    // Selects which response mapping this lambda forwards to.
    public final int variant;
    /**
     * Passed as the first argument to every mapping call, whichever variant is chosen.
     */
    public final DealsProviderImpl provider;

    public DealsMutationResultMapper(DealsProviderImpl provider, int variant) {
        this.variant = variant;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object data) {
        switch (this.variant) {
            case 0:
                return DealsProviderImpl.mapRemoveConflictingDeals(this.provider, (RemoveConflictingDealsFromCartMutation.Data) data);
            case 1:
                return DealsProviderImpl.mapCheckDraftDeal(this.provider, (CheckDraftDealMutation.Data) data);
            case 2:
                return DealsProviderImpl.mapDealsList(this.provider, (DealsListQuery.Data) data);
            case 3:
                return DealsProviderImpl.mapCampaignTilesByLocation(this.provider, (CampaignTilesByLocationQuery.Data) data);
            case 4:
                return DealsProviderImpl.mapAddPendingDealUpsell(this.provider, (AddPendingDealUpsellMutation.Data) data);
            case 5:
                return DealsProviderImpl.mapDealValidation(this.provider, (DealValidationsQuery.Data) data);
            // The default branch expects AddDealMutation.Data; if the variant and the data type do
            // not match, the cast throws ClassCastException.
            default:
                return DealsProviderImpl.mapAddDeal(this.provider, (AddDealMutation.Data) data);
        }
    }
}
