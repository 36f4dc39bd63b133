/*
 * Adapter that lets the platform's back callback drive several kinds of targets. The kind chosen
 * at construction fixes how b is cast and invoked.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

// Forwards a back invocation to the target selected by the kind.
public final class e0 implements OnBackInvokedCallback {

    public final int a;

    /**
     * Its runtime type must match the kind, or onBackInvoked throws a ClassCastException.
     */
    public final Object b;

    public e0(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    public final void onBackInvoked() {
        switch (this.a) {
            case 0:
                ((d0) this.b).invoke();
                return;
            case 1:
                ((androidx.appcompat.app.h0) this.b).E();
                return;
            case 2:
                Runnable runnable = (Runnable) this.b;
                runnable.run();
                return;
            case 3:
                kotlin.jvm.functions.a function = (kotlin.jvm.functions.a) this.b;
                // Kind 3 is the only kind that tolerates a null target, and then does nothing.
                if (function != null) {
                    function.invoke();
                    return;
                }
                return;
            default:
                // Kind 4 and any other unlisted kind land here and call d on the handler.
                com.google.android.material.motion.b handler = (com.google.android.material.motion.b) this.b;
                handler.d();
                return;
        }
    }
}
