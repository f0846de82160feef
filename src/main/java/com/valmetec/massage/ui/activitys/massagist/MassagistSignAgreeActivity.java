/*
 * Shows the agreement text with a countdown from 5s to 1s, then asks the reader to confirm it,
 * collects a handwritten signature, renders the agreement plus signature into one preview bitmap,
 * and uploads the confirmed image to COS. Control runs from the initData countdown to
 * confirmDialog, then signDialog, then a one-second timer that snapshots scrollView and layBottom,
 * then showDialog. From there it goes through getCosSecretId and the presenter to onSucCosSecretId
 * and cosUpload, which finishes the screen with RESULT_OK. readDisposable also gates signature
 * clicks, and the bitmap field carries the previewed image into cosUpload.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valmetec.massage.R;
import com.valmetec.massage.entity.CosImgerEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistPetitionContract;
import com.valmetec.massage.mvp.presenter.massagist.MassagistPetitionPresenter;
import com.valmetec.massage.ui.dialog.AgreeShowDialog;
import com.valmetec.massage.ui.dialog.CommonPopup;
import com.valmetec.massage.ui.dialog.ConfirmDialog;
import com.valmetec.massage.ui.dialog.SignDialog;
import com.valmetec.massage.utils.cos.MySessionCredentialProvider;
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

import app.base.BaseActivity;
import app.user.BaseModel;
import com.example.app.manager.UserManager;
import com.example.app.util.PhoneUtil;
import com.example.app.util.ToastUtil;
import app.common.loading.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

/**
 * 技师入驻协议
 */
