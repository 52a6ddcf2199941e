/*
 * Countdown ticker for ConversationRequestCooldownDialog. Each run reads the cooldown's creation
 * time and the hour count from the dialog's view model and works out the time left. It writes that
 * time as HH:mm:ss to the time-left text view, then reposts itself on the dialog's handler. The
 * end time is computed once and cached in the view model's lastRequestTime, so later ticks only
 * measure from the current local time to that end. The dialog's binding must be non-null for as
 * long as ticks run.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import android.widget.TextView;

import com.talnofen.vanillapp.model.conversation_request_cooldown.ConversationRequestCooldown;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.viewmodel.ConversationRequestCooldownViewModel;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.DateTimeFormat;

import java.util.Locale;

import binding.DialogConversationRequestCooldownBinding;

public final class CooldownTimerRunnable implements Runnable {
    public final ConversationRequestCooldownDialog dialog;

    public CooldownTimerRunnable(ConversationRequestCooldownDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The placeholder is shown when there is no cooldown, no creation time, or no end time.
        String totalDuration = "...";
        ConversationRequestCooldownDialog dialog = this.dialog;
        DialogConversationRequestCooldownBinding binding = dialog.binding;
        CommonUtils.requireNonNull(binding);
        TextView view = (TextView) binding.timeLeftTextView;
        ConversationRequestCooldownViewModel viewModel = dialog.getViewModel();
        ConversationRequestCooldown value = (ConversationRequestCooldown) dialog.getViewModel().cooldownState.getValue();
        String createdAt = value != null ? value.getCreatedAt() : null;
        // hoursState must hold a non-null Number; it is read on every tick, even when createdAt is
        // null.
        int intValue = ((Number) dialog.getViewModel().hoursState.getValue()).intValue();
        if (createdAt != null) {
            // Cached: once the end time is set, a later change to hoursState does not move it.
            if (viewModel.lastRequestTime == null) {
                LocalDateTime localDateTime = null;
                try {
                    // createdAt must match yyyy-MM-dd HH:mm:ss (UTC); a parse failure is logged and
                    // leaves the end time null.
                    localDateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC().parseDateTime(createdAt).withZone(DateTimeZone.getDefault()).toLocalDateTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For example, createdAt 2:00:00 UTC in a UTC+2 zone with 24 hours gives an end
                // time of 4:00:00 local time on the next day.
                viewModel.lastRequestTime = localDateTime != null ? localDateTime.plusHours(intValue) : null;
            }
            // PeriodType.time() has no day field, so 26 hours 5 minutes left shows as 26:05:00
            // rather than rolling over into days.
            Period period = viewModel.lastRequestTime != null ? new Period(new LocalDateTime(), viewModel.lastRequestTime, PeriodType.time()) : null;
            if (period == null) {
                // Without an end time the placeholder stays.
            } else if (period.toStandardSeconds().getSeconds() < 0) {
                // Once the end time has passed, the display is clamped to zero, but ticking still
                // continues.
                totalDuration = "00:00:00";
            } else {
                totalDuration = String.format(Locale.US, "%02d:%02d:%02d", period.getHours(), period.getMinutes(), period.getSeconds());
            }
        }
        view.setText(totalDuration);
        // Refreshes the countdown once per second.
        dialog.handler.postDelayed(this, 1000L);
    }
}
