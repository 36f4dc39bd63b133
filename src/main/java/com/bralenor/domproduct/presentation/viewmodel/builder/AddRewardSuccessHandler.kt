/*
 * Suspend callback for successful coupon additions; as a function type it can be passed wherever
 * an (AddCouponToCart) -> Unit is expected.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

import com.bralenor.domproduct.domain.model.AddCouponToCart

/**
 * 优惠券添加成功回调处理器
 * Success callback handler for coupon addition
 */
class AddRewardSuccessHandler(
    private val viewModel: BuilderViewModel
) : suspend (AddCouponToCart) -> Unit {
    override suspend fun invoke(response: AddCouponToCart) {
        viewModel.handleAddRewardSuccess(response)
    }
}
