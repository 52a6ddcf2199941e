/*
 * Receives Retrofit results for profile-editing requests and applies them to the EditUserActivity
 * held by an ApiCallTracker. The kind chosen at construction picks one branch in both onResponse
 * and onFailure. Kinds 0, 1 and any unlisted value read an UploadOrDeletePhotoResponse, kinds 3 to
 * 5 read a BaseResponse, and kind 2 loads the user's own details and rebuilds the photo slots,
 * caption and detail list. Most success branches end in reloadUserDetails, so a change leads back
 * into a kind 2 load. Kind 2 writes the loaded values into static fields of EditUserActivity, so
 * every instance shares them and they outlive a single load.
 */
package app.chat;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.t5_2;
import com.google.android.gms.internal.mlkit_common.u5_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.customview.UserPhotoView;
import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.UserDetailItem;
import com.talnofen.vanillapp.model.relation.UserWithDetails;
import com.talnofen.vanillapp.model.user.UploadOrDeletePhotoResponse;
import com.talnofen.vanillapp.model.user.UserOwnDetailsResponse;
import com.talnofen.vanillapp.model.user.detail.UserDetailEntries;
import com.talnofen.vanillapp.model.user.detail.UserDetailMapper;
import com.talnofen.vanillapp.model.user.photo.UserPhoto;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.EditUserActivity;
import com.talnofen.vanillapp.view.activity.PhotoMenuCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ui.adapter.ProfileDetailAdapter2;

import app.ui.ChatListItemBinding;

import dialogs.LoadingDialog;


import retrofit2.Response;

import units.UnitFormatter;

/**
 * One instance serves one request kind. It holds the tracker rather than the activity, and every
 * branch re-reads owner.activity and skips UI work when it is null.
 */
public final class UserEditCallback implements retrofit2.Callback {
    /**
     * Fixed at construction. Values 0 to 5 select a named branch, and any other value takes the
     * default branch in both callbacks.
     */
    public final int kind;
    /**
     * Supplies the activity for UI updates and the context used for error messages in onFailure.
     */
    public final ApiCallTracker owner;

    public UserEditCallback(ApiCallTracker activity, int EventName) {
        this.kind = EventName;
        this.owner = activity;
    }

