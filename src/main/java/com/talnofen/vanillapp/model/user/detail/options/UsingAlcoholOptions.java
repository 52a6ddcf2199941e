package com.talnofen.vanillapp.model.user.detail.options;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.detail.UserDetailOption;

/**
 * Lists the alcohol-use choices, each wrapping a UserDetailOption made of a number and an Android
 * string resource for its label. getUserDetailOption() returns it as stored.
 */
public enum UsingAlcoholOptions {
    
    /**
     * NONE shares UserDetailOption.Companion.getNONE(). YES, NO and SOMETIMES are numbered 1, 2
     * and 3, matching their ordinals.
     */
    NONE        (UserDetailOption.Companion.getNONE()),
    YES         (new UserDetailOption(1, R.string.using_alcohol_description_1)),
    NO          (new UserDetailOption(2, R.string.using_alcohol_description_2)),
    SOMETIMES   (new UserDetailOption(3, R.string.using_alcohol_description_3));
    
    private final UserDetailOption userDetailOption;
    
    private UsingAlcoholOptions(UserDetailOption type) {
        this.userDetailOption = type;
    }
    
    public UserDetailOption getUserDetailOption() {
        return userDetailOption;
    }
    
}
