package com.bralenor.DOMLocationSDK;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int dom_map_pinpoint = 0x7f0801f7;

        public static final int dom_map_pinpoint_new = 0x7f0801f8;

        public static final int ic_down_arrow = 0x7f0802fd;

        private drawable() {
        }
    }
}
