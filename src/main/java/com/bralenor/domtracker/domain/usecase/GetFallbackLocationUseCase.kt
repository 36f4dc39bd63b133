/*
 * Declares an invoke operator that returns a fallback LatLng synchronously, without a
 * DomainResult.
 */
package com.bralenor.domtracker.domain.usecase

import com.bralenor.domlocationsdk.domain.model.LatLng

interface GetFallbackLocationUseCase {
    operator fun invoke(): LatLng
}
