/*
 * Shows a paged feed of dynamics posts; the server request carries the selected city's coordinates
 * only when l_value is "1", and otherwise sends empty strings. Posts collect in keyValue_adapter,
 * drawn by AdapterDynamicsNews behind a HeaderFooterViewAdapter whose footer is the load-more
 * view. loadData restarts at page 1 and loadDataMore advances the page, and both fetch through
 * getDynamicsList. Taps in the list are routed by type: "lock" and "talk" open a chat only for VIP
 * users (after a server unlock check for "lock"), non-VIP users get a prompt leading to a VIP
 * screen, and any other type opens the post detail. The floating button opens ActivityDynamicsAdd
 * for logged-in users.
 */
package com.eltalor.home.dynamics;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltalor.add.ActivityDynamicsAdd;
import com.eltalor.base.App;
import com.eltalor.base.RxLazyAlphaFragment;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogAffPrompt;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.home.detail.ActivityUserDynamicsDetail;
import com.eltalor.home.dynamics.adapter.AdapterDynamicsNews;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.DynamicsRes;
import com.eltalor.http.module.app.VipRes;
import com.eltalor.http.module.bean.DynamicsBean;
import com.eltalor.lib.R;
import com.eltalor.recyc.adapter.HeaderFooterViewAdapter;
import com.eltalor.recyc.listener.LoadMoreOnScrollListener;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.img.DragFloatActionButton;
import com.eltalor.vip.ActivityBoyVipMain;
import com.eltalor.vip.ActivityVipGirlMain;
import com.elridex.mm.databinding.FragmentHomeDyBinding;

import java.util.ArrayList;
import java.util.List;

public class FragmentDynamicsNews extends RxLazyAlphaFragment<FragmentHomeDyBinding> {

    public BaseRecyclerView mRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayoutManager layoutManager;

    public String l_value = "";

    public void setL_value(String l_value) {
        this.l_value = l_value;
    }

    /**
     * Fragments made here are lazy: lazyLoad requests data on the first call that finds the view
     * prepared and visible.
     */
    public static FragmentDynamicsNews newFragment(String str) {
        FragmentDynamicsNews fragment = new FragmentDynamicsNews();
        fragment.setIslazyload(true);
        fragment.setL_value(str);
        return fragment;
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentHomeDyBinding.inflate(inflater);
        return binding.getRoot();
    }

    private boolean isInit = false; // view是否初始化标志
    public boolean islazyload = true;

    public void setIslazyload(boolean islazyload) {
        this.islazyload = islazyload;
    }

    /**
     * The first qualifying call loads data, marks the view as initialised and clears isPrepared so
     * it is not entered again through the prepared check. Later calls while prepared, visible and
     * initialised only refresh the adapter through finishLoadData.
     */
    @Override
    protected void lazyLoad() {
        if (!islazyload || (isPrepared && isVisible && !isInit)) { // 视图已经初始化完毕，且可以被用户看见并且之前没有初始化过
            loadData();
            isPrepared = false;
            isInit = true; // 设置为初始化成功
        } else {
            if (isPrepared && isVisible && isInit) { // 当初始化成功了之后需要刷新数据，则写在这里
                finishLoadData();
            }
        }
    }

    @Override
    public void setOnClickView() {
        // Unlike the DaZi list, posting needs only a login, not a VIP level.
        binding.dragButton.setOnClickListener(new DragFloatActionButton.OnClickListener() {
            @Override
            public void onClick() {
                if (!App.getInstance().isNotLogin()) {
                    ActivityDynamicsAdd.startToActivity(mActivity);
                }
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
                // Hides the spinner after a fixed delay rather than when the request ends. The
                // scroll counter is reset inside loadData.
                closeSwipeRefresh();
                loadData();
            }
        });
    }

    public ActivityResultLauncher detailLaunch;

