/*
 * Hosts the menu screen. It places either the plain menu fragment or the tabbed fragment in the
 * frame and wires up a cart icon that bounces each time the product count changes. The view model
 * supplies the count and the go-to-cart events through LiveData that the activity observes. Back
 * and home presses share the same rules: clear order prices once the count has changed more than
 * once, then go to the cart if the screen was opened from a product detail, and otherwise leave.
 */
package com.bralenor.product.menu.activites

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.menu.Category
import com.bralenor.ecommerce.order.models.menu.MenuItem
import com.bralenor.product.common.ProductBaseActivity
import com.bralenor.product.menu.fragment.MenuFragment
import com.bralenor.product.menu.fragment.MenuTabbedFragment
import com.bralenor.product.menu.viewmodel.MenuViewModel
import com.bralenor.utils.markComponentAsButton
import com.bralenor.views.CartIconView

open class MenuActivity : ProductBaseActivity() {
    /**
     * Incremented on every product-count update, and compared with 1 on back and home to decide
     * whether prices are cleared.
     */
    private var mRequireCartPricingInc = 0
    private lateinit var mViewModel: MenuViewModel

    companion object {
        private const val KEY_MENU_CATEGORY = "key_bundle_menu_category"
        private const val KEY_FROM_PRODUCT_DETAIL =
            "key_bundle_from_product_detail"

        /**
         * The category extra is added only when it is non-null. Without it, the title falls back
         * to the food category and the eligibility check chooses the fragment.
         */
        @JvmStatic
        fun getActivityIntent(
            context: Context,
            category: Category?,
            fromProductDetail: Boolean,
        ): Intent {
            val intent = Intent(context, MenuActivity::class.java)
            category?.let {
                intent.putExtra(KEY_MENU_CATEGORY, it)
            }
            intent.putExtra(KEY_FROM_PRODUCT_DETAIL, fromProductDetail)
            return intent
        }

        @JvmStatic
        fun getActivityIntent(context: Context): Intent {
            val intent = Intent(context, MenuActivity::class.java)
            intent.putExtra(KEY_FROM_PRODUCT_DETAIL, false)
            return intent
        }
    }

