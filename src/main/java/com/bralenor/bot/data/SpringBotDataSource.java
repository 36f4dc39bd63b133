/*
 * Implements the bot backend over a Spring RestTemplate wrapped in a SpringRestTemplateHandler,
 * with endpoint paths resolved against the base URL by getURL. Cart lookups turn every error into
 * null. Conversation requests map HTTP failures onto the package's checked exceptions.
 */
package com.bralenor.bot.data;

import com.bralenor.bot.models.CartDTO;
import com.bralenor.bot.models.Conversation;
import com.bralenor.bot.models.ConversationResponse;
import com.bralenor.ecommerce.order.data.spring.SpringRestTemplateHandler;
import com.bralenor.ecommerce.order.exception.RequestFailureException;
import com.bralenor.ecommerce.order.exception.UnauthorizedProcessException;
import com.bralenor.ecommerce.order.json.deserializer.OrderDTODeserializer;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

public class SpringBotDataSource extends BotDataSource {

    private final SpringRestTemplateHandler mHandler;

    public SpringBotDataSource(RestTemplate restConfig, String baseUrl) {
        super(baseUrl);
        mHandler = new SpringRestTemplateHandler(restConfig);
    }

    @Override
    public CartDTO getCartData(Session session, String cartId, OAuthToken token) {
        // The authorization header is sent only when a token is given, formed as the token type, a
        // space and the access token.
        HttpHeaders headers = new HttpHeaders();
        if (token != null) {
            headers.set("Authorization", token.getType() + " " + token.getAccessToken());
        }
        addMarketToHeader(headers, session.getMarket(), session.getLocale());
        HttpEntity<String> entity = new HttpEntity<>(headers);

        try {
            // The cart id fills the {cartId} template variable, so RestTemplate expands it into
            // the path.
            String response = mHandler.getRestTemplate()
                    .exchange(getURL("cart-management-service/carts/{cartId}"), HttpMethod.GET, entity, String.class, cartId)
                    .getBody();
            // OrderDTODeserializer is registered so that OrderDTO values inside the cart JSON are
            // parsed by it rather than by Gson's default reflection.
            Gson gson = new GsonBuilder().registerTypeAdapter(OrderDTO.class, new OrderDTODeserializer()).create();
            return gson.fromJson(response, CartDTO.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public ConversationResponse getConversationResponse(Conversation conversation) throws RequestFailureException, UnauthorizedProcessException {
        if (conversation == null) {
            return null;
        }
        // The conversation is sent in its Gson JSON form, with a fixed bearer authorization header
        // rather than the session token.
        Gson gson = new Gson();
        String json = gson.toJson(conversation);
        HttpHeaders headers = new HttpHeaders();
        headers.set("Authorization", "Bearer <BOT_SERVICE_TOKEN>");
        headers.set("Content-Type", "application/json");
        HttpEntity<String> entity = new HttpEntity<>(json, headers);
        try {
            String response = mHandler.getRestTemplate().exchange(
                    getURL("bot-service/conversation"), HttpMethod.POST, entity, String.class).getBody();
            gson = new Gson();
            return gson.fromJson(response, ConversationResponse.class);
        } catch (HttpClientErrorException ce) {
            if (ce.getStatusCode() == HttpStatus.UNAUTHORIZED) {
                throw new UnauthorizedProcessException();
            }
            throw new RequestFailureException(ce);
        } catch (Exception e) {
            throw new RequestFailureException(e);
        }
    }

    /**
     * Sets the user agent on the handler that owns the RestTemplate, not on this class.
     */
    @Override
    public void setUserAgent(String userAgent) {
        mHandler.setUserAgent(userAgent);
    }
}
