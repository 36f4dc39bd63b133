// Stand-in for the Button merchant library's order (see ButtonMerchant): the older checkout passes an empty one.
package com.usebutton.merchant;

public class Order {
    public Order() {
    }
}
