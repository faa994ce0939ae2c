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
import com.eltalor.evenbus.KeyWordEvent;
import com.eltalor.home.page.ActivityMsgList;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.RetrofitHelper;
import com.eltalor.http.module.app.MsgColInfo;
import com.eltalor.http.module.app.MsgColRes;
import com.eltalor.http.module.app.UserDetailRes;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.adapter.HeaderFooterViewAdapter;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.eltalor.recyc.ui.SlideRecyclerView;
import com.eltalor.tools.EmptyTool;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.R;
import com.elridex.mm.databinding.FragmentAffListNewBinding;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息通知
 */
public class FragmentMsgOsColListNew extends RxLazyFragment<FragmentAffListNewBinding> {

    private boolean isInit = false;
    public boolean islazyload = true;

    TextView sysSubTitle, priSubTitle, comSubTitle, daziSubTitle, sysTime, priTime, comTime, daziTime, sysNum, priNum, comNum, daziNum;
    ConstraintLayout sys_layout, com_layout, pri_layout, layout_talk;
    LinearLayoutManager layoutManagerTalk;
    AdapterRongImTalk adapterRongImTalk;
    public SlideRecyclerView mRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;
    public View loadMoreView = null;
    public ActivityResultLauncher refLuncher;

    public static FragmentMsgOsColListNew newFragment() {
        FragmentMsgOsColListNew fragment = new FragmentMsgOsColListNew();
        fragment.setIslazyload(true);
        return fragment;
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentAffListNewBinding.inflate(inflater);
        return binding.getRoot();
    }

    public void setIslazyload(boolean islazyload) {
        this.islazyload = islazyload;
    }

    @Override
    protected void lazyLoad() {
        // With lazy loading off, or on the first call once the view is prepared and visible, this
        // only marks the fragment as initialised, because finishCreateView already calls loadData.
        // Later visible calls just refresh the adapter through finishLoadData.
        if (!islazyload || (isPrepared && isVisible && !isInit)) {
            isPrepared = false;
            isInit = true;
        } else if (isPrepared && isVisible && isInit) {
            finishLoadData();
        }
    }

