/*
 * Lazily produces a config, a pulse order id or an email from a CobbDialogFragment, chosen by the
 * fixed classId on each invoke. Values come straight from the static methods and are not cached
 * here.
 */
package com.bralenor.tracker.fragment;

public final class CobbDialogSupplier implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final CobbDialogFragment fragment;

    public CobbDialogSupplier(CobbDialogFragment cobbDialogFragment, int classId) {
        this.classId = classId;
        this.fragment = cobbDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return CobbDialogFragment.createCobbConfig(this.fragment);
            case 1:
                return CobbDialogFragment.getPulseOrderIdArgument(this.fragment);
            // Every id past 1, and any negative id, reads the email.
            default:
                return CobbDialogFragment.getEmailArgument(this.fragment);
        }
    }
}
