/*
 * Shows a bot reply made of several media items as a horizontally scrolling carousel, with a
 * description above it. Under the carousel it can show a vertical list of suggestion entries. Both
 * lists send taps to the same ChatRequestListener. Children are looked up when bind is called, so
 * bind needs the layout already inflated, as it is once construction ends.
 */
package com.bralenor.bot.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.bot.ChatRequestListener;
import com.bralenor.bot.adapters.BotCarouselAdapter;
import com.bralenor.bot.adapters.BotMenuAdapter;
import com.bralenor.bot.models.BotMedia;
import com.vallerel.R;

import java.util.List;

public class BotCarouselContainerView extends BotBaseView {

    public BotCarouselContainerView(Context context) {
        super(context);
    }

    /**
     * Each call makes new adapters and layout managers and replaces any from an earlier call.
     */
    public void bind(List<BotMedia> media, String description, List<String> suggestions,
            ChatRequestListener listener) {
        ((TextView) getViewById(R.id.txt_carousel_description)).setText(description);
        RecyclerView recyclerView = getViewById(R.id.recycler_view);
        recyclerView.setAdapter(new BotCarouselAdapter(getContext(), media, listener));
        // The false argument keeps the normal left-to-right order instead of reversing it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false));
        // With null or empty suggestions the menu container is not touched, so it keeps whatever
        // visibility the layout gives it.
        if (suggestions != null && !suggestions.isEmpty()) {
            getViewById(R.id.linear_carousel_menu_container).setVisibility(View.VISIBLE);
            RecyclerView menuRecycler = getViewById(R.id.carousel_menu_recycler_view);
            menuRecycler.setAdapter(new BotMenuAdapter(suggestions, listener));
            menuRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bot_carousalcontainer_layout;
    }

    @Override
    protected void onAfterViews() {
    }

    public BotCarouselContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BotCarouselContainerView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
