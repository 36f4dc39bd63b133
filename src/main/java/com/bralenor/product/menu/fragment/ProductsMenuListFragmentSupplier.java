/*
 * Zero-argument function tied to one ProductsMenuListFragment; every invoke call runs the chosen
 * static method again, returning categoryArgument_delegate$lambda$0 for selector 0 and
 * createMenuHelper$lambda$1 otherwise.
 */
package com.bralenor.product.menu.fragment;

public final class ProductsMenuListFragmentSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Set once in the constructor; every value other than 0 takes the default branch.
     */
    public final int selector;
    public final ProductsMenuListFragment fragment;

    public ProductsMenuListFragmentSupplier(ProductsMenuListFragment productsMenuListFragment, int i10) {
        this.selector = i10;
        this.fragment = productsMenuListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ProductsMenuListFragment.categoryArgument_delegate$lambda$0(this.fragment);
            default:
                return ProductsMenuListFragment.createMenuHelper$lambda$1(this.fragment);
        }
    }
}
