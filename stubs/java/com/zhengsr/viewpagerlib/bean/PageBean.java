// Stand-in for viewpagerlib (LillteZheng/ViewPagerHelper 0.7+): the banner's data and indicator.
package com.zhengsr.viewpagerlib.bean;

import android.view.View;

import java.util.List;

public class PageBean {
    public View bottomLayout;
    public List<Object> datas;

    public static class Builder<T> {
        private View bottomLayout;
        private List<T> datas;

        public Builder setIndicator(View bottomLayout) {
            this.bottomLayout = bottomLayout;
            return this;
        }

        public Builder setDataObjects(List<T> datas) {
            this.datas = datas;
            return this;
        }

        @SuppressWarnings("unchecked")
        public PageBean builder() {
            PageBean bean = new PageBean();
            bean.bottomLayout = bottomLayout;
            bean.datas = (List<Object>) datas;
            return bean;
        }
    }
}
