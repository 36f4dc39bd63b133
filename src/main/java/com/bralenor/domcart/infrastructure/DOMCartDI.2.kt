package com.bralenor.domcart.infrastructure

import com.bralenor.domcart.domain.fieldStrippingRule.GetCartFieldStrippingRule
import com.bralenor.domcart.domain.mapper.AddCartUpsellDealResponseMapper
import com.bralenor.domcart.domain.mapper.SendCartSourceEventMapper

/**
 * Qualifier names come from each class's fully qualified name, so renaming or moving the class
 * changes the key and every binding that uses it must still resolve.
 */
internal val sendCartSourceEventMapperNamed = SendCartSourceEventMapper::class.java.name

internal val addCartUpsellDealResponseMapper = AddCartUpsellDealResponseMapper::class.java.name

internal val getCartFieldStrippingRule = GetCartFieldStrippingRule::class.java.name
