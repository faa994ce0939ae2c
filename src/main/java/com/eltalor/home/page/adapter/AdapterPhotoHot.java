/*
 * Shows a grid of AlbumARR photos, each with a similarity label. Each image loads sharp or blurred
 * depending on the current user's stored profile and an album VIP switch set by the caller. Rows
 * are counted straight from dataList with one holder type. bindHolder hands each holder its bean
 * and position, setView fills it, and a tap reports only that position through intentStart.
 */
package com.eltalor.home.page.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalor.convert.ConvertObject;
import com.eltalor.convert.ConvertToString;
import com.eltalor.db.UserPreferences;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.img.RoundedImageView;
import com.eltalor.view.mult.AlbumARR;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterPhotoHot extends BaseRecyclerAdapter {

    public List<AlbumARR> dataList = new ArrayList<>();
    /**
     * Stays 0 until setAlbum_vip_open is called, and 0 means the VIP level is not checked; setView
     * reads it on every bind, so set it before the list is shown.
     */
    private int album_vip_open = 0;

    public AdapterPhotoHot(Activity mContext) {
        super(mContext);

    }

    public void setAlbum_vip_open(int album_vip_open) {
        this.album_vip_open = album_vip_open;
    }

    public void setDataList(List<AlbumARR> list) {
        dataList = list;
    }

    @Override
    public int getItemType(int position) {
        if (position == dataList.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup viewGroup, int i) {
        return new InHolder(this.holderView(R.layout.adapter_item_photo, viewGroup));
    }

    @Override
    public void bindHolder(ReViewHolder holder, int pos) {
        if (holder instanceof InHolder) {
            InHolder h = ((InHolder) holder);
            h.bean = dataList.get(pos);
            // The position is kept so the click listener can report which item was tapped without
            // holding the list.
            h.index = pos;
            h.setView();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private class InHolder extends ReViewHolder {

        AlbumARR bean;
        int index;

        TextView similarity;
        RelativeLayout similarityLayout;
        RoundedImageView head;
        RelativeLayout layout_state;

        private InHolder(View itemView) {
            super(itemView);
            similarity = itemView.findViewById(R.id.similarity);
            similarityLayout = itemView.findViewById(R.id.similarityLayout);
            head = itemView.findViewById(R.id.head);
            layout_state = itemView.findViewById(R.id.layout_head_state);
            head.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);
                    if (null != intentStart) {
                        intentStart.startIntentAdapter(null, index);
                    }
                }
            });

            // Unlike AdapterPhoto, the last argument here is 10 dp converted to pixels by
            // ViewTool.pxPointDp before the size is computed.
            int w = ViewTool.getGridItemWidth(3, 0, 0, ViewTool.pxPointDp(10.0F));
            head.getLayoutParams().height = w;

        }


        public void setView() {
            // The status overlay is always hidden here, because every item in this grid shows a
            // similarity.
            layout_state.setVisibility(View.GONE);
            similarityLayout.setVisibility(View.VISIBLE);
            String value = ConvertToString.stringToGetOneToDecimals(ConvertObject.getInstance().getFloat(bean.getSimilarity()) * 100);
            similarity.setText(String.format("相似度%1$s", value + "%"));

            // blurred unless the album is unlocked and, when VIP gating is on, the user is VIP
            if (UserPreferences.getInstance().getUserInfo().getAlbum() > 0) {
                if (album_vip_open > 0) {
                    if (UserPreferences.getInstance().getUserInfo().getVip_level() > 0) {
                        LibGlideTool.loadMulti(mContext, bean.getImage(), head, R.drawable.ic_boxing_default_image);
                    } else {
                        LibGlideTool.loadMultiBlur(mContext, bean.getImage(), head);
                    }

                } else {
                    LibGlideTool.loadMulti(mContext, bean.getImage(), head, R.drawable.ic_boxing_default_image);
                }
            } else {
                LibGlideTool.loadMultiBlur(mContext, bean.getImage(), head);
            }
        }
    }
}
