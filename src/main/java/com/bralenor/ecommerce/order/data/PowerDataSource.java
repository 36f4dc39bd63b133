package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.market.Market;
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
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.customer.EmailOptIn;
import com.bralenor.ecommerce.order.models.customer.EmailOptInStatus;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;
import com.bralenor.ecommerce.order.models.dto.BraintreePaymentsPlaceOrderDTO;
import com.bralenor.ecommerce.order.models.dto.GiftCardDTO;
import com.bralenor.ecommerce.order.models.dto.HistoricalOrderList;
import com.bralenor.ecommerce.order.models.dto.HistoricalOrderSummaryList;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.dto.PricePlaceOrderDTO;
import com.bralenor.ecommerce.order.models.dto.StoreLocatorResultDTO;
import com.bralenor.ecommerce.order.models.loyalty.CustomerLoyalty;
import com.bralenor.ecommerce.order.models.loyalty.History;
import com.bralenor.ecommerce.order.models.loyalty.LoyaltyHistory;
import com.bralenor.ecommerce.order.models.menu.Menu;
import com.bralenor.ecommerce.order.models.order.DPZSource;
import com.bralenor.ecommerce.order.models.payment.CreditCardLoyaltyPayment;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment;
import com.bralenor.ecommerce.order.models.store.StoreProfile;

import java.util.List;
import java.util.Locale;

/**
 * The type Power dataSource
 * <p>
 * This is how we get information around stores and their menus. This data source specifies the base
 * methods for working with the power dataSource.
 */
public abstract class PowerDataSource extends HttpDataSource {

    /**
     * Instantiates a new Power dataSource.
     *
     * @param rootURL the base URL to configure the api to
     */
    public PowerDataSource(String rootURL) {
        super(rootURL);
    }

    /**
     * Gets store profile.
     *
     * @param m       the market of the store you want to query
     * @param locale  the locale to apply to the request
     * @param storeId the store ID
     * @return the store profile
     */
    public abstract StoreProfile loadStoreProfile(Market m, Locale locale, String storeId);

    /**
     * Gets store menu.
     *
     * @param m       the market of the store you want to query
     * @param locale  the locale to apply to the request
     * @param storeId the store ID
     * @return the store menu
     */
    public abstract Menu loadStoreMenu(Market m, Locale locale, String storeId);

    /**
     * Validate order price placed order dto.
     *
     * @param market         the market of the store you want to query
     * @param locale         the locale to apply to the request
     * @param order          the order to price
     * @param orderValidator the order validator
     * @return the place order data transfer object
     */
    public abstract PricePlaceOrderDTO validateOrder(Market market, Locale locale, OrderDTO order, DPZSource orderValidator);


    /**
     * Register customer authorized customer.
     *
     * @param market    the market of the store you want to query
     * @param locale    the locale to apply to the request
     * @param customer  the customer
     * @param captchaId the captcha id
     * @return the authorized customer
     * @throws InvalidEmailException            the invalid email exception
     * @throws InvalidPasswordException         the invalid password exception
     * @throws EmailAlreadyUsedException        the email already used exception
     * @throws AddressNameAlreadyUsedException  the address name already used exception
     * @throws PhoneNumberAlreadyUsedException  the phone number already used exception
     */
    public abstract AuthorizedCustomer registerCustomer(Market market, Locale locale, Customer customer,
                                                        String captchaId)
            throws InvalidEmailException, InvalidPasswordException, EmailAlreadyUsedException, AddressNameAlreadyUsedException, PhoneNumberAlreadyUsedException;

    /**
     * Save the specified customer.
     *
     * @param market            The market where the store is located
     * @param locale            The locale to apply to the request
     * @param authorizedCustomer the authorized customer (including new info and modifications
     * @return an updated customer
     * @throws InvalidEmailException            a validation exception
     * @throws InvalidPasswordException         a validation exception
     * @throws EmailAlreadyUsedException        a validation exception
     * @throws AddressNameAlreadyUsedException  a validation exception
     * @throws UnauthenticatedProcessException  an authentication exception
     * @throws PhoneNumberAlreadyUsedException  a validation exception
     */
    public abstract AuthorizedCustomer saveCustomer(Market market, Locale locale, AuthorizedCustomer authorizedCustomer)
            throws InvalidEmailException, InvalidPasswordException, EmailAlreadyUsedException, AddressNameAlreadyUsedException, UnauthenticatedProcessException, PhoneNumberAlreadyUsedException;

