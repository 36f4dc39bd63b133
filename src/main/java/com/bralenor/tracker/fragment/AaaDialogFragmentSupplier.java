/*
 * Lazily produces one of four values taken from an AaaDialogFragment, chosen by the fixed classId
 * each time invoke runs. The value comes straight from the chosen static method and is not cached
 * here.
 */
package com.bralenor.tracker.fragment;

public final class AaaDialogFragmentSupplier implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final AaaDialogFragment fragment;

    public AaaDialogFragmentSupplier(AaaDialogFragment aaaDialogFragment, int classId) {
        this.classId = classId;
        this.fragment = aaaDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return AaaDialogFragment.readIsAaa(this.fragment);
            case 1:
                return AaaDialogFragment.buildAaaConfig(this.fragment);
            case 2:
                return AaaDialogFragment.readPulseOrderGuid(this.fragment);
            // Every id past 2, and any negative id, reads the email.
            default:
                return AaaDialogFragment.readEmail(this.fragment);
        }
    }
}
