// Stand-in for viewpagerlib (LillteZheng/ViewPagerHelper 0.7+): fills one banner page.
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

public interface PageHelperListener<T> {
    void getItemView(View view, T data);
}
