package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.s0_2;
import androidx.recyclerview.widget.s1_2;

import com.google.android.gms.internal.mlkit_common.u5_2;
import com.google.android.material.tabs.TabLayout;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.FiltersListener;

import nearby.CaseTabBinding;

/**
 * Adapter for a single row holding the filter TabLayout; selectedTab keeps the chosen filter as
 * 1..4 across rebinds.
 */
public final class NearbyCaseAdapter extends s0_2 {

    public final Context context;

    public final FiltersListener listener;

    public int selectedTab;

    public final gc.k_2 onTabSelectedListener;

    public NearbyCaseAdapter(Context context, FiltersListener listener) {
        this.context = context;
        this.listener = listener;
        // 1 maps to tab 0, the nearby tab.
        this.selectedTab = 1;
        this.onTabSelectedListener = new gc.k_2(this, 2);
    }

    @Override
    public final int b() {
        // Always exactly one row: the tab strip itself.
        return 1;
    }

    @Override
    public final void k(s1_2 holder, int position) {
        int tabIndex;
        TabLayoutViewHolder tabLayoutViewHolder = (TabLayoutViewHolder) holder;
        int selected = this.selectedTab;
        Context context = this.context;
        CommonUtils.checkParameterNotNull(context, "context");
        gc.k_2 tabListener = this.onTabSelectedListener;
        CommonUtils.checkParameterNotNull(tabListener, "onTabSelectedListener");
        CaseTabBinding binding = tabLayoutViewHolder.binding;
        // Holders are reused, so the tabs are built only while the layout is still empty;
        // otherwise every rebind would append four more.
        if (((TabLayout) binding.caseTabLayout).getTabCount() == 0) {
            TabLayout tabLayout = (TabLayout) binding.caseTabLayout;
            // Tab order here must match the index mapping below: nearby 0, online 1, premium 2,
            // newest 3.
            gc.g_2 nearbyTab = tabLayout.i();
            nearbyTab.b(R.string.nearby);
            tabLayout.b(nearbyTab);
            TabLayout tabLayout2 = (TabLayout) binding.caseTabLayout;
            gc.g_2 onlineTab = tabLayout2.i();
            onlineTab.b(R.string.only_online_users);
            tabLayout2.b(onlineTab);
            TabLayout tabLayout3 = (TabLayout) binding.caseTabLayout;
            gc.g_2 premiumTab = tabLayout3.i();
            premiumTab.b(R.string.premium);
            tabLayout3.b(premiumTab);
            TabLayout tabLayout4 = (TabLayout) binding.caseTabLayout;
            gc.g_2 newestTab = tabLayout4.i();
            newestTab.b(R.string.newest_first);
            tabLayout4.b(newestTab);
        }
        int tabCount = ((TabLayout) binding.caseTabLayout).getTabCount();
        for (int index = 0; index < tabCount; index++) {
            // h can return null for an index, and such tabs are skipped.
            gc.g_2 tab = ((TabLayout) binding.caseTabLayout).h(index);
            if (tab != null) {
                ia.a_2.m(tab.g, null);
            }
        }
        TabLayout caseTabLayout = (TabLayout) binding.caseTabLayout;
        CommonUtils.checkNamedNotNull(caseTabLayout, "binding.caseTabLayout");
        u5_2.a(caseTabLayout);
        TabLayout tabLayout5 = (TabLayout) binding.caseTabLayout;
        // The listener is removed from J0 before the stored tab is selected and passed to a
        // afterwards, so the selection runs without it.
        tabLayout5.J0.remove(tabListener);
        TabLayout tabLayout6 = (TabLayout) binding.caseTabLayout;
        // Map the selected filter (1..4) to its tab position
        if (selected != 1) {
            if (selected == 2) {
                tabIndex = 1;
            } else if (selected != 3) {
                // Any value outside 1..4 falls back to tab 0.
                tabIndex = selected != 4 ? 0 : 3;
            } else {
                tabIndex = 2;
            }
        } else {
            tabIndex = 0;
        }
        tabLayout6.l(tabLayout6.h(tabIndex), true);
        ((TabLayout) binding.caseTabLayout).a(tabListener);
    }

    @Override
    public final s1_2 l(RecyclerView recyclerView, int viewType) {
        CommonUtils.checkParameterNotNull(recyclerView, "parent");
        View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.nearby_users_case_layout, recyclerView, false);
        if (viewInflate != null) {
            // The inflated root is itself the TabLayout, so it fills both binding slots.
            return new TabLayoutViewHolder(new CaseTabBinding((TabLayout) viewInflate, (TabLayout) viewInflate));
        }
        throw new NullPointerException("rootView");
    }
}
