/*
 * Raises the ArithmeticException shared by the rounding and checked-arithmetic helpers when a
 * given condition is false.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzsq {
    public static void zza(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static void zzb(boolean condition, String methodName, long a, long b) {
        if (!condition) {
            String aText = String.valueOf(a);
            String bText = String.valueOf(b);
            // Builds a message such as overflow: checkedAdd(9223372036854775807, 1); the capacity
            // is only a sizing hint.
            StringBuilder sb = new StringBuilder(aText.length() + 11 + methodName.length() + 2 + bText.length() + 1);
            sb.append("overflow: ").append(methodName).append("(");
            sb.append(aText);
            sb.append(", ");
            sb.append(bText);
            sb.append(")");
            throw new ArithmeticException(sb.toString());
        }
    }
}
