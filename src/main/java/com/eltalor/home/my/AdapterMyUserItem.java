/*
 * Shows user cards in a RecyclerView from a list of UserDetailBean values, using a single row
 * layout. bindHolder gives a holder the bean at its position and then calls setView, which fills
 * the avatar, name, distance, work, verification badge and gender/age chip from that bean. A
 * string set through setType chooses the corner label and icon for every row the next time it is
 * bound. Tapping a card sends the bean's user_id, as text, to the adapter's intentStart callback
 * if one has been set.
 */
package com.eltalor.home.my;

import android.app.Activity;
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
import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterMyUserItem extends BaseRecyclerAdapter {
    /**
     * Starts empty, so getItemCount returns 0 until setDataList runs. setDataList stores the
     * caller's list itself, so later changes to that list appear once the adapter is notified.
     */
    private List<UserDetailBean> dataList;
    /**
     * Shared by every holder. The values "near", "active" and "new" each pick a label style in
     * setView; any other value, including the default empty string, gives a blank label and a
     * hidden icon.
     */
    public String type = "";

    public void setType(String type) {
        this.type = type;
    }

    public void setDataList(List<UserDetailBean> dataList) {
        this.dataList = dataList;
    }

    public AdapterMyUserItem(Activity mContext) {
        super(mContext);
        dataList = new ArrayList<>();
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {
        return new SelectUserTypeH(holderView(R.layout.adapter_item_user_near, parent));
    }

    @Override
    public void bindHolder(ReViewHolder holderH, int position) {
        if (holderH instanceof SelectUserTypeH) {
            SelectUserTypeH holder = (SelectUserTypeH) holderH;
            // The bean must be assigned before setView, which reads it. The click listener also
            // reads this field when the click happens, so a reused holder opens the user it shows
            // now.
            holder.bean = dataList.get(position);
            holder.setView();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemType(int position) {
        // All rows share one layout, so every position reports the same constant type.
        return 1;
    }

    private class SelectUserTypeH extends ReViewHolder {
        UserDetailBean bean;
        ImageView active;
        TextView flag_txt;
        TextView name;
        ConstraintLayout layout_age;
        RelativeLayout layout_real;
        RelativeLayout work_layout;
        View line;
        TextView age;
        TextView user_work;
        RoundedImageView head;
        ImageView sex;
        TextView flag;
        TextView addresse;
        ConstraintLayout layout;


        SelectUserTypeH(View itemView) {
            super(itemView);
            active = itemView.findViewById(R.id.flag_icon);
            flag_txt = itemView.findViewById(R.id.flag_txt);
            name = itemView.findViewById(R.id.name);
            layout_age = itemView.findViewById(R.id.layout_age);
            layout_real = itemView.findViewById(R.id.layout_real);
            work_layout = itemView.findViewById(R.id.work_layout);
            line = itemView.findViewById(R.id.line);
            age = itemView.findViewById(R.id.age);
            user_work = itemView.findViewById(R.id.work);
            head = itemView.findViewById(R.id.head);
            sex = itemView.findViewById(R.id.sex);
            flag = itemView.findViewById(R.id.flag);
            addresse = itemView.findViewById(R.id.addresse);
            layout = itemView.findViewById(R.id.device_layout);
            // The click reads bean when it fires, not when the listener is built. Adding an empty
            // string turns the numeric id into the text argument, and nothing happens while
            // intentStart is null.
            layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);
                    if (null != intentStart)
                        intentStart.startIntentAdapter(null, bean.getUser_id() + "");
                }
            });
        }

        /**
         * Each branch below sets both states of every view it touches. Holders are reused, so a
         * view hidden for one user would otherwise stay hidden for the next one.
         */
        public void setView() {
            switch (type) {
                case "near":
                    flag_txt.setText("附近");
                    flag_txt.setTextColor(Color.parseColor("#FF795A"));
                    active.setVisibility(View.INVISIBLE);
                    break;
                case "active":
                    flag_txt.setText("活跃");
                    flag_txt.setTextColor(Color.parseColor("#B1E020"));
                    active.setVisibility(View.VISIBLE);
                    break;
                case "new":
                    flag_txt.setText("");
                    flag_txt.setTextColor(Color.parseColor("#FF795A"));
                    active.setVisibility(View.VISIBLE);
                    break;
                default:
                    flag_txt.setText("");
                    flag_txt.setTextColor(Color.parseColor("#FF795A"));
                    active.setVisibility(View.INVISIBLE);
                    break;
            }

            // SIZE_ORIGINAL makes Glide decode the avatar at the image's own size instead of
            // fitting it to the view.
            Glide.with(mContext).load(bean.getAvatar()).override(Target.SIZE_ORIGINAL).into(head);
            name.setText(bean.getNickname());
            addresse.setText(String.valueOf(bean.getDistance()));
            if (bean.getWork().equals("")) {
                work_layout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                work_layout.setVisibility(View.VISIBLE);
                user_work.setText(bean.getWork());
            }

            // Any positive value counts as verified; zero or a negative value hides the badge.
            if (bean.getReal_person_auth() > 0) {
                layout_real.setVisibility(View.VISIBLE);
                flag.setText("真人认证");
            } else {
                layout_real.setVisibility(View.GONE);
            }
            // Only gender 0 gets the gender_gir tint, icon and text colour; every other value
            // falls through to the gender_boy styling. The age is shown after a middle dot, so an
            // age of 25 reads "·25".
            if (bean.getGender() == 0) {
                layout_age.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#33FF76A4")));
                sex.setImageResource(R.mipmap.item_gender_gir);
                age.setText(String.format("·%1$s", bean.getAge()));
                age.setTextColor(ColorRgTool.getResColorId(R.color.gender_gir));
            } else {
                layout_age.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#33509FFF")));
                age.setText(String.format("·%1$s", bean.getAge()));
                age.setTextColor(ColorRgTool.getResColorId(R.color.gender_boy));
                sex.setImageResource(R.mipmap.item_gender_boy);
            }
        }
    }
}
