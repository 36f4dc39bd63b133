/*
 * Fixed set of six payment brand constants, whose ordinals follow declaration order.
 */
package com.bralenor.domcheckout.domain.model

enum class PaymentBrand {
    VISA, MASTER, AMEX, DINERS, DISCOVER, JCB
}
