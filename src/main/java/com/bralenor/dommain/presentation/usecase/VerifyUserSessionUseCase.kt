package com.bralenor.dommain.presentation.usecase

/**
 * Verifica la sesión del carrito; si expiró, limpia la sesión y la vuelve a omitir (bypass).
 */
public interface VerifyUserSessionUseCase {
    /**
     * Suspends and changes nothing unless the cart session has timed out.
     */
    public suspend operator fun invoke(): Unit
}
