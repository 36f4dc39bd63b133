package com.facebook.appevents.iap

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Handles method invocations on billing proxy objects.
 * Type 0 tracks the billing connection state; other types ignore the calls.
 * @param a_4 The type of the handler.
 */
class e(@JvmField val a_4: Int) : InvocationHandler {
    /**
     * Handles a method invocation on the proxy object.
     * @param proxy The proxy object on which the method is invoked.
     * @param method The method being invoked.
     * @param args The arguments to the method.
     * @return Always null.
     */
    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        // Only type 0 acts on calls. Every other type is a no-op.
        when (a_4) {
            0 -> {
                // Skipped entirely while crash shield has disabled this handler.
                if (com.facebook.internal.instrument.crashshield.a.b(this)) {
                    return null
                }
                try {
                    // Setup finishing sets the shared connection flag to true, and a disconnect
                    // resets it to false.
                    if ("onBillingSetupFinished" == method.name) {
                        d.c().set(true)
                    } else if (kotlin.text.x.E(method.name, "onBillingServiceDisconnected", false)) {
                        d.c().set(false)
                    }
                } catch (e: Throwable) {
                    com.facebook.internal.instrument.crashshield.a.a(this, e)
                }
            }
        }
        // Every call on the proxy returns null, whatever the method.
        return null
    }
}
