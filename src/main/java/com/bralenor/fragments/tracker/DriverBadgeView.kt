/*
 * Builds one badge item from a layout holding an image and a description text. bind() asks
 * ImageManagerCDN to load the image named by imageName for the session's market name and locale
 * language, and fills in the description only when one was given.
 */
package com.bralenor.fragments.tracker

import android.content.Context
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bralenor.common.BaseRelativeLayout
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.views.custom.TextView
import com.vallerel.R

class DriverBadgeView(
    context: Context,
    private val imageName: String,
    private val imageDescription: String = ""
) : BaseRelativeLayout(context) {

    override fun getLayoutId(): Int {
        return R.layout.item_driver_badge
    }

    fun bind() {
        ImageManagerCDN.addDriverBadgeImageFromUrl(
            findViewById<ImageView>(R.id.image_badge),
            imageName,
            session.market.name,
            session.market.locale.language
        )
        val badgeDescription: TextView = findViewById(R.id.badge_description)
        // With the default empty description, the text view is left as the layout inflated it.
        if (imageDescription.isEmpty()) return
        badgeDescription.isVisible = true
        badgeDescription.text = imageDescription
    }

    override fun onAfterViews() {}
}
