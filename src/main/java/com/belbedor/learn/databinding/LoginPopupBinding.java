/*
 * Holds typed references to the views of the login_popup layout so callers can reach them without
 * their own id lookups. A caller gets an instance from one of the two inflate methods, which build
 * the view tree and pass its root to bind, or by calling bind on a tree that already exists. bind
 * looks up twenty-three child views by id in a fixed order and throws at the first one that is
 * absent. Only when all are found does it cast the root to NestedScrollView and hand everything to
 * the private constructor. The fields are final, so an instance refers only to the views of the
 * one tree it was bound to.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.widget.view.ClearEditText;
import com.belbedor.widget.view.CountdownView;
import com.belbedor.widget.view.PasswordEditText;

public final class LoginPopupBinding implements ViewBinding {
  /**
   * The root of the layout, kept private and exposed only through getRoot, which returns it typed
   * as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is a descendant of rootView that bind found under the matching R.id.
   * None is null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final AppCompatImageView baiduBtn;

  @NonNull
  public final ShapeButton btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final ShapeTextView changeText;

  @NonNull
  public final ClearEditText codeEt;

  @NonNull
  public final View codeLine;

  @NonNull
  public final LinearLayout codeLl;

  @NonNull
  public final AppCompatImageView douyinBtn;

  @NonNull
  public final TextView forgetBtn;

  @NonNull
  public final CountdownView getCode;

  @NonNull
  public final CheckBox loginCheckbox;

  @NonNull
  public final AppCompatTextView loginCheckboxText;

  @NonNull
  public final AppCompatImageView loginClose;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final PasswordEditText passwordEt;

  @NonNull
  public final View passwordLine;

  @NonNull
  public final LinearLayout passwordLl;

  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final AppCompatImageView qqBtn;

  @NonNull
  public final ShapeLinearLayout sllXieyi;

  @NonNull
  public final AppCompatImageView wechatBtn;

  @NonNull
  public final AppCompatImageView weiboBtn;

  @NonNull
  public final AppCompatImageView youxiangBtn;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor only stores them.
   */
  private LoginPopupBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatImageView baiduBtn,
      @NonNull ShapeButton btnLogin, @NonNull TextView btnRegister,
      @NonNull ShapeTextView changeText, @NonNull ClearEditText codeEt, @NonNull View codeLine,
      @NonNull LinearLayout codeLl, @NonNull AppCompatImageView douyinBtn,
      @NonNull TextView forgetBtn, @NonNull CountdownView getCode, @NonNull CheckBox loginCheckbox,
      @NonNull AppCompatTextView loginCheckboxText, @NonNull AppCompatImageView loginClose,
      @NonNull AppCompatImageView moreBtn, @NonNull PasswordEditText passwordEt,
      @NonNull View passwordLine, @NonNull LinearLayout passwordLl, @NonNull ClearEditText phoneEt,
      @NonNull AppCompatImageView qqBtn, @NonNull ShapeLinearLayout sllXieyi,
      @NonNull AppCompatImageView wechatBtn, @NonNull AppCompatImageView weiboBtn,
      @NonNull AppCompatImageView youxiangBtn) {
    this.rootView = rootView;
    this.baiduBtn = baiduBtn;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.changeText = changeText;
    this.codeEt = codeEt;
    this.codeLine = codeLine;
    this.codeLl = codeLl;
    this.douyinBtn = douyinBtn;
    this.forgetBtn = forgetBtn;
    this.getCode = getCode;
    this.loginCheckbox = loginCheckbox;
    this.loginCheckboxText = loginCheckboxText;
    this.loginClose = loginClose;
    this.moreBtn = moreBtn;
    this.passwordEt = passwordEt;
    this.passwordLine = passwordLine;
    this.passwordLl = passwordLl;
    this.phoneEt = phoneEt;
    this.qqBtn = qqBtn;
    this.sllXieyi = sllXieyi;
    this.wechatBtn = wechatBtn;
    this.weiboBtn = weiboBtn;
    this.youxiangBtn = youxiangBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * container to build layout params from, so the root's own layout attributes are not applied
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LoginPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the new root even when attachToParent is false.
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static LoginPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false here and attaches below, because with true the inflater would return the
    // parent instead of the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.login_popup, parent, false);
    if (attachToParent) {
      // Attaches before bind runs, so the binding is built on a view already in parent's
      // hierarchy; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a NestedScrollView holding all the listed ids, whether it came
   * from inflate or not. Lookups run in the order below, so when several views are absent the
   * exception names the earliest one: if both btn_login and qq_btn are missing, it reports
   * btn_login.
   */
  @NonNull
  public static LoginPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the failing resource id; the return at its end is reached only when every lookup
    // succeeded.
    missingId: {
      id = R.id.baidu_btn;
      // findChildViewById searches below rootView for the id. The result is cast to the local's
      // type on assignment, so a view of another class under this id throws ClassCastException
      // instead of taking the missing-view path.
      AppCompatImageView baiduBtn = ViewBindings.findChildViewById(rootView, id);
      if (baiduBtn == null) {
        break missingId;
      }

      id = R.id.btn_login;
      ShapeButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.change_text;
      ShapeTextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.code_et;
      ClearEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_line;
      View codeLine = ViewBindings.findChildViewById(rootView, id);
      if (codeLine == null) {
        break missingId;
      }

      id = R.id.code_ll;
      LinearLayout codeLl = ViewBindings.findChildViewById(rootView, id);
      if (codeLl == null) {
        break missingId;
      }

      id = R.id.douyin_btn;
      AppCompatImageView douyinBtn = ViewBindings.findChildViewById(rootView, id);
      if (douyinBtn == null) {
        break missingId;
      }

      id = R.id.forget_btn;
      TextView forgetBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetBtn == null) {
        break missingId;
      }

      id = R.id.get_code;
      CountdownView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.login_checkbox;
      CheckBox loginCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckbox == null) {
        break missingId;
      }

      id = R.id.login_checkbox_text;
      AppCompatTextView loginCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckboxText == null) {
        break missingId;
      }

      id = R.id.login_close;
      AppCompatImageView loginClose = ViewBindings.findChildViewById(rootView, id);
      if (loginClose == null) {
        break missingId;
      }

      id = R.id.more_btn;
      AppCompatImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.password_et;
      PasswordEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_line;
      View passwordLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordLine == null) {
        break missingId;
      }

      id = R.id.password_ll;
      LinearLayout passwordLl = ViewBindings.findChildViewById(rootView, id);
      if (passwordLl == null) {
        break missingId;
      }

      id = R.id.phone_et;
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.qq_btn;
      AppCompatImageView qqBtn = ViewBindings.findChildViewById(rootView, id);
      if (qqBtn == null) {
        break missingId;
      }

      id = R.id.sll_xieyi;
      ShapeLinearLayout sllXieyi = ViewBindings.findChildViewById(rootView, id);
      if (sllXieyi == null) {
        break missingId;
      }

      id = R.id.wechat_btn;
      AppCompatImageView wechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatBtn == null) {
        break missingId;
      }

      id = R.id.weibo_btn;
      AppCompatImageView weiboBtn = ViewBindings.findChildViewById(rootView, id);
      if (weiboBtn == null) {
        break missingId;
      }

      id = R.id.youxiang_btn;
      AppCompatImageView youxiangBtn = ViewBindings.findChildViewById(rootView, id);
      if (youxiangBtn == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a NestedScrollView
      // throws ClassCastException even when every child was found.
      return new LoginPopupBinding((NestedScrollView) rootView, baiduBtn, btnLogin, btnRegister,
          changeText, codeEt, codeLine, codeLl, douyinBtn, forgetBtn, getCode, loginCheckbox,
          loginCheckboxText, loginClose, moreBtn, passwordEt, passwordLine, passwordLl, phoneEt,
          qqBtn, sllXieyi, wechatBtn, weiboBtn, youxiangBtn);
    }
    // getResourceName returns the full name, e.g. "com.belbedor.learn:id/baidu_btn", so the exception
    // reads "Missing required view with ID: com.belbedor.learn:id/baidu_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the value set just before the failed lookup; the
    // failure surfaces as an exception and is never returned as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
