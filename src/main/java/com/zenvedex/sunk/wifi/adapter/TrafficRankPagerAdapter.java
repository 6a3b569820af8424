/*
 * Supplies a fixed list of fragments and tab titles to a ViewPager through a state-saving pager
 * adapter. Position i maps to fragments.get(i) and titles.get(i), and the page count comes from
 * the titles list.
 */
package com.zenvedex.sunk.wifi.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TrafficRankPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    /**
     * Suppresses the lint constant-check on the behavior flag passed to the superclass
     * constructor.
     */
    @SuppressLint("WrongConstant")
    public TrafficRankPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With this behavior, only the visible fragment is moved to RESUMED. Off-screen fragments
        // stay at most STARTED, so their onResume signals the page becoming current.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from titles rather than fragments, so the fragments list must be at
        // least as long as titles, or getItem throws IndexOutOfBoundsException.
        return titles.size() > 0 ? titles.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
