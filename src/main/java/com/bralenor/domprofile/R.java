package com.bralenor.domprofile;

public final class R {

    public static final class drawable {
        public static final int dom_ic_notification = 2131231185;
        public static final int dom_ic_personal_info = 2131231191;

        private drawable() {
        }
    }

    private R() {
    }
}
