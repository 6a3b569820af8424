/*
 * Backs a ViewPager2 with a fixed list of fragments: the page at a position is the list's fragment
 * at that index, and the page count is the list's size.
 */
package com.zenvedex.sunk.wifi;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The pages of MainActivity's ViewPager2: one fragment per bottom tab.
 */
public class MainAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public MainAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance at that index, so the list order is the page order.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
