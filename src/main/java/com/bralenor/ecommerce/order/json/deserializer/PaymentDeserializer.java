/*
 * Reads one payment or an array of payments; for each it maps the "Type" string through
 * PaymentType to a concrete Payment subclass, parses the rest of the object into it, then records
 * the type on it. Its result is either a Payment or an ArrayList of them, matching its Object type
 * parameter. Card brands inside payments go through CreditCardTypeDeserializer.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.models.payment.CashAppPayment;
import com.bralenor.ecommerce.order.models.payment.CashPayment;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.models.payment.CreditCardType;
import com.bralenor.ecommerce.order.models.payment.ExternalPayment;
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment;
import com.bralenor.ecommerce.order.models.payment.PayPalPayment;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.models.payment.PaymentType;
import com.bralenor.ecommerce.order.models.payment.VenmoPayment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Reads an order's payments (an array, or one payment), each as the class of its "Type".
 */
public class PaymentDeserializer implements JsonDeserializer<Object> {

    private static final String TYPE = "Type";
    /**
     * Registers only the card brand reader, so payment classes are read by field name and this
     * deserializer is never re-entered.
     */
    private static final Gson PAYMENT_GSON = new GsonBuilder()
            .registerTypeAdapter(CreditCardType.class, new CreditCardTypeDeserializer())
            .create();

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json.isJsonArray()) {
            ArrayList<Payment> payments = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                // Each array element must be an object; getAsJsonObject throws
                // IllegalStateException otherwise.
                payments.add(readPayment(element.getAsJsonObject()));
            }
            return payments;
        }
        return readPayment(json.getAsJsonObject());
    }

    private Payment readPayment(JsonObject paymentObject) {
        JsonElement typeElement = paymentObject.get(TYPE);
        // A missing "Type" passes null to getPaymentType; the switch below needs a non-null
        // result, since switching on a null enum throws NullPointerException.
        PaymentType type = PaymentType.getPaymentType(typeElement == null ? null : typeElement.getAsString());
        Class<? extends Payment> paymentClass;
        switch (type) {
            case CREDIT_CARD:
                paymentClass = CreditCardPayment.class;
                break;
            case GIFT_CARD:
                paymentClass = GiftCardPayment.class;
                break;
            case PAY_PAL:
                paymentClass = PayPalPayment.class;
                break;
            case VENMO:
                paymentClass = VenmoPayment.class;
                break;
            case CASH_APP:
                paymentClass = CashAppPayment.class;
                break;
            case CASH:
                paymentClass = CashPayment.class;
                break;
            case EXTERNAL:
                paymentClass = ExternalPayment.class;
                break;
            // Any PaymentType without its own case falls back to the base Payment class.
            default:
                paymentClass = Payment.class;
                break;
        }
        // "Type" is removed from a copy so the type string never reaches the reflective parse and
        // the caller's object stays unchanged; the enum is set on the result afterwards instead.
        JsonObject copy = paymentObject.deepCopy();
        copy.remove(TYPE);
        Payment payment = PAYMENT_GSON.fromJson(copy, paymentClass);
        payment.setTypeOfPayment(type);
        return payment;
    }
}
