/*
 * Implements the customer operations of the manager interface against DataProvider's power data
 * source. Each public call runs synchronously and returns a Response carrying an integer status
 * and any data. The caller attaches a callback with setCallback and runs execute(), and the
 * matching executor class picks the callback method from the status. Several operations chain
 * others: login loads history, cards and loyalty depending on configuration, registration logs in
 * the new account, and card changes reload the card list. Each nested result is read from a
 * one-element array filled by a helper callback, and successful changes are stored in the session
 * through CustomerAgent.setCustomer.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.mobile.sdk.DominosSDK;
import com.bralenor.mobile.sdk.data.DataProvider;
import com.bralenor.ecommerce.order.exception.CardLimitException;
import com.bralenor.ecommerce.order.exception.DuplicateNameException;
import com.bralenor.ecommerce.order.exception.RequestFailureException;
import com.bralenor.ecommerce.order.exception.UnauthorizedProcessException;
import com.bralenor.ecommerce.order.exception.customer.AddressNameAlreadyUsedException;
import com.bralenor.ecommerce.order.exception.customer.EmailAlreadyUsedException;
import com.bralenor.ecommerce.order.exception.customer.InvalidCredentialsException;
import com.bralenor.ecommerce.order.exception.customer.InvalidEmailException;
import com.bralenor.ecommerce.order.exception.customer.InvalidPasswordException;
import com.bralenor.mobile.sdk.logger.LogUtil;
import com.bralenor.ecommerce.order.manager.CustomerManager;
import com.bralenor.ecommerce.order.manager.callback.CustomerChangePasswordCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerCreditCardCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerDeleteAddressCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerDeleteCreditCardCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerHistoricalOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoadCreditCardsCallback;
import com.bralenor.mobile.sdk.manager.callback.CustomerLoadCreditCardsCallback$OptionalFailure;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback;
import com.bralenor.mobile.sdk.manager.callback.CustomerLoginCallback$OptionalProcessFailure;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyEnrollCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyOptOutCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerResetPasswordCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerSaveAddressCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerUpdateCallback;
import com.bralenor.ecommerce.order.manager.callback.RegisterCustomerCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;
import com.bralenor.ecommerce.order.models.dto.HistoricalOrderList;
import com.bralenor.ecommerce.order.models.loyalty.CustomerLoyalty;
import com.bralenor.ecommerce.order.models.loyalty.LoyaltyData;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.util.NumberUtil;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Status codes used across the methods: 0 is success, -1 a general failure, -401 an
 * UnauthorizedProcessException, and other negative values are specific to each operation.
 * Registration instead uses 0 to 5.
 */
class CustomerSessionManager extends SessionManager implements CustomerManager {

    /**
     * Log tag shared with the nested callbacks that log through LogUtil.
     */
    static final String TAG = CustomerSessionManager.class.getSimpleName();

    /**
     * Passed as the limit when login fetches order history; it is a String because getOrderHistory
     * takes the limit as one.
     */
    private static final String ORDER_HISTORY_LIMIT = "5";

    /**
     * A negative index tells saveAddress to append instead of replace. Any negative value behaves
     * the same, because saveAddress tests index < 0.
     */
    private static final int NEW_ADDRESS_INDEX = -1;

    public CustomerSessionManager(Session session) {
        super(session);
    }

    @Override
    public Response<RegisterCustomerCallback> register(Customer customer, boolean isOptInForFutureCommunication) {
        // A null remembered id makes registerWithOauth use a plain email and password login.
        return registerWithOauth(customer, isOptInForFutureCommunication, null);
    }

