/*
 * Lists withdrawal records with one row type; setDataList swaps in the caller's list, and
 * getItemCount and bindHolder read it directly. Each row shortens the card number to its last four
 * digits, shows the amount as a debit and turns the status code into a label.
 */
package com.eltalor.my.money;

import android.content.Context;
import android.view.ViewGroup;

import com.eltalor.http.module.bean.WithdrawBean;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.elridex.mm.databinding.AdapterItemWithdrawLogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawal history: each row shows the bank card, the date, the amount and the review state.
 */
public class AdapterMoneyWithdraw extends BaseRecyclerAdapter {
    /**
     * Starts empty, so the list shows no rows until data is set.
     */
    private List<WithdrawBean> dataList = new ArrayList<>();

    public AdapterMoneyWithdraw(Context context) {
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
        return new WithdrawH(AdapterItemWithdrawLogBinding.inflate(inflater, viewGroup, false));
    }

    @Override
    public void bindHolder(ReViewHolder holder, int position) {
        ((WithdrawH) holder).setView(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private static class WithdrawH extends ReViewHolder {
        final AdapterItemWithdrawLogBinding binding;

        WithdrawH(AdapterItemWithdrawLogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setView(WithdrawBean bean) {
            String card = bean.getCard_num();
            // Takes the last four characters of the card number, or all of it when it is shorter:
            // "6222001234567890" gives "7890" and "123" gives "123".
            binding.name.setText(String.format("%1$s(尾号%2$s)", bean.getBank(), card.substring(Math.max(0, card.length() - 4))));
            binding.date.setText(bean.getCreatetime());
            // Puts a minus sign before the raw money string, so "100" shows as "-100".
            binding.msgNum.setText(String.format("-%1$s", bean.getMoney()));
            // 0 审核中, 1 已到账, anything else was refused.
            switch (bean.getStatus()) {
                case 0:
                    binding.comment.setText("审核中");
                    break;
                case 1:
                    binding.comment.setText("已到账");
                    break;
                // Every status other than 0 or 1, including negative or unknown codes, shows the
                // refused label.
                default:
                    binding.comment.setText("已驳回");
                    break;
            }
        }
    }
}
