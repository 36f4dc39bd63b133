/*
 * Manages customer account work for one session: login, registration, profile updates, saved
 * addresses, saved credit cards, order history, email opt-in, loyalty and logout. Each public
 * operation calls a data source obtained from DataProvider, passing the session's market and
 * locale, and turns the outcome or the caught exception into an integer status held by a Response
 * subclass. The caller then passes a callback to setCallback and runs the returned
 * CallbackExecutor, whose execute switch maps that status to one callback method. Successful calls
 * usually write the updated customer back to the session through CustomerAgent.setCustomer, so
 * later operations read the latest state. Login chains several of these same operations and reads
 * their results synchronously through their own callbacks.
 */
package com.bralenor.ecommerce.order.manager.impl;

import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.data.DataProvider;
import com.bralenor.ecommerce.order.exception.AccountLockedException;
import com.bralenor.ecommerce.order.exception.CardLimitException;
import com.bralenor.ecommerce.order.exception.DuplicateNameException;
import com.bralenor.ecommerce.order.exception.InvalidCaptchaException;
import com.bralenor.ecommerce.order.exception.OAuthRequestFailureException;
import com.bralenor.ecommerce.order.exception.ProxyAuthFailureException;
import com.bralenor.ecommerce.order.exception.RequestFailureException;
import com.bralenor.ecommerce.order.exception.SDKConfigurationException;
import com.bralenor.ecommerce.order.exception.UnauthenticatedProcessException;
import com.bralenor.ecommerce.order.exception.UnauthorizedProcessException;
import com.bralenor.ecommerce.order.exception.customer.AddressNameAlreadyUsedException;
import com.bralenor.ecommerce.order.exception.customer.EmailAlreadyUsedException;
import com.bralenor.ecommerce.order.exception.customer.InvalidEmailException;
import com.bralenor.ecommerce.order.exception.customer.InvalidPasswordException;
import com.bralenor.ecommerce.order.exception.customer.PhoneNumberAlreadyUsedException;
import com.bralenor.ecommerce.order.exception.customer.RepeatedPasswordException;
import com.bralenor.ecommerce.order.manager.CustomerManager;
import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerChangePasswordCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerCreditCardCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerDeleteAddressCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerDeleteCreditCardCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerEmailOptInCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerHistoricalOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoadCreditCardsCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoadCreditCardsCallback.OptionalFailure;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback.OptionalProcessFailure;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyEnrollCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyOptOutCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerResetPasswordCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerSaveAddressCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerUpdateCallback;
import com.bralenor.ecommerce.order.manager.callback.LogoutCustomerCallback;
import com.bralenor.ecommerce.order.manager.callback.LoyaltyCreditCardCallback;
import com.bralenor.ecommerce.order.manager.callback.RegisterCustomerCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.customer.EmailOptIn;
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest;
import com.bralenor.ecommerce.order.models.customer.OAuthRequest;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;
import com.bralenor.ecommerce.order.models.customer.OAuthTokenRequest;
import com.bralenor.ecommerce.order.models.dto.HistoricalOrderList;
import com.bralenor.ecommerce.order.models.loyalty.CustomerLoyalty;
import com.bralenor.ecommerce.order.models.loyalty.LoyaltyData;
import com.bralenor.ecommerce.order.models.order.HistoricalProducts;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.payment.CreditCardLoyaltyPayment;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.util.CollectionUtil;
import com.bralenor.ecommerce.order.util.NumberUtil;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/* package */ class CustomerSessionManager extends SessionManager implements CustomerManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(CustomerSessionManager.class);

    /**
     * Kept as a string because getOrderHistory passes its limit through as a string; used only for
     * the history fetch that runs during login.
     */
    private static final String ORDER_HISTORY_LIMIT = "5";
    /**
     * Any negative index makes saveAddress append instead of replace, and makes resetAddresses
     * remove the appended entry on failure; -1 is the value addAddress passes to get that path.
     */
    private static final int NEW_ADDRESS_INDEX = -1;

    /**
     * Every market, locale and customer lookup below goes through getSession(), so one manager
     * instance always works on the session given here.
     */
    public CustomerSessionManager(Session session) {
        super(session);
    }

    /**
     * Password-style login: trades the credentials for an OAuth token, then hands that token, with
     * the credentials' client id, secret and scopes, to doLoginWithToken. Token failures end here
     * with an unauthenticated status or -3; failures of the account login itself come back from
     * doLoginWithToken.
     */
    @Override
    public Response<CustomerLoginCallback> login(OAuthCredentialsRequest credentials) {
        LOGGER.debug("login() with credential request");
        try {
            // The token request gets the session's market and locale, so the same credentials can
            // produce different results in different sessions.
            OAuthToken oAuthToken = DataProvider.getOAuthDataSource().getOAuthToken(
                    credentials, getSession().getMarket(), getSession().getLocale());

            return doLoginWithToken(new OAuthTokenRequest(credentials.getClientId(), credentials.getClientSecret(),
                    oAuthToken, credentials.getScopes()));
        } catch (UnauthenticatedProcessException e) {
            return new CustomerLoginResponse(CallbackExecutor.STATUS_UNAUTHENTICATED, e);
        } catch (OAuthRequestFailureException e) {
            // -3 is the login status that CustomerLoginResponse dispatches to
            // onOAuthRequestFailure with this exception as the cause.
            return new CustomerLoginResponse(-3, e);
        }
    }

    /**
     * Same flow as the credentials login, except that the token comes from the auth proxy data
     * source with a captcha token. A bad captcha and a locked account both give an unauthenticated
     * status, an OAuth failure gives -3, and a ProxyAuthFailureException reruns the whole login
     * through login(credentials), which sends no captcha.
     */
    @Override
    public Response<CustomerLoginCallback> loginAuthProxy(OAuthCredentialsRequest credentials, String captchaToken) {
        LOGGER.debug("login() with captcha and credential request");
        try {
            OAuthToken oAuthToken = DataProvider.getAuthProxyDataSource().getOAuthToken(
                    credentials, getSession().getMarket(), getSession().getLocale(), captchaToken);

            return doLoginWithToken(new OAuthTokenRequest(credentials.getClientId(), credentials.getClientSecret(),
                    oAuthToken, credentials.getScopes()));
        }  catch (OAuthRequestFailureException e) {
            return new CustomerLoginResponse(-3, e);
        } catch (InvalidCaptchaException|AccountLockedException e) {
            // An invalid captcha and a locked account both map to the same unauthenticated status,
            // so the callback side cannot tell them apart by status; only the cause carried in the
            // response differs.
            return new CustomerLoginResponse(CallbackExecutor.STATUS_UNAUTHENTICATED, e);
        } catch (ProxyAuthFailureException e) {
            // Fall-back to regular Oauth
            return this.login(credentials);
        }
    }

    /**
     * Login with a token the caller already holds. Without a refresh token, the token is used as
     * it is; with one, it is refreshed first and the fresh token replaces the old one on the
     * request before login.
     */
    @Override
    public Response<CustomerLoginCallback> login(OAuthTokenRequest request) {
        LOGGER.debug("login() with oauth token request");
        // An empty or null refresh token skips the refresh round trip; if the access token has
        // already expired, the failure then shows up in doLoginWithToken instead of here.
        if (StringUtil.isEmpty(request.getToken().getRefreshToken())) {
            return doLoginWithToken(request);
        }

        try {
            OAuthToken oAuthToken = DataProvider.getOAuthDataSource().refreshOauthToken(request,
                    getSession().getMarket(), getSession().getLocale());
            // This changes the caller's request object, so after the call the caller holds the
            // refreshed token rather than the one it passed in.
            request.setToken(oAuthToken);
            return doLoginWithToken(request);
        } catch (UnauthenticatedProcessException e) {
            return new CustomerLoginResponse(CallbackExecutor.STATUS_UNAUTHENTICATED, e);
        } catch (OAuthRequestFailureException e) {
            LOGGER.warn("login() method failed to refresh token due to oauth server error.", e);
            return new CustomerLoginResponse(-3, e);
        }
    }

    /**
     * Proxy version of the token login: the refresh goes through the auth proxy, and a
     * ProxyAuthFailureException retries through login(request), which refreshes with the regular
     * OAuth data source.
     */
    @Override
    public Response<CustomerLoginCallback> loginAuthProxy(OAuthTokenRequest request) {
        LOGGER.debug("login() with captcha and oauth token request");
        if (StringUtil.isEmpty(request.getToken().getRefreshToken())) {
            return doLoginWithToken(request);
        }

        try {
            OAuthToken oAuthToken = DataProvider.getAuthProxyDataSource().refreshOauthProxyToken(request,
                    getSession().getMarket(), getSession().getLocale());
            request.setToken(oAuthToken);
            return doLoginWithToken(request);
        } catch (UnauthenticatedProcessException | InvalidCaptchaException | AccountLockedException e) {
            return new CustomerLoginResponse(CallbackExecutor.STATUS_UNAUTHENTICATED, e);
        } catch (OAuthRequestFailureException e) {
            LOGGER.warn("login() method failed to refresh token due to oauth server error.", e);
            return new CustomerLoginResponse(-3, e);
        } catch (ProxyAuthFailureException e) {
            // Fall-back to regular Oauth
            return this.login(request);
        }
    }

    /**
     * Carries a login result: the logged-in customer and the optional step failures on success, or
     * the exception behind an error status. Its constructors set only the fields that status
     * needs, so customer and failures stay null for every status but 0.
     */
    public class CustomerLoginResponse extends Response<CustomerLoginCallback> {
        /**
         * Package-visible fields read by the anonymous executor below; failures holds at most one
         * entry for history and one for cards, as collected by handleLoginSuccess.
         */
        AuthorizedCustomer customer;
        OptionalProcessFailure[] failures;
        Exception cause;

        public CustomerLoginResponse(int status) {
            super(status);
        }

        public CustomerLoginResponse(int status, Exception e) {
            super(status);
            this.cause = e;
        }

        public CustomerLoginResponse(int status, AuthorizedCustomer customer, OptionalProcessFailure[] failures) {
            super(status);
            this.customer = customer;
            this.failures = failures;
        }

        /**
         * The status and cause are handed to CallbackExecutor as well as being read in execute, so
         * the base class has what it needs for the statuses this switch leaves alone.
         */
        @Override
        public CallbackExecutor<CustomerLoginCallback> setCallback(CustomerLoginCallback loginCallback) {
            return new CallbackExecutor<CustomerLoginCallback>(loginCallback, getStatus(), cause) {

                @Override
                public void execute(CustomerLoginCallback callback) {
                    // Only 0, -3 and -2 are dispatched here; any other status, such as the
                    // unauthorized and unauthenticated constants, gets no call from this switch.
                    switch (CustomerLoginResponse.this.getStatus()) {
                        case 0:
                            callback.onLoginSuccess(customer, failures);
                            break;
                        case -3:
                            callback.onOAuthRequestFailure(cause);
                            break;
                        case -2:
                            callback.onLoginError();
                            break;
                        default:
                            break;
                    }
                }
            };
        }
    }

    /**
     * Shared last step of every login path: exchanges the OAuth token for the account through the
     * data source returned by getPowerDataSource, stamps the request's scopes and client id onto
     * the customer, and passes it on to handleLoginSuccess. Unauthorized and unauthenticated
     * errors get their own statuses, and any other request failure is logged and becomes -2.
     */
    private Response<CustomerLoginCallback> doLoginWithToken(OAuthTokenRequest request) {
        OAuthToken oAuthToken = request.getToken();

        try {
            AuthorizedCustomer authorizedCustomer = DataProvider.getPowerDataSource().login(
                    getSession().getMarket(), getSession().getLocale(), oAuthToken);

            // Set Scope and ClientID on Authorized Customer
            if (authorizedCustomer != null) {
                // These values come from the request, not from the server reply, so later calls
                // that read the customer's client id (logout, for example) use whatever the caller
                // logged in with.
                authorizedCustomer.setAuthorizationScope(request.getScopes());
                authorizedCustomer.setClientID(request.getClientId());
            }

            // A null customer is passed on too; handleLoginSuccess turns it into status -2 with no
            // cause attached.
            return handleLoginSuccess(authorizedCustomer);
        } catch (UnauthorizedProcessException e) {
            return new CustomerLoginResponse(CallbackExecutor.STATUS_UNAUTHORIZED, e);
        } catch (UnauthenticatedProcessException e) {
            return new CustomerLoginResponse(CallbackExecutor.STATUS_UNAUTHENTICATED, e);
        } catch (RequestFailureException e) {
            LOGGER.info("Power Login w/token failed.", e);
            return new CustomerLoginResponse(-2, e);
        }
    }

    /**
     * Finishes a login by running optional follow-up loads, each behind a configuration flag,
     * before storing the customer on the session. Failures in the history and card loads do not
     * fail the login; they are collected and returned with status 0. Example: history loads but
     * cards fail with an unauthorized error, so the response is status 0 with one failure,
     * CREDIT_CARD_UNAUTHORIZED_FAILURE.
     */
    private Response<CustomerLoginCallback> handleLoginSuccess(AuthorizedCustomer authorizedCustomer) {
        if (authorizedCustomer == null) {
            return new CustomerLoginResponse(-2);
        }

        List<OptionalProcessFailure> customerOptionalFailures = new ArrayList<OptionalProcessFailure>();

        // The history load goes through getOrderHistory, which on success also writes the orders
        // onto this customer and stores it on the session before the login finishes.
        if (DominosSDK.getConfiguration().isHistoryFetchOnLoginEnabled()) {
            OptionalProcessFailure orderFailure = getAndSetHistoricalOrder(authorizedCustomer);
            if (orderFailure != null) {
                customerOptionalFailures.add(orderFailure);
            }
        }

        // Load Credit Cards
        if (DominosSDK.getConfiguration().isCreditCardOrdersAccepted()) {
            OptionalProcessFailure creditCardFailure = getAndSetCustomerCards(authorizedCustomer);
            if (creditCardFailure != null) {
                customerOptionalFailures.add(creditCardFailure);
            }
        }

        // Loyalty outcomes are only logged by getAndSetLoyaltyInformation and never added to the
        // failure list, but loadCustomerLoyalty still updates the session's loyalty data and the
        // loyalty-available configuration flag.
        if (DominosSDK.getConfiguration().isLoyaltyEnabled()) {
            getAndSetLoyaltyInformation(authorizedCustomer);
        }

        // The card and history loads may already have stored this same customer on the session;
        // this call stores it again after all enabled steps have run, even if some of them failed.
        CustomerAgent.setCustomer(getSession(), authorizedCustomer);

        // The array is sized from the list, so it has zero, one or two entries; an empty array,
        // not null, means nothing optional failed.
        return new CustomerLoginResponse(0, authorizedCustomer,
                customerOptionalFailures.toArray(new OptionalProcessFailure[customerOptionalFailures.size()]));
    }

    /**
     * Runs loadCustomerLoyalty and executes the result at once with a callback that only logs; the
     * useful effect is the session and configuration state that loadCustomerLoyalty sets.
     */
    private void getAndSetLoyaltyInformation(AuthorizedCustomer authorizedCustomer) {
        loadCustomerLoyalty(authorizedCustomer).setCallback(new CustomerLoyaltyCallback(){

            @Override
            public void onUnauthenticated(Exception e) {
                LOGGER.debug("Customer Loyalty Process Unauthenicated.");
            }

            @Override
            public void onUnauthorized(Exception e) {
                LOGGER.debug("Customer Loyalty Process Unauthorized");
            }

            @Override
            public void onLoyaltyInformationSuccess() {
                LOGGER.debug("Customer Loyalty Information Success.");
            }

            @Override
            public void onLoyaltyEnrollFail() {
                LOGGER.debug("Customer Loyalty Information Enroll Failure.");
            }

            @Override
            public void onLoyaltyInformationFailure() {
                LOGGER.debug("Customer Loyalty Information Failure.");
            }
        }).execute();
    }

    /**
     * Fetches the most recent orders (limit "5") and copies them onto the customer. The callback
     * writes into a one-slot array because an anonymous class can only reach final locals; the
     * method returns whatever the callback wrote, or null when it reported success.
     */
    private OptionalProcessFailure  getAndSetHistoricalOrder(final AuthorizedCustomer authorizedCustomer) {
        // Starts as null so that a success, or a status no callback method handles, reads as no
        // failure.
        final OptionalProcessFailure[] orderFailure = {null};
        // Load Historical Orders
        this.getOrderHistory(authorizedCustomer, ORDER_HISTORY_LIMIT, DominosSDK.getConfiguration().isFilterDeliveryHotspot())
                .setCallback(new CustomerHistoricalOrderCallback() {

                    @Override
                    public void onOrderHistoryError() {
                        orderFailure[0] = OptionalProcessFailure.HISTORICAL_ORDERS_REQUEST_FAILURE;
                    }

                    @Override
                    public void onUnauthorized(Exception e) {
                        orderFailure[0] = OptionalProcessFailure.HISTORICAL_ORDERS_UNAUTHORIZED_FAILURE;
                    }

                    @Override
                    public void onUnauthenticated(Exception e) {
                        orderFailure[0] = OptionalProcessFailure.HISTORICAL_ORDERS_UNAUTHENTICATED_FAILURE;
                    }

                    @Override
                    public void onOrderHistorySuccess(HistoricalOrderList historicalOrderList) {
                        authorizedCustomer.setHistoricalOrderList(historicalOrderList.getHistoricalOrders());
                        authorizedCustomer.setEasyOrder(historicalOrderList.getEasyOrder());
                        // Set Historical Products on the customer when they are returned.
                        HistoricalProducts historicalProducts = new HistoricalProducts(historicalOrderList.getProductFrequencies(),
                                historicalOrderList.getProducts());
                        authorizedCustomer.setHistoricalProducts(historicalProducts);
                        
                    }
                }).execute();
                // Read right after execute() returns, so the value is only set if the callback
                // runs within that call.
                return orderFailure[0];
    }

    /**
     * Same one-slot pattern as the history load, but for saved cards; loadAllCreditCards already
     * writes the list onto the customer and session when it succeeds, and the success callback
     * sets it once more.
     */
    private OptionalProcessFailure getAndSetCustomerCards(final AuthorizedCustomer authorizedCustomer) {
        final OptionalProcessFailure[] creditFailure = {null};
        this.loadAllCreditCards(authorizedCustomer)
                .setCallback(new CustomerLoadCreditCardsCallback() {

                    @Override
                    public void onCardFailure() {
                        LOGGER.debug("Problem loading customers credit cards.");
                        creditFailure[0] = OptionalProcessFailure.CREDIT_CARD_REQUEST_FAILURE;
                    }

                    @Override
                    public void onUnauthorized(Exception e) {
                        LOGGER.debug("Loading credit cards caused an unauthorized error");
                        creditFailure[0] = OptionalProcessFailure.CREDIT_CARD_UNAUTHORIZED_FAILURE;
                    }

                    @Override
                    public void onUnauthenticated(Exception e) {
                        LOGGER.debug("Loading credit cards caused an unauthenticated error.");
                        creditFailure[0] = OptionalProcessFailure.CREDIT_CARD_UNAUTHENTICATED_FAILURE;
                    }

                    @Override
                    public void onCardSuccess(List<CreditCardPayment> creditCardList) {
                        authorizedCustomer.setCreditCardList(creditCardList);
                    }
                }).execute();
                return creditFailure[0];
    }

    /**
     * Creates an account, then logs the new customer in by fetching an OAuth token with the email
     * and password from the same Customer object. Once the account exists, token failures are
     * reported as registered-but-not-logged-in statuses, not as registration failures.
     */
    @Override
    public Response<RegisterCustomerCallback> register(OAuthRequest account, Customer customer) {
        // The id is blanked before sending, so the request always registers a new customer rather
        // than naming an existing one; a non-empty id in the reply is then taken as proof of
        // creation.
        customer.setCustomerId("");
        try {
            AuthorizedCustomer authorizedCustomer = DataProvider.getPowerDataSource().registerCustomer(
                    getSession().getMarket(), getSession().getLocale(), customer, null);

            // A null reply or one without a customer id counts as a failed registration, and no
            // token is requested.
            if (authorizedCustomer != null && !StringUtil.isEmpty(authorizedCustomer.getCustomerId())) {
                // The token request reuses the account's client id and scopes with the customer's
                // credentials; no client secret is passed to it.
                OAuthToken oAuthToken = DataProvider.getOAuthDataSource().getOAuthToken(
                        new OAuthCredentialsRequest(account.getClientId(), customer.getEmail(),
                                customer.getPassword(), account.getScopes()),
                        getSession().getMarket(), getSession().getLocale());
                authorizedCustomer.setOauthToken(oAuthToken);
                authorizedCustomer.setAuthorizationScope(account.getScopes());
                authorizedCustomer.setClientID(account.getClientId());
                CustomerAgent.setCustomer(getSession(), authorizedCustomer);
                return new RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_SUCCESS);
            } else {
                return new RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_FAILURE);
            }

        } catch (InvalidEmailException e) {
            return new RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_INVALID_EMAIL);
        } catch (InvalidPasswordException e) {
            return new RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_INVALID_PASSWORD);
        } catch (EmailAlreadyUsedException e) {
            return new RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_CUSTOMER_DUPLICATED);
        } catch (OAuthRequestFailureException e) {
            LOGGER.warn("register() method failed to reach the oauth server", e);
            // The account exists at this point, since only the token request can throw this
            // exception, so the status tells the caller to retry login rather than registration.
            return new RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_SUCCESS_OAUTH_REQUEST_FAILURE, e);
        } catch (UnauthenticatedProcessException e) {
            // Also reached only after the account was created; the session keeps its previous
            // customer because setCustomer was never called.
            return new RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_SUCCESS_LOGIN_FAILURE, e);
        } catch (AddressNameAlreadyUsedException e) {
            // A duplicate address name has no status of its own and is reported the same way as a
            // null reply.
            return new RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_FAILURE);
        } catch (PhoneNumberAlreadyUsedException e) {
            return new RegisterCustomerResponse(RegisterCustomerCallback.REGISTER_PHONE_NUMBER_DUPLICATE);
        }
    }

    /**
     * Holds a registration status and, for the two registered-but-not-logged-in statuses, the
     * exception that caused them; the other statuses leave cause null.
     */
    public class RegisterCustomerResponse extends Response<RegisterCustomerCallback> {
        Exception cause;

        public RegisterCustomerResponse(int status) {
            super(status);
        }

        public RegisterCustomerResponse(int status, Exception e) {
            super(status);
            cause = e;
        }

        @Override
        public CallbackExecutor<RegisterCustomerCallback> setCallback(RegisterCustomerCallback callback) {
            return new CallbackExecutor<RegisterCustomerCallback>(callback, getStatus(), cause) {
                @Override
                public void execute(RegisterCustomerCallback callback) {
                    // Each RegisterCustomerCallback status constant maps to exactly one callback
                    // method; a status outside these cases gets no call here.
                    switch (getStatus()) {
                        case RegisterCustomerCallback.REGISTER_SUCCESS:
                            callback.onCustomerRegistered();
                            break;
                        case RegisterCustomerCallback.REGISTER_CUSTOMER_DUPLICATED:
                            callback.onCustomerDuplicated();
                            break;
                        case RegisterCustomerCallback.REGISTER_INVALID_EMAIL:
                            callback.onInvalidCustomerEmail();
                            break;
                        case RegisterCustomerCallback.REGISTER_INVALID_PASSWORD:
                            callback.onInvalidCustomerPassword();
                            break;
                        case RegisterCustomerCallback.REGISTER_FAILURE:
                            callback.onCustomerRegistrationFailure();
                            break;
                        case RegisterCustomerCallback.REGISTER_SUCCESS_LOGIN_FAILURE:
                            callback.onCustomerRegisteredLoginFailed(cause);
                            break;
                        case RegisterCustomerCallback.REGISTER_SUCCESS_OAUTH_REQUEST_FAILURE:
                            callback.onCustomerRegisteredOAuthRequestFailure(cause);
                            break;
                        case RegisterCustomerCallback.REGISTER_PHONE_NUMBER_DUPLICATE:
                            callback.onCustomerPhoneNumberUsedTooManyTimes();
                            break;
                    }
                }
            };
        }
    }

    /**
     * Saves profile changes. The customer must be an AuthorizedCustomer, and on success the
     * server's reply, not the passed object, is stored on the session.
     */
    @Override
    public Response<CustomerUpdateCallback> updateCustomer(Customer customer) {

        // instanceof is false for null too, so a null customer gets the unauthorized status
        // without any request being made.
        if (!(customer instanceof AuthorizedCustomer)) {
            return new CustomerUpdateResponse(CallbackExecutor.STATUS_UNAUTHORIZED);
        }
        AuthorizedCustomer authCustomer;
        try {
            authCustomer = DataProvider.getPowerDataSource().saveCustomer
                    (getSession().getMarket(), getSession().getLocale(), (AuthorizedCustomer) customer);
        } catch (UnauthenticatedProcessException e) {
            return new CustomerUpdateResponse(CallbackExecutor.STATUS_UNAUTHENTICATED);
        } catch (EmailAlreadyUsedException e) {
            return new CustomerUpdateResponse(-2);
        } catch (PhoneNumberAlreadyUsedException e) {
            return new CustomerUpdateResponse(-3);
        } catch (Exception e) {
            // Reached for every exception not caught above, so the specific catches must stay
            // before this one or their statuses would become -1.
            return new CustomerUpdateResponse(-1);
        }

        if (authCustomer == null) {
            return new CustomerUpdateResponse(-1);
        }

        // The reply replaces the session customer, so fields the server changes or fills in are
        // what later calls read.
        CustomerAgent.setCustomer(getSession(), authCustomer);
        return new CustomerUpdateResponse(0);
    }

    /**
     * Status meanings: 0 saved, -2 email already used, -3 phone number already used; every other
     * status that reaches this switch, -1 included, goes to onUpdateFailure.
     */
    public class CustomerUpdateResponse extends Response<CustomerUpdateCallback> {

        public CustomerUpdateResponse(int status) {
            super(status);
        }

        @Override
        public CallbackExecutor<CustomerUpdateCallback> setCallback(CustomerUpdateCallback callback) {
            return new CallbackExecutor<CustomerUpdateCallback>(callback, getStatus()) {

                @Override
                public void execute(CustomerUpdateCallback callback) {
                    switch (getStatus()) {
                        case 0:
                            callback.onUpdateSucess();
                            break;
                        case -2:
                            callback.onDuplicateEmailFailure();
                            break;
                        case -3:
                            callback.onPhoneNumberUpdateFailure();
                            break;
                        default:
                            callback.onUpdateFailure();
                            break;
                    }
                }
            };
        }
    }

    /**
     * Updates a saved card, then reloads the full card list so the customer and session hold the
     * server's current cards. A failed reload does not undo the update: the response is status 0
     * with the reload failure attached, or with a null failure when the reload succeeded.
     */
    @Override
    public Response<CustomerCreditCardCallback> updateCreditCard(AuthorizedCustomer customer, CreditCardPayment cardPayment) {
        try {
            CreditCardPayment payment = DataProvider.getPowerDataSource().
                    updateCreditCard(getSession().getMarket(), getSession().getLocale(), customer, cardPayment);

            if (payment == null) {
                return new CustomerCreditCardResponse(-1);
            }
            // Same one-slot capture as in the login helpers; it stays null when the reload reports
            // success or a status the callback does not handle.
            final OptionalFailure[] failure = {null};
            this.loadAllCreditCards(customer)
                    .setCallback(new CustomerLoadCreditCardsCallback() {

                        @Override
                        public void onCardFailure() {
                            failure[0] = OptionalFailure.REQUEST_FAILURE;
                        }

                        @Override
                        public void onUnauthorized(Exception e) {
                            failure[0] = OptionalFailure.UNAUTHORIZED_FAILURE;
                        }

                        @Override
                        public void onUnauthenticated(Exception e) {
                            failure[0] = OptionalFailure.UNAUTHENTICATED_FAILURE;
                        }

                        @Override
                        public void onCardSuccess(List<CreditCardPayment> creditCardList) {
                            // Written explicitly even though the slot starts as null, so success
                            // always leaves no failure whatever ran before.
                            failure[0] = null;
                        }
                    }).execute();

            // Returns the payment from the update call, not an entry from the reloaded list.
            return new CustomerCreditCardResponse(0, payment, failure[0]);

        } catch (DuplicateNameException e) {
            return new CustomerCreditCardResponse(-2);
        } catch (CardLimitException e) {
            return new CustomerCreditCardResponse(-3);
        } catch (UnauthenticatedProcessException e) {
            LOGGER.info("Customer is not authenticated to update credit card.", e);
            // -401 and -403 are reported through onCardFailure by CustomerCreditCardResponse.
            return new CustomerCreditCardResponse(CallbackExecutor.STATUS_UNAUTHENTICATED);
        } catch (UnauthorizedProcessException e) {
            LOGGER.info("Customer is not authorized to update credit card.", e);
            return new CustomerCreditCardResponse(CallbackExecutor.STATUS_UNAUTHORIZED);
        }
    }

    /**
     * Captcha-checked variant of adding a card, returning a loyalty card payment and using
     * LoyaltyCreditCardResponse; the reload-after-save and status mapping match updateCreditCard.
     */
    @Override
    public Response<LoyaltyCreditCardCallback> addCreditCardWithCaptcha(AuthorizedCustomer customer, CreditCardPayment cardPayment, String captchaToken) {
        try {
            CreditCardLoyaltyPayment payment = DataProvider.getPowerDataSource().addCreditCardWithCaptcha(
                    getSession().getMarket(), getSession().getLocale(), customer, cardPayment, captchaToken);

            if (payment == null) {
                return new LoyaltyCreditCardResponse(-1);
            }
            final OptionalFailure[] failure = {null};
            this.loadAllCreditCards(customer)
                    .setCallback(new CustomerLoadCreditCardsCallback() {

                        @Override
                        public void onCardFailure() {
                            failure[0] = OptionalFailure.REQUEST_FAILURE;
                        }

                        @Override
                        public void onUnauthorized(Exception e) {
                            failure[0] = OptionalFailure.UNAUTHORIZED_FAILURE;
                        }

                        @Override
                        public void onUnauthenticated(Exception e) {
                            failure[0] = OptionalFailure.UNAUTHENTICATED_FAILURE;
                        }

                        @Override
                        public void onCardSuccess(List<CreditCardPayment> creditCardList) {
                            failure[0] = null;
                        }
                    }).execute();

            // A reload failure is carried next to a success status, as in the other card
            // operations.
            return new LoyaltyCreditCardResponse(0, payment, failure[0]);

        } catch (DuplicateNameException dne) {
            return new LoyaltyCreditCardResponse(-2);
        } catch (CardLimitException cle) {
            return new LoyaltyCreditCardResponse(-3);
        } catch (UnauthenticatedProcessException upe) {
            LOGGER.info("Customer is not authenticated to update credit card.", upe);
            return new LoyaltyCreditCardResponse(CallbackExecutor.STATUS_UNAUTHENTICATED);
        } catch (UnauthorizedProcessException upe) {
            LOGGER.info("Customer is not authorized to update credit card.", upe);
            return new LoyaltyCreditCardResponse(CallbackExecutor.STATUS_UNAUTHORIZED);
        }
    }

    /**
     * Opts the session's current customer in to email. The customer's name and email are always
     * sent; the street, city, region and postal code are added only for delivery orders with a
     * known delivery address.
     */
    @Override
    public Response<CustomerEmailOptInCallback> emailOptIn(final String source) {
        EmailOptIn emailOpt = new EmailOptIn();
        Session session = getSession();
        Customer customer = CustomerAgent.getCustomer(session);

        emailOpt.setEmail(customer.getEmail());
        emailOpt.setFirstName(customer.getFirstName());
        emailOpt.setLastName(customer.getLastName());

        // If service method is delivery, add customer's address information
        CustomerAddress address = session.getCurrentDeliveryAddress();
        // Both checks are needed: carryout orders send no address, and a delivery order without a
        // stored address leaves the address fields unset.
        if (session.getOrderData().getServiceMethod() == ServiceMethod.DELIVERY
                && address != null) {
            emailOpt.setStreet(address.getStreet());
            emailOpt.setCity(address.getCity());
            emailOpt.setRegion(address.getRegion());
            emailOpt.setPostalCode(address.getPostalCode());
        }

        // Always true here; this method never sends an opt-out.
        emailOpt.setOptIn(true);
        emailOpt.setSource(source);

        // Any non-null reply counts as success; its content is not inspected.
        if (DataProvider.getPowerDataSource().doEmailOptIn(
                getSession().getMarket(), getSession().getLocale(), emailOpt) != null) {
            return new CustomerEmailOptInResponse(0);
        } else {
            return new CustomerEmailOptInResponse(-1);
        }
    }

    /**
     * Only 0 and -1 are produced by emailOptIn, and those are the only statuses dispatched here.
     */
    public class CustomerEmailOptInResponse extends Response<CustomerEmailOptInCallback> {

        public CustomerEmailOptInResponse(int status) {
            super(status);
        }

        @Override
        public CallbackExecutor<CustomerEmailOptInCallback> setCallback(CustomerEmailOptInCallback callback) {
            return new CallbackExecutor<CustomerEmailOptInCallback>(callback, getStatus()) {

                @Override
                public void execute(CustomerEmailOptInCallback callback) {
                    if (CustomerEmailOptInResponse.this.getStatus() == 0) {
                        callback.onOptInSuccess();
                    } else if (-1 == CustomerEmailOptInResponse.this.getStatus()){
                        callback.onOptInFailure();
                    }
                }
            };
        }
    }

    /**
     * Adds a new card, then reloads the full list as updateCreditCard does. The save runs in its
     * own try so that reload-stage problems are reported only through the optional failure, never
     * as a save error.
     */
    @Override
    public Response<CustomerCreditCardCallback> addCreditCard(AuthorizedCustomer customer, CreditCardPayment cardPayment) {
        // Declared final and assigned inside the try, so it is definitely set whenever execution
        // reaches the null check below.
        final CreditCardPayment creditCardPayment;
        try {
            creditCardPayment = DataProvider.getPowerDataSource().addCreditCard(
                    getSession().getMarket(), getSession().getLocale(), customer, cardPayment);
        } catch (DuplicateNameException e) {
            return new CustomerCreditCardResponse(-2);
        } catch (CardLimitException e) {
            return new CustomerCreditCardResponse(-3);
        } catch (UnauthorizedProcessException e) {
            LOGGER.info("Customer is not authorized to add credit card.", e);
            return new CustomerCreditCardResponse(CallbackExecutor.STATUS_UNAUTHORIZED);
        } catch (UnauthenticatedProcessException e) {
            return new CustomerCreditCardResponse(CallbackExecutor.STATUS_UNAUTHENTICATED);
        }

        if (creditCardPayment == null) {
            return new CustomerCreditCardResponse(-1);
        }

        final OptionalFailure[] failure = {null};
        this.loadAllCreditCards(customer)
                .setCallback(new CustomerLoadCreditCardsCallback() {

                    @Override
                    public void onCardFailure() {
                        failure[0] = OptionalFailure.REQUEST_FAILURE;
                    }

                    @Override
                    public void onUnauthorized(Exception e) {
                        failure[0] = OptionalFailure.UNAUTHORIZED_FAILURE;
                    }

                    @Override
                    public void onUnauthenticated(Exception e) {
                        failure[0] = OptionalFailure.UNAUTHENTICATED_FAILURE;
                    }

                    @Override
                    public void onCardSuccess(List<CreditCardPayment> creditCardList) {
                        failure[0] = null;
                    }
                }).execute();

        return new CustomerCreditCardResponse(0, creditCardPayment, failure[0]);
    }

    /**
     * Sets a new password from an access key. Every exception, whatever its type, becomes -1, so
     * the callback only learns success or failure.
     */
    @Override
    public Response<CustomerResetPasswordCallback> resetPassword(String accessKey, String password, String confirmationPassword) {
        try {
            DataProvider.getPowerDataSource().resetPassword(getSession().getMarket(), getSession().getLocale(),
                    accessKey, password, confirmationPassword);
            return new CustomerResetPasswordResponse(0);
        } catch (Exception e) {
            return new CustomerResetPasswordResponse(-1);
        }

    }

    /**
     * Changes the session customer's password after the data source checks the current one. Status
     * codes: -2 invalid email, -3 invalid password, -4 repeated password, the unauthorized
     * constant, and -1 for any other exception.
     */
    @Override
    public Response<CustomerChangePasswordCallback> changePassword(String currentPassword, String password, String confirmationPassword) {
        Customer customer = CustomerAgent.getCustomer(getSession());
        try {
            DataProvider.getPowerDataSource().changePassword(getSession().getMarket(), getSession().getLocale(),
                    customer, currentPassword, password, confirmationPassword);
            return new CustomerChangePasswordResponse(0);
        } catch (InvalidEmailException e) {
            return new CustomerChangePasswordResponse(-2);
        } catch (InvalidPasswordException e) {
            return new CustomerChangePasswordResponse(-3);
        } catch (RepeatedPasswordException e) {
            return new CustomerChangePasswordResponse(-4);
        } catch (UnauthorizedProcessException e) {
            return new CustomerChangePasswordResponse(CallbackExecutor.STATUS_UNAUTHORIZED);
        } catch (Exception e) {
            return new CustomerChangePasswordResponse(-1);
        }
    }

    /**
     * Fetches every saved card for the customer. On success the list is written onto the passed
     * customer, which is then stored on the session, so callers that pass a customer also replace
     * the session customer with it.
     */
    @Override
    public Response<CustomerLoadCreditCardsCallback> loadAllCreditCards(AuthorizedCustomer customer) {
        LOGGER.debug("loadAllCreditCards()");
        List<CreditCardPayment> list;
        try {
            list = DataProvider.getPowerDataSource().loadAllCreditCards(getSession().getMarket(),
                    getSession().getLocale(), customer);
        } catch (UnauthorizedProcessException e) {
            LOGGER.info("Customer is not authorized to load all credit cards.", e);
            return new CustomerLoadAllCreditCardsResponse(CallbackExecutor.STATUS_UNAUTHORIZED);
        } catch (UnauthenticatedProcessException upe) {
            return new CustomerLoadAllCreditCardsResponse(CallbackExecutor.STATUS_UNAUTHENTICATED);
        }

        if (list == null) {
            return new CustomerLoadAllCreditCardsResponse(-1);
        } else {
            // This side effect is what keeps the session's card list current after the add, update
            // and delete operations, which all call this method.
            customer.setCreditCardList(list);
            CustomerAgent.setCustomer(getSession(), customer);
            return new CustomerLoadAllCreditCardsResponse(0, list);
        }
    }

    /**
     * Deletes a card, then reloads the list; status 0 carries any reload failure. A
     * RequestFailureException from the delete becomes -1; one from the reload cannot arise, since
     * loadAllCreditCards reports its failures as statuses.
     */
    @Override
    public Response<CustomerDeleteCreditCardCallback> deleteCreditCard(final AuthorizedCustomer customer, CreditCardPayment card) {
        try {
            DataProvider.getPowerDataSource().deleteCreditCard(getSession().getMarket(), getSession().getLocale(),
                    customer, card);
            final OptionalFailure[] failure = {null};
            this.loadAllCreditCards(customer)
                    .setCallback(new CustomerLoadCreditCardsCallback() {

                        @Override
                        public void onCardFailure() {
                            failure[0] = OptionalFailure.REQUEST_FAILURE;
                        }

                        @Override
                        public void onUnauthorized(Exception e) {
                            failure[0] = OptionalFailure.UNAUTHORIZED_FAILURE;
                        }

                        @Override
                        public void onUnauthenticated(Exception e) {
                            failure[0] = OptionalFailure.UNAUTHENTICATED_FAILURE;
                        }

                        @Override
                        public void onCardSuccess(List<CreditCardPayment> creditCardList) {
                            failure[0] = null;
                        }
                    }).execute();

            // The failure slot holds what the reload reported, so a deleted card can come with a
            // stale list if the reload failed.
            return new CustomerDeleteCreditCardResponse(0, failure[0]);
        } catch (UnauthorizedProcessException e) {
            LOGGER.info("Customer is not authorized to delete a credit card. Exception", e);
            return new CustomerDeleteCreditCardResponse(CallbackExecutor.STATUS_UNAUTHORIZED);
        } catch (RequestFailureException e) {
            return new CustomerDeleteCreditCardResponse(-1);
        } catch (UnauthenticatedProcessException e) {
            return new CustomerDeleteCreditCardResponse(CallbackExecutor.STATUS_UNAUTHENTICATED);
        }
    }

    /**
     * Loads the customer's recent orders from the customer-orders data source, limited by the
     * limit string and optionally filtering delivery hotspots. A configuration error makes it
     * retry the same request through the data source returned by getPowerDataSource instead of
     * failing.
     */
    @Override
    public Response<CustomerHistoricalOrderCallback> getOrderHistory(AuthorizedCustomer customer, String limit, boolean filterDeliveryHotspot) {
        LOGGER.debug("getOrderHistory()");
        HistoricalOrderList historicalOrderList;
        try {
            historicalOrderList = DataProvider.getCustomerOrdersDataSource().loadHistoricalOrderList(getSession().getMarket(),
                    getSession().getLocale(), customer, limit, filterDeliveryHotspot);
        } catch (UnauthorizedProcessException e) {
            LOGGER.info("Customer is not authorized to fetch order history.", e);
            return new CustomerOrderHistoryResponse(CallbackExecutor.STATUS_UNAUTHORIZED);
        } catch (UnauthenticatedProcessException e) {
            return new CustomerOrderHistoryResponse(CallbackExecutor.STATUS_UNAUTHENTICATED);
        } catch (SDKConfigurationException e) {
            LOGGER.error("SDKConfigurationException getting order history", e);
            // The fallback gets the same arguments and produces the same response type, so callers
            // cannot tell which data source answered.
            return getOrderHistoryFallback(customer, limit, filterDeliveryHotspot);
        }

        return createCustomerOrderHistoryResponse(customer, historicalOrderList);
    }

    /**
     * Second attempt for order history, used only after an SDKConfigurationException; its own
     * authorization errors map to the same statuses as the first attempt.
     */
    private CustomerOrderHistoryResponse getOrderHistoryFallback(AuthorizedCustomer customer, String limit, boolean filterDeliveryHotspot) {
        HistoricalOrderList historicalOrderList;
        try {
            historicalOrderList = DataProvider.getPowerDataSource().loadHistoricalOrderList(getSession().getMarket(),
                    getSession().getLocale(), customer, limit, filterDeliveryHotspot);
        } catch (UnauthorizedProcessException e) {
            LOGGER.info("Customer is not authorized to fetch order history.", e);
            return new CustomerOrderHistoryResponse(CallbackExecutor.STATUS_UNAUTHORIZED);
        } catch (UnauthenticatedProcessException e) {
            return new CustomerOrderHistoryResponse(CallbackExecutor.STATUS_UNAUTHENTICATED);
        }

        return createCustomerOrderHistoryResponse(customer, historicalOrderList);
    }

    /**
     * A null list becomes -1. Otherwise the orders, easy order and a HistoricalProducts built from
     * product frequencies and products are copied onto the customer, which is then stored on the
     * session before the response is built.
     */
    private CustomerOrderHistoryResponse createCustomerOrderHistoryResponse(AuthorizedCustomer customer, HistoricalOrderList historicalOrderList) {
        if (historicalOrderList == null) {
            return new CustomerOrderHistoryResponse(-1);
        } else {
            customer.setHistoricalOrderList(historicalOrderList.getHistoricalOrders());
            customer.setEasyOrder(historicalOrderList.getEasyOrder());
            // Set Historical Products on Session when they are returned.
            HistoricalProducts historicalProducts = new HistoricalProducts(historicalOrderList.getProductFrequencies(),
                    historicalOrderList.getProducts());
            customer.setHistoricalProducts(historicalProducts);
            CustomerAgent.setCustomer(getSession(), customer);
            return new CustomerOrderHistoryResponse(0, historicalOrderList);
        }
    }

    /**
     * Result of deleteCreditCard: status 0 carries the reload's optional failure; only 0 and -1
     * are dispatched by this executor.
     */
    public class CustomerDeleteCreditCardResponse extends Response<CustomerDeleteCreditCardCallback> {
        CustomerLoadCreditCardsCallback.OptionalFailure failure;

        public CustomerDeleteCreditCardResponse(int status) {
            super(status);
        }

        public CustomerDeleteCreditCardResponse(int status, OptionalFailure failure) {
            super(status);
            this.failure = failure;
        }

        @Override
        public CallbackExecutor<CustomerDeleteCreditCardCallback> setCallback(CustomerDeleteCreditCardCallback callback) {
            return new CallbackExecutor<CustomerDeleteCreditCardCallback>(callback, getStatus()) {

                @Override
                public void execute(CustomerDeleteCreditCardCallback callback) {
                    if(CustomerDeleteCreditCardResponse.this.getStatus() == 0) {
                        callback.onCardSuccess(failure);
                    } else if(-1 == CustomerDeleteCreditCardResponse.this.getStatus()) {
                        callback.onCardFailure();
                    }
                }
            };
        }
    }

    /**
     * Result of loadAllCreditCards. Statuses 0 and -1 are dispatched here; any other status gets
     * no call from this method, so the onUnauthorized and onUnauthenticated overrides written by
     * callers depend on the base executor.
     */
    public class CustomerLoadAllCreditCardsResponse extends Response<CustomerLoadCreditCardsCallback> {
        private List<CreditCardPayment> creditCardPaymentList;

        public CustomerLoadAllCreditCardsResponse(int status) {
            super(status);
        }

        public CustomerLoadAllCreditCardsResponse(int status, List<CreditCardPayment> creditCardPayment) {
            super(status);
            this.creditCardPaymentList = creditCardPayment;
        }

        public CallbackExecutor<CustomerLoadCreditCardsCallback> setCallback(CustomerLoadCreditCardsCallback callback) {
            return new CallbackExecutor<CustomerLoadCreditCardsCallback>(callback, getStatus()) {

                public void execute(CustomerLoadCreditCardsCallback callback) {
                    if(CustomerLoadAllCreditCardsResponse.this.getStatus() == 0) {
                        callback.onCardSuccess(creditCardPaymentList);
                    } else if(-1 == CustomerLoadAllCreditCardsResponse.this.getStatus()) {
                        callback.onCardFailure();
                    }
                }
            };
        }
    }

    /**
     * Loyalty lookup result: 0 enrolled, -2 loaded but not enrolled (onLoyaltyEnrollFail), and
     * every other status reaching this switch goes to onLoyaltyInformationFailure.
     */
    public class CustomerLoyaltyInformationResponse extends Response<CustomerLoyaltyCallback> {

        public CustomerLoyaltyInformationResponse(int status) {
            super(status);
        }

        @Override
        public CallbackExecutor<CustomerLoyaltyCallback> setCallback(CustomerLoyaltyCallback callback) {
            return new CallbackExecutor<CustomerLoyaltyCallback>(callback, getStatus()) {

                @Override
                public void execute(CustomerLoyaltyCallback callback) {
                    switch (getStatus()) {
                        case 0:
                            callback.onLoyaltyInformationSuccess();
                            break;
                        case -2:
                            callback.onLoyaltyEnrollFail();
                            break;
                        default:
                            callback.onLoyaltyInformationFailure();
                            break;
                    }
                }

            };
        }
    }

    /**
     * Shared result for adding and updating a card. Status 0 carries the saved payment and the
     * optional reload failure; -2 is a duplicate card name and -3 the card limit.
     */
    public class CustomerCreditCardResponse extends Response<CustomerCreditCardCallback> {
        private CreditCardPayment creditCardPayment;
        OptionalFailure failure;

        public CustomerCreditCardResponse(int status) {
            super(status);
        }

        public CustomerCreditCardResponse(int status, CreditCardPayment creditCardPayment, OptionalFailure failure) {
            super(status);
            this.creditCardPayment = creditCardPayment;
            this.failure = failure;
        }

        @Override
        public CallbackExecutor<CustomerCreditCardCallback> setCallback(CustomerCreditCardCallback callback) {
            return new CallbackExecutor<CustomerCreditCardCallback>(callback, getStatus()) {
                @Override
                public void execute(CustomerCreditCardCallback callback) {
                    switch (getStatus()) {
                        case 0:
                            callback.onCardSuccess(creditCardPayment, failure);
                            break;
                        case -2:
                            callback.onCardDuplicateName();
                            break;
                        case -3:
                            callback.onCardLimitReached();
                            break;
                        // -1 and the default branch both call onCardFailure, so any status
                        // reaching this switch outside 0, -2 and -3 ends up there.
                        case -1:
                            callback.onCardFailure();
                            break;
                        default:
                            callback.onCardFailure();
                            break;
                    }
                }
            };
        }
    }

    /**
     * Same mapping as CustomerCreditCardResponse for the captcha card add, except that a status
     * outside 0, -1, -2 and -3 gets no call from this switch.
     */
    public class LoyaltyCreditCardResponse extends Response<LoyaltyCreditCardCallback> {
        private CreditCardLoyaltyPayment creditCardPayment;
        OptionalFailure failure;

        public LoyaltyCreditCardResponse(int status) {
            super(status);
        }

        public LoyaltyCreditCardResponse(int status, CreditCardLoyaltyPayment creditCardPayment, OptionalFailure failure) {
            super(status);
            this.creditCardPayment = creditCardPayment;
            this.failure = failure;
        }

        @Override
        public CallbackExecutor<LoyaltyCreditCardCallback> setCallback(LoyaltyCreditCardCallback callback) {
            return new CallbackExecutor<LoyaltyCreditCardCallback>(callback, getStatus()) {
                @Override
                public void execute(LoyaltyCreditCardCallback callback) {
                    switch (getStatus()) {
                        case 0:
                            callback.onCardSuccess(creditCardPayment, failure);
                            break;
                        case -2:
                            callback.onCardDuplicateName();
                            break;
                        case -3:
                            callback.onCardLimitReached();
                            break;
                        case -1:
                            callback.onCardFailure();
                            break;
                        default:
                            break;
                    }
                }
            };
        }
    }


    /**
     * Order history result: 0 passes the loaded list to onOrderHistorySuccess, -1 calls
     * onOrderHistoryError; other statuses get no call here.
     */
    public class CustomerOrderHistoryResponse extends Response<CustomerHistoricalOrderCallback> {
        private HistoricalOrderList historicalOrderList;

        public CustomerOrderHistoryResponse(int status) {
            super(status);
        }

        public CustomerOrderHistoryResponse(int status, HistoricalOrderList list) {
            super(status);
            this.historicalOrderList = list;
        }

        @Override
        public CallbackExecutor<CustomerHistoricalOrderCallback> setCallback(CustomerHistoricalOrderCallback callback) {
            return new CallbackExecutor<CustomerHistoricalOrderCallback>(callback, getStatus()) {

                @Override
                public void execute(CustomerHistoricalOrderCallback callback) {
                    if (CustomerOrderHistoryResponse.this.getStatus() == 0) {
                        callback.onOrderHistorySuccess(historicalOrderList);
                    } else if (-1 == CustomerOrderHistoryResponse.this.getStatus()) {
                        callback.onOrderHistoryError();
                    }
                }
            };
        }
    }

    /**
     * Appends a new address by calling saveAddress with NEW_ADDRESS_INDEX.
     */
    @Override
    public Response<CustomerSaveAddressCallback> addAddress(CustomerAddress address, boolean isDefault) {

        return saveAddress(NEW_ADDRESS_INDEX, address, isDefault);
    }

    /**
     * Replaces the address at index; an index beyond the list gives -1 from saveAddress without a
     * request, and a negative index would append instead.
     */
    @Override
    public Response<CustomerSaveAddressCallback> updateAddress(CustomerAddress address, boolean isDefault, int index) {
        return saveAddress(index, address, isDefault);
    }

    /**
     * Removes an address by saving the whole customer without it. The address is removed from the
     * session customer's own list first, and put back at the same position if the save fails or
     * returns no customer id.
     */
    @Override
    public Response<CustomerDeleteAddressCallback> removeAddress(int index) {
        AuthorizedCustomer authorizedCustomer = (AuthorizedCustomer) CustomerAgent.getCustomer(getSession());
        List<CustomerAddress> addressList = authorizedCustomer.getAddresses();
        // Example: with three addresses, indexes 0 to 2 proceed; index 3 or -1 skips the request
        // and falls through to -1.
        if (NumberUtil.isNonNegativeInt(index) && addressList.size() > index) {
            // The removal must come before saveCustomer because the request sends the customer's
            // current list; the removed object is kept so it can be reinserted.
            CustomerAddress addressToRemove = addressList.remove(index);
            try {
                AuthorizedCustomer authorizedCustomerResponse = DataProvider.getPowerDataSource().saveCustomer(
                        getSession().getMarket(), getSession().getLocale(), authorizedCustomer);

                if (authorizedCustomerResponse == null || StringUtil.isEmpty(authorizedCustomerResponse.getCustomerId())) {
                    // Reinserting at the same index keeps the local list in its original order
                    // after a rejected save.
                    addressList.add(index, addressToRemove);
                } else {
                    CustomerAgent.setCustomer(getSession(), authorizedCustomerResponse);
                    return new CustomerDeleteAddressResponse(0);
                }
            } catch (Exception e) {
                addressList.add(index, addressToRemove);
                // An unauthenticated error returns the unauthorized status constant here; every
                // other exception returns -1, and in both cases the address has already been
                // restored.
                if (e instanceof UnauthenticatedProcessException) {
                    return new CustomerDeleteAddressResponse(CallbackExecutor.STATUS_UNAUTHORIZED);
                } else {
                    return new CustomerDeleteAddressResponse(-1);
                }
            }
        }

        return new CustomerDeleteAddressResponse(-1);
    }

    /**
     * Adds (negative index) or replaces an address by changing the session customer's list in
     * place, then saving the whole customer. When the save fails in any way, resetAddresses
     * restores the list and the earlier default flag before the status is returned.
     */
    private Response<CustomerSaveAddressCallback> saveAddress(int index, CustomerAddress address, boolean isDefault) {
        // An empty string serves as the no-id marker; addressCustomerId keeps it unless the save
        // returns a customer.
        final String invalidCustomerId = "";

        String addressCustomerId = invalidCustomerId;

        AuthorizedCustomer authorizedCustomer = (AuthorizedCustomer) CustomerAgent.getCustomer(getSession());
        // -1 means no default flag was cleared, which tells resetAddresses not to re-flag
        // anything; it is only changed when isDefault is true.
        int originalDefaultAddressIndex = -1;

        boolean isNewAddress = (index < 0);
        CustomerAddress originalAddress = null;

        // The old default is cleared before the new address is inserted, so the loop in
        // resetDefaultAddress cannot find the new address itself. Example: [A(default), B] with a
        // new default C gives index 0, A unflagged and the list [A, B, C(default)].
        if (isDefault) {
            originalDefaultAddressIndex = resetDefaultAddress(authorizedCustomer);
            address.setDefault(true);
        }

        if (isNewAddress) {
            authorizedCustomer.getAddresses().add(address);
        } else {
            // This check runs after resetDefaultAddress, so an out-of-range index returns -1 with
            // the old default flag already cleared and not restored.
            if (authorizedCustomer.getAddresses() == null || authorizedCustomer.getAddresses().size() <= index) {
                return new CustomerSaveAddressResponse(-1);
            }
            
            // The replaced address is kept so resetAddresses can put it back at the same index.
            originalAddress = authorizedCustomer.getAddresses().get(index);
            authorizedCustomer.getAddresses().set(index, address);
        }

        try {
            Customer customer = DataProvider.getPowerDataSource().saveCustomer(getSession().getMarket(),
                    getSession().getLocale(), authorizedCustomer);
            if (customer != null) {
                addressCustomerId = customer.getCustomerId();
            }

            // A null reply and a reply without a customer id are both treated as a failed save and
            // rolled back.
            if (customer == null || StringUtil.isEmpty(addressCustomerId)) {
                resetAddresses(index, address, authorizedCustomer, originalAddress,
                        originalDefaultAddressIndex);
                return new CustomerSaveAddressResponse(-1);
            } else {
                CustomerAgent.setCustomer(getSession(), customer);
                return new CustomerSaveAddressResponse(0);
            }
        } catch (AddressNameAlreadyUsedException e) {
            // A duplicate address name rolls back like any other failure but reports -2, which the
            // callback turns into onAddressDuplicateFailure.
            resetAddresses(index, address, authorizedCustomer, originalAddress,
                    originalDefaultAddressIndex);
            return new CustomerSaveAddressResponse(-2);
        } catch (UnauthenticatedProcessException e) {
            resetAddresses(index, address, authorizedCustomer, originalAddress,
                    originalDefaultAddressIndex);
            // As in removeAddress, an unauthenticated error is reported with the unauthorized
            // status constant after the rollback.
            return new CustomerSaveAddressResponse(CallbackExecutor.STATUS_UNAUTHORIZED);
        } catch (Exception e) {
            resetAddresses(index, address, authorizedCustomer, originalAddress,
                    originalDefaultAddressIndex);
            return new CustomerSaveAddressResponse(-1);
        }
    }

    // Clears the current default flag and returns its index (the list size when none is default).
    private int resetDefaultAddress(AuthorizedCustomer authorizedCustomer) {
        int originalDefaultAddressIndex = 0;

        for (CustomerAddress currentDefaultAddress : authorizedCustomer.getAddresses()) {
            if (currentDefaultAddress.isDefault()) {
                currentDefaultAddress.setDefault(false);
                return originalDefaultAddressIndex;
            }
            originalDefaultAddressIndex++;
        }

        return originalDefaultAddressIndex;
    }

    /**
     * Undoes the in-place list changes made by saveAddress. Example: [A(default), B] with index 1
     * replaced by C(default); resetDefaultAddress returned 0, so on failure the list goes back to
     * [A, B] and A is flagged default again.
     */
    private void resetAddresses(int index, CustomerAddress address,
            AuthorizedCustomer authorizedCustomer, CustomerAddress originalAddress,
            int originalDefaultAddressIndex) {

        boolean isNewAddress = (index < 0);
        List<CustomerAddress> addressList = authorizedCustomer.getAddresses();

        // Reset Addresses
        if (isNewAddress) {
            // remove(Object) takes out the first element equal to the added address; it is the
            // last element appended, so this finds it unless an equal address appears earlier in
            // the list.
            addressList.remove(address);
        } else {
            addressList.set(index, originalAddress);
        }

        if (!CollectionUtil.isEmpty(addressList) && originalDefaultAddressIndex >= 0
                && originalDefaultAddressIndex < addressList.size()) {
            // Re-flags the address at the saved default index. A negative index means no default
            // flag was cleared. An index past the end means no address was default before, so
            // nothing is re-flagged in either case.
            addressList.get(originalDefaultAddressIndex).setDefault(true);
        }
    }

    /**
     * Address save result: 0 saved, -1 save failure, -2 duplicate name; other statuses, such as
     * the unauthorized constant, get no call from this switch.
     */
    public class CustomerSaveAddressResponse extends Response<CustomerSaveAddressCallback> {

        public CustomerSaveAddressResponse(int status) {
            super(status);
        }

        @Override
        public CallbackExecutor<CustomerSaveAddressCallback> setCallback(CustomerSaveAddressCallback callback) {
            return new CallbackExecutor<CustomerSaveAddressCallback>(callback, getStatus()) {

                @Override
                public void execute(CustomerSaveAddressCallback callback) {
                    switch (getStatus()) {
                    case 0:
                        callback.onAddressSaved();
                        break;
                    case -1:
                        callback.onAddressSaveFailure();
                        break;
                    case -2:
                        callback.onAddressDuplicateFailure();
                        break;
                    default:
                        break;
                    }
                }
            };
        }
    }

    /**
     * Address delete result: only 0 and -1 are dispatched here.
     */
    public class CustomerDeleteAddressResponse extends Response<CustomerDeleteAddressCallback> {

        public CustomerDeleteAddressResponse(int status) {
            super(status);
        }

        @Override
        public CallbackExecutor<CustomerDeleteAddressCallback> setCallback(CustomerDeleteAddressCallback callback) {
            return new CallbackExecutor<CustomerDeleteAddressCallback>(callback, getStatus()) {

                @Override
                public void execute(CustomerDeleteAddressCallback callback) {
                    if (CustomerDeleteAddressResponse.this.getStatus() == 0) {
                        callback.onAddressDeletedSuccess();
                    } else if (-1 == CustomerDeleteAddressResponse.this.getStatus()) {
                        callback.onAddressDeletedFailure();
                    }
                }
            };
        }
    }

    /**
     * Logs out the session customer. The session is switched to a new anonymous Customer and its
     * loyalty data cleared before the refresh token is checked, so local logout happens even when
     * no server call follows.
     */
    @Override
    public Response<LogoutCustomerCallback> logout() {

        Customer currentCustomer = CustomerAgent.getCustomer(getSession());

        // A session without an AuthorizedCustomer is left unchanged and gets the unauthenticated
        // status.
        if (!(currentCustomer instanceof AuthorizedCustomer)) {
            return new LogoutCustomerResponse(CallbackExecutor.STATUS_UNAUTHENTICATED);
        }

        AuthorizedCustomer customer = (AuthorizedCustomer) currentCustomer;

        Customer anonymousCustomer = new Customer();
        CustomerAgent.setCustomer(getSession(), anonymousCustomer);
        getSession().clearLoyaltyData();

        OAuthToken oAuthToken = customer.getOauthToken();
        // Blank here covers null, empty and whitespace-only refresh tokens; all of them skip the
        // server call and return -1.
        if (oAuthToken == null || StringUtil.isBlank(oAuthToken.getRefreshToken())) {
            return new LogoutCustomerResponse(-1);
        }
        // The server logout is sent with the client id recorded at login and the refresh token;
        // status 0 is returned once the call returns.
        DataProvider.getPowerDataSource().logout(
                getSession().getMarket(), getSession().getLocale(),
                customer.getClientID(), oAuthToken.getRefreshToken());

        return new LogoutCustomerResponse(0);
    }

    /**
     * Status 0 means the server logout was sent; -1 means only the local logout happened.
     */
    public class LogoutCustomerResponse extends Response<LogoutCustomerCallback> {

        public LogoutCustomerResponse(int status) {
            super(status);
        }

        @Override
        public CallbackExecutor<LogoutCustomerCallback> setCallback(
                LogoutCustomerCallback callback) {
            return new CallbackExecutor<LogoutCustomerCallback>(callback, getStatus()) {

                @Override
                public void execute(LogoutCustomerCallback callback) {
                    if(LogoutCustomerResponse.this.getStatus() == 0) {
                        callback.onLogoutSuccess();
                    } else if (-1 == LogoutCustomerResponse.this.getStatus()) {
                        // If there is no refresh token, power request is not made and anonyomous customer is returned.
                        callback.onNoRefreshTokenAndLogOutSuccess();
                    }
                }
            };
        }
    }

    /**
     * Counts both active and suspended loyalty accounts as enrolled; with no loyalty data loaded,
     * both checks return false.
     */
    @Override
    public boolean isCustomerEnrolledInLoyalty() {
        return isAccountActive() || isAccountSuspended();
    }

    /**
     * Reads the loyalty data loaded by loadCustomerLoyalty; the status comparison ignores case, so
     * "suspended" also matches.
     */
    private boolean isAccountSuspended() {
        CustomerLoyalty loyalty = getSession().getLoyaltyData().getCustomerLoyalty();
        return loyalty != null && StringUtil.equalsIgnoreCase(
                loyalty.getAccountStatus(), "SUSPENDED");
    }

    /**
     * Same check as isAccountSuspended, for the ACTIVE status.
     */
    private boolean isAccountActive() {
        CustomerLoyalty loyalty = getSession().getLoyaltyData().getCustomerLoyalty();
        return loyalty != null && StringUtil.equalsIgnoreCase(
                loyalty.getAccountStatus(), "ACTIVE");
    }

    @Override
    public boolean isCustomerLoyaltyAccountActive() {
        return isAccountActive();
    }

    @Override
    public boolean isCustomerLoyaltyAccountSuspended() {
        return isAccountSuspended();
    }

    /**
     * Fetches the customer's loyalty record and records the outcome in two places: the session's
     * loyalty data and the global loyalty-available flag in the SDK configuration. Statuses: 0
     * enrolled (active or suspended), -2 record found but not enrolled, -1 no record, plus the
     * authorization constants.
     */
    @Override
    public Response<CustomerLoyaltyCallback> loadCustomerLoyalty(AuthorizedCustomer customer) {
        LOGGER.debug("loadCustomerLoyalty()");
        CustomerLoyalty loyalty;
        try {
            loyalty = DataProvider.getPowerDataSource().getCustomerLoyaltyInformation(getSession()
                    .getMarket(), getSession().getLocale(), customer);
        } catch (UnauthorizedProcessException e) {
            return new CustomerLoyaltyInformationResponse(CallbackExecutor.STATUS_UNAUTHORIZED);
        } catch (UnauthenticatedProcessException upe) {
            return new CustomerLoyaltyInformationResponse(CallbackExecutor.STATUS_UNAUTHENTICATED);
        }

        LoyaltyData loyaltyData = getSession().getLoyaltyData();
        // A null record marks the lookup as failed and turns the loyalty-available flag off for
        // the whole configuration, not only for this session.
        if (loyalty == null) {
            loyaltyData.getCustomerLoyaltyFailed().set(true);
            DominosSDK.getConfiguration().setLoyaltyAvailable(false);
            return new CustomerLoyaltyInformationResponse(-1);
        } else {
            loyaltyData.setCustomerLoyalty(loyalty);
            loyaltyData.getCustomerLoyaltyFailed().set(false);
            DominosSDK.getConfiguration().setLoyaltyAvailable(true);
            // The record is stored before this check because isCustomerEnrolledInLoyalty reads it
            // back from the session.
            if (isCustomerEnrolledInLoyalty()) {
                return new CustomerLoyaltyInformationResponse(0);
            } else {
                return new CustomerLoyaltyInformationResponse(-2);
            }
        }
    }

    /**
     * Closes the customer's loyalty account by saving the customer with an OPTOUT command. Success
     * requires the reply's loyalty status to be "Success" and its account status "CLOSED",
     * compared without case; only then is the session's loyalty record cleared.
     */
    @Override
    public Response<CustomerLoyaltyOptOutCallback> optOutCustomerOfLoyalty(AuthorizedCustomer customer) {
        CustomerLoyalty customerLoyalty = new CustomerLoyalty();
        customerLoyalty.setCommand("OPTOUT");
        // This replaces any loyalty object on the passed customer, so after the call it holds the
        // command object rather than the earlier loyalty data.
        customer.setCustomerLoyalty(customerLoyalty);
        Customer newCustomerDetails;
        try {
            newCustomerDetails = DataProvider.getPowerDataSource().saveCustomer(getSession().getMarket(),
                    getSession().getLocale(), customer);
        } catch (UnauthenticatedProcessException e) {
            return new CustomerOptOutOfLoyaltyResponse(CallbackExecutor.STATUS_UNAUTHENTICATED);
        } catch (Exception e) {
            return new CustomerOptOutOfLoyaltyResponse(-1);
        }
        if (newCustomerDetails == null) {
            return new CustomerOptOutOfLoyaltyResponse(-1);
        }
        // Sets the new customer details on the session.
        CustomerAgent.setCustomer(getSession(), newCustomerDetails);
        // The reply has already replaced the session customer above, even when the checks below
        // decide the opt-out failed.
        CustomerLoyalty loyalty = newCustomerDetails.getCustomerLoyalty();
        if (StringUtil.equalsIgnoreCase(loyalty.getStatus(), "Success")
                && StringUtil.equalsIgnoreCase(loyalty.getAccountStatus(),
                        "CLOSED")) {
            getSession().getLoyaltyData().setCustomerLoyalty(null);
            return new CustomerOptOutOfLoyaltyResponse(0);
        } else {
            return new CustomerOptOutOfLoyaltyResponse(-1);
        }
    }

    /**
     * @return Response object with CallbackExecutor of type CustomerLoyaltyEnrollCallback
     */
    @Override
    public Response<CustomerLoyaltyEnrollCallback> enrollCustomerInLoyalty(AuthorizedCustomer customer) {
        // Enrollment first sends the ENROLL command, then runs loadCustomerLoyalty on the reply to
        // confirm. Status codes: 0 enrolled, -3 record found but not enrolled, -1 the confirming
        // lookup failed, -2 the activate request failed or returned null, and the unauthorized
        // constant for an unauthenticated error.
        CustomerLoyalty customerLoyalty = new CustomerLoyalty();
        customerLoyalty.setCommand("ENROLL");
        customer.setCustomerLoyalty(customerLoyalty);
        // The session's loyalty record is cleared before the request, so after a failed enrollment
        // the session shows no loyalty data until it is loaded again.
        getSession().getLoyaltyData().setCustomerLoyalty(null);
        AuthorizedCustomer newCustomerDetails;
        try {
            newCustomerDetails = DataProvider.getPowerDataSource().activateCustomerLoyalty(
                    getSession().getMarket(), getSession().getLocale(), customer);
        } catch (UnauthenticatedProcessException e) {
            return new CustomerEnrollInLoyaltyResponse(CallbackExecutor.STATUS_UNAUTHORIZED);
        } catch (Exception e) {
            return new CustomerEnrollInLoyaltyResponse(-2);
        }
        if (newCustomerDetails == null) {
            return new CustomerEnrollInLoyaltyResponse(-2);
        }
        // Only getStatus() is read and no callback is set, but loadCustomerLoyalty has already
        // updated session and configuration state. Its -2 becomes -3 here, and its -1 and
        // authorization statuses become -1.
        int loyaltyStatus = loadCustomerLoyalty(newCustomerDetails).getStatus();
        if (loyaltyStatus == -2) {
            return new CustomerEnrollInLoyaltyResponse(-3);
        }
        if (loyaltyStatus != 0) {
            return new CustomerEnrollInLoyaltyResponse(-1);
        }
        return new CustomerEnrollInLoyaltyResponse(0);
    }

    /**
     * Enrollment result: 0 success, -3 onLoyaltyEnrollFailure, -2 onSaveCustomerFailure; every
     * other status reaching this switch, -1 included, goes to onRequestFailure.
     */
    public class CustomerEnrollInLoyaltyResponse extends Response<CustomerLoyaltyEnrollCallback> {

        public CustomerEnrollInLoyaltyResponse(int status) {
            super(status);
        }

        @Override
        public CallbackExecutor<CustomerLoyaltyEnrollCallback> setCallback(
                CustomerLoyaltyEnrollCallback callback) {
            return new CallbackExecutor<CustomerLoyaltyEnrollCallback>(callback, getStatus()) {

                @Override
                public void execute(CustomerLoyaltyEnrollCallback callback) {
                    switch (getStatus()) {
                        case 0:
                            callback.onLoyaltyEnrollSuccess();
                            break;
                        case -3:
                            callback.onLoyaltyEnrollFailure();
                            break;
                        case -2:
                            callback.onSaveCustomerFailure();
                            break;
                        default:
                            callback.onRequestFailure();
                            break;
                    }
                }

            };
        }
    }


    /**
     * Opt-out result: status 0 calls onOptOutSuccess, and any other status reaching execute calls
     * onOptOutFailure.
     */
    public class CustomerOptOutOfLoyaltyResponse extends Response<CustomerLoyaltyOptOutCallback> {

        public CustomerOptOutOfLoyaltyResponse(int status) {
            super(status);
        }

        @Override
        public CallbackExecutor<CustomerLoyaltyOptOutCallback> setCallback(
                CustomerLoyaltyOptOutCallback callback) {
            return new CallbackExecutor<CustomerLoyaltyOptOutCallback>(callback, getStatus()) {

                @Override
                public void execute(CustomerLoyaltyOptOutCallback callback) {
                    if (CustomerOptOutOfLoyaltyResponse.this.getStatus() == 0) {
                        callback.onOptOutSuccess();
                    } else {
                        callback.onOptOutFailure();
                    }
                }

            };
        }
    }

    /**
     * Password reset result: 0 calls onResetSuccess and every other status reaching this switch
     * calls onResetFailure.
     */
    public class CustomerResetPasswordResponse extends Response<CustomerResetPasswordCallback> {

        public CustomerResetPasswordResponse(int status) {
            super(status);
        }

        @Override
        public CallbackExecutor<CustomerResetPasswordCallback> setCallback(
                CustomerResetPasswordCallback callback) {
            return new CallbackExecutor<CustomerResetPasswordCallback>(callback, getStatus()) {

                @Override
                public void execute(CustomerResetPasswordCallback callback) {
                    switch (getStatus()) {
                    case 0:
                        callback.onResetSuccess();
                        break;
                    default:
                        callback.onResetFailure();
                        break;
                    }

                }

            };
        }
    }

    /**
     * Password change result: 0 success, -2 invalid email, -3 invalid password, -4 repeated
     * password; any other status reaching this switch calls onChangePasswordFailure.
     */
    public class CustomerChangePasswordResponse extends Response<CustomerChangePasswordCallback> {

        public CustomerChangePasswordResponse(int status) {
            super(status);
        }

        @Override
        public CallbackExecutor<CustomerChangePasswordCallback> setCallback(
                CustomerChangePasswordCallback callback) {
            return new CallbackExecutor<CustomerChangePasswordCallback>(callback, getStatus()) {

                @Override
                public void execute(CustomerChangePasswordCallback callback) {
                    switch (getStatus()) {
                    case 0:
                        callback.onChangePasswordSucess();
                        break;
                    case -2:
                        callback.onChangePasswordInvalidEmail();
                        break;
                    case -3:
                        callback.onChangePasswordInvalidPassword();
                        break;
                    case -4:
                        callback.onChangePasswordRepeatedPassword();
                        break;
                    default:
                        callback.onChangePasswordFailure();
                        break;
                    }

                }

            };
        }
    }
}
