package com.bralenor.domcart;

public final class R {
	private R() {}

	public static final class drawable {
		public static final int dom_ready_pay_icon;
		public static final int dom_sugar_warning = 2131231257;

		static {
			dom_ready_pay_icon = 2131231246;
		}

		private drawable() {}
	}

	public static final class string {
		public static final int dom_dipping_cups = 2132017957;

		private string() {}
	}
}
