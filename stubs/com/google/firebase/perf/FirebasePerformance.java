// Stand-in for com.google.firebase:firebase-perf (FirebasePerformance), not served: the called member only.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

/** Performance monitoring: a started trace runs until it is stopped; nothing is recorded or sent. */
public class FirebasePerformance {

    private FirebasePerformance() {
    }

    /** Creates a trace with this name and starts it. */
    public static Trace startTrace(String traceName) {
        Trace trace = new Trace(traceName);
        trace.start();
        return trace;
    }
}
