/*
 * Lets a signed-in user view and edit their profile, and log out or delete the account. onResume
 * loads the profile from the server into mUserData and the views, unless isNotRefresh is set. Each
 * edit writes the new value into its view first, then calls setAlterUserData, which reads that
 * view back and sends only that one field to the server. Avatar and background changes go through
 * a permission check, the image picker with cropping, and an upload whose returned URL is kept in
 * mPushImages for the follow-up modify call. The address picker uses province, city and area lists
 * that initData builds from a bundled JSON asset.
 */
package com.belbedor.learn.ui.mine.data;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.AddressBean;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.SettingActivityBinding;
import com.belbedor.learn.http.api.LoginApi;
import com.belbedor.learn.http.api.LogoutApi;
import com.belbedor.learn.http.api.ModifyUserInfoApi;
import com.belbedor.learn.http.api.QuitApi;
import com.belbedor.learn.http.api.UpDateImageApi;
import com.belbedor.learn.http.api.UserInfoApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.manager.ActivityManager;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.activity.BindPhoneActivity;
import com.belbedor.learn.ui.activity.BrowserActivity;
import com.belbedor.learn.ui.activity.ChangePhoneActivity;
import com.belbedor.learn.ui.activity.InputCodeActivity;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.utils.picture.AvatarFileCropEngine;
import com.belbedor.learn.utils.picture.GlideEngine;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class SettingActivity extends BaseViewBindActivity<SettingActivityBinding> {
    /**
     * Profile from the last successful getUserInfo call; stays null until that returns, and the
     * phone and password buttons show an error toast while it is null.
     */
    private LoginApi.Bean mUserData;
    /**
     * First picker level, one entry per province, in the order of the JSON array.
     */
    private List<AddressBean> options1Items = new ArrayList<>();
    /**
     * Second picker level: entry i holds the city names of province i in options1Items, so the
     * indexes must stay aligned with options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Third picker level: entry i, c holds the area names of city c of province i, built in the
     * same loop as options2Items so both lists always have the same size.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Bound to the main looper, so work posted here runs on the UI thread after the current
     * callback returns.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once the city lists are built; until then the address button does nothing, so the picker
     * never opens on empty lists.
     */
    private boolean isHaveCity = false;
    /**
     * Set before opening the image picker so that returning to this screen does not refetch the
     * profile and overwrite the picked image preview; cleared after a successful modify call.
     */
    private boolean isNotRefresh = false;
    /**
     * Server URL of the last uploaded image, read by setAlterUserData for types 3 and 4.
     */
    private String mPushImages;

    @Override
    protected void initView() {
        setViewClickBtn();
    }

    @Override
    protected void initData() {
        // Only starts the city list build; the user profile is loaded in onResume instead, so it
        // is fetched again each time the screen comes back into view.
        getCityInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the bind-phone, change-phone and
        // password screens, so changes made there show up here.
        if (!isNotRefresh) getUserInfo();
    }
    /**
     * 点击事件
     */
    private void setViewClickBtn() {
        // Only the right-hand title action is handled, and it closes the screen; the left and
        // title clicks do nothing.
        mBinding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // Pending modify requests are not cancelled here.
                finish();
            }
        });
        //更换背景
        mBinding.btnChangeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 means background and type 1 means avatar; the same code is passed through
                // the permission, picker and upload steps.
                isNotRefresh = true;
                checkPermissions(2);
            }
        });
        //更换头像
        mBinding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNotRefresh = true;
                checkPermissions(1);
            }
        });
        //设置用户昵称
        mBinding.neckNameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditDataDialog(1);
            }
        });
        //设置用户简介
        mBinding.userBioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditDataDialog(2);
            }
        });
        //设置用户学校
        mBinding.userSchoolBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditDataDialog(3);
            }
        });
        //设置用户性别
        mBinding.userSexBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] sexArr = {"女","男"};
                String title = "设置性别";
                // Option index 0 is "女" and 1 is "男"; only the text is used, and setAlterUserData
                // turns it back into 1 for "男" and 0 for anything else.
                new XPopup.Builder(getContext()).asBottomList(title, sexArr, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        mBinding.userSexTv.setText(text);
                        // The view text is set first because setAlterUserData reads the gender
                        // from userSexTv.
                        setAlterUserData(6);
                    }
                }).show();
            }
        });
        //设置用户生日
        mBinding.userBirthdayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateDialog();
            }
        });
        //设置用户地址
        mBinding.userAddressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before getInitCityJson has finished are ignored with no feedback.
                if (!isHaveCity) return;
                setCityDialog();
            }
        });
        //设置绑定手机号，已绑定则为改绑
        mBinding.userAlterPhoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserData != null) {
                    // With no mobile number the user must bind one first; otherwise the
                    // change-phone screen gets the current number in the "phone" extra.
                    if (StringUtil.isNullOrEmpty(mUserData.getMobile())) {
                        startActivity(new Intent(getContext(), BindPhoneActivity.class));
                    } else {
                        Intent intent = new Intent(getContext(), ChangePhoneActivity.class);
                        intent.putExtra("phone", mUserData.getMobile());
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.show(getContext(), "数据异常，请刷新后重试");
                }
            }
        });
        //设置修改用户密码
        mBinding.userAlterPasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserData != null) {
                    // Changing the password needs a code sent to the bound phone, so an account
                    // with no phone is sent to bind one instead.
                    if (StringUtil.isNullOrEmpty(mUserData.getMobile())) {
                        startActivity(new Intent(getContext(), BindPhoneActivity.class));
                    } else {
                        //发送验证码修改密码
                        Intent intent = new Intent(getContext(), InputCodeActivity.class);
                        intent.putExtra("phone", mUserData.getMobile());
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.show(getContext(), "数据异常，请刷新后重试");
                }
            }
        });
        //用户注销
        mBinding.userLogoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting the account is only done after the confirm dialog; cancel does nothing.
                setLogoutDialog();
            }
        });
        //跳转免责声明
        mBinding.userDisclaimersBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BrowserActivity.class);
                // Each legal page opens the same browser screen; only the "type" extra picks which
                // text is shown.
                intent.putExtra("type", "disclaimer_text");
                startActivity(intent);
            }
        });
        //跳转用户协议
        mBinding.userAgreementBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BrowserActivity.class);
                intent.putExtra("type", "register_text");
                startActivity(intent);
            }
        });
        //跳转隐私政策
        mBinding.userPrivacyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BrowserActivity.class);
                intent.putExtra("type", "private_text");
                startActivity(intent);
            }
        });
        //退出登录
        mBinding.userLoginOutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs out at once, with no confirm dialog, unlike account deletion.
                setLoginOut();
            }
        });
    }

    /**
     * 注销账号
     */
    private void setLogoutDialog() {
        // The dialog cannot be dismissed by tapping outside or pressing back, so the user must
        // choose confirm or cancel.
        new MessageDialog.Builder(getContext())
                .setMessage("确定要注销当前账号吗？")
                .setConfirm("确认注销")
                .setCancel(R.string.common_cancel)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The delete request is sent only from here, after the user confirms.
                        setUserLogout();
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }

    /**
     * 设置城市地区
     */
    private void setCityDialog() {
        // Builds a new picker each time the button is tapped, over the lists built by
        // getInitCityJson.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = "";
                // Each level falls back to an empty string when its list is empty, so an index is
                // never read from an empty list.
                String province = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                // The city is taken from the list of the chosen province, so options2 is an index
                // into options2Items.get(options1).
                String city = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "";
                // The first check is on options2Items, but it holds the same count as
                // options3Items because both are filled in the same loop.
                String area = options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0 ? options3Items.get(options1).get(options2).get(options3) : "";
                // Drops the city when it repeats the province, as with a region whose city level
                // carries the same name.
                if (city.equals(province)) city = "";
                // Joins the non-empty parts with "·"; for province "A", city "A" and area "B" the
                // city is dropped by the step above and the text becomes "A·B".
                tx += (StringUtil.isNullOrEmpty(province) ? "" : province)
                        + (StringUtil.isNullOrEmpty(city) ? "" : "·" + city)
                        + (StringUtil.isNullOrEmpty(area) ? "" : "·" + area);
                // 更新UI
                mBinding.userAddressTv.setText(tx);
                // Type 8 makes setAlterUserData send the address text just written into
                // userAddressTv.
                setAlterUserData(8);
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        // Passing all three lists makes the picker link them, so the second and third columns
        // follow the first one.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }
    /**
     * dialog日期选择对话框
     */
    private void setDateDialog() {
        // Starts the wheel on today, not on the stored birthday.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Only the date fields are changed, so the time of day stays the current one; the end of
        // the range is the moment the picker is built.
        startDate.set(1945, 0, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 获取选择的日期
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(date);
                // Calendar.MONTH is zero-based, so the text below adds 1; picking 5 March 2001
                // gives month 2 and the text "2001-03-05", with month and day padded to two
                // digits.
                int year = selectedDate.get(Calendar.YEAR);
                int month = selectedDate.get(Calendar.MONTH);
                int day = selectedDate.get(Calendar.DAY_OF_MONTH);
                // 处理选择的日期
                String tx = year
                        + "-"
                        + (month + 1 < 10 ? "0" + (month + 1) : month + 1)
                        + "-"
                        + (day < 10 ? "0" + day : day);
                // Written to the view before the call because setAlterUserData reads the birthday
                // from userBirthdayTv.
                mBinding.userBirthdayTv.setText(tx);
                setAlterUserData(7);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}) // 显示年、月、日
                .setTitleText("选择生日") // 设置标题文本
                .setOutSideCancelable(true) // 点击外部可取消
                .isCyclic(false) // 不循环滚动
                .setDate(selectedDate) // 设置默认选择的日期为当前日期
                .setRangDate(startDate, endDate) // 设置可选范围为1945年1月1日至今
                .setLabel("年", "月", "日", "时", "分", "秒") // 设置标签
                .isCenterLabel(false) // 不在中心标签上显示标签
                .isDialog(false) // 不显示为对话框
                .build();
        pvTime.show();
    }
    /**
     * 编辑数据dialog
     */
    private void setEditDataDialog(int type){
        // Any type other than 1 to 3 leaves the hint empty.
        String hint = "";
        switch (type) {
            case 1:
                hint = "请输入昵称";
                break;
            case 2:
                hint = "请输入简介";
                break;
            case 3:
                hint = "请输入学校";
                break;
        }
        // The dialog's title is empty; only the hint shows which field is being edited.
        new XPopup.Builder(getContext())
                .asInputConfirm("", hint,
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // Type 3 here is the school, which is field code 5 in
                                // setAlterUserData, while codes 1 and 2 match; the confirmed text
                                // is sent as entered, empty text included.
                                switch (type) {
                                    case 1:
                                        mBinding.nickname.setText(text);
                                        setAlterUserData(1);
                                        break;
                                    case 2:
                                        mBinding.userBioTv.setText(text);
                                        setAlterUserData(2);
                                        break;
                                    case 3:
                                        mBinding.userSchoolTv.setText(text);
                                        setAlterUserData(5);
                                        break;
                                }
                            }
                        })
                .show();
    }
    /**
     * 检查权限
     */
    private void checkPermissions(int type){
        // All three permissions must be granted to skip the explanation dialog; if any one is
        // missing, the dialog is shown first.
        String[] array = {
                Permission.CAMERA,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE
        };
        if (!XXPermissions.isGranted(getContext(), array)) {
            showRequestPermissionDialog(type);
        } else {
            startSelectImage(type);
        }
    }
    /**
     * 权限说明dialog
     */
    private void showRequestPermissionDialog(int type) {
        // The dialog comes before the system request; cancel only shows a toast, so the image flow
        // ends there.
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
                        // The type is passed on so that a grant goes on to the same avatar or
                        // background flow.
                        setRequestPermissions(type);
                    }
                })
                .show();
    }
    /**
     * 请求权限
     */
    private void setRequestPermissions(int type) {
        String[] array = {
                Permission.CAMERA,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE
        };
        XXPermissions.with(getContext())
                .permission(array)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Goes on to the picker whatever the all flag says, so it does not check
                        // that all three permissions were granted.
                        startSelectImage(type);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        super.onDenied(permissions, never);
                        ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
                    }
                });
    }

    /**
     * 获取图片信息
     */
    private void startSelectImage(int type){
        AvatarFileCropEngine engine = new AvatarFileCropEngine();
        // Crop ratio arguments are 1 and 1 for the avatar, and 1 and 0.68 for the background.
        engine.setAspectRatio(1, type == 1 ? 1: 0.68f);
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(1)
                .setLanguage(0)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isDirectReturnSingle(true)
                .setMaxSelectNum(1)
                .setCropEngine(engine)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty or null result ends the flow with no message.
                        if (!StringUtil.isListNotEmpty(result)) return;
                        // Uses the cropped file path, not the original, so the uploaded image
                        // matches the crop shown in the view.
                        String path = result.get(0).getCutPath();
                        if (!StringUtil.isNullOrEmpty(path)) {
                            // The avatar is shown with a circle crop, as setUserData does, and the
                            // background without it; this is only a local preview until the upload
                            // finishes.
                            if (type == 1) {//头像
                                GlideApp.with(getContext()).load(path).circleCrop().into(mBinding.avatar);
                            } else {//背景
                                GlideApp.with(getContext()).load(path).into(mBinding.meBackground);
                            }
                            // Uploads the picked file; a success is followed by the modify call
                            // that saves the URL on the profile.
                            setPushImageData(type,path);
                        } else {
                            ToastUtil.show(getContext(), "未获取到图片，请重新选择");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
    /**
     * 退出登录
     */
    private void setLoginOut(){
        QuitApi api = new QuitApi();
        // The device model comes from the MMKV store with ID "first", and an empty string is sent
        // when no value is stored there.
        MMKV mmkv = MMKV.mmkvWithID("first");
        api.setDeviceModel(mmkv.getString("deviceModel",""));
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {
                // The same cleanup runs after an account delete in setUserLogout; any change to
                // one sequence should be made in both.
                FloatWindowWidget.getInstance().setCloseFloatWindow();//关闭悬浮窗
                hideDialog();
                // The login flag is written after clearAll so that it is still there once the
                // store has been cleared.
                MMKVUtils.INSTANCE.clearAll();
                FileUtils.deleteFolderFile(FileUtils.getSdCardDir(getContext()));
                MMKVUtils.INSTANCE.put("is_login",false);
                EventBus.getDefault().post(new NotificationEvent(7));
                EventBus.getDefault().post(new MessageEvent(5));
                // The userOut extra is set to 1, and finishAllActivities is given TabsActivity, so
                // only that tab screen is left on top.
                Intent intent = new Intent(SettingActivity.this,TabsActivity.class);
                intent.putExtra("userOut",1);
                startActivity(intent);
                ActivityManager.Companion.getInstance().finishAllActivities(TabsActivity.class);
                // The server message is shown only after a logout; the delete path shows no
                // success toast.
                ToastUtil.show(getContext(), data.getMessage());
                finish();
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
     * 账号注销
     */
    private void setUserLogout(){
        // Sends no fields of its own; on success it runs the same cleanup and navigation as
        // setLoginOut.
        EasyHttp.post(this).api(new LogoutApi()).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {
                FloatWindowWidget.getInstance().setCloseFloatWindow();//关闭悬浮窗
                hideDialog();
                MMKVUtils.INSTANCE.clearAll();
                FileUtils.deleteFolderFile(FileUtils.getSdCardDir(getContext()));
                MMKVUtils.INSTANCE.put("is_login",false);
                EventBus.getDefault().post(new NotificationEvent(7));
                EventBus.getDefault().post(new MessageEvent(5));
                Intent intent = new Intent(SettingActivity.this,TabsActivity.class);
                intent.putExtra("userOut",1);
                startActivity(intent);
                ActivityManager.Companion.getInstance().finishAllActivities(TabsActivity.class);
                finish();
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
     * 上传图片
     * @param path
     */
    private void setPushImageData(int type,String path) {
        // The upload takes a list, but only one file is ever added.
        List<File> file = new ArrayList<>();
        file.add(new File(path));
        EasyHttp.post(this).api(new UpDateImageApi().setData(file)).request(new HttpCallback<HttpData<UpDateImageApi.Entity>>(this) {
            @Override
            public void onSucceed(HttpData<UpDateImageApi.Entity> result) {
                // A reply with no data or an empty URL list counts as a failure, so no modify call
                // is sent and the loading dialog is hidden.
                if (result != null && result.getData() != null && StringUtil.isListNotEmpty(result.getData().getUrl_arr())) {
                    // Only the first URL is kept, matching the single file that was sent.
                    mPushImages = result.getData().getUrl_arr().get(0);
                    // Avatar (type 1) maps to field code 3 and background (type 2) to field code
                    // 4.
                    setAlterUserData(type == 1 ? 3 : 4);
                } else {
                    hideDialog();
                    ToastUtil.show(getContext(), "上传图片失败，请重新上传");
                }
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
     * 修改用户信息
     * @param type 1=昵称，2=简介，3=头像，4=背景，5=学校，6=性别，7=生日，8=地址
     */
    private void setAlterUserData(int type){
        // One request sends one field; the others are left unset on the request.
        ModifyUserInfoApi api = new ModifyUserInfoApi();
        switch (type){
            case 1:
                api.setNickname(mBinding.nickname.getText().toString());
                break;
            case 2:
                api.setBio(mBinding.userBioTv.getText().toString());
                break;
            case 3:
                api.setAvatar(mPushImages);
                break;
            case 4:
                api.setBackground_image(mPushImages);
                break;
            case 5:
                api.setSchool(mBinding.userSchoolTv.getText().toString());
                break;
            case 6:
                // Turns the shown text back into a code: "男" gives 1, any other text, "女"
                // included, gives 0.
                int gender = mBinding.userSexTv.getText().toString().equals("男") ? 1 : 0;
                api.setGender(gender);
                break;
            case 7:
                api.setBirthday(mBinding.userBirthdayTv.getText().toString());
                break;
            case 8:
                api.setAddress(mBinding.userAddressTv.getText().toString());
                break;
        }
        // Shows a loading dialog at the start and hides it at the end, whatever the outcome.
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<Void>>(this) {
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
                // A successful save allows onResume to refresh the profile again; after a failure
                // the flag stays as it was.
                isNotRefresh = false;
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
     * 读取行政区域数据
     */
    private void getCityInfo() {
        // Posting defers the asset read and parse until after initData returns, but it still runs
        // on the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getInitCityJson();
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        UserInfoApi api = new UserInfoApi();
        // Shows the loading dialog at the start; the dialog is hidden in onSucceed and onFail
        // rather than in onEnd.
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<LoginApi.Bean>>(this) {
            @Override
            public void onStart(Call call) {
                showDialog();
            }

            @Override
            public void onSucceed(HttpData<LoginApi.Bean> result) {
                hideDialog();
                // A reply with no data keeps the old mUserData and views.
                if (result != null && result.getData() != null) {
                    mUserData = result.getData();
                    setUserData();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
            }

            // Overridden with an empty body; the dialog has already been hidden in onSucceed or
            // onFail.
            @Override
            public void onEnd(Call call) {

            }
        });
    }

    /**
     * Fills every profile view from mUserData and stores a copy, so it must run only after
     * getUserInfo has set the field.
     */
    private void setUserData() {
        if (mUserData == null) return;
        // Saves the profile under "user_data" before the views are filled.
        MMKVUtils.INSTANCE.put("user_data",mUserData);
        //设置头像
        GlideApp.with(mBinding.avatar).load(StringUtil.getHttpImage(mUserData.getAvatar())).circleCrop().into(mBinding.avatar);
        //设置个人背景
        GlideApp.with(mBinding.meBackground).load(StringUtil.getHttpImage(mUserData.getBackground_image())).into(mBinding.meBackground);
        //设置昵称
        mBinding.nickname.setText(!StringUtil.isNullOrEmpty(mUserData.getNickname())?mUserData.getNickname():"");
        //设置简介
        mBinding.userBioTv.setText(!StringUtil.isNullOrEmpty(mUserData.getBio())?mUserData.getBio():"");
        //设置用户id
        mBinding.userIdTv.setText(""+mUserData.getId());
        //设置性别
        mBinding.userSexTv.setText(mUserData.getGender() == 1 ? "男" : "女");
        //设置生日
        mBinding.userBirthdayTv.setText(!StringUtil.isNullOrEmpty(mUserData.getBirthday())?mUserData.getBirthday():"");
        //设置地址
        mBinding.userAddressTv.setText(!StringUtil.isNullOrEmpty(mUserData.getAddress())?mUserData.getAddress():"");
        //设置学校
        mBinding.userSchoolTv.setText(!StringUtil.isNullOrEmpty(mUserData.getSchool())?mUserData.getSchool():"");
        //设置手机号
        mBinding.userPhoneTv.setText(!StringUtil.isNullOrEmpty(mUserData.getMobile())?mUserData.getMobile():"");
        // The button title reads "更换手机号" when a number is bound and "绑定手机号" when not, which
        // matches the branch the phone button takes.
        mBinding.userPhoneTitle.setText(!StringUtil.isNullOrEmpty(mUserData.getMobile())?"更换手机号":"绑定手机号");
        //设置邮箱
        if (!StringUtil.isNullOrEmpty(mUserData.getEmail())){
            // The email row is shown only when an email is present; otherwise it is hidden.
            mBinding.userEmailTv.setText(mUserData.getEmail());
            mBinding.userEmailView.setVisibility(View.VISIBLE);
        }else {
            mBinding.userEmailView.setVisibility(View.GONE);
        }
    }
    /**
     * Appends to options2Items and options3Items rather than replacing them, so running it more
     * than once would duplicate entries; it is only reached from initData.
     */
    private void getInitCityJson() {
        // The asset is a JSON array of provinces, each with a city list, and each city holds a
        // list of area names.
        String JSON = FileUtils.loadJSONFromAsset(getContext(),"json/province.json");

        // On a parse error this returns the provinces read so far, possibly none.
        ArrayList<AddressBean> jsonBean = parseData(JSON); //用Gson 转成实体

        /**
         * 添加省份数据
         * <p>
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Index i is shared by all three levels, so row i of each list describes the same
        // province.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // Cities keep their order from the JSON, so the picker index c picks the same city in
            // options2Items and options3Items.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the area names into a new list rather than keeping the bean's own list.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        // Set even when parseData failed and returned an empty list, which makes the picker open
        // with every level empty.
        isHaveCity = true;

    }
    /**
     * Each array element is parsed on its own with Gson into an AddressBean, and the results keep
     * the array order.
     */
    private ArrayList<AddressBean> parseData(String result) {//Gson 解析
        ArrayList<AddressBean> detail = new ArrayList<>();
        try {
            // Throws on a null or badly formed string, which is caught below.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and the
                // toString call on it then throws, ending the loop with the catch below.
                AddressBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This flag is set again by getInitCityJson once this method returns.
            isHaveCity = false;
        }
        // Never null; on failure it holds only the entries parsed before the error.
        return detail;
    }
}
