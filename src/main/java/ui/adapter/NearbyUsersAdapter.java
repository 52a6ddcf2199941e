/*
 * RecyclerView adapter that shows a list of User objects as cards with name, photo, age,
 * preference, distance and an activity icon. It keeps the very list given to its constructor and
 * changes it in place. setUsers replaces the contents and redraws every row; addUsers appends and
 * reports only the new range. onCreateViewHolder inflates nearby_user_layout, finds each required
 * child and wraps them in an r0_2. onBindViewHolder reads that r0_2's fields to fill one user per
 * row. Tapping a row's container passes the context and user to ActionClickListener with code 6.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.node.r0_2;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.firebase_auth_api.mb_2;
import com.google.android.gms.internal.mlkit_common.t5_2;
import com.google.android.material.card.MaterialCardView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.user.User;
import com.talnofen.vanillapp.model.user.detail.UserDetailEntries;
import com.talnofen.vanillapp.model.user.detail.UserDetailMapper;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;


import org.joda.time.LocalDateTime;
import org.joda.time.Minutes;

import app.events.AppHelper;
import app.ui.feedback.ActionClickListener;
import formatting.DateFormatter;
import socket.SocketPayloadFactory;

public final class NearbyUsersAdapter extends RecyclerView.Adapter<NearbyUserViewHolder> {

    /**
     * Holds the caller's own list object, not a copy, so changes made through either side are seen
     * by both.
     */
    public final List users;

    public final Context context;

    public NearbyUsersAdapter(Context context, ArrayList users) {
        this.context = context;
        this.users = users;
    }

    /**
     * Replaces the shown users with a first page.
     */
    public final void setUsers(List newUsers) {
        // Every position may change, so the whole data set is reported as changed.
        this.users.clear();
        this.users.addAll(newUsers);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page after the users already shown.
     */
    public final void addUsers(List moreUsers) {
        // The first new row's position is the old size. For example, 20 shown plus 10 more reports
        // positions 20 to 29 as inserted, and existing rows are not rebound.
        int start = this.users.size();
        this.users.addAll(moreUsers);
        notifyItemRangeInserted(start, moreUsers.size());
    }

    @Override
    public final int getItemCount() {
        return this.users.size();
    }

    @Override
    public final void onBindViewHolder(NearbyUserViewHolder holder, int position) {
        // Unchecked cast: every element of users must be a User.
        User user = (User) this.users.get(position);
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(user, "nearbyUser");

        r0_2 binding = holder.binding;

        TextView usernameTextView = (TextView) binding.e0;
        usernameTextView.setText(user.getUsername());

        // Only isSubscribed() == 1 picks the premium color; every other value keeps white. The
        // chosen resource id goes to ma_2.t together with the name view.
        int color = R.color.alwaysWhite;
        if(user.isSubscribed() == 1)
            color = R.color.color_premium;

        ma_2.t(usernameTextView, color);

        // A null URL is replaced before t5_2.c sees it. When t5_2.c returns false, the no_photo
        // drawable is loaded instead of the URL.
        String profilePhotoURL = user.getProfilePhotoURL();
        if (profilePhotoURL == null) {
            profilePhotoURL = "";
        }

        RequestBuilder<Drawable> requestBuilder;
        if (t5_2.c(profilePhotoURL)) {
            requestBuilder = Glide.with(context).load(AppHelper.buildAuthenticatedUrl(context, profilePhotoURL));
        } else {
            requestBuilder = Glide.with(context).load(R.drawable.no_photo);
        }

        CommonUtils.checkNamedNotNull(requestBuilder,
                "if (profilePhotoURL.hasV…e.no_photo)\n            }");

        // Glide center-crops the image, caches both the source and the transformed result on disk,
        // and cross-fades it into binding.b0.
        requestBuilder.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) binding.b0);

        String birthDate = user.getBirthDate();
        TextView ageTextView = (TextView) binding.X;
        // Rows are recycled, so the visible branch must set VISIBLE explicitly; the view may come
        // from a row where the other branch ran.
        if (birthDate != null) {
            ageTextView.setText(String.valueOf(DateFormatter.calculateAge(birthDate)));
            ageTextView.setVisibility(View.VISIBLE);
        } else {
            CommonUtils.checkNamedNotNull(ageTextView, "binding.ageTextView");
            mb_2.d(ageTextView);
        }

        String optionDescriptionStringByValue = UserDetailMapper.Companion.getOptionDescriptionStringByValue(context,
                UserDetailEntries.SEXUAL_PREFERENCE, user.getSexualPreference());
        // The mapped description is shown only when t5_2.c accepts it. Otherwise the view is set
        // to GONE, so it takes no space.
        if (t5_2.c(optionDescriptionStringByValue)) {
            TextView sexualPreferenceTextView = (TextView) binding.c0;
            sexualPreferenceTextView.setText(optionDescriptionStringByValue);
            sexualPreferenceTextView.setVisibility(View.VISIBLE);
        } else {
            TextView sexualPreferenceTextView = (TextView) binding.c0;
            CommonUtils.checkNamedNotNull(sexualPreferenceTextView, "binding.sexualPreferenceTextView");
            sexualPreferenceTextView.setVisibility(View.GONE);
        }

        TextView distanceTextView = (TextView) binding.Y;
        Double distance = user.getDistance();
        // A null distance is formatted as Double.MIN_VALUE, which is the smallest positive double,
        // not a negative number.
        distanceTextView.setText(SocketPayloadFactory.formatDistance(context,
                distance != null ? distance.doubleValue() : Double.MIN_VALUE));

        ((RelativeLayout) binding.Z).setOnClickListener(new ActionClickListener(6, context, user));

        // minutes is the time from the last activity to now. -1 marks unknown, both when parsing
        // yields null and when it throws.
        int minutes;
        String lastActivityDate = user.getLastActivityDate();
        try {
            LocalDateTime time = DateFormatter.parseDateTime(lastActivityDate);
            if(time != null)
                minutes = Minutes.minutesBetween(time, new LocalDateTime()).getMinutes();
            else
                minutes = -1;
        } catch (Exception e) {
            e.printStackTrace();
            minutes = -1;
        }

        // Buckets: 0 to 30 minutes tints the icon green and shows it; 31 to 360 tints it yellow.
        // Anything else, including -1 and, for example, 400, passes the icon to mb_2.d. A value of
        // 45 takes the yellow branch.
        if(minutes <= 30 && minutes > -1) {
            int colorId = R.color.colorGreen;

            ((AppCompatImageView) binding.a0).setColorFilter(ContextCompat.getColor(context, colorId));
            AppCompatImageView onlineIcon = (AppCompatImageView) binding.a0;
            CommonUtils.checkNamedNotNull(onlineIcon, "binding.onlineIcon");
            onlineIcon.setVisibility(View.VISIBLE);
        } else if(minutes <= 360 && minutes > 30) {
            int colorId = R.color.colorYellow;

            ((AppCompatImageView) binding.a0).setColorFilter(ContextCompat.getColor(context, colorId));

            AppCompatImageView onlineIcon = (AppCompatImageView) binding.a0;
            CommonUtils.checkNamedNotNull(onlineIcon, "binding.onlineIcon");
            // 0 is the value of View.VISIBLE.
            onlineIcon.setVisibility(0);
        } else {
            AppCompatImageView onlineIcon = (AppCompatImageView) binding.a0;
            CommonUtils.checkNamedNotNull(onlineIcon, "binding.onlineIcon");
            // This branch sets no color filter, so a recycled icon keeps whatever tint it last
            // had.
            mb_2.d(onlineIcon);
        }
    }

    /**
     * The view is inflated without attaching it to parent, because RecyclerView attaches item
     * views itself.
     */
    @Override
    public final NearbyUserViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        CommonUtils.checkParameterNotNull(parent, "parent");
        // hash always holds the id currently being looked up, so a failed lookup can name it in
        // the exception.
        int hash = R.layout.nearby_user_layout;

        View view = LayoutInflater.from(parent.getContext()).inflate(hash, parent, false);
        hash = R.id.ageTextView;

        // Each child is required. The first lookup that returns null skips the remaining ones and
        // falls through to the throw; for example, a missing onlineIcon reports R.id.onlineIcon.
        TextView ageTextView = (TextView) ViewBindings.findChildViewById(view, hash);
        if (ageTextView != null) {
            hash = R.id.distanceTextView;

            TextView distanceTextView = (TextView) ViewBindings.findChildViewById(view, hash);
            if (distanceTextView != null) {
                hash = R.id.nearbyUserContainer;

                RelativeLayout nearbyUserContainer = (RelativeLayout) ViewBindings.findChildViewById(view, hash);
                if (nearbyUserContainer != null) {
                    hash = R.id.onlineIcon;

                    AppCompatImageView onlineIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, hash);
                    if (onlineIcon != null) {
                        hash = R.id.profilePhotoImageView;

                        ImageView profilePhotoImageView = (ImageView) ViewBindings.findChildViewById(view, hash);
                        if (profilePhotoImageView != null) {
                            hash = R.id.sexualPreferenceTextView;
                            TextView sexualPreferenceTextView = (TextView) ViewBindings.findChildViewById(view, hash);
                            if (sexualPreferenceTextView != null) {
                                hash = R.id.usernameParentView;
                                RelativeLayout usernameParentView = (RelativeLayout) ViewBindings.findChildViewById(view, hash);
                                if (usernameParentView != null) {
                                    hash = R.id.usernameTextView;
                                    TextView usernameTextView = (TextView) ViewBindings.findChildViewById(view, hash);
                                    if (usernameTextView != null) {
                                        // The layout's root view must be a MaterialCardView.
                                        MaterialCardView rootView = (MaterialCardView) view;
                                        r0_2 binding = new r0_2(rootView, ageTextView,
                                                distanceTextView, nearbyUserContainer, onlineIcon,
                                                profilePhotoImageView, sexualPreferenceTextView,
                                                usernameParentView, usernameTextView, 10);
                                        return new NearbyUserViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(hash));

    }
}
