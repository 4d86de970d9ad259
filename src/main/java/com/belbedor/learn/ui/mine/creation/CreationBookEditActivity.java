/*
 * Lets the user create a new book or edit an existing one, using one form for both. The mode comes
 * from the optional "bookData" parcelable extra read in initView: when it is absent, submitting
 * creates a book, and when it is present, the form is prefilled and submitting edits it. Picking a
 * cover goes through a permission check, an explanation dialog, the runtime request, and then a
 * cropping gallery picker that stores a local file path. On submit the fields are validated in
 * screen order. A newly picked cover is uploaded first, and its returned URL then feeds the create
 * or edit request. Three fields are shared across these steps: mBookDetails (the mode), mBookImage
 * (the local pick) and mPushImagesUrl (the server cover path).
 */
package com.belbedor.learn.ui.mine.creation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belbedor.base.BaseDialog;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.CreationBookBean;
import com.belbedor.learn.databean.CreationBookEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.CreationBookEditActivityBinding;
import com.belbedor.learn.http.api.CreationBookApi;
import com.belbedor.learn.http.api.CreationBookEditApi;
import com.belbedor.learn.http.api.UpDateImageApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.utils.SoftKeyboardFixerForFullscreen;
import com.belbedor.learn.utils.picture.AvatarFileCropEngine;
import com.belbedor.learn.utils.picture.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe : 创建|编辑|修改书籍
 */
@SuppressLint("SetTextI18n")
public class CreationBookEditActivity extends BaseViewBindActivity<CreationBookEditActivityBinding> {
    /**
     * Null means create mode and non-null means edit mode. In edit mode, this same bean is updated
     * after a successful save and handed back to the caller.
     */
    private CreationBookBean mBookDetails;
    /**
     * mBookImage holds the local path of a cover cropped in this session and stays empty until the
     * picker returns. mPushImagesUrl is the server-side cover path sent to the create and edit
     * APIs. It is filled from the existing banner or from an upload result.
     */
    private String mBookImage = "", mPushImagesUrl;


    @Override
    protected void initView() {
        SoftKeyboardFixerForFullscreen.assistActivity(CreationBookEditActivity.this);
        // getParcelableExtra returns null when the caller passed no "bookData", which selects
        // create mode for every later branch.
        mBookDetails = getIntent().getParcelableExtra("bookData");
        setViewClickBtn();
        mBinding.creationBookEditDescEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against a fixed label, for example 37 characters gives
                // "37/200".
                mBinding.creationBookEditDescNum.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        // Only prefills the form; in create mode nothing is filled.
        setBookDetails();
    }

    private void setBookDetails() {
        // In create mode the form stays as inflated.
        if (mBookDetails == null) return;
        //If it is a revised content
        mPushImagesUrl = !StringUtil.isNullOrEmpty(mBookDetails.getBanner_image()) ? mBookDetails.getBanner_image() : "";
        GlideApp.with(getContext())
                .load(StringUtil.getHttpImage(mPushImagesUrl))
                .into(mBinding.creationBookEditIcon);
        // Each field falls back to "" when its bean value is null or empty, so setText never
        // receives null.
        mBinding.creationBookEditTitleEt.setText(!StringUtil.isNullOrEmpty(mBookDetails.getBook_name()) ? mBookDetails.getBook_name() : "");
        mBinding.creationBookEditAuthorEt.setText(!StringUtil.isNullOrEmpty(mBookDetails.getAuthor_name()) ? mBookDetails.getAuthor_name() : "");
        mBinding.creationBookEditWordsNumEt.setText(!StringUtil.isNullOrEmpty(mBookDetails.getWord_stock()) ? mBookDetails.getWord_stock() : "");
        mBinding.creationBookEditMoneyEt.setText(!StringUtil.isNullOrEmpty(mBookDetails.getPrice()) ? mBookDetails.getPrice() : "");
        mBinding.creationBookEditDescEt.setText(!StringUtil.isNullOrEmpty(mBookDetails.getContent()) ? mBookDetails.getContent() : "");
        // The cover and its tag are shown because edit mode has an existing cover to display.
        mBinding.creationBookEditIcon.setVisibility(View.VISIBLE);
        mBinding.creationBookEditIconTag.setVisibility(View.VISIBLE);
    }

