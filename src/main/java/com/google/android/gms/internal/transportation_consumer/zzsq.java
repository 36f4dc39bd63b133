package com.google.android.gms.internal.transportation_consumer;

final class zzsq {
    public static void zza(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static void zzb(boolean condition, String methodName, long a, long b) {
        if (!condition) {
            String valueOf = String.valueOf(a);
            String valueOf2 = String.valueOf(b);
            StringBuilder sb = new StringBuilder(valueOf.length() + 11 + methodName.length() + 2 + valueOf2.length() + 1);
            sb.append("overflow: ").append(methodName).append("(");
            sb.append(valueOf);
            sb.append(", ");
            sb.append(valueOf2);
            sb.append(")");
            throw new ArithmeticException(sb.toString());
        }
    }
}
