/*
 * Everything is wired in the constructor. Each control starts from the Filters passed in, and the
 * slider listeners only refresh their labels. Nothing is written back until Apply, which
 * overwrites the fields of that same Filters object, closes the dialog and then calls the
 * listener. Reset ignores the controls and passes a new Filters instead. Each chip carries its
 * option code as its tag so that checkedValue can read the selection back.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.detail.UserDetailOption;
import com.talnofen.vanillapp.model.user.detail.options.LookingForOptions;
import com.talnofen.vanillapp.model.user.detail.options.SexualPreferenceOptions;
import com.talnofen.vanillapp.view.fragment.Filters;
import com.talnofen.vanillapp.view.fragment.FiltersListener;

import java.util.ArrayList;
import java.util.List;

import app.events.AppHelper;

/**
 * Edits a copy of the nearby filters: search distance (minValue), age range (maxValue to radius),
 * sexual preference (gender) and looking for (sortOrder). Apply hands the copy to the listener,
 * which reloads only when something changed. A distance of 0 or 500 and the full age range 18 to
 * 80 mean no limit and are kept as null.
 */
public final class FiltersDialog extends Dialog {
    private static final int MIN_AGE = 18;
    private static final int MAX_AGE = 80;
    private static final int MAX_DISTANCE = 500;

    public final Filters filters;
    public final FiltersListener listener;

    public FiltersDialog(Context context, Filters filters, FiltersListener listener) {
        super(context, R.style.CustomDialog);
        this.filters = filters;
        this.listener = listener;
        setContentView(R.layout.dialog_filters);

        final TextView distanceText = findViewById(R.id.filterDistanceTextView);
        final Slider distanceSlider = findViewById(R.id.filterDistanceSlider);
        final TextView ageText = findViewById(R.id.filterAgeTextView);
        final RangeSlider ageSlider = findViewById(R.id.filterAgeRangeSlider);
        final ChipGroup sexualPreferenceGroup = findViewById(R.id.filterSexualPreferenceChipGroup);
        final ChipGroup lookingForGroup = findViewById(R.id.filterLookingForChipGroup);

        // Null shows the slider at 500. Otherwise integer division rounds down to a multiple of 10
        // and the result is clamped to 0..500, so 237 becomes 230 and 1200 becomes 500.
        distanceSlider.setValue(filters.minValue == null ? MAX_DISTANCE : Math.max(0, Math.min(MAX_DISTANCE, filters.minValue / 10 * 10)));
        distanceText.setText(context.getString(R.string.nearby_distance, AppHelper.formatDistance(context, (int) distanceSlider.getValue())));
        distanceSlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                distanceText.setText(getContext().getString(R.string.nearby_distance, AppHelper.formatDistance(getContext(), (int) value)));
            }
        });

        // The two values set the two thumbs. The lower one comes from maxValue (18 when null) and
        // the upper one from radius (80 when null), each clamped to 18..80. For example, maxValue
        // 15 with radius null gives 18 to 80.
        List<Float> ages = new ArrayList<>();
        ages.add((float) clampAge(filters.maxValue, MIN_AGE));
        ages.add((float) clampAge(filters.radius, MAX_AGE));
        ageSlider.setValues(ages);
        ageText.setText(AppHelper.formatAgeRange(context, ages.get(0).intValue(), ages.get(1).intValue()));
        ageSlider.addOnChangeListener(new RangeSlider.OnChangeListener() {
            @Override
            public void onValueChange(RangeSlider slider, float value, boolean fromUser) {
                List<Float> values = slider.getValues();
                ageText.setText(AppHelper.formatAgeRange(getContext(), values.get(0).intValue(), values.get(1).intValue()));
            }
        });

        for (SexualPreferenceOptions option : SexualPreferenceOptions.values()) {
            addChip(sexualPreferenceGroup, option.getUserDetailOption(), filters.gender);
        }
        for (LookingForOptions option : LookingForOptions.values()) {
            addChip(lookingForGroup, option.getUserDetailOption(), filters.sortOrder);
        }

        findViewById(R.id.filterApplyButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Filters edited = FiltersDialog.this.filters;
                int distance = (int) distanceSlider.getValue();
                // The (int) cast truncates the float value. A slider at 0 or 500 stores null,
                // while 120 stores 120.
                edited.minValue = distance == 0 || distance == MAX_DISTANCE ? null : distance;
                List<Float> values = ageSlider.getValues();
                int from = values.get(0).intValue();
                int to = values.get(1).intValue();
                // Only the exact pair 18 and 80 counts as no limit. A range of 18 to 60 stores
                // maxValue 18 and radius 60.
                boolean fullRange = from == MIN_AGE && to == MAX_AGE;
                edited.maxValue = fullRange ? null : from;
                edited.radius = fullRange ? null : to;
                edited.gender = checkedValue(sexualPreferenceGroup);
                edited.sortOrder = checkedValue(lookingForGroup);
                // The listener receives the very object given to the constructor, now changed, so
                // any other holder of that reference sees the new values too.
                dismiss();
                FiltersDialog.this.listener.applyFiltersIfChanged(edited);
            }
        });
        findViewById(R.id.filterResetButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The Filters object passed to the constructor is left untouched here.
                FiltersDialog.this.listener.applyFiltersIfChanged(new Filters());
            }
        });
    }

    /**
     * Null gives the fallback. Other ages are clamped, so 15 becomes 18 and 95 becomes 80.
     */
    private static int clampAge(Integer age, int fallback) {
        return age == null ? fallback : Math.max(MIN_AGE, Math.min(MAX_AGE, age));
    }

    /** One checkable chip per option; its tag is the option's code. NONE (0) is not offered. */
    private void addChip(ChipGroup group, UserDetailOption option, Integer selected) {
        if (option.getValue() == 0) {
            return;
        }
        Chip chip = new Chip(getContext());
        chip.setText(option.getDescriptionResId());
        chip.setCheckable(true);
        chip.setTag(option.getValue());
        // Comparing the Integer with an int unboxes it, so the null check must come first or a
        // null selection would throw.
        chip.setChecked(selected != null && selected == option.getValue());
        group.addView(chip);
        // With single selection at most one chip per group can be checked, so checkedValue yields
        // one code or null.
        group.setSingleSelection(true);
    }

    private static Integer checkedValue(ChipGroup group) {
        int checkedId = group.getCheckedChipId();
        // When no chip is checked, including a group that got no chips, the field is stored as
        // null.
        if (checkedId == View.NO_ID) {
            return null;
        }
        // The tag is the Integer option code set in addChip.
        return (Integer) group.findViewById(checkedId).getTag();
    }
}
