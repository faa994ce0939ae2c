/*
 * Shows a vertical list of users from the home user list request, with the key given to
 * newFragment sent as the request type, plus pull-to-refresh, scroll paging and a load-more
 * footer. Loading is lazy: finishCreateView marks the view prepared and calls lazyLoad, which
 * fetches page 1 only when the fragment is prepared and visible and has not loaded yet. It then
 * clears isPrepared and sets isInit. loadData resets the rows and sets page to 1, loadDataMore
 * advances the page, and a failed later page steps it back. Tapping a row opens the user detail,
 * except when the stored profile has gender 0 without real-person auth, which shows a prompt
 * leading to the auth screen.
 */
package com.eltalor.home.page;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltalor.base.RxLazyAlphaFragment;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogAffPrompt;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.home.detail.ActivityUserHotDetail;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.HomeUserRes;
import com.eltalor.http.module.bean.UserDetailBean;
import com.eltalor.lib.R;
import com.eltalor.my.auth.ActivityAuthSet;
import com.eltalor.recyc.adapter.HeaderFooterViewAdapter;
import com.eltalor.recyc.listener.LoadMoreOnScrollListener;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.databinding.FragmentHomePageHotBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentUserActive extends RxLazyAlphaFragment<FragmentHomePageHotBinding> {

    public LinearLayoutManager layoutManager;
    public BaseRecyclerView mRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    AdapterUserNear adapter;
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;

    /**
     * Set once page 1 has been requested, which stops lazyLoad from fetching again.
     */
    private boolean isInit = false;
    /**
     * When false, every lazyLoad call fetches page 1.
     */
    public boolean islazyload = true;


    public void setIslazyload(boolean islazyload) {
        this.islazyload = islazyload;
    }

    /**
     * Sent as the type parameter of each list request. newFragment sets it from its key through
     * setL_value.
     */
    public String up_type = "1";
    public void setL_value(String l_value) {
        this.up_type = l_value;
    }

    public static FragmentUserActive newFragment(String key){
        FragmentUserActive fragmentMineBase = new FragmentUserActive();
        fragmentMineBase.setIslazyload(true);
        fragmentMineBase.setL_value(key);
        return fragmentMineBase;
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentHomePageHotBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    protected void lazyLoad() {
        //在此处做数据加载
        if (islazyload && !(isPrepared && isVisible && !isInit)) {
            if (isPrepared && isVisible && isInit) {
                finishLoadData();
            }
        }else {
            //这里是第一次加载的
            loadData();

            // Clearing isPrepared makes later lazyLoad calls do nothing until finishCreateView
            // sets it again.
            isPrepared = false;
            isInit = true;
        }
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // Must be set before lazyLoad, or the lazy branch would skip the first load.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initView() {
        // Creates layoutManager and binds mRecyclerView here, so initView has to run before
        // initRecyclerView, which uses both.
        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView = binding.recyclerTalkMain;
        swipeRefreshLayout =binding.swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
        swipeRefreshLayout.setOnRefreshListener(  new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the scroll listener's count alongside the reload to page 1. The spinner
                // is closed by timer in closeSwipeRefresh.
                mLoadMoreOnScrollListener.resetCurrentCount();
                closeSwipeRefresh();
                loadData();
            }
        });
    }

    @Override
    public void setOnClickView() {

    }

    /**
     * Turns the spinner off after 200 ms if it is still refreshing, independent of when the list
     * reply arrives.
     */
    public void closeSwipeRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterUserNear(mActivity);
        adapter.setType("active");
        mRecyclerView.setAdapter(adapter);
        // The adapter receives the list that loadData clears and getUserList appends to.
        adapter.setDataList(keyValue_adapter);
        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // The request goes out first, then the footer spinner shows. It is hidden by fail
                // for pages above 1 or by finishLoadDataMore.
                loadDataMore();
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };
        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);

        adapter.setIntentStart(new StartIntentInterface(){
            @Override
            public void startIntentActivity(Intent intent, String s) {
                super.startIntentActivity(intent, s);
                // Gender 0 needs real_person_auth above 0 to open the detail for s, otherwise the
                // auth prompt shows. Any other gender opens the detail directly.
                if (UserPreferences.getInstance().getUserInfo().getGender() == 0){
                    //gender为0时需真人认证才能查看
                    if (UserPreferences.getInstance().getUserInfo().getReal_person_auth() > 0){
                        ActivityUserHotDetail.startToActivity(mActivity,s );
                    }else {
                        showAuth();
                    }
                }else {
                    ActivityUserHotDetail.startToActivity(mActivity,s );
                }

            }
        });
        // Must follow setAdapter above, since the footer wrapper replaces adapter on the recycler.
        initAdapterFooterView(mRecyclerView);

    }

    public void showAuth(){
        FragmentDialogAffPrompt fragmentDialogAffPrompt = new FragmentDialogAffPrompt(getActivity());
        fragmentDialogAffPrompt.setValue_ok("去认证");
        fragmentDialogAffPrompt.setValue_content("未进行真人认证！无法查看");
        fragmentDialogAffPrompt.setCallCurValue(new DialogFragmentCallReq(){
            @Override
            public void curSValue(String string) {
                super.curSValue(string);
                ActivityAuthSet.startToActivity(mActivity,0 );
            }
        });
        fragmentDialogAffPrompt.show(getChildFragmentManager(), "comment");
    }

    public List<UserDetailBean> keyValue_adapter = new ArrayList<>();
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;
    public View loadMoreView = null;

    /**
     * Wraps adapter so the load-more view sits below the list. The footer starts hidden.
     */
    public void initAdapterFooterView(BaseRecyclerView recyclerView) {
        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);
        recyclerView.setAdapter(mHeaderFooterViewAdapter);
        loadMoreView = LayoutInflater.from(mActivity).inflate(R.layout.layout_load_more, recyclerView, false);
        mHeaderFooterViewAdapter.addFooterView(loadMoreView);
        loadMoreView.setVisibility(View.GONE);
    }

    public void removeFootView() {
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    @Override
    public void finishLoadData() {
        // Assumes initAdapterFooterView has already created the wrapper. It re-adds the footer
        // only when none is present, so repeated calls don't duplicate it.
        if (mHeaderFooterViewAdapter.getFooterViews().isEmpty()) {
            if (loadMoreView != null) {
                mHeaderFooterViewAdapter.addFooterView(loadMoreView);
            }
        }
        mHeaderFooterViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoadDataMore() {
        mHeaderFooterViewAdapter.notifyDataSetChanged();
        loadMoreView.setVisibility(View.GONE);
    }

    public boolean load = true;
    public int page = 1;
    public String up_page = "1"; //页码
    @Override
    public void loadData() {
        // Clears the rows and notifies before requesting page 1, so the old rows vanish at once.
        keyValue_adapter.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getUserList();
    }

    @Override
    public void loadDataMore() {
        // Raised before the request. fail lowers it again for pages above 1.
        page++;
        getUserList();
    }


    public void getUserList() {
        up_page = page + "";

        Map<String, Object> map = new HashMap<>();
        map.put("page", up_page);
        map.put("type", up_type);
        HttpManagerFun.getInstance().setLifecycleOwner(this).getHomeUserList(map,new HttpManagerFun.DataBackCall(){
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
                // Example: page 3 fails, so page becomes 2 and the spinner hides, and the next
                // scroll asks for 3 again. A failing page 1 leaves page at 1.
                if (page > 1) {
                    page--;
                    loadMoreView.setVisibility(View.GONE);
                }
            }

            @Override
            public void success(Object object) {
                HomeUserRes homeUserRes = (HomeUserRes) object;
                if (homeUserRes.getCode() == 1){
                    keyValue_adapter.addAll(homeUserRes.getData().getList());
                    // Once the reply's current_page reaches last_page, the footer is removed so
                    // paging shows no spinner.
                    if (homeUserRes.getData().getLast_page() <= homeUserRes.getData().getCurrent_page()){
                        removeFootView();
                    }
                    // Page 1 restores the footer unless it is also the last page; otherwise it is only hidden.
                    if (homeUserRes.getData().getCurrent_page() == 1
                            && homeUserRes.getData().getLast_page() > homeUserRes.getData().getCurrent_page()) {
                        finishLoadData();
                    } else {
                        finishLoadDataMore();
                    }
                }else {
                    // A non-1 code shows the server message and leaves page as it is.
                    ViewTool.showToastShort(mActivity, homeUserRes.getMsg() );
                }
            }
        });
    }
}
