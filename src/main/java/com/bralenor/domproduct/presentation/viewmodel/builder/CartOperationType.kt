/*
 * Lists the three kinds of cart change the builder distinguishes.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

enum class CartOperationType {
    ADD,
    UPDATE,
    ADD_REWARD
}
