package com.bralenor.ecommerce.market;

import java.util.List;

/**
 * MarketConfiguration Interface.
 */
public interface IMarketConfiguration {

    /**
     * @return TRUE if the market force the number format override
     */
    boolean isForceNumberFormatOverride();

    /**
     * @return the decimal mark for currency
     */
    String getDecimalMark();

    /**
     * Get the grouping separator for the locale
     *
     * @return the grouping separator for the locale
     */
    String getNumberFormatGroupingSeparator();

    /**
     * Get the market driven number pattern. <br/>
     * The number pattern should conform to the documented features for java.text.DecimalFormat
     *
     * @return The market level number format pattern to override the default formatting behavior for the supported language.
     * If an empty string is used the default behavior will be used.
     */
    String getNumberFormatPattern();

    /**
     * @return the grouping size for the locale
     */
    int getNumberFormatGroupingSize();

    /**
     * @return max number of digits allowed after the decimal mark
     */
    int getDigitsAfterDecimalMark();

    /**
     * @return true if the market overrides the digits after the decimal mark
     */
    boolean isOverrideDigitsAfterDecimalMark();

    /**
     * @return an array of languages that this market supports in ISO format.
     * i.e. ["en", "ko", "es"]
     */
    String[] getSupportedLanguages();

    /**
     * Get a format converted price data. <br/>
     * Thread Safe implementation is required.
     *
     * @param price The price decoded in defaulted format
     * @return A publishable format
     */
    String changePriceToDefaultFormat(String price);

    /**
     * Get the market level regular expression string to match the pattern of the phone number.
     * <p>
     * Override the defaulted pattern for a market.
     *
     * @return Country specific phone format Pattern
     */
    String getPhoneFormatRegexp();

    /**
     * Get the market level replace statement to be used with the Regexp.
     *
     * @return Country specific Phone format replacement
     */
    String getPhoneFormatPattern();

    /**
     * Check if the market level regular expression string is market specific set or default
     */
    boolean isDefaultPhoneFormatRegexp();

    /**
     * Gets the preferred currency for this market. This should be an ISO 4217 code.
     *
     * @return Preferred iso currency code
     */
    String getPreferredCurrency();

    /**
     * @return true if the market should receive customer feedback through email
     */
    boolean isCustomerFeedbackEmailSupported();

    /**
     * @return the EmailConfiguration required to send customer Feedback emails.
     */
    EmailConfiguration getCustomerFeedbackEmailConfig();

    /**
     * @return true if the market should receive customer feedback auto-reply through email
     */
    boolean isCustomerFeedbackAutoReplyEmailSupported();

    /**
     * @return the EmailConfiguration required to send customer Feedback auto-reply emails.
     */
    EmailConfiguration getCustomerFeedbackAutoReplyEmailConfig();

    /**
     * @return EmailConfiguration required to send change profile requests to.
     */
    EmailConfiguration getChangeProfileEmailAddressConfig();

    /**
     * @return true if the market supports the ability to request changes to the account's profile
     */
    boolean isChangeProfileEmailAddressSupported();

    /**
     * @return true if the market supports the message to confirm that someone to deny an email change
     */
    boolean isDenyEmailChangeEmailSupported();

    /**
     * @return the EmailConfiguration required to send deny email change emails.
     */
    EmailConfiguration getDenyEmailChangeEmailConfig();

    /**
     * @return true if the market supports the message to confirm that someone requested a change
     */
    boolean isEmailChangeRequestedEmailSupported();

    /**
     * @return the EmailConfiguration required to send email change emails.
     */
    EmailConfiguration getEmailChangeRequestedEmailConfig();

    /**
     * @return true if the market supports the message to confirm that the profile is activated
     */
    boolean isFirstTimeProfileActivationEmailSupported();

    /**
     * @return the EmailConfiguration required to send profile activated emails.
     */
    EmailConfiguration getFirstTimeProfileActivationEmailConfig();

    /**
     * @return true if the market supports the message sent to confirm that the profile is linked
     */
    boolean isLinkNotificationEmailSupported();

    /**
     * @return the EmailConfiguration required to send link notification emails.
     */
    EmailConfiguration getLinkNotificationEmailConfig();

    /**
     * @return true if the market supports the message sent to confirm that the profile is unlinked
     */
    boolean isUnlinkNotificationEmailSupported();

    /**
     * @return the EmailConfiguration required to send unlink notification emails.
     */
    EmailConfiguration getUnlinkNotificationEmailConfig();

    /**
     * @return true if the market supports the message to contact the franchisee
     */
    boolean isFranchiseeEmailSupported();

    /**
     * @return the EmailConfiguration required to send franchise emails.
     */
    EmailConfiguration getFranchiseeEmailConfig();

    /**
     * @return true if the market supports the message to send the customer with the updated address
     */
    boolean isAddressClarificationEmailSupported();

    /**
     * @return the EmailConfiguration required to send address clarification emails.
     */
    EmailConfiguration getAddressClarificationEmailConfig();

    /**
     * @return the maximum number of failed login attempts allowed
     */
    int getMaxFailedLoginAttempts();

    /**
     * @return the hour format pattern
     */
    String getTimeFormat();

    /**
     * @return true if the default hour format pattern used
     */
    boolean isDefaultTimeFormat();

    /**
     * @return true if the default decimal mark is used
     */
    boolean isDefaultDecimalMark();

    /**
     * @return true if the default grouping separator scheme used
     */
    boolean isDefaultNumberFormatGroupingSeparator();

    /**
     * @return true if the default grouping sizing scheme used
     */
    boolean isDefaultNumberFormatGroupingSize();

    /**
     * True if the market allows profile linking.
     */
    boolean isProfileLinkingEnabled();

