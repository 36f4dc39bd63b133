package com.bralenor.dommain.globallistener

import android.content.Context
import android.content.Intent
import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.dommain.presentation.view.debugDrawer.SessionTimeoutConfig
import timber.log.Timber

internal class SessionTimeOutUseCaseImpl(
    private val context: Context,
    private val storageInteractor: StorageInteractor,
    private val clearSessionUseCase: ClearSessionUseCase,
    private val cartInteractor: CartInteractor
) : SessionTimeOutUseCase {

    /**
     * Zero means the app has not been backgrounded since this instance was created, so the
     * app-wide timeout check is skipped.
     */
    private var lastActiveTime: Long = 0

    /**
     * Shared cart session reset, used by two foreground triggers:
     * 1. Per-cart inactivity beyond [SessionTimeoutConfig.cartInactiveTimeoutMillis]
     *    detected via [refreshOrClearCartSession]
     * 2. First launch after an update via [clearStaleCartIdOnce]
     *
     * The stored session is cleared first, then the cart is reset and
     * [InstanceConfig] is notified of the cart session timeout.
     *
     * Returns true only if the session was actually cleared. Local-only cleanup is
     * skipped when clear() fails so the cleanup can be retried on a later trigger.
     */
    private suspend fun clearSession(): Boolean {
        if (!clearSessionUseCase.clear()) {
            Timber.w("Cart session cleanup skipped: clearSessionUseCase.clear() failed")
            return false
        }
        cartInteractor.resetCart()
        InstanceConfig.onCartSessionTimeout()
        return true
    }

    /**
     * One-time cleanup for the first launch after an update.
     *
     * Guarded by [StorageInteractor.isStaleCartIdCleared]; the guard is only set once
     * there was nothing to clear or the clear succeeded.
     */
    private suspend fun clearStaleCartIdOnce() {
        if (storageInteractor.isStaleCartIdCleared()) {
            return
        }
        // Clear if EITHER a stored cart id OR a tracked cart-usage timestamp is
        // present. Only when both are absent is there nothing stale to wipe.
        val hasCartId = storageInteractor.getCartId() != null
        // A timestamp of zero or less counts as no tracked cart usage.
        val hasTimestamp = storageInteractor.getCartIdUsedTime() > 0
        if (hasCartId || hasTimestamp) {
            Timber.d("Clearing stale session on first launch after update")
            if (!clearSession()) {
                // Clear wasn't acknowledged; leave the guard unset so the cleanup
                // is retried on a later foreground.
                return
            }
        }
        // Reached when nothing was stale or the clear succeeded; a failed clear returns earlier so
        // the guard stays unset and cleanup retries.
        storageInteractor.setStaleCartIdCleared(true)
    }

    /**
     * Foreground check for per-cart inactivity.
     *
     * - If no timestamp is recorded yet, there is no tracked cart -> nothing to do.
     * - If the cart was inactive at least [SessionTimeoutConfig.cartInactiveTimeoutMillis],
     *   clear the cart session.
     * - Otherwise the cart is still active: refresh the timestamp and keep the
     *   existing cart.
     */
    private suspend fun refreshOrClearCartSession() {
        val lastUsed = storageInteractor.getCartIdUsedTime()
        // No recorded usage means no tracked cart, so there is nothing to refresh or expire.
        if (lastUsed <= 0L) return

        val inactivity = System.currentTimeMillis() - lastUsed
        // Strictly less keeps the cart; inactivity equal to the timeout clears it.
        if (inactivity < SessionTimeoutConfig.cartInactiveTimeoutMillis) {
            // Refreshing here makes each foreground extend the cart's life, so only one continuous
            // idle span reaches the timeout.
            storageInteractor.saveCartIdUsedTime()
            return
        }

        Timber.d("Cart session timeout detected on foreground")
        // A false result is ignored; the timestamp stays old, so the next foreground tries the
        // clear again.
        clearSession()
    }

    private fun restartApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        intent?.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // The process is killed right after, so the launch intent must be started first for the
        // app to come back.
        context.startActivity(intent)
        Runtime.getRuntime().exit(0)
    }

    override fun onAppBackground() {
        lastActiveTime = System.currentTimeMillis()
    }

    override suspend fun onAppForeground() {
        // Wipe a stale cart session left from before an update (runs once).
        clearStaleCartIdOnce()
        // Per-cart inactivity: keep an active cart alive, clear an idle one.
        refreshOrClearCartSession()

        // App-wide inactivity in background: restart the app.
        if (lastActiveTime > 0) {
            val inactiveDuration = System.currentTimeMillis() - lastActiveTime
            // Unlike the cart check, this uses strictly greater, so equal to the timeout does not
            // restart.
            if (inactiveDuration > SessionTimeoutConfig.appInactiveTimeoutMillis) {
                Timber.d("App session timeout: inactive time = ${inactiveDuration}ms")
                restartApp(context)
            }
        }
    }
}
