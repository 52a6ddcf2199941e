/*
 * Holds the views of fragment_my_profile that the caller has already found and passed in
 * constructor order, and exposes the root through getRoot. Nested blocks are kept as their own
 * bindings: headerLayout is a TextBinding for the header title, and myProfileMainInfoLayout is a
 * MyProfileMainInfoBinding for photo, username, email and premium tag.
 */
package app.bridge2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_my_profile (the current user's profile tab).
 */
public final class FragmentMyProfileBinding {
    public final RelativeLayout rootView;
    public final LinearLayout actionButtonsContainer;
    public final MaterialButton displayProfileButton;
    public final MaterialButton editProfileButton;
    /**
     * Only the header's title text is bound; the rest of the header is reached through its root.
     */
    public final TextBinding headerLayout;
    public final MaterialButton logoutButton;
    public final MyProfileMainInfoBinding myProfileMainInfoLayout;
    public final ScrollView myProfileScrollView;
    public final MaterialButton settingsButton;
    public final MaterialButton subscriptionSettingsButton;
    /**
     * A plain TextView at this level, outside myProfileMainInfoLayout.
     */
    public final TextView userAboutTextView;
    public final MaterialButton userPreferencesButton;
    public final TextView vanillaVersionTextView;
    public final MaterialButton visitedProfilesButton;

    /**
     * Does no lookups or null checks, so each field is exactly what the caller passes; kind is
     * accepted but not stored.
     */
    public FragmentMyProfileBinding(RelativeLayout rootView, LinearLayout actionButtonsContainer, MaterialButton displayProfileButton,
            MaterialButton editProfileButton, TextBinding headerLayout, MaterialButton logoutButton,
            MyProfileMainInfoBinding myProfileMainInfoLayout, ScrollView myProfileScrollView, MaterialButton settingsButton,
            MaterialButton subscriptionSettingsButton, TextView userAboutTextView, MaterialButton userPreferencesButton,
            TextView vanillaVersionTextView, MaterialButton visitedProfilesButton, int kind) {
        this.rootView = rootView;
        this.actionButtonsContainer = actionButtonsContainer;
        this.displayProfileButton = displayProfileButton;
        this.editProfileButton = editProfileButton;
        this.headerLayout = headerLayout;
        this.logoutButton = logoutButton;
        this.myProfileMainInfoLayout = myProfileMainInfoLayout;
        this.myProfileScrollView = myProfileScrollView;
        this.settingsButton = settingsButton;
        this.subscriptionSettingsButton = subscriptionSettingsButton;
        this.userAboutTextView = userAboutTextView;
        this.userPreferencesButton = userPreferencesButton;
        this.vanillaVersionTextView = vanillaVersionTextView;
        this.visitedProfilesButton = visitedProfilesButton;
    }

    /**
     * Returns the rootView given to the constructor, unchanged.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
