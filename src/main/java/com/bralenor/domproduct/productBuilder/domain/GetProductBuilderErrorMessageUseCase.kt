/*
 * Contract for turning a product builder error into a user-facing message.
 */
package com.bralenor.domproduct.productBuilder.domain

interface GetProductBuilderErrorMessageUseCase {
    suspend fun getErrorMessageFromError(errorType: ProductBuilderError): String
}
