package com.bralenor.utils;

/**
 * The OAuth scopes a signed-in customer's token may hold (the names OAuthUtil requests at login); a screen
 * needing one checks it with OAuthUtil.isCustomerAuthorized.
 */
public enum OAuthScope {
    PROFILE_BASIC("customer:profile:read:basic"),
    PROFILE_FULL("customer:profile:read:extended"),
    PROFILE_UPDATE("customer:profile:update"),
    UPDATE_CREDIT_CARD("customer:card:update"),
    ORDER_PLACE_CARD_ON_FILE("order:place:cardOnFile");

    private final String name;

    OAuthScope(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
