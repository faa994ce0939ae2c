/*
 * Shows one dynamics post, chosen by the id in the launch intent, with a paged list under it that
 * switches between comments and likes. On creation the detail request fills the header views. The
 * recycler setup selects the comment tab and loads page 1, and scrolling to the end asks for the
 * next page of whichever list adapterItemType names. Both modes share the single list
 * keyValue_adapter, so each fresh load clears it and resets page to 1, and each response appends
 * to it. Liking, commenting, replying and deleting each call the server, then refetch the visible
 * list from page 1 when the call succeeds.
 */
package com.eltalor.home.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.dialog.FragmentDialogAffPrompt;
import com.eltalor.dialog.FragmentDialogEdit;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.home.dynamics.adapter.AdapterDynamicsCommentList;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.DynamicsDetailCommentRes;
import com.eltalor.http.module.app.DynamicsDetailRes;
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
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.mult.MultiPictureView;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityUserDynamicsMyDetailBinding;
import com.smart.photo.boxing_impl.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityUserDynamicsMyDetail extends BaseActivity<ActivityUserDynamicsMyDetailBinding> {
    public ActivityResultLauncher photoLauncher;

    /**
     * Post id read from the "final_value" extra in initView. The detail, comment-list, like-list,
     * comment and like requests all send it, so it must be set before any of them runs. It stays
     * "" until then.
     */
    public String id_2 = "";
    /**
     * Stays null until getDetail gets a response with code 1. The like button checks it, so taps
     * before the detail arrives do nothing.
     */
    DynamicsBean bean;
    MultiPictureView add_multi;
    /**
     * Row adapter for both lists. Its type (2 for comments, 1 for likes) must be kept in step with
     * adapterItemType.
     */
    AdapterDynamicsCommentList adapter;

    public LinearLayoutManager layoutManager;

    //装填数据集合
    public List<DynamicsDetailCommentBean> keyValue_adapter = new ArrayList<>();

    //和主框架对接 footView 和数据加载
    public HeaderFooterViewAdapter mHeaderFooterViewAdapter = null;
    //滚动加载更多脚View
    public View loadMoreView = null;//滑动加载更多
    //RecyclerView的滑动事件控制
    LoadMoreOnScrollListener mLoadMoreOnScrollListener;
    //混合布局 主界面
    public BaseRecyclerView mRecyclerView;

    /**
     * "com" selects the comment list and "pri" the like list. loadData, loadDataMore and the
     * refreshes after liking or commenting all branch on this string.
     */
    public String adapterItemType = "com";
    //判断url不是最后一页的
    public boolean load = true;
    /**
     * Page number last requested for the current list. loadData resets it to 1 and loadDataMore
     * raises it before fetching, so the first scroll to the end requests page 2.
     */
    public int page = 1;

    /**
     * The id travels under the "final_value" key, which initView reads back into id_2.
     */
    public static void startToActivity(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityUserDynamicsMyDetail.class);
        intent.putExtra("final_value", id);
        context.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityUserDynamicsMyDetailBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // The screen is closed through the App activity registry rather than by calling
                // finish here.
                App.getInstance().removeActivity(ActivityUserDynamicsMyDetail.this);
            }
        });

        // A tab change sets the adapter row type and the mode string together, then reloads from
        // page 1. This clears the rows of the old mode before rows of the new mode are appended.
        binding.dynamicsList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.dynamics_comment_list) {
                    adapter.setType(2);
                    adapterItemType = "com";
                    loadData();
                }
                if (checkedId == R.id.dynamics_prise_list) {
                    adapter.setType(1);
                    adapterItemType = "pri";
                    loadData();
                }
            }
        });

        binding.priseLayout.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Without a loaded bean there is no post id to send, so the tap is ignored.
                if (bean != null) {
                    ViewTool.showProgressDialog(mActivity, "");
                    // The like request is sent first, but the icon and count below are toggled at
                    // once without waiting for the reply. On success only the like list is
                    // refetched, and only when the like tab is showing, so the change in likers
                    // appears there.
                    HttpManagerFun.getInstance().getDynamicsPriSet(bean.getId() + "", new HttpManagerFun.DataBackCall() {
                        @Override
                        public void fail() {
                            ViewTool.dismissProgressDialog();
                        }

                        @Override
                        public void success(Object object) {
                            ViewTool.dismissProgressDialog();
                            if (adapterItemType.equals("pri")){
                                LoggerEx.eLogText("pri");
                                keyValue_adapter.clear();
                                page = 1;
                                getListPri(page);
                            }
                        }
                    });
                    // Toggle example: is_like 0 with like 5 becomes is_like 1 with like 6. Any
                    // other is_like becomes 0 and the count drops by one, so 6 goes back to 5. The
                    // icon then follows whether is_like is above 0.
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
                    binding.dynamicsPriseNum.setText(bean.getLike() + "");
                }

            }
        });

        binding.comment.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                showCommentDialog();
            }
        });
    }

    @Override
    public void initView() {
        // Read here because finishCreateView and the recycler setup both start requests that send
        // id_2.
        id_2 = getIntent().getStringExtra("final_value");
        binding.title.setText("动态详情");
        binding.dynamicsPriseState.setImageResource(R.mipmap.hot_detail_prise_un);
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // The detail request runs after the base class finishes creating the view, so the binding
        // views that setView fills already exist.
        getDetail();
    }

    @Override
    public void initLaunch() {
        super.initLaunch();
        // registerForActivityResult must be called before the activity reaches the STARTED state,
        // which is why registration happens in this setup hook. The callback only acts when the
        // result code is RESULT_OK.
        photoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            result.getData().getStringExtra("final_value");
                        }
                    }
                });
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView = binding.recycler;
        // The scroll listener below is built on this same layout manager to tell when the last
        // item is reached.
        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);

        //设置item动画样式
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 1));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new AdapterDynamicsCommentList(mActivity);
        mRecyclerView.setAdapter(adapter);

        //滑动加载其他数据
        mLoadMoreOnScrollListener = new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                loadDataMore();
                loadMoreView.setVisibility(View.VISIBLE);
            }
        };
        mRecyclerView.addOnScrollListener(mLoadMoreOnScrollListener);

        //这里设置 全部数据信息
        adapter.setDataList(keyValue_adapter);
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent, String to_id) {
                super.startIntentActivity(intent, to_id);
                showCommentReplayDialog(to_id);
            }

            @Override
            public void startIntentActivity(Intent intent, int id) {
                super.startIntentActivity(intent, id);

                FragmentDialogAffPrompt dialog = new FragmentDialogAffPrompt(mActivity);
                dialog.setValue_ok("确定");
                dialog.setValue_content("是否删除本条评论");
                // delComment runs only from the confirm callback, so dismissing the prompt deletes
                // nothing.
                dialog.setCallCurValue(new DialogFragmentCallReq() {
                    @Override
                    public void curSValue(String s) {
                        super.curSValue(s);
                        //删除评论
                        delComment(id);
                    }
                });
                dialog.show(getSupportFragmentManager(), "comment");
            }
        });

        //添加脚footview
        initAdapterFooterView(mRecyclerView);
        // The comment tab starts selected, which matches the initial "com" mode. The type is set
        // to comments and page 1 of comments is requested.
        binding.dynamicsCommentList.performClick();
        adapter.setType(2);
        loadData();
    }

    //添加脚view
    public void initAdapterFooterView(BaseRecyclerView mRecyclerView) {
        //把RecyclerView和HeaderFooterViewAdapter进行绑定
        mHeaderFooterViewAdapter = new HeaderFooterViewAdapter(adapter);
        // The wrapper takes the row adapter and adds the footer after the rows.
        mRecyclerView.setAdapter(mHeaderFooterViewAdapter);
        loadMoreView = LayoutInflater
                .from(mActivity)
                .inflate(com.eltalor.lib.R.layout.layout_load_more, mRecyclerView, false);
        //把添加脚布局放置到绑定布局中
        mHeaderFooterViewAdapter.addFooterView(loadMoreView);

        // The footer stays hidden until a load-more begins.
        loadMoreView.setVisibility(View.GONE);
    }

    //重置
    public void removeFootView() {
        // Called once the last page has arrived. The footer is hidden and detached, so further
        // scrolling shows no spinner. finishLoadData attaches it again after the next fresh page-1
        // load.
        loadMoreView.setVisibility(View.GONE);
        mHeaderFooterViewAdapter.removeFootView();
    }

    //加载数据
    @Override
    public void finishLoadData() {
        //脚view 被移除后重新添加
        if (mHeaderFooterViewAdapter.getFooterViews().isEmpty()) {
            if (null != loadMoreView)
                mHeaderFooterViewAdapter.addFooterView(loadMoreView);
        }
        mHeaderFooterViewAdapter.notifyDataSetChanged();
    }

    //加载更多数据
    @Override
    public void finishLoadMoreData() {
        mHeaderFooterViewAdapter.notifyDataSetChanged();
        loadMoreView.setVisibility(View.GONE);
    }

    //抓取数据
    @Override
    public void loadData() {
        // The list is cleared before the first page is fetched, so its rows replace the old ones
        // instead of following them.
        keyValue_adapter.clear();
        page = 1;
        if (adapterItemType.equals("com")) {
            getListComm(page);
        } else {
            getListPri(page);
        }
    }

    //抓取更多数据
    @Override
    public void loadDataMore() {
        // The page is increased before the request. The response's current_page then tells the
        // fetch method that this is a load-more result.
        page = page + 1;
        if (adapterItemType.equals("com")) {
            getListComm(page);
        } else {
            getListPri(page);
        }
    }

    public void getDetail() {
        HttpManagerFun.getInstance().setLifecycleOwner(this)
                .getDynamicsDetail(id_2, new HttpManagerFun.DataBackCall() {
                    @Override
                    public void fail() {
                    }

                    @Override
                    public void success(Object object) {
                        DynamicsDetailRes res = (DynamicsDetailRes) object;
                        // Code 1 means the detail is valid and the header is filled. Any other
                        // code only shows the server message. finishLoadData runs in both cases so
                        // the list and footer are refreshed.
                        if (res.getCode() == 1) {
                            setView(res);
                        } else {
                            ViewTool.showToastShort(mActivity, res.getMsg());
                        }
                        finishLoadData();
                    }
                });
    }

    public void setView(DynamicsDetailRes res) {
        // The shown post is stored so the like button can read and toggle its id, is_like and like
        // values.
        bean = res.getData();
        //绑定属性
        adapter.setDynamUserId(String.valueOf(bean.getUser_id()));

        binding.title.setText("动态详情");
        if (bean.getIs_like() > 0) {
            binding.dynamicsPriseState.setImageResource(R.mipmap.hot_detail_prise);
        } else {
            binding.dynamicsPriseState.setImageResource(R.mipmap.hot_detail_prise_un);
        }
        binding.dynamicsPriseNum.setText(bean.getLike() + "");

        LibGlideTool.loadImage(mActivity, bean.getUser().getAvatar(),
                binding.head, R.mipmap.default_head);

        // vip_level 0 hides the badge, and 1 and 2 show different badge images. Any other value
        // leaves the badge as it was.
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

        // A gender of 0 picks one icon. Every other value, including unexpected ones, picks the
        // other icon.
        if (bean.getUser().getGender() == 0) {
            binding.sex.setImageResource(R.mipmap.item_gender_gir);
        } else {
            binding.sex.setImageResource(R.mipmap.item_gender_boy);
        }

        binding.name.setText(bean.getUser().getNickname());
        binding.content.setText(bean.getTxt());
        binding.bottomDate.setText(bean.getTime_txt());
        // Age, city and work are joined into one line using the separators in the format string,
        // with age given the suffix in the template.
        binding.userInfo.setText(
                String.format("%1$s岁·%2$s·%3$s",
                        bean.getUser().getAge(),
                        bean.getUser().getCity(),
                        bean.getUser().getWork())
        );

        add_multi = binding.multiLayout;
        // The click callback is attached before items are added, so taps on the first shown
        // pictures already open the viewer.
        initMultiListView(); //设置查看大图数据

        // Type 0 shows the post's single video in one column. Any other type shows the image array
        // in three columns, and the view is hidden and emptied when that array is empty.
        if (bean.getType() == 0) {
            add_multi.removeAllViews();
            add_multi.setVisibility(View.VISIBLE);
            add_multi.addItem(bean.getVideo());
            add_multi.setSpan(1);
        } else {
            add_multi.setSpan(3);
            if (bean.getImage_arr().isEmpty()) {
                //图集view 要先消失，否则图片还在的话，第一排会不显示的
                add_multi.setVisibility(View.GONE);
                add_multi.removeAllViews();
            } else {
                add_multi.setVisibility(View.VISIBLE);
                add_multi.setList(bean.getImage_arr());
            }
        }

        //审核
        binding.layoutAuth.setVisibility(View.GONE);
    }

    //查看大图
    private void initMultiListView() {
        //MultiPictureView   item图集可查看大图
        add_multi.setItemClickCallback(new MultiPictureView.ItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position, ArrayList<String> list) {
                // The viewer gets the whole picture list and the tapped position, so it opens at
                // that picture and can page through the rest.
                ScanPictureActivity.startActivity(mActivity, list, position);
            }
        });
    }

    /**
     * Posts a new comment on id_2. When isReply is true, to_id is also sent so the comment answers
     * that entry. A code of 1 shows the server message and refetches page 1 of the comments, but
     * only while the comment tab is showing. Any other code just shows the message.
     */
    public void comment(boolean isReply, String txt, String to_id) {
        ViewTool.showProgressDialog(mActivity, "");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id_2);
        map.put("txt", txt);
        if (isReply)
            map.put("to_id", to_id);
        HttpManagerFun.getInstance().setLifecycleOwner(this)
                .getDynamicsComment(map, new HttpManagerFun.DataBackCall() {
                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }

                    @Override
                    public void success(Object object) {
                        BaseInfo info = (BaseInfo) object;
                        if (info.getCode() == 1) {
                            ViewTool.showToastShort(info.getMsg());
                            //重新拉取数据
                            if (adapterItemType.equals("com")) {
                                keyValue_adapter.clear();
                                page = 1;
                                getListComm(page);
                            }

                        } else {
                            ViewTool.showToastShort(mActivity, info.getMsg());
                        }
                    }
                });
    }

    /**
     * 弹出评论
     */
    public void showCommentDialog() {
        // When text is submitted, the keyboard is closed and the dialog dismissed before posting.
        // The text is sent as a top-level comment, and the empty to_id is ignored because isReply
        // is false.
        FragmentDialogEdit dialog = new FragmentDialogEdit(mActivity);
        dialog.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String s) {
                super.curSValue(s);
                closeKeyWord();
                dialog.dismiss();
                comment(false, s, "");
            }
        });
        dialog.show(getSupportFragmentManager(), "comment");
    }

    /**
     * 弹出回复评论
     */
    public void showCommentReplayDialog(String toid) {
        // Same flow as showCommentDialog, except the submitted text is posted as a reply to toid.
        FragmentDialogEdit dialog = new FragmentDialogEdit(mActivity);
        dialog.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String s) {
                super.curSValue(s);
                closeKeyWord();
                dialog.dismiss();
                comment(true, s, toid);
            }
        });
        dialog.show(getSupportFragmentManager(), "comment");
    }

    //拉取动态列表（评论）
    public void getListComm(int page) {
        // Requests one page of comments for id_2, with the page number sent as a string.
        HttpManagerFun.getInstance().setLifecycleOwner(this)
                .getDynamicsCommentList(id_2, page + "", new HttpManagerFun.DataBackCall() {
                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }

                    @Override
                    public void success(Object object) {
                        DynamicsDetailCommentRes res = (DynamicsDetailCommentRes) object;

                        // With code 1 the page is appended. End-of-list example: last_page 3 and
                        // current_page 3 removes the footer, so no further loads are offered. A
                        // current_page of 1 counts as a fresh load and calls finishLoadData. Later
                        // pages call finishLoadMoreData, which also hides the spinner.
                        if (res.getCode() == 1) {
                            keyValue_adapter.addAll(res.getData().getList());
                            if (res.getData().getLast_page() <= res.getData().getCurrent_page()) {
                                //无数据
                                removeFootView();
                            }
                            if (res.getData().getCurrent_page() == 1) {
                                finishLoadData();
                            } else {
                                finishLoadMoreData();
                            }
                        } else {
                            ViewTool.showToastShort(mActivity, res.getMsg());
                        }
                    }
                });
    }

    /**
     * 动态点赞列表
     *
     * @param page 页码
     */
    public void getListPri(int page) {
        // Same paging and footer logic as getListComm, but it calls the like-list endpoint. The
        // response is parsed into the same response class and appended to the same shared list.
        HttpManagerFun.getInstance().setLifecycleOwner(this)
                .getDynamicsPriList(id_2, page + "", new HttpManagerFun.DataBackCall() {
                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }

                    @Override
                    public void success(Object object) {
                        DynamicsDetailCommentRes res = (DynamicsDetailCommentRes) object;

                        if (res.getCode() == 1) {
                            keyValue_adapter.addAll(res.getData().getList());
                            // A single-page like list has last_page equal to current_page 1. The
                            // footer is then removed and finishLoadData runs.
                            if (res.getData().getLast_page() <= res.getData().getCurrent_page()) {
                                //无数据
                                removeFootView();
                            }
                            if (res.getData().getCurrent_page() == 1) {
                                finishLoadData();
                            } else {
                                finishLoadMoreData();
                            }
                        } else {
                            ViewTool.showToastShort(mActivity, res.getMsg());
                        }
                    }
                });
    }

    //删除评论
    public void delComment(int id) {
        // Deletes the comment with the given id. On code 1 it shows a toast and calls loadData,
        // which reloads page 1 of whichever list is showing.
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this)
                .apiDelComment(String.valueOf(id), new HttpManagerFun.DataBackCall() {
                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }

                    @Override
                    public void success(Object object) {
                        BaseInfo info = (BaseInfo) object;
                        // Any code other than 1 shows the server's message and leaves the list
                        // unchanged.
                        if (info.getCode() == 1) {
                            ViewTool.showToastShort("删除成功");
                            //重新拉取数据
                            loadData();
                        } else {
                            ViewTool.showToastShort(info.getMsg());
                        }
                    }
                });
    }
}
