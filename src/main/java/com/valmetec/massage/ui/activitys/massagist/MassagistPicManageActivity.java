/*
 * Lets a massagist manage up to six profile photos shown in a three-column grid and save them as
 * one comma-separated string. On start the presenter loads the stored string, which is split into
 * mData with an empty entry appended as the add slot. Tapping that slot opens a single-image
 * picker; the chosen file's path goes into imgPaths, temporary storage credentials are requested,
 * and on their arrival the file is uploaded with the Tencent COS SDK, whose result URL is posted
 * to handler to take the slot's place. Saving strips the slot, joins the URLs and sends them
 * through the presenter.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmetec.massage.R;
import com.valmetec.massage.entity.CosImgerEntity;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistPicManageContract;
import com.valmetec.massage.mvp.presenter.massagist.MassagistPicManagePresenter;
import com.valmetec.massage.ui.adapter.MassagistPicManageAdapter;
import com.valmetec.massage.utils.HashUtil;
import com.valmetec.massage.utils.cos.MySessionCredentialProvider;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import app.common.AppContextHolder;

import app.common.Permissions;
import app.common.loading.LoadingDialog;
import com.example.app.manager.UserManager;
import app.user.BaseModel;
import app.base.BaseActivity;
import com.example.app.util.GlideImageEngine;
import com.example.app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 技师照片设置
 * */
