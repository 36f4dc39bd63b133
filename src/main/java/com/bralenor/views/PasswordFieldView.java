/*
 * Places an EditText that fills the spare width beside a clickable text toggle. setShown keeps the
 * field's input type, the toggle's label and the toggle's accessibility description in step. The
 * shown flag is the only state, and the constructor, the toggle's click and both description
 * setters all go through setShown, so the three cannot drift apart. Focus requests on the
 * container are passed on to the field, so a form moving focus to the password lands in the text.
 */
package com.bralenor.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView.OnEditorActionListener;

import androidx.annotation.StringRes;

import com.bralenor.views.custom.EditText;
import com.bralenor.views.custom.TextView;
import com.vallerel.R;

/**
 * A password entry of the older sign-in and profile screens: the masked field and a Show / Hide
 * button that unmasks it. Built in code; the screens set its hint and listen to it.
 */
public class PasswordFieldView extends LinearLayout {

    /** The loyalty account forms show the field's text at this size (sp). */
    private static final float LOYALTY_TEXT_SIZE_SP = 16f;

    private final EditText editText;
    private final TextView toggleButton;
    private String showDescription;
    private String hideDescription;
    private boolean shown;

    public PasswordFieldView(Context context) {
        this(context, null);
    }

    public PasswordFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        // A width of 0 with weight 1 lets the field take all the width the toggle leaves.
        editText.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        editText.setSingleLine(true);
        toggleButton = new TextView(context);
        toggleButton.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        toggleButton.setGravity(Gravity.CENTER);
        toggleButton.setClickable(true);
        toggleButton.setFocusable(true);
        showDescription = context.getString(R.string.password_show_description);
        hideDescription = context.getString(R.string.password_hide_description);
        // The layout's android:hint is the masked field's hint.
        int hint = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "hint", 0);
        // The value is 0 when there is no hint attribute, or when the hint is a literal string
        // rather than a resource; then no hint is set.
        if (hint != 0) {
            editText.setHint(hint);
        }
        addView(editText);
        addView(toggleButton);
        toggleButton.setOnClickListener(v -> setShown(!shown));
        // Starts masked, which also sets the toggle's first label and description.
        setShown(false);
    }

    private void setShown(boolean show) {
        shown = show;
        // The selection end is saved before the input type changes so the cursor can be put back.
        // -1 means there is no selection, and then it is left alone.
        int selection = editText.getSelectionEnd();
        editText.setInputType(InputType.TYPE_CLASS_TEXT | (show
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        if (selection >= 0) {
            // Math.min keeps the restored cursor within the current text length.
            editText.setSelection(Math.min(selection, editText.length()));
        }
        // The label names the next action: Hide while the text is visible, Show while it is
        // masked.
        toggleButton.setText(show ? R.string.password_hide : R.string.password_show);
        toggleButton.setContentDescription(show ? hideDescription : showDescription);
    }

    /** The password as typed ("" when empty). */
    public String getPassword() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    /** Replaces what is typed ("" clears the field). */
    public void setPassword(String password) {
        editText.setText(password);
    }

    public void setHintText(@StringRes int hint) {
        editText.setHint(hint);
    }

    public void setHintTextColor(int color) {
        editText.setHintTextColor(color);
    }

    public void setTextColor(int color) {
        editText.setTextColor(color);
    }

    public void setTextWatcher(TextWatcher watcher) {
        // Adds a watcher rather than replacing one, so each call stacks another watcher on the
        // field.
        editText.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public void setShowButtonContentDescription(@StringRes int description) {
        showDescription = getContext().getString(description);
        // Re-applies the current state so the new description takes effect at once without
        // changing the masking.
        setShown(shown);
    }

    public void setHideButtonContentDescription(@StringRes int description) {
        hideDescription = getContext().getString(description);
        // Same as the show description: re-applies the current state without toggling.
        setShown(shown);
    }

    /** The loyalty account forms show the field's text and its button larger. */
    public void updateStyleForLoyaltyAccountCreation() {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, LOYALTY_TEXT_SIZE_SP);
        toggleButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, LOYALTY_TEXT_SIZE_SP);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Returns the field's own result, so focus goes to the text and never stays on the
        // container.
        return editText.requestFocus(direction, previouslyFocusedRect);
    }
}
