/*
 * Declares only getPageCount, leaving the pages themselves to the subclass.
 */
package unnamed;

/**
 * Base of a fragment holding tab pages: getPageCount() tells how many pages its pager shows.
 */
public abstract class BaseTabFragment extends BaseFragment {
    public abstract int getPageCount();
}
