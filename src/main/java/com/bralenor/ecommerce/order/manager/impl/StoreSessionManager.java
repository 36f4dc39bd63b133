/*
 * Loads a store into the shared Session and reports each outcome as an int status, which a
 * LoadStoreResponse or LoadStoreCouponResponse later turns into one callback method. loadStore
 * fetches the profile and checks, in order, whether the store is online, whether it allows the
 * requested service method and whether it is open. Only then does it save the profile and, when
 * enabled, the menu on the session. loadStoreCoupon and getFutureOrderDates read that saved
 * profile, so they give a coupon or dates only after a loadStore call has stored one.
 */
package com.bralenor.ecommerce.order.manager.impl;

import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.data.DataProvider;
import com.bralenor.ecommerce.order.data.PowerDataSource;
import com.bralenor.ecommerce.order.error.ErrorType;
import com.bralenor.ecommerce.order.manager.StoreManager;
import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.LoadStoreCallback;
import com.bralenor.ecommerce.order.manager.callback.LoadStoreCouponCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.menu.Menu;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.store.StoreProfile;
import com.bralenor.ecommerce.order.util.DateTimeUtil;

/**
 * Loads the session's store: its profile and menu from the ordering service, and its coupons.
 * Statuses of loadStore: 0 loaded, -1 offline, -2 closed, -3 request failure, -4 carryout, -5
 * delivery, -6 dine-in, -7 carside, -8 deliver-to-me unavailable.
 */
class StoreSessionManager extends SessionManager implements StoreManager {

    StoreSessionManager(Session session) {
        super(session);
    }

    /**
     * The first failing check decides the status: no profile gives -3, offline gives -1, a refused
     * service method gives -4 to -8, and closed gives -2. The profile is saved before the menu
     * request. If the menu then comes back null, the session keeps the new profile next to
     * whatever menu it held before, and the caller sees -3.
     */
    @Override
    public Response<LoadStoreCallback> loadStore(String storeId, ServiceMethod serviceMethod) {
        PowerDataSource dataSource = DataProvider.getPowerDataSource();
        StoreProfile storeProfile = dataSource.loadStoreProfile(getSession().getMarket(), getSession().getLocale(), storeId);
        if (storeProfile == null) {
            // No phone number is known yet, so null is passed on. Status -3 has no case of its own
            // in LoadStoreResponse and ends in onStoreLoadError.
            return new LoadStoreResponse(-3, null, false);
        }
        String phone = storeProfile.getPhoneNumber();
        if (!storeProfile.isOnlineNow()) {
            return new LoadStoreResponse(-1, phone, false);
        }
        // The service method is checked before opening hours. A closed store that also refuses
        // delivery therefore reports -5 rather than -2, and the open flag is still passed along.
        int unavailable = unavailableStatus(storeProfile, serviceMethod);
        if (unavailable != 0) {
            return new LoadStoreResponse(unavailable, phone, storeProfile.isOpen());
        }
        // A closed store fails only when future ordering is off; with it on, loading continues and
        // the callback later gets onStoreLoaded(false).
        if (!storeProfile.isOpen() && !DominosSDK.getConfiguration().isFutureOrderEnabled()) {
            return new LoadStoreResponse(-2, phone, false);
        }
        getSession().setStoreProfile(storeProfile);
        // With menu loading disabled, the session keeps whatever menu it already had.
        if (DominosSDK.getConfiguration().isStoreMenuLoadingEnabled()) {
            Menu menu = dataSource.loadStoreMenu(getSession().getMarket(), getSession().getLocale(), storeId);
            if (menu == null) {
                return new LoadStoreResponse(-3, phone, storeProfile.isOpen());
            }
            getSession().setMenu(menu);
        }
        return new LoadStoreResponse(0, phone, storeProfile.isOpen());
    }

    /**
     * Maps a requested service method to the status for its missing permission. It returns 0 when
     * the method is allowed, when no method was asked for, or for any method not listed.
     */
    private static int unavailableStatus(StoreProfile storeProfile, ServiceMethod serviceMethod) {
        if (serviceMethod == null) {
            return 0;
        }
        switch (serviceMethod) {
            case CARRYOUT:
            case CARSIDE:
            case DRIVE_THRU:
                // Carryout, carside and drive-thru all depend on the carryout flag; only carside
                // gets its own code, so a refused drive-thru reports -4 like carryout.
                return storeProfile.isAllowCarryoutOrders() ? 0 : (serviceMethod == ServiceMethod.CARSIDE ? -7 : -4);
            case DELIVERY:
            case HOTSPOT:
                // Hotspot orders are allowed or refused by the delivery flag.
                return storeProfile.isAllowDeliveryOrders() ? 0 : -5;
            case DINE_IN:
                return storeProfile.isAllowDineInOrders() ? 0 : -6;
            case DELIVER_TO_ME:
                return storeProfile.isAllowDtmOrders() ? 0 : -8;
            default:
                return 0;
        }
    }

