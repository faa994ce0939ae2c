/*
 * Lists membership plans as cards, and a tap leaves only the tapped plan selected. On a tap,
 * refState clears every set flag, the tapped plan's flag is set, and the changed cards are
 * redrawn. When the inherited intentStart is set, the plan is also sent in an Intent under
 * "final_value". Selection lives in the VipBean objects themselves, so the owner of the list sees
 * it too.
 */
package com.eltalor.vip;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.http.module.bean.VipBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterVipItem extends BaseRecyclerAdapter {
    private List<VipBean> dataList = new ArrayList<>();

    public AdapterVipItem(RecyclerView recyclerView) {
        super(recyclerView.getContext());

    }

    /**
     * Keeps the caller's list itself, not a copy, so flags set on its items beforehand (as
     * ActivityBoyVipMain does for item 0) show on binding.
     */
    public void setDataList(List<VipBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {
        return new SelectUserTypeH(inflater.inflate(R.layout.adapter_item_vip_goods, parent, false));
    }

    @Override
    public void bindHolder(ReViewHolder holder, int position) {
        if (holder instanceof SelectUserTypeH) {
            SelectUserTypeH itemHolder = (SelectUserTypeH) holder;
            itemHolder.bean = dataList.get(position);
            // The listener is created once per holder, so the current position is stored here for
            // it to notify the right row.
            itemHolder.position = position;
            itemHolder.setView();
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
        VipBean bean;
        int position;
        TextView title;
        TextView money;
        TextView flag;
        ConstraintLayout layout;
        ImageView state;

        SelectUserTypeH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            money = itemView.findViewById(R.id.num);
            flag = itemView.findViewById(R.id.pice);
            state = itemView.findViewById(R.id.set_goods_sel_staus);
            layout = itemView.findViewById(R.id.layout);
            layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    // Example: with plan 0 selected and plan 2 tapped, refState clears plan 0 and
                    // notifies row 0; then plan 2 is flagged and row 2 is notified.
                    refState();
                    bean.setSel(true);
                    notifyItemChanged(position, bean);
                    if (null != intentStart) {
                        Intent intent = new Intent();
                        intent.putExtra("final_value", bean);
                        intentStart.startIntentAdapter(intent, "");
                    }
                }
            });
        }

        public void setView() {
            title.setText(bean.getVip_name());
            money.setText("" + (bean.getPrice()));
            flag.setText(String.format("￥%1$s/月", bean.getYear_price()));
            // Both branches set the check mark and the background because holders are recycled and
            // may still show a previous plan's selection.
            if (bean.isSel()) {
                state.setVisibility(View.VISIBLE);
                layout.setBackgroundResource(R.drawable.dialog_btn8_radio_bg_line);
            } else {
                state.setVisibility(View.GONE);
                layout.setBackground(null);
            }
        }
    }

    /**
     * Clears the flag on each selected plan and notifies only those rows; unselected rows are not
     * redrawn.
     */
    public void refState() {
        for (int i = 0; i < dataList.size(); i++) {
            VipBean bean = dataList.get(i);
            if (bean.isSel()) {
                bean.setSel(false);
                notifyItemChanged(i, bean);
            }
        }
    }
}
