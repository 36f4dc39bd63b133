package com.bralenor.ecommerce.order.manager.callback;

/**
 * Base of the callbacks of the sign-in flows (registering, logging in).
 */
public interface AuthCallback extends Callback {
}
