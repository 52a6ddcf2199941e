package tabs;

import com.talnofen.vanillapp.view.fragment.NotificationsFragment.Companion.CASE;

import com.google.android.material.tabs.TabLayout;
import com.talnofen.vanillapp.view.fragment.NotificationsFragment;

import ui.adapter.NotificationsCaseAdapter;

/**
 * Reports the notification filter tab the user selects: the adapter keeps the matching CASE and
 * the fragment reloads with it. kind names the tab strip it serves (3: notifications).
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final NotificationsCaseAdapter adapter;
    public final int kind;

    public TabSelectedListener(NotificationsCaseAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        NotificationsFragment.Companion.CASE selectedCase = CASE.values()[tab.getPosition()];
        adapter.filterCase = selectedCase;
        adapter.listener.fragment.onCaseSelected(selectedCase);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
