/*
 * Captures an int and two strings, and when invoked with two arguments forwards them with those
 * arguments to one of eight top-level functions chosen by classId. The first argument is cast to p
 * and the second is unboxed from Integer. In every case both come after the captured values.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze;

import com.bralenor.domcheckout.presentation.view.StoreInfoScreenKt;
import com.bralenor.domcommons.presentation.productUpsell.StJudeWaterfallUpsellKt;
import com.bralenor.domdeals.presentation.components.dealDetails.headerSection.DealDetailsHeaderSectionKt;
import com.bralenor.dompiecraftdsm.components.carryout3.RibbonKt;
import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellKt;
import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellV2Kt;
import com.bralenor.domservicemethod.view.showstoreinfo.ShowStoreInfoViewContentKt;

import androidx.compose.runtime.p;

import kotlin.jvm.functions.Function2;

// Recomposes one of several composables taking an int and two strings, selected by classId.
public final class PazeComposeDispatcher implements Function2 {
    public final int classId;
    public final String firstText;
    public final String secondText;
    public final int state;

    /**
     * The parameters come as two strings, then the int, then classId, while the targets take the
     * int first; invoke reorders them, so callers must not swap str and str2.
     */
    public PazeComposeDispatcher(String str, String str2, int state, int classId) {
        this.classId = classId;
        this.firstText = str;
        this.secondText = str2;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        p composer = (p) obj;
        // Unboxing throws NullPointerException on a null second argument and ClassCastException on
        // a non-Integer, before any case runs.
        int intValue = (Integer) obj2;
        switch (classId) {
            case 0:
                return PazeContentKt.recomposeErrorContent(this.state, this.firstText, this.secondText, composer, intValue);
            case 1:
                return StoreInfoScreenKt.invokeStoreHoursItem(this.state, this.firstText, this.secondText, composer, intValue);
            case 2:
                return StJudeWaterfallUpsellKt.showHeaderImage(this.state, this.firstText, this.secondText, composer, intValue);
            case 3:
                return DealDetailsHeaderSectionKt.recomposeHeaderSection(this.state, this.firstText, this.secondText, composer, intValue);
            case 4:
                return RibbonKt.recomposeRibbonPreview(this.state, this.firstText, this.secondText, composer, intValue);
            case 5:
                return ProductUpsellCellKt.invokeUpsellPrice(this.state, this.firstText, this.secondText, composer, intValue);
            case 6:
                return ProductUpsellCellV2Kt.invokeUpsellPriceV2(this.state, this.firstText, this.secondText, composer, intValue);
            // Runs for 7 and for any classId outside 0 to 6.
            default:
                return ShowStoreInfoViewContentKt.renderStoreHoursItem(this.state, this.firstText, this.secondText, composer, intValue);
        }
    }
}
