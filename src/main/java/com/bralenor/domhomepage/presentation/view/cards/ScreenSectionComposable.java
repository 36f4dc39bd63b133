/*
 * Carries one Function1 callback into eight different three-argument bodies spread over the
 * notifications card, the missing-products dialog, the delivery address form and the settings
 * list. For composable kinds the arguments are a receiver scope, a Composer and an int. For kinds
 * 2 and 3 they are instead three Strings forwarded as address fields. The kind fixed at
 * construction decides both the target and how the untyped arguments are cast.
 */
package com.bralenor.domhomepage.presentation.view.cards;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;

import com.bralenor.dommain.presentation.view.bottomSheet.DialogListenerMissingProductAndDealsKt;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormViewKt;
import com.bralenor.domsettings.presentation.view.SettingsViewKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScreenSectionComposable implements Function3 {
    // selects which lambda body this instance runs
    public final int kind;
    public final Function1 callback;

    public ScreenSectionComposable(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return NotificationsCardKt.notificationsCardContent(this.callback, (b0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return DialogListenerMissingProductAndDealsKt.missingProductsDialog(this.callback, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                // Kinds 2 and 3 reuse the three invoke arguments as Strings rather than as scope,
                // composer and int, so a caller must use the argument shape that matches the
                // instance's kind.
                return DeliveryAddressFormViewKt.onAddressFieldsChanged(this.callback, (String) obj, (String) obj2, (String) obj3);
            case 3:
                return DeliveryAddressFormViewKt.onAddressFieldsConfirmed(this.callback, (String) obj, (String) obj2, (String) obj3);
            case 4:
                // Kinds 4 and above all cast the first argument to the lazy-list b scope and
                // differ only in which SettingsViewKt item function they call.
                return SettingsViewKt.trackerItem(this.callback, (androidx.compose.foundation.lazy.b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return SettingsViewKt.legalAndDisclosureItem(this.callback, (androidx.compose.foundation.lazy.b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return SettingsViewKt.customerSupportItem(this.callback, (androidx.compose.foundation.lazy.b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SettingsViewKt.languageSwitcherItem(this.callback, (androidx.compose.foundation.lazy.b) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
