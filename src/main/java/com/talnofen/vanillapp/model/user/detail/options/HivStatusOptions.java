/*
 * Lists the HIV-status choices as UserDetailOption values, each built from a number and a string
 * resource. getUserDetailOption() returns the value unchanged.
 */
package com.talnofen.vanillapp.model.user.detail.options;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.detail.UserDetailOption;

public enum HivStatusOptions {
    
    /**
     * NONE shares UserDetailOption.Companion.getNONE(), while NEGATIVE and POSITIVE carry numbers
     * 1 and 2.
     */
    NONE        (UserDetailOption.Companion.getNONE()),
    NEGATIVE    (new UserDetailOption(1, R.string.hiv_status_description_1)),
    POSITIVE    (new UserDetailOption(2, R.string.hiv_status_description_2));
    
    private final UserDetailOption userDetailOption;
    
    private HivStatusOptions(UserDetailOption type) {
        this.userDetailOption = type;
    }
    
    public UserDetailOption getUserDetailOption() {
        return userDetailOption;
    }
    
}
