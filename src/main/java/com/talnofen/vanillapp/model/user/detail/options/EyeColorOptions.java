/*
 * Lists the eye-colour choices, each wrapping a UserDetailOption made of a number and an Android
 * string resource for its label. getUserDetailOption() hands that object back unchanged.
 */
package com.talnofen.vanillapp.model.user.detail.options;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.detail.UserDetailOption;

public enum EyeColorOptions {
    
    /**
     * NONE shares UserDetailOption.Companion.getNONE(). The numbers run 1 to 8 in declaration
     * order, so reordering the constants would make ordinals and numbers stop matching.
     */
    NONE    (UserDetailOption.Companion.getNONE()),
    BROWN   (new UserDetailOption(1, R.string.eye_color_description_1)),
    AMBER   (new UserDetailOption(2, R.string.eye_color_description_2)),
    BLUE    (new UserDetailOption(3, R.string.eye_color_description_3)),
    GREEN   (new UserDetailOption(4, R.string.eye_color_description_4)),
    GRAY    (new UserDetailOption(5, R.string.eye_color_description_5)),
    HAZEL   (new UserDetailOption(6, R.string.eye_color_description_6)),
    BLACK   (new UserDetailOption(7, R.string.eye_color_description_7)),
    OTHER   (new UserDetailOption(8, R.string.eye_color_description_8));
    
    private final UserDetailOption userDetailOption;
    
    private EyeColorOptions(UserDetailOption type) {
        this.userDetailOption = type;
    }
    
    public UserDetailOption getUserDetailOption() {
        return userDetailOption;
    }
    
}
