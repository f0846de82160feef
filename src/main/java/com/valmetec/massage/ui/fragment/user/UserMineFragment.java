/*
 * Runs the profile screen and the avatar-change chain, which passes through several callbacks in a
 * fixed order: the permission grants, the image picker's result, the presenter's credential reply,
 * the COS upload listener and finally the presenter's avatar-save reply. State moves between these
 * steps in fields. imgPaths is set before the credentials are requested, storeImg is set when the
 * upload succeeds, and later steps read both. The loading dialog opened for the credential request
 * is closed in this class only on upload failure and in onError.
 */
package com.valmetec.massage.ui.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.commonlib.base.BaseFragment;
import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.CosImgerEntity;
import com.valmetec.massage.mvp.contract.user.UserMineContract;
import com.valmetec.massage.mvp.presenter.user.UserMinePresenter;
import com.valmetec.massage.ui.activitys.user.FeedbackActivity;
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

import app.base.AppConstants;
import app.common.AppContextHolder;
import app.common.Permissions;
import app.common.loading.LoadingDialog;
import app.user.BaseModel;
import app.user.UserProfile;
import com.example.app.manager.ActivityStack;
import com.example.app.manager.UserManager;
import com.example.app.util.GlideHelper;
import com.example.app.util.GlideImageEngine;
import com.example.app.util.PhoneUtil;
import com.example.app.util.ToastUtil;


import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的: avatar and name of the signed-in user, avatar change (pick one image, fetch temporary COS
 * credentials, upload, submit the URL, as MassagistHeadSetActivity does), and links to the address
 * book, customer service, about, feedback and logout.
 */
public class UserMineFragment extends BaseFragment<UserMinePresenter> implements UserMineContract.View {

    @BindView(R.id.user_mine_head)
    public ImageView user_mine_head;
    @BindView(R.id.user_mine_name)
    public TextView user_mine_name;
    @BindView(R.id.user_mine_phone)
    public TextView user_mine_phone;

    /**
     * Must name the same bucket that getCosSecretId requests credentials for.
     */
    public String bucketName = "your-bucket-appid";
    /**
     * The picked local file, and the URL it got on COS (written into the cached user on success).
     */
    public String imgPaths = "";
    /**
     * Read by onSucSetHeadPic rather than passed through the presenter, so the server reply itself
     * need not carry the URL.
     */
    public String storeImg;

    /**
     * The upload finishes on an SDK thread; the result is handed back to the main thread here.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public static UserMineFragment newInstance() {
        return new UserMineFragment();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_user_mine;
    }

    @Override
    public void initView() {
        // The presenter is created and attached here, so every presenter call below assumes
        // initView has already run.
        mPresenter = new UserMinePresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        showUser();
    }

    /**
     * The cached user's name, phone and avatar; blank when nobody is signed in.
     */
    public void showUser() {
        // getUser() is dereferenced without a check and would throw if it returned null; only the
        // profile's user field may be null here.
        UserProfile.ContactInfo user = UserManager.Holder.INSTANCE.getUser().user;
        if (user == null) {
            user_mine_name.setText("");
            user_mine_phone.setText("");
            GlideHelper.Holder.INSTANCE.loadImage(mContext, "", user_mine_head);
            return;
        }
        // A user with an empty name shows the phone number in both text views.
        user_mine_name.setText(TextUtils.isEmpty(user.userName) ? user.getPhone() : user.userName);
        user_mine_phone.setText(user.getPhone());
        GlideHelper.Holder.INSTANCE.loadImage(mContext, user.getAvatar(), user_mine_head);
    }

    @OnClick({R.id.user_mine_head, R.id.user_mine_address, R.id.user_mine_kefu, R.id.user_mine_about, R.id.user_mine_feedback, R.id.user_mine_logout})
    public void onClick(View view) {
        // Each case is one id from the @OnClick list above, so an id added there needs its own
        // case here.
        switch (view.getId()) {
            case R.id.user_mine_head:
                // storage (101), then camera (100), then the picker, as on the massagist's screen
                isEasyPermissions(101, Permissions.storagePermissions);
                break;
            case R.id.user_mine_address:
                Skip.getInstance().toAddressManagementActivity(getActivity());
                break;
            case R.id.user_mine_kefu:
                String token = UserManager.Holder.INSTANCE.getToken();
                Skip.getInstance().toWebViewActivity(getActivity(), "kefu", token + "&nickName=" + token);
                break;
            case R.id.user_mine_about:
                Skip.getInstance().toAboutActivity(getActivity());
                break;
            case R.id.user_mine_feedback:
                getActivity().startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.user_mine_logout:
                Activity activity = getActivity();
                // The cached user is cleared before the login screen opens, so that screen starts
                // without a signed-in user.
                UserManager.Holder.INSTANCE.clearUser();
                ActivityStack.getInstance().keepOnly(activity);
                Skip.getInstance().toLoginActivity(activity);
                // The current activity is still needed to start the login screen, so it is
                // finished only after toLoginActivity.
                activity.finish();
                break;
        }
    }

    @Override
    public void permissSuccess(int requestCode) {
        super.permissSuccess(requestCode);
        // Chains the two requests: granting 101 (storage) asks for 100 (camera), and granting 100
        // opens the picker.
        switch (requestCode) {
            case 100:
                selectPic();
                break;
            case 101:
                isEasyPermissions(100, Permissions.cameraPermissions);
                break;
        }
    }

