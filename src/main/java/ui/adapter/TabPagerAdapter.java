package ui.adapter;

/**
 * The page count is fixed at 5 whatever the activity state.
 */
public final class TabPagerAdapter extends androidx.viewpager2.adapter.e_2 {
	public TabPagerAdapter(androidx.fragment.app.d0_2 fragmentActivity) {
		super(fragmentActivity);
		com.talnofen.vanillapp.util.CommonUtils.requireNonNull(fragmentActivity);
	}

	@Override
	public final int b() {
		return 5;
	}
}
