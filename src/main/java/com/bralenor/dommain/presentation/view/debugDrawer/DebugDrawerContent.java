/*
 * Captures a DebugDrawerViewModel, an Activity, a no-argument callback and ninety-three x2 values
 * so that a one-argument Kotlin function can later pass them all to
 * FeatureFlagsViewKt.featureFlagsListContent. The constructor only stores references and checks
 * nothing, and all work happens when invoke runs. invoke casts its single argument and appends it
 * after the captured values, keeping the exact order in which the constructor received them. That
 * order is the contract with the target, which takes its parameters by position: the activity and
 * callback sit after the fifth flagState, not at either end. Beyond these final references the
 * object keeps no state.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import android.app.Activity;

import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;

import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Implements Function1 with raw types, so the compiler checks neither the argument type nor the
 * result type; both are Object and depend on the cast in invoke.
 */
public final class DebugDrawerContent implements Function1 {
    /**
     * First positional argument of featureFlagsListContent; the reference is kept as given, so the
     * target works on the same view model instance the caller passed in.
     */
    public final DebugDrawerViewModel viewModel;
    /**
     * flagState1 to flagState5 are declared before the activity because the target expects them in
     * positions two to six; the numbering tracks position only.
     */
    public final x2 flagState1;
    public final x2 flagState2;
    public final x2 flagState3;
    public final x2 flagState4;
    public final x2 flagState5;
    /**
     * Seventh positional argument; it is held as a strong reference for as long as this function
     * object is reachable.
     */
    public final Activity activity;
    /**
     * Eighth positional argument; it is forwarded without being called here, so
     * featureFlagsListContent decides whether and when it runs.
     */
    public final kotlin.jvm.functions.Function0 callback;
    /**
     * flagState6 to flagState93 map one-to-one, in numeric order, onto the target's positions nine
     * to ninety-six; adding a field means updating the constructor, the assignments and the call
     * together.
     */
    public final x2 flagState6;
    public final x2 flagState7;
    public final x2 flagState8;
    public final x2 flagState9;
    public final x2 flagState10;
    public final x2 flagState11;
    public final x2 flagState12;
    public final x2 flagState13;
    public final x2 flagState14;
    public final x2 flagState15;
    public final x2 flagState16;
    public final x2 flagState17;
    public final x2 flagState18;
    public final x2 flagState19;
    public final x2 flagState20;
    public final x2 flagState21;
    public final x2 flagState22;
    public final x2 flagState23;
    public final x2 flagState24;
    public final x2 flagState25;
    public final x2 flagState26;
    public final x2 flagState27;
    public final x2 flagState28;
    public final x2 flagState29;
    public final x2 flagState30;
    public final x2 flagState31;
    public final x2 flagState32;
    public final x2 flagState33;
    public final x2 flagState34;
    public final x2 flagState35;
    public final x2 flagState36;
    public final x2 flagState37;
    public final x2 flagState38;
    public final x2 flagState39;
    public final x2 flagState40;
    public final x2 flagState41;
    public final x2 flagState42;
    public final x2 flagState43;
    public final x2 flagState44;
    public final x2 flagState45;
    public final x2 flagState46;
    public final x2 flagState47;
    public final x2 flagState48;
    public final x2 flagState49;
    public final x2 flagState50;
    public final x2 flagState51;
    public final x2 flagState52;
    public final x2 flagState53;
    public final x2 flagState54;
    public final x2 flagState55;
    public final x2 flagState56;
    public final x2 flagState57;
    public final x2 flagState58;
    public final x2 flagState59;
    public final x2 flagState60;
    public final x2 flagState61;
    public final x2 flagState62;
    public final x2 flagState63;
    public final x2 flagState64;
    public final x2 flagState65;
    public final x2 flagState66;
    public final x2 flagState67;
    public final x2 flagState68;
    public final x2 flagState69;
    public final x2 flagState70;
    public final x2 flagState71;
    public final x2 flagState72;
    public final x2 flagState73;
    public final x2 flagState74;
    public final x2 flagState75;
    public final x2 flagState76;
    public final x2 flagState77;
    public final x2 flagState78;
    public final x2 flagState79;
    public final x2 flagState80;
    public final x2 flagState81;
    public final x2 flagState82;
    public final x2 flagState83;
    public final x2 flagState84;
    public final x2 flagState85;
    public final x2 flagState86;
    public final x2 flagState87;
    public final x2 flagState88;
    public final x2 flagState89;
    public final x2 flagState90;
    public final x2 flagState91;
    public final x2 flagState92;
    /**
     * Last captured value, passed at position ninety-six, directly before the invoke argument.
     */
    public final x2 flagState93;

