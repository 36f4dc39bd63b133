package com.bralenor.DOMCommons;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int dom_int_price_formatted = 0x7f140330;

        public static final int dom_percentage_formatted = 0x7f14034e;

        public static final int dom_price_formatted = 0x7f140353;

        public static final int dom_price_formatted_discount = 0x7f140354;

        public static final int dom_waterfall_upsell_accept_product = 0x7f140377;

        public static final int dom_waterfall_upsell_personalized_products_shown = 0x7f140378;

        private string() {
        }
    }
}
