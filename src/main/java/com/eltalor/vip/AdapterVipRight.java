/*
 * Shows member rights in a grid. Each cell loads the right's icon through LibGlideTool, with
 * default_head as fallback, and shows its title and description. setDataList replaces the whole
 * list and redraws every cell.
 */
package com.eltalor.vip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.glide.LibGlideTool;
import com.eltalor.http.module.bean.RightBean;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterVipRight extends BaseRecyclerAdapter {
    private List<RightBean> dataList=new ArrayList<>();

    public AdapterVipRight(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        dataList = new ArrayList<>();
    }

    /**
     * Stores the given list itself, not a copy; later changes to it appear only after another
     * notify call.
     */
    public void setDataList(List<RightBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {
        return new SelectUserTypeH(holderView(R.layout.adapter_item_vip_right, parent));
    }

    @Override
    public void bindHolder(ReViewHolder holder,final int position) {
        // initViewHolder only creates SelectUserTypeH, so this check passes for every holder here.
        if (holder instanceof SelectUserTypeH) {
            SelectUserTypeH itemHolder = (SelectUserTypeH) holder;
            itemHolder.bean=dataList.get(position);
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
        RightBean bean;
        int index;
        TextView title;
        TextView comment;
        RoundedImageView head;

        SelectUserTypeH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.name);
            head = itemView.findViewById(R.id.head);
            comment = itemView.findViewById(R.id.comment);
        }

        /**
         * Every field is set on each bind because holders are reused for other rights.
         */
        public void setView() {
            LibGlideTool.loadImage(mContext, bean.getIco(), head, R.mipmap.default_head);
            title.setText(bean.getTitle());
            comment.setText(bean.getDesc());
        }
    }
}
