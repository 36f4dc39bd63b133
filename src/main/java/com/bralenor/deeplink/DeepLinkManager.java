package com.bralenor.deeplink;

import android.net.Uri;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * The deep link the app was opened with, as the steps still to run (DeepLinkUriParser's action map:
 * a step number, which tells the screen that runs it, e.g. 2 the start, 4 after signing in, and its
 * action) and the link's campaign parameters for analytics (conversion data).
 */
public final class DeepLinkManager {

    private static DeepLinkManager instance;

    private SparseArray<DeepLinkAction> actions = new SparseArray<>();
    private Map<String, String> conversionData = new HashMap<>();

    private DeepLinkManager() {
    }

    public static synchronized DeepLinkManager getInstance() {
        if (instance == null) {
            instance = new DeepLinkManager();
        }
        return instance;
    }

    /** Replaces the pending steps and the conversion data with those of this link. */
    public synchronized void setup(Uri uri) {
        SparseArray<DeepLinkAction> linkActions = DeepLinkUriParser.getActionMap(uri);
        actions = linkActions != null ? linkActions : new SparseArray<>();
        conversionData = uri != null ? DeepLinkUriParser.getConversionDataFromUri(uri) : new HashMap<>();
    }

    public synchronized boolean containsAction(int step) {
        return actions.get(step) != null;
    }

    public synchronized boolean containsPendingAction() {
        return actions.size() > 0;
    }

    /** Adds a step (replacing one already pending at the same number). */
    public synchronized void addAction(int step, DeepLinkAction action) {
        actions.put(step, action);
    }

    /** The step's action, taken off the pending ones; null when none is pending. */
    synchronized DeepLinkAction takeAction(int step) {
        DeepLinkAction action = actions.get(step);
        actions.remove(step);
        return action;
    }

    public synchronized void clearActionList() {
        actions.clear();
    }

    public synchronized Map<String, String> getConversionData() {
        return conversionData;
    }

    /** Where a coupon handed to setUpAndExecute comes from (PROFILE: the customer's wallet / profile screens). */
    public enum CouponDeeplinkFrom {
        PROFILE
    }

    /**
     * Sets up the coupon's link (DeepLinkUriParser.parseCouponCodeToDeepLinkUri: its steps add the coupon once an order
     * is started) and runs its first step (0) on the activity when one is given; with none, the screens that follow run
     * the steps.
     */
    public void setUpAndExecute(String couponCode, CouponDeeplinkFrom from, com.bralenor.common.kt.BaseActivity activity) {
        setup(DeepLinkUriParser.parseCouponCodeToDeepLinkUri(couponCode));
        if (activity != null) {
            DeepLinkActionHandler.getInstance().executePendingAction(0, activity);
        }
    }
}