    /**
     * All ninety-three flag parameters share type b1, so a call site that swaps two of them still
     * compiles, and the error shows up only as a wrong flag in the list. Nothing is null-checked,
     * so a null goes straight through to the target.
     */
    public DebugDrawerContent(DebugDrawerViewModel debugDrawerViewModel, b1 flagState1, b1 flagState2, b1 flagState3, b1 flagState4, b1 flagState5, Activity activity, kotlin.jvm.functions.Function0 callback, b1 flagState6, b1 flagState7, b1 flagState8, b1 flagState9, b1 flagState10, b1 flagState11, b1 flagState12, b1 flagState13, b1 flagState14, b1 flagState15, b1 flagState16, b1 flagState17, b1 flagState18, b1 flagState19, b1 flagState20, b1 flagState21, b1 flagState22, b1 flagState23, b1 flagState24, b1 flagState25, b1 flagState26, b1 flagState27, b1 flagState28, b1 flagState29, b1 flagState30, b1 flagState31, b1 flagState32, b1 flagState33, b1 flagState34, b1 flagState35, b1 flagState36, b1 flagState37, b1 flagState38, b1 flagState39, b1 flagState40, b1 flagState41, b1 flagState42, b1 flagState43, b1 flagState44, b1 flagState45, b1 flagState46, b1 flagState47, b1 flagState48, b1 flagState49, b1 flagState50, b1 flagState51, b1 flagState52, b1 flagState53, b1 flagState54, b1 flagState55, b1 flagState56, b1 flagState57, b1 flagState58, b1 flagState59, b1 flagState60, b1 flagState61, b1 flagState62, b1 flagState63, b1 flagState64, b1 flagState65, b1 flagState66, b1 flagState67, b1 flagState68, b1 flagState69, b1 flagState70, b1 flagState71, b1 flagState72, b1 flagState73, b1 flagState74, b1 flagState75, b1 flagState76, b1 flagState77, b1 flagState78, b1 flagState79, b1 flagState80, b1 flagState81, b1 flagState82, b1 flagState83, b1 flagState84, b1 flagState85, b1 flagState86, b1 flagState87, b1 flagState88, b1 flagState89, b1 flagState90, b1 flagState91, b1 flagState92, b1 flagState93) {
        // Assignment order has no effect because no statement reads another field; it simply
        // follows the parameter list.
        this.viewModel = debugDrawerViewModel;
        // Each b1 argument is stored as-is in its x2 field, with no wrapping or copying step in
        // between.
        this.flagState1 = flagState1;
        this.flagState2 = flagState2;
        this.flagState3 = flagState3;
        this.flagState4 = flagState4;
        this.flagState5 = flagState5;
        // activity and callback are stored mid-sequence to match where they arrive, which is also
        // where invoke passes them on.
        this.activity = activity;
        this.callback = callback;
        this.flagState6 = flagState6;
        this.flagState7 = flagState7;
        this.flagState8 = flagState8;
        this.flagState9 = flagState9;
        this.flagState10 = flagState10;
        this.flagState11 = flagState11;
        this.flagState12 = flagState12;
        this.flagState13 = flagState13;
        this.flagState14 = flagState14;
        this.flagState15 = flagState15;
        this.flagState16 = flagState16;
        this.flagState17 = flagState17;
        this.flagState18 = flagState18;
        this.flagState19 = flagState19;
        this.flagState20 = flagState20;
        this.flagState21 = flagState21;
        this.flagState22 = flagState22;
        this.flagState23 = flagState23;
        this.flagState24 = flagState24;
        this.flagState25 = flagState25;
        this.flagState26 = flagState26;
        this.flagState27 = flagState27;
        this.flagState28 = flagState28;
        this.flagState29 = flagState29;
        this.flagState30 = flagState30;
        this.flagState31 = flagState31;
        this.flagState32 = flagState32;
        this.flagState33 = flagState33;
        this.flagState34 = flagState34;
        this.flagState35 = flagState35;
        this.flagState36 = flagState36;
        this.flagState37 = flagState37;
        this.flagState38 = flagState38;
        this.flagState39 = flagState39;
        this.flagState40 = flagState40;
        this.flagState41 = flagState41;
        this.flagState42 = flagState42;
        this.flagState43 = flagState43;
        this.flagState44 = flagState44;
        this.flagState45 = flagState45;
        this.flagState46 = flagState46;
        this.flagState47 = flagState47;
        this.flagState48 = flagState48;
        this.flagState49 = flagState49;
        this.flagState50 = flagState50;
        this.flagState51 = flagState51;
        this.flagState52 = flagState52;
        this.flagState53 = flagState53;
        this.flagState54 = flagState54;
        this.flagState55 = flagState55;
        this.flagState56 = flagState56;
        this.flagState57 = flagState57;
        this.flagState58 = flagState58;
        this.flagState59 = flagState59;
        this.flagState60 = flagState60;
        this.flagState61 = flagState61;
        this.flagState62 = flagState62;
        this.flagState63 = flagState63;
        this.flagState64 = flagState64;
        this.flagState65 = flagState65;
        this.flagState66 = flagState66;
        this.flagState67 = flagState67;
        this.flagState68 = flagState68;
        this.flagState69 = flagState69;
        this.flagState70 = flagState70;
        this.flagState71 = flagState71;
        this.flagState72 = flagState72;
        this.flagState73 = flagState73;
        this.flagState74 = flagState74;
        this.flagState75 = flagState75;
        this.flagState76 = flagState76;
        this.flagState77 = flagState77;
        this.flagState78 = flagState78;
        this.flagState79 = flagState79;
        this.flagState80 = flagState80;
        this.flagState81 = flagState81;
        this.flagState82 = flagState82;
        this.flagState83 = flagState83;
        this.flagState84 = flagState84;
        this.flagState85 = flagState85;
        this.flagState86 = flagState86;
        this.flagState87 = flagState87;
        this.flagState88 = flagState88;
        this.flagState89 = flagState89;
        this.flagState90 = flagState90;
        this.flagState91 = flagState91;
        this.flagState92 = flagState92;
        this.flagState93 = flagState93;
    }

