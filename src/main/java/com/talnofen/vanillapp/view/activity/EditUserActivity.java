package com.talnofen.vanillapp.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.customview.UserPhotoView;
import com.talnofen.vanillapp.model.ContextMenuItem;
import com.talnofen.vanillapp.model.user.detail.UserDetailEntries;
import com.talnofen.vanillapp.model.user.detail.UserDetailMapper;
import com.talnofen.vanillapp.model.user.detail.UserDetailOption;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.chat.ActivityRef;
import app.chat.ApiCallTracker;
import app.chat.UserEditCallback;
import app.ui.ChatListItemBinding;
import dialogs.CropDialog;
import dialogs.LoadingDialog;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import viewbinding.EditUserActivityBinding;

/**
 * Edits the current user's profile: up to nine photo slots (upload, crop, preview, make public or
 * private, set as profile photo, delete), the about text and the profile details. Opened from the
 * profile tab and the own profile; the extras "auto_action" ("about" opens the about dialog),
 * "pick_photo" (open the photo picker for the first free slot) and "photo_action" (1 camera,
 * 2 gallery) start an action once the details are loaded.
 */
public final class EditUserActivity extends ActivityBase2 implements ActivityRef {
    public static final String TAG = "EditUserActivity";
    public static final int REQUEST_CAMERA = 101;
    public static final int REQUEST_GALLERY = 411;
    /** Number of photo slots the layout holds. */
    public static final int SLOT_COUNT = 9;

    // The loaded profile; UserEditCallback fills these from user/details/own.
    public static String about;
    public static int gender;
    public static int hivStatus;
    public static int bodyType;
    public static int sexualPreference;
    public static int lookingFor;
    public static int height;
    public static int sign;
    public static int eyeColor;
    public static int hairColor;
    public static int bodyHair;
    public static int smoking;
    public static int usingAlcohol;
    public static int raceType;
    public static String birthDate;

    /** The about text the about dialog edits. */
    public static String aboutText;
    public static boolean detailsLoaded;
    public static boolean autoActionHandled;
    /** While false, choices from the detail menus are dropped (EditFieldRunnable). */
    public static boolean updatesEnabled = true;
    public static int selectedGender;
    public static int selectedSexualPreference;
    public static int selectedBodyType;
    public static int selectedSign;
    public static int selectedEyeColor;
    public static int selectedHairColor;
    public static int selectedBodyHair;
    public static int selectedSmoking;
    public static int selectedUsingAlcohol;
    public static int selectedRaceType;
    public static int selectedLookingFor;
    public static int selectedHivStatus;
    /** Heights in centimetres offered by the height picker. */
    public static final int[] pickerValues = new int[81];
    /** The birth date shown and picked, as dd.MM.yyyy. */
    public static String selectedDate;

    static {
        for (int i = 0; i < pickerValues.length; i++) {
            pickerValues[i] = 140 + i;
        }
    }

    public EditUserActivityBinding binding;
    public ChatListItemBinding contentBinding;
    public ApiCallTracker presenter;
    public LoadingDialog loadingDialog;
    public CropDialog cropDialog;

    public boolean initialLoadHandled;
    public boolean pickPhotoOnStart;
    /** The slot the next uploaded photo goes to (1 to SLOT_COUNT). */
    public int selectedPhotoSlot;
    /** 0 asks for camera or gallery, 1 camera, 2 gallery. */
    public int photoAction;
    public int initialPhotoAction;
    public boolean optionEnabled = true;
    /** How many slots the user may fill; hidden slots lie beyond it. */
    public int maxPhotos = 3;

