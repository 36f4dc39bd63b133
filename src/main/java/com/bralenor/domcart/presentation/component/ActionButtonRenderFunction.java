/*
 * Captures a navigation callback and an int, and on invoke(Composer, Integer) renders either the
 * keep-shopping button for classId 0 or the notifications card for any other value, returning that
 * call's result.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.runtime.Composer;

import com.bralenor.domhomepage.presentation.view.cards.NotificationsCardKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionButtonRenderFunction implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int classId;
    public final Function1 $navLink;
    /**
     * Passed unchanged to the chosen composable next to the int given at invoke() time; the two
     * are separate values and neither replaces the other.
     */
    public final int $$changed;

    public ActionButtonRenderFunction(int changed, int classId, Function1 function1) {
        this.classId = classId;
        this.$navLink = function1;
        this.$$changed = changed;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch(this.classId) {
            case 0:
                return CartActionButtonsKt.invokeKeepShoppingButton(this.$navLink, this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return NotificationsCardKt.recomposeNotificationsCard(this.$navLink, this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
