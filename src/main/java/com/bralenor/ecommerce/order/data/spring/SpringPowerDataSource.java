/*
 * Implements the PowerDataSource operations as HTTP calls made through a Spring RestTemplate. Most
 * methods follow one path: they build HttpHeaders with the inherited addMarketToHeader and, for
 * customer-specific calls, OAuthUtil.assertCustomersAuthorization. They then serialize the request
 * with one of the Gsons instances and call exchange for a String body on a path resolved by the
 * inherited getURL. Finally they deserialize that body with a matching Gsons instance. Most
 * failures are logged and become a null return, while selected cases map to checked exceptions: a
 * 401, and for cards, customer saves, passwords and loyalty codes, the status or the error body.
 * The only instance state is the SpringRestTemplateHandler built in the constructor, which
 * supplies the RestTemplate for every request and receives setUserAgent.
 */
package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.data.PowerDataSource;
import com.bralenor.ecommerce.order.error.ErrorType;
import com.bralenor.ecommerce.order.exception.CardLimitException;
import com.bralenor.ecommerce.order.exception.DuplicateNameException;
import com.bralenor.ecommerce.order.exception.LoyaltyVerificationException;
import com.bralenor.ecommerce.order.exception.RequestFailureException;
import com.bralenor.ecommerce.order.exception.UnauthenticatedProcessException;
import com.bralenor.ecommerce.order.exception.UnauthorizedProcessException;
import com.bralenor.ecommerce.order.exception.customer.AddressNameAlreadyUsedException;
import com.bralenor.ecommerce.order.exception.customer.EmailAlreadyUsedException;
import com.bralenor.ecommerce.order.exception.customer.InvalidEmailException;
import com.bralenor.ecommerce.order.exception.customer.InvalidPasswordException;
import com.bralenor.ecommerce.order.exception.customer.PhoneNumberAlreadyUsedException;
import com.bralenor.ecommerce.order.exception.customer.RepeatedPasswordException;
import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.customer.EmailOptIn;
import com.bralenor.ecommerce.order.models.customer.EmailOptInStatus;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;
import com.bralenor.ecommerce.order.models.dto.BraintreePaymentsPlaceOrderDTO;
import com.bralenor.ecommerce.order.models.dto.CustomerDTO;
import com.bralenor.ecommerce.order.models.dto.GiftCardDTO;
import com.bralenor.ecommerce.order.models.dto.HistoricalOrderList;
import com.bralenor.ecommerce.order.models.dto.HistoricalOrderSummaryList;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.dto.PricePlaceOrderDTO;
import com.bralenor.ecommerce.order.models.dto.StatusItem;
import com.bralenor.ecommerce.order.models.dto.StoreLocatorResultDTO;
import com.bralenor.ecommerce.order.models.loyalty.CustomerLoyalty;
import com.bralenor.ecommerce.order.models.loyalty.History;
import com.bralenor.ecommerce.order.models.loyalty.LoyaltyHistory;
import com.bralenor.ecommerce.order.models.menu.Menu;
import com.bralenor.ecommerce.order.models.order.DPZSource;
import com.bralenor.ecommerce.order.models.payment.CreditCardLoyaltyPayment;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment;
import com.bralenor.ecommerce.order.models.payment.PaymentType;
import com.bralenor.ecommerce.order.models.store.StoreProfile;
import com.bralenor.ecommerce.order.util.HttpUtil;
import com.bralenor.ecommerce.order.util.OAuthUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Per-request data such as market, locale, customer and order comes in as method arguments and is
 * never stored on the instance; the client value is handed to the superclass.
 */
public class SpringPowerDataSource extends PowerDataSource {

    /**
     * At debug and trace levels this logger records full request and response bodies, including
     * order JSON and store-locator results.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(SpringPowerDataSource.class);

    /**
     * Versioned vendor media type sent as the Accept header by the card add, add-with-captcha,
     * update and delete calls; loadAllCreditCards does not send it. parseMediaType runs once at
     * class initialization, so a malformed value here would fail loading of the class.
     */
    private static final MediaType MEDIA_TYPE_CUSTOMER_CARD = MediaType.parseMediaType(
            "application/vnd.dominos.customer.card+json;version=1.0");

    /**
     * Header that carries the captcha response. addCreditCardWithCaptcha and giftCardBalance set
     * it without any blank check, while placeOrder, registerCustomer and resetPassword set it only
     * when the response is not blank.
     */
    private static final String CAPTCHA_HEADER = "X-DPZ-CAPTCHA";

    /**
     * Supplies the RestTemplate for all exchanges and receives setUserAgent; it is final, so the
     * template cannot be replaced after construction.
     */
    private final SpringRestTemplateHandler mHandler;

    /**
     * The client value goes to PowerDataSource, and the given RestTemplate is wrapped in a new
     * handler rather than kept directly in a field of this class.
     */
    public SpringPowerDataSource(RestTemplate restTemplate, String client) {
        super(client);
        mHandler = new SpringRestTemplateHandler(restTemplate);
    }

    /**
     * Fetches the raw order-history JSON through loadHistoricalOrderJson and parses it into full
     * HistoricalOrderList entries. A null from that call, which covers non-401 client errors and
     * other swallowed failures, becomes a null result; a 401 surfaces as
     * UnauthorizedProcessException from the inner call.
     */
    @Override
    public HistoricalOrderList loadHistoricalOrderList(Market market,
                                                       Locale locale,
                                                       AuthorizedCustomer customer,
                                                       String limit,
                                                       boolean filterDeliveryHotspot)
            throws UnauthenticatedProcessException, UnauthorizedProcessException {
        String orderListJson = loadHistoricalOrderJson(market, locale, customer, limit,
                filterDeliveryHotspot);

        if (orderListJson == null) {
            return null;
        }

        // Parsing is not wrapped in a try, so a malformed body reaches the caller as Gson's
        // runtime exception rather than as null.
        return Gsons.HISTORICAL_ORDER_DESERIALIZER_GSON.fromJson(orderListJson,
                HistoricalOrderList.class);
    }

    /**
     * Same request as loadHistoricalOrderList, parsed with the summary deserializer into a
     * HistoricalOrderSummaryList; both share the null and 401 handling of loadHistoricalOrderJson.
     */
    @Override
    public HistoricalOrderSummaryList loadHistoricalOrderSummaryList(Market market,
                                                                     Locale locale,
                                                                     AuthorizedCustomer customer,
                                                                     String limit,
                                                                     boolean filterDeliveryHotspot)
            throws UnauthenticatedProcessException, UnauthorizedProcessException {
        String orderListJson = loadHistoricalOrderJson(market, locale, customer, limit,
                filterDeliveryHotspot);

        if (orderListJson == null) {
            return null;
        }

        return Gsons.HISTORICAL_ORDER_SUMMARY_DESERIALIZER_GSON.fromJson(orderListJson,
                HistoricalOrderSummaryList.class);
    }

