package com.talnofen.vanillapp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnofen.vanillapp.api.Status;
import com.talnofen.vanillapp.model.conversation.Message;
import com.talnofen.vanillapp.model.conversation.UserConversation;
import com.talnofen.vanillapp.model.conversation.UserConversationsResponse;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.MainTabClickListener;
import com.talnofen.vanillapp.view.activity.TaggedObjectHolder;
import com.talnofen.vanillapp.viewmodel.ConversationsViewModel;

import app.bridge2.FragmentConversationsBinding;
import app.network.Resource;
import event.ConversationsChangeEvent;
import notifications.db.UserConversationDao;
import ui.adapter.ConversationListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of conversations, paged and searchable by the partner's name. Tapping a row opens
 * the chat (DispatchingClickListener type 1).
 */
public final class ConversationsFragment extends HiltBaseFragment {
    public static final int DEFAULT_FLAG = 0;

    // Injected by HiltBaseFragment (variant 0).
    public UserConversationDao userConversationDao;

    public FragmentConversationsBinding binding;
    public ConversationListAdapter conversationAdapter;
    public ConversationsViewModel viewModel;
    public final ArrayList<UserConversation> conversations = new ArrayList<>();
    public int currentPage = 1;
    public int pageSize = 20;
    public boolean canLoadMore = true;
    public boolean isLoading;
    public int conversationRequestsCount;

    public ConversationsFragment() {
        super(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConversationsBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ConversationsViewModel.class);
        conversations.clear();
        conversationAdapter = new ConversationListAdapter(requireContext(), conversations, new ConversationsFragmentHolder(this));
        binding.conversationsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.conversationsRecyclerView.setAdapter(conversationAdapter);
        binding.conversationsRecyclerView.addOnScrollListener(new TaggedObjectHolder(this, 5));
        binding.conversationsSwipeRefreshLayout.setOnRefreshListener(() -> loadConversations(1, pageSize, 1, false));
        binding.extendedFab.setOnClickListener(new MainTabClickListener(1));
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.searchEditText.clearFocus();
                loadConversations(1, pageSize, 1, true);
                return true;
            }
            return false;
        });
    }

    /** The home screen keeps every page, so the list reloads each time its tab is shown. */
    @Override
    public void onResume() {
        super.onResume();
        loadConversations(1, pageSize, 1, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** A message came for a conversation that is not cached, or the requests button was tapped. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationsChangeEvent event) {
        loadConversations(1, pageSize, 1, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Loads one page; page 1 replaces the list. showLoading shows the centre spinner meanwhile.
     */
    public void loadConversations(int page, int perPage, int includeRequestsCount, boolean showLoading) {
        if (isLoading || binding == null) {
            return;
        }
        isLoading = true;
        if (showLoading) {
            binding.loadingProgressBar.root.setVisibility(View.VISIBLE);
        }
        String keyword = binding.searchEditText.getText().toString().trim();
        viewModel.getConversations(keyword.isEmpty() ? null : keyword, page, perPage, includeRequestsCount)
                .observe(getViewLifecycleOwner(), resource -> onConversations((Resource) resource, page, perPage));
    }

    private void onConversations(Resource resource, int page, int perPage) {
        if (resource.status == Status.LOADING || binding == null) {
            return;
        }
        isLoading = false;
        binding.loadingProgressBar.root.setVisibility(View.GONE);
        binding.loadingMoreContentView.root.setVisibility(View.GONE);
        binding.conversationsSwipeRefreshLayout.setRefreshing(false);
        if (resource.status != Status.SUCCESS || resource.data == null) {
            return;
        }
        UserConversationsResponse response = (UserConversationsResponse) resource.data;
        List<UserConversation> page_items = response.getUserConversations();
        if (page == 1) {
            conversations.clear();
            updateRequestsCount(response.getConversationRequestsCount());
        }
        if (page_items != null) {
            for (UserConversation item : page_items) {
                // Unread: the last message is the partner's and came after the user last read.
                Message last = item.getLastMessage();
                item.setHasNewMessages(last != null && item.getUserId() != null && item.getUserId().equals(last.getUserId())
                        && last.getCreatedAt() != null && (item.getReadDate() == null || last.getCreatedAt().compareTo(item.getReadDate()) > 0));
            }
            conversations.addAll(page_items);
        }
        currentPage = page;
        canLoadMore = page_items != null && page_items.size() >= perPage;
        conversationAdapter.notifyDataSetChanged();
        binding.noResultTextView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The button to the conversation requests shows how many are waiting, and only when some are.
     */
    public void updateRequestsCount(int count) {
        conversationRequestsCount = count;
        if (binding == null) {
            return;
        }
        binding.extendedFab.setText(getString(R.string.conversation_requests_count, count));
        binding.extendedFab.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
