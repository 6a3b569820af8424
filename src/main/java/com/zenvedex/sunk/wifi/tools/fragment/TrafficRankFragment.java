/*
 * Shows a list of per-app traffic entries for one ranking type. newInstance stores the type in the
 * argument bundle. onInitView reads the type back, fetches the list from TrafficUtils for that
 * type and hands it to a TrafficRankAdapter in a vertical RecyclerView. The view model class and
 * binding are supplied to BaseDiffFragment through the two overrides.
 */
package com.zenvedex.sunk.wifi.tools.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvedex.sunk.wifi.adapter.TrafficRankAdapter;
import com.zenvedex.sunk.wifi.app.AppViewModel;
import com.zenvedex.sunk.wifi.databinding.FragmentTrafficRankBinding;
import com.zenvedex.sunk.wifi.entity.TrafficRankBean;
import com.zenvedex.sunk.wifi.frame.BaseDiffFragment;
import com.zenvedex.sunk.wifi.tools.TrafficUtils;

import java.util.List;

public class TrafficRankFragment extends BaseDiffFragment<FragmentTrafficRankBinding, AppViewModel> {

    /**
     * Ranking type read from the arguments in onInitView; until then it stays 0.
     */
    public int type = 0;

    public TrafficRankAdapter mAdapter;

    public static TrafficRankFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        TrafficRankFragment fragment = new TrafficRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Class<AppViewModel> viewModelClass() {
        return AppViewModel.class;
    }

    @Override
    public FragmentTrafficRankBinding setViewBinding(LayoutInflater inflater) {
        return FragmentTrafficRankBinding.inflate(getLayoutInflater());
    }

    @Override
    public void lazyInit() {

    }

    @Override
    public void onInitView() {
        // getArguments returns null unless the fragment was built by newInstance, and getInt would
        // then throw, so create this fragment only through newInstance.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        // The list is fetched here on the calling thread before the adapter is attached, so the
        // view gets its rows only after this call returns.
        List<TrafficRankBean> beans = TrafficUtils.getInstance().getAppTrafficList(getActivity(),type);
        mAdapter = new TrafficRankAdapter(getActivity());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(beans);
        mAdapter.notifyDataSetChanged();
    }
}
