/*
 * Lets the user edit their profile (avatar, background image, nickname and bio) and submit a
 * redeem code and an invite code. initData loads the user record, caches it and fills the views.
 * An image change runs onClick, then checkPermissions, then an optional rationale dialog and
 * system request, then selectImage, cropImageFile and updateCropImage. updateCropImage shows the
 * image, uploads it, stores the returned URL in avatarPath or backgroundPath, and calls
 * modifyInfo. The shared field type (0 avatar, 1 background) must be set in onClick before the
 * picker opens, because the crop and upload steps read it later. Text edits go through
 * showInputDialog, which either calls modifyInfo or posts a redeem or invite request.
 */
package com.belbedor.learn.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.hjq.bar.OnTitleBarListener
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.model.FileContentResolver
import com.belbedor.base.BaseDialog
import com.belbedor.learn.R
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.ModifyAvatarActivityBinding
import com.belbedor.learn.http.api.BindInviteApi
import com.belbedor.learn.http.api.ExchangeApi
import com.belbedor.learn.http.api.LoginApi
import com.belbedor.learn.http.api.ModifyUserInfoApi
import com.belbedor.learn.http.api.UpDateImageApi
import com.belbedor.learn.http.api.UserInfoApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.ui.dialog.InputDialog
import com.belbedor.learn.ui.dialog.MessageDialog
import com.belbedor.learn.utils.MMKVUtils
import com.tencent.mmkv.MMKV

import okhttp3.Call

import java.io.File
import java.net.URI
import java.net.URISyntaxException

class ModifyAvatarActivity : BaseViewBindActivity<ModifyAvatarActivityBinding>() {

