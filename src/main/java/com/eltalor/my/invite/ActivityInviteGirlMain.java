/*
 * Shows the invite page with a ranking list. startToActivity opens it, finishCreateView requests
 * the invite data, and setView fills the rule text, the two friend counters, the reward texts and
 * a RecyclerView of ShareBean rows. The RecyclerView and its AdapterItem are built on the first
 * successful response and reused for later ones, and each response replaces the adapter's list.
 * The back button removes the activity through App, and the submit button opens the share-poster
 * dialog with its own titles.
 */
package com.eltalor.my.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.dialog.FragmentDialogShareGirl;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.ShareInfo;
import com.eltalor.http.module.app.ShareRes;
import com.eltalor.http.module.bean.ShareBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.eltalor.recyc.divider.DividerGridItemDecoration;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.img.RoundedImageView;
import com.eltalor.view.text.TextSpan;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityInviteGirlMainBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityInviteGirlMain extends BaseActivity<ActivityInviteGirlMainBinding> {

    /**
     * Both are created in initRecyclerView; setView calls it only while the adapter does not exist
     * yet, so they are created at most once.
     */
    public RecyclerView mRecyclerView;
    public AdapterItem adapter;

    /**
     * Uses an explicit Intent with no extras, so the page needs no input and loads everything
     * itself.
     */
    public static void startToActivity(Context mActivity) {
        Intent intent = new Intent();
        intent.setClass(mActivity, ActivityInviteGirlMain.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityInviteGirlMainBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Closes the page through the App activity registry after super.fastClick has run.
                App.getInstance().removeActivity(ActivityInviteGirlMain.this);
            }
        });
        binding.sub.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // A fresh dialog is created on every click; its titles are set before show.
                FragmentDialogShareGirl dialog = new FragmentDialogShareGirl(mActivity);
                dialog.setTitleValue("每周用户首次分享海报到朋友圈");
                dialog.setTitleSub("分享朋友圈送会员");
                dialog.show(getSupportFragmentManager(), "comment");
            }
        });

    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // Loading starts only after the base class has built the views, because setView writes
        // into binding and initRecyclerView calls findViewById.
        apiGetData();
    }

    public void apiGetData(){
        ViewTool.showProgressDialog(mActivity,"");
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserMyInviteMain(new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object data) {
                ShareRes res = (ShareRes)data;
                // Code 1 counts as success; any other code shows the server message in a short
                // toast and leaves the page unchanged.
                if(res.getCode() == 1){
                    setView(res.getData());
                }else{
                    ViewTool.showToastShort(mActivity,res.getMsg());
                }
            }
        });
    }

    public void setView(ShareInfo data){
        // numbered list: "1、text\n2、text\n..."
        TextSpan span = TextSpan.getInstance().with(binding.txt);
        Iterator<String> iterator = data.getTxt().iterator();
        int index = 1;
        // Numbering starts at 1 and grows by one per item, so the texts "x" and "y" become
        // "1、x\n2、y\n" inside a single span, which endSpan closes.
        while (iterator.hasNext()) {
            span.addString(String.format("%1$s、%2$s\n", index, iterator.next()),R.color.txt);
            index++;
        }
        span.endSpan();
        // Both counters turn the child count into a string and size it before a gray label, 18
        // here and 24 for the member counter.
        TextSpan.getInstance().with(binding.signNum).
                fontSize(data.getGift().getChild() + "",18).addString("好友登录",R.color.gray3).endSpan();
        TextSpan.getInstance().with(binding.vipNum).
                fontSize(data.getBuy().getChild() + "",24).addString("好友开通会员",R.color.gray3).endSpan();

        binding.signContent.setText(String.format("获取了%1$s天的体验会员",data.getGift().getDays()));
        // This line uses the purchase commission, not days, and puts the value after the prefix
        // as-is.
        binding.vipContent.setText(String.format("获取了%1$s",data.getBuy().getCommission()));

        if (adapter == null) {
            initRecyclerView();
        }
        // The adapter stores the returned list itself rather than a copy, and notifyDataSetChanged
        // rebinds every visible row.
        adapter.setDataList(data.getList());

    }


    @Override
    public void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recycler);
        LinearLayoutManager kindsLayout = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(kindsLayout);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The color parses as ARGB with zero alpha, so whatever this decoration draws is fully
        // transparent.
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(5, Color.parseColor("#00000000")));
        adapter = new AdapterItem(mActivity);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Binds ShareBean rows to item_share_rank views; dataList starts as an empty list, so
     * getItemCount returns 0 until the first setDataList.
     */
    public class AdapterItem extends BaseRecyclerAdapter {

        public List<ShareBean> dataList = new ArrayList<>();

        public AdapterItem(Context mContext) {
            super(mContext);
        }

        public void setDataList(List<ShareBean> list) {
            // Replacing the reference means later changes to the caller's list show up in the
            // adapter as well.
            this.dataList = list;
            notifyDataSetChanged();
        }

        @Override
        public ReViewHolder initViewHolder(ViewGroup parent, int viewType) {
            return new SelectUserTypeH(holderView(R.layout.item_share_rank,parent));
        }

        @Override
        public void bindHolder(ReViewHolder holder, int position) {
            // initViewHolder creates only SelectUserTypeH, so this check always passes for holders
            // this adapter creates.
            if(holder instanceof SelectUserTypeH){
                SelectUserTypeH holders = ((SelectUserTypeH)holder);
                holders.bean = dataList.get(position);
                holders.index = position;
                holders.setView();
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public int getItemType(int position) {
            // A single view type is used for every position, so all rows share one layout.
            return 1;
        }

        /**
         * Looks up its row views once when created; bindHolder must set bean before calling
         * setView, which reads it.
         */
        class SelectUserTypeH extends ReViewHolder {
            ShareBean bean;
            int index;
            RoundedImageView head;
            TextView title,flag;

            SelectUserTypeH(View v) {
                super(v);
                head = v.findViewById(R.id.head);
                title = v.findViewById(R.id.name);
                flag = v.findViewById(R.id.account_tell);
            }

            public void setView() {
                // The accumulated money is inserted as-is into the text; the avatar loads with
                // R.mipmap.default_head passed as its default image.
                flag.setText(String.format("累计获取%1$s元",bean.getMoney_all()));
                title.setText(bean.getNickname());
                LibGlideTool.loadImage(mContext,bean.getAvatar(),head,R.mipmap.default_head);
            }
        }
    }



}