    /**
     * -1 means no store was loaded, which the response's default branch turns into
     * onRequestFailure; -2 means the service returned no coupon and calls onCouponLoadFailed.
     */
    @Override
    public Response<LoadStoreCouponCallback> loadStoreCoupon(String couponCode) {
        StoreProfile storeProfile = getSession().getStoreProfile();
        if (storeProfile == null) {
            return new LoadStoreCouponResponse(-1, null);
        }
        Coupon coupon = DataProvider.getPowerDataSource().loadStoreCoupon(getSession().getMarket(),
                getSession().getLocale(), couponCode, storeProfile.getStoreId());
        return new LoadStoreCouponResponse(coupon == null ? -2 : 0, coupon);
    }

    /** The future-time limit of the app's service method screens (FutureTimeState's DAYS_AHEAD_LIMIT). */
    private static final int FUTURE_ORDER_DAYS_AHEAD = 21;

    /**
     * Lists the business date and the 21 days after it, 22 formatted entries because the loop
     * bound is inclusive. It returns an empty list when no store is loaded or when the business
     * date does not convert to a Calendar.
     */
    @Override
    public java.util.List<String> getFutureOrderDates() {
        java.util.List<String> dates = new java.util.ArrayList<>();
        StoreProfile storeProfile = getSession().getStoreProfile();
        java.util.Calendar day = storeProfile == null ? null : DateTimeUtil.convertDateStringToCalendar(storeProfile.getBusinessDate());
        if (day == null) {
            return dates;
        }
        for (int i = 0; i <= FUTURE_ORDER_DAYS_AHEAD; i++) {
            dates.add(DateTimeUtil.formatDateToLocal(day));
            // Calendar.add rolls over month and year ends, and the same Calendar is advanced in
            // place, so each entry is one day after the previous one.
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * Keeps the phone number and open flag from loadStore so the executor can pass them to the
     * matching callback method.
     */
    static final class LoadStoreResponse extends Response<LoadStoreCallback> {

        private final String mPhoneNumber;
        private final boolean mStoreOpen;

        LoadStoreResponse(int status, String phoneNumber, boolean storeOpen) {
            super(status);
            mPhoneNumber = phoneNumber;
            mStoreOpen = storeOpen;
        }

        @Override
        public CallbackExecutor<LoadStoreCallback> setCallback(LoadStoreCallback callback) {
            return new CallbackExecutor<LoadStoreCallback>(callback, getStatus()) {
                @Override
                protected void execute(LoadStoreCallback callback) {
                    switch (getStatus()) {
                        case 0:
                            callback.onStoreLoaded(mStoreOpen);
                            break;
                        case -1:
                            callback.onStoreOffline(mPhoneNumber);
                            break;
                        case -2:
                            callback.onStoreClosed();
                            break;
                        case -4:
                            callback.onCarryoutServiceMethodUnavailable(mPhoneNumber);
                            break;
                        case -5:
                            callback.onDeliveryServiceMethodUnavailable(mPhoneNumber);
                            break;
                        case -6:
                            callback.onDineInServiceMethodUnavailable(mPhoneNumber);
                            break;
                        case -7:
                            callback.onCarSideServiceMethodUnavailable(mPhoneNumber);
                            break;
                        case -8:
                            callback.onDeliverToMeServiceMethodUnavailable(mPhoneNumber);
                            break;
                        // Status -3 and any code not listed land here as an unknown error.
                        default:
                            callback.onStoreLoadError(ErrorType.UNKNOWN);
                            break;
                    }
                }
            };
        }
    }

    /**
     * Holds a coupon only for status 0; for -1 and -2 the coupon is null.
     */
    static final class LoadStoreCouponResponse extends Response<LoadStoreCouponCallback> {

        private final Coupon mCoupon;

        LoadStoreCouponResponse(int status, Coupon coupon) {
            super(status);
            mCoupon = coupon;
        }

        @Override
        public CallbackExecutor<LoadStoreCouponCallback> setCallback(LoadStoreCouponCallback callback) {
            return new CallbackExecutor<LoadStoreCouponCallback>(callback, getStatus()) {
                @Override
                protected void execute(LoadStoreCouponCallback callback) {
                    switch (getStatus()) {
                        case 0:
                            callback.onStoreCouponLoaded(mCoupon);
                            break;
                        case -2:
                            callback.onCouponLoadFailed();
                            break;
                        default:
                            callback.onRequestFailure();
                            break;
                    }
                }
            };
        }
    }
}
