/*
 * Maps each Status ordinal to a case number: ordinal 1 maps to 1, and every other ordinal maps to
 * 0.
 */
package com.talnofen.vanillapp.view.activity;

import com.talnofen.vanillapp.api.Status;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$com$talnofen$vanillapp$api$Status;

    static {
        // The length follows Status.values(), and unset entries stay 0.
        int[] mapping = new int[Status.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$talnofen$vanillapp$api$Status = mapping;
    }
}
