/*
 * Rounding integer helpers: zza gives the base-2 logarithm of a positive x and zzb divides p by q,
 * each rounding as the RoundingMode asks; an inexact result under UNNECESSARY raises
 * ArithmeticException via zzsq.zza.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.math.RoundingMode;

public final class zzso {
    public static int zza(int x, RoundingMode mode) {
        if (x <= 0) {
            throw new IllegalArgumentException("x (0) must be > 0");
        }
        switch (mode) {
            case UNNECESSARY:
                zzsq.zza((x & (x - 1)) == 0);
                break;
            case DOWN:
            case FLOOR:
                break;
            case UP:
            case CEILING:
                // The bit length of x - 1 is the ceiling log2: for x = 5, 32 - 29 gives 3.
                return 32 - Integer.numberOfLeadingZeros(x - 1);
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // -1257966797 is floor(sqrt(2) * 2^31) read as an unsigned int.
                int leadingZeros = Integer.numberOfLeadingZeros(x);
                // Adds 1 to floor log2 when x exceeds the sqrt(2) threshold at x's bit width: for
                // x = 6 the threshold is 5, and 5 - 6 is negative, so the sign bit adds 1, giving
                // 3.
                return 31 - leadingZeros + (((-1257966797 >>> leadingZeros) - x) >>> 31);
            default:
                throw new AssertionError();
        }
        return 31 - Integer.numberOfLeadingZeros(x);
    }

    public static int zzb(int p, int q, RoundingMode mode) {
        mode.getClass();
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int quotient = p / q;
        int remainder = p - (q * quotient);
        if (remainder == 0) {
            return quotient;
        }
        // 1 when p and q share a sign, -1 otherwise, since (p ^ q) >> 31 is 0 or -1.
        int signFactor = 1 | ((p ^ q) >> 31);
        switch (mode) {
            case UNNECESSARY:
                zzsq.zza(false);
                return quotient;
            case DOWN:
                return quotient;
            case FLOOR:
                if (signFactor < 0) {
                    quotient += signFactor;
                }
                return quotient;
            case UP:
                return quotient + signFactor;
            case CEILING:
                if (signFactor > 0) {
                    quotient += signFactor;
                }
                return quotient;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // Equals 2|r| - |q|, which is zero at an exact half: 7 / 2 gives quotient 3 and a
                // tie that HALF_UP and HALF_EVEN (3 is odd) make 4 and HALF_DOWN leaves at 3.
                int absRemainderTimes2 = Math.abs(remainder) - (Math.abs(q) - Math.abs(remainder));
                if (absRemainderTimes2 == 0) {
                    if (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN & (quotient & 1) != 0)) {
                        quotient += signFactor;
                    }
                    return quotient;
                } else if (absRemainderTimes2 <= 0) {
                    return quotient;
                } else {
                    return quotient + signFactor;
                }
            default:
                throw new AssertionError();
        }
    }
}
