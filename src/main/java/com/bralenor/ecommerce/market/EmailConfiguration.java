/*
 * Holds email settings: sender address and template are fixed at construction, while recipient and
 * an enabled flag can be changed afterward through Lombok accessors.
 */
package com.bralenor.ecommerce.market;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.Setter;

public class EmailConfiguration {
    @Getter
    private final String emailFromAddress;
    @Getter
    private final String emailTemplate;
    @Getter
    @Setter
    private String emailToAddress;
    @Setter
    private boolean enabled;

    @ConstructorProperties({"emailFromAddress", "emailTemplate"})
    public EmailConfiguration(String emailFromAddress, String emailTemplate) {
        this.emailFromAddress = emailFromAddress;
        this.emailTemplate = emailTemplate;
    }

    /**
     * Only read accessor for the flag; it returns false until setEnabled is called.
     */
    public boolean getEnabled() {
        return enabled;
    }
}
