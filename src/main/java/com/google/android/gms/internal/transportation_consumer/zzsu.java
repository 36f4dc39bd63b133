/*
 * Declares another empty package-private class with no members.
 */
package com.google.android.gms.internal.transportation_consumer;

class zzsu {
}
