/*
 * Keeps a marker file in the app's files directory while an observed lifecycle is resumed, so that
 * finding the file at startup shows the previous session did not reach a pause. b runs setup once:
 * it calls zza on each UncleanTerminationListener in e if an old marker exists, deletes that
 * marker, and then observes the lifecycle. onResume creates the marker and onPause deletes it
 * through c. Every disk access relaxes StrictMode and then restores the thread's earlier policy.
 */
package com.google.android.libraries.geo.crash.monitoring.ConsumerSDK;

import android.content.Context;
import android.os.StrictMode;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;

public class UncleanTerminationDetector implements DefaultLifecycleObserver {
    public final String d;
    public final LinkedHashSet e;
    public String h;
    public Lifecycle f;
    public boolean g;

    public UncleanTerminationDetector(String fileName) {
        this.d = fileName;
        e = new LinkedHashSet();
    }

    /**
     * Returns true only on the first call. Because g stays true, each later call returns false and
     * does nothing.
     */
    public final synchronized boolean b(Context context, LifecycleRegistry provider) {
        if (g) {
            return false;
        }
        g = true;

        h = context.getFilesDir() + "/" + File.separator + d;
        f = provider;

        // A marker file left over from the previous session means it did not end with a pause.
        File file = new File(h);
        // oldPolicy is the policy from before both relaxations, and the finally block restores it.
        // The policy returned by the next call is discarded.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        StrictMode.allowThreadDiskWrites();
        try {
            if (file.exists()) {
                // Listeners must already be in e when b runs to be notified. They run in insertion
                // order and before the old marker is deleted.
                for (Object listener : e) {
                    ((UncleanTerminationListener) listener).zza();
                }
                file.delete();
            }
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
        // h and f are set before this registration, so onResume never sees a null path.
        provider.addObserver(this);

        // If the registry is already resumed, the marker is made here too. createNewFile simply
        // returns false if the file already exists.
        if (provider.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            File created = new File(h);
            StrictMode.ThreadPolicy writePolicy = StrictMode.allowThreadDiskWrites();
            try {
                created.createNewFile();
            } catch (IOException ignored) {
            } finally {
                StrictMode.setThreadPolicy(writePolicy);
            }
        }
        return true;
    }

    public final void c() {
        String path = h;
        // h stays null until b runs, so a pause before setup skips all disk access.
        if (path == null) {
            return;
        }
        File file = new File(path);
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        StrictMode.allowThreadDiskWrites();
        try {
            if (file.exists()) {
                file.delete();
            }
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    @Override
    public final void onCreate(LifecycleOwner v) {}

    @Override
    public final void onDestroy(LifecycleOwner v) {}

    @Override
    public final synchronized void onPause(LifecycleOwner v) {
        c();
    }

    @Override
    public final synchronized void onResume(LifecycleOwner v) {
        File file = new File(h);
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
        try {
            file.createNewFile();
        } catch (IOException ignored) {
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }

    @Override
    public final void onStart(LifecycleOwner v) {}

    @Override
    public final void onStop(LifecycleOwner v) {}
}
