/*
 * Binds a single String to one of eleven text-rendering functions and exposes the pair as a
 * Function3. The constructor stores the text and an int selector. invoke casts its first argument
 * to the receiver type that branch's function expects, casts the second to Composer, and unboxes
 * the third Integer, which throws NullPointerException if it is null. It then returns the chosen
 * function's result.
 */
package com.bralenor.domcart.presentation.view;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.layout.h2;
import androidx.compose.foundation.lazy.b;
import androidx.compose.foundation.lazy.grid.j;
import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.components.payment.warnings.PaymentMethodWarningsKt;
import com.bralenor.dompiecraftdsm.atoms.checkbox.CheckboxAtomKt;
import com.bralenor.dompiecraftdsm.atoms.roundedPill.ComposableSingletons$RoundedPillKt;
import com.bralenor.dompiecraftdsm.components.fullscreentopbar.DOMFullScreenTopBarKt;
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogKt;
import com.bralenor.domproduct.presentation.sections.category.CategoryTileSectionKt;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewKt;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperKt;

import kotlin.jvm.functions.Function3;

public final class TextArgFunction implements Function3 {
    /**
     * Values 0 through 9 pick the listed cases. Anything else, for instance 10 or -3, ends at
     * BandJumperKt.footerTextLabelContent.
     */
    public final int variant;
    public final String text;

    public TextArgFunction(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            // The expected type of the first argument varies per case: b for cases 0, 8 and 9; j0
            // for 1, 2, 4 and the default; b0 for 3; h2 for 5; and j for 6 and 7. A caller must
            // match that type to the variant or the cast throws ClassCastException.
            case 0:
                return CartViewKt.disclaimerWarningItem(this.text, (b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return PaymentMethodWarningsKt.errorLabelContent(this.text, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return CheckboxAtomKt.invokeErrorMessageVisibility(this.text, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ComposableSingletons$RoundedPillKt.pillTextContent(this.text, (b0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return DOMFullScreenTopBarKt.backButtonTextContent(this.text, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return MultiOptionDialogKt.invokeDialogItemButtonText(this.text, (h2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return CategoryTileSectionKt.dealMenuTitleItem(this.text, (j) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return CategoryTileSectionKt.deliveryFeeNoticeItem(this.text, (j) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return RePizzaViewKt.titleListItem(this.text, (b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return RePizzaViewKt.descriptionItem(this.text, (b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return BandJumperKt.footerTextLabelContent(this.text, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
