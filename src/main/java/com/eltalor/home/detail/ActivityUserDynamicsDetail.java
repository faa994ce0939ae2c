/*
 * Shows one post, fetched by the id passed in the launching intent, with a paged list under it
 * that switches between the post's comments and its likes. id_2 is read in initView and sent with
 * every detail, list and comment request, so it must be set before any of them run. Both list
 * modes share keyValue_adapter, page and adapterItemType. Each path that restarts the list clears
 * it and resets page to 1 before fetching, and paging appends later pages to the same list. The
 * like, comment, reply, delete and chat actions call HttpManagerFun, then refresh either the
 * visible list or the cached post bean.
 */
package com.eltalor.home.detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogAffPrompt;
import com.eltalor.dialog.FragmentDialogEdit;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.home.dynamics.adapter.AdapterDynamicsCommentList;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.DynamicsDetailCommentRes;
import com.eltalor.http.module.app.DynamicsDetailRes;
import com.eltalor.http.module.app.VipRes;
import com.eltalor.http.module.bean.DynamicsBean;
import com.eltalor.http.module.bean.DynamicsDetailCommentBean;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.page.ScanPictureActivity;
import com.eltalor.recyc.adapter.HeaderFooterViewAdapter;
import com.eltalor.recyc.listener.LoadMoreOnScrollListener;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.$;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.mult.MultiPictureView;
import com.eltalor.vip.ActivityBoyVipMain;
import com.eltalor.vip.ActivityVipGirlMain;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityUserDynamicsDetailBinding;
import com.smart.photo.boxing_impl.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail screen for a single post. BaseActivity supplies the lifecycle hooks overridden here
 * (initView, initRecyclerView, finishCreateView, loadData and others).
 */
public class ActivityUserDynamicsDetail extends BaseActivity<ActivityUserDynamicsDetailBinding> {

    public BaseRecyclerView mRecyclerView;
    public LinearLayoutManager layoutManager;
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;
    AdapterDynamicsCommentList adapter;
    /**
     * Registered in initLaunch; the launcher overload of startToActivity accepts a launcher like
     * this one so another detail page can be opened for a result.
     */
    public ActivityResultLauncher photoLauncher;

    /**
     * The post id travels under the "final_value" extra, which initView reads back into id_2.
     */
    public static void startToActivity(Context mActivity, String name) {
        Intent intent = new Intent();
        intent.setClass(mActivity, ActivityUserDynamicsDetail.class);
        intent.putExtra("final_value", name);
        mActivity.startActivity(intent);
    }

    /**
     * No activity is passed in, so the application context from $ builds the intent; the
     * launcher's owner receives the RESULT_OK that finish sets.
     */
    public static void startToActivity(ActivityResultLauncher photoLauncher, String name) {
        Intent intent = new Intent();
        intent.setClass($.sAppContext, ActivityUserDynamicsDetail.class);
        intent.putExtra("final_value", name);
        photoLauncher.launch(intent);
    }

    @Override
    public void finish() {
        // setResult must run before super.finish for the result to be delivered to the caller, so
        // every close of this page reports RESULT_OK with an empty intent.
        resultData();
        super.finish();
    }