    /**
     * Registers the customer, then logs the new account in so the caller receives an authorized
     * customer. Status 0 means both steps worked, 5 means the account exists but login failed, and
     * 1 to 4 report registration errors.
     */
    @Override
    public Response<RegisterCustomerCallback> registerWithOauth(Customer customer, boolean isOptInForFutureCommunication,
                                                                String rememberedCustomerId) {
        Response<RegisterCustomerCallback> response;

        // clear customer id and addresses
        customer.setCustomerId("");
        // The input object is changed in place, so the caller's customer loses its id and
        // addresses.
        customer.setAddresses(null);

        // The follow-up login uses this password together with the email of the customer that
        // registerCustomer returned.
        String password = customer.getPassword();
        try {
            // One-element slot that RegisterLoginCallback fills with the logged-in customer.
            AuthorizedCustomer[] authorizedCustomer = new AuthorizedCustomer[1];
            Customer createdCustomer = DataProvider.getPowerDataSource().registerCustomer(customer);
            // If customer registers returns with no customer id, the request failed.
            if (createdCustomer == null || StringUtil.isEmpty(createdCustomer.getCustomerId())) {
                // Status 4 is also what an AddressNameAlreadyUsedException yields below.
                response = new CustomerSessionManager$RegisterCustomerResponse(CustomerSessionManager.this, 4);
            } else {
                // if creation succeeds, go ahead and login the user and fetch their information
                AtomicInteger resultStatus = new AtomicInteger(5);
                // Starting at 5 means that any outcome other than onLoginSuccess leaves the result
                // as registered but not logged in.
                CustomerSessionManager$RegisterLoginCallback registerLoginCallback = new CustomerSessionManager$RegisterLoginCallback(this,
                        resultStatus, authorizedCustomer);

                Response<CustomerLoginCallback> loginResponse;
                // A remembered id selects OAuth login. login() itself delegates to loginOAuth with
                // a null token, so both paths end in loginOAuth.
                if(StringUtil.isEmpty(rememberedCustomerId)) {
                    loginResponse = login(createdCustomer.getEmail(), password,
                            isOptInForFutureCommunication);
                }
                else {
                    loginResponse = loginOAuth(rememberedCustomerId, createdCustomer.getEmail(),
                            password, isOptInForFutureCommunication);

                }

                // The status is read right after execute(), so the login callback has to have run
                // by then.
                loginResponse.setCallback(registerLoginCallback).execute();
                // Example: if login returns -1 for invalid credentials, onLoginCredentialsFailure
                // does nothing and resultStatus stays 5. The else branch then returns 5 with
                // createdCustomer.
                if (resultStatus.get() == 0) {
                    response = new CustomerSessionManager$RegisterCustomerResponse(CustomerSessionManager.this,
                            resultStatus.get(), authorizedCustomer[0]);
                } else {
                    response = new CustomerSessionManager$RegisterCustomerResponse(CustomerSessionManager.this,
                            5, createdCustomer);
                }
            }
        } catch (InvalidEmailException e) {
            // Each listed exception from registerCustomer or the login call maps to a registration
            // code; exceptions not listed here propagate to the caller.
            response = new CustomerSessionManager$RegisterCustomerResponse(this, 2);
        } catch (InvalidPasswordException e) {
            response = new CustomerSessionManager$RegisterCustomerResponse(this, 3);
        } catch (EmailAlreadyUsedException e) {
            response = new CustomerSessionManager$RegisterCustomerResponse(this, 1);
        } catch (AddressNameAlreadyUsedException e) {
            response = new CustomerSessionManager$RegisterCustomerResponse(this, 4);
        }
        return response;
    }

    @Override
    public Response<CustomerLoginCallback> login(String email, String password, boolean isOptInForFutureCommunication) {
        LogUtil.log(TAG, "login()");
        // A null OAuth token makes loginOAuth a plain credential login.
        return loginOAuth(null, email, password, isOptInForFutureCommunication);
    }

    /**
     * Logs in through the data source and, if a customer comes back, enriches it with order
     * history, cards and loyalty according to the SDK configuration. The customer is then stored
     * in the session. Failures of those extra loads do not fail the login; they are returned in
     * the optional failure array with status 0.
     */
    @Override
    public Response<CustomerLoginCallback> loginOAuth(String oauthToken, String email, String password, boolean isOptInForFutureCommunication) {
        LogUtil.log(TAG, "loginOAuth()");
        try {
            // Optional failures are collected in order, history first and then cards.
            List<CustomerLoginCallback$OptionalProcessFailure> optionalProcessFailures = new ArrayList<>();
            AuthorizedCustomer customer = DataProvider.getPowerDataSource()
                    .login(oauthToken, email, password, isOptInForFutureCommunication);
            // A null customer without an exception gives -2, which the executor reports through
            // onLoginError.
            if (customer != null) {
                CustomerLoginCallback$OptionalProcessFailure failure = null;
                // fetch order history based on configuration
                if (DominosSDK.getConfiguration().isHistoryFetchOnLoginEnabled()) {
                    // Fetches up to ORDER_HISTORY_LIMIT orders and sets them on this same customer
                    // object.
                    failure = getAndSetHistoricalOrder(customer);
                    if (failure != null) {
                        optionalProcessFailures.add(failure);
                    }
                }

                if (DominosSDK.getConfiguration().isCreditCardOrdersAccepted()) {
                    // Reloads the cards onto the customer. The result is non-null only when
                    // LoginCardsCallback recorded a failure.
                    failure = getAndSetCustomerCards(customer);
                }
                if (failure != null) {
                    optionalProcessFailures.add(failure);
                }

                if (DominosSDK.getConfiguration().isLoyaltyEnabled()) {
                    // LoginLoyaltyCallback only logs the loyalty outcome, so it never adds to the
                    // failure list. loadCustomerLoyalty still updates the session's loyalty data
                    // and the configuration's availability flag.
                    getAndSetLoyaltyInformation(customer);
                }

                // Stored after all enrichment, so the session holds the customer with history and
                // cards attached.
                CustomerAgent.setCustomer(getSession(), customer);
                // toArray with a presized array yields an empty array, not null, when nothing
                // failed.
                return new CustomerSessionManager$CustomerLoginResponse(CustomerSessionManager.this, 0, customer,
                        optionalProcessFailures
                                .toArray(new CustomerLoginCallback$OptionalProcessFailure[optionalProcessFailures.size()]));
            } else {
                return new CustomerSessionManager$CustomerLoginResponse(CustomerSessionManager.this, -2);
            }
        } catch (InvalidCredentialsException e) {
            // -1 maps to onLoginCredentialsFailure.
            return new CustomerSessionManager$CustomerLoginResponse(CustomerSessionManager.this, -1);
        }
    }

