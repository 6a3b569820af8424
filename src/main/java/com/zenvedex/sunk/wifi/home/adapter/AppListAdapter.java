/*
 * Binds AppInfoBean items to rows inflated from item_app_layout, starting with an empty list. Each
 * row shows only the item's icon, which Glide loads into the app_image view; no other field of the
 * item is bound.
 */
package com.zenvedex.sunk.wifi.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.entity.AppInfoBean;

public class AppListAdapter extends BaseQuickAdapter<AppInfoBean, BaseViewHolder> {


    public AppListAdapter(){
        super(R.layout.item_app_layout,null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AppInfoBean item) {
        Glide.with(mContext).load(item.appIcon).into((ImageView) helper.getView(R.id.app_image));
    }

}
