/*
 * Packs many unrelated single-argument functions into one Function1 type. The constructor stores
 * an index, and invoke casts its argument to the type the chosen target expects, then returns that
 * target's result. The targets range from navigation helpers and integer-keyed icon helpers to A/B
 * test key formatting, interceptor logging helpers and semantics handlers for design-system atoms.
 * The index is the only state, so one instance can serve any number of calls.
 */
package com.bralenor.dommain.presentation.view.fullscreennavigation;

import androidx.compose.ui.semantics.c0;
import androidx.navigation.f0;
import androidx.navigation.q0;

import com.bralenor.dommain.presentation.view.more.MoreNavigationKt;
import com.bralenor.dommain.presentation.viewmodel.DOMHomeViewModel;
import com.bralenor.domnetworksdk.interceptor.FieldStrippingInterceptor;
import com.bralenor.domnetworksdk.interceptor.ScopedField;
import com.bralenor.dompiecraftdsm.atoms.AddressSelectorKt;
import com.bralenor.dompiecraftdsm.atoms.HeaderTextKt;
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionTextKt;
import com.bralenor.dompiecraftdsm.atoms.RoundedBackArrowKt;
import com.bralenor.dompiecraftdsm.atoms.builderInlinePartOption.BuilderInlinePartOptionKt;
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartIconKt;
import com.bralenor.dompiecraftdsm.atoms.checkbox.CheckboxAtomKt;
import com.bralenor.dompiecraftdsm.atoms.dealCard.DealCardKt;
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelKt;
import com.bralenor.dompiecraftdsm.atoms.expandableColumn.ExpandleColumnHeaderKt;
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState;
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState;
import com.bralenor.domstoragesdk.data.model.ABTest;

import kotlin.jvm.functions.Function1;
import kotlin.text.k;

public final class ComponentPreviewDispatcher implements Function1 {

    // Selects which function invoke() runs.
    public final int classId;

    /**
     * Any int is accepted here; a value outside 0 to 28 does not fail but selects the last case.
     */
    public ComponentPreviewDispatcher(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Each case casts p1 before the call, so an argument of the wrong type for the stored
        // index throws ClassCastException at the cast. For example, index 4 needs an Integer and
        // index 17 needs a String.
        switch (classId) {
            // Indexes 0, 1, 2 and 6 hand the argument to navigation helpers; index 0 expects an
            // f0, the others a q0.
            case 0:
                return DOMFullScreenNavigationKt.registerHomeGraph((f0) p1);
            case 1:
                return DOMFullScreenNavigationKt.registerCartGraph((q0) p1);
            case 2:
                return DOMFullScreenNavigationKt.registerMenuGraph((q0) p1);
            case 3:
                return DOMFullScreenNavigationKt.applyNavTitleSemantics((c0) p1);
            // Indexes 4 and 5 both take an Integer, so swapping them changes which helper runs
            // without any type error.
            case 4:
                return DOMFullScreenNavigationKt.navIconForCount((Integer) p1);
            case 5:
                return DOMFullScreenNavigationKt.navIconForIndex((Integer) p1);
            case 6:
                return FullScreenNavHostExtensionsKt.setPopUpNotInclusive((q0) p1);
            case 7:
                return MoreNavigationKt.ignoreTopBarData((FullScreenDataState) p1);
            case 8:
                return DOMHomeViewModel.formatAbTestKey((ABTest) p1);
            // Indexes 9 and 10 call through the FieldStrippingInterceptor companion object, so no
            // interceptor instance is needed.
            case 9:
                return FieldStrippingInterceptor.Companion.extractFragmentName((k) p1);
            case 10:
                return FieldStrippingInterceptor.Companion.toLogString((ScopedField) p1);
            // From here on most indexes take a c0; the exceptions are 17, 18 and 27, which take a
            // String, and 21, which takes a Boolean.
            case 11:
                return AddressSelectorKt.applyRoleSemantics((c0) p1);
            case 12:
                return AddressSelectorKt.applyEmptySemantics((c0) p1);
            case 13:
                return HeaderTextKt.applyHeaderV2Semantics((c0) p1);
            case 14:
                return ProductBuilderSectionTextKt.applyProductBuilderSemantics((c0) p1);
            case 15:
                return RoundedBackArrowKt.clearSemantics((c0) p1);
            case 16:
                return BuilderInlinePartOptionKt.hideFromAccessibility((c0) p1);
            case 17:
                return CartIconKt.cartIconLabel((String) p1);
            case 18:
                return CartIconKt.cartIconBadge((String) p1);
            case 19:
                return CheckboxAtomKt.invokeCheckboxSemanticsEmpty((c0) p1);
            case 20:
                return CheckboxAtomKt.invokeCheckboxSemantics((c0) p1);
            case 21:
                return CheckboxAtomKt.invokePreviewCheckboxUncheckedEnabledChange((Boolean) p1);
            case 22:
                return DealCardKt.applyCtaSemantics((c0) p1);
            case 23:
                return ErrorLabelKt.ignoreSemantics((c0) p1);
            case 24:
                return ErrorLabelKt.applyAccessibilitySemantics((c0) p1);
            case 25:
                return ErrorLabelKt.applyLabelSemantics((c0) p1);
            case 26:
                return ExpandleColumnHeaderKt.headerSemanticsAction((c0) p1);
            case 27:
                return GenericInputActionState.alwaysTrue((String) p1);
            case 28:
                return GenericInputKt.hidePlaceholderSemantics((c0) p1);
            // Index 29 and any unlisted index, including negatives and values above 29, end up
            // calling hideSuffixSemantics.
            default:
                return GenericInputKt.hideSuffixSemantics((c0) p1);
        }
    }
}
