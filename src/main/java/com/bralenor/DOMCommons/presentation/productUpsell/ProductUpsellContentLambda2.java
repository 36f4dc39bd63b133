/*
 * Adapts one of six composable functions to Kotlin's two-argument function interface: two captured
 * objects, a boolean, and two integers are stored at construction, then passed on when invoked.
 * The caller supplies a Composer and an Integer. The integer `kind` decides the target: 0 to 4
 * each pick one function, and any other value picks the reset-password button. The captured
 * objects are cast to the target's parameter types only inside `invoke`, so a `kind` that doesn't
 * match the stored objects fails with ClassCastException on invocation, not at construction.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import com.bralenor.domhomepage.presentation.view.HomeCardsKt;
import com.bralenor.domhomepage.presentation.view.cards.OrderOnlineHomeCardKt;
import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel;
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogAction;
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogData;
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogKt;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillV2Kt;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domprofile.presentation.view.ResetPasswordViewKt;

import androidx.compose.foundation.layout.u;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ProductUpsellContentLambda2 implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    /**
     * Its cast type depends on `kind`, for example the view model for kind 0 or a List for kinds 1
     * and 4.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * Passed through unchanged to every target, together with `defaults`.
     */
    public final int changed;
    public final int defaults;

    public ProductUpsellContentLambda2(Object first, Object second, boolean flag, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fills the same fields as the first constructor and only takes `flag` before `second`, so
     * callers can match the argument order of targets like kinds 4 and the default.
     */
    public ProductUpsellContentLambda2(Object first, boolean flag, Object second, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // A non-Integer second argument throws ClassCastException here, and a null one throws
        // NullPointerException at each `intValue()` call below.
        Integer num = (Integer) flags;
        boolean flag = this.flag;
        switch (this.kind) {
            case 0:
                return WaterfallUpsellViewKt.invokeWaterfallUpsellView((WaterfallUpsellViewModel) this.first, (WaterfallUpsellAction) this.second, flag, this.changed, this.defaults, (Composer) composer, num.intValue());
            case 1:
                return HomeCardsKt.invokeHomeCardsContent((Function1) this.first, (List) this.second, flag, this.changed, this.defaults, (Composer) composer, num.intValue());
            case 2:
                return OrderOnlineHomeCardKt.recomposeOrderOnlineHomeCard((Function1) this.first, (CardUIModel.OrderOnline) this.second, flag, this.changed, this.defaults, (Composer) composer, num.intValue());
            case 3:
                return MultiOptionDialogKt.invokeMultiOptionDialog((MultiOptionDialogData) this.first, (MultiOptionDialogAction) this.second, flag, this.changed, this.defaults, (Composer) composer, num.intValue());
            case 4:
                // Here `flag` is passed before the second captured object, unlike kinds 0 to 3.
                return TrackerPillV2Kt.invokeInProgressV2((List) this.first, flag, (TrackerThemeOptions) this.second, this.changed, this.defaults, (Composer) composer, num.intValue());
            // Reached for every `kind` outside 0 to 4, including negative values; `first` must
            // then be a `u` and `second` a Function0.
            default:
                return ResetPasswordViewKt.invokeResetPasswordButton((u) this.first, flag, (Function0) this.second, this.changed, this.defaults, (Composer) composer, num.intValue());
        }
    }
}
