/*
 * Shows the user's bank cards, one row per BankBean, with delete, set-default and edit actions.
 * Rows do not act on their own. Each action puts the row's BankBean under "final_value" in an
 * Intent and passes it, with an action tag of "del", "box" or "edit", to intentStart, which the
 * owning screen provides. The default toggle flips is_def on the bean itself before sending it, so
 * the list data changes at once.
 */
package com.eltalor.my.bank;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalor.http.module.bean.BankBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterBankList extends BaseRecyclerAdapter{
    public List<BankBean> dataList = new ArrayList<>();
    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show on the
     * next refresh.
     */
    public void setDataList(List<BankBean> dataList) {
        this.dataList = dataList;
    }

    public AdapterBankList(Context context) {
        super(context);
    }
    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int itemType) {
        return new BankTypeH(holderView(R.layout.adapter_item_bank_ic, parent));
    }
    @Override
    public void bindHolder(ReViewHolder holder, int position) {
        if(holder instanceof BankTypeH){
            BankTypeH myHolder = (BankTypeH) holder;
            myHolder.bean = dataList.get(position);
            myHolder.setView();
        }
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }
    @Override
    public int getItemType(int position) {
        // Single row type: every position uses BankTypeH.
        return 1;
    }

    private class BankTypeH extends ReViewHolder{
        /**
         * Reassigned on every bindHolder, so the click handlers act on the card currently shown in
         * this recycled holder.
         */
        BankBean bean;
        TextView ic_num;
        TextView lift_title;
        CheckBox box;
        ImageView del;
        ImageView edit;

        BankTypeH(View itemView) {
            super(itemView);
            box = itemView.findViewById(R.id.ic_set_use);
            ic_num = itemView.findViewById(R.id.ic_num);
            lift_title = itemView.findViewById(R.id.title);
            //删除
            del = itemView.findViewById(R.id.edit_ic_del);
            //编辑
            edit = itemView.findViewById(R.id.edit_ic_msg);

            //按钮操作
            del.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    // When no intentStart is set, taps do nothing.
                    if(intentStart!=null){
                        Intent intent = new Intent();
                        intent.putExtra("final_value", bean);
                        intentStart.startIntentAdapter(intent, "del");
                    }
                }
            });

            //设置默认
            box.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    if(intentStart!=null){
                        // Any positive is_def counts as default and becomes 0; otherwise it
                        // becomes 1. For example, 2 goes to 0 and 0 goes to 1.
                        if(bean.getIs_def()>0){
                            bean.setIs_def(0);
                        }else{
                            bean.setIs_def(1);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("final_value", bean);
                        intentStart.startIntentAdapter(intent, "box");
                    }
                }
            });
            //编辑
            edit.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    if(intentStart!=null){
                        Intent intent = new Intent();
                        intent.putExtra("final_value", bean);
                        intentStart.startIntentAdapter(intent, "edit");
                    }
                }
            });
        }
        public void setView(){
            // The title is the bank and the branch joined by a dash; for example, bank "A" and
            // branch "B" give "A-B".
            lift_title.setText(String.format ("%1$s-%2$s", bean.getBank(), bean.getBank_sub()));
            ic_num.setText(bean.getCard_num());
            // The checkbox is set on every bind, so a recycled row does not keep the previous
            // card's state.
            if(bean.getIs_def()>0){
                box.setChecked(true);
            }else{
                box.setChecked(false);
            }
        }
    }
}
