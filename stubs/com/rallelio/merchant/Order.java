package com.rallelio.merchant;

/** Stand-in for the Button merchant library's order (see ButtonMerchant): the older checkout passes an empty one. */
public class Order {
    public Order() {
    }
}
