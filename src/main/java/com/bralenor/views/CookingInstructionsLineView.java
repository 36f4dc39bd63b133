/*
 * Shows one labelled dropdown row. bind fills the spinner with the given names using the
 * platform's simple spinner layouts, sets the label from the key, and returns the spinner so the
 * caller can attach listeners; the key is kept so positions can be mapped back to instructions.
 */
package com.bralenor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.common.BaseLinearLayout;

import j.a.a.b.f_2;

import java.util.List;

public class CookingInstructionsLineView extends BaseLinearLayout {

    public static final String TAG = CookingInstructionsContainerView.class.getSimpleName();
    private ProductSpinner mSpinner;
    private TextView mSpinnerLabel;
    private String mKey;

    public CookingInstructionsLineView(Context context) {
        super(context);
    }

    public CookingInstructionsLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CookingInstructionsLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_custom_spinner_section;
    }

    public ProductSpinner bind(List<String> cookingInstructionsList, String key) {
        mKey = key;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                                                                android.R.layout.simple_spinner_item,
                                                                cookingInstructionsList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);

        // The label is f_2.a applied to the key, followed by the requests_spinner string.
        mSpinnerLabel.setText(f_2.a(key) + getString(R.string.requests_spinner));
        return mSpinner;
    }

    /**
     * Lets the container look up the instruction list for this row when an item is selected.
     */
    public String getKey() {
        return mKey;
    }

    @Override
    protected void onAfterViews() {
        mSpinnerLabel = (TextView) getViewById(R.id.spinner_label);
        // bind uses these two views, so it has to run after this lookup.
        mSpinner = (ProductSpinner) getViewById(R.id.cooking_instruction_spinner);
    }

    /**
     * Passing false selects the item without animating the change.
     */
    public void setSelection(int selection) {
        mSpinner.setSelection(selection, false);
    }

}
