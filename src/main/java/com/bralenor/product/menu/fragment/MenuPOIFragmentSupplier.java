/*
 * Supplies values for MenuPOIFragment on demand: invoke calls viewModel_delegate$lambda$0 when the
 * selector is 0 and recyclerView_delegate$lambda$2 for any other value, returning the result as a
 * plain Object that callers must cast.
 */
package com.bralenor.product.menu.fragment;

public final class MenuPOIFragmentSupplier implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final MenuPOIFragment fragment;

    public MenuPOIFragmentSupplier(MenuPOIFragment menuPOIFragment, int i10) {
        this.selector = i10;
        this.fragment = menuPOIFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return MenuPOIFragment.viewModel_delegate$lambda$0(this.fragment);
            default:
                return MenuPOIFragment.recyclerView_delegate$lambda$2(this.fragment);
        }
    }
}
