/*
 * Builds a lookup table for switches over NotificationsFragment.Companion.CASE. It is sized to the
 * number of CASE constants and maps slots 1 to 5 to the same numbers.
 */
package com.talnofen.vanillapp.view.fragment;

import com.talnofen.vanillapp.view.fragment.NotificationsFragment.Companion.CASE;

public abstract class NotificationCaseSwitchMap {
    public static final int[] $SwitchMap$com$talnofen$vanillapp$view$fragment$NotificationsFragment$Companion$CASE;

    static {
        // Slot 0, and any slot past 5, keeps Java's default of 0.
        int[] iArr = new int[CASE.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[3] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[4] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[5] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$com$talnofen$vanillapp$view$fragment$NotificationsFragment$Companion$CASE = iArr;
    }
}
