// Stand-in for com.google.firebase:firebase-perf (Trace), not served: the called members only.
package com.google.firebase.perf.metrics;

/** A named measurement from start() to stop(); nothing is recorded or sent. */
public class Trace {
    private final String name;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
    }

    public void stop() {
    }
}
