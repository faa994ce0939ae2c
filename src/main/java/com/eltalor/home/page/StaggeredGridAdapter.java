/*
 * Binds UserDetailBean rows into a single item layout with staggered image heights. bindHolder
 * gives each holder its bean and position, then setView fills name, distance, activity, work, auth
 * badge and gender/age styling from that bean. A tap on a row reports the bean's id as a string
 * through intentStart. The rows come from setDataList and are read directly by getItemCount and
 * bindHolder.
 */
package com.eltalor.home.page;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.eltalor.http.module.bean.UserDetailBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.eltalor.tools.ColorRgTool;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class StaggeredGridAdapter extends BaseRecyclerAdapter {

    /**
     * Empty until setDataList, so no rows show; setDataList keeps the given list itself and does
     * not redraw.
     */
    private List<UserDetailBean> dataList = new ArrayList<>();

    public void setDataList(List<UserDetailBean> dataList) {
        this.dataList = dataList;
    }

    public StaggeredGridAdapter(Context context) {
        super(context);
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout and holder, matching the single value from getItemType.
        return new SelectUserTypeH(holderView(R.layout.item_home_page_hot_user, parent));
    }

    @Override
    public void bindHolder(ReViewHolder holder, int position) {
        if (holder instanceof SelectUserTypeH) {
            SelectUserTypeH selectUserTypeH = (SelectUserTypeH) holder;
            // Stored on the holder so both setView and a later click read the row currently bound.
            selectUserTypeH.bean = dataList.get(position);
            selectUserTypeH.position = position;
            //绑定信息
            selectUserTypeH.setView();
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();//这里写被适配的集合大小
    }

    @Override
    public int getItemType(int position) {
        return 1;
    }

    private class SelectUserTypeH extends ReViewHolder {

        UserDetailBean bean;
        int position;
        TextView user_name;
        RelativeLayout layout;
        TextView user_city;
        ImageView user_active;
        RoundedImageView user_head;
        ImageView user_sex;
        TextView user_age;
        RelativeLayout layout_real;
        TextView flag;
        View line;
        RelativeLayout work_layout;
        TextView user_work;
        ConstraintLayout layout_age;

        SelectUserTypeH(View view) {
            super(view);
            layout_age=view.findViewById(R.id.age_layout);
            user_age = view.findViewById(R.id.hot_user_age);
            user_sex = view.findViewById(R.id.hot_user_sex);
            line = view.findViewById(R.id.ling);
            flag = view.findViewById(R.id.hot_user_one_flag_name);
            layout_real = view.findViewById(R.id.layout_real);
            work_layout = view.findViewById(R.id.layout_work);
            user_work = view.findViewById(R.id.work);
            user_active = view.findViewById(R.id.hot_user_active);
            user_city = view.findViewById(R.id.hot_user_address_name);
            user_name = view.findViewById(R.id.hot_user_name);
            user_head = view.findViewById(R.id.hot_user_head);
            layout = view.findViewById(R.id.layout_user_hot);
            // The id is read from bean when the tap happens, so a recycled holder reports the row
            // it now shows.
            layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View view) {
                    Intent intent = new Intent();
                    if (intentStart != null) {
                        // Only the id is sent, with no intent; nothing happens while no listener
                        // is set.
                        intentStart.startIntentAdapter(null, "" + bean.getId());
                    }
                }
            });

        }

        public void setView() {
            // Base height from getGridItemWidth with these arguments; row 0 uses it as is and
            // every other row gets 150 more, e.g. a base of 500 gives 500 then 650.
            int val = ViewTool.getGridItemWidth(2, 0, 0, 10);
            ViewGroup.LayoutParams layoutParams = user_head.getLayoutParams();
            if (position == 0) {
                layoutParams.height = val;
            } else {
                //除第一项外，其余项加高
                layoutParams.height = 150 + val;
            }
            // Logs the position only.
            LoggerEx.eLogText("position%5*30+width=" + position);
            Glide.with(mContext)
                    .load(bean.getAvatar())
                    .override(Target.SIZE_ORIGINAL) //设置下载图片的分辨率，这里是原始分辨率
                    .into(user_head);
            user_name.setText("" + bean.getNickname());
            // An empty distance is shown as "***" instead of a km value.
            if (bean.getDistance().equals("")) {
                user_city.setText(String.format("跟我距离：%1$s", "***"));
            } else {
                user_city.setText(String.format("跟我距离：%1$s km", bean.getDistance()));
            }
            // is_active 0 hides the active icon; any other value shows it.
            if (bean.getIs_active() == 0) {
                user_active.setVisibility(View.GONE);
            } else {
                user_active.setVisibility(View.VISIBLE);
            }
            // Without work text, both the work row and its divider line are hidden.
            if (bean.getWork().equals("")) {
                work_layout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                work_layout.setVisibility(View.VISIBLE);
                user_work.setText(bean.getWork());
            }
            // The badge shows only for an auth value above 0.
            if (bean.getReal_person_auth() > 0) {
                flag.setText("真人认证");
                layout_real.setVisibility(View.VISIBLE);
            } else {
                layout_real.setVisibility(View.GONE);
            }
            // Gender 0 gets a pink tint and the girl icon; any other value gets the blue tint and
            // boy icon, with the age text formatted the same way in both.
            if (bean.getGender() == 0) {
                //女
                layout_age.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#33FF76A4")));
                user_sex.setImageResource(R.mipmap.item_gender_gir);
                user_age.setText(String.format("·%1$s", bean.getAge()));
                user_age.setTextColor(ColorRgTool.getResColorId(R.color.gender_gir));
            } else {
                //男
                layout_age.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#33509FFF")));
                user_age.setText(String.format("·%1$s", bean.getAge()));
                user_age.setTextColor(ColorRgTool.getResColorId(R.color.gender_boy));
                user_sex.setImageResource(R.mipmap.item_gender_boy);
            }


        }

    }
}
