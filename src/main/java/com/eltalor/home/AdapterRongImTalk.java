/*
 * Lists chat conversations in a SlideRecyclerView, one row per Conversation, and handles taps on a
 * row, on its avatar and on its revealed delete button. bindHolder writes the row's Conversation
 * and position into its holder, then calls setView to fill the views. The click listeners are
 * created once per holder. Each reads the holder's current bean when it fires, so a recycled
 * holder acts on the row it was last bound to. Deleting edits the shared dataList in place and
 * then rebinds every row.
 */
package com.eltalor.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalor.base.App;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.home.detail.ActivityUserHotDetail;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.eltalor.recyc.ui.SlideRecyclerView;
import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdapterRongImTalk  extends BaseRecyclerAdapter {

    /**
     * Rows shown by the adapter; getItemCount reads its size, so it must not be null.
     */
    private List<Conversation> dataList = new ArrayList<>();
    SlideRecyclerView slideRecyclerView;
    public AdapterRongImTalk(SlideRecyclerView context) {
        super(context.getContext());
        this.slideRecyclerView = context;
        dataList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object itself, so removals made by delete show up in it; nothing is
     * refreshed here, so the caller must notify after setting.
     */
    public void setDataList(List<Conversation> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {
        return new SelectUserTypeH(holderView(R.layout.adapter_item_rongim_talk, parent));
    }

    @Override
    public void bindHolder(ReViewHolder holder, int position) {
        // bean and index are set before setView because setView and every click listener read
        // bean, and the row tap passes index to notifyItemChanged.
        if(holder instanceof SelectUserTypeH) {
            ((SelectUserTypeH)holder).bean = dataList.get(position);
            ((SelectUserTypeH)holder).index = position;
            ((SelectUserTypeH)holder).setView();
        }
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Removes every conversation whose target id equals idName, not only the first, through the
     * Iterator so removing during the walk does not throw. A null target id becomes the text
     * "null". Example: ids [a, b, a] with idName a leave [b].
     */
    public void listRemoveItemIndex(List<Conversation> drinks, String idName) {
        Iterator<Conversation> itr = drinks.iterator();
        while (itr.hasNext()) {
            Conversation drink = itr.next();
            String drinkName = drink.getTargetId();
            if (idName.equals(String.valueOf(drinkName))) {
                itr.remove();
            }
        }
    }


    @Override
    public int getItemType(int position) {
        return 1;
    }

    private class SelectUserTypeH extends ReViewHolder {
        ConstraintLayout layout;
        TextView title;
        TextView del,date,comment,num;
        RoundedImageView head;
        int index;

        Conversation bean;

        SelectUserTypeH(View view) {
            super(view);
            del = view.findViewById(R.id.del);
            date = view.findViewById(R.id.date);
            comment = view.findViewById(R.id.comment);
            title = view.findViewById(R.id.name);
            head = view.findViewById(R.id.head);
            num = view.findViewById(R.id.num);
            layout = view.findViewById(R.id.layout);
            layout.setOnClickListener(new NoFastClickListener(){
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);

                    // Clearing the count and notifying with the bean as payload hides the unread
                    // badge before any screen opens.
                    bean.setUnreadMessageCount(0);
                    notifyItemChanged(index,bean);

                    // Title, target id as text and channel id (also loaded as the avatar in
                    // setView) go to the callback only when one is set.
                    if(intentStart != null){
                        Intent intent = new Intent();
                        intent.putExtra("final_title",bean.getConversationTitle());
                        intent.putExtra("final_id",bean.getTargetId()+"");
                        intent.putExtra("final_head",bean.getChannelId());
                        intentStart.startIntentAdapter(intent,bean.getTargetId());
                    }
                }
            });

            head.setOnClickListener(new NoFastClickListener(){
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);
                    ActivityUserHotDetail.startToActivity(mContext, bean.getTargetId());
                }
            });

            del.setOnClickListener(new NoFastClickListener(){
                @Override
                public void fastClick(View v) {
                    super.fastClick(v);

                    // Closing the menu comes before the list changes; notifyDataSetChanged rebinds
                    // all rows because removal shifts positions and each holder's stored index
                    // would otherwise point at the wrong row.
                    App.getInstance().removeTalk(bean.getTargetId());

                    slideRecyclerView.closeMenu();
                    listRemoveItemIndex(dataList,bean.getTargetId());
                    notifyDataSetChanged();
                }
            });

        }

        public void setView() {
            // The channel id is the avatar source with R.mipmap.logo as placeholder; objectName
            // fills the comment line and draft fills the date line.
            LibGlideTool.loadImage(mContext, bean.getChannelId(),head,R.mipmap.logo);

            title.setText(bean.getConversationTitle());
            comment.setText(bean.getObjectName());
            date.setText(bean.getDraft());


            // INVISIBLE rather than GONE keeps the badge's space in the row. Example: a count of 3
            // shows "3"; 0 hides it.
            if(bean.getUnreadMessageCount()>0){
                num.setVisibility(View.VISIBLE);
                num.setText(String.valueOf(bean.getUnreadMessageCount()));
            }else{
                num.setVisibility(View.INVISIBLE);
            }


        }
    }

}
