/*
 * Holds the ApiService passed in at construction, after a null check, for use by code built on
 * BaseViewModel.
 */
package com.talnofen.vanillapp.viewmodel;

import com.talnofen.vanillapp.util.CommonUtils;

import app.network.ApiService;

public final class HomeViewModel extends BaseViewModel {
    public final ApiService api;

    public HomeViewModel(ApiService apiService) {
        super();
        CommonUtils.checkParameterNotNull(apiService, "api");
        this.api = apiService;
    }
}
