/*
 * Captures a boolean flag and a no-argument action so either of two composable content functions
 * can be supplied as a Kotlin Function3. invoke forwards the captured pair first, then the three
 * cast call arguments.
 */
package com.bralenor.domprofile.presentation.view.finishsignin;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;

import com.bralenor.domtracker.presentation.components.redesign.pushnotification.PushNotificationOptInTileKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Scoped composable content taking a flag and an action; kind selects which content is rendered
public final class FinishSignInOptInTile implements Function3 {
    public final boolean flag;
    public final Function0 onAction;
    public final int kind;
    public FinishSignInOptInTile(boolean flag, Function0 onAction, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.onAction = onAction;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Kind 0 casts arg1 to a j0 scope for the finish sign-in action buttons; any other kind
        // casts it to a b0 scope for the push notification opt-in card, so the caller must supply
        // the matching scope type.
        switch (kind) {
            case 0:
                return FinishSignInViewKt.createActionButtonsAnimatedVisibility(flag, onAction, (j0) arg1, (Composer) arg2, (Integer) arg3);
            default:
                return PushNotificationOptInTileKt.buildOptInCardContent(flag, onAction, (b0) arg1, (Composer) arg2, (Integer) arg3);
        }
    }
}
