/*
 * Lists the looking-for choices, each wrapping a UserDetailOption made of a number and an Android
 * string resource for its label. getUserDetailOption() returns it unchanged.
 */
package com.talnofen.vanillapp.model.user.detail.options;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.detail.UserDetailOption;

public enum LookingForOptions {
    
    /**
     * NONE shares UserDetailOption.Companion.getNONE(). MEETING through FRIENDSHIP are numbered 1
     * to 4, equal to their ordinals.
     */
    NONE            (UserDetailOption.Companion.getNONE()),
    MEETING         (new UserDetailOption(1, R.string.looking_for_description_1)),
    RELATIONSHIP    (new UserDetailOption(2, R.string.looking_for_description_2)),
    EVENTS          (new UserDetailOption(3, R.string.looking_for_description_3)),
    FRIENDSHIP          (new UserDetailOption(4, R.string.looking_for_description_4));
    
    private final UserDetailOption userDetailOption;
    
    private LookingForOptions(UserDetailOption type) {
        this.userDetailOption = type;
    }
    
    public UserDetailOption getUserDetailOption() {
        return userDetailOption;
    }
    
}
