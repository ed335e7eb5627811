/*
 * Fragment pager over a fragment list and a parallel title array. Both are public and read at call
 * time, so replacing them needs notifyDataSetChanged afterwards.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The trade-record tabs: one fragment per title. */
public class TradeRecordPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public String[] titles;

    public TradeRecordPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // Only the visible page is resumed; the other pages are held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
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
        // titles needs an entry for every fragment, or this throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
