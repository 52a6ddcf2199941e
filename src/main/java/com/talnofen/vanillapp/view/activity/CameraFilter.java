/*
 * Value type that pairs a display title with a CameraView Filter; equality, hashing and the text
 * form are all built from both fields.
 */
package com.talnofen.vanillapp.view.activity;

import com.otaliastudios.cameraview.filter.Filter;
import com.talnofen.vanillapp.util.CommonUtils;

public final class CameraFilter {
    public final Filter filter;
    public final String title;

    public CameraFilter(String str, Filter filter) {
        this.title = str;
        this.filter = filter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraFilter)) {
            return false;
        }
        CameraFilter cameraFilter = (CameraFilter) obj;
        // Two instances are equal when both title and filter match through equalsNullSafe, so two
        // wrappers of one filter object with the same title compare equal.
        if (!CommonUtils.equalsNullSafe(this.title, cameraFilter.title) || !CommonUtils.equalsNullSafe(this.filter, cameraFilter.filter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as the filter hash plus 31 times the title hash, using the same two fields that
        // equals compares.
        return this.filter.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CameraFilter(title=" + this.title + ", filter=" + this.filter + ")";
    }
}
