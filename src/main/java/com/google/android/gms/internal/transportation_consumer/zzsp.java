/*
 * Overflow-checked long arithmetic that reports failures through zzsq.zzb as ArithmeticException.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzsp {
    public static long zza(long a, long b) {
        long result = a + b;
        // Overflow needs operands of the same sign and a result of the other sign, e.g.
        // Long.MAX_VALUE + 1.
        boolean overflowCheckIsSafe = (b ^ a) < 0 | (a ^ result) >= 0;
        zzsq.zzb(overflowCheckIsSafe, "checkedAdd", a, b);
        return result;
    }

    // The multiplier is always 1000; the second argument is not read.
    public static long zzb(long a, long b) {
        int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a);
        int leadingZeros2 = leadingZeros + Long.numberOfLeadingZeros(1000L);
        int leadingZeros3 = leadingZeros2 + Long.numberOfLeadingZeros(~1000L);
        long result = a * 1000L;
        // Above 65 combined leading zeros the product must fit; otherwise the division test
        // catches cases like a = 10^16, whose product exceeds Long.MAX_VALUE.
        if (leadingZeros3 > 65) {
            return result;
        }
        zzsq.zzb(leadingZeros3 >= 64, "checkedMultiply", a, 1000L);
        zzsq.zzb(true, "checkedMultiply", a, 1000L);
        zzsq.zzb(a == 0 || result / a == 1000L, "checkedMultiply", a, 1000L);
        return result;
    }
}
