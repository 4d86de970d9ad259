/*
 * Lets the user view and edit their profile: it loads the profile from the server, shows the
 * avatar, background, nickname and bio, and sends each edit back as its own request. Taps on the
 * nickname, bio, redemption-code and invite-code rows open one text-input popup chosen by an int
 * type; the confirmed text is written into a view, and the request then reads it back from that
 * view. An avatar or background change takes a longer path: permission check, an optional
 * explanation dialog and permission request, a single-image gallery pick with cropping, a file
 * upload, and then a profile update that sends the uploaded URL. The mPushImages field carries
 * that URL from the upload callback to the profile update. The int type codes mean different
 * things in different methods; the picker's 2 (background) becomes the profile update's 4.
 */
package com.belbedor.learn.ui.mine.data;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.XXPermissions;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.ModifyAvatarActivityBinding;
import com.belbedor.learn.http.api.BindInviteApi;
import com.belbedor.learn.http.api.ExchangeApi;
import com.belbedor.learn.http.api.LoginApi;
import com.belbedor.learn.http.api.ModifyUserInfoApi;
import com.belbedor.learn.http.api.UserInfoApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.picture.AvatarFileCropEngine;
import com.belbedor.learn.utils.picture.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.LanguageConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Screen bound to ModifyAvatarActivityBinding, so every view is reached through mBinding rather
 * than by id lookups.
 */
public class UserEditPageActivity extends BaseViewBindActivity<ModifyAvatarActivityBinding> {
    @Override
    protected void initView() {
        // Only wires listeners here; no request is sent until a view is tapped.
        setViewClickBtn();
    }

    @Override
    protected void initData() {
        // Fills the views from the server each time the data-loading hook runs, replacing any text
        // left in them.
        getUserInfo();
    }

