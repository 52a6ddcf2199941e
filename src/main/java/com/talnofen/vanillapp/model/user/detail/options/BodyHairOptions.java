/*
 * Lists the body-hair choices. Each one wraps a UserDetailOption built from a number and an
 * Android string resource for its label, and callers read it through getUserDetailOption().
 */
package com.talnofen.vanillapp.model.user.detail.options;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.detail.UserDetailOption;

public enum BodyHairOptions {
    
    /**
     * NONE reuses the shared instance from UserDetailOption.Companion.getNONE(). The other
     * constants are numbered 1 to 3, matching their ordinals.
     */
    NONE                (UserDetailOption.Companion.getNONE()),
    VERY_HAIRY          (new UserDetailOption(1, R.string.body_hair_description_1)),
    MILDLY_HAIRY        (new UserDetailOption(2, R.string.body_hair_description_2)),
    HAIRLESS             (new UserDetailOption(3, R.string.body_hair_description_3));
    
    private final UserDetailOption userDetailOption;
    
    private BodyHairOptions(UserDetailOption type) {
        this.userDetailOption = type;
    }
    
    public UserDetailOption getUserDetailOption() {
        return userDetailOption;
    }
    
}
