/*
 * Interface that extends b1 with one accessor, m, returning a q2.
 */
package androidx.compose.runtime.snapshots;

import androidx.compose.runtime.b1;
import androidx.compose.runtime.q2;

public interface n extends b1 {
    q2 m();
}
