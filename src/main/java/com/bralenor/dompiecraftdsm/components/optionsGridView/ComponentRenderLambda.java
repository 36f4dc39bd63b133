/*
 * Packs a choice among thirty static render functions from several component files into one
 * Function2 object. The constructor fixes an int, changed, and a selector, classId. Each call to
 * invoke casts its two arguments to a Composer and an Integer and forwards them, with changed
 * first, to the function that classId picks. Whatever that function returns is handed back
 * unchanged as an Object.
 */
package com.bralenor.dompiecraftdsm.components.optionsGridView;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorKt;
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileKt;
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummaryKt;
import com.bralenor.dompiecraftdsm.components.orderonline.OrderOnlineButtonKt;
import com.bralenor.dompiecraftdsm.components.percentageProgressBar.PercentageProgressBarKt;
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonKt;
import com.bralenor.dompiecraftdsm.components.productCell.ProductCaloriesKt;
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellKt;

import kotlin.jvm.functions.Function2;

/**
 * Both fields are final and set only in the constructor, so an instance keeps calling the same
 * target with the same first argument for its whole life.
 */
public final class ComponentRenderLambda implements Function2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    /**
     * Passed unchanged as the first argument to every target; this class never reads or alters it.
     */
    public final int changed;

    /**
     * Note the parameter order: changed comes first and classId second, so swapping them at a call
     * site compiles but selects a different target.
     */
    public ComponentRenderLambda(int changed, int classId) {
        this.changed = changed;
        this.classId = classId;
    }

    /**
     * Throws ClassCastException if p1 is not a Composer or p2 is not an Integer. Throws
     * NullPointerException if p2 is null, because intValue unboxes it before any target runs.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each value from 0 to 28 maps to one fixed target; for example classId 21 sends the call
        // to PriceRibbonKt.a and classId 27 to ProductCaloriesKt.b.
        switch (this.classId) {
            case 0:
                return OptionsGridViewKt.q(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return OptionsSelectorKt.k(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return OptionsSelectorKt.n(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return OptionsSelectorKt.i(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return OptionsSelectorKt.m(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                return OptionsSelectorKt.p(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 6:
                return OrderOnlineTileKt.m(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 7:
                return OrderOnlineTileKt.g(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 8:
                return OrderOnlineTileKt.f(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 9:
                return OrderOnlineTileKt.j(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 10:
                return OrderOnlineTileKt.l(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 11:
                return OrderOnlineTileKt.d(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 12:
                return OrderSummaryKt.j(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 13:
                return OrderSummaryKt.u(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 14:
                return OrderSummaryKt.e(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 15:
                return OrderSummaryKt.D(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 16:
                return OrderSummaryKt.o(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 17:
                return OrderSummaryKt.m(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 18:
                return OrderSummaryKt.r(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 19:
                return OrderOnlineButtonKt.f(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 20:
                return PercentageProgressBarKt.f(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 21:
                return PriceRibbonKt.a(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 22:
                return PriceRibbonKt.f(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 23:
                return PriceRibbonKt.d(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 24:
                return PriceRibbonKt.c(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 25:
                return PriceRibbonKt.h(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 26:
                return PriceRibbonKt.b(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 27:
                return ProductCaloriesKt.b(this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 28:
                return ProductCellKt.a(this.changed, (Composer) p1, ((Integer) p2).intValue());
            // Catches every other classId, so 29, any larger number and any negative value all run
            // ProductCellKt.h rather than failing.
            default:
                return ProductCellKt.h(this.changed, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
