package com.bralenor.domproduct;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int dom_ic_anchor_byop_base_new = 2131231152;
        public static final int dom_ic_anchor_byop_cheese_new = 2131231153;
        public static final int dom_ic_anchor_byop_crust_seasoning_new = 2131231154;
        public static final int dom_ic_anchor_byop_dip_new = 2131231155;
        public static final int dom_ic_anchor_byop_meats_new = 2131231156;
        public static final int dom_ic_anchor_byop_quantity_size_new = 2131231157;
        public static final int dom_ic_anchor_byop_sauce_new = 2131231158;
        public static final int dom_ic_anchor_byop_specialty_cheese_new = 2131231159;
        public static final int dom_ic_anchor_byop_veggie_new = 2131231160;
        public static final int dom_ic_early_access_lock_open = 2131231172;
        public static final int dom_ic_pizza_plus = 2131231195;

        private drawable() {
        }
    }

}
