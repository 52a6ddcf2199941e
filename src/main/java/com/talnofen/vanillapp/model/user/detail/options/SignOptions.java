package com.talnofen.vanillapp.model.user.detail.options;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.detail.UserDetailOption;

/**
 * Lists the zodiac-sign choices, each wrapping a UserDetailOption made of a number and an Android
 * string resource for its label. getUserDetailOption() returns the stored object unchanged.
 */
public enum SignOptions {
    
    /**
     * NONE shares the instance from UserDetailOption.Companion.getNONE(). The twelve signs are
     * numbered 1 to 12 in declaration order, and each reads sign_description_N with the same N, so
     * PISCES is ordinal 12, number 12 and sign_description_12.
     */
    NONE            (UserDetailOption.Companion.getNONE()),
    ARIES           (new UserDetailOption(1, R.string.sign_description_1)),
    TAURUS          (new UserDetailOption(2, R.string.sign_description_2)),
    GEMINI           (new UserDetailOption(3, R.string.sign_description_3)),
    CANCER          (new UserDetailOption(4, R.string.sign_description_4)),
    LEO             (new UserDetailOption(5, R.string.sign_description_5)),
    VIRGO           (new UserDetailOption(6, R.string.sign_description_6)),
    LIBRA           (new UserDetailOption(7, R.string.sign_description_7)),
    SCORPIO         (new UserDetailOption(8, R.string.sign_description_8)),
    SAGITTARIUS     (new UserDetailOption(9, R.string.sign_description_9)),
    CAPRICORN       (new UserDetailOption(10, R.string.sign_description_10)),
    AQUARIUS        (new UserDetailOption(11, R.string.sign_description_11)),
    PISCES          (new UserDetailOption(12, R.string.sign_description_12));
    
    private final UserDetailOption userDetailOption;
    
    private SignOptions(UserDetailOption type) {
        this.userDetailOption = type;
    }
    
    public UserDetailOption getUserDetailOption() {
        return userDetailOption;
    }
    
}