    /**
     * Applies the same enrichment as loginOAuth, but to a customer looked up by remembered id, and
     * optionally refreshes the OAuth token. No exception is caught here.
     */
    @Override
    public Response<CustomerLoginCallback> loginOauthRememberedCustomer(OAuthToken oauthToken,
                                                                        String refreshToken,
                                                                        String rememberedCustomerId) {
        LogUtil.log(TAG, "loginOauthRememberedCustomer()");
        AuthorizedCustomer customer = DataProvider.getPowerDataSource()
                .loginRememberedCustomer(rememberedCustomerId);

        CustomerSessionManager$CustomerLoginResponse response;
        if (customer != null) {
            List<CustomerLoginCallback$OptionalProcessFailure> optionalProcessFailures = new ArrayList<>();

            CustomerLoginCallback$OptionalProcessFailure failure = null;
            // fetch order history based on configuration
            if (DominosSDK.getConfiguration().isHistoryFetchOnLoginEnabled()) {
                failure = getAndSetHistoricalOrder(customer);
                if (failure != null) {
                    optionalProcessFailures.add(failure);
                }
            }

            if (DominosSDK.getConfiguration().isCreditCardOrdersAccepted()) {
                failure = getAndSetCustomerCards(customer);
            }
            if (failure != null) {
                optionalProcessFailures.add(failure);
            }

            if (DominosSDK.getConfiguration().isLoyaltyEnabled()) {
                getAndSetLoyaltyInformation(customer);
            }

            // The token is refreshed only when both a refresh token and a current token are given.
            // loginRememberedCustomer passes nulls, so it never refreshes.
            if (StringUtil.isNotEmpty(refreshToken) && oauthToken != null) {
                OAuthToken token = DataProvider.getOAuthDataSource().refreshOauthToken(
                        oauthToken, refreshToken);
                // Replaces the token on the customer with the refreshed one before setCustomer, so
                // the session holds the new token.
                customer.setOauthToken(token);
            }

            CustomerAgent.setCustomer(getSession(), customer);
            response = new CustomerSessionManager$CustomerLoginResponse(CustomerSessionManager.this, 0,
                    customer, optionalProcessFailures.toArray(new CustomerLoginCallback$OptionalProcessFailure[optionalProcessFailures.size()]));
        }
        else {
            // -2 when the data source returns no customer for the remembered id.
            response = new CustomerSessionManager$CustomerLoginResponse(CustomerSessionManager.this,
                    -2);
        }

        return response;
    }

    /**
     * This log in is exclusively used for remembered customers and you must send customerId.
     *
     * @param rememberedCustomerId - unique id of the customer.
     * @return a Response object that execute the appropriate callback once the desired operation for the executor status
     * code.
     */
    @Override
    public Response<CustomerLoginCallback> loginRememberedCustomer(String rememberedCustomerId) {
        LogUtil.log(TAG, "loginRememberedCustomer()");
        return loginOauthRememberedCustomer(null, null, rememberedCustomerId);
    }

    /**
     * Fetches up to limit orders. On success it copies the list and the easy order onto the given
     * customer and stores that customer in the session. UnauthorizedProcessException gives -401,
     * and a null result from the data source gives -1.
     */
    @Override
    public Response<CustomerHistoricalOrderCallback> getOrderHistory(AuthorizedCustomer customer,
                                                                     String limit) {
        LogUtil.log(TAG, "getOrderHistory()");
        CustomerSessionManager$CustomerOrderHistoryResponse response;
        HistoricalOrderList orderHistory;
        try {
            orderHistory = DataProvider.getPowerDataSource().loadHistoricalOrderList(customer, limit);
        } catch (UnauthorizedProcessException e) {
            LogUtil.log(TAG, "Customer is not authorized to fetch order history");
            // Returns before touching the customer, so an unauthorized fetch leaves the existing
            // history in place.
            return new CustomerSessionManager$CustomerOrderHistoryResponse(this, -401);
        }

        if (orderHistory != null) {
            customer.setHistoricalOrderList(orderHistory.getHistoricalOrderList());
            customer.setEasyOrder(orderHistory.getEasyOrder());
            // setCustomer stores whichever customer object the caller passed in as the session
            // customer.
            CustomerAgent.setCustomer(getSession(), customer);
            response = new CustomerSessionManager$CustomerOrderHistoryResponse(CustomerSessionManager.this, 0, orderHistory);
        } else {
            response = new CustomerSessionManager$CustomerOrderHistoryResponse(CustomerSessionManager.this, -1);
        }
        return response;
    }