    /**
     * Retrofit's body() is null for non-2xx responses, so every kind except 2 ignores HTTP errors
     * without any message. Only kind 2 checks isSuccessful, and it still dismisses the loading
     * dialog on an error.
     */
    @Override
    public final void onResponse(retrofit2.Call call, Response response) {


        switch (kind) {
            case 0: {
                UploadOrDeletePhotoResponse uploadResponse = (UploadOrDeletePhotoResponse)response.body();
                if (uploadResponse != null) {
                    ActivityRef activityRef = this.owner.activity;
                    if (activityRef != null) {
                        EditUserActivity activity = (EditUserActivity)activityRef;
                        // A false status leaves preferences untouched and passes the response to
                        // handleFailure with the activity.
                        if (uploadResponse.isStatus()) {
                            // Stored first, so the preference already holds the server's profile
                            // photo URL when reloadUserDetails starts.
                            AppPreferences.putString2(activity, "profilePhotoURL", uploadResponse.getProfilePhotoURL());
                            activity.reloadUserDetails();
                            // 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(activity, activity.getString(R.string.updated_successfully), 0).show();
                        } else {
                            uploadResponse.handleFailure(activity);
                        }
                    }
                }
                break;
            }
            // Mirrors kind 0 step for step; only the toast text differs.
            case 1: {
                UploadOrDeletePhotoResponse deleteResponse = (UploadOrDeletePhotoResponse)response.body();
                if (deleteResponse != null) {
                    ActivityRef activityRef = this.owner.activity;
                    if (activityRef != null) {
                        EditUserActivity activity = (EditUserActivity)activityRef;
                        if (deleteResponse.isStatus()) {
                            AppPreferences.putString2(activity, "profilePhotoURL", deleteResponse.getProfilePhotoURL());
                            activity.reloadUserDetails();
                            Toast.makeText(activity, activity.getString(R.string.photo_deleted_successfully), 0).show();
                        } else {
                            deleteResponse.handleFailure(activity);
                        }
                    }
                }
                break;
            }
            case 2: {
                // When isSuccessful() is false the body is never read and the only effect is
                // dismissing the loading dialog.
                if (response.isSuccessful()) {
                    UserOwnDetailsResponse details = (UserOwnDetailsResponse)response.body();
                    if (details != null) {
                        ActivityRef activityRef = this.owner.activity;
                        if (activityRef != null) {
                            EditUserActivity activity = (EditUserActivity)activityRef;
                            // The server's limit is copied to the activity, and it also bounds
                            // both slot loops below.
                            int maxPhotos = details.getMaxPhotos();
                            activity.maxPhotos = maxPhotos;
                            // Reset every photo slot to its empty placeholder before filling it again
                            if (1 <= maxPhotos) {
                                // Slots are numbered from 1 through maxPhotos inclusive. The exit
                                // test comes after the body so the last slot is processed; for
                                // example, maxPhotos 3 visits 1, 2 and 3. A maxPhotos below 1
                                // skips the reset entirely.
                                int slot = 1;
                                while (true) {
                                    // getPhotoView may return null for a slot number that has no
                                    // view, and every step below then does nothing for that slot.
                                    UserPhotoView view = activity.getPhotoView(slot);
                                    if (view != null) {
                                        view.setHasPhoto(false);
                                    }
                                    if (view != null) {
                                        view.setIsPrivate(false);
                                    }
                                    if (view != null) {
                                        view.setIsProfilePhoto(false);
                                    }
                                    if (view != null) {
                                        int emptyDrawable = view.getEmptyDrawable();
                                        // DiskCacheStrategy.NONE keeps the placeholder drawable
                                        // out of Glide's disk cache.
                                        RequestBuilder request = (RequestBuilder) Glide.with(view.getContext())
                                                .load(emptyDrawable).diskCacheStrategy(DiskCacheStrategy.NONE);
                                        view.loadInto(request);
                                    }
                                    if (view != null) {
                                        // 0 is View.VISIBLE, so every slot up to maxPhotos is
                                        // shown even when it stays empty.
                                        view.setVisibility(0);
                                    }
                                    if (slot == maxPhotos) break;
                                    ++slot;
                                }
                            }
                            // Everything below, including dismissing the loading dialog and the
                            // pick-on-start logic, runs only when userData is present.
                            UserWithDetails userData = details.getUserData();
                            if (userData != null) {
                                List<UserPhoto> userPhotos = details.getUserPhotos();
                                if ((userPhotos != null) && !userPhotos.isEmpty()) {
                                    int size = userPhotos.size();
                                    for (int i = 0; i < size; i++) {
                                        UserPhoto photo = userPhotos.get(i);
                                        // Photos are placed by their photoOrder, not by list
                                        // position. An order with no matching view is skipped.
                                        // Because the reset ran first, slots missing from the list
                                        // keep the empty placeholder.
                                        UserPhotoView view = activity.getPhotoView(photo.getPhotoOrder());
                                        if (view != null) {
                                            view.setHasPhoto(true);
                                            // The approved, private and profile flags arrive as
                                            // ints and count as set only when they equal exactly
                                            // 1.
                                            view.setIsApproved(photo.isApproved() == 1);
                                            String photoURL = photo.getPhotoURL();
                                            // A null URL becomes an empty string, so the view
                                            // never receives null for either setUserPhotoURL or
                                            // loadUrl.
                                            if (photoURL == null) {
                                                photoURL = "";
                                            }
                                            view.setUserPhotoURL(photoURL);
                                            view.loadUrl(photoURL);
                                            view.setIsPrivate(photo.isPrivate() == 1);
                                            view.setIsProfilePhoto(photo.isProfilePhoto() == 1);
                                        }
                                    }
                                }
                                // These are static, so the loaded values are shared by all
                                // EditUserActivity instances and stay after this load ends.
                                EditUserActivity.about = userData.getAbout();
                                EditUserActivity.gender = userData.getGender();
                                EditUserActivity.hivStatus = userData.getHivStatus();
                                EditUserActivity.bodyType = userData.getBodyType();
                                EditUserActivity.sexualPreference = userData.getSexualPreference();
                                EditUserActivity.lookingFor = userData.getLookingFor();
                                EditUserActivity.height = userData.getHeight();
                                EditUserActivity.sign = userData.getSign();
                                EditUserActivity.eyeColor = userData.getEyeColor();
                                EditUserActivity.hairColor = userData.getHairColor();
                                EditUserActivity.bodyHair = userData.getBodyHair();
                                EditUserActivity.smoking = userData.getSmoking();
                                EditUserActivity.usingAlcohol = userData.getUsingAlcohol();
                                EditUserActivity.raceType = userData.getRaceType();
                                EditUserActivity.birthDate = userData.getBirthDate();
                                // Gender and sexual preference are saved from the freshly loaded
                                // values. The birth date is saved in its raw server form, before
                                // the conversion below overwrites the static field.
                                AppPreferences.putInt2(EditUserActivity.gender, activity.getApplicationContext(), "gender");
                                AppPreferences.putInt2(EditUserActivity.sexualPreference, activity.getApplicationContext(), "sexualPreference");
                                AppPreferences.putString2(activity.getApplicationContext(), "birthDate", EditUserActivity.birthDate);
                                String rawDate = EditUserActivity.birthDate;
                                String formattedDate;
                                // Convert the server's yyyy-MM-dd date to the displayed dd.MM.yyyy form
                                if (rawDate != null && !CommonUtils.equalsNullSafe(rawDate, "null")
                                        && !CommonUtils.equalsNullSafe(EditUserActivity.birthDate, "0000.00.00")) {
                                    // Example: "1990-04-25" becomes "25.04.1990". A null value,
                                    // the text "null" or "0000.00.00" gives an empty string. Text
                                    // that fails to parse gives null, and that null goes into both
                                    // birthDate and selectedDate.
                                    try {
                                        Locale locale = Locale.getDefault();
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", locale);
                                        Locale locale2 = Locale.getDefault();
                                        formattedDate = (new SimpleDateFormat("dd.MM.yyyy", locale2)).format(sdf.parse(rawDate));
                                    } catch (ParseException parseException) {
                                        parseException.printStackTrace();
                                        formattedDate = null;
                                    }
                                } else {
                                    formattedDate = "";
                                }
                                EditUserActivity.birthDate = formattedDate;
                                // selectedDate gets the same displayed text as birthDate,
                                // including the empty or null outcomes.
                                EditUserActivity.selectedDate = formattedDate;
                                // A null about becomes an empty string before it is copied to
                                // aboutText and tested for the caption.
                                if (EditUserActivity.about == null) {
                                    EditUserActivity.about = "";
                                }
                                // The about dialog starts from the loaded text.
                                EditUserActivity.aboutText = EditUserActivity.about;
                                // When t5_2.c accepts the about text, the caption shows it in
                                // gray_dark. Otherwise the caption shows the write_about_yourself
                                // prompt in lightGray.
                                if (t5_2.c(EditUserActivity.about)) {
                                    ChatListItemBinding bind = activity.contentBinding;
                                    bind.caption.setText(EditUserActivity.about);
                                    ChatListItemBinding bind2 = activity.contentBinding;
                                    int color = ContextCompat.getColor(activity, R.color.gray_dark);
                                    bind2.caption.setTextColor(color);
                                } else {
                                    ChatListItemBinding bind = activity.contentBinding;
                                    String placeholder = activity.getString(R.string.write_about_yourself);
                                    bind.caption.setText(placeholder);
                                    ChatListItemBinding bind2 = activity.contentBinding;
                                    int color = ContextCompat.getColor(activity, R.color.lightGray);
                                    bind2.caption.setTextColor(color);
                                }
                                // Each UserDetailItem takes a localized field name, a fixed
                                // number, the display text, the raw value and null. The
                                // option-backed fields get their text from
                                // getOptionDescriptionStringByValue with the matching
                                // UserDetailEntries list and the static value just loaded.
                                ArrayList items = new ArrayList<>();
                                UserDetailMapper.Companion companion = UserDetailMapper.Companion;
                                UserDetailItem sexualPreference = new UserDetailItem(activity.getString(R.string.sexual_preference), 2, companion.getOptionDescriptionStringByValue(activity, UserDetailEntries.SEXUAL_PREFERENCE, EditUserActivity.sexualPreference), EditUserActivity.sexualPreference, null);
                                UserDetailItem createdAt = new UserDetailItem(activity.getString(R.string.looking_for), 13, companion.getOptionDescriptionStringByValue(activity, UserDetailEntries.LOOKING_FOR, EditUserActivity.lookingFor), EditUserActivity.lookingFor, null);
                                UserDetailItem hivStatus = new UserDetailItem(activity.getString(R.string.hiv_status), 14, companion.getOptionDescriptionStringByValue(activity, UserDetailEntries.HIV_STATUS, EditUserActivity.hivStatus), EditUserActivity.hivStatus, null);
                                UserDetailItem bodyType = new UserDetailItem(activity.getString(R.string.body_type), 3, companion.getOptionDescriptionStringByValue(activity, UserDetailEntries.BODY_TYPE, EditUserActivity.bodyType), EditUserActivity.bodyType, null);
                                String useraddress = activity.getString(R.string.height);
                                String heightValue;
                                // Reads the height from userData directly. A height of 0 or less
                                // shows the none string instead of a formatted height.
                                if (userData.getHeight() > 0) {
                                    heightValue = UnitFormatter.formatHeight(activity, userData.getHeight());
                                } else {
                                    heightValue = activity.getString(R.string.none);
                                }
                                UserDetailItem useraddress2 = new UserDetailItem(useraddress, 4, heightValue, EditUserActivity.height, null);
                                UserDetailItem sign2 = new UserDetailItem(activity.getString(R.string.sign), 5, companion.getOptionDescriptionStringByValue(activity, UserDetailEntries.SIGN, EditUserActivity.sign), EditUserActivity.sign, null);
                                UserDetailItem eyeColor2 = new UserDetailItem(activity.getString(R.string.eye_color), 6, companion.getOptionDescriptionStringByValue(activity, UserDetailEntries.EYE_COLOR, EditUserActivity.eyeColor), EditUserActivity.eyeColor, null);
                                UserDetailItem hairColor2 = new UserDetailItem(activity.getString(R.string.hair_color), 7, companion.getOptionDescriptionStringByValue(activity, UserDetailEntries.HAIR_COLOR, EditUserActivity.hairColor), EditUserActivity.hairColor, null);
                                UserDetailItem bodyHair = new UserDetailItem(activity.getString(R.string.body_hair), 8, companion.getOptionDescriptionStringByValue(activity, UserDetailEntries.BODY_HAIR, EditUserActivity.bodyHair), EditUserActivity.bodyHair, null);
                                UserDetailItem smoking = new UserDetailItem(activity.getString(R.string.smoking), 9, companion.getOptionDescriptionStringByValue(activity, UserDetailEntries.SMOKING, EditUserActivity.smoking), EditUserActivity.smoking, null);
                                UserDetailItem usingAlcohol = new UserDetailItem(activity.getString(R.string.using_alcohol), 10, companion.getOptionDescriptionStringByValue(activity, UserDetailEntries.USING_ALCOHOL, EditUserActivity.usingAlcohol), EditUserActivity.usingAlcohol, null);
                                UserDetailItem raceType = new UserDetailItem(activity.getString(R.string.race_type), 11, companion.getOptionDescriptionStringByValue(activity, UserDetailEntries.RACE_TYPE, EditUserActivity.raceType), EditUserActivity.raceType, null);
                                // The birth date shows the reformatted text, which may be empty or
                                // null, and passes the literal 101 where the other items pass a
                                // loaded value.
                                UserDetailItem birthDate = new UserDetailItem(activity.getString(R.string.birthdate), 12, EditUserActivity.birthDate, 101, null);
                                // The adapter receives items in insertion order, not construction
                                // order: birth date first, then sexual preference, HIV status and
                                // looking for, then body type through race type.
                                items.add(birthDate);

                                items.add(sexualPreference);

                                items.add(hivStatus);
                                items.add(createdAt);

                                items.add(bodyType);
                                items.add(useraddress2);
                                items.add(sign2);
                                items.add(eyeColor2);
                                items.add(hairColor2);
                                items.add(bodyHair);
                                items.add(smoking);
                                items.add(usingAlcohol);
                                items.add(raceType);
                                PhotoMenuCallback photoMenuCallback = new PhotoMenuCallback(activity);
                                ProfileDetailAdapter2 adapter = new ProfileDetailAdapter2(activity, items, true, photoMenuCallback);

                                // A new adapter replaces the previous one on every load, so each
                                // reload rebuilds the whole list.
                                ChatListItemBinding bind = activity.contentBinding;
                                ((RecyclerView)bind.commentButton).setAdapter(adapter);
                                // Static, and set only after the adapter is in place.
                                EditUserActivity.detailsLoaded = true;
                                // autoActionHandled is static, so the auto_action extra is acted
                                // on at most once while the flag stays set, across activity
                                // instances. The flag is set for any non-null extra, but only
                                // "about" triggers an action.
                                if (!EditUserActivity.autoActionHandled && (activity.getIntent().getStringExtra("auto_action") != null)) {
                                    EditUserActivity.autoActionHandled = true;

                                    if (CommonUtils.equalsNullSafe(activity.getIntent().getStringExtra("auto_action"), "about")) {
                                        ChatListItemBinding bind2 = activity.contentBinding;
                                        // performClick runs the header's click listener as if the
                                        // user had tapped it.
                                        bind2.header.performClick();
                                    }


                                }

                                // On a successful response, this is the only place the dialog is
                                // dismissed. It happens after the list and the auto action are set
                                // up.
                                LoadingDialog dialog = activity.loadingDialog;
                                if ((dialog != null)) {
                                    dialog.dismiss();
                                }
                                // On the first load, open the picker for the first free photo slot
                                if (!activity.initialLoadHandled && activity.pickPhotoOnStart) {
                                    // A null photo list counts as zero photos. Only a count below
                                    // the server limit leads to a free-slot search.
                                    if ((userPhotos != null ? userPhotos.size() : 0) < details.getMaxPhotos()) {
                                        int maxPhotos2 = details.getMaxPhotos();
                                        if (1 <= maxPhotos2) {
                                            int slot = 1;
                                            // Example: with maxPhotos 4 and photos in slots 1 and
                                            // 3, slot 2 is chosen. The scan relies on the reset
                                            // and fill above having set hasPhoto for this load. It
                                            // stops after the first free view, so the picker opens
                                            // at most once. If every view is null or has a photo,
                                            // the scan ends at maxPhotos2 without opening
                                            // anything.
                                            while (true) {
                                                UserPhotoView view = activity.getPhotoView(slot);
                                                if (view != null && !view.getHasPhoto()) {
                                                    activity.selectedPhotoSlot = slot;
                                                    // The slot and action are set before openPhotoPicker
                                                    // runs, so the picker call sees both.
                                                    activity.photoAction = activity.initialPhotoAction;
                                                    activity.openPhotoPicker();
                                                    break;
                                                }
                                                if (slot == maxPhotos2) break;
                                                ++slot;
                                            }
                                        }
                                    } else {
                                        // Reached when the photo count already meets the limit.
                                        // u5_2.l gets photo_slots_are_full, and no picker opens.
                                        u5_2.l(activity, R.string.photo_slots_are_full);
                                    }
                                }
                                // Set after every full load, so the pick-on-start check runs at
                                // most once per activity instance, even when reloads follow later
                                // updates.
                                activity.initialLoadHandled = true;
                            }
                        }
                    }
                } else {
                    ActivityRef activityRef = this.owner.activity;
                    if (activityRef != null) {
                        EditUserActivity editUserActivity = (EditUserActivity)activityRef;
                        LoadingDialog loadingDialog2 = editUserActivity.loadingDialog;
                        if (loadingDialog2 != null) {
                            loadingDialog2.dismiss();
                        }
                    }
                }
                break;
            }
            // A true status shows updated_successfully and then reloads. A false status does
            // nothing, because there is no handleFailure call here.
            case 3: {
                BaseResponse baseResponse = (BaseResponse)response.body();
                if (baseResponse != null) {
                    ActivityRef activityRef = this.owner.activity;
                    if (activityRef != null) {
                        EditUserActivity editUserActivity = (EditUserActivity)activityRef;
                        if (baseResponse.isStatus()) {
                            Toast.makeText(editUserActivity, editUserActivity.getString(R.string.updated_successfully), 0).show();
                            editUserActivity.reloadUserDetails();
                        }
                    }
                }
                break;
            }
            // Behaves exactly like kind 3.
            case 4: {
                BaseResponse aboutCall = (BaseResponse)response.body();
                if (aboutCall != null) {
                    ActivityRef activityRef = this.owner.activity;
                    if (activityRef != null) {
                        EditUserActivity editUserActivity = (EditUserActivity)activityRef;
                        if (aboutCall.isStatus()) {
                            Toast.makeText(editUserActivity, editUserActivity.getString(R.string.updated_successfully), 0).show();
                            editUserActivity.reloadUserDetails();
                        }
                    }
                }
                break;
            }
            // Reloads whenever a body arrives, without checking isStatus and without a toast.
            case 5: {
                BaseResponse interestCall = (BaseResponse)response.body();
                if (interestCall != null) {
                    ActivityRef activityRef = this.owner.activity;
                    if (activityRef != null) {
                        ((EditUserActivity)activityRef).reloadUserDetails();
                    }
                }
                break;
            }
            // Any unlisted kind handles a photo response like kind 0 but shows no toast on
            // success.
            default: {
                UploadOrDeletePhotoResponse photoCall = (UploadOrDeletePhotoResponse)response.body();
                if (photoCall != null) {
                    ActivityRef editUserActivityRef = this.owner.activity;
                    if (editUserActivityRef != null) {
                        EditUserActivity editUserActivity = (EditUserActivity)editUserActivityRef;
                        if (photoCall.isStatus()) {
                            AppPreferences.putString2(editUserActivity, "profilePhotoURL", photoCall.getProfilePhotoURL());
                            editUserActivity.reloadUserDetails();
                        } else {
                            photoCall.handleFailure(editUserActivity);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Called for network or conversion errors. A cancelled call reports nothing in any kind. Every
     * kind except 2 passes t.getMessage(), which may be null, to ma_2.b with the owner's context.
     */
    @Override
    public final void onFailure(retrofit2.Call call, Throwable t) {

        switch (this.kind) {
            case 0: {
                if (!(call.isCanceled())) {
                    // The context comes from the tracker itself, so this path does not depend on
                    // owner.activity being set.
                    Context context = (Context) this.owner.context;
                    ma_2.b(context, t.getMessage());
                }
                return;
            }
            case 1: {
                if (!(call.isCanceled())) {
                    Context context = (Context) this.owner.context;
                    ma_2.b(context, t.getMessage());
                }
                return;
            }
            // Shows no message. It only dismisses the loading dialog, and only when the activity
            // reference is present.
            case 2: {
                if (!(call.isCanceled())) {
                    ActivityRef activityRef = this.owner.activity;
                    if (activityRef != null) {
                        LoadingDialog loadingDialog = ((EditUserActivity)activityRef).loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                }
                return;
            }
            case 3: {
                if (!(call.isCanceled())) {
                    Context context = (Context) this.owner.context;
                    ma_2.b(context, t.getMessage());
                }
                return;
            }
            case 4: {
                if (!(call.isCanceled())) {
                    Context context = (Context) this.owner.context;
                    ma_2.b(context, t.getMessage());
                }
                return;
            }
            case 5: {
                if (!(call.isCanceled())) {
                    Context context = (Context) this.owner.context;
                    ma_2.b(context, t.getMessage());
                }
                return;
            }
            // Same as kinds 0, 1 and 3 to 5, so unlisted kinds also report the failure message.
            default: {
                if (!(call.isCanceled())) {
                    Context context = (Context) this.owner.context;
                    ma_2.b(context, t.getMessage());
                }
                return;
            }
        }
    }
}
