package com.bralenor.ecommerce.order.error;

/**
 * Error answers of the customer card service, by the code its error body carries.
 */
public enum ErrorType {
  DUPLICATE_CREDIT_CARD_NAME("DuplicateCreditCardName"),
  CARD_ON_FILE_LIMIT_EXCEEDED("CardOnFileLimitExceeded"),
  UNKNOWN("");

  private final String code;

  ErrorType(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }

  public static ErrorType fromCode(String code) {
    for (ErrorType value : values()) {
      if (value.code.equalsIgnoreCase(code)) {
        return value;
      }
    }
    return UNKNOWN;
  }
}
