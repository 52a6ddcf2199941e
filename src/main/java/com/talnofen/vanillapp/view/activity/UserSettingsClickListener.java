/*
 * Handles taps on the user settings screen, one instance per button, switching on action. Most
 * branches forward to the activity or show a dialog under a fixed fragment tag. Deleting the
 * account and logging out of every device are handed to runSettingsAction as lambdas rather than
 * called directly. The cache branch deletes the cache directory's contents and shows a success or
 * error toast.
 */
package com.talnofen.vanillapp.view.activity;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.io.FilesKt;
import com.talnofen.vanillapp.view.dialogfragment.MeasurementSystemDialogFragment;
import com.talnofen.vanillapp.view.dialogfragment.TranslationModelsDialog;


import java.io.File;

import java.util.Iterator;

/**
 * action picks the button: 0 back, 1 translation models, 2 notification settings, 3 delete account,
 * 4 log out on every device, 5 measurement system, and any other value clears the cache.
 */
public final class UserSettingsClickListener implements View.OnClickListener { public final int action; public final UserSettingsActivity activity; public UserSettingsClickListener(UserSettingsActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override public final void onClick(View view) {
        int action = this.action; UserSettingsActivity activity = this.activity;
        switch (action) {
            case 0: { String tag = UserSettingsActivity.TAG; CommonUtils.checkParameterNotNull(activity, "this$0"); activity.onBackPressed(); return; }
            case 1: { String tag = UserSettingsActivity.TAG; CommonUtils.checkParameterNotNull(activity, "this$0"); DialogFragment dialog = new TranslationModelsDialog();
                FragmentManager fragmentManager = activity.getSupportFragmentManager(); CommonUtils.checkNamedNotNull(fragmentManager, "supportFragmentManager"); dialog.show(fragmentManager, "TRANSLATION_MODELS_DG"); return; }
            case 2: { String tag = UserSettingsActivity.TAG; CommonUtils.checkParameterNotNull(activity, "this$0"); activity.handleSettingsClick(); return; }
            // The lambda returns Unit.INSTANCE because a Kotlin function type is expected; whether
            // and when deleteAccount runs is left to runSettingsAction, and logging out of every
            // device follows the same pattern.
            case 3: { String tag = UserSettingsActivity.TAG; CommonUtils.checkParameterNotNull(activity, "this$0"); activity.runSettingsAction(() -> { activity.deleteAccount(); return Unit.INSTANCE; }); return; }
            case 4: { String tag = UserSettingsActivity.TAG; CommonUtils.checkParameterNotNull(activity, "this$0"); activity.runSettingsAction(() -> { activity.logoutAllDevices(); return Unit.INSTANCE; }); return; }
            case 5: { String tag = UserSettingsActivity.TAG; CommonUtils.checkParameterNotNull(activity, "this$0");
                // The dialog starts from the stored measurement system, and its callback calls
                // showMeasurementSystem on the activity.
                DialogFragment dialog = new MeasurementSystemDialogFragment(AppPreferences.getMeasurementSystem(activity), true, () -> { activity.showMeasurementSystem(); return Unit.INSTANCE; });
                FragmentManager fragmentManager = activity.getSupportFragmentManager(); CommonUtils.checkNamedNotNull(fragmentManager, "supportFragmentManager"); dialog.show(fragmentManager, "MEASUREMENT_SYSTEM_DG"); return; }
            // walkBottomUp yields children before their parent and the root last, so each
            // directory is emptied before its own delete is tried, and cacheDir itself is deleted
            // too. A delete that fails for a file that no longer exists, such as one removed
            // meanwhile, still counts as success.
            default: { String tag = UserSettingsActivity.TAG; CommonUtils.checkParameterNotNull(activity, "this$0"); File cacheDir = activity.getCacheDir(); CommonUtils.checkNamedNotNull(cacheDir, "context.cacheDir"); boolean isSuccess = true; Iterator<File> iterator = FilesKt.walkBottomUp(cacheDir).iterator();
                // every file is still deleted after a failure; the result reports whether all succeeded
                while (iterator.hasNext()) { File file = (File) iterator.next(); boolean deleted = file.delete(); if (!deleted && file.exists()) { isSuccess = false; } } if (isSuccess) { Toast.makeText(activity, activity.getString(R.string.successful), 0).show(); } else { Toast.makeText(activity, activity.getString(R.string.an_error_has_occurred), 0).show(); } return; }
        }
    }
}
