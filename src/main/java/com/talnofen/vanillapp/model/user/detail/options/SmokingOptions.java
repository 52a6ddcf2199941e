package com.talnofen.vanillapp.model.user.detail.options;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.detail.UserDetailOption;

/**
 * Lists the smoking choices, each wrapping a UserDetailOption made of a number and an Android
 * string resource for its label. getUserDetailOption() returns it unchanged.
 */
public enum SmokingOptions {
    
    /**
     * NONE shares UserDetailOption.Companion.getNONE(). YES, NO and SOMETIMES carry numbers 1, 2
     * and 3.
     */
    NONE        (UserDetailOption.Companion.getNONE()),
    YES         (new UserDetailOption(1, R.string.smoking_description_1)),
    NO          (new UserDetailOption(2, R.string.smoking_description_2)),
    SOMETIMES   (new UserDetailOption(3, R.string.smoking_description_3));
    
    private final UserDetailOption userDetailOption;
    
    private SmokingOptions(UserDetailOption type) {
        this.userDetailOption = type;
    }
    
    public UserDetailOption getUserDetailOption() {
        return userDetailOption;
    }
    
}
