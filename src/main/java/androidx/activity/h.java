/*
 * Lifecycle observer whose kind picks one of five reactions, working on the two objects it was
 * built with. Kind 0 wires the back dispatcher to the activity on create. Kind 1 removes a
 * provider from its host on destroy. Kind 2 cancels a job when destroyed, and otherwise pauses or
 * resumes a queue as the state crosses a minimum. Kind 3 runs the current callback for one chosen
 * event. Any other kind forwards to the video player's lifecycle handler.
 */
package androidx.activity;

import androidx.compose.runtime.b1;
import androidx.media3.exoplayer.ExoPlayer;

import com.bralenor.dompiecraftdsm.components.videoplayer.DOMVideoPlayerKt;
import com.bralenor.dompiecraftdsm.components.videoplayer.DOMVideoPlayerState;

import kotlinx.coroutines.i1;

public final class h implements androidx.lifecycle.x {
    public final int d;
    public final Object e;
    public final Object f;

    public h(int kind, Object first, Object second) {
        this.d = kind;
        this.e = first;
        this.f = second;
    }

    @Override
    public final void c(androidx.lifecycle.z owner, androidx.lifecycle.q event) {
        switch (this.d) {
            case 0:
                j0 backDispatcher = (j0) this.e;
                ComponentActivity componentActivity = (ComponentActivity) this.f;
                int ignored = ComponentActivity.k_2;

                if (event == androidx.lifecycle.q.ON_CREATE) {
                    // The dispatcher's e is set before e(g) is called, so that call sees the
                    // activity-derived value.
                    backDispatcher.e = i.a(componentActivity);
                    backDispatcher.e(backDispatcher.g);
                }
                return;
            case 1:
                androidx.core.view.m host = (androidx.core.view.m) this.e;
                androidx.core.view.n provider = (androidx.core.view.n) this.f;
                // Only ON_DESTROY removes the provider, so it stays registered across stop and
                // restart.
                if (event == androidx.lifecycle.q.ON_DESTROY) {
                    host.b(provider);
                }
                return;
            case 2:
                androidx.lifecycle.t controller = (androidx.lifecycle.t) this.e;
                i1 job = (i1) this.f;
                // In kind 2 the current state is checked rather than the event. The job is
                // cancelled before the controller's a runs.
                if (owner.getLifecycle().b() == androidx.lifecycle.r.DESTROYED) {
                    job.cancel(null);
                    controller.a();
                    return;
                }
                androidx.lifecycle.r currentState = owner.getLifecycle().b();
                androidx.lifecycle.r minState = controller.b;
                androidx.compose.runtime.retain.c queue = controller.c;
                // Pause below the minimum state, resume once it is reached again.
                if (currentState.compareTo(minState) < 0) {
                    queue.d = true;
                } else if (queue.d) {
                    // Resuming after the queue's e flag is set throws an IllegalStateException
                    // instead of running queued work.
                    if (queue.e) {
                        throw new IllegalStateException("Cannot resume a finished dispatcher");
                    }
                    queue.d = false;
                    // Clearing d before calling a means the drain runs unpaused.
                    queue.a();
                }
                return;
            case 3:
                if (event == ((androidx.lifecycle.q) this.e)) {
                    ((kotlin.jvm.functions.a) ((b1) this.f).getValue()).invoke();
                    return;
                }
                return;
            default:
                DOMVideoPlayerKt.onLifecycleEvent(
                        (ExoPlayer) this.e,
                        (DOMVideoPlayerState) this.f,
                        owner, event);

                return;
        }
    }
}