    /**
     * Adds a card, then reloads the full list so the customer and session reflect it. Exceptions
     * map to -2 for a duplicate name, -3 for the card limit and -401 for unauthorized; a null card
     * from the data source gives -1.
     */
    @Override
    public Response<CustomerCreditCardCallback> addCreditCard(AuthorizedCustomer customer, CreditCardPayment creditCard) {
        Response<CustomerCreditCardCallback> response;
        CreditCardPayment addedCreditCard;

        // attempt to add card
        try {
            addedCreditCard = DataProvider.getPowerDataSource().addCreditCard(customer, creditCard);
        } catch (DuplicateNameException e) {
            return new CustomerSessionManager$CustomerCreditCardResponse(this, -2);
        } catch (CardLimitException e) {
            return new CustomerSessionManager$CustomerCreditCardResponse(this, -3);
        } catch (UnauthorizedProcessException e) {
            LogUtil.log(TAG, "Customer is not authorized to add credit card");
            return new CustomerSessionManager$CustomerCreditCardResponse(this, -401);
        }

        // If card add flow succeeded, attempt to get all cards
        if (addedCreditCard != null) {
            // Filled by AddCardCallback. It stays null when the reload succeeds, and also when the
            // reload status calls no callback method.
            final CustomerLoadCreditCardsCallback$OptionalFailure[] optionalFailures = new CustomerLoadCreditCardsCallback$OptionalFailure[1];
            // loadAllCreditCards stores the new list on the customer and in the session before the
            // callback sees the result.
            loadAllCreditCards(customer)
                    .setCallback(new CustomerSessionManager$AddCardCallback(this, optionalFailures))
                    .execute();

            // Status is 0 even when the reload failed; the reload failure travels as
            // optionalFailures[0].
            response = new CustomerSessionManager$CustomerCreditCardResponse(this, 0, addedCreditCard, optionalFailures[0]);
        } else {
            response = new CustomerSessionManager$CustomerCreditCardResponse(this, -1);
        }
        return response;
    }

    /**
     * Follows the same flow and status mapping as addCreditCard, with UpdateCardCallback
     * collecting the reload failure.
     */
    @Override
    public Response<CustomerCreditCardCallback> updateCreditCard(AuthorizedCustomer customer, CreditCardPayment creditCard) {
        Response<CustomerCreditCardCallback> response;
        CreditCardPayment updatedCreditCard;

        // attempt to update card
        try {
            updatedCreditCard = DataProvider.getPowerDataSource().updateCreditCard(customer, creditCard);
        } catch (DuplicateNameException e) {
            return new CustomerSessionManager$CustomerCreditCardResponse(this, -2);
        } catch (CardLimitException e) {
            return new CustomerSessionManager$CustomerCreditCardResponse(this, -3);
        } catch (UnauthorizedProcessException e) {
            LogUtil.log(TAG, "Customer is not authorized to update credit card");
            return new CustomerSessionManager$CustomerCreditCardResponse(this, -401);
        }

        // If card update flow succeeded, attempt to get all cards
        if (updatedCreditCard != null) {
            final CustomerLoadCreditCardsCallback$OptionalFailure[] optionalFailures = new CustomerLoadCreditCardsCallback$OptionalFailure[1];
            loadAllCreditCards(customer)
                    .setCallback(new CustomerSessionManager$UpdateCardCallback(this, optionalFailures))
                    .execute();

            // The updated card from the data source is returned even if the list refresh failed.
            response = new CustomerSessionManager$CustomerCreditCardResponse(this, 0, updatedCreditCard, optionalFailures[0]);
        } else {
            response = new CustomerSessionManager$CustomerCreditCardResponse(this, -1);
        }
        return response;
    }

    /**
     * Fetches all saved cards. On success it stores them on the customer and the customer in the
     * session, returning 0 with the list. A null result gives -1 and an unauthorized request gives
     * -401. It is called on its own, after card changes and during login.
     */
    @Override
    public Response<CustomerLoadCreditCardsCallback> loadAllCreditCards(AuthorizedCustomer customer) {
        LogUtil.log(TAG, "loadAllCreditCards()");
        List<CreditCardPayment> creditCards;
        try {
            creditCards = DataProvider.getPowerDataSource().loadAllCreditCards(customer);
        } catch (UnauthorizedProcessException e) {
            LogUtil.log(TAG, "Customer is not authorized to load all credit cards");
            return new CustomerSessionManager$CustomerLoadAllCreditCardsResponse(this, -401);
        }

        CustomerSessionManager$CustomerLoadAllCreditCardsResponse response;
        if (creditCards != null) {
            // The list is set before the customer is stored, so the session copy carries the new
            // cards.
            customer.setCreditCardList(creditCards);
            CustomerAgent.setCustomer(getSession(), customer);
            response = new CustomerSessionManager$CustomerLoadAllCreditCardsResponse(this, 0, creditCards);
        } else {
            response = new CustomerSessionManager$CustomerLoadAllCreditCardsResponse(this, -1);
        }
        return response;
    }

