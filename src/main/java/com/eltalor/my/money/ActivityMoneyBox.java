/*
 * Shows the user's money totals and a paged list of money-box log entries fetched from the server.
 * finishCreateView starts two independent requests: the user-info reply fills three totals, and
 * loadData fetches page 1 of the list. Scrolling near the end calls loadDataMore, which advances
 * page and fetches the next page. Each successful reply appends its entries to keyValue_adapter,
 * the list handed to the inner adapter, then refreshes the header/footer wrapper that the
 * RecyclerView actually displays. The footer loading row shows while a further page is requested
 * and is removed once the server reports its last page.
 */
package com.eltalor.my.money;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.UserDetailRes;
import com.eltalor.http.module.app.WithdrawRes;
import com.eltalor.http.module.bean.UserDetailBean;
import com.eltalor.http.module.bean.WithdrawBean;
import com.eltalor.lib.R;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.HeaderFooterViewAdapter;
import com.eltalor.recyc.listener.LoadMoreOnScrollListener;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.databinding.ActivityMoneyBoxBinding;
import com.smart.photo.boxing_impl.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivityMoneyBox extends BaseActivity<ActivityMoneyBoxBinding> {
    /**
     * Backing list given to the adapter through setDataList; loadData clears it, and each
     * successful page reply appends to it.
     */
    public List<WithdrawBean> keyValue_adapter = new ArrayList<>();
    AdapterMoneyBoxFlow adapter;  //数据适配器
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;
    public BaseRecyclerView mRecyclerView;
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null; //数据头部和尾部容器
    public View loadMoreView = null;
    public LinearLayoutManager layoutManager;
    UserDetailBean userDetailBean;  //用户信息详情
    public boolean load = true;
    /**
     * 1-based number of the latest list request; it is raised before a load-more request and
     * lowered again when that same page fails.
     */
    public int page = 1;   //页面数

    /**
     * Opens this screen with a plain explicit intent that carries no extras.
     */
    public static void startToActivity(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, ActivityMoneyBox.class);
        mContext.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityMoneyBoxBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Back closes the screen through App's activity registry.
                App.getInstance().removeActivity(ActivityMoneyBox.this);
            }
        });
        binding.layoutMe.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // The layoutMe row opens the withdrawal form.
                ActivityMoneyWithdrawSub.startToActivity(mActivity);
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // The two requests are independent, so the totals and the first list page can arrive in
        // either order.
        getUserInfo();
        loadData();
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView = binding.recycler;
        //表格
        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 1));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterMoneyBoxFlow(mActivity);
        mRecyclerView.setAdapter(adapter);
        adapter.setDataList(keyValue_adapter);
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent data, String mString) {
                super.startIntentActivity(data, mString);
            }
        });
        //滚动设置
        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // The page advance and request come first; the loading row then stays visible
                // until finishLoadMoreData, removeFootView or a failed reply hides it.
                loadDataMore();
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };
        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);
        // Replaces the adapter set above with a wrapper around it, so the footer row sits outside
        // the data list.
        initAdapterFooterView(mRecyclerView);
    }


    /*-数据头部和尾部容器*/
    public void initAdapterFooterView(BaseRecyclerView mRecyclerView) {
        //数据头部和尾部容器
        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);
        mRecyclerView.setAdapter(mHeaderFooterViewAdapter);
        loadMoreView = LayoutInflater.from(mActivity).inflate(R.layout.layout_load_more, mRecyclerView, false);
        mHeaderFooterViewAdapter.addFooterView(loadMoreView);
        // The footer starts attached but hidden and is shown only while a further page is
        // requested.
        loadMoreView.setVisibility(View.GONE);
    }
    /**
     * Called once the last page has arrived: it hides the row and detaches it from the wrapper,
     * and finishLoadData reattaches it on a later page-1 reply.
     */
    public void removeFootView() {
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    @Override
    public void finishLoadData() {
        // Reattaches a footer that removeFootView dropped earlier; the null check covers a call
        // made before initAdapterFooterView has inflated the row.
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
        // The cleared list is not redrawn here; the view updates only when the page-1 reply calls
        // finishLoadData.
        keyValue_adapter.clear();
        page = 1;
        getMoneyBoxFlow(page);
    }

    @Override
    public void loadDataMore() {
        // Example: with pages 1 and 2 shown, page is 2, so this makes it 3 and requests "3".
        page += 1;
        getMoneyBoxFlow(page);
    }

    public void getUserInfo() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserInfo(new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object obj) {
                UserDetailRes logRes = ((UserDetailRes) obj);
                // Code 1 means success; any other code shows the server message and leaves the
                // totals untouched.
                if (logRes.getCode() == 1) {
                    setView(logRes.getData());
                } else {
                    ViewTool.showToastShort(mActivity, logRes.getMsg());
                }
            }
        });
    }

    public void setView(UserDetailBean userDetailBean) {
        this.userDetailBean = userDetailBean;
        // Null data is stored as null, and the three text views keep their previous values.
        if (this.userDetailBean == null) {
            return;
        }
        binding.moneyAllNum.setText(this.userDetailBean.getMoney_all());
        binding.moneyHasNum.setText(this.userDetailBean.getMoney());
        binding.moneyOutNum.setText(this.userDetailBean.getMoney_use());
    }

    /*-获取宝箱列表-*/
    public void getMoneyBoxFlow(int page) {
        String up_page = String.valueOf(page);
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserMyMoneyBoxLog(up_page, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
                // Rolls back only if no newer request has moved the counter since then. For
                // example, a failed page 3 while page is still 3 sets it to 2, so the next scroll
                // retries 3. Page 1 is never lowered.
                if (page > 1 && ActivityMoneyBox.this.page == page) {
                    ActivityMoneyBox.this.page = page - 1;
                }
                loadMoreView.setVisibility(View.GONE);
            }

            @Override
            public void success(Object obj) {
                WithdrawRes logRes = ((WithdrawRes) obj);
                if (logRes.getCode() == 1) {
                    keyValue_adapter.addAll(logRes.getData().getList());
                    // The server's current_page, not the local counter, picks the finish: page 1
                    // goes through finishLoadData, which restores the footer, and later pages only
                    // refresh and hide the row.
                    if (logRes.getData().getCurrent_page() == 1) {
                        finishLoadData();
                    } else {
                        finishLoadMoreData();
                    }
                    // This runs after the finish call. For a single-page result (last_page 1,
                    // current_page 1), it removes the footer that finishLoadData has just
                    // reattached.
                    if (logRes.getData().getLast_page() <= logRes.getData().getCurrent_page()) {
                        removeFootView();
                    }
                } else {
                    ViewTool.showToastShort(mActivity, logRes.getMsg());
                    if (page > 1 && ActivityMoneyBox.this.page == page) {
                        ActivityMoneyBox.this.page = page - 1;
                    }
                    loadMoreView.setVisibility(View.GONE);
                }
            }
        });
    }
}
