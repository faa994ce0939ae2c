/*
 * Shows a paged, pull-to-refresh user list whose rows the adapter draws in its "new" type, with
 * the request filtered by the type string passed to newFragment. The first fetch is held back
 * until finishCreateView has marked the view prepared and lazyLoad sees it visible. loadData
 * starts again at page 1 and the scroll listener's loadDataMore asks for the following page. Both
 * end in getUserList, which appends to keyValue_adapter and redraws through the header/footer
 * wrapper. Taps go to the user detail screen, or to an auth prompt when the signed-in user has
 * gender 0 and no real-person auth.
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

public class FragmentUserNew extends RxLazyAlphaFragment<FragmentHomePageHotBinding> {
    //刷新滑块
    public SwipeRefreshLayout swipeRefreshLayout;
    //组件布局
    public LinearLayoutManager layoutManager;
    //列表组件
    public BaseRecyclerView mRecyclerView;
    //适配器
    AdapterUserNear adapter;
    /**
     * Built in initRecyclerView; a pull-to-refresh resets its count so it restarts in step with
     * page returning to 1.
     */
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;
    //是否已经初始化
    private boolean isInit = false;
    //是否一开始执行懒加载
    public boolean islazyload = true;
    /**
     * The list handed to the adapter in initRecyclerView; rows are cleared and appended on this
     * same object, never swapped for another list.
     */
    public List<UserDetailBean> keyValue_adapter = new ArrayList<>();
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;//添加适配器
    public View loadMoreView = null;
    public boolean load = true;
    /**
     * 1-based page for the next request: set to 1 by loadData, raised by loadDataMore, lowered
     * again when a load-more fails.
     */
    public int page = 1; //全局分页数量
    /**
     * String copy of page, refreshed on each request and sent as "page".
     */
    public String up_page = "1";
    /**
     * Sent as "type"; "1" unless newFragment or setL_value replaces it before a fetch.
     */
    public String up_type="1";
    public void setL_value(String vl){
        up_type=vl;
    }
    //创建布局控件
    public static FragmentUserNew newFragment(String str) {
        // Keeps lazy loading on so the fetch waits for a prepared, visible view; str is sent as
        // the type of every request.
        FragmentUserNew fg = new FragmentUserNew();
        fg.setIslazyload(true);
        fg.setL_value(str);
        return fg;
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent; the base fragment attaches the returned root.
        binding = FragmentHomePageHotBinding.inflate(inflater);
        return binding.getRoot();
    }

    //强制懒加载
    public void setIslazyload(boolean islazyload) {
        this.islazyload = islazyload;
    }

    /**
     * When lazy loading is off, each call reloads page 1. When on, only the first call with a
     * prepared, visible view fetches; it then clears isPrepared and sets isInit. A later
     * finishCreateView for a recreated view sets isPrepared again, and if visible that call runs
     * finishLoadData to show the rows already held without fetching.
     */
    @Override
    protected void lazyLoad() {
        if (!islazyload || (isPrepared && isVisible && !isInit)) {
            loadData();
            //数据是否已经初始化
            isPrepared = false;
            isInit = true;
        } else {
            if (isPrepared && isVisible && isInit) {
                //当前视图已经初始化,不需要重新加载
                finishLoadData();
            }
        }
    }

    /**
     * Marks the view prepared only after the base class has built it, so the following lazyLoad
     * can begin the first fetch.
     */
    @Override
    public void finishCreateView() {
        super.finishCreateView();
        //视图已准备好
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initView() {
        //创建一个线性布局
        layoutManager = new LinearLayoutManager(mActivity);
        //获取主页recyclerView组件
        mRecyclerView = binding.recyclerTalkMain;
        //下拉刷新组件
        swipeRefreshLayout = binding.swipeRefreshLayout;
        //动画颜色
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重置分页加载计数
                mLoadMoreOnScrollListener.resetCurrentCount();
                // Hides the spinner about 200 ms after the pull, not when the reload completes.
                closeSwipeRefresh();
                loadData();
            }
        });
    }

    //关闭刷新
    public void closeSwipeRefresh() {
        if (swipeRefreshLayout != null) {
            // Rechecks the refresh state when the delayed runnable runs, because it may have
            // stopped within the 200 ms.
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing() == true) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
            }, 200);
        }
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        // Depends on initView having created layoutManager and read mRecyclerView from the
        // binding.
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterUserNear(mActivity);
        adapter.setType("new");
        // Replaced on the RecyclerView by the header/footer wrapper at the end of this method.
        mRecyclerView.setAdapter(adapter);
        //添加适配器初始化
        adapter.setDataList(keyValue_adapter);
        //滚动到底部加载更多
        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                //显示分页加载进度
                loadDataMore();
                // Made visible once the next page is requested; finishLoadDataMore or fail sets it
                // back to GONE.
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };
        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);
        //回调返回协议
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent startIntent, String intentCode) {
                super.startIntentActivity(startIntent, intentCode);
                //女性用户需真人认证后才能查看
                if (UserPreferences.getInstance().getUserInfo().getGender() == 0) {
                    //状态判断
                    if (UserPreferences.getInstance().getUserInfo().getReal_person_auth() > 0) {
                        //已认证
                        //启动到详情页面
                        ActivityUserHotDetail.startToActivity(mActivity, intentCode);
                    } else {
                        // Used instead of the detail screen when real-person auth is 0 or less.
                        showAuth();
                    }
                } else {
                    //启动到详情页面
                    ActivityUserHotDetail.startToActivity(mActivity, intentCode);
                }

            }
        });
        //初始化页脚
        initAdapterFooterView(mRecyclerView);
    }

    /**
     * The confirm action opens the auth settings screen with 0; the prompt is shown under the tag
     * "comment" on the child fragment manager.
     */
    public void showAuth() {
        FragmentDialogAffPrompt fg = new FragmentDialogAffPrompt(getActivity());
        fg.setValue_ok("去认证");
        fg.setValue_content("未进行真人认证！无法查看");
        fg.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String value) {
                super.curSValue(value);
                ActivityAuthSet.startToActivity(mActivity, 0);
            }
        });
        fg.show(getChildFragmentManager(), "comment");
    }

    //分页加载适配器
    public void initAdapterFooterView(BaseRecyclerView mRecyclerView) {
        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);
        mRecyclerView.setAdapter(mHeaderFooterViewAdapter);

        //获取底部加载更多时需要显示的布局
        loadMoreView = LayoutInflater.from(mActivity).inflate(R.layout.layout_load_more, mRecyclerView, false);
        mHeaderFooterViewAdapter.addFooterView(loadMoreView);
        loadMoreView.setVisibility(View.GONE);
    }


    //移除底部加载更多
    public void removeFootView() {
        // Runs when the last page is in; for a page-1 result finishLoadData follows straight away
        // and may attach the footer again while it stays hidden.
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    /**
     * After a page-1 load, re-adds the footer when the wrapper has none left, as after
     * removeFootView on a single-page result, then redraws. The footer returns hidden, so no
     * spinner shows below the rows.
     */
    @Override
    public void finishLoadData() {
        // 为adapter添加Footer
        if (mHeaderFooterViewAdapter.getFooterViews().isEmpty() &&
                loadMoreView != null) {
            mHeaderFooterViewAdapter.addFooterView(loadMoreView);
        }
        mHeaderFooterViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoadDataMore() {
        mHeaderFooterViewAdapter.notifyDataSetChanged();
        loadMoreView.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        // Clears the held rows and notifies the list adapter first, so the list is blank while
        // page 1 loads.
        keyValue_adapter.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getUserList();
    }

    @Override
    public void loadDataMore() {
        // Raised before the request; if it fails, e.g. on page 4, fail lowers it to 3 so the next
        // scroll retries page 4.
        page = page + 1;
        getUserList();
    }


    @Override
    public void setOnClickView() {

    }

    /**
     * Which finish method runs is chosen by the page number in the response, not by the local
     * counter.
     */
    public void getUserList() {
        up_page = "" + page;
        Map<String, Object> data = new HashMap<>();
        data.put("page", up_page);
        data.put("type",up_type);
        HttpManagerFun.getInstance().setLifecycleOwner(FragmentUserNew.this).getHomeUserList(data, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                // A failed load-more puts the page back and hides its footer; the list is left
                // unchanged.
                ViewTool.dismissProgressDialog();
                // No rollback for page 1, which loadData already emptied; only the progress dialog
                // is dismissed.
                if (page > 1) {
                    page--;
                    loadMoreView.setVisibility(View.GONE);
                }

            }

            @Override
            public void success(Object object) {
                HomeUserRes res = (HomeUserRes) object;
                if (res.getCode() == 1) {
                    //添加新返回的值
                    keyValue_adapter.addAll(res.getData().getList());
                    // E.g. last_page 2 and current_page 2 drops the footer; current_page 1 of 2
                    // keeps it for the next scroll.
                    if (res.getData().getLast_page() <= res.getData().getCurrent_page()) {
                        removeFootView();
                    }
                    if (res.getData().getCurrent_page() == 1) {
                        finishLoadData();
                    } else {
                        finishLoadDataMore();
                    }
                } else {
                    // Any code but 1 toasts the returned message and leaves the rows unchanged.
                    ViewTool.showToastShort(mActivity, res.getMsg());
                }
            }
        });
    }
}
