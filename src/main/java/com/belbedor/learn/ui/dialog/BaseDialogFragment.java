/*
 * Provides a base full-screen DialogFragment that inflates its content through a subclass-supplied
 * ViewBinding. onCreateView asks the subclass for the binding, and onViewCreated then marks a
 * dialog as showing in MMKV before calling onInitView. onDestroyView notifies an optional close
 * listener, clears that flag and drops the binding, so subclasses must not touch the binding after
 * that point. show commits the fragment with commitAllowingStateLoss, and the back key dismisses
 * the same way, so neither throws once the host state is saved.
 */
package com.belbedor.learn.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.StatusBarUtil;

import java.lang.reflect.Field;

/** Dialog基类 */
public abstract class BaseDialogFragment<A extends AppActivity, VB extends ViewBinding> extends DialogFragment {

    /** ViewBinding 对象 */
    protected VB mBinding;

    /** Activity 对象 */
    protected Context mContext;

    /**
     * An optional listener that is told when the dialog view is destroyed, whatever caused the
     * close.
     */
    private BaseDialogCloseClickListener popClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed before the style helper and the resize input mode are applied
        // to the dialog window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setDialogWindowStyle(dialog.getWindow());
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed here and dismisses with state loss allowed; other keys return
                // false and fall through to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissAllowingStateLoss();
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    /** 抽象
     * 创建视图
     */
    protected abstract VB createViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    /** 抽象
     * 初始更数据
     */
    protected abstract void onInitView();


    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Class<?> dialogfragmentClass = Class.forName("androidx.fragment.app.DialogFragment");
            Object dismissed = dialogfragmentClass.getConstructor().newInstance();
            Field mDismissedField = dialogfragmentClass.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(dismissed, false);
            Field mShownByMeField = dialogfragmentClass.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(dismissed, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fragment is added through its own transaction instead of super.show, and
        // commitAllowingStateLoss avoids an exception when the host has already saved its state.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must be created before getRoot is called; a subclass returning null would
        // fail here.
        mBinding = createViewBinding(inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shared isDialogShow flag is set true here and reset in onDestroyView, so it reflects
        // the last dialog whose view was created or destroyed.
        MMKVUtils.INSTANCE.put("isDialogShow", true);
        onInitView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is cached in onCreate, so mContext stays null until the fragment is
        // created.
        mContext = getActivity();
    }

    /** 是否已添加且视图已附着到窗口 */
    private boolean isViewIsNull() {
        return isAdded() && getView() != null && getView().getWindowToken() != null;
    }

    /**
     * Both progress helpers do nothing when the fragment is not added, and they require the host
     * activity to be an AppActivity because of the cast.
     */
    protected void showProgress() {
        if (!isAdded()) return;
        ((AppActivity) requireActivity()).showDialog();
    }

    protected void hideProgress() {
        if (!isAdded()) return;
        ((AppActivity) requireActivity()).hideDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置宽度
        DisplayMetrics metric = new DisplayMetrics();
        // The metrics are only filled when an activity exists; they are not used further below.
        if (getActivity()!= null){
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window is stretched to match_parent in both directions and marked
                // translucent for the navigation bar, making the dialog cover the whole screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener runs before the flag is reset and the binding is cleared.
        if(null != popClickListener) {
            popClickListener.onDialogClose();
        }
        MMKVUtils.INSTANCE.put("isDialogShow", false);
        // The binding is dropped so the destroyed view hierarchy is not retained by the fragment.
        mBinding = null;
    }

    public void setBaseDialogCloseClickListener (BaseDialogCloseClickListener popClickListener){
        this.popClickListener = popClickListener;
    }

    public interface BaseDialogCloseClickListener {
        void onDialogClose();
    }
}