    /**
     * Parses history JSON the caller already holds, with no network call. It uses the same
     * deserializer as the network variant, so JSON kept from loadHistoricalOrderJson yields the
     * same objects as a fresh load.
     */
    @Override
    public HistoricalOrderList loadHistoricalOrderList(String historicalOrderListJson) {
        return Gsons.HISTORICAL_ORDER_DESERIALIZER_GSON.fromJson(historicalOrderListJson,
                HistoricalOrderList.class);
    }

    /**
     * Offline counterpart of the network summary load, using the same summary deserializer on JSON
     * the caller supplies.
     */
    @Override
    public HistoricalOrderSummaryList loadHistoricalOrderSummaryList(
            String historicalOrderSummaryListJson) {
        return Gsons.HISTORICAL_ORDER_SUMMARY_DESERIALIZER_GSON.fromJson(
                historicalOrderSummaryListJson, HistoricalOrderSummaryList.class);
    }

    /**
     * Adds the DPZ-Source header carrying the source's name. Null and DPZSource.UNKNOWN both leave
     * the header out, so a request without a known source sends no such header at all.
     */
    private void addPricePlaceHeader(HttpHeaders httpHeaders, DPZSource dpzSource) {
        if (dpzSource != null && dpzSource != DPZSource.UNKNOWN) {
            httpHeaders.set("DPZ-Source", dpzSource.getName());
        }
    }

    /**
     * POSTs the prepared headers with no body to the login path and parses the reply as an
     * AuthorizedCustomer. Unlike most calls here, a 401 maps to UnauthenticatedProcessException
     * and a 403 to UnauthorizedProcessException. Any other HTTP status, including 5xx, and any
     * non-HTTP failure become RequestFailureException, so a failed request never ends in a null
     * return.
     */
    private AuthorizedCustomer doLogin(HttpHeaders httpHeaders)
            throws UnauthenticatedProcessException, UnauthorizedProcessException,
            RequestFailureException {
        HttpEntity<String> entity = new HttpEntity<>(null, httpHeaders);

        ResponseEntity<String> response;

        try {
            response = getRestTemplate().exchange(getURL("login"), HttpMethod.POST, entity,
                    String.class);
        } catch (HttpStatusCodeException e) {
            LOGGER.error("Login failed.", e);
            LOGGER.trace("Failure body: {}" + e.getResponseBodyAsString());
            // HttpStatusCodeException covers both 4xx and 5xx replies, so server errors also reach
            // this branch and fall to the final else.
            if (e.getStatusCode() == HttpStatus.UNAUTHORIZED) {
                throw new UnauthenticatedProcessException(e);
            } else if (e.getStatusCode() == HttpStatus.FORBIDDEN) {
                throw new UnauthorizedProcessException(e);
            } else {
                throw new RequestFailureException(e);
            }
        } catch (Exception e) {
            // Reached for failures that carry no HTTP status, such as I/O errors the template
            // wraps in ResourceAccessException.
            LOGGER.warn("Unable to log in customer", e);
            throw new RequestFailureException(e);
        }
        // Runs outside the try, so a body Gson cannot parse escapes as a runtime exception instead
        // of RequestFailureException.
        return Gsons.CUSTOMER_GSON.fromJson(response.getBody(), AuthorizedCustomer.class);
    }

    private RestTemplate getRestTemplate() {
        return mHandler.getRestTemplate();
    }

    /**
     * Maps a failed change-password call to a checked exception and always throws, so the caller
     * never completes normally after an error. For an HTTP status, 400 gives
     * RepeatedPasswordException and 404 gives InvalidEmailException. Any other code, including 403
     * or a 5xx, gives InvalidPasswordException. A failure without a status becomes
     * RequestFailureException.
     */
    private void handleChangePasswordException(Exception exception)
            throws InvalidEmailException, InvalidPasswordException, RepeatedPasswordException, RequestFailureException {
        if (exception instanceof HttpStatusCodeException) {
            int statusCode = ((HttpStatusCodeException) exception).getStatusCode().value();
            switch (statusCode) {
                case 400:
                    throw new RepeatedPasswordException();
                case 404:
                    throw new InvalidEmailException();
                default:
                    throw new InvalidPasswordException();
            }
        } else {
            throw new RequestFailureException(exception);
        }
    }

    /**
     * Turns a card-endpoint error body into DuplicateNameException or CardLimitException when the
     * body parses to one of those ErrorType values. Any other ErrorType, a body that fails to
     * parse, or an exception without an HTTP status makes this method return normally, and the
     * calling method then falls through to its null return.
     */
    private void handleCreditCardException(Exception exception)
            throws DuplicateNameException, CardLimitException {
        if (exception instanceof HttpStatusCodeException) {
            HttpStatusCodeException httpException = (HttpStatusCodeException) exception;
            // Starting value kept when parsing throws, which leads the switch to its default
            // branch.
            ErrorType message = ErrorType.UNKNOWN;
            try {
                message = Gsons.CREDIT_CARD_ERROR_DESERIALIZER_GSON.fromJson(
                        httpException.getResponseBodyAsString(), ErrorType.class);
            } catch (Exception e) {
                LOGGER.info("Unable to parse credit card error", exception);
            }
            switch (message) {
                case DUPLICATE_CREDIT_CARD_NAME:
                    throw new DuplicateNameException();
                case CARD_ON_FILE_LIMIT_EXCEEDED:
                    throw new CardLimitException();
                default:
                    break;
            }
        }
    }

    /**
     * Scans the server's status items in list order and throws for the first item whose field
     * matches one of five known names. For example, items with fields Customer.Email then
     * EmailAlreadyUsed give InvalidEmailException. Items with other fields are skipped, and if
     * none match the method returns normally, leaving saveCustomer to return null. The caller has
     * already checked that the list is not null.
     */
    private void handleSaveCustomerError(CustomerDTO customerDTO)
            throws EmailAlreadyUsedException, InvalidPasswordException, InvalidEmailException,
            AddressNameAlreadyUsedException, PhoneNumberAlreadyUsedException {
        List<StatusItem> statusItems = customerDTO.getStatusItems();
        for (StatusItem item : statusItems) {
            String field = item.getField();
            if (StringUtil.equals(field, "EmailAlreadyUsed")) {
                throw new EmailAlreadyUsedException();
            }
            if (StringUtil.equals(field, "Customer.Password")) {
                throw new InvalidPasswordException();
            }
            if (StringUtil.equals(field, "Customer.Email")) {
                throw new InvalidEmailException();
            }
            if (StringUtil.equals(field, "LocationNameUsed")) {
                throw new AddressNameAlreadyUsedException();
            }
            if (StringUtil.equals(field, "CustomerPhoneUsedTooManyTimes")) {
                throw new PhoneNumberAlreadyUsedException();
            }
        }
    }