    /**
     * Accepts exactly one argument, cast to androidx.compose.foundation.lazy.v. Any other type
     * throws ClassCastException before the target runs, while null passes the cast and reaches the
     * target as null. The target's result is returned unchanged.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Copying the final field into a local changes nothing about what is passed; the local and
        // the field hold the same reference.
        x2 lastFlagState = this.flagState93;
        // Positions: viewModel 1, flagState1 to flagState5 at 2 to 6, activity 7, callback 8,
        // flagState6 to flagState93 at 9 to 96, and the invoke argument at 97; for example,
        // flagState50 lands at position 53.
        return FeatureFlagsViewKt.featureFlagsListContent(this.viewModel, this.flagState1, this.flagState2, this.flagState3, this.flagState4, this.flagState5, this.activity, this.callback, this.flagState6, this.flagState7, this.flagState8, this.flagState9, this.flagState10, this.flagState11, this.flagState12, this.flagState13, this.flagState14, this.flagState15, this.flagState16, this.flagState17, this.flagState18, this.flagState19, this.flagState20, this.flagState21, this.flagState22, this.flagState23, this.flagState24, this.flagState25, this.flagState26, this.flagState27, this.flagState28, this.flagState29, this.flagState30, this.flagState31, this.flagState32, this.flagState33, this.flagState34, this.flagState35, this.flagState36, this.flagState37, this.flagState38, this.flagState39, this.flagState40, this.flagState41, this.flagState42, this.flagState43, this.flagState44, this.flagState45, this.flagState46, this.flagState47, this.flagState48, this.flagState49, this.flagState50, this.flagState51, this.flagState52, this.flagState53, this.flagState54, this.flagState55, this.flagState56, this.flagState57, this.flagState58, this.flagState59, this.flagState60, this.flagState61, this.flagState62, this.flagState63, this.flagState64, this.flagState65, this.flagState66, this.flagState67, this.flagState68, this.flagState69, this.flagState70, this.flagState71, this.flagState72, this.flagState73, this.flagState74, this.flagState75, this.flagState76, this.flagState77, this.flagState78, this.flagState79, this.flagState80, this.flagState81, this.flagState82, this.flagState83, this.flagState84, this.flagState85, this.flagState86, this.flagState87, this.flagState88, this.flagState89, this.flagState90, this.flagState91, this.flagState92, lastFlagState, (androidx.compose.foundation.lazy.v) p1);
    }
}
