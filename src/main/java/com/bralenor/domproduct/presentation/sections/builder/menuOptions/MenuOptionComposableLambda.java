/*
 * Bundles two per-option callbacks that take a p composer and an int. Both receive the captured
 * state, menu option, action, scope and changed value. Selector 0 calls MenuOption$lambda$33 in
 * BuilderMenuOptionsSectionKt. Any other selector calls MenuOption$lambda$25 in
 * MenuOptionsSectionKt.
 */
package com.bralenor.domproduct.presentation.sections.builder.menuOptions;

import com.bralenor.domproduct.domain.model.MenuOption;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.c0;

public final class MenuOptionComposableLambda implements Function2 {
    public final int selector;
    public final MenuOptionsSectionState state;
    public final MenuOption menuOption;
    public final MenuOptionsSectionAction action;
    public final c0 scope;
    /**
     * A captured int forwarded ahead of the composer. It is distinct from the int argument
     * received on each call.
     */
    public final int changed;

    public MenuOptionComposableLambda(final MenuOptionsSectionState state, final MenuOption menuOption, final MenuOptionsSectionAction action, final c0 scope, final int changed, final int selector) {
        this.selector = selector;
        this.state = state;
        this.menuOption = menuOption;
        this.action = action;
        this.scope = scope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The two branches differ only in the target class and function. Argument order and types
        // are the same.
        switch (this.selector) {
            default: {
                final androidx.compose.runtime.p composer = (androidx.compose.runtime.p)o;
                // The Object argument is unboxed to an int. A null throws NullPointerException
                // before the target runs, and a non-Integer throws ClassCastException.
                final int intValue = (int)o2;
                return MenuOptionsSectionKt.MenuOption$lambda$25(this.state, this.menuOption, this.action, this.scope, this.changed, composer, intValue);
            }
            case 0: {
                final androidx.compose.runtime.p composer2 = (androidx.compose.runtime.p)o;
                final int intValue2 = (int)o2;
                return BuilderMenuOptionsSectionKt.MenuOption$lambda$33(this.state, this.menuOption, this.action, this.scope, this.changed, composer2, intValue2);
            }
        }
    }
}
