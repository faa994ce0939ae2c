/*
 * Shows a message centre made of three parts: a header with four message categories, the other
 * rows from the same server response, and a nested list of recent Rong IM conversations inside
 * that header. finishCreateView registers for EventBus, installs the Rong user-info provider,
 * loads the server data with loadData and loads the conversation list. Both loads write into
 * adapters and header views that initRecyclerView builds, so initRecyclerView has to run first.
 * Conversation rows take their titles and avatars from cached Rong user info. When that info is
 * missing, a user-detail request refreshes the app's user cache, and incoming messages reload the
 * conversation list.
 */
package com.eltalor.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltalor.base.App;
import com.eltalor.base.RxLazyFragment;
import com.eltalor.date_select.DateTool;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogAffPrompt;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.evenbus.KeyWordEvent;
import com.eltalor.home.detail.ActivityUserHotDetail;
import com.eltalor.home.page.ActivityMsgList;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.RetrofitHelper;
import com.eltalor.http.module.app.MsgColInfo;
import com.eltalor.http.module.app.MsgColRes;
import com.eltalor.http.module.app.UserDetailRes;
import com.eltalor.http.module.bean.MsgCol;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.my.auth.ActivityAuthSet;
import com.eltalor.recyc.adapter.HeaderFooterViewAdapter;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.eltalor.recyc.ui.SlideRecyclerView;
import com.eltalor.tools.EmptyTool;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.R;
import com.elridex.mm.databinding.FragmentAffListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表
 */
