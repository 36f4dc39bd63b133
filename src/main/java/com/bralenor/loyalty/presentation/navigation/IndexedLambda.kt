/*
 * Dispatches a single-argument callback by index to one of twelve fixed targets, with a fallback
 * for any other index, including negative ones. The two captured values and the call argument are
 * cast to whatever types the chosen target expects. An instance must therefore be built with first
 * and second values that match its index, and a mismatch only fails, with ClassCastException, when
 * the callback is invoked. Most branches return whatever their target returns, while cases 10 and
 * 11 run inline and return Unit.
 */
package com.bralenor.loyalty.presentation.navigation

import android.content.Context
import android.widget.ImageView

import androidx.compose.animation.q
import androidx.compose.runtime.b1
import androidx.compose.ui.platform.l2
import androidx.lifecycle.compose.d

import com.bralenor.breadburn.EligibilityResponse
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.ecommerce.order.manager.LoyaltyManager
import com.bralenor.loyalty.presentation.data.LoyaltyNavigationAction
import com.bralenor.loyalty.presentation.view.LoyaltyViewData
import com.bralenor.loyalty.presentation.view.onLifecycleResumeEffect
import com.bralenor.loyalty.view.microwidget.LoyaltyProductsMicroWidget
import com.bralenor.loyalty.view.microwidget.LoyaltyProductsMicroWidgetCompat
import com.bralenor.loyalty.view.statusmessage.LoyaltyProductsStatusMessageWidgetCompat
import com.bralenor.storecheckin.duc.dto.DucGeofenceCheckInStatusDto
import com.bralenor.storecheckin.duc.fragments.TrackerDucFragment
import com.bralenor.storecheckin.duc.fragments.TrackerDucViewModel
import com.bralenor.storecheckin.duc.geofence.DCDHelper
import com.bralenor.storecheckin.duc.views.CustomerVehicleAutoCompleteView
import com.bralenor.storecheckin.duc.views.CustomerVehicleField
import com.bralenor.targetoffers.model.TargetOfferTypes
import com.bralenor.tracker.main.PlaceOrderFeaturesDelegate
import com.google.android.gms.wallet.button.PayButton
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletClickListener

import java.io.IOException

import okhttp3.internal.cache.DiskLruCache

/**
 * Single-argument callback that dispatches, by index, to one of several
 * callback bodies using the two captured values.
 */
class IndexedLambda(
    val index: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    /**
     * The captured values stay the same across calls and only p1 changes, so repeated invocations
     * always act on the same pair of targets.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        // Case 0 pairs the captured view-model bundle and navigation action with the toast data
        // that arrives as the argument.
        0 -> runToastAction(
            first as LoyaltyNavigationViewModels,
            second as LoyaltyNavigationAction,
            p1 as ToastData
        )
        1 -> onNavigateRoute(
            first as q,
            second as l2,
            p1 as String
        )
        // Case 2 passes on a captured action handler and view data, and the argument is handed
        // over after its cast.
        2 -> onLifecycleResumeEffect(
            first as Function1<LoyaltyNavigationAction, Unit>,
            second as LoyaltyViewData,
            p1 as d
        )
        3 -> LoyaltyProductsMicroWidget.animateExpansionArrow(
            first as ImageView,
            second as Function1<Boolean, Unit>,
            p1 as Boolean
        )
        4 -> LoyaltyProductsMicroWidgetCompat.setNavigateToBestAppAccessDashboardListener(
            first as LoyaltyProductsMicroWidgetCompat,
            second as Function0<Unit>,
            p1 as Boolean
        )
        5 -> LoyaltyProductsStatusMessageWidgetCompat.onTierStatusLearnMoreClicked(
            first as LoyaltyProductsStatusMessageWidgetCompat,
            second as LoyaltyManager,
            p1 as Context
        )
        6 -> TrackerDucFragment.observeTrackerDucAutoCheckInStatus(
            first as TrackerDucViewModel,
            second as TrackerDucFragment,
            p1 as DucGeofenceCheckInStatusDto
        )
        // Case 7 casts p1 to a nullable Void, so in practice only null gets through the cast.
        7 -> DCDHelper.success(
            first as String,
            second as Context,
            p1 as Void?
        )
        8 -> CustomerVehicleAutoCompleteView.notifyVehicleFieldChanged(
            first as CustomerVehicleAutoCompleteView.CustomerVehicleAutoCompleteListener,
            second as CustomerVehicleField,
            p1 as String
        )
        9 -> PlaceOrderFeaturesDelegate.showAaaDialogForTarget(
            first as PlaceOrderFeaturesDelegate,
            second as EligibilityResponse,
            p1 as TargetOfferTypes
        )
        // Case 10 reads the flag on each invocation. When the flag is true, nothing is touched, so
        // the button keeps the alpha, enabled state and listener it had before.
        10 -> {
            val disabledState = first as b1<Boolean>
            val onClick = second as Function0<Unit>
            val button = p1 as PayButton
            // Enable the pay button only while it is not marked as disabled
            if (!disabledState.value) {
                // Opacity is reset together with enabling, so how the button looks and whether it
                // can be clicked change in the same step.
                button.alpha = 1.0f
                button.isEnabled = true
                // Each call made while the flag is false installs a new listener wrapping onClick,
                // which replaces any listener set earlier.
                button.setOnClickListener(DigitalWalletClickListener(onClick, 12))
            }
            Unit
        }
        // Case 11 ignores the argument entirely. It uses only the two captured values and returns
        // Unit.
        11 -> {
            val handlerContext = first as kotlinx.coroutines.android.a
            val callback = second as com.salesforce.marketingcloud.sfmcsdk.modules.a
            handlerContext.f.removeCallbacks(callback)
            Unit
        }
        else -> DiskLruCache.Editor.a(
            first as DiskLruCache,
            second as DiskLruCache.Editor,
            p1 as IOException
        )
    }
}
