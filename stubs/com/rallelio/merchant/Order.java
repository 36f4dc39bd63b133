// Stand-in for the Button merchant library's order (see ButtonMerchant): the older checkout passes an empty one.
package com.rallelio.merchant;

public class Order {
    public Order() {
    }
}
