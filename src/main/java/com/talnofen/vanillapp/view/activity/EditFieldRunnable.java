/*
 * Carries one deferred action chosen by kind. Kind 0 stores a picked value for one profile field
 * on the edit screen and sends it to the server. Kind 1 forwards the field and value pair to a
 * SurfaceTextureHelper, and any other kind forwards it to a SurfaceViewRenderer. The target object
 * is cast according to kind, so it must be of the type that kind expects, or run throws
 * ClassCastException.
 */
package com.talnofen.vanillapp.view.activity;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;

import com.talnofen.vanillapp.util.CommonUtils;

public final class EditFieldRunnable implements Runnable {
    /**
     * Selects the branch in run; 0 comes from the three-argument constructor, and other values
     * only from the four-argument one.
     */
    public final int kind;
    public final int field;
    public final int value;
    public final Object target;

    /**
     * Fixes kind 0, so the target is always an edit activity and field is one of that screen's
     * field codes.
     */
    public EditFieldRunnable(int field, int value, EditUserActivity activity) {
        this.kind = 0;
        this.field = field;
        this.value = value;
        this.target = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        int field = this.field;
        Object target = this.target;
        switch (kind) {
            case 0:
                EditUserActivity editUserActivity = (EditUserActivity) target;
                String tag = EditUserActivity.TAG;
                CommonUtils.checkParameterNotNull(editUserActivity, "this$0");
                // Nothing is stored or sent while the static updatesEnabled flag is off, so values
                // picked during that time are dropped rather than queued.
                if (EditUserActivity.updatesEnabled) {
                    // Each known code first sets the matching static selection and then calls
                    // updateField with the value and the server key. For example, field 6 with
                    // value 2 sets selectedEyeColor to 2 and sends 2 under "eye_color". Codes 4
                    // and 12, and any code outside 1 to 14, change nothing.
                    switch (field) {
                        case 1:
                            EditUserActivity.selectedGender = value;
                            editUserActivity.updateField(value, "gender", (String) null);
                            return;
                        case 2:
                            EditUserActivity.selectedSexualPreference = value;
                            editUserActivity.updateField(value, "sexual_preference", (String) null);
                            return;
                        case 3:
                            EditUserActivity.selectedBodyType = value;
                            editUserActivity.updateField(value, "body_type", (String) null);
                            return;
                        case 5:
                            EditUserActivity.selectedSign = value;
                            editUserActivity.updateField(value, "sign", (String) null);
                            return;
                        case 6:
                            EditUserActivity.selectedEyeColor = value;
                            editUserActivity.updateField(value, "eye_color", (String) null);
                            return;
                        case 7:
                            EditUserActivity.selectedHairColor = value;
                            editUserActivity.updateField(value, "hair_color", (String) null);
                            return;
                        case 8:
                            EditUserActivity.selectedBodyHair = value;
                            editUserActivity.updateField(value, "body_hair", (String) null);
                            return;
                        case 9:
                            EditUserActivity.selectedSmoking = value;
                            editUserActivity.updateField(value, "smoking", (String) null);
                            return;
                        case 10:
                            EditUserActivity.selectedUsingAlcohol = value;
                            editUserActivity.updateField(value, "using_alcohol", (String) null);
                            return;
                        case 11:
                            EditUserActivity.selectedRaceType = value;
                            editUserActivity.updateField(value, "race_type", (String) null);
                            return;
                        case 13:
                            EditUserActivity.selectedLookingFor = value;
                            editUserActivity.updateField(value, "looking_for", (String) null);
                            return;
                        case 14:
                            EditUserActivity.selectedHivStatus = value;
                            editUserActivity.updateField(value, "hiv_status", (String) null);
                            return;
                        default:
                            return;
                    }
                } else {
                    return;
                }
            case 1:
                // Kinds 1 and 2 forward a size change to the WebRTC helpers.
                SurfaceTextureHelper.c((SurfaceTextureHelper) target, field, value);
                return;
            default:
                SurfaceViewRenderer.a((SurfaceViewRenderer) target, field, value);
                return;
        }
    }

    /**
     * Lets the caller choose the kind; the target must be an EditUserActivity for 0, a
     * SurfaceTextureHelper for 1 and a SurfaceViewRenderer otherwise.
     */
    public EditFieldRunnable(Object target, int field, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.field = field;
        this.value = value;
    }
}
