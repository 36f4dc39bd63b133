/*
 * Holds the size code that hides the size picker.
 */
@file:JvmName("BuilderSizeStateKt")

package com.bralenor.domproduct.presentation.states.builder

const val TOTS_SIZE_CODE = "TOTS"