    /**
     * Deletes a card and reloads the remaining cards. Status 0 carries any reload failure;
     * RequestFailureException gives -1 and UnauthorizedProcessException gives -401.
     */
    @Override
    public Response<CustomerDeleteCreditCardCallback> deleteCreditCard(AuthorizedCustomer customer, CreditCardPayment card) {
        Response<CustomerDeleteCreditCardCallback> response;
        // attempt to delete card
        try {
            DataProvider.getPowerDataSource().deleteCreditCard(customer, card);

            final CustomerLoadCreditCardsCallback$OptionalFailure[] optionalFailures = new CustomerLoadCreditCardsCallback$OptionalFailure[1];
            // The reload's result is captured by DeleteCardCallback and does not change the status
            // of the delete.
            loadAllCreditCards(customer)
                    .setCallback(new CustomerSessionManager$DeleteCardCallback(this, optionalFailures))
                    .execute();

            // exception will be thrown if the attempt fails
            response = new CustomerSessionManager$CustomerDeleteCreditCardResponse(this, 0, optionalFailures[0]);
        } catch (UnauthorizedProcessException e) {
            LogUtil.log(TAG, "Customer is not authorized to delete a credit card");
            response = new CustomerSessionManager$CustomerDeleteCreditCardResponse(this, -401);
        } catch (RequestFailureException e) {
            response = new CustomerSessionManager$CustomerDeleteCreditCardResponse(this, -1);
        }
        return response;
    }

    /**
     * Fetches loyalty information and records it in the session's LoyaltyData and in the
     * configuration's loyalty-available flag. It returns 0 when the stored account is ACTIVE or
     * SUSPENDED, and -2 when loyalty data came back but the account is neither. It returns -1 when
     * no data came back and -401 when the request is unauthorized.
     */
    @Override
    public Response<CustomerLoyaltyCallback> loadCustomerLoyalty(AuthorizedCustomer customer) {
        LogUtil.log(TAG, "loadCustomerLoyalty()");
        CustomerSessionManager$CustomerLoyaltyInformationResponse response;
        CustomerLoyalty customerLoyalty;

        try {
            customerLoyalty = DataProvider.getPowerDataSource().getCustomerLoyaltyInformation(customer);
        } catch (UnauthorizedProcessException e) {
            // Returns before touching LoyaltyData, so the failed flag and the configuration keep
            // their prior values.
            return new CustomerSessionManager$CustomerLoyaltyInformationResponse(this, -401);
        }

        LoyaltyData customerLoyaltyData = getSession().getLoyaltyData();
        if (customerLoyalty != null) {
            // Must be stored first, because isCustomerEnrolledInLoyalty reads the session copy and
            // not the local variable.
            customerLoyaltyData.setCustomerLoyalty(customerLoyalty);
            customerLoyaltyData.getCustomerLoyaltyFailed().set(false);
            DominosSDK.getConfiguration().setLoyaltyAvailable(true);
            if (isCustomerEnrolledInLoyalty()) {
                response = new CustomerSessionManager$CustomerLoyaltyInformationResponse(this, 0);
            } else {
                response = new CustomerSessionManager$CustomerLoyaltyInformationResponse(this, -2);
            }
        } else {
            // The previous CustomerLoyalty in the session is left in place; only the failed flag
            // and the availability flag change.
            customerLoyaltyData.getCustomerLoyaltyFailed().set(true);
            DominosSDK.getConfiguration().setLoyaltyAvailable(false);
            response = new CustomerSessionManager$CustomerLoyaltyInformationResponse(this, -1);
        }
        return response;
    }

    @Override
    public Response<CustomerSaveAddressCallback> addAddress(CustomerAddress address, boolean isDefaultAddress) {
        // NEW_ADDRESS_INDEX makes saveAddress append the address.
        return saveAddress(NEW_ADDRESS_INDEX, address, isDefaultAddress);
    }

    @Override
    public Response<CustomerSaveAddressCallback> updateAddress(CustomerAddress address, boolean isDefaultAddress,
                                                               int addressIndex) {
        // saveAddress checks the index. An index at or past the list size yields -1, and a
        // negative index appends instead of replacing.
        return saveAddress(addressIndex, address, isDefaultAddress);
    }

    /**
     * Removes the address at addressIndex from the session customer's list and saves the customer.
     * If the save fails or returns no customer id, the address is put back at the same position.
     */
    @Override
    public Response<CustomerDeleteAddressCallback> removeAddress(int addressIndex) {
        AuthorizedCustomer customer = (AuthorizedCustomer) CustomerAgent.getCustomer(getSession());
        List<CustomerAddress> customerAddressNames = customer.getAddresses();

        CustomerSessionManager$CustomerDeleteAddressResponse response;
        // Example: with 3 addresses, index 2 is removed, while index 3 or -1 returns -1 without
        // calling the data source.
        if (NumberUtil.isNonNegativeInt(addressIndex) && customerAddressNames.size() > addressIndex) {
            // Removed from the in-memory list before saving, so the save sees the shortened list.
            CustomerAddress removedAddress = customerAddressNames.remove(addressIndex);

            try {
                AuthorizedCustomer updatedCustomer = DataProvider.getPowerDataSource().saveCustomer(customer);
                if (updatedCustomer != null && StringUtil.isNotEmpty(updatedCustomer.getCustomerId())) {
                    CustomerAgent.setCustomer(getSession(), updatedCustomer);
                    response = new CustomerSessionManager$CustomerDeleteAddressResponse(this, 0);
                } else {
                    // Reinserting at the same index restores the original order.
                    customerAddressNames.add(addressIndex, removedAddress);
                    response = new CustomerSessionManager$CustomerDeleteAddressResponse(this, -1);
                }
            } catch (Exception e) {
                customerAddressNames.add(addressIndex, removedAddress);
                // The catch covers every exception; only UnauthorizedProcessException gets -401.
                response = (e instanceof UnauthorizedProcessException) ? new CustomerSessionManager$CustomerDeleteAddressResponse(this, -401) :
                        new CustomerSessionManager$CustomerDeleteAddressResponse(this, -1);
            }
        } else {
            response = new CustomerSessionManager$CustomerDeleteAddressResponse(this, -1);
        }
        return response;
    }

