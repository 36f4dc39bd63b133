package com.bralenor.DOMDeals;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int dom_ic_check_circle = 0x7f0801c0;

        public static final int dom_ic_tag_new = 0x7f0801de;

        public static final int dom_unlock_more_deals_new = 0x7f080222;

        private drawable() {
        }
    }

    public static final class string {
        public static final int dom_dipping_cups = 0x7f140325;

        private string() {
        }
    }
}