    /**
     * Shared body of priceOrder and validateOrder, which differ only in the path. It wraps the
     * order in a PricePlaceOrderDTO, sends it with market and DPZ-Source headers, and parses the
     * reply with the order deserializer. Any failure in the exchange or parsing, including a 401,
     * is logged at info level and yields null, so callers cannot tell an error status from a
     * network failure.
     */
    private PricePlaceOrderDTO makePriceValidateCall(Market market,
                                                     Locale locale,
                                                     OrderDTO order,
                                                     DPZSource dpzSource,
                                                     String path) {
        PricePlaceOrderDTO pricePlaceOrderDTO = new PricePlaceOrderDTO();
        pricePlaceOrderDTO.setOrder(order);
        // Serialized once and logged at debug level before sending, so debug logs contain the full
        // order payload.
        String json = Gsons.ORDER_SERIALIZER_GSON.toJson(pricePlaceOrderDTO);
        LOGGER.debug("Request: {}", json);
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        addPricePlaceHeader(headers, dpzSource);
        HttpEntity<String> entity = new HttpEntity<>(json, headers);
        try {
            ResponseEntity<String> response = getRestTemplate().exchange(getURL(path),
                    HttpMethod.POST, entity, String.class);
            String responseString = response.getBody();
            LOGGER.debug("Response: {}", responseString);
            return Gsons.ORDER_DESERIALIZER_GSON.fromJson(responseString, PricePlaceOrderDTO.class);
        } catch (Exception e) {
            LOGGER.info("makePriceValidateCall() failed.", e);
        }
        return null;
    }

    /**
     * Common path for saveCustomer and activateCustomerLoyalty. An empty email fails fast with
     * InvalidEmailException before any header or request is built. Unlike registerCustomer, this
     * path requires customer authorization. The caller's OAuth token, order history, easy order,
     * card list, authorization scope and client ID are then copied onto the parsed customer, so
     * the returned object keeps them whatever the reply held for those fields.
     */
    private AuthorizedCustomer requestSaveUser(Market market,
                                               Locale locale,
                                               AuthorizedCustomer customer,
                                               UriComponents uriComponents)
            throws InvalidEmailException, InvalidPasswordException, EmailAlreadyUsedException,
            AddressNameAlreadyUsedException, UnauthenticatedProcessException,
            PhoneNumberAlreadyUsedException {
        if (StringUtil.isEmpty(customer.getEmail())) {
            throw new InvalidEmailException();
        }

        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        // Runs before the request and outside any try, so an exception it raises reaches the
        // caller directly.
        OAuthUtil.assertCustomersAuthorization(customer, headers);

        AuthorizedCustomer newCustomer = saveCustomer(headers, customer, uriComponents);

        // The private saveCustomer returns null for unmatched client errors and other swallowed
        // failures; then nothing is copied and null goes back to the caller.
        if (newCustomer != null) {
            newCustomer.setOauthToken(customer.getOauthToken());
            newCustomer.setHistoricalOrderList(customer.getHistoricalOrderList());
            newCustomer.setEasyOrder(customer.getEasyOrder());
            newCustomer.setCreditCardList(customer.getCreditCardList());
            newCustomer.setAuthorizationScope(customer.getAuthorizationScope());
            newCustomer.setClientID(customer.getClientID());
        }

        return newCustomer;
    }

    /**
     * Updates an existing customer by POSTing to customer/{customerId}; for id 42 the path is
     * customer/42. Validation, headers and error mapping all come from requestSaveUser and the
     * private saveCustomer.
     */
    @Override
    public AuthorizedCustomer saveCustomer(Market market,
                                           Locale locale,
                                           AuthorizedCustomer customer)
            throws InvalidEmailException, InvalidPasswordException, EmailAlreadyUsedException,
            AddressNameAlreadyUsedException, UnauthenticatedProcessException,
            PhoneNumberAlreadyUsedException {
        // buildAndExpand fills the placeholder now, so the private saveCustomer receives a
        // finished relative path that it passes to getURL as a string.
        final UriComponents uriComponents = UriComponentsBuilder.fromPath(
                "customer/{customerId}").buildAndExpand(customer.getCustomerId());
        return requestSaveUser(market, locale, customer, uriComponents);
    }

    /**
     * Same flow as saveCustomer but posts the whole customer to customer/{customerId}/loyalty
     * (customer/42/loyalty for id 42). The loyalty request therefore carries the same serialized
     * customer body and goes through the same status-item error mapping.
     */
    @Override
    public AuthorizedCustomer activateCustomerLoyalty(Market market,
                                                      Locale locale,
                                                      AuthorizedCustomer customer)
            throws InvalidEmailException, InvalidPasswordException, EmailAlreadyUsedException,
            AddressNameAlreadyUsedException, UnauthenticatedProcessException,
            PhoneNumberAlreadyUsedException {
        final UriComponents uriComponents = UriComponentsBuilder.fromPath(
                "customer/{customerId}/loyalty").buildAndExpand(customer.getCustomerId());
        return requestSaveUser(market, locale, customer, uriComponents);
    }

    /**
     * Creates a stored card by POSTing its CREDIT_CARD_GSON form to customer/{customerId}/card,
     * with the id filled from the customer as a template variable, and parses the created card
     * from the reply. A 401 throws UnauthorizedProcessException. Other failures go to
     * handleCreditCardException, which may throw DuplicateNameException or CardLimitException;
     * when it does not, the method returns null.
     */
    @Override
    public CreditCardPayment addCreditCard(Market market,
                                           Locale locale,
                                           AuthorizedCustomer customer,
                                           CreditCardPayment creditCard)
            throws UnauthenticatedProcessException, UnauthorizedProcessException,
            DuplicateNameException, CardLimitException {
        // The same Gson instance serializes the request and parses the reply, so both sides use
        // one field mapping for cards.
        final Gson gson = Gsons.CREDIT_CARD_GSON;
        String json = gson.toJson(creditCard);
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        OAuthUtil.assertCustomersAuthorization(customer, headers);
        // Accept uses the versioned card media type, while the request body itself is declared as
        // plain JSON.
        headers.setAccept(Collections.singletonList(MEDIA_TYPE_CUSTOMER_CARD));
        headers.set("Content-Type", "application/json");

        HttpEntity<String> entity = new HttpEntity<>(json, headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("customer/{customerId}/card"), HttpMethod.POST, entity,
                            String.class, customer.getCustomerId());
            return gson.fromJson(response.getBody(), CreditCardPayment.class);
        } catch (HttpClientErrorException e) {
            // An exception thrown inside this catch block is not caught by the catch (Exception)
            // below, so the mapped exceptions reach the caller.
            if (e.getStatusCode() == HttpStatus.UNAUTHORIZED) {
                throw new UnauthorizedProcessException();
            } else {
                handleCreditCardException(e);
            }
        } catch (Exception e) {
            // Also catches 5xx replies, which are HttpStatusCodeException but not
            // HttpClientErrorException, so their error body is still checked for a card error
            // before falling through to null.
            LOGGER.warn("Unable to add credit card", e);
            handleCreditCardException(e);
        }

