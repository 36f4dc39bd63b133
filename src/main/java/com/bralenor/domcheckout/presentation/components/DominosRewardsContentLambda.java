/*
 * Holds the rewards state, action, focus objects, clipboard field and password state that the
 * rewards password field content needs. It forwards them, with the Composer and changed value from
 * invoke, to one of two content functions. All fields are final and set once in the constructor,
 * so every invoke passes the same captured objects.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.g2;

import com.bralenor.domcheckout.presentation.actions.DominosRewardsAction;
import com.bralenor.domcheckout.presentation.state.DominosRewardsState;
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState;

import kotlin.jvm.functions.Function2;

// Shared (Composer, Int) lambda for the rewards password fields; caseIndex selects the target.
public final class DominosRewardsContentLambda implements Function2 {
    public final DominosRewardsState state;
    public final DominosRewardsAction action;
    /**
     * focusRequester and focusManager have different declared types, so the compiler catches a
     * swap between them, but they must still appear in this order in the constructor call.
     */
    public final androidx.compose.ui.focus.k focusRequester;
    public final g2 clipboard;
    public final androidx.compose.ui.focus.v focusManager;
    public final StrictPasswordState passwordState;
    public final int caseIndex;

    /**
     * Parameters follow the order in which the targets take these values, with caseIndex last; 0
     * selects passwordFieldsContentV2 and anything else selects passwordFieldsContent.
     */
    public DominosRewardsContentLambda(DominosRewardsState state, DominosRewardsAction action, androidx.compose.ui.focus.k focusRequester, g2 clipboard, androidx.compose.ui.focus.v focusManager, StrictPasswordState passwordState, int i) {
        this.caseIndex = i;
        this.state = state;
        this.action = action;
        this.focusRequester = focusRequester;
        this.clipboard = clipboard;
        this.focusManager = focusManager;
        this.passwordState = passwordState;
    }

    /**
     * Only composer and changed vary between calls; they are cast to Composer and Integer, then
     * passed after the six captured values.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                return DominosRewardsKt.passwordFieldsContentV2(state, action, focusRequester, clipboard, focusManager, passwordState, (Composer)composer, (Integer)changed);
            default:
                return DominosRewardsKt.passwordFieldsContent(state, action, focusRequester, clipboard, focusManager, passwordState, (Composer)composer, (Integer)changed);
        }
    }
}
