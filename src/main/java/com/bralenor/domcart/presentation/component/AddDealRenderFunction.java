/*
 * Holds the arguments for one of two composables and replays them on invoke(Composer, Integer).
 * Each constructor fixes classId and stores its arguments in shared slots typed Object, and
 * invoke() casts those slots back to the types its branch expects.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.runtime.Composer;

import com.bralenor.domcart.presentation.state.DealUIState;
import com.bralenor.dompiecraftdsm.components.savedAddresses.SavedAddressesKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddDealRenderFunction implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int classId;
    /**
     * $setter1 and $items are typed Object because they hold a DealUIState and a Function0 for
     * classId 0, and a modifier and a List for classId 1.
     */
    public final Object $setter1;
    public final Object $items;
    public final int $$dirty;
    public final boolean $enableDrawable;
    public final Function0 $onAction;
    public final Function1 $onClick;
    public final int $$changed;
    public final int $$default;

    /**
     * Sets classId to 1, so invoke() renders the saved addresses list, and items here must be a
     * List.
     */
    public AddDealRenderFunction(androidx.compose.ui.s setter1, List items, int dirty, boolean enableDrawable, Function0 onAction, Function1 onClick, int changed, int defaults) {
        this.classId = 1;
        this.$setter1 = setter1;
        this.$items = items;
        this.$$dirty = dirty;
        this.$enableDrawable = enableDrawable;
        this.$onAction = onAction;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * Sets classId to 0; the Function0 parameter named items lands in $items, which invoke() casts
     * back to Function0 for the add-deal view.
     */
    public AddDealRenderFunction(DealUIState dealUIState, boolean enableDrawable, Function1 onClick, Function0 onAction, int dirty, Function0 items, int changed, int defaults) {
        this.classId = 0;
        this.$setter1 = dealUIState;
        this.$enableDrawable = enableDrawable;
        this.$onClick = onClick;
        this.$onAction = onAction;
        this.$$dirty = dirty;
        this.$items = items;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // classId is final and is set only by the constructor that filled the slots, so each
        // branch's casts match what that constructor stored.
        switch(this.classId) {
            case 0:
                return AddDealViewKt.invokeAddDealView((DealUIState) this.$setter1, this.$enableDrawable, this.$onClick, this.$onAction, this.$$dirty, (Function0) this.$items, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SavedAddressesKt.recomposeSavedAddresses((androidx.compose.ui.s) this.$setter1, (List) this.$items, this.$$dirty, this.$enableDrawable, this.$onAction, this.$onClick, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
