/*
 * Shows a bot reply that has suggestions but no media: the reply text as a description, with the
 * suggestions as a vertical tappable list.
 */
package com.bralenor.bot.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.bot.ChatRequestListener;
import com.bralenor.bot.adapters.BotMenuAdapter;
import com.vallerel.R;

import java.util.List;

public class BotMenuView extends BotBaseView {

    public BotMenuView(Context context) {
        super(context);
    }

    /**
     * Unlike the other views, suggestions are handed straight to the adapter with no null or empty
     * check. The caller in this package only calls bind with a non-empty list.
     */
    public void bind(String description, List<String> suggestions, ChatRequestListener listener) {
        ((TextView) getViewById(R.id.txt_menu_description)).setText(description);
        RecyclerView menuRecycler = getViewById(R.id.recycler_menu);
        menuRecycler.setAdapter(new BotMenuAdapter(suggestions, listener));
        menuRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bot_menu_layout;
    }

    @Override
    protected void onAfterViews() {
    }

    public BotMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BotMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
