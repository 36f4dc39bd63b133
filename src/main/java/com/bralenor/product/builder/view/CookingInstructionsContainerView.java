/*
 * Builds one spinner line per cooking-instruction group and reports the chosen instruction to a
 * CookingInstructionsListener. bind picks each line's starting option and adds the lines to a
 * spinner container; expandSpecialInstructionsContainer reveals that container and hides the
 * label-and-button row. The listener field is package-visible and is read by
 * CookingInstructionsItemSelectedListener when a spinner item is picked.
 */
package com.bralenor.product.builder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseLinearLayout;
import com.bralenor.ecommerce.order.models.menu.CookingInstruction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CookingInstructionsContainerView extends BaseLinearLayout {

    public static final String TAG = CookingInstructionsContainerView.class.getSimpleName();

    private static final int DEFAULT_INDEX = -1;

    private TextView mTapToAdd;
    private LinearLayout mSpinnersContainer;
    private RelativeLayout mLabelButtonContainer;

    CookingInstructionsListener mCookingInstructionsListener;

    public interface CookingInstructionsListener {
        void onInstructionSelected(CookingInstruction instruction);
    }

    public CookingInstructionsContainerView(Context context) {
        super(context);
    }

    public CookingInstructionsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CookingInstructionsContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_cooking_instructions_container;
    }

    @Override
    protected void onAfterViews() {
        mTapToAdd = getViewById(R.id.tap_to_add);
        mSpinnersContainer = getViewById(R.id.spinners_container);
        mLabelButtonContainer = getViewById(R.id.label_button_container);
    }


    public void bind(Map<String, List<CookingInstruction>> instructionsMap,
                     List<CookingInstruction> defaultCookingInstructions,
                     List<CookingInstruction> orderProductSpecialInstructions,
                     CookingInstructionsListener cookingInstructionsListener) {
        mCookingInstructionsListener = cookingInstructionsListener;

        //Iterate over the map entries and create a line view with a spinner for each key
        for (Map.Entry<String, List<CookingInstruction>> entry : instructionsMap.entrySet()) {
            String key = entry.getKey();
            List<CookingInstruction> options = entry.getValue();
            List<String> optionsNames = new ArrayList<>();
            int index = DEFAULT_INDEX;
            if (!options.isEmpty()) {
                for (int i = 0; i < options.size(); i++) {
                    optionsNames.add(options.get(i).getName());


                    // An option in the product's own special instructions overrides any default
                    // match, and a later such match overrides an earlier one; a default option is
                    // used only while nothing is chosen yet. Example: options [A, B, C] with
                    // default A and saved C give index 0 at A, then 2 at C.
                    if(!orderProductSpecialInstructions.isEmpty() && orderProductSpecialInstructions.contains(options.get(i))) {
                        index = i;
                    } else if (index == DEFAULT_INDEX && defaultCookingInstructions.contains(options.get(i))) {
                        index = i;
                    }

                }
                setUpCookingInstructionsLineView(instructionsMap, optionsNames, index, key);
            }
        }

        // A product that already has special instructions shows its spinners at once, without a
        // tap.
        if(!orderProductSpecialInstructions.isEmpty()) {
            expandSpecialInstructionsContainer();
        }

        // The whole view and the tap-to-add label both log the same analytics event before
        // expanding.
        setOnClickListener(v -> {
            Analytics.trackEvent(new Analytics.Builder("Pizza Details", "Tap To Add", "Tap")
                    .group("Cooking Instructions")
                    .build());
            expandSpecialInstructionsContainer();
        });
        mTapToAdd.setOnClickListener(v -> {
            Analytics.trackEvent(new Analytics.Builder("Pizza Details", "Tap To Add", "Tap")
                    .group("Cooking Instructions")
                    .build());
            expandSpecialInstructionsContainer();});
    }

    private void expandSpecialInstructionsContainer() {
        mSpinnersContainer.setVisibility(VISIBLE);
        mLabelButtonContainer.setVisibility(GONE);
    }

    /**
     * Adds a line view with a spinner for the given options and posts an action
     * that applies the selected option to the spinner.
     */

    private void setUpCookingInstructionsLineView(Map<String, List<CookingInstruction>> instructionsMap,
                                                  List<String> optionsNames, int index, String key) {

        if (!optionsNames.isEmpty()) {
            // When neither a saved nor a default option matched, the first option is selected.
            if (index == DEFAULT_INDEX) {
                index = 0;
            }
            CookingInstructionsLineView mCookingInstructionsLineView = new CookingInstructionsLineView(getContext());
            ProductSpinner mSpinner = mCookingInstructionsLineView.bind(optionsNames, key);
            // The selection is applied through a posted action, so it runs later on the UI thread
            // rather than before this line view is added on the next line.
            mSpinner.post(new SpinnerPostAction(CookingInstructionsContainerView.this,
                    mSpinner, mCookingInstructionsLineView, instructionsMap, index));
            mSpinnersContainer.addView(mCookingInstructionsLineView);
        }

    }

}
