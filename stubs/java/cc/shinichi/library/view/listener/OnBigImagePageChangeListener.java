// Stand-in for cc.shinichi.library.view.listener.OnBigImagePageChangeListener (BigImageViewPager): page changes of the preview.
package cc.shinichi.library.view.listener;

public interface OnBigImagePageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
