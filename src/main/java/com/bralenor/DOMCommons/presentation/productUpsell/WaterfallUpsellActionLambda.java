/*
 * Wraps a single Function1 callback as a Function0 that fires one of six deny or dismiss events,
 * chosen by kind. Kinds 0 and 1 go to ProductWaterfallUpsellKt, and kinds 2 onward go to
 * StJudeWaterfallUpsellKt, each getting the same callback.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WaterfallUpsellActionLambda implements Function0
{
    public final Function1 callback;
    // Which of the grouped lambda bodies invoke() runs.
    public final int kind;

    public WaterfallUpsellActionLambda(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Only 0 to 4 are matched, so 5 and every other value reach invokeDismissFromSheet.
        switch (kind) {
            case 0:
                return ProductWaterfallUpsellKt.dispatchDeny(callback);
            case 1:
                return ProductWaterfallUpsellKt.dispatchDismiss(callback);
            case 2:
                return  StJudeWaterfallUpsellKt.invokeDismissEvent(callback);
            case 3:
                return StJudeWaterfallUpsellKt.invokeDismissFromPreview(callback);
            case 4:
                return StJudeWaterfallUpsellKt.invokeDenyEvent(callback);
            default:
                return StJudeWaterfallUpsellKt.invokeDismissFromSheet(callback);
        }
    }
}
