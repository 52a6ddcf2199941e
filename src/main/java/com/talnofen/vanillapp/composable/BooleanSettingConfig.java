/*
 * Immutable holder for one setting row's title, description, checked flag and change callback,
 * read by ComposablesKt.BooleanSetting; equality and hashing cover all four fields.
 */
package com.talnofen.vanillapp.composable;

import com.talnofen.vanillapp.util.CommonUtils;

import common.HashUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSettingConfig {
    public final boolean checked;
    public final Function1<Boolean, Unit> onCheckedChange;
    public final String title;
    public final String description;

    public BooleanSettingConfig(String title, String description, boolean checked, Function1<Boolean, Unit> onCheckedChange) {
        this.title = title;
        this.description = description;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final int hashCode() {
        // The hash is a 31-multiplier chain: title, then description folded in by
        // HashUtil.combineHash, then the checked bit, then the callback. title and onCheckedChange
        // are dereferenced directly, so a null in either throws here even though equals accepts
        // nulls.
        int hashTitle = this.title.hashCode() * 31;
        int hashG = HashUtil.combineHash(this.description, hashTitle, 31);
        // checked contributes 1 when true and 0 when false, and the ternary keeps those values;
        // for example, true gives (hashG + 1) * 31 + the callback's hash.
        int hashI = this.checked ? 1 : 0;
        return ((hashG + (hashI != 0 ? 1 : hashI)) * 31) + this.onCheckedChange.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanSettingConfig)) {
            return false;
        }
        BooleanSettingConfig booleanSettingConfig = (BooleanSettingConfig) obj;
        // Fields are compared title, description, checked, then callback; the callback also goes
        // through equalsNullSafe, so two configs with matching text and state still differ when
        // their callbacks do not compare equal.
        if (!CommonUtils.equalsNullSafe(this.title, booleanSettingConfig.title))
            return false;
        if (!CommonUtils.equalsNullSafe(this.description, booleanSettingConfig.description))
            return false;
        if (this.checked != booleanSettingConfig.checked)
            return false;
        return CommonUtils.equalsNullSafe(this.onCheckedChange, booleanSettingConfig.onCheckedChange);
    }

    @Override
    public final String toString() {
        return "BooleanSettingConfig(title=" + this.title + ", description=" + this.description + ", checked=" + this.checked + ", onCheckedChange=" + this.onCheckedChange + ")";
    }
}
