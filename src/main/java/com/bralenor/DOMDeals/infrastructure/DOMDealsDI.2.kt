package com.bralenor.domdeals.infrastructure

import com.bralenor.domcommons.data.deal.RemoveDealResponseMapper
import com.bralenor.domcommons.domain.mappers.cart.CreateCartResultMapper
import com.bralenor.domdeals.domain.mapper.AddDealResponseMapper
import com.bralenor.domdeals.domain.mapper.AddPendingDealUpsellResponseMapper
import com.bralenor.domdeals.domain.mapper.BundleDealMapper
import com.bralenor.domdeals.domain.mapper.CampaignTilesByLocationMapper
import com.bralenor.domdeals.domain.mapper.CheckDraftDealResponseMapper
import com.bralenor.domdeals.domain.mapper.DealValidationResponseMapper
import com.bralenor.domdeals.domain.mapper.DealsListMapper
import com.bralenor.domdeals.domain.mapper.LockupMapper
import com.bralenor.domdeals.domain.mapper.PriceMapper
import com.bralenor.domdeals.domain.mapper.ProductGroupMapper
import com.bralenor.domdeals.domain.mapper.dealDetails.DealDetailsMapper
import com.bralenor.domdeals.domain.mapper.dealDetails.DealPriceMapper
import com.bralenor.domdeals.domain.mapper.dealDetails.DealProductGroupListMapper
import com.bralenor.domdeals.domain.mapper.dealDetails.DealSelectedProductMapper
import com.bralenor.domdeals.domain.mapper.dealDetails.DealSlotListMapper
import com.bralenor.domdeals.domain.mapper.dealDetails.DealSlotRedirectionMapper
import com.bralenor.domdeals.domain.mapper.dealDetails.SidesMapper
import com.bralenor.domdeals.presentation.mappers.ProductUpsellCellUIModelMapper
import com.bralenor.domdeals.presentation.mappers.ProductUpsellUIModelMapper

/**
 * Each value is a fully qualified class name, so it is unique per mapper class and stays in step
 * when a class is renamed or moved.
 */
val priceMapper: String = PriceMapper::class.java.name
val lockupMapper: String = LockupMapper::class.java.name
val dealListMapper: String = DealsListMapper::class.java.name
val dealDetailsMapper: String = DealDetailsMapper::class.java.name
val dealPriceMapper: String = DealPriceMapper::class.java.name
val dealSlotListMapper: String = DealSlotListMapper::class.java.name
val dealSlotRedirectionMapper: String = DealSlotRedirectionMapper::class.java.name
val dealProductGroupListMapper: String = DealProductGroupListMapper::class.java.name
val selectedProductMapper: String = DealSelectedProductMapper::class.java.name
val sidesMapper: String = SidesMapper::class.java.name
/**
 * This uses the same class as dealDetailsMapper, so both names resolve to one identical string and
 * cannot tell two bindings apart.
 */
val dealPopupUpsellMapper: String =
    DealDetailsMapper::class.java.name
val bundleDealMapper: String = BundleDealMapper::class.java.name
/**
 * The "Named" suffix keeps this top-level name distinct from any property called
 * campaignTilesByLocationMapper.
 */
val campaignTilesByLocationMapperNamed: String = CampaignTilesByLocationMapper::class.java.name

val productGroupMapper: String = ProductGroupMapper::class.java.name
val productUpsellUIModelMapper: String = ProductUpsellUIModelMapper::class.java.name
val productUpsellCellUIModelMapper:
        String = ProductUpsellCellUIModelMapper::class.java.name
/**
 * RemoveDealResponseMapper and CreateCartResultMapper come from domcommons, not domdeals, so their
 * names carry that package.
 */
val removeDealResponseMapper: String = RemoveDealResponseMapper::class.java.name
val addDealResponseMapper: String = AddDealResponseMapper::class.java.name
val addPendingDealUpsellResponseMapper: String = AddPendingDealUpsellResponseMapper::class.java.name
val dealValidationResponseMapper: String = DealValidationResponseMapper::class.java.name
val createCartResultMapperNamed: String = CreateCartResultMapper::class.java.name
val checkDraftDealResponseMapper: String = CheckDraftDealResponseMapper::class.java.name
