/*
 * Reads values from the Branch SDK's latest referring params and checks deep link strings. Each
 * getter reads the params through Branch.getInstance() and turns any thrown error into null, so
 * callers get null until Branch has been created. isEmergencyPizzaBranchDeepLink builds on
 * getPath.
 */
package com.bralenor.dommain.deeplink

import android.app.Application
import android.content.Intent
import com.bralenor.dommain.presentation.HomeActivity
import io.branch.referral.Branch
import org.json.JSONArray
import timber.log.Timber

object BranchDeeplinkHelper {
    private const val TAG = "BRANCH-SDK"

    /**
     * Copies elements in index order; getString throws on an unreadable element, which
     * getProductCodes catches.
     */
    private fun JSONArray.toArrayList(): List<String> {
        val list: MutableList<String> = mutableListOf()
        for (i in 0 until this.length()) {
            list.add(this.getString(i))
        }
        return list
    }

    /**
     * Creates the Branch instance for the application (the older application's start; the current
     * application creates it in its own onCreate).
     */
    fun initializeBranch(application: Application) {
        Branch.getAutoInstance(application)
    }

    /**
     * A missing key, or any other throw, yields null instead of propagating.
     */
    fun getCouponCode(): String? {
        return try {
            Branch.getInstance().latestReferringParams.getString(COUPON_CODE)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Reads the same couponCode key as getCouponCode, so it returns the same result.
     */
    fun getOrSmsCampaignCoupon(): String? {
        return try {
            Branch.getInstance().latestReferringParams.getString(COUPON_CODE)
        } catch (e: Throwable) {
            null
        }
    }

    fun getOrderType(): String? {
        return try {
            Branch.getInstance().latestReferringParams.getString(ORD_TYPE)
        } catch (e: Throwable) {
            null
        }
    }

    fun getPath(): String? {
        return try {
            Branch.getInstance().latestReferringParams.getString(PATH)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Returns null when productCode is missing or is not a JSON array.
     */
    fun getProductCodes(): List<String>? {
        return try {
            Branch.getInstance().latestReferringParams.getJSONArray(PRODUCT_CODE)!!.toArrayList()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Plain substring match on the whole string, so for example any link containing dpz.io returns
     * true.
     */
    fun isBranchUri(uri: String): Boolean {
        return uri.contains(APP_LINK) || uri.contains(DPZ_IO_LINK) || uri.contains(
            DYNAMIC_LINK
        )
    }

    private const val APP_LINK = "app.link"
    private const val DPZ_IO_LINK = "dpz.io"
    private const val DYNAMIC_LINK = "dominos-dinnerbell://open"
    private const val BRANCH_FORCE_NEW_SESSION = "branch_force_new_session"

    /**
     * Keys in the Branch referring params
     */
    private const val PATH = "path"
    const val PRODUCT_CODE = "productCode"
    private const val COUPON_CODE = "couponCode"
    private const val ORD_TYPE = "ordtype"
    private const val MY_REWARDS = "my_rewards"

    /**
     * Compares the path param to my_rewards, ignoring case; a null path gives false.
     */
    fun isEmergencyPizzaBranchDeepLink(): Boolean {
        return MY_REWARDS.equals(getPath(), ignoreCase = true)
    }

    /**
     * Re-initializes only when the intent's branch_force_new_session extra is true; a null intent
     * does nothing, and the callback only logs.
     */
    fun reInitializeBranchSession(intent: Intent?, activity: HomeActivity) {

        intent
            ?.takeIf { it.hasExtra(BRANCH_FORCE_NEW_SESSION) && it.getBooleanExtra(
                BRANCH_FORCE_NEW_SESSION,
                false
            ) }
            ?.let {
                Branch.sessionBuilder(activity).withCallback { jsonObject, error ->
                    if (error != null) {
                        Timber.tag(TAG).d(error.message ?: "Unknown error")
                    } else {
                        Timber.tag(TAG).d(jsonObject.toString())
                    }
                }.reInit()
            }

    }
}
