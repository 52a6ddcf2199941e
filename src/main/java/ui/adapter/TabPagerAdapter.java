package ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.talnofen.vanillapp.view.fragment.ConversationsFragment;
import com.talnofen.vanillapp.view.fragment.FeedFragment;
import com.talnofen.vanillapp.view.fragment.MyProfileFragment;
import com.talnofen.vanillapp.view.fragment.NearbyUsersFragment;
import com.talnofen.vanillapp.view.fragment.NotificationsFragment;

/**
 * The page count is fixed at 5 whatever the activity state: feed, nearby users, conversations,
 * notifications (tab 3, which new-notification events point at) and the own profile.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
	public TabPagerAdapter(FragmentActivity fragmentActivity) {
		super(fragmentActivity);
		com.talnofen.vanillapp.util.CommonUtils.requireNonNull(fragmentActivity);
	}

	@Override
	public final int getItemCount() {
		return 5;
	}

	@Override
	public final Fragment createFragment(int position) {
		switch (position) {
			case 0:
				return new FeedFragment();
			case 1:
				return new NearbyUsersFragment();
			case 2:
				return new ConversationsFragment();
			case 3:
				return new NotificationsFragment();
			default:
				return new MyProfileFragment();
		}
	}
}
