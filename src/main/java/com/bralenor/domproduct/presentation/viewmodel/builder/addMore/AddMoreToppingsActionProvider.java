/*
 * Returns, from one Kotlin zero-argument function, the result of one of thirty static factory
 * calls, picked by a case number given at construction. The class holds no receiver or captured
 * values, so an instance is fully described by its index. invoke calls the chosen factory again on
 * every call and keeps nothing between calls. Every result comes back typed as Object, so callers
 * must cast it to the type that factory really returns.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder.addMore;

import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet.AddMoreToppingsBottomSheetAction;
import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet.AddMoreToppingsBottomSheetKt;
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.BaseSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection.FlightOptionsSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.quantitySelectorSection.QuantitySelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection.SidesOptionsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellKt;
import com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection.SizeSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderViewModel;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsViewModel;
import com.bralenor.domprofile.DOMCMSEnumKeys;
import com.bralenor.domprofile.presentation.view.UpdatedPasswordViewKt;

import kotlin.jvm.functions.Function0;

/**
 * No-argument function that returns the value of the factory chosen by the case index.
 * Any index past the listed cases uses the last factory.
 */
public final class AddMoreToppingsActionProvider implements Function0<Object> {

    /**
     * The only state; any value outside 0 to 28, negatives such as -1 included, selects the
     * fallback factory from the password view, so a mistyped index yields that value with no
     * error.
     */
    public final int caseIndex;

    /**
     * With nothing captured, two instances built with the same index call the same factory, so
     * either can stand in for the other.
     */
    public AddMoreToppingsActionProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        // The cases group by owning class: 0, 26 and 27 call semaphore-parameter factories on
        // three different view model classes, 1 to 25 call factories on builder section
        // components, and 28 and the fallback call into the domprofile package.
        switch (caseIndex) {
            case 0: return BuilderAddMoreToppingsViewModel.domSemaphoreParameters();
            case 1: return AddMoreToppingsBottomSheetAction.defaultOnDismissed();
            case 2: return AddMoreToppingsBottomSheetKt.emptyAction();
            case 3: return BaseSelectorSectionAction.noOpInteraction();
            case 4: return CheeseSelectorSectionAction.ignoreNoArgs();
            // Indices 5 to 8 each call a different CheeseSelectorSectionKt factory, so call sites
            // must keep the exact number; moving one index along still compiles and runs but
            // returns another state.
            case 5: return CheeseSelectorSectionKt.createOpenToEditState();
            case 6: return CheeseSelectorSectionKt.createSelectedIndexState();
            case 7: return CheeseSelectorSectionKt.createSectionFocusState();
            case 8: return CheeseSelectorSectionKt.createOptionsRowOpenState();
            case 9: return CookingInstructionsSelectorSectionAction.ignoreCookingInstructionInteraction();
            case 10: return CrustSeasoningSectionAction.ignoreCrustSeasoningInteraction();
            case 11: return FlightOptionsSectionAction.noOpOnInteraction();
            case 12: return FlightOptionsSectionAction.noOpOnClickSignIn();
            case 13: return MenuOptionsSectionAction.noOpInteraction();
            case 14: return QuantitySelectorSectionAction.noopInteraction();
            case 15: return SauceSelectorSectionAction.ignoreInteraction();
            // Indices 16 and 17 call two distinct factories on SauceSelectorSectionKt, so they are
            // not interchangeable even though both names speak of a false state.
            case 16: return SauceSelectorSectionKt.createInitialFalseState();
            case 17: return SauceSelectorSectionKt.createFalseState();
            case 18: return SauceSelectorSectionKt.createSelectedIndexState();
            case 19: return SidesOptionsSelectorSectionAction.ignoreInteraction();
            case 20: return SingleProductUpsellKt.noOpPreviewAction();
            case 21: return SingleProductUpsellKt.noOpPreviewDismiss();
            case 22: return SingleProductUpsellKt.noOpPreviewConfirm();
            case 23: return SizeSelectorSectionAction.defaultInteraction();
            case 24: return ToppingsSelectorSectionAction.noOpAction();
            case 25: return ToppingsSelectorSectionAction.noOpInteraction();
            case 26: return ProductBuilderViewModel.getDomSemaphoreParameters();
            case 27: return AddMoreToppingsViewModel.createSemaphoreParams();
            // Index 28 is the only case reaching DOMCMSEnumKeys; like the others, its result is
            // returned as a plain Object.
            case 28: return DOMCMSEnumKeys.getKeyMap2();
            default: return UpdatedPasswordViewKt.passwordUpdatedPreviewNoOpAction();
        }
    }
}
