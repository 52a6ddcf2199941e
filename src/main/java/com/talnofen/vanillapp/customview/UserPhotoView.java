/*
 * Inflates a card layout with a photo image and several status icons, verifies that each required
 * child exists and keeps them in a binding. Images load through loadUrl, which builds an
 * authenticated URL and passes a Glide request to loadInto for cropping and rounded corners. The
 * flag setters store state and update icons through mb_2 calls. The URL, order, click listener and
 * empty drawable are plain fields that other code reads back. Clicks on the wrapper go to a
 * dispatcher that is given this view.
 */
package com.talnofen.vanillapp.customview;

import listener.PhotoClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.internal.firebase_auth_api.mb_2;
import com.google.android.material.card.MaterialCardView;
import com.talnofen.vanillapp.R;

import app.events.AppHelper;

import app.clicks.ClickDispatcher;

public final class UserPhotoView extends FrameLayout {
    /**
     * Corner radius in pixels, read from a dimension resource once in the constructor and used by
     * loadInto.
     */
    public final int borderRadius;
    
    public PhotoClickListener clickListener;

    
    public boolean hasPhoto;

    
    public boolean isPrivate;

    
    public boolean isProfilePhoto;

    
    public int order;

    /**
     * Starts as an empty string rather than null, so getUserPhotoURL returns non-null until a
     * caller sets null.
     */
    public String userPhotoURL;

    
    /**
     * Drawable resource id that defaults to a transparent plus icon. Only stored and returned
     * here.
     */
    public int emptyDrawable;
    
    public final UserPhotoViewBinding binding;

    
    public UserPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.borderRadius = getResources().getDimensionPixelSize(R.dimen.standard_border_radius);
        this.userPhotoURL = "";
        this.emptyDrawable = R.drawable.ic_plus_transparent;
        View view = LayoutInflater.from(context).inflate(R.layout.user_photo_view, this, false);
        this.addView(view);

        // Lookups run in a fixed order: approved, followers-only, pending, profile photo, photo
        // image, wrapper. The first one that returns null decides which id the exception reports.
        int id;
        int id_pro = R.id. iconApproved ;
        View iconApproved = ViewBindings.findChildViewById(view, id_pro);
        if (iconApproved != null) {
            id_pro = R.id. iconFollowersOnly ;
            View iconFollowersOnly = ViewBindings.findChildViewById(view, id_pro);
            if (iconFollowersOnly != null) {
                id_pro = R.id. iconPending ;
                View iconPending = ViewBindings.findChildViewById(view, id_pro);
                if (iconPending != null) {
                    id_pro = R.id. iconProfilePhoto ;
                    AppCompatImageView iconProfilePhoto = (AppCompatImageView) ViewBindings.findChildViewById(view, id_pro);
                    if (iconProfilePhoto != null) {
                        id_pro = R.id. userPhotoImageView ;
                        SquareImageView userPhotoImageView = (SquareImageView) ViewBindings.findChildViewById(view, id_pro);
                        if (userPhotoImageView != null) {
                            id_pro = R.id. wrapper ;
                            RelativeLayout wrapper = (RelativeLayout) ViewBindings.findChildViewById(view, id_pro);
                            if (wrapper != null) {
                                UserPhotoViewBinding tempBinding = new UserPhotoViewBinding((MaterialCardView) view, iconApproved, iconFollowersOnly, iconPending, iconProfilePhoto, userPhotoImageView, wrapper,26);
                                // Reached only when all six views were found. The final field is
                                // assigned here, and every other path ends in the throw below.
                                this.binding = tempBinding;
                                ((SquareImageView) this.binding.b0).setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ((RelativeLayout) this.binding.c0).setOnClickListener(new ClickDispatcher(this, 6));
                                return;
                            }
                            id = id_pro;
                        } else {
                            id = id_pro;
                        }
                    } else {
                        id = id_pro;
                    }
                } else {
                    id = id_pro;
                }
            } else {
                id = id_pro;
            }
        } else {
            id = id_pro;
        }

