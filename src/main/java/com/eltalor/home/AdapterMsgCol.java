/*
 * Binds MsgCol conversation entries to adapter_item_msg rows. Each row shows an avatar, nickname,
 * a gender icon, the last message's text and time, an unread badge and a real-person badge.
 * Tapping a row hands the entry's id, as a string, to the shared intentStart callback. The list is
 * replaced through setDataList without any notify call, so the caller must refresh the view.
 */
package com.eltalor.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalor.glide.LibGlideTool;
import com.eltalor.http.module.bean.MsgCol;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterMsgCol extends BaseRecyclerAdapter {
    private List<MsgCol> dataList = new ArrayList<>();

    public AdapterMsgCol(Activity mActivity) {
        super(mActivity);
        dataList = new ArrayList<>();
    }

    public void setDataList(List<MsgCol> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {
        return new SelectUserTypeH(holderView(R.layout.adapter_item_msg, parent));
    }

    @Override
    public void bindHolder(ReViewHolder holder, int pos) {
        // Binding only stores the entry and calls setView; the click listener set in the
        // constructor reads the entry from the same holder field, so a recycled row reports the
        // entry bound to it most recently.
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
        TextView auth_flag,msg_num,date,comment,title;
        ConstraintLayout layout;
        RelativeLayout layout_auth;
        ImageView aff_state_iv,sex;
        RoundedImageView head;

        MsgCol bean;
        int index;

        SelectUserTypeH(View v) {
            super(v);
            auth_flag = v.findViewById(R.id.auth_flag);
            msg_num = v.findViewById(R.id.msg_num);
            date = v.findViewById(R.id.date);
            comment = v.findViewById(R.id.comment);
            sex = v.findViewById(R.id.sex);
            title = v.findViewById(R.id.name);
            head = v.findViewById(R.id.head);
            layout = v.findViewById(R.id.device_layout);
            layout_auth = v.findViewById(R.id.layout_auth);
            layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View view) {
                    super.fastClick(view);
                    // The id is prefixed with an empty string to turn it into the String the
                    // callback expects, for example 42 becomes "42".
                    if (intentStart != null) intentStart.startIntentAdapter(null, "" + bean.getId());
                }
            });
        }

        public void setView() {
            // Loads the avatar into the rounded image, with default_head as the placeholder image.
            LibGlideTool.loadImage(mContext, bean.getAvatar(),head, R.mipmap.default_head);
            title.setText(bean.getNickname());
            // Gender 0 shows the girl icon; every other value shows the boy icon.
            if(bean.getGender()==0){
                sex.setImageResource(R.mipmap.item_gender_gir);
            }else{
                sex.setImageResource(R.mipmap.item_gender_boy);
            }

            comment.setText(bean.getLast().getTxt());
            date.setText(bean.getLast().getCreatetime());
            // The count is written into the badge even when it is hidden; the badge is shown only
            // for values above zero.
            int no_read = bean.getNo_read();
            if (no_read > 0) {
                msg_num.setVisibility(View.VISIBLE);
            } else msg_num.setVisibility(View.GONE);
            msg_num.setText("" + no_read);

            // Any value above zero shows the real-person label; zero or below hides the whole
            // badge layout.
            if (bean.getReal_person_auth() > 0) {
                layout_auth.setVisibility(View.VISIBLE);
                auth_flag.setText("真人认证");
            } else  layout_auth.setVisibility(View.GONE);
        }
    }
}