    /**
     * @return whether the market supports triple toppings
     */
    boolean isTripleToppingSupported();

    /**
     * @return true if the market uses nutrition information.
     */
    boolean isNutritionInformationSupportEnabled();

    /**
     * @return List of market specific secondary base URI
     */
    List<String> getManualOverrideSourceURIs();

    /**
     * @return List of pulse store id for which market has specific number pattern
     */
    List<String> getManualOverrideStoresForNumberFormatPattern();

    /**
     * @return true if market's address verification is supported.
     */
    boolean isMarketEnabledForBillingAddressValidation();

    /**
     * @return true if this market is supported to use reverse geocode service.
     */
    boolean isMarketEnabledForReverseGeocodeService();

    /**
     * @return the default payment circuit breaker state.
     */
    String getDefaultPaymentCircuitBreakerState();

    /**
     * Checks if a particular market's payment method needs to be validated against
     * the risk service.
     *
     * @return true if the market's payment method needs to be risk scored
     */
    boolean isPaymentRiskServiceValidation();

    /**
     * @return the deliminator used in parsing product data. Defaulted to comma(,)
     */
    String getProductToppingsDelimiter();

    /**
     * @return true if the Google neighborhood should be used
     */
    boolean isGoogleNeighborhood();

    /**
     * @return true if street number and street name should be combined to address line 1
     */
    boolean isStreetPlusNumber();

    /**
     * @return true if Pulse store address should be used, instead of Google
     */
    boolean isUsePulseStoreAddress();

    /**
     * Base URI used by the market.
     */
    String getBaseURI();

    /**
     * @return the password minimum length if override
     */
    int getPasswordMinimumLength();

    /**
     * @return true if the password minimum length is enforced
     */
    boolean isPasswordLengthEnforcementEnabled();

    /**
     * @return the password history max entries if override
     */
    int getPasswordHistoryMaxEntries();

    /**
     * @return true if the password history is enforced
     */
    boolean isPasswordHistoryEnforcementEnabled();

    /**
     * @return cash limit if override
     */
    int getCashLimit();

    /**
     * @return true if cash limit is left as default value
     */
    boolean isDefaultCashLimit();

    /**
     * @return true if writing passwords with the hash library is enabled
     */
    boolean isPasswordHashLibWriteEnabled();

    /**
     * @return the EmailConfiguration required to send a compliments emails.
     */
    EmailConfiguration getComplimentsFeedbackEmailConfig();

    /**
     * @return true if compliments email is supported
     */
    boolean isComplimentsFeedbackEmailConfigSupported();

    /**
     * @return the EmailConfiguration required to send general inquiry emails.
     */
    EmailConfiguration getGeneralInquiriesFeedbackEmailConfig();

    /**
     * @return true if the market supports the message to contact the technical support
     */
    boolean isTechnicalIssueFeedbackEmailConfigSupported();

    /**
     * @return the EmailConfiguration required to send technical issue emails.
     */
    EmailConfiguration getTechnicalIssueFeedbackEmailConfig();

    /**
     * @return true if the market supports general inquiry emails
     */
    boolean isGeneralInquiriesFeedbackEmailConfigSupported();

    /**
     * Default Decimal Mark
     */
    String DEFAULT_DECIMAL_MARK = ".";

    /**
     * Default Number Format Grouping Separator
     */
    String DEFAULT_NUMBER_FORMAT_GROUPING_SEPARATOR = ",";

    /**
     * Default Number Format Pattern
     */
    String DEFAULT_NUMBER_PATTERN = "#,##0.00";

    /**
     * Default Number Format Grouping Size
     */
    int DEFAULT_NUMBER_FORMAT_GROUPING_SIZE = 3;

    /**
     * Default Phone Format Pattern
     */
    String DEFAULT_PHONE_FORMAT_PATTERN = "($1)-$2-$3";

    /**
     * Default Phone Format Regexp
     */
    String DEFAULT_PHONE_FORMAT_REGEXP = "(\\d{3})(\\d{4})(\\d+)";

    /**
     * Default time format pattern
     */
    String DEFAULT_TIME_FORMAT = "hh:mma";

    /**
     * Default maximum failed login attempts
     */
    int DEFAULT_MAX_FAILED_LOGIN_ATTEMPTS = 5;

    /**
     * Default market support triple topping
     */
    boolean TRIPLE_TOPPING_SUPPORTED = true;

    /**
     * Default mark for Use Google neighborhood
     */
    boolean DEFAULT_USE_GOOGLE_NEIGHBORHOOD = false;

    /**
     * Default mark for Use street plus a number
     */
    boolean DEFAULT_USE_STREET_PLUS_NUMBER = false;

    /**
     * Default mark for Use Pulse Store Address
     */
    boolean DEFAULT_USE_PULSE_STORE_ADDRESS = true;

    /**
     * Default Market Payment Circuit Breaker state
     */
    String DEFAULT_PAYMENT_CIRCUIT_BREAKER_STATE = "NOT_APPLICABLE";

    /**
     * Default deliminator used in parsing product data
     */
    String DEFAULT_PRODUCT_TOPPINGS_DELIMITER = ",";

    /**
     * Default minimum length for password
     */
    int DEFAULT_PASSWORD_MINIMUM_LENGTH = 8;

    /**
     * Default max entries to maintain in history for recent passwords
     */
    int DEFAULT_PASSWORD_HISTORY_MAX_ENTRIES = 5;

    /**
     * Default cash limit, used when isDefaultCashLimit is true.
     */
    int DEFAULT_CASH_LIMIT = 50;

    /**
     * Default preferred currency.
     */
    String DEFAULT_PREFERRED_CURRENCY = "unknown";
}
