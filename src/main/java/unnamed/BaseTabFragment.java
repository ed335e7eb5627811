package unnamed;

import butterknife.Unbinder;

/**
 * Base of a fragment holding tab pages: getPageCount() tells how many pages its pager shows.
 */
public abstract class BaseTabFragment extends BaseFragment {
    public Unbinder unbinder;

    public abstract int getPageCount();
}
