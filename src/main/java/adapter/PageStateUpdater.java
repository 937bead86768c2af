package adapter;

/**
 * The page-change hook of a pager adapter that keeps its pages' lifecycle in step with the
 * selected page (what ViewPager2's FragmentStateAdapter does on every scroll-state change and
 * page selection). HomePagerCallback variant 2 forwards those events to it.
 */
public interface PageStateUpdater {
    void update(boolean dataSetChanged);
}
