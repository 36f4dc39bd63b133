/*
 * Marks a Future type without adding methods to it.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.Future;

public interface zzsy<V> extends Future<V> {

}
