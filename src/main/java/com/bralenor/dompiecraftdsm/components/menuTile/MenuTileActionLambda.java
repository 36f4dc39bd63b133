/*
 * A zero-argument callback that hands its stored MenuTileActionState to one of two quantity-change
 * functions in MenuTileKt.
 */
package com.bralenor.dompiecraftdsm.components.menuTile;

import kotlin.jvm.functions.Function0;

public final class MenuTileActionLambda implements Function0 {
    public final MenuTileActionState state;
    // Chooses which callback the shared lambda class forwards to
    public final int selector;

    /**
     * The state is captured once, and each invoke passes that same reference.
     */
    public MenuTileActionLambda(MenuTileActionState menuTileActionState, int i) {
        this.selector = i;
        this.state = menuTileActionState;
    }

    

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return MenuTileKt.invokeDefaultQuantityChange(this.state);
            // Any selector other than 0, not only 1, runs invokeInitialQuantityChange.
            default:
                return MenuTileKt.invokeInitialQuantityChange(this.state);
        }
    }
}
