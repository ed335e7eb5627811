/*
 * Finds child views by comparing each child's start and end with the parent's start and end
 * through bit flags, with positions supplied by a callback. findViewByBounds scans a range of
 * indexes and returns the first child meeting the preferred flags, else the last one meeting the
 * acceptable flags; one rule object is reused for every test.
 */
package unnamed;

import android.view.View;

public class ViewBoundsFinder {
    public final ViewBoundsCallback helper;
    public ViewBoundsRule rule;

    public ViewBoundsFinder(ViewBoundsCallback callback) {
        this.helper = callback;
        rule = new ViewBoundsRule();
    }

    public View findViewByBounds(int fromIndex, int toIndex, int preferredBoundFlags,
            int acceptableBoundFlags) {
        final int start = helper.getParentStart();
        final int end = helper.getParentEnd();
        // The scan runs from fromIndex toward toIndex, which is excluded; equal indexes scan
        // nothing and return null.
        final int next = toIndex > fromIndex ? 1 : -1;
        View acceptableMatch = null;
        for (int i = fromIndex; i != toIndex; i += next) {
            final View child = helper.getChildAt(i);
            final int childStart = helper.getChildStart(child);
            final int childEnd = helper.getChildEnd(child);
            rule.setBounds(start, end, childStart, childEnd);
            if (preferredBoundFlags != 0) {
                // reset is needed before each addFlag because addFlag only ORs bits in.
                rule.reset();
                rule.addFlag(preferredBoundFlags);
                if (rule.matches()) {
                    // found a perfect match, we are done
                    return child;
                }
            }
            if (acceptableBoundFlags != 0) {
                rule.reset();
                rule.addFlag(acceptableBoundFlags);
                if (rule.matches()) {
                    // Overwritten on each hit, so the last acceptable child in scan order wins.
                    acceptableMatch = child;
                }
            }
        }
        return acceptableMatch;
    }

    public boolean isViewInBounds(View view, int viewBounds) {
        rule.setBounds(helper.getParentStart(), helper.getParentEnd(),
                helper.getChildStart(view), helper.getChildEnd(view));
        // Zero flags return false here, although matches with no flags set would accept any child.
        if (viewBounds != 0) {
            rule.reset();
            rule.addFlag(viewBounds);
            return rule.matches();
        } else {
            return false;
        }
    }

    public interface ViewBoundsCallback {
        View getChildAt(int index);

        int getParentStart();

        int getParentEnd();

        int getChildStart(View view);

        int getChildEnd(View view);
    }


    public static class ViewBoundsRule {

        /**
         * Four three-bit groups at shifts 0, 4, 8 and 12 test childStart against parentStart,
         * childStart against parentEnd, childEnd against parentStart and childEnd against
         * parentEnd; within a group the bits allow greater, equal and less as compare returns
         * them.
         */
        public int flags = 0;

        public int childStart, childEnd, parentStart, parentEnd;

        // 1: greater, 2: equal, 4: less
        public int compare(int x, int y) {
            if (x > y) {
                return 1;
            }
            if (x == y) {
                return 2;
            }
            return 4;
        }

        public void addFlag(int flag) {
            flags = flags | flag;
        }

        public void setBounds(int parentStart, int parentEnd, int childStart, int childEnd) {
            this.childStart = childStart;
            this.childEnd = childEnd;
            this.parentStart = parentStart;
            this.parentEnd = parentEnd;
        }

        public void reset() {
            flags = 0;
        }

        public boolean matches() {
            // A group with no bits is ignored; a set group passes only if it holds the bit compare
            // returns. Example: flags 0x6003 require childStart >= parentStart and childEnd <=
            // parentEnd, so only a child lying fully inside the parent matches.
            if ((flags & 7) != 0 && (flags & (compare(childStart, parentStart) << 0)) == 0) {
                return false;
            }
            if ((flags & (7 << 4)) != 0 && (flags & (compare(childStart, parentEnd) << 4))
                    == 0) {
                return false;
            }
            if ((flags & (7 << 8)) != 0 && (flags & (compare(childEnd, parentStart) << 8))
                    == 0) {
                return false;
            }
            if ((flags & (7 << 12)) != 0 && (flags & (compare(childEnd, parentEnd) << 12))
                    == 0) {
                return false;
            }
            return true;
        }
    }
}