public class FragmentMsgOsColList extends RxLazyFragment<FragmentAffListBinding> {
    /**
     * Becomes true only in lazyLoad, once loading is allowed. setUserVisibleHint reloads the
     * conversation list only after this is true.
     */
    private boolean isInit = false;
    /**
     * When false, lazyLoad skips its visibility checks and always runs its bottom branch.
     */
    public boolean islazyload = true;
    /**
     * 带懒加载返回当前对象
     *
     * @return FragmentMsgOsColList
     */
    public static FragmentMsgOsColList newFragment() {
        // Turns lazy loading on, so lazyLoad waits until the fragment is both prepared and
        // visible.
        FragmentMsgOsColList fragment = new FragmentMsgOsColList();
        fragment.setIslazyload(true);
        return fragment;
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        // Stores the inflated binding in the inherited field; initView reads the swipe layout and
        // the main list from it.
        binding = FragmentAffListBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * 设置是否支持懒加载
     *
     * @param islazyload 是否开启懒加载
     */
    public void setIslazyload(boolean islazyload) {
        this.islazyload = islazyload;
    }

    /**
     * Loads no data itself; it only updates the flags. With lazy loading on, isPrepared true,
     * isVisible true and isInit false, the guard fails, so isPrepared becomes false and isInit
     * becomes true. A later call then returns at once because isPrepared is false. finishLoadData
     * runs only when all three flags are true together.
     */
    @Override
    protected void lazyLoad() {
        if (islazyload && (!isPrepared || !isVisible || isInit)) {
            if (isPrepared && isVisible && isInit) {
                finishLoadData();
            }
            return;
        }
        isPrepared = false;
        isInit = true;
    }

    @Override
    public void initView() {
        // Needs the binding from initBinding to exist already.
        mRecyclerView = binding.recyclerTalkMain;
        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC")); //设置主题色
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Schedules the spinner to hide after 200 ms and reloads at once, so the spinner
                // does not stay up for the whole request.
                closeSwipeRefresh();
                loadData();
            }
        });
        //启动跳转监听
        refLuncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK from a category screen reloads the header counts; any
                        // other result leaves them as they are. registerForActivityResult must be
                        // called before the fragment reaches the started state, so initView has to
                        // run during creation.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            loadData();
                        }
                    }
                });
    }


    @Override
    public void finishCreateView() {
        // Sets isPrepared so lazyLoad can pass its guard. The provider is installed before the
        // conversation list is fetched, so later Rong user lookups can go through it.
        super.finishCreateView();
        EventBus.getDefault().register(this);
        isPrepared = true;
        initRongCloud();
        loadData();
        getRongImLibTalkList();
    }

    @Override
    public void onDestroy() {
        // Balances the register call in finishCreateView; without it EventBus keeps a reference to
        // the destroyed fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The listener reloads into adapterRongImTalk, which belongs to this view. Removing it
        // here stops messages that arrive after the view is gone from touching that adapter.
        // Clearing the field makes a second call do nothing.
        if (receiveMessageListener != null) {
            RongCoreClient.removeOnReceiveMessageListener(receiveMessageListener);
            receiveMessageListener = null;
        }
        super.onDestroyView();
    }

    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Launches the category screens; its callback in initView reloads on RESULT_OK.
     */
    public ActivityResultLauncher refLuncher;

    public void closeSwipeRefresh() {
        // Re-checks inside the Runnable because the refresh may already have ended during the 200
        // ms delay.
        if (null != swipeRefreshLayout) {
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeywordEvent(KeyWordEvent event) {

    }

    public LinearLayoutManager layoutManager;

    public SlideRecyclerView mRecyclerView;

    /**
     * Row adapter for the non-category items. After initAdapterFooterView it is reached only
     * through mHeaderFooterViewAdapter.
     */
    AdapterMsgCol adapter;

    /**
     * Handed to the adapter in initRecyclerView. loadData clears this same list and refills it
     * from the response's other entries.
     */
    public List<MsgCol> keyValue_adapter = new ArrayList<>();

    /**
     * The adapter the main RecyclerView actually shows. It wraps adapter and carries the category
     * header, which holds the conversation list.
     */
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;
    /**
     * finishLoadData adds this as a footer only when it is non-null.
     */
    public View loadMoreView = null;

    /**
     * LinearLayoutManager全开模式
     */
    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        // Vertical list; the default animator animates row changes.
        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterMsgCol(mActivity);
        mRecyclerView.setAdapter(adapter);
        adapter.setDataList(keyValue_adapter);
        // flag carries the target user id, which is used both to mark the item read and to open
        // the detail screen. If the user is not logged in, nothing happens. For a user with gender
        // 0 and real_person_auth 0, the auth dialog opens and nothing is marked read. For gender
        // 1, the item is marked read and the detail screen opens with no auth check.
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent, String flag) {
                super.startIntentActivity(intent, flag);
                if (App.getInstance().isNotLogin()) {
                    return;
                }
                int gender = UserPreferences.getInstance().getUserInfo().getGender();
                if (gender == 0) {
                    int auth = UserPreferences.getInstance().getUserInfo().getReal_person_auth();
                    if (auth > 0) {
                        //已真人认证
                        setReadState(flag);
                        ActivityUserHotDetail.startToActivity(mActivity, flag);
                    } else {
                        showAuth();
                    }
                } else {
                    setReadState(flag);
                    ActivityUserHotDetail.startToActivity(mActivity, flag);
                }

            }
        });
        // Replaces the adapter set a few lines above with the header/footer wrapper, so adapter
        // must already exist here.
        initAdapterFooterView(mRecyclerView);//底部加载更多//

        // Must follow initAdapterFooterView, because recyclerTalk is found only when the header is
        // inflated there.
        initTalkRecycler();
    }

    public void showAuth() {
        // Confirming the dialog opens the auth screen with argument 0; closing it any other way
        // just dismisses it.
        FragmentDialogAffPrompt fragmentGiftTool = new FragmentDialogAffPrompt(getActivity());
        fragmentGiftTool.setValue_ok("去认证");
        fragmentGiftTool.setValue_content("未进行真人认证！无法查看");
        fragmentGiftTool.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String cur_value) {
                super.curSValue(cur_value);
                ActivityAuthSet.startToActivity(mActivity, 0);
            }
        });
        fragmentGiftTool.show(getChildFragmentManager(), "comment");
    }

    /**
     * 底部加载更多
     *
     * @param recyclerView recyclerView
     */
    public void initAdapterFooterView(SlideRecyclerView recyclerView) {
        // Every later notify call and every header or footer change goes through this wrapper.
        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);//底部加载更多//
        recyclerView.setAdapter(mHeaderFooterViewAdapter);//布局器//
        addAdapterHeadView();
    }

    /**
     * Nested conversation list found inside the header; initTalkRecycler gives it its own layout
     * manager and adapter.
     */
    SlideRecyclerView recyclerTalk;


    /**
     * The four header rows; setHeadView gives them new click handlers on every successful load.
     */
    ConstraintLayout sys_layout;        //开始按钮
    ConstraintLayout pri_layout;        //开始按钮
    ConstraintLayout com_layout;        //开始按钮
    ConstraintLayout layout_talk;        //开始按钮

    /**
     * Last message text for each category.
     */
    TextView sysSubTitle;
    TextView priSubTitle;
    TextView comSubTitle;
    TextView daziSubTitle;

    /**
     * Unread badges, shown only when the count is above zero.
     */
    TextView sysNum;
    TextView priNum;
    TextView comNum;
    TextView daziNum;

    /**
     * Creation time of each category's last message.
     */
    TextView sysTime;
    TextView priTime;
    TextView comTime;
    TextView daziTime;

    /**
     * 添加头部视图
     */
    public void addAdapterHeadView() {
        // Passing the list as parent with attach false gives the header proper layout params
        // without adding it twice; the wrapper adds it below.
        View headView = LayoutInflater.from(getActivity()).inflate(
                R.layout.adapter_item_msg_col, mRecyclerView, false);
        sysSubTitle = headView.findViewById(R.id.aff_sys_com);
        priSubTitle = headView.findViewById(R.id.aff_pri_com);
        comSubTitle = headView.findViewById(R.id.aff_com_com);
        daziSubTitle = headView.findViewById(R.id.talkCom);

        sysNum = headView.findViewById(R.id.aff_sys_num);
        priNum = headView.findViewById(R.id.aff_pri_num);
        comNum = headView.findViewById(R.id.aff_com_num);
        daziNum = headView.findViewById(R.id.talk_num);

        sysTime = headView.findViewById(R.id.aff_sys_date);
        priTime = headView.findViewById(R.id.aff_pri_date);
        comTime = headView.findViewById(R.id.aff_com_date);
        daziTime = headView.findViewById(R.id.talk_date);

        sys_layout = headView.findViewById(R.id.sys_layout);
        pri_layout = headView.findViewById(R.id.pri_layout);
        com_layout = headView.findViewById(R.id.com_layout);
        layout_talk = headView.findViewById(R.id.layoutTalk);
        recyclerTalk = headView.findViewById(R.id.recyclerTalk);

        mHeaderFooterViewAdapter.addHeaderView(headView);//请放在这个位置//

    }


    /**
     * 设置头部数据。
     *
     * @param info
     */
    public void setHeadView(MsgColInfo info) {
        // Expects addAdapterHeadView to have run and expects each of the four categories and its
        // last entry in info to be present; each value is written straight into a view.
        sysSubTitle.setText(info.getSys().getLast().getTxt());
        priSubTitle.setText(info.getArtLike().getLast().getTxt());
        comSubTitle.setText(info.getComment().getLast().getTxt());
        daziSubTitle.setText(info.getActive().getLast().getTxt());

        int sys_num = info.getSys().getNo_read();
        int pri_num = info.getArtLike().getNo_read();
        int com_num = info.getComment().getNo_read();
        int dazi_num = info.getActive().getNo_read();

        // The text is set even when the badge is hidden. A count of 0 leaves a hidden badge
        // reading "0"; a count of 3 shows "3".
        if (sys_num > 0) {
            sysNum.setVisibility(View.VISIBLE);
        } else {
            sysNum.setVisibility(View.GONE);
        }
        sysNum.setText(sys_num + "");

        if (pri_num > 0) {
            priNum.setVisibility(View.VISIBLE);
        } else {
            priNum.setVisibility(View.GONE);
        }
        priNum.setText(pri_num + "");

        if (com_num > 0) {
            comNum.setVisibility(View.VISIBLE);
        } else {
            comNum.setVisibility(View.GONE);
        }
        comNum.setText(com_num + "");

        if (dazi_num > 0) {
            daziNum.setVisibility(View.VISIBLE);
        } else {
            daziNum.setVisibility(View.GONE);
        }
        daziNum.setText(String.valueOf(dazi_num));

        sysTime.setText(info.getSys().getLast().getCreatetime());
        priTime.setText(info.getArtLike().getLast().getCreatetime());
        comTime.setText(info.getComment().getLast().getCreatetime());
        daziTime.setText(info.getActive().getLast().getCreatetime());

        // Each handler captures this call's info, so the id sent with the intent always matches
        // the latest response. Every category passes its own final_value code and title. Each
        // launch goes through refLuncher, so a RESULT_OK return refreshes these counts.
        sys_layout.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                Intent intent = new Intent();
                intent.setClass(mActivity, ActivityMsgList.class);
                intent.putExtra("final_value", "0");
                intent.putExtra("final_id", info.getSys().getId());
                intent.putExtra("final_title", "官方通知");
                refLuncher.launch(intent);
            }
        });
        pri_layout.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                Intent intent = new Intent();
                intent.setClass(mActivity, ActivityMsgList.class);
                intent.putExtra("final_value", "2");
                intent.putExtra("final_title", "动态点赞");
                intent.putExtra("final_id", info.getArtLike().getId());
                refLuncher.launch(intent);
            }
        });
        com_layout.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                Intent intent = new Intent();
                intent.setClass(mActivity, ActivityMsgList.class);
                intent.putExtra("final_value", "3");
                intent.putExtra("final_title", "评论/回复");
                intent.putExtra("final_id", info.getComment().getId());
                refLuncher.launch(intent);
            }
        });
        layout_talk.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                Intent intent = new Intent();
                intent.setClass(mActivity, ActivityMsgList.class);
                intent.putExtra("final_value", "5");
                intent.putExtra("final_title", "搭子消息");
                intent.putExtra("final_id", info.getActive().getId());
                refLuncher.launch(intent);
            }
        });

    }

    /**
     * 移除加载视图
     */
    public void removeFootView(MsgColInfo info) {
        // Hides the footer view before detaching it from the wrapper.
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    @Override
    public void finishLoadData() {
        // Adds the footer only when none is attached and one exists, so repeated calls never stack
        // duplicate footers. Notifying the wrapper redraws the header and the rows together.
        if (mHeaderFooterViewAdapter.getFooterViews().isEmpty()) {
            if (null != loadMoreView) {
                mHeaderFooterViewAdapter.addFooterView(loadMoreView);
            }
        }
        mHeaderFooterViewAdapter.notifyDataSetChanged();
    }


    @Override
    public void setOnClickView() {

    }

    @Override
    public void loadData() {
        // Cleared before the request, so a failure or a non-1 code leaves the list empty. In that
        // case the header keeps its previous values, and finishLoadData still redraws.
        keyValue_adapter.clear();
        HttpManagerFun fun = HttpManagerFun.getInstance().setLifecycleOwner(this);
        fun.getUserMsgOsCol(new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                finishLoadData();
            }

            @Override
            public void success(Object object) {
                MsgColRes res = (MsgColRes) object;
                // Code 1 is treated as success; anything else shows the server message as a toast.
                if (res.getCode() == 1) {
                    keyValue_adapter.addAll(res.getData().getOther());
                    adapter.notifyDataSetChanged();
                    setHeadView(res.getData());
                } else {
                    ViewTool.showToastShort(mActivity, res.getMsg());
                }
                finishLoadData();
            }
        });
    }

    /**
     * Fire-and-forget call sending the id with type "1" and the API token; navigation does not
     * wait for it. A success is ignored and an error is only logged.
     */
    public void setReadState(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "1");
        String authorizationValue = UserPreferences.getInstance().getApitoken();
        RetrofitHelper.appApiUserService().getUserMsgSetReadState(authorizationValue, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(final Object body) throws Exception {

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LoggerEx.eLogText("throwable:" + throwable.getMessage());
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {

                            }
                        });
    }

    /**
     * 提供方法，获取用户端的数据。通过id,获取用户详情
     */

    public void initRongCloud() {
        // The provider always returns null, so Rong gets no user synchronously. getUserInfoUp
        // fetches the details, and App.refreshUser supplies them later.
        RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                getUserInfoUp(s);
                return null;
            }
        }, true);
    }


    /**
     * 获取用户信息，同时刷新用户信息
     *
     * @param id
     */
    public void getUserInfoUp(String id) {
        // On code 1 it only refreshes the app's user cache and does not reload the conversation
        // list. The progress dialog is dismissed in the completion action, which RxJava does not
        // call after an error.
        LoggerEx.eLogText("id:" + id);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        String authorizationValue = UserPreferences.getInstance().getApitoken();
        RetrofitHelper.appApiUserService().getUserDetail(authorizationValue, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(final Object body) throws Exception {
                                   UserDetailRes res = (UserDetailRes) body;
                                   if (res.getCode() == 1) {
                                       String name = res.getData().getNickname();
                                       String icon = res.getData().getAvatar();
                                       String id = res.getData().getId() + "";
                                       App.getInstance().refreshUser(id, name, icon);
                                   }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LoggerEx.eLogText("throwable:" + throwable.getMessage());
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                ViewTool.dismissProgressDialog();
                            }
                        });
    }

    /**
     * Same request as getUserInfoUp, but after a successful refresh it reloads the conversation
     * list, so a row for a newly seen sender can show the fetched name.
     */
    public void getUserUp(String id) {
        LoggerEx.eLogText("id:" + id);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        String authorizationValue = UserPreferences.getInstance().getApitoken();
        RetrofitHelper.appApiUserService().getUserDetail(authorizationValue, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(final Object body) throws Exception {
                                   UserDetailRes res = (UserDetailRes) body;
                                   if (res.getCode() == 1) {
                                       String name = res.getData().getNickname();
                                       String icon = res.getData().getAvatar();
                                       String id = res.getData().getId() + "";
                                       App.getInstance().refreshUser(id, name, icon);
                                       getRongImLibTalkList();
                                   }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LoggerEx.eLogText("throwable:" + throwable.getMessage());
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                ViewTool.dismissProgressDialog();
                            }
                        });
    }


    /**
     * 添加一个最新消息列表。
     */
    AdapterRongImTalk adapterRongImTalk;

    /**
     * Separate layout manager for the nested list; one manager cannot serve two RecyclerViews.
     */
    LinearLayoutManager layoutManagerTalk;

    /**
     * Set in initTalkRecycler and removed and cleared in onDestroyView.
     */
    private OnReceiveMessageWrapperListener receiveMessageListener;

    public void getRongImLibTalkList() {
        LoggerEx.eLogText("分页获取会话数据");

        // Only private and group conversations are fetched.
        Conversation.ConversationType[] conversationTypes = new Conversation.ConversationType[]{
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP
        };

        // Asks for one page of at most 20 conversations from starting timestamp 0. The result goes
        // to fetchUserInfos, which fills the rows and rebinds the adapter.
        RongCoreClient.getInstance().getConversationListByPage(new IRongCoreCallback.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                // 处理会话列表
                //同步获取用户信息
                fetchUserInfos(conversationList);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                // An error is only logged; the list keeps its previous contents.
                LoggerEx.eLogText("ErrorCode:");
            }
        }, 0L, 20, false, conversationTypes);
    }


    /**
     * 通过 方法，同步获取对应的 用户信息。
     *
     * @param conversationList
     */
    private void fetchUserInfos(List<Conversation> conversationList) {
        // Fields of Conversation are reused as display slots: the title holds the user name, the
        // channel id holds the avatar URI, the draft holds the formatted time and the object name
        // holds the preview. A conversation with no cached user triggers a fetch and hits
        // continue, so its title, time and preview are never set. It still stays in the list given
        // to the adapter. Example: three conversations where one user is unknown give two filled
        // rows and one bare row. getUserInfoUp does not reload, so the bare row fills only on a
        // later reload.
        for (Conversation conversation : conversationList) {
            // 同步方法获取用户信息
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (null == userInfo) {
                getUserInfoUp(conversation.getTargetId());
                continue;
            } else {
                //添加用户信息。
                if (EmptyTool.isEmpty(userInfo.getName())) {
                    // A cached user with an empty name gets a blank title and a fresh fetch, but
                    // unlike the unknown case still gets its time and preview.
                    conversation.setConversationTitle("");
                    getUserInfoUp(conversation.getTargetId());
                } else {
                    conversation.setConversationTitle(userInfo.getName()); //设置名称
                    conversation.setChannelId(userInfo.getPortraitUri().toString()); //替换Icon
                }
                //转换一下日期
                String time = DateTool.formatTime(conversation.getReceivedTime());
                conversation.setDraft(time);
            }
            //进一步处理消息的类型。进行判断消息的类型
            Message message = conversation.getMessage();
            if (message != null) {
                processMessage(message, conversation);
            }
        }
        // Rebinds the whole page on every call, replacing the previous rows.
        adapterRongImTalk.setDataList(conversationList);
        adapterRongImTalk.notifyDataSetChanged();
    }

    /**
     * 处理消息
     *
     * @param message message
     */
    private void processMessage(Message message, Conversation conversation) {
        // Writes a short preview into the conversation's object name. A text message keeps its own
        // text; an image gets "[图片]" and a voice message gets "[语音]".
        MessageContent content = message.getContent();

        if (content instanceof TextMessage) {
            // 处理文本消息
            String text = ((TextMessage) content).getContent();
            String simpleMessage = text;
            LoggerEx.eLogText("Message:" + text);
            conversation.setObjectName(simpleMessage);

        } else if (content instanceof ImageMessage) {
            // 处理图片消息
            Uri imageUri = ((ImageMessage) content).getRemoteUri();
            String imageUrl = imageUri != null ? imageUri.toString() : null;
            String simpleMessage = "[图片]";
            conversation.setObjectName(simpleMessage);
        } else if (content instanceof VoiceMessage) {
            // 处理语音消息
            int duration = ((VoiceMessage) content).getDuration();
            String simpleMessage = "[语音]";
            conversation.setObjectName(simpleMessage);
        } else {
            // 其他类型的消息
            String simpleMessage = "[语音]";
            conversation.setObjectName(simpleMessage);
        }
    }


    public void initTalkRecycler() {
        // The nested list turns nested scrolling off so it moves with the outer list instead of
        // scrolling on its own.
        layoutManagerTalk = new LinearLayoutManager(mActivity);
        recyclerTalk.setLayoutManager(layoutManagerTalk);
        //设置取消嵌套滑动支持
        recyclerTalk.setNestedScrollingEnabled(false);
        adapterRongImTalk = new AdapterRongImTalk(recyclerTalk);
        recyclerTalk.setAdapter(adapterRongImTalk);
        adapterRongImTalk.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent, String conversionKey) {
                // An open slide menu is closed first so it does not stay open after the chat
                // screen returns.
                super.startIntentActivity(intent, conversionKey);
                //关闭滑动菜单。
                recyclerTalk.closeMenu();
                //启动跳转
                App.getInstance().skipTalk(mActivity, intent);

            }
        });

        //添加消息动态。
        receiveMessageListener = new OnReceiveMessageWrapperListener() {
            @Override
            public void onReceivedMessage(Message message, ReceivedProfile profile) {
                //刷新用户对应的消息框列表，未知用户先获取用户信息。
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getTargetId());
                // For a known sender the list reloads at once. An unknown sender goes through
                // getUserUp, which reloads only after the user fetch succeeds, so a failed fetch
                // means no reload for that message.
                if (null == userInfo) {
                    getUserUp(message.getTargetId());
                } else {
                    getRongImLibTalkList();
                }
            }
        };
        // Stays registered until onDestroyView removes it.
        RongCoreClient.addOnReceiveMessageListener(receiveMessageListener);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the conversation list reloads, but only after
        // lazyLoad has set isInit. A visibility hint before that reloads nothing.
        if (this.getUserVisibleHint()) {
            //每次重新显示，都执行这个操作。
            LoggerEx.eLogText("setUserVisibleHint");
            if (isInit) {
                getRongImLibTalkList();
            }
        }
    }


}
