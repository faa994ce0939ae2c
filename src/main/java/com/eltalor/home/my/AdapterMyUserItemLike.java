/*
 * Shows user cards in a RecyclerView from a list of UserDetailBean values and fills each card the
 * same way as the plain user-item adapter. The difference is the id sent on tap: up_type chooses
 * whether the bean's uid or its user_id goes to intentStart. bindHolder stores the bean at a
 * position in the holder and then calls setView. Both type and up_type belong to the adapter, are
 * shared by every row, and are read when a row is bound or clicked, not when they are set.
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
import com.eltalor.tools.LoggerEx;
import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterMyUserItemLike extends BaseRecyclerAdapter {
    /**
     * Empty until setDataList replaces it with the caller's own list. getItemCount and bindHolder
     * both read whichever list is stored at the time.
     */
    private List<UserDetailBean> dataList;
    public String type = "";//near、active、new

    /**
     * Read at click time. The exact string "1" sends getUid; any other value, including null-free
     * strings such as "2" or "", sends getUser_id.
     */
    public String up_type = "1";

    public void setUp_type(String up_type) {
        this.up_type = up_type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDataList(List<UserDetailBean> dataList) {
        this.dataList = dataList;
    }

    public AdapterMyUserItemLike(Activity mContext) {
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
            // setView and the click listener both read bean, so it is reassigned on every bind
            // before setView runs. A reused holder therefore shows and opens its current user.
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
        // A single layout serves every row, so the type is the same constant for any position.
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
            // The id is chosen when the click happens, so calling setUp_type after binding still
            // changes where later taps lead. The up_type value is logged before the choice, and
            // the handler does nothing while intentStart is null.
            layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);
                    if (null != intentStart) {
                        LoggerEx.eLogText("up_type:" + up_type);
                        if (up_type.equals("1")) {
                            intentStart.startIntentAdapter(null, String.valueOf(bean.getUid()));
                        } else
                            intentStart.startIntentAdapter(null, String.valueOf(bean.getUser_id()));
                    }
                }
            });
        }

        /**
         * Every branch sets both the shown and hidden state of the views it touches. This matters
         * because reused holders keep the visibility left by the previous user.
         */
        public void setView() {
            // "near" and "active" show a fixed label in their own colours. "new" and any unknown
            // value clear the label. The activity icon is visible only for "active" and "new".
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

            Glide.with(mContext).load(bean.getAvatar()).override(Target.SIZE_ORIGINAL).into(head);
            name.setText(bean.getNickname());
            addresse.setText(String.valueOf(bean.getDistance()));
            // An empty work string hides both the work row and its separator line. Any other value
            // shows both and sets the text.
            if (bean.getWork().equals("")) {
                work_layout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                work_layout.setVisibility(View.VISIBLE);
                user_work.setText(bean.getWork());
            }

            // Only a positive auth value shows the verified badge.
            if (bean.getReal_person_auth() > 0) {
                layout_real.setVisibility(View.VISIBLE);
                flag.setText("真人认证");
            } else {
                layout_real.setVisibility(View.GONE);
            }
            // Gender 0 selects the gender_gir chip tint, icon and text colour; any other number
            // gets the gender_boy set. The age gets a leading middle dot, so 30 shows "·30".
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
