/*
 * Shows a VIP page reached by invitation: a two-column grid of privileges loaded from the server,
 * a line of agreement links, and a button that opens a share dialog rather than taking a payment.
 * initView builds the agreement text and calls initRecyclerV to create the grid adapter.
 * finishCreateView then starts apiGetData, and on a success response setView fills the text, the
 * grid and the privilege count. setView writes into the adapter made in initRecyclerV, so that
 * adapter has to exist before a response arrives.
 */
package com.eltalor.vip;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.eltalor.base.RxLazyAlphaFragment;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogMatchAgree;
import com.eltalor.dialog.FragmentDialogShareGirl;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.VipInfo;
import com.eltalor.http.module.app.VipRes;
import com.eltalor.http.module.bean.RightBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.text.TextSpan;
import com.elridex.mm.R;
import com.elridex.mm.databinding.FragmentVipGirlInviteBinding;

import java.util.ArrayList;
import java.util.List;

public class FragmentVipGirlInvite extends RxLazyAlphaFragment<FragmentVipGirlInviteBinding> {
    /**
     * Set once the first load has run, so later visible passes go to finishLoadData instead of
     * loading again.
     */
    private boolean isInit = false;     //判断加载
    /**
     * When false, lazyLoad loads on every call whatever the visibility flags say; newFragment sets
     * it true.
     */
    public boolean islazyload = true; //设置懒加载

    /**
     * Privilege grid adapter, created in initRecyclerV and filled in setView.
     */
    AdapterVipRight adapterVipItem;
    public List<RightBean> vipListV = new ArrayList<>();

    public BaseRecyclerView recyclerViewV;
    StaggeredGridLayoutManager manager;

    /**
     * Factory that returns an instance with lazy loading turned on.
     */
    public static FragmentVipGirlInvite newFragment() {
        FragmentVipGirlInvite newFragment = new FragmentVipGirlInvite();
        newFragment.setIslazyload(true);
        return newFragment;
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentVipGirlInviteBinding.inflate(inflater);
        return binding.getRoot();
    }

    public void setIslazyload(boolean islazyload) {
        this.islazyload = islazyload;
    }

    /**
     * In lazy mode it loads only when isPrepared and isVisible are true and isInit is false. A
     * later call with all three true calls finishLoadData instead, and any other mix returns doing
     * nothing. In non-lazy mode it loads on every call.
     */
    @Override
    protected void lazyLoad() {
        if (islazyload) {
            if (!isPrepared || !isVisible || isInit) {
                //判断需要在完成初始化完成和view层可见的时候才加载数据
                if (isPrepared && isVisible) {
                    if (isInit) finishLoadData();
                }
                return;
            } else {
                loadData();
                // Clearing isPrepared makes later calls skip until it is set true again.
                isPrepared = false;
                isInit = true;
            }
        } else {
            loadData();
            isPrepared = false;
            isInit = true;
        }
    }

    @Override
    public void setOnClickView() {
        // The click opens a share dialog with a fixed title and subtitle, shown through the child
        // fragment manager; no payment is started from this page.
        binding.vipOrderInPlay.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                FragmentDialogShareGirl dialog = new FragmentDialogShareGirl(mActivity);
                dialog.setTitleSub("分享朋友圈送会员");
                dialog.setTitleValue("每周用户首次分享海报到朋友圈");
                dialog.show(getChildFragmentManager(), "comment");
            }
        });
    }

    @Override
    public void initView() {

        recyclerViewV = binding.recyclerViewV;

        // Builds the agreement line: a gray lead-in, then three clickable titles. Each title opens
        // FragmentDialogMatchAgree with the text UserPreferences holds under its own key
        // (agree_user, agree_policy, agree_vip_rule).
        TextSpan.getInstance().with(binding.agree)
                .addString("*点击支付即表示同意", R.color.gray3)
                .addClick("《用户协议》", new ClickableSpan()
                {
                    @Override
                    public void onClick(@NonNull View widget)
                    {
                        FragmentDialogMatchAgree agree = new FragmentDialogMatchAgree(mActivity, "用户协议", UserPreferences.getInstance().agreeUserGet("agree_user"));
                        agree.show(getChildFragmentManager(), "comment");
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#5A93FF"));
                        ds.bgColor = Color.TRANSPARENT;
                    }
                })
                .addClick("《隐私政策》", new ClickableSpan()
                {
                    @Override
                    public void onClick(@NonNull View widget)
                    {
                        FragmentDialogMatchAgree agree = new FragmentDialogMatchAgree(mActivity, "隐私政策", UserPreferences.getInstance().agreeUserGet("agree_policy"));
                        agree.show(getChildFragmentManager(), "comment");
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#5A93FF"));
                        ds.bgColor = Color.TRANSPARENT;
                    }
                })
                .addClick("《会员协议》", new ClickableSpan()
                {
                    @Override
                    public void onClick(@NonNull View widget)
                    {
                        FragmentDialogMatchAgree agree = new FragmentDialogMatchAgree(mActivity, "会员协议", UserPreferences.getInstance().agreeUserGet("agree_vip_rule"));
                        agree.show(getChildFragmentManager(), "comment");
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#5A93FF"));
                        ds.bgColor = Color.TRANSPARENT;
                    }
                })
                .endSpan();

        initRecyclerV();
    }

    public void initRecyclerV(){
        // Repeats the assignment made in initView so this method also works when called on its
        // own.
        recyclerViewV = binding.recyclerViewV;
        // Two columns with vertical scrolling.
        manager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        recyclerViewV.setItemAnimator(null);//去除动画
        recyclerViewV.setHasFixedSize(true);
        recyclerViewV.setLayoutManager(manager);
        adapterVipItem = new AdapterVipRight(recyclerViewV);
        recyclerViewV.setAdapter(adapterVipItem);
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // The fetch starts here, once the view is created, rather than in lazyLoad.
        apiGetData();
    }

    public void apiGetData(){
        // The progress dialog opened here is dismissed in the fail callback.
        ViewTool.showProgressDialog(mActivity,"");
        HttpManagerFun
                .getInstance()
                .setLifecycleOwner(this)
                .getUserMyVipInvite(new HttpManagerFun.DataBackCall() {
                    @Override
                    public void success(Object obj) {
                        VipRes res = (VipRes) obj;
                        // Code 1 means success. Any other code shows the server message as a toast
                        // and leaves the view as it was.
                        if (res.getCode() == 1) {
                            setView(res.getData());
                        } else {
                            ViewTool.showToastShort(mActivity,res.getMsg());
                        }
                    }

                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    /**
     * Fills the page from one response; for example, rights_num 8 puts 8 in front of the privilege
     * title text.
     */
    public void setView(VipInfo data) {
        binding.txt.setText(data.getTxt());
        adapterVipItem.setDataList(data.getRights());
        binding.vipRightTitle.setText(String.format("%1$s项专属特权",data.getRights_num()));
    }
}
