package pager;

public interface PageChangeListener {

    /**
     * ViewPager滑动时调用此方法
     * @param position     当前的item position
     * @param offset       偏移量
     * @param offsetPixels 偏移像素
     */
    void onPageScrolled(int position, float offset, int offsetPixels);

    /**
     * ViewPager选中某个item时调用，提示当前的item position
     */
    void onPageSelected(int position);

    /**
     * ViewPager滑动状态发生改变时调用
     * @param state 滑动状态
     */
    void onPageScrollStateChanged(int state);

    void onPageReset();
}