    override fun initView() {
        // All six views are sent to onClick; the title bar has its own listener below.
        setOnClickListener(
            mBinding.avatar,
            mBinding.btnChangeImg,
            mBinding.nickname,
            mBinding.bioLayout,
            mBinding.yaoqingma,
            mBinding.duihuanma
        )

        // Only the right title-bar button does anything: it closes the screen. Left and title
        // clicks are ignored.
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {

            }

            override fun onTitleClick(view: View?) {
            }

            override fun onRightClick(view: View?) {
                finish()
            }
        })
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view) {
            mBinding.avatar -> { //更改头像

                // Avatar, background, nickname and bio edits run only when the int
                // "is_hidden_analysis" in the MMKV store "first" is 0. A missing key reads as 0,
                // so these edits are allowed by default. The redeem-code and invite-code rows are
                // not gated by this check.
                if (MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 0) {
                    // Set before checkPermissions, because selectImage may only run after the
                    // permission round-trip, and it reads this field then.
                    type = 0
                    checkPermissions("便于您使用‘更改头像’功能选择及上传您的自定义头像信息，请您授权App访问手机存储、照片权限，否则无法使用该功能")
                }
            }
            mBinding.btnChangeImg -> { //更改背景
                if (MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 0) {
                    type = 1
                    checkPermissions("便于您使用‘更改头像’功能选择及上传您的自定义头像信息，请您授权App访问手机存储、照片权限，否则无法使用该功能")
                }
            }
            mBinding.nickname -> { //昵称
                if (MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 0) {
                    showInputDialog(1)
                }
            }
            mBinding.bioLayout -> { //简介
                if (MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 0) {
                    showInputDialog(2)

                }
            }

            mBinding.duihuanma -> { //兑换码
                showInputDialog(3)
            }
            mBinding.yaoqingma -> { //邀请码
                showInputDialog(4)
            }
        }
    }

    /**
     * Last image source chosen in updateCropImage: a content Uri for resolver-backed files, a file
     * Uri otherwise. It is used only as the Glide load source.
     */
    private var avatarUrl: Uri? = null


    /**
     * The parameter shadows the type field. 1 is nickname, 2 is bio, 3 is redeem code, and any
     * other value is invite code. The same value picks both the hint and the confirm action.
     */
    private fun showInputDialog(type: Int) {
        InputDialog.Builder(this)
            // 内容可以不用填写
            .setHint(
                when (type) {
                    1 -> {
                        "请输入昵称"
                    }
                    2 -> {
                        "请输入简介"
                    }
                    3 -> {
                        "请输入兑换码"
                    }
                    else -> {
                        "请输入邀请码"
                    }
                }
            )
            // 确定按钮文本
            .setConfirm(getString(R.string.common_confirm))
            // 设置 null 表示不显示取消按钮
            .setCancel(getString(R.string.common_cancel))
            .setListener(object : InputDialog.OnListener {
                // For nickname and bio, the label changes at once without waiting for the server.
                // modifyInfo leaves out an empty string, so an empty confirm clears the label but
                // sends no nickname or bio.
                override fun onConfirm(dialog: BaseDialog?, content: String) {
                    when (type) {
                        1 -> {
                            modifyInfo(nickname = content)
                            mBinding.nickname.text = content
                        }
                        2 -> {
                            modifyInfo(bio = content)
                            mBinding.bio.text = content
                        }
                        3 -> {

                            // Redeem code request. The label is updated only in onSucceed. onEnd
                            // is empty, so the loading dialog is hidden in onSucceed and onFail
                            // instead.
                            EasyHttp.post(this@ModifyAvatarActivity)
                                .api(ExchangeApi().apply {
                                    this.code = content
                                })
                                .request(object :
                                    HttpCallback<HttpData<Void?>>(this@ModifyAvatarActivity) {
                                    override fun onStart(call: Call) {
                                        showDialog()
                                    }

                                    override fun onSucceed(data: HttpData<Void?>) {
                                        hideDialog()
                                        toast(data.message)
                                        mBinding.duihuanma.text = content

                                    }

                                    override fun onFail(e: Exception?) {
                                        super.onFail(e)
                                        toast(e?.message)
                                        hideDialog()
                                    }

                                    override fun onEnd(call: Call) {}

                                })
                        }
                        else -> {
                            // Invite-code binding works like the redeem branch: the label is
                            // updated only after success, and the dialog is hidden in both success
                            // and failure.
                            EasyHttp.post(this@ModifyAvatarActivity)
                                .api(BindInviteApi().apply {
                                    this.invite_code = content
                                })
                                .request(object :
                                    HttpCallback<HttpData<Void?>>(this@ModifyAvatarActivity) {
                                    override fun onStart(call: Call) {
                                        showDialog()
                                    }

                                    override fun onSucceed(data: HttpData<Void?>) {
                                        hideDialog()
                                        toast(data.message)
                                        mBinding.yaoqingma.text = content

                                    }

                                    override fun onFail(e: Exception?) {
                                        super.onFail(e)
                                        toast(e?.message)
                                        hideDialog()
                                    }

                                    override fun onEnd(call: Call) {}

                                })
                        }
                    }
                }

                override fun onCancel(dialog: BaseDialog?) {
                }
            })
            .show()
    }

    /**
     * 检查所需权限
     */
    private fun checkPermissions(desc: String) {

        // Collects only the permissions not yet granted among write storage, read storage and
        // camera. For example, if only camera is missing, the list holds one entry.
        val permissionList: MutableList<String> = ArrayList()
        addPermission(permissionList, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        addPermission(permissionList, Manifest.permission.READ_EXTERNAL_STORAGE)
        addPermission(permissionList, Manifest.permission.CAMERA)
        // If anything is missing, the rationale dialog comes first. Otherwise the picker opens
        // directly.
        if (permissionList.isNotEmpty()) {
            showRequestPermissionDialog(permissionList, desc)
        } else {
            // 说明权限都已经通过，可以做你想做的事情去
            selectImage()
        }

    }

    private fun selectImage() {
        // Only the first selected path, data[0], goes on to cropping.
        ImageSelectActivity.start(this, object : ImageSelectActivity.OnPhotoSelectListener {

            override fun onSelected(data: List<String>) {
                // Passes the type field explicitly, so the crop and upload callbacks work with the
                // value set by the click.
                cropImageFile(type, File(data[0]))
            }

            override fun onCancel() {
                super.onCancel()
            }
        })
    }

    // 权限请求码
    val MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1

    /**
     * Adds the permission only when checkSelfPermission reports it as not granted.
     */
    private fun addPermission(permissionList: MutableList<String>, permission: String) {
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            permissionList.add(permission)
        }

    }

    /**
     * The dialog cannot be dismissed by touching outside it. Confirm starts the system request
     * with request code 1. Cancel does nothing, so the picker never opens.
     */
    private fun showRequestPermissionDialog(permissions: List<String>, desc: String) {
        // 显示一个为什么需要这个权限的对话框，然后再这个对话框中点击确定后再次请求权限
        MessageDialog.Builder(this)
            .setTitle("存储、相机权限说明")
            .setMessage(desc)
            .setConfirm(R.string.common_confirm)
            .setCancel(R.string.common_cancel)
            .setCancelable(false)
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    ActivityCompat.requestPermissions(
                        this@ModifyAvatarActivity,
                        permissions.toTypedArray(),
                        MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE
                    )
                }

                override fun onCancel(dialog: BaseDialog?) {}
            })
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any activity result with RESULT_OK and request code 1 also opens the picker.
        if (resultCode == RESULT_OK && requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
            selectImage()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Opens the picker only when every requested permission is granted. A single denial, or an
        // empty result from an interrupted request, ends the flow silently.
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE && grantResults.isNotEmpty()
            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            selectImage()
        }
    }

    /**
     * 剪裁头像
     */
    private var type = 0
    /**
     * The type field holds the target chosen in onClick (0 avatar, 1 background). The parameter
     * shadows it and is what the crop callbacks forward to updateCropImage.
     */
    private fun cropImageFile(type: Int = 0, sourceFile: File) {

        ImageCropActivity.start(this, sourceFile, 0, 0, object : ImageCropActivity.OnCropListener {

            override fun onSucceed(fileUri: Uri, fileName: String) {
                val file: File
                // On Android 10 and later, the cropped Uri is wrapped in a FileContentResolver so
                // the file is read through the content resolver. Earlier versions convert the Uri
                // string into a File.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // 如果是 Android 10 及以上版本就复制文件到应用的缓存目录中，这样可以避免出现无权限的异常
                    // java.lang.SecurityException: Permission Denial: reading
                    // com.android.providers.media.MediaDocumentsProvider uri
                    // content://com.android.providers.media.documents/document/image%3A84680 from
                    // pid=23227, uid=10245 requires that you obtain access using
                    // ACTION_OPEN_DOCUMENT or related APIs
                    file = FileContentResolver(activity, fileUri, fileName)
                } else {
                    file = try {
                        File(URI(fileUri.toString()))
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                        // If the Uri string is not a valid URI, the raw string is used as the file
                        // path.
                        File(fileUri.toString())
                    }
                }

                // true means the cropped output file is deleted once the upload succeeds.
                updateCropImage(type, file, true)
            }

            override fun onError(details: String) {
                // If cropping fails, the uncropped source is uploaded instead, with deleteFile
                // false so the user's original file is kept.
                updateCropImage(type, sourceFile, false)
            }

            override fun onCancel() {
                super.onCancel()
            }
        })
    }

    private fun updateCropImage(type: Int = 0, file: File, deleteFile: Boolean) {
        avatarUrl = if (file is FileContentResolver) {
            file.contentUri
        } else {
            Uri.fromFile(file)
        }
        // Type 0 is shown center-cropped and then circle-cropped in the avatar view. Any other
        // type goes unchanged into the background view.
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

        // 更新头像
        val list = ArrayList<File>()
        list.add(file)
        // The image is uploaded as a single-element file list. This request has no onStart, so no
        // loading dialog appears during the upload.
        EasyHttp.post(this)
            .api(UpDateImageApi().apply {
                this.data = list
            })
            .request(object : HttpCallback<HttpData<UpDateImageApi.Entity>>(this) {

                override fun onSucceed(data: HttpData<UpDateImageApi.Entity>) {
                    // A null entity or a null url becomes "". An empty path is left out by
                    // modifyInfo, so the profile field is not changed.
                    val url: String = data.getData()?.url ?: ""
                    if (type == 0) {
                        avatarPath = url
                    } else {
                        backgroundPath = url
                    }
                    // Called with no text arguments, so only the stored image paths are sent. Both
                    // paths persist: after an avatar upload, a later background upload resends the
                    // same avatar URL.
                    modifyInfo()

                    // 删除文件
                    if (deleteFile) {
                        // The file is deleted only on success. If the upload fails, the cropped
                        // file stays on disk.
                        file.delete()
                    }
                }
            })
    }

    override fun initData() {
        // Loads the current profile when the screen opens. Its response is also saved locally for
        // the rest of the app.
        EasyHttp.post(this)
            .api(UserInfoApi())
            .request(object : HttpCallback<HttpData<LoginApi.Bean?>>(this) {

                override fun onStart(call: Call) {
                    showDialog()
                }

                override fun onSucceed(data: HttpData<LoginApi.Bean?>) {
                    hideDialog()
                    // The response entity is cached under "user_data", even when it is null.
                    MMKVUtils.put("user_data", data.getData())
                    // The avatar is circle-cropped. The background below is loaded without any
                    // transformation.
                    GlideApp.with(mBinding.avatar)
                        .load(StringUtil.getHttpImage(data.getData()?.avatar))
                        .circleCrop()
                        .into(mBinding.avatar)

                    GlideApp.with(mBinding.meBackground)
                        .load(StringUtil.getHttpImage(data.getData()?.background_image))
                        .into(mBinding.meBackground)
                    // The nickname label is always overwritten, even with null. The bio label is
                    // changed only when bio is non-null.
                    mBinding.nickname.text = data.getData()?.nickname
                    data.getData()?.bio?.let {
                        mBinding.bio.text = data.getData()?.bio.toString()
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }

                override fun onEnd(call: Call) {
                }
            })
    }

    /**
     * Server URLs from uploads made on this screen. Empty means nothing has been uploaded yet.
     * They are never cleared, so every later modifyInfo call includes them.
     */
    private var avatarPath: String = ""
    private var backgroundPath: String = ""
    /**
     * Sets only the non-empty values on the request. For example, after an avatar upload returned
     * "a.png", modifyInfo(nickname = "Al") sends nickname "Al" and avatar "a.png", with no bio or
     * background. With all values empty, the request is sent with no fields set.
     */
    fun modifyInfo(nickname: String? = null, bio: String? = null) {
        EasyHttp.post(this) //请求参数
            .api(ModifyUserInfoApi().apply {
                //修改昵称
                nickname?.let {
                    if (it.isNotEmpty())
                        this.nickname = it
                }
                //修改简介
                bio?.let {
                    if (it.isNotEmpty())
                        this.bio = it
                }

                if (avatarPath.isNotEmpty()) {
                    this.avatar = avatarPath
                }
                if (backgroundPath.isNotEmpty()) {
                    this.background_image = backgroundPath
                }

            })
            .request(object : HttpCallback<HttpData<Any>>(this) {

                override fun onStart(call: Call) {
                    showDialog()
                }

                override fun onSucceed(data: HttpData<Any>) {
                    hideDialog()

                    // Shows the server's message whatever the outcome it reports, because this
                    // callback does not inspect the response data.
                    toast(data.getMessage())

                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }

                override fun onEnd(call: Call) {
                }
            })
    }

    companion object {
        /**
         * Starts the screen with an explicit intent and no extras, since initData loads everything
         * from the server.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ModifyAvatarActivity::class.java))
        }
    }
}
