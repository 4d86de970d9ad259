/*
 * Shows and edits the signed-in user's profile and account settings. On every resume, loadData
 * fetches the profile from UserInfoApi, and setInfo caches it and fills the rows. Taps reach
 * onClick, which opens pickers, dialogs or other screens; each edit ends in modifyInfo, which
 * posts only the fields it is given. Changing the avatar or background runs checkPermissions, then
 * selectImage, then cropImageFile, then updateCropImage, which uploads the image, stores the
 * returned URL in avatarPath or backgroundPath and then calls modifyInfo. The type field carries
 * the avatar-or-background choice through that asynchronous chain, and logout and quit both end by
 * clearing local storage and restarting at TabsActivity.
 */
package com.belbedor.learn.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.model.FileContentResolver
import com.belbedor.base.BaseDialog
import com.belbedor.learn.R
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databean.MessageEvent
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.SetActivityBinding
import com.belbedor.learn.http.api.LoginApi
import com.belbedor.learn.http.api.LogoutApi
import com.belbedor.learn.http.api.ModifyUserInfoApi
import com.belbedor.learn.http.api.QuitApi
import com.belbedor.learn.http.api.UpDateImageApi
import com.belbedor.learn.http.api.UserInfoApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.manager.ActivityManager
import com.belbedor.learn.ui.dialog.AddressDialog
import com.belbedor.learn.ui.dialog.InputDialog
import com.belbedor.learn.ui.dialog.MenuDialog
import com.belbedor.learn.ui.dialog.MessageDialog
import com.belbedor.learn.utils.FileUtils
import com.belbedor.learn.utils.MMKVUtils
import com.belbedor.learn.widget.FloatWindowWidget
import com.tencent.mmkv.MMKV

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.net.URI
import java.net.URISyntaxException

class SetActivity : BaseViewBindActivity<SetActivityBinding>() {

    // 图片路径

    var avatarPath = ""
    /**
     * Like avatarPath, holds the URL returned by the last successful upload, and empty means none
     * yet. Once set, it is resent by every later modifyInfo call from this screen, not only by the
     * call right after the upload.
     */
    var backgroundPath = ""

    companion object {

        /**
         * Takes no extras, because the profile is fetched by loadData in onResume.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SetActivity::class.java))
        }
    }

    /**
     * The mobile number from the last setInfo. If it is null or empty, both the phone row and the
     * password row open BindPhoneActivity instead of their change flows.
     */
    private var phoneNumber: String? = null
    /**
     * Registers this activity as the click handler for every row, so onClick dispatches by view
     * identity. It also builds the gender menu once, and the gender row reuses it on every tap.
     */
    override fun initView() {
        mBinding.run {
            setOnClickListener(
                avatar,
                nickname,
                id,
                gender,
                brithday,
                address,
                college,
                changePhone,
                changePassword,
                wechat,
                webo,
                email,
                mianze,
                zhuce,
                yinsi,
                btnQuit,
                btnLogOut,
                bioRoot,
                btnChangeImg
            )
        }
        // The list order is the gender code: position 0 is sent as 0 and position 1 as 1. This
        // matches setInfo, which shows codes 0 and 1 with these same two labels.
        mMenuDialog = MenuDialog.Builder(this).setList(mutableListOf("女", "男"))
            .setListener(object : MenuDialog.OnListener<String> {
                override fun onSelected(
                    dialog: BaseDialog?,
                    position: Int,
                    data: String?
                ) {
                    // The row label changes right away, before the server answers, so a failed
                    // request leaves the new value on screen until the next loadData.
                    modifyInfo(gender = position)
                    mBinding.gender.setMiddleText(data)
                }

                override fun onCancel(dialog: BaseDialog?) {
                }
            })
    }


    /**
     * onClick passes 1 for the nickname and 2 for the bio. Only 2 and 3 pick a special field;
     * every other value, whatever its hint, is saved as the nickname.
     */
    fun showInputDialog(type: Int) {
        val hintTmp =
            if (type == 1) "请输入昵称" else if (type == 2) "请输入简介" else if (type == 3) "请输入学校名称" else "请输入邮箱"
        InputDialog.Builder(this).setHint(hintTmp).setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel)).setListener(object : InputDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?, content: String?) {
                    // The content may be null or empty. modifyInfo then leaves the field out of
                    // the request, but the view still receives the text.
                    when (type) {
                        2 -> {
                            modifyInfo(bio = content)
                            mBinding.bio.text = content
                        }

                        3 -> {
                            modifyInfo(school = content)
                            mBinding.college.setMiddleText(content)
                        }

                        else -> {
                            modifyInfo(nickname = content)
                            mBinding.nickname.setMiddleText(content)
                        }
                    }

                }

