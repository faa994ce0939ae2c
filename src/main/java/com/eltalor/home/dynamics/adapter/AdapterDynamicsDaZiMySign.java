/*
 * Lists the DaZiBean items the user has signed up for, each showing an image, a title, the sign-up
 * time, and the name and phone given at sign-up. setDataList supplies the list, and bindHolder
 * gives each holder its bean and calls setView. Tapping a row opens ActivityMyDaZiDetail for that
 * item's id.
 */
package com.eltalor.home.dynamics.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalor.glide.LibGlideTool;
import com.eltalor.home.detail.ActivityMyDaZiDetail;
import com.eltalor.http.module.bean.DaZiBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterDynamicsDaZiMySign extends BaseRecyclerAdapter {

    /**
     * Kept by reference from setDataList; getItemCount and bindHolder both read it.
     */
    private List<DaZiBean> dataList = new ArrayList<>();

    public void setDataList(List<DaZiBean> dataList) {
        this.dataList = dataList;
    }

    public AdapterDynamicsDaZiMySign(Activity activity) {
        super(activity);

        dataList = new ArrayList<>();
    }

    @Override
    public int getItemType(int position) {
        return 1;
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {
        // This adapter uses its own sign-up row layout, not the card layout of the other lists.
        return new SelectUserTypeH(holderView(R.layout.adapter_item_dynamics_da_zi_my_sign, parent));
    }

    @Override
    public void bindHolder(ReViewHolder holder, final int pos) {

        if (holder instanceof SelectUserTypeH) {
            SelectUserTypeH selectUserTypeH = (SelectUserTypeH) holder;
            selectUserTypeH.bean = dataList.get(pos);
            selectUserTypeH.setView();

        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    private class SelectUserTypeH extends ReViewHolder {
        RoundedImageView head;
        TextView title;
        TextView titleSub;
        TextView content;
        ConstraintLayout layout;
        DaZiBean bean;

        SelectUserTypeH(View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            head = view.findViewById(R.id.head);
            title = view.findViewById(R.id.title);
            titleSub = view.findViewById(R.id.titleSub);
            content = view.findViewById(R.id.content);

            // The listener reads bean when tapped, so a recycled row opens the item it currently
            // shows.
            layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);
                    ActivityMyDaZiDetail.startToActivity(mContext, bean.getId() + "");
                }
            });
        }

        public void setView() {
            LibGlideTool.loadImage(mContext, bean.getImage(), head, R.mipmap.logo);
            title.setText(bean.getTitle());
            // The join time is shown as the bean returns it, after the sign-up time label.
            titleSub.setText(String.format("报名时间：%1$s", bean.getJointime()));
            // Three tabs separate the sign-up name from the phone number on one line.
            content.setText(String.format("报名人：%1$s\t\t\t联系电话：%2$s", bean.getName(), bean.getPhone()));
        }
    }
}
