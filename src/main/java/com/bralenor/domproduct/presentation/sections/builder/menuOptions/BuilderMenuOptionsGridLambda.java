/*
 * Provides four content callbacks for the menu options, each taking one receiver. Each callback
 * forwards the captured data, state, action and scope together with that receiver. The grid
 * branches, default and 0, cast the receiver to u from the lazy grid package. The list branches, 1
 * and 2, cast it to v from the lazy package. The selector must therefore match the kind of
 * container that will call it. Default and 2 go to MenuOptionsSectionKt, while 0 and 1 go to
 * BuilderMenuOptionsSectionKt.
 */
package com.bralenor.domproduct.presentation.sections.builder.menuOptions;

import androidx.compose.foundation.lazy.grid.u;
import androidx.compose.foundation.lazy.v;

import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionState;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.c0;

public final class BuilderMenuOptionsGridLambda implements Function1 {
    public final int selector;
    public final MenuOptionsSectionData data;
    public final MenuOptionsSectionState state;
    public final MenuOptionsSectionAction action;
    /**
     * Passed through unchanged as the fourth argument of every branch.
     */
    public final c0 scope;

    public BuilderMenuOptionsGridLambda(final MenuOptionsSectionData data, final MenuOptionsSectionState state, final MenuOptionsSectionAction action, final c0 scope, final int selector) {
        this.selector = selector;
        this.data = data;
        this.state = state;
        this.action = action;
        this.scope = scope;
    }

    @Override
    public final Object invoke(final Object o) {
        // Example: an instance built with selector 3 takes the default path and expects a u
        // receiver. Handing it a v throws ClassCastException.
        switch (this.selector) {
            // Catches every selector other than 0, 1 and 2, and treats the receiver as a grid
            // receiver.
            default: {
                final MenuOptionsSectionData data = this.data;
                final MenuOptionsSectionState state = this.state;
                final MenuOptionsSectionAction action = this.action;
                final c0 scope = this.scope;
                final u gridReceiver = (u)o;
                return MenuOptionsSectionKt.MenuOptionsSection$lambda$8$lambda$7$lambda$5$lambda$4(data, state, action, scope, gridReceiver);
            }
            // Selector 2 is the list counterpart of the default branch. It calls the same
            // MenuOptionsSectionKt nesting, but with the lambda$6 path and a v receiver.
            case 2: {
                final MenuOptionsSectionData data2 = this.data;
                final MenuOptionsSectionState state2 = this.state;
                final MenuOptionsSectionAction action2 = this.action;
                final c0 scope2 = this.scope;
                final v listReceiver = (v)o;
                return MenuOptionsSectionKt.MenuOptionsSection$lambda$8$lambda$7$lambda$6$lambda$4(data2, state2, action2, scope2, listReceiver);
            }
            // Selector 1 calls the renderHorizontalScroll inner function of
            // BuilderMenuOptionsSectionKt with a v receiver.
            case 1: {
                final MenuOptionsSectionData data3 = this.data;
                final MenuOptionsSectionState state3 = this.state;
                final MenuOptionsSectionAction action3 = this.action;
                final c0 scope3 = this.scope;
                final v listReceiver2 = (v)o;
                return BuilderMenuOptionsSectionKt.saveBuilderMenuOptionsSectionData$lambda$14$lambda$13$lambda$12$renderHorizontalScroll$lambda$11(data3, state3, action3, scope3, listReceiver2);
            }
            // Selector 0 calls the renderGridView inner function of BuilderMenuOptionsSectionKt
            // with a u receiver.
            case 0: {
                final MenuOptionsSectionData data4 = this.data;
                final MenuOptionsSectionState state4 = this.state;
                final MenuOptionsSectionAction action4 = this.action;
                final c0 scope4 = this.scope;
                final u gridReceiver2 = (u)o;
                return BuilderMenuOptionsSectionKt.saveBuilderMenuOptionsSectionData$lambda$14$lambda$13$lambda$12$renderGridView$lambda$3(data4, state4, action4, scope4, gridReceiver2);
            }
        }
    }
}
