/*
 * Implements the one-method interface androidx.compose.ui.text.o so that several text components
 * in different feature packages can reuse one class for link handling. The constructor stores a
 * target object and a caseIndex. Each call to a casts the target and passes it, with the received
 * link, to one of seven handlers.
 */
package com.bralenor.domcheckout.presentation.components;

import android.content.Context;

import com.bralenor.dompiecraftdsm.atoms.linktext.LinkTextKt;
import com.bralenor.domprofile.presentation.view.chooseOtpMethod.CreateDisclaimerTextKt;
import com.bralenor.domprofile.presentation.view.signup.CreateEnrollingTextKt;
import com.bralenor.domtracker.presentation.components.TrackSearchOrderComponentKt;

import kotlin.jvm.functions.Function0;

// Link click listener shared by several text components; caseIndex selects the handler.
public final class TextLinkClickListener implements androidx.compose.ui.text.o {
    /**
     * Must be a Function0 for caseIndex 0 to 5 and a Context for any other value; a mismatch
     * surfaces as a ClassCastException when a is called, not at construction.
     */
    public final Object target;
    public final int caseIndex;

    public TextLinkClickListener(Object target, int i) {
        this.caseIndex = i;
        this.target = target;
    }

    /**
     * Returns nothing, so each case ends in break to keep control from falling into the next
     * handler.
     */
    @Override
    public final void a(androidx.compose.ui.text.n link) {
        switch (this.caseIndex) {
            case 0:
                DominosRewardsKt.onTermsOfUseClicked((Function0) this.target, link);
                break;
            case 1:
                DominosRewardsKt.onTermsAndConditionsClicked((Function0) this.target, link);
                break;
            case 2:
                CreateDisclaimerTextKt.onTermsLinkClicked((Function0) this.target, link);
                break;
            case 3:
                CreateEnrollingTextKt.onTermsLinkClick((Function0) this.target, link);
                break;
            case 4:
                CreateEnrollingTextKt.onUseLinkClick((Function0) this.target, link);
                break;
            case 5:
                TrackSearchOrderComponentKt.onTermsOfUseTextClick((Function0) this.target, link);
                break;
            // Any caseIndex outside 0 to 5 lands here, and here alone target must be a Context.
            default:
                LinkTextKt.showTestClickToast((Context) this.target, link);
        }
    }
}
