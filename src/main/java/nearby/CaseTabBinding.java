/*
 * Exposes the nearby users case tab strip through the ViewBinding interface, keeping root and
 * caseTabLayout as two separately passed references.
 */
package nearby;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of nearby_users_case_layout, whose root is the case TabLayout itself.
 */
public final class CaseTabBinding implements ViewBinding {
    public final TabLayout root;
    public final TabLayout caseTabLayout;

    public CaseTabBinding(TabLayout root, TabLayout caseTabLayout) {
        this.root = root;
        this.caseTabLayout = caseTabLayout;
    }

    @Override
    public View getRoot() {
        // Always hands back root, never caseTabLayout.
        return root;
    }
}
