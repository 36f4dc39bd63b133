/*
 * Captures a MenuTileStates and an index and, given a Composer and a boxed int, renders one part
 * of a menu tile: tag, calories description, header or description. All four targets take states,
 * index, Composer and the int in that order.
 */
package com.bralenor.dompiecraftdsm.components.menuTile;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MenuTileStatesLambda implements Function2 {
    public final int index;
    public final MenuTileStates states;
    // Chooses which composable the shared lambda class forwards to
    public final int selector;

    /**
     * The index comes before the selector, so (s, 2, 1) calls createCaloriesDescriptionContent
     * with index 2.
     */
    public MenuTileStatesLambda(MenuTileStates menuTileStates, int i, int i2) {
        this.selector = i2;
        this.states = menuTileStates;
        this.index = i;
    }

    

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.selector;
        Composer composer = (Composer) p0;
        int changed = ((Integer) p1).intValue();
        switch (i) {
            case 0:
                return MenuTileKt.showTagContent(this.states, this.index, composer, changed);
            case 1:
                return MenuTileKt.createCaloriesDescriptionContent(this.states, this.index, composer, changed);
            case 2:
                return MenuTileKt.createHeaderContent(this.states, this.index, composer, changed);
            // Selector 3 and any other value not matched above render the description.
            default:
                return MenuTileKt.createDescriptionContent(this.states, this.index, composer, changed);
        }
    }
}