public class MassagistPicManageActivity extends BaseActivity<MassagistPicManagePresenter> implements MassagistPicManageContract.View {

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.activity_massagist_pic_manage_save)
    public TextView activity_massagist_pic_manage_save;

    /**
     * Photo URLs in display order; while fewer than six photos exist the last entry is an empty
     * string that the grid shows as the add slot, e.g. two photos give [a, b, ""] and six give six
     * URLs with no slot. Several methods read mData.get(size-1), so they need at least one entry.
     */
    public List<String> mData=new ArrayList<>();

    public MassagistPicManageAdapter mAdapter;

    /**
     * Carries the one local file from the picker callback to cosUpload, which reads it only when
     * credentials arrive; a new pick before then replaces it.
     */
    public String imgPaths = "";

    public String folderName = "public/";
    public String bucketName=""; // 存储桶

    @Override
    public void initData() {
        // The adapter wraps mData itself, so the handlers below change the list in place and then
        // notify the adapter instead of handing it new data.
        mAdapter=new MassagistPicManageAdapter(mData);
        recycler.setLayoutManager(new GridLayoutManager(this,3));
        recycler.setAdapter(mAdapter);
        // Loading goes through mPresenter, which initView creates, so initView has to run before
        // initData.
        getMassagistPic();
    }

    @Override
    public void initView() {
        mPresenter = new MassagistPicManagePresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // mAdapter is created in initData, so this registration has to run after it.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    // A tap opens the picker only on the last item and only when that item is the
                    // empty add slot; taps on existing photos do nothing.
                    case R.id.item_massagist_pic_rl:
                        if (i == mData.size()-1) {
                            if (mData.get(mData.size()-1).equals("")) {
                                if (mData.size()==6 && !mData.get(5).equals("")) {
                                    ToastUtil.getInstance().showToastSimple("最多只能选择6张");
                                    return;
                                }
                                selectPicture();
                            }
                        }
                        break;
                    // After a removal, a list that had six photos and no slot gets an empty slot
                    // appended, e.g. [a..f] minus c gives [a, b, d, e, f, ""]; if the last entry
                    // is already the slot nothing is added.
                    case R.id.item_massagist_pic_del:
                        mData.remove(i);
                        mAdapter.notifyItemRemoved(i);
                        if (!mData.get(mData.size()-1).equals("")) {
                            mData.add("");
                            mAdapter.notifyDataSetChanged();
                        }

                        break;
                }
            }
        });
    }

    @OnClick({R.id.activity_massagist_pic_manage_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_massagist_pic_manage_save:
                setMassagistPic();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind fills recycler and the save button, which initData and the save click depend on.
        setContentView(R.layout.activity_massagist_pic_manage);
        ButterKnife.bind(this);
    }

    /**
     * 获取上传到腾讯云的对象键
     */
    public static String getObjectImageKey(String imgPath) {
        getDateString();
        // The key ends in the MD5 of the file's content under the current user's id, so one user
        // uploading the same picture twice maps to the same object key.
        String imageId = HashUtil.getMD5String(new File(imgPath));
        return String.format("public/%s/%s/%s/%s.jpg", "massagist", UserManager.Holder.INSTANCE.getUser().userInfo.getId(), "", imageId);
    }

    /**
     * 获取当前日期字符串
     */
    public static String getDateString() {
        return DateFormat.format("yyyyMM", new Date()).toString();
    }

    /**
     * 选择图片
     */
    private void selectPicture() {
        Log.e("","开始选择图片");
        // Single mode with a minimum and maximum of one means the callback receives at most one
        // image; the camera entry lets the user shoot a new one instead.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .isDisplayCamera(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> images) {
                        Log.e("","已选择图片回调");
                        //以选择图片
                        if (images == null || images.size() == 0) {
                            return;
                        }
                        String path = "";
                        // The path prefers the compressed copy, then the cropped one, then the
                        // original resolved through AppContextHolder.getRealPath; an empty path or
                        // one naming no existing file ends the flow before any network call.
                        if (images.get(0).isCompressed()) {
                            path = images.get(0).getCompressPath();
                        } else if (images.get(0).isCut()) {
                            path = images.get(0).getCutPath();
                        } else {
                            if (!TextUtils.isEmpty(images.get(0).getPath()))
                                path = AppContextHolder.getRealPath(MassagistPicManageActivity.this, images.get(0).getPath());
                        }
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                            return;
                        }
                        //本地图片文件
                        imgPaths = path;
                        // getCosSecretId opens the loading dialog, which stays up until the
                        // handler, the upload's onFail or onError closes it.
                        getCosSecretId();
                    }

                    @Override
                    public void onCancel() {
                        Log.e("","");
                    }
                });
    }

    @Override
    public void onSucCosSecretId(CosImgerEntity entity) {
        // The upload can only start here, because the credential provider below is built from this
        // response.
        cosUpload(entity);
    }

    public void cosUpload(CosImgerEntity entity){
        String objectKey = getObjectImageKey(imgPaths);
        // 创建临时密钥提供者
        MySessionCredentialProvider sessionCredentialProvider = new MySessionCredentialProvider(
                entity.getData().getCredentials().getTmpSecretId(),
                entity.getData().getCredentials().getTmpSecretKey(),
                entity.getData().getCredentials().getSessionToken(),
                entity.getData().getStartTime(),
                entity.getData().getExpiredTime()
        );
        // 创建配置
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder()
                .setRegion("ap-shanghai")
                .isHttps(true)
                .builder();
        // 创建 CosXmlService 实例
        CosXmlService cosXmlService = new CosXmlService(this, config, sessionCredentialProvider);
        // 创建 TransferConfig 实例
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        // 创建 TransferManager 实例
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        // 上传对象
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucketName, objectKey, imgPaths, null);

        // 监听上传结果
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // onSuccess leaves mData and the adapter alone and posts the access URL through
                // handler, so the list change happens on the thread that owns handler.
                Log.i("",result.accessUrl);
                Message message = new Message();
                message.obj = result.accessUrl;
                handler.sendMessage(message);
            }
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // On failure the dialog closes and a retry toast appears; mData is untouched, so
                // the add slot stays where it was.
                LoadingDialog.getInstance().dismiss();
                ToastUtil.getInstance().showToastSimple("照片上传失败，请重试");
                if (clientException != null) {
                    clientException.printStackTrace();
                    Log.e("cosUploadUrl", "" + clientException.errorCode + "" + clientException.getMessage());

                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                    Log.e("cosUploadUrl", "" + serviceException.getMessage());
                }
            }
        });
    }

    /**
     * Created without an explicit looper, the handler binds to the thread that constructs the
     * activity, Android's main thread, where the adapter may be notified.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The uploaded picture takes the add slot's place; the list is only changed here, on the main thread.
            LoadingDialog.getInstance().dismiss();
            // For example [a, ""] plus URL b becomes [a, b, ""], while five photos plus the slot
            // become six URLs with no slot because the size check then fails.
            if (mData.get(mData.size()-1).equals("")) {
                mData.remove(mData.size()-1);
            }
            mData.add((String) msg.obj);
            if (mData.size()<6) {
                mData.add("");
            }
            mAdapter.notifyDataSetChanged();

        }
    };

    @Override
    public void permissSuccess(int requestCode) {
        super.permissSuccess(requestCode);
        // Code 101 chains into a camera permission request under code 100, whose success opens the
        // picker, so the picker waits on both grants.
        switch (requestCode) {
            case 100:
                selectPicture();
                break;
            case 101:
                isEasyPermissions(100, Permissions.cameraPermissions);
                break;
        }
    }

    @Override
    public void permissFail(int requestCode) {
        // Only a refused code 100 is reported to the user; other codes fail silently.
        switch (requestCode) {
            case 100:
                ToastUtil.getInstance().showToast("应用权限获取失败！");
                break;
        }
    }

    public void getCosSecretId(){
        LoadingDialog.getInstance().show("");
        HashMap<String,Object> map = new HashMap<>();
        map.put("bucket","");
        map.put("region","ap-shanghai");
        map.put("allowPrefix","*");
        mPresenter.getCosSecretId(map);
    }
    public void getMassagistPic(){
        HashMap<String,Object> map = new HashMap<>();
        mPresenter.getMassagistPic(map,true);
    }

    @Override
    public void onSucGetMassagistPic(MassagistUserEntity entity) {
        String photosPic = entity.getData().getPhotosPic();
        // An empty stored string means no photos, so only the add slot is added; otherwise each
        // comma-separated URL becomes one entry, e.g. "a,b" gives [a, b, ""].
        if (!photosPic.equals("")) {
            String[] split = photosPic.split(",");
            for (int i = 0; i < split.length; i++) {
                mData.add(split[i]);
            }
        }

        if (mData.size()<6) {
            mData.add("");
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setMassagistPic(){
        HashMap<String,Object> map = new HashMap<>();
        String photosPic="";
        // The add slot is removed from mData itself before joining; e.g. [a, b, ""] builds "a,b,"
        // and the trailing comma is cut to give "a,b", while a list holding only the slot sends an
        // empty string.
        if (mData.get(mData.size()-1).equals("")) {
            mData.remove(mData.size()-1);
        }
        for (int i = 0; i < mData.size(); i++) {
            photosPic+=mData.get(i)+",";
        }
        map.put("photosPic",photosPic.isEmpty() ? "" : photosPic.substring(0,photosPic.length()-1));
        mPresenter.setMassagistPic(map,true);
    }

    @Override
    public void onSucSetMassagistPic(BaseModel entity) {
        ToastUtil.getInstance().showToastSimple("保存成功");
        // The screen closes only once the presenter reports the save as successful.
        finish();
    }

    @Override
    public void onError(String str) {
        // Any presenter error only closes the loading dialog; the list keeps whatever state it
        // had.
        LoadingDialog.getInstance().dismiss();
    }
}
