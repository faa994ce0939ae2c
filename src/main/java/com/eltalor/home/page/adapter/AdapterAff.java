/*
 * Shows a list of AffBean entries as rows of title, text and creation time, using one row layout
 * and one view type. setDataList swaps in the caller's list, and getItemCount and bindHolder read
 * it by position. bindHolder gives each row holder its bean before setView fills the three text
 * views. Tapping a row passes that bean's content string to the adapter's intentStart callback.
 */
package com.eltalor.home.page.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalor.http.module.bean.AffBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterAff extends BaseRecyclerAdapter {

    private List<AffBean> dataList = new ArrayList<>();

    public AdapterAff(Activity mContext) {
        super(mContext);
        dataList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy and triggers no redraw, so the caller
     * refreshes the view afterwards; a null list would make getItemCount throw.
     */
    public void setDataList(List<AffBean> list) {
        dataList = list;
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup viewGroup, int i) {
        return new SelectUserTypeH(this.holderView(R.layout.adapter_item_aff, viewGroup));
    }

    @Override
    public void bindHolder(ReViewHolder holder, int pos) {
        if (holder instanceof SelectUserTypeH) {
            SelectUserTypeH h = ((SelectUserTypeH) holder);
            h.bean = dataList.get(pos);
            h.setView();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemType(int position) {
        return 1;
    }

    private class SelectUserTypeH extends ReViewHolder {

        AffBean bean;
        ConstraintLayout layout;
        TextView aff_title;//标题
        TextView aff_com;//描述
        TextView aff_date;//日期

        int index;//下标

        SelectUserTypeH(View itemView) {
            super(itemView);
            aff_title = itemView.findViewById(R.id.title);
            aff_com = itemView.findViewById(R.id.content);
            aff_date = itemView.findViewById(R.id.date);

            layout = itemView.findViewById(R.id.layout);
            // The listener reads bean when clicked, not when created, so a recycled holder reports
            // whichever item it is bound to at that moment; nothing happens while intentStart is
            // unset.
            layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);
                    if (null != intentStart) {
                        intentStart.startIntentAdapter(null, bean.getContent());
                    }
                }
            });
        }


        public void setView() {
            aff_title.setText(bean.getTitle());
            aff_com.setText(bean.getTxt());
            aff_date.setText(bean.getCreatetime());
        }
    }
}
