package com.talnofen.vanillapp.model.user.detail.options;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.detail.UserDetailOption;

/**
 * Lists the sexual-preference choices, each wrapping a UserDetailOption made of a number and an
 * Android string resource for its label. getUserDetailOption() returns it unchanged.
 */
public enum SexualPreferenceOptions {
    
    NONE            (UserDetailOption.Companion.getNONE()),
    GAY             (new UserDetailOption(1, R.string.sexual_preference_description_1)),
    GAY_ACTIVE      (new UserDetailOption(2, R.string.sexual_preference_description_2)),
    GAY_PASSIVE     (new UserDetailOption(3, R.string.sexual_preference_description_3)),
    /**
     * Number 4 is not used. BISEXUAL has ordinal 4 but number 5 and reads
     * sexual_preference_description_5, so an ordinal cannot stand in for the number in this enum.
     */
    BISEXUAL          (new UserDetailOption(5, R.string.sexual_preference_description_5));
    
    private final UserDetailOption userDetailOption;
    
    private SexualPreferenceOptions(UserDetailOption type) {
        this.userDetailOption = type;
    }
    
    public UserDetailOption getUserDetailOption() {
        return userDetailOption;
    }
    
}
