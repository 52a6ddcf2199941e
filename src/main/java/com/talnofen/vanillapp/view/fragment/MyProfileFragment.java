/*
 * Builds and runs the current user's account screen. onCreateView binds every required view by ID
 * and throws if any is missing; onViewCreated fills the username, email, app version and avatar
 * from AppPreferences and attaches the click listeners. The binding field is shared state: it is
 * set in onCreateView and cleared in onDestroyView. EventBus handlers are registered only between
 * onStart and onStop, and they reload the photo, change the premium views and refresh the username
 * while the view exists.
 */
package com.talnofen.vanillapp.view.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import ui.adapter.ClickAction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.internal.ads.yd0;
import com.google.android.gms.internal.mlkit_common.t5_2;
import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.MessageEvent;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import app.bridge2.FragmentMyProfileBinding;
import app.bridge2.MyProfileMainInfoBinding;
import app.bridge2.TextBinding;
import event.ProfilePhotoChangedEvent;
import event.ScrollToTopEvent;
import event.SubscriptionCanceledEvent;
import event.SubscriptionStartedEvent;
import event.UserBlockedEvent;
import app.events.AppHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import xyz.schwaab.avvylib.AvatarView;

public final class MyProfileFragment extends HiltBaseFragment {
    public static final int STATE_DEFAULT = 0;

    /**
     * Null before onCreateView and after onDestroyView; the handlers and helpers read it without a
     * null check, so they may run only while the view exists.
     */
    public FragmentMyProfileBinding binding;

