/*
 * ViewPager adapter that serves fragments and optional titles by position, straight from the
 * caller's lists, which are kept rather than copied; the page count comes from the fragment list
 * alone.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager from a list of fragments, with the tab titles at the same indexes. The
 * pages get setUserVisibleHint calls as they are shown and left.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        // The FragmentManager-only super constructor keeps the legacy behavior that produces those
        // visibility hints.
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // Without titles, getPageTitle returns null for every page.
        this(fm, fragments, null);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are given, the list needs an entry for every fragment index, or get throws.
        return titles == null ? null : titles.get(position);
    }
}
