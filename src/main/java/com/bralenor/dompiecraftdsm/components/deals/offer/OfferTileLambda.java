/*
 * Routes thirty preview functions through one Function2 type. They come from the offer tile, terms
 * and conditions, dialog, sides selector, dropdown menu, search bottom sheet, expandable column,
 * failure view and full-screen top bar components. Each instance stores only a kind, which picks
 * the target, and a $changed value passed as the target's first argument. The Composer and int
 * given at call time follow it.
 */
package com.bralenor.dompiecraftdsm.components.deals.offer;

import com.bralenor.dompiecraftdsm.components.deals.termsandconditions.TermsAndConditionsKt;
import com.bralenor.dompiecraftdsm.components.dialog.DialogKt;
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorKt;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuKt;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.SearchBottomSheetKt;
import com.bralenor.dompiecraftdsm.components.expandableColumn.ExpandableColumnKt;
import com.bralenor.dompiecraftdsm.components.failureView.FailureViewKt;
import com.bralenor.dompiecraftdsm.components.fullscreentopbar.DOMFullScreenTopBarKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class OfferTileLambda implements Function2 {
    /**
     * Selects the target. Values outside 0 to 28 all reach topBarWithIconsPreviewRestart.
     */
    public final int kind;
    /**
     * Fixed per instance and forwarded as is, separate from the int supplied on each invocation.
     */
    public final int $changed;

    /**
     * The parameter order is ($changed, kind), so new OfferTileLambda(0, 19) forwards 0 to
     * dropdownMenuPreviewRestart.
     */
    public OfferTileLambda(int i, int i2) {
        this.kind = i2;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int i2 = this.$changed;
        switch (i) {
            // Kinds 0 to 6 cover the offer tile previews in this order: default, selected,
            // expired, locked, long text, no image and list.
            case 0:
                return OfferTileKt.offerTilePreviewRestart(i2, composer, intValue);
            case 1:
                return OfferTileKt.offerTileSelectedPreviewRestart(i2, composer, intValue);
            case 2:
                return OfferTileKt.offerTileExpiredPreviewRestart(i2, composer, intValue);
            case 3:
                return OfferTileKt.offerTileLockedPreviewRestart(i2, composer, intValue);
            case 4:
                return OfferTileKt.offerTileLongTextPreviewRestart(i2, composer, intValue);
            case 5:
                return OfferTileKt.offerTileNoImagePreviewRestart(i2, composer, intValue);
            case 6:
                return OfferTileKt.offerTileListPreviewRestart(i2, composer, intValue);
            // Kinds 7 to 9 belong to terms and conditions, 10 to 14 to the dialog, and 15 to 18 to
            // the sides selector.
            case 7:
                return TermsAndConditionsKt.termsAndConditionsPreviewRestart(i2, composer, intValue);
            case 8:
                return TermsAndConditionsKt.termsHeaderPreviewRestart(i2, composer, intValue);
            case 9:
                return TermsAndConditionsKt.termsListPreviewRestart(i2, composer, intValue);
            case 10:
                return DialogKt.dialogPreviewRestart(i2, composer, intValue);
            case 11:
                return DialogKt.dialogSingleActionPreviewRestart(i2, composer, intValue);
            case 12:
                return DialogKt.dialogTwoActionsPreviewRestart(i2, composer, intValue);
            case 13:
                return DialogKt.dialogInputPreviewRestart(i2, composer, intValue);
            case 14:
                return DialogKt.dialogErrorPreviewRestart(i2, composer, intValue);
            case 15:
                return SidesSelectorKt.sidesSelectorPreviewRestart(i2, composer, intValue);
            case 16:
                return SidesSelectorKt.sidesSelectorSelectedPreviewRestart(i2, composer, intValue);
            case 17:
                return SidesSelectorKt.sidesSelectorEmptyPreviewRestart(i2, composer, intValue);
            case 18:
                return SidesSelectorKt.sidesSelectorDisabledPreviewRestart(i2, composer, intValue);
            // Kinds 19 to 22 belong to the dropdown menu, 23 and 24 to the search bottom sheet, 25
            // and 26 to the expandable column, 27 to the failure view, and 28 onward to the top
            // bar.
            case 19:
                return DropdownMenuKt.dropdownMenuPreviewRestart(i2, composer, intValue);
            case 20:
                return DropdownMenuKt.dropdownMenuExpandedPreviewRestart(i2, composer, intValue);
            case 21:
                return DropdownMenuKt.dropdownMenuSelectedPreviewRestart(i2, composer, intValue);
            case 22:
                return DropdownMenuKt.dropdownMenuErrorPreviewRestart(i2, composer, intValue);
            case 23:
                return SearchBottomSheetKt.searchBottomSheetPreviewRestart(i2, composer, intValue);
            case 24:
                return SearchBottomSheetKt.searchBottomSheetResultsPreviewRestart(i2, composer, intValue);
            case 25:
                return ExpandableColumnKt.expandableColumnPreviewRestart(i2, composer, intValue);
            case 26:
                return ExpandableColumnKt.expandableColumnExpandedPreviewRestart(i2, composer, intValue);
            case 27:
                return FailureViewKt.failureViewPreviewRestart(i2, composer, intValue);
            case 28:
                return DOMFullScreenTopBarKt.topBarPreviewRestart(i2, composer, intValue);
            default:
                return DOMFullScreenTopBarKt.topBarWithIconsPreviewRestart(i2, composer, intValue);
        }
    }
}
