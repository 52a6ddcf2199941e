/*
 * Holds one selectable profile detail value with its id and whether it is currently chosen. The
 * value goes to CommonUtils.checkParameterNotNull on construction and on each set, while the id
 * and the chosen flag are stored unchecked.
 */
package com.talnofen.vanillapp.model;

import com.talnofen.vanillapp.util.CommonUtils;

public final class ProfileDetailObject {
    public static final int $stable = 8;

    private int id;
    /**
     * Changed in place through setChosen; no other field depends on it.
     */
    private boolean isChosen;
    private String value;

    public ProfileDetailObject(int id, String value, boolean isChosen) {
        CommonUtils.checkParameterNotNull(value, "value");
        this.id = id;
        this.value = value;
        this.isChosen = isChosen;
    }

    public final int getId() {
        return this.id;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isChosen() {
        return this.isChosen;
    }

    public final void setChosen(boolean isChosen) {
        this.isChosen = isChosen;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setValue(String value) {
        CommonUtils.checkParameterNotNull(value, "<set-?>");
        this.value = value;
    }
}
