/*
 * Routes a String to one of three ErrorDialogKt handlers, along with a captured
 * ErrorDialogActionState.
 */
package com.bralenor.domcheckout.presentation.components.errorDialog;

import kotlin.jvm.functions.Function1;

public final class ErrorDialogStringHandler implements Function1 {
  public final int classId;
  public final ErrorDialogActionState state;

  public ErrorDialogStringHandler(ErrorDialogActionState errorDialogActionState, int i) {
    this.classId = i;
    this.state = errorDialogActionState;
  }

  @Override
  public final Object invoke(Object obj) {
    // Selectors 0 and 1 pick the two dismiss handlers, and any other selector, such as 2, calls
    // onDialogConfirmedAction. A non-String argument throws ClassCastException.
    switch (this.classId) {
      case 0:
        return ErrorDialogKt.onDialogDismissedFirst$lambda$0(
            this.state, (String)obj);
      case 1:
        return ErrorDialogKt.onDialogDismissed$lambda$3(
            this.state, (String)obj);
      default:
        return ErrorDialogKt.onDialogConfirmedAction$lambda$5(
            this.state, (String)obj);
    }
  }
}
