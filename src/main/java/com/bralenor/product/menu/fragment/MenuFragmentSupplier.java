/*
 * Zero-argument function bound to one MenuFragment; invoke returns the result of
 * createMenuHelper$lambda$0 when the selector is 0 and of createNinaHelper$lambda$1 for any other
 * value.
 */
package com.bralenor.product.menu.fragment;

public final class MenuFragmentSupplier implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final MenuFragment fragment;

    public MenuFragmentSupplier(MenuFragment menuFragment, int i10) {
        this.selector = i10;
        this.fragment = menuFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return MenuFragment.createMenuHelper$lambda$0(this.fragment);
            default:
                return MenuFragment.createNinaHelper$lambda$1(this.fragment);
        }
    }
}