    @Override
    public void initView() {
        mRecyclerView = binding.recyclerTalkMain;
        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden 200 ms after the pull whether or not loadData has
                // returned, so the gesture never waits on the network.
                closeSwipeRefresh();
                loadData();
            }
        });

        // One launcher serves all four header rows. Only RESULT_OK from ActivityMsgList reloads
        // the unread counts; any other result leaves the header as it was.
        refLuncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    loadData();
                }
            }
        });
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // Paired with the unregister in onDestroy, so searchKeywordEvent can fire for the whole
        // life of the fragment.
        EventBus.getDefault().register(this);
        // Set before loading because lazyLoad and searchKeywordEvent check isPrepared.
        // initRongCloud runs before loadData so the profile provider is in place before the first
        // conversation fetch asks for names.
        isPrepared = true;
        initRongCloud();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        if (receiveMessageListener != null) {
            RongCoreClient.removeOnReceiveMessageListener(receiveMessageListener);
            receiveMessageListener = null;
        }
        super.onDestroyView();
    }

    private OnReceiveMessageWrapperListener receiveMessageListener;

    public void closeSwipeRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the runnable runs 200 ms later, not at the moment it
                    // is posted.
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
            }, 200);
        }
    }


    public void initTalkRecycler() {


    }


    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManagerTalk = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManagerTalk);
        // The adapter must exist before initAdapterFooterView wraps it, and the wrapper then
        // replaces it as the RecyclerView adapter.
        adapterRongImTalk = new AdapterRongImTalk(mRecyclerView);
        mRecyclerView.setAdapter(adapterRongImTalk);
        adapterRongImTalk.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent, String content) {
                super.startIntentActivity(intent, content);
                mRecyclerView.closeMenu();
                App.getInstance().skipTalk(mActivity, intent);

            }
        });

        // For each incoming message, a sender with no cached profile is fetched first, and
        // getUserUp reloads the list once the profile arrives. A known sender reloads the list at
        // once, so the row appears with a name.
        receiveMessageListener = new OnReceiveMessageWrapperListener() {
            @Override
            public void onReceivedMessage(Message message, ReceivedProfile left) {
                if (RongUserInfoManager.getInstance().getUserInfo(message.getTargetId()) == null) {
                    getUserUp(message.getTargetId());
                } else {
                    getRongImLibTalkList();
                }
                //不处理消息,这里可以处理 没有该UserId信息的问题
            }
        };
        RongCoreClient.addOnReceiveMessageListener(receiveMessageListener);

        initAdapterFooterView(mRecyclerView);
    }

    @Override
    public void setOnClickView() {

    }


    public void initAdapterFooterView(SlideRecyclerView recyclerView) {
        // addAdapterHeadView must run before loadData succeeds, because setHeadView writes
        // straight into the TextViews found here.
        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapterRongImTalk);
        recyclerView.setAdapter(mHeaderFooterViewAdapter);
        //添加头部视图
        addAdapterHeadView();
    }

    public void addAdapterHeadView() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_item_msg_col, mRecyclerView, false);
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
        mHeaderFooterViewAdapter.addHeaderView(headView);
    }

    public void setHeadView(MsgColInfo info) {
        // Expects every group (sys, artLike, comment, active) and each group's last entry to be
        // non-null in the response.
        sysSubTitle.setText(info.getSys().getLast().getTxt());
        priSubTitle.setText(info.getArtLike().getLast().getTxt());
        comSubTitle.setText(info.getComment().getLast().getTxt());
        daziSubTitle.setText(info.getActive().getLast().getTxt());
        int no1 = info.getSys().getNo_read();
        int no2 = info.getArtLike().getNo_read();
        int no3 = info.getComment().getNo_read();
        int no4 = info.getActive().getNo_read();
        // The badge shows only for a count above zero, but its text is always updated. Example:
        // no_read 0 hides it, and 3 shows "3".
        if (no1 > 0) {
            sysNum.setVisibility(View.VISIBLE);
        } else {
            sysNum.setVisibility(View.GONE);
        }
        sysNum.setText(no1 + "");


        if (no2 > 0) {
            priNum.setVisibility(View.VISIBLE);
        } else {
            priNum.setVisibility(View.GONE);
        }
        priNum.setText(no2 + "");

        if (no3 > 0) {
            comNum.setVisibility(View.VISIBLE);
        } else {
            comNum.setVisibility(View.GONE);
        }
        comNum.setText(no3 + "");

        if (no4 > 0) {
            daziNum.setVisibility(View.VISIBLE);
        } else {
            daziNum.setVisibility(View.GONE);
        }
        daziNum.setText(String.valueOf(no4));

        sysTime.setText(info.getSys().getLast().getCreatetime());
        priTime.setText(info.getArtLike().getLast().getCreatetime());
        comTime.setText(info.getComment().getLast().getCreatetime());
        daziTime.setText(info.getActive().getLast().getCreatetime());

        sys_layout.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                Intent intent = new Intent();
                intent.setClass(mActivity, ActivityMsgList.class);
                // The final_value codes passed per row: "0" official notices, "2" post likes, "3"
                // comments/replies, "5" partner messages.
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

    public void removeFootView(MsgColInfo msgFateInfo) {
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    @Override
    public void finishLoadData() {
        // The footer is added only when none is present and loadMoreView has been set, so repeated
        // calls never stack footers. notifyDataSetChanged on the wrapper redraws the header and
        // the rows.
        if (mHeaderFooterViewAdapter.getFooterViews().isEmpty()) {
            if (loadMoreView != null) {
                mHeaderFooterViewAdapter.addFooterView(loadMoreView);
            }
        }
        mHeaderFooterViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserMsgOsCol(new HttpManagerFun.DataBackCall() {

            @Override
            public void fail() {
                finishLoadData();
            }

            @Override
            public void success(Object obj) {
                MsgColRes data = (MsgColRes) obj;
                // Code 1 marks success. Any other code shows the server message and keeps the old
                // header. finishLoadData runs on success, on other codes and on failure alike.
                if (data.getCode() == 1) {
                    setHeadView(data.getData());
                    getRongImLibTalkList();
                } else {
                    ViewTool.showToastShort(mActivity, data.getMsg());
                }
                finishLoadData();
            }
        });
    }


    /**
     * Marks an item read with type "1". The response is ignored, and an error is only logged.
     */
    public void setReadState(String sysId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", sysId);
        map.put("type", "1");
        RetrofitHelper.appApiUserService().getUserMsgSetReadState(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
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

    public void initRongCloud() {
        // The provider always returns null, so the IM kit gets no profile synchronously. The
        // profile is fetched in the background and delivered later through App.refreshUser.
        RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {

            @Override
            public UserInfo getUserInfo(String id) {
                getUserInfoUp(id);
                return null;
            }
        }, true);
    }

    /**
     * Only refreshes the cached profile. Unlike getUserUp, it does not reload the conversation
     * list afterwards.
     */
    public void getUserInfoUp(String id) {
        LoggerEx.eLogText("id:" + id);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitHelper.appApiUserService().getUserDetail(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   UserDetailRes userDetailRes = (UserDetailRes) o;

                                   if (userDetailRes.getCode() == 1) {
                                       String name = userDetailRes.getData().getNickname();
                                       String url = userDetailRes.getData().getAvatar();
                                       // The id is turned into a String so it keys the same user
                                       // as the IM target id.
                                       String uniqueId = userDetailRes.getData().getId() + "";
                                       App.getInstance().refreshUser(uniqueId, name, url);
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
                                // Runs only when the request completes without error. On error
                                // only the log line runs.
                                ViewTool.dismissProgressDialog();
                            }
                        });

    }


    public void getUserUp(String id) {
        LoggerEx.eLogText("id:" + id);

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitHelper.appApiUserService().getUserDetail(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   UserDetailRes userDetailRes = (UserDetailRes) o;

                                   if (userDetailRes.getCode() == 1) {
                                       String name = userDetailRes.getData().getNickname();
                                       String url = userDetailRes.getData().getAvatar();
                                       String uniqueId = userDetailRes.getData().getId() + "";
                                       App.getInstance().refreshUser(uniqueId, name, url);
                                       // The list is reloaded after the profile is stored, so the
                                       // new sender's row shows a name.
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


    public void getRongImLibTalkList() {
        LoggerEx.eLogText("分页获取会话数据");
        // 会话列表支持显示的会话类型
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};
        // Every call passes 0L and 20, so at most 20 private or group conversations are shown, and
        // other types are left out.
        RongCoreClient.getInstance().getConversationListByPage(
                new IRongCoreCallback.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(final List<Conversation> conversationList) {
                        fetchUserInfos(conversationList);
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        LoggerEx.eLogText("ErrorCode:");
                    }
                },
                0L,
                20, // 最大数量
                false,
                conversationTypes);
    }

    private void fetchUserInfos(List<Conversation> messages) {
        // Conversation fields are reused as display slots: the title holds the name, channelId the
        // portrait URI, draft the formatted receive time, and objectName the preview text.
        for (Conversation message : messages) {
            // 这里假设 targetId 是用户 ID
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getTargetId());
            // An unknown sender stays in the list but skips processMessage, so that row has no
            // preview until a later reload after its profile arrives.
            if (userInfo == null) {
                getUserInfoUp(message.getTargetId());
                continue;
            } else {
                // 更新消息中的用户信息
                if (EmptyTool.isEmpty(userInfo.getName())) {
                    // An empty cached name gives a blank title and triggers another profile fetch.
                    message.setConversationTitle("");
                    getUserInfoUp(message.getTargetId());
                } else {
                    message.setConversationTitle(userInfo.getName());
                    // Expects a non-null portrait URI whenever the name is non-empty.
                    message.setChannelId(userInfo.getPortraitUri().toString());
                }
                message.setDraft(DateTool.formatTime(message.getReceivedTime()));
            }
            // 处理消息内容
            Message info = message.getMessage();
            if (info != null) {
                processMessage(info, message);
            }
        }
        // The whole list is replaced on every fetch, never merged.
        adapterRongImTalk.setDataList(messages);
        adapterRongImTalk.notifyDataSetChanged();
    }


    /**
     * Text messages preview as their own text. Images preview as "[图片]", and voice and every other
     * type as "[语音]".
     */
    private void processMessage(Message message, Conversation newMessage) {
        MessageContent content = message.getContent();
        if (content instanceof TextMessage) {
            // 处理文本消息
            String text = ((TextMessage) content).getContent();
            LoggerEx.eLogText("Message:" + text);
            newMessage.setObjectName(text);
        } else if (content instanceof ImageMessage) {
            // 处理图片消息
            Uri imageUri = ((ImageMessage) content).getRemoteUri();
            String imageUrl = imageUri != null ? imageUri.toString() : null;
            newMessage.setObjectName("[图片]");
        } else if (content instanceof VoiceMessage) {
            // 处理语音消息
            int duration = ((VoiceMessage) content).getDuration();
            newMessage.setObjectName("[语音]");
        } else {
            // 处理其他类型的消息
            newMessage.setObjectName("[语音]");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads conversations each time the tab becomes visible, but only after lazyLoad has set
        // isInit.
        if (getUserVisibleHint()) {
            LoggerEx.eLogText("setUserVisibleHint");
            //在这里进行加载数据操作
            if (isInit)
                getRongImLibTalkList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeywordEvent(KeyWordEvent event) {
        LoggerEx.eLogText("searchKeywordEvent");

        // The provider is reinstalled on every event. The list and header reload only once the
        // view is prepared.
        if (isPrepared) {
            getRongImLibTalkList();
        }
        initRongCloud();
        if (isPrepared) {
            loadData();
        }
    }


}
