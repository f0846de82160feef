/*
 * Collects a massage worker's application: personal fields, a map location, four certificate
 * pictures and a signed agreement, then submits them through the presenter. Each picture follows
 * one chain: onClick records the slot and calls selectLicense, the picker result keeps the file
 * path and slot and asks the presenter for temporary storage credentials, onSucCosSecretId passes
 * them to cosUpload, and the upload callback posts the URL and slot to handler, which stores the
 * URL and shows it. Submission checks each required value in turn and stops at the first gap with
 * a toast. initData prefills every field from a JSON extra when an existing application is passed
 * in.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.CosImgerEntity;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistPetitionContract;
import com.valmetec.massage.mvp.presenter.massagist.MassagistPetitionPresenter;
import com.valmetec.massage.ui.dialog.CityUnionDialog;
import com.valmetec.massage.ui.dialog.ConfirmDialog;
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
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

import app.common.AppContextHolder;

import app.base.BaseActivity;
import app.user.BaseModel;
import app.common.loading.LoadingDialog;
import com.example.app.manager.UserManager;
import com.example.app.util.GlideHelper;
import com.example.app.util.GlideImageEngine;
import com.example.app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class MassagistPetitionActivity extends BaseActivity<MassagistPetitionPresenter> implements MassagistPetitionContract.View {

    /**
     * Bound by ButterKnife.bind in onCreate, so this and every other bound view is null until
     * after setContentView.
     */
    @BindView(R.id.massagist_petition_status)
    public TextView massagist_petition_status;
    @BindView(R.id.massagist_petition_name)
    public EditText   massagist_petition_name;
    @BindView(R.id.massagist_petition_phone)
    public TextView   massagist_petition_phone;
    @BindView(R.id.massagist_petition_sex)
    public RadioGroup massagist_petition_sex;
    @BindView(R.id.massagist_petition_sex_man)
    public RadioButton  massagist_petition_sex_man;
    @BindView(R.id.massagist_petition_sex_woman)
    public RadioButton  massagist_petition_sex_woman;
    @BindView(R.id.massagist_petition_idCardNo)
    public EditText  massagist_petition_idCardNo;
    @BindView(R.id.massagist_petition_age)
    public EditText  massagist_petition_age;
    @BindView(R.id.massagist_petition_city)
    public TextView  massagist_petition_city;

    @BindView(R.id.massagist_petition_up)
    public ImageView massagist_petition_up;
    @BindView(R.id.massagist_petition_down)
    public ImageView massagist_petition_down;
    @BindView(R.id.massagist_petition_health)
    public ImageView massagist_petition_health;
    @BindView(R.id.massagist_petition_qualification)
    public ImageView massagist_petition_qualification;

    @BindView(R.id.massagist_petition_hend_up)
    public TextView massagist_petition_hend_up;
    @BindView(R.id.massagist_petition_agreement)
    public TextView massagist_petition_agreement;

    /**
     * Created in initView and given its callback in initListener, so initListener relies on
     * initView having run first.
     */
    public CityUnionDialog dialog;
    /**
     * Title returned by the map picker and shown in the city label; it becomes empty when the
     * result carries no title.
     */
    public String addsTitle;
    public String address;
    public String cityCode;

    /**
     * Stays -1 unless initData loads an existing application, in which case it takes that
     * application's status; addMassagistData passes it to the presenter.
     */
    public int petition_status = -1;

    public static final String[] PERMISSION_CAMERA = new String[]{Manifest.permission.CAMERA};

    /**
     * Used for both the camera permission request and its result in permissSuccess and
     * permissFail.
     */
    public static final int REQUEST_CAMERA_CODE = 100;

    /**
     * Serves as the activity request code for the map picker and also as a permission request code
     * in permissSuccess, where its grant chains on to the camera permission.
     */
    public final static int TO_AMAP_CODE = 101;
    public final static int TO_AGREEMENT_CODE = 102;
    public ConfirmDialog confirmDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massagist_petition);
        // Must follow setContentView so the annotated views exist when they are bound.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        String petition = getIntent().getStringExtra("data");
        // Without the extra this is a new application, so the pictures and coordinates keep their
        // empty defaults and the submit checks require all of them.
        if (TextUtils.isEmpty(petition)) {
            return;
        }
        MassagistUserEntity.DataBean data = AppContextHolder.fromJson(petition, MassagistUserEntity.DataBean.class);

        petition_status = data.getStatus();
        // Status 0 shows the same status label that onSucAddMassagistData shows after a
        // submission.
        if (petition_status == 0) {
            massagist_petition_status.setVisibility(View.VISIBLE);
        }

        massagist_petition_name.setText(data.getRealName());
        massagist_petition_idCardNo.setText(data.getIdCardNo());
        massagist_petition_age.setText(data.getAge() + "");
        massagist_petition_city.setText(data.getAddress());

        // The coordinates are kept as strings; the submit check looks only at longitude being
        // empty.
        latitude = data.getLatitude();
        longitude = data.getLongitude();

        idcardUpPic = data.getIdcardUpPic();
        idcardDownPic = data.getIdcardDownPic();
        healthyPic = data.getHealthyPic();
        practicingPic = data.getPracticingPic();

        // Each picture is drawn with a corner radius of 10, the same radius handler uses after an
        // upload.
        GlideHelper.Holder.INSTANCE.loadRoundedImage(this, idcardUpPic, massagist_petition_up, 10);
        GlideHelper.Holder.INSTANCE.loadRoundedImage(this, idcardDownPic, massagist_petition_down, 10);
        GlideHelper.Holder.INSTANCE.loadRoundedImage(this, healthyPic, massagist_petition_health, 10);
        GlideHelper.Holder.INSTANCE.loadRoundedImage(this, practicingPic, massagist_petition_qualification, 10);

        // Setting the signed text here means the submit check, which compares against the prompt
        // text, lets a loaded application through without signing again.
        massagist_petition_agreement.setText("入驻协议已签署");
        massagist_petition_agreement.setTextColor(getResources().getColor(R.color.color_34267F));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == TO_AMAP_CODE && resultCode == Activity.RESULT_OK) {
            // A missing extra falls back to 0, so the field becomes the text "0.0" rather than
            // empty; for example, a latitude of 31.2 is stored as "31.2".
            latitude = "" + data.getDoubleExtra("lat", 0);
            longitude = "" + data.getDoubleExtra("lng", 0);
            addsTitle = data.getStringExtra("addsTitle") != null ? data.getStringExtra("addsTitle") : "";
            massagist_petition_city.setText(addsTitle);
        } else if (requestCode == TO_AGREEMENT_CODE && resultCode == Activity.RESULT_OK) {
            // Only a true flag switches the label to the signed text; otherwise it keeps whatever
            // it showed before.
            boolean start = data.getBooleanExtra("start", false);
            if (start) {
                massagist_petition_agreement.setText("入驻协议已签署");
                massagist_petition_agreement.setTextColor(getResources().getColor(R.color.color_34267F));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initView() {
        // The presenter is created and attached here, so every later call through mPresenter
        // depends on initView having run.
        mPresenter = new MassagistPetitionPresenter();
        mPresenter.attachView(this);

        String phoneString = getIntent().getStringExtra("phone");
        massagist_petition_phone.setText(phoneString);
        // A missing extra defaults to 1, which checks the woman button; 0 checks the man button,
        // the same mapping the RadioGroup listener uses.
        sex = getIntent().getIntExtra("sex", 1);
        if (sex == 0) {
            massagist_petition_sex_man.setChecked(true);
            massagist_petition_sex_woman.setChecked(false);
        } else {
            massagist_petition_sex_man.setChecked(false);
            massagist_petition_sex_woman.setChecked(true);
        }
        dialog = new CityUnionDialog(this);
    }

    @Override
    public void initListener() {
        super.initListener();

        // The city dialog writes address and cityCode, while the map picker path writes addsTitle;
        // both paths update the same city label, and submission reads that label's text.
        dialog.setOnItemClick(new CityUnionDialog.OnItemClick() {
            @Override
            public void itemClick(String address, String cityCode) {
                MassagistPetitionActivity.this.address = address;
                MassagistPetitionActivity.this.cityCode = cityCode;
                massagist_petition_city.setText(address);

            }
        });

        massagist_petition_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves sex unchanged.
                switch (checkedId) {
                    case R.id.massagist_petition_sex_man:
                        sex = 0;
                        break;
                    case R.id.massagist_petition_sex_woman:
                        sex = 1;
                        break;
                }
            }
        });
    }

    /**
     * The submit button is bound only through this annotation, with no view field of its own.
     */
    @OnClick({R.id.massagist_petition_city, R.id.massagist_petition_up, R.id.massagist_petition_render, R.id.massagist_petition_down, R.id.massagist_petition_health, R.id.massagist_petition_qualification, R.id.massagist_petition_hend_up, R.id.massagist_petition_agreement})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.massagist_petition_city:
                // Both privacy consent flags are set before the map picker opens.
                TencentMapInitializer.setAgreePrivacy(true);
                TencentLocationManager.setUserAgreePrivacy(true);
                Skip.getInstance().toAMapSelect(this, TO_AMAP_CODE);
                break;
            case R.id.massagist_petition_up:
                //身份证照
                picType = 0;
                selectLicense();
                break;
            case R.id.massagist_petition_down:
                //身份证
                picType = 1;
                selectLicense();
                break;
            case R.id.massagist_petition_health:
                //个体工商户证
                picType = 2;
                selectLicense();
                break;
            case R.id.massagist_petition_qualification:
                //资质
                picType = 3;
                selectLicense();
                break;
            case R.id.massagist_petition_hend_up:
                Skip.getInstance().toMassagistHeadSetActivity(this);
                break;
            case R.id.massagist_petition_render:
                // The checks run in this order and return at the first failure; for example, with
                // a name entered but no age, only the age toast appears and nothing is sent. The
                // avatar comes from the stored user and is set through the head image screen.
                if (UserManager.Holder.INSTANCE.getUser().user.getAvatar().equals("")) {
                    ToastUtil.getInstance().showToastSimple("请先上传头像");
                    return;
                }
                if (massagist_petition_name.getText().toString().isEmpty()) {
                    ToastUtil.getInstance().showToastSimple("请输入真实姓名");
                    return;
                }
                if (massagist_petition_idCardNo.getText().toString().isEmpty()) {
                    ToastUtil.getInstance().showToastSimple("请输入身份证号");
                    return;
                }
                if (massagist_petition_age.getText().toString().isEmpty()) {
                    ToastUtil.getInstance().showToastSimple("请输入您的年龄");
                    return;
                }
                // Only longitude is tested, because initData and the map result always set
                // latitude together with it.
                if (longitude.equals("")) {
                    ToastUtil.getInstance().showToastSimple("请选择您的待岗地址");
                    return;
                }
                if (idcardUpPic.equals("")) {
                    ToastUtil.getInstance().showToastSimple("请先上传身份证正面照片");
                    return;
                }
                if (idcardDownPic.equals("")) {
                    ToastUtil.getInstance().showToastSimple("请先上传身份证反面照片");
                    return;
                }
                if (healthyPic.equals("")) {
                    ToastUtil.getInstance().showToastSimple("请先上传您的个体工商户证照片");
                    return;
                }
                if (practicingPic.equals("")) {
                    ToastUtil.getInstance().showToastSimple("请先上传您的执业证照片");
                    return;
                }

                // Signing is detected by comparing the label against its prompt text; the label
                // changes only in initData or after a true agreement result.
                if (massagist_petition_agreement.getText().toString().equals("点击签署入驻协议")) {
                    confirmDialog = new ConfirmDialog(mContext);
                    confirmDialog.setContentTxt("您还未签署入住协议，请先签署入驻协议", "", "立即签署");
                    confirmDialog.setOnButtonClick(new ConfirmDialog.OnButtonClick() {
                        @Override
                        public void onLeftClick() {
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            // This opens the agreement screen with the same request code as the
                            // agreement label, so its result is handled in onActivityResult; the
                            // dialog is not dismissed here.
                            Skip.getInstance().toMassagistSignAgreeActivity(MassagistPetitionActivity.this, TO_AGREEMENT_CODE);
                        }
                    });
                    confirmDialog.show();
                    return;
                }


                // Reached only when every required value is present and the label no longer shows
                // the prompt text.
                addMassagistData();
                break;

            case R.id.massagist_petition_agreement:
                Skip.getInstance().toMassagistSignAgreeActivity(this, TO_AGREEMENT_CODE);
                break;
        }
    }

    /**
     * Set by onClick just before selectLicense and kept in imgType when a picture is picked: 0 ID
     * front, 1 ID back, 2 business licence, 3 qualification.
     */
    public int picType = 0;
    /**
     * Remote URLs of the four pictures, filled by handler after an upload or by initData; an empty
     * string means the slot has no picture yet.
     */
    public String idcardUpPic = "";
    public String idcardDownPic = "";
    public String healthyPic = "";
    public String practicingPic = "";

    public String longitude = "";
    public String latitude = "";
    /**
     * 0 means man and 1 means woman, matching initView and the RadioGroup listener.
     */
    public int sex = 0;
    //选择证照图片
    private void selectLicense() {
        Log.e("选择图片", "开始选择图片");
        // Opens a single-image gallery that also offers the camera, with exactly one picture
        // allowed.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .isDisplayCamera(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Log.e("选择图片", "已选择图片回调");
                        String url = "";
                        if (result == null || result.size() == 0) {
                            return;
                        }
                        // The path is taken from the compressed copy first, then the cropped copy,
                        // then the original resolved through getRealPath. If none of these gives
                        // an existing file, nothing is uploaded and the slot is left unchanged.
                        if (result.get(0).isCompressed()) {
                            url = result.get(0).getCompressPath();
                        } else if (result.get(0).isCut()) {
                            url = result.get(0).getCutPath();
                        } else if (!TextUtils.isEmpty(result.get(0).getPath())) {
                            url = AppContextHolder.getRealPath(MassagistPetitionActivity.this, result.get(0).getPath());
                        }
                        if (!TextUtils.isEmpty(url) && new File(url).exists()) {
                            // The path and slot are copied here, before the credential request, so
                            // a later tap that changes picType does not retarget this picture.
                            imgPaths = url;
                            imgType = picType;
                            getCosSecretId();
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.e("选择图片", "已选择图片回调错误");
                    }
                });
    }

    //当前年月，格式 yyyyMM
    public static String getDateString() {
        // Gives six digits: the four-digit year followed by the two-digit month.
        return DateFormat.format("yyyyMM", new Date()).toString();
    }

    //计算cos上传的图片key
    public static String getObjectImageKey(String filePath) {
        // Builds a key from the user id and the file's MD5; for user id "42" and digest "ab12" it
        // yields "public/massagist/42/data/ab12.jpg". The same file contents therefore always map
        // to the same key.
        String folderName = "public/";
        String businessName = "massagist";
        String md5 = HashUtil.getMD5String(new File(filePath));
        getDateString();
        String userId = UserManager.Holder.INSTANCE.getUser().user.getUserId();
        return String.format("%s%s/%s/%s/%s.jpg", folderName, businessName, userId, "data", md5);
    }

    //提交师傅的申请信息
    public void addMassagistData() {
        // The address sent is the city label's current text. The remaining profile fields are sent
        // as fixed zero or empty values, with freeDistance as a number and rangeDistance as a
        // string.
        HashMap<String, Object> map = new HashMap<>();
        map.put("realName", massagist_petition_name.getText().toString());
        map.put("idCardNo", massagist_petition_idCardNo.getText().toString());
        map.put("age", massagist_petition_age.getText().toString());
        map.put("address", massagist_petition_city.getText().toString());
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("idcardUpPic", idcardUpPic);
        map.put("idcardDownPic", idcardDownPic);
        map.put("healthyPic", healthyPic);
        map.put("practicingPic", practicingPic);
        map.put("sex", sex);
        map.put("freeDistance", 0);
        map.put("rangeDistance", "0");
        map.put("acceptTimes", "");
        map.put("personalRemark", "");
        map.put("photosPic", "");

        // Passes the status loaded in initData, or -1 when none was loaded.
        mPresenter.addMassagistData(map, petition_status, true);
    }

    //提交申请成功返回
    @Override
    public void onSucAddMassagistData(BaseModel data) {
        ToastUtil.getInstance().showToastSimple("您已提交申请，请等待审核通过");
        // The status label is shown without clearing any fields.
        massagist_petition_status.setVisibility(View.VISIBLE);
    }

    /**
     * Local file path of the picture waiting to be uploaded, set by the picker result and read by
     * cosUpload.
     */
    public String imgPaths = "";
    /** The slot of the picture in imgPaths; cosUpload sends it with the uploaded URL to handler. */
    public int imgType = 0;
    public String folderName = "public/";
    /**
     * Upload target bucket; getCosSecretId requests credentials for the same bucket name and for
     * the region that cosUpload also uses.
     */
    public String bucketName = "your-bucket-appid";

    public void getCosSecretId() {
        // The loading dialog stays up until handler, onFail or onError dismisses it.
        LoadingDialog.getInstance().show("");

        HashMap<String, Object> map = new HashMap<>();
        map.put("bucket", "your-bucket-appid");
        map.put("region", "ap-shanghai");
        map.put("allowPrefix", "*");
        mPresenter.getCosSecretId(map);
    }

    //获取上传图片的配置
    @Override
    public void onSucCosSecretId(CosImgerEntity data) {
        // Each successful credential response starts exactly one upload of the current imgPaths.
        cosUpload(data);
    }

    public void cosUpload(CosImgerEntity data) {
        // The key and slot are read once here; the final local slot is captured by the callback,
        // so the URL is delivered to the slot chosen for this upload.
        String cosKey = getObjectImageKey(imgPaths);
        int slot = imgType;

        // The provider is built from the temporary id, key and session token together with the
        // start and expiry times in the response.
        MySessionCredentialProvider credentialProvider = new MySessionCredentialProvider(
                data.getData().getCredentials().getTmpSecretId(), // 注意不是  SecretId
                data.getData().getCredentials().getTmpSecretKey(), // 注意不是  SecretKey
                data.getData().getCredentials().getSessionToken(),
                data.getData().getStartTime(),
                data.getData().getExpiredTime());
        String region = "ap-shanghai";
        // The region must match the one named in the credential request.
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) // 使用 HTTPS 请求
                .builder();
        // A new service and transfer manager are created for every upload, using only this
        // response's credentials.
        CosXmlService cosXmlService = new CosXmlService(this, serviceConfig, credentialProvider);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        // 上传文件
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucketName, cosKey, imgPaths, null);
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                Log.i("cosUploadUrl上传成功", result.accessUrl);
                // Instead of writing the field here, the result is handed to handler: obj carries
                // the access URL and arg1 the slot.
                Message message = new Message();
                message.obj = result.accessUrl;
                message.arg1 = slot;
                handler.sendMessage(message);
            }

            // The picture field keeps its previous value, so an empty slot still blocks submission.
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // Dismissing here keeps a failed upload from leaving the loading dialog on screen.
                LoadingDialog.getInstance().dismiss();
                ToastUtil.getInstance().showToastSimple("图片上传失败，请重试");
                if (clientException != null) {
                    clientException.printStackTrace();
                    Log.e("cosUploadUrl", "上传失败:客户端异常：" + clientException.errorCode + "异常：" + clientException.getMessage());
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                    Log.e("cosUploadUrl", "上传失败:服务端异常：" + serviceException.getMessage());
                }
            }
        });
    }

    /**
     * Created while the activity is constructed, so it runs on the main thread and handleMessage
     * may touch views. It fills the slot the picture was picked for (arg1), so a tap on another
     * slot while it uploads changes nothing. Any slot other than 1, 2 or 3 fills the ID front.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Dismissed for every slot, because each upload that reaches handler has finished.
            LoadingDialog.getInstance().dismiss();
            if (msg.arg1 == 1) {
                idcardDownPic = (String) msg.obj;
                GlideHelper.Holder.INSTANCE.loadRoundedImage(MassagistPetitionActivity.this, idcardDownPic, massagist_petition_down, 10);
            } else if (msg.arg1 == 2) {
                healthyPic = (String) msg.obj;
                GlideHelper.Holder.INSTANCE.loadRoundedImage(MassagistPetitionActivity.this, healthyPic, massagist_petition_health, 10);
            } else if (msg.arg1 == 3) {
                practicingPic = (String) msg.obj;
                GlideHelper.Holder.INSTANCE.loadRoundedImage(MassagistPetitionActivity.this, practicingPic, massagist_petition_qualification, 10);
            } else {
                idcardUpPic = (String) msg.obj;
                GlideHelper.Holder.INSTANCE.loadRoundedImage(MassagistPetitionActivity.this, idcardUpPic, massagist_petition_up, 10);
            }
        }
    };

    @Override
    public void onError(String msg) {
        // Clears the loading dialog after a failed presenter call without showing a message.
        LoadingDialog.getInstance().dismiss();
    }


    @Override
    public void permissSuccess(int requestCode) {
        // Grants chain: a granted map code goes on to request the camera permission, and a granted
        // camera permission opens the picker.
        super.permissSuccess(requestCode);
        switch (requestCode) {
            case REQUEST_CAMERA_CODE:
                selectLicense();
                break;
            case TO_AMAP_CODE:
                isEasyPermissions(REQUEST_CAMERA_CODE, PERMISSION_CAMERA);
                break;
        }
    }

    @Override
    public void permissFail(int requestCode) {
        // Only a denied camera permission shows a toast; any other failed request is silent.
        if (requestCode == REQUEST_CAMERA_CODE) {
            ToastUtil.getInstance().showToast("应用权限获取失败！");
        }
    }
}
