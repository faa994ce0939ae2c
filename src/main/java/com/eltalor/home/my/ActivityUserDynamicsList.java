/*
 * Lists one user's posts a page at a time. The user id comes from the "id" extra. finishCreateView
 * and pull-to-refresh both call loadData, which clears the list and requests page 1; scrolling to
 * the end calls loadDataMore for the next page. Each response is appended to keyValue_adapter, the
 * same list object the adapter holds, so notifying the header/footer wrapper is enough to show new
 * items. The page field holds the last page requested and is stepped back when that page fails to
 * load.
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
import com.eltalor.home.dynamics.adapter.AdapterDynamicsMy;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.DynamicsRes;
import com.eltalor.http.module.bean.DynamicsBean;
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

/*
* 用户动态列表
* */
public class ActivityUserDynamicsList extends BaseActivity<ActivityAffListBinding> {

    public BaseRecyclerView mRecyclerView;
    AdapterDynamicsMy adapter;
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;
    /**
     * Shared with the adapter through setDataList; in this class it is only cleared and appended
     * to, never reassigned, so the adapter always sees its current contents.
     */
    public List<DynamicsBean> keyValue_adapter = new ArrayList<>();

    public static void startToActivity(Context c, String id) {
        Intent intent = new Intent();
        intent.setClass(c, ActivityUserDynamicsList.class);
        // initView reads this "id" extra back into user_id.
        intent.putExtra("id", id);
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
                App.getInstance().removeActivity(ActivityUserDynamicsList.this);
            }
        });
    }

    @Override
    public void initView() {
        user_id = getIntent().getStringExtra("id");
        mRecyclerView = ((ActivityAffListBinding) (binding)).recyclerTalkMain;
        swipeRefreshLayout = ((ActivityAffListBinding) (binding)).swipeRefreshLayout;

        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the scroll listener's counter before the list is rebuilt from page 1.
                mLoadMoreOnScrollListener.resetCurrentCount();
                closeSwipeRefresh();
                loadData();
            }
        });

        ((ActivityAffListBinding) (binding)).title.setText("动态");
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        loadData();
    }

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

        adapter = new AdapterDynamicsMy(mActivity);
        // Item taps go to StartIntentInterface's own startIntentActivity; nothing extra is added
        // here.
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent, String id) {
                super.startIntentActivity(intent, id);
            }
        });
        mRecyclerView.setAdapter(adapter);

        // When scrolling reaches the end, this requests the next page and shows the footer spinner
        // until the response arrives.
        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                loadDataMore();
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };
        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);
        adapter.setDataList(keyValue_adapter);
        initAdapterFooterView(mRecyclerView);
    }

    /*
     * 初始化Adapter与FootView
     * */
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;
    /**
     * The footer is inflated for layout params only (not attached), added to the wrapper, and
     * hidden until a load-more starts.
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
     * Hides the footer and removes it from the wrapper; finishLoadData adds it back on the next
     * page-1 load.
     */
    public void removeFootView() {
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    @Override
    public void finishLoadData() {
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

    public boolean load = true;
    /**
     * Last page requested: reset to 1 by loadData and incremented before each load-more.
     */
    public int page = 1;
    public String user_id="";
    @Override
    public void loadData() {
        // Clearing and notifying before the request makes old items disappear at once instead of
        // when the reply arrives.
        keyValue_adapter.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getDynamicsList(page);
    }

    @Override
    public void loadDataMore() {
        // Pre-increment sends the new value; for example, page 1 becomes a request for page 2.
        getDynamicsList(++page);
    }

    /**
     * The parameter shadows the field, which is why fail refers to the field as
     * ActivityUserDynamicsList.this.page.
     */
    public void getDynamicsList(int page) {
        String up_page = page + "";
        HttpManagerFun.getInstance().setLifecycleOwner(this).getDynamicsMyList(up_page, user_id,new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object entity) {
                DynamicsRes res = (DynamicsRes) entity;
                if (res.getCode() == 1) {
                    keyValue_adapter.addAll(res.getData().getList());

                    // At or past the last page the footer is removed, for example with last_page 3
                    // and current_page 3. On a single-page result this runs first, and
                    // finishLoadData then adds the footer back, still hidden.
                    if (res.getData().getLast_page() <= res.getData().getCurrent_page()) {
                        removeFootView();
                    }
                    // Page 1 goes through finishLoadData so a footer removed earlier is restored;
                    // later pages only hide the spinner.
                    if (res.getData().getCurrent_page() == 1) {
                        finishLoadData();
                    } else {
                        finishLoadMoreData();
                    }

                } else {
                    ViewTool.showToastShort(mActivity, res.getMsg());
                }
                // Also runs after an error code, so the list is redrawn in both branches.
                mHeaderFooterViewAdapter.notifyDataSetChanged();

            }

            @Override
            public void fail() {
                // Steps back only when the failed page is still the latest request. For example,
                // if the field is 3 and page 3 fails, it goes back to 2, so the next scroll asks
                // for 3 again; a late failure of page 2 leaves 3 untouched. A failed page 1
                // changes nothing.
                if (page > 1 && ActivityUserDynamicsList.this.page == page) {
                    ActivityUserDynamicsList.this.page = page - 1;
                    finishLoadMoreData();
                }
            }
        });
    }

}
