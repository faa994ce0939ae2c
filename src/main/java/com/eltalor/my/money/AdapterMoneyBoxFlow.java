/*
 * Shows earnings records in a RecyclerView through the project's BaseRecyclerAdapter, using a
 * single row type. setDataList replaces the list as a whole, and getItemCount and bindHolder read
 * it directly, so any change to it must be followed by a refresh of the adapter.
 */
package com.eltalor.my.money;

import android.content.Context;
import android.view.ViewGroup;

import com.eltalor.http.module.bean.WithdrawBean;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.elridex.mm.databinding.AdapterItemMoneyBoxFlowBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Earnings log of the money box: each row shows what the money was for (memo), when, and the
 * amount earned.
 */
public class AdapterMoneyBoxFlow extends BaseRecyclerAdapter {
    /**
     * Starts empty, so getItemCount returns 0 before any data is set.
     */
    private List<WithdrawBean> dataList = new ArrayList<>();

    public AdapterMoneyBoxFlow(Context context) {
        super(context);
    }

    /**
     * Keeps the caller's list by reference; the caller refreshes the adapter.
     */
    public void setDataList(List<WithdrawBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemType(int position) {
        return ITEM_TYPE_ONE;
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates against the parent without attaching, because RecyclerView attaches the row
        // itself.
        return new FlowH(AdapterItemMoneyBoxFlowBinding.inflate(inflater, viewGroup, false));
    }

    @Override
    public void bindHolder(ReViewHolder holder, int position) {
        ((FlowH) holder).setView(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private static class FlowH extends ReViewHolder {
        final AdapterItemMoneyBoxFlowBinding binding;

        FlowH(AdapterItemMoneyBoxFlowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setView(WithdrawBean bean) {
            binding.name.setText(bean.getMemo());
            binding.content.setText(bean.getCreatetime());
            // Puts a plus sign before the raw money string, so "12.50" becomes "+12.50"; no number
            // formatting is applied.
            binding.money.setText(String.format("+%1$s", bean.getMoney()));
        }
    }
}
