package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.PacketQueue;

import com.google.android.gms.internal.mlkit_common.u5_2;
import com.google.android.material.tabs.TabLayout;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.NotificationsFragment$Companion$CASE;
import com.talnofen.vanillapp.view.fragment.NotificationsFragmentHolder;

import kotlin.NoWhenBranchMatchedException;

import tabs.TabEntry;
import tabs.TabSelectedListener;
import tooltip.TooltipHelper;

/**
 * Single-row adapter holding the notification filter tabs. The selected tab follows filterCase.
 */
public final class NotificationsCaseAdapter extends RecyclerView.Adapter<TabViewHolder> {

    /**
     * Read as an ordinal from 0 to 5 on every bind. It starts at ALL, so the first bind selects
     * tab 0.
     */
    public NotificationsFragment$Companion$CASE filterCase;

    public final NotificationsFragmentHolder listener;

    public final TabSelectedListener tabSelectedListener;

    public final Context context;

    public NotificationsCaseAdapter(Context context, NotificationsFragmentHolder listener) {
        this.context = context;

        this.listener = listener;

        this.filterCase = NotificationsFragment$Companion$CASE.ALL;

        this.tabSelectedListener = new TabSelectedListener(this, 3);
    }

    @Override
    public final int getItemCount() {
        // Always exactly one row, the tab strip, whatever the filter.
        return 1;
    }

    @Override
    public final void onBindViewHolder(TabViewHolder holder, int position) {
        NotificationsFragment$Companion$CASE currentCase = filterCase;
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(currentCase, "filterCase");
        TabSelectedListener onTabSelectedListener = this.tabSelectedListener;
        CommonUtils.checkParameterNotNull(onTabSelectedListener, "onTabSelectedListener");

        PacketQueue binding = holder.binding;
        TabLayout tabLayout = (TabLayout) binding.caseTabLayout;

        // Tabs are built only while the layout is empty, so rebinding a recycled holder does not
        // add a second set. The order here must match the CASE ordinals used in the switch below.
        if (tabLayout.getTabCount() == 0) {
            TabEntry allTab = tabLayout.i();
            allTab.setText(R.string.all);
            tabLayout.b(allTab);

            TabEntry conversationRequestsTab = tabLayout.i();
            conversationRequestsTab.setText(R.string.conversation_requests_title);
            tabLayout.b(conversationRequestsTab);

            TabEntry followRequestsTab = tabLayout.i();
            followRequestsTab.setText(R.string.follow_requests);
            tabLayout.b(followRequestsTab);

            TabEntry profileVisitsTab = tabLayout.i();
            profileVisitsTab.setText(R.string.profile_visits);
            tabLayout.b(profileVisitsTab);

            TabEntry photoCommentsTab = tabLayout.i();
            photoCommentsTab.setText(R.string.photo_comments);
            tabLayout.b(photoCommentsTab);

            TabEntry postCommentsTab = tabLayout.i();
            postCommentsTab.setText(R.string.post_comments);
            tabLayout.b(postCommentsTab);
        }

        // Clears the tooltip of every tab; null entries are skipped.
        int tabCount = tabLayout.getTabCount();
        for (int index = 0; index < tabCount; index++) {
            TabEntry tab = tabLayout.h(index);
            if (tab != null) {
                TooltipHelper.setTooltipText(tab.view, null);
            }
        }

        CommonUtils.checkNamedNotNull(tabLayout, "binding.caseTabLayout");
        u5_2.a(tabLayout);
        // The listener is detached here and attached again only after selectedIndex has been
        // applied. Keep that order when changing the selection step.
        tabLayout.J0.remove(onTabSelectedListener);

        int selectedIndex;
        // Ordinal and tab index map one to one, so ordinal 3 selects the fourth tab. A CASE
        // constant past 5 throws NoWhenBranchMatchedException rather than selecting a missing tab.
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
        tabLayout.l(tabLayout.h(selectedIndex), true);
        tabLayout.a(onTabSelectedListener);
    }

    @Override
    public final TabViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        CommonUtils.checkParameterNotNull(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notifications_case_layout, viewGroup, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TabLayout layout = (TabLayout) view;
        return new TabViewHolder(new PacketQueue(layout, layout));
    }
}
