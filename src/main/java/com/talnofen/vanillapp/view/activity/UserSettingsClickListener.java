package com.talnofen.vanillapp.view.activity;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.dialogfragment.BaseDialogFragment;
import com.talnofen.vanillapp.view.dialogfragment.MeasurementSystemDialogFragment;
import com.talnofen.vanillapp.view.dialogfragment.TranslationModelsDialog;

import files.CacheFileTree;
import files.FileTreeIterator;

import java.io.File;

import kotlin.collections.AbstractIterator;

/**
 * action picks the button: 0 back, 1 translation models, 2 to 4 settings handlers, 5 measurement
 * system, and any other value clears the cache.
 */
public final class UserSettingsClickListener implements View.OnClickListener { public final int action; public final UserSettingsActivity activity; public UserSettingsClickListener(UserSettingsActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override public final void onClick(View view) {
        int action = this.action; UserSettingsActivity activity = this.activity;
        switch (action) {
            case 0: { String tag = UserSettingsActivity.TAG; CommonUtils.checkParameterNotNull(activity, "this$0"); activity.onBackPressed(); return; }
            case 1: { String tag = UserSettingsActivity.TAG; CommonUtils.checkParameterNotNull(activity, "this$0"); BaseDialogFragment dialog = new TranslationModelsDialog();
                // "TRANSLATION_MODELS_DG" is the fragment tag, so any lookup of this dialog must
                // use the same string.
                FragmentManager fragmentManager = activity.getSupportFragmentManager(); CommonUtils.checkNamedNotNull(fragmentManager, "supportFragmentManager"); dialog.show(fragmentManager, "TRANSLATION_MODELS_DG"); return; }
            case 2: { String tag = UserSettingsActivity.TAG; CommonUtils.checkParameterNotNull(activity, "this$0"); activity.handleSettingsClick(); return; }
            case 3: { String tag = UserSettingsActivity.TAG; CommonUtils.checkParameterNotNull(activity, "this$0"); activity.runSettingsAction(new UserSettingsActivity$onCreate$13$1(activity)); return; }
            case 4: { String tag = UserSettingsActivity.TAG; CommonUtils.checkParameterNotNull(activity, "this$0"); activity.runSettingsAction(new UserSettingsActivity$onCreate$14$1(activity)); return; }
            case 5: { String tag = UserSettingsActivity.TAG; CommonUtils.checkParameterNotNull(activity, "this$0");
                // The dialog starts from the stored measurement system, and the listener receives
                // the user's choice.
                BaseDialogFragment dialog = new MeasurementSystemDialogFragment(AppPreferences.getMeasurementSystem(activity), true, new UserSettingsActivity$showMeasurementSystemDialog$measurementSystemDialog$1(activity));
                FragmentManager fragmentManager = activity.getSupportFragmentManager(); CommonUtils.checkNamedNotNull(fragmentManager, "supportFragmentManager"); dialog.show(fragmentManager, "MEASUREMENT_SYSTEM_DG"); return; }
            // Walks every entry under cacheDir. A failed delete counts only if the file still
            // exists, so an entry removed meanwhile is not an error. Toast duration 0 is
            // LENGTH_SHORT.
            default: { String tag = UserSettingsActivity.TAG; CommonUtils.checkParameterNotNull(activity, "this$0"); File cacheDir = activity.getCacheDir(); CommonUtils.checkNamedNotNull(cacheDir, "context.cacheDir"); boolean isSuccess = true; CacheFileTree tree = new CacheFileTree(cacheDir); AbstractIterator iterator = new FileTreeIterator(tree);
                // every file is still deleted after a failure; the result reports whether all succeeded
                while (iterator.hasNext()) { File file = (File) iterator.next(); boolean deleted = file.delete(); if (!deleted && file.exists()) { isSuccess = false; } } if (isSuccess) { Toast.makeText(activity, activity.getString(R.string.successful), 0).show(); } else { Toast.makeText(activity, activity.getString(R.string.an_error_has_occurred), 0).show(); } return; }
        }
    }
}
