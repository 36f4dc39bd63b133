/*
 * Routes clicks on HomeFragment views to one of eighteen static handlers, chosen by the index
 * fixed at construction; the fragment and the clicked view pass through unchanged. Indexes 0
 * through 16 each have their own case, and anything else reaches the carryout handler. Because
 * handlers are tied to numbers rather than names, renumbering a case silently redirects the button
 * that was built with that number.
 */
package com.bralenor.loadingscreen.fragment;

import android.view.View;

public final class HomeFragmentClickListener implements View.OnClickListener {
    // Selects which HomeFragment click handler this listener forwards to.
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        // The cases are out of numeric order, which Java allows, so find a handler by searching
        // for its number. For example, index 10 reaches the mix-and-match banner handler.
        switch (this.index) {
            case 1:
                HomeFragment.onDeliveryClicked(fragment, view);
                return;
            case 7:
                HomeFragment.onAwarenessSignInClicked(fragment, view);
                return;
            case 5:
                HomeFragment.onAwarenessTileWalletTapped(fragment, view);
                return;
            case 0:
                // Index 0 maps to onSignInClicked2, which is separate from the awareness sign-in
                // handlers at 7 and 8.
                HomeFragment.onSignInClicked2(fragment, view);
                return;
            case 8:
                HomeFragment.onAwarenessTileSignInTapped(fragment, view);
                return;
            case 10:
                HomeFragment.onMixAndMatchBannerClicked(fragment, view);
                return;
            case 3:
                HomeFragment.onTopBannerRedeemClicked(fragment, view);
                return;
            case 16:
                HomeFragment.onRecentOrdersClicked(fragment, view);
                return;
            case 2:
                HomeFragment.onHotspotsClicked(fragment, view);
                return;
            case 15:
                HomeFragment.onEasyOrderBoxClicked(fragment, view);
                return;
            // Only indexes outside 0 to 16, such as 17 or -1, land here, because every value in
            // that range has an explicit case.
            default:
                HomeFragment.onCarryoutClicked(fragment, view);
                return;
            case 6:
                HomeFragment.onAwarenessBannerWalletTapped(fragment, view);
                return;
            case 13:
                HomeFragment.onYourOrdersClicked(fragment, view);
                return;
            case 14:
                HomeFragment.onReorderClicked(fragment, view);
                return;
            case 11:
                HomeFragment.onSpecialtyPromoClicked(fragment, view);
                return;
            case 12:
                HomeFragment.onCreateOrderClicked(fragment, view);
                return;
            case 4:
                HomeFragment.onLoyaltyBannerTapped(fragment, view);
                return;
            case 9:
                HomeFragment.onAwarenessSignUpClicked(fragment, view);
                return;
        }
    }
}
