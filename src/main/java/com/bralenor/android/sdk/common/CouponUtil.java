/*
 * Static helpers that sort coupon codes against fixed code constants, resolve codes to Coupon
 * objects, and check whether a coupon applies to the current order. Most lookups go through
 * getCouponFromCouponCode, which reads the session's coupon map first and falls back to the menu.
 * isCouponValid combines weekday, service method, expiry date and time-of-day checks against
 * either the future order time or the store's current time. The national and priority coupon lists
 * are filtered through it. Other helpers scan the session's order coupons or their status items,
 * and one removes a coupon and a matching product through the cart manager.
 */
package com.bralenor.android.sdk.common;

import com.bralenor.MobileAppSession;
import com.bralenor.config.ConfigKey;
import com.bralenor.config.model.CouponConfig;
import com.bralenor.factory.Factory;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.manager.CartManager;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.coupon.CouponProductGroup;
import com.bralenor.ecommerce.order.models.coupon.CouponTags;
import com.bralenor.ecommerce.order.models.coupon.StringOrArray;
import com.bralenor.ecommerce.order.models.coupon.TargetedPromotion;
import com.bralenor.ecommerce.order.models.dto.StatusItem;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.util.CollectionUtil;
import com.bralenor.ecommerce.order.util.DateTimeUtil;
import com.bralenor.ecommerce.order.util.LoyaltyUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.MenuHelper;
import com.bralenor.helper.OrderHelper;
import com.bralenor.utils.ConfigUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members; the private constructor prevents instances.
 */
public class CouponUtil {

    /**
     * Current mix-and-match codes. getStoreMixAndMatchCoupon prefers the CA code when both appear
     * in the national coupon configuration.
     */
    public static final String COUPON_MIX_MATCH = "9227";
    public static final String COUPON_MIX_MATCH_CA = "5198";

    /**
     * Older mix-and-match codes. getMixAndMatchSpecialityCoupon pairs each one with the speciality
     * upsell code for the same service method or CA variant.
     */
    @Deprecated
    public static final String OLD_COUPON_MIX_MATCH_CARRYOUT = "9221";
    @Deprecated
    public static final String OLD_COUPON_MIX_MATCH_CA = "5189";
    @Deprecated
    public static final String OLD_COUPON_MIX_MATCH_DELIVERY = "9222";

    /**
     * Speciality upsell codes returned by getMixAndMatchSpecialityCoupon;
     * isMixAndMatchCouponSpecialityUpsell matches exactly these three.
     */
    @Deprecated
    public static final String OLD_SPECIALITY_UPSELL_COUPON_CARRYOUT = "9223";
    @Deprecated
    public static final String OLD_SPECIALITY_UPSELL_COUPON_CA = "5190";
    @Deprecated
    public static final String OLD_SPECIALITY_UPSELL_COUPON_DELIVERY = "9224";

    /**
     * Matched exactly and case-sensitively by isWeekLongCarryoutCoupon.
     */
    public static final String WEEKLONG_CARRYOUT_COUPON = "9174";
    public static final String WEEKLONG_CARRYOUT_COUPON_UPDATED = "9220";
    public static final String WEEKLONG_CARRYOUT_COUPON_CA = "5195";
    /**
     * isBestDealEverCoupon matches these two codes ignoring case, while isNineNinetyNineCoupon
     * compares exactly and also accepts NINE_NINETY_NINE_VANITY.
     */
    public static final String NINE_NINETY_NINE_COUPON = "9260";
    public static final String NINE_NINETY_NINE_COUPON_HIGH_WAGE = "5260";

    /**
     * Matched ignoring case by isMOREflationCoupon.
     */
    public static final String MOREFLATION_COUPON = "9229";
    public static final String MOREFLATION_COUPON_CA = "5199";

    /**
     * Compared with a resolved coupon's pulse code, not its coupon code, in
     * isCarryOutTipsCouponApplied.
     */
    public static final String CARRYOUT_TIP_COUPON_PULSE_CODE = "8878";

    public static final String CASHAPP_COUPON_CODE = "CASHAPP35OFF";

