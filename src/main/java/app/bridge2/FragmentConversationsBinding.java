/*
 * Inflates fragment_conversations and looks up its views by id in the private constructor, so
 * inflate is the only way to build one. The search field, list, refresh layout and empty-result
 * text are plain views. The loading indicators are wrapped in their own binding classes.
 */
package app.bridge2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.talnofen.vanillapp.R;

import loading.LoadingProgressBarBinding;
import loadingmore.LoadingMoreContentBinding;

/**
 * Binding of fragment_conversations. extendedFab and fab are the same button, as are
 * loadingMoreContentView and a0.
 */
public final class FragmentConversationsBinding {
    public final RelativeLayout root;
    public final EditText searchEditText;
    public final ImageView clearSearchButton;
    public final SwipeRefreshLayout conversationsSwipeRefreshLayout;
    public final RecyclerView conversationsRecyclerView;
    public final TextView noResultTextView;
    public final LoadingProgressBarBinding loadingProgressBar;
    public final LoadingMoreContentBinding loadingMoreContentView;
    public final LoadingMoreContentBinding a0;
    public final ExtendedFloatingActionButton extendedFab;
    public final ExtendedFloatingActionButton fab;

    private FragmentConversationsBinding(View view) {
        // The layout's root view must be a RelativeLayout, or this cast throws ClassCastException.
        this.root = (RelativeLayout) view;
        this.searchEditText = view.findViewById(R.id.searchEditText);
        this.clearSearchButton = view.findViewById(R.id.clearSearchButton);
        this.conversationsSwipeRefreshLayout = view.findViewById(R.id.conversationsSwipeRefreshLayout);
        this.conversationsRecyclerView = view.findViewById(R.id.conversationsRecyclerView);
        this.noResultTextView = view.findViewById(R.id.noResultTextView);
        // The loadingProgressBar id must be a SpinKitView; it is wrapped directly rather than
        // through a bind method.
        this.loadingProgressBar = new LoadingProgressBarBinding((SpinKitView) view.findViewById(R.id.loadingProgressBar));
        this.loadingMoreContentView = LoadingMoreContentBinding.bind(view.findViewById(R.id.loadingMoreContentView));
        this.a0 = this.loadingMoreContentView;
        // The field name differs from the layout id conversationRequestsFab; search the layout by
        // that id.
        this.extendedFab = view.findViewById(R.id.conversationRequestsFab);
        this.fab = this.extendedFab;
    }

    /**
     * With attach true, LayoutInflater.inflate returns parent instead of the new layout, so the
     * lookups and the root cast then run on parent.
     */
    public static FragmentConversationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentConversationsBinding(inflater.inflate(R.layout.fragment_conversations, parent, attach));
    }
}
