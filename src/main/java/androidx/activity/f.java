/*
 * Saved-state provider whose kind selects how a Bundle is produced. Kind 0 delegates to
 * ComponentActivity.c. Kind 1 converts a map of string keys to lists into a bundle of parcelable
 * array lists. Any other kind first pushes the current values of its flows and nested providers
 * through C, then turns map d into key/value pairs that J packs into the Bundle.
 */
package androidx.activity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class f implements androidx.savedstate.c {
    public final int a;
    public final Object b;

    public f(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Bundle a() {
        kotlin.m[] pairs;
        ArrayList parcelables;
        switch (this.a) {
            case 0:
                return ComponentActivity.c((ComponentActivity) this.b);
            case 1:
                Map map = ((androidx.compose.runtime.saveable.g) this.b).d();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    // putParcelableArrayList needs an ArrayList, so an existing ArrayList is
                    // reused and any other list is copied.
                    if (value instanceof ArrayList) {
                        parcelables = (ArrayList) value;
                    } else {
                        parcelables = new ArrayList(value);
                    }
                    bundle.putParcelableArrayList(key, parcelables);
                }
                return bundle;
            default:
                com.launchdarkly.sdk.android.integrations.a handle = (com.launchdarkly.sdk.android.integrations.a) this.b;
                // Each entry's flow value is read at save time and stored under its key through C.
                for (Map.Entry entry2 : (Set<Map.Entry>) kotlin.collections.c0.S((LinkedHashMap) handle.g_2).entrySet()) {
                    handle.C(((kotlinx.coroutines.flow.c1) ((kotlinx.coroutines.flow.m0) entry2.getValue())).getValue(), (String) entry2.getKey());
                }
                // Nested providers are asked for their own bundles, which are stored under their
                // keys the same way.
                for (Map.Entry entry3 : (Set<Map.Entry>) kotlin.collections.c0.S((LinkedHashMap) handle.e).entrySet()) {
                    handle.C(((androidx.savedstate.c) entry3.getValue()).a(), (String) entry3.getKey());
                }
                // Map d is read only after both loops have run.
                LinkedHashMap linkedHashMap = (LinkedHashMap) handle.d;
                // An empty map yields a zero-length pair array, so J still gets a valid, empty
                // argument.
                if (linkedHashMap.isEmpty()) {
                    pairs = new kotlin.m[0];
                } else {
                    ArrayList pairList = new ArrayList(linkedHashMap.size());
                    for (Map.Entry entry4 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        pairList.add(new kotlin.m((String) entry4.getKey(), entry4.getValue()));
                    }
                    // Each entry becomes a key/value pair. For example, a map of two entries
                    // yields a two-element array.
                    pairs = (kotlin.m[]) pairList.toArray(new kotlin.m[0]);
                }
                return com.facebook.appevents.codeless.i.J(Arrays.copyOf(pairs, pairs.length));
        }
    }
}