    private void setViewClickBtn() {
        mBinding.creationBookEditIconAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissions();
            }
        });
        mBinding.creationBookEditAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A picked cover is mandatory only when creating; in edit mode the existing banner
                // can stand.
                if (mBookDetails == null) {
                    if (StringUtil.isNullOrEmpty(mBookImage)) {
                        ToastUtil.show(getContext(), "请上传书籍封面");
                        return;
                    }
                }
                // Checks run in screen order (title, author, word count, price, description) and
                // stop at the first empty field. Each toast reuses that field's hint text as the
                // message.
                if (StringUtil.isNullOrEmpty(mBinding.creationBookEditTitleEt.getText().toString())) {
                    ToastUtil.show(getContext(), mBinding.creationBookEditTitleEt.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(mBinding.creationBookEditAuthorEt.getText().toString())) {
                    ToastUtil.show(getContext(), mBinding.creationBookEditAuthorEt.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(mBinding.creationBookEditWordsNumEt.getText().toString())) {
                    ToastUtil.show(getContext(), mBinding.creationBookEditWordsNumEt.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(mBinding.creationBookEditMoneyEt.getText().toString())) {
                    ToastUtil.show(getContext(), mBinding.creationBookEditMoneyEt.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(mBinding.creationBookEditDescEt.getText().toString())) {
                    ToastUtil.show(getContext(), mBinding.creationBookEditDescEt.getHint().toString());
                    return;
                }
                // Edit mode with a new pick uploads and then edits. Edit mode without a pick edits
                // directly with the seeded URL. Create mode always uploads, because the check
                // above already required a picked image.
                if (mBookDetails != null) {
                    //If it is a revised content
                    if (!StringUtil.isNullOrEmpty(mBookImage)) {
                        setUploadImage();
                    } else {
                        setAlterBookData();
                    }
                } else {
                    //Create Book Data
                    setUploadImage();
                }
            }
        });
    }

    /**
     * Upload Book Cover Images
     */
    private void setUploadImage() {
        // The upload API takes a list, so the single local file is wrapped in one.
        List<File> bankList = new ArrayList<>();
        bankList.add(new File(mBookImage));
        EasyHttp.post(CreationBookEditActivity.this)
                .api(new UpDateImageApi().setData(bankList))
                .request(new HttpCallback<HttpData<UpDateImageApi.Entity>>(CreationBookEditActivity.this) {
                    @Override
                    public void onSucceed(HttpData<UpDateImageApi.Entity> response) {
                        // get(0) runs only when isListNotEmpty returns true, matching the
                        // picker check, which returns early when that call returns false. Any
                        // change to that helper's meaning must be matched at both call sites.
                        if (response != null && response.getData() != null && StringUtil.isListNotEmpty(response.getData().getUrl_arr())) {
                            // The first returned URL becomes the cover, and the same mode test as
                            // the click handler chooses between the edit and create requests.
                            mPushImagesUrl = response.getData().getUrl_arr().get(0);
                            if (mBookDetails != null) {
                                setAlterBookData();
                            } else {
                                setPushBookData();
                            }
                        } else {
                            // The dialog is hidden here because no follow-up request runs on this
                            // branch; the follow-up requests hide it in their own success
                            // handlers.
                            hideDialog();
                            ToastUtil.show(getContext(), "上传图片失败，请重新上传");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Shows the exception message, or the fixed retry text when the exception
                        // is null.
                        ToastUtil.show(getContext(), e != null ? e.getMessage() : "图片上传失败，请重试");
                    }
                });
    }

    /**
     * Sends the book id, the cover URL and the five form values. Note that the argument order puts
     * price before word count, unlike the order of the form fields.
     */
    private void setAlterBookData() {
        EasyHttp.post(CreationBookEditActivity.this)
                .api(new CreationBookEditApi().setData(mBookDetails.getId(), mPushImagesUrl,
                        mBinding.creationBookEditTitleEt.getText().toString(),
                        mBinding.creationBookEditAuthorEt.getText().toString(),
                        mBinding.creationBookEditMoneyEt.getText().toString(),
                        mBinding.creationBookEditWordsNumEt.getText().toString(),
                        mBinding.creationBookEditDescEt.getText().toString()))
                .request(new HttpCallback<HttpData<CreationBookBean>>(CreationBookEditActivity.this) {
                    @Override
                    public void onSucceed(HttpData<CreationBookBean> response) {
                        // The loading state is cleared before the response is checked, so it is
                        // dismissed even when the response is null.
                        hideDialog();
                        if (response != null) {
                            ToastUtil.show(getContext(), response.getMessage());
                            //更改本地Item数据
                            mBookDetails.setBanner_image(mPushImagesUrl);
                            mBookDetails.setBook_name(mBinding.creationBookEditTitleEt.getText().toString());
                            mBookDetails.setAuthor_name(mBinding.creationBookEditAuthorEt.getText().toString());
                            mBookDetails.setPrice(mBinding.creationBookEditMoneyEt.getText().toString());
                            mBookDetails.setWord_stock(mBinding.creationBookEditWordsNumEt.getText().toString());
                            mBookDetails.setContent(mBinding.creationBookEditDescEt.getText().toString());

                            Intent intent = new Intent();
                            // The edited bean is delivered two ways: as the activity result under
                            // "bookData", and as a CreationBookEvent on the default EventBus. Both
                            // a caller waiting for a result and any event subscriber can therefore
                            // refresh.
                            intent.putExtra("bookData", mBookDetails);
                            setResult(RESULT_OK, intent);

                            //发送更改书籍信息事件
                            EventBus.getDefault().post(new CreationBookEvent(mBookDetails));
                            // The screen closes only when the response is non-null; otherwise the
                            // form stays open with its values.
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtil.show(getContext(), e != null ? e.getMessage() : "创建失败，请重试");
                    }

                });
    }


    /**
     * Sends the create request with the cover URL and form values, using the same argument order
     * as the edit request and no id.
     */
    private void setPushBookData() {
        EasyHttp.post(CreationBookEditActivity.this)
                .api(new CreationBookApi().setData(mPushImagesUrl,
                        mBinding.creationBookEditTitleEt.getText().toString(),
                        mBinding.creationBookEditAuthorEt.getText().toString(),
                        mBinding.creationBookEditMoneyEt.getText().toString(),
                        mBinding.creationBookEditWordsNumEt.getText().toString(),
                        mBinding.creationBookEditDescEt.getText().toString()))
                .request(new HttpCallback<HttpData<CreationBookBean>>(CreationBookEditActivity.this) {
                    @Override
                    public void onSucceed(HttpData<CreationBookBean> response) {
                        hideDialog();
                        if (response != null) {
                            ToastUtil.show(getContext(), response.getMessage());
                            if (response.getData() != null) {
                                //Open the details page of the newly created book
                                HashMap<String, Object> map = new HashMap<>();
                                // The details page is opened with the new book's id under "itemId"
                                // and its banner under "image".
                                map.put("itemId", response.getData().getId());
                                map.put("image", response.getData().getBanner_image());
                                UiManager.switcher(getContext(), map, CreationBookDetailsActivity.class);
                            }
                            // Finishing happens even when the response has no data, so the user
                            // leaves the form after any non-null success.
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtil.show(getContext(), e != null ? e.getMessage() : "创建失败，请重试");
                    }
                });
    }

    /**
     * Authority Detection
     */

    private void checkPermissions() {
        // The picker opens directly only when all three permissions are already granted; otherwise
        // the explanation dialog is shown first.
        String[] permissionArr = new String[]{Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        if (!XXPermissions.isGranted(getContext(), permissionArr)) {
            showRequestPermissionDialog();
        } else {
            startSelectImage();
        }
    }

    /**
     * Explain the authority
     */
    private void showRequestPermissionDialog() {
        // Acts as an explanation step before the system permission prompt.
        new MessageDialog.Builder(getContext())
                .setTitle("存储、相机权限说明")
                .setMessage("便于您使用‘编辑书籍’功能选择及上传您的书籍封面信息，请您授权App访问手机存储、照片权限，否则无法使用该功能")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Confirm moves on to the runtime request.
                        setRequestPermissions();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancel only shows a toast, leaving the current cover untouched.
                        ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
                    }
                })
                .show();
    }

    /**
     * Apply for authority
     */
    private void setRequestPermissions() {
        String[] permission = new String[]{Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        // XXPermissions reports the outcome through the PermissionCallback below.
        XXPermissions.with(getContext())
                .permission(permission)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                            // The picker is opened from the grant callback.
                            startSelectImage();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        super.onDenied(permissions, doNotAskAgain);
                        // After the base denial handling, a toast repeats that the permissions are
                        // required.
                        ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
                    }
                });
    }

    /**
     * Open Gallery
     */
    private void startSelectImage() {
        AvatarFileCropEngine avatarFileCropEngine = new AvatarFileCropEngine();
        // The crop is 1 wide to 1.41 tall, so for example a 1000 px wide crop comes out about 1410
        // px tall, a portrait cover shape.
        avatarFileCropEngine.setAspectRatio(1, 1.41f); //Custom size
        PictureSelector.create(CreationBookEditActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setLanguage(0)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isDirectReturnSingle(true)
                .setMaxSelectNum(1)
                .setCropEngine(avatarFileCropEngine)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty or null result list leaves both cover fields as they were.
                        if (!StringUtil.isListNotEmpty(result)) return;
                        // getCutPath gives the cropped file, which is what gets uploaded on
                        // submit.
                        mBookImage = result.get(0).getCutPath();
                        // Clearing the server URL means the next submit relies on uploading this
                        // new pick rather than the earlier cover.
                        mPushImagesUrl = "";
                        if (!StringUtil.isNullOrEmpty(mBookImage)) {
                            GlideApp.with(getContext())
                                    .load(mBookImage)
                                    .into(mBinding.creationBookEditIcon);
                            mBinding.creationBookEditIcon.setVisibility(View.VISIBLE);
                            mBinding.creationBookEditIconTag.setVisibility(View.VISIBLE);
                        } else {
                            // When no cropped path came back, the preview is hidden and mBookImage
                            // stays empty. In create mode, submit then stops at the cover check.
                            ToastUtil.show(getContext(), "未获取到图片，请重新选择");
                            mBinding.creationBookEditIcon.setVisibility(View.GONE);
                            mBinding.creationBookEditIconTag.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
