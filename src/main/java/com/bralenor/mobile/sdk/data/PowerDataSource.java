package com.bralenor.mobile.sdk.data;

import com.bralenor.ecommerce.order.exception.CardLimitException;
import com.bralenor.ecommerce.order.exception.DuplicateNameException;
import com.bralenor.ecommerce.order.exception.RequestFailureException;
import com.bralenor.ecommerce.order.exception.UnauthorizedProcessException;
import com.bralenor.ecommerce.order.exception.customer.AddressNameAlreadyUsedException;
import com.bralenor.ecommerce.order.exception.customer.EmailAlreadyUsedException;
import com.bralenor.ecommerce.order.exception.customer.InvalidCredentialsException;
import com.bralenor.ecommerce.order.exception.customer.InvalidEmailException;
import com.bralenor.ecommerce.order.exception.customer.InvalidPasswordException;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.dto.GiftCardDTO;
import com.bralenor.ecommerce.order.models.dto.HistoricalOrderList;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.dto.PricePlaceOrderDTO;
import com.bralenor.ecommerce.order.models.dto.StoreLocatorResultDTO;
import com.bralenor.ecommerce.order.models.loyalty.CustomerLoyalty;
import com.bralenor.ecommerce.order.models.loyalty.LoyaltyHistory;
import com.bralenor.ecommerce.order.models.menu.Menu;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment;
import com.bralenor.ecommerce.order.models.store.StoreProfile;

import java.util.List;

/**
 * This abstract class should contain all the powerAPI calls the SDK will need to function
 * correctly.
 */
public abstract class PowerDataSource extends HttpDataSource {

  /**
   * Construct with a base url.
   *
   * @param baseUrl The base URL for API calls.
   */
  public PowerDataSource(String baseUrl) {
    // The source org URI is not held here; callers pass it per call or read it from the global
    // configuration.
    super(baseUrl);
  }

  /**
   * This implementation should attempt to authenticate and retrieve basic user data.
   *
   * @param email        The user's email address.
   * @param password     The user's password.
   * @param rememberMe   whether to remember me
   * @param sourceOrgURI the org
   * @return The authenticated and authorized customer object.
   * @throws com.bralenor.mobile.sdk.exception.customer.InvalidCredentialsException
   */
  public abstract AuthorizedCustomer login(String email, String password, String sourceOrgURI, boolean rememberMe) throws InvalidCredentialsException;

  public abstract AuthorizedCustomer loginRememberedCustomer(String customerId);

  public abstract StoreProfile loadStoreProfile(String storeId);

  public abstract StoreLocatorResultDTO locateStores(String address, String sourceOrgURI);

  public abstract Menu loadStoreMenu(String storeId);

  public abstract Coupon loadStoreCoupon(String couponNumber, String storeId);

  /**
   * Load a validated product information in the each store
   *
   * @param orderDTO the order dto
   * @return price place order dto
   */
  public abstract PricePlaceOrderDTO priceOrder(OrderDTO orderDTO);

  /**
   * Load the final pricing information out as well as persisting its details.
   * A user may optionaly be specified.
   *
   * @param phoneCustomer the authenticated customer.
   * @param orderDTO      the order dto
   * @return price place order dto
   */
  public abstract PricePlaceOrderDTO placeOrder(Customer phoneCustomer, OrderDTO orderDTO) throws UnauthorizedProcessException;


  /**
   * Saves the customer's details.
   *
   * @param authorizedCustomer The customer to save.
   * @return The AuthorizedCustomer that resulted from the call.
   */
  public abstract AuthorizedCustomer saveCustomer(AuthorizedCustomer authorizedCustomer) throws UnauthorizedProcessException, AddressNameAlreadyUsedException, EmailAlreadyUsedException, InvalidEmailException, InvalidPasswordException;

  /**
   * Takes a customer id, not a customer object, so it needs no authorization.
   */
  public abstract void resetPassword(String customerId);

  public abstract void changePassword(Customer customer, String oldPassword, String newPassword, String confirmNewPassword) throws RequestFailureException, UnauthorizedProcessException, InvalidEmailException, InvalidPasswordException;

  public abstract CreditCardPayment updateCreditCard(AuthorizedCustomer authorizedCustomer, CreditCardPayment updateCard) throws CardLimitException, DuplicateNameException, UnauthorizedProcessException;

  public abstract CreditCardPayment addCreditCard(AuthorizedCustomer authorizedCustomer, CreditCardPayment addCard) throws CardLimitException, DuplicateNameException, UnauthorizedProcessException;

  public abstract void deleteCreditCard(AuthorizedCustomer authorizedCustomer, CreditCardPayment cardPayment) throws RequestFailureException, UnauthorizedProcessException;

  public abstract List<CreditCardPayment> loadAllCreditCards(AuthorizedCustomer authorizedCustomer) throws UnauthorizedProcessException;

  public abstract Customer registerCustomer(Customer customer) throws AddressNameAlreadyUsedException, EmailAlreadyUsedException, InvalidPasswordException, InvalidEmailException;

  public abstract LoyaltyHistory loadLoyaltyHistory(AuthorizedCustomer authorizedCustomer) throws UnauthorizedProcessException;

  public abstract HistoricalOrderList loadHistoricalOrderList(AuthorizedCustomer authorizedCustomer, String storeId) throws UnauthorizedProcessException;

  public abstract CustomerLoyalty getCustomerLoyaltyInformation(AuthorizedCustomer authorizedCustomer) throws UnauthorizedProcessException;

  /**
   * Declares no checked exceptions, unlike the customer-scoped calls.
   */
  public abstract GiftCardDTO giftCardBalance(GiftCardPayment giftCardPayment);
}
