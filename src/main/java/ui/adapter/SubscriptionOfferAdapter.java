/*
 * Shows subscription offers from Play Billing, one row per
 * ProductDetails.SubscriptionOfferDetails. For each offer, onBindViewHolder picks one pricing
 * phase, shows its period through OfferHolder.formatPeriod and works out its price per month. When
 * that phase is not monthly and the same offer has a monthly phase, the row also shows how much
 * cheaper it is. All of bind runs in one try block: any exception is printed and recorded in
 * Crashlytics, leaving the row as far as it got instead of crashing the list.
 */
package ui.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.internal.mlkit_translate.w9_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;

public final class SubscriptionOfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list of SubscriptionOfferDetails, cast on each bind and stored as given.
     */
    public final List offers;

    public SubscriptionOfferAdapter(List list) {
        CommonUtils.checkParameterNotNull(list, "offers");
        this.offers = list;
    }

    @Override
    public final int getItemCount() {
        return this.offers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object next;
        OfferHolder offerHolder = (OfferHolder) holder;
        ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) this.offers.get(position);
        w9_2 binding = offerHolder.binding;
        CommonUtils.checkParameterNotNull(offer, "offer");
        try {
            View textView = (TextView) binding.X;
            CommonUtils.checkNamedNotNull(textView, "binding.discountTextView");
            // 8 is View.GONE. The discount is hidden first and shown again only when one is
            // computed, so a recycled row does not keep an older offer's discount.
            textView.setVisibility(8);
            List phases = offer.getPricingPhases().getPricingPhaseList();
            CommonUtils.checkNamedNotNull(phases, "offer.pricingPhases.pricingPhaseList");
            Object selected = null;
            // With several phases, use the first one that is not the monthly phase
            if (phases.size() > 1) {
                Iterator it = phases.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    if (!CommonUtils.equalsNullSafe(((ProductDetails.PricingPhase) next).getBillingPeriod(), "P1M")) {
                        break;
                    }
                }
                // If every phase is P1M the search ends with null, and the period and price texts
                // are left untouched.
                selected = next;
            } else {
                // A single phase is used whatever its period; an empty phase list throws here and
                // ends in the outer catch.
                selected = phases.get(0);
            }
            ProductDetails.PricingPhase pricingPhase = (ProductDetails.PricingPhase) selected;
            String period = pricingPhase != null ? pricingPhase.getBillingPeriod() : null;
            if (period == null) {
                // An empty period goes to formatPeriod, which returns it unchanged.
                period = "";
            }
            if (pricingPhase != null) {
                double price = pricingPhase.getPriceAmountMicros();
                String billingPeriod = pricingPhase.getBillingPeriod();
                int months = 0;
                if (billingPeriod != null) {
                    int hashCode = billingPeriod.hashCode();
                    if (hashCode != 78476) {
                        if (hashCode != 78488) {
                            if (hashCode == 78631 && billingPeriod.equals("P6M")) {
                                months = 6;
                            }
                        } else if (billingPeriod.equals("P1Y")) {
                            months = 12;
                        }
                    } else if (billingPeriod.equals("P1M")) {
                        months = 1;
                    }
                }
                // Prices are given in micros
                double monthlyPrice = (price / months) / 1000000.0;
                ((TextView) binding.Y).setText(offerHolder.formatPeriod(period));
                // The discount compares against the offer's own monthly phase: with 9,990,000
                // micros, (9.99 − 4.999) × 100 / 9.99 ≈ 49.96, and the int cast truncates this to
                // 49 percent.
                if (!CommonUtils.equalsNullSafe(period, "P1M")) {
                    Iterator it2 = phases.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            selected = null;
                            break;
                        }
                        Object element = it2.next();
                        if (CommonUtils.equalsNullSafe(((ProductDetails.PricingPhase) element).getBillingPeriod(), "P1M")) {
                            selected = element;
                            break;
                        }
                    }
                    ProductDetails.PricingPhase monthlyPhase = (ProductDetails.PricingPhase) selected;
                    if (monthlyPhase != null) {
                        double basePrice = monthlyPhase.getPriceAmountMicros() / 1000000.0;
                        TextView textView2 = (TextView) binding.X;
                        textView2.setText(((RelativeLayout) binding.W).getContext().getResources().getString(R.string.percent_cheaper, String.valueOf((int) (((basePrice - monthlyPrice) * 100) / basePrice))));
                        textView2.setVisibility(0);
                    }
                }
                TextView textView3 = (TextView) binding.Z;
                Resources resources = ((RelativeLayout) binding.W).getContext().getResources();
                Object[] priceArgs = new Object[1];
                Resources resources2 = ((RelativeLayout) binding.W).getContext().getResources();
                Object[] amountArgs = new Object[2];
                // The currency code is replaced by its symbol when Currency knows the code; an
                // unknown code makes getInstance throw, and the code itself is shown instead.
                String currency = pricingPhase.getPriceCurrencyCode();
                CommonUtils.checkNamedNotNull(currency, "pricingPhase.priceCurrencyCode");
                try {
                    String symbol = Currency.getInstance(currency).getSymbol();
                    CommonUtils.checkNamedNotNull(symbol, "{\n                Curren…ncy).symbol\n            }");
                    currency = symbol;
                } catch (Exception ignored) {
                }
                amountArgs[0] = currency;
                // String.format without a locale uses the default locale, so the decimal separator
                // follows the device setting.
                String amount = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(monthlyPrice)}, 1));
                CommonUtils.checkNamedNotNull(amount, "format(format, *args)");
                amountArgs[1] = amount;
                // Two nested resource strings: currency_with_amount takes the symbol and the
                // amount, and its result is the single argument of price_per_month.
                priceArgs[0] = resources2.getString(R.string.currency_with_amount, amountArgs);
                textView3.setText(resources.getString(R.string.price_per_month, priceArgs));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        CommonUtils.checkParameterNotNull(recyclerView, "parent");
        View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.subscription_offer_item_layout, recyclerView, false);
        // missingId moves ahead before each lookup, so the exception names the first of
        // discountTextView, periodTextView and priceTextView that the layout lacks.
        int missingId = R.id.discountTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.discountTextView);
        if (textView != null) {
            missingId = R.id.periodTextView;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.periodTextView);
            if (textView2 != null) {
                missingId = R.id.priceTextView;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.priceTextView);
                if (textView3 != null) {
                    return new OfferHolder(new w9_2((RelativeLayout) viewInflate, textView, textView2, textView3, 15));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