    private void setViewClickBtn() {
        //标题栏右侧按钮点击关闭页面
        mBinding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onTitleClick(View view) {
            }

            // Only the right title-bar button does anything; left and title taps are ignored.
            @Override
            public void onRightClick(View view) {
                finish();
            }
        });
        //修改背景图片
        mBinding.btnChangeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 means background image throughout the picker and upload path, and 1 means
                // avatar.
                checkPermissions(2);
            }
        });
        //修改头像
        mBinding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermissions(1);
            }
        });
        //修改名称
        mBinding.neckNameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setEditDataDialog(1);
            }
        });
        //修改简介
        mBinding.bioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditDataDialog(2);
            }
        });
        //输入兑换码
        mBinding.duihuanma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditDataDialog(3);
            }
        });
        //输入邀请码
        mBinding.yaoqingma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditDataDialog(4);
            }
        });
    }

    /**
     * Shows one input popup for four edits, keyed by type: 1 nickname, 2 bio, 3 redemption code, 4
     * invite code. Any other type gives an empty hint, and confirming does nothing because no
     * switch case matches.
     */
    private void setEditDataDialog(int type) {
        String editInputTip = "";
        editInputTip = type == 1 ? "请输入昵称" :(type == 2 ? "请输入简介" :(type == 3 ? "请输入兑换码" :(type == 4 ? "请输入邀请码" : "")));
        new XPopup.Builder(getContext())
                .asInputConfirm("", editInputTip,
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // Each case writes the text into its view before sending the
                                // request, because the request methods read the value back from
                                // that view and not from the text argument. Swapping the two lines
                                // would send the previous value.
                                switch (type){
                                    case 1:
                                        mBinding.nickname.setText(text);
                                        setAlterUserData(1);
                                        break;
                                    case 2:
                                        mBinding.bio.setText(text);
                                        setAlterUserData(2);
                                        break;
                                    case 3:
                                        // The redemption and invite rows show the entered code as
                                        // their own label, and that label is the source of the
                                        // code sent to the server.
                                        mBinding.duihuanma.setText(text);
                                        setAlterUserRedemption();
                                        break;
                                    case 4:
                                        mBinding.yaoqingma.setText(text);
                                        setAlterUserInvite();
                                        break;
                                }
                            }
                        })
                .show();
    }

    /**
     * Opens the picker at once only when all three permissions are already held; if any one is
     * missing, the explanation dialog comes first.
     */
    private void checkPermissions(int type) {
        String[] whitePermissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        boolean isGrantedPermission = XXPermissions.isGranted(this.getContext(), whitePermissions);
        if (!isGrantedPermission) {
            showRequestPermissionDialog(type);
            return;
        }
        startSelectImage(type);
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must choose confirm or
     * cancel. Cancel only shows a toast and leaves the permissions unrequested.
     */
    private void showRequestPermissionDialog(int type) {
        new MessageDialog.Builder(getContext())
                .setTitle("存储、相机权限说明")
                .setMessage("便于您使用‘更改头像/背景图’功能选择及上传您的反馈图片信息，请您授权App访问手机存储、照片权限，否则无法使用该功能")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The type is passed along unchanged so that the image chosen after the
                        // grant goes to the same avatar or background target.
                        setRequestPermissions(type);
                    }
                }).show();
    }

    /**
     * Asks for the same three permissions that checkPermissions tests, so a grant here matches
     * what that check looks for next time.
     */
    private void setRequestPermissions(int type) {
        String[] aPermission = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        //进行权限申请
        XXPermissions.with(UserEditPageActivity.this.getContext())
                .permission(aPermission)
                .request(new PermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Continues the same flow that checkPermissions takes when the permissions
                        // are already held.
                        startSelectImage(type);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        super.onDenied(permissions, never);
                        // The toast is shown after the superclass callback has handled the denial.
                        ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
                    }
                });
    }


    /**
     * Opens a single-image gallery with a crop step; the crop ratio is 1:1 for the avatar (type 1)
     * and 1:0.68 for any other type. For example, type 2 passes setAspectRatio(1, 0.68f), which
     * gives a wide background crop. isDirectReturnSingle returns as soon as one image is picked,
     * and the result is handled in onResult.
     */
    private void startSelectImage(int type) {
        //设置裁剪引擎
        AvatarFileCropEngine mCropFileEngine = new AvatarFileCropEngine();
        //设置裁切比例
        mCropFileEngine.setAspectRatio(1, type == 1 ? 1 : 0.68f);
        //开始加载相册
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setLanguage(LanguageConfig.CHINESE)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isDirectReturnSingle(true)
                .setMaxSelectNum(1)
                .setCropEngine(mCropFileEngine) //设置图片裁剪
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // As in the upload callback, a false from isListNotEmpty ends here. The
                        // get(0) below needs the list to hold at least one element whenever this
                        // check lets it through.
                        if (!StringUtil.isListNotEmpty(result))
                            return;
                        // Uses the cropped file's path, not the original media path, so the upload
                        // sends exactly what the user framed.
                        String mUri = result.get(0).getCutPath();
                        // A missing crop path ends the flow with a prompt to pick again, so
                        // nothing is uploaded.
                        if (StringUtil.isNullOrEmpty(mUri)) {
                            ToastUtil.show(getContext(), "未获取到图片，请重新选择");
                            return;
                        }
                        // Shows the local file at once, before the upload, so the screen updates
                        // without waiting for the server. The avatar gets the same circle crop
                        // that getUserInfo applies.
                        if (type == 1) {
                            GlideApp.with(getContext())
                                    .load(mUri)
                                    .circleCrop()
                                    .into(mBinding.avatar);
                        } else
                            GlideApp.with(getContext())
                                    .load(mUri)
                                    .into(mBinding.meBackground);
                        // The upload comes after the preview, and the server-side profile change
                        // happens only when the upload returns a URL.
                        setPushImageData(type, mUri);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * Holds the first URL from the latest successful upload; setAlterUserData reads it for types 3
     * and 4. It is set just before that call, so it always matches the image that was just
     * uploaded.
     */
    private String mPushImages;

    /**
     * 上传图片到服务器
     *
     * @param type 1 修改头像，2 修改背景图片
     * @param path 图片
     */
    private void setPushImageData(int type, String path) {
        // The upload API takes a list, but this path always sends exactly one file, the cropped
        // image.
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(path));
        EasyHttp.post(this)
                .api(new com.belbedor.learn.http.api.UpDateImageApi().setData(fileList))
                .request(new HttpCallback<HttpData<com.belbedor.learn.http.api.UpDateImageApi.Entity>>(this) {
                    @Override
                    public void onSucceed(HttpData<com.belbedor.learn.http.api.UpDateImageApi.Entity> data) {
                        // A false result from isListNotEmpty on url_arr counts as failure here,
                        // so get(0) below runs only when that call returned true. The failure
                        // branches hide the loading dialog. The success branch hands off to
                        // setAlterUserData, whose own callbacks show and hide it.
                        if (data == null || data.getData() == null || !StringUtil.isListNotEmpty(data.getData().getUrl_arr())) {
                            hideDialog();
                            ToastUtil.show(getContext(), "上传图片失败，请重新上传");
                            return;
                        }
                        //上传成功获取到图片，开始请求后台接口，修改头像或背景图片
                        mPushImages = data.getData().getUrl_arr().get(0);
                        // Maps the picker type to the profile field: 1 becomes 3 (avatar), and any
                        // other value becomes 4 (background). For example, a background upload
                        // with type 2 calls setAlterUserData(4), which puts mPushImages into
                        // background_image.
                        setAlterUserData(type == 1 ? 3 : 4);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });

    }

    /**
     * 绑定邀请码
     */
    private void setAlterUserInvite() {
        BindInviteApi mData = new BindInviteApi();
        // The invite code comes from the yaoqingma label that setEditDataDialog filled just before
        // this call.
        mData.setInvite_code(mBinding.yaoqingma.getText().toString());
        EasyHttp.post(this)
                .api(mData)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onStart(Call call) {
                        // The loading dialog is shown in onStart and hidden in onEnd, so it is
                        // removed on success and on failure alike.
                        showDialog();
                    }

                    @Override
                    public void onEnd(Call call) {
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // Success only shows the server's message; nothing on screen changes and
                        // nothing is reloaded.
                        ToastUtil.show(getContext(), data.getMessage());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });
    }

    /**
     * 使用兑换码兑换
     */
    private void setAlterUserRedemption() {
        ExchangeApi mData = new ExchangeApi();
        // The code is read from the duihuanma label, which setEditDataDialog updated with the
        // confirmed text.
        mData.setCode(mBinding.duihuanma.getText().toString());
        EasyHttp.post(this)
                .api(mData)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onStart(Call call) {
                        showDialog();
                    }

                    @Override
                    public void onEnd(Call call) {
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        ToastUtil.show(getContext(), data.getMessage());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });
    }

    /**
     * Sends a profile change with exactly one field set, chosen by type: 1 nickname from its view,
     * 2 bio from its view, 3 avatar URL, 4 background URL. Types 3 and 4 take mPushImages, so they
     * must only be called after an upload has set it.
     */
    private void setAlterUserData(int type) {
        ModifyUserInfoApi mData = new ModifyUserInfoApi();
        switch (type) {
            case 1:
                mData.setNickname(mBinding.nickname.getText().toString());
                break;
            case 2:
                mData.setBio(mBinding.bio.getText().toString());
                break;
            case 3:
                mData.setAvatar(mPushImages);
                break;
            case 4:
                mData.setBackground_image(mPushImages);
                break;
        }
        // The same request and callback are used for all four types; only the field filled on
        // mData differs.
        EasyHttp.post(this)
                .api(mData)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onStart(Call call) {
                        showDialog();
                    }

                    @Override
                    public void onEnd(Call call) {
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        ToastUtil.show(getContext(), data.getMessage());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });
    }


    /**
     * Loads the current profile, caches it, and fills the avatar, background, nickname and bio.
     */
    private void getUserInfo() {
        EasyHttp.post(this)
                .api(new UserInfoApi())
                .request(new HttpCallback<HttpData<LoginApi.Bean>>(this) {
                    @Override
                    public void onStart(Call call) {
                        showDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<LoginApi.Bean> data) {
                        // This callback hides the loading dialog in onSucceed and onFail instead
                        // of onEnd, which is left empty.
                        hideDialog();
                        if (data == null || data.getData() == null)
                            return;
                        // Saves the whole profile under the key "user_data" so other code can read
                        // it from MMKV without a new request.
                        MMKVUtils.INSTANCE.put("user_data", data.getData());
                        GlideApp.with(mBinding.avatar)
                                .load(StringUtil.getHttpImage(data.getData().getAvatar()))
                                .circleCrop()
                                .into(mBinding.avatar);
                        GlideApp.with(mBinding.meBackground)
                                .load(StringUtil.getHttpImage(data.getData().getBackground_image()))
                                .into(mBinding.meBackground);
                        // A null or empty nickname or bio is shown as an empty string, so any
                        // earlier text in the view is cleared.
                        mBinding.nickname.setText(!StringUtil.isNullOrEmpty(data.getData().getNickname()) ? data.getData().getNickname() : "");
                        mBinding.bio.setText(!StringUtil.isNullOrEmpty(data.getData().getBio()) ? data.getData().getBio() : "");
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure the dialog is hidden and the views keep whatever they held
                        // before; no message is shown here beyond what the superclass does.
                        hideDialog();
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }


}
