/*
 * Lists the body-type choices as UserDetailOption values. Each value pairs a number with an
 * Android string resource for its label, and getUserDetailOption() returns it unchanged.
 */
package com.talnofen.vanillapp.model.user.detail.options;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.detail.UserDetailOption;

public enum BodyTypeOptions {
    
    /**
     * NONE takes the shared instance from UserDetailOption.Companion.getNONE(). Each later
     * constant's number equals its ordinal, so THIN is ordinal 5 and number 5.
     */
    NONE            (UserDetailOption.Companion.getNONE()),
    OVERWEIGHT      (new UserDetailOption(1, R.string.body_type_description_1)),
    CURVY           (new UserDetailOption(2, R.string.body_type_description_2)),
    ATHLETIC        (new UserDetailOption(3, R.string.body_type_description_3)),
    NORMAL          (new UserDetailOption(4, R.string.body_type_description_4)),
    THIN            (new UserDetailOption(5, R.string.body_type_description_5));
    
    private final UserDetailOption userDetailOption;
    
    private BodyTypeOptions(UserDetailOption type) {
        this.userDetailOption = type;
    }
    
    public UserDetailOption getUserDetailOption() {
        return userDetailOption;
    }
    
}
