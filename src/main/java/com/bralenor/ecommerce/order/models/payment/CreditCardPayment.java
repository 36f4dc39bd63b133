package com.bralenor.ecommerce.order.models.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A card paying the order: a saved card (cardId) or a new one (number, expiry, code, postal code), possibly tokenized.
 * Its fields are exposed to the card service's Gson (Gsons.CREDIT_CARD_GSON reads and writes only exposed fields).
 */
@Getter
@Setter
public class CreditCardPayment extends Payment implements Serializable {
  @Expose
  @SerializedName("CardID")
  private String cardId;
  @Expose
  @SerializedName("Number")
  private String cardNumber;
  @Expose
  @SerializedName("CardType")
  private CreditCardType cardType;
  @Expose
  @SerializedName("SecurityCode")
  private String cvvNumber;
  @Expose
  @SerializedName("ExpirationMonth")
  private int expirationMonth;
  @Expose
  @SerializedName("ExpirationYear")
  private int expirationYear;
  @Expose
  @SerializedName("PostalCode")
  private String postalCode;
  @Expose
  @SerializedName("Token")
  private String token;
  @Expose
  @SerializedName("TokenType")
  private String tokenType;
  @Expose
  @SerializedName("NickName")
  private String nickName;
  @Expose
  @SerializedName("LastFour")
  private String lastFour;
  @Expose
  @SerializedName("IsDefault")
  private boolean isDefault;
  @Expose
  @SerializedName("IsExpired")
  private boolean expired;

  public CreditCardPayment() {
    setTypeOfPayment(PaymentType.CREDIT_CARD);
  }
}
