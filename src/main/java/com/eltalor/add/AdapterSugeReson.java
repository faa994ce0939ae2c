/*
 * Shows report reasons as single-choice rows, each displaying a RightBean's desc with a selected
 * or unselected icon driven by its sel flag. Tapping a row clears every selected bean through ref,
 * marks its own bean, redraws the affected rows and passes the desc to intentStart with a null
 * intent. The list is held by reference, so changes the caller makes to it show up after a notify.
 */
package com.eltalor.add;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltalor.bitmap.DrawableLess;
import com.eltalor.http.module.bean.RightBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterSugeReson extends BaseRecyclerAdapter {

    /**
     * Starts empty, so getItemCount is 0 until setDataList is called.
     */
    private List<RightBean> dataList = new ArrayList<>();

    public AdapterSugeReson(Activity activity) {
        super(activity);
        dataList = new ArrayList<>();
    }

    /**
     * Stores the caller's list itself without copying; the caller must notify afterwards for rows
     * to redraw.
     */
    public void setDataList(List<RightBean> data) {
        dataList = data;
    }

    @Override

    public ReViewHolder initViewHolder(ViewGroup viewGroup, int viewType) {
        return new SelectUserTypeH(holderView(R.layout.adapter_item_suge_reson, viewGroup));
    }

    @Override
    public void bindHolder(ReViewHolder viewHolder, int position) {
        if (viewHolder instanceof SelectUserTypeH) {
            SelectUserTypeH holder = (SelectUserTypeH) viewHolder;
            holder.bean = dataList.get(position);
            // The position is captured at bind time and used by the click handler to refresh this
            // row.
            holder.position = position;
            holder.setView();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Clears the sel flag on every selected bean and refreshes only those rows, passing the bean
     * as payload.
     */
    public void ref() {
        for (int i = 0; i < dataList.size(); i++) {
            RightBean bean = dataList.get(i);
            if (bean.isSel()) {
                bean.setSel(false);
                notifyItemChanged(i, bean);
            }
        }
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the same type, so initViewHolder always builds SelectUserTypeH.
        return 1;
    }

    private class SelectUserTypeH extends ReViewHolder {
        TextView name;
        RightBean bean;
        int position;

        SelectUserTypeH(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title);
            name.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);
                    // Clearing all rows first keeps at most one reason selected.
                    ref();
                    bean.setSel(true);
                    notifyItemChanged(position, bean);
                    if (null != intentStart) intentStart.startIntentAdapter(null, bean.getDesc());
                }
            });
        }

        public void setView() {
            name.setText(bean.getDesc());
            // The icon follows sel, so rebinding after ref or a click shows the current choice.
            if (bean.isSel()) {
                name.setCompoundDrawablesWithIntrinsicBounds(null, null, DrawableLess.getResourceDrawable(R.drawable.btn_sel), null);
            } else {
                name.setCompoundDrawablesWithIntrinsicBounds(null, null, DrawableLess.getResourceDrawable(R.drawable.btn_un), null);
            }
        }
    }
}
