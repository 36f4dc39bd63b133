/*
 * Shows one bot media item: a header, optional description and image, and a list of its buttons,
 * plus an optional suggestions menu. onAfterViews caches the child views in the fields, and bind
 * fills them. bind therefore needs inflation to have happened first.
 */
package com.bralenor.bot.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.bot.ChatRequestListener;
import com.bralenor.bot.adapters.BotCarouselMenuAdapter;
import com.bralenor.bot.adapters.BotMenuAdapter;
import com.bralenor.bot.models.BotMedia;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.utils.ImageManagerCDN;
import com.vallerel.R;

import java.util.List;

public class BotMediaButtonView extends BotBaseView {

    private TextView mDescription;
    private TextView mHeader;
    private ImageView mImage;
    private RecyclerView mButtons;

    public BotMediaButtonView(Context context) {
        super(context);
    }

    public void bind(BotMedia media, String description, List<String> suggestions,
            ChatRequestListener listener) {
        String imageUrl = media.getImage();
        String text = media.getDescription();
        String heading = media.getTitle();
        // The media title wins, and the reply's description is only a fallback. For example, a
        // blank title with description "Pick one" shows "Pick one" as the header.
        if (StringUtil.isNotBlank(heading)) {
            mHeader.setText(heading);
        } else {
            mHeader.setText(description);
        }
        // The description and image are only ever made visible here. When blank, they keep the
        // visibility the layout sets.
        if (StringUtil.isNotBlank(text)) {
            mDescription.setText(text);
            mDescription.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotBlank(imageUrl)) {
            mImage.setVisibility(View.VISIBLE);
            ImageManagerCDN.addImageFromUrlCentered(mImage, imageUrl);
        }
        // The media's own buttons go in this list, separate from the reply-level suggestions
        // below.
        mButtons.setAdapter(new BotCarouselMenuAdapter(media.getButtons(),
                listener));
        mButtons.setLayoutManager(new LinearLayoutManager(getContext()));

        // Suggestions come from the whole reply, so a single media item can still carry the
        // reply's menu.
        if (suggestions != null && !suggestions.isEmpty()) {
            getViewById(R.id.linear_menu_container).setVisibility(View.VISIBLE);
            RecyclerView menuRecycler = getViewById(R.id.menu_recycler_view);
            menuRecycler.setAdapter(new BotMenuAdapter(suggestions, listener));
            menuRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bot_media_button_layout;
    }

    @Override
    protected void onAfterViews() {
        mHeader = getViewById(R.id.txt_header);
        mImage = getViewById(R.id.image_header);
        mButtons = getViewById(R.id.bot_button_recycler);
        mDescription = getViewById(R.id.txt_description);
    }

    public BotMediaButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BotMediaButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
