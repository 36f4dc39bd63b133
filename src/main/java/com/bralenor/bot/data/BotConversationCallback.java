/*
 * Callback for one bot conversation request, with separate methods for success with its response,
 * general failure, request failure and rejected authorization. Status gives these outcomes integer
 * codes and cannot be instantiated.
 */
package com.bralenor.bot.data;

import com.bralenor.bot.models.ConversationResponse;
import com.bralenor.ecommerce.order.manager.callback.Callback;

public interface BotConversationCallback extends Callback {

    class Status {
        public static final int SUCCESS = 0;
        public static final int FAILURE = -1;
        public static final int REQUEST_FAILURE = -2;
        public static final int INVALID_AUTHORIZATION = -3;

        private Status() {
            //hidden
        }
    }

    void onSuccess(ConversationResponse conversationResponse);

    void onFailure();

    void onRequestFailure();

    void onInvalidOAuth();
}
