package com.bralenor.DOMAnalyticsSDK;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int dom_template_increase_message = 0x7f14036f;

        private string() {
        }
    }
}
