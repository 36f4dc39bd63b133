/*
 * Builds one dropdown row per instruction group in a map and reports the CookingInstruction picked
 * in any row to a listener. bind walks each map entry, works out which entry to preselect from the
 * special and normal selected lists, and passes the names to a new CookingInstructionsLineView
 * added to the spinners container. expandSpecialInstructionsContainer shows the rows and hides the
 * tap label. It runs when there is any special selection at bind time, or after a tap on the view
 * or the label, and taps also send an analytics event.
 */
package com.bralenor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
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
    /**
     * Means no preselected entry was found; setUpCookingInstructionsLineView turns it into row
     * position 0.
     */
    private static final int DEFAULT_INDEX = -1;
    CookingInstructionsListener mCookingInstructionsListener;
    private LinearLayout mSpinnersContainer;
    private TextView mTapToAdd;
    private RelativeLayout mLabelButtonContainer;

    public CookingInstructionsContainerView(Context context) {
        super(context);
    }

    public CookingInstructionsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CookingInstructionsContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_cooking_instruction_container;
    }

    private void expandSpecialInstructionsContainer() {
        mSpinnersContainer.setVisibility(View.VISIBLE);
        mLabelButtonContainer.setVisibility(View.GONE);
    }

    /**
     * Each call adds rows to the spinners container and removes none, so rows from an earlier call
     * stay.
     */
    public void bind(final Map<String, List<CookingInstruction>> supportedInstructionsMap,
                     final List<CookingInstruction> selectedInstructions,
                     final List<CookingInstruction> specialSelectedInstructions,
                     CookingInstructionsListener cookingInstructionsListener) {
        mCookingInstructionsListener = cookingInstructionsListener;

        for (Map.Entry<String, List<CookingInstruction>> cookingInstructions : supportedInstructionsMap.entrySet()) {
            final String key = cookingInstructions.getKey();
            List<CookingInstruction> value = cookingInstructions.getValue();
            List<String> adapterList = new ArrayList<>();
            // Empty groups get no row.
            if (!value.isEmpty()) {
                int selection = DEFAULT_INDEX;
                for (int i = 0; i < value.size(); i++) {
                    adapterList.add(value.get(i)
                                         .getName());
                    /*
                                    A special request match always wins;
                                    otherwise the first selected match is used.
                                 */
                    if ((!specialSelectedInstructions.isEmpty() && specialSelectedInstructions.contains(value.get(
                            i))) ||
                            (selection == DEFAULT_INDEX && selectedInstructions.contains(value.get(i)))) {
                        // For example, if entries 0 and 2 are in the selected list and entry 1 is
                        // special, the loop picks 0, then 1, then keeps 1 because selection is no
                        // longer -1. If several entries are special, the last one wins.
                        selection = i;
                    }
                }
                setUpCookingInstructionsLineView(supportedInstructionsMap, adapterList, selection, key);
            }
        }

        //Special Request
        if (!specialSelectedInstructions.isEmpty()) {
            // A special request present at bind time opens the rows right away.
            expandSpecialInstructionsContainer();
        }

        // The whole view and the tap label send the same analytics event and expand the same way.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(new Analytics.Builder("Pizza Details", "Tap To Add", "Tap")
                                             .group("Cooking Instructions")
                                             .build());
                expandSpecialInstructionsContainer();
            }
        });

        mTapToAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(new Analytics.Builder("Pizza Details", "Tap To Add", "Tap")
                                             .group("Cooking Instructions")
                                             .build());
                expandSpecialInstructionsContainer();
            }
        });
    }

    /**
     * Creates one line view for a group, binds its names and key, and adds it to the spinners
     * container. The item listener and the initial selection are set later on the main thread.
     */
    private void setUpCookingInstructionsLineView(final Map<String, List<CookingInstruction>> supportedInstructionsMap,
                                                  final List<String> cookingInstructionsList,
                                                  int pos,
                                                  final String key) {
        if (!cookingInstructionsList.isEmpty()) {
            // With no match, the row shows its first entry.
            int selection = pos == -1 ? 0 : pos;
            final CookingInstructionsLineView cookingInstructionsLineView = new CookingInstructionsLineView(
                    getContext());
            final ProductSpinner spinner = cookingInstructionsLineView.bind(cookingInstructionsList, key);
            // Posted so the listener and selection are applied on a later pass of the main thread,
            // after the row has been added below.
            spinner.post(() -> {
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        /*
                            getting element from key
                            position
                          */

                        CookingInstruction cookingInstruction = supportedInstructionsMap.get(
                                cookingInstructionsLineView.getKey())
                                                                                        .get(position);
                        mCookingInstructionsListener.onInstructionSelected(cookingInstruction);
                        spinner.dismiss();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                cookingInstructionsLineView.setSelection(selection);
            });
            mSpinnersContainer.addView(cookingInstructionsLineView);
        }
    }

    @Override
    protected void onAfterViews() {
        // bind and the expand step rely on these three views being found here.
        mTapToAdd = (TextView) getViewById(R.id.tap_to_add);
        mSpinnersContainer = (LinearLayout) getViewById(R.id.spinners_container);
        mLabelButtonContainer = (RelativeLayout) getViewById(R.id.tap_container);
    }

    /**
     * Called with the instruction behind each item the user selects in any row.
     */
    public interface CookingInstructionsListener {
        void onInstructionSelected(CookingInstruction cookingInstruction);
    }

}