public class MassagistSignAgreeActivity extends BaseActivity<MassagistPetitionPresenter> implements MassagistPetitionContract.View {
    @BindView(R.id.sign_show)
    public ImageView signShow;
    @BindView(R.id.sign)
    public TextView sign;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.lay_bottom)
    public LinearLayout layBottom;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;


    public SignDialog signDialog;
    public ConfirmDialog confirmDialog;
    public CommonPopup shopPopup;
    public HashMap<String, Object> map = new HashMap<>();
    public String imgPaths = "",agreeImgUrl;
    public AgreeShowDialog showDialog;
    public Disposable disposable;
    public String path;
    public String folderName = "public/", bucketName = "";
    /**
     * Set only in showDialog's callback. cosUpload compresses it, so it must be assigned before
     * getCosSecretId starts the upload chain.
     */
    public Bitmap bitmap;

    /**
     * Formats the current date as a year followed by a two-digit month.
     */
    public static String getDateString() {
        return android.text.format.DateFormat.format("yyyyMM", new Date()).toString();
    }

    // 图片 COS 对象键：public/massagist/用户ID/.jpg
    public static String getObjectImageKey() {
        // Depends on the logged-in user's id from UserManager, so a user must be present. Every
        // call for the same user yields the same key.
        return String.format("public/%s/%s/%s.jpg", "massagist", UserManager.Holder.INSTANCE.getUser().userInfo.getId(), "");
    }
    public Disposable readDisposable;

    /**
     * Builds a COS client from the server-issued temporary credentials and encodes the bitmap
     * field into one in-memory byte array. It then uploads that array under getObjectImageKey.
     * Success ends the screen; failure only dismisses the loading dialog and shows a toast.
     */
    public void cosUpload(CosImgerEntity cosEntity) {
        String objectImageKey = getObjectImageKey();
        // The provider is fed the temporary id, key and session token plus the validity window,
        // all taken from the presenter's response.
        MySessionCredentialProvider credentialProvider = new MySessionCredentialProvider(
                // 需要从服务器获取临时密钥
                cosEntity.getData().getCredentials().getTmpSecretId(),
                cosEntity.getData().getCredentials().getTmpSecretKey(),
                cosEntity.getData().getCredentials().getSessionToken(),
                cosEntity.getData().getStartTime(),
                cosEntity.getData().getExpiredTime());

        // Region must match the one sent in getCosSecretId's request, because the credentials are
        // asked for that region.
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setRegion("ap-shanghai").isHttps(true) // 使用 HTTPS 请求
                .builder();
        CosXmlService cosXmlService = new CosXmlService(this, serviceConfig, credentialProvider);

        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the whole encoded image is held
        // in memory before upload.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucketName, objectImageKey, baos.toByteArray());

        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                // 获取图片的链接
                Log.e("", cosXmlResult.accessUrl);
                ToastUtil.getInstance().showToastSimple("入驻协议上传成功");
                // Dismissal, the result and finish are posted through runOnUiThread. The RESULT_OK
                // intent carries extra "start" = true for the screen that launched this one.
                runOnUiThread(() -> {
                    LoadingDialog.getInstance().dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("start",true);
                    setResult(RESULT_OK,intent);
                    finish();
                });
            }
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException
                    serviceException) {
                // Each exception is checked on its own, so a failure that sets both logs both and
                // shows the retry toast twice.
                LoadingDialog.getInstance().dismiss();
                if (exception != null) {
                    exception.printStackTrace();
                    Log.e("cosUploadUrl", "" + exception.errorCode + "" + exception.getMessage());
                    ToastUtil.getInstance().showToastSimple("入驻协议上传失败，请重试");
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                    Log.e("cosUploadUrl", "" + serviceException.getMessage());
                    ToastUtil.getInstance().showToastSimple("入驻协议上传失败，请重试");
                }
            }
        });

    }

    /**
     * The loading dialog shown here stays up until cosUpload's listener or onError dismisses it.
     * The credentials arrive in onSucCosSecretId.
     */
    public void getCosSecretId() {
        LoadingDialog.getInstance().show("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("bucket", "");
        params.put("region", "ap-shanghai");
        params.put("allowPrefix", "*");
        mPresenter.getCosSecretId(params);
    }

    @Override
    public void onSucAddMassagistData(BaseModel model) {

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massagist_sign_agree);
        ButterKnife.bind(this);
    }

    @Override
    @SuppressLint("AutoDispose")
    public void initData() {
        // Disposing any earlier subscription keeps a repeated initData from running two countdowns
        // against the same label.
        if (readDisposable != null && !readDisposable.isDisposed()) {
            readDisposable.dispose();
        }
        // interval emits 0, 1, 2 … one second apart, starting one second after subscribing. Ticks
        // 0 to 4 show 5s down to 1s. Tick 5 restores the label, opens confirmDialog (created in
        // initView) and disposes itself, which also unlocks onViewClicked.
        readDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        if (aLong < 5) {//每1秒去处理事件
                            sign.setText("请阅读协议 " + (5 - aLong) + "s");
                        } else {
                            sign.setText("签名");
                            confirmDialog.show();
                            readDisposable.dispose();
                        }
                    }
                });
    }


    @Override
    public void initView() {
        // The presenter is attached here, so onSucCosSecretId and onError come back to this
        // activity.
        mPresenter = new MassagistPetitionPresenter();
        mPresenter.attachView(this);
        signDialog = new SignDialog(mContext);
        showDialog = new AgreeShowDialog(mContext);
        shopPopup = new CommonPopup(mContext, 120);
        confirmDialog = new ConfirmDialog(mContext);
        // The confirm button text is the reader's acknowledgement of having read the agreement.
        confirmDialog.setContentTxt("本人已详细阅读上面协议内容，并充分知晓协议条款");
    }

    @Override
    public void initListener() {
        super.initListener();
        // After a signature, the image is shown in signShow and the label marked as signed. The
        // snapshot then runs on a one-second timer, so the new visibility and image can be laid
        // out before the views are drawn.
        signDialog.setOnDataClick(itemBitmap -> {
            signShow.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(itemBitmap).into(signShow);
            sign.setText("已签名");
            sign.setTextColor(mContext.getResources().getColor(R.color.color_c));
            LoadingDialog.getInstance().show("");
            disposable = Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Throwable {
                    LoadingDialog.getInstance().dismiss();
                    ScrollView scrollView = MassagistSignAgreeActivity.this.scrollView;
                    int h = 0;
                    // Summing the children's heights captures the full scrolled content, not just
                    // the visible window. Painting each child white keeps the snapshot background
                    // opaque.
                    for (int i = 0; i < scrollView.getChildCount(); i++) {
                        h += scrollView.getChildAt(i).getHeight();
                        scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }

                    // 创建对应大小的bitmap
                    Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_4444);
                    // The local bitmap here shadows the field, so the field is not touched by the
                    // snapshot. ARGB_4444 uses half the memory of ARGB_8888 at lower colour depth,
                    // and the canvas is filled white before the scroll view draws into it.
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawColor(Color.WHITE);
                    scrollView.draw(canvas);
                    Bitmap bottomBitmap = PhoneUtil.toBitmap(layBottom);
                    // 将两个图片合并为一个图片
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // The output height stacks both images, e.g. 3000 px of content plus a 200 px
                    // bottom bar gives 3200 px. The bottom bitmap is drawn at y = 3000, directly
                    // under the content.
                    Bitmap dstBmp = Bitmap.createBitmap(width, height + bottomBitmap.getHeight(), bitmap.getConfig());
                    Canvas dstCanvas = new Canvas(dstBmp);
                    dstCanvas.drawBitmap(bitmap, new Matrix(), null);
                    dstCanvas.drawBitmap(bottomBitmap, 0, bitmap.getHeight(), null);
                    // showDialog previews the combined image. Its own callback hands back the
                    // bitmap to upload.
                    showDialog.setBitmap(dstBmp);
                    showDialog.show();
                }
            });
        });
        showDialog.setOnDataClick(itemBitmap -> {
            // Storing the bitmap first matters because the upload starts later in
            // onSucCosSecretId, which reads this field.
            bitmap = itemBitmap;
            getCosSecretId();
        });
        // Declining only closes the confirm dialog; accepting opens the signature pad.
        confirmDialog.setOnButtonClick(new ConfirmDialog.OnButtonClick() {
            @Override
            public void onLeftClick() {
                confirmDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                signDialog.show();
            }
        });
    }

    @Override
    public void onSucCosSecretId(CosImgerEntity cosEntity) {
        cosUpload(cosEntity);
    }

    @Override
    public void onDestroy() {
        if (readDisposable != null && !readDisposable.isDisposed()) {
            readDisposable.dispose();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        destroyDialog(signDialog);
        destroyDialog(showDialog);
        destroyDialog(confirmDialog);
        super.onDestroy();

    }

    @OnClick({R.id.sign_show, R.id.sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_show:
            case R.id.sign:
                // Both the signature image and the label open the signature pad, but only once the
                // countdown has disposed readDisposable.
                if (readDisposable.isDisposed()) {
                    signDialog.show();
                }
                break;
        }
    }

    @Override
    public void onError(String error) {
        LoadingDialog.getInstance().dismiss();
    }
}