        String resouceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resouceName));
    }

    /**
     * The request is center-cropped, then given a RoundedCorners transformation built from
     * borderRadius, and loaded into the binding's square image view.
     */
    public final void loadInto(RequestBuilder glideRequest) {
        glideRequest = (RequestBuilder) glideRequest.centerCrop();
        RoundedCorners transformation = new RoundedCorners(this.borderRadius);
        glideRequest.apply((RequestOptions) new RequestOptions().transform(transformation)).into((SquareImageView) this.binding.b0);
    }

    /**
     * The URL passes through AppHelper.buildAuthenticatedUrl with this view's context.
     * DiskCacheStrategy.ALL makes Glide cache both the source data and the transformed result on
     * disk.
     */
    public final void loadUrl(String url) {
        RequestManager requestManager = Glide.with(this.getContext());
        Context context = this.getContext();
        BaseRequestOptions glideRequest = requestManager
                .load(AppHelper.buildAuthenticatedUrl(context, url)).diskCacheStrategy(DiskCacheStrategy.ALL);
        this.loadInto((RequestBuilder) glideRequest);
    }

    public final PhotoClickListener getClickListener() {
        return this.clickListener;
    }

    public final int getEmptyDrawable() {
        return this.emptyDrawable;
    }


    public final boolean getHasPhoto() {
        return this.hasPhoto;
    }

    public final boolean getIsPrivate() {
        return this.isPrivate;
    }

    public final boolean getIsProfilePhoto() {
        return this.isProfilePhoto;
    }

    public final int getOrder() {
        return this.order;
    }

    public final String getUserPhotoURL() {
        return this.userPhotoURL;
    }

    /**
     * Stored for other code to read through getClickListener. This class itself never invokes it.
     */
    public final void setClickListener(PhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setEmptyDrawable(int emptyDrawable) {
        this.emptyDrawable = emptyDrawable;
    }



    /**
     * Stores the flag, then makes the same mb_2.d call on both the iconApproved and iconPending
     * views, whatever value is passed.
     */
    public final void setHasPhoto(boolean hasPhoto) {
        this.hasPhoto = hasPhoto;
        View iconApproved = (View) this.binding.X;
        mb_2.d(iconApproved);
        View iconPending = (View) this.binding.Z;
        mb_2.d(iconPending);
    }

    /**
     * Not stored in a field. The two views get mb_2.e and mb_2.d in opposite roles, so true and
     * false swap which view receives which call.
     */
    public final void setIsApproved(boolean approved) {
        View iconPending;

        View iconApproved;
        if (approved) {
            iconApproved = (View) this.binding.X;
            mb_2.e(iconApproved);
            iconPending = (View) this.binding.Z;
            mb_2.d(iconPending);
        } else {
            iconApproved = (View) this.binding.X;
            mb_2.d(iconApproved);
            iconPending = (View) this.binding.Z;
            mb_2.e(iconPending);
        }

    }

    /**
     * Stores the flag, then calls mb_2.e on the followers-only view for true and mb_2.d for false.
     * Repeating the same value repeats the call.
     */
    public final void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
        View iconFollowersOnly;
        if (isPrivate) {
            iconFollowersOnly = (View) this.binding.Y;
            mb_2.e(iconFollowersOnly);
        } else {
            iconFollowersOnly = (View) this.binding.Y;
            mb_2.d(iconFollowersOnly);
        }

    }

    /**
     * Same pattern as setIsPrivate, applied to the profile-photo view.
     */
    public final void setIsProfilePhoto(boolean isProfilePhoto) {
        this.isProfilePhoto = isProfilePhoto;
        View iconProfilePhoto;
        if (isProfilePhoto) {
            iconProfilePhoto = (View)this.binding.a0;
            mb_2.e(iconProfilePhoto);
        } else {
            iconProfilePhoto = (View)this.binding.a0;
            mb_2.d(iconProfilePhoto);
        }

    }

    /**
     * Stored only; this class never reads order itself.
     */
    public final void setOrder(int order) {
        this.order = order;
    }

    /**
     * Only stores the URL. Nothing is loaded until loadUrl is called.
     */
    public final void setUserPhotoURL(String userPhotoURL) {
        this.userPhotoURL = userPhotoURL;
    }
}
