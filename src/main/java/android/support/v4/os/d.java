/*
 * Receives result-receiver calls over Binder in the hosting process. The constructor registers the
 * object under the shared descriptor, and onTransact then answers each incoming transaction. An
 * interface query returns the descriptor. The first call code is read off the parcel but nothing
 * is forwarded. Every other code goes to Binder's default handling.
 */
package android.support.v4.os;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class d extends Binder implements IResultReceiver {
    public static final int b_3 = 0;
    public final ResultReceiver a;

    public d(ResultReceiver receiver) {
        this.a = receiver;
        // Registering the descriptor lets queryLocalInterface return this object for callers in
        // the same process.
        attachInterface(this, IResultReceiver.DESCRIPTOR);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = IResultReceiver.DESCRIPTOR;
        // Only codes in the user transaction range carry the interface token.
        boolean isDescriptorCode = code >= 1 && code <= 0xffffff;
        if (isDescriptorCode) {
            // enforceInterface throws a SecurityException when the caller's interface token
            // differs from the descriptor.
            data.enforceInterface(descriptor);
        }

        // INTERFACE_TRANSACTION lies above 0xffffff, so no token is checked before the descriptor
        // is written back.
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        } else if (code == FIRST_CALL_TRANSACTION) {
            // The result is read from the parcel but not forwarded.
            data.readInt();
            // A nonzero marker int means a parcelled Bundle follows. Zero means the bundle is
            // null.
            Bundle resultData = data.readInt() != 0
                    ? Bundle.CREATOR.createFromParcel(data)
                    : null;
            return true;
        } else {
            // Unknown codes fall through to Binder, which handles system codes such as dump and
            // ping.
            return super.onTransact(code, data, reply, flags);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

}
