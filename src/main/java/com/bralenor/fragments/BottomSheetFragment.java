/*
 * Shows a bottom-sheet dialog with a title, a subtitle and a list of string choices, and reports
 * the chosen string with the title to a listener before the sheet closes. newInstance puts the
 * title and items in the arguments and keeps the listener in a field. onCreate reads the arguments
 * back, onCreateView fills both header texts and builds the list, and each row tap reaches
 * onItemSelected through the adapter. onDetach drops the listener, so a tap after detach only
 * closes the sheet.
 */
package com.bralenor.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.adapters.BottomSheetAdapter;
import com.bralenor.views.DividerLineDecoration;
import com.bralenor.views.custom.TextView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class BottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Argument keys written by newInstance and read in onCreate; both sides must use the same
     * constants or the sheet opens with no title or items.
     */
    private static final String BUNDLE_LIST_ITEMS = "dpz_bottom_sheet_bundle_list_items";
    private static final String BUNDLE_TITLE = "dpz_bottom_sheet_bundle_title";

    /**
     * Stays null when the fragment has no arguments or the key is absent; the adapter is then
     * built with null.
     */
    private ArrayList<String> mItemList;
    private Listener mListener;
    private String mTitle;

    /**
     * Builds a vertical, non-reversed list with a custom divider drawn between rows; the adapter
     * gets a method reference, so every row tap goes to onItemSelected.
     */
    private void generateList(RecyclerView recyclerView) {
        BottomSheetAdapter adapter = new BottomSheetAdapter(mItemList, this::onItemSelected);
        // The list's own size does not follow its content, so adapter changes need no relayout of
        // the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.ui_divider_custom_checkout);
        recyclerView.addItemDecoration(new DividerLineDecoration(divider));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The listener, when set, is told before the sheet is dismissed; without one the sheet still
     * closes.
     */
    private void onItemSelected(String selectedItem) {
        if (mListener != null) {
            mListener.onBottomSheetItemSelected(mTitle, selectedItem);
        }
        dismiss();
    }

    /**
     * The listener is held only as a field, not in the arguments, so a fragment recreated by the
     * system has no listener and a selection then only dismisses it.
     */
    public static BottomSheetFragment newInstance(String categoryTitle, ArrayList<String> items, Listener listener) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, categoryTitle);
        bundle.putStringArrayList(BUNDLE_LIST_ITEMS, items);

        BottomSheetFragment fragment = new BottomSheetFragment();
        fragment.mListener = listener;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set here, before the dialog is created, for the sheet to pick it up.
        setStyle(STYLE_NORMAL, R.style.DominosTheme_BottomSheetTheme);
        Bundle bundle = getArguments();

        if (bundle != null) {
            // A recreated fragment gets its title and items back from these arguments, because
            // they are kept with the fragment.
            mItemList = bundle.getStringArrayList(BUNDLE_LIST_ITEMS);
            mTitle = bundle.getString(BUNDLE_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here, because the dialog adds it itself; the
        // title is shown capitalised and the subtitle puts the title in lower case into a string
        // resource.
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);

        ((TextView) view.findViewById(R.id.bottom_sheet_title)).setText(org.apache.commons.lang.StringUtils.capitalize(mTitle));
        ((TextView) view.findViewById(R.id.bottom_sheet_subtitle)).setText(getString(R.string.dtm_delivery_bottom_sheet_subtitle, mTitle.toLowerCase()));

        // generate the adapter for the recycle view
        generateList((RecyclerView) view.findViewById(R.id.bottom_sheet_recycle_view));
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the listener so the sheet no longer refers to its host once it is detached.
        mListener = null;
    }

    /**
     * The title is passed along with the item so that one listener can tell which sheet a choice
     * came from.
     */
    public interface Listener {
        void onBottomSheetItemSelected(String title, String item);
    }
}
