package com.bralenor.ecommerce.market;

import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang.StringUtils;

/**
 * This class is a bean for storing any market specific configuration such as market specific method implementations.
 */
@Setter
@Getter
public class MarketConfiguration implements IMarketConfiguration {

    /**
     * String defaults below are repeated as literals in the isDefault* checks, so changing an
     * initializer here also needs the matching literal changed, or the check stops recognising the
     * default.
     */
    private String[] supportedLanguages = {"en"};
    private int cashLimit = DEFAULT_CASH_LIMIT;
    private String decimalMark = ".";
    /**
     * -1 means the market keeps the formatter's own digit count; isOverrideDigitsAfterDecimalMark
     * tests for exactly this value, so a market that wants an override must set 0 or more.
     */
    private int digitsAfterDecimalMark = -1;
    private int maxFailedLoginAttempts = DEFAULT_MAX_FAILED_LOGIN_ATTEMPTS;
    private String numberFormatGroupingSeparator = ",";
    private int numberFormatGroupingSize = DEFAULT_NUMBER_FORMAT_GROUPING_SIZE;
    private String phoneFormatPattern = "($1)-$2-$3";
    private String phoneFormatRegexp = "(\\d{3})(\\d{4})(\\d+)";
    private String preferredCurrency = "unknown";
    private String productToppingsDelimiter = ",";
    private String timeFormat = "hh:mma";
    private String baseURI;
    private String defaultPaymentCircuitBreakerState = "NOT_APPLICABLE";

    /**
     * Pattern specifying how to display numbers for this market.
     */
    private String numberFormatPattern = "#,##0.00";

    /**
     * Configuration for an optional email that is sent to customers when an address is invalid
     */
    private EmailConfiguration addressClarificationEmailConfig;

    /**
     * Configuration for an optional email that is sent to customer when the email change is requested.
     */
    private EmailConfiguration emailChangeRequestedEmailConfig;

    /**
     * Configuration for an optional email that is sent to customer when the email change is denied.
     */
    private EmailConfiguration denyEmailChangeEmailConfig;

    /**
     * Configuration for an email that is to be sent to the customer upon first time profile activation.
     */
    private EmailConfiguration firstTimeProfileActivationEmailConfig;


    /**
     * Configuration for an email that is sent when a customer requests to change the profile email address.
     */
    private EmailConfiguration changeProfileEmailAddressConfig;

    /**
     * Configuration for a general inquiries feedback email.
     **/
    private EmailConfiguration generalInquiriesFeedbackEmailConfig;

    /**
     * Configuration for a customer feedback email.
     */
    private EmailConfiguration customerFeedbackEmailConfig;

    /**
     * Configuration for a customer feedback autoreply email that is sent to a customer.
     **/
    private EmailConfiguration customerFeedbackAutoReplyEmailConfig;

    /**
     * Configuration for a technicalIssueFeedback feedback email.
     **/
    private EmailConfiguration technicalIssueFeedbackEmailConfig;

    /**
     * Configuration for a complimentsFeedback feedback email.
     **/
    private EmailConfiguration complimentsFeedbackEmailConfig;

     /**
     * Configuration for an email that is sent to a customer when the account has been unlinked
     */
    private EmailConfiguration unlinkNotificationEmailConfig;

    /**
     * Configuration for an email that is sent to a customer when the account has been linked
     */
    private EmailConfiguration linkNotificationEmailConfig;

    /**
     *  Configuration for the franchisee email.
     */
    private EmailConfiguration franchiseeEmailConfig;

    /**
     * Determines if this market overrides the default number of digits after the decimal mark when number formatting.
     */
    @Override
    public boolean isOverrideDigitsAfterDecimalMark() {

        // Any value other than -1 counts as an override, including other negative numbers.
        return digitsAfterDecimalMark != -1;
    }

    @Override
    public boolean isDefaultCashLimit() {
        return (DEFAULT_CASH_LIMIT == getCashLimit());
    }

    /**
     * Checks if the default phone format regex pattern is in use for this market.
     *
     * @return true if the default phone format regex pattern is in use for this market; otherwise, false.
     */
    @Override
    public boolean isDefaultPhoneFormatRegexp() {
        // Exact string comparison, so a regex with the same meaning but different spelling is not
        // treated as the default.
        return "(\\d{3})(\\d{4})(\\d+)".equals(getPhoneFormatRegexp());
    }

    @Override
    public boolean isDefaultDecimalMark() {
        // A null decimal mark is not treated as the default, so changePriceToDefaultFormat will go
        // on to process the price.
        return ".".equals(getDecimalMark());
    }

