/*
 * Builds the deals module's objects for Koin, plus two list-key functions, through one
 * two-argument function type. For variants 0 to 27, invoke casts the first argument to a Koin
 * Scope and the second to org.koin.core.parameter.a, then returns what the matching DOMDealsDI
 * getter builds, such as mappers, use cases, view models and providers. Variants 28 and above
 * instead treat the arguments as an Integer index and a UI model and return a key from
 * DealsViewContentKt. Apart from the variant the instance holds no state, so the result depends
 * only on the arguments.
 */
package com.bralenor.domdeals.infrastructure;

import com.bralenor.domcommons.presentation.models.CampaignTileUIModel;
import com.bralenor.domdeals.presentation.uiModel.DealsUIModel;
import com.bralenor.domdeals.presentation.view.DealsViewContentKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

public final class DealsDiLambda implements Function2 {
    // Selects which definition or key function this lambda forwards to.
    public final int variant;

    /**
     * Any int is accepted; values outside 0 to 28, such as 29 or -1, select the campaign-tile key
     * function.
     */
    public DealsDiLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0:
                // Each getter receives exactly the two arguments this function was given, cast but
                // otherwise passed on unchanged.
                return DOMDealsDI.getDealPriceMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 1:
                return DOMDealsDI.getDealsListMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 2:
                return DOMDealsDI.getDealDetailsMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 3:
                return DOMDealsDI.getDealValidationResponseMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 4:
                return DOMDealsDI.getAddDealResponseMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 5:
                return DOMDealsDI.getAddPendingDealUpsellResponseMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 6:
                return DOMDealsDI.getRemoveDealResponseMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 7:
                return DOMDealsDI.getCheckDraftDealResponseMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 8:
                return DOMDealsDI.getCampaignTilesByLocationMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 9:
                return DOMDealsDI.getAddPendingDealUpsellUseCase((Scope) first, (org.koin.core.parameter.a) second);
            case 10:
                return DOMDealsDI.getDealSelectedProductMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 11:
                return DOMDealsDI.getSidesMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 12:
                return DOMDealsDI.getDealPopupUpsellMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 13:
                return DOMDealsDI.getBundleDealMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 14:
                return DOMDealsDI.getProductGroupMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 15:
                return DOMDealsDI.getProductUpsellCellUIModelMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 16:
                return DOMDealsDI.getProductUpsellUIModelMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 17:
                return DOMDealsDI.getLockupMapper((Scope) first, (org.koin.core.parameter.a) second);
            case 18:
                // Variants 18 and 19 yield the two view models, 21 to 23 the providers and the
                // definition, and 24 to 27 further use cases.
                return DOMDealsDI.getDealsViewModel((Scope) first, (org.koin.core.parameter.a) second);
            case 19:
                return DOMDealsDI.getDealDetailsViewModel((Scope) first, (org.koin.core.parameter.a) second);
            case 20:
                return DOMDealsDI.getLavaCakeUpsellUseCase((Scope) first, (org.koin.core.parameter.a) second);
            case 21:
                return DOMDealsDI.getCommonDealsProvider((Scope) first, (org.koin.core.parameter.a) second);
            case 22:
                return DOMDealsDI.getDealsProvider((Scope) first, (org.koin.core.parameter.a) second);
            case 23:
                return DOMDealsDI.getDealsDefinition((Scope) first, (org.koin.core.parameter.a) second);
            case 24:
                return DOMDealsDI.getDealsPageRevampUseCase((Scope) first, (org.koin.core.parameter.a) second);
            case 25:
                return DOMDealsDI.getPremiumSeriesTagFeatureFlagUseCase((Scope) first, (org.koin.core.parameter.a) second);
            case 26:
                return DOMDealsDI.getDealFulfillmentUseCase((Scope) first, (org.koin.core.parameter.a) second);
            case 27:
                return DOMDealsDI.getAddMoreItemsToDealFlagUseCase((Scope) first, (org.koin.core.parameter.a) second);
            // Here the arguments are not Koin values: an Integer index and a DealsUIModel, which
            // localDealKey turns into a list key.
            case 28:
                return DealsViewContentKt.localDealKey((Integer) first, (DealsUIModel) second);
            // Every other variant, 29 included, expects an Integer and a CampaignTileUIModel; a
            // Scope passed here fails the cast.
            default:
                return DealsViewContentKt.campaignTileKey((Integer) first, (CampaignTileUIModel) second);
        }
    }
}
