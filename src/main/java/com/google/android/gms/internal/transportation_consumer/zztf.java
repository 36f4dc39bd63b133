/*
 * Concrete subclass of zzte that adds only an empty public constructor.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zztf extends zzte {
    public zztf() {
    }
}
