package com.bralenor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView.OnEditorActionListener;

import com.bralenor.views.custom.EditText;
import com.bralenor.views.custom.TextView;

/**
 * A labelled text entry of the older profile screens (name, extension, a saved card's nickname):
 * the label above its field. Built in code; the screens set the label and read and write the value.
 */
public class LabelTextFieldView extends LinearLayout {

    private final TextView label;
    private final EditText field;

    public LabelTextFieldView(Context context) {
        this(context, null);
    }

    public LabelTextFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        field = new EditText(context);
        field.setSingleLine(true);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLabel(CharSequence text) {
        label.setText(text);
        field.setContentDescription(text);
    }

    /** The text in the field ("" when empty). */
    public String getValue() {
        return field.getText() == null ? "" : field.getText().toString();
    }

    public void setValue(String value) {
        field.setText(value);
    }

    public void setOnEditorActionListener(OnEditorActionListener listener) {
        field.setOnEditorActionListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        field.setEnabled(enabled);
    }
}
