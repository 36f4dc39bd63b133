/*
 * Adapts five PlaceOrderFeaturesDelegate methods to one Function0, chosen by the fixed classId. Id
 * 0 runs the YouTipWeTip link-click action; the other ids look up a view model or a view. Whatever
 * the method returns goes back to the caller.
 */
package com.bralenor.tracker.main;

public final class PlaceOrderFeaturesSupplier implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final PlaceOrderFeaturesDelegate delegate;

    public PlaceOrderFeaturesSupplier(PlaceOrderFeaturesDelegate placeOrderFeaturesDelegate, int classId) {
        this.classId = classId;
        this.delegate = placeOrderFeaturesDelegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return PlaceOrderFeaturesDelegate.onYouTipWeTipLinkClicked(this.delegate);
            case 1:
                return PlaceOrderFeaturesDelegate.getTargetOffersViewModelFor(this.delegate);
            case 2:
                return PlaceOrderFeaturesDelegate.findEmergencyPizzaImageView(this.delegate);
            case 3:
                return PlaceOrderFeaturesDelegate.getYouTipWeTipTrackerView(this.delegate);
            // Every id past 3, and any negative id, creates a new carry-out tips tracker tile
            // view.
            default:
                return PlaceOrderFeaturesDelegate.createCarryoutTipsTrackerTileView(this.delegate);
        }
    }
}
