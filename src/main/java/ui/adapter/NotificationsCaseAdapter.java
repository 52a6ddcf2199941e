/*
 * Single-row RecyclerView adapter holding a TabLayout with six notification filter tabs, and
 * tracking which filter case is selected. filterCase starts at CASE.ALL. setSelectedCase stores a
 * new case and rebinds row 0. onBindViewHolder then selects the tab whose index equals that case's
 * ordinal. Tab events go to tabSelectedListener, built from this adapter and 3. Binding detaches
 * that listener while it selects a tab itself, and re-attaches it afterwards.
 */
package ui.adapter;

import com.talnofen.vanillapp.view.fragment.NotificationsFragment.Companion.CASE;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_common.u5_2;
import com.google.android.gms.internal.mlkit_translate.w9_2;
import com.google.android.material.tabs.TabLayout;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.NotificationsFragment;
import com.talnofen.vanillapp.view.fragment.NotificationsFragmentHolder;

import kotlin.NoWhenBranchMatchedException;

import tabs.TabSelectedListener;

public final class NotificationsCaseAdapter extends RecyclerView.Adapter<TabViewHolder> {

    /**
     * The filter currently shown. It must not be null when the row is bound, because
     * onBindViewHolder checks it.
     */
    public NotificationsFragment.Companion.CASE filterCase;

    public final NotificationsFragmentHolder listener;

    public final TabSelectedListener tabSelectedListener;

    public final Context context;

    public NotificationsCaseAdapter(Context context, NotificationsFragmentHolder listener) {
        this.context = context;

        this.listener = listener;

        this.filterCase = CASE.ALL;

        // Created once so the same instance can be removed and re-added on every bind;
        // removeOnTabSelectedListener only removes the exact reference that was added.
        this.tabSelectedListener = new TabSelectedListener(this, 3);
    }

    public final NotificationsFragment.Companion.CASE getSelectedCase() {
        return this.filterCase;
    }

    /**
     * Selects the tab of selectedCase without reporting it back as a user choice.
     */
    public final void setSelectedCase(NotificationsFragment.Companion.CASE selectedCase) {
        this.filterCase = selectedCase;
        // Rebinding row 0 is what moves the visible selection; the listener is detached during
        // that step.
        notifyItemChanged(0);
    }

    @Override
    public final int getItemCount() {
        // Always exactly one row, holding the whole tab strip.
        return 1;
    }

    @Override
    public final void onBindViewHolder(TabViewHolder holder, int position) {
        NotificationsFragment.Companion.CASE currentCase = filterCase;
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(currentCase, "filterCase");
        TabSelectedListener onTabSelectedListener = this.tabSelectedListener;
        CommonUtils.checkParameterNotNull(onTabSelectedListener, "onTabSelectedListener");

        w9_2 binding = holder.binding;
        TabLayout tabLayout = (TabLayout) binding.X;

        // Tabs are created only on a layout's first bind. A recycled holder already has them, and
        // adding them again would duplicate them. The order of adding fixes indexes 0 to 5, which
        // the ordinal mapping below relies on.
        if (tabLayout.getTabCount() == 0) {
            TabLayout.Tab allTab = tabLayout.newTab();
            allTab.setText(R.string.all);
            tabLayout.addTab(allTab);

            TabLayout.Tab conversationRequestsTab = tabLayout.newTab();
            conversationRequestsTab.setText(R.string.conversation_requests_title);
            tabLayout.addTab(conversationRequestsTab);

            TabLayout.Tab followRequestsTab = tabLayout.newTab();
            followRequestsTab.setText(R.string.follow_requests);
            tabLayout.addTab(followRequestsTab);

            TabLayout.Tab profileVisitsTab = tabLayout.newTab();
            profileVisitsTab.setText(R.string.profile_visits);
            tabLayout.addTab(profileVisitsTab);

            TabLayout.Tab photoCommentsTab = tabLayout.newTab();
            photoCommentsTab.setText(R.string.photo_comments);
            tabLayout.addTab(photoCommentsTab);

            TabLayout.Tab postCommentsTab = tabLayout.newTab();
            postCommentsTab.setText(R.string.post_comments);
            tabLayout.addTab(postCommentsTab);
        }

        int tabCount = tabLayout.getTabCount();
        // Passing null removes any tooltip from each tab's view.
        for (int index = 0; index < tabCount; index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null) {
                TooltipCompat.setTooltipText(tab.view, null);
            }
        }

        CommonUtils.checkNamedNotNull(tabLayout, "binding.caseTabLayout");
        u5_2.a(tabLayout);
        // Removed before selectTab so that selecting the stored case does not reach the listener
        // as if the user had picked it.
        tabLayout.removeOnTabSelectedListener(onTabSelectedListener);

        int selectedIndex;
        // Ordinal maps straight to tab index; for example, ordinal 3 selects index 3, the
        // profile_visits tab. Any ordinal above 5 throws NoWhenBranchMatchedException.
        switch (currentCase.ordinal()) {
            case 0:
                selectedIndex = 0;
                break;
            case 1:
                selectedIndex = 1;
                break;
            case 2:
                selectedIndex = 2;
                break;
            case 3:
                selectedIndex = 3;
                break;
            case 4:
                selectedIndex = 4;
                break;
            case 5:
                selectedIndex = 5;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The true flag moves the selection indicator as well as selecting the tab.
        tabLayout.selectTab(tabLayout.getTabAt(selectedIndex), true);
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    @Override
    public final TabViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        CommonUtils.checkParameterNotNull(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notifications_case_layout, viewGroup, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The inflated root must itself be the TabLayout; it is passed to w9_2 twice, along with
        // 0.
        TabLayout layout = (TabLayout) view;
        return new TabViewHolder(new w9_2(layout, layout, 0));
    }
}
