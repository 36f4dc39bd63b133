/*
 * Binder interface whose descriptor string is built at class load by replacing each '$' with '.'.
 */
package android.support.v4.os;

import android.os.IInterface;

public interface IResultReceiver extends IInterface {
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
