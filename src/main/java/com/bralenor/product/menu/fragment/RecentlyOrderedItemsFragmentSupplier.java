/*
 * One Function0 class serving two RecentlyOrderedItemsMMFragment values: invoke returns
 * createMenuHelper$lambda$0 for selector 0 and orderProductList_delegate$lambda$1 for every other
 * selector, passing in the fragment captured at construction each time.
 */
package com.bralenor.product.menu.fragment;

public final class RecentlyOrderedItemsFragmentSupplier implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final RecentlyOrderedItemsMMFragment fragment;

    public RecentlyOrderedItemsFragmentSupplier(RecentlyOrderedItemsMMFragment recentlyOrderedItemsMMFragment, int i10) {
        this.selector = i10;
        this.fragment = recentlyOrderedItemsMMFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return RecentlyOrderedItemsMMFragment.createMenuHelper$lambda$0(this.fragment);
            default:
                return RecentlyOrderedItemsMMFragment.orderProductList_delegate$lambda$1(this.fragment);
        }
    }
}
