package com.talnofen.vanillapp.view.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.karumi.dexter.Dexter;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.MessageEvent;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.view.fragment.LiveChatFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.InputStream;
import java.util.Locale;

import app.chat.HomeActivityPresenterListener;
import app.chat.HomeDataCallback;
import app.chat.HomePresenter;
import app.chat.ProfileUpdateCallback;
import dialog.ProfilePhotoDialog;
import dialogs.ConfirmDialog;
import dialogs.CropPhotoDialog;
import dialogs.NoticeDialog;
import dialogs.SelectionDialog;
import dialogs.UsernameDialog;
import event.NewNotificationEvent;
import event.NotificationsCaseChangeEvent;
import event.ScrollToTopEvent;
import event.TabSelectedEvent;
import retrofit2.Response;
import ui.adapter.TabPagerAdapter;

/**
 * The home screen: five tabs (feed, nearby users, messages, notifications, own profile) and a
 * button that opens the live chat over them. On start
 * it walks the user through the missing parts of the profile, one dialog at a time: username,
 * birth date, sexual preference, profile photo, then a first-run notice.
 */
public final class HomeActivity extends ActivityBase2 implements HomeActivityPresenterListener {
    /** Request code of the gallery pick for the profile photo. */
    public static final int REQUEST_PICK_PROFILE_PHOTO = 120;
    /** True while the home screen is started. */
    public static boolean isRunning;

    public HomePresenter homePresenter;
    public Dialog usernameDialog;
    public Dialog updateDialog;
    public Dialog birthDateDialog;
    public NoticeDialog noticeDialog;
    public ProfilePhotoDialog profilePhotoDialog;
    public CropPhotoDialog cropPhotoDialog;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public Button liveChatButton;
    public View liveChatContainer;
    /** Set when the profile photo step was closed without a photo; asked again on the next start. */
    public boolean profilePhotoStepDone;

