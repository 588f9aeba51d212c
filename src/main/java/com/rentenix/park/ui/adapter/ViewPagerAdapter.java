/*
 * Feeds a ViewPager2 from a list of fragments that callers swap in through setFragments. Until
 * then the list is empty, so the pager shows no pages.
 */
package com.rentenix.park.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * ViewPager2 的 Fragment 适配器（首页“缴费 / 我的车”）
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        // Keeps the caller's list itself rather than a copy, and notifyDataSetChanged makes the
        // pager call getItemCount and createFragment again.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the instance held at this position instead of building a new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
