package com.bralenor.bot.models

import com.bralenor.ecommerce.order.models.dto.OrderDTO

/**
 * A cart of the cart-management service, holding the order the bot filled.
 */
data class CartDTO(
    var order: OrderDTO? = null
)
