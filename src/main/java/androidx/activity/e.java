/*
 * Lifecycle observer whose integer kind picks its reaction to events. Kind 0 cancels pending input
 * events on the activity's decor view when the activity stops. Every other kind hands the event to
 * ComponentActivity.b.
 */
package androidx.activity;

import android.view.View;
import android.view.Window;

public final class e implements androidx.lifecycle.x {
    public final int d;
    public final ComponentActivity e;

    public e(ComponentActivity componentActivity, int i) {
        this.d = i;
        this.e = componentActivity;
    }

    @Override
    public final void c(androidx.lifecycle.z owner, androidx.lifecycle.q event) {
        switch (this.d) {
            case 0:
                Window window;
                View decorView;
                int ignored = ComponentActivity.k_2;
                // peekDecorView does not create a decor view, so nothing is cancelled when the
                // window or its decor does not exist yet.
                if (event == androidx.lifecycle.q.ON_STOP && (window = this.e.getWindow()) != null && (decorView = window.peekDecorView()) != null) {
                    decorView.cancelPendingInputEvents();
                }
                return;
            default:
                // Any kind other than 0 takes this branch.
                ComponentActivity.b(this.e, owner, event);
                return;
        }
    }
}
