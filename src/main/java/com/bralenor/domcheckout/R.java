package com.bralenor.domcheckout;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int dom_amex = 2131231092;
        public static final int dom_cash_app_logo = 2131231110;
        public static final int dom_cash_app_pay_button = 2131231111;
        public static final int dom_discover = 2131231136;
        public static final int dom_dominos_rewards_blue_new = 2131231139;
        public static final int dom_dominos_rewards_new = 2131231140;
        public static final int dom_ic_arrow_back = 2131231161;
        public static final int dom_mastercard = 2131231226;
        public static final int dom_paypal_logo = 2131231234;
        public static final int dom_paze_pay_button = 2131231236;
        public static final int dom_type_carte_blanche = 2131231262;
        public static final int dom_type_diners_club = 2131231263;
        public static final int dom_type_enroute = 2131231264;
        public static final int dom_type_jcb = 2131231265;
        public static final int dom_venmo = 2131231268;
        public static final int dom_visa = 2131231270;
        public static final int dom_cot3_order_confirmation = 2131231125;
        public static final int gift_card_illustration1 = 2131231361;
        public static final int gift_card_illustration2 = 2131231362;

        private drawable() {}
    }

    public static final class string {
        public static final int dom_default_card = 2132017955;
        public static final int dom_gift_card_masked_number = 2132017964;
        public static final int dom_paze_masked_card = 2132017996;

        private string() {}
    }
}