    @Override
    public void initLaunch() {
        super.initLaunch();
        detailLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult o) {
                        o.getResultCode();
                    }
                });
    }

    /**
     * Hides the spinner 200 ms after the call. Both null checks cover a view that is gone by then.
     */
    public void closeSwipeRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
            }, 200);
        }
    }


    AdapterDynamicsNews adapter;
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;

    /**
     * The adapter set first is replaced by the header/footer wrapper in initAdapterFooterView, so
     * notifications that must include the footer go to mHeaderFooterViewAdapter.
     */
    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new AdapterDynamicsNews(mActivity);
        mRecyclerView.setAdapter(adapter);

        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // The footer is shown after the next page is requested. finishLoadDataMore hides
                // it on success, on a non-success code and on failure.
                loadDataMore();
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };
        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);

        // Every branch runs only for a logged-in user. The intent comes from the adapter, and its
        // extras ("id", "final_id") select the post or the user.
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent, String type) {
                super.startIntentActivity(intent, type);
                if (!App.getInstance().isNotLogin()) {
                    switch (type) {
                        case "lock":
                            // A VIP user must first pass the unlock check in apiGetRightVip before
                            // the chat opens; a non-VIP user gets the prompt instead.
                            if (UserPreferences.getInstance().getUserInfo().getVip_level() > 0) {
                                apiGetRightVip(intent);
                            } else {
                                showTalkDialog();
                            }
                            break;
                        case "talk":
                            if (UserPreferences.getInstance().getUserInfo().getVip_level() > 0) {
                                App.getInstance().connectIM();
                                App.getInstance().skipTalk(mActivity, intent);
                            } else {
                                showTalkDialog();
                            }
                            break;
                        default:
                            // The post id from the intent opens the detail screen through
                            // detailLaunch.
                            String id = intent.getStringExtra("id");
                            ActivityUserDynamicsDetail.startToActivity(detailLaunch, id);
                            break;
                    }
                }
            }
        });

        // The same list object is given to the adapter and is later cleared and appended to by
        // loadData and getDynamicsList.
        adapter.setDataList(keyValue_adapter);
        initAdapterFooterView(mRecyclerView);
        mRecyclerView.requestFocus();
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        loadData();
    }

    public List<DynamicsBean> keyValue_adapter = new ArrayList<>();
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;
    public View loadMoreView = null;

    public void initAdapterFooterView(BaseRecyclerView mRecyclerView) {
        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);
        mRecyclerView.setAdapter(mHeaderFooterViewAdapter);
        loadMoreView = LayoutInflater.from(mActivity).inflate(R.layout.layout_load_more, mRecyclerView, false);
        mHeaderFooterViewAdapter.addFooterView(loadMoreView);
        loadMoreView.setVisibility(View.GONE);
    }

    public void removeFootView() {
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    /**
     * Re-adds the footer if an earlier last-page response removed it, so paging works again after
     * a reload.
     */
    @Override
    public void finishLoadData() {
        if (mHeaderFooterViewAdapter.getFooterViews().isEmpty()) { //无加载更多尾部 添加插入
            if (loadMoreView != null) {
                mHeaderFooterViewAdapter.addFooterView(loadMoreView);
            }
        }
        mHeaderFooterViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoadDataMore() {
        mHeaderFooterViewAdapter.notifyDataSetChanged();
        loadMoreView.setVisibility(View.GONE);
    }

    public boolean load = true;

    public int page = 1;

    @Override
    public void loadData() {
        // Resetting the listener's count lets load-more fire again once the cleared list fills up.
        // Requests already in flight are not cancelled here, so their results may still be
        // appended.
        mLoadMoreOnScrollListener.resetCurrentCount();
        keyValue_adapter.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getDynamicsList(1);
    }

    @Override
    public void loadDataMore() {
        // The page number rises before the request; fail() lowers it again.
        page++;
        getDynamicsList(page);
    }

    /**
     * The parameter shadows the page field, so the callbacks refer to the requested page through
     * page and to the current counter through FragmentDynamicsNews.this.page.
     */
    public void getDynamicsList(int page) {
        String lat = "";
        String lng = "";
        if (l_value.equals("1")) {
            lat = UserPreferences.getInstance().getSelCityLat();
            lng = UserPreferences.getInstance().getSelCityLng();
        }
        HttpManagerFun.getInstance().setLifecycleOwner(this).getDynamicsNewsList("" + page, lat, lng, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object obj) {
                DynamicsRes dynamicsRes = (DynamicsRes) obj;
                if (dynamicsRes.getCode() == 1) {
                    keyValue_adapter.addAll(dynamicsRes.getData().getList());

                    // With last_page 2 and current_page 2, the footer is removed and no more pages
                    // are offered.
                    if (dynamicsRes.getData().getLast_page() <= dynamicsRes.getData().getCurrent_page()) {
                        removeFootView();
                    }

                    // The first page goes through finishLoadData so the footer returns. Later
                    // pages only refresh and hide it.
                    if (dynamicsRes.getData().getCurrent_page() == 1) {
                        finishLoadData();
                    } else {
                        finishLoadDataMore();
                    }
                } else {
                    ViewTool.showToastShort(mActivity, dynamicsRes.getMsg());
                    // A non-success code shows the server message and hides the footer but leaves
                    // the page counter as it is.
                    finishLoadDataMore();
                }
            }

            @Override
            public void fail() {
                // The page is lowered only when this failed request is still the latest one. For
                // example, if page went to 3 and the request for 3 fails, page drops to 2. If a
                // reload has set it to 1 in the meantime, 1 is not 3 and nothing changes.
                if (page > 1 && FragmentDynamicsNews.this.page == page) {
                    FragmentDynamicsNews.this.page--;
                }
                finishLoadDataMore();
            }
        });
    }

    /**
     * On confirm, gender above 0 opens ActivityBoyVipMain and any other value opens
     * ActivityVipGirlMain. The dialog uses the child fragment manager with the tag "comment".
     */
    public void showTalkDialog() {
        FragmentDialogAffPrompt content = new FragmentDialogAffPrompt(mActivity);
        content.setValue_ok("去开通");
        content.setValue_content("暂未开通会员，无法进行私聊！");
        content.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String cur) {
                super.curSValue(cur);
                if (UserPreferences.getInstance().getUserInfo().getGender() > 0) {
                    ActivityBoyVipMain.startToActivity(mActivity);
                } else {
                    ActivityVipGirlMain.startToActivity(mActivity);
                }
            }
        });
        content.show(getChildFragmentManager(), "comment");
    }

    /**
     * The target user comes from the intent's "final_id" extra. On code 1 the remaining unlock
     * count is shown when data is present, then the IM connection is made and the chat opens with
     * the same intent. Any other code only shows the server message.
     */
    public void apiGetRightVip(Intent intent) {
        String toUid = intent.getStringExtra("final_id");
        HttpManagerFun.getInstance().setLifecycleOwner(this).apiGetRightVip(toUid, "1", new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object obj) {
                VipRes dataRes = (VipRes) obj;
                if (dataRes.getCode() == 1) {
                    if (dataRes.getData() != null) {
                        ViewTool.showToastShort(String.format("当日剩余解锁次数：%1$s", dataRes.getData().getNum()));
                    }
                    App.getInstance().connectIM();
                    App.getInstance().skipTalk(mActivity, intent);
                } else {
                    ViewTool.showToastShort(dataRes.getMsg());
                }
            }

            @Override
            public void fail() {
                // A failed request only dismisses the progress dialog, and no chat is opened.
                ViewTool.dismissProgressDialog();
            }
        });
    }

}