        return null;
    }

    /**
     * Same as addCreditCard but posts to customer/{customerId}/card/captcha with the captcha
     * header and parses a CreditCardLoyaltyPayment. The captcha header is set without the blank
     * check that placeOrder applies, and the 401 mapping and card-error handling match
     * addCreditCard.
     */
    @Override
    public CreditCardLoyaltyPayment addCreditCardWithCaptcha(Market market,
                                                             Locale locale,
                                                             AuthorizedCustomer customer,
                                                             CreditCardPayment creditCard,
                                                             String recaptchaResponse)
            throws UnauthenticatedProcessException, UnauthorizedProcessException,
            DuplicateNameException, CardLimitException {
        final Gson gson = Gsons.CREDIT_CARD_GSON;
        String json = gson.toJson(creditCard);
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        OAuthUtil.assertCustomersAuthorization(customer, headers);
        headers.setAccept(Collections.singletonList(MEDIA_TYPE_CUSTOMER_CARD));
        headers.set("Content-Type", "application/json");
        headers.set(CAPTCHA_HEADER, recaptchaResponse);

        HttpEntity<String> entity = new HttpEntity<>(json, headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("customer/{customerId}/card/captcha"), HttpMethod.POST,
                            entity, String.class, customer.getCustomerId());
            return gson.fromJson(response.getBody(), CreditCardLoyaltyPayment.class);
        } catch (HttpClientErrorException e) {
            if (e.getStatusCode() == HttpStatus.UNAUTHORIZED) {
                throw new UnauthorizedProcessException();
            } else {
                handleCreditCardException(e);
            }
        } catch (Exception e) {
            LOGGER.warn("Unable to add credit card", e);
            handleCreditCardException(e);
        }

        return null;
    }

    /**
     * Places an order through the paymentGatewayService endpoint. The order is nested inside a
     * PricePlaceOrderDTO, which sits inside the request DTO, and the reply is parsed into that
     * same wrapper type. A 401 throws UnauthorizedProcessException. Any other 4xx returns null
     * without logging, and other failures in the exchange or parsing are logged and return null.
     */
    @Override
    public BraintreePaymentsPlaceOrderDTO braintreePaymentsPlaceOrder(Market market,
                                                                      Locale locale,
                                                                      Customer customer,
                                                                      OrderDTO orderDTO,
                                                                      DPZSource dpzSource)
            throws UnauthenticatedProcessException, UnauthorizedProcessException {
        LOGGER.info("braintreePlaceOrder()");
        HttpHeaders headers = new HttpHeaders();
        headers.set("Content-Type", "application/json");
        // Customer authorization is attached only when the customer is an AuthorizedCustomer and
        // the global configuration accepts credit-card orders; otherwise the order is sent with no
        // customer authorization header from this step.
        if (customer instanceof AuthorizedCustomer && DominosSDK.getConfiguration()
                .isCreditCardOrdersAccepted()) {
            OAuthUtil.assertCustomersAuthorization((AuthorizedCustomer) customer, headers);
        }

        // Request shape is wrapper, then PricePlaceOrderDTO, then order, so the order JSON sits
        // two levels below the top of the body.
        BraintreePaymentsPlaceOrderDTO braintreePaymentsPlaceOrder =
                new BraintreePaymentsPlaceOrderDTO();
        braintreePaymentsPlaceOrder.setOrderRequestDTO(new PricePlaceOrderDTO());
        braintreePaymentsPlaceOrder.getOrderRequestDTO().setOrder(orderDTO);

        String json = Gsons.ORDER_SERIALIZER_GSON.toJson(braintreePaymentsPlaceOrder);
        LOGGER.debug("BraintreeRequest: {}", json);

        addPricePlaceHeader(headers, dpzSource);
        addMarketToHeader(headers, market, locale);

        HttpEntity<String> entity = new HttpEntity<>(json, headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("paymentGatewayService"), HttpMethod.POST,
                            entity, String.class);
            String responseString = response.getBody();
            LOGGER.debug("BraintreeResponse: {}", responseString);
            return Gsons.ORDER_DESERIALIZER_GSON.fromJson(responseString,
                    BraintreePaymentsPlaceOrderDTO.class);
        } catch (HttpClientErrorException e) {
            if (e.getStatusCode() == HttpStatus.UNAUTHORIZED) {
                throw new UnauthorizedProcessException();
            }
        } catch (Exception e) {
            LOGGER.warn("Unable to place order", e);
        }

        return null;
    }

    /**
     * Sends the username and the current and new passwords as form fields u, p and n to
     * change-password. A customer that is not an AuthorizedCustomer is rejected with
     * UnauthorizedProcessException before any request is made. Success is signalled only by
     * returning normally. A 401 throws UnauthorizedProcessException, and every other failure goes
     * through handleChangePasswordException, which always throws.
     */
    @Override
    public void changePassword(Market market,
                               Locale locale,
                               Customer customer,
                               String username,
                               String password,
                               String passwordNew)
            throws InvalidEmailException, InvalidPasswordException, RepeatedPasswordException,
            UnauthenticatedProcessException, UnauthorizedProcessException,
            RequestFailureException {
        // LinkedMultiValueMap keeps insertion order, and RestTemplate's form converter writes a
        // MultiValueMap of strings as a url-encoded form body.
        MultiValueMap<String, String> body = new LinkedMultiValueMap<>();
        body.add("u", username);
        body.add("p", password);
        body.add("n", passwordNew);
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        if (customer instanceof AuthorizedCustomer) {
            OAuthUtil.assertCustomersAuthorization((AuthorizedCustomer) customer, headers);
        } else {
            throw new UnauthorizedProcessException();
        }
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_FORM_URLENCODED));

        HttpEntity<MultiValueMap<String, String>> entity = new HttpEntity<>(body, headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("change-password"), HttpMethod.POST,
                            entity, String.class);
            // The body is read and discarded; the content of the reply is not checked.
            response.getBody();
        } catch (HttpClientErrorException e) {
            if (e.getStatusCode() == HttpStatus.UNAUTHORIZED) {
                throw new UnauthorizedProcessException();
            }
            // For 4xx codes other than 401: a 400 gives RepeatedPasswordException, a 404 gives
            // InvalidEmailException, and anything else gives InvalidPasswordException.
            handleChangePasswordException(e);
        } catch (Exception e) {
            LOGGER.warn("Unable to change password", e);
            // The exception here is either a 5xx, which maps to InvalidPasswordException, or a
            // failure without a status, which becomes RequestFailureException.
            handleChangePasswordException(e);
        }
    }

    /**
     * Deletes a stored card at customer/{customerId}/card/{cardId}, filling the two variables in
     * that order from the customer and the card. The method returns normally only on success: a
     * 401 throws UnauthorizedProcessException and every other failure throws
     * RequestFailureException. Header building sits inside the try, so an exception from
     * authorizing the customer is also wrapped in RequestFailureException.
     */
    @Override
    public void deleteCreditCard(Market market,
                                 Locale locale,
                                 AuthorizedCustomer customer,
                                 CreditCardPayment creditCard)
            throws UnauthorizedProcessException, RequestFailureException {
        try {
            HttpHeaders headers = new HttpHeaders();
            addMarketToHeader(headers, market, locale);
            OAuthUtil.assertCustomersAuthorization(customer, headers);
            headers.setAccept(Collections.singletonList(MEDIA_TYPE_CUSTOMER_CARD));
            headers.set("Content-Type", "application/json");

            // The entity carries headers only, so the DELETE sends no body.
            HttpEntity<String> entity = new HttpEntity<>(headers);

            getRestTemplate().exchange(getURL("customer/{customerId}/card/{cardId}"), HttpMethod.DELETE, entity,
                    String.class, customer.getCustomerId(), creditCard.getCardId());
        } catch (HttpClientErrorException e) {
            if (e.getStatusCode() == HttpStatus.UNAUTHORIZED) {
                throw new UnauthorizedProcessException();
            }
            LOGGER.warn("Unable to delete credit card", e);
            throw new RequestFailureException(e);
        } catch (Exception e) {
            LOGGER.warn("Unable to delete credit card", e);
            throw new RequestFailureException(e);
        }
    }

    /**
     * Posts the opt-in request as DEFAULT_GSON JSON with market headers but no customer
     * authorization, and parses an EmailOptInStatus from the reply. Any failure in the exchange or
     * parsing is logged and returns null.
     */
    @Override
    public EmailOptInStatus doEmailOptIn(Market market, Locale locale, EmailOptIn emailOptIn) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Content-Type", "application/json");
        addMarketToHeader(headers, market, locale);

        final Gson gson = Gsons.DEFAULT_GSON;
        String json = gson.toJson(emailOptIn);
        HttpEntity<String> entity = new HttpEntity<>(json, headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("opt-in-and-opt-out"), HttpMethod.POST, entity,
                            String.class);
            return gson.fromJson(response.getBody(), EmailOptInStatus.class);
        } catch (Exception e) {
            LOGGER.warn("Unable to email opt in customer", e);
        }
        return null;
    }

    /**
     * Reads the loyalty record at customer/{customerId}/loyalty. A reply that HttpUtil judges to
     * be a 404 returns a new, empty CustomerLoyalty instead of null, so callers can tell a
     * not-found reply apart from other failures. Those other failures, including a 401, are logged
     * and return null.
     */
    @Override
    public CustomerLoyalty getCustomerLoyaltyInformation(Market market,
                                                         Locale locale,
                                                         AuthorizedCustomer customer)
            throws UnauthenticatedProcessException {
        LOGGER.info("getCustomerLoyaltyInformation()");
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        // Header setup runs before the try, so only exceptions from these calls can reach the
        // caller; everything inside the try is caught.
        OAuthUtil.assertCustomersAuthorization(customer, headers);

        HttpEntity<String> entity = new HttpEntity<>(headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("customer/{customerId}/loyalty"), HttpMethod.GET,
                            entity, String.class, customer.getCustomerId());
            return Gsons.DEFAULT_GSON.fromJson(response.getBody(), CustomerLoyalty.class);
        } catch (Exception e) {
            if (HttpUtil.isHttpErrorCausedByCode(e, HttpStatus.NOT_FOUND)) {
                return new CustomerLoyalty();
            }
            LOGGER.warn("Customer Loyalty information failed.", e);
        }
        return null;
    }

    /**
     * Fetches an order session by id from order-session/{orderId} with no market or authorization
     * headers. It parses the reply with ORDER_GET_DESERIALIZER_GSON rather than the deserializer
     * used by price, validate and place calls. Any failure returns null.
     */
    @Override
    public OrderDTO getOrder(String orderId) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Content-Type", "application/json");

        HttpEntity<String> entity = new HttpEntity<>(headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("order-session/{orderId}"), HttpMethod.GET, entity,
                            String.class, orderId);
            return Gsons.ORDER_GET_DESERIALIZER_GSON.fromJson(response.getBody(), OrderDTO.class);
        } catch (Exception e) {
            LOGGER.warn("Unable to retrieve order", e);
        }
        return null;
    }

    /**
     * Asks for the balance of one gift card by wrapping it in a single-element list inside a
     * GiftCardDTO, which is the shape sent to gift-card-balance-inquiry. Every step, including
     * serialization and header building, runs inside the try, so any failure is logged and returns
     * null.
     */
    @Override
    public GiftCardDTO giftCardBalance(Market market,
                                       Locale locale,
                                       GiftCardPayment giftCard,
                                       String recaptchaResponse) {
        try {
            List<GiftCardPayment> giftCards = new ArrayList<>();
            giftCards.add(giftCard);
            GiftCardDTO giftCardDTO = new GiftCardDTO();
            giftCardDTO.setGiftCards(giftCards);

            final Gson gson = Gsons.DEFAULT_GSON;
            String json = gson.toJson(giftCardDTO);
            HttpHeaders headers = new HttpHeaders();
            addMarketToHeader(headers, market, locale);
            headers.set("Content-Type", "application/json");
            headers.set(CAPTCHA_HEADER, recaptchaResponse);

            HttpEntity<String> entity = new HttpEntity<>(json, headers);

            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("gift-card-balance-inquiry"),
                            HttpMethod.POST, entity, String.class);

            // Each returned card gets typeOfPayment GIFT_CARD whatever the reply held for it; a
            // null result or a null card list is returned unchanged.
            GiftCardDTO result = gson.fromJson(response.getBody(), GiftCardDTO.class);
            if (result != null && result.getGiftCards() != null) {
                for (GiftCardPayment payment : result.getGiftCards()) {
                    payment.setTypeOfPayment(PaymentType.GIFT_CARD);
                }
            }
            return result;
        } catch (Exception e) {
            LOGGER.warn("giftCardBalance() failed.", e);
        }

        return null;
    }

    /**
     * Lists stored cards from customer/{customerId}/card/, a path that ends with a slash. A 401
     * throws UnauthorizedProcessException. Other 4xx replies return null without logging, and
     * other failures are logged and return null.
     */
    @Override
    public List<CreditCardPayment> loadAllCreditCards(Market market,
                                                      Locale locale,
                                                      AuthorizedCustomer customer)
            throws UnauthenticatedProcessException, UnauthorizedProcessException {
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        OAuthUtil.assertCustomersAuthorization(customer, headers);

        HttpEntity<String> entity = new HttpEntity<>(headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("customer/{customerId}/card/"), HttpMethod.GET, entity,
                            String.class, customer.getCustomerId());
            // The parsed array is copied into a new ArrayList because Arrays.asList gives a
            // fixed-size view; the copy lets callers add or remove cards.
            return new ArrayList<>(
                    Arrays.asList(Gsons.CREDIT_CARD_GSON.fromJson(response.getBody(),
                            CreditCardPayment[].class)));
        } catch (HttpClientErrorException e) {
            if (e.getStatusCode() == HttpStatus.UNAUTHORIZED) {
                throw new UnauthorizedProcessException();
            }
        } catch (Exception e) {
            LOGGER.warn("Failed to load all credit cards", e);
        }

        return null;
    }

    /**
     * Fetches order-history JSON for the customer and returns it unparsed, so callers can parse it
     * with either history deserializer or keep it. The relative path is built with query
     * parameters and then expanded with the customer id; for id 42, limit 5 and
     * filterDeliveryHotspot false it is customer/42/order?limit=5&filterDeliveryHotspot=false.
     * That path is passed to getURL. A 401 throws UnauthorizedProcessException, other 4xx replies
     * return null without logging, and other failures are logged at error level and return null.
     */
    @Override
    public String loadHistoricalOrderJson(Market market,
                                          Locale locale,
                                          AuthorizedCustomer customer,
                                          String limit,
                                          boolean filterDeliveryHotspot)
            throws UnauthenticatedProcessException, UnauthorizedProcessException {
        LOGGER.info("loadHistoricalOrderList()");
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        // build() runs before expand(), so the query is attached first and the {customerId}
        // placeholder, the only template variable, is filled afterwards.
        final UriComponents uriComponents = UriComponentsBuilder.newInstance()
                .path("customer/{customerId}/order")
                .queryParam("limit", limit)
                .queryParam("filterDeliveryHotspot", filterDeliveryHotspot)
                .build()
                .expand(customer.getCustomerId());
        OAuthUtil.assertCustomersAuthorization(customer, headers);
        headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));

        HttpEntity<String> entity = new HttpEntity<>(headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL(uriComponents.toUriString()), HttpMethod.GET,
                            entity, String.class);
            return response.getBody();
        } catch (HttpClientErrorException e) {
            if (e.getStatusCode() == HttpStatus.UNAUTHORIZED) {
                throw new UnauthorizedProcessException();
            }
        } catch (Exception e) {
            LOGGER.error("Failed to retrieve historical order list due to generic exception", e);
        }

        return null;
    }

    /**
     * Reads the loyalty history summary at customer/{customerId}/loyalty/history/summary.
     * Authorization is added before the market headers, and both run before the try, so any
     * exception they raise reaches the caller. Failures of the exchange or parsing, including a
     * 401, are logged and return null.
     */
    @Override
    public LoyaltyHistory loadLoyaltyHistory(Market market,
                                             Locale locale,
                                             AuthorizedCustomer customer)
            throws UnauthenticatedProcessException {
        HttpHeaders headers = new HttpHeaders();

        OAuthUtil.assertCustomersAuthorization(customer, headers);
        addMarketToHeader(headers, market, locale);

        HttpEntity<String> entity = new HttpEntity<>(headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("customer/{customerId}/loyalty/history/summary"),
                            HttpMethod.GET, entity, String.class, customer.getCustomerId());
            return Gsons.DEFAULT_GSON.fromJson(response.getBody(), LoyaltyHistory.class);
        } catch (Exception e) {
            LOGGER.warn("Unable to load loyalty history", e);
        }

        return null;
    }

    /**
     * Reads one loyalty transaction; the customer id and transactionId fill the two template
     * variables in that order. Header building and failure handling are the same as in
     * loadLoyaltyHistory.
     */
    @Override
    public History loadLoyaltyHistoryTransaction(Market market,
                                                 Locale locale,
                                                 AuthorizedCustomer customer,
                                                 String transactionId)
            throws UnauthenticatedProcessException {
        HttpHeaders headers = new HttpHeaders();

        OAuthUtil.assertCustomersAuthorization(customer, headers);
        addMarketToHeader(headers, market, locale);

        HttpEntity<String> entity = new HttpEntity<>(headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("customer/{customerId}/loyalty/transaction/{transactionId}"),
                            HttpMethod.GET, entity, String.class, customer.getCustomerId(),
                            transactionId);
            return Gsons.DEFAULT_GSON.fromJson(response.getBody(), History.class);
        } catch (Exception e) {
            LOGGER.warn("Unable to load loyalty history transaction", e);
        }

        return null;
    }

    /**
     * Loads one coupon for a store with market headers and no authorization. Template variables
     * are positional, so storeId must come before couponCode to fill {storeId} and {couponId};
     * swapping them would request a different resource. Any failure is logged with both ids and
     * returns null.
     */
    @Override
    public Coupon loadStoreCoupon(Market market, Locale locale, String couponCode, String storeId) {
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        HttpEntity<String> entity = new HttpEntity<>(headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("store/{storeId}/coupon/{couponId}"), HttpMethod.GET, entity,
                            String.class, storeId, couponCode);
            return Gsons.MENU_COUPON_DESERIALIZER_GSON.fromJson(response.getBody(), Coupon.class);
        } catch (Exception e) {
            // SLF4J treats a trailing Throwable after the placeholder arguments as the exception
            // to log, so the stack trace is kept alongside both ids.
            LOGGER.error("loadStoreCoupon(storeId=[{}], couponId=[{}]) failed.", storeId, couponCode,
                    e);
        }
        return null;
    }

    /**
     * Loads a store's menu; the structured query flag is part of the path template itself. The
     * global configuration is read on every call to choose between STREAM_MENU_DESERIALIZER_GSON
     * and MENU_DESERIALIZER_GSON, so changing that setting affects the next load. Any failure is
     * logged and returns null.
     */
    @Override
    public Menu loadStoreMenu(Market market, Locale locale, String storeId) {
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        HttpEntity<String> entity = new HttpEntity<>(headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("store/{storeId}/menu?structured"), HttpMethod.GET, entity,
                            String.class, storeId);
            String responseStr = response.getBody();
            return DominosSDK.getConfiguration().isStreamMenuDeserializationEnabled() ?
                    Gsons.STREAM_MENU_DESERIALIZER_GSON.deserialize(responseStr) :
                    Gsons.MENU_DESERIALIZER_GSON.fromJson(responseStr, Menu.class);
        } catch (Exception e) {
            LOGGER.error("loadStoreMenu(storeId=[{}]) failed.", storeId, e);
        }
        return null;
    }

    /**
     * Loads a store's profile with market headers only, parsed by STORE_PROFILE_DESERIALIZER_GSON;
     * any failure is logged with the store id and returns null.
     */
    @Override
    public StoreProfile loadStoreProfile(Market market, Locale locale, String storeId) {
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        HttpEntity<String> entity = new HttpEntity<>(headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("store/{storeId}/profile"), HttpMethod.GET, entity,
                            String.class, storeId);
            return Gsons.STORE_PROFILE_DESERIALIZER_GSON.fromJson(response.getBody(), StoreProfile.class);
        } catch (Exception e) {
            LOGGER.error("loadStoreProfile(storeId=[{}]) failed.", storeId, e);
        }
        return null;
    }

    /**
     * Logs a customer in with an existing OAuth token. The Authorization value is the token type,
     * a space, then the access token; for example, type Bearer and token abc give "Bearer abc".
     * doLogin makes the request and maps failures to exceptions, and the returned customer is then
     * given the same OAuthToken object.
     */
    @Override
    public AuthorizedCustomer login(Market market, Locale locale, OAuthToken oauthToken)
            throws UnauthorizedProcessException, RequestFailureException,
            UnauthenticatedProcessException {
        LOGGER.trace("login({})", oauthToken.toString());
        final String tokenValue = oauthToken.getType() + " " + oauthToken.getAccessToken();
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        headers.set("Authorization", tokenValue);
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_FORM_URLENCODED));
        AuthorizedCustomer customer = doLogin(headers);
        if (customer != null) {
            customer.setOauthToken(oauthToken);
        }
        return customer;
    }

    /**
     * Posts client_id and refresh_token as form fields to logout, without customer authorization
     * headers. Failures are only logged at error level, and the method returns normally either
     * way, so callers get no signal that logout failed.
     */
    @Override
    public void logout(Market market, Locale locale, final String clientID, final String refreshToken) {
        MultiValueMap<String, String> body = new LinkedMultiValueMap<>();
        body.add("client_id", clientID);
        body.add("refresh_token", refreshToken);
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_FORM_URLENCODED));

        HttpEntity<MultiValueMap<String, String>> entity = new HttpEntity<>(body, headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("logout"), HttpMethod.POST, entity,
                            String.class);
            response.getBody();
        } catch (Exception e) {
            LOGGER.error("Customer log out failed.", e);
        }
    }

    /**
     * Places an order at place-order, with the order wrapped in a PricePlaceOrderDTO as for
     * pricing. Authorization follows the same rule as braintreePaymentsPlaceOrder, and the captcha
     * header is added only for a non-blank response. A 401 throws UnauthorizedProcessException.
     * Other 4xx replies return null without logging, and other failures are logged and return
     * null.
     */
    @Override
    public PricePlaceOrderDTO placeOrder(Market market,
                                         Locale locale,
                                         Customer customer,
                                         OrderDTO orderDTO,
                                         DPZSource dpzSource,
                                         String recaptchaResponse)
            throws UnauthenticatedProcessException, UnauthorizedProcessException {
        LOGGER.info("placeOrder()");
        HttpHeaders headers = new HttpHeaders();
        if (customer instanceof AuthorizedCustomer && DominosSDK.getConfiguration()
                .isCreditCardOrdersAccepted()) {
            OAuthUtil.assertCustomersAuthorization((AuthorizedCustomer) customer, headers);
        }

        PricePlaceOrderDTO pricePlaceOrderDTO = new PricePlaceOrderDTO();
        pricePlaceOrderDTO.setOrder(orderDTO);
        if (StringUtil.isNotBlank(recaptchaResponse)) {
            headers.set(CAPTCHA_HEADER, recaptchaResponse);
        }
        String json = Gsons.ORDER_SERIALIZER_GSON.toJson(pricePlaceOrderDTO);
        LOGGER.debug("Request: {}", json);

        addPricePlaceHeader(headers, dpzSource);
        addMarketToHeader(headers, market, locale);

        HttpEntity<String> entity = new HttpEntity<>(json, headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("place-order"), HttpMethod.POST, entity,
                            String.class);
            String responseString = response.getBody();
            LOGGER.debug("Response: {}", responseString);
            return Gsons.ORDER_DESERIALIZER_GSON.fromJson(responseString, PricePlaceOrderDTO.class);
        } catch (HttpClientErrorException e) {
            if (e.getStatusCode() == HttpStatus.UNAUTHORIZED) {
                throw new UnauthorizedProcessException();
            }
        } catch (Exception e) {
            LOGGER.warn("Unable to place order", e);
        }

        return null;
    }

    /**
     * Prices an order without placing it by delegating to makePriceValidateCall with the
     * price-order path, so failures in the exchange come back as null rather than as exceptions.
     */
    @Override
    public PricePlaceOrderDTO priceOrder(Market market,
                                         Locale locale,
                                         OrderDTO orderDTO,
                                         DPZSource dpzSource) {
        LOGGER.info("priceOrder()");
        return makePriceValidateCall(market, locale, orderDTO, dpzSource, "price-order");
    }

    /**
     * Creates a new customer by POSTing to the bare customer path. Email and password are checked
     * for emptiness before any request, giving InvalidEmailException or InvalidPasswordException.
     * No authorization header is sent, and the captcha header is set only when it is not blank.
     * Field errors reported by the server are mapped by handleSaveCustomerError.
     */
    @Override
    public AuthorizedCustomer registerCustomer(Market market,
                                               Locale locale,
                                               Customer customer,
                                               String recaptchaResponse)
            throws InvalidEmailException, InvalidPasswordException, EmailAlreadyUsedException,
            AddressNameAlreadyUsedException, PhoneNumberAlreadyUsedException {
        if (StringUtil.isEmpty(customer.getEmail())) {
            throw new InvalidEmailException();
        }

        if (StringUtil.isEmpty(customer.getPassword())) {
            throw new InvalidPasswordException();
        }

        try {
            HttpHeaders headers = new HttpHeaders();
            addMarketToHeader(headers, market, locale);

            if (StringUtil.isNotBlank(recaptchaResponse)) {
                headers.set(CAPTCHA_HEADER, recaptchaResponse);
            }

            // UriComponentsBuilder.fromPath("customer").build() has no placeholders, so the
            // relative path is exactly customer.
            return saveCustomer(headers, customer, UriComponentsBuilder.fromPath(
                    "customer").build());
        } catch (UnauthenticatedProcessException ignored) {
            // Swallowed without logging, so a 401 and an unmatched client error both reach the
            // caller as null, and this method never throws UnauthenticatedProcessException.
            return null;
        }
    }

    /**
     * Asks the server to resend the loyalty verification code by POSTing headers only to
     * resend-code. A 400 becomes LoyaltyVerificationException, and any other 4xx or other failure
     * becomes RequestFailureException, so a normal return means success. Only failures outside the
     * 4xx range are logged.
     */
    @Override
    public void resendLoyaltyVerificationCode(Market market,
                                              Locale locale,
                                              AuthorizedCustomer customer)
            throws LoyaltyVerificationException, UnauthenticatedProcessException,
            RequestFailureException {
        HttpHeaders headers = new HttpHeaders();
        // Authorization comes before the market headers and outside the try, so an exception it
        // raises reaches the caller unwrapped.
        OAuthUtil.assertCustomersAuthorization(customer, headers);
        addMarketToHeader(headers, market, locale);

        HttpEntity<String> entity = new HttpEntity<>(headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("resend-code"), HttpMethod.POST, entity,
                            String.class);
            response.getBody();
        } catch (HttpClientErrorException e) {
            if (e.getStatusCode() == HttpStatus.BAD_REQUEST) {
                throw new LoyaltyVerificationException();
            }
            throw new RequestFailureException(e);
        } catch (Exception e) {
            LOGGER.warn("Unable to resend verification code", e);
            throw new RequestFailureException(e);
        }
    }

    /**
     * Requests a password reset by POSTing form fields u and SourceOrganizationURI to
     * change-password, the same endpoint changePassword uses. This request sends no p or n fields
     * and no customer authorization, and the captcha header is added only when it is not blank.
     * Failures are logged and the method returns normally either way.
     */
    @Override
    public void resetPassword(Market market,
                              Locale locale,
                              String email,
                              String recaptchaResponse,
                              String sourceOrganizationUri) {
        MultiValueMap<String, String> body = new LinkedMultiValueMap<>();
        body.add("u", email);
        body.add("SourceOrganizationURI", sourceOrganizationUri);
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        if (StringUtil.isNotBlank(recaptchaResponse)) {
            headers.set(CAPTCHA_HEADER, recaptchaResponse);
        }
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_FORM_URLENCODED));

        HttpEntity<MultiValueMap<String, String>> entity = new HttpEntity<>(body, headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("change-password"), HttpMethod.POST,
                            entity, String.class);
            response.getBody();
        } catch (Exception e) {
            LOGGER.warn("Unable to reset password", e);
        }
    }

    /**
     * Delegates to the handler; this class keeps no copy of the user agent.
     */
    @Override
    public void setUserAgent(String userAgent) {
        mHandler.setUserAgent(userAgent);
    }

    /**
     * Replaces a stored card with a PUT to customer/{customerId}/card/{cardId}, filling the ids in
     * that order from the customer and the card, and parses the updated card. Error handling
     * matches addCreditCard: a 401 throws UnauthorizedProcessException, and card-error bodies may
     * throw DuplicateNameException or CardLimitException. Other failures in the exchange return
     * null.
     */
    @Override
    public CreditCardPayment updateCreditCard(Market market,
                                              Locale locale,
                                              AuthorizedCustomer customer,
                                              CreditCardPayment creditCard)
            throws DuplicateNameException, CardLimitException, UnauthenticatedProcessException,
            UnauthorizedProcessException {
        final Gson gson = Gsons.CREDIT_CARD_GSON;
        String json = gson.toJson(creditCard);
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        OAuthUtil.assertCustomersAuthorization(customer, headers);
        headers.setAccept(Collections.singletonList(MEDIA_TYPE_CUSTOMER_CARD));
        headers.set("Content-Type", "application/json");

        HttpEntity<String> entity = new HttpEntity<>(json, headers);

        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL("customer/{customerId}/card/{cardId}"), HttpMethod.PUT,
                            entity, String.class, customer.getCustomerId(), creditCard.getCardId());
            return gson.fromJson(response.getBody(), CreditCardPayment.class);
        } catch (HttpClientErrorException e) {
            if (e.getStatusCode() == HttpStatus.UNAUTHORIZED) {
                throw new UnauthorizedProcessException();
            } else {
                handleCreditCardException(e);
            }
        } catch (Exception e) {
            LOGGER.warn("Unable to edit credit card", e);
            handleCreditCardException(e);
        }

        return null;
    }

    /**
     * Validates an order through makePriceValidateCall at validate-order. It is identical to
     * priceOrder apart from the path, including the null return on any exchange failure.
     */
    @Override
    public PricePlaceOrderDTO validateOrder(Market market,
                                            Locale locale,
                                            OrderDTO orderDTO,
                                            DPZSource dpzSource) {
        LOGGER.info("validateOrder()");
        return makePriceValidateCall(market, locale, orderDTO, dpzSource, "validate-order");
    }

    /**
     * Searches stores using the raw and strict query strings, sent as s and c, and adds lat and
     * long only when both coordinates are given; a single coordinate on its own is ignored. No
     * authorization is sent, the reply is parsed with CUSTOMER_GSON, and any failure in the
     * exchange or parsing is logged and returns null.
     */
    @Override
    public StoreLocatorResultDTO locateStores(Market market,
                                              Locale locale,
                                              String raw,
                                              String strict,
                                              Double optionalLatitude,
                                              Double optionalLongitude) {
        LOGGER.info(raw, strict, optionalLatitude, optionalLongitude);
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);

        HttpEntity<String> entity = new HttpEntity<>(headers);

        // Unlike the other calls, the full URL from getURL is parsed into a builder here so that
        // query parameters can be appended to it.
        UriComponentsBuilder builder = UriComponentsBuilder.fromUriString(getURL("store-locator"))
                .queryParam("s", raw)
                .queryParam("c", strict);
        // Both coordinates must be non-null; with only a latitude, the request goes out with s and
        // c alone.
        if (optionalLatitude != null && optionalLongitude != null) {
            builder.queryParam("lat", optionalLatitude).queryParam("long", optionalLongitude);
        }

        try {
            // build().encode() percent-encodes the values, so raw "1 Main St" becomes
            // s=1%20Main%20St. Passing a URI makes RestTemplate send it as it is, without
            // expanding or encoding it again.
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(builder.build().encode().toUri(), HttpMethod.GET,
                            entity, String.class);
            LOGGER.trace("Store Locator result: [{}]", response.getBody());
            return Gsons.CUSTOMER_GSON.fromJson(response.getBody(), StoreLocatorResultDTO.class);
        } catch (Exception e) {
            LOGGER.warn("Unable to locate stores", e);
        }
        return null;
    }

    /**
     * POSTs the customer, serialized with SAVE_CUSTOMER_GSON, as JSON to the given path and parses
     * the reply as an AuthorizedCustomer. A 401 throws UnauthenticatedProcessException. For other
     * 4xx replies, a non-null error body is parsed as a CustomerDTO whose status items may throw
     * one of the customer exceptions. If none match, or the body cannot be parsed, the method
     * returns null. Failures outside the 4xx range, including 5xx, are logged and return null.
     */
    private AuthorizedCustomer saveCustomer(HttpHeaders httpHeaders, Customer customer, UriComponents uriComponents)
            throws EmailAlreadyUsedException, InvalidPasswordException, InvalidEmailException,
            AddressNameAlreadyUsedException, UnauthenticatedProcessException,
            PhoneNumberAlreadyUsedException {
        String json = Gsons.SAVE_CUSTOMER_GSON.toJson(customer);
        // Sets the content type on the caller's headers object, so the headers passed in are
        // modified in place.
        httpHeaders.setContentType(MediaType.APPLICATION_JSON);
        HttpEntity<String> entity = new HttpEntity<>(json, httpHeaders);
        try {
            final ResponseEntity<String> response =
                    getRestTemplate().exchange(getURL(uriComponents.toUriString()), HttpMethod.POST,
                            entity, String.class);
            return Gsons.CUSTOMER_GSON.fromJson(response.getBody(), AuthorizedCustomer.class);
        } catch (HttpClientErrorException e) {
            // Here, unlike most calls in this class, a 401 maps to
            // UnauthenticatedProcessException; registerCustomer relies on this to turn it into
            // null.
            if (e.getStatusCode() == HttpStatus.UNAUTHORIZED) {
                throw new UnauthenticatedProcessException();
            }

            String responseString = e.getResponseBodyAsString();
            if (responseString != null) {
                try {
                    CustomerDTO customerDTO = Gsons.DEFAULT_GSON.fromJson(responseString,
                            CustomerDTO.class);
                    // An empty error body parses to null and carries no status items
                    if (customerDTO != null && customerDTO.getStatusItems() != null) {
                        // The exceptions thrown here are checked customer exceptions, not the two
                        // types caught below, so they propagate to the caller.
                        handleSaveCustomerError(customerDTO);
                    }
                } catch (IllegalStateException | JsonSyntaxException ex) {
                    // A parse failure of the error body is logged, and the method then falls
                    // through to the null return.
                    LOGGER.warn("Unable to save customer", ex);
                }
            }
        } catch (Exception e) {
            // Reached by 5xx replies and failures without a status; neither is mapped to an
            // exception.
            LOGGER.warn("Unable to save customer", e);
        }

        return null;
    }
}
