package com.bralenor.domservicemethod;

public final class R {

    public static final class drawable {
        public static final int bg_map = 2131230948;
        public static final int dom_magnifying_glass;
        public static final int dom_manual_location;

        static {
            dom_magnifying_glass = 2131231220;
            dom_manual_location = 2131231222;
        }

        private drawable() {
        }
    }

    public static final class string {
        public static final int dom_order_timing_prefix;

        static {
            dom_order_timing_prefix = 2132017995;
        }

        private string() {
        }
    }

    private R() {
    }
}
