/*
 * Adapts one Function1 to two kinds of dropdown menu callbacks. It holds the menu state, the
 * action state and three b1 holders. On invoke it casts its single argument and forwards
 * everything to one of two DropdownMenuKt handlers, returning that handler's result. Which handler
 * runs is fixed by the constructor that was used, and the instance keeps no other state between
 * calls.
 */
package com.bralenor.dompiecraftdsm.components.dropdownmenu;

import androidx.compose.runtime.b1;
import androidx.compose.ui.text.input.z;

import kotlin.jvm.functions.Function1;

public final class DropdownMenuFocusLambda implements Function1 {
    public final DropdownMenuActionState actionState;
    public final b1 expandedState;
    public final b1 focusedState;
    public final DropdownMenuState menuState;
    public final b1 textState;

    // 0 handles text input changes, otherwise focus changes
    public final int switchId;
    /**
     * The argument order (menuState, three b1 values, actionState) selects this constructor and
     * sets switchId to 0. Passing the same values in the other order silently builds a
     * focus-change callback instead.
     */
    public DropdownMenuFocusLambda(DropdownMenuState menuState, b1 expandedState, b1 focusedState, b1 textState, DropdownMenuActionState actionState) {
        this.switchId = 0;
        this.menuState = menuState;
        this.expandedState = expandedState;
        this.focusedState = focusedState;
        this.textState = textState;
        this.actionState = actionState;
    }
    /**
     * Here actionState comes second. Both constructors store the same five fields; they differ
     * only in the switchId they set.
     */
    public DropdownMenuFocusLambda(DropdownMenuState menuState, DropdownMenuActionState actionState, b1 expandedState, b1 focusedState, b1 textState) {
        this.switchId = 1;
        this.menuState = menuState;
        this.actionState = actionState;
        this.expandedState = expandedState;
        this.focusedState = focusedState;
        this.textState = textState;
    }
    
    @Override
    public final Object invoke(Object obj) {
    switch (switchId){
        case 0:
        // The argument must be a z; any other type throws ClassCastException here.
        z textValue = (z) obj;
        return DropdownMenuKt.handleTextInputChange(this.menuState, this.expandedState, this.focusedState, this.textState, this.actionState,textValue);
        default:
        // This z is written with its full name because another class named z is already imported.
        // The argument must be this focus z or the cast throws.
        androidx.compose.ui.focus.z focusState =(androidx.compose.ui.focus.z) obj;
        return DropdownMenuKt.handleFocusChange(this.menuState,this.actionState,this.expandedState,this.focusedState,this.textState,focusState);
        }
    }
}
