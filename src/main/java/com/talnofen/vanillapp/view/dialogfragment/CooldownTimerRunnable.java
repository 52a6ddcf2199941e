package com.talnofen.vanillapp.view.dialogfragment;

import android.widget.TextView;

import com.talnofen.vanillapp.model.conversation_request_cooldown.ConversationRequestCooldown;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.viewmodel.ConversationRequestCooldownViewModel;

import org.joda.time.DateTimeZone;
import org.joda.time.DurationFieldType;
import org.joda.time.LocalDateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.base.BasePeriod;

import formatting.HashUtil;
import viewbinding.CooldownDialogBinding;

/**
 * Self-rescheduling countdown for the conversation request cooldown. It shows the time left as
 * three two-digit fields.
 */
public final class CooldownTimerRunnable implements Runnable {
    public final ConversationRequestCooldownDialog dialog;

    public CooldownTimerRunnable(ConversationRequestCooldownDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Shown until the cooldown state has a creation time.
        String totalDuration = "...";
        ConversationRequestCooldownDialog dialog = this.dialog;
        CooldownDialogBinding binding = dialog.binding;
        CommonUtils.requireNonNull(binding);
        TextView view = (TextView) binding.countdownView;
        ConversationRequestCooldownViewModel viewModel = dialog.getViewModel();
        ConversationRequestCooldown value = (ConversationRequestCooldown) dialog.getViewModel().cooldownState.getValue();
        String createdAt = value != null ? value.getCreatedAt() : null;
        int intValue = ((Number) dialog.getViewModel().hoursState.getValue()).intValue();
        if (createdAt != null) {
            // The end time is computed once and cached in the view model. Later ticks reuse it
            // even if hoursState changes.
            if (viewModel.lastRequestTime == null) {
                LocalDateTime localDateTime = null;
                try {
                    // createdAt must match yyyy-MM-dd HH:mm:ss; a parse failure is logged and
                    // leaves the end time null.
                    localDateTime = org.joda.time.format.a_2.a("yyyy-MM-dd HH:mm:ss").h().b(createdAt).g(DateTimeZone.f()).f();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewModel.lastRequestTime = localDateTime != null ? localDateTime.l(intValue) : null;
            }
            PeriodType d = PeriodType.Z;
            if (d == null) {
                d = new PeriodType("DayTime", new DurationFieldType[]{DurationFieldType.b0, DurationFieldType.d0, DurationFieldType.e0, DurationFieldType.f0, DurationFieldType.g0}, new int[]{-1, -1, -1, 0, 1, 2, 3, 4});
                PeriodType.Z = d;
            }
            BasePeriod basePeriod = new Period(new LocalDateTime(), viewModel.lastRequestTime, d.g());
            // Negative remaining time means the end has passed, so the display stays at 00:00:00.
            if (basePeriod.b().b(basePeriod, PeriodType.V) < 0) {
                totalDuration = "00:00:00";
            } else {
                Object[] value2 = {Integer.valueOf(basePeriod.b().b(basePeriod, PeriodType.V))};
                // Each part is zero-padded to two digits, so values 5, 3 and 9 show as 05:03:09.
                String value3 = HashUtil.format(value2, 1, "%02d", "format(format, *args)");
                Object[] value4 = {Integer.valueOf(basePeriod.b().b(basePeriod, PeriodType.W))};
                String value5 = HashUtil.format(value4, 1, "%02d", "format(format, *args)");
                Object[] value6 = {Integer.valueOf(basePeriod.b().b(basePeriod, PeriodType.X))};
                totalDuration = value3 + ":" + value5 + ":" + HashUtil.format(value6, 1, "%02d", "format(format, *args)");
            }
        }
        view.setText(totalDuration);
        // Refreshes the countdown once per second.
        dialog.handler.postDelayed(this, 1000L);
    }
}
