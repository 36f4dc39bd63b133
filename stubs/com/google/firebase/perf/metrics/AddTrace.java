// Stand-in for com.google.firebase:firebase-perf (AddTrace), not served: the annotation that marks a method as
// measured by a trace of this name (the real plugin adds the trace at build time; here it only marks).
package com.google.firebase.perf.metrics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface AddTrace {
    String name();

    boolean enabled() default true;
}