    /**
     * Saves the customer with an ENROLL loyalty command, then calls loadCustomerLoyalty on the
     * returned customer to check whether enrollment took effect.
     */
    @Override
    public Response<CustomerLoyaltyEnrollCallback> enrollCustomerInLoyalty(AuthorizedCustomer customer) {
        final AuthorizedCustomer updatedCustomer;
        final CustomerLoyalty customerLoyalty = new CustomerLoyalty();

        customerLoyalty.setCommand("ENROLL");
        customer.setCustomerLoyalty(customerLoyalty);

        LoyaltyData customerLoyaltyData = getSession().getLoyaltyData();
        // Clears the cached loyalty, so the enrolled check can only become true from the reload
        // below.
        customerLoyaltyData.setCustomerLoyalty(null);

        try {
            updatedCustomer = DataProvider.getPowerDataSource().saveCustomer(customer);
        } catch (UnauthorizedProcessException e) {
            return new CustomerSessionManager$CustomerEnrollInLoyaltyResponse(this, -401);
        } catch (Exception e) {
            // UnauthorizedProcessException is caught first so that it gets -401 instead of the
            // general -2.
            return new CustomerSessionManager$CustomerEnrollInLoyaltyResponse(this, -2);
        }

        CustomerSessionManager$CustomerEnrollInLoyaltyResponse response;
        if (updatedCustomer != null) {
            Response<CustomerLoyaltyCallback> customerLoyaltyResponse = loadCustomerLoyalty(updatedCustomer);


            // Example: reload status 0 gives 0; -2 (data present but not enrolled) gives -3; -1 or
            // -401 gives -1.
            switch (customerLoyaltyResponse.getStatus()) {
                case 0:
                    response = new CustomerSessionManager$CustomerEnrollInLoyaltyResponse(this, 0);
                    break;
                case -2:
                    response = new CustomerSessionManager$CustomerEnrollInLoyaltyResponse(this, -3);
                    break;
                default:
                    response = new CustomerSessionManager$CustomerEnrollInLoyaltyResponse(this, -1);
                    break;
            }
        } else {
            response = new CustomerSessionManager$CustomerEnrollInLoyaltyResponse(this, -2);
        }

        return response;
    }

    /**
     * Saves the customer with an OPTOUT command. The opt-out counts as done only when the returned
     * loyalty has status Success and account status CLOSED, both compared ignoring case.
     */
    @Override
    public Response<CustomerLoyaltyOptOutCallback> optOutCustomerOfLoyalty(AuthorizedCustomer customer) {
        final AuthorizedCustomer updatedCustomer;
        final CustomerLoyalty customerLoyalty = new CustomerLoyalty();
        customerLoyalty.setCommand("OPTOUT");
        customer.setCustomerLoyalty(customerLoyalty);

        try {
            updatedCustomer = DataProvider.getPowerDataSource().saveCustomer(customer);
        } catch (UnauthorizedProcessException e) {
            return new CustomerSessionManager$CustomerOptOutOfLoyaltyResponse(this, -401);
        } catch (Exception e) {
            return new CustomerSessionManager$CustomerOptOutOfLoyaltyResponse(this, -1);
        }

        CustomerSessionManager$CustomerOptOutOfLoyaltyResponse response;
        if (updatedCustomer != null) {
            // The session receives the returned customer even when the status check below fails.
            CustomerAgent.setCustomer(getSession(), updatedCustomer);

            CustomerLoyalty responseCustomerLoyalty = updatedCustomer.getCustomerLoyalty();

            if (StringUtil.equalsIgnoreCase(responseCustomerLoyalty.getStatus(), "Success")
                    && StringUtil.equalsIgnoreCase(responseCustomerLoyalty.getAccountStatus(), "CLOSED")) {
                LoyaltyData customerLoyaltyData = getSession().getLoyaltyData();
                // Clearing the cache makes the enrolled, active and suspended checks return false
                // afterwards.
                customerLoyaltyData.setCustomerLoyalty(null);
                response = new CustomerSessionManager$CustomerOptOutOfLoyaltyResponse(this, 0);
            } else {
                response = new CustomerSessionManager$CustomerOptOutOfLoyaltyResponse(this, -1);
            }
        } else {
            response = new CustomerSessionManager$CustomerOptOutOfLoyaltyResponse(this, -1);
        }

        return response;
    }

