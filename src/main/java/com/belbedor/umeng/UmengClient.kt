/*
 * Starts shares and sign-ins through the Umeng SDK, wrapping each app listener so that SDK
 * callbacks arrive tagged with the app's Platform. Only the newest sign-in is tracked: starting
 * another one or leaving the page releases the old wrapper. Results reach the SDK through
 * onActivityResult, which the host activity forwards.
 */
package com.belbedor.umeng

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI

/**
 * 友盟客户端: share and third-party sign-in through the Umeng SDK.
 */
object UmengClient {

    /** The sign-in waiting for its answer; released when the login page is left. */
    private var loginListener: UmengLogin.LoginListenerWrapper? = null

    fun share(activity: Activity, platform: Platform, action: ShareAction, listener: UmengShare.OnShareListener?) {
        action.setPlatform(platform.thirdParty)
            .setCallback(UmengShare.ShareListenerWrapper(platform, listener))
            .share()
    }

    fun login(activity: Activity, platform: Platform, listener: UmengLogin.OnLoginListener?) {
        // Releasing the previous wrapper first means a late answer to an earlier sign-in can no
        // longer reach its listener once a new one starts.
        loginListener?.release()
        val wrapper = UmengLogin.LoginListenerWrapper(platform, listener)
        loginListener = wrapper
        UMShareAPI.get(activity).getPlatformInfo(activity, platform.thirdParty, wrapper)
    }

    fun isAppInstalled(context: Context, platform: Platform): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // the catch turns that into false; flags 0 asks for no extra info.
            context.packageManager.getPackageInfo(platform.packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** Hands an activity result to the SDK, which answers a pending sign-in or share. */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }

    /** Leaves the login page: a sign-in still waiting no longer calls back. */
    fun quitPage() {
        loginListener?.release()
        loginListener = null
    }
}
