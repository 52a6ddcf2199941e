/*
 * Clears one field of a shared Filters object when clicked, chosen by action, then hands that same
 * changed object to FiltersListener.applyFilters so the filters are applied again. Action 0 clears
 * minValue, 1 clears both maxValue and radius, 2 clears gender, and any other value clears
 * sortOrder. Filters is changed in place even when listener is null, so the reset is still there
 * the next time the filters are applied.
 */
package ui.adapter;

import android.view.View;

import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.Filters;
import com.talnofen.vanillapp.view.fragment.FiltersListener;

public final class FilterResetClickListener implements View.OnClickListener {
    public final FiltersListener listener;
    public final Filters filters;

    // Selects which filter is cleared before the filters are reapplied
    public final int action;

    public FilterResetClickListener(Filters filters, FiltersListener listener, int action) {
        this.action = action;
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FiltersListener listener = this.listener;
        Filters filters = this.filters;
        switch (action) {
            case 0:
                CommonUtils.checkParameterNotNull(filters, "$filters");
                filters.minValue = null;
                if (listener != null) {
                    listener.applyFilters(filters);
                    break;
                } else {
                    break;
                }
            case 1:
                CommonUtils.checkParameterNotNull(filters, "$filters");
                // Action 1 clears two fields together, so resetting the maximum also drops the
                // radius.
                filters.maxValue = null;
                filters.radius = null;
                if (listener != null) {
                    listener.applyFilters(filters);
                    break;
                } else {
                    break;
                }
            case 2:
                CommonUtils.checkParameterNotNull(filters, "$filters");
                filters.gender = null;
                if (listener != null) {
                    listener.applyFilters(filters);
                    break;
                } else {
                    break;
                }
            // Default takes every value other than 0, 1 and 2; for example, 3 and -1 both reset
            // sortOrder.
            default:
                CommonUtils.checkParameterNotNull(filters, "$filters");
                filters.sortOrder = null;
                if (listener != null) {
                    listener.applyFilters(filters);
                    break;
                } else {
                    break;
                }
        }
    }
}
