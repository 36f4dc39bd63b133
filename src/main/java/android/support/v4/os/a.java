/*
 * Wraps a binder reference held in a public field and returns it as this receiver's binder.
 */
package android.support.v4.os;

import android.os.IBinder;

public final class a implements IResultReceiver {
    public IBinder a;

    @Override
    public final IBinder asBinder() {
        return a;
    }
}
