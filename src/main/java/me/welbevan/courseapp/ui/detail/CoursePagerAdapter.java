/*
 * Serves a pager its pages as title and fragment pairs, added in order through addPage, with the
 * page count equal to the number of fragments added. getItem first looks in a caller-supplied
 * Bundle for a fragment tag saved under a position key. It returns the fragment the
 * FragmentManager holds under that tag, and otherwise falls back to the fragment added for that
 * position. instantiateItem records, by position, the tag of each fragment the base class hands
 * back.
 */
package me.welbevan.courseapp.ui.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoursePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<Fragment>();
    private final Map<Integer, String> fragmentTags = new HashMap<>();
    private final List<CharSequence> titles = new ArrayList<CharSequence>();

    private Bundle state = new Bundle();
    private final FragmentManager fragmentManager;

    public CoursePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    /**
     * Key under which a page's tag is looked up in the state Bundle; for position 2 it is the
     * class's full name followed by ":2".
     */
    private static String makeFragmentTag(int position) {
        return CoursePagerAdapter.class.getName() + ":" + position;
    }

    public void setState(Bundle state) {
        // A null argument becomes an empty Bundle, so getItem can call getString without a null
        // check.
        this.state = state == null ? new Bundle() : state;
    }

    /**
     * Titles and fragments are appended together, so index i in both lists describes the same
     * page, which getItem and getPageTitle rely on.
     */
    public void addPage(CharSequence title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public Fragment getItem(int position) {
        // Prefer a fragment the manager already holds under the tag saved for this position
        String tag = state.getString(makeFragmentTag(position));
        // A missing or empty tag skips the manager lookup and goes straight to the added fragment.
        if (!TextUtils.isEmpty(tag)) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                return fragment;
            }
        }
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The tag comes from the fragment returned by the base class, which may be one the manager
        // already held.
        fragmentTags.put(position, fragment.getTag());
        return fragment;
    }
}
