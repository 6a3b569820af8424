/*
 * Feeds a ViewPager with ready-made TrafficStatisticsView pages. Each page is added to the
 * container when instantiated and removed when destroyed. The view itself serves as the page key,
 * so isViewFromObject is a plain identity check.
 */
package com.zenvedex.sunk.wifi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.zenvedex.sunk.wifi.widget.TrafficStatisticsView;

import java.util.List;

/**
 * Pages are prebuilt TrafficStatisticsView instances; titles must line up with views by position.
 */
public class TrafficStatisticsAdapter extends PagerAdapter {
    public Context context;
    public List<TrafficStatisticsView> views;
    public List<String> titles;

    public TrafficStatisticsAdapter(Context context, List<String> titles, List<TrafficStatisticsView> views) {
        this.context = context;
        this.titles = titles;
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null views list yields zero pages, but a null titles list is not guarded and would
        // fail in getPageTitle.
        return views == null ? 0 : views.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes titles with the same position as views, so a titles list shorter than views
        // throws IndexOutOfBoundsException.
        return titles.get(position);
    }

    /**
     * 实例化item
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Re-adding an instance that still has a parent throws IllegalStateException. destroyItem
        // must remove a view before the pager instantiates that position again.
        container.addView(views.get(position));
        return views.get(position);
    }

    /**
     * 销毁item
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes by position rather than through the passed object, which works because the
        // object is the same view instance.
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds only because instantiateItem returns the view itself as the page key.
        return view == object;
    }
}
