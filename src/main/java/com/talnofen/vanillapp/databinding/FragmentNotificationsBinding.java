/*
 * Resolves the notifications screen's views once after inflation and exposes them as typed fields.
 * As a ViewBinding, it hands generic code the top-level RelativeLayout through getRoot. The
 * loading spinner is an included layout, with its own binding built by bind from the included
 * root.
 */
package com.talnofen.vanillapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talnofen.vanillapp.R;

import loading.LoadingProgressBarBinding;

/**
 * Binding of fragment_notifications: the list with pull-to-refresh, the empty text, the loading
 * spinner and the banner ad container.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RelativeLayout adViewContainer;
    public final LoadingProgressBarBinding loadingProgressBar;
    public final TextView noResultTextView;
    public final RecyclerView notificationsRecyclerView;
    public final SwipeRefreshLayout notificationsSwipeRefreshLayout;

    private FragmentNotificationsBinding(View view) {
        this.root = (RelativeLayout) view;
        this.adViewContainer = view.findViewById(R.id.adViewContainer);
        this.loadingProgressBar = LoadingProgressBarBinding.bind(view.findViewById(R.id.loadingProgressBar));
        this.noResultTextView = view.findViewById(R.id.noResultTextView);
        this.notificationsRecyclerView = view.findViewById(R.id.notificationsRecyclerView);
        this.notificationsSwipeRefreshLayout = view.findViewById(R.id.notificationsSwipeRefreshLayout);
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attaching manually resolves the root's layout_ attributes
        // against parent and still returns the root, not the parent.
        View view = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentNotificationsBinding(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
