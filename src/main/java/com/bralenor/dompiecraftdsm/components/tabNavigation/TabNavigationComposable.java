/*
 * Holds the full argument set of a tab and replays it into one of three TabNavigationKt restart
 * functions when invoked with a Composer and an Integer. That set is the enabled flag, label,
 * optional icon and selected icon, content description, tab index and two int values. All three
 * targets receive the same arguments in the same order; only the index decides which one runs.
 */
package com.bralenor.dompiecraftdsm.components.tabNavigation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TabNavigationComposable implements Function2 {
    public final boolean enabled;
    /**
     * A boxed Integer, so null is a possible value and is forwarded as is; the same holds for
     * selectedIcon.
     */
    public final Integer icon;
    public final String label;
    public final int defaults;
    public final Integer selectedIcon;
    public final int tabIndex;
    public final int changed;
    public final String contentDescription;
    public final int index;

    /**
     * The tab index and the dispatch index are separate values. tabIndex is forwarded to the
     * target, while index only selects which restart function runs.
     */
    public TabNavigationComposable(boolean enabled, String label, Integer icon, Integer selectedIcon, String contentDescription, int tabIndex, int changed, int defaults, int index) {
        this.index = index;
        this.enabled = enabled;
        this.label = label;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.contentDescription = contentDescription;
        this.tabIndex = tabIndex;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        int index = this.index;
        Composer composer = (Composer)rawComposer;
        int flags = (Integer)rawFlags;
        // Index 0 selects the plain tab and 1 the selected tab. The locals each branch copies are
        // only read, so every branch forwards identical field values, ending with the composer and
        // the unboxed flags.
        switch (index) {
            case 0: {
                boolean enabled = this.enabled;
                String label = this.label;
                Integer icon = this.icon;
                Integer selectedIcon = this.selectedIcon;
                String contentDescription = this.contentDescription;
                int tabIndex = this.tabIndex;
                int changed = this.changed;
                return TabNavigationKt.tabRestart(enabled, label, icon, selectedIcon, contentDescription, tabIndex, changed, this.defaults, composer, flags);
            }
            case 1: {
                boolean enabled = this.enabled;
                String label = this.label;
                Integer icon = this.icon;
                Integer selectedIcon = this.selectedIcon;
                String contentDescription = this.contentDescription;
                int tabIndex = this.tabIndex;
                int changed = this.changed;
                return TabNavigationKt.selectedTabRestart(enabled, label, icon, selectedIcon, contentDescription, tabIndex, changed, this.defaults, composer, flags);
            }
        }
        // Reached for index 2 and for any other value besides 0 and 1, so an unexpected index
        // renders the single-tab variant.
        boolean enabled = this.enabled;
        String label = this.label;
        Integer icon = this.icon;
        Integer selectedIcon = this.selectedIcon;
        String contentDescription = this.contentDescription;
        int tabIndex = this.tabIndex;
        int changed = this.changed;
        return TabNavigationKt.singleTabRestart(enabled, label, icon, selectedIcon, contentDescription, tabIndex, changed, this.defaults, composer, flags);
    }
}
