/*
 * Shows menu categories as a grid of image-and-label rows and reports taps to an optional
 * MenuListener. Each bind sets the image height from its measured width just before drawing, loads
 * a category image through ImageManagerCDN using a code remapped by getImageCode, and picks the
 * label from the category code and a remote feature flag. It also sets the new-item banner from
 * MenuHelper queries on the category's product codes. The row view carries its Category in its
 * tag, and the click handler reads it back from there.
 */
package com.bralenor.product.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.menu.Category
import com.bralenor.factory.Factory
import com.bralenor.helper.MenuHelper
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.FontUtil
import com.vallerel.R

import kotlinx.android.extensions.LayoutContainer

class MenuAdapter(
    private val categoryList: List<Category>,
    private val listener: MenuListener?,
    private val menuHelper: MenuHelper
) : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    interface MenuListener {
        fun onMenuCategorySelected(category: Category)
    }

    companion object {
        private const val EXTRAS_CATEGORY_IMAGE_CODE = "DippingCup"
        private const val EXTRAS_CATEGORY_IMAGE_CODE_DIP = "BreadsOvenBakedDips"
        private const val IMAGE_ASPECT_RATIO = 1.1428571428571428
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categoryList[position]
        holder.let {
            // The width is only known after layout, so the height is set in a one-shot pre-draw
            // listener that unregisters itself first. For a width of 400 pixels the height becomes
            // 400 / 1.1428571428571428, about 350 after toInt truncates it. Returning true lets
            // the current frame draw.
            it.imageView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    holder.imageView.viewTreeObserver.removeOnPreDrawListener(this)
                    val width = it.imageView.measuredWidth
                    val moddedHeight = (width / IMAGE_ASPECT_RATIO).toInt()
                    it.imageView.layoutParams.height = moddedHeight
                    it.imageView.requestLayout()
                    return true
                }
            })

            ImageManagerCDN.addCategoryImage(holder.imageView, getImageCode(category.code))

            displayNewBannerIfThereAreNewItems(category, holder)

            // These code comparisons ignore case. A Bread category shows its own name only when
            // the BREAD_MENU_NAME flag is on, with off as the default when unset, and shows the
            // extras label otherwise.
            holder.textView.text = when {
                "BuildYourOwn".equals(category.code, true) -> {
                    holder.itemView.context.getString(R.string.by_your_own)
                }
                "Bread".equals(category.code, true) -> {
                    if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.BREAD_MENU_NAME, false)) {
                        category.name
                    } else {
                        holder.itemView.context.getString(R.string.fragment_menu_extras)
                    }
                }
                "Sandwich".equals(category.code, true) -> {
                    holder.itemView.context.getString(R.string.item_sandwiches)
                }
                else -> category.name
            }
            FontUtil.applyDominosFont(holder.textView)
            // The tag is replaced on every bind, so a recycled row reports the category it
            // currently shows.
            holder.itemView.tag = category
            holder.itemView.setOnClickListener { view ->
                listener?.onMenuCategorySelected(view.tag as Category)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_grid, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    /**
     * The banner is first restored to its layout text and visibility, so a recycled row keeps
     * nothing that an earlier bind left on it.
     */
    private fun displayNewBannerIfThereAreNewItems(category: Category, viewHolder: ViewHolder) {
        viewHolder.newBar.text = viewHolder.newBarDefaultText
        viewHolder.newBar.visibility = viewHolder.newBarDefaultVisibility
        // The branches run in order. An exact, case-sensitive BuildYourOwn code with a new item
        // variant gets the build-your-own text, and any other category with a variant gets the
        // single text. Only without a variant does the isNewItem tag lead to counting new
        // products: one shows the banner with its layout text, two or more also switch to the
        // plural text, and zero leaves the reset state.
        if (category.code == "BuildYourOwn" && menuHelper.hasNewItemVariant(category.productsCodes)) {
            viewHolder.newBar.text = viewHolder.newBar.context.getString(R.string.new_item_banner_build_your_own)
            viewHolder.newBar.setViewVisible()
        } else if (menuHelper.hasNewItemVariant(category.productsCodes)) {
            viewHolder.newBar.text = viewHolder.newBar.context.getString(R.string.new_item_banner_single)
            viewHolder.newBar.setViewVisible()
        } else {
            category.tags.let {
                if (it != null && it.isNewItem) {
                    val newProducts = menuHelper.isThereNewItemInThisList(category.productsCodes)
                    if (newProducts >= 1) viewHolder.newBar.setViewVisible()
                    if (newProducts > 1)
                        viewHolder.newBar.text = viewHolder.newBar.context.getString(R.string.new_item_banner_plural)
                }
            }
        }
    }

    /**
     * This is an exact, case-sensitive match: Sides maps to DippingCup, Bread to
     * BreadsOvenBakedDips, and any other code is used unchanged.
     */
    private fun getImageCode(code: String): String {
        return when(code) {
            "Sides" -> EXTRAS_CATEGORY_IMAGE_CODE
            "Bread" -> EXTRAS_CATEGORY_IMAGE_CODE_DIP
            else -> code
        }
    }

    /**
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
     */
    inner class ViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        val imageView: ImageView = itemView.findViewById(R.id.grid_image)
        val textView: TextView = itemView.findViewById(R.id.grid_text)
        val newBar: TextView = itemView.findViewById(R.id.newBar)
        /**
         * These are captured once from the freshly inflated layout, so each bind can undo banner
         * changes made for an earlier category.
         */
        val newBarDefaultText: CharSequence = newBar.text
        val newBarDefaultVisibility: Int = newBar.visibility
    }
}