    @Override
    public boolean isDefaultTimeFormat() {
        return "hh:mma".equals(getTimeFormat());
    }

    @Override
    public boolean isDefaultNumberFormatGroupingSeparator() {
        return ",".equals(getNumberFormatGroupingSeparator());
    }

    @Override
    public boolean isDefaultNumberFormatGroupingSize() {
        return DEFAULT_NUMBER_FORMAT_GROUPING_SIZE == getNumberFormatGroupingSize();
    }

    /**
     * Billing address validation is on unless a market turns it off; reverse geocoding and profile
     * linking start off.
     */
    private boolean marketEnabledForBillingAddressValidation = true;
    private boolean marketEnabledForReverseGeocodeService = false;
    private boolean profileLinkingEnabled;

    /**
     * A market without this config counts as unsupported; only a present and enabled config turns
     * the email on. The same rule holds for every email check below.
     */
    @Override
    public boolean isAddressClarificationEmailSupported() {
        return getAddressClarificationEmailConfig() != null &&
                getAddressClarificationEmailConfig().getEnabled();
    }

    @Override
    public boolean isChangeProfileEmailAddressSupported() {
        return getChangeProfileEmailAddressConfig() != null &&
                getChangeProfileEmailAddressConfig().getEnabled();
    }

    @Override
    public boolean isDenyEmailChangeEmailSupported() {
        return getDenyEmailChangeEmailConfig() != null &&
                getDenyEmailChangeEmailConfig().getEnabled();
    }

    @Override
    public boolean isEmailChangeRequestedEmailSupported() {
        return getEmailChangeRequestedEmailConfig() != null &&
                getEmailChangeRequestedEmailConfig().getEnabled();
    }

    @Override
    public boolean isUnlinkNotificationEmailSupported() {
        return getUnlinkNotificationEmailConfig() != null &&
                getUnlinkNotificationEmailConfig().getEnabled();
    }

    @Override
    public boolean isLinkNotificationEmailSupported() {
        return getLinkNotificationEmailConfig() != null &&
                getLinkNotificationEmailConfig().getEnabled();
    }

    @Override
    public boolean isFirstTimeProfileActivationEmailSupported() {
        return getFirstTimeProfileActivationEmailConfig() != null &&
                getFirstTimeProfileActivationEmailConfig().getEnabled();
    }

    /**
     * Determines if General Inquiries Feedback emails are enabled for this market.
     *
     * @return True if General Inquiries Feedback category is supported; otherwise, false.
     */
    @Override
    public boolean isGeneralInquiriesFeedbackEmailConfigSupported() {
        return getGeneralInquiriesFeedbackEmailConfig() != null &&
                getGeneralInquiriesFeedbackEmailConfig().getEnabled();
    }

    /**
     * Designates whether or not a feedback message is sent to a customer after they submit feedback.
     *
     * @return True if confirmation emails are sent to a customer after they submit feedback; otherwise, false.
     */
    @Override
    public boolean isCustomerFeedbackAutoReplyEmailSupported() {
        return getCustomerFeedbackAutoReplyEmailConfig() != null &&
                getCustomerFeedbackAutoReplyEmailConfig().getEnabled();
    }

    /**
     * Determines if customer feedback emails are enabled for this market.
     *
     * @return true if the customer feedback email is configured and enabled; otherwise, false.
     */
    @Override
    public boolean isCustomerFeedbackEmailSupported() {
        return getCustomerFeedbackEmailConfig() != null &&
                getCustomerFeedbackEmailConfig().getEnabled();
    }

    /**
     * Determines if TechnicalIssue Feedback emails are enabled for this market.
     *
     * @return True if TechnicalIssue Feedback category is supported; otherwise, false.
     */
    @Override
    public boolean isTechnicalIssueFeedbackEmailConfigSupported() {
        return getTechnicalIssueFeedbackEmailConfig() != null &&
                getTechnicalIssueFeedbackEmailConfig().getEnabled();
    }

    /**
     * Determines if Compliments Feedback emails are enabled for this market.
     *
     * @return True if ComplimentsFeedback category is supported; otherwise, false.
     */
    @Override
    public boolean isComplimentsFeedbackEmailConfigSupported() {
        return getComplimentsFeedbackEmailConfig() != null &&
                getComplimentsFeedbackEmailConfig().getEnabled();
    }

    /**
     * Starts as an empty list rather than null, so callers can iterate without a null check unless
     * a setter assigns null.
     */
    private List<String> manualOverrideSourceURIs = Collections.emptyList();

