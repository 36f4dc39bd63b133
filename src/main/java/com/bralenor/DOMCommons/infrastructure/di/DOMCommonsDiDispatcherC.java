/*
 * Selects one of thirty DOMCommonsDI provider methods by an index fixed at construction. Each
 * invoke casts its two arguments to org.koin.core.scope.a and org.koin.core.parameter.a, then
 * forwards them unchanged to the selected provider. The provider's result is returned as Object
 * with no further checks, so the caller must know which type the index produces. Instances hold
 * nothing but the index, so any two built with the same number are interchangeable.
 */
package com.bralenor.domcommons.infrastructure.di;

import kotlin.jvm.functions.Function2;

// Routes a Koin definition lambda to the DOMCommonsDI factory selected by caseIndex.
public final class DOMCommonsDiDispatcherC implements Function2 {
    /**
     * Read on each invoke to choose the target. For example, 15 always means providePizzaMapper
     * and 9 always means provideCartProvider.
     */
    public final int caseIndex;

    /**
     * Accepts any int. There is no bounds check, so a typo such as 300 still builds an instance
     * that goes to the default provider.
     */
    public DOMCommonsDiDispatcherC(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Done before the switch, so a wrongly typed first or second argument throws
        // ClassCastException for every index alike. A null is passed on as null.
        org.koin.core.scope.a scope = (org.koin.core.scope.a) obj;
        org.koin.core.parameter.a parameters = (org.koin.core.parameter.a) obj2;
        // Cases 0 to 28 are explicit. The selection depends only on caseIndex, never on the scope
        // or parameters.
        switch (this.caseIndex) {
            case 0:
                return DOMCommonsDI.provideCartProductAnalyticsMapper(scope, parameters);
            case 1:
                return DOMCommonsDI.provideDescriptionMapper(scope, parameters);
            case 2:
                return DOMCommonsDI.provideSelectedProductsMapper(scope, parameters);
            case 3:
                return DOMCommonsDI.provideSideOptionInputMapper(scope, parameters);
            case 4:
                return DOMCommonsDI.provideModifierCategoryMapper(scope, parameters);
            case 5:
                return DOMCommonsDI.provideCustomerInfoMapper(scope, parameters);
            case 6:
                return DOMCommonsDI.provideConfiguredProductMapper(scope, parameters);
            case 7:
                return DOMCommonsDI.provideCustomerMapper(scope, parameters);
            case 8:
                return DOMCommonsDI.provideCartUpsellDealLineInputMapper(scope, parameters);
            case 9:
                return DOMCommonsDI.provideCartProvider(scope, parameters);
            case 10:
                return DOMCommonsDI.provideUpsellProductVariantToDonationOptionMapper(scope, parameters);
            case 11:
                return DOMCommonsDI.provideStoreInfoFromStoreQueryMapper(scope, parameters);
            case 12:
                return DOMCommonsDI.provideComplimentaryItemMapper(scope, parameters);
            case 13:
                return DOMCommonsDI.provideUpsellProductDataMapper(scope, parameters);
            case 14:
                return DOMCommonsDI.provideUpsellAlcoholNotificationMapper(scope, parameters);
            case 15:
                return DOMCommonsDI.providePizzaMapper(scope, parameters);
            case 16:
                return DOMCommonsDI.provideSelectedOptionsToOptionInputMapper(scope, parameters);
            case 17:
                return DOMCommonsDI.provideSelectedCookingOptionToProductInstructionInputMapper(scope, parameters);
            case 18:
                return DOMCommonsDI.provideSelectedSideOptionsToSideOptionInputMapper(scope, parameters);
            case 19:
                return DOMCommonsDI.provideSelectedValueItemToSideOptionInputMapper(scope, parameters);
            case 20:
                return DOMCommonsDI.provideStoreProfileProvider(scope, parameters);
            case 21:
                return DOMCommonsDI.provideAddToCartMappers(scope, parameters);
            case 22:
                return DOMCommonsDI.provideOrderUpsellToStJudeDataMapper(scope, parameters);
            case 23:
                return DOMCommonsDI.provideCampaignTileUIModelMapper(scope, parameters);
            case 24:
                return DOMCommonsDI.provideCartUpsellDealLineModifierInputMapper(scope, parameters);
            case 25:
                return DOMCommonsDI.provideCustomizedProductMapper(scope, parameters);
            case 26:
                return DOMCommonsDI.provideCartUpsellDealMapper(scope, parameters);
            case 27:
                return DOMCommonsDI.provideOptionMapper(scope, parameters);
            case 28:
                return DOMCommonsDI.provideBaseProductMapper(scope, parameters);
            // Reached for 29 and for every value not listed above, negatives included. All of them
            // build through provideLocatorViewModel.
            default:
                return DOMCommonsDI.provideLocatorViewModel(scope, parameters);
        }
    }
}
