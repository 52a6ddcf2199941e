/*
 * Pairs each category of profile detail with the lowercase key string returned by getValue().
 * There is no reverse lookup here, so turning a key back into a constant means scanning values()
 * and comparing getValue().
 */
package com.talnofen.vanillapp.model.user.detail;

public enum UserDetailEntries {
    
    GENDER      ("gender"),
    HIV_STATUS  ("hiv_status"),
    BODY_HAIR   ("body_hair"),
    BODY_TYPE   ("body_type"),
    EYE_COLOR   ("eye_color"),
    HAIR_COLOR  ("hair_color"),
    LOOKING_FOR ("looking_for"),
    RACE_TYPE   ("race_type"),
    SEXUAL_PREFERENCE   ("sexual_preference"),
    SIGN        ("sign"),
    SMOKING     ("smoking"),
    USING_ALCOHOL       ("using_alcohol");
    
    private final String value;
    private UserDetailEntries(String value) {
        this.value = value;
    }
    public String getValue() {
        return value;
    }
}