    public EditUserActivity() {
        super(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_edit_user, null, false);
        setContentView(root);
        this.binding = EditUserActivityBinding.bind(root);
        this.contentBinding = this.binding.content;
        this.presenter = new ApiCallTracker(this, this);
        this.loadingDialog = new LoadingDialog(this);
        this.pickPhotoOnStart = getIntent().getBooleanExtra("pick_photo", false);
        this.initialPhotoAction = getIntent().getIntExtra("photo_action", 0);
        this.initialLoadHandled = false;

        ChatListItemBinding content = this.contentBinding;
        content.avatar.setOnClickListener(new EditUserClickListener(this, 2));
        content.badge.setOnClickListener(new EditUserClickListener(this, 2));
        content.name.setOnClickListener(new EditUserClickListener(this, 0));
        content.header.setOnClickListener(new EditUserClickListener(this, 1));
        content.actionButton.setOnClickListener(new EditUserClickListener(this, 3));
        RecyclerView detailList = (RecyclerView) content.commentButton;
        detailList.setLayoutManager(new LinearLayoutManager(this));
        detailList.setNestedScrollingEnabled(false);
        PhotoMenuCallback photoMenuCallback = new PhotoMenuCallback(this);
        for (int slot = 1; slot <= SLOT_COUNT; slot++) {
            UserPhotoView view = getPhotoView(slot);
            view.setOrder(slot);
            view.setClickListener(photoMenuCallback);
        }
        // Premium users may fill every slot; the "more photo slots" offer is for the others.
        boolean premium = AppPreferences.getPremiumSubscriptionType(this) != null;
        runOnUiThread(new EditUserRunnable(this, premium ? 1 : 0));

        this.loadingDialog.show();
        reloadUserDetails();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
        if (this.cropDialog != null) {
            this.cropDialog.dismiss();
            this.cropDialog = null;
        }
    }

    /** The photo view of slot 1 to SLOT_COUNT, or null for any other number. */
    public UserPhotoView getPhotoView(int slot) {
        ChatListItemBinding content = this.contentBinding;
        switch (slot) {
            case 1:
                return (UserPhotoView) content.banner;
            case 2:
                return (UserPhotoView) content.footer;
            case 3:
                return (UserPhotoView) content.icon;
            case 4:
                return (UserPhotoView) content.counter;
            case 5:
                return (UserPhotoView) content.menuButton;
            case 6:
                return (UserPhotoView) content.extraRow;
            case 7:
                return (UserPhotoView) content.label;
            case 8:
                return (UserPhotoView) content.hint;
            case 9:
                return (UserPhotoView) content.translateButton;
            default:
                return null;
        }
    }

    /** Loads the own profile again; UserEditCallback kind 2 fills the screen from it. */
    public void reloadUserDetails() {
        ApiCallTracker tracker = this.presenter;
        if (tracker == null) {
            return;
        }
        Call call = tracker.getApi().getUserOwnDetails(AppPreferences.getToken(this), AppPreferences.getUserId(this));
        tracker.profileCall = call;
        call.enqueue(new UserEditCallback(tracker, 2));
    }

