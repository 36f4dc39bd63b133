/*
 * Lays out a flat list of String headers and OrderProduct rows; the String at index 0 is the page
 * title and every other String is a category header. The same list backs normal binding and the
 * sticky-header callbacks used by StickHeaderItemDecoration. isHeader, getHeaderPositionForItem,
 * getHeaderLayout and bindHeaderData let the decoration find and draw the header that covers any
 * position. Product rows are POIProductView instances created in code and filled through bindData
 * with the shared MenuHelper and a divider flag.
 */
package com.bralenor.product.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.helper.MenuHelper
import com.bralenor.product.menu.view.POIListener
import com.bralenor.product.menu.view.POIProductView
import com.vallerel.R

import kotlinx.android.extensions.LayoutContainer

class MenuPOIAdapter(
    private val displayItems: List<Any>,
    private val menuHelper: MenuHelper,
    private val poiListener: POIListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickHeaderItemDecoration.StickyHeaderInterface {

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_CATEGORY = 1
        private const val TYPE_CONTENT = 2
    }

    /**
     * Any item that is not a String is treated as content and is cast to OrderProduct when bound.
     */
    override fun getItemViewType(position: Int): Int {
        return if (displayItems[position] is String) {
            when (position) {
                0 -> TYPE_TITLE
                else -> TYPE_CATEGORY
            }
        } else {
            TYPE_CONTENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CATEGORY -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
                CategoryViewHolder(itemView)
            }
            TYPE_TITLE -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_title, parent, false)
                TitleViewHolder(itemView)
            }
            else -> {
                val productView = POIProductView(parent.context, poiListener)
                ProductViewHolder(productView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.bind(displayItems[position] as String)
            is CategoryViewHolder -> holder.bind(displayItems[position] as String)
            is ProductViewHolder -> {
                // For items [title, "Pizza", p1, p2], p1 at index 2 gets no top divider because
                // index 1 is a header, while p2 at index 3 gets one.
                holder.containerView.bindData(
                    displayItems[position] as OrderProduct,
                    menuHelper,
                    shouldShowDividerOnTop(position)
                )
            }
        }
    }

    override fun getItemCount(): Int = displayItems.size

    /**
     * Shows a divider on top only when the previous item is a product, not a header.
     */
    private fun shouldShowDividerOnTop(position: Int) = displayItems[position - 1] is OrderProduct

    override fun isHeader(itemPosition: Int) = displayItems[itemPosition] is String

    /**
     * Walks backward from itemPosition, itself included, to the nearest header. With [title,
     * "Pizza", p1, p2], position 3 checks 3, 2 and 1 and returns 1. If no header is found on the
     * way down, 0 is returned.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = 0
        var currentPosition = itemPosition
        do {
            if (isHeader(currentPosition)) {
                headerPosition = currentPosition
                break
            }
            currentPosition -= 1
        } while (currentPosition >= 0)
        return headerPosition
    }

    /**
     * This matches getItemViewType, where only position 0 is a title.
     */
    override fun getHeaderLayout(headerPosition: Int) =
        if (headerPosition == 0) R.layout.item_title else R.layout.item_category

    override fun bindHeaderData(header: View, headerPosition: Int) {
        if (getItemViewType(headerPosition) == TYPE_TITLE) {
            // A throwaway holder is built around the decoration's header view just to look up its
            // TextView. For the title only the text is set, without the content description that
            // bind adds.
            TitleViewHolder(header).textView.text = displayItems[headerPosition] as String
        } else {
            CategoryViewHolder(header).bind(displayItems[headerPosition] as String)
        }
    }

    inner class CategoryViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        private val textView: TextView = containerView.findViewById(R.id.tv_category)

        fun bind(categoryName: String) {
            val context = containerView.context
            textView.run {
                text = categoryName
                contentDescription = context.getString(R.string.cd_item_header, categoryName)
                // The category label gets this fixed background color on every bind, including
                // when it is drawn as a sticky header through bindHeaderData.
                setBackgroundColor(ContextCompat.getColor(this.context, R.color.dpzLightGray1))
            }
        }
    }

    inner class TitleViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        val textView: TextView = containerView.findViewById(R.id.tv_title)

        fun bind(titleName: String) {
            val context = containerView.context
            textView.run {
                text = titleName
                contentDescription = context.getString(R.string.cd_item_header, titleName)
            }
        }
    }

    inner class ProductViewHolder(
        override val containerView: POIProductView
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
