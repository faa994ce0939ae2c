/*
 * Shows a pull-to-refresh list of guide entries whose kind comes from the "final_value" intent
 * extra, and opens an entry's text in a dialog when it is tapped. startToActivity puts the type
 * into the intent, and initView reads it back to pick the title. initRecyclerView uses the
 * mRecyclerView that initView assigns, so it depends on initView having run first.
 * finishCreateView sends the first list request, and its items are appended to keyValue_adapter,
 * the list the inner adapter displays. Redraws go through the header/footer wrapper. A refresh
 * clears the list and requests it again; the list request carries only the type and no page
 * number.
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
import com.eltalor.dialog.FragmentDialogMatchAgree;
import com.eltalor.home.my.adapter.AdapterGuideList;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.AgreeRes;
import com.eltalor.http.module.app.AlbumRes;
import com.eltalor.http.module.bean.AlbumBean;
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

public class ActivityGuideList extends BaseActivity<ActivityAffListBinding> {

    public LinearLayoutManager layoutManager;
    public BaseRecyclerView mRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * This is the same list instance handed to the adapter in initRecyclerView, so clear() and
     * addAll() here change what is displayed; reassigning the field would cut that link.
     */
    public List<AlbumBean> keyValue_adapter = new ArrayList<>();
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;
    public View loadMoreView = null;
    public String type;
    /**
     * Created in initRecyclerView; the refresh listener calls resetCurrentCount on it.
     */
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;

    /**
     * The type travels as the "final_value" extra, which initView reads back with the same key.
     */
    public static void startToActivity(Context mContext, String type) {
        Intent intent2 = new Intent();
        intent2.setClass(mContext, ActivityGuideList.class);
        intent2.putExtra("final_value", type);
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
                // Leaves the screen through App's removeActivity instead of calling finish() here.
                App.getInstance().removeActivity(ActivityGuideList.this);
            }
        });
    }


    @Override
    public void initView() {

        type = getIntent().getStringExtra("final_value");

        // "1" selects the first title, and any other value selects the second.
        if (type.equals("1")){
            binding.title.setText("使用攻略");
        }else {
            binding.title.setText("净网行动");
        }

        mRecyclerView = binding.recyclerTalkMain;
        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the scroll listener's counter before the list is cleared and requested
                // again, so load-more tracking restarts with the new list.
                mLoadMoreOnScrollListener.resetCurrentCount();
                // Schedules the spinner to close after 200 ms, whether or not the new request has
                // finished.
                closeSwipeRefresh();
                loadData();
            }
        });
    }


    @Override
    public void finishCreateView() {
        super.finishCreateView();

        getIndexGuideList();

    }

    /**
     * The check runs again inside run() because the layout's state can change during the 200 ms
     * delay; setRefreshing(false) is only called while the spinner is still showing.
     */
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
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1, 1));
        //设置增加或删除条目的动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置适配器
        adapter = new AdapterGuideList(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setDataList(keyValue_adapter);

        // The inherited loadDataMore is called first, and then the footer is made visible.
        // loadMoreView is assigned by initAdapterFooterView at the end of this method, before any
        // scroll can fire this.
        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                loadDataMore();
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };
        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);

        // listItem点击
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent, String type) {
                super.startIntentActivity(intent, type);

                // The adapter delivers the tapped item's id in the type parameter, and that id is
                // sent as the detail request's key.
                getIndexGuideDetail(type);
            }
        });

        // This must come after the adapter is created. It wraps the adapter and installs the
        // wrapper on the recycler, which replaces the plain adapter set above.
        initAdapterFooterView(mRecyclerView);

    }

    AdapterGuideList adapter;

    public void initAdapterFooterView(BaseRecyclerView mRecyclerView) {

        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);
        mRecyclerView.setAdapter(mHeaderFooterViewAdapter);
        loadMoreView = LayoutInflater.from(mActivity).inflate(R.layout.layout_load_more, mRecyclerView, false);
        mHeaderFooterViewAdapter.addFooterView(loadMoreView);

        // The footer starts hidden, and onLoadMore shows it while a further load is pending.
        loadMoreView.setVisibility(View.GONE);
    }

    /**
     * Hides the footer and also detaches it from the wrapper; finishLoadData attaches it again
     * when no footer is present.
     */
    public void removeFootView() {
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    @Override
    public void finishLoadData() {
        // The footer is re-added only when the wrapper has none, so repeated calls never stack
        // duplicates.
        if (mHeaderFooterViewAdapter.getFooterViews().isEmpty()) {
            if (loadMoreView != null)
                mHeaderFooterViewAdapter.addFooterView(loadMoreView);
        }

        // The wrapper is notified rather than the inner adapter, so row positions include the
        // footer.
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
        // The adapter is notified right after clearing, so the recycler drops the old rows before
        // the response arrives.
        adapter.notifyDataSetChanged();
        getIndexGuideList();
    }

    public void getIndexGuideList() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getIndexGuideList(type, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object backString) {

                AlbumRes p = (AlbumRes) backString;

                // Code 1 means success; any other code shows the server's message and adds
                // nothing.
                if (p.getCode() == 1){

                    // Items are appended, not replaced: loadData clears the list before it calls
                    // this method.
                    keyValue_adapter.addAll(p.getData().getList());
                }else {
                    ViewTool.showToastShort(mActivity, p.getMsg());
                }

                finishLoadData();
                // finishLoadData may have just re-attached the footer, but this call hides and
                // detaches it again, so after any response the footer is gone.
                removeFootView();
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
                finishLoadData();
            }
        });
    }

    public void getIndexGuideDetail(String id) {

        ViewTool.showProgressDialog(mActivity,"");

        HttpManagerFun.getInstance().setLifecycleOwner(this).getIndexGuideDetail(id, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object backString) {

                AgreeRes p = (AgreeRes) backString;

                if (p.getCode() == 1){

                    // The dialog receives the detail's title and txt fields.
                    FragmentDialogMatchAgree prompt = new FragmentDialogMatchAgree(mActivity,p.getData().getTitle(),p.getData().getTxt());
                    prompt.show(mActivity.getSupportFragmentManager(), "comment");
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
