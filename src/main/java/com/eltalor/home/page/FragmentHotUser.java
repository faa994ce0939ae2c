/*
 * Shows a two-column staggered grid of users fetched page by page from the home user list request,
 * with pull-to-refresh, scroll-triggered paging and a load-more footer. loadData clears the rows,
 * resets the page to 1, bumps a generation counter and fires both a profile request and the list
 * request, while loadDataMore only advances the page. Each list callback keeps the page and
 * generation it was sent with, so a reply from before a refresh is dropped and a failed later page
 * steps the counter back. Tapping a card opens the user detail unless the stored profile has
 * gender 0 without real-person auth, which shows a prompt leading to the auth screen. A
 * KeyEventPageHot arriving over EventBus triggers a full reload.
 */
package com.eltalor.home.page;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltalor.base.BaseFragment;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogAffPrompt;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.evenbus.KeyEventPageHot;
import com.eltalor.home.detail.ActivityUserHotDetail;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.HomeUserRes;
import com.eltalor.http.module.app.UserDetailRes;
import com.eltalor.http.module.bean.UserDetailBean;
import com.eltalor.lib.R;
import com.eltalor.my.auth.ActivityAuthSet;
import com.eltalor.recyc.adapter.HeaderFooterViewAdapter;
import com.eltalor.recyc.listener.LoadMoreOnScrollListener;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.databinding.FragmentHomePageHotBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentHotUser extends BaseFragment<FragmentHomePageHotBinding> {

    StaggeredGridLayoutManager manager;
    public StaggeredGridAdapter adapter;
    public BaseRecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;
    public String l_value = "";
    public void setL_value(String l_value) {
        this.l_value = l_value;
    }

    /**
     * Stores the key through setL_value on a new instance before handing it out.
     */
    public static FragmentHotUser newFragment(String key){
        FragmentHotUser fragmentMineBase = new FragmentHotUser();
        fragmentMineBase.setL_value(key);
        return fragmentMineBase;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setOnClickView() {

    }


    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentHomePageHotBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void finishCreateView() {
        // This registration pairs with the unregister in onDestroy. loadData runs right after and
        // calls adapter.notifyDataSetChanged, so initRecyclerView must already have set adapter or
        // this throws a NullPointerException.
        EventBus.getDefault().register(this);
        loadData();
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        recyclerView = binding.recyclerTalkMain;
        swipeRefreshLayout =binding.swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));

        swipeRefreshLayout.setOnRefreshListener(  new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The scroll listener's count is reset together with the reload, and loadData sets
                // page back to 1. The spinner is closed on a timer, not when the reply arrives.
                mLoadMoreOnScrollListener.resetCurrentCount();
                closeSwipeRefresh();
                loadData();
            }
        });
        // Uses two vertical spans. With GAP_HANDLING_NONE the layout manager does not shift items
        // between columns to close gaps, and the null item animator drops change animations when
        // notifyDataSetChanged rebuilds the grid.
        manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(manager);
        adapter = new StaggeredGridAdapter(mActivity );
        recyclerView.setAdapter(adapter);
        // The adapter is given the list that loadData clears and getUserList appends to. The
        // recycler's adapter is replaced further down by a footer wrapper around this one.
        adapter.setDataList(keyValue_adapter);

        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(manager) {
            @Override
            public void onLoadMore() {
                // The page is advanced and the request sent first, then the footer spinner is
                // shown until a successful reply hides it.
                loadDataMore();
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };

        recyclerView.addOnScrollListener(mLoadMoreOnScrollListener);

        // The string s from a tap is passed on to the detail screen. The gate reads the profile
        // written by saveUserData: gender 0 with real_person_auth of 0 or below shows the auth
        // prompt, while gender 0 with auth 1, or any other gender, opens the detail.
        adapter.setIntentStart(new StartIntentInterface(){
            @Override
            public void startIntentActivity(Intent intent, String s) {
                super.startIntentActivity(intent, s);
                if (UserPreferences.getInstance().getUserInfo().getGender() == 0){
                    //gender为0时需真人认证才能查看
                    if (UserPreferences.getInstance().getUserInfo().getReal_person_auth() > 0){
                        ActivityUserHotDetail.startToActivity(mActivity,s );
                    }else {
                        showAuth();
                    }
                }else {
                    ActivityUserHotDetail.startToActivity(mActivity,s );
                }

            }
        });
        // Must come after setAdapter above, because it swaps the recycler's adapter for the footer
        // wrapper.
        initAdapterFooterView(recyclerView);

    }

    /**
     * The prompt's confirm button opens the auth settings screen with argument 0. The dialog goes
     * on the child fragment manager under the tag comment.
     */
    public void showAuth(){
        FragmentDialogAffPrompt fragmentDialogAffPrompt = new FragmentDialogAffPrompt(getActivity());
        fragmentDialogAffPrompt.setValue_ok("去认证");
        fragmentDialogAffPrompt.setValue_content("未进行真人认证！无法查看");
        fragmentDialogAffPrompt.setCallCurValue(new DialogFragmentCallReq(){
            @Override
            public void curSValue(String string) {
                super.curSValue(string);
                ActivityAuthSet.startToActivity(mActivity,0 );
            }
        });
        fragmentDialogAffPrompt.show(getChildFragmentManager(), "comment");
    }

    /**
     * Stops the spinner 200 ms later, and only if it is still refreshing, so it closes even if the
     * reload reply comes late or never.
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

    /**
     * Rows shown by the grid. loadData clears them and each successful page appends its list, so
     * page 1 rows come first.
     */
    public List<UserDetailBean> keyValue_adapter = new ArrayList<>();
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;
    public View loadMoreView = null;
    /**
     * The last page requested. loadDataMore raises it, loadData resets it, and it is lowered again
     * when a later page fails.
     */
    public int page = 1;
    /**
     * loadData bumps this each time, and a reply whose captured value differs is ignored. Example:
     * page 3 is in flight when the user refreshes (generation 4 to 5), so the page 3 reply is
     * dropped instead of being appended to the new list.
     */
    private int listGeneration = 0;
    public String up_page = "1"; //页码
    public String up_type = "1";
    @Override
    public void loadData() {
        // Clearing and notifying before the request keeps the old rows off screen while page 1
        // loads.
        keyValue_adapter.clear();
        adapter.notifyDataSetChanged();
        LoggerEx.eLogText("Fragment延迟加载基类");
        page = 1;
        listGeneration++;
        // The profile and list requests run side by side. The profile refresh updates the gender
        // and auth values that the tap gate reads.
        getUserInfo();

        getUserList();
        // Called right away, not on reply, so a footer removed by an earlier last page is put back
        // for the new list.
        finishLoadData();
    }

    @Override
    public void loadDataMore() {
        super.loadDataMore();
        // Incremented before the request. getUserList snapshots it, and a failure or a non-1 code
        // can lower it again.
        page++;
        getUserList();
    }

    /**
     * Wraps adapter so the load-more view can sit below the grid. The footer starts hidden and
     * onLoadMore shows it.
     */
    public void initAdapterFooterView(BaseRecyclerView recyclerView) {
        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);
        recyclerView.setAdapter(mHeaderFooterViewAdapter);
        loadMoreView = LayoutInflater.from(mActivity).inflate(R.layout.layout_load_more, recyclerView, false);
        mHeaderFooterViewAdapter.addFooterView(loadMoreView);
        loadMoreView.setVisibility(View.GONE);
    }

    public void removeFootView() {
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    @Override
    public void finishLoadData() {
        // Returns early when the footer wrapper has not been created yet.
        if (mHeaderFooterViewAdapter == null) {
            return;
        }
        // Re-adds loadMoreView only when no footer is present, so repeated calls don't add it
        // twice.
        if (mHeaderFooterViewAdapter.getFooterViews().isEmpty()) {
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

    public void getUserList() {
        up_page = page + "";
        // Snapshots are taken at send time. The callbacks compare them with the live fields to
        // tell whether the reply still matches the current list and page.
        final int reqPage = page;
        final int reqGen = listGeneration;

        Map<String, Object> map = new HashMap<>();
        map.put("page", up_page);
        map.put("type", up_type);
        HttpManagerFun.getInstance().setLifecycleOwner(this).getHomeUserList(map,new HttpManagerFun.DataBackCall(){
            @Override
            public void fail() {
                // A failure leaves the list as it is; a failed later page rolls page back.
                ViewTool.dismissProgressDialog();
                // Steps back only when this reply belongs to the current list, was for a page
                // above 1, and no newer page was requested since. Example: page goes from 2 to 3
                // and the request fails while page is still 3, so page returns to 2 and the next
                // scroll asks for 3 again.
                if (reqGen == listGeneration && reqPage > 1 && page == reqPage) {
                    page--;
                }
            }

            @Override
            public void success(Object object) {
                HomeUserRes homeUserRes = (HomeUserRes) object;
                // A reply for a list that a refresh has since replaced is dropped before anything
                // is appended.
                if (reqGen != listGeneration) {
                    return;
                }
                if (homeUserRes.getCode() == 1){
                    keyValue_adapter.addAll(homeUserRes.getData().getList());
                    // When the last page is reached, for example current_page 4 of last_page 4,
                    // the footer is taken away so no further load spinner appears.
                    if (homeUserRes.getData().getLast_page() <= homeUserRes.getData().getCurrent_page()){
                        removeFootView();
                    }
                    // Page 1 that is not the last page goes through finishLoadData, which restores
                    // the footer. Other pages only hide the loading footer.
                    if (homeUserRes.getData().getCurrent_page() == 1
                            && homeUserRes.getData().getLast_page() > homeUserRes.getData().getCurrent_page()) {
                        finishLoadData();
                    } else {
                        finishLoadDataMore();
                    }
                }else {
                    // A non-1 code shows the server message. For a page above 1 that is still
                    // current, page is lowered so the same page is asked for next time.
                    ViewTool.showToastShort(mActivity, homeUserRes.getMsg() );
                    if (reqPage > 1 && page == reqPage) {
                        page--;
                    }
                }
            }
        });
    }

    public void getUserInfo() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserInfo(new HttpManagerFun.DataBackCall(){
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object object) {
                UserDetailRes userDetailRes = (UserDetailRes) object;
                if (userDetailRes.getCode() == 1){
                    // Only code 1 updates the stored profile; any other code shows the server
                    // message.
                    saveUserData(userDetailRes);
                }else {
                    ViewTool.showToastShort(mActivity, userDetailRes.getMsg() );
                }
            }
        });
    }

    /**
     * A null data field leaves the stored profile untouched. The string array holds, in order, the
     * id as text, nickname, mobile, avatar_cdn and token_im.
     */
    public void saveUserData(UserDetailRes userDetailRes) {
        if (userDetailRes.getData() == null) {
            return;
        }
        UserDetailBean userDetailBean = userDetailRes.getData();
        UserPreferences.getInstance().saveUserInfo(userDetailBean.getAlbum(),userDetailBean.getAlbum_vip_open(),
                userDetailBean.getVip_level(),userDetailBean.getGender(),userDetailBean.getReal_person_auth(),
                new String[]{userDetailBean.getId() +"", userDetailBean.getNickname() , userDetailBean.getMobile() , userDetailBean.getAvatar_cdn() ,userDetailBean.getToken_im()});
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in finishCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeywordEvent(KeyEventPageHot typeEvent ) {
        LoggerEx.eLogText("KeyEventPageHot");
        // Delivered on the main thread. It is skipped while adapter is still null, because
        // loadData notifies it.
        if (adapter == null) {
            return;
        }
        loadData();
    }

}