    public HomeActivity() {
        super(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        viewPager = findViewById(R.id.homeViewPager);
        tabLayout = findViewById(R.id.homeTabLayout);
        viewPager.setAdapter(new TabPagerAdapter(this));
        // Every page is kept, so the notifications page hears new notifications and filter changes.
        viewPager.setOffscreenPageLimit(4);
        liveChatButton = findViewById(R.id.liveChatButton);
        liveChatContainer = findViewById(R.id.liveChatContainer);
        liveChatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLiveChat(liveChatContainer.getVisibility() != View.VISIBLE);
            }
        });
        final int[] titles = {R.string.title_feed, R.string.title_users, R.string.home_tab_messages, R.string.notifications, R.string.your_account};
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        }).attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.removeBadge();
                EventBus.getDefault().post(new TabSelectedEvent(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                EventBus.getDefault().post(new ScrollToTopEvent());
            }
        });
        homePresenter = new HomePresenter(this, this);
        String storedUsername = AppPreferences.getUsername(this);
        if (storedUsername == null || storedUsername.isEmpty()) {
            // No username stored: load "me"; HomeDataCallback stores it and closes the username dialog.
            homePresenter.getApi().getMe(AppPreferences.getToken(this), AppPreferences.getUserId(this)).enqueue(new HomeDataCallback(homePresenter, 0));
        }
        checkProfileCompletion();
    }

    @Override
    protected void onStart() {
        // Registered before the pages start: a page that takes a sticky event on start tells its count.
        EventBus.getDefault().register(this);
        super.onStart();
        isRunning = true;
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        isRunning = false;
        super.onStop();
    }

    /**
     * Shows the dialog of the first missing part of the profile; with nothing missing the
     * first-run notice is shown once.
     */
    public final void checkProfileCompletion() {
        SharedPreferences preferences = AppPreferences.getPreferences(this);
        String username = preferences.getString("username", null);
        if (username == null || username.isEmpty()) {
            if (usernameDialog == null) {
                usernameDialog = new UsernameDialog(this);
            }
            usernameDialog.show();
            return;
        }
        String birthDate = preferences.getString("birthDate", null);
        if (birthDate == null || birthDate.isEmpty() || birthDate.startsWith("0000")) {
            showBirthDateDialog();
            return;
        }
        if (preferences.getInt("sexualPreference", 0) == 0) {
            if (updateDialog == null) {
                updateDialog = new SelectionDialog(this);
            }
            updateDialog.show();
            return;
        }
        String profilePhotoURL = preferences.getString("profilePhotoURL", null);
        if ((profilePhotoURL == null || profilePhotoURL.isEmpty()) && !profilePhotoStepDone) {
            if (profilePhotoDialog == null) {
                profilePhotoDialog = new ProfilePhotoDialog(this);
            }
            profilePhotoDialog.show();
            return;
        }
        if (!preferences.getBoolean("seenInstructions", false)) {
            NoticeDialog instructions = new NoticeDialog(this, getString(R.string.home_instructions_title), getString(R.string.home_instructions));
            instructions.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    new HomeActivityRunnable(HomeActivity.this, 0).run();
                }
            });
            instructions.show();
        }
    }

    private void showBirthDateDialog() {
        if (birthDateDialog == null) {
            birthDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                    homePresenter.getApi().updateUserDetail(AppPreferences.getToken(HomeActivity.this), AppPreferences.getUserId(HomeActivity.this), "birth_date", 0, date)
                            .enqueue(new ProfileUpdateCallback(homePresenter, date, 0));
                }
            }, 2000, 0, 1);
            birthDateDialog.setTitle(R.string.home_birth_date_title);
            birthDateDialog.setCancelable(false);
        }
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(this, getString(R.string.sorry), getString(R.string.age_limit_base_error));
            noticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    checkProfileCompletion();
                }
            });
        }
        birthDateDialog.show();
    }

    /** The sexual preference was saved: the lists that depend on it load again. */
    public final void reloadHome() {
        EventBus.getDefault().post(new MessageEvent(112));
        checkProfileCompletion();
    }

    /** The first-run notice was read; the app may now ask to show notifications. */
    public final void onInstructionsSeen() {
        if (Build.VERSION.SDK_INT >= 33) {
            Dexter.withContext(this).withPermission(Manifest.permission.POST_NOTIFICATIONS)
                    .withListener(new HomePermissionListener()).check();
        }
    }

    /** The username was refused or not sent; the user can try another one. */
    public final void onUsernameUpdateFailed(Response response) {
        if (usernameDialog instanceof UsernameDialog) {
            ((UsernameDialog) usernameDialog).binding.Z.setEnabled(true);
        }
    }

    /** Opens the gallery for the profile photo. */
    public final void pickProfilePhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_PROFILE_PHOTO);
    }

    /** The profile photo dialog was closed with done or skip. */
    public final void onProfilePhotoStepDone() {
        profilePhotoStepDone = true;
        if (cropPhotoDialog != null) {
            cropPhotoDialog.dismiss();
            cropPhotoDialog = null;
        }
        checkProfileCompletion();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_PROFILE_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap photo = null;
            Uri uri = data.getData();
            try (InputStream stream = getContentResolver().openInputStream(uri)) {
                photo = BitmapFactory.decodeStream(stream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (photo != null) {
                cropPhotoDialog = new CropPhotoDialog(this, photo, new HomeActivityHolder(this));
                cropPhotoDialog.show();
            }
        }
    }

    /**
     * Opens the live chat over the tabs, or closes it. A closed live chat stays paused, not
     * destroyed: it keeps its socket and counts the messages that come meanwhile.
     */
    public final void showLiveChat(boolean show) {
        Fragment liveChat = getSupportFragmentManager().findFragmentById(R.id.liveChatContainer);
        if (liveChat == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.liveChatContainer, new LiveChatFragment()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().setMaxLifecycle(liveChat, show ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED).commit();
        }
        liveChatContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The requests button of the messages tab: the notifications tab shows the requests. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationsCaseChangeEvent event) {
        viewPager.setCurrentItem(3);
    }

    /** Marks the tab of a new notification with its count; index -1 is the live chat button. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewNotificationEvent event) {
        if (event.tabIndex == -1) {
            liveChatButton.setText(event.count > 0 ? getString(R.string.live_chat_count, event.count) : getString(R.string.live_chat));
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(event.tabIndex);
        if (tab != null && tabLayout.getSelectedTabPosition() != event.tabIndex) {
            BadgeDrawable badge = tab.getOrCreateBadge();
            badge.setNumber(event.count);
        }
    }

    /**
     * Back closes the live chat, then goes to the first tab; there it asks before sending the app
     * to the background.
     */
    @Override
    public void onBackPressed() {
        if (liveChatContainer.getVisibility() == View.VISIBLE) {
            showLiveChat(false);
            return;
        }
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
            return;
        }
        new ConfirmDialog(this, getString(R.string.exit), getString(R.string.are_you_sure_exit), new HomeActivityRunnable(this, 1), null).show();
    }
}
