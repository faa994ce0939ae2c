/*
 * Shows, in a pull-to-refresh list, the users returned by the "my like" request for the type
 * passed in the start intent, fetching them page by page. loadData starts from page 1 and clears
 * the list, while scrolling near the end calls loadDataMore for the next page. Both go through
 * getUserListLikeMy, whose callback appends the results to keyValue_adapter, which the list
 * adapter shares. A generation counter drops replies that a newer reload has outdated. The list
 * adapter is wrapped in a header/footer adapter whose footer shows the loading-more state. Tapping
 * a user may first require a real-person check.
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
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogAffPrompt;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.home.detail.ActivityUserHotDetail;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.HomeUserRes;
import com.eltalor.http.module.bean.UserDetailBean;
import com.eltalor.lib.R;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.my.auth.ActivityAuthSet;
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

public class ActivityUserMyLike extends BaseActivity<ActivityAffListBinding> {

    /**
     * Screen title read from the "final_title" extra in initView and shown in the title bar.
     */
    public String title = "";
    AdapterMyUserItemLike adapter;
    /**
     * Backing list shared by reference with the adapter through setDataList, so the callbacks
     * change it in place and then only notify.
     */
    public List<UserDetailBean> keyValue_adapter = new ArrayList<>();
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;
    public View loadMoreView = null;
    public BaseRecyclerView mRecyclerView;
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;

    public int page = 1;
    /**
     * Page number as a string, since the request takes the page as text; rebuilt from page before
     * each call.
     */
    public String up_page = "";
    /**
     * List type from the "final_value" extra, given both to the adapter and to every page request.
     */
    public String up_type = "1";
    /**
     * Bumped by each full reload; a reply whose captured generation no longer matches is ignored.
     */
    private int loadGen = 0;

    /**
     * Passes the title and type as the "final_title" and "final_value" extras that initView reads
     * back.
     */
    public static void startToActivity(Context onStartContext, String value,String type) {
        Intent onStartIntent = new Intent();
        onStartIntent.setClass(onStartContext, ActivityUserMyLike.class);
        onStartIntent.putExtra("final_title", value);
        onStartIntent.putExtra("final_value", type);
        onStartContext.startActivity(onStartIntent);
    }

    @Override
    public void finish() {
        // Always reports RESULT_OK with an empty intent, whichever way the screen is closed.
        setValueResult();
        super.finish();
    }

    public void setValueResult() {
        setResult(RESULT_OK, new Intent());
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
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityUserMyLike.this);
            }
        });
    }

    @Override
    public void initView() {

        Intent onIntent = getIntent();
        title = onIntent.getStringExtra("final_title");
        up_type = onIntent.getStringExtra("final_value");

        mRecyclerView = binding.recyclerTalkMain;
        swipeRefreshLayout = binding.swipeRefreshLayout;

        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the scroll listener's count so it can trigger load-more again for the
                // fresh list.
                mLoadMoreOnScrollListener.resetCurrentCount();
                closeSwipeRefresh();
                loadData();
            }
        });

        binding.title.setText(title);
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();

        loadData();
    }

    public void closeSwipeRefresh() {
        if (swipeRefreshLayout != null) {
            // The 200 ms delay lets the spinner show briefly; the check inside skips the call if
            // the view is gone or the spinner already stopped.
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout == null || !swipeRefreshLayout.isRefreshing()) {
                        return;
                    } else {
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
        // The adapter built here is replaced on the recycler by the footer wrapper in
        // initAdapterFooterView.
        adapter = new AdapterMyUserItemLike(mActivity);
        adapter.setType("user");
        adapter.setUp_type(up_type);
        mRecyclerView.setAdapter(adapter);
        adapter.setDataList(keyValue_adapter);

        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                loadDataMore();
                // The footer is shown only after the request has been sent; finishLoadMoreData or
                // rollBackMore hides it again.
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };

        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);

        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent resultIntent,String users_id) {
                super.startIntentActivity(resultIntent,users_id);

                // A user with gender 0 may open a profile only with real_person_auth above 0;
                // otherwise the prompt leads to the verification screen. Any other gender opens
                // the profile directly.
                if (UserPreferences.getInstance().getUserInfo().getGender() == 0) {
                    if (UserPreferences.getInstance().getUserInfo().getReal_person_auth() > 0) {
                        ActivityUserHotDetail.startToActivity(mActivity, users_id);
                    } else {
                        showAuth();
                    }
                } else {
                    ActivityUserHotDetail.startToActivity(mActivity, users_id);
                }
            }
        });

        initAdapterFooterView(mRecyclerView);
    }

    public void showAuth() {
        FragmentDialogAffPrompt dialogAffPrompt = new FragmentDialogAffPrompt(mActivity);
        dialogAffPrompt.setValue_ok("去认证");
        dialogAffPrompt.setValue_content("未进行真人认证！无法查看");
        dialogAffPrompt.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String value) {
                super.curSValue(value);
                ActivityAuthSet.startToActivity(mActivity, 0);
            }
        });
        dialogAffPrompt.show(getSupportFragmentManager(), "comment");
    }

    /**
     * Wraps adapter so a footer can be added, and sets the wrapper as the recycler's adapter. The
     * footer is inflated hidden and only shown by onLoadMore.
     */
    public void initAdapterFooterView(BaseRecyclerView mRecyclerView) {
        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);
        mRecyclerView.setAdapter(mHeaderFooterViewAdapter);
        loadMoreView = LayoutInflater.from(mActivity).inflate(R.layout.layout_load_more, mRecyclerView, false);
        mHeaderFooterViewAdapter.addFooterView(loadMoreView);
        loadMoreView.setVisibility(View.GONE);
    }

    /**
     * Called when the last page has arrived, so scrolling further shows no loading footer.
     */
    public void removeFootView() {
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    @Override
    public void finishLoadData() {
        // Puts the footer back on a first-page load if an earlier final page removed it.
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

    @Override
    public void loadData() {
        // a full reload starts again from the first page
        page = 1;
        // Outdates any request still in flight. For example, a page-2 request sent under
        // generation 3 is ignored once a refresh sets the generation to 4 and clears the list.
        loadGen++;
        keyValue_adapter.clear();
        adapter.notifyDataSetChanged();
        getUserListLikeMy();
    }

    @Override
    public void loadDataMore() {
        // Raised before the request; rollBackMore lowers it again if the page cannot be loaded.
        page++;
        getUserListLikeMy();
    }

    public void getUserListLikeMy() {
        up_page = "" + page;
        // Captured so the callback can tell whether a reload started after this request was sent.
        final int reqGen = loadGen;
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserListMyLike(up_page,up_type, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object o) {
                if (reqGen != loadGen) {
                    return;
                }
                HomeUserRes res = (HomeUserRes) o;
                if (res.getCode() == 1) {
                    keyValue_adapter.addAll(res.getData().getList());

                    // For example, last_page 3 and current_page 3 removes the footer, while
                    // current_page 2 keeps it.
                    if (res.getData().getLast_page() <= res.getData().getCurrent_page()) {
                        removeFootView();
                    }

                    // Chooses by the page the server says it returned: page 1 may restore the
                    // footer, and later pages hide the loading view.
                    if (res.getData().getCurrent_page() == 1) {
                        finishLoadData();
                    } else {
                        finishLoadMoreData();
                    }

                } else {
                    rollBackMore();
                    ViewTool.showToastShort(mActivity, res.getMsg());
                }
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
                // Only a current request rolls back the page; a stale one must not change the
                // counter of a newer reload.
                if (reqGen == loadGen) {
                    rollBackMore();
                }
            }
        });
    }

    /**
     * Undoes the increment from loadDataMore so the next scroll asks for the same page again. For
     * example, if page 3 fails, page goes back to 2 and the next load-more asks for 3 again. Page
     * 1 is never lowered.
     */
    private void rollBackMore() {
        if (page > 1) {
            page--;
            loadMoreView.setVisibility(View.GONE);
        }
    }

}
