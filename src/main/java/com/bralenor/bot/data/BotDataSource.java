/*
 * Declares the bot backend operations on top of HttpDataSource: sending a conversation turn and
 * getting its response, and fetching cart data for a session. The package-private constructor
 * means only classes in this package, such as SpringBotDataSource, can extend it.
 */
package com.bralenor.bot.data;

import com.bralenor.bot.models.CartDTO;
import com.bralenor.bot.models.Conversation;
import com.bralenor.bot.models.ConversationResponse;
import com.bralenor.ecommerce.order.data.HttpDataSource;
import com.bralenor.ecommerce.order.exception.RequestFailureException;
import com.bralenor.ecommerce.order.exception.UnauthorizedProcessException;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;

public abstract class BotDataSource extends HttpDataSource {

    BotDataSource(String baseUrl) {
        super(baseUrl);
    }

    public abstract ConversationResponse getConversationResponse(Conversation conversation) throws RequestFailureException, UnauthorizedProcessException;

    public abstract CartDTO getCartData(Session session, String receiptId, OAuthToken token);
}