    @Override
    public void permissFail(int requestCode) {
        // Shown for either request code, so the user is not told which permission was refused.
        ToastUtil.getInstance().showToast("应用权限获取失败！");
    }

    /**
     * PictureSelector, one image.
     */
    public void selectPic() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .isDisplayCamera(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> results) {
                        // An empty result leaves imgPaths and the screen unchanged.
                        if (results == null || results.size() == 0) return;
                        LocalMedia media = results.get(0);
                        String path = "";
                        // the compressed file, else the cropped one, else the original as a file path
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else if (!TextUtils.isEmpty(media.getPath())) {
                            path = AppContextHolder.getRealPath(mContext, media.getPath());
                        }
                        // A path that cannot be resolved or no longer exists on disk stops here,
                        // before any loading dialog or network request.
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) return;
                        // Stored before the credential request because cosUpload, which is reached
                        // only through the presenter callback, reads it from this field.
                        imgPaths = path;
                        getCosSecretId();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 获取临时的密钥
     */
    public void getCosSecretId() {
        LoadingDialog.getInstance().show("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("bucket", bucketName);
        // The region and the allowPrefix must agree with the upload: cosUpload uses the same
        // region and writes under the same public/user/<userId>/head/ prefix, which the * covers.
        map.put("region", "ap-shanghai");
        map.put("allowPrefix", String.format("public/%s/%s/%s/*", "user", UserManager.Holder.INSTANCE.getUser().user.getUserId(), "head"));
        mPresenter.getCosSecretId(map);
    }

    @Override
    public void onSucCosSecretId(CosImgerEntity entity) {
        // The presenter's success reply moves straight on to the upload, and the loading dialog
        // opened in getCosSecretId stays up meanwhile.
        cosUpload(entity);
    }

    /**
     * Uploads imgPaths with the temporary key; the region matches the one asked for above.
     */
    public void cosUpload(CosImgerEntity entity) {
        // The object key ends in HashUtil.getMD5String of the picked file plus .jpg; for userId 42
        // it is public/user/42/head/<hash>.jpg, inside the prefix the credentials were requested
        // for.
        String cosPath = String.format("public/%s/%s/%s/%s.jpg", "user", UserManager.Holder.INSTANCE.getUser().user.getUserId(), "head",
                HashUtil.getMD5String(new File(imgPaths)));

        // The temporary id, key and session token and the validity window all come from the
        // credential reply; a reply without data or credentials throws NullPointerException here.
        MySessionCredentialProvider credentialProvider = new MySessionCredentialProvider(
                entity.getData().getCredentials().getTmpSecretId(),
                entity.getData().getCredentials().getTmpSecretKey(),
                entity.getData().getCredentials().getSessionToken(),
                entity.getData().getStartTime(), entity.getData().getExpiredTime());

        // HTTPS, in the same region the credentials were requested for.
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setRegion("ap-shanghai").isHttps(true).builder();
        CosXmlService cosXmlService = new CosXmlService(mContext, serviceConfig, credentialProvider);
        // A new service and transfer manager are built for each upload, and each carries only that
        // upload's temporary credentials.
        TransferManager transferManager = new TransferManager(cosXmlService, new TransferConfig.Builder().build());
        // The final null is the upload id, left null for a fresh upload.
        COSXMLUploadTask uploadTask = transferManager.upload(bucketName, cosPath, imgPaths, null);

        uploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // Either exception may be null, so the message comes from whichever one is set,
                // else an empty string.
                Log.e("cosUploadUrl", "上传失败：" + (exception != null ? exception.getMessage() : serviceException != null ? serviceException.getMessage() : ""));
                handler.post(() -> {
                    LoadingDialog.getInstance().dismiss();
                    ToastUtil.getInstance().showToast("图片上传失败");
                });
            }

            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // accessUrl is read on the SDK thread and captured, so the posted block only
                // touches fields and views on the main thread.
                String url = result.accessUrl;
                handler.post(() -> {
                    storeImg = url;
                    // Submits the URL through the presenter; the cached user is updated only when
                    // that call succeeds.
                    setHeadPic(url);
                });
            }
        });
    }

    /**
     * 提交服务器
     */
    public void setHeadPic(String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("avatar_url", url);
        mPresenter.setHeadPic(params, true);
    }

    @Override
    public void onSucSetHeadPic(BaseModel data) {
        // The profile object that getUser returns is changed in place and then written back as
        // JSON under USER_KEY.
        UserProfile profile = UserManager.Holder.INSTANCE.getUser();
        // With no cached user, nothing is saved and the new avatar is only shown.
        if (profile.user != null) {
            profile.user.avatar = storeImg;
            // kept where LoginActivity stores the profile, so a restart shows the new avatar too
            PhoneUtil.getPreferences().edit().putString(AppConstants.USER_KEY, AppContextHolder.toJson(profile)).commit();
        }
        // storeImg still holds the uploaded URL, since only the upload's success callback sets it.
        GlideHelper.Holder.INSTANCE.loadImage(mContext, storeImg, user_mine_head);
        ToastUtil.getInstance().showToastSimple("头像更换成功");
    }

    @Override
    public void onError(String str) {
        // the loading dialog of the credential request is not closed by its observer
        LoadingDialog.getInstance().dismiss();
    }
}
