/*
 * Shows a list of KeyValue entries, each in an adapter_item_msg row built from one view type. The
 * row count is the list size. Tapping a row's device_layout calls the shared intentStart callback
 * with a null first argument and an empty string, so the callback gets no per-row data. setView
 * leaves the inflated layout as it is.
 */
package com.eltalor.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalor.bean.KeyValue;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterMsg extends BaseRecyclerAdapter {
    private List<KeyValue> dataList = new ArrayList<>();

    public AdapterMsg(Activity mActivity) {
        super(mActivity);
        // The field initializer has already set an empty list, so the adapter begins with zero
        // rows until setDataList is called.
        dataList = new ArrayList<>();
    }

    /**
     * Swaps in the caller's list without a notify call; the caller must refresh the adapter
     * afterwards.
     */
    public void setDataList(List<KeyValue> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {
        return new SelectUserTypeH(holderView(R.layout.adapter_item_msg, parent));
    }

    @Override
    public void bindHolder(ReViewHolder holder, int pos) {
        // The holder is given the entry at this position, and getItemCount keeps pos inside the
        // list.
        if (holder instanceof SelectUserTypeH) {
            ((SelectUserTypeH) holder).bean = dataList.get(pos);
            ((SelectUserTypeH) holder).setView();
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
        ConstraintLayout layout;
        TextView aff_device_num, aff_device_next_date, aff_state_tv, aff_date;
        ImageView aff_state_iv;

        KeyValue bean;
        int index;

        SelectUserTypeH(View v) {
            super(v);
            layout = v.findViewById(R.id.device_layout);
            // NoFastClickListener routes clicks into fastClick, where the row forwards to
            // intentStart only if one has been set.
            layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View view) {
                    super.fastClick(view);
                    if (intentStart != null) intentStart.startIntentAdapter(null, "");
                }
            });
        }

        public void setView() {


        }
    }
}
