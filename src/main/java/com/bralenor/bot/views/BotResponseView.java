/*
 * Renders one bot reply by choosing the view that fits its content. Replies with media get a
 * carousel or single media view, replies with only suggestions get a menu view, and anything else
 * gets plain text with links made tappable. Taps in any child view go to the listener given at
 * construction.
 */
package com.bralenor.bot.views;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralenor.bot.BotUtil;
import com.bralenor.bot.ChatRequestListener;
import com.bralenor.bot.models.BotMedia;
import com.bralenor.bot.models.ConversationResponse;
import com.vallerel.R;

import java.util.List;

public class BotResponseView extends BotBaseView {

    private FrameLayout mViewContainer;
    private LinearLayout mWhiteBackground;
    private LinearLayout mBlueBackground;
    private TextView mText;
    /**
     * Set only by the two-argument constructor, after inflation, so it stays null for instances
     * built from XML.
     */
    private ChatRequestListener mListener;

    public BotResponseView(Context context, ChatRequestListener listener) {
        super(context);
        mListener = listener;
    }

    /**
     * Can be called again on the same view, because the container is emptied first.
     */
    public void bindView(final ConversationResponse response) {
        mViewContainer.removeAllViews();
        List<BotMedia> medias = response.getMedia();
        List<String> suggestions = response.getSuggestions();
        BotBaseView view = null;
        // Order matters: media wins over suggestions, and suggestions are then shown inside the
        // media view rather than in a separate menu.
        if (medias != null && !medias.isEmpty()) {
            view = getMediaView(response);
        } else if (suggestions != null && !suggestions.isEmpty()) {
            view = new BotMenuView(getContext());
            ((BotMenuView) view).bind(response.getDisplay(), suggestions, mListener);
        } else {
            // Tapped links report the tag of the clicked widget as the target. The null check
            // covers XML-built instances with no listener.
            BotUtil.convertUrlToHyperLinkIfAny(mText, response.getDisplay(), new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mListener != null) {
                        mListener.onChatRequestHyperLink((String) widget.getTag());
                    }
                }
            });
        }
        // A child view goes on the white background, and plain text on the blue one. Each branch
        // hides the other, so the two never both show.
        if (view != null) {
            mBlueBackground.setVisibility(View.GONE);
            mWhiteBackground.setVisibility(View.VISIBLE);
            mViewContainer.addView(view);
        } else {
            mWhiteBackground.setVisibility(View.GONE);
            mBlueBackground.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only called when media is non-null and non-empty. For example, three items give a carousel,
     * and exactly one gives a BotMediaButtonView bound to get(0).
     */
    private BotBaseView getMediaView(ConversationResponse response) {
        List<BotMedia> medias = response.getMedia();
        List<String> suggestions = response.getSuggestions();
        String description = response.getDisplay();
        BotBaseView view;
        if (medias.size() > 1) {
            view = new BotCarouselContainerView(getContext());
            ((BotCarouselContainerView) view)
                    .bind(medias, description, suggestions, mListener);
        } else {
            view = new BotMediaButtonView(getContext());
            ((BotMediaButtonView) view)
                    .bind(medias.get(0), description, suggestions, mListener);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bot_response_container_view;
    }

    @Override
    protected void onAfterViews() {
        mViewContainer = getViewById(R.id.response_container);
        mWhiteBackground = getViewById(R.id.white_container);
        mBlueBackground = getViewById(R.id.blue_container);
        mText = getViewById(R.id.txt_grey_response);
    }

    public BotResponseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BotResponseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
