/*
 * Shows a titled, paged list of withdrawal records with pull-to-refresh and scroll-to-load-more.
 * The title comes from the "final_title" extra. loadData empties the list and resets page to 1,
 * loadDataMore advances page, and both send the request through getMsdList. getMsdList tags each
 * call with req_num, so only the newest reply changes any state. Successful replies append to
 * keyValue_adapter and refresh the HeaderFooterViewAdapter wrapper shown by the RecyclerView. The
 * footer loading row is detached once the server's last page has arrived.
 */
package com.eltalor.my.money;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.WithdrawRes;
import com.eltalor.http.module.bean.WithdrawBean;
import com.eltalor.lib.R;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.HeaderFooterViewAdapter;
import com.eltalor.recyc.listener.LoadMoreOnScrollListener;
import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.databinding.ActivityAffListBinding;
import com.smart.photo.boxing_impl.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivityMoneyWithdrawList extends BaseActivity<ActivityAffListBinding> {
    public List<WithdrawBean> keyValue_adapter = new ArrayList<>();
    AdapterMoneyWithdraw adapter;  //数据适配器
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;
    public BaseRecyclerView mRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null; //数据头部和尾部容器
    public View loadMoreView = null;
    public LinearLayoutManager layoutManager;
    public boolean load = true;
    /**
     * String form of page that goes out with the latest request; getMsdList rewrites it before
     * each call.
     */
    public String up_page = "1";
    public int page = 1;
    /**
     * Counts the list requests sent. Only the reply to the latest one is used, so a late reply
     * from before a refresh is not added to the fresh list.
     */
    public int req_num = 0;

    /**
     * final_title is read back in initView and shown as the screen title.
     */
    public static void startToActivity(Context mContext, String final_title) {
        Intent intent = new Intent();
        intent.setClass(mContext, ActivityMoneyWithdrawList.class);
        intent.putExtra("final_title", final_title);
        mContext.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityAffListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityMoneyWithdrawList.this);
            }
        });
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("final_title");
        // INVISIBLE hides the menu area but keeps its layout space.
        binding.layoutMenu.setVisibility(View.INVISIBLE);
        binding.title.setText(title);
        mRecyclerView = binding.recyclerTalkMain;
        swipeRefreshLayout = (SwipeRefreshLayout) binding.swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the scroll listener's own count before the reload. closeSwipeRefresh
                // hides the spinner 200 ms later whether or not the reply has arrived.
                mLoadMoreOnScrollListener.resetCurrentCount();
                closeSwipeRefresh();
                loadData();
            }
        });
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        loadData();
    }

    public void closeSwipeRefresh() {
        if (swipeRefreshLayout != null) {
            // The delayed task checks the view and isRefreshing again when it runs, because the
            // spinner may already have stopped by then.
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
        //表格
        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(5, 1));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterMoneyWithdraw(mActivity);
        mRecyclerView.setAdapter(adapter);
        //滚动设置
        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                loadDataMore();
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };
        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);
        // The data list is attached after the scroll listener; initAdapterFooterView then swaps
        // the plain adapter for the footer wrapper.
        adapter.setDataList(keyValue_adapter);
        initAdapterFooterView(mRecyclerView);
    }

    /*-数据头部和尾部容器*/
    public void initAdapterFooterView(BaseRecyclerView mRecyclerView) {
        //数据头部和尾部容器
        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);
        mRecyclerView.setAdapter(mHeaderFooterViewAdapter);
        loadMoreView = LayoutInflater.from(mActivity).inflate(R.layout.layout_load_more, mRecyclerView, false);
        mHeaderFooterViewAdapter.addFooterView(loadMoreView);
        loadMoreView.setVisibility(View.GONE);
    }

    /**
     * Hides the loading row and detaches it from the wrapper; finishLoadData reattaches it on a
     * later first-page reply that has more pages after it.
     */
    public void removeFootView() {
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    @Override
    public void finishLoadData() {
        // Restores a footer that removeFootView dropped earlier; the null check covers a call made
        // before loadMoreView is inflated.
        if (mHeaderFooterViewAdapter.getFooterViews().isEmpty()) {
            if (loadMoreView != null) {
                mHeaderFooterViewAdapter.addFooterView(loadMoreView); //给底部加加载
            }
        }
        mHeaderFooterViewAdapter.notifyDataSetChanged();  //页面加载好后，通知适配器更新数据
    }

    @Override
    public void finishLoadMoreData() {
        mHeaderFooterViewAdapter.notifyDataSetChanged();
        loadMoreView.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        keyValue_adapter.clear();
        // Notifying right after the clear empties the visible list at once instead of waiting for
        // the page-1 reply.
        adapter.notifyDataSetChanged();
        page = 1;
        getMsdList();
    }

    @Override
    public void loadDataMore() {
        // Example: after page 2 this sends "3"; if page 3 fails, the reply handler puts page back
        // to 2.
        page += 1;
        getMsdList();
    }

    //提现记录列表
    public void getMsdList() {
        up_page = String.valueOf(page);
        // The pre-increment gives each call a distinct number. A pull-to-refresh during a pending
        // page-3 request bumps req_num, so the page-3 reply fails the checks below and is dropped.
        final int reqNum = ++req_num;
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserMyMoneyWithdrawList(up_page, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                if (reqNum != req_num) {
                    return;
                }
                // Page 1 is never lowered; otherwise the failed page is undone, so the next scroll
                // asks for it again.
                if (page > 1) {
                    page -= 1;
                }
                // On failure the footer is restored and the wrapper refreshed, and the loading row
                // is hidden again.
                finishLoadData();
                loadMoreView.setVisibility(View.GONE);
            }

            @Override
            public void success(Object obj) {
                if (reqNum != req_num) {
                    return;
                }
                WithdrawRes logRes = ((WithdrawRes) obj);
                if (logRes.getCode() == 1) {
                    keyValue_adapter.addAll(logRes.getData().getList());
                    // Example: last_page 1 and current_page 1 removes the footer here. The check
                    // below then takes finishLoadMoreData, so the footer stays detached.
                    if (logRes.getData().getLast_page() <= logRes.getData().getCurrent_page()) {
                        removeFootView();
                    }
                    // The server's current_page, not the local counter, picks the finish: only a
                    // first page with more pages after it restores the footer.
                    if (logRes.getData().getCurrent_page() == 1
                            && logRes.getData().getLast_page() > logRes.getData().getCurrent_page()) {
                        finishLoadData();
                    } else {
                        finishLoadMoreData();
                    }
                } else {
                    ViewTool.showToastShort(mActivity, logRes.getMsg());
                    // A non-1 code undoes the page advance and hides the row, but unlike fail it
                    // does not refresh the wrapper.
                    if (page > 1) {
                        page -= 1;
                    }
                    loadMoreView.setVisibility(View.GONE);
                }
            }
        });
    }
}
