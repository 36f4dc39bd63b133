/*
 * Binds each DialogContent to a row that shows a step number, description text and an image loaded
 * with Glide. On each bind, a one-shot pre-draw listener sets the image height from its measured
 * width and the item's aspect ratio. The list is fixed at construction, and the item count is its
 * size.
 */
package com.bralenor.contactless

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bralenor.R
import com.bralenor.contactless.dto.DialogContent
import com.bralenor.utils.ViewUtil

/**
 * @DynamicDialogItemAdapter use to show list of steps
 **/
class DynamicDialogItemAdapter(private val displayList: List<DialogContent>) : RecyclerView.Adapter<DynamicDialogItemAdapter.ViewHolder>() {

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_content)
        val textViewNumber: TextView = itemView.findViewById(R.id.tv_number)
        val textViewDescription: TextView = itemView.findViewById(R.id.tv_description)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        displayList[position].also {

            // An item without a resolution keeps the image height from its layout.
            val aspectRatio = it.resolution?.let { resolution -> ViewUtil.getAspectRatio(resolution) }
            // The listener removes itself on its first call, so each bind resizes the view at most
            // once. With no ratio it returns true early and keeps the layout height.
            holder.imageView.apply {
                // Sets the image height from its measured width and the content's aspect ratio
                viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        viewTreeObserver.removeOnPreDrawListener(this)
                        // Height is width divided by ratio; for example, width 400 with ratio 2
                        // gives a height of 200.
                        val finalHeight = (measuredWidth / (aspectRatio ?: return true))
                        layoutParams.height = finalHeight.toInt()
                        requestLayout()
                        return true
                    }
                })
            }

            // DiskCacheStrategy.DATA caches the fetched source bytes on disk rather than the
            // transformed image.
            Glide.with(holder.imageView.context)
                    .load(it.imageUrl)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into(holder.imageView)

            // Position 0 shows "1.", so the visible numbering starts at one.
            holder.textViewNumber.text = "${position + 1}."
            holder.textViewDescription.text = it.text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item_payment_dialog, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = displayList.size
}
