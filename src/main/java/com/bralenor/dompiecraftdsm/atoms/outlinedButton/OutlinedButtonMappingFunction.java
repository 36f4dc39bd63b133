/*
 * Wraps one of thirty one-argument handlers behind a single Function1 whose behaviour is fixed by
 * an int kind given at construction. Unlike GenericInputBlockFunction, it captures nothing but the
 * kind, so each target is a static call that receives only the incoming argument after a cast.
 * Kinds 0 to 2 take a String for OutlinedButton previews. The remaining kinds take c0, c or v
 * values for the password, points tally, portion, price ribbon, profile image, rewards progress
 * and warning label helpers.
 */
package com.bralenor.dompiecraftdsm.atoms.outlinedButton;

import androidx.compose.foundation.lazy.v;
import androidx.compose.ui.semantics.c0;
import androidx.constraintlayout.compose.c;

import com.bralenor.dompiecraftdsm.atoms.passwordInput.PasswordInputKt;
import com.bralenor.dompiecraftdsm.atoms.pointsTally.ComposableSingletons$PointsTallyKt;
import com.bralenor.dompiecraftdsm.atoms.pointsTally.PointsTallyKt;
import com.bralenor.dompiecraftdsm.atoms.portionOption.PortionOptionKt;
import com.bralenor.dompiecraftdsm.atoms.priceribbon.PriceRibbonCentsKt;
import com.bralenor.dompiecraftdsm.atoms.priceribbon.PriceRibbonDollarKt;
import com.bralenor.dompiecraftdsm.atoms.priceribbon.PriceRibbonQuantityBlueKt;
import com.bralenor.dompiecraftdsm.atoms.priceribbon.PriceRibbonQuantityWhiteKt;
import com.bralenor.dompiecraftdsm.atoms.priceribbon.PriceRibbonSymbolKt;
import com.bralenor.dompiecraftdsm.atoms.profileImage.ProfileImageKt;
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarKt;
import com.bralenor.dompiecraftdsm.atoms.warningLabel.WarningLabelKt;

import kotlin.jvm.functions.Function1;

public final class OutlinedButtonMappingFunction implements Function1 {
    /**
     * Read on each call. Values 0 to 28 map to listed branches, and any other value falls to the
     * default WarningLabelKt call.
     */
    public final int kind;

    public OutlinedButtonMappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 are the only branches that cast the argument to String.
                return OutlinedButtonKt.OutlinedButton_PreviewCoral$lambda$0((String) arg);
            case 1:
                return OutlinedButtonKt.OutlinedButton_PreviewBlue$lambda$6((String) arg);
            case 2:
                return OutlinedButtonKt.OutlinedButton_Loading_PreviewBlue$lambda$13((String) arg);
            case 3:
                // From kind 3 onward most branches cast to c0, and passing a value of another type
                // throws ClassCastException at the cast before any helper runs.
                return PasswordInputKt.PasswordInput$lambda$23((c0) arg);
            case 4:
                return ComposableSingletons$PointsTallyKt.f190lambda1$lambda0((c0) arg);
            case 5:
                return ComposableSingletons$PointsTallyKt.f191lambda2$lambda1((c0) arg);
            case 6:
                return PointsTallyKt.PointsTally$lambda$50$lambda$45$lambda$44((c0) arg);
            case 7:
                return PointsTallyKt.PointsTally$lambda$50$lambda$48$lambda$47((c0) arg);
            case 8:
                return PortionOptionKt.PortionOption$lambda$45$lambda$44((c0) arg);
            case 9:
                return PriceRibbonCentsKt.PriceRibbonCents$lambda$112$lambda$99$lambda$98((c0) arg);
            case 10:
                return PriceRibbonCentsKt.PriceRibbonCents$lambda$112$lambda$102$lambda$101((c0) arg);
            case 11:
                return PriceRibbonCentsKt.PriceRibbonCents$lambda$112$lambda$105$lambda$104((c0) arg);
            case 12:
                return PriceRibbonDollarKt.PriceRibbonDollar$lambda$113$lambda$100$lambda$99((c0) arg);
            case 13:
                // Kind 13 is the only branch that casts to c, even though kinds 12 and 14 target
                // the same PriceRibbonDollarKt and cast to c0.
                return PriceRibbonDollarKt.PriceRibbonDollar$lambda$114$lambda$101((c) arg);
            case 14:
                return PriceRibbonDollarKt.PriceRibbonDollar$lambda$113$lambda$103$lambda$102((c0) arg);
            case 15:
                return PriceRibbonDollarKt.PriceRibbonDollar$lambda$113$lambda$106$lambda$105((c0) arg);
            case 16:
                return PriceRibbonQuantityBlueKt.PriceRibbonQuantityBlue$lambda$69$lambda$40$lambda$39((c0) arg);
            case 17:
                return PriceRibbonQuantityBlueKt.PriceRibbonQuantityBlue$lambda$69$lambda$43$lambda$42((c0) arg);
            case 18:
                // Kinds 18 to 20 target PriceRibbonQuantityWhite_preview helpers, each with a c0
                // argument.
                return PriceRibbonQuantityWhiteKt.PriceRibbonQuantityWhite_preview$lambda$27$lambda$15$lambda$14((c0) arg);
            case 19:
                return PriceRibbonQuantityWhiteKt.PriceRibbonQuantityWhite_preview$lambda$27$lambda$18$lambda$17((c0) arg);
            case 20:
                return PriceRibbonQuantityWhiteKt.PriceRibbonQuantityWhite_preview$lambda$27$lambda$21$lambda$20((c0) arg);
            case 21:
                return PriceRibbonSymbolKt.PriceRibbonSymbol$lambda$53$lambda$26$lambda$25((c0) arg);
            case 22:
                return PriceRibbonSymbolKt.PriceRibbonSymbol$lambda$53$lambda$31$lambda$30((c0) arg);
            case 23:
                return PriceRibbonSymbolKt.PriceRibbonSymbol$lambda$53$lambda$28$lambda$27((c0) arg);
            case 24:
                return ProfileImageKt.ProfileImage$lambda$79$lambda$78$lambda$77$lambda$76((c0) arg);
            case 25:
                return RewardsProgressBarKt.invoke$lambda$53$lambda$48$lambda$47((c0) arg);
            case 26:
                // Kinds 26 to 28 are the only branches casting to v, and each goes to a different
                // RewardsProgressBarKt helper.
                return RewardsProgressBarKt.invoke$lambda$65$lambda$64((v) arg);
            case 27:
                return RewardsProgressBarKt.invoke$lambda$70$lambda$69((v) arg);
            case 28:
                return RewardsProgressBarKt.invoke$lambda$73$lambda$72((v) arg);
            // Kind 29 and every unlisted value, such as 30 or -1, cast the argument to c0 and
            // reach WarningLabelKt.
            default:
                return WarningLabelKt.WarningLabel$lambda$23$lambda$22$lambda$21((c0) arg);
        }
    }
}
