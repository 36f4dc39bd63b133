/*
 * Declares the customer account operations for a session: signing in and out, registering,
 * updating the profile and password, managing saved cards and addresses, reading order history,
 * and loyalty enrolment and status. Every call except the three loyalty status checks returns a
 * Response typed by a callback interface of its own operation; those three return booleans
 * directly.
 */
package com.bralenor.ecommerce.order.manager;

import com.bralenor.ecommerce.order.manager.CustomerManager;
import com.bralenor.ecommerce.order.manager.callback.CustomerChangePasswordCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerCreditCardCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerDeleteAddressCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerDeleteCreditCardCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerEmailOptInCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerHistoricalOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoadCreditCardsCallback;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback;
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
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest;
import com.bralenor.ecommerce.order.models.customer.OAuthRequest;
import com.bralenor.ecommerce.order.models.customer.OAuthTokenRequest;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;

/**
 * Customer operations of the ordering SDK, bound to a session (see ManagerFactory).
 */
public interface CustomerManager {

    /**
     * Two sign-in paths exist, each in a credentials form and a token-request form; loginAuthProxy
     * with credentials also takes a captcha token, while its token form does not.
     */
    Response<CustomerLoginCallback> login(OAuthCredentialsRequest credentials);
    Response<CustomerLoginCallback> loginAuthProxy(OAuthCredentialsRequest credentials, String captchaToken);
    Response<CustomerLoginCallback> login(OAuthTokenRequest request);
    Response<CustomerLoginCallback> loginAuthProxy(OAuthTokenRequest request);
    /**
     * Takes the account request and the customer profile as separate arguments.
     */
    Response<RegisterCustomerCallback> register(OAuthRequest account, Customer customer);
    Response<CustomerUpdateCallback> updateCustomer(Customer customer);
    /**
     * Card calls take the AuthorizedCustomer alongside the card; addCreditCardWithCaptcha reports
     * through LoyaltyCreditCardCallback, whereas addCreditCard and updateCreditCard use
     * CustomerCreditCardCallback.
     */
    Response<CustomerCreditCardCallback> updateCreditCard(AuthorizedCustomer customer, CreditCardPayment cardPayment);
    Response<LoyaltyCreditCardCallback> addCreditCardWithCaptcha(AuthorizedCustomer customer, CreditCardPayment cardPayment, String captchaToken);
    Response<CustomerEmailOptInCallback> emailOptIn(final String source);
    Response<CustomerCreditCardCallback> addCreditCard(AuthorizedCustomer customer, CreditCardPayment cardPayment);
    /**
     * resetPassword identifies the account by an access key, changePassword by the current
     * password; both take the new password and a confirmation of it.
     */
    Response<CustomerResetPasswordCallback> resetPassword(String accessKey, String password, String confirmationPassword);
    Response<CustomerChangePasswordCallback> changePassword(String currentPassword, String password, String confirmationPassword);
    Response<CustomerLoadCreditCardsCallback> loadAllCreditCards(AuthorizedCustomer customer);
    Response<CustomerDeleteCreditCardCallback> deleteCreditCard(final AuthorizedCustomer customer, CreditCardPayment card);
    /**
     * The limit is passed as a String, not a number.
     */
    Response<CustomerHistoricalOrderCallback> getOrderHistory(AuthorizedCustomer customer, String limit, boolean filterDeliveryHotspot);
    /**
     * Addresses are addressed by position: updateAddress and removeAddress take an index, while
     * addAddress and updateAddress also take whether the address becomes the default.
     */
    Response<CustomerSaveAddressCallback> addAddress(CustomerAddress address, boolean isDefault);
    Response<CustomerSaveAddressCallback> updateAddress(CustomerAddress address, boolean isDefault, int index);
    Response<CustomerDeleteAddressCallback> removeAddress(int index);
    Response<LogoutCustomerCallback> logout();
    /**
     * These three status checks return booleans at once, unlike every other call here, and take no
     * customer argument.
     */
    boolean isCustomerEnrolledInLoyalty();
    boolean isCustomerLoyaltyAccountActive();
    boolean isCustomerLoyaltyAccountSuspended();
    /**
     * The loyalty calls that load or change state take the AuthorizedCustomer and return a
     * Response.
     */
    Response<CustomerLoyaltyCallback> loadCustomerLoyalty(AuthorizedCustomer customer);
    Response<CustomerLoyaltyOptOutCallback> optOutCustomerOfLoyalty(AuthorizedCustomer customer);
    Response<CustomerLoyaltyEnrollCallback> enrollCustomerInLoyalty(AuthorizedCustomer customer);
}
