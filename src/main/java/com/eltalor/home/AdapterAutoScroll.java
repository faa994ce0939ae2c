/*
 * Feeds a RecyclerView one title row per AffBean in a loop that never ends. The item count is
 * Integer.MAX_VALUE whenever data exists, and each adapter position is mapped back into the list
 * by taking it modulo the list size. An empty or null list gives zero items, so binding never
 * runs.
 */
package com.eltalor.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalor.http.module.bean.AffBean;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterAutoScroll extends BaseRecyclerAdapter {
    private List<AffBean> dataList = new ArrayList<>();

    /**
     * Replaces the list reference without notifying the RecyclerView; the caller has to refresh
     * the adapter.
     */
    public void setDataList(List<AffBean> dataList) {
        this.dataList = dataList;
    }

    public AdapterAutoScroll(Context mContext) {
        super(mContext);
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {
        return new SelectUserTypeH(holderView(R.layout.public_txt_check_layout, parent));
    }

    @Override
    public void bindHolder(ReViewHolder holder, int pos) {
        // Maps the endless position onto the list; for example, with 3 items position 7 gives 7 %
        // 3 = 1. getItemCount returns 0 for an empty list, so the divisor here is never zero.
        int posi = pos % dataList.size();
        if (holder instanceof SelectUserTypeH) {
            ((SelectUserTypeH) holder).bean = dataList.get(posi);
            ((SelectUserTypeH) holder).position = posi;
            ((SelectUserTypeH) holder).setView();
        }
    }

    @Override
    public int getItemCount() {
        // endless scrolling over the data, nothing to show when empty
        if (dataList == null || dataList.isEmpty()) {
            return 0;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemType(int position) {
        // Every row uses one view type, so initViewHolder always inflates the same text layout.
        return 1;
    }

    private class SelectUserTypeH extends ReViewHolder {
        RelativeLayout layout;
        TextView lift_title;
        AffBean bean;
        int position;

        SelectUserTypeH(View v) {
            super(v);
            lift_title = v.findViewById(R.id.public_txt_check_left_title);
        }

        public void setView() {
            lift_title.setText(bean.getTitle());
        }
    }
}
