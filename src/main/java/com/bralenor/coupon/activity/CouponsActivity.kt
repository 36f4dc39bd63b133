package com.bralenor.coupon.activity

import android.content.Context
import android.content.Intent
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.SessionBaseActivity
import com.bralenor.coupon.fragment.CouponsFragment

class CouponsActivity : SessionBaseActivity() {

    /**
     * Lazy, so one fragment instance is found or created on first use and reused for the life of
     * this activity.
     */
    val couponsFragment by lazy {
        (supportFragmentManager.findFragmentById(R.id.couponsFrameLayout) as? CouponsFragment)
            ?: CouponsFragment.newInstance()
    }

    override fun onAfterViews() {
        setContentView(R.layout.activity_coupons)
        setUpToolBar(R.drawable.ic_back_arrow)

        // The fragment is added only when none was already restored into the container.
        if (supportFragmentManager.findFragmentById(R.id.couponsFrameLayout) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.couponsFrameLayout, couponsFragment)
            transaction.commit()
        }
    }

    override fun onStart() {
        // Tracked on each start, so coming back from another screen counts as a new page view.
        super.onStart()
        Analytics.trackPageView(
            Analytics.Builder("Coupons", "/coupons").build(),
        )
    }

    companion object {
        fun openActivity(context: Context) {
            context.startActivity(Intent(context, CouponsActivity::class.java))
        }
    }
}
