/*
 * Keeps one final reference to a HomeActivity, set once by the constructor.
 */
package com.talnofen.vanillapp.view.activity;

public final class HomeActivityHolder {
    public final HomeActivity activity;

    public HomeActivityHolder(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
