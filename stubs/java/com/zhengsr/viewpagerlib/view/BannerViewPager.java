// Stand-in for viewpagerlib (LillteZheng/ViewPagerHelper 0.7+): a looping banner pager that turns
// its page every few seconds.
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;

public class BannerViewPager extends ViewPager {

    /**
     * Fixed at 3 s; the library takes the loop time from the view's XML attributes, which this
     * stub ignores.
     */
    private static final int LOOP_TIME = 3000;
    /** Pages a looping banner offers, so it can be turned both ways for a long time. */
    private static final int LOOP_COUNT = 10000;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            setCurrentItem(getCurrentItem() + 1);
            postDelayed(this, LOOP_TIME);
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows one page of layoutId per item of bean.datas, filled by listener, with bean.bottomLayout
     * as the indicator. With more than one item the pages loop and turn by themselves.
     */
    @SuppressWarnings("unchecked")
    public void setPageListener(final PageBean bean, final int layoutId, final PageHelperListener listener) {
        final int size = bean.datas.size();
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return size > 1 ? LOOP_COUNT : size;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                listener.getItemView(view, bean.datas.get(position % size));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (size > 1) {
            setCurrentItem(LOOP_COUNT / 2 - (LOOP_COUNT / 2) % size, false);
        }
        if (bean.bottomLayout instanceof TransIndicator) {
            ((TransIndicator) bean.bottomLayout).addPagerData(bean, this);
        }
        startAnim();
    }

    public void startAnim() {
        stopAnim();
        if (getAdapter() != null && getAdapter().getCount() > 1) {
            postDelayed(loop, LOOP_TIME);
        }
    }

    public void stopAnim() {
        removeCallbacks(loop);
    }

    public boolean isOutVisiableWindow() {
        return !getLocalVisibleRect(new Rect());
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }
}