    /**
     * Determines if payment risk service validation is enabled.
     * Defaults to "false".
     */
    private boolean paymentRiskServiceValidation = false;

    /**
     * Determines if password history enforcement is enabled
     * Defaults to false
     */
    private boolean passwordHistoryEnforcementEnabled = false;

    /**
     * Determines the maximum number of password history entries to keep
     * Defaults to 5
     */
    private int passwordHistoryMaxEntries = DEFAULT_PASSWORD_HISTORY_MAX_ENTRIES;

    /**
     * Determines if enforcement of a minimum password length is enabled.
     * Defaults to false
     */
    private boolean passwordLengthEnforcementEnabled = false;

    /**
     * Determines the minimum password length
     * Defaults to 8
     */
    private int passwordMinimumLength = DEFAULT_PASSWORD_MINIMUM_LENGTH;

    /**
     * Determines if nutrition information is supported for the market
     */
    private boolean nutritionInformationSupport = false;

    /**
     * Determines if password hash library writes are enabled.
     * Defaults to false.
     */
    private boolean passwordHashLibWriteEnabled = false;

    /**
     * Returns the stored list itself, so a list handed in through the setter is shared with
     * callers.
     */
    @Override
    public List<String> getManualOverrideSourceURIs() {
        return manualOverrideSourceURIs;
    }

    @Override
    public boolean isTripleToppingSupported() {
        return tripleToppingSupported;
    }

    @Override
    public boolean isPaymentRiskServiceValidation() {
        return paymentRiskServiceValidation;
    }

    @Override
    public boolean isPasswordHistoryEnforcementEnabled() {
        return passwordHistoryEnforcementEnabled;
    }

    @Override
    public int getPasswordHistoryMaxEntries() {
        return passwordHistoryMaxEntries;
    }

    @Override
    public boolean isPasswordLengthEnforcementEnabled() {
        return passwordLengthEnforcementEnabled;
    }

    @Override
    public int getPasswordMinimumLength() {
        return passwordMinimumLength;
    }

    /**
     * isNutritionInformationSupportEnabled delegates here, so both report the same flag.
     */
    public boolean isNutritionInformationSupport() {
        return nutritionInformationSupport;
    }

    @Override
    public boolean isNutritionInformationSupportEnabled() {
        return isNutritionInformationSupport();
    }

    @Override
    public boolean isPasswordHashLibWriteEnabled() {
        return passwordHashLibWriteEnabled;
    }

    private boolean tripleToppingSupported = true;

    /**
     * The list of stores to apply the number format pattern override to.
     */
    private List<String> manualOverrideStoresForNumberFormatPattern = Collections.emptyList();

    private boolean forceNumberFormatOverride = false;

    /**
     * usePulseStoreAddress is the only flag set in the constructor; it starts true, while the
     * other address flags start false.
     */
    public MarketConfiguration() {
        this.usePulseStoreAddress = true;
    }

    @Override
    public boolean isStreetPlusNumber() {
        return this.isUseStreetPlusNumber();
    }

    @Override
    public boolean isGoogleNeighborhood() {
        return this.isUseGoogleNeighborhood();
    }

    /**
     * Null input is returned as null. With the default "." decimal mark the string is returned
     * untouched, so markets using "." skip the grouping separator step as well.
     */
    @Override
    public String changePriceToDefaultFormat(String priceAmountString) {
        if (priceAmountString != null) {
            String decimalMark = this.getDecimalMark();
            if (!isDefaultDecimalMark()) {
                // Reads the field directly rather than through the getter, unlike the decimal mark
                // above.
                String numberFormatGroupingSeparator = this.numberFormatGroupingSeparator;
                // The grouping separator step runs before the decimal mark step. If the order were
                // swapped and the separator were ".", the grouping step would see the "." written
                // in for the decimal mark.
                if (!StringUtils.isEmpty(priceAmountString) && !StringUtils.isEmpty(numberFormatGroupingSeparator)) {
                    priceAmountString = StringUtils.replace(priceAmountString, numberFormatGroupingSeparator, "");
                }
                // The decimal mark is always passed on with "." here, whether or not the grouping
                // step ran.
                priceAmountString = StringUtils.replace(priceAmountString, decimalMark, ".");
            }
        }
        return priceAmountString;
    }

    @Getter
    private boolean useGoogleNeighborhood = false;

    private boolean usePulseStoreAddress;

    @Getter
    private boolean useStreetPlusNumber = false;

    @Override
    public boolean isFranchiseeEmailSupported() {
        return getFranchiseeEmailConfig() != null && getFranchiseeEmailConfig().getEnabled();
    }
}
