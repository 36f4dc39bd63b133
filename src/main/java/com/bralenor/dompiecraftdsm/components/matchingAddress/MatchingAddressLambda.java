/*
 * Stores two strings and two ints and, on invoke with a Composer and a boxed int, passes them as
 * number, first, second, extraInt to one of six composables in the settings, profile, tracker and
 * extension packages. All six share that parameter order, so only the selector tells them apart.
 * The casts run before the switch, so argument errors surface whatever the route.
 */
package com.bralenor.dompiecraftdsm.components.matchingAddress;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.extensions.ComposeExtensionsKt;
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInViewKt;
import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;
import com.bralenor.domtracker.presentation.components.OrderSettingsComponentKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderSettings.OrderSettingsComponentV2Kt;

import kotlin.jvm.functions.Function2;

public final class MatchingAddressLambda implements Function2 {
    public final int extraInt;
    public final String first;
    public final String second;
    // Chooses which composable the shared lambda class forwards to
    public final int selector;
    public final int number;

    /**
     * Both constructors fill the same fields and take the selector last; they differ only in where
     * the number goes, so callers can pass it first or third.
     */
    public MatchingAddressLambda(String str, String str2, int i, int i2,int i3) {
        this.selector = i3;
        this.first = str;
        this.second = str2;
        this.number = i;
        this.extraInt = i2;
    }

    public MatchingAddressLambda(int i, String str, String str2, int i2,int i3) {
        this.selector = i3;
        this.number = i;
        this.first = str;
        this.second = str2;
        this.extraInt = i2;
    }

    

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.selector;
        Composer composer = (Composer) p0;
        int changed = ((Integer) p1).intValue();
        switch (i) {
            case 0:
                // number goes first here even though the string-first constructor takes it third.
                return MatchingAddressKt.addressTextAdapter(this.number, this.first, this.second, this.extraInt, composer, changed);
            case 1:
                return ComposeExtensionsKt.trackInLineErrorRecomposed(this.number, this.first, this.second, this.extraInt, composer, changed);
            case 2:
                return TakeOverSignInViewKt.invokeBenefitRow(this.number, this.first, this.second, this.extraInt, composer, changed);
            case 3:
                return LegalAndDisclosureViewKt.invokeCellLegalAndClosure(this.number, this.first, this.second, this.extraInt, composer, changed);
            case 4:
                return OrderSettingsComponentKt.orderSettingItemContent(this.number, this.first, this.second, this.extraInt, composer, changed);
            // Selector 5 and every value outside 0..4 reach renderOrderSettingItem.
            default:
                return OrderSettingsComponentV2Kt.renderOrderSettingItem(this.number, this.first, this.second, this.extraInt, composer, changed);
        }
    }
}
