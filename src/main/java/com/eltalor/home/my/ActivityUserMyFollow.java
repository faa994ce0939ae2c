/*
 * Shows a paged list of users from getUserListLikeMy, titled with the "final_title" extra. The
 * screen is opened through an ActivityResultLauncher, and finish sets RESULT_OK so the caller gets
 * a result whenever this screen closes through finish. loadData clears the shared list and
 * requests page 1, load-more increments page, and each successful response appends items and
 * updates the footer. Tapping a user opens that user's detail screen, but if the signed-in user's
 * gender is 0, it opens only once real-person auth is above 0; otherwise a prompt leads to the
 * authentication settings.
 */
package com.eltalor.home.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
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
import com.eltalor.tools.$;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.databinding.ActivityAffListBinding;
import com.smart.photo.boxing_impl.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivityUserMyFollow  extends BaseActivity<ActivityAffListBinding> {

    public BaseRecyclerView mRecyclerView;
    AdapterMyUserItem adapter;
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;
    /**
     * Shared with the adapter through setDataList; only cleared and appended to, so adapter
     * notifies are enough to show changes.
     */
    public List<UserDetailBean> keyValue_adapter = new ArrayList<>();



    /**
     * Screen title taken from the "final_title" extra in initView.
     */
    public String title="";
    /**
     * Builds the intent with the application context, since no Activity is passed, and launches it
     * through the caller's launcher so the result set in finish returns to that caller.
     */
    public static void startToActivity(ActivityResultLauncher activityResultLauncher,String title) {
        Intent intent = new Intent();
        intent.setClass($.sAppContext, ActivityUserMyFollow.class);
        intent.putExtra("final_title",title);
        activityResultLauncher.launch(intent);
    }

    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * setResult has to run before super.finish for the launcher to receive it, so every finish()
     * call reports RESULT_OK with an empty intent.
     */
    @Override
    public void finish() {
        setValueResult();
        super.finish();
    }

    public void setValueResult() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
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
                App.getInstance().removeActivity(ActivityUserMyFollow.this);
            }
        });
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("final_title");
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

        ((ActivityAffListBinding) (binding)).title.setText(title);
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

        adapter = new AdapterMyUserItem(mActivity);
        adapter.setType("user");
        mRecyclerView.setAdapter(adapter);

        adapter.setDataList(keyValue_adapter);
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
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent,String id) {
                super.startIntentActivity(intent,id);
                // Gate on the signed-in user. Gender 0 with real_person_auth 0 gets the auth
                // prompt, while gender 0 with real_person_auth 1 opens the detail screen. Any
                // other gender goes straight to the detail screen.
                if(UserPreferences.getInstance().getUserInfo().getGender() == 0) {
                    if(UserPreferences.getInstance().getUserInfo().getReal_person_auth()>0){
                        ActivityUserHotDetail.startToActivity(mActivity,id);
                    }else {
                        showAuth();
                    }
                }else {
                    ActivityUserHotDetail.startToActivity(mActivity,id);
                }
            }
        });
        initAdapterFooterView(mRecyclerView);
    }

    /**
     * Prompt explaining that real-person authentication is needed; confirming opens
     * ActivityAuthSet with argument 0. The dialog is shown under the tag "comment".
     */
    public void showAuth() {
        FragmentDialogAffPrompt fragmentDialog = new FragmentDialogAffPrompt(mActivity);
        fragmentDialog.setValue_ok("去认证");
        fragmentDialog.setValue_content("未进行真人认证！无法查看");
        fragmentDialog.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String value) {
                super.curSValue(value);
                ActivityAuthSet.startToActivity(mActivity,0);
            }
        });
        fragmentDialog.show(getSupportFragmentManager(), "comment");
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
     * Hides the footer and drops it from the wrapper; loadMoreView stays set, so finishLoadData
     * can add it back.
     */
    public void removeFootView() {
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    @Override
    public void finishLoadData() {
        // Re-adds the footer only when it was removed before, so a page-1 load never adds it
        // twice.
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
     * Page to request next: set to 1 by loadData and incremented by loadDataMore before the call.
     */
    public int page = 1;
    @Override
    public void loadData() {
        keyValue_adapter.clear();
        // Clearing and notifying before the request makes old rows disappear at once instead of
        // when the reply arrives.
        adapter.notifyDataSetChanged();
        page = 1;
        getUserListLikeMy();
    }

    @Override
    public void loadDataMore() {
        // getUserListLikeMy reads the field rather than taking an argument, so the increment has
        // to come before the call.
        page++;
        getUserListLikeMy();
    }
    /**
     * String form of the page number most recently sent.
     */
    public String up_page="";
    public void getUserListLikeMy(){
        up_page = page+"";
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserListLikeMy(up_page,new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object entity) {
                HomeUserRes res = (HomeUserRes) entity;
                if (res.getCode() == 1) {
                    keyValue_adapter.addAll(res.getData().getList());
                    // At or past the last page the footer is removed, for example with last_page 2
                    // and current_page 2. On a single-page result finishLoadData then adds it
                    // back, still hidden.
                    if (res.getData().getLast_page() <= res.getData().getCurrent_page()) {
                        removeFootView();
                    }
                    // Page 1 restores a footer that may have been removed earlier; later pages
                    // only hide the spinner.
                    if (res.getData().getCurrent_page() == 1) {
                        finishLoadData();
                    } else {
                        finishLoadMoreData();
                    }
                }else {
                    ViewTool.showToastShort(mActivity, res.getMsg());
                }
            }

            @Override
            public void fail() {
                // On failure only the progress dialog is dismissed; the list and page keep their
                // values.
                ViewTool.dismissProgressDialog();
            }
        });
    }
}
