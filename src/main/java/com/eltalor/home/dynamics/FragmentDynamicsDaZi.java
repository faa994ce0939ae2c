/*
 * Shows a paged list of DaZi entries fetched from the server for the user's selected city
 * coordinates. The list lives in keyValue_adapter, drawn by AdapterDynamicsDaZi and wrapped in a
 * HeaderFooterViewAdapter whose footer is the load-more view. Pull-to-refresh and finishCreateView
 * restart at page 1 through loadData, and scrolling to the end requests the next page through
 * loadDataMore. Both paths go through getLoadDaZi, whose callbacks drop their result when
 * loadGeneration has changed since the request was sent. The floating button opens ActivityDaZiAdd
 * only for logged-in users whose vip_level is above 0.
 */
package com.eltalor.home.dynamics;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltalor.add.ActivityDaZiAdd;
import com.eltalor.base.App;
import com.eltalor.base.RxLazyAlphaFragment;
import com.eltalor.db.UserPreferences;
import com.eltalor.home.dynamics.adapter.AdapterDynamicsDaZi;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.DaZiRes;
import com.eltalor.http.module.bean.DaZiBean;
import com.eltalor.lib.R;
import com.eltalor.recyc.adapter.HeaderFooterViewAdapter;
import com.eltalor.recyc.listener.LoadMoreOnScrollListener;
import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.img.DragFloatActionButton;
import com.elridex.mm.databinding.FragmentHomeDzBinding;

import java.util.ArrayList;
import java.util.List;

public class FragmentDynamicsDaZi extends RxLazyAlphaFragment<FragmentHomeDzBinding> {

    public BaseRecyclerView mRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayoutManager layoutManager;

    public String l_value = "";

    public void setL_value(String l_value) {
        this.l_value = l_value;
    }

    /**
     * Marks the fragment as not lazy. While islazyload is false, lazyLoad takes its first branch,
     * which only sets flags, so the first request comes from finishCreateView.
     */
    public static FragmentDynamicsDaZi newFragment(String str) {
        FragmentDynamicsDaZi fragment = new FragmentDynamicsDaZi();
        fragment.setIslazyload(false);
        fragment.setL_value(str);
        return fragment;
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentHomeDzBinding.inflate(inflater);
        return binding.getRoot();
    }

    private boolean isInit = false; // view是否初始化标志
    public boolean islazyload = true;

    public void setIslazyload(boolean islazyload) {
        this.islazyload = islazyload;
    }


    /**
     * The first branch marks the view as initialised and clears isPrepared so it is not entered
     * again through the prepared check. A later call that finds the fragment prepared, visible and
     * already initialised only refreshes the adapter through finishLoadData.
     */
    @Override
    protected void lazyLoad() {
        if (!islazyload || (isPrepared && isVisible && !isInit)) { // 视图已经初始化完毕，且可以被用户看见并且之前没有初始化过
            isPrepared = false;
            isInit = true; // 设置为初始化成功
        } else {
            if (isPrepared && isVisible && isInit) { // 当初始化成功了之后需要刷新数据，则写在这里
                finishLoadData();
            }
        }
    }


    @Override
    public void setOnClickView() {
        binding.dragButton.setOnClickListener(new DragFloatActionButton.OnClickListener() {
            @Override
            public void onClick() {
                if (!App.getInstance().isNotLogin()) {
                    if (UserPreferences.getInstance().getUserInfo().getVip_level() > 0) {
                        ActivityDaZiAdd.startToActivity(mActivity);
                    } else {
                        ViewTool.showToastShort("请先开通会员");
                    }
                }
            }
        });
    }


