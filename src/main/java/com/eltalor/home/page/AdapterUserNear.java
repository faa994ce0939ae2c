/*
 * Shows a list of user cards from UserDetailBean data, all drawn through a single view holder
 * type. The type string given to setType applies to every row: it sets the flag label, its colour
 * and whether the flag icon shows. Each card shows avatar, nickname, distance, work, real-person
 * status, and an age badge styled by gender. Tapping a card passes the user's id to the inherited
 * intentStart callback.
 */
package com.eltalor.home.page;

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

public class AdapterUserNear extends BaseRecyclerAdapter {
    /**
     * Row style key that setView reads: "active", "new" or "near"; any other value, including the
     * empty default, shows no label and hides the icon.
     */
    public String type="";
    private List<UserDetailBean> dataList=new ArrayList<>();
    public AdapterUserNear(Activity layoutManager) {
        super(layoutManager);
        dataList=new ArrayList<>();
    }
    public void setType(String type){
        this.type=type;
    }
    public void setDataList(List<UserDetailBean> dataList) {
        // Keeps the caller's list itself, so getItemCount and bindHolder see the caller's later
        // changes to it.
        this.dataList = dataList;
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }
    @Override
    public int getItemType(int position) {
        // Every row uses the same layout, so one constant type is returned.
        return 1;
    }
    @Override
    public ReViewHolder initViewHolder(ViewGroup viewGroup, int viewtype) {
        return new SelectUserTypeH(holderView(R.layout.adapter_item_user_near, viewGroup));
    }

    @Override
    public void bindHolder(ReViewHolder viewHolder, int position) {
        if (viewHolder instanceof SelectUserTypeH) {
            final SelectUserTypeH holder = (SelectUserTypeH) viewHolder;
            // The bean is stored before setView, and the click listener reads it when the card is
            // tapped, so a reused holder opens its current user.
            holder.bean = dataList.get(position);
            holder.setView();
        }
    }

    private class SelectUserTypeH extends ReViewHolder {

        TextView name;
        TextView age;
        TextView addresse;
        RoundedImageView head;

        ImageView active;
        TextView user_work;
        TextView flag;
        ImageView sex;
        TextView flag_txt;

        RelativeLayout layout_real;
        RelativeLayout work_layout;
        ConstraintLayout layout_age;
        View line;

        ConstraintLayout  layout;
        UserDetailBean bean;
        SelectUserTypeH(View itemView) {
            super(itemView);
            active= itemView.findViewById(R.id.flag_icon);
            flag_txt= itemView.findViewById(R.id.flag_txt);
            name = itemView.findViewById(R.id.name);
            layout_age= itemView.findViewById(R.id.layout_age);
            layout_real= itemView.findViewById(R.id.layout_real);
            work_layout= itemView.findViewById(R.id.work_layout);
            line= itemView.findViewById(R.id.line);
            age = itemView.findViewById(R.id.age);
            user_work = itemView.findViewById(R.id.work);
            head = itemView.findViewById(R.id.head);
            sex= itemView.findViewById(R.id.sex);
            flag = itemView.findViewById(R.id.flag);
            addresse = itemView.findViewById(R.id.addresse);

            layout=itemView.findViewById(R.id.device_layout);
            layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View view) {
                    super.fastClick(view);
                    if(intentStart!=null){
                        // The id is turned into a string by appending "", so id 42 is passed as
                        // "42".
                        intentStart.startIntentAdapter(null,bean.getId()+"");
                    }
                }
            });
        }

        public void setView(){
            switch (type){
                case "active":
                    flag_txt.setText("活跃");
                    flag_txt.setTextColor(Color.parseColor("#B1E020"));
                    active.setVisibility(View.VISIBLE);
                    break;
                case "new":
                    flag_txt.setText("");
                    // "new" shows the icon with an empty label, while "near" shows the "附近" label
                    // with the icon hidden.
                    flag_txt.setTextColor(Color.parseColor("#FF795A"));
                    active.setVisibility(View.VISIBLE);
                    break;
                case "near":
                    flag_txt.setText("附近");
                    flag_txt.setTextColor(Color.parseColor("#FF795A"));
                    active.setVisibility(View.INVISIBLE);
                    break;

                default:
                    flag_txt.setText("");
                    flag_txt.setTextColor(Color.parseColor("#FF795A"));
                    active.setVisibility(View.INVISIBLE);
                    break;
            }

            Glide.with(mContext).load(bean.getAvatar()).override(Target.SIZE_ORIGINAL).into(head);
            name.setText(""+bean.getNickname());
            // An empty distance shows "***"; getDistance must not return null, because isEmpty is
            // called on it.
            if(bean.getDistance().isEmpty()){
                addresse.setText("***");
            }else{
                addresse.setText(bean.getDistance());

            }

            if(bean.getWork().equals("")){
                // With no work text, both the work block and its separator line are removed from
                // the layout.
                work_layout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }else{
                line.setVisibility(View.VISIBLE);
                work_layout.setVisibility(View.VISIBLE);
                user_work.setText(bean.getWork());
            }
            if(bean.getReal_person_auth()>0){
                layout_real.setVisibility(View.VISIBLE);
                flag.setText("真人认证");
            }else{
                // INVISIBLE, unlike GONE, keeps the badge's space so the row layout does not
                // shift.
                layout_real.setVisibility(View.INVISIBLE);
            }
            if(bean.getGender()==0){
                // Gender 0 gets the girl styling and any other value the boy styling; the 33 alpha
                // byte makes the tint about 20 percent opaque.
                layout_age.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#33FF76A4")));
                sex.setImageResource(R.mipmap.item_gender_gir);
                // The age follows a middle dot, so age 24 shows as "·24".
                age.setText(String.format("·%1$s",bean.getAge()));
                age.setTextColor(ColorRgTool.getResColorId(R.color.gender_gir));
            }else{
                layout_age.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#33509FFF")));
                age.setText(String.format("·%1$s",bean.getAge()));
                age.setTextColor(ColorRgTool.getResColorId(R.color.gender_boy));
                sex.setImageResource(R.mipmap.item_gender_boy);
            }
        }
    }
}
