/*
 * Lets a massage provider replace their avatar. Once storage and then camera permission are
 * granted, the user picks one image. The activity then asks the presenter for temporary
 * cloud-storage credentials limited to that user's head-photo folder and uploads the file with the
 * Tencent COS transfer manager. The returned URL goes through a Handler to the presenter, which
 * saves it as the avatar. imgPaths and storeImg carry the local path and the uploaded URL between
 * these asynchronous steps, so each step relies on the earlier one having set them.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.CosImgerEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistHeadSetContract;
import com.valmetec.massage.mvp.presenter.massagist.MassagistHeadSetPresenter;
import com.valmetec.massage.utils.HashUtil;
import com.valmetec.massage.utils.ImageUtil;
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

import app.base.BaseActivity;
import app.user.BaseModel;
import app.common.Permissions;
import app.common.loading.LoadingDialog;
import com.example.app.manager.UserManager;
import com.example.app.util.GlideImageEngine;
import com.example.app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class MassagistHeadSetActivity extends BaseActivity<MassagistHeadSetPresenter> implements MassagistHeadSetContract.View {
    @BindView(R.id.massagist_head_set_illustrate)
    public TextView massagist_head_set_illustrate;
    @BindView(R.id.massagist_head_set_pic)
    public ImageView massagist_head_set_pic;
    /**
     * Local path of the chosen image. It is set only after the file is confirmed to exist, then
     * read by the upload and by onSucSetHeadPic to display the picture.
     */
    public String imgPaths = "";

    public String folderName = "public/";
    /**
     * Upload target in cosUpload; getCosSecretId sends the same literal value when requesting
     * credentials.
     */
    public String bucketName = "your-bucket-appid";
    /**
     * URL returned by a successful upload; copied into the cached user's avatar once the server
     * accepts it.
     */
    public String storeImg;

    @Override
    public void initView() {
        // Later steps (credentials, avatar save) go through mPresenter and report back through
        // this view's onSucCosSecretId, onSucSetHeadPic and onError, so the presenter must be
        // attached here.
        mPresenter = new MassagistHeadSetPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Html.fromHtml renders the font tags in colour but treats the embedded newlines as
        // ordinary whitespace.
        massagist_head_set_illustrate.setText(Html.fromHtml("1.侧身、侧脸、歪头、生活照或其他未正脸面对前方等上传无效\n2.露肩、吊带、低俗艺术照或制服照片等上传无效\n3、图片背景需为纯色 <font color='#3E356E'>(不限制背景颜色)</font>半身照片需如图所示齐腰半身照<font color='#3E356E'>(齐肩或只显示头部的照片上传无效)</font>"));

        // Shows the avatar URL currently cached on the logged-in user.
        ImageUtil.setRoundedImgUrl(this, UserManager.Holder.INSTANCE.getUser().info.getAvatar(), massagist_head_set_pic);
    }

    @OnClick(R.id.massagist_head_set_btn)
    public void onClick(View view) {

        if (view.getId() == R.id.massagist_head_set_btn) {
            // Starts a two-step permission chain: request 101 asks for storage, and only on its
            // success does permissSuccess ask for camera under request 100, which opens the
            // picker.
            isEasyPermissions(101, Permissions.storagePermissions);
        }
    }

    /**
     * 接收上传结果并提交头像地址
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // msg.obj is the access URL posted from the upload's onSuccess. The save request
            // therefore runs on this Handler's looper rather than inside the upload callback.
            setHeadPic(msg.obj.toString());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_massagist_head_set);
        // Binding must follow setContentView, since ButterKnife looks up the required views in the
        // layout just set.
        ButterKnife.bind(this);

    }

    private void selectPicture() {

        Log.e("选择图片", "开始选择图片");

        // Opens the gallery for exactly one image, with a camera option available.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .isDisplayCamera(true)
                // 单项选择
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)

                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> results) {

                        Log.e("选择图片", "已选择图片回调");
                        if (results == null || results.size() == 0) return;
                        String path = "";
                        // The file is chosen in priority order: compressed output, then cropped
                        // output, then the original path resolved through
                        // AppContextHolder.getRealPath. For example, a cropped but uncompressed
                        // image uses getCutPath.
                        if (results.get(0).isCompressed()) {
                            path = results.get(0).getCompressPath();
                        } else if (results.get(0).isCut()) {
                            path = results.get(0).getCutPath();
                        } else if (!TextUtils.isEmpty(results.get(0).getPath())) {
                            path = AppContextHolder.getRealPath(MassagistHeadSetActivity.this, results.get(0).getPath());
                        }
                        // An empty or missing path ends the flow silently, before any loading
                        // dialog or network request.
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) return;
                        imgPaths = path;

                        getCosSecretId();
                    }

                    @Override
                    public void onCancel() {

                        Log.e("选择图片", "已选择图片回调错误");
                    }
                });

    }


    @Override
    public void permissSuccess(int requestCode) {
        super.permissSuccess(requestCode);
        switch (requestCode) {
            case 100:
                selectPicture();
                break;
            case 101:
                // Storage granted (101), so camera is requested next under 100.
                isEasyPermissions(100, Permissions.cameraPermissions);
                break;
        }


    }

    @Override
    public void permissFail(int requestCode) {
        // Only a camera failure shows a toast; a storage failure (101) gives no feedback.
        if (requestCode == 100) {
            ToastUtil.getInstance().showToast("应用权限获取失败！");
        }
    }

    @Override
    public void onError(String ex) {
        // Any presenter error closes the loading dialog opened in getCosSecretId.
        LoadingDialog.getInstance().dismiss();
    }

    /**
     * 获取临时的密钥
     */
    public void getCosSecretId() {
        // Opened here and closed by onError or by an upload failure.
        LoadingDialog.getInstance().show("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("bucket", "your-bucket-appid");
        map.put("region", "ap-shanghai");
        map.put("allowPrefix", String.format("public/%s/%s/%s/*", "massagist", UserManager.Holder.INSTANCE.getUser().info.getUserId(), "head"));
        mPresenter.getCosSecretId(map);
    }

    public void cosUpload(CosImgerEntity cosImgerEntity) {

        // The object key is derived from the file's content, so it must be computed after imgPaths
        // is set.
        String cosPath = getObjectImageKey(imgPaths);

        // Wraps the temporary secret id, key, session token and validity window returned by the
        // credential request.
        MySessionCredentialProvider cosXmlCredentialProvider =
                new MySessionCredentialProvider(cosImgerEntity
                        .getData().getCredentials().getTmpSecretId(),
                        cosImgerEntity.getData().getCredentials().getTmpSecretKey(),
                        cosImgerEntity
                                .getData().getCredentials().getSessionToken(),
                        cosImgerEntity.getData().getStartTime(), cosImgerEntity.getData().getExpiredTime());


        // The region must match the one sent with the credential request, otherwise the scoped
        // credentials would not apply.
        CosXmlServiceConfig cosXmlServiceConfig = new CosXmlServiceConfig.Builder().setRegion("ap-shanghai").isHttps(true).builder();
        CosXmlService cosXmlService = new CosXmlService(this, cosXmlServiceConfig, cosXmlCredentialProvider);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        // Uploads the file at imgPaths to bucketName under cosPath; the result arrives through the
        // listener below.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucketName, cosPath, imgPaths, null);

        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // Either exception argument may be null, so each is checked before logging.
                LoadingDialog.getInstance().dismiss();
                ToastUtil.getInstance().showToastSimple("头像上传失败，请重试");
                if (exception != null) {
                    exception.printStackTrace();
                    Log.e("cosUploadUrl", "上传失败:客户端异常：" + exception.errorCode + "异常：" + exception.getMessage());
                }

                if (serviceException != null) {
                    serviceException.printStackTrace();
                    Log.e("cosUploadUrl", "上传失败:服务端异常：" + serviceException.getMessage());
                }
            }

            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {

                Log.i("cosUploadUrl上传成功", result.accessUrl);

                // Kept so onSucSetHeadPic can update the cached user after the server confirms the
                // change.
                storeImg = result.accessUrl;

                Message msg = new Message();
                msg.obj = result.accessUrl;
                handler.sendMessage(msg);

            }
        });
    }

    /**
     * 当前日期的年月字符串
     */
    public static String getDateString() {
        // Formats the current date as four-digit year followed by two-digit month, six characters
        // in all.
        return android.text.format.DateFormat.format("yyyyMM", new Date()).toString();
    }

    /**
     * 设置cos图片上传到服务器Key
     */
    public static String getObjectImageKey(String imagePath) {
        // An MD5 of the file content, so uploading the same picture again yields the same key.
        String md5 = HashUtil.getMD5String(new File(imagePath));
        getDateString();

        // For user id 42 this gives "public/massagist/42/head/<md5>.jpg". The extension is .jpg
        // whatever the source format.
        return String.format("public/%s/%s/%s/%s.jpg", "massagist", UserManager.Holder.INSTANCE.getUser().info.getUserId(), "head", md5);
    }

    @Override
    public void onSucCosSecretId(CosImgerEntity entity) {
        // Credentials have arrived, so the upload can start.
        cosUpload(entity);
    }

    /**
     * 提交服务器
     */
    public void setHeadPic(String str) {
        HashMap<String, Object> params = new HashMap<>();
        // Sends the uploaded URL under the avatar_url key.
        params.put("avatar_url", str);
        mPresenter.setHeadPic(params, true);
    }

    @Override
    public void onSucSetHeadPic(BaseModel data) {
        // Shows the local file instead of downloading the new URL, and updates the cached user's
        // avatar so other screens read the new URL.
        ImageUtil.setRoundedImgUrl(this, imgPaths, massagist_head_set_pic);
        UserManager.Holder.INSTANCE.getUser().info.avatar = storeImg;
        ToastUtil.getInstance().showToastSimple("头像更换成功");

    }


}
