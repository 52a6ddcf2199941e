/*
 * Holds the binding of one subscription offer row and turns billing period codes into display text
 * for SubscriptionOfferAdapter.
 */
package ui.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_translate.w9_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;

public final class OfferHolder extends RecyclerView.ViewHolder {

    public final w9_2 binding;

    public OfferHolder(w9_2 binding) {
        super((RelativeLayout) binding.W);
        this.binding = binding;
    }

    /**
     * Only P1M, P1Y and P6M are replaced by their string resources; each hash test is confirmed by
     * equals, and any other code, such as P3M or the empty string, comes back unchanged. str must
     * not be null, since hashCode is called on it first.
     */
    public final String formatPeriod(String str) {
        int hashCode = str.hashCode();
        w9_2 binding = this.binding;
        if (hashCode != 78476) {
            if (hashCode != 78488) {
                if (hashCode == 78631 && str.equals("P6M")) {
                    str = ((RelativeLayout) binding.W).getContext().getResources().getString(R.string.period_6_months);
                    CommonUtils.checkNamedNotNull(str, "binding.root.context.res…R.string.period_6_months)");
                }
            } else if (str.equals("P1Y")) {
                str = ((RelativeLayout) binding.W).getContext().getResources().getString(R.string.period_1_year);
                CommonUtils.checkNamedNotNull(str, "binding.root.context.res…g(R.string.period_1_year)");
            }
        } else if (str.equals("P1M")) {
            str = ((RelativeLayout) binding.W).getContext().getResources().getString(R.string.period_1_month);
            CommonUtils.checkNamedNotNull(str, "binding.root.context.res…(R.string.period_1_month)");
        }
        return str;
    }
}