    /**
     * Activate customer loyalty
     *
     * @param market            The market where the store is located
     * @param locale         The locale to apply to the request
     * @param authorizedCustomer the authorized customer with loyalty registration data
     * @return AuthorizedCustomer with Loyalty
     * @throws InvalidEmailException            an authentication exception
     * @throws InvalidPasswordException         an authentication exception
     * @throws EmailAlreadyUsedException        an authentication exception
     * @throws AddressNameAlreadyUsedException  an authentication exception
     * @throws UnauthenticatedProcessException  an authorization exception
     * @throws PhoneNumberAlreadyUsedException  an authentication exception
     */
    public abstract AuthorizedCustomer activateCustomerLoyalty(Market market, Locale locale, AuthorizedCustomer authorizedCustomer)
            throws InvalidEmailException, InvalidPasswordException, EmailAlreadyUsedException, AddressNameAlreadyUsedException, UnauthenticatedProcessException, PhoneNumberAlreadyUsedException;

    /**
     * Changes the customers password.
     *
     * @param market          The market where the store is located
     * @param locale          The locale to apply to the request
     * @param authCustomer    the authorized customer that is changing their passwords
     * @param currentPassword the customers current password
     * @param username        the customers user name
     * @param newPassword     the customers new password
     * @throws InvalidPasswordException        a validation exception
     * @throws RepeatedPasswordException       a validation exception
     * @throws RequestFailureException         the request failure exception
     * @throws InvalidEmailException           a validation exception
     * @throws UnauthorizedProcessException    the unauthorized request failure
     * @throws UnauthenticatedProcessException the unauthenticated request failure
     */
    public abstract void changePassword(Market market, Locale locale, Customer authCustomer, String currentPassword, String username, String newPassword)
            throws InvalidPasswordException, RepeatedPasswordException, RequestFailureException, InvalidEmailException, UnauthenticatedProcessException, UnauthorizedProcessException;

    /**
     * Attempts to log in the user
     *
     * @param market      The market where the store is located
     * @param locale      The locale to apply to the request
     * @param accessToken the authorized customer
     * @return an authenticated user
     * @throws UnauthorizedProcessException    the unauthorized request failure
     * @throws UnauthenticatedProcessException the unauthenticated request failure
     * @throws RequestFailureException         the request failure exception
     */
    public abstract AuthorizedCustomer login(Market market, Locale locale, OAuthToken accessToken)
            throws UnauthenticatedProcessException, UnauthorizedProcessException, RequestFailureException;

    /**
     * Completes user logout.
     *
     * @param market      The market where the store is located
     * @param locale      The locale to apply to the request
     * @param sessionID The user requesting logout
     * @param customerId  The user requesting logout
     */
    public abstract void logout(Market market, Locale locale, String sessionID, String customerId);

    /**
     * Place Order.
     *
     * @param market               the market of the store you want to query
     * @param locale               the locale to apply to the request
     * @param user                 the customer placing the order
     * @param orderDTO             the order containing details to place
     * @param orderValidator       the order validator
     * @param googleReCAPTCHAToken the Google reCAPTCHA token
     * @return the PlaceOrderDTO
     * @throws UnauthorizedProcessException    the unauthorized request failure
     * @throws UnauthenticatedProcessException the unauthenticated request failure
     */
    public abstract PricePlaceOrderDTO placeOrder(Market market, Locale locale, Customer user,
                                                  OrderDTO orderDTO, DPZSource orderValidator,
                                                  String googleReCAPTCHAToken)
            throws UnauthenticatedProcessException, UnauthorizedProcessException;

    /**
     * Braintree Place Order.
     *
     * @param market            the market
     * @param locale            the locale to apply to the request
     * @param customer          the customer
     * @param orderDTO          the order dto
     * @param orderValidator    the order validator
     * @return the braintree payments place order dto
     * @throws UnauthenticatedProcessException the unauthenticated process exception
     * @throws UnauthorizedProcessException    the unauthorized process exception
     */
    public abstract BraintreePaymentsPlaceOrderDTO braintreePaymentsPlaceOrder(Market market, Locale locale,
                                                                               Customer customer,
                                                                               OrderDTO orderDTO,
                                                                               DPZSource orderValidator)
            throws UnauthenticatedProcessException, UnauthorizedProcessException;

    /**
     * Price order price place order dto.
     *
     * @param market         the market of the store you want to query
     * @param locale         the locale to apply to the request
     * @param orderDTO       the order dto
     * @param orderValidator the order validator
     * @return the price place order dto
     */
    public abstract PricePlaceOrderDTO priceOrder(Market market, Locale locale, OrderDTO orderDTO, DPZSource orderValidator);

    /**
     * Location stores.
     *
     * @param market      the market where the store is located
     * @param locale      the locale
     * @param crossStreet the cross street
     * @param city        the city
     * @param latitude    the latitude
     * @param longitude   the longitude
     * @return the store locator result dto
     */
    public abstract StoreLocatorResultDTO locateStores(Market market, Locale locale, String crossStreet, String city, Double latitude, Double longitude);

