/*
 * Shows KeyValue entries, one title per row, reusing the bank card row layout and filling only its
 * title text. setIntentStart stores the listener in this class's own field.
 */
package com.eltalor.my.bank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.eltalor.bean.KeyValue;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterWithdrawList extends BaseRecyclerAdapter {
    public StartIntentInterface intentStart;
    public List<KeyValue> dataList = new ArrayList<>();
    public void setDataList(List<KeyValue> dataList) {
        this.dataList = dataList;
    }

    public AdapterWithdrawList(Context context) {
        super(context);
    }
    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int itemType) {
        // getItemType returns 1 for every position, so each row is built here.
        if(itemType==1){
            return new BankTypeH(holderView(R.layout.adapter_item_bank_ic, parent));
        }
        return null;
    }
    @Override
    public void bindHolder(ReViewHolder holder, int position) {
        if(holder instanceof BankTypeH){
            BankTypeH myHolder = (BankTypeH) holder;
            // Reassigned on each bind, so a recycled holder always shows the entry at its current
            // position.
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
        return 1;
    }

    @Override
    public void setIntentStart(StartIntentInterface intentStart) {
        this.intentStart = intentStart;
    }


    private class BankTypeH extends ReViewHolder{
        KeyValue bean;
        RelativeLayout layout;
        AppCompatTextView lift_title;

        BankTypeH(View itemView) {
            super(itemView);
            lift_title = itemView.findViewById(R.id.title);
        }
        public void setView(){
            // Only the title is set; the other views in the shared layout keep their layout
            // defaults.
            lift_title.setText(bean.getTitle());
        }
    }
}
