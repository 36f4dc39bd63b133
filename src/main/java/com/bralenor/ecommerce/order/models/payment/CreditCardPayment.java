package com.bralenor.ecommerce.order.models.payment;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A card paying the order: a saved card (cardId) or a new one (number, expiry, code, postal code), possibly tokenized.
 */
@Getter
@Setter
public class CreditCardPayment extends Payment implements Serializable {
  @SerializedName("CardID")
  private String cardId;
  @SerializedName("Number")
  private String cardNumber;
  @SerializedName("CardType")
  private CreditCardType cardType;
  @SerializedName("SecurityCode")
  private String cvvNumber;
  @SerializedName("ExpirationMonth")
  private int expirationMonth;
  @SerializedName("ExpirationYear")
  private int expirationYear;
  @SerializedName("PostalCode")
  private String postalCode;
  @SerializedName("Token")
  private String token;
  @SerializedName("TokenType")
  private String tokenType;
  @SerializedName("NickName")
  private String nickName;
  @SerializedName("LastFour")
  private String lastFour;
  @SerializedName("IsDefault")
  private boolean isDefault;
  @SerializedName("IsExpired")
  private boolean expired;

  public CreditCardPayment() {
    setTypeOfPayment(PaymentType.CREDIT_CARD);
  }
}
