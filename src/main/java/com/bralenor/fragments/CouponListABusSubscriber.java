/*
 * Passes application event bus events to CouponListAFragment, which registers this object on
 * resume and unregisters it on pause. A speech selection by index is resolved through the
 * fragment's onVoiceClick, and a selection that already carries a Coupon goes straight to the
 * fragment's listener; both handlers first move to the UI thread.
 */
package com.bralenor.fragments;

import com.c.a.l;
import com.bralenor.bus.events.OriginatedFromSpeech$CouponSelected;
import com.bralenor.bus.events.OriginatedFromSpeech$CouponSelectedFromGlobal;
import com.bralenor.ecommerce.order.models.coupon.Coupon;

/**
 * Receives speech coupon selection events and forwards them to the fragment on the UI thread.
 */
class CouponListABusSubscriber  {

    final CouponListAFragment fragment;

    CouponListABusSubscriber(CouponListAFragment fragment) {
        this.fragment = fragment;
    }

    @l
    public void couponSelected(final OriginatedFromSpeech$CouponSelected event) {
        fragment.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int position = event.getSelectedIndex();
                fragment.onVoiceClick(position);
            }
        });
    }

    @l
    public void onCouponSelectedFromGlobal(final OriginatedFromSpeech$CouponSelectedFromGlobal event) {
        fragment.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Coupon coupon = event.getCoupon();
                // The listener is null once onDetach has run, so an event whose Runnable runs
                // after detachment is dropped.
                if (fragment.mFragmentListener != null) {
                    fragment.mFragmentListener.onCouponSelected(coupon);
                }
            }
        });
    }

}