    /**
     * Load all credit cards. Only relevant customers with saved cards will contain credit card array
     * lists.
     *
     * @param m         the market
     * @param locale    the locale to apply to the request
     * @param authCustomer the customer
     * @return the list of credit cards
     * @throws UnauthenticatedProcessException the unauthenticated process exception
     * @throws UnauthorizedProcessException    the unauthorized process exception
     */
    public abstract List<CreditCardPayment> loadAllCreditCards(Market m, Locale locale,
                                                               AuthorizedCustomer authCustomer)
            throws UnauthenticatedProcessException, UnauthorizedProcessException;

    /**
     * Gift card balance.
     *
     * @param m        the market of the store you want to query
     * @param locale   the locale to apply to the request
     * @param giftCard the gift card
     * @param storeId  the store ID
     * @return the gift card dto
     */
    public abstract GiftCardDTO giftCardBalance(Market m, Locale locale, GiftCardPayment giftCard, String storeId);

    /**
     * Updates the credit card details of a customer
     *
     * @param m       the market
     * @param locale  the locale to apply to the request
     * @param customer the customer
     * @param cc      the cc
     * @return the credit card
     * @throws UnauthenticatedProcessException the unauthenticated process exception
     * @throws UnauthorizedProcessException    the unauthorized process exception
     * @throws DuplicateNameException          the duplicate name exception
     * @throws CardLimitException              the card limit exception
     */
    public abstract CreditCardPayment updateCreditCard(Market m, Locale locale, AuthorizedCustomer customer,
                                                       CreditCardPayment cc)
            throws UnauthenticatedProcessException, UnauthorizedProcessException, DuplicateNameException, CardLimitException;

    /**
     * Adds the specified credit card to a customer
     *
     * @param m       the market
     * @param locale  the locale to apply to the request
     * @param customer the customer
     * @param cc      the cc
     * @return the credit card
     * @throws UnauthenticatedProcessException the unauthenticated process exception
     * @throws UnauthorizedProcessException    the unauthorized process exception
     * @throws DuplicateNameException          the duplicate name exception
     * @throws CardLimitException              the card limit exception
     */
    public abstract CreditCardPayment addCreditCard(Market m, Locale locale, AuthorizedCustomer customer,
                                                    CreditCardPayment cc)
            throws UnauthenticatedProcessException, UnauthorizedProcessException, DuplicateNameException, CardLimitException;

    /**
     * Add credit card with captcha credit card loyalty payment.
     *
     * @param m                    the market
     * @param locale               the custom locale
     * @param customer             the customer
     * @param creditCardPayment    the credit card payment
     * @param googleReCAPTCHAToken the google reCAPTCHA token
     * @return the credit card loyalty payment
     * @throws UnauthenticatedProcessException the unauthenticated process exception
     * @throws UnauthorizedProcessException    the unauthorized process exception
     * @throws DuplicateNameException          the duplicate name exception
     * @throws CardLimitException              the card limit exception
     */
    public abstract CreditCardLoyaltyPayment addCreditCardWithCaptcha(Market m, Locale locale, AuthorizedCustomer customer, CreditCardPayment creditCardPayment,
                                                                      String googleReCAPTCHAToken)
            throws UnauthenticatedProcessException, UnauthorizedProcessException, DuplicateNameException,
                    CardLimitException;

    /**
     * Removes a credit card from a customer.
     *
     * @param m       the market
     * @param locale  the custom locale
     * @param customer the customer information
     * @param cc      the credit card information
     * @throws UnauthenticatedProcessException the unauthenticated process exception
     * @throws UnauthorizedProcessException    the unauthorized process exception
     * @throws RequestFailureException         the request failure exception
     */
    public abstract void deleteCreditCard(Market m, Locale locale, AuthorizedCustomer customer,
                                          CreditCardPayment cc)
            throws UnauthenticatedProcessException, UnauthorizedProcessException, RequestFailureException;

    /**
     * Sends verification code to registered email
     *
     * @param market       the market
     * @param locale       the custom locale
     * @param customer     the customer
     * @throws LoyaltyVerificationException    the loyalty verification exception
     * @throws UnauthenticatedProcessException the unauthenticated process exception
     * @throws RequestFailureException         the request failure exception
     */
    public abstract void resendLoyaltyVerificationCode(Market market, Locale locale, AuthorizedCustomer customer)
            throws LoyaltyVerificationException, UnauthenticatedProcessException, RequestFailureException;

    /**
     * Sends reset password alert to registered email
     *
     * @param market    the market
     * @param locale    the custom locale
     * @param email     the email to send the reset password alert to
     * @param captchaId captcha id
     * @param sourceOrganizationUri the SourceOrganizationURI sent with the request
     */
    public abstract void resetPassword(Market market, Locale locale, String email, String captchaId, String sourceOrganizationUri);

