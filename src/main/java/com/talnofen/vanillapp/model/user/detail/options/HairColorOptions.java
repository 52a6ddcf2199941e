/*
 * Lists the hair-colour choices, each wrapping a UserDetailOption made of a number and an Android
 * string resource for its label. getUserDetailOption() returns that object as stored.
 */
package com.talnofen.vanillapp.model.user.detail.options;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.detail.UserDetailOption;

public enum HairColorOptions {
    
    /**
     * NONE shares UserDetailOption.Companion.getNONE(). OTHER is ordinal 7 and number 7, so a new
     * colour needs its own number and a matching hair_color_description string resource.
     */
    NONE            (UserDetailOption.Companion.getNONE()),
    BLACK           (new UserDetailOption(1, R.string.hair_color_description_1)),
    BROWN           (new UserDetailOption(2, R.string.hair_color_description_2)),
    DARK_BROWN      (new UserDetailOption(3, R.string.hair_color_description_3)),
    BLOND           (new UserDetailOption(4, R.string.hair_color_description_4)),
    DARK_BLOND      (new UserDetailOption(5, R.string.hair_color_description_5)),
    RED             (new UserDetailOption(6, R.string.hair_color_description_6)),
    OTHER           (new UserDetailOption(7, R.string.hair_color_description_7));
    
    private final UserDetailOption userDetailOption;
    
    private HairColorOptions(UserDetailOption type) {
        this.userDetailOption = type;
    }
    
    public UserDetailOption getUserDetailOption() {
        return userDetailOption;
    }
    
}
