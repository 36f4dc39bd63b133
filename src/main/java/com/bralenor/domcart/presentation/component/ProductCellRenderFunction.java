/*
 * Holds the arguments for one of four composables in four Object slots plus three ints, and
 * replays them on invoke(Composer, Integer). A general constructor takes an explicit classId, and
 * two others fix classId 2 for the tab label and 1 for the expandable disclaimer. invoke() casts
 * each slot back to what its branch needs, so the slot contents must match the classId.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.runtime.Composer;

import com.bralenor.domcart.presentation.viewModel.CartViewModel;
import com.bralenor.domcommons.domain.models.cart.ProductModel;
import com.bralenor.domcommons.presentation.components.ALSACDisclaimerKt;
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMNavigationBarItemKt;
import com.bralenor.dommain.presentation.view.bottomnavigation.TabBarItem;
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellAction;
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellData;
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellKt;
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductCellRenderFunction implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int classId;
    public final Object $modifier;
    public final Object $productData;
    public final Object $action;
    public final Object $state;
    public final int $index;
    public final int $$default;
    public final int $$changed;

    /**
     * Used for classId 0, the deal product cell content, and for values other than 1 and 2, which
     * render the product cell; the caller must supply slot objects of the right types for that
     * branch.
     */
    public ProductCellRenderFunction(Object obj, Object obj2, Object obj3, Object obj4, int index, int defaults, int changed, int classId) {
        this.classId = classId;
        this.$modifier = obj;
        this.$productData = obj2;
        this.$action = obj3;
        this.$state = obj4;
        this.$index = index;
        this.$$default = defaults;
        this.$$changed = changed;
    }

    /**
     * Sets classId 2; the third string goes to $state and is forwarded after index and defaults,
     * matching the tab label's parameter order.
     */
    public ProductCellRenderFunction(String str, TabBarItem tabBarItem, String str2, int index, int defaults, String str3, int changed) {
        this.classId = 2;
        this.$modifier = str;
        this.$productData = tabBarItem;
        this.$action = str2;
        this.$index = index;
        this.$$default = defaults;
        this.$state = str3;
        this.$$changed = changed;
    }

    /**
     * Sets classId 1; the Function1 is stored in $action but forwarded after index, matching the
     * disclaimer's order of three strings, index, then callback.
     */
    public ProductCellRenderFunction(String str, String str2, String str3, int index, Function1 function1, int defaults, int changed) {
        this.classId = 1;
        this.$modifier = str;
        this.$productData = str2;
        this.$state = str3;
        this.$index = index;
        this.$action = function1;
        this.$$default = defaults;
        this.$$changed = changed;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // A general-constructor instance given the wrong objects fails here with
        // ClassCastException, not at construction.
        switch(this.classId) {
            case 0:
                return CartDealComponentKt.createDealsProductCellContent((ProductModel) this.$modifier, (CartViewModel) this.$productData, (Function1) this.$action, (CartDealsData) this.$state, this.$index, this.$$default, this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ALSACDisclaimerKt.invokeExpandableDisclaimer((String) this.$modifier, (String) this.$productData, (String) this.$state, this.$index, (Function1) this.$action, this.$$default, this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return DOMNavigationBarItemKt.invokeCreateTabLabelComponent((String) this.$modifier, (TabBarItem) this.$productData, (String) this.$action, this.$index, this.$$default, (String) this.$state, this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ProductCellKt.recomposeProductCell((androidx.compose.ui.s) this.$modifier, (ProductCellData) this.$productData, (ProductCellAction) this.$action, (ProductCellState) this.$state, this.$index, this.$$default, this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
