/*
 * Parcelable creator for one of five types, picked by the kind code a: 0 SnapshotStateList, 1
 * SnapshotStateSet, 2 the empty AbsSavedState, 3 ParcelableSparseArray, and any other value
 * ExtendableSavedState. Both createFromParcel overloads and newArray switch on that same code.
 * Lists and sets are read as an int count followed by that many Parcel.readValue entries.
 */
package androidx.compose.runtime.snapshots;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.stateful.ExtendableSavedState;

public final class p implements Parcelable.ClassLoaderCreator {
    public final int a;

    public p(int i) {
        this.a = i;
    }

    /**
     * A null class loader is replaced with p's own loader so that readValue can still resolve
     * element classes.
     */
    public static SnapshotStateList a(Parcel parcel, ClassLoader classLoader) {
        if (classLoader == null) {
            classLoader = p.class.getClassLoader();
        }
        int readInt = parcel.readInt();
        // Zero returns a plain new list. Otherwise elements go into a persistent-list builder in
        // parcel order, and the built list is wrapped.
        if (readInt == 0) {
            return new SnapshotStateList();
        }
        androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.g builder = androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.j.e.f();
        for (int i = 0; i < readInt; i++) {
            builder.add(parcel.readValue(classLoader));
        }
        return new SnapshotStateList(builder.d());
    }

    public static SnapshotStateSet b(Parcel parcel, ClassLoader classLoader) {
        SnapshotStateSet snapshotStateSet = new SnapshotStateSet();
        androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.b emptySet = androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.b.g;
        // The set's record is built from the empty persistent ordered set before any element is
        // read. When m.b.m() is non-null, a second record with first argument 1 is linked through
        // the record's b field.
        z record = new z(m.j().g(), emptySet);
        if (m.b.m() != null) {
            record.b = new z(1, emptySet);
        }
        snapshotStateSet.d = record;
        if (classLoader == null) {
            classLoader = SnapshotStateSet.class.getClassLoader();
        }
        int readInt = parcel.readInt();
        for (int i = 0; i < readInt; i++) {
            snapshotStateSet.add(parcel.readValue(classLoader));
        }
        return snapshotStateSet;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.a) {
            case 0:
                return p.a(parcel, classLoader);
            case 1:
                return p.b(parcel, classLoader);
            case 2:
                // Only a null superState is accepted, and the shared EMPTY_STATE instance is
                // returned; a non-null one throws IllegalStateException.
                if (parcel.readParcelable(classLoader) == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            case 3:
                return new ParcelableSparseArray(parcel, classLoader);
            default:
                return new ExtendableSavedState(parcel, classLoader);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.a) {
            case 0:
                return p.a(parcel, null);
            case 1:
                return p.b(parcel, null);
            case 2:
                if (parcel.readParcelable(null) == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            case 3:
                return new ParcelableSparseArray(parcel, null);
            default:
                return new ExtendableSavedState(parcel, null);
        }
    }

    @Override
    public Object[] newArray(int i) {
        switch (this.a) {
            case 0:
                return new SnapshotStateList[i];
            case 1:
                return new SnapshotStateSet[i];
            case 2:
                return new AbsSavedState[i];
            case 3:
                return new ParcelableSparseArray[i];
            default:
                return new ExtendableSavedState[i];
        }
    }
}
