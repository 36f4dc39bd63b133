/*
 * Adapts one Function1 object to many one-argument callbacks across the design-system components.
 * The int given at construction fixes, for the life of the instance, which static function invoke
 * forwards its argument to. Most branches cast the argument to SemanticsPropertyReceiver and pass
 * it to a component's semantics function. Branches 2 and 3 expect an Integer instead, and branch 7
 * expects a String. Whatever the target returns comes back unchanged as the result of invoke.
 */
package com.bralenor.dompiecraftdsm.atoms.warningLabel;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellKt;
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfoKt;
import com.bralenor.dompiecraftdsm.components.allergenDisclosure.AllergenDisclosureKt;
import com.bralenor.dompiecraftdsm.components.annotatedTag.AnnotatedTagKt;
import com.bralenor.dompiecraftdsm.components.bannerCTA.BannerCTADefaults;
import com.bralenor.dompiecraftdsm.components.bannerCTA.BannerCTAKt;
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseSelectorKt;
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetHeaderKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetKt;
import com.bralenor.dompiecraftdsm.components.builderMoreOptionsSelector.BuilderMoreToppingsSelectorKt;
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorKt;
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.ComposableSingletons$BuilderToppingsSelectorKt;
import com.bralenor.dompiecraftdsm.components.categoryTile.CategoryTileKt;
import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCardKt;
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCardKt;

import kotlin.jvm.functions.Function1;

// Shared one-argument lambda; caseIndex selects which body runs.
public final class WarningLabelDispatch implements Function1 {
    /**
     * Set once and never reassigned, so an instance always runs the same branch. Values 0 to 28
     * pick a named case, and any other value, negative or larger, falls to the final branch.
     */
    public final int caseIndex;

    public WarningLabelDispatch(int caseIndex2) {
        this.caseIndex = caseIndex2;
    }

    /**
     * Dispatches on caseIndex and forwards p0 after a cast. If p0 is not the type the chosen
     * branch expects, the cast throws ClassCastException before the target runs, for example
     * caseIndex 2 with a String argument. A null p0 passes the reference cast and reaches the
     * target as null.
     */
    @Override
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                return WarningLabelKt.applyHiddenSemantics((SemanticsPropertyReceiver) p0);
            case 1:
                return AddressCellKt.applyAddressCellSemantics((SemanticsPropertyReceiver) p0);
            case 2:
                // Branches 2 and 3 are the only ones here that take a number: the Integer goes to
                // the enter or exit offset function of the address cell info, and that function's
                // return is the lambda's result.
                return AddressCellInfoKt.enterSlideOffset((Integer) p0);
            case 3:
                return AddressCellInfoKt.exitSlideOffset((Integer) p0);
            case 4:
                return AddressCellInfoKt.applyClearSemantics((SemanticsPropertyReceiver) p0);
            case 5:
                return AllergenDisclosureKt.ignoreSemantics((SemanticsPropertyReceiver) p0);
            case 6:
                return AnnotatedTagKt.setTagSemantics((SemanticsPropertyReceiver) p0);
            case 7:
                // This is the only branch that expects a String, and it hands it to the banner
                // defaults object rather than to a semantics function.
                return BannerCTADefaults.ignoreActionClick((String) p0);
            case 8:
                return BannerCTAKt.applyHiddenSemanticsCta((SemanticsPropertyReceiver) p0);
            case 9:
                return BannerCTAKt.applyHiddenSemantics((SemanticsPropertyReceiver) p0);
            case 10:
                return BaseSelectorKt.applySelectorNoDescriptionSemantics((SemanticsPropertyReceiver) p0);
            case 11:
                return BaseSelectorKt.applySelectorSemantics((SemanticsPropertyReceiver) p0);
            case 12:
                return BaseSelectorKt.applyTopSemantics((SemanticsPropertyReceiver) p0);
            case 13:
                return BaseSelectorKt.applyTopTitleSemantics((SemanticsPropertyReceiver) p0);
            case 14:
                return BaseSelectorKt.applyLockIconSemantics((SemanticsPropertyReceiver) p0);
            case 15:
                return BaseSelectorWithoutImageKt.applyHiddenSemantics((SemanticsPropertyReceiver) p0);
            case 16:
                return BottomSheetHeaderKt.applyDefaultSemantics((SemanticsPropertyReceiver) p0);
            case 17:
                return BottomSheetHeaderKt.applyTitleSemantics((SemanticsPropertyReceiver) p0);
            case 18:
                return BottomSheetKt.rootSemantics((SemanticsPropertyReceiver) p0);
            case 19:
                return BottomSheetKt.dragHandleSemantics((SemanticsPropertyReceiver) p0);
            case 20:
                return BuilderMoreToppingsSelectorKt.hideFromAccessibility((SemanticsPropertyReceiver) p0);
            case 21:
                return BuilderToppingsSelectorKt.invokeBuilderToppingsImageSemantics((SemanticsPropertyReceiver) p0);
            case 22:
                return ComposableSingletons$BuilderToppingsSelectorKt.markSemanticsInvisible((SemanticsPropertyReceiver) p0);
            case 23:
                return CategoryTileKt.hideFromAccessibility((SemanticsPropertyReceiver) p0);
            case 24:
                return ConfirmLocationCardKt.hideSectionFromAccessibility((SemanticsPropertyReceiver) p0);
            case 25:
                return ConfirmLocationCardKt.hideIconFromAccessibility((SemanticsPropertyReceiver) p0);
            case 26:
                return ConfirmLocationCardKt.setDescriptionSemantics((SemanticsPropertyReceiver) p0);
            case 27:
                return ConfirmationCardKt.emptyCardSemantics((SemanticsPropertyReceiver) p0);
            case 28:
                return ConfirmationCardKt.applyDialogSemantics((SemanticsPropertyReceiver) p0);
            // Any index not matched above lands here, so 29, 100 and -1 all call
            // emptyTitleSemantics. Giving a new target a label in that range changes what existing
            // instances built with that index run.
            default:
                return ConfirmationCardKt.emptyTitleSemantics((SemanticsPropertyReceiver) p0);
        }
    }
}
