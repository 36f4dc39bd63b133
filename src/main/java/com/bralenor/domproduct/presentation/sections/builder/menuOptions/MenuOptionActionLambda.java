/*
 * Wraps two no-argument callbacks that each pass the same captured MenuOptionsSectionAction and
 * MenuOption to a static invoke$lambda$1$lambda$0. Selector 0 uses the CreateMenuOption class, and
 * any other selector uses the SingleView class. Both classes resolve within this package.
 */
package com.bralenor.domproduct.presentation.sections.builder.menuOptions;

import com.bralenor.domproduct.domain.model.MenuOption;
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionAction;

public final class MenuOptionActionLambda implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final MenuOptionsSectionAction action;
    public final MenuOption menuOption;

    public MenuOptionActionLambda(final MenuOptionsSectionAction action, final MenuOption menuOption, final int selector) {
        this.selector = selector;
        this.action = action;
        this.menuOption = menuOption;
    }

    @Override
    public final Object invoke() {
        // Nothing is read at call time, so repeated calls on one instance always pass the same
        // action and option pair.
        switch (this.selector) {
            default: {
                final MenuOptionsSectionAction action = this.action;
                final MenuOption menuOption = this.menuOption;
                return BuilderMenuOptionsSectionKt$SingleView$1$2$1$1.invoke$lambda$1$lambda$0(action, menuOption);
            }
            case 0: {
                final MenuOptionsSectionAction action2 = this.action;
                final MenuOption menuOption2 = this.menuOption;
                return BuilderMenuOptionsSectionKt$CreateMenuOption$1$1$1.invoke$lambda$1$lambda$0(action2, menuOption2);
            }
        }
    }
}
