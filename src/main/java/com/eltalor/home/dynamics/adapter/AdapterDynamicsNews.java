/*
 * Shows a feed of other users' posts in a recycler list, using the same row structure as the
 * own-posts list but with more actions. bindHolder stores the bean and position in the holder,
 * setView draws the row, and listeners attached once in the constructor read the bean current at
 * click time. Taps on the message area and on the row body build an Intent carrying the poster's
 * nickname, user id, avatar and post id, then pass it to the host through intentStart with a tag
 * string; the host decides what to open. An avatar tap is allowed or refused depending on the
 * signed-in user's stored profile. A verification badge is drawn from the post's own
 * real_person_auth value.
 */
package com.eltalor.home.dynamics.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.eltalor.add.ActivityUserSugeList;
import com.eltalor.db.UserPreferences;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.home.detail.ActivityUserHotDetail;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.bean.DynamicsBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.page.ScanPictureActivity;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.eltalor.tools.ViewTool;
import com.eltalor.video.IjkGSYFullActivity;
import com.eltalor.view.img.RoundedImageView;
import com.eltalor.view.mult.MultiPictureView;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterDynamicsNews extends BaseRecyclerAdapter {

    /**
     * Starts empty, so the list has no rows until setDataList supplies data. setDataList stores
     * the caller's list itself and does not notify the adapter.
     */
    private List<DynamicsBean> dataList = new ArrayList<>();

    public AdapterDynamicsNews(Activity activity) {
        super(activity);
        dataList = new ArrayList<>();
    }

    public void setDataList(List<DynamicsBean> beanList) {
        this.dataList = beanList;
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this layout, because getItemType returns 1 for every position.
        return new SelectUserTypeH(holderView(R.layout.adapter_item_dynamics_news, parent));
    }

    @Override
    public void bindHolder(ReViewHolder holder, int position) {
        if (holder instanceof SelectUserTypeH) {
            SelectUserTypeH hold = ((SelectUserTypeH) holder);
            // setView and every listener read bean and index, so both must be set before drawing.
            hold.bean = dataList.get(position);
            hold.index = position;
            hold.setView();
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

        TextView name, auth_flag, age, work, flag, user_info, comment, bottom_date, praise_num;
        RoundedImageView head;
        ImageView praise_icon, head_sex, sex, iv_img_item, suggest;
        MultiPictureView add_multi;
        ConstraintLayout layout;
        RelativeLayout layout_auth, iv_img_layout, layout_talk;
        /**
         * This is the position from the latest bind, used by the like toggle to request a redraw
         * of this row.
         */
        int index;
        DynamicsBean bean;

        SelectUserTypeH(View view) {
            super(view);
            layout_talk = view.findViewById(R.id.msg_talk);
            suggest = view.findViewById(R.id.suggest);
            iv_img_item = view.findViewById(R.id.iv_img_item);
            layout_auth = view.findViewById(R.id.layout_auth);
            iv_img_layout = view.findViewById(R.id.iv_img_layout);
            bottom_date = view.findViewById(R.id.bottom_date);
            name = view.findViewById(R.id.name);
            auth_flag = view.findViewById(R.id.auth_flag);
            age = view.findViewById(R.id.age);
            work = view.findViewById(R.id.work);
            head = view.findViewById(R.id.head);
            praise_icon = view.findViewById(R.id.praise_icon);
            praise_num = view.findViewById(R.id.praise_num);
            head_sex = view.findViewById(R.id.headSex);
            sex = view.findViewById(R.id.sex);
            flag = view.findViewById(R.id.flag);
            user_info = view.findViewById(R.id.user_info);
            comment = view.findViewById(R.id.comment);
            add_multi = view.findViewById(R.id.multi_layout);
            layout = view.findViewById(R.id.layout);
            head.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View view) {
                    super.fastClick(view);
                    // Signed-in users whose gender is 0 need real_person_auth above 0 to open the
                    // poster's profile; otherwise a short toast is shown instead. Users of any
                    // other gender open the profile directly.
                    if (UserPreferences.getInstance().getUserInfo().getGender() == 0) {
                        if (UserPreferences.getInstance().getUserInfo().getReal_person_auth() > 0) {
                            ActivityUserHotDetail.startToActivity(mContext, String.valueOf(bean.getUser_id()));
                        } else {
                            ViewTool.showToastShort("请完成真人认证");
                        }
                    } else {
                        ActivityUserHotDetail.startToActivity(mContext, String.valueOf(bean.getUser_id()));
                    }

                }
            });
            layout_talk.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View view) {
                    super.fastClick(view);
                    if (intentStart != null) {
                        Intent intent = new Intent();
                        // The message tap and the row tap put the same four extras under the same
                        // keys. Only the tag string passed to the host differs.
                        intent.putExtra("final_title", bean.getNickname());
                        intent.putExtra("final_id", bean.getUser_id() + "");
                        intent.putExtra("final_head", bean.getAvatar() + "");
                        intent.putExtra("id", bean.getId() + "");
                        // A chat_unlock above 0 sends the tag "talk", and 0 or below sends "lock".
                        // The host uses the tag to choose the screen. Nothing happens if
                        // intentStart is unset.
                        if (bean.getChat_unlock() > 0) {
                            intentStart.startIntentAdapter(intent, "talk");
                        } else {
                            intentStart.startIntentAdapter(intent, "lock");
                        }
                    }
                }
            });
            suggest.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View view) {
                    super.fastClick(view);
                    // Unlike the message and row taps, this one opens the list screen directly
                    // with the post id and does not go through intentStart.
                    ActivityUserSugeList.startToActivity(mContext, bean.getId() + "");
                }
            });
            layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View view) {
                    super.fastClick(view);
                    if (intentStart != null) {
                        Intent intent = new Intent();
                        intent.putExtra("final_title", bean.getNickname());
                        intent.putExtra("final_id", bean.getUser_id() + "");
                        intent.putExtra("final_head", bean.getAvatar() + "");
                        intent.putExtra("id", bean.getId() + "");
                        intentStart.startIntentAdapter(intent, "detail");
                    }
                }
            });
            iv_img_layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View view) {
                    super.fastClick(view);
                    IjkGSYFullActivity.startToActivity(mContext, bean.getVideo());
                }
            });
            praise_icon.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View view) {
                    super.fastClick(view);
                    // Flips the like state and adjusts the count by one in the bean. For example,
                    // like 5 becomes 6 on liking and returns to 5 on unliking. The request carries
                    // no callback, so the local state is never rolled back.
                    if (bean.getIs_like() == 0) {
                        bean.setIs_like(1);
                        bean.setLike(bean.getLike() + 1);
                    } else {
                        bean.setIs_like(0);
                        bean.setLike(bean.getLike() - 1);
                    }
                    HttpManagerFun.getInstance().getDynamicsPriSet(bean.getId() + "", null);
                    if (bean.getIs_like() == 0) {
                        praise_icon.setImageResource(R.mipmap.hot_detail_prise_un);
                    } else {
                        praise_icon.setImageResource(R.mipmap.hot_detail_prise);
                    }
                    // The rebind runs setView, which refreshes praise_num from the bean's updated
                    // count.
                    notifyItemChanged(index);
                }
            });
        }

        public void setView() {
            initMultiListView();
            // Type 2 rows show the video thumbnail, and every other type shows the picture grid.
            if (bean.getType() == 2) {
                // The grid is cleared because the holder may still carry a previous post's
                // pictures. INVISIBLE keeps the grid's space in the layout.
                add_multi.removeAllViews();
                add_multi.setVisibility(View.INVISIBLE);
                add_multi.setSpan(2);
                iv_img_layout.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(bean.getVideo())
                        .into(iv_img_item);
            } else {
                iv_img_layout.setVisibility(View.GONE);
                // Three or more images use span 3, and zero to two images use span 2. For example,
                // 2 images give span 2.
                if (bean.getImage_arr().size() >= 3) {
                    add_multi.setSpan(3);
                } else if (bean.getImage_arr().size() <= 2) {
                    add_multi.setSpan(2);
                }
                if (bean.getImage_arr().isEmpty()) {
                    add_multi.setVisibility(View.GONE);
                    add_multi.removeAllViews();
                } else {
                    add_multi.setVisibility(View.VISIBLE);
                    add_multi.setList(bean.getImage_arr());
                }
            }
            LibGlideTool.loadImage(mContext, bean.getAvatar(), head, R.mipmap.default_head);
            // Only levels 0, 1 and 2 change the badge. Any other level keeps whatever the recycled
            // row last showed.
            switch (bean.getVip_level()) {
                case 0: {
                    head_sex.setVisibility(View.GONE);
                }
                break;
                case 1: {
                    head_sex.setVisibility(View.VISIBLE);
                    head_sex.setImageResource(R.mipmap.vip_head);
                }
                break;
                case 2: {
                    head_sex.setVisibility(View.VISIBLE);
                    head_sex.setImageResource(R.mipmap.svip);
                }
                break;
            }
            if (bean.getGender() == 0) {
                sex.setImageResource(R.mipmap.item_gender_gir);
            } else {
                sex.setImageResource(R.mipmap.item_gender_boy);
            }
            name.setText(bean.getNickname());
            comment.setText(bean.getTxt());
            bottom_date.setText(bean.getTime_txt());
            praise_num.setText(bean.getLike() + "");
            user_info.setText(String.format("%1$s岁·%2$s·%3$s", bean.getAge(), bean.getCity(), bean.getWork()));
            if (bean.getIs_like() == 0) {
                praise_icon.setImageResource(R.mipmap.hot_detail_prise_un);
            } else {
                praise_icon.setImageResource(R.mipmap.hot_detail_prise);
            }
            // Unlike the own-posts adapter, the badge here follows the post's real_person_auth: it
            // is shown above 0 and hidden otherwise.
            if (bean.getReal_person_auth() > 0) {
                layout_auth.setVisibility(View.VISIBLE);
                auth_flag.setText("真人认证");
            } else {
                layout_auth.setVisibility(View.GONE);
            }
        }

        /**
         * Re-registers the grid's tap callback on every bind, opening the picture viewer at the
         * tapped index of the grid's list.
         */
        private void initMultiListView() {
            add_multi.setItemClickCallback(new MultiPictureView.ItemClickCallback() {
                @Override
                public void onItemClicked(View view, int position, ArrayList<String> lists) {
                    ScanPictureActivity.startActivity(mContext, lists, position);
                }
            });
        }
    }
}
