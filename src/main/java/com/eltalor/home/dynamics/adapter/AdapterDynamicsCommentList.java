/*
 * Shows the people and comments attached to one dynamics post, using one of two row layouts for
 * the whole list, picked by the type field. A caller sets the data list, the post owner's id and
 * the type; the base adapter then calls getItemType, initViewHolder and bindHolder for each row. A
 * type-1 row shows only an avatar and nickname. A type-2 row also shows the comment text, its
 * time, a delete icon and its replies, drawn as clickable spans in one TextView. Comment taps,
 * reply taps and deletes are not handled here: they go to intentStart as an Intent carrying
 * final_title and final_id, plus the action string "comment" or "del".
 */
package com.eltalor.home.dynamics.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalor.db.UserPreferences;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.home.detail.ActivityUserHotDetail;
import com.eltalor.http.module.bean.DynamicsDetailCommentBean;
import com.eltalor.http.module.bean.Reply;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.img.RoundedImageView;
import com.eltalor.view.text.TextSpan;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterDynamicsCommentList extends BaseRecyclerAdapter {

    /**
     * Holds the list given to setDataList by reference; both getItemCount and bindHolder read it,
     * so they always see the caller's current list.
     */
    private List<DynamicsDetailCommentBean> dataList = new ArrayList<>();
    /**
     * Id of the user who owns the post; CommentTypeH.setView compares it with the signed-in user's
     * id, so the post owner also gets the delete icon on other people's comments.
     */
    public String dynamUserId = "";
    /**
     * One row type for the whole list, not per row: 1 picks the avatar-only layout, 2 the comment
     * layout, and any other value falls back to the avatar-only layout.
     */
    public int type = 1;

    public void setDynamUserId(String dynamUserId) {
        this.dynamUserId = dynamUserId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Swaps the reference without copying it; nothing in this method tells the list to redraw.
     */
    public void setDataList(List<DynamicsDetailCommentBean> dataList) {
        this.dataList = dataList;
    }

    public AdapterDynamicsCommentList(Activity activity) {
        super(activity);

        dataList = new ArrayList<>();
    }

    /**
     * Ignores position, so every row reports the same value and one list never mixes the two
     * layouts.
     */
    @Override
    public int getItemType(int position) {
        return type;
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1: {
                return new PriseTypeH(holderView(R.layout.adapter_item_dynamics_pir, parent));
            }
            case 2: {
                return new CommentTypeH(holderView(R.layout.adapter_item_dynamics_comment, parent));
            }
            // Unknown types get the same holder as type 1, so bindHolder always receives one of
            // its two holder classes.
            default: {
                return new PriseTypeH(holderView(R.layout.adapter_item_dynamics_pir, parent));
            }
        }
    }

    @Override
    public void bindHolder(ReViewHolder holder, final int pos) {

        if (holder instanceof PriseTypeH) {
            PriseTypeH priseTypeH = (PriseTypeH) holder;
            priseTypeH.bean = dataList.get(pos);
            priseTypeH.setView();
        }

        // setView fills the header, then initRecyclerView rebuilds the reply text; both depend on
        // bean being assigned just above.
        if (holder instanceof CommentTypeH) {
            CommentTypeH commentTypeH = (CommentTypeH) holder;
            commentTypeH.bean = dataList.get(pos);
            commentTypeH.setView();
            commentTypeH.initRecyclerView();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Avatar-and-nickname row. bindHolder sets bean before setView, and the click listener reads
     * bean when tapped, so it acts on whichever item the recycled holder shows now.
     */
    private class PriseTypeH extends ReViewHolder {


        RoundedImageView head;
        TextView nick_name;
        RelativeLayout layout_auth;
        TextView account_flag;
        ImageView headSex;
        int index;

        DynamicsDetailCommentBean bean;

        PriseTypeH(View view) {
            super(view);

            layout_auth = view.findViewById(R.id.layout_auth);
            headSex = view.findViewById(R.id.head_sex);
            head = view.findViewById(R.id.head);
            nick_name = view.findViewById(R.id.name);
            account_flag = view.findViewById(R.id.work);

            // The signed-in user's gender and verification are read on each tap, not at bind time,
            // so a verification finished while the list is open counts on the next tap. user_id
            // becomes a string by appending "".
            head.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);

                    // gender 0 must pass real-person verification before viewing profiles
                    if (UserPreferences.getInstance().getUserInfo().getGender() == 0) {
                        if(UserPreferences.getInstance().getUserInfo().getReal_person_auth() > 0){
                            ActivityUserHotDetail.startToActivity(mContext, bean.getUser_id() + "");
                        }else {
                            ViewTool.showToastShort("请完成真人认证");
                        }
                    } else {
                        ActivityUserHotDetail.startToActivity(mContext, bean.getUser_id() + "");
                    }

                }
            });

        }

        public void setView() {


            // The auth badge and gender icon are hidden on every bind, so this row shows only the
            // avatar and the nickname.
            layout_auth.setVisibility(View.GONE);
            headSex.setVisibility(View.GONE);
            nick_name.setText(bean.getNickname());
            LibGlideTool.loadImage(mContext, bean.getAvatar(), head, R.mipmap.logo);
        }
    }

    /**
     * Comment row with a header, a delete icon and a reply block built from
     * bean.getLi().getReply(); its three listeners are set once in the constructor and read bean
     * when tapped.
     */
    private class CommentTypeH extends ReViewHolder {

        RoundedImageView head;
        TextView nick_name;
        TextView content;
        TextView bottom_date;
        TextView replay_content;
        ImageView del;
        ConstraintLayout layout;
        int index;

        DynamicsDetailCommentBean bean;

        BaseRecyclerView rv_audio_list;

        List<Reply> newsInfoList = new ArrayList<>();

        CommentTypeH(View view) {
            super(view);

            del = view.findViewById(R.id.delComment);
            replay_content = view.findViewById(R.id.replay_content);
            rv_audio_list = view.findViewById(R.id.replay);
            head = view.findViewById(R.id.head);
            nick_name = view.findViewById(R.id.name);
            bottom_date = view.findViewById(R.id.bottom_date);
            content = view.findViewById(R.id.content);
            layout = view.findViewById(R.id.layout);

            head.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);

                    // gender 0 must pass real-person verification before viewing profiles
                    if (UserPreferences.getInstance().getUserInfo().getGender() == 0) {
                        if(UserPreferences.getInstance().getUserInfo().getReal_person_auth() > 0){
                            ActivityUserHotDetail.startToActivity(mContext, bean.getUser_id() + "");
                        }else {
                            ViewTool.showToastShort("请完成真人认证");
                        }
                    } else {
                        ActivityUserHotDetail.startToActivity(mContext, bean.getUser_id() + "");
                    }

                }
            });

            // Tapping the row body sends the comment's nickname and id with the action "comment";
            // when intentStart is null the tap does nothing.
            layout.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);

                    if (intentStart != null) {
                        Intent intent = new Intent();
                        intent.putExtra("final_title", bean.getNickname());
                        intent.putExtra("final_id", bean.getId() + "");
                        intentStart.startIntentAdapter(intent, "comment");
                    }

                }
            });

            // Delete sends the same extras as a comment tap but with the action "del", so the
            // receiver does the actual removal.
            del.setOnClickListener(new NoFastClickListener() {
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);
                    if (intentStart != null) {
                        Intent intent = new Intent();
                        intent.putExtra("final_title", bean.getNickname());
                        intent.putExtra("final_id", bean.getId() + "");
                        intentStart.startIntentAdapter(intent, "del");
                    }
                }
            });
        }

        public void setView() {

            LibGlideTool.loadImage(mContext, bean.getAvatar(), head, R.mipmap.logo);
            nick_name.setText(bean.getNickname());
            bottom_date.setText(bean.getTime_txt());
            content.setText(bean.getTxt());

            // The icon shows when the signed-in user wrote the comment or owns the post. For
            // example, id "42" matches bean user_id 42 because the number is compared as the
            // string "42". Every branch sets visibility, so a recycled row never keeps the old
            // state.
            if (UserPreferences.getInstance().getUserInfo().getId().equals(bean.getUser_id() + "")) {
                del.setVisibility(View.VISIBLE);
            } else {
                if (UserPreferences.getInstance().getUserInfo().getId().equals(dynamUserId)) {
                    del.setVisibility(View.VISIBLE);
                } else {
                    del.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Builds the replies as styled text in replay_content rather than as a nested list;
         * newsInfoList is replaced with the bean's reply list on each bind.
         */
        public void initRecyclerView() {
            newsInfoList = bean.getLi().getReply();

            // With no replies the text is cleared as well as hidden, so a recycled row cannot keep
            // an earlier comment's replies.
            if (newsInfoList.isEmpty()) {
                replay_content.setText("");
                replay_content.setVisibility(View.GONE);
            } else {
                replay_content.setVisibility(View.VISIBLE);
                // One builder per bind collects the pieces in order and is closed by endSpan after
                // the loop.
                TextSpan span = TextSpan.getInstance().with(replay_content);
                for (final Reply reply : newsInfoList) {

                    // Each loop pass has its own final reply, so each span opens the reply it was
                    // built for, not the last one in the loop.
                    ClickableSpan spanTo = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (intentStart != null) {
                                Intent intent = new Intent();
                                intent.putExtra("final_title", reply.getNickname());
                                intent.putExtra("final_id", reply.getId() + "");
                                intentStart.startIntentAdapter(intent, "comment");
                            }
                        }

                        // Removes the usual link underline and draws the name in gray #999999.
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(Color.parseColor("#999999"));
                        }
                    };

                    // Each reply starts with a newline, so it sits on its own line, and the two
                    // tabs set the name apart from what follows.
                    span.addClick("\n" + reply.getNickname() + "\t\t", spanTo);

                    // When to_id equals the comment id, the reply shows as name then text. Any
                    // other to_id adds "回复" and the target nickname, e.g. "\nB\t\t回复\t\tA\t\ttext"
                    // when B answers A.
                    if (reply.getTo_id() != bean.getId()) {
                        span.addString("回复\t\t", R.color.gray6);

                        ClickableSpan spanTo2 = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {

                                if (intentStart != null) {
                                    Intent intent = new Intent();
                                    intent.putExtra("final_title", reply.getNickname());
                                    intent.putExtra("final_id", reply.getId() + "");
                                    intentStart.startIntentAdapter(intent, "comment");
                                }

                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                                ds.setColor(Color.parseColor("#999999"));
                            }
                        };
                        // The target nickname is also clickable, and its listener sends the
                        // replying user's nickname and the reply id, the same extras as the first
                        // span.
                        span.addClick(reply.getObj_nickname() + "\t\t", spanTo2);
                    }
                    // The reply text is plain text in R.color.gray3, so it differs from the gray
                    // clickable names.
                    span.addString(reply.getTxt(), R.color.gray3);
                }

                // endSpan runs once, after every reply has been added.
                span.endSpan();
            }
        }
    }
}
