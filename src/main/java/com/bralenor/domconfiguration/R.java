package com.bralenor.domconfiguration;

public final class R {

    private R() {
    }

    public static final class string {

        public static final int template_increase_message = 2132019549;

        private string() {
        }
    }
}
