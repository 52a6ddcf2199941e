package gc;

import com.google.android.material.tabs.TabLayout;

import ui.adapter.NearbyCaseAdapter;

/**
 * Tab listener of the nearby users case tabs (kind 2): the selected tab becomes the fragment's
 * case (1 nearby, 2 online, 3 premium, 4 newest) and the list reloads from page 1.
 */
public final class k_2 implements TabLayout.OnTabSelectedListener {
    public final Object owner;
    public final int kind;

    public k_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        NearbyCaseAdapter adapter = (NearbyCaseAdapter) this.owner;
        int nearbyCase = tab.getPosition() + 1;
        adapter.selectedTab = nearbyCase;
        adapter.listener.fragment.setCurrentCase(nearbyCase);
        adapter.listener.fragment.loadUsers(1, adapter.listener.fragment.pageSize, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
