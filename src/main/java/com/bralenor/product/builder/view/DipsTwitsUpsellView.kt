/*
 * Offers dip upgrades in a list section. Each bind method looks up three things through
 * MenuHelper: a combo product, a product line from a variant code, and a dip product. For every
 * complete set it appends a DipsUpgradeView to dips_upgrade_group, with this view as its listener.
 * Once at least one row exists, the section header is set and the owner is told through
 * addedViewMainLayout. Row clicks arrive in upgrade and degrade, which keep at most one row
 * upgraded and pass the choice on to the owning Listener.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.widget.LinearLayout
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Flavor
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.helper.MenuHelper
import com.vallerel.R
import java.util.Locale

class DipsTwitsUpsellView(context: Context) : BaseLinearLayout(context),
    DipsUpgradeView.Listener {
    /**
     * Set by every bind method and read in updateSectionHeader, upgrade and degrade. Those throw
     * UninitializedPropertyAccessException if no bind method ran first.
     */
    private lateinit var listener: Listener
    private lateinit var menuHelper: MenuHelper

    /**
     * Keep a reference to the upgraded DipsUpgradeView so we can degrade it if another is upgraded.
     */
    private var upgradedDipsUpgradeView: DipsUpgradeView? = null

    override fun getLayoutId(): Int {
        return R.layout.view_dips_twists_upsell
    }

    override fun onAfterViews() {
    }

    /**
     * Adds at most one row. If any of the three lookups returns null, both the row and the header
     * are skipped, so nothing is reported to the listener.
     */
    fun bindCinnamonTwistsUpsell(listener: Listener, menuHelper: MenuHelper) {
        this.listener = listener
        this.menuHelper = menuHelper
        menuHelper.getProductFromProductCode(APPLE_COMBO)?.let { appleDipComboProduct ->
            menuHelper.createProductLineFromVariantCode(CINNAMON_TWISTS_VARIANT)
                ?.let { cinnamonTwistsProductLine ->
                    menuHelper.getProductFromProductCode(APPLE_DIP)
                        ?.let { appleDipProduct ->
                            DipsUpgradeView(context).apply {
                                // The flavor comes from the combo's first variant, so variants
                                // must be non-empty or this throws IndexOutOfBoundsException.
                                bind(
                                    appleDipProduct,
                                    this@DipsTwitsUpsellView,
                                    appleDipComboProduct,
                                    cinnamonTwistsProductLine,
                                    menuHelper.getFlavor(appleDipComboProduct.variants[0])
                                )
                            }
                                .also(findViewById<LinearLayout>(R.id.dips_upgrade_group)::addView)

                            // Runs inside the innermost let, so it fires only when the row was
                            // actually added.
                            updateSectionHeader()
                        }
                }
        }
    }

    /**
     * Tries two independent rows, one per dip. Each is skipped on its own if a lookup fails, and
     * dipsAdded records whether either one succeeded.
     */
    fun bindGarlicTwistsUpsell(listener: Listener, menuHelper: MenuHelper) {
        this.listener = listener
        this.menuHelper = menuHelper
        var dipsAdded = false

        menuHelper.getProductFromProductCode(MARINARA_COMBO)?.let { marinaraDipComboProduct ->
            menuHelper.createProductLineFromVariantCode(MARINARA_GARLIC_VARIANT)?.let { garlicKnotsProductLine ->
                menuHelper.getProductFromProductCode(MARINARA_DIP)?.let { marinaraDipProduct ->
                    dipsAdded = true
                    DipsUpgradeView(context).apply {
                        bind(
                            marinaraDipProduct,
                            this@DipsTwitsUpsellView,
                            marinaraDipComboProduct,
                            garlicKnotsProductLine,
                            menuHelper.getFlavor(marinaraDipComboProduct.variants[0])
                        )
                    }.also(findViewById<LinearLayout>(R.id.dips_upgrade_group)::addView)

                }
            }
        }

        // Same lookup chain with the five-cheese codes. This row is added whether or not the
        // marinara row was.
        menuHelper.getProductFromProductCode(FIVE_CHEESE_COMBO)?.let { fiveCheesePairComboProduct ->
            menuHelper.createProductLineFromVariantCode(FIVE_CHEESE_GARLIC_VARIANT)?.let { garlicKnotsProductLine ->
                menuHelper.getProductFromProductCode(FIVE_CHEESE_DIP)?.let { fiveCheeseDipProduct ->
                    dipsAdded = true
                    DipsUpgradeView(context).apply {
                        bind(
                            fiveCheeseDipProduct,
                            this@DipsTwitsUpsellView,
                            fiveCheesePairComboProduct,
                            garlicKnotsProductLine,
                            menuHelper.getFlavor(fiveCheesePairComboProduct.variants[0])
                        )
                    }
                        .also(findViewById<LinearLayout>(R.id.dips_upgrade_group)::addView)
                }
            }
        }

        // The header update and the addedViewMainLayout call happen once, after both attempts, and
        // not at all if neither row was added.
        if (dipsAdded) {
            updateSectionHeader()
        }
    }

    /**
     * Same two-row structure as bindGarlicTwistsUpsell, but it uses the parmesan variant codes and
     * takes the flavor from the combo's second variant.
     */
    fun bindParmesanTwistsUpsell(listener: Listener, menuHelper: MenuHelper) {
        this.listener = listener
        this.menuHelper = menuHelper
        var dipsAdded = false

        menuHelper.getProductFromProductCode(MARINARA_COMBO)?.let { marinaraDipPairComboProduct ->
            menuHelper.createProductLineFromVariantCode(MARINARA_PARMESAN_VARIANT)
                ?.let { cheesesticksProductLine ->
                    menuHelper.getProductFromProductCode(MARINARA_DIP)
                        ?.let { marinaraDipProduct ->
                            dipsAdded = true
                            DipsUpgradeView(context).apply {
                                // variants[1] requires the combo to have at least two variants;
                                // with fewer, the call throws IndexOutOfBoundsException.
                                bind(
                                    marinaraDipProduct,
                                    this@DipsTwitsUpsellView,
                                    marinaraDipPairComboProduct,
                                    cheesesticksProductLine,
                                    menuHelper.getFlavor(marinaraDipPairComboProduct.variants[1])
                                )
                            }
                                .also(findViewById<LinearLayout>(R.id.dips_upgrade_group)::addView)

                        }
                }
        }

        menuHelper.getProductFromProductCode(FIVE_CHEESE_COMBO)
            ?.let { fiveCheesePairComboProduct ->
                menuHelper.createProductLineFromVariantCode(FIVE_CHEESE_PARMESAN_VARIANT)
                    ?.let { cheesesticksProductLine ->
                        menuHelper.getProductFromProductCode(FIVE_CHEESE_DIP)
                            ?.let { fiveCheeseDipProduct ->
                                dipsAdded = true
                                DipsUpgradeView(context).apply {
                                    bind(
                                        fiveCheeseDipProduct,
                                        this@DipsTwitsUpsellView,
                                        fiveCheesePairComboProduct,
                                        cheesesticksProductLine,
                                        menuHelper.getFlavor(fiveCheesePairComboProduct.variants[1])
                                    )
                                }
                                    .also(findViewById<LinearLayout>(R.id.dips_upgrade_group)::addView)

                            }
                    }
            }

        if (dipsAdded) {
            updateSectionHeader()
        }
    }

    /**
     * The header text is uppercased with the device's default locale and bound with a null first
     * argument. The owner then receives this view so it can place it in its main layout.
     */
    private fun updateSectionHeader() {
        val dipTwistsUpgradeSectionHeader = findViewById<SectionHeader>(R.id.upsell_header_section)
        val sectionHeader = getString(R.string.try_our_dips_and_twists)
        dipTwistsUpgradeSectionHeader.bind(null, sectionHeader.uppercase(Locale.getDefault()))
        listener.addedViewMainLayout(this)
    }

    /**
     * saveOldProduct is true only when no row is currently upgraded. Example: upgrading row A
     * sends true and tracks A; upgrading row B next sends false, resets A's buttons and tracks B.
     * The listener is called before the previous row is reset, and that reset does not trigger
     * degradeClicked.
     */
    override fun upgrade(
        twistProduct: Product,
        twistOrderProduct: OrderProduct,
        twistFlavor: Flavor?,
        view: DipsUpgradeView
    ) {
        listener.upgradeClicked(
            twistProduct,
            twistOrderProduct,
            twistFlavor,
            upgradedDipsUpgradeView == null
        )
        upgradedDipsUpgradeView?.degrade()
        upgradedDipsUpgradeView = view
    }

    /**
     * Reached when the user presses remove on a row, because DipsUpgradeView calls this before
     * resetting itself. Clearing the reference makes the next upgrade send saveOldProduct true
     * again.
     */
    override fun degrade() {
        upgradedDipsUpgradeView = null
        listener.degradeClicked()
    }

    /**
     * Implemented by the owner of this section. It receives the chosen product, its product line
     * and its flavor, or a removal.
     */
    interface Listener {
        fun addedViewMainLayout(view: DipsTwitsUpsellView)
        fun upgradeClicked(
            twistProduct: Product,
            twistOrderProduct: OrderProduct,
            twistFlavor: Flavor?,
            saveOldProduct: Boolean
        )

        fun degradeClicked()
    }

    /**
     * Product codes are resolved with getProductFromProductCode and variant codes with
     * createProductLineFromVariantCode. A code with no match drops its row without any error.
     */
    companion object {
        private const val APPLE_COMBO = "P_APPCINPAIR"
        private const val MARINARA_COMBO = "P_MARPAIR"
        private const val FIVE_CHEESE_COMBO = "P_FVCHPAIR"

        private const val APPLE_DIP = "F_APPLEDIP"
        private const val MARINARA_DIP = "F_MARDIP"
        private const val FIVE_CHEESE_DIP = "F_FVCHEDIP"

        private const val CINNAMON_TWISTS_VARIANT = "APPCINTW"
        private const val MARINARA_GARLIC_VARIANT = "CHEMARGT"
        private const val MARINARA_PARMESAN_VARIANT = "CHEMARPT"
        private const val FIVE_CHEESE_GARLIC_VARIANT = "FVCHEGT"
        private const val FIVE_CHEESE_PARMESAN_VARIANT = "FVCHEPT"
    }
}
