// Stand-in for viewpagerlib (LillteZheng/ViewPagerHelper 0.7+): a row of dots, one per banner item,
// the current one opaque.
package com.zhengsr.viewpagerlib.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zhengsr.viewpagerlib.bean.PageBean;

public class TransIndicator extends LinearLayout {

    public TransIndicator(Context context) {
        super(context);
    }

    public TransIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPagerData(PageBean bean, ViewPager viewPager) {
        removeAllViews();
        final int count = bean.datas.size();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Dots are always white and 8dp, with 0.4 alpha off the current page; the library
            // reads colour and size from the view's XML attributes, which are ignored here.
            dot.setColor(Color.WHITE);
            View view = new View(getContext());
            view.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(view, params);
        }
        if (count == 0) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position % count);
            }
        });
        select(viewPager.getCurrentItem() % count);
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == index ? 1f : 0.4f);
        }
    }
}
