/*
 * Packs a title, a Function1, a boolean and an int so a Function2 can later draw one of two sheet
 * contents with a Composer and an Integer. The overload used sets the kind: (String, boolean,
 * Function1, int) gives kind 0 and the error dialog. (String, Function1, boolean, int) gives kind
 * 1 and the delete-account button content. Both helpers get the same arguments in the same order.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet;

import androidx.compose.runtime.Composer;

import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountBottomSheetKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetContent implements Function2 {
    public final int kind;
    public final String title;
    public final Function1 onDismiss;
    public final boolean isVisible;
    public final int flags;

    /**
     * Same four values as the second constructor but with the boolean before the Function1; that
     * ordering alone selects the error-dialog branch.
     */
    public BottomSheetContent(String str, boolean z10, Function1 function1, int i10) {
        this.kind = 0;
        this.title = str;
        this.isVisible = z10;
        this.onDismiss = function1;
        this.flags = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AddMoreToppingsBottomSheetKt.errorDialogWithArgs(this.title, this.onDismiss, this.isVisible, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Only handlers from the second constructor reach this branch, since kind is set
                // to 0 or 1 by the two constructors and nowhere else.
                return DeleteAccountBottomSheetKt.deleteAccountButtonContent(this.title, this.onDismiss, this.isVisible, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public BottomSheetContent(String str, Function1 function1, boolean z10, int i10) {
        this.kind = 1;
        this.title = str;
        this.onDismiss = function1;
        this.isVisible = z10;
        this.flags = i10;
    }
}
