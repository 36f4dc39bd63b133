// Stand-in for com.google.firebase:firebase-perf (Trace), not served: the called members only.
package com.google.firebase.perf.metrics;

/** A named measurement: the time from start() to stop(), kept in memory. */
public class Trace {
    private final String name;
    private long startNanos = -1;
    private long durationNanos = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        if (startNanos >= 0 && durationNanos < 0) {
            durationNanos = System.nanoTime() - startNanos;
        }
    }

    /** The measured time in nanoseconds; -1 before stop(). */
    public long getDurationNanos() {
        return durationNanos;
    }
}
