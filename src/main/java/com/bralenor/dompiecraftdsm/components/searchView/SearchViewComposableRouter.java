/*
 * Routes thirty lambda bodies from many screens and modules through one three-argument Kotlin
 * function. Each instance holds only a functionId, and invoke() casts its three Object arguments
 * to the types the selected case expects and returns the target's result. Most cases pass a
 * receiver, a Composer and a boxed Integer to a composable function. Cases 3, 4, 12, 21 and 22
 * forward data arguments to default callbacks instead. Callers must pair each id with arguments of
 * the matching types, because a mismatch surfaces as a ClassCastException from the casts.
 */
package com.bralenor.dompiecraftdsm.components.searchView;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.h2;
import androidx.compose.foundation.layout.y1;
import androidx.compose.foundation.lazy.grid.j;
import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.theme.ComposableSingletons$DomBrushKt;
import com.bralenor.domproduct.presentation.data.builder.crust.CrustSeasoningViewAction;
import com.bralenor.domproduct.presentation.data.product.ProductListViewAction;
import com.bralenor.domproduct.presentation.data.product.ProductListViewData;
import com.bralenor.domproduct.presentation.sections.ComposableSingletons$LocationItemSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.ComposableSingletons$BuilderLoadingViewKt;
import com.bralenor.domproduct.presentation.sections.builder.ComposableSingletons$BuilderUiViewKt;
import com.bralenor.domproduct.presentation.sections.builder.addMore.ComposableSingletons$BuilderAddMoreToppingsUiViewKt;
import com.bralenor.domproduct.presentation.sections.builder.base.ComposableSingletons$BuilderBaseSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.cooking.CookingInstructionsSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.menuOptions.ComposableSingletons$BuilderMenuOptionsSectionKt;
import com.bralenor.domproduct.presentation.sections.category.ComposableSingletons$HighLightItemSectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.ComposableSingletons$RecentItemsProductsSectionKt;
import com.bralenor.domproduct.presentation.sections.repizza.ComposableSingletons$RePizzaViewKt;
import com.bralenor.domproduct.presentation.view.ComposableSingletons$ProductListViewKt;
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.ComposableSingletons$BaseSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection.FlightOptionsSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection.SidesOptionsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.view.ComposableSingletons$ProductBuilderContentKt;
import com.bralenor.domprofile.presentation.view.ComposableSingletons$ResetPasswordViewKt;
import com.bralenor.domprofile.presentation.view.settings.notification.ComposableSingletons$ProfileNotificationSettingsViewKt;
import com.bralenor.domprofile.presentation.view.settings.personalinfo.ComposableSingletons$PersonalInfoViewKt;
import com.bralenor.domprofile.presentation.view.signIn.ComposableSingletons$SinglePageSignInViewContentKt;
import com.bralenor.domservicemethod.view.ComposableSingletons$ChooseDispatchTypeViewKt;

import kotlin.jvm.functions.Function3;

public final class SearchViewComposableRouter implements Function3 {
    // Selects which shared lambda body invoke() runs
    public final int functionId;

