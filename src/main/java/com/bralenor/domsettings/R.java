package com.bralenor.domsettings;

public final class R {
    private R() {}

    public static final class string {
        public static final int dom_accessibility_policy = 2132017928;
        public static final int dom_accessibility_policy_link = 2132017929;
        public static final int dom_do_not_sell_personal_info = 2132017958;
        public static final int dom_do_not_sell_personal_info_link = 2132017959;
        public static final int dom_legal = 2132017969;
        public static final int dom_legal_link = 2132017970;
        public static final int dom_privacy_policy = 2132018005;
        public static final int dom_privacy_policy_link = 2132018006;
        public static final int dom_settings_back = 2132018022;
        public static final int dom_settings_customer_support_link = 2132018023;
        public static final int dom_settings_generic_dialog_error_title = 2132018024;
        public static final int dom_settings_reset_password = 2132018025;

        private string() {}
    }
}
