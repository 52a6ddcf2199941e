/*
 * Shows the active search filters as one RecyclerView row of closable chips. onCreateViewHolder
 * inflates the row and wraps its chip group. Each onBindViewHolder empties that group and adds one
 * chip for each filter value set on the shared Filters object, in a fixed order: minValue as a
 * distance, maxValue and radius as an age range, gender, then sortOrder. Each chip's close icon
 * gets a FilterResetClickListener carrying the filters, the listener and an index from 0 to 3 that
 * tells the chips apart. Callers change the filters and then call refresh to redraw.
 */
package ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.detail.UserDetailEntries;
import com.talnofen.vanillapp.model.user.detail.UserDetailMapper;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.Filters;
import com.talnofen.vanillapp.view.fragment.FiltersListener;
import app.events.AppHelper;
import bindings.RootBinding;

public final class ActiveFiltersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Not final and read again on each bind, so a caller may put in another Filters object and
     * then call refresh for the row to show it.
     */
    public Filters filters;
    public final FiltersListener listener;

    public ActiveFiltersAdapter(Context context, Filters filters, FiltersListener listener) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;
    }

    /** Rebinds the chip row after filters changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // The whole chip row is a single item and each filter is a chip inside it, so the count
        // stays 1 even when no filter is set and the group is empty.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ActiveFiltersViewHolder holder = (ActiveFiltersViewHolder) viewHolder;
        Filters filters = this.filters;
        Context context = this.context;
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(filters, "filters");
        RootBinding binding = holder.binding;
        ((ChipGroup) binding.content).removeAllViews();
        Integer option = filters.minValue;
        FiltersListener listener = this.listener;
        if (option != null) {
            String label = AppHelper.formatDistance(context, option);
            Chip chip = new Chip(context, null);
            Typeface typeface = ResourcesCompat.getFont(context, R.font.custom_font_regular);
            CommonUtils.requireNonNull(typeface);
            chip.setTypeface(typeface);
            chip.setText(label);
            chip.setCloseIconVisible(true);
            // Only the close icon reacts, because the chip body is not clickable.
            chip.setClickable(false);
            chip.setOnCloseIconClickListener(new FilterResetClickListener(filters, listener, 0));
            ((ChipGroup) binding.content).addView(chip);
        }
        Integer minAge = filters.maxValue;
        // One chip covers both age bounds and appears if either is set. A missing bound is shown
        // as 18 or 80, so maxValue 25 with radius null yields formatAgeRange(context, 25, 80).
        if (minAge != null || filters.radius != null) {
            int min = minAge != null ? minAge.intValue() : 18;
            Integer maxAge = filters.radius;
            String label = AppHelper.formatAgeRange(context, min, maxAge != null ? maxAge.intValue() : 80);
            Chip chip = new Chip(context, null);
            Typeface typeface = ResourcesCompat.getFont(context, R.font.custom_font_regular);
            CommonUtils.requireNonNull(typeface);
            chip.setTypeface(typeface);
            chip.setText(label);
            chip.setCloseIconVisible(true);
            chip.setClickable(false);
            chip.setOnCloseIconClickListener(new FilterResetClickListener(filters, listener, 1));
            ((ChipGroup) binding.content).addView(chip);
        }
        Integer sexualPreference = filters.gender;
        String empty = "";
        if (sexualPreference != null) {
            // The stored integer is mapped to the option description of the sexual-preference
            // entry. When the mapper returns null the label is empty, but the chip is still added.
            String optionDescriptionStringByValue = UserDetailMapper.Companion.getOptionDescriptionStringByValue(context,
                    UserDetailEntries.SEXUAL_PREFERENCE, sexualPreference);
            String label = optionDescriptionStringByValue == null ? "" : optionDescriptionStringByValue;
            Chip chip = new Chip(context, null);
            Typeface typeface = ResourcesCompat.getFont(context, R.font.custom_font_regular);
            CommonUtils.requireNonNull(typeface);
            chip.setTypeface(typeface);
            chip.setText(label);
            chip.setCloseIconVisible(true);
            chip.setClickable(false);
            chip.setOnCloseIconClickListener(new FilterResetClickListener(filters, listener, 2));
            ((ChipGroup) binding.content).addView(chip);
        }
        Integer lookingFor = filters.sortOrder;
        if (lookingFor != null) {
            String optionDescriptionStringByValue = UserDetailMapper.Companion.getOptionDescriptionStringByValue(context,
                    UserDetailEntries.LOOKING_FOR, lookingFor);
            String label = optionDescriptionStringByValue != null ? optionDescriptionStringByValue : empty;
            Chip chip = new Chip(context, null);
            Typeface typeface = ResourcesCompat.getFont(context, R.font.custom_font_regular);
            CommonUtils.requireNonNull(typeface);
            chip.setTypeface(typeface);
            chip.setText(label);
            chip.setCloseIconVisible(true);
            chip.setClickable(false);
            chip.setOnCloseIconClickListener(new FilterResetClickListener(filters, listener, 3));
            ((ChipGroup) binding.content).addView(chip);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        CommonUtils.checkParameterNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nearby_users_active_filters_layout, parent, false);
        // The chip group is looked up by ID. If the layout lacks it, an exception naming the
        // missing resource is thrown instead of building a binding around a null view.
        ChipGroup group = (ChipGroup) ViewBindings.findChildViewById(view, R.id.filtersChipGroup);
        if (group == null) {
            String resourceName = view.getResources().getResourceName(R.id.filtersChipGroup);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        // The inflated root is cast to RelativeLayout, so this layout must have a RelativeLayout
        // at its root.
        RootBinding binding = new RootBinding(28, (RelativeLayout) view, group);
        return new ActiveFiltersViewHolder(binding);
    }
}