    /**
     * No other values are captured, so an instance's behaviour depends on functionId alone, and
     * two routers built with the same id behave identically.
     */
    public SearchViewComposableRouter(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Unlike the other wrappers here, this one passes the third argument on still boxed as an
        // Integer rather than unboxing it to an int.
        switch (this.functionId) {
            case 0:
                // Cases 0, 8, 9, 24 and 28 share the j0 receiver type. Any of these ids accepts
                // the same arguments, but each calls a different screen's function.
                return ComposableSingletons$SearchViewKt.searchAnimatedContent((j0) first, (Composer) second, (Integer) third);
            case 1:
                // Cases 1 and 2 both take an h2 receiver and reach the theme's DomBrush functions,
                // differing only in which function runs.
                return ComposableSingletons$DomBrushKt.brushRowContent((h2) first, (Composer) second, (Integer) third);
            case 2:
                return ComposableSingletons$DomBrushKt.brushPreviewRowContent((h2) first, (Composer) second, (Integer) third);
            case 3:
                // Case 3 casts all three arguments to String and calls a callback, not a
                // composable. No Composer is involved, so handing this id composable arguments
                // throws.
                return CrustSeasoningViewAction.defaultDataCallback((String) first, (String) second, (String) third);
            case 4:
                // Case 4 expects a String, a ProductListViewData and a kotlin.jvm.functions.a
                // value, in that order.
                return ProductListViewAction.defaultDataCallback((String) first, (ProductListViewData) second, (kotlin.jvm.functions.a) third);
            case 5:
                // Cases 5, 15 and 18 take a j receiver. Cases 7, 10, 16, 17, 20, 23, 25, 26, 27
                // and the default take androidx.compose.foundation.lazy.b.
                return ComposableSingletons$LocationItemSectionKt.locationGridItemContent((j) first, (Composer) second, (Integer) third);
            case 6:
                // Case 6 is the only one with a y1 receiver.
                return ComposableSingletons$BuilderLoadingViewKt.loadingColumnContent((y1) first, (Composer) second, (Integer) third);
            case 7:
                return ComposableSingletons$BuilderUiViewKt.builderListItemContent((androidx.compose.foundation.lazy.b) first, (Composer) second, (Integer) third);
            case 8:
                return ComposableSingletons$BuilderUiViewKt.builderAnimatedContent((j0) first, (Composer) second, (Integer) third);
            case 9:
                return ComposableSingletons$BuilderUiViewKt.builderAnimatedBarContent((j0) first, (Composer) second, (Integer) third);
            case 10:
                return ComposableSingletons$BuilderAddMoreToppingsUiViewKt.addMoreToppingsItemContent((androidx.compose.foundation.lazy.b) first, (Composer) second, (Integer) third);
            case 11:
                // Cases 11, 13, 14 and 19 take a String as the first argument, yet still receive a
                // Composer and flags like the content cases.
                return ComposableSingletons$BuilderBaseSectionKt.baseSectionLabel((String) first, (Composer) second, (Integer) third);
            case 12:
                // Case 12, like cases 3 and 21, takes three Strings.
                return CookingInstructionsSectionKt.defaultSpecialInstructionsCallback((String) first, (String) second, (String) third);
            case 13:
                return ComposableSingletons$BuilderMenuOptionsSectionKt.menuOptionLabel((String) first, (Composer) second, (Integer) third);
            case 14:
                return ComposableSingletons$BuilderMenuOptionsSectionKt.menuOptionSecondaryLabel((String) first, (Composer) second, (Integer) third);
            case 15:
                return ComposableSingletons$HighLightItemSectionKt.highlightGridItemContent((j) first, (Composer) second, (Integer) third);
            case 16:
                return ComposableSingletons$RecentItemsProductsSectionKt.recentItemsListItemContent((androidx.compose.foundation.lazy.b) first, (Composer) second, (Integer) third);
            case 17:
                return ComposableSingletons$RePizzaViewKt.rePizzaItemContent((androidx.compose.foundation.lazy.b) first, (Composer) second, (Integer) third);
            case 18:
                return ComposableSingletons$ProductListViewKt.productGridItemContent((j) first, (Composer) second, (Integer) third);
            case 19:
                return ComposableSingletons$BaseSelectorSectionKt.baseSelectorLabel((String) first, (Composer) second, (Integer) third);
            case 20:
                return ComposableSingletons$BaseSelectorSectionKt.baseSelectorItemContent((androidx.compose.foundation.lazy.b) first, (Composer) second, (Integer) third);
            case 21:
                return FlightOptionsSectionAction.defaultDataCallback((String) first, (String) second, (String) third);
            // Case 22 swaps the argument order. The String that arrives first is passed second,
            // and the Integer that arrives second is passed first, so callers supply (String,
            // Integer, String).
            case 22: {
                String text = (String) first;
                return SidesOptionsSelectorSectionAction.defaultDataCallback((Integer) second, text, (String) third);
            }
            case 23:
                return ComposableSingletons$ProductBuilderContentKt.productBuilderItemContent((androidx.compose.foundation.lazy.b) first, (Composer) second, (Integer) third);
            case 24:
                return ComposableSingletons$ResetPasswordViewKt.resetPasswordAnimatedContent((j0) first, (Composer) second, (Integer) third);
            case 25:
                return ComposableSingletons$ProfileNotificationSettingsViewKt.notificationSettingsHeaderItem((androidx.compose.foundation.lazy.b) first, (Composer) second, (Integer) third);
            case 26:
                return ComposableSingletons$ProfileNotificationSettingsViewKt.notificationSettingsFooterItem((androidx.compose.foundation.lazy.b) first, (Composer) second, (Integer) third);
            case 27:
                return ComposableSingletons$PersonalInfoViewKt.personalInfoItemContent((androidx.compose.foundation.lazy.b) first, (Composer) second, (Integer) third);
            case 28:
                return ComposableSingletons$SinglePageSignInViewContentKt.signInAnimatedContent((j0) first, (Composer) second, (Integer) third);
            // Id 29 and any id outside 0 to 28, including negatives, fall through to the
            // dispatch-type list item function.
            default:
                return ComposableSingletons$ChooseDispatchTypeViewKt.dispatchTypeItemContent((androidx.compose.foundation.lazy.b) first, (Composer) second, (Integer) third);
        }
    }
}
