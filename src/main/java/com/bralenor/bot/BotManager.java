package com.bralenor.bot;

import com.bralenor.android.sdk.common.ConfigProvider;
import com.bralenor.android.sdk.data.http.power.PowerRestClient;
import com.bralenor.bot.data.BotConversationCallback;
import com.bralenor.bot.data.BotDataSource;
import com.bralenor.bot.data.SpringBotDataSource;
import com.bralenor.bot.models.CartDTO;
import com.bralenor.bot.models.Conversation;
import com.bralenor.bot.models.ConversationResponse;
import com.bralenor.ecommerce.order.exception.RequestFailureException;
import com.bralenor.ecommerce.order.exception.UnauthorizedProcessException;
import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;

/**
 * The assistant's requests: a line of the conversation to the bot service (BotViewModel), and the cart the bot filled,
 * read back from the cart-management service into the session. The bot service keeps one conversation, and the cart it
 * fills, under the user id each line is sent with (BotFragment's conversation id).
 */
public final class BotManager {

    private static BotManager instance;

    private BotDataSource mDataSource;
    private String mConversationUser;

    private BotManager() {
    }

    public static synchronized BotManager getInstance() {
        if (instance == null) {
            instance = new BotManager();
        }
        return instance;
    }

    private synchronized BotDataSource getDataSource() {
        if (mDataSource == null) {
            mDataSource = new SpringBotDataSource(PowerRestClient.getInstance().getRestTemplate(), ConfigProvider.getApiRootURL());
        }
        return mDataSource;
    }

    /**
     * Sends [query] as the next line of the conversation of [uuid]; the response's status is one of
     * BotConversationCallback.Status.
     */
    public Response<BotConversationCallback> getConversationResponse(String uuid, Session session, String query) {
        mConversationUser = uuid;
        ConversationResponse conversationResponse = null;
        int status;
        try {
            conversationResponse = getDataSource().getConversationResponse(new Conversation(uuid, query));
            status = conversationResponse == null ? BotConversationCallback.Status.FAILURE : BotConversationCallback.Status.SUCCESS;
        } catch (RequestFailureException e) {
            status = BotConversationCallback.Status.REQUEST_FAILURE;
        } catch (UnauthorizedProcessException e) {
            status = BotConversationCallback.Status.INVALID_AUTHORIZATION;
        }
        final ConversationResponse result = conversationResponse;
        return new Response<BotConversationCallback>(status) {
            @Override
            public CallbackExecutor<BotConversationCallback> setCallback(BotConversationCallback callback) {
                return new CallbackExecutor<BotConversationCallback>(callback, getStatus()) {
                    @Override
                    protected void execute(BotConversationCallback callback) {
                        switch (getStatus()) {
                            case BotConversationCallback.Status.SUCCESS:
                                callback.onSuccess(result);
                                break;
                            case BotConversationCallback.Status.REQUEST_FAILURE:
                                callback.onRequestFailure();
                                break;
                            case BotConversationCallback.Status.INVALID_AUTHORIZATION:
                                callback.onInvalidOAuth();
                                break;
                            default:
                                callback.onFailure();
                                break;
                        }
                    }
                };
            }
        };
    }

    /**
     * Puts the products and coupons of the cart the bot filled for the last conversation into [session]'s order.
     *
     * @return FillCartCallback.SUCCESS, or FillCartCallback.FAILURE when there is no conversation or cart
     */
    public int fillCartFromCartService(Session session) {
        if (mConversationUser == null) {
            return com.bralenor.bot.data.FillCartCallback.FAILURE;
        }
        Customer customer = CustomerAgent.getCustomer(session);
        OAuthToken token = customer instanceof AuthorizedCustomer ? ((AuthorizedCustomer) customer).getOauthToken() : null;
        CartDTO cart = getDataSource().getCartData(session, mConversationUser, token);
        if (cart == null || cart.getOrder() == null) {
            return com.bralenor.bot.data.FillCartCallback.FAILURE;
        }
        session.setOrderProducts(cart.getOrder().getProducts());
        session.setOrderCoupons(cart.getOrder().getCoupons());
        return com.bralenor.bot.data.FillCartCallback.SUCCESS;
    }
}
