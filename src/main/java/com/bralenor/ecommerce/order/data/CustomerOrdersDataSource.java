package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.exception.UnauthenticatedProcessException;
import com.bralenor.ecommerce.order.exception.UnauthorizedProcessException;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.dto.HistoricalOrderList;
import com.bralenor.ecommerce.order.models.dto.HistoricalOrderSummaryList;

import java.util.Locale;

/**
 * Each history query comes in a fetch form and a parse-from-JSON form, letting callers cache the
 * raw JSON and parse it later.
 */
public abstract class CustomerOrdersDataSource extends HttpDataSource {

    /**
     * Base URL goes to HttpDataSource; requestType is appended to it per request as a suffix.
     */
    public CustomerOrdersDataSource(String baseUrl) {
        super(baseUrl);
    }

    /**
     * Method to read the historical orders from the given resource.
     *
     * @param currentMarket        Market which the customer belongs to
     * @param currentLocale      Locale the customer has chosen
     * @param customer           the Customer that needs their historical orders
     * @param requestType        suffix string to the base URL for authenticated order history request type
     * @param useLegacyOrderHistory to determine which client called order history
     * @return a HistoricalOrderList representing all previous orders on the data source.
     * @throws UnauthenticatedProcessException if requesting customer is not authenticated
     * @throws UnauthorizedProcessException if requesting customer is not authorized
     */
    public abstract HistoricalOrderList loadHistoricalOrderList(Market currentMarket, Locale currentLocale,
                                                                AuthorizedCustomer customer, String requestType,
                                                                boolean useLegacyOrderHistory)
            throws UnauthenticatedProcessException, UnauthorizedProcessException;

    /**
     * Method to parse the historical orders from the given json.
     *
     * @param json String representing a HistoricalOrderList object on the data source.
     * @return a HistoricalOrderList representing all previous orders on the data source.
     */
    public abstract HistoricalOrderList loadHistoricalOrderList(String json);

    /**
     * Method to get the JSON from the historical orders data source.
     *
     * @param currentMarket        Market which the customer belongs to
     * @param currentLocale      Locale the customer has chosen
     * @param customer           the Customer that needs their historical orders
     * @param requestType        suffix string to the base URL for authenticated order history request type
     * @param useLegacyOrderHistory to determine which client called order history
     * @return the JSON string of the customer's previous orders.
     * @throws UnauthenticatedProcessException if requesting customer is not authenticated
     * @throws UnauthorizedProcessException if requesting customer is not authorized
     */
    public abstract String loadHistoricalOrderJson(Market currentMarket, Locale currentLocale,
                                                   AuthorizedCustomer customer, String requestType,
                                                   boolean useLegacyOrderHistory)
            throws UnauthenticatedProcessException, UnauthorizedProcessException;

    /**
     * Method to read the historical order summaries from the given resource.
     *
     * @param currentMarket Market which the customer belongs to
     * @param currentLocale Locale the customer has chosen
     * @param customer      the AuthorizedCustomer that needs their historical orders
     * @param requestType   suffix string to the base URL for authenticated order history request type
     * @param useLegacy     to determine which client called order history
     * @return a HistoricalOrderSummaryList representing all previous orders for the user
     * @throws UnauthenticatedProcessException if requesting customer is not authenticated
     * @throws UnauthorizedProcessException if requesting customer is not authorized
     */
    public abstract HistoricalOrderSummaryList loadHistoricalOrderSummaryList(Market currentMarket,
                                                                              Locale currentLocale,
                                                                              AuthorizedCustomer customer,
                                                                              String requestType,
                                                                              boolean useLegacy)
            throws UnauthenticatedProcessException, UnauthorizedProcessException;

    /**
     * Method to parse the historical order summaries from the given json.
     *
     * @param json Historical order summary JSON response to parse
     * @return a HistoricalOrderSummaryList representing all previous orders for the user
     */
    public abstract HistoricalOrderSummaryList loadHistoricalOrderSummaryList(String json);
}