    public MyProfileFragment() {
        super(3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view; container
        // is passed only so the root gets layout params.
        View rootView = inflater.inflate(R.layout.fragment_my_profile, container, false);
        // Starts on the first ID looked up, so a missing actionButtonsContainer is reported by
        // name.
        int missingId = R.id.actionButtonsContainer;
        LinearLayout actionButtonsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.actionButtonsContainer);
        // A missing view outside the main info layout is reported against the root view.
        missingView:
        {
            // Each step stores the ID it is about to look up before the lookup, so the first
            // lookup that returns null leaves missingId naming that view; e.g. if
            // editProfileButton is absent, missingId holds R.id.editProfileButton when control
            // reaches the throw at the end.
            if (actionButtonsContainer != null) {
                missingId = R.id.displayProfileButton;
                MaterialButton displayProfileButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.displayProfileButton);
                if (displayProfileButton != null) {
                    missingId = R.id.editProfileButton;
                    MaterialButton editProfileButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.editProfileButton);
                    if (editProfileButton != null) {
                        missingId = R.id.headerLayout;
                        View headerLayoutView = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
                        if (headerLayoutView != null) {
                            TextBinding headerLayout = TextBinding.d(headerLayoutView);
                            missingId = R.id.logoutButton;
                            MaterialButton logoutButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.logoutButton);
                            if (logoutButton != null) {
                                missingId = R.id.myProfileMainInfoLayout;
                                View mainInfoView = ViewBindings.findChildViewById(rootView, R.id.myProfileMainInfoLayout);
                                if (mainInfoView != null) {
                                    // Children of the main info layout are looked up inside
                                    // mainInfoView and tracked in missingInfoId instead, so a
                                    // missing child is reported through the throw right after this
                                    // nested block.
                                    int missingInfoId = R.id.emailPrivateInfoContainer;
                                    LinearLayout emailPrivateInfoContainer = (LinearLayout) ViewBindings.findChildViewById(mainInfoView, R.id.emailPrivateInfoContainer);
                                    if (emailPrivateInfoContainer != null) {
                                        missingInfoId = R.id.emailTextView;
                                        TextView emailTextView = (TextView) ViewBindings.findChildViewById(mainInfoView, R.id.emailTextView);
                                        if (emailTextView != null) {
                                            missingInfoId = R.id.premiumTagLayout;
                                            View premiumTagView = ViewBindings.findChildViewById(mainInfoView, R.id.premiumTagLayout);
                                            if (premiumTagView != null) {
                                                TextBinding premiumTagLayout = new TextBinding(26, (TextView) premiumTagView, (TextView) premiumTagView);
                                                missingInfoId = R.id.userProfilePhotoImageView;
                                                AvatarView userProfilePhotoImageView = (AvatarView) ViewBindings.findChildViewById(mainInfoView, R.id.userProfilePhotoImageView);
                                                if (userProfilePhotoImageView != null) {
                                                    missingInfoId = R.id.userUsernameTextView;
                                                    TextView userUsernameTextView = (TextView) ViewBindings.findChildViewById(mainInfoView, R.id.userUsernameTextView);
                                                    if (userUsernameTextView != null) {
                                                        missingInfoId = R.id.usernameContainer;
                                                        RelativeLayout usernameContainer = (RelativeLayout) ViewBindings.findChildViewById(mainInfoView, R.id.usernameContainer);
                                                        if (usernameContainer != null) {
                                                            MyProfileMainInfoBinding myProfileMainInfoLayout = new MyProfileMainInfoBinding((RelativeLayout) mainInfoView, emailPrivateInfoContainer, emailTextView, premiumTagLayout, userProfilePhotoImageView, userUsernameTextView, usernameContainer, 24);
                                                            // From here, tracking returns to missingId for the
                                                            // remaining views under the root.
                                                            missingId = R.id.myProfileScrollView;
                                                            ScrollView myProfileScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.myProfileScrollView);
                                                            if (myProfileScrollView != null) {
                                                                missingId = R.id.settingsButton;
                                                                MaterialButton settingsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.settingsButton);
                                                                if (settingsButton != null) {
                                                                    missingId = R.id.subscriptionSettingsButton;
                                                                    MaterialButton subscriptionSettingsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.subscriptionSettingsButton);
                                                                    if (subscriptionSettingsButton != null) {
                                                                        missingId = R.id.userAboutTextView;
                                                                        TextView userAboutTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.userAboutTextView);
                                                                        if (userAboutTextView != null) {
                                                                            missingId = R.id.userPreferencesButton;
                                                                            MaterialButton userPreferencesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.userPreferencesButton);
                                                                            if (userPreferencesButton != null) {
                                                                                missingId = R.id.vanillaVersionTextView;
                                                                                TextView vanillaVersionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.vanillaVersionTextView);
                                                                                if (vanillaVersionTextView != null) {
                                                                                    missingId = R.id.visitedProfilesButton;
                                                                                    MaterialButton visitedProfilesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.visitedProfilesButton);
                                                                                    if (visitedProfilesButton != null) {
                                                                                        // The only normal exit: it is reached when all
                                                                                        // fourteen views were found, and the root of the new
                                                                                        // binding becomes the fragment's view.
                                                                                        this.binding = new FragmentMyProfileBinding((RelativeLayout) rootView, actionButtonsContainer, displayProfileButton, editProfileButton, headerLayout, logoutButton, myProfileMainInfoLayout, myProfileScrollView, settingsButton, subscriptionSettingsButton, userAboutTextView, userPreferencesButton, vanillaVersionTextView, visitedProfilesButton, 7);
                                                                                        RelativeLayout root = this.binding.getRoot();
                                                                                        return root;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Reached only when a root-level view after the main
                                                            // info layout is missing; breaking out skips the
                                                            // main-info throw and lands on the root-view throw,
                                                            // which names missingId.
                                                            break missingView;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // getResourceName turns the integer ID into its
                                    // "package:type/name" text, so the message names the missing
                                    // view.
                                    String resourceName = mainInfoView.getResources().getResourceName(missingInfoId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName2 = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        new yd0(requireContext());
        ((TextView) ((TextBinding) this.binding.headerLayout).X).setText(getString(R.string.your_account));
        Context context = requireContext();
        // The bundled no_photo drawable is shown at once, centre-cropped and disk cached, so the
        // avatar is not blank while the real photo loads.
        RequestBuilder placeholderRequest = (RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(R.drawable.no_photo).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);
        // loadProfilePhoto at the end of this method loads into the same AvatarView; Glide cancels
        // the earlier request on a target, so the later load replaces this placeholder.
        placeholderRequest.into((AvatarView) ((MyProfileMainInfoBinding) this.binding.myProfileMainInfoLayout).a0);
        AvatarView avatarView = (AvatarView) ((MyProfileMainInfoBinding) this.binding.myProfileMainInfoLayout).a0;
        // Zero distance and thickness, with transparent start and end colours, leave no visible
        // ring around the avatar.
        avatarView.setDistanceToBorder(0);
        avatarView.setBorderThickness(0);
        avatarView.setBorderColor(ContextCompat.getColor(requireContext(), R.color.transparent));
        avatarView.setBorderColorEnd(ContextCompat.getColor(requireContext(), R.color.transparent));
        // Read once here and passed by value into ClickAction for the display-profile button, so
        // that listener does not see a user ID that changes later.
        int userId = AppPreferences.getUserId(requireContext());
        ((AvatarView) ((MyProfileMainInfoBinding) this.binding.myProfileMainInfoLayout).a0).setOnClickListener(new SettingsMenuClickListener(this, 0));
        ((MaterialButton) this.binding.editProfileButton).setOnClickListener(new SettingsMenuClickListener(this, 1));
        ((MaterialButton) this.binding.displayProfileButton).setOnClickListener(new ClickAction(this, userId, 3));
        ((MaterialButton) this.binding.userPreferencesButton).setOnClickListener(new SettingsMenuClickListener(this, 2));
        ((MaterialButton) this.binding.settingsButton).setOnClickListener(new SettingsMenuClickListener(this, 3));
        ((MaterialButton) this.binding.visitedProfilesButton).setOnClickListener(new SettingsMenuClickListener(this, 4));
        ((MaterialButton) this.binding.subscriptionSettingsButton).setOnClickListener(new SettingsMenuClickListener(this, 5));
        // setOutlineAmbientShadowColor and setOutlineSpotShadowColor exist only from API 28; in
        // dark theme the edit button keeps its default shadow.
        if (28 <= Build.VERSION.SDK_INT && !CommonUtils.isDarkTheme(requireContext())) {
            ((MaterialButton) this.binding.editProfileButton).setOutlineAmbientShadowColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            ((MaterialButton) this.binding.editProfileButton).setOutlineSpotShadowColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        }
        ((TextView) ((MyProfileMainInfoBinding) this.binding.myProfileMainInfoLayout).b0).setText(AppPreferences.getUsername(requireContext()));
        ((TextView) ((MyProfileMainInfoBinding) this.binding.myProfileMainInfoLayout).Y).setText(AppPreferences.getPreferences(requireContext()).getString("email", null));
        // The email line and its container are made visible (0 is View.VISIBLE) whatever is
        // stored; a missing "email" key gives setText(null), which shows empty text.
        TextView textView = (TextView) ((MyProfileMainInfoBinding) this.binding.myProfileMainInfoLayout).Y;
        textView.setVisibility(0);
        LinearLayout linearLayout = (LinearLayout) ((MyProfileMainInfoBinding) this.binding.myProfileMainInfoLayout).X;
        linearLayout.setVisibility(0);
        // The premium views are turned on here only when a subscription type is stored; otherwise
        // they keep the visibility the layout gives them.
        if (AppPreferences.getPremiumSubscriptionType(requireContext()) != null) {
            updatePremiumViews(true);
        }
        // Must follow the placeholder request above, so the stored photo is the request left on
        // the avatar.
        loadProfilePhoto();
        ((MaterialButton) this.binding.logoutButton).setEnabled(true);
        ((MaterialButton) this.binding.logoutButton).setOnClickListener(new SettingsMenuClickListener(this, 6));
        TextView vanillaVersionTextView = (TextView) this.binding.vanillaVersionTextView;
        Context versionContext = requireContext();
        String versionName;
        try {
            // Reads this app's own package info with flags 0; NameNotFoundException is a checked
            // exception, so it has to be caught, and in that case an empty version string is
            // shown.
            versionName = versionContext.getPackageManager().getPackageInfo(versionContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        vanillaVersionTextView.setText(versionName);
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        if (z) {
            getContext();
        }
    }

    /**
     * Shows the premium tag and the subscription settings button together when z is true;
     * otherwise hides both with 8 (View.GONE), which also removes them from the layout.
     */
    public void updatePremiumViews(boolean z) {
        TextView textView = (TextView) ((TextBinding) ((MyProfileMainInfoBinding) this.binding.myProfileMainInfoLayout).Z).X;
        textView.setVisibility(z ? 0 : 8);
        MaterialButton materialButton = (MaterialButton) this.binding.subscriptionSettingsButton;
        materialButton.setVisibility(z ? 0 : 8);
    }

    /**
     * Called from onViewCreated and on ProfilePhotoChangedEvent; it uses requireContext and the
     * binding, so it needs an attached fragment with a live view.
     */
    public void loadProfilePhoto() {
        String profilePhotoUrl = AppPreferences.getProfilePhotoUrl(requireContext());
        // A missing stored URL becomes "" so that t5_2.c and the Glide load below never receive
        // null.
        if (profilePhotoUrl == null) {
            profilePhotoUrl = "";
        }
        Context context = requireContext();
        // When t5_2.c returns false the placeholder drawable is loaded; otherwise the stored URL
        // is passed through AppHelper.buildAuthenticatedUrl and that result is loaded.
        RequestBuilder request = !t5_2.c(profilePhotoUrl) ? Glide.with(context).load(R.drawable.no_photo) : Glide.with(context).load(AppHelper.buildAuthenticatedUrl(requireContext(), profilePhotoUrl));
        // DiskCacheStrategy.ALL caches both the downloaded data and the centre-cropped result, so
        // later loads of the same photo can skip the network and the transform.
        RequestBuilder photoRequest = (RequestBuilder) ((RequestBuilder) request.centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);
        photoRequest.into((AvatarView) ((MyProfileMainInfoBinding) this.binding.myProfileMainInfoLayout).a0);
    }

    @Subscribe
    public void onEvent(SubscriptionStartedEvent event) {
        // With no threadMode given, EventBus calls this on the posting thread, so the view work is
        // sent to the UI thread; LogoutRunnable gets 1 here and 0 for a cancellation.
        requireActivity().runOnUiThread(new LogoutRunnable(this, 1));
    }

    @Subscribe
    public void onEvent(SubscriptionCanceledEvent event) {
        requireActivity().runOnUiThread(new LogoutRunnable(this, 0));
    }

    @Subscribe(sticky = true)
    public void onEvent(UserBlockedEvent followingOrFollowerChangedEvent) {
        // Sticky events are delivered again to a subscriber each time it registers; removing this
        // one stops a repeat delivery on the next onStart, and the handler does nothing else.
        EventBus.getDefault().removeStickyEvent(followingOrFollowerChangedEvent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ProfilePhotoChangedEvent event) {
        // Runs on the main thread, as Glide's into() requires; the sticky event is removed only
        // after the reload has been started.
        loadProfilePhoto();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // When there is no view or context, the event is not removed and stays sticky, so it is
        // delivered again the next time this fragment registers.
        if (getView() != null && getContext() != null) {
            // Only codes 113 and 122 are used up here; other codes stay sticky. Code 122 also
            // reloads the username text from preferences before removal.
            if (messageEvent.getMessageCode() == 113) {
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } else if (messageEvent.getMessageCode() == 122) {
                ((TextView) ((MyProfileMainInfoBinding) this.binding.myProfileMainInfoLayout).b0).setText(AppPreferences.getUsername(requireContext()));
                EventBus.getDefault().removeStickyEvent(messageEvent);
            }
        }
    }

    /**
     * 33 is View.FOCUS_UP, so fullScroll moves the scroll view to its top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScrollToTopEvent event) {
        ((ScrollView) this.binding.myProfileScrollView).fullScroll(33);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart runs after onViewCreated, so pending sticky events reach the
        // handlers after the binding has been filled.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart; EventBus throws if one subscriber registers
        // twice, and the pair keeps it registered only once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone, while the fragment instance may live
        // on; onStop always comes before onDestroyView, so no subscriber sees the null binding.
        this.binding = null;
    }
}
