/*
 * Lists the user's own dynamics page by page, with pull to refresh, loading more on scroll, and
 * edit or delete actions for each item. loadData clears keyValue_adapter and requests page 1, and
 * loadDataMore requests the next page; both go through getDynamicsList. That method appends the
 * returned items, detaches the footer once the last page arrives, and notifies the header/footer
 * wrapper. Tapping an item opens an action dialog: edit opens the editor with the item's id, and
 * delete asks for confirmation, deletes the item, then reloads from page 1. keyValue_adapter, page
 * and loadMoreView are the state these paths share.
 */
package com.eltalor.home.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltalor.add.ActivityDynamicsEdit;
import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.dialog.FragmentDialogAffPrompt;
import com.eltalor.dialog.FragmentDialogDynamics;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.home.dynamics.adapter.AdapterDynamicsMy;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.DynamicsRes;
import com.eltalor.http.module.bean.DynamicsBean;
import com.eltalor.http.module.res.BaseInfo;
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

public class ActivityMyDynamics extends BaseActivity<ActivityAffListBinding> {

    public LinearLayoutManager layoutManager;
    public BaseRecyclerView mRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * This is the same list instance handed to the adapter, so clear() and addAll() here drive
     * what the adapter shows.
     */
    public List<DynamicsBean> keyValue_adapter = new ArrayList<>();
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;
    public View loadMoreView = null;
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;

    public static void startToActivity(Context mContext) {
        Intent intent2 = new Intent();
        intent2.setClass(mContext, ActivityMyDynamics.class);
        mContext.startActivity(intent2);
    }

