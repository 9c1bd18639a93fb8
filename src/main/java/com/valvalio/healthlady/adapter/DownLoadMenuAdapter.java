/*
 * ListView adapter that shows each Dic.ChisBean's dicNameCn in a download menu row, reusing row
 * views through a ViewHolder stored in the row's tag.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.Dic;

import java.util.List;

/**
 * 下载自定义ListView的适配器
 */
public class DownLoadMenuAdapter extends BaseAdapter {

    private Context context;
    private List<Dic.ChisBean> items;

    public DownLoadMenuAdapter(Context context, List<Dic.ChisBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Items have no ids of their own, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // A new row is inflated, bound to a fresh holder stored in its tag, and scaled by
        // AutoUtils once; a recycled row reuses its holder and is not scaled again.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_download_menu,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (items != null) {
            holder.tvName.setText(items.get(position).getDicNameCn());
        }
        return convertView;
    }
    //缓存控件引用提高效率
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;

        /**
         * ButterKnife fills tvName and rlBg from the row view; getView writes only tvName.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
