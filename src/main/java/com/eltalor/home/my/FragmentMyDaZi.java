/*
 * Lists the current user's own DaZiBean entries in a paged RecyclerView with pull-to-refresh and
 * load-more on scroll. loadData clears the shared list, resets paging to 1 and bumps a generation
 * counter. getLoadDaZi then requests one page, appends the results and either finishes a first
 * load or a load-more. A footer view shows loading progress and is removed once the server reports
 * the last page. Tapping an entry opens an action dialog that can edit the entry, list its
 * sign-ups, or delete it after a confirmation and then reload the list from page 1.
 */
package com.eltalor.home.my;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltalor.add.ActivityDaZiEdit;
import com.eltalor.base.RxLazyFragment;
import com.eltalor.dialog.FragmentDialogAffPrompt;
import com.eltalor.dialog.FragmentDialogSugeThree;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.home.dynamics.adapter.AdapterDynamicsDaZiMy;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.DaZiRes;
import com.eltalor.http.module.bean.DaZiBean;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.lib.R;
import com.eltalor.recyc.adapter.HeaderFooterViewAdapter;
import com.eltalor.recyc.listener.LoadMoreOnScrollListener;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.databinding.FragmentMyDaZiBinding;
import com.smart.photo.boxing_impl.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragmentMyDaZi extends RxLazyFragment<FragmentMyDaZiBinding> {

    /**
     * islazyload is set to true here as well as by its field default, so lazyLoad waits for the
     * prepared-and-visible state before the first load.
     */
    public static FragmentMyDaZi newFragment() {
        FragmentMyDaZi fragment = new FragmentMyDaZi();
        fragment.setIslazyload(true);
        return fragment;
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMyDaZiBinding.inflate(inflater);
        return binding.getRoot();
    }

    private boolean isInit = false;
    public boolean islazyload = true;

    public void setIslazyload(boolean islazyload) {
        this.islazyload = islazyload;
    }

    @Override
    protected void lazyLoad() {
        // The first branch runs a full load either when lazy loading is off, or once the view is
        // prepared and visible and no load has happened yet. Clearing isPrepared and setting
        // isInit stop the same path from firing twice. Later prepared and visible calls only
        // refresh the footer and adapter through finishLoadData.
        if (!islazyload || (isPrepared && isVisible && !isInit)) {
            loadData();
            isPrepared = false;
            isInit = true;
        } else {
            if (isPrepared && isVisible && isInit) {
                finishLoadData();
            }
        }
    }

    @Override
    public void initView() {
        mRecyclerView = binding.recyclerTalkMain;
        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
        // A pull resets the scroll listener's count so load-more can fire again from the top. The
        // spinner is hidden after a short delay, and loadData restarts the list at page 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FragmentMyDaZi.this.mLoadMoreOnScrollListener.resetCurrentCount();
                closeSwipeRefresh();
                loadData();
            }
        });
    }

    @Override
    public void setOnClickView() {

    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // This loads right after view creation, separately from the lazyLoad path.
        loadData();
    }

    public void closeSwipeRefresh() {
        if (null != swipeRefreshLayout) {
            // The delayed task checks the layout again when it runs, because it fires 200 ms
            // later. It only stops the spinner if it is still refreshing.
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, 200);
        }
    }

    AdapterDynamicsDaZiMy adapter;
    public BaseRecyclerView mRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayoutManager layoutManager;

    /**
     * This one list is handed to the adapter by reference, so clearing it or adding pages here
     * changes what the adapter shows.
     */
    public List<DaZiBean> keyValue_adapter = new ArrayList<>();
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(5, 1));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterDynamicsDaZiMy(mActivity);
        // The adapter reports a tapped entry's id through startIntentActivity, and that id opens
        // the edit/delete/sign-up dialog.
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent, String id) {
                super.startIntentActivity(intent, id);
                showDialog(id);
            }
        });
        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                FragmentMyDaZi.this.loadDataMore();
                // loadDataMore has already raised page and sent the request by the time the footer
                // becomes visible.
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };
        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);
        mRecyclerView.setAdapter(adapter);
        adapter.setDataList(keyValue_adapter);
        initAdapterFooterView(mRecyclerView);
    }

    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;
    public View loadMoreView = null;

    /**
     * The header/footer adapter wraps the list adapter and replaces it on the RecyclerView, so
     * footer changes and notifications go through mHeaderFooterViewAdapter. The footer starts
     * hidden.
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
        // The footer may have been removed when an earlier load reached the last page. Adding it
        // back here lets load-more show progress again after a refresh.
        if (mHeaderFooterViewAdapter.getFooterViews().isEmpty() && loadMoreView != null) {
            mHeaderFooterViewAdapter.addFooterView(loadMoreView);
        }
        mHeaderFooterViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoadDataMore() {
        mHeaderFooterViewAdapter.notifyDataSetChanged();
        loadMoreView.setVisibility(View.GONE);
    }

    public String type = "0";
    public boolean load = true;
    public int page = 1;
    private int loadGeneration = 0;

    /**
     * Empties and notifies before the request, so the old rows disappear at once. Paging restarts
     * at 1, and a page still on its way from before is dropped.
     */
    @Override
    public void loadData() {
        keyValue_adapter.clear();
        adapter.notifyDataSetChanged();
        // Each full load raises the generation. For example, if page 2 is still in flight when a
        // refresh starts, its reply carries the old number and is ignored.
        loadGeneration++;
        loadMoreView.setVisibility(View.GONE);
        page = 1;
        getLoadDaZi(page);
    }

    @Override
    public void loadDataMore() {
        // page is advanced before the request; a failed request rolls it back.
        page += 1;
        getLoadDaZi(page);
    }

    public void showDialog(String id) {
        FragmentDialogSugeThree dialogReport = new FragmentDialogSugeThree(mActivity);
        dialogReport.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String value) {
                super.curSValue(value);
                switch (value) {
                    case "edit":
                        ActivityDaZiEdit.startToActivity(mActivity, id);
                        break;
                    case "del":
                        FragmentDialogAffPrompt prompt = new FragmentDialogAffPrompt(mActivity);
                        prompt.setValue_ok("确定");
                        prompt.setValue_content("是否要删除搭子");
                        prompt.setCallCurValue(new DialogFragmentCallReq() {
                            @Override
                            public void curSValue(String value) {
                                super.curSValue(value);
                                delDaZiDetail(id);
                            }
                        });
                        prompt.show(FragmentMyDaZi.this.getChildFragmentManager(), "comment");
                        break;
                    case "sign":
                        ActivitySignPersonList.startToActivity(mActivity, id);
                        break;
                }
            }
        });
        dialogReport.show(FragmentMyDaZi.this.getChildFragmentManager(), "comment");
    }

    public void getLoadDaZi(int page) {
        final int generation = loadGeneration;
        HttpManagerFun.getInstance().setLifecycleOwner(this).getDaZiMyList(page + "", type, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object data_res) {
                // Replies from before the latest loadData are dropped, so stale pages are never
                // appended to the cleared list.
                if (generation != loadGeneration) {
                    return;
                }
                DaZiRes daZiRes = (DaZiRes) data_res;
                if (daZiRes.getCode() == 1) {
                    keyValue_adapter.addAll(daZiRes.getData().getList());
                    // The footer is removed once last_page is at or below current_page. For
                    // example, last_page 3 with current_page 3 means no more pages remain.
                    if (daZiRes.getData().getLast_page() <= daZiRes.getData().getCurrent_page()) {
                        removeFootView();
                    }

                    // A page-1 reply finishes a full load, which can also restore the footer. Any
                    // later page only notifies and hides the footer.
                    if (daZiRes.getData().getCurrent_page() == 1) {
                        finishLoadData();
                    } else {
                        finishLoadDataMore();
                    }
                } else {
                    ViewTool.showToastShort(mActivity, daZiRes.getMsg());
                }
            }


            @Override
            public void fail() {
                // The page is rolled back only when this request's page is still the current one.
                // If page 3 fails while page is 3, page becomes 2, so the next load-more asks for
                // 3 again. A refresh that already reset page to 1 is left alone.
                if (page > 1 && FragmentMyDaZi.this.page == page) {
                    FragmentMyDaZi.this.page = page - 1;
                }
                if (loadMoreView != null) {
                    loadMoreView.setVisibility(View.GONE);
                }
                ViewTool.showToastShort(mActivity, "加载失败");
            }
        });
    }

    /**
     * A progress dialog is shown before the request. On code 1 the whole list reloads from page 1;
     * any other code shows the server message.
     */
    public void delDaZiDetail(String id) {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).delDaZiDetail(id, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object data_res) {
                BaseInfo baseBean = (BaseInfo) data_res;
                if (baseBean.getCode() == 1) {
                    loadData();
                    ViewTool.showToastShort("删除成功");
                } else {
                    ViewTool.showToastShort(mActivity, baseBean.getMsg());
                }
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }
        });
    }
}
