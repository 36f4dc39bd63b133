package com.bralenor.domcart.presentation.viewModel

/**
 * Key name used for the deal code.
 */
private const val DEAL_CODE = "dealCode"
