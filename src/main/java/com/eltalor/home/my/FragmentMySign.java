/*
 * Shows the signed-in user's paged list of DaZiBean records in a RecyclerView, with
 * pull-to-refresh and a load-more footer, and supports deleting one record. loadData clears the
 * list and asks for page 1. Scrolling near the end calls loadDataMore, which asks for the next
 * page. Each successful response is appended to keyValue_adapter, the same list object the item
 * adapter reads, and then the HeaderFooterViewAdapter wrapping it is notified. A generation
 * counter ties every response to the load that started it. initRecyclerView must run before
 * loadData, because loadData touches adapter and loadMoreView.
 */
package com.eltalor.home.my;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltalor.base.RxLazyFragment;
import com.eltalor.home.dynamics.adapter.AdapterDynamicsDaZiMySign;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.DaZiRes;
import com.eltalor.http.module.bean.DaZiBean;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.lib.R;
import com.eltalor.recyc.adapter.HeaderFooterViewAdapter;
import com.eltalor.recyc.listener.LoadMoreOnScrollListener;
import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.databinding.FragmentMyDaZiBinding;
import com.smart.photo.boxing_impl.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragmentMySign extends RxLazyFragment<FragmentMyDaZiBinding> {
    /**
     * Set once the first lazy fetch has run, so later visibility changes refresh the footer
     * instead of fetching again.
     */
    private boolean isInit = false;
    /**
     * When false, lazyLoad fetches on every call, whatever the visibility or prepared flags say.
     */
    public boolean islazyload = true;

    public static FragmentMySign newFragment() {
        FragmentMySign fragmentDynamicsHot = new FragmentMySign();
        // Instances built by this factory always fetch only when first prepared and visible.
        fragmentDynamicsHot.setIslazyload(true);
        return fragmentDynamicsHot;
    }

    public void setIslazyload(boolean islazyload) {
        this.islazyload = islazyload;
    }

    @Override
    public View initBinding(LayoutInflater inflate, ViewGroup viewGroup) {
        binding = FragmentMyDaZiBinding.inflate(inflate);
        return binding.getRoot();
    }

    @Override
    protected void lazyLoad() {
        if (!islazyload) {
            loadData();
            isPrepared = false;
            isInit = true;
        } else {
            // A fetch happens only when isPrepared and isVisible are true and isInit is false;
            // clearing isPrepared afterwards keeps a repeat call from fetching twice.
            if (!isPrepared || !isVisible || isInit) {
                // Already loaded once: only refresh the footer state when shown again
                if (isPrepared && isVisible && isInit) {
                    finishLoadData();
                }
            } else {
                loadData();
                isPrepared = false;
                isInit = true;
            }
        }
    }

    @Override
    public void initView() {
        mRecyclerView = binding.recyclerTalkMain;
        swipeRefreshLayout = binding.swipeRefreshLayout;

        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sets the listener's counter back to its start so that it agrees with the page
                // counter, which loadData resets to 1.
                mLoadMoreOnScrollListener.resetCurrentCount();
                // The spinner is hidden on a 200 ms timer, not when the response arrives.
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

    /**
     * Hides the refresh spinner 200 ms after being called; the checks inside the Runnable cover
     * the view being gone or already idle by then.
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
        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(5, 1));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterDynamicsDaZiMySign(mActivity);

        // Each trigger near the list end asks for the next page and shows the footer until that
        // page finishes.
        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                loadDataMore();
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };

        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);
        mRecyclerView.setAdapter(adapter);
        // The adapter keeps this list reference, so later addAll calls into keyValue_adapter
        // become visible rows once a notify runs.
        adapter.setDataList(keyValue_adapter);

        // Replaces the plain adapter on the view with the footer wrapper, which is why every
        // notify below goes through mHeaderFooterViewAdapter.
        initAdapterFooterView(mRecyclerView);
    }

    public void initAdapterFooterView(BaseRecyclerView mRecyclerView) {
        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);
        mRecyclerView.setAdapter(mHeaderFooterViewAdapter);
        loadMoreView = LayoutInflater.from(mActivity).inflate(R.layout.layout_load_more, mRecyclerView, false);
        mHeaderFooterViewAdapter.addFooterView(loadMoreView);

        // The footer stays attached but hidden until a load-more starts.
        loadMoreView.setVisibility(View.GONE);
    }

    @Override
    public void setOnClickView() {

    }

    AdapterDynamicsDaZiMySign adapter;
    public BaseRecyclerView mRecyclerView;
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;
    public List<DaZiBean> keyValue_adapter = new ArrayList<>();
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;
    public View loadMoreView = null;
    /**
     * Called when the last page has arrived; it both hides the footer and detaches it from the
     * wrapper.
     */
    public void removeFootView() {
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    @Override
    public void finishLoadData() {
        // A footer detached by reaching the last page on an earlier load is attached again, so
        // paging can show it after a refresh.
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
        // Hides the footer that onLoadMore made visible.
        loadMoreView.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        // Cleared first so a refresh, or a reload after a delete, never appends to old rows; a page
        // still on its way from before is dropped.
        keyValue_adapter.clear();
        adapter.notifyDataSetChanged();
        // Any response still in flight carries the old generation and is ignored in success.
        loadGeneration++;
        loadMoreView.setVisibility(View.GONE);
        page = 1;
        getLoadDaZi(page);
    }

    @Override
    public void loadDataMore() {
        // Pre-increment: with page at 1 this requests page 2, and fail rolls the counter back.
        getLoadDaZi(++page);
    }

    /**
     * The page parameter shadows the field; the request sends it as a string together with type.
     */
    public void getLoadDaZi(int page){
        // Captured now and compared on arrival, so only the most recent loadData's responses are
        // applied.
        final int generation = loadGeneration;
        HttpManagerFun.getInstance()
                .setLifecycleOwner(this).getDaZiMyList("" + page, type, new HttpManagerFun.DataBackCall() {
                    @Override
                    public void success(Object obj) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        DaZiRes getSystemMessageBean = (DaZiRes) obj;
                        if (getSystemMessageBean.getCode() == 1) {
                            keyValue_adapter.addAll(getSystemMessageBean.getData().getList());
                            // Last page reached: hide the load-more footer
                            if (getSystemMessageBean.getData().getLast_page() <= getSystemMessageBean.getData().getCurrent_page()) {
                                removeFootView();
                            }
                            // A page-1 response goes through finishLoadData, which re-attaches the
                            // footer; any later page only hides the footer.
                            if (getSystemMessageBean.getData().getCurrent_page() == 1) {
                                finishLoadData();
                            } else {
                                finishLoadDataMore();
                            }
                        } else {
                            // A non-1 code appends nothing and shows the server's message.
                            ViewTool.showToastShort(mActivity, getSystemMessageBean.getMsg());
                        }
                    }

                    @Override
                    public void fail() {
                        // The page is rolled back only if no newer page was requested meanwhile:
                        // page 3 failing while the field is still 3 sets it to 2, so the next
                        // scroll asks for 3 again. A failed page 1 leaves the counter alone.
                        if (page > 1 && FragmentMySign.this.page == page) {
                            FragmentMySign.this.page = page - 1;
                            loadMoreView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Shows a progress dialog, asks the server to delete the record with this id, and on code 1
     * reloads from page 1 and shows a success toast.
     */
    public void delDaZiDetail(String id){
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance()
                .setLifecycleOwner(this).delDaZiDetail(id,new HttpManagerFun.DataBackCall() {
                    @Override
                    public void success(Object obj) {
                        BaseInfo settingBasicInfoRes = (BaseInfo) obj;
                        if (settingBasicInfoRes.getCode() == 1) {
                            loadData();
                            ViewTool.showToastShort("删除成功");
                        } else {
                            ViewTool.showToastShort(mActivity, settingBasicInfoRes.getMsg());
                        }
                    }

                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    public boolean load = true;
    public int page = 1;
    private int loadGeneration = 0;
    /**
     * Sent with every list request as the type argument.
     */
    public String type = "1";
}