    /**
     * Reads only the session's cached loyalty, so it reflects the last loadCustomerLoyalty. A null
     * cache counts as not enrolled.
     */
    @Override
    public boolean isCustomerEnrolledInLoyalty() {
        return isAccountActive() || isAccountSuspended();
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
     * Any exception, including an unauthorized one, becomes -1.
     */
    @Override
    public Response<CustomerResetPasswordCallback> resetPassword(String customerEmail) {
        CustomerSessionManager$CustomerResetPasswordResponse response;
        try {
            DataProvider.getPowerDataSource().resetPassword(customerEmail);
            response = new CustomerSessionManager$CustomerResetPasswordResponse(this, 0);
        } catch (Exception e) {
            response = new CustomerSessionManager$CustomerResetPasswordResponse(this, -1);
        }
        return response;
    }

    /**
     * Only an AuthorizedCustomer can be saved; any other object returns -401 without a request.
     */
    @Override
    public Response<CustomerUpdateCallback> updateCustomer(Customer customer) {
        CustomerSessionManager$CustomerUpdateResponse response;

        if (!(customer instanceof AuthorizedCustomer)) {
            return new CustomerSessionManager$CustomerUpdateResponse(this, -401);
        }

        AuthorizedCustomer authorizedCustomer;
        try {
            authorizedCustomer = DataProvider.getPowerDataSource()
                    .saveCustomer((AuthorizedCustomer) customer);
        } catch (UnauthorizedProcessException e) {
            return new CustomerSessionManager$CustomerUpdateResponse(this, -401);
        } catch (EmailAlreadyUsedException e) {
            return new CustomerSessionManager$CustomerUpdateResponse(this, -2);
        } catch (Exception e) {
            return new CustomerSessionManager$CustomerUpdateResponse(this, -1);
        }

        if (authorizedCustomer == null) {
            response = new CustomerSessionManager$CustomerUpdateResponse(this, -1);
        } else {
            // The session takes the customer returned by the data source, not the one passed in.
            CustomerAgent.setCustomer(getSession(), authorizedCustomer);
            response = new CustomerSessionManager$CustomerUpdateResponse(this, 0);
        }

        return response;
    }

    @Override
    public void logout() {
        // Replaces the session customer with a new empty Customer; the session's loyalty data is
        // left as it is.
        CustomerAgent.setCustomer(getSession(), new Customer());
    }

    /**
     * Works on the session customer. InvalidEmailException maps to -2, InvalidPasswordException to
     * -3, UnauthorizedProcessException to -401 and any other exception to -1.
     */
    @Override
    public Response<CustomerChangePasswordCallback> changePassword(String oldPassword, String newPassword,
                                                                   String currentPassword) {
        Customer customer = CustomerAgent.getCustomer(getSession());
        try {
            DataProvider.getPowerDataSource().changePassword(customer, oldPassword, newPassword, currentPassword);
            return new CustomerSessionManager$CustomerChangePasswordResponse(this, 0);
        } catch (InvalidEmailException e) {
            return new CustomerSessionManager$CustomerChangePasswordResponse(this, -2);
        } catch (InvalidPasswordException e) {
            return new CustomerSessionManager$CustomerChangePasswordResponse(this, -3);
        } catch (UnauthorizedProcessException e) {
            return new CustomerSessionManager$CustomerChangePasswordResponse(this, -401);
        } catch (Exception e) {
            return new CustomerSessionManager$CustomerChangePasswordResponse(this, -1);
        }
    }

    /**
     * True only for a cached loyalty whose account status equals ACTIVE, ignoring case.
     */
    private boolean isAccountActive() {
        LoyaltyData customerLoyaltyData = getSession().getLoyaltyData();
        CustomerLoyalty customerLoyalty = customerLoyaltyData.getCustomerLoyalty();
        return customerLoyalty != null && StringUtil.equalsIgnoreCase(customerLoyalty.getAccountStatus(),
                "ACTIVE");
    }

    /**
     * True only for a cached loyalty whose account status equals SUSPENDED, ignoring case.
     */
    private boolean isAccountSuspended() {
        LoyaltyData customerLoyaltyData = getSession().getLoyaltyData();
        CustomerLoyalty customerLoyalty = customerLoyaltyData.getCustomerLoyalty();
        return customerLoyalty != null && StringUtil.equalsIgnoreCase(customerLoyalty.getAccountStatus(),
                "SUSPENDED");
    }

    /**
     * Shared by add and update. It edits the session customer's address list in place, saves it,
     * and on a failed save undoes the edit with resetAddresses. It returns 0, -1, -2 for a
     * duplicate address name, or -401.
     */
    private Response<CustomerSaveAddressCallback> saveAddress(int index, CustomerAddress address, boolean isDefaultAddress) {
        AuthorizedCustomer customer = (AuthorizedCustomer) CustomerAgent.getCustomer(getSession());

        // Set address default value for previous default address; -1 when none was cleared
        int previousDefaultIndex = -1;
        if (isDefaultAddress) {
            int i = 0;
            // Only the first default address found is cleared, and its position is kept so a
            // failed save can restore it.
            for (CustomerAddress customerAddress : customer.getAddresses()) {
                if (customerAddress.isDefault()) {
                    previousDefaultIndex = i;
                    customerAddress.setIsDefault(false);
                    break;
                }
                i++;
            }
            // The new address is marked as default before it is placed in the list.
            address.setIsDefault(true);
        }

        // Update customer addresses based on add or edit action
        CustomerAddress originalAddress = null;
        // Example: with 2 addresses, index -1 appends the new address as element 2. Index 1
        // replaces element 1 and keeps the old one for rollback. Index 2 returns -1.
        if (index < 0) {
            customer.getAddresses().add(address);
        } else {
            if (customer.getAddresses() != null && customer.getAddresses().size() > index) {
                originalAddress = customer.getAddresses().get(index);
                customer.getAddresses().set(index, address);
            } else {
                return new CustomerSessionManager$CustomerSaveAddressResponse(this, -1);
            }
        }

        try {
            AuthorizedCustomer updatedCustomer = DataProvider.getPowerDataSource().saveCustomer(customer);
            // A saved customer without an id counts as a failure and falls through to the rollback
            // after the try block.
            if (updatedCustomer != null && StringUtil.isNotEmpty(updatedCustomer.getCustomerId())) {
                CustomerAgent.setCustomer(getSession(), updatedCustomer);
                return new CustomerSessionManager$CustomerSaveAddressResponse(this, 0);
            }
        } catch (Exception e) {
            // The rollback runs before the status is chosen, for every exception type.
            resetAddresses(index, customer, originalAddress, previousDefaultIndex);
            return (e instanceof AddressNameAlreadyUsedException) ? new CustomerSessionManager$CustomerSaveAddressResponse(this, -2) :
                    ((e instanceof UnauthorizedProcessException) ? new CustomerSessionManager$CustomerSaveAddressResponse(this, -401)
                            : new CustomerSessionManager$CustomerSaveAddressResponse(this, -1));
        }

        // Reached when saveCustomer returned null or a customer with an empty id.
        resetAddresses(index, customer, originalAddress, previousDefaultIndex);
        return new CustomerSessionManager$CustomerSaveAddressResponse(this, -1);
    }

    /**
     * Undoes the edit made by saveAddress. For an add it drops the last element; for an update it
     * puts the original back at the index. It then re-marks the default that was cleared.
     */
    private void resetAddresses(int addressIndex, AuthorizedCustomer customer, CustomerAddress originalAddress,
                                int previousDefaultIndex) {
        List<CustomerAddress> customerAddressNames = customer.getAddresses();
        if (addressIndex < 0) {
            // a new address was appended at the end
            customerAddressNames.remove(customerAddressNames.size() - 1);
        } else {
            customerAddressNames.set(addressIndex, originalAddress);
        }
        // The bounds check keeps the restore from indexing past the end of the list.
        if (previousDefaultIndex >= 0 && previousDefaultIndex < customerAddressNames.size()) {
            customerAddressNames.get(previousDefaultIndex).setIsDefault(true);
        }
    }

    /**
     * Runs getOrderHistory during login and returns the failure that LoginHistoryCallback
     * recorded, or null.
     */
    private CustomerLoginCallback$OptionalProcessFailure getAndSetHistoricalOrder(AuthorizedCustomer customer) {
        CustomerLoginCallback$OptionalProcessFailure[] failures = new CustomerLoginCallback$OptionalProcessFailure[1];
        failures[0] = null;

        getOrderHistory(customer, ORDER_HISTORY_LIMIT)
                .setCallback(new CustomerSessionManager$LoginHistoryCallback(this, failures, customer))
                .execute();

        // Read right after execute(), so the callback has to have written the slot by then.
        return failures[0];
    }

    /**
     * Runs loadAllCreditCards during login and returns the failure that LoginCardsCallback
     * recorded, or null.
     */
    private CustomerLoginCallback$OptionalProcessFailure getAndSetCustomerCards(AuthorizedCustomer customer) {
        CustomerLoginCallback$OptionalProcessFailure[] failures = new CustomerLoginCallback$OptionalProcessFailure[1];
        failures[0] = null;

        loadAllCreditCards(customer)
                .setCallback(new CustomerSessionManager$LoginCardsCallback(this, failures, customer))
                .execute();

        // Null when the cards loaded, and also when the load status produced no callback.
        return failures[0];
    }

    /**
     * Returns nothing: the loyalty result reaches the session through loadCustomerLoyalty, and the
     * callback only logs.
     */
    private void getAndSetLoyaltyInformation(AuthorizedCustomer customer) {
        loadCustomerLoyalty(customer)
                .setCallback(new CustomerSessionManager$LoginLoyaltyCallback(this))
                .execute();
    }

}
