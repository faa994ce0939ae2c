/*
 * Shows the signed-in user's own posts in a recycler list, with one row layout for every item.
 * Each row shows either a video thumbnail or a picture grid, plus the poster's avatar, badge,
 * gender icon, text, time and like count. bindHolder stores the row's bean and position in the
 * inner holder, and setView then draws the row from that bean. The click listeners are attached
 * once per holder and read the bean stored at the latest bind, so a recycled row always acts on
 * the post it currently shows. setDataList only swaps the list reference, so the caller must
 * trigger a refresh afterwards.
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
import com.eltalor.glide.LibGlideTool;
import com.eltalor.home.detail.ActivityUserDynamicsMyDetail;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.bean.DynamicsBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.page.ScanPictureActivity;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.eltalor.video.IjkGSYFullActivity;
import com.eltalor.view.img.RoundedImageView;
import com.eltalor.view.mult.MultiPictureView;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterDynamicsMy extends BaseRecyclerAdapter {

    /**
     * Starts empty, so getItemCount returns 0 before setDataList is called. After setDataList,
     * this is the caller's own list object, so changes the caller makes to that list appear on the
     * next bind.
     */
    private List<DynamicsBean> dataList = new ArrayList<>();

    public AdapterDynamicsMy(Activity activity) {
        super(activity);
        dataList = new ArrayList<>();
    }

    public void setDataList(List<DynamicsBean> beanList) {
        this.dataList = beanList;
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {
        // getItemType always returns 1, so every row uses this single layout and viewType is
        // ignored.
        return new SelectUserTypeH(holderView(R.layout.adapter_item_dynamics_my, parent));
    }

    @Override
    public void bindHolder(ReViewHolder holder, int position) {
        if (holder instanceof SelectUserTypeH) {
            SelectUserTypeH hold = ((SelectUserTypeH) holder);
            // The bean and position must be stored before setView, because setView and every click
            // listener read these fields rather than taking parameters.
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

    /**
     * Holds the view references for one row, and is rebound to a new bean each time the row is
     * recycled.
     */
    private class SelectUserTypeH extends ReViewHolder {

        TextView name, auth_flag, age, work, flag, user_info, comment, bottom_date, praise_num;
        RoundedImageView head;
        ImageView praise_icon, head_sex, sex, iv_img_item, suggest;
        MultiPictureView add_multi;
        ConstraintLayout layout;
        RelativeLayout layout_auth, iv_img_layout;
        /**
         * This is the position from the latest bind, and the like toggle passes it to
         * notifyItemChanged.
         */
        int index;
        DynamicsBean bean;

        SelectUserTypeH(View view) {
            super(view);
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
            suggest.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View view) {
                    super.fastClick(view);
                    // The post id is handed to the host as a string, together with an empty
                    // Intent. If the host has not set intentStart, the tap does nothing.
                    if (intentStart != null) {
                        Intent intent = new Intent();
                        intentStart.startIntentAdapter(intent, bean.getId() + "");
                    }
                }
            });
            layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View view) {
                    super.fastClick(view);
                    ActivityUserDynamicsMyDetail.startToActivity(mContext, bean.getId() + "");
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
                    // Toggles the like locally before the request is sent. For example, with
                    // is_like 0 and like 5, the bean becomes is_like 1 and like 6, and a second
                    // tap returns it to 0 and 5. A null callback is passed, so the local change
                    // stays whatever the request's result.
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
                    // Rebinding the row makes setView redraw praise_num with the new count,
                    // because only the icon was updated directly above.
                    notifyItemChanged(index);
                }
            });
        }

        public void setView() {
            initMultiListView();
            // Type 2 rows show a video thumbnail loaded from the video URL. Any other type falls
            // through to the picture grid.
            if (bean.getType() == 2) {
                // Holders are recycled, so pictures left over from an earlier post are removed.
                // INVISIBLE keeps the grid's space in the layout, whereas GONE in the picture
                // branch collapses it.
                add_multi.removeAllViews();
                add_multi.setVisibility(View.INVISIBLE);
                add_multi.setSpan(2);
                iv_img_layout.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(bean.getVideo())
                        .into(iv_img_item);
            } else {
                iv_img_layout.setVisibility(View.GONE);
                // Three or more images use three columns, and zero to two images use two. For
                // example, 4 images give span 3 and 1 image gives span 2.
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
            // Levels 0, 1 and 2 are handled. Any other value leaves the badge exactly as the
            // recycled row last set it.
            switch (bean.getVip_level()) {
                case 0: {
                    head_sex.setVisibility(View.GONE);
                }
                break;
                case 1: {
                    head_sex.setVisibility(View.VISIBLE);
                    head_sex.setImageResource(R.mipmap.item_head_boy);
                }
                break;
                case 2: {
                    head_sex.setVisibility(View.VISIBLE);
                    head_sex.setImageResource(R.mipmap.item_head_grid);
                }
                break;
            }
            // Gender 0 picks one icon, and every other value picks the other.
            if (bean.getGender() == 0) {
                sex.setImageResource(R.mipmap.item_gender_gir);
            } else {
                sex.setImageResource(R.mipmap.item_gender_boy);
            }
            name.setText(bean.getNickname());
            comment.setText(bean.getTxt());
            bottom_date.setText(bean.getTime_txt());
            praise_num.setText(bean.getLike() + "");
            // For example, age 25, city X and work Y produce "25岁·X·Y".
            user_info.setText(String.format("%1$s岁·%2$s·%3$s", bean.getAge(), bean.getCity(), bean.getWork()));
            if (bean.getIs_like() == 0) {
                praise_icon.setImageResource(R.mipmap.hot_detail_prise_un);
            } else {
                praise_icon.setImageResource(R.mipmap.hot_detail_prise);
            }
            // This adapter always hides the verification badge, whatever the bean says.
            layout_auth.setVisibility(View.GONE);
        }

        /**
         * Re-registers the grid's tap callback on each bind. A tap opens the picture viewer on the
         * grid's list at the tapped index.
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
