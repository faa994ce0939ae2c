/*
 * Shows DaZiBean items as cards with an image, title, address, gender rule, time, distance and
 * sign-up count. setDataList supplies the list; bindHolder gives each holder its bean and calls
 * setView to fill the card. Taps read the bound bean when they happen: the card opens
 * ActivityUserDaZiDetail with the item id, the menu opens ActivityUserSugeList with the creator's
 * user_id, and the address icon passes the item's coordinates and address to
 * PermissionSettings.openMap.
 */
package com.eltalor.home.dynamics.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalor.add.ActivityUserSugeList;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.home.detail.ActivityUserDaZiDetail;
import com.eltalor.http.module.bean.DaZiBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.eltalor.system.PermissionSettings;
import com.eltalor.tools.LoggerEx;
import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterDynamicsDaZi extends BaseRecyclerAdapter {


    /**
     * Kept by reference from setDataList; getItemCount and bindHolder both read it.
     */
    private List<DaZiBean> dataList = new ArrayList<>();

    public AdapterDynamicsDaZi(Activity activity) {
        super(activity);

        dataList = new ArrayList<>();
    }

    public void setDataList(List<DaZiBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemType(int position) {
        // Every row is the same kind, so initViewHolder ignores viewType and always builds the one
        // card holder.
        return 1;
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {

        return new SelectUserTypeH(holderView(R.layout.adapter_item_dynamics_da_zi, parent));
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


    /**
     * Card holder; bindHolder sets bean before setView, and all three listeners read bean when
     * tapped, so a recycled card acts on its current item.
     */
    private class SelectUserTypeH extends ReViewHolder {

        RoundedImageView head;
        TextView sex;
        TextView sign;
        TextView date;
        TextView len;
        TextView address_name;
        TextView comment;
        ConstraintLayout layout;
        ImageView address_icon;
        DaZiBean bean;
        AppCompatImageView menu;


        SelectUserTypeH(View view) {
            super(view);

            sex = view.findViewById(R.id.sex);
            sign = view.findViewById(R.id.sign);
            date = view.findViewById(R.id.date);
            len = view.findViewById(R.id.len);
            comment = view.findViewById(R.id.comment);
            address_name = view.findViewById(R.id.address);
            layout = view.findViewById(R.id.layout);
            head = view.findViewById(R.id.head);
            menu = view.findViewById(R.id.menu);

            address_icon = view.findViewById(R.id.address_icon);
            address_icon.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);
                    // Latitude, longitude and the address text are passed together, so the map can
                    // show both the point and its label.
                    PermissionSettings.openMap(bean.getLat(), bean.getLng(), bean.getAddress());
                }
            });

            layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);

                    LoggerEx.eLogText("layout");

                    ActivityUserDaZiDetail.startToActivity(mContext, bean.getId() + "");

                }
            });

            menu.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);

                    // The menu uses the creator's user_id, not the item id used by the card tap.
                    ActivityUserSugeList.startToActivity(mContext, bean.getUser_id() + "");

                }
            });

        }

        public void setView() {
            address_name.setText(String.format("地址：%1$s", bean.getAddress()));
            LibGlideTool.loadImage(mContext, bean.getImage(), head, R.mipmap.logo);
            String sexTxt;
            // Gender code 0 maps to 女 and 1 to 男; any other value shows 不限, so an unexpected code
            // still gets a label.
            switch (bean.getSex()) {
                case 0:
                    sexTxt = "女";
                    break;
                case 1:
                    sexTxt = "男";
                    break;
                default:
                    sexTxt = "不限";
                    break;
            }
            sex.setText(String.format("性别：%1$s", sexTxt));
            date.setText(String.format("时间：%1$s", bean.getTimelong()));
            // The distance is printed as the bean returns it, with " km" added and no rounding
            // here.
            len.setText(String.format("距离：%1$s km", bean.getDistance()));
            // For example, memberNum 3 and num 5 give "报名：3/5"; num 0 leaves the part after the
            // slash empty, giving "报名：3/".
            sign.setText(String.format("报名：%1$s/%2$s", bean.getMemberNum(), bean.getNum() != 0 ? (bean.getNum() + "") : ""));
            comment.setText(bean.getTitle());
        }
    }
}
