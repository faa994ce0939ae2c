/*
 * Binds MsgColBean notices in a SlideRecyclerView whose rows slide open to show a delete button.
 * Tapping a row marks it read, redraws it and passes the bean to intentStart in an Intent extra.
 * Delete closes the slide menu, removes every entry with the same id from the local list, asks the
 * server to delete it and redraws the whole list. For type "5" a tap on the avatar opens the
 * sender's detail page, with an extra real-person check when the current user's gender is 0.
 */
package com.eltalor.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalor.db.UserPreferences;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.home.detail.ActivityUserHotDetail;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.bean.MsgColBean;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.eltalor.recyc.ui.SlideRecyclerView;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdapterMsgOs extends BaseRecyclerAdapter {
    private List<MsgColBean> dataList = new ArrayList<>();
    /**
     * Kept so the delete handler can close the open slide menu before the list changes.
     */
    public SlideRecyclerView recyclerView;
    /**
     * Category of the listed messages; only "5" makes the avatar open a profile.
     */
    public String type = "";

    public AdapterMsgOs(SlideRecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
        dataList = new ArrayList<>();
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The list must allow Iterator.remove, because deleting a row removes entries from this same
     * list in place.
     */
    public void setDataList(List<MsgColBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {
        return new SelectUserTypeH(holderView(R.layout.adapter_item_msg_os, parent));
    }

    @Override
    public void bindHolder(ReViewHolder holder, int pos) {
        if (holder instanceof SelectUserTypeH) {
            ((SelectUserTypeH) holder).bean = dataList.get(pos);
            ((SelectUserTypeH) holder).index = pos;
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
        ConstraintLayout layout;
        TextView del, msg_num, date, comment, title;
        ImageView state;
        RoundedImageView head;

        MsgColBean bean;
        int index;

        SelectUserTypeH(View v) {
            super(v);
            state = v.findViewById(R.id.readState);
            del = v.findViewById(R.id.del);
            msg_num = v.findViewById(R.id.msg_num);
            date = v.findViewById(R.id.date);
            comment = v.findViewById(R.id.comment);
            title = v.findViewById(R.id.name);
            head = v.findViewById(R.id.head);
            layout = v.findViewById(R.id.layout);
            layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View view) {
                    super.fastClick(view);
                    // Marks the bean read locally before the redraw, so setView hides the unread
                    // marker; nothing here tells the server.
                    bean.setRead(1);
                    notifyItemChanged(index, bean);
                    if (intentStart != null) {
                        Intent intent = new Intent();
                        // The whole bean travels under the "final_value" key for the receiver of
                        // intentStart to read.
                        intent.putExtra("final_value", bean);
                        intentStart.startIntentAdapter(intent);
                    }
                }
            });
            del.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View view) {
                    super.fastClick(view);
                    // Closes the slid-open menu before the data changes, so the menu does not stay
                    // open on a different row.
                    recyclerView.closeMenu();
                    String del_id = String.valueOf(bean.getId());
                    // The row is removed and the list redrawn at once, without waiting for the
                    // request; the callback only reports the outcome in a toast.
                    listRemoveItemIndex(dataList, del_id);
                    delMsg(del_id);
                    notifyDataSetChanged();
                }
            });
            head.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View view) {
                    super.fastClick(view);
                    if (type.equals("5")) {
                        // The gender check reads the logged-in user's preferences, not the message
                        // sender. A user with gender 0 needs real_person_auth above 0 to open the
                        // sender's page and otherwise gets a toast; any other gender opens it
                        // directly.
                        if (UserPreferences.getInstance().getUserInfo().getGender() == 0) {
                            if (UserPreferences.getInstance().getUserInfo().getReal_person_auth() > 0) {
                                ActivityUserHotDetail.startToActivity(mContext, String.valueOf(bean.getUid()));
                            } else
                                ViewTool.showToastShort("请完成真人认证");

                        } else
                            ActivityUserHotDetail.startToActivity(mContext, String.valueOf(bean.getUid()));
                    }
                }
            });
        }

        public void setView() {
            LibGlideTool.loadImage(mContext, bean.getAvatar(), head, R.mipmap.aff_col_sys);
            // A null nickname means the entry has no sender name, so the row is titled "通知".
            if (bean.getNickname() == null) title.setText("通知");
            else title.setText(bean.getNickname());
            comment.setText(bean.getTxt());
            date.setText(bean.getCreatetime());
            // Read value 0 shows the unread state icon; any other value hides it.
            if (bean.getRead() == 0) {
                state.setVisibility(View.VISIBLE);
            } else
                state.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the delete request for one id. Code 1 shows a success toast, another code shows the
     * server message, and a network failure closes the progress dialog and shows a failure toast.
     */
    public void delMsg(String del_id) {
        HttpManagerFun.getInstance().apiDelMsgList(del_id, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object objInfo) {
                BaseInfo manageMsgContext = (BaseInfo) objInfo;
                if (manageMsgContext.getCode() == 1) {
                    ViewTool.showToastShort("删除成功");
                } else ViewTool.showToastShort(manageMsgContext.getMsg());
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
                ViewTool.showToastShort("删除失败");
            }
        });
    }

    /**
     * Compares each entry's id as a string with the value and removes every match, so duplicates
     * of an id all go. If nothing matches, the list stays unchanged.
     */
    public void listRemoveItemIndex(List<MsgColBean> list, String value) {
        Iterator<MsgColBean> it = list.iterator();
        while (it.hasNext()) {
            MsgColBean x = it.next();
            if (value.equals(String.valueOf(x.getId()))) {
                it.remove();
            }
        }
    }
}
