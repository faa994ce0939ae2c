/*
 * Lists AlbumBean entries as one title per row. A tap on a row reports that entry's id through the
 * base adapter's intentStart callback. The rows come from whatever list was last passed to
 * setDataList.
 */
package com.eltalor.home.my.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalor.home.my.ActivityGuideList;
import com.eltalor.http.module.bean.AlbumBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterGuideList extends BaseRecyclerAdapter {

    private List<AlbumBean> dataList = new ArrayList<>();
    public ActivityGuideList mActivity;

    public AdapterGuideList(ActivityGuideList activity) {
        super(activity);
        this.mActivity = activity;
        dataList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list appear after a
     * notify; a null list would make getItemCount throw.
     */
    public void setDataList(List<AlbumBean> loan_data) {
        this.dataList = loan_data;
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {
        return new SelectUserTypeH(holderView(R.layout.adapter_item_guide, parent));
    }

    @Override
    public void bindHolder(ReViewHolder holder, int position) {
        if (holder instanceof SelectUserTypeH) {
            SelectUserTypeH newHolder = (SelectUserTypeH) holder;
            newHolder.bean = dataList.get(position);
            newHolder.setView();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the same layout, so a single view type is returned.
        return 1;
    }

    /**
     * Holds the bound AlbumBean; bindHolder replaces it on each bind, so the click listener set
     * once in the constructor always uses the current row's data.
     */
    private class SelectUserTypeH extends ReViewHolder {
        int index;
        AlbumBean bean;
        AppCompatTextView nick_name;
        ConstraintLayout layout;

        SelectUserTypeH(View view) {
            super(view);
            nick_name = view.findViewById(R.id.guide_title);
            layout = view.findViewById(R.id.layout);
            layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);
                    // Without a registered intentStart the tap does nothing; otherwise it passes
                    // null and the id converted to a string.
                    if (intentStart != null) {
                        intentStart.startIntentAdapter(null, bean.getId() + "");
                    }
                }
            });
        }

        public void setView() {
            nick_name.setText(bean.getTitle());
        }
    }
}