    /**
     * Status item codes that isCouponBelowOrderMinimum reads as the coupon missing its minimum,
     * compared ignoring case.
     */
    private static final String BELOW_MINIMUM_CUSTOMER_AMOUNT = "BelowMinimumCustomerAmount";
    private static final String BELOW_MINIMUM_ORDER_AMOUNT = "BelowMinimumOrderAmount";
    /**
     * Pattern for the short weekday name, such as "Mon", which isCouponDayValid formats in
     * Locale.US so the result does not depend on the device language.
     */
    private static final String DATE_FORMAT_WEEKDAY = "EEE";
    /**
     * A combine tag equal to this, ignoring case, stops a local coupon from qualifying directly in
     * isCouponEligibleForPbbUpsell.
     */
    private static final String EXCLUSIVE = "Exclusive";
    /**
     * Status item code that isCouponNeedsCustomization looks for.
     */
    private static final String UNFULFILLED = "UNFULFILLED";
    /**
     * Matched exactly by isCosCoupon.
     */
    private static final String COS_COUPON_CODE = "9433";
    private static final String COS_COUPON_CODE_HIGH_WAGE = "5433";
    private static final String NINE_NINETY_NINE_VANITY = "999PIZZA";

    private CouponUtil() {
    }

    /**
     * Resolves the session's current coupon line to a Coupon and reports whether MenuHelper marks
     * any product code in the coupon's first product group as a Parmesan crust pizza. It returns
     * false when the code is blank or unknown, when the coupon has no product groups, or when the
     * first group has no codes.
     */
    public static boolean checkIfCouponContainsParmesanCrustPizza(MobileAppSession context,
                                                                  MenuHelper menuHelper) {
        boolean result = false;
        // Get coupon
        Coupon c = CouponUtil.getCouponFromCouponCode(
            context.getCouponLine().getCouponCode(), context);
        if (c == null) {
            return false;
        }
        // Get coupon main product group
        if (c.getProductGroups() == null || c.getProductGroups().isEmpty()) {
            return false;
        }
        // Only the first group is checked; any later groups are ignored.
        CouponProductGroup mainProductGroup = c.getProductGroups().get(0);

        // Get coupon product codes from coupon product group
        List<String> productCodes = mainProductGroup.getProductCodes();
        if (productCodes == null || productCodes.isEmpty()) {
            return false;
        }
        // Check the product codes if contains Parmesan Crust
        for (String productCode : productCodes) {
            if (menuHelper.isParmesanCrustPizza(productCode)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Compares each order coupon's code exactly and case-sensitively. couponCode must be non-null
     * because equals is called on it. An empty list gives false.
     */
    public static boolean containsCoupon(List<OrderCoupon> coupons, String couponCode) {
        for (OrderCoupon coupon : coupons) {
            if (couponCode.equals(coupon.getCouponCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * URL-encodes the code in UTF-8, then replaces the form-encoding plus sign for spaces with
     * %20. For example, "BIG DEAL" becomes "BIG%20DEAL".
     */
    public static String formatPromoCode(String promoCode) {
        try {
            // If encoding were to fail, the raw code would fall through to the plus replacement
            // below unchanged.
            promoCode = URLEncoder.encode(promoCode, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException ex) {
            // Do nothing
        }
        return promoCode.replace("+", "%20");
    }

    /**
     * Picks the time a coupon is judged against: the future order time when one is set, otherwise
     * the store's as-of time for an immediate order. DateTimeUtil.formatOrderTimeToCalendar parses
     * either string.
     */
    private static Calendar getActualOrderTime(String orderTime, String storeTime) {
        if (StringUtil.isNotBlank(orderTime)) {
            // Future order
            return DateTimeUtil.formatOrderTimeToCalendar(orderTime);
        } else {
            // ASAP order
            return DateTimeUtil.formatOrderTimeToCalendar(storeTime);
        }
    }

    /**
     * A blank code returns null without any lookup. The session's coupon map is checked first. On
     * a miss, a new MenuHelper for the session fetches the coupon from the menu, and that result
     * may still be null. The menu result is not written back into the map here.
     */
    public static Coupon getCouponFromCouponCode(String couponCode, MobileAppSession context) {
        if (StringUtil.isBlank(couponCode)) {
            return null;
        }
        Coupon coupon = context.getCouponMap().get(couponCode);
        if (coupon == null) {
            coupon = new MenuHelper(context).getCoupon(couponCode);
        }
        return coupon;

    }

    /**
     * Appends a semicolon after every code, so codes A and B give "A;B;" and an empty list gives
     * an empty string.
     */
    public static String getCouponsCodes(List<OrderCoupon> coupons) {
        StringBuilder couponCodes = new StringBuilder();
        for (OrderCoupon coupon : coupons) {
            couponCodes.append(coupon.getCouponCode()).append(";");
        }
        return couponCodes.toString();
    }

    /**
     * Returns "0.00" for a null coupon, missing tags, or a blank tag value.
     */
    public static String getMinimumCustomerAmount(Coupon coupon) {
        if (coupon != null && coupon.getTags() != null) {
            String minimumCustomerAmount = coupon.getTags().getMinimumCustomerAmount();
            if (StringUtil.isNotBlank(minimumCustomerAmount)) {
                return minimumCustomerAmount;
            }
        }
        return "0.00";
    }

    /**
     * Returns "0.00" only when the coupon or its tags are missing. Otherwise it returns the tag
     * value as is, without the blank check that getMinimumCustomerAmount applies.
     */
    public static String getMinimumOrderAmount(Coupon coupon) {
        String minimumOrderAmount = "0.00";
        if (coupon == null || coupon.getTags() == null) {
            return minimumOrderAmount;
        }
        return coupon.getTags().getMinimumOrderAmount();
    }

    /**
     * Maps each older mix-and-match code to its speciality upsell partner; the current codes and
     * any other value give null. A switch on a String dereferences it, so a null argument throws.
     */
    public static String getMixAndMatchSpecialityCoupon(String localMixAndMatchCoupon) {
        switch (localMixAndMatchCoupon) {
            case CouponUtil.OLD_COUPON_MIX_MATCH_CARRYOUT:
                return CouponUtil.OLD_SPECIALITY_UPSELL_COUPON_CARRYOUT;
            case CouponUtil.OLD_COUPON_MIX_MATCH_DELIVERY:
                return CouponUtil.OLD_SPECIALITY_UPSELL_COUPON_DELIVERY;
            case CouponUtil.OLD_COUPON_MIX_MATCH_CA:
                return CouponUtil.OLD_SPECIALITY_UPSELL_COUPON_CA;
            default:
                return null;
        }
    }

    /**
     * Check if the order contains mix and match or more flation coupon
     */
    public static OrderCoupon getMixMatchOrMOREflationCoupon(List<OrderCoupon> orderCoupons) {
        // A null or empty list gives null. Otherwise it returns the first coupon in list order
        // that is a MOREflation code or any mix-and-match code, including the speciality upsell
        // codes.
        if (CollectionUtil.isEmpty(orderCoupons)) {
            return null;
        }
        for (OrderCoupon orderCoupon : orderCoupons) {
            if (CouponUtil.isMOREflationCoupon(orderCoupon.getCouponCode()) ||
                CouponUtil.isMixAndMatchCoupon(orderCoupon.getCouponCode())) {
                return orderCoupon;
            }
        }
        return null;
    }

    /**
     * The national coupon configuration decides first, and the CA code wins if both current codes
     * are enabled. Only when neither is enabled does the service method choose an older code. For
     * example, a delivery order with neither enabled gets OLD_COUPON_MIX_MATCH_DELIVERY.
     */
    public static String getStoreMixAndMatchCoupon(MobileAppSession context) {
        List<String> enabledCoupons = ConfigUtil.getNationalCoupons(context);
        if (enabledCoupons.contains(COUPON_MIX_MATCH_CA)) {
            return COUPON_MIX_MATCH_CA;
        } else if (enabledCoupons.contains(COUPON_MIX_MATCH)) {
            return COUPON_MIX_MATCH;
        }

        if (OrderUtil.isCarryOutOrder(context.getOrderData().getServiceMethod())) {
            return OLD_COUPON_MIX_MATCH_CARRYOUT;
        } else {
            return OLD_COUPON_MIX_MATCH_DELIVERY;
        }
    }

    /**
     * Returns the coupon's UI minimum customer amount, or 0.00 when the coupon or its tags are missing.
     */
    public static String getUIminimumCustomerAmount(Coupon coupon) {
        String minimumCustomerAmount = "0.00";
        if (coupon == null || coupon.getTags() == null) {
            return minimumCustomerAmount;
        }
        return coupon.getTags().getUIminimumCustomerAmount();
    }

    /**
     * Returns the coupon's validServiceMethods tag list. It returns null, never an empty list,
     * when the code does not resolve, the coupon has no tags, or the list is null or empty.
     */
    public static List<ServiceMethod> getValidServiceMethodsFromCouponCode(
        MobileAppSession context, String couponCode) {
        Coupon coupon = getCouponFromCouponCode(couponCode, context);
        if (coupon == null) {
            return null;
        }
        CouponTags tags = coupon.getTags();
        if (tags == null) {
            return null;
        }
        List<ServiceMethod> serviceMethods = tags.getValidServiceMethods();
        if (CollectionUtil.isEmpty(serviceMethods)) {
            return null;
        }
        return serviceMethods;
    }

    /**
     * Ignores case and does not accept the vanity code, unlike isNineNinetyNineCoupon.
     */
    public static boolean isBestDealEverCoupon(String coupon) {
        return StringUtil.equalsIgnoreCase(coupon, NINE_NINETY_NINE_COUPON)
            || StringUtil.equalsIgnoreCase(coupon, NINE_NINETY_NINE_COUPON_HIGH_WAGE);
    }

    /**
     * Walks the order coupons in order, skipping codes that do not resolve, and stops at the first
     * coupon whose pulse code is the carryout tip code. With checkForMinimumAmount set, the answer
     * is whether that order coupon has no below-minimum status item; otherwise it is true. Later
     * coupons are not examined once a match is found.
     */
    public static boolean isCarryOutTipsCouponApplied(MobileAppSession context,
                                                      boolean checkForMinimumAmount) {
        for (OrderCoupon coupon : context.getOrderCoupons()) {
            // Get coupon from session map or menu
            Coupon couponPulseCode = getCouponFromCouponCode(
                coupon.getCouponCode(), context);
            if (couponPulseCode != null) {
                if (StringUtil.equalsIgnoreCase(couponPulseCode.getPulseCode(),
                    CARRYOUT_TIP_COUPON_PULSE_CODE)) {
                    if (checkForMinimumAmount) {
                        return !isCouponBelowOrderMinimum(coupon);
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Exact, case-sensitive match against either code.
     */
    public static boolean isCosCoupon(String couponCode) {
        return StringUtil.equals(couponCode, COS_COUPON_CODE_HIGH_WAGE) || StringUtil.equals(
            couponCode, COS_COUPON_CODE);
    }

    /**
     * True when any status item code is BelowMinimumCustomerAmount or BelowMinimumOrderAmount,
     * ignoring case. A null coupon or no status items gives false.
     */
    public static boolean isCouponBelowOrderMinimum(OrderCoupon coupon) {
        if (coupon == null || coupon.getStatusItem() == null
            || coupon.getStatusItem().isEmpty()) {
            return false;
        }

        for (StatusItem item : coupon.getStatusItem()) {
            if (StringUtil.equalsIgnoreCase(item.getCode(), BELOW_MINIMUM_CUSTOMER_AMOUNT) ||
                StringUtil.equalsIgnoreCase(item.getCode(), BELOW_MINIMUM_ORDER_AMOUNT)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no day tags the coupon is valid on every day. Otherwise the date's US short weekday
     * name must start with one of the tag names, ignoring case. For example, an order on a
     * Wednesday formats as "Wed" and matches a tag named "Wed". tags must be non-null.
     */
    public static boolean isCouponDayValid(CouponTags tags, Date futureOrderDate) {
        if (!CollectionUtil.isEmpty(tags.getDays())) {
            // Check day of order
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_WEEKDAY, Locale.US);
            String day = sdf.format(futureOrderDate);
            // Compare day to valid day(s)
            for (StringOrArray sa : tags.getDays()) {
                if (StringUtil.startsWithIgnoreCase(day, sa.getName())) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * A blank code gives false. A local coupon with tags qualifies at once if its combine tag is
     * absent or anything other than Exclusive. Otherwise the configured upsell promo list decides
     * by substring: a code qualifies if it contains any configured entry, ignoring case, so an
     * entry "123" would match the code "X1234".
     */
    public static boolean isCouponEligibleForPbbUpsell(String couponCode, MobileAppSession context) {
        if (StringUtil.isBlank(couponCode)) {
            return false;
        }

        Coupon promoCoupon = CouponUtil.getCouponFromCouponCode(couponCode, context);
        if (promoCoupon != null && promoCoupon.isLocal() && promoCoupon.getTags() != null) {
            if (promoCoupon.getTags().getCombine() == null
                || !StringUtil.equalsIgnoreCase(promoCoupon.getTags().getCombine(), EXCLUSIVE)) {
                // its local and not exclusive, therefore eligible for PBB Upsell
                return true;
            }
        }

        // Check for configured upsell coupons
        List<String> upsellCoupons = ConfigUtil.getUpsellPromo(context);
        for (String coupon : upsellCoupons) {
            if (StringUtil.containsIgnoreCase(couponCode, coupon)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same exact, case-sensitive match as containsCoupon, but reads the coupons from the Session.
     */
    public static boolean isCouponExistsInCart(Session session, String couponCode) {
        List<OrderCoupon> recentAddedCoupons = session.getOrderCoupons();
        for (OrderCoupon coupon : recentAddedCoupons) {
            if (couponCode.equals(coupon.getCouponCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing expiresOn tag means the coupon never expires. The tag string is converted to a
     * Calendar, and the coupon counts as expired only when the order time is strictly after it, so
     * an order at exactly the expiry instant still passes.
     */
    public static boolean isCouponExpired(CouponTags tags, Calendar orderTime) {
        if (tags.getExpiresOn() == null) {
            return false;
        }
        Calendar expiresOn = DateTimeUtil.convertDateStringToCalendar(tags.getExpiresOn());

        if (orderTime.after(expiresOn)) {
            return true;
        }
        return false;
    }

    /**
     * A null list gives false. Codes that do not resolve, or that resolve to coupons without tags,
     * are skipped. The first coupon whose tags allow carryout gives true.
     */
    public static boolean isCouponListContainsCarryoutCoupon(List<OrderCoupon> coupons,
                                                             MobileAppSession context) {
        if (coupons == null) {
            return false;
        }
        for (OrderCoupon orderCoupon : coupons) {
            Coupon coupon = CouponUtil.getCouponFromCouponCode(orderCoupon.getCouponCode(), context);
            if (coupon == null || coupon.getTags() == null) {
                continue;
            }
            if (isTagCarrout(coupon.getTags())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any status item code is UNFULFILLED, ignoring case. A null coupon or empty status
     * items give false.
     */
    public static boolean isCouponNeedsCustomization(OrderCoupon coupon) {
        if (coupon == null || coupon.getStatusItem() == null
            || coupon.getStatusItem().isEmpty()) {
            return false;
        }
        for (StatusItem item : coupon.getStatusItem()) {
            if (StringUtil.equalsIgnoreCase(item.getCode(), UNFULFILLED)) {
                return true;
            }
        }
        return false;

    }

    /**
     * loadMode skips the check entirely. Otherwise a non-empty validServiceMethods list must
     * contain the order's method, compared by enum identity. When the list is empty, the single
     * serviceMethod tag string is compared to the enum name ignoring case, so the tag "carryout"
     * accepts ServiceMethod.CARRYOUT. A blank tag allows any method.
     */
    public static boolean isCouponServiceMethodValid(CouponTags tags, ServiceMethod serviceMethod,
                                                     boolean loadMode) {
        boolean isValid = false;

        if (loadMode) {
            // Skip service method validation in load mode
            isValid = true;
        } else {
            if (CollectionUtil.isEmpty(tags.getValidServiceMethods())) {
                // Older way to check for valid service method.
                if (StringUtil.isNotBlank(tags.getServiceMethod())) {
                    isValid = StringUtil.equalsIgnoreCase(tags.getServiceMethod(),
                        serviceMethod.name());
                } else {
                    isValid = true;
                }
            } else {
                // New way to check for valid service method.
                for (ServiceMethod validSM : tags.getValidServiceMethods()) {
                    if (serviceMethod == validSM) {
                        isValid = true;
                        break;
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * A coupon with no tags is always valid. Otherwise the order time comes from
     * getActualOrderTime, and four checks run in order, stopping at the first failure: weekday,
     * service method (skipped in loadMode), expiry date, then the future-order rule and the daily
     * time window.
     */
    public static boolean isCouponValid(Coupon coupon, OrderHelper orderHelper,
                                        Session sessionAccessor, boolean loadMode) {
        CouponTags tags = coupon.getTags();
        if (tags == null) {
            return true;
        }

        ServiceMethod orderServiceMethod = orderHelper.getServiceMethod();

        Calendar orderTime = getActualOrderTime(orderHelper.getFutureOrderTime(),
            sessionAccessor.getStoreProfile().getStoreAsOfTime());

        return CouponUtil.isCouponDayValid(tags, orderTime.getTime())
            && CouponUtil.isCouponServiceMethodValid(tags, orderServiceMethod, loadMode)
            && !isCouponExpired(tags, orderTime)
            && isCouponValidForOrderTime(tags, orderTime, orderHelper.getFutureOrderTime());
    }

    /**
     * A future order, meaning a non-blank actualOrderTime, fails at once when the tags forbid
     * future orders. If either effectiveAt or expiresAt is missing, the time window is open.
     */
    public static boolean isCouponValidForOrderTime(CouponTags tags, Calendar orderTime,
                                                    String actualOrderTime) {
        if (StringUtil.isNotBlank(actualOrderTime) && tags.isNoFutureOrder()) {
            return false;
        }

        if (CollectionUtil.isEmpty(tags.getEffectiveAt()) || CollectionUtil.isEmpty(
            tags.getExpiresAt())) {
            return true;
        }

        Calendar effectiveAtCalendar = DateTimeUtil.convertStringOrArrayToTime(
            tags.getEffectiveAt());
        // Copying the order's year, month and date onto both times means only the time of day is
        // compared. Without this, the result would also depend on the date that the conversion
        // produces.
        effectiveAtCalendar.set(Calendar.YEAR, orderTime.get(Calendar.YEAR));
        effectiveAtCalendar.set(Calendar.MONTH, orderTime.get(Calendar.MONTH));
        effectiveAtCalendar.set(Calendar.DATE, orderTime.get(Calendar.DATE));

        Calendar expiresAtCalendar = DateTimeUtil.convertStringOrArrayToTime(
            tags.getExpiresAt());
        expiresAtCalendar.set(Calendar.YEAR, orderTime.get(Calendar.YEAR));
        expiresAtCalendar.set(Calendar.MONTH, orderTime.get(Calendar.MONTH));
        expiresAtCalendar.set(Calendar.DATE, orderTime.get(Calendar.DATE));

        // When expiresAt is later, the order must fall strictly between the two times, so an order
        // exactly at either boundary fails. Otherwise the window wraps past midnight: with
        // effectiveAt 22:00 and expiresAt 02:00, an order at 23:30 or 01:00 passes and one at
        // 12:00 fails.
        if (expiresAtCalendar.after(effectiveAtCalendar)) {
            return orderTime.after(effectiveAtCalendar) && orderTime.before(expiresAtCalendar);
        } else {
            return orderTime.before(expiresAtCalendar) || orderTime.after(effectiveAtCalendar);
        }
    }

    /**
     * Checks whether the coupon code equals the loaded targeted promotion's promo code.
     */
    public static boolean isHoldoutCoupon(String couponCode, MobileAppSession session) {
        // With no loaded promotion, nothing counts as a holdout coupon. Otherwise couponCode must
        // be non-null, because equalsIgnoreCase is called on it.
        if (!isTargetedPromotionLoaded(session)) {
            return false;
        }

        return couponCode.equalsIgnoreCase(session.getTargetedPromotion().getPromoCode());
    }

    /**
     * Exact match against the current and older mix-and-match codes, excluding the speciality
     * upsell codes, which isMixAndMatchCoupon adds.
     */
    public static boolean isJustMixAndMatchCoupon(String couponCode) {
        return OLD_COUPON_MIX_MATCH_DELIVERY.equals(couponCode)
            || OLD_COUPON_MIX_MATCH_CARRYOUT.equals(couponCode)
            || OLD_COUPON_MIX_MATCH_CA.equals(couponCode)
            || COUPON_MIX_MATCH_CA.equals(couponCode)
            || COUPON_MIX_MATCH.equals(couponCode);
    }

    public static boolean isMOREflationCoupon(String couponCode) {
        return StringUtil.equalsIgnoreCase(couponCode, MOREFLATION_COUPON)
            || StringUtil.equalsIgnoreCase(couponCode, MOREFLATION_COUPON_CA);
    }

    /**
     * True as soon as any order coupon that resolves to a tagged coupon waives the minimum
     * delivery amount. Codes that do not resolve are skipped.
     */
    public static boolean isMinDelieveryAmountWaived(MobileAppSession context) {
        for (OrderCoupon orderCoupon : context.getOrderCoupons()) {
            Coupon coupon = CouponUtil.getCouponFromCouponCode(orderCoupon.getCouponCode(),
                context);
            if (coupon != null && coupon.getTags() != null) {
                CouponTags tags = coupon.getTags();
                if (tags.isWaiveMinimumDeliveryAmount()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isMixAndMatchCoupon(String couponCode) {
        return isJustMixAndMatchCoupon(couponCode) || isMixAndMatchCouponSpecialityUpsell(
            couponCode);
    }

    public static boolean isMixAndMatchCouponSpecialityUpsell(String couponCode) {
        return OLD_SPECIALITY_UPSELL_COUPON_DELIVERY.equals(couponCode)
            || OLD_SPECIALITY_UPSELL_COUPON_CARRYOUT.equals(couponCode)
            || OLD_SPECIALITY_UPSELL_COUPON_CA.equals(couponCode);
    }

    public static boolean isMixAndMatchOrWeekLongCarryoutCoupon(String couponCode) {
        return isMixAndMatchCoupon(couponCode) || isWeekLongCarryoutCoupon(couponCode);
    }

    /**
     * Compares exactly and case-sensitively, and also accepts NINE_NINETY_NINE_VANITY.
     */
    public static boolean isNineNinetyNineCoupon(String couponCode) {
        return StringUtil.equals(couponCode, NINE_NINETY_NINE_COUPON_HIGH_WAGE) || StringUtil.equals(
            couponCode, NINE_NINETY_NINE_COUPON) || StringUtil.equals(couponCode,
            NINE_NINETY_NINE_VANITY);
    }

    /**
     * A null coupon or missing tags count as not a no-product coupon.
     */
    public static boolean isNoProductCoupon(Coupon coupon) {
        return coupon != null && coupon.getTags() != null && coupon.getTags().isNoProducts();
    }

    /**
     * Only the first order coupon that resolves decides: its loyalty result is returned, and later
     * coupons are not examined. Codes that do not resolve are skipped.
     */
    public static boolean isOrderContainsLoyaltyCoupon(MobileAppSession sessionAccess) {
        for (OrderCoupon orderCoupon : sessionAccess.getOrderCoupons()) {
            // Get coupon from session map or menu
            Coupon couponPulseCode = CouponUtil.getCouponFromCouponCode(
                orderCoupon.getCouponCode(), sessionAccess);
            if (couponPulseCode != null) {
                return LoyaltyUtil.isLoyaltyCoupon(couponPulseCode);
            }
        }
        return false;
    }

    /**
     * Checks the promotion once up front so an unloaded promotion returns false without looping.
     * Each order coupon is then compared to the promo code ignoring case.
     */
    public static boolean isOrderWithHoldoutCoupon(MobileAppSession session) {
        if (!isTargetedPromotionLoaded(session)) {
            return false;
        }

        for (OrderCoupon orderCoupon : session.getOrderCoupons()) {
            if (isHoldoutCoupon(orderCoupon.getCouponCode(), session)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the product's variant code appears in any of the coupon's product group code
     * lists.
     */
    public static boolean isProductLineOnCouponDomain(Coupon coupon, OrderProduct product) {
        for (CouponProductGroup productGroup : coupon.getProductGroups()) {
            if (productGroup.getProductCodes().contains(product.getVariantCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A coupon counts as promotional when its promotion tag is non-empty. A null coupon or missing
     * tags give false.
     */
    public static boolean isPromotional(Coupon coupon) {
        if (coupon == null || coupon.getTags() == null) {
            return false;
        }
        return StringUtil.isNotEmpty(coupon.getTags().getPromotion());
    }

    /**
     * A non-empty validServiceMethods list decides on its own: carryout must be in it, and the
     * serviceMethod string is ignored. Only when the list is empty is that string compared to
     * "CARRYOUT" ignoring case; a null string gives false.
     */
    private static boolean isTagCarrout(CouponTags tags) {
        if (!CollectionUtil.isEmpty(tags.getValidServiceMethods())) {
            for (ServiceMethod serviceMethod : tags.getValidServiceMethods()) {
                if (ServiceMethod.CARRYOUT == serviceMethod) {
                    return true;
                }
            }
            return false;
        }
        return ServiceMethod.CARRYOUT.name().equalsIgnoreCase(tags.getServiceMethod());
    }

    /**
     * Loaded means a promotion exists and its promo code is not blank.
     */
    public static boolean isTargetedPromotionLoaded(MobileAppSession session) {
        TargetedPromotion promotion = session.getTargetedPromotion();

        if (promotion == null) {
            return false;
        }

        return StringUtil.isNotBlank(promotion.getPromoCode());
    }

    public static boolean isWeekLongCarryoutCoupon(String couponCode) {
        return WEEKLONG_CARRYOUT_COUPON.equals(couponCode)
            || WEEKLONG_CARRYOUT_COUPON_UPDATED.equals(couponCode)
            || WEEKLONG_CARRYOUT_COUPON_CA.equals(couponCode);
    }

    /**
     * Finds the first order coupon whose code contains "8063" as a substring and removes it by id
     * through the cart manager. It then resolves that coupon and removes at most one cart product
     * whose variant code matches a code in the coupon's first product group.
     */
    public static void removePbbUpsellCouponAndProductIfAny(MobileAppSession session) {
        OrderCoupon couponOnParentBuyOne = null;
        for (OrderCoupon orderCoupon : session.getOrderCoupons()) {
            if (orderCoupon.getCouponCode() != null && orderCoupon.getCouponCode()
                .contains("8063")) {
                couponOnParentBuyOne = orderCoupon;
                break;
            }
        }
        // Remove PBB coupon and its first matching product if it exists
        if (couponOnParentBuyOne != null) {
            CartManager cartManager = DominosSDK.getManagerFactory()
                .getCartManager(session);
            // The coupon is removed before the product search, so it is removed even when the code
            // does not resolve or no product matches.
            cartManager.removeCouponById((couponOnParentBuyOne.getCouponId()));

            Coupon coupon = getCouponFromCouponCode(couponOnParentBuyOne
                .getCouponCode(), session);
            if (coupon != null) {
                List<CouponProductGroup> productGroups = coupon.getProductGroups();
                List<OrderProduct> productList = session.getOrderProducts();
                if (productGroups != null && !productGroups.isEmpty()
                    && productList != null && !productList
                    .isEmpty()) {
                    CouponProductGroup mainGroup = productGroups.get(0);
                    List<String> codes = mainGroup.getProductCodes();

                    // Codes drive the outer loop, so the first listed code that has a match wins,
                    // even if a product for a later code appears earlier in the cart. The return
                    // stops after one removal.
                    for (String code : codes) {
                        for (OrderProduct product : productList) {
                            if (product.getVariantCode() != null && product
                                .getVariantCode().equals(code)) {
                                cartManager.removeProductById(product.getProductId());
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the first coupon whose code equals couponCode to index 0 and keeps the rest in their
     * relative order. For example, [A, B, C] with code C becomes [C, A, B]. A null or empty list,
     * a blank code, or no match leaves the list unchanged. The list must be mutable.
     */
    public static void reorderCoupons(List<Coupon> eligibleCoupons,
                                      String couponCode) {
        if (eligibleCoupons == null || eligibleCoupons.isEmpty()
            || StringUtil
            .isBlank(couponCode)) {
            return;
        }
        for (int i = 0; i < eligibleCoupons.size(); i++) {
            Coupon coupon = eligibleCoupons.get(i);
            if (StringUtil.equals(couponCode, coupon.getCode())) {
                // The break right after the remove and insert stops the loop before it reaches
                // indexes that those calls have shifted.
                eligibleCoupons.remove(coupon);
                eligibleCoupons.add(0, coupon);
                break;
            }
        }
    }

    /**
     * The configuration's national coupons (ConfigUtil.getNationalCoupons) the session or menu holds and that are valid
     * for this order, in the configuration's order; a mix-and-match code is checked as the featured coupons are.
     */
    public static List<Coupon> getNationalCouponsList(MobileAppSession session, OrderHelper orderHelper) {
        List<Coupon> coupons = new ArrayList<>();
        for (String couponCode : ConfigUtil.getNationalCoupons(session)) {
            Coupon coupon = getCouponFromCouponCode(couponCode, session);
            // loadMode is true for every code except a mix-and-match one, so only mix-and-match
            // coupons have their service method checked against the order. Every coupon still
            // faces the day, expiry and time-window checks.
            if (coupon != null && isCouponValid(coupon, orderHelper, session, !isJustMixAndMatchCoupon(couponCode))) {
                coupons.add(coupon);
            }
        }
        return coupons;
    }

    /**
     * The remote configuration's priority coupon (PRIORITY_COUPON_CONFIG) when it is to be shown in this list (the
     * national or the store's), the menu holds it and it is valid for this order; else null.
     */
    public static Coupon getPriorityCoupon(MenuHelper menuHelper, OrderHelper orderHelper, MobileAppSession session,
                                           boolean isNationalCoupons) {
        // The config is read from remote configuration on each call. A null config, or a false
        // show flag for the requested list, returns null before any menu lookup.
        CouponConfig config = Factory.INSTANCE.getRemoteConfiguration()
            .getJsonValue(ConfigKey.PRIORITY_COUPON_CONFIG, CouponConfig.class);
        if (config == null || !(isNationalCoupons ? config.getShowInNationalCoupons() : config.getShowInLocalCoupons())) {
            return null;
        }
        // The session coupon map is not consulted here; the coupon comes straight from the menu
        // helper.
        Coupon coupon = menuHelper.getCoupon(config.getCouponCode());
        // Uses the same loadMode rule as getNationalCouponsList: the service method is checked
        // only for a mix-and-match code.
        if (coupon == null || !isCouponValid(coupon, orderHelper, session,
            !isJustMixAndMatchCoupon(config.getCouponCode()))) {
            return null;
        }
        return coupon;
    }
}
