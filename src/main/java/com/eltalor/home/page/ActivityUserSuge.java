/*
 * Runs an anonymous report form for one user ID: the user picks a reason row, can type text, and
 * attaches pictures chosen through a permission-gated Boxing picker shown in a MultiPictureView
 * grid. Submit uploads the pictures one at a time: upImg and postSendImg call each other until
 * every path has produced a URL. upImg then joins the URLs with commas into up_images, and
 * upSuggest posts uid, desc and images. The fields url_img, path_img, up_content, up_images and
 * imgs carry that state between the click handlers, the upload callbacks and the final request.
 */
package com.eltalor.home.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.bitmap.DrawableLess;
import com.eltalor.convert.ConvertToString;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.ImgUpRes;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.page.ScanPictureActivity;
import com.eltalor.permision.PermissionCan;
import com.eltalor.permision.ReqPermissionInterFace;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.$;
import com.eltalor.tools.EmptyTool;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.mult.MultiPictureView;
import com.eltalor.view.textWatcher.MyWatcher;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityUserSugeBinding;
import com.smart.photo.boxing.Boxing;
import com.smart.photo.boxing.model.config.BoxingConfig;
import com.smart.photo.boxing.model.entity.BaseMedia;
import com.smart.photo.boxing_impl.ui.BoxingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ActivityUserSuge  extends BaseActivity<ActivityUserSugeBinding> {
    //照片选择
    public static final int PIC_SELECT_RESULT=0x2;

    /**
     * User ID being reported; initView fills it from the "final_id" extra that startToActivity
     * puts on the intent.
     */
    public String up_uid="";
    MultiPictureView add_multi;
    /**
     * URLs returned by completed uploads, in the order the uploads finished; cleared at each
     * submit.
     */
    public List<String> url_img=new ArrayList<>();
    /**
     * Local paths still waiting to upload; upImg always takes index 0, and a successful upload
     * removes that path.
     */
    public List<String> path_img=new ArrayList<>();

    /**
     * Trimmed text of the edit box, kept current by the text watcher set up in setOnClickView.
     */
    public String up_content="";
    /**
     * Comma-joined upload URLs built once path_img is empty, for example two URLs u1 and u2 become
     * "u1,u2".
     */
    public String up_images="";

    //存储选择的照片
    public   ArrayList<BaseMedia> imgs=new ArrayList<>();

    public static void startToActivity(Context mContext,String uid){
        Intent intent=new Intent();
        intent.setClass(mContext, ActivityUserSuge.class);
        intent.putExtra("final_id",uid);
        mContext.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity,"status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity,true);

    }

    @Override
    public View initBinding(LayoutInflater layoutInflater) {
        binding= ActivityUserSugeBinding.inflate(layoutInflater);

        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                // Closing goes through App.removeActivity rather than calling finish directly.
                App.getInstance().removeActivity(ActivityUserSuge.this);
            }
        });
        binding.sub.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                // Submit needs at least one picture: with an empty grid it only shows a toast and
                // sends nothing.
                if(EmptyTool.isEmpty(add_multi.getList())){
                    ViewTool.showToastShort("上传图片");
                }else{
                    // Both lists are reset so a retry after a failed upload begins again from the
                    // grid's current pictures.
                    url_img.clear();
                    path_img.clear();
                    path_img.addAll(add_multi.getList()) ;
                    upImg();
                }

            }
        });
        binding.phone.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View view) {
                super.fastClick(view);

                // Each reason row clears every marker first and then marks itself, so only the
                // last row tapped shows btn_sel.
                removeState();
                binding.phone.setCompoundDrawablesWithIntrinsicBounds(null,null
                        ,DrawableLess.getResourceDrawable(R.drawable.btn_sel),null);

            }
        });

        binding.qiz.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View view) {
                super.fastClick(view);

                removeState();
                binding.qiz.setCompoundDrawablesWithIntrinsicBounds(null,null
                        ,DrawableLess.getResourceDrawable(R.drawable.btn_sel),null);

            }
        });

        binding.wg.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View view) {
                super.fastClick(view);

                removeState();
                binding.wg.setCompoundDrawablesWithIntrinsicBounds(null,null
                        ,DrawableLess.getResourceDrawable(R.drawable.btn_sel),null);

            }
        });

        binding.child.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View view) {
                super.fastClick(view);

                removeState();
                binding.child.setCompoundDrawablesWithIntrinsicBounds(null,null
                        ,DrawableLess.getResourceDrawable(R.drawable.btn_sel),null);

            }
        });

        binding.app.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View view) {
                super.fastClick(view);

                removeState();
                binding.app.setCompoundDrawablesWithIntrinsicBounds(null,null
                        ,DrawableLess.getResourceDrawable(R.drawable.btn_sel),null);

            }
        });

        binding.other.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View view) {
                super.fastClick(view);

                removeState();
                binding.other.setCompoundDrawablesWithIntrinsicBounds(null,null
                        ,DrawableLess.getResourceDrawable(R.drawable.btn_sel),null);
                // Only the "other" row makes the edit box focusable again, because removeState
                // turned it off.
                binding.edit.setFocusable(true);
                binding.edit.requestFocus();
                binding.edit.findFocus();
            }
        });

        binding.edit.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed on each change, so input made only of spaces gives an empty
                // desc.
                up_content=s.toString().trim();
            }

        });
    }

    /**
     * Puts the unselected drawable on all six reason rows and makes the edit box unfocusable;
     * initView calls it so the form opens with no reason chosen.
     */
    public void removeState(){
        binding.phone.setCompoundDrawablesWithIntrinsicBounds(null,null
                ,DrawableLess.getResourceDrawable(R.drawable.btn_un),null);

        binding.qiz.setCompoundDrawablesWithIntrinsicBounds(null,null
                ,DrawableLess.getResourceDrawable(R.drawable.btn_un),null);

        binding.wg.setCompoundDrawablesWithIntrinsicBounds(null,null
                ,DrawableLess.getResourceDrawable(R.drawable.btn_un),null);

        binding.child.setCompoundDrawablesWithIntrinsicBounds(null,null
                ,DrawableLess.getResourceDrawable(R.drawable.btn_un),null);

        binding.app.setCompoundDrawablesWithIntrinsicBounds(null,null
                ,DrawableLess.getResourceDrawable(R.drawable.btn_un),null);

        binding.other.setCompoundDrawablesWithIntrinsicBounds(null,null
                ,DrawableLess.getResourceDrawable(R.drawable.btn_un),null);
        binding.edit.setFocusable(false);
    }

    @Override
    public void initView() {
        up_uid=getIntent().getStringExtra("final_id");
        // Starts with no reason selected and the edit box locked until "other" is tapped.
        removeState();
        initMultiListView();
        binding.title.setText("匿名举报");
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
    }

    private void initMultiListView() {
        add_multi= binding.multiLayout;
        add_multi.setAddClickCallback(new MultiPictureView.AddClickCallback() {
            @Override
            public void onAddClick(View v) {
                // The keyboard is closed before the permission check, which may open the picker.
                closeKeyWord();
                // If the permission is already granted, isPermissionsAble opens the picker right
                // away; otherwise requestPermissions asks the system, and
                // onRequestPermissionsResult takes over.
                PermissionCan.getInstance().setmContext(mActivity).setReqParam(new ReqPermissionInterFace() {
                    @Override
                    public void requestPermissions(String[] permission, int requestCode) {
                        ActivityUserSuge.this.requestPermissions(permission,requestCode);
                    }

                    @Override
                    public void isPermissionsAble() {
                        //权限满足
                        Boxing.of(new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)//多选
                                .needCamera(R.drawable.ic_boxing_camera_white)
                                .withMaxCount(9)//最大选择数
                                .needGif())
                                .withIntent($.sAppContext, BoxingActivity.class,imgs)
                                .start(ActivityUserSuge.this,PIC_SELECT_RESULT);
                    }
                }).requestPermissionPass(PermissionCan.REQUEST_CODE_CW);
            }
        });
        add_multi.setClickable(false);
        add_multi.setDeleteClickCallback(new MultiPictureView.DeleteClickCallback() {
            @Override
            public void onDeleted(View v, int position) {
                // The grid item and the imgs entry are removed at the same index, which keeps both
                // lists lined up for later deletes.
                add_multi.removeItem(position,true);
                imgs.remove(position);
            }
        });
        add_multi.setItemClickCallback(new MultiPictureView.ItemClickCallback() {
            @Override
            public void onItemClicked(View v, int position, ArrayList<String> path) {
                // Opens a preview of the tapped picture, starting at its position in the path
                // list.
                ScanPictureActivity.startActivity(mActivity,path,position);
            }
        });
    }


    /**
     * Rebuilds the grid from scratch; null media and media with a null path add no grid item.
     */
    public void setMultList(List<BaseMedia> l){
        add_multi.clearItem();
        for(BaseMedia m:l){
            if(m==null){continue;}
            addMult(m.getPath());
        }
    }

    public void addMult(String ph){
        if(ph==null){return;}
        add_multi.addItem(ph);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK&&requestCode==PIC_SELECT_RESULT){
            ArrayList<BaseMedia> mediaList = Boxing.getResult(data);
            imgs.clear();
            // The picker result replaces the old selection outright, so pictures deselected in the
            // picker drop out of the grid.
            imgs.addAll(mediaList);
            setMultList(imgs);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // REQUEST_CODE_CW must match the code given to requestPermissionPass. This branch opens
        // the same picker after the system dialog grants access; keep its settings, such as the
        // 9-picture cap, in step with isPermissionsAble.
        if(requestCode==PermissionCan.REQUEST_CODE_CW){
            if(PermissionCan.getInstance().savePermissionPass(requestCode)){
                //权限满足
                Boxing.of(new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)//多选
                        .needCamera(R.drawable.ic_boxing_camera_white)
                        .withMaxCount(9)//最大选择数
                        .needGif())
                        .withIntent($.sAppContext, BoxingActivity.class,imgs)
                        .start(this,PIC_SELECT_RESULT);
            }
        }
    }


    /**
     * Sends the report. A result code of 1 shows a success toast and closes the page; any other
     * code shows the server's message.
     */
    public void upSuggest(){
        ViewTool.showProgressDialog(mActivity,"");

        Map<String,Object> map=new HashMap<String,Object>();
        map.put("uid",up_uid);
        map.put("desc",up_content);
        map.put("images",up_images);
        // The lifecycle owner is set to this activity before the request is posted.
        HttpManagerFun.getInstance().setLifecycleOwner(this).postHomeUserDetailSuggest(map, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object res) {
                BaseInfo result=((BaseInfo)res);
                if(result.getCode()==1){
                    ViewTool.showToastShort("提交成功！");
                    App.getInstance().removeActivity(ActivityUserSuge.this);
                }else{
                    ViewTool.showToastShort(result.getMsg());
                }
            }
        });
    }

    /**
     * Each pass uploads the first remaining path. With three pictures it runs postSendImg three
     * times, and the fourth call finds path_img empty and submits.
     */
    public void upImg(){
        if(EmptyTool.isEmpty(path_img)){
            up_images= ConvertToString.stringToArrays(url_img,",");
            upSuggest();
        }else{
            postSendImg(path_img.get(0));
        }
    }

    /**
     * Removes every entry equal to val, so when a path appears twice one upload clears both copies
     * and url_img gets one URL for them.
     */
    public void listRemoveItemIndex(List<String>list,String val){
        Iterator<String>iterator1= list.iterator();
        while (iterator1.hasNext()) {
            String item = iterator1.next();
            if (item.equals(val)) {
                iterator1.remove();
            }
        }
    }


    public void postSendImg(String path){
        ViewTool.showProgressDialog(mActivity,"");
        // A progress dialog is shown again for each picture in the chain.
        HttpManagerFun.getInstance().setLifecycleOwner(this).postUpFilePic(path, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.showToastShort("上传失败");
                ViewTool.dismissProgressDialog();
                // Uploading stops here; tapping submit refills path_img and sends every picture again.
            }

            @Override
            public void success(Object res) {
                ImgUpRes result=(ImgUpRes)res;
                if(result.getCode()==1){
                    url_img.add(result.data.getUrl());
                    // The uploaded path leaves the queue before the next round, so upImg moves on
                    // to the next picture.
                    listRemoveItemIndex(path_img,path);
                    upImg();
                }else{
                    // A non-1 result code shows a toast but leaves the queue unchanged, and
                    // nothing more is uploaded until submit is tapped again.
                    ViewTool.showToastShort("上传失败");
                }
            }
        });
    }

}
