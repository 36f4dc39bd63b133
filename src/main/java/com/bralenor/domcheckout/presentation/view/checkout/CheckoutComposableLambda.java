/*
 * Renders one of four composable screens from eight captured values plus the three arguments given
 * to invoke. The branch field picks the screen: 0 is checkout content, 1 the deals layout, 2 the
 * add-more-toppings content, and any other value the settings scaffold. Every slot is stored as
 * Object and cast back in invoke, so the constructor must have put the right type in each slot for
 * that branch; a mismatch only fails with ClassCastException when invoke runs. The slot names fit
 * the checkout branch, while the other branches reuse the same slots for unrelated values.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.y1;
import androidx.compose.foundation.lazy.e0;
import androidx.compose.runtime.a1;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;

import com.bralenor.domcheckout.presentation.actions.DominosRewardsSectionAction;
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState;
import com.bralenor.domcheckout.presentation.state.DominosRewardsState;
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState;
import com.bralenor.domdeals.presentation.view.DealsViewKt;
import com.bralenor.domproduct.presentation.data.builder.addMore.BuilderAddMoreToppingUiViewData;
import com.bralenor.domproduct.presentation.sections.builder.addMore.BuilderAddMoreToppingsUiViewKt;
import com.bralenor.domproduct.presentation.states.builder.BuilderAnchorState;
import com.bralenor.domsettings.presentation.actions.DOMSettingsExternalActions;
import com.bralenor.domsettings.presentation.view.SettingsViewKt;
import com.bralenor.domsettings.presentation.viewModel.SettingsViewUIState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.c0;

public final class CheckoutComposableLambda
        implements Function3 {

    /**
     * Slots are shared across branches; in branch 2, for example, formState carries the lazy list
     * value and onDismiss carries a List.
     */
    public final Object state;
    public final Object passwordState;
    public final Object rewardsAction;
    public final Object formState;
    public final Object onDismiss;
    public final Object onSubmit;
    public final Object onEdit;
    public final Object onRetry;
    // Selects which composable invoke calls with the captured values
    public final int branch;

    /**
     * Fixes branch 0, so the typed parameters line up with the casts in the checkout case of
     * invoke.
     */
    public CheckoutComposableLambda(DominosRewardsState state, StrictPasswordState passwordState, DominosRewardsSectionAction rewardsAction, ContactInfoFormState formState, kotlin.jvm.functions.a onDismiss, kotlin.jvm.functions.p onSubmit, kotlin.jvm.functions.a onEdit, kotlin.jvm.functions.a onRetry) {
        this.branch = 0;
        this.state = state;
        this.passwordState = passwordState;
        this.rewardsAction = rewardsAction;
        this.formState = formState;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.onEdit = onEdit;
        this.onRetry = onRetry;
    }

    /**
     * The branch comes from the caller and is not checked; 1 and 2 pick deals and toppings, and 0
     * would cast these untyped slots to the checkout types.
     */
    public CheckoutComposableLambda(Object state, Object passwordState, Object rewardsAction, Object formState, Object onDismiss, Object onEdit, b1 onRetry, b1 onSubmit, int branch) {
        this.branch = branch;
        this.state = state;
        this.passwordState = passwordState;
        this.rewardsAction = rewardsAction;
        this.formState = formState;
        this.onDismiss = onDismiss;
        this.onEdit = onEdit;
        this.onRetry = onRetry;
        this.onSubmit = onSubmit;
    }

    /**
     * Fixes branch 3, which reaches the default case; the settings actions object sits in the
     * passwordState slot and the three-argument callbacks sit in the rewardsAction through
     * onSubmit slots.
     */
    public CheckoutComposableLambda(SettingsViewUIState state, DOMSettingsExternalActions passwordState, Function1 rewardsAction, Function1 formState, Function1 onEdit, Function1 onRetry, Function1 onSubmit, kotlin.jvm.functions.a onDismiss) {
        this.branch = 3;
        this.state = state;
        this.passwordState = passwordState;
        this.rewardsAction = rewardsAction;
        this.formState = formState;
        this.onEdit = onEdit;
        this.onRetry = onRetry;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Values other than 0, 1 and 2 all fall to the settings case, so an unexpected branch
        // still casts the slots as settings values.
        switch (this.branch) {
            case 0:
                // The eight captures come first and the three call arguments last; p2 is cast to
                // Integer in every branch, so a null or non-Integer third argument fails here.
                return CheckoutWithStepsViewKt.renderCheckoutContent((DominosRewardsState) this.state, (StrictPasswordState) this.passwordState, (DominosRewardsSectionAction) this.rewardsAction, (ContactInfoFormState) this.formState, (kotlin.jvm.functions.a) this.onDismiss, (kotlin.jvm.functions.p) this.onSubmit, (kotlin.jvm.functions.a) this.onEdit, (kotlin.jvm.functions.a) this.onRetry, (j0) p0, (androidx.compose.runtime.p) p1, (Integer) p2);
            case 1:
                // Passes the trailing slots in the order onDismiss, onEdit, onRetry, onSubmit,
                // unlike the checkout case, which places onSubmit second.
                return DealsViewKt.dealsContentLayout((b1) this.state, (e0) this.passwordState, (Function1) this.rewardsAction, (c0) this.formState, (x2) this.onDismiss, (x2) this.onEdit, (x2) this.onRetry, (x2) this.onSubmit, (y1) p0, (androidx.compose.runtime.p) p1, (Integer) p2);
            case 2:
                return BuilderAddMoreToppingsUiViewKt.addMoreToppingsContent((BuilderAddMoreToppingUiViewData) this.state, (BuilderAnchorState) this.passwordState, (c0) this.rewardsAction, (e0) this.formState, (List) this.onDismiss, (Function1) this.onEdit, (a1) this.onRetry, (b1) this.onSubmit, (y1) p0, (androidx.compose.runtime.p) p1, (Integer) p2);
            default:
                return SettingsViewKt.settingsViewContentScaffold((SettingsViewUIState) this.state, (DOMSettingsExternalActions) this.passwordState, (Function1) this.rewardsAction, (Function1) this.formState, (Function1) this.onEdit, (Function1) this.onRetry, (Function1) this.onSubmit, (kotlin.jvm.functions.a) this.onDismiss, (y1) p0, (androidx.compose.runtime.p) p1, (Integer) p2);
        }
    }
}
