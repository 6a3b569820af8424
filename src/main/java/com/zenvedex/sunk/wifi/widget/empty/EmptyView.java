package com.zenvedex.sunk.wifi.widget.empty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dylanc.loadingstateview.LoadingStateView;
import com.dylanc.loadingstateview.ViewType;
import com.zenvedex.sunk.wifi.databinding.LayoutEmptyBinding;

/**
 * Empty-page delegate for LoadingStateView: shows layout_empty with a tip text. The text may be set
 * before the view exists; it is applied when the view is created.
 */
public class EmptyView extends LoadingStateView.ViewDelegate {

    private String text = "暂无数据";
    private LayoutEmptyBinding binding;

    public EmptyView() {
        super(ViewType.EMPTY);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        binding = LayoutEmptyBinding.inflate(inflater, parent, false);
        binding.tvDefaultEmptyText.setText(text);
        return binding.getRoot();
    }

    public void setText(String text) {
        this.text = text;
        if (binding != null) {
            binding.tvDefaultEmptyText.setText(text);
        }
    }
}
