/*
 * Wraps one of three composable calls that each take three Strings and an int, so the call can be
 * replayed later as a Function2 given a Composer and an Integer. variantValue chooses the target,
 * and invoke forwards the captured values unchanged in the same order to each one.
 */
package com.bralenor.domcheckout.presentation.view;

import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellKt;
import com.bralenor.domservicemethod.view.showstoreinfo.ShowStoreInfoViewContentKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class StoreInfoContentLambda implements Function2 {
    // Selects which composable the captured arguments are passed to.
    public final int variantValue;
    public final String primaryTitleString;
    public final String secondaryText;
    public final String tertiaryText;
    /**
     * Passed as the fourth argument, before the Composer, to whichever target is chosen.
     */
    public final int changedFlags;

    /**
     * The parameter order differs from the order of the calls: changedFlags is second here but
     * fourth in every call made by invoke.
     */
    public StoreInfoContentLambda(String primaryTitleString,
                                  int changedFlags,
                                  String secondaryText,
                                  String tertiaryText,
                                  int variantValue) {
        this.variantValue = variantValue;
        this.primaryTitleString = primaryTitleString;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        switch (variantValue) {
            case 0:
                return StoreInfoScreenKt.invokeStoreHoursView(primaryTitleString, secondaryText, tertiaryText, changedFlags, (Composer) arg0, (Integer) arg1);
            case 1:
                return ProductUpsellCellKt.recomposeProductUpsellCell(primaryTitleString, secondaryText, tertiaryText, changedFlags, (Composer) arg0, (Integer) arg1);
            // Every variantValue other than 0 and 1 ends here.
            default:
                return ShowStoreInfoViewContentKt.recomposeShowStoreInfoViewContent(primaryTitleString, secondaryText, tertiaryText, changedFlags, (Composer) arg0, (Integer) arg1);
        }
    }
}
