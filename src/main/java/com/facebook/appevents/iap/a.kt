/*
 * Receives the billing service binder and, unless crash shielding has flagged h, converts it
 * through h.a_4.h with the Stub class name and asInterface, storing the result in c.g.
 */
package com.facebook.appevents.iap

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class a : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context = com.facebook.l.a()
        var billingService: Any? = null
        if (!com.facebook.internal.instrument.crashshield.a.b(h::class.java)) {
            try {
                val args = arrayOf<Any>(service)
                billingService = h.a_4.h(
                    context, "com.android.vending.billing.IInAppBillingService\$Stub", "asInterface", null, args)
            } catch (e: Throwable) {
                com.facebook.internal.instrument.crashshield.a.a(h::class.java, e)
            }
        }
        // Stored even when null, which happens whenever the call was skipped or threw.
        c.g = billingService
    }

    override fun onServiceDisconnected(name: ComponentName) {}
}
