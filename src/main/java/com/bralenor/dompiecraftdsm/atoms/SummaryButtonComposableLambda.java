/*
 * Captures an enabled flag, an a callback and two ints, and when invoked with a Composer and an
 * Integer passes all of them to one of six button-like composables chosen by variant. Variants 0
 * to 4 map to the summary button, send email, save changes, sign-up and push opt-in tile, and
 * every other value maps to the text-your-driver call to action. Each target receives the same six
 * arguments in the same order.
 */
package com.bralenor.dompiecraftdsm.atoms;

import androidx.compose.runtime.Composer;

import com.bralenor.domprofile.presentation.view.sections.SendEmailButtonKt;
import com.bralenor.domprofile.presentation.view.settings.personalinfo.PersonalInfoViewKt;
import com.bralenor.domprofile.presentation.view.signup.SignupButtonKt;
import com.bralenor.domtracker.presentation.components.redesign.pushnotification.PushNotificationOptInTileKt;
import com.bralenor.domtracker.presentation.components.textYourDriver.TextYourDriverCtaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.a;

public final class SummaryButtonComposableLambda implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final a onClick;
    /**
     * Forwarded unchanged to the target, alongside the per-call int taken from p2.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * Parameters arrive as changedBits, defaultBits, variant, onClick, enabled, but every target
     * takes enabled, onClick, changedBits, defaultBits. For example, new
     * SummaryButtonComposableLambda(6, 0, 2, cb, true) calls
     * PersonalInfoViewKt.saveChangesButton(true, cb, 6, 0, composer, changed).
     */
    public SummaryButtonComposableLambda(int changedBits, int defaultBits, int variant, a onClick, boolean enabled) {
        this.variant = variant;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The variant is not validated, so 5 or any negative value routes to the default branch.
        switch (variant) {
            case 0:
                Composer it = (Composer) p1;
                int changedKey = ((Integer) p2).intValue();
                return SummaryButtonKt.summaryButtonRecompose(enabled, onClick, changedBits, defaultBits, it, changedKey);
            case 1:
                Composer it2 = (Composer) p1;
                int changedKey2 = ((Integer) p2).intValue();
                return SendEmailButtonKt.invokeSendEmailButtonContent(enabled, onClick, changedBits, defaultBits, it2, changedKey2);
            case 2:
                Composer c = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                return PersonalInfoViewKt.saveChangesButton(enabled, onClick, changedBits, defaultBits, c, $changed);
            case 3:
                Composer c2 = (Composer) p1;
                int $changed2 = ((Integer) p2).intValue();
                return SignupButtonKt.signupButtonLambda(enabled, onClick, changedBits, defaultBits, c2, $changed2);
            case 4:
                Composer c3 = (Composer) p1;
                int $changed3 = ((Integer) p2).intValue();
                return PushNotificationOptInTileKt.showOptInTile(enabled, onClick, changedBits, defaultBits, c3, $changed3);
            default:
                Composer c4 = (Composer) p1;
                int $changed4 = ((Integer) p2).intValue();
                return TextYourDriverCtaKt.recomposeCta(enabled, onClick, changedBits, defaultBits, c4, $changed4);
        }
    }
}
