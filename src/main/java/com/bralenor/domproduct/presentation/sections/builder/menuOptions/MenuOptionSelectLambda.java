/*
 * Bundles two callbacks that each receive a String and forward it, together with a captured b1
 * holder, coroutine scope, action and menu option. Selector 0 calls MenuOption$lambda$22$lambda$20
 * in BuilderMenuOptionsSectionKt. Any other selector calls MenuOption$lambda$26$lambda$25 in
 * MenuOptionsSectionKt.
 */
package com.bralenor.domproduct.presentation.sections.builder.menuOptions;

import androidx.compose.runtime.b1;

import com.bralenor.domproduct.domain.model.MenuOption;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.c0;

public final class MenuOptionSelectLambda implements Function1 {
    public final int selector;
    /**
     * The b1 object from the Compose runtime package. It is passed first to either target and is
     * never replaced after construction.
     */
    public final b1 stateHolder;
    public final c0 scope;
    public final MenuOptionsSectionAction action;
    public final MenuOption menuOption;

    public MenuOptionSelectLambda(final b1 stateHolder, final c0 scope, final MenuOptionsSectionAction action, final MenuOption menuOption, final int selector) {
        this.selector = selector;
        this.stateHolder = stateHolder;
        this.scope = scope;
        this.action = action;
        this.menuOption = menuOption;
    }

    @Override
    public final Object invoke(final Object o) {
        // Only the String comes from the caller. The four other arguments are the ones fixed at
        // construction.
        switch (this.selector) {
            default: {
                final b1 stateHolder = this.stateHolder;
                final c0 scope = this.scope;
                final MenuOptionsSectionAction action = this.action;
                final MenuOption menuOption = this.menuOption;
                // A non-String argument throws ClassCastException. A null passes the cast and
                // reaches the target as null.
                final String s = (String)o;
                return MenuOptionsSectionKt.MenuOption$lambda$26$lambda$25(stateHolder, scope, action, menuOption, s);
            }
            case 0: {
                final b1 stateHolder2 = this.stateHolder;
                final c0 scope2 = this.scope;
                final MenuOptionsSectionAction action2 = this.action;
                final MenuOption menuOption2 = this.menuOption;
                final String s2 = (String)o;
                return BuilderMenuOptionsSectionKt.MenuOption$lambda$22$lambda$20(stateHolder2, scope2, action2, menuOption2, s2);
            }
        }
    }
}
