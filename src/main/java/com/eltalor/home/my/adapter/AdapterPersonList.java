/*
 * Lists UserBean entries with a nickname, a labelled phone number, a labelled name and an avatar
 * image. The row data comes from the list last passed to setDataList. Tapping the avatar opens
 * ActivityUserHotDetail for that user, but only after a check against the signed-in user's
 * profile, which is read from UserPreferences at the moment of the tap.
 */
package com.eltalor.home.my.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltalor.bean.UserBean;
import com.eltalor.db.UserPreferences;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.home.detail.ActivityUserHotDetail;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterPersonList extends BaseRecyclerAdapter {

    private List<UserBean> dataList = new ArrayList<>();

    public AdapterPersonList(Activity activity) {
        super(activity);
        dataList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference as is; later changes show up after a notify, and a null
     * list would make getItemCount throw.
     */
    public void setDataList(List<UserBean> loan_data) {
        this.dataList = loan_data;
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {
        return new SelectUserTypeH(holderView(R.layout.adapter_item_person, parent));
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
        // All rows share one layout and one view type.
        return 1;
    }

    /**
     * The bean is reassigned on every bind, so the avatar listener created once here opens
     * whichever user is bound at the time of the tap.
     */
    private class SelectUserTypeH extends ReViewHolder {
        int index;
        TextView nick_name;
        TextView account_name;
        TextView account_tell;
        UserBean bean;
        RoundedImageView head;

        SelectUserTypeH(View view) {
            super(view);
            nick_name = view.findViewById(R.id.name);
            head = view.findViewById(R.id.head);
            account_name = view.findViewById(R.id.account_name);
            account_tell = view.findViewById(R.id.account_tell);
            head.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);
                    // Gender 0 users must pass real-person verification before opening a profile
                    if (UserPreferences.getInstance().getUserInfo().getGender() == 0) {
                        // With gender 0 and real_person_auth 0, only a toast appears; with gender
                        // 0 and auth 1, the profile opens; with any other gender, it opens without
                        // the auth check.
                        if (UserPreferences.getInstance().getUserInfo().getReal_person_auth()>0){
                            ActivityUserHotDetail.startToActivity(mContext, bean.getId() + "");
                        } else {
                            ViewTool.showToastShort("请完成真人认证");
                        }
                    } else {
                        ActivityUserHotDetail.startToActivity(mContext, bean.getId() + "");
                    }
                }
            });
        }

        public void setView() {
            // The %1$s format turns a null nickname, phone or name into the text "null" rather
            // than throwing.
            nick_name.setText(String.format("%1$s", bean.getNickname()));
            account_tell.setText(String.format("联系方式：%1$s", bean.getPhone()));
            account_name.setText(String.format("姓名：%1$s", bean.getName()));
            // The avatar is loaded through LibGlideTool with R.mipmap.default_head passed
            // alongside the avatar value.
            LibGlideTool.loadMulti(mContext, bean.getAvatar(), head, R.mipmap.default_head);
        }
    }
}