    @Override
    public void initView() {
        mRecyclerView = binding.recyclerTalkMain;
        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the scroll listener's count so load-more can fire again on the fresh
                // list. The spinner is hidden after a fixed delay rather than when the request
                // finishes.
                mLoadMoreOnScrollListener.resetCurrentCount();
                closeSwipeRefresh();
                loadData();
            }
        });
    }

    /**
     * Hides the spinner 200 ms after the call. The null checks cover both the call and the delayed
     * run, which may come after the view is gone.
     */
    public void closeSwipeRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
            }, 200);
        }
    }


    AdapterDynamicsDaZi adapter;
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;

    /**
     * The plain adapter set here is replaced by the header/footer wrapper in
     * initAdapterFooterView, so notifications that must reach the footer go to
     * mHeaderFooterViewAdapter.
     */
    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new AdapterDynamicsDaZi(mActivity);

        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // The footer is shown after the request is sent. finishLoadDataMore or
                // undoLoadMore hides it again.
                loadDataMore();
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };
        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);
        mRecyclerView.setAdapter(adapter);
        adapter.setDataList(keyValue_adapter);
        initAdapterFooterView(mRecyclerView);
    }


    @Override
    public void finishCreateView() {
        super.finishCreateView();
        loadData();
    }

    /**
     * The same list object is handed to the adapter and is the one that loadData clears and
     * getLoadDaZi appends to.
     */
    public List<DaZiBean> keyValue_adapter = new ArrayList<>();
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;
    public View loadMoreView = null;

    /**
     * The footer starts hidden and only becomes visible when a load-more is triggered.
     */
    public void initAdapterFooterView(BaseRecyclerView mRecyclerView) {
        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);
        mRecyclerView.setAdapter(mHeaderFooterViewAdapter);
        loadMoreView = LayoutInflater.from(mActivity).inflate(R.layout.layout_load_more, mRecyclerView, false);
        mHeaderFooterViewAdapter.addFooterView(loadMoreView);
        loadMoreView.setVisibility(View.GONE);
    }

    public void removeFootView() {
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    /**
     * Puts the footer back if removeFootView took it out on an earlier last page. For example, a
     * refresh after reaching the end makes paging possible again.
     */
    @Override
    public void finishLoadData() {
        if (mHeaderFooterViewAdapter.getFooterViews().isEmpty()) { //无加载更多尾部 添加插入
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

    public int page = 1;

    @Override
    public void loadData() {
        keyValue_adapter.clear();
        adapter.notifyDataSetChanged();
        // Bumping the generation makes callbacks from requests still in flight, such as an older
        // load-more, return without touching the list or page. loadMoreView must already exist, so
        // initAdapterFooterView has to run before this.
        loadGeneration++;
        loadMoreView.setVisibility(View.GONE);
        page = 1;
        getLoadDaZi(1);
    }

    private int loadGeneration = 0;

    /**
     * Only a load-more request (page above 1) is rolled back. For example, if page went from 2 to
     * 3 and the request for 3 fails, page returns to 2 and the next scroll asks for 3 again.
     */
    private void undoLoadMore(int reqPage) {
        if (reqPage > 1) {
            page--;
            loadMoreView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataMore() {
        // The page number rises before the request. A failed load-more lowers it again.
        page++;
        getLoadDaZi(page);
    }

    /**
     * The parameter shadows the field, so the callbacks pass the page that was requested, not the
     * current field value. The generation is captured at send time for the staleness checks.
     */
    public void getLoadDaZi(int page) {
        final int generation = loadGeneration;
        HttpManagerFun.getInstance().setLifecycleOwner(this).getDzAllList("" + page, UserPreferences.getInstance().getSelCityLat(), UserPreferences.getInstance().getSelCityLng(), new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object obj) {
                // For example, if a request for page 3 is sent at generation 4 and a refresh
                // raises it to 5, this response is ignored and not appended to the refreshed list.
                if (generation != loadGeneration) {
                    return;
                }
                DaZiRes daZiRes = (DaZiRes) obj;
                if (daZiRes.getCode() == 1) {
                    keyValue_adapter.addAll(daZiRes.getData().getList());

                    // With last_page 3 and current_page 3, the footer is removed so no further
                    // load-more is shown.
                    if (daZiRes.getData().getLast_page() <= daZiRes.getData().getCurrent_page()) {
                        removeFootView();
                    }

                    // Page 1 uses finishLoadData so the footer is re-added after a refresh. Later
                    // pages only refresh the list and hide the footer.
                    if (daZiRes.getData().getCurrent_page() == 1) {
                        finishLoadData();
                    } else {
                        finishLoadDataMore();
                    }
                } else {
                    ViewTool.showToastShort(mActivity, daZiRes.getMsg());
                    undoLoadMore(page);
                }
            }

            @Override
            public void fail() {
                if (generation != loadGeneration) {
                    return;
                }
                // Stale failures return above, so only a current load-more lowers the page
                // counter.
                undoLoadMore(page);
            }
        });
    }

}
