/*
 * Shows a paged list of announcements from the server, with pull-to-refresh and scroll-triggered
 * load-more. loadData and loadDataMore set the page field and call getAffList. Its callback
 * appends rows to keyValue_adapter, then finishLoadData (first page) or finishLoadMoreData (later
 * pages) refreshes the HeaderFooterViewAdapter that wraps AdapterAff. A hidden load_more footer is
 * shown while a later page is pending, and it is taken off once the server reports the last page.
 * Tapping a row opens its HTML text in a FragmentDialogMatchAgree.
 */
package com.eltalor.home.page;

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
import com.eltalor.dialog.FragmentDialogMatchAgree;
import com.eltalor.home.page.adapter.AdapterAff;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.AffRes;
import com.eltalor.http.module.bean.AffBean;
import com.eltalor.lib.R;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.HeaderFooterViewAdapter;
import com.eltalor.recyc.listener.LoadMoreOnScrollListener;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.databinding.ActivityAffListBinding;
import com.smart.photo.boxing_impl.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

//公告列表
public class ActivityDyAff extends BaseActivity<ActivityAffListBinding> {

    public BaseRecyclerView mRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayoutManager layoutManager;
    /**
     * Rows for the list, handed to AdapterAff in initRecyclerView; loadData empties it and each
     * successful response appends to it.
     */
    public List<AffBean> keyValue_adapter = new ArrayList<>();
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;
    /**
     * Footer row shown while a later page loads; it is null until initAdapterFooterView runs, so
     * load-more, removeFootView and restorePageAfterFailure need that to have happened first.
     */
    public View loadMoreView = null;
    public boolean load = true;
    /**
     * Number of the last page requested: 1 after loadData, raised by loadDataMore and lowered
     * again by restorePageAfterFailure.
     */
    public int page = 1;
    AdapterAff adapter;
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;

    public static void startToActivity(Context mActivity) {
        Intent intent = new Intent();
        intent.setClass(mActivity, ActivityDyAff.class);
        mActivity.startActivity(intent);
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
            public void fastClick(View view) {
                super.fastClick(view);
                App.getInstance().removeActivity(ActivityDyAff.this);
            }
        });
    }

    @Override
    public void initView() {

        mRecyclerView = binding.recyclerTalkMain;
        mRecyclerView.setBackgroundColor(Color.parseColor("#F7F7F7"));
        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // mLoadMoreOnScrollListener is created in initRecyclerView, so this listener
                // relies on that having run before the first pull.
                mLoadMoreOnScrollListener.resetCurrentCount();
                // The spinner is stopped 200 ms later by closeSwipeRefresh, whether or not the
                // reload has finished by then.
                closeSwipeRefresh();
                loadData();
            }
        });
        binding.title.setText("公告列表");
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        loadData();
    }

    public void closeSwipeRefresh() {
        if (swipeRefreshLayout != null) {
            // The isRefreshing check inside skips the call when the refresh has already stopped by
            // the time the delayed task runs.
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
        adapter = new AdapterAff(mActivity);
        // This plain adapter is replaced by the HeaderFooterViewAdapter wrapper in
        // initAdapterFooterView, and the wrapper is what the RecyclerView ends up using.
        mRecyclerView.setAdapter(adapter);
        adapter.setDataList(keyValue_adapter);

        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                loadDataMore();
                // The footer is shown after the request starts; finishLoadMoreData,
                // restorePageAfterFailure or removeFootView hides it again.
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };
        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent, String html) {
                super.startIntentActivity(intent, html);
                FragmentDialogMatchAgree agree = new FragmentDialogMatchAgree(mActivity, "", html);
                agree.show(getSupportFragmentManager(), "comment");
            }
        });
        initAdapterFooterView(mRecyclerView);
    }

    public void initAdapterFooterView(final BaseRecyclerView pRecyclerView) {
        // Wrapping lets the footer sit after AdapterAff's rows; the notifications in
        // finishLoadData and finishLoadMoreData go to this wrapper.
        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);
        pRecyclerView.setAdapter(mHeaderFooterViewAdapter);
        // Inflated against the RecyclerView for its layout params but not attached; the wrapper
        // adds it, and it stays hidden until load-more starts.
        loadMoreView = LayoutInflater.from(mActivity).inflate(R.layout.layout_load_more, pRecyclerView, false);
        mHeaderFooterViewAdapter.addFooterView(loadMoreView);
        loadMoreView.setVisibility(View.GONE);
    }

    public void removeFootView() {
        loadMoreView.setVisibility(View.GONE);
        // Called when the last page has arrived, so no footer remains for further scrolling.
        mHeaderFooterViewAdapter.removeFootView();
    }

    @Override
    public void finishLoadData() {
        // Puts the footer back if removeFootView took it off. Example: last_page 1 and
        // current_page 1 remove the footer in success, and this method then reattaches it, still
        // GONE.
        if (mHeaderFooterViewAdapter.getFooterViews().isEmpty()) {
            if (loadMoreView != null) {
                mHeaderFooterViewAdapter.addFooterView(loadMoreView);
            }
        }
        mHeaderFooterViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoadMoreData() {
        mHeaderFooterViewAdapter.notifyDataSetChanged();
        loadMoreView.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        keyValue_adapter.clear();
        // The inner adapter is told the rows are gone before page 1 is requested again.
        adapter.notifyDataSetChanged();
        page = 1;
        // Page 1 is passed directly; inside getAffList the parameter, not the field, is what the
        // callbacks use.
        getAffList(1);
    }

    @Override
    public void loadDataMore() {
        page = page + 1;
        getAffList(page);
    }

    private void restorePageAfterFailure(int failedPage) {
        // Rolls back only while the field still names the failed page, so a refresh that reset it
        // to 1 in the meantime is kept. Example: page 3 fails while page is 3, page becomes 2, and
        // the next load-more asks for 3 again; a failed page 1 changes nothing.
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
            loadMoreView.setVisibility(View.GONE);
        }
    }

    public void getAffList(int page) {
        // The page is sent as a string; in both callbacks page means this parameter, which shadows
        // the field.
        HttpManagerFun.getInstance().setLifecycleOwner(ActivityDyAff.this).getIndexAffList(page + "", new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
                restorePageAfterFailure(page);
            }

            @Override
            public void success(Object object) {
                AffRes baseInfo = (AffRes) object;
                if (baseInfo.getCode() == 1) {
                    keyValue_adapter.addAll(baseInfo.getData().getList());
                    // Example: last_page 4 and current_page 4 remove the footer, after the rows
                    // have already been appended.
                    if (baseInfo.getData().getLast_page() <= baseInfo.getData().getCurrent_page()) {
                        removeFootView();
                    }
                    // The server's current_page, not the requested page, decides between a
                    // first-page refresh and a load-more finish.
                    if (baseInfo.getData().getCurrent_page() == 1) {
                        finishLoadData();
                    } else {
                        finishLoadMoreData();
                    }
                } else {
                    ViewTool.showToastShort(mActivity, baseInfo.getMsg());
                    // A code other than 1 is handled like a failed request: its message is shown
                    // and the page is rolled back.
                    restorePageAfterFailure(page);
                }
            }
        });
    }
}
