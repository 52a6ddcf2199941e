/*
 * Adapter with a single row holding a TabLayout of four filter tabs: nearby, online only, premium
 * and newest first. On each bind the tabs are created once and their tooltips are cleared. The tab
 * matching selectedTab is then selected while the shared onTabSelectedListener is detached, and
 * the listener is attached again afterwards. selectedTab starts at 1 and is only read here.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;

import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_common.u5_2;
import com.google.android.material.tabs.TabLayout;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.FiltersListener;

import nearby.CaseTabBinding;

public final class NearbyCaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public final FiltersListener listener;

    /**
     * Filter code 1 to 4, mapped on bind to tab positions 0 to 3; any other value selects tab 0.
     */
    public int selectedTab;

    /**
     * A single listener instance created with this adapter, so the remove and add in
     * onBindViewHolder act on the same object and a rebind does not stack extra listeners.
     */
    public final gc.k_2 onTabSelectedListener;

    public NearbyCaseAdapter(Context context, FiltersListener listener) {
        this.context = context;
        this.listener = listener;
        this.selectedTab = 1;
        this.onTabSelectedListener = new gc.k_2(this, 2);
    }

    @Override
    public final int getItemCount() {
        // The whole adapter is the one tab bar row.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int tabIndex;
        TabLayoutViewHolder tabLayoutViewHolder = (TabLayoutViewHolder) holder;
        int selected = this.selectedTab;
        Context context = this.context;
        CommonUtils.checkParameterNotNull(context, "context");
        gc.k_2 tabListener = this.onTabSelectedListener;
        CommonUtils.checkParameterNotNull(tabListener, "onTabSelectedListener");
        CaseTabBinding binding = tabLayoutViewHolder.binding;
        // Tabs are added only to an empty layout, so binding the row again does not add a second
        // set; the order added here fixes the positions the mapping below relies on.
        if (((TabLayout) binding.caseTabLayout).getTabCount() == 0) {
            TabLayout tabLayout = (TabLayout) binding.caseTabLayout;
            TabLayout.Tab nearbyTab = tabLayout.newTab();
            nearbyTab.setText(R.string.nearby);
            tabLayout.addTab(nearbyTab);
            TabLayout tabLayout2 = (TabLayout) binding.caseTabLayout;
            TabLayout.Tab onlineTab = tabLayout2.newTab();
            onlineTab.setText(R.string.only_online_users);
            tabLayout2.addTab(onlineTab);
            TabLayout tabLayout3 = (TabLayout) binding.caseTabLayout;
            TabLayout.Tab premiumTab = tabLayout3.newTab();
            premiumTab.setText(R.string.premium);
            tabLayout3.addTab(premiumTab);
            TabLayout tabLayout4 = (TabLayout) binding.caseTabLayout;
            TabLayout.Tab newestTab = tabLayout4.newTab();
            newestTab.setText(R.string.newest_first);
            tabLayout4.addTab(newestTab);
        }
        int tabCount = ((TabLayout) binding.caseTabLayout).getTabCount();
        for (int index = 0; index < tabCount; index++) {
            // getTabAt can return null for an index, and such tabs are skipped.
            TabLayout.Tab tab = ((TabLayout) binding.caseTabLayout).getTabAt(index);
            if (tab != null) {
                TooltipCompat.setTooltipText(tab.view, null);
            }
        }
        TabLayout caseTabLayout = (TabLayout) binding.caseTabLayout;
        CommonUtils.checkNamedNotNull(caseTabLayout, "binding.caseTabLayout");
        u5_2.a(caseTabLayout);
        TabLayout tabLayout5 = (TabLayout) binding.caseTabLayout;
        // The listener is removed before the stored tab is selected and added again afterwards,
        // so the selection runs without it.
        tabLayout5.removeOnTabSelectedListener(tabListener);
        TabLayout tabLayout6 = (TabLayout) binding.caseTabLayout;
        // Map the selected filter (1..4) to its tab position
        if (selected != 1) {
            if (selected == 2) {
                tabIndex = 1;
            } else if (selected != 3) {
                // Example: selected 4 gives tab 3, while 0 or 5 fall through to tab 0.
                tabIndex = selected != 4 ? 0 : 3;
            } else {
                tabIndex = 2;
            }
        } else {
            tabIndex = 0;
        }
        // The second argument asks TabLayout to move the indicator along with the selection.
        tabLayout6.selectTab(tabLayout6.getTabAt(tabIndex), true);
        ((TabLayout) binding.caseTabLayout).addOnTabSelectedListener(tabListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        CommonUtils.checkParameterNotNull(recyclerView, "parent");
        View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.nearby_users_case_layout, recyclerView, false);
        if (viewInflate != null) {
            // The inflated root is itself the TabLayout and fills both binding fields; a null
            // inflate result throws with the message rootView.
            return new TabLayoutViewHolder(new CaseTabBinding((TabLayout) viewInflate, (TabLayout) viewInflate));
        }
        throw new NullPointerException("rootView");
    }
}