    /**
     * Load the loyalty customer information for the logged in customer.
     *
     * @param m       the market
     * @param locale  the locale to apply to the request
     * @param customer the authorized customer
     * @return the customer loyalty
     * @throws UnauthenticatedProcessException the unauthenticated process exception
     * @throws UnauthorizedProcessException    the unauthorized process exception
     */
    public abstract CustomerLoyalty getCustomerLoyaltyInformation(Market m, Locale locale, AuthorizedCustomer customer)
            throws UnauthenticatedProcessException, UnauthorizedProcessException;

    /**
     * Loyalty history transaction.
     *
     * @param m             the market of the store you want to query
     * @param locale        the custom locale
     * @param customer the customer
     * @param transactionId the transaction
     * @return the loyalty history of the transaction
     * @throws UnauthenticatedProcessException the unauthenticated process exception
     */
    public abstract History loadLoyaltyHistoryTransaction(Market m, Locale locale, AuthorizedCustomer customer, String transactionId)
            throws UnauthenticatedProcessException;

    /**
     * Load loyalty history.
     *
     * @param m       the market of the store you want to query
     * @param locale  the custom locale
     * @param customer the customer
     * @return the loyalty history
     * @throws UnauthenticatedProcessException the unauthenticated process exception
     * @throws UnauthorizedProcessException    the unauthorized process exception
     */
    public abstract LoyaltyHistory loadLoyaltyHistory(Market m, Locale locale, AuthorizedCustomer customer)
            throws UnauthenticatedProcessException, UnauthorizedProcessException;

    /**
     * Loads a historical order list.
     *
     * @param m                the market of the store being queried
     * @param locale           the custom locale
     * @param authorizedCustomer the specified authorized customer
     * @param httpHeader       the HTTPHeaders to apply to order request
     * @param orderTracker     the order tracker
     * @return the historical order list
     * @throws UnauthenticatedProcessException the unauthenticated process exception
     * @throws UnauthorizedProcessException    the unauthorized process exception
     */
    public abstract HistoricalOrderList loadHistoricalOrderList(Market m, Locale locale, AuthorizedCustomer authorizedCustomer, String httpHeader, boolean orderTracker) throws UnauthenticatedProcessException, UnauthorizedProcessException;

    /**
     * Get json response of history order list
     *
     * @param m                the market of the store being queried
     * @param locale           the custom locale
     * @param authorizedCustomer the authenticated customer
     * @param httpHeader       the HTTPHeaders to apply to order request
     * @param orderTracker     the order tracker
     * @return the JSON through a String
     * @throws UnauthenticatedProcessException the unauthenticated process exception
     * @throws UnauthorizedProcessException    the unauthorized process exception
     */
    public abstract String loadHistoricalOrderJson(Market m, Locale locale,
                                                   AuthorizedCustomer authorizedCustomer,
                                                   String httpHeader, boolean orderTracker)
            throws UnauthenticatedProcessException, UnauthorizedProcessException;

    /**
     * Loads a historical order list.
     *
     * @param customerToken the customer token
     * @return the historical order list
     */
    public abstract HistoricalOrderList loadHistoricalOrderList(String customerToken);


    /**
     * Load historical order summary list.
     *
     * @param m                the market of the store being queried
     * @param locale           the custom locale
     * @param authorizedCustomer the authenticated customer
     * @param httpHeader       the HTTPHeaders to apply to order request
     * @param orderTracker     is the order tracker
     * @return the historical order summary list
     * @throws UnauthenticatedProcessException the unauthenticated process exception
     * @throws UnauthorizedProcessException    the unauthorized process exception
     */
    public abstract HistoricalOrderSummaryList loadHistoricalOrderSummaryList(Market m, Locale locale, AuthorizedCustomer authorizedCustomer, String httpHeader, boolean orderTracker) throws UnauthenticatedProcessException, UnauthorizedProcessException;

    /**
     * Loads a historical order summary list.
     *
     * @param customerToken the customer token
     * @return the historical order summary list
     */
    public abstract HistoricalOrderSummaryList loadHistoricalOrderSummaryList(String customerToken);

    /**
     * Loads a single order based on orderKey
     *
     * @param orderKey the order key
     * @return the order
     */
    public abstract OrderDTO getOrder(String orderKey);

    /**
     * Load store coupon.
     *
     * @param m        the market of the store being queried
     * @param locale   the locale
     * @param couponId the coupon id
     * @param storeId  the store ID
     * @return the coupon
     */
    public abstract Coupon loadStoreCoupon(Market m, Locale locale, String couponId, String storeId);

    /**
     * Email opt in.
     *
     * @param m       the market of the store being queried
     * @param locale  the locale
     * @param emailOptIn the email opt in
     * @return the status of the opt in
     */
    public abstract EmailOptInStatus doEmailOptIn(Market m, Locale locale, EmailOptIn emailOptIn);
}
