// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): zzsw is its internal
// direct executor (runs each task at once on the calling thread), which the first commit's zzsz hands out.
package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.Executor;

enum zzsw implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
