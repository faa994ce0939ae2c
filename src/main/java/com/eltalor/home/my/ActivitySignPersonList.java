/*
 * Shows the people signed up for one record, whose id arrives in the "final_id" extra. After the
 * view and recycler are built, finishCreateView fetches the record detail and hands its member
 * list to a person adapter, which is wrapped in a header/footer adapter. Pull-to-refresh runs the
 * same fetch again. No page number is involved: each successful response replaces
 * keyValue_adapter, and the load-more footer is then hidden and removed. The recycler setup has to
 * finish before the first response arrives, because the success handler uses adapter, loadMoreView
 * and mHeaderFooterViewAdapter.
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

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.bean.UserBean;
import com.eltalor.home.my.adapter.AdapterPersonList;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.DaZiDetailRes;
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

/*
* 报名人员列表
* */
public class ActivitySignPersonList extends BaseActivity<ActivityAffListBinding> {

    /**
     * Record id read from the "final_id" extra in initView and passed as the first argument of
     * getDzDetail; null if the screen was started without that extra.
     */
    public String id="";
    public BaseRecyclerView mRecyclerView;
    AdapterPersonList adapter;
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;
    /**
     * Members currently shown; each successful detail fetch swaps in a new list object, which is
     * why the adapter has to be given it again.
     */
    public List<UserBean> keyValue_adapter = new ArrayList<>();

    /**
     * Puts the id under "final_id", the same key initView reads back.
     */
    public static void startToActivity(Context c,String id) {
        Intent intent = new Intent();
        intent.setClass(c, ActivitySignPersonList.class);
        intent.putExtra("final_id", id);
        c.startActivity(intent);
    }

    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;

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
                App.getInstance().removeActivity(ActivitySignPersonList.this);
            }
        });
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("final_id");
        mRecyclerView = ((ActivityAffListBinding) (binding)).recyclerTalkMain;
        swipeRefreshLayout = ((ActivityAffListBinding) (binding)).swipeRefreshLayout;

        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared on a 200 ms timer whether or not the request below has
                // finished.
                closeSwipeRefresh();
                getDaZiDetail();
            }
        });


        ((ActivityAffListBinding) (binding)).title.setText("查看报名");
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // The first fetch runs only here, after initView and initRecyclerView have set the fields
        // the response handler needs.
        getDaZiDetail();
    }

    /**
     * Hides the refresh spinner 200 ms later; the null and isRefreshing checks are repeated inside
     * the runnable because the layout's state can change during the delay.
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
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 1));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new AdapterPersonList(mActivity);
        // Temporary: initAdapterFooterView replaces this with a header/footer wrapper around the
        // same adapter, which keeps holding the data.
        mRecyclerView.setAdapter(adapter);

        adapter.setDataList(keyValue_adapter);
        // When scrolling reaches the end, the inherited loadDataMore runs and the footer spinner
        // is shown; a successful fetch hides it again.
        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                loadDataMore();
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };
        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);
        initAdapterFooterView(mRecyclerView);
    }

    /*
     * 初始化Adapter与FootView
     * */
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;
    /**
     * The footer is inflated against the recycler for its layout params but not attached (false),
     * added to the wrapper, and kept hidden until a load-more starts.
     */
    public void initAdapterFooterView(BaseRecyclerView recyclerView) {
        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);
        recyclerView.setAdapter(mHeaderFooterViewAdapter);

        loadMoreView = LayoutInflater.from(mActivity).inflate(R.layout.layout_load_more, recyclerView, false);
        mHeaderFooterViewAdapter.addFooterView(loadMoreView);
        loadMoreView.setVisibility(View.GONE);
    }

    public View loadMoreView = null;

    /**
     * Hides the footer, then drops it from the wrapper; loadMoreView stays set, so finishLoadData
     * can add it back later.
     */
    public void removeFootView() {
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    @Override
    public void finishLoadData() {
        // Re-adds the footer only when an earlier removeFootView left the wrapper without footers,
        // so it is never added twice.
        if (mHeaderFooterViewAdapter.getFooterViews().isEmpty() && loadMoreView != null) {
            mHeaderFooterViewAdapter.addFooterView(loadMoreView);
        }
        mHeaderFooterViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoadMoreData() {
        mHeaderFooterViewAdapter.notifyDataSetChanged();
        loadMoreView.setVisibility(View.GONE);
    }

    /**
     * Shows a progress dialog and requests the record detail by id, with this activity as
     * lifecycle owner; the other two arguments are passed empty. A response with code 1 fills the
     * list, and any other code shows its message as a toast.
     */
    public void getDaZiDetail() {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).getDzDetail(id, "", "", new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object entity) {
                DaZiDetailRes res = (DaZiDetailRes) entity;
                if (res.getCode() == 1) {
                    // Assigns a new list object, so the adapter still holds the old one until the
                    // next line.
                    keyValue_adapter = res.getData().getMember();
                    adapter.setDataList(keyValue_adapter);
                    // The whole list comes in one response, so after the notify the footer is
                    // hidden and removed straight away.
                    finishLoadMoreData();
                    removeFootView();
                } else {
                    ViewTool.showToastShort(mActivity, res.getMsg());
                }
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }
        });
    }

}
