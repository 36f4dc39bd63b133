/*
 * Shows a list of news cards in a RecyclerView using two layouts. getItemViewType maps a card
 * whose type is "short_news" to the small layout and any other type to the captioned one.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder passes the card and the
 * shared listener to that holder's onBind. Both holders fill the texts, set a click listener only
 * when deepLinkUrl is non-null, and load the image with Glide through getImagePath, while
 * setAspectRationForTheCardImage fixes the image height after layout.
 */
package com.bralenor.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bralenor.R
import com.bralenor.android.sdk.common.ConfigProvider
import com.bralenor.news.model.NewsFeedCard

/**
 * dataset is read by position on every count, type and bind call, so the adapter shows whatever
 * list it was given; listener is shared by all holders.
 */
class NewsFeedCardAdapter(
    val dataset: List<NewsFeedCard>,
    val listener: CardNewsListener
) : RecyclerView.Adapter<NewsFeedCardAdapter.NewsFeedCardHolder>() {

    private companion object {
        const val VIEW_TYPE_CAPTIONED = 0
        const val VIEW_TYPE_SHORT = 1
        /**
         * Compared exactly against NewsFeedCard.type, so any other string, including a different
         * letter case, falls back to the captioned layout.
         */
        const val VIEW_TYPE_SHORT_DESCRIPTION = "short_news"
    }

    // Points image URLs at the dev CDN folder when the dev CDN is enabled.
    private fun getImagePath(imageUrl: String): String {
        return if (ConfigProvider.isDevCDNEnabled()) {
            // replace swaps every occurrence, so "img/newsfeed/a.png" becomes
            // "img/newsfeeddev/a.png"; a URL without that segment comes back unchanged.
            imageUrl.replace("newsfeed/", "newsfeeddev/")
        } else {
            imageUrl
        }
    }

    override fun getItemCount(): Int = dataset.size

    override fun getItemViewType(position: Int): Int {
        val newsFeedCard = dataset[position]
        return when (newsFeedCard.type) {
            VIEW_TYPE_SHORT_DESCRIPTION -> VIEW_TYPE_SHORT
            else -> VIEW_TYPE_CAPTIONED
        }
    }

    override fun onBindViewHolder(holderFeed: NewsFeedCardHolder, position: Int) {
        holderFeed.onBind(dataset[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsFeedCardHolder {
        // viewType comes from getItemViewType, so 0 gets the captioned card and any other value
        // gets the small card.
        return when (viewType) {
            VIEW_TYPE_CAPTIONED -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_news, parent, false)
                NewsFeedCardView(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_news_description, parent, false)
                NewsFeedSmallCardView(view)
            }
        }
    }

    open inner class NewsFeedCardHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * Does nothing by default; each subclass fills its own views.
         */
        open fun onBind(newsFeedCard: NewsFeedCard, listener: CardNewsListener) {}

        // Sets the image height from its laid-out width once, before the first draw.
        fun setAspectRationForTheCardImage(cardImage: ImageView, aspectRation: Float) {
            cardImage.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removing itself first keeps the resize to one pass per call; each bind
                    // registers a new listener, and returning true lets the draw go ahead.
                    cardImage.viewTreeObserver.removeOnPreDrawListener(this)
                    val finalWidth = cardImage.width
                    // Height is the width divided by the ratio, truncated by toInt: width 300 with
                    // ratio 1.5 gives 300x200, and width 301 also gives height 200.
                    val layoutParams = ConstraintLayout.LayoutParams(finalWidth, (finalWidth / aspectRation).toInt())
                    cardImage.layoutParams = layoutParams
                    cardImage.requestLayout()
                    return true
                }
            })
        }
    }

    inner class NewsFeedCardView(val view: View) : NewsFeedCardHolder(view) {
        private val cardImage: ImageView = view.findViewById(R.id.iv_news)
        private val cardTitle: TextView = view.findViewById(R.id.tv_news)
        private val cardDescription: TextView = view.findViewById(R.id.tv_news_desc)
        private val cardAction: TextView = view.findViewById(R.id.tv_action)

        override fun onBind(newsFeedCard: NewsFeedCard, listener: CardNewsListener) {
            cardTitle.text = newsFeedCard.title
            cardDescription.text = newsFeedCard.description
            newsFeedCard.domain?.let {
                cardAction.text = it
                cardAction.visibility = View.VISIBLE
            } ?: run { cardAction.text = null }
            // Any non-null deepLinkUrl, true or false, makes the whole card report itself to the
            // listener on click; null removes a click listener left over from an earlier bind of a
            // recycled holder.
            newsFeedCard.deepLinkUrl?.let { _ ->
                view.setOnClickListener { listener.onCardClicked(newsFeedCard) }
            } ?: view.setOnClickListener(null)

            // Without an aspect ratio, the height is not set and the image is cleared, so the card
            // shows no loaded image.
            newsFeedCard.ratio?.let {
                setAspectRationForTheCardImage(cardImage, it)
                // DiskCacheStrategy.ALL keeps both the source and the transformed image in Glide's
                // disk cache.
                Glide.with(cardImage.context).load(getImagePath(newsFeedCard.image))
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(cardImage)
            } ?: Glide.with(cardImage.context).clear(cardImage)
        }
    }

    inner class NewsFeedSmallCardView(val view: View) : NewsFeedCardHolder(view) {
        private val cardImage: ImageView = view.findViewById(R.id.iv_news)
        private val cardTitle: TextView = view.findViewById(R.id.tv_news)
        private val cardDescription: TextView = view.findViewById(R.id.tv_news_desc)
        private val cardAction: TextView = view.findViewById(R.id.tv_action)

        override fun onBind(newsFeedCard: NewsFeedCard, listener: CardNewsListener) {
            cardTitle.text = newsFeedCard.title
            cardDescription.text = newsFeedCard.description
            // A ratio of 1 makes the image square, for example width 120 gives height 120,
            // whatever the card's ratio field holds.
            setAspectRationForTheCardImage(cardImage, 1F)
            Glide.with(cardImage.context).load(getImagePath(newsFeedCard.image))
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(cardImage)
            newsFeedCard.deepLinkUrl?.let { _ ->
                view.setOnClickListener { listener.onCardClicked(newsFeedCard) }
            } ?: view.setOnClickListener(null)
            newsFeedCard.domain?.let {
                cardAction.text = it
                cardAction.visibility = View.VISIBLE
            } ?: run { cardAction.text = null }
        }
    }

    interface CardNewsListener {
        /**
         * Receives the same card object that was bound to the clicked holder.
         */
        fun onCardClicked(newsFeedCard: NewsFeedCard)
    }
}