    private fun addContentFragment(fragment: Fragment, tag: String) {
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.frameLayout, fragment, tag)
        ft.commit()
    }

    /**
     * Returns true only when the screen was not opened from a product detail. After sending the
     * user to the cart, it returns false.
     */
    private fun handleOnBackPress(): Boolean {
        if (mRequireCartPricingInc > 1) {
            orderHelper.clearPrices()
        }
        if (intent.getBooleanExtra(KEY_FROM_PRODUCT_DETAIL, false)) {
            goToCart()
        } else {
            return true
        }

        return false
    }

    private fun onCartIconClicked(@Suppress("UNUSED_PARAMETER") v: View?) {
        Analytics.trackEvent(Analytics.Builder("Menu").eventName("Cart Icon").eventAction("Tap").build())
        mViewModel.onGoToCartSelected()
    }

    private fun onProductCountChanged(animator: ObjectAnimator, cartView: CartIconView, count: String) {
        mRequireCartPricingInc++
        // In order to get the expected result, the last animation has to end. Otherwise, the scaling doesn't return to the original size.
        animator.end()
        // Update the cart count
        cartView.bind(count)

        // A count of "0" or "1" uses the singular description and "2" or more the plural one. The
        // count string is parsed as an integer here.
        if (count.toInt() < 2) {
            cartView.contentDescription = getString(R.string.cart_button_description_text, count)
        } else {
            cartView.contentDescription =
                getString(R.string.cart_button_description_text_multiple, count)
        }

        animator.start()
    }

    private fun onGoToCartChanged(@Suppress("UNUSED_PARAMETER") aBoolean: Boolean) {
        goToCart()
    }

    private fun setMenuTitle(extras: Bundle?) {
        // A missing or null extra falls back to the menu manager's food category, so a category is
        // always available for the title.
        var category: MenuItem? = extras?.get(KEY_MENU_CATEGORY) as Category?
        if (category == null) {
            category = DominosSDK
                .getManagerFactory()
                .getMenuManager(session)
                .foodCategory
        }

        val categoryCode = category.name

        // The food category's own name is swapped for the "all categories" label, and any other
        // name is shown as it is.
        if (categoryCode == "Food") {
            setUpToolBar(R.drawable.ic_back_arrow, getString(R.string.um_menu_all_categories))
        } else {
            setUpToolBar(R.drawable.ic_back_arrow, categoryCode)
        }
    }

    private fun setUpCartIcon() {
        val productCount = findViewById<TextView>(R.id.tvProductCount)
        // Grows the count label to 1.5x its size. Together with one REVERSE repeat set below, each
        // run grows over 310 ms and shrinks back over another 310 ms.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            productCount, PropertyValuesHolder.ofFloat("scaleX", 1.5f),
            PropertyValuesHolder.ofFloat("scaleY", 1.5f)
        )
        val cartButton = findViewById<CartIconView>(R.id.cartView)
        cartButton.markComponentAsButton()
        cartButton.visibility = View.VISIBLE
        cartButton.isEnabled = true
        cartButton.setOnClickListener { onCartIconClicked(it) }
        cartButton.contentDescription = getString(R.string.cart_button_description_text, 0)

        animator.duration = 310
        animator.repeatCount = 1
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.interpolator = AccelerateDecelerateInterpolator()

        // Each call adds another pair of observers, so this runs only once, from the setup in
        // onAfterViews.
        mViewModel.productCountData.observe(this, Observer { count -> onProductCountChanged(animator, cartButton, count) })
        // Shows the current order's count, which keeps the badge in line with the session from the
        // start.
        mViewModel.showProductCount(session.orderProducts)
        mViewModel.goTOCartData.observe(this, Observer { onGoToCartChanged(it) })
    }

    private fun setUpForPOI() {
        addContentFragment(MenuTabbedFragment.newInstance(), "MenuTabbedFragment")
        setUpCartIcon()
    }

    override fun onAfterViews() {
        // The layout must be set before setMenuTitle and setUpCartIcon look up toolbar and cart
        // views.
        setContentView(R.layout.activity_menu)
        setMenuTitle(intent.extras)
        onBackPresOverride { handleOnBackPress() }

        // Assigned before either branch runs, because setUpCartIcon and the eligibility check both
        // use the view model.
        mViewModel = ViewModelProvider(this)[MenuViewModel::class.java]

        val menuCategory = intent.getSerializableExtra(KEY_MENU_CATEGORY) as Category?

        if (menuCategory != null) {
            addContentFragment(MenuFragment.newInstance(), "MenuFragment")
            setUpCartIcon()
        } else {
            val isEligibleForPreviouslyOrdered =
                mViewModel.isCustomerEligibleForPreviouslyOrderedItems(session)

            if (isEligibleForPreviouslyOrdered) {
                setUpForPOI()
            } else {
                addContentFragment(MenuFragment.newInstance(), "MenuFragment")
                setUpCartIcon()
            }
        }
    }

    override fun onHomeButtonClicked() {
        // The analytics category is "Coupon Wizard Available Products" while the wizard came from
        // a coupon, and "Menu" otherwise.
        Analytics.trackEvent(Analytics.Builder(if (productWizardHelper.isFromCouponWizard) "Coupon Wizard Available Products" else "Menu").eventName("Home").eventAction("Tap").build())

        if (mRequireCartPricingInc > 1) {
            orderHelper.clearPrices()
        }
        // Unlike the back handler, home closes the activity directly when the screen was not
        // opened from a product detail.
        if (intent.getBooleanExtra(KEY_FROM_PRODUCT_DETAIL, false)) {
            goToCart()
        } else {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity is reused, so the cart count is shown again to reflect the current order.
        mViewModel.showProductCount(session.orderProducts)
    }
}