    public void resultData() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater layoutInflater) {
        binding = ActivityUserDynamicsDetailBinding.inflate(layoutInflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                onBackPressed();
            }
        });

        binding.msgTalk.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Chat gate: logged-out users get nothing here. A VIP with the post loaded chats
                // directly if chat_unlock is positive, otherwise an unlock for the author is
                // requested first. A non-VIP gets the membership prompt.
                if (App.getInstance().isNotLogin()) {
                    return;
                }
                if (UserPreferences.getInstance().getUserInfo().getVip_level() > 0) {
                    // bean stays null until getDetail succeeds, so taps made before the detail
                    // arrives are ignored.
                    if (bean == null) {
                        return;
                    }
                    if (bean.getChat_unlock() > 0) {
                        talk();
                    } else {
                        apiGetRightVip(String.valueOf(bean.getUser_id()));
                    }
                } else {
                    showTalkDialog();
                }
            }
        });

        // Tab switch: adapter row type 2 with mode "com" for comments, type 1 with mode "pri" for
        // likes, then page 1 of the chosen list is reloaded.
        binding.dynamicsList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                if (id == R.id.dynamics_comment_list) {
                    adapter.setType(2);
                    adapterItemType = "com";
                    loadData();
                }
                if (id == R.id.dynamics_prise_list) {
                    adapter.setType(1);
                    adapterItemType = "pri";
                    loadData();
                }
            }
        });

        // The like toggle is sent to the server, and the local state is flipped at once without
        // waiting for the reply. Example: like 5 and is_like 0 become like 6 and is_like 1, with
        // the filled icon shown.
        binding.priseLayout.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (bean != null) {
                    ViewTool.showProgressDialog(mActivity, "");
                    HttpManagerFun.getInstance().getDynamicsPriSet("" + bean.getId(), new HttpManagerFun.DataBackCall() {
                        @Override
                        public void fail() {
                            ViewTool.dismissProgressDialog();
                        }

                        @Override
                        public void success(Object result) {
                            ViewTool.dismissProgressDialog();
                            // Only the likes list changes when a like toggles, so the list is
                            // reloaded from page 1 only while that tab is shown.
                            if (adapterItemType.equals("pri")) {
                                LoggerEx.eLogText("pri");
                                keyValue_adapter.clear();
                                page = 1;
                                getListPri(page);
                            }
                        }
                    });

                    if (bean.getIs_like() == 0) {
                        bean.setIs_like(1);
                        bean.setLike(bean.getLike() + 1);
                    } else {
                        bean.setIs_like(0);
                        bean.setLike(bean.getLike() - 1);
                    }
                    if (bean.getIs_like() > 0) {
                        binding.dynamicsPriseState.setImageResource(R.mipmap.hot_detail_prise);
                    } else {
                        binding.dynamicsPriseState.setImageResource(R.mipmap.hot_detail_prise_un);
                    }
                    binding.dynamicsPriseNum.setText("" + bean.getLike());
                }
            }
        });

        // Opens the text dialog for a top-level comment on the post.
        binding.comment.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                showCommentDialog();
            }
        });
    }

    /**
     * On confirm, users whose gender value is positive are sent to ActivityBoyVipMain and all
     * others to ActivityVipGirlMain.
     */
    public void showTalkDialog() {
        FragmentDialogAffPrompt dialogAffPrompt = new FragmentDialogAffPrompt(mActivity);
        dialogAffPrompt.setValue_ok("去开通");
        dialogAffPrompt.setValue_content("暂未开通会员，无法进行私聊！");
        dialogAffPrompt.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String s) {
                super.curSValue(s);
                if (UserPreferences.getInstance().getUserInfo().getGender() > 0) {
                    ActivityBoyVipMain.startToActivity(mActivity);
                } else {
                    ActivityVipGirlMain.startToActivity(mActivity);
                }
            }
        });
        dialogAffPrompt.show(getSupportFragmentManager(), "comment");
    }

    /**
     * Id of the post shown, taken from the "final_value" extra; sent with the detail, list and
     * comment requests.
     */
    public String id_2 = "";

    @Override
    public void initView() {
        id_2 = getIntent().getStringExtra("final_value");
        binding.title.setText("动态详情");
        binding.dynamicsPriseState.setImageResource(R.mipmap.hot_detail_prise_un);
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // The post detail is requested only after the view has been created, since setView writes
        // into the binding.
        getDetail();
    }

    @Override
    public void initLaunch() {
        super.initLaunch();
        // Per the Activity Result API, registration has to happen before the activity is started.
        // The callback reads the returned "final_value" only when the result is RESULT_OK.
        photoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    result.getData().getStringExtra("final_value");
                }
            }
        });
    }

    /**
     * Rows for whichever tab is active, handed to the adapter through setDataList. List requests
     * append to it and then notify the footer adapter.
     */
    public List<DynamicsDetailCommentBean> keyValue_adapter = new ArrayList<>();
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;//头部尾部viewAdapter
    public View loadMoreView = null;//加载更多视图

    /**
     * The plain adapter is installed first and then replaced by the header/footer wrapper in
     * initAdapterFooterView. The comments tab is then checked, and page 1 of comments is loaded.
     */
    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView = binding.recycler;
        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 1));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new AdapterDynamicsCommentList(mActivity);
        mRecyclerView.setAdapter(adapter);

        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // Scrolling near the end fetches the next page and shows the footer spinner;
                // finishLoadMoreData hides it again.
                loadDataMore();
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };
        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);

        adapter.setDataList(keyValue_adapter);
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent, String type) {
                super.startIntentActivity(intent, type);
                // The adapter reports row actions as a type string plus intent extras. "final_id"
                // becomes the reply target or the comment to delete, and "final_title" becomes the
                // nickname shown in the reply hint.
                String id = intent.getStringExtra("final_id");
                String title = intent.getStringExtra("final_title");
                switch (type) {
                    case "comment":
                        showCommentReplayDialog(id, title);
                        break;
                    case "del":
                        // Deletion asks for confirmation first; delComment runs only from the
                        // dialog's confirm callback.
                        FragmentDialogAffPrompt dialogAffPrompt = new FragmentDialogAffPrompt(mActivity);
                        dialogAffPrompt.setValue_ok("确定");
                        dialogAffPrompt.setValue_content("是否删除本条评论");
                        dialogAffPrompt.setCallCurValue(new DialogFragmentCallReq() {
                            @Override
                            public void curSValue(String s) {
                                super.curSValue(s);
                                delComment(id);
                            }
                        });
                        dialogAffPrompt.show(getSupportFragmentManager(), "comment");
                        break;
                }
            }
        });

        initAdapterFooterView(mRecyclerView);

        binding.dynamicsCommentList.performClick();
        adapter.setType(2);
        loadData();
    }

    /**
     * 适配RecyclerView尾步
     */
    public void initAdapterFooterView(BaseRecyclerView recyclerView) {
        // Wrapping the comment adapter lets a load-more footer follow the rows. The footer is
        // inflated against the recycler with attachToRoot false, so it gets the recycler's layout
        // params but is added by the wrapper.
        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);
        recyclerView.setAdapter(mHeaderFooterViewAdapter);
        loadMoreView = LayoutInflater.from(mActivity).inflate(com.eltalor.lib.R.layout.layout_load_more, recyclerView, false);
        mHeaderFooterViewAdapter.addFooterView(loadMoreView);
        //默认隐藏
        loadMoreView.setVisibility(View.GONE);
    }

    /**
     * 移除尾步
     */
    public void removeFootView() {
        // Runs when the last page has arrived: the footer is hidden and detached so no more
        // load-more appears.
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    /**
     * 刷新数据
     */
    @Override
    public void finishLoadData() {
        // A footer detached by an earlier last page is re-attached here, so a list restarted from
        // page 1 can page again; the null check covers a footer that was never inflated.
        if (mHeaderFooterViewAdapter.getFooterViews().isEmpty()) {
            if (null != loadMoreView) {
                mHeaderFooterViewAdapter.addFooterView(loadMoreView);
            }
        }
        mHeaderFooterViewAdapter.notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    @Override
    public void finishLoadMoreData() {
        // Later pages only refresh the rows and hide the spinner that onLoadMore showed.
        mHeaderFooterViewAdapter.notifyDataSetChanged();
        loadMoreView.setVisibility(View.GONE);
    }

    public boolean load = true;
    /**
     * 1-based number of the last page requested for the active tab.
     */
    public int page = 1;

    @Override
    public void loadData() {
        // Restart: clear the rows, then request page 1 of the tab chosen by adapterItemType; any
        // value other than "com" loads likes.
        keyValue_adapter.clear();
        page = 1;

        if (adapterItemType.equals("com")) {
            getListComm(page);
        } else {
            getListPri(page);
        }
    }

    @Override
    public void loadDataMore() {
        // page is incremented before the request, so after page 1 the next call asks for page 2; a
        // failed request does not roll it back.
        page++;

        if (adapterItemType.equals("com")) {
            getListComm(page);
        } else {
            getListPri(page);
        }
    }

    public void getDetail() {
        // On code 1 the post is drawn, otherwise the server message is toasted; finishLoadData
        // runs in both cases to refresh the list adapter.
        HttpManagerFun.getInstance().setLifecycleOwner(this).getDynamicsDetail(id_2, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {

            }

            @Override
            public void success(Object result) {
                DynamicsDetailRes bean = (DynamicsDetailRes) result;
                if (bean.getCode() == 1) {
                    setView(bean);
                } else {
                    ViewTool.showToastShort(mActivity, bean.getMsg());
                }

                finishLoadData();
            }
        });
    }

    /**
     * Cached post from the last successful detail load, used by the like toggle, the unlock
     * request and talk.
     */
    DynamicsBean bean;
    MultiPictureView add_multi;
    RelativeLayout iv_img_layout;
    ImageView iv_img_item;

    /**
     * Caches the post and tells the adapter the author's id before filling the header views.
     */
    public void setView(DynamicsDetailRes result) {
        bean = result.getData();
        adapter.setDynamUserId(String.valueOf(bean.getUser_id()));
        binding.title.setText("动态详情");
        if (bean.getIs_like() > 0) {
            binding.dynamicsPriseState.setImageResource(R.mipmap.hot_detail_prise);
        } else {
            binding.dynamicsPriseState.setImageResource(R.mipmap.hot_detail_prise_un);
        }
        binding.dynamicsPriseNum.setText("" + bean.getLike());
        LibGlideTool.loadImage(mActivity, bean.getUser().getAvatar(), binding.head, R.mipmap.default_head);
        // vip_level 0 hides the badge, 1 and 2 show different icons, and any other value leaves
        // the badge as it was.
        switch (bean.getUser().getVip_level()) {
            case 0:
                binding.headSex.setVisibility(View.GONE);
                break;
            case 1:
                binding.headSex.setVisibility(View.VISIBLE);
                binding.headSex.setImageResource(R.mipmap.item_head_boy);
                break;
            case 2:
                binding.headSex.setVisibility(View.VISIBLE);
                binding.headSex.setImageResource(R.mipmap.item_head_grid);
                break;
        }
        // Gender 0 gets one icon and every other value gets the other.
        if (bean.getUser().getGender() == 0) {
            binding.sex.setImageResource(R.mipmap.item_gender_gir);
        } else {
            binding.sex.setImageResource(R.mipmap.item_gender_boy);
        }
        binding.name.setText(bean.getUser().getNickname());
        binding.content.setText(bean.getTxt());
        binding.bottomDate.setText(bean.getTime_txt());
        // Joins age, city and work into one line, with the age followed by a unit suffix.
        binding.userInfo.setText(String.format("%1$s岁·%2$s·%3$s", bean.getUser().getAge(), bean.getUser().getCity(), bean.getUser().getWork()));
        add_multi = binding.multiLayout;
        initMultiListView();

        iv_img_layout = binding.ivImgLayout;
        iv_img_item = binding.ivImgItem;

        // Type 2 posts show the video through the single image view with Glide and hide the
        // picture grid; other types hide that view and use the grid.
        if (bean.getType() == 2) {
            add_multi.removeAllViews();
            add_multi.setVisibility(View.INVISIBLE);
            add_multi.setSpan(2);
            iv_img_layout.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(bean.getVideo()).into(iv_img_item);
        } else {
            iv_img_layout.setVisibility(View.GONE);

            // Column count: three or more images use 3 columns, fewer use 2. For example, 4 images
            // give span 3 and 1 image gives span 2.
            if (bean.getImage_arr().size() >= 3) {
                add_multi.setSpan(3);
            } else if (bean.getImage_arr().size() <= 2) {
                add_multi.setSpan(2);
            }
            // An empty image list hides and clears the grid instead of drawing zero cells.
            if (bean.getImage_arr().isEmpty()) {
                add_multi.setVisibility(View.GONE);
                add_multi.removeAllViews();
            } else {
                add_multi.setVisibility(View.VISIBLE);
                add_multi.setList(bean.getImage_arr());
            }
        }

        // The verified label appears only when real_person_auth is positive.
        if (bean.getReal_person_auth() > 0) {
            binding.layoutAuth.setVisibility(View.VISIBLE);
            binding.flag.setText("真人认证");
        } else {
            binding.layoutAuth.setVisibility(View.GONE);
        }
    }

    private void initMultiListView() {
        // Tapping a picture opens the full-screen viewer with the whole list, starting at the
        // tapped position.
        add_multi.setItemClickCallback(new MultiPictureView.ItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position, ArrayList<String> list) {
                ScanPictureActivity.startActivity(mActivity, list, position);
            }
        });
    }

    /**
     * A reply adds to_id, the target taken from the row's "final_id"; a top-level comment sends
     * only the post id and text.
     */
    public void comment(boolean reply, String replay, String userid) {
        ViewTool.showProgressDialog(mActivity, "");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id_2);
        map.put("txt", replay);
        if (reply) {
            map.put("to_id", userid);
        }
        HttpManagerFun.getInstance().setLifecycleOwner(this).getDynamicsComment(map, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object result) {
                BaseInfo bean = (BaseInfo) result;
                if (bean.getCode() == 1) {
                    ViewTool.showToastShort(bean.getMsg());
                    // A new comment changes only the comments list, so it is reloaded from page 1
                    // only while that tab is shown.
                    if (adapterItemType.equals("com")) {
                        keyValue_adapter.clear();
                        page = 1;
                        getListComm(page);
                    }
                } else {
                    ViewTool.showToastShort(mActivity, bean.getMsg());
                }
            }
        });
    }

    public void showCommentDialog() {
        FragmentDialogEdit dialogEdit = new FragmentDialogEdit(mActivity);
        dialogEdit.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String s) {
                super.curSValue(s);
                // The keyboard and dialog are closed before the request so the progress dialog is
                // not covered.
                closeKeyWord();
                dialogEdit.dismiss();
                comment(false, s, "");
            }
        });
        dialogEdit.show(getSupportFragmentManager(), "comment");
    }

    /**
     * userid is the row's "final_id", passed on as the reply target; nickname fills the input
     * hint.
     */
    public void showCommentReplayDialog(String userid, String nickname) {
        FragmentDialogEdit dialogEdit = new FragmentDialogEdit(mActivity);
        dialogEdit.setHint("回复评论人：" + nickname);
        dialogEdit.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String s) {
                super.curSValue(s);
                closeKeyWord();
                dialogEdit.dismiss();
                comment(true, s, userid);
            }
        });
        dialogEdit.show(getSupportFragmentManager(), "comment");
    }

    /**
     * Appends one page of comments. When last_page is at or below current_page, the footer is
     * removed; for example, last 3 and current 3 ends paging. Page 1 then goes through
     * finishLoadData, which re-attaches the footer hidden, and later pages go through
     * finishLoadMoreData.
     */
    public void getListComm(int index) {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getDynamicsCommentList(id_2, "" + index, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object result) {
                DynamicsDetailCommentRes bean = (DynamicsDetailCommentRes) result;
                if (bean.getCode() == 1) {
                    keyValue_adapter.addAll(bean.getData().getList());
                    if (bean.getData().getLast_page() <= bean.getData().getCurrent_page()) {
                        removeFootView();
                    }
                    if (bean.getData().getCurrent_page() == 1) {
                        finishLoadData();
                    } else {
                        finishLoadMoreData();
                    }
                } else {
                    ViewTool.showToastShort(mActivity, bean.getMsg());
                }
            }
        });
    }

    /**
     * Same flow as getListComm against the likes endpoint. The reply has the same response type,
     * so the adapter receives the same row type, drawn as likes through setType(1).
     */
    public void getListPri(int index) {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getDynamicsPriList(id_2, "" + index, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object result) {
                DynamicsDetailCommentRes bean = (DynamicsDetailCommentRes) result;
                if (bean.getCode() == 1) {
                    keyValue_adapter.addAll(bean.getData().getList());
                    if (bean.getData().getLast_page() <= bean.getData().getCurrent_page()) {
                        removeFootView();
                    }

                    if (bean.getData().getCurrent_page() == 1) {
                        finishLoadData();
                    } else {
                        finishLoadMoreData();
                    }
                } else {
                    ViewTool.showToastShort(mActivity, bean.getMsg());
                }
            }
        });
    }

    /**
     * Active tab: "com" for comments, "pri" for likes. The tab listener, loadData, loadDataMore
     * and the success callbacks all read it.
     */
    public String adapterItemType = "com";

    public void delComment(String id) {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).apiDelComment(id, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object result) {
                BaseInfo bean = (BaseInfo) result;
                if (bean.getCode() == 1) {
                    ViewTool.showToastShort("删除成功");
                    // loadData reloads whichever tab is active from page 1.
                    loadData();
                } else {
                    ViewTool.showToastShort(bean.getMsg());
                }
            }
        });
    }

    /**
     * On success, the cached post is marked unlocked so later taps go straight to talk. The toast
     * shows the remaining unlock count from the response, and chat opens.
     */
    public void apiGetRightVip(String userid) {
        HttpManagerFun.getInstance().setLifecycleOwner(this).apiGetRightVip(userid, "1", new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object result) {
                VipRes bean = (VipRes) result;
                if (bean.getCode() == 1) {
                    // Qualified with the outer class because the local VipRes named bean hides the
                    // cached post field.
                    ActivityUserDynamicsDetail.this.bean.setChat_unlock(1);
                    ViewTool.showToastShort(String.format("当日剩余解锁次数：%1$s", bean.getData().getNum()));
                    talk();
                } else {
                    ViewTool.showToastShort(mActivity, bean.getMsg());
                }
            }
        });
    }

    /**
     * Connects IM first, then hands the author's nickname, id and avatar to skipTalk under the
     * "final_" extras. Needs bean to be loaded.
     */
    public void talk() {
        App.getInstance().connectIM();
        Intent intent = new Intent();
        intent.putExtra("final_title", bean.getUser().getNickname());
        intent.putExtra("final_id", String.valueOf(bean.getUser_id()));
        intent.putExtra("final_head", bean.getUser().getAvatar());
        App.getInstance().skipTalk(mActivity, intent);
    }
}