    /** Shows the slots the user may fill (up to maxPhotos) and hides the others, keeping their room. */
    public void refreshPhotoSlots() {
        boolean premium = AppPreferences.getPremiumSubscriptionType(this) != null;
        for (int slot = 1; slot <= SLOT_COUNT; slot++) {
            UserPhotoView view = getPhotoView(slot);
            view.setVisibility(premium || slot <= this.maxPhotos ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Opens the camera or the gallery for selectedPhotoSlot, asking which when photoAction is 0. */
    public void openPhotoPicker() {
        int action = this.photoAction;
        this.photoAction = 0;
        if (action == 1) {
            new EditUserRunnable(this, 3).run();
        } else if (action == 2) {
            new EditUserRunnable(this, 4).run();
        } else {
            ArrayList items = new ArrayList();
            items.add(new ContextMenuItem(R.drawable.ic_camera, getString(R.string.take_a_photo), 1, new EditUserRunnable(this, 3)));
            items.add(new ContextMenuItem(R.drawable.ic_gallery, getString(R.string.choose_a_photo), 1, new EditUserRunnable(this, 4)));
            CommonUtils.showContextMenu(this, items, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = decodeBitmap(data.getData());
        if (bitmap == null) {
            ma_2.b(this, null);
            return;
        }
        this.cropDialog = new CropDialog(this, bitmap, new CropDialog.Listener() {
            @Override
            public void onCropped(Bitmap cropped) {
                uploadPhoto(cropped);
            }
        });
        this.cropDialog.show();
    }

    private Bitmap decodeBitmap(Uri uri) {
        try {
            InputStream stream = getContentResolver().openInputStream(uri);
            if (stream == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(stream);
            } finally {
                stream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Uploads the cropped photo into selectedPhotoSlot; UserEditCallback kind 0 handles the answer. */
    public void uploadPhoto(Bitmap bitmap) {
        ApiCallTracker tracker = this.presenter;
        if (tracker == null) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part media = MultipartBody.Part.createFormData("media", "image.jpg",
                RequestBody.create(bytes.toByteArray(), MediaType.parse("multipart/form-data")));
        String token = AppPreferences.getToken(this);
        Call call = tracker.getApi().uploadMedia(
                token != null ? RequestBody.create(token, text) : null,
                RequestBody.create(String.valueOf(AppPreferences.getUserId(this)), text),
                RequestBody.create(String.valueOf(this.selectedPhotoSlot), text),
                0,
                media);
        tracker.photoCall = call;
        if (this.loadingDialog != null) {
            this.loadingDialog.show();
        }
        call.enqueue(new UserEditCallback(tracker, 0));
    }

    /**
     * Sends one profile field: key names it, value carries option fields and text free-text ones
     * (about, birth_date). The about text is answered by UserEditCallback kind 4, others by kind 3.
     */
    public void updateField(int value, String key, String text) {
        ApiCallTracker tracker = this.presenter;
        if (tracker == null) {
            return;
        }
        Call call = tracker.getApi().updateUserDetail(AppPreferences.getToken(this), AppPreferences.getUserId(this), key, value, text);
        if ("about".equals(key)) {
            tracker.aboutCall = call;
            call.enqueue(new UserEditCallback(tracker, 4));
        } else {
            tracker.detailCall = call;
            call.enqueue(new UserEditCallback(tracker, 3));
        }
    }

    /** The birth date change was confirmed: selectedDate (dd.MM.yyyy) is sent as yyyy-MM-dd. */
    public void onConfirmed() {
        String date = selectedDate;
        if (date == null) {
            return;
        }
        try {
            SimpleDateFormat shown = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
            String server = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(shown.parse(date));
            updateField(0, "birth_date", server);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /** Lets detail choices through or drops them (EditUserRunnable 6 and 7). */
    public void applyOption() {
        updatesEnabled = this.optionEnabled;
    }

    /** Makes the photo of the given slot the profile photo (PhotoActionRunnable 4). */
    public void handlePhotoAction(int photoOrder) {
        ApiCallTracker tracker = this.presenter;
        if (tracker == null) {
            return;
        }
        Call call = tracker.getApi().setProfilePhoto(photoOrder);
        tracker.interestCall = call;
        call.enqueue(new UserEditCallback(tracker, 6));
    }

    /**
     * Lists the options of one detail; choosing one runs EditFieldRunnable with the detail's id.
     */
    public static void showDetailOptions(EditUserActivity activity, int detailId, UserDetailEntries entries) {
        List<UserDetailOption> options = UserDetailMapper.Companion.getOptionsByEntry(entries, true);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        ((RecyclerView) activity.contentBinding.commentButton).setEnabled(true);
        if (options == null) {
            return;
        }
        ArrayList items = new ArrayList();
        for (UserDetailOption option : options) {
            items.add(new ContextMenuItem(0, activity.getString(option.getDescriptionResId()), 1,
                    new EditFieldRunnable(detailId, option.getValue(), activity)));
        }
        CommonUtils.showContextMenu(activity, items, null);
    }
}
