/*
 * Lists the user's bank cards and handles the actions on them. The list comes from
 * getUserMyBankList and is loaded first in finishCreateView. It is reloaded after every successful
 * delete or direct edit, and whenever ActivityBankInfo, started through refLauncher for adding or
 * editing, returns RESULT_OK. Row actions arrive from AdapterBankList as an Intent, from which the
 * row's BankBean is read under "final_value", plus an action string: "edit" opens the edit screen,
 * "del" asks for confirmation before deleting by id, and "box" posts the bean unchanged to the
 * edit endpoint.
 */
package com.eltalor.my.bank;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltalor.base.BaseFragment;
import com.eltalor.dialog.FragmentDialogAffPrompt;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.BankRes;
import com.eltalor.http.module.bean.BankBean;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.databinding.FragmentBankListBinding;

public class FragmentBankList extends BaseFragment<FragmentBankListBinding> {

    //recycle
    public BaseRecyclerView recyclerView;
    public AdapterBankList adapter;

    public static FragmentBankList newFragment() {
        return new FragmentBankList();
    }
    /**
     * Shared by the add button and the edit action; it is set in initLaunch, so it has to be
     * registered before either is clicked.
     */
    public ActivityResultLauncher refLauncher;
    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentBankListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initView() {
    }

    @Override
    public void setOnClickView() {
        binding.sub.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                Intent intent = new Intent();
                // An empty Intent passes no bean, so the target screen starts blank; the title
                // reads "Add bank card" and the last argument is the fragment name given to
                // ActivityBankInfo.
                ActivityBankInfo.startToActivity(refLauncher,intent,"添加银行卡","FragmentBankAdd");
            }
        });
    }

    @Override
    public void initLaunch() {
        super.initLaunch();
        refLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only RESULT_OK triggers a reload; backing out of the add or edit screen gives
                // RESULT_CANCELED and leaves the list unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    //添加或修改银行卡成功后刷新列表
                    apiBankList();
                }
            }
        });
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        recyclerView = binding.recycler;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AdapterBankList(mActivity);
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent, String str) {
                super.startIntentActivity(intent, str);
                // Read once before the switch because both "del" and "box" need it; "edit" instead
                // forwards the whole Intent.
                BankBean bankBean = intent.getParcelableExtra("final_value");
                switch (str) {
                    case "edit":
                        // Forwarding the same Intent keeps the bean under "final_value", the key
                        // FragmentBankEdit.newFragment also uses.
                        ActivityBankInfo.startToActivity(refLauncher,intent,"修改银行卡","FragmentBankEdit");
                        break;

                    case "del":
                        FragmentDialogAffPrompt fragmentCommentDialog = new FragmentDialogAffPrompt(getActivity());
                        fragmentCommentDialog.setValue_ok("确定");
                        fragmentCommentDialog.setValue_content("是否确定删除！");
                        // The delete request is sent only from the dialog's callback; the numeric
                        // id is sent as text, e.g. 12 becomes "12".
                        fragmentCommentDialog.setCallCurValue(new DialogFragmentCallReq() {
                            @Override
                            public void curSValue(String value) {
                                super.curSValue(value);
                                apiBankDel(String.valueOf(bankBean.getId()));
                            }
                        });
                        // Shown with the child fragment manager so the dialog belongs to this
                        // fragment.
                        fragmentCommentDialog.show(getChildFragmentManager(), "comment");
                        break;

                    case "box":
                        // No screen is opened; the row's bean is posted as-is and the list reloads
                        // on success.
                        apiBankEdit(bankBean);
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void finishCreateView() {
        super.finishCreateView();
        apiBankList();
    }

    /**
     * Shows no progress dialog of its own. On code 1 the returned list is handed to the adapter,
     * and notifyDataSetChanged redraws every row, so no per-item change tracking is needed.
     */
    public void apiBankList() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserMyBankList(new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object data) {
                BankRes baseRes = (BankRes) data;
                if (baseRes.getCode() == 1) {
                    adapter.setDataList(baseRes.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    ViewTool.showToastShort(baseRes.getMsg());
                }
            }
        });
    }

    public void apiBankDel(String id) {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).postUserMyBankDel(id, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object data) {
                // The dialog is dismissed before the code is checked, so it closes on both
                // outcomes; a successful delete is confirmed by reloading rather than by removing
                // the row locally.
                ViewTool.dismissProgressDialog();
                BaseInfo baseRes = (BaseInfo) data;
                if (baseRes.getCode() == 1) {
                    apiBankList();
                } else {
                    ViewTool.showToastShort(baseRes.getMsg());
                }
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }
        });
    }

    /**
     * Same request as FragmentBankEdit.apiBankEdit, but success reloads this list instead of
     * closing the activity.
     */
    public void apiBankEdit(BankBean bankBean) {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).postUserMyBankEdit(bankBean, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object data) {
                BaseInfo baseRes = (BaseInfo) data;
                if (baseRes.getCode() == 1) {
                    apiBankList();
                } else {
                    ViewTool.showToastShort(baseRes.getMsg());
                }
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }
        });
    }
}
