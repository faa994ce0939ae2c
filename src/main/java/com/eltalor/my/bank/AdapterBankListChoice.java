/*
 * Lists bank cards so the user can pick one. It reuses the row layout of the management list but
 * hides the checkbox, edit and delete icons, so the whole row is the only action. Tapping a row
 * passes an Intent carrying that row's BankBean under "final_value" to intentStart, with no action
 * tag.
 */
package com.eltalor.my.bank;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalor.http.module.bean.BankBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterBankListChoice extends BaseRecyclerAdapter{
    public List<BankBean> dataList = new ArrayList<>();
    public void setDataList(List<BankBean> dataList) {
        this.dataList = dataList;
    }

    public AdapterBankListChoice(Context context) {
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
            // The holder's bean is replaced on each bind, so a tap sends the card currently
            // displayed.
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

    private class BankTypeH extends ReViewHolder{
        BankBean bean;
        TextView ic_num;
        TextView lift_title;
        CheckBox box;
        RelativeLayout layout;
        ImageView del;
        ImageView edit;

        BankTypeH(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            box = itemView.findViewById(R.id.ic_set_use);
            ic_num = itemView.findViewById(R.id.ic_num);
            lift_title = itemView.findViewById(R.id.title);
            //删除
            del = itemView.findViewById(R.id.edit_ic_del);
            //编辑
            edit = itemView.findViewById(R.id.edit_ic_msg);

            //按钮操作
            layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);
                    Intent intent = new Intent();
                    intent.putExtra("final_value", bean);
                    // The tap is ignored until the owner sets intentStart.
                    if(intentStart!=null){
                        intentStart.startIntentAdapter(intent);
                    }
                }
            });
        }
        public void setView(){
            lift_title.setText(String.format ("%1$s-%2$s", bean.getBank(), bean.getBank_sub()));
            ic_num.setText(bean.getCard_num());
            // INVISIBLE rather than GONE keeps the icons' space, so rows keep the same spacing as
            // in the management list.
            box.setVisibility(View.INVISIBLE);
            edit.setVisibility(View.INVISIBLE);
            del.setVisibility(View.INVISIBLE);
        }
    }
}
