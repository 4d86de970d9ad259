/*
 * Application-wide activity listener that drives the floating window. Each time an activity
 * outside the four listed detail and player screens resumes, it reads two MMKV flags and either
 * binds and shows the FloatWindowWidget windows or closes them. The four listed screens are left
 * untouched. A stop records whether the activity is changing configuration and lowers a counter;
 * the other callbacks do nothing.
 */
package com.belbedor.learn.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.belbedor.learn.widget.FloatWindowWidget;

public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks{

    private int activityReferences = 0;
    private boolean isActivityChangingConfigurations = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // getLocalClassName is relative to the app package, so these strings match only activities
        // in its ui.activity package.
        if("ui.activity.VideoDetailsActivity".equals(activity.getLocalClassName())||
                "ui.activity.VideoLandscapeActivity".equals(activity.getLocalClassName())||
                "ui.activity.VideoDlnaDeviceActivity".equals(activity.getLocalClassName()) ||
                "ui.activity.IndepthBookDetailsActivity".equals(activity.getLocalClassName())
        ){

        }else{
            // 非视频/书籍详情页时，根据配置显示或关闭悬浮窗
            if (FloatWindowWidget.getInstance() != null){
                // isShow off closes every floating window. isShow on with isDialogShow on leaves
                // the windows as they are.
                if(MMKVUtils.INSTANCE.getBoolean("isShow")){
                    if(MMKVUtils.INSTANCE.getBoolean("isDialogShow")){

                    }else{
                        FloatWindowWidget.getInstance().initWindow(activity);
                        FloatWindowWidget.getInstance().showAllWindow();
                    }
                }else{
                    FloatWindowWidget.getInstance().setCloseAllFloatWindow();
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        isActivityChangingConfigurations = activity.isChangingConfigurations();

        activityReferences--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
