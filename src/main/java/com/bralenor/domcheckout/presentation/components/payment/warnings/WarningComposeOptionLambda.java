/*
 * Puts several composable entry points from the checkout, profile and loyalty screens behind one
 * two-argument function, chosen by a selector set at construction. On invocation the Composer and
 * an unboxed Integer are appended after the two captured booleans, the content object and the int,
 * so every target receives the same six-argument order.
 */
package com.bralenor.domcheckout.presentation.components.payment.warnings;

import androidx.compose.runtime.Composer;

import com.bralenor.domprofile.presentation.view.settings.notification.DeviceSettingsKt;
import com.bralenor.domprofile.presentation.view.signIn.SinglePageSignInViewContentKt;
import com.bralenor.loyalty.presentation.components.loyaltyDeals.MemberExclusiveDealsComponentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WarningComposeOptionLambda implements Function2 {
    /**
     * A Function0 for selectors 0 to 2 and a String for every other selector; if the constructor
     * was given the wrong kind, the matching cast in invoke throws ClassCastException.
     */
    public final Object content;
    public final boolean enabled;
    public final int switchIndex;
    public final boolean visible;
    public final int changed;

    /**
     * Argument order is enabled, visible, content, changed, and then the selector last.
     */
    public WarningComposeOptionLambda(boolean z, boolean z2, Object obj, int i, int i2) {
        this.switchIndex = i2;
        this.enabled = z;
        this.visible = z2;
        this.content = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                Function0 function0 = (Function0) this.content;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return UseOtherCardButtonKt.recomposeUseOtherCardButton(this.enabled, this.visible, function0, this.changed, composer, intValue);
            case 1:
                Function0 function02 = (Function0) this.content;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return DeviceSettingsKt.recomposeDeviceSettings(this.enabled, this.visible, function02, this.changed, composer2, intValue2);
            case 2:
                Function0 function03 = (Function0) this.content;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return SinglePageSignInViewContentKt.recomposeSinglePageSignInViewContent(this.enabled, this.visible, function03, this.changed, composer3, intValue3);
            // Reached by selector 3 and by any other value not matched above, negative ones
            // included.
            default:
                String str = (String) this.content;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return MemberExclusiveDealsComponentKt.recomposeMemberExclusiveDealsComponent(this.enabled, this.visible, str, this.changed, composer4, intValue4);
        }
    }
}