    @Override
    public void initWindow() {
        //顶部通知栏状态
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
                App.getInstance().removeActivity(ActivityMyDynamics.this);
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

                // Resets the scroll listener's counter before loadData restarts from page 1.
                mLoadMoreOnScrollListener.resetCurrentCount();
                // The spinner closes after 200 ms, regardless of when the request returns.
                closeSwipeRefresh();
                loadData();
            }
        });

        binding.title.setText("我的动态");

    }


    @Override
    public void finishCreateView() {
        super.finishCreateView();


        // The first load goes through loadData, so page starts at 1 and the list starts empty.
        loadData();

    }

    public void closeSwipeRefresh() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, 200);
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();

        layoutManager = new LinearLayoutManager(mActivity);
        //设置RecyclerView布局方式为纵向布局
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(5, 1));
        //设置增加或删除条目的动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置适配器
        adapter = new AdapterDynamicsMy(mActivity);
        // The adapter delivers the tapped item's id in the type parameter, and showDialog uses it
        // for edit or delete.
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent, String type) {
                super.startIntentActivity(intent, type);

                showDialog(type);
            }
        });
        // This adapter is later wrapped by initAdapterFooterView, which installs the wrapper on
        // the recycler in its place.
        mRecyclerView.setAdapter(adapter);


        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // loadDataMore increments page before it requests, and the footer is shown until
                // the response arrives.
                loadDataMore();
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };
        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);

        adapter.setDataList(keyValue_adapter);

        // This runs last so the wrapper wraps the fully configured adapter.
        initAdapterFooterView(mRecyclerView);

    }

    AdapterDynamicsMy adapter;

    public void initAdapterFooterView(BaseRecyclerView mRecyclerView) {

        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);
        mRecyclerView.setAdapter(mHeaderFooterViewAdapter);
        loadMoreView = LayoutInflater.from(mActivity).inflate(R.layout.layout_load_more, mRecyclerView, false);
        mHeaderFooterViewAdapter.addFooterView(loadMoreView);

        loadMoreView.setVisibility(View.GONE);
    }

    /**
     * Hides the footer and detaches it from the wrapper; finishLoadData attaches it again when
     * none is present.
     */
    public void removeFootView() {
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    @Override
    public void finishLoadData() {
        // The footer is re-added only when absent, so repeated loads never stack duplicate
        // footers.
        if (mHeaderFooterViewAdapter.getFooterViews().isEmpty()) {
            if (loadMoreView != null)
                mHeaderFooterViewAdapter.addFooterView(loadMoreView);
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
        adapter.notifyDataSetChanged();
        // The page number is reset together with the list, so a refresh or a deletion always
        // restarts from the first page.
        page = 1;
        getDynamicsList(page);
    }

    public boolean load = true;
    /**
     * This is the page number last requested, starting at 1; loadData resets it and loadDataMore
     * increments it.
     */
    public int page = 1;

    @Override
    public void loadDataMore() {

        // After the first load, page is 1, so the first scroll to the end requests page 2 and the
        // next one requests page 3.
        page = page + 1;

        getDynamicsList(page);
    }

    public void getDynamicsList(int page) {

        String ipage = page + "";

        HttpManagerFun.getInstance().setLifecycleOwner(this).getDynamicsMyList(ipage,"", new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object backString) {

                DynamicsRes p = (DynamicsRes) backString;

                if (p.getCode() == 1){

                    keyValue_adapter.addAll(p.getData().getList());
                    // The paging numbers come from the server's response, not from the local page
                    // field.
                    int currentPage = p.getData().getCurrent_page();
                    int sumPage = p.getData().getLast_page();

                    // With current page 3 and last page 3, the footer is removed; with current
                    // page 2 and last page 5, it stays for another load.
                    if (sumPage <= currentPage){

                        removeFootView();
                    }

                    // For page 1, finishLoadData re-attaches the footer if it is missing. When
                    // page 1 is also the last page, the footer was just removed above, so it comes
                    // back attached but still hidden. Later pages go to finishLoadMoreData, which
                    // only hides the footer.
                    if (p.getData().getCurrent_page() == 1){

                        finishLoadData();
                    }else {

                        finishLoadMoreData();
                    }
                }else {
                    ViewTool.showToastShort(mActivity, p.getMsg());
                }

                // Runs only on an error code, where it refreshes the list and attaches the footer
                // again if it was removed.
                if (p.getCode() != 1) {
                    finishLoadData();
                }

            }

            @Override
            public void fail() {
            }
        });
    }


    /**
     * Opens the action dialog for one item; the chosen action arrives as a string in curSValue.
     */
    public void showDialog(String id){

        FragmentDialogDynamics prompt = new FragmentDialogDynamics(mActivity);
        prompt.setCallCurValue(new DialogFragmentCallReq(){
            @Override
            public void curSValue(String value) {
                super.curSValue(value);

                // Only "edit" and "del" are handled; any other value does nothing.
                switch (value){
                    case "edit":

                        ActivityDynamicsEdit.startToActivity(mActivity,id);

                        break;
                    case "del":

                        FragmentDialogAffPrompt call = new FragmentDialogAffPrompt(mActivity);
                        call.setValue_ok("确定");
                        call.setValue_content("是否要删除动态");
                        // Any value returned by the confirmation prompt triggers the deletion,
                        // since the callback ignores it.
                        call.setCallCurValue(new DialogFragmentCallReq(){
                            @Override
                            public void curSValue(String value) {
                                super.curSValue(value);

                                delDynamicsDetail(id);
                            }
                        });

                        call.show(getSupportFragmentManager(), "comment");

                        break;
                }
            }
        });

        prompt.show(getSupportFragmentManager(), "comment");
    }

    public void delDynamicsDetail(String id) {

        ViewTool.showProgressDialog(mActivity,"");

        HttpManagerFun.getInstance().setLifecycleOwner(this).delDynamicsDetail(id, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object backString) {

                BaseInfo p = (BaseInfo) backString;

                if (p.getCode() == 1){

                    // A successful delete reloads the whole list from page 1 instead of removing
                    // just the one row.
                    loadData();
                    ViewTool.showToastShort("删除成功");
                }else {
                    ViewTool.showToastShort(mActivity, p.getMsg());
                }
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }
        });
    }
}
