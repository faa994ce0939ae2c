/*
 * Lays out an album as a photo grid followed by one extra "add" cell. getItemCount reports one
 * more than dataList holds, getItemType marks that extra last position as type 2, and
 * initViewHolder builds a photo holder or an add holder from the type. Photo holders load the
 * image and show either a similarity label or a status overlay. Both holder kinds report taps
 * through the base class's intentStart callback: photos send their AlbumBean under
 * BHCValue.FINAL_VALUE with the tag "item", and the add cell sends no intent and the tag "add".
 */
package com.eltalor.home.page.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalor.convert.ConvertObject;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.http.BHCValue;
import com.eltalor.http.module.bean.AlbumBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterPhoto extends BaseRecyclerAdapter {

    public List<AlbumBean>dataList=new ArrayList<>();

    public AdapterPhoto(Activity mContext) {
        super(mContext);

    }

    /**
     * Stores the caller's list reference without copying or redrawing; the add cell stays last
     * whatever the list size, so an empty list still shows one cell.
     */
    public void setDataList(List<AlbumBean>list) {
        dataList = list;
    }

    // the extra last position is the "add" item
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
        // Type 1 builds a photo cell; any other type gets the add cell.
        if (i == 1) {
            return new InHolder(this.holderView(R.layout.adapter_item_photo, viewGroup));
        } else {
            return new AddHolder(this.holderView(R.layout.adapter_item_photo_add, viewGroup));
        }

    }

    @Override
    public void bindHolder(ReViewHolder holder, int pos) {
        // Only photo holders read dataList, so the extra position, which equals dataList.size(),
        // is never used as an index.
        if (holder instanceof InHolder) {
            InHolder h = ((InHolder) holder);
            h.bean = dataList.get(pos);
            h.setView();
        }

        if (holder instanceof AddHolder) {
            AddHolder h = ((AddHolder) holder);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size() + 1;
    }

    private class InHolder extends ReViewHolder {

        AlbumBean bean;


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
                        Intent it = new Intent();
                        it.putExtra(BHCValue.FINAL_VALUE, bean);
                        intentStart.startIntentAdapter(it, "item");
                    }
                }
            });

            // Both holder kinds take their image height from the same getGridItemWidth call, so
            // photo and add cells come out equally tall.
            int w = ViewTool.getGridItemWidth(3, 0, 0, 10);
            head.getLayoutParams().height = w;

        }


        public void setView() {
            LibGlideTool.loadImage(mContext, bean.getImage(), head, R.drawable.bg_btn6_radio_bg);
            // A status above zero shows the similarity as a percentage and hides the overlay; for
            // example, a similarity that converts to 0.5 becomes 50.0 and reads "50.0%" after the
            // prefix. Otherwise the overlay shows and the label is cleared, so a recycled cell
            // keeps no old value.
            if (bean.getStatus() > 0) {
                layout_state.setVisibility(View.GONE);
                similarityLayout.setVisibility(View.VISIBLE);
                similarity.setText(String.format("相似度%1$s", ConvertObject.getInstance().getFloat(bean.getSimilarity()) * 100 + "%"));
            } else {
                layout_state.setVisibility(View.VISIBLE);
                similarityLayout.setVisibility(View.GONE);
                similarity.setText("");
            }
        }
    }


    private class AddHolder extends ReViewHolder {
        ImageView head;

        public AddHolder(View itemView) {
            super(itemView);

            head = itemView.findViewById(R.id.auth_head);
            head.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);
                    if (null != intentStart) {
                        intentStart.startIntentAdapter(null, "add");
                    }
                }
            });

            int w = ViewTool.getGridItemWidth(3, 0, 0, 10);
            head.getLayoutParams().height = w;
        }


    }
}
