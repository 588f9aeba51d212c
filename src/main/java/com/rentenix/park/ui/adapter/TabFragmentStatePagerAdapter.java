/*
 * Serves a fixed list of fragments to a ViewPager and gives each page its tab title from a second
 * list. Both lists are read by the same position, so they must be the same length and in the same
 * order.
 */
package com.rentenix.park.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rentenix.park.ui.fragment.BaseFragment;

import java.util.List;

/**
 * 带标题的 Fragment 分页适配器，标题供 TabLayout.setupWithViewPager 使用
 */
public class TabFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;
    private List<String> titles;

    public TabFragmentStatePagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state, and pages kept beside it stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If titles is shorter than fragments, reading a title at a page that has no title throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
