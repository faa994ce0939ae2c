/*
 * Lists the user's messages of one type, passed in as final_value, with pull-to-refresh, scroll
 * load-more and a menu action, all paged through the page field. getMsdList requests the current
 * page and appends the result to keyValue_adapter, which sits behind a HeaderFooterViewAdapter
 * wrapping AdapterMsgOs; that adapter gets the same type. Tapping a message first sends
 * setReadState, whose success reloads the list from page 1, and then opens a dialog, a sign-up
 * list or a detail page depending on type. Finishing always sets RESULT_OK so a caller waiting for
 * a result can react.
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
import com.eltalor.home.AdapterMsgOs;
import com.eltalor.home.detail.ActivityUserDynamicsDetail;
import com.eltalor.home.my.ActivitySignPersonList;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.MsgOsRes;
import com.eltalor.http.module.bean.MsgColBean;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.lib.R;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.HeaderFooterViewAdapter;
import com.eltalor.recyc.listener.LoadMoreOnScrollListener;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.eltalor.recyc.ui.SlideRecyclerView;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.databinding.ActivityAffListSlideBinding;
import com.smart.photo.boxing_impl.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

//我的消息列表
public class ActivityMsgList extends BaseActivity<ActivityAffListSlideBinding> {

    public SlideRecyclerView mRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayoutManager layoutManager;
    /**
     * Rows for the list, handed to AdapterMsgOs in initRecyclerView; loadData clears it and each
     * successful page is appended.
     */
    public List<MsgColBean> keyValue_adapter = new ArrayList<>();
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;
    public View loadMoreView = null;
    public boolean load = true;
    /**
     * String form of page, rebuilt by getMsdList just before each request.
     */
    public String up_page = "1";
    public int page = 1;
    /**
     * Read from final_id in initView. startToActivity sets no final_id, so when the screen is
     * started through it id is 0; the menu button sends this value to setReadState.
     */
    public int id;
    /**
     * Message type from final_value. It goes to the adapter, to both server requests and to the
     * switch that routes taps.
     */
    public String type = "";
    AdapterMsgOs adapter;
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;

    /**
     * typeVuale becomes final_value and title becomes final_title; initView reads both back.
     */
    public static void startToActivity(Context mActivity, String typeVuale, String title) {
        Intent intent = new Intent();
        intent.setClass(mActivity, ActivityMsgList.class);
        intent.putExtra("final_value", typeVuale);
        intent.putExtra("final_title", title);
        mActivity.startActivity(intent);
    }

    @Override
    public void finish() {
        // The result is set before super.finish, so it is in place when the activity closes.
        resultData();
        super.finish();
    }

    public void resultData() {
        Intent intent = new Intent();
        // The Intent is empty, so the caller receives RESULT_OK and no data.
        setResult(RESULT_OK, intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityAffListSlideBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                App.getInstance().removeActivity(ActivityMsgList.this);
            }
        });
        binding.menuTv.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                // Marks id as read for this type; on success the whole list is reloaded.
                setReadState(String.valueOf(id));
            }
        });
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("final_id", 0);
        type = getIntent().getStringExtra("final_value");
        String title = getIntent().getStringExtra("final_title");
        // Shows the menu area so that menuTv can be tapped.
        binding.layoutMenu.setVisibility(View.VISIBLE);
        binding.title.setText(title);
        mRecyclerView = binding.slideRecycler;
        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // mLoadMoreOnScrollListener comes from initRecyclerView, which must have run
                // before the first pull.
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
        // Unlike AdapterAff, this adapter is given the SlideRecyclerView itself.
        adapter = new AdapterMsgOs(mRecyclerView);
        //设置类型
        adapter.setType(type);
        // Replaced by the HeaderFooterViewAdapter wrapper in initAdapterFooterView; the wrapper is
        // what the list ends up using.
        mRecyclerView.setAdapter(adapter);

        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                loadDataMore();
                // The footer is shown after the request starts; finishLoadMoreData, removeFootView
                // or a failed page hides it again.
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };
        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentAdapter(Intent intent) {
                super.startIntentAdapter(intent);
                // The tapped MsgColBean arrives in the Intent under final_value.
                MsgColBean msgAff = intent.getParcelableExtra("final_value");
                // On success this calls loadData, so the list is fetched again from page 1.
                setReadState(String.valueOf(msgAff.getId()));
                // Type 0 shows the message text in a dialog, type 5 opens the sign-up list for
                // active_id, and every other type opens the post detail for article_id.
                switch (type) {
                    case "0":
                        FragmentDialogMatchAgree agree = new FragmentDialogMatchAgree(mActivity, "", msgAff.getTxt());
                        agree.show(getSupportFragmentManager(), "comment");
                        break;
                    case "5":
                        ActivitySignPersonList.startToActivity(mActivity, msgAff.getActive_id());
                        break;
                    default:
                        ActivityUserDynamicsDetail.startToActivity(mActivity, msgAff.getArticle_id() + "");
                        break;
                }
            }
        });

        // The list is still empty here; loadData, called from finishCreateView, fills it.
        adapter.setDataList(keyValue_adapter);
        initAdapterFooterView(mRecyclerView);
    }

    public void initAdapterFooterView(final SlideRecyclerView pRecyclerView) {
        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);
        pRecyclerView.setAdapter(mHeaderFooterViewAdapter);
        // Inflated against the list for its layout params but not attached; the wrapper adds it,
        // hidden until load-more starts.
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
        // Puts the footer back if removeFootView took it off. Example: a single-page result
        // removes it in success, and this method then reattaches it, still GONE.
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
        getMsdList();
    }

    @Override
    public void loadDataMore() {
        // The field is raised before the request because getMsdList reads it; fail lowers it
        // again.
        page = page + 1;
        getMsdList();
    }

    public void getMsdList() {
        // Example: page 3 gives up_page "3", which is sent together with the type.
        up_page = page + "";
        HttpManagerFun.getInstance().setLifecycleOwner(ActivityMsgList.this).getUserMsgOsList(up_page, type, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                // On failure the footer is restored and refreshed, and the rows already loaded
                // stay; a failed later page is hidden and requested again on the next load-more.
                if (page > 1) {
                    page = page - 1;
                    loadMoreView.setVisibility(View.GONE);
                }
                finishLoadData();
            }

            @Override
            public void success(Object object) {
                MsgOsRes baseInfo = (MsgOsRes) object;
                if (baseInfo.getCode() == 1) {
                    keyValue_adapter.addAll(baseInfo.getData().getList());
                    // Example: last_page 2 and current_page 2 append the rows and then remove the
                    // footer, so no further load-more shows.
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
                    // A code other than 1 only shows the message; page keeps its raised value.
                    ViewTool.showToastShort(mActivity, baseInfo.getMsg());
                }
            }
        });
    }

    //消息阅读状态
    public void setReadState(String id) {
        // Sends the id together with the activity's type, so the same call serves both a row tap
        // and the menu action.
        HttpManagerFun.getInstance().getUserMsgSetReadState(id, type, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                // On failure the wrapper is refreshed as it is, and nothing is reloaded.
                finishLoadData();
            }

            @Override
            public void success(Object object) {
                BaseInfo baseInfo = (BaseInfo) object;
                if (baseInfo.getCode() == 1) {
                    // A successful change reloads from page 1, so the rows are fetched again after
                    // the read state changes.
                    loadData();
                } else {
                    ViewTool.showToastShort(mActivity, baseInfo.getMsg());
                }
            }
        });
    }
}