                override fun onCancel(dialog: BaseDialog?) {
                }
            }).show()
    }

    /**
     * Marks which image the picker chain is for: 0 is the avatar, 1 the background. onClick sets
     * it before checkPermissions, and selectImage's callback reads it later, so a second tap
     * before the pick finishes changes where the image goes.
     */
    private var type = 0

    /**
     * 裁剪图片
     */
    private fun cropImageFile(type: Int = 0, sourceFile: File) {
        // Crops sourceFile in ImageCropActivity and passes every outcome except cancel to
        // updateCropImage with the same type.
        ImageCropActivity.start(this, sourceFile, 0, 0, object : ImageCropActivity.OnCropListener {

            override fun onSucceed(fileUri: Uri, fileName: String) {
                // From Android Q onward, the crop result stays a content Uri wrapped in
                // FileContentResolver, and updateCropImage detects that wrapper to reuse its
                // contentUri. On older versions the Uri is turned into a plain File.
                val file: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    FileContentResolver(activity, fileUri, fileName)
                } else {
                    try {
                        File(URI(fileUri.toString()))
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                        File(fileUri.toString())
                    }
                }
                // Passes true because the cropped output is a temporary file that is deleted once
                // the upload succeeds.
                updateCropImage(type, file, true)
            }

            override fun onError(details: String?) {
                // If cropping fails, the uncropped original is uploaded instead. Passing false
                // keeps the user's own picture from being deleted afterwards.
                updateCropImage(type, sourceFile, false)
            }

            override fun onCancel() {
                super.onCancel()
            }
        })
    }

    /**
     * The local Uri of the image being uploaded, used only for the immediate preview.
     */
    private var avatarUrl: Uri? = null


    private fun updateCropImage(type: Int = 0, file: File, deleteFile: Boolean) {
        // Glide can load either form, so the content Uri and the file Uri of the same image both
        // work here.
        avatarUrl = if (file is FileContentResolver) {
            // FileProvider 适配
            file.contentUri
        } else {
            Uri.fromFile(file)
        }
        // type 0 previews the image as a circle-cropped avatar; any other value shows it uncropped
        // in the background view.
        if (type == 0) {
            GlideApp.with(this)
                .load(avatarUrl)
                .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                .into(mBinding.avatar)
        } else {
            GlideApp.with(this)
                .load(avatarUrl)
                .into(mBinding.meBackground)
        }
        // UpDateImageApi takes a list, which here holds the single file.
        val toUpdateFiles: MutableList<File> = arrayListOf()
        toUpdateFiles.add(file)
        EasyHttp.post(this).api(
            UpDateImageApi().setData(toUpdateFiles)
        ).request(object : HttpCallback<HttpData<UpDateImageApi.Entity>>(this) {

            override fun onSucceed(data: HttpData<UpDateImageApi.Entity>) {
                // The server URL is stored in the path field that matches type. A missing url
                // stores an empty string, which modifyInfo then leaves out. Called with no
                // arguments, modifyInfo sends only these stored paths.
                if (type == 0) {
                    avatarPath = data.data?.url ?: ""
                } else {
                    backgroundPath = data.data?.url ?: ""
                }
                modifyInfo()
                // Deletion waits for a successful upload, so a failed upload keeps the cropped
                // file on disk.
                if (deleteFile) {
                    file.delete()
                }
            }
        })
    }

    override fun initData() {
    }

    /**
     * Compares the tapped view against each bound view in turn. Rows whose branch is empty do
     * nothing when tapped.
     */
    override fun onClick(view: View) {
        if (view == mBinding.btnLogOut) {

            // Logout asks for confirmation first. The dialog is not cancelable, so only its
            // buttons close it.
            MessageDialog.Builder(view.context).setMessage("确定要注销当前账号吗?")
                .setConfirm("确认注销").setCancelable(false)
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        EasyHttp.post(this@SetActivity).api(LogoutApi())
                            .request(object : HttpCallback<HttpData<*>>(this@SetActivity) {
                                override fun onStart(call: Call?) {
                                    showDialog()
                                }

                                override fun onSucceed(data: HttpData<*>) {
                                    hideDialog()
                                    // Runs the local cleanup in a coroutine tied to this
                                    // activity's lifecycle. It wipes MMKV storage and the folder
                                    // from FileUtils.getSdCardDir, and writes is_login false after
                                    // clearAll so the wipe cannot remove it. It then posts
                                    // MessageEvent(5) to subscribers and restarts TabsActivity
                                    // with userOut set to 1 while closing every other activity.
                                    lifecycleScope.launchWhenCreated {
                                        MMKVUtils.clearAll()
                                        FileUtils.deleteFolderFile(
                                            FileUtils.getSdCardDir(context),
                                        )
                                        MMKVUtils.put("is_login", false)
                                        EventBus.getDefault().post(MessageEvent(5))
                                        val intent = Intent(this@SetActivity, TabsActivity::class.java)
                                        intent.putExtra("userOut", 1)
                                        startActivity(intent)
                                        ActivityManager.getInstance().finishAllActivities(TabsActivity::class.java);
                                    }
                                    toast(data.message)
                                    finish()
                                }

                                override fun onFail(e: Exception?) {
                                    super.onFail(e)
                                    toast(e?.message)
                                    hideDialog()

                                }

                                override fun onEnd(call: Call?) {
                                }
                            })
                    }

                    override fun onCancel(dialog: BaseDialog?) {
                    }
                }).show()

        } else if (view == mBinding.btnQuit) {
            // Quit sends the device model stored under deviceModel in the first MMKV store, or an
            // empty string if none was stored.
            EasyHttp.post(this).api(QuitApi().apply {
                deviceModel =
                    MMKV.mmkvWithID("first").getString("deviceModel", "")
            })
                .request(object : HttpCallback<HttpData<*>>(this@SetActivity) {
                    override fun onStart(call: Call?) {
                        showDialog()
                    }

                    override fun onSucceed(data: HttpData<*>) {
                        // Quit also closes the floating window, then runs the same cleanup and
                        // restart sequence as the logout branch.
                        FloatWindowWidget.getInstance().setCloseFloatWindow()
                        hideDialog()
                        lifecycleScope.launchWhenCreated {
                            MMKVUtils.clearAll()
                            FileUtils.deleteFolderFile(
                                FileUtils.getSdCardDir(context),
                            )
                            MMKVUtils.put("is_login", false)
                            EventBus.getDefault().post(MessageEvent(5))
                            val intent = Intent(this@SetActivity, TabsActivity::class.java)
                            intent.putExtra("userOut", 1)
                            startActivity(intent)
                            ActivityManager.getInstance().finishAllActivities(TabsActivity::class.java);
                        }
                        toast(data.message)
                        finish()
                    }

                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                        toast(e?.message)
                        hideDialog()

                    }

                    override fun onEnd(call: Call?) {
                    }
                })

        } else if (view == mBinding.avatar) {
            // Avatar, background, nickname and bio edits open only when is_hidden_analysis in the
            // first MMKV store is 0 or absent. Any other value makes these taps do nothing.
            if (MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 0) {
                // Set before the permission check because the grant may arrive later in
                // onRequestPermissionsResult, and selectImage reads type at that point.
                type = 0
                checkPermissions("便于您使用‘更改头像’功能选择及上传您的自定义头像信息，请您授权App访问手机存储、照片权限，否则无法使用该功能")
            }
        } else if (view == mBinding.btnChangeImg) {
            if (MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 0) {
                type = 1
                checkPermissions("便于您使用‘更改背景’功能选择及上传您的自定义背景信息，请您授权App访问手机存储、照片权限，否则无法使用该功能")
            }
        } else if (view == mBinding.nickname) {
            if (MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 0) {
                showInputDialog(1)
            }
        } else if (view == mBinding.bioRoot) {
            if (MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 0) {
                showInputDialog(2)
            }
        } else if (view == mBinding.gender) {
            // Skips the tap while the menu is already on screen, so a repeat tap does not show it
            // twice.
            if (mMenuDialog.isShowing) return
            mMenuDialog.show()
        } else if (view == mBinding.brithday) {

        } else if (view == mBinding.address) {
            AddressDialog.Builder(this).setTitle(getString(R.string.address_title))
                .setListener(object :
                    AddressDialog.OnListener {
                    override fun onSelected(
                        dialog: BaseDialog?,
                        province: String?,
                        city: String,
                        area: String
                    ) {
                        // Joins the parts with no separator, so A, B and C give ABC. A null
                        // province is concatenated as the text null at the front.
                        modifyInfo(address = province + city + area)
                        mBinding.address.setMiddleText((province + city + area))
                    }

                    override fun onCancel(dialog: BaseDialog?) {
                    }
                }).show()
        } else if (view == mBinding.college) {

        } else if (view == mBinding.changePhone) {
            // phoneNumber is filled by setInfo, so until the first load finishes, both rows treat
            // the user as having no phone.
            if (phoneNumber.isNullOrEmpty()) {
                BindPhoneActivity.start(this)
            } else {
                ChangePhoneActivity.start(this, phoneNumber!!)
            }
        } else if (view == mBinding.changePassword) {
            if (phoneNumber.isNullOrEmpty()) {
                BindPhoneActivity.start(this)
            } else {
                InputCodeActivity.start(this, phoneNumber)
            }
        } else if (view == mBinding.wechat) {

        } else if (view == mBinding.webo) {

        } else if (view == mBinding.email) {

        } else if (view == mBinding.mianze) {
            // BrowserActivity gets no URL here, only a string key. The three agreement rows differ
            // only in that key.
            BrowserActivity.start(this, null, "disclaimer_text")
        } else if (view == mBinding.zhuce) {
            BrowserActivity.start(this, null, "register_text")
        } else if (view == mBinding.yinsi) {
            BrowserActivity.start(this, null, "private_text")
        }

    }

    /**
     * The request code shared by the permission request and both result callbacks. It covers all
     * three requested permissions, not only read storage.
     */
    val MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1

    /**
     * Collects only the permissions not yet granted. If all three are already held, the picker
     * opens at once with no explanation dialog.
     */
    private fun checkPermissions(desc: String) {
        val permissions = mutableListOf<String>()
        addPermission(permissions, "android.permission.WRITE_EXTERNAL_STORAGE");
        addPermission(permissions, "android.permission.READ_EXTERNAL_STORAGE");
        addPermission(permissions, "android.permission.CAMERA");
        if (permissions.isNotEmpty()) {
            showRequestPermissionDialog(permissions, desc);
        } else {
            selectImage()
        }
    }

    /**
     * Only the first selected path is cropped. A null list does nothing, while an empty list would
     * fail on it[0].
     */
    private fun selectImage() {
        ImageSelectActivity.start(this, object : ImageSelectActivity.OnPhotoSelectListener {

            override fun onSelected(data: MutableList<String>?) {

                data?.let {
                    cropImageFile(type, File(it[0]))
                }

            }

            override fun onCancel() {
                super.onCancel()
            }

        })
    }

    private fun addPermission(permissionsList: MutableList<String>, permission: String) {
        if (ContextCompat.checkSelfPermission(this, permission) !=
            PackageManager.PERMISSION_GRANTED
        ) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            permissionsList.add(permission);
        }
    }

    /**
     * Explains the request before asking the system. Tapping cancel requests nothing, so the
     * picker stays closed until the next tap.
     */
    private fun showRequestPermissionDialog(permissions: List<String>, desc: String) {
        MessageDialog.Builder(this)
            .setTitle("存储、相机权限说明")
            .setMessage(desc)
            .setConfirm(R.string.common_confirm)
            .setCancel(R.string.common_cancel)
            .setCancelable(false).setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    ActivityCompat.requestPermissions(
                        this@SetActivity, permissions.toTypedArray(),
                        MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE
                    );
                }

                override fun onCancel(dialog: BaseDialog?) {

                }
            }).show()

    }

    /**
     * An activity result that comes back with RESULT_OK and this request code also opens the
     * picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
            selectImage()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Opens the picker only when every requested permission was granted. A single denial, or
        // the empty result of an interrupted request, does nothing.
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            selectImage()
        }
    }

    /**
     * Fetches the profile while showing a progress dialog and hands it to setInfo. On failure, the
     * rows keep whatever text they had before.
     */
    private fun loadData() {
        EasyHttp.post(this).api(UserInfoApi()).request(
            object : HttpCallback<HttpData<LoginApi.Bean>>(this) {
                override fun onStart(call: Call?) {
                    showDialog()
                }

                override fun onSucceed(data: HttpData<LoginApi.Bean>) {
                    hideDialog()
                    setInfo(data.data)
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }

                override fun onEnd(call: Call?) {
                }

            })
    }

    /**
     * Reloading on every resume, not only on creation, means changes made on screens started from
     * here appear when the user returns.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Built once in initView and read by onClick, so initView must run before any tap on the
     * gender row.
     */
    private lateinit var mMenuDialog: MenuDialog.Builder


    /**
     * Caches the bean under user_data before filling the views, and does so even when the bean is
     * null.
     */
    fun setInfo(bean: LoginApi.Bean?) {
        MMKVUtils.put("user_data", bean)
        GlideApp.with(mBinding.avatar)
            .load(StringUtil.getHttpImage(bean?.avatar))
            .circleCrop().into(mBinding.avatar)
        GlideApp.with(mBinding.meBackground)
            .load(StringUtil.getHttpImage(bean?.background_image))
            .into(mBinding.meBackground)
        mBinding.run {
            nickname.setMiddleText(bean?.nickname)
            changePhone.setMiddleText(bean?.mobile)
            // Uses let rather than ?.let, so this block also runs for a null mobile: it sets
            // phoneNumber to null and the label then asks the user to bind a number.
            bean?.mobile.let {
                phoneNumber = it
                if (it.isNullOrEmpty()) {
                    changePhone.setLeftText("绑定手机号")
                } else {
                    changePhone.setLeftText("更换手机号")
                }
            }
            changePassword.setMiddleText("******")
            id.setMiddleText(bean?.id.toString())
            // Shows the raw code first, then overwrites it for 0 and 1. Any other code stays
            // visible as its number, and a null gender shows as null.
            gender.setMiddleText(bean?.gender.toString())
            if (bean?.gender == 1) {
                gender.setMiddleText("男")
            } else if (bean?.gender == 0) {
                gender.setMiddleText("女")
            }
            // Birthday and bio are updated only when present, so a missing value leaves the
            // previous text in place.
            bean?.birthday?.let {
                brithday.setMiddleText(it.toString())
            }
            // Calling toString on a null field shows the literal text null, as also happens for
            // school, wechat, weibo and email.
            address.setMiddleText(bean?.address.toString())
            college.setMiddleText(bean?.school.toString())
            wechat.setMiddleText(bean?.wechat.toString())
            webo.setMiddleText(bean?.weibo.toString())
            email.setMiddleText(bean?.email.toString())
            bean?.bio?.let {
                bio.text = it.toString()
            }
        }
    }

    /**
     * Builds one ModifyUserInfoApi request from every non-null argument, plus any stored image
     * paths. An empty string counts as absent, so it cannot clear a field, while gender 0 is still
     * sent because only null is skipped. Each call shows its own progress dialog and toasts the
     * server's message.
     */
    fun modifyInfo(
        nickname: String? = null,
        gender: Int? = null,
        birthday: String? = null,
        address: String? = null,
        school: String? = null,
        wechat: String? = null,
        weibo: String? = null,
        email: String? = null,
        bio: String? = null,
    ) {
        EasyHttp.post(this).api(ModifyUserInfoApi().apply {
            if (!nickname.isNullOrEmpty()) {
                this.nickname = nickname
            }
            if (!bio.isNullOrEmpty()) {
                this.bio = bio
            }
            if (avatarPath.isNotEmpty()) {
                this.avatar = avatarPath
            }
            if (backgroundPath.isNotEmpty()) {
                this.background_image = backgroundPath
            }
            gender?.let {
                this.gender = gender
            }
            if (!birthday.isNullOrEmpty()) this.birthday = birthday
            if (!address.isNullOrEmpty()) this.address = address
            if (!school.isNullOrEmpty()) this.school = school
            if (!wechat.isNullOrEmpty()) this.wechat = wechat
            if (!weibo.isNullOrEmpty()) this.weibo = weibo
            if (!email.isNullOrEmpty()) this.email = email

        }).request(object : HttpCallback<HttpData<*>>(this) {
            override fun onStart(call: Call?) {
                showDialog()
            }

            override fun onSucceed(data: HttpData<*>) {
                hideDialog()
                toast(data.message)
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                toast(e?.message)
                hideDialog()
            }

            override fun onEnd(call: Call?) {
            }

        })
    }
}
