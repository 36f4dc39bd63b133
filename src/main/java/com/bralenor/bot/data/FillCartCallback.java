/*
 * Callback that reports whether filling the cart succeeded, with matching integer codes.
 */
package com.bralenor.bot.data;

import com.bralenor.ecommerce.order.manager.callback.Callback;

public interface FillCartCallback extends Callback {
    int SUCCESS = 0;
    int FAILURE = -1;
    void onSuccess();
    void onFailure();
}
