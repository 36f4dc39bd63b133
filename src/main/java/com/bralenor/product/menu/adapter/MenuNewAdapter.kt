/*
 * Binds a list of menu categories into cells, each with a CDN category image and a label, and
 * reports taps through MenuListener. onCreateViewHolder inflates the cell layout, and ViewHolder
 * looks up its image and text views once. onBindViewHolder fills them for each position. It also
 * stores the bound category in the cell's tag, so the click handler reads the category from the
 * clicked view rather than from a position.
 */
package com.bralenor.product.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.R
import com.bralenor.ecommerce.order.models.menu.Category
import com.bralenor.ecommerce.order.models.menu.MenuItem
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.views.custom.FontUtil
import kotlinx.android.extensions.LayoutContainer

class MenuNewAdapter(
    private val categoryList: List<Category>,
    private val listener: MenuListener?
) : RecyclerView.Adapter<MenuNewAdapter.ViewHolder>() {

    interface MenuListener {
        fun onMenuCategorySelected(category: Category)
    }

    // The Sides category uses the dipping cup image
    private fun getImageCode(code: String): String {
        // Only the exact code Sides is mapped to the constant. Any other code, for example
        // BuildYourOwn, is passed through unchanged as its own image key.
        return when (code) {
            "Sides" -> EXTRAS_CATEGORY_IMAGE_CODE
            else -> code
        }
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: MenuNewAdapter.ViewHolder, position: Int) {
        val categoryType: MenuItem = categoryList.get(position)

        ImageManagerCDN.addCategoryImage(holder.imageView, getImageCode(categoryType.code))
        // The ignoreCase argument is false, so the code must match BuildYourOwn exactly, case
        // included, to get the localized label. Every other category shows its own name.
        holder.textView.text =
            if ("BuildYourOwn".equals(categoryType.code, false))
                holder.itemView.context.getString(R.string.build_your_own_pizza_button_menu)
            else categoryType.name
        FontUtil.applyDominosFont(holder.textView)

        // The tag is rewritten on every bind, so a recycled cell reports the category it currently
        // shows. The cast in onClick relies on this tag being a Category.
        holder.itemView.tag = categoryType
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (listener != null) {
                    listener?.onMenuCategorySelected(view.tag as Category)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.menu_new_item, parent, false)
        return ViewHolder(inflater)
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        val imageView: ImageView = itemView.findViewById(R.id.menu_new_item_iv)
        val textView: TextView = itemView.findViewById(R.id.menu_new_item_tv)
    }

    companion object {
        private const val EXTRAS_CATEGORY_IMAGE_CODE: String = "DippingCup"
    }
}
