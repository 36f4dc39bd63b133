/*
 * Bundles thirty parameterless Kotlin functions behind one class. The index given at construction
 * chooses which static function invoke calls, and invoke returns that function's result. Most
 * targets are named as preview handlers for the top summary, upsell, user account, banner and
 * rewards composables. The rest return the two lazy gradients of DomBrushKt and the default
 * navigation and crust seasoning actions. The class holds nothing but its final index, so
 * instances with equal indices behave alike.
 */
package com.bralenor.dompiecraftdsm.components.topSummaryNavigation;

import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductComponentKt;
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountKt;
import com.bralenor.dompiecraftdsm.theme.DomBrushKt;
import com.bralenor.domproduct.presentation.components.bannerCard.BannerCardKt;
import com.bralenor.domproduct.presentation.components.rewardsMemberAccessBanner.RewardsMemberAccessBannerKt;
import com.bralenor.domproduct.presentation.data.ProductNavigationActions;
import com.bralenor.domproduct.presentation.data.builder.crust.CrustSeasoningViewAction;

public final class TopSummaryLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Expected to be 0 to 29. It is not checked, and values outside that range fall to the default
     * branch.
     */
    public final int index;

    public TopSummaryLambda(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The order of the cases is the only contract with callers. Inserting or removing a case
        // shifts every later index, so the number each caller passes would point at a different
        // function.
        switch (this.index) {
            case 0:
                // Cases 0 to 2 serve the top summary targets.
                return TopSummaryExpandedKt.previewTopSummaryExpandedAction();
            case 1:
                return TopSummaryNavigationKt.previewTopSummaryOnClick();
            case 2:
                return TopSummaryNavigationKt.previewTopSummaryOnBack();
            case 3:
                // Cases 3 to 10 return the upsell component handlers, one per user action such as
                // add, remove, increase or dismiss.
                return UpsellProductComponentKt.previewOnProductClick();
            case 4:
                return UpsellProductComponentKt.previewOnAddClick();
            case 5:
                return UpsellProductComponentKt.previewOnRemoveClick();
            case 6:
                return UpsellProductComponentKt.previewOnIncreaseClick();
            case 7:
                return UpsellProductComponentKt.previewOnDecreaseClick();
            case 8:
                return UpsellProductComponentKt.previewOnCustomizeClick();
            case 9:
                return UpsellProductComponentKt.previewOnDismiss();
            case 10:
                return UpsellProductComponentKt.previewOnViewMoreClick();
            case 11:
                // Cases 11 to 22 come in threes, one group per user account variant: logged in,
                // with settings, big name and not logged in. In the logged-in group the order is
                // second, first, third, so there the case number does not follow the action's
                // ordinal.
                return DOMUserAccountKt.previewLoggedInSecondEmptyAction();
            case 12:
                return DOMUserAccountKt.previewLoggedInFirstEmptyAction();
            case 13:
                return DOMUserAccountKt.previewLoggedInThirdEmptyAction();
            case 14:
                return DOMUserAccountKt.previewWithSettingsFirstEmptyAction();
            case 15:
                return DOMUserAccountKt.previewWithSettingsSecondEmptyAction();
            case 16:
                return DOMUserAccountKt.previewWithSettingsThirdEmptyAction();
            case 17:
                return DOMUserAccountKt.previewBigNameFirstEmptyAction();
            case 18:
                return DOMUserAccountKt.previewBigNameSecondEmptyAction();
            case 19:
                return DOMUserAccountKt.previewBigNameThirdEmptyAction();
            case 20:
                return DOMUserAccountKt.previewNotLoggedInFirstEmptyAction();
            case 21:
                return DOMUserAccountKt.previewNotLoggedInSecondEmptyAction();
            case 22:
                return DOMUserAccountKt.previewNotLoggedInThirdEmptyAction();
            case 23:
                // Cases 23 and 24 return gradient values rather than running an action, yet share
                // the same untyped Object return.
                return DomBrushKt.lazyPrimaryGradient();
            case 24:
                return DomBrushKt.lazySecondaryGradient();
            case 25:
                return BannerCardKt.previewOnBannerClick();
            case 26:
                return RewardsMemberAccessBannerKt.previewOnRewardsBannerClick();
            case 27:
                // Cases 27 and 28 supply the default back and next navigation actions of
                // ProductNavigationActions.
                return ProductNavigationActions.defaultOnNavigateBack();
            case 28:
                return ProductNavigationActions.defaultOnNavigateNext();
            // Index 29 and any out-of-range value return the crust seasoning default action.
            default:
                return CrustSeasoningViewAction.defaultAction();
        }
    }
}
