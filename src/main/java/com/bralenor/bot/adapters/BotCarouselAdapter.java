/*
 * Binds a list of BotMedia items to carousel cards, each with an image, a title, a description and
 * a nested vertical list of buttons. Each card's button list gets its own BotCarouselMenuAdapter
 * built with the same ChatRequestListener, so a button tap in any card reaches the same listener
 * this adapter was given.
 */
package com.bralenor.bot.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.bot.ChatRequestListener;
import com.bralenor.bot.models.BotMedia;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.utils.ImageManagerCDN;

import java.util.List;

public class BotCarouselAdapter extends RecyclerView.Adapter<BotCarouselAdapter.DomCarouselViewHolder> {

    private List<BotMedia> mMediaList;
    private Context mContext;
    private ChatRequestListener mListener;

    public BotCarouselAdapter(Context context, List<BotMedia> mediaList, ChatRequestListener listener) {
        mListener = listener;
        mMediaList = mediaList;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mMediaList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DomCarouselViewHolder holder, int position) {
        // Each bind builds a fresh button adapter and layout manager for the nested RecyclerView,
        // so a recycled card never keeps the buttons of the media it showed before.
        final BotMedia media = mMediaList.get(position);

        String imageUrl = media.getImage();
        // The image is loaded only when the URL is not blank, as judged by StringUtil.
        if (StringUtil.isNotBlank(imageUrl)) {
            ImageManagerCDN.addImageFromUrl(holder.mImage, imageUrl);
        }

        holder.mTitle.setText(media.getTitle());
        holder.mDescription.setText(media.getDescription());
        holder.mButtons.setAdapter(new BotCarouselMenuAdapter(media.getButtons(), mListener));
        holder.mButtons.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    }

    @NonNull
    @Override
    public DomCarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dom_carousel, parent, false);
        return new DomCarouselViewHolder(view);
    }

    /**
     * Holds the views of one inflated layout_dom_carousel card. They are looked up once when the
     * holder is created, so binds do not repeat the findViewById calls.
     */
    static class DomCarouselViewHolder extends RecyclerView.ViewHolder {
        final TextView mTitle;
        final TextView mDescription;
        final ImageView mImage;
        final RecyclerView mButtons;

        DomCarouselViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.total);
            mDescription = itemView.findViewById(R.id.description);
            mButtons = itemView.findViewById(R.id.carousel_menu_list);
            mImage = itemView.findViewById(R.id.imgIcon);
        }
    }
}
