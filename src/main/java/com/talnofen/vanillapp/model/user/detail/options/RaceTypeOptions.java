package com.talnofen.vanillapp.model.user.detail.options;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.detail.UserDetailOption;

/**
 * Lists the race-type choices, each wrapping a UserDetailOption made of a number and an Android
 * string resource for its label. getUserDetailOption() hands the stored object back.
 */
public enum RaceTypeOptions {
    
    /**
     * NONE shares UserDetailOption.Companion.getNONE(). WHITE through OTHER are numbered 1 to 8 in
     * declaration order, and each reads race_type_description_N with the same N, so a new constant
     * needs both a number and a string resource.
     */
    NONE            (UserDetailOption.Companion.getNONE()),
    WHITE           (new UserDetailOption(1, R.string.race_type_description_1)),
    BLACK           (new UserDetailOption(2, R.string.race_type_description_2)),
    ASIAN           (new UserDetailOption(3, R.string.race_type_description_3)),
    MIDDLE_EASTERN  (new UserDetailOption(4, R.string.race_type_description_4)),
    INDIAN          (new UserDetailOption(5, R.string.race_type_description_5)),
    LATIN           (new UserDetailOption(6, R.string.race_type_description_6)),
    HALF_BLACK      (new UserDetailOption(7, R.string.race_type_description_7)),
    OTHER           (new UserDetailOption(8, R.string.race_type_description_8));
    
    private final UserDetailOption userDetailOption;
    
    private RaceTypeOptions(UserDetailOption type) {
        this.userDetailOption = type;
    }
    
    public UserDetailOption getUserDetailOption() {
        return userDetailOption;
    }
    
}
