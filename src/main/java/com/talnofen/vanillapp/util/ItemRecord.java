/*
 * Groups a primary part, a name and a secondary part in public final fields set once by the
 * constructor, with no checks or other behavior.
 */
package com.talnofen.vanillapp.util;

import model.PrimaryPart;
import model.SecondaryPart;

public final class ItemRecord {
    public final PrimaryPart primary;
    public final String name;
    public final SecondaryPart secondary;

    public ItemRecord(PrimaryPart primary, String name, SecondaryPart secondary) {
        this.primary = primary;
        this.name = name;
        this.secondary = secondary;
    }
}
