/*
 * Hosts a web page in a WebView that may sit inside nested ViewPager2 pagers, and links that page
 * to native screens. initView builds the page URL, and initData configures the WebView, registers
 * the AndroidInterface object and loads the page; after each load finishes, injectNeoBridgeMethods
 * defines window functions that forward calls to that object. The page reports the state of its
 * own horizontally scrolling controls through handleHorizontalScrollState, which writes the
 * volatile mTouch fields. The WebView's touch listener reads those fields to decide whether a
 * horizontal drag stays in the page or goes to the nearest or outer pager. Open-study calls move
 * to the UI thread, check membership over HTTP, and then start a lesson screen or a word-card
 * screen.
 */
package com.belbedor.learn.ui.fragment;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.FragmentWebBinding;
import com.belbedor.learn.http.api.NeoUserVipApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.AppConfig;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.word.activity.WordDetailsCardActivity;
import com.belbedor.learn.ui.word.bean.WordVipBean;
import com.belbedor.learn.utils.MMKVUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NeoWebFragment extends BaseViewBindFragment<TabsActivity, FragmentWebBinding> {

    /**
     * The two open-study names, one in snake case and one in camel case, appear both as window
     * functions in the injected script and as JavaScriptInterface method names. The bridge exposes
     * Java methods by their declared names, so renaming a constant without renaming the matching
     * method breaks the forwarding path.
     */
    private static final String OPEN_LSRW_STUDY_METHOD = "open_lsrw_study";
    private static final String OPEN_LSRW_STUDY_JS_METHOD = "openLsrwStudyFromH5";
    /**
     * The scroll-report pair works the same way. The snake-case name is also what the injected
     * script passes to callAppMethod, and what it writes into payload.method when the page leaves
     * that unset.
     */
    private static final String REPORT_HORIZONTAL_SCROLL_METHOD = "report_horizontal_scroll_state";
    private static final String REPORT_HORIZONTAL_SCROLL_JS_METHOD = "reportHorizontalScrollStateFromH5";
    /**
     * Base distance in dp from which the swipe thresholds in bindWebViewHorizontalTouch are
     * derived.
     */
    private static final int PAGE_SWIPE_TRIGGER_DP = 24;
    /**
     * A move counts as horizontal when its x distance is at least this fraction of its y distance,
     * so a drag slightly steeper than diagonal still qualifies: dx 30 and dy 34 gives 30 >= 28.9.
     */
    private static final float HORIZONTAL_INTENT_RATIO = 0.85f;

    private FragmentWebBinding mBinding;
    private String mNeoUrl;
    /**
     * Touch state reported by the page. The bridge methods run on the WebView's JavaScript thread
     * while the touch listener reads these fields on the UI thread, hence volatile. The listener
     * clears them on each ACTION_DOWN, ACTION_UP and ACTION_CANCEL.
     */
    private volatile boolean mTouchOnH5HorizontalArea;
    /**
     * True once the page has reported for the current gesture or the listener has given up
     * waiting; until then a horizontal drag is held in the unresolved branch.
     */
    private volatile boolean mTouchStateResolved;
    private volatile boolean mTouchDragging;
    private volatile boolean mTouchOnH5LeftEdge;
    private volatile boolean mTouchOnH5RightEdge;
    private volatile boolean mTouchControlVisible;
    private volatile boolean mTouchCanScroll;
    private volatile boolean mTouchCanScrollLeft;
    private volatile boolean mTouchCanScrollRight;
    /**
     * Stored from each report and cleared with the other fields; it starts empty rather than null.
     */
    private volatile String mTouchControlKey = "";

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // Without a usable login the URL ends in an empty query. When a token is present it goes
        // after the hash, so it is part of the fragment read by the page's router and is not sent
        // in the HTTP request.
        mNeoUrl = AppConfig.getNeoUrl() + "paper/#/?";
        if (MMKVUtils.INSTANCE.isLogin() && !StringUtil.isNullOrEmpty(MMKVUtils.INSTANCE.getString("token"))) {
            mNeoUrl = AppConfig.getNeoUrl() + "paper/#/?token=" + MMKVUtils.INSTANCE.getString("token");
        }
    }

    @Override
    protected void initData() {
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pages are loaded from the network, never from the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setGeolocationEnabled(false);
        mBinding.webView.setHorizontalScrollBarEnabled(false);
        mBinding.webView.setVerticalScrollBarEnabled(false);
        mBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mBinding.webView.clearFormData();
        // Registered before loadUrl so the first page already sees window.AndroidInterface; the
        // injected script checks for this name before every forward.
        mBinding.webView.addJavascriptInterface(new JavaScriptInterface(), "AndroidInterface");
        // The touch listener is attached before the page loads, so the first gesture is already
        // coordinated with the pagers.
        bindWebViewHorizontalTouch();
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Injected after every finished load, because a new page starts with a fresh
                // window object that lacks the bridge functions.
                injectNeoBridgeMethods();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);

            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }


        });
        mBinding.webView.loadUrl(mNeoUrl);
    }

    private void bindWebViewHorizontalTouch() {
        // Needs the binding and a context for the touch slop and display density; without them no
        // listener is attached.
        if (mBinding == null || mBinding.webView == null || getContext() == null) {
            return;
        }
        // Thresholds in pixels. For example, at density 3 with a touch slop of 24 px, triggerPx is
        // 72 and the fallback hand-off distance is max(144, 96) = 144. The distance at which the
        // page's own touch is cancelled is max(26.4, 39.6) = 39.6, so the page loses the drag well
        // before a pager may take it.
        final int touchSlop = ViewConfiguration.get(requireContext()).getScaledTouchSlop();
        final float triggerPx = PAGE_SWIPE_TRIGGER_DP * getResources().getDisplayMetrics().density;
        final float unresolvedFallbackTriggerPx = Math.max(triggerPx * 2f, touchSlop * 4f);
        final float unresolvedCancelWebTouchPx = Math.max(touchSlop * 1.1f, triggerPx * 0.55f);
        mBinding.webView.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state, used only on the UI thread; it lives in the listener and is reset
            // on ACTION_DOWN.
            private float downX;
            private float downY;
            private boolean isHorizontalDrag;
            private boolean webTouchCanceledForPager;
            // nearestPager is the first ViewPager2 above the WebView and outerPager is the first
            // one above that; either may be null.
            private ViewPager2 nearestPager;
            private ViewPager2 outerPager;
            // Record whether this listener disabled a pager's input, so that ACTION_UP and
            // ACTION_CANCEL re-enable only what it disabled.
            private boolean nearestPagerUserInputLocked;
            private boolean outerPagerUserInputLocked;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A detached WebView has no parent to coordinate with, so the event goes to the
                // WebView unchanged.
                ViewParent parent = v.getParent();
                if (parent == null) {
                    return false;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // The start point for every dx and dy in this gesture.
                        downX = event.getX();
                        downY = event.getY();
                        isHorizontalDrag = false;
                        // Clears the previous gesture's report so stale page state cannot release
                        // a pager; the page has to report again for this touch.
                        mTouchOnH5HorizontalArea = false;
                        mTouchOnH5LeftEdge = false;
                        mTouchOnH5RightEdge = false;
                        mTouchDragging = false;
                        mTouchControlVisible = false;
                        mTouchCanScroll = false;
                        mTouchCanScrollLeft = false;
                        mTouchCanScrollRight = false;
                        mTouchControlKey = "";
                        mTouchStateResolved = false;
                        // Pagers are looked up on every gesture, so a WebView moved into another
                        // pager layout is picked up on the next touch.
                        nearestPager = findParentViewPager2(v);
                        outerPager = nearestPager == null ? null : findParentViewPager2(nearestPager);
                        nearestPagerUserInputLocked = false;
                        outerPagerUserInputLocked = false;
                        webTouchCanceledForPager = false;
                        // The outer pager is disabled from the first touch, and the ancestors are
                        // asked not to intercept. This way no pager can start a swipe before the
                        // gesture's direction and the page's report are known.
                        if (outerPager != null) {
                            outerPager.setUserInputEnabled(false);
                            outerPagerUserInputLocked = true;
                        }
                        parent.requestDisallowInterceptTouchEvent(true);
                        if (nearestPager != null) {
                            nearestPager.requestDisallowInterceptTouchEvent(true);
                        }
                        if (outerPager != null) {
                            outerPager.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Offsets are measured from the down point, not from the previous move, so
                        // the thresholds compare the whole drag.
                        float dx = event.getX() - downX;
                        float dy = event.getY() - downY;
                        float absDx = Math.abs(dx);
                        float absDy = Math.abs(dy);
                        // With a slop of 24 px, dx 30 and dy 34 is horizontal (30 > 24 and 30 >=
                        // 28.9), while dx 30 and dy 40 is not (30 < 34).
                        boolean isHorizontalIntent = absDx > touchSlop && absDx >= absDy * HORIZONTAL_INTENT_RATIO;
                        if (!isHorizontalDrag && isHorizontalIntent) {
                            // 横向意图一经确认，本轮手势内保持不变
                            isHorizontalDrag = true;
                        }
                        // Vertical or still ambiguous drags stay with the page. The nearest pager
                        // is disabled as well, and all intercept requests are renewed on each
                        // move.
                        if (!isHorizontalDrag) {
                            lockNearestPagerInput();
                            parent.requestDisallowInterceptTouchEvent(true);
                            if (nearestPager != null) {
                                nearestPager.requestDisallowInterceptTouchEvent(true);
                            }
                            if (outerPager != null) {
                                outerPager.requestDisallowInterceptTouchEvent(true);
                            }
                            break;
                        }

                        // A finger moving right (dx > 0) gives -1, which asks whether a pager can
                        // move back toward its previous item; moving left gives +1. Wherever this
                        // value is used, absDx has already passed a positive threshold, so it is
                        // never zero there.
                        int pagerDirection = (int) -Math.signum(dx);

                        // No report has arrived from the page yet for this gesture.
                        if (!mTouchStateResolved) {
                            // Once the horizontal drag reaches the cancel distance, a synthetic
                            // ACTION_CANCEL is sent to the WebView, once per gesture, so the page
                            // drops its own handling of the touch. The listener still receives
                            // later moves.
                            if (!webTouchCanceledForPager && absDx >= unresolvedCancelWebTouchPx && isHorizontalIntent) {
                                dispatchCancelToWebView(v, event);
                                webTouchCanceledForPager = true;
                            }
                            // If the page still has not reported by the fallback distance, the
                            // drag is treated as not being on a page control. All page state is
                            // cleared and marked resolved, and the pagers get the drag. Unless a
                            // report arrives later, following moves take the branch below with the
                            // same result while absDx stays past the threshold.
                            if (absDx >= unresolvedFallbackTriggerPx) {
                                mTouchOnH5HorizontalArea = false;
                                mTouchDragging = false;
                                mTouchControlVisible = false;
                                mTouchCanScroll = false;
                                mTouchCanScrollLeft = false;
                                mTouchCanScrollRight = false;
                                mTouchControlKey = "";
                                mTouchStateResolved = true;
                                allowPagerByPriority(parent, nearestPager, outerPager, pagerDirection);
                                break;
                            }
                            // Below the fallback distance, the pagers stay locked while waiting
                            // for the report.
                            lockNearestPagerInput();
                            parent.requestDisallowInterceptTouchEvent(true);
                            if (nearestPager != null) {
                                nearestPager.requestDisallowInterceptTouchEvent(true);
                            }
                            if (outerPager != null) {
                                outerPager.requestDisallowInterceptTouchEvent(true);
                            }
                            break;
                        }

                        // The report says the finger is not on a horizontal page control, so the
                        // pagers get the drag only after the fallback distance, 144 px in the
                        // example above.
                        if (!mTouchOnH5HorizontalArea) {
                            if (absDx >= unresolvedFallbackTriggerPx) {
                                allowPagerByPriority(parent, nearestPager, outerPager, pagerDirection);
                                break;
                            }
                            lockNearestPagerInput();
                            parent.requestDisallowInterceptTouchEvent(true);
                            if (nearestPager != null) {
                                nearestPager.requestDisallowInterceptTouchEvent(true);
                            }
                            if (outerPager != null) {
                                outerPager.requestDisallowInterceptTouchEvent(true);
                            }
                            break;
                        }

                        // Over a page control, the pager is released only when the control is
                        // visible and dragging, the finger is at its left edge moving right, and
                        // the control cannot scroll further left or cannot scroll at all. The
                        // right edge is the mirror case.
                        boolean shouldReleasePageForLeftEdgeScroll = dx > 0
                                && mTouchControlVisible
                                && mTouchDragging
                                && mTouchOnH5LeftEdge
                                && (!mTouchCanScroll || !mTouchCanScrollLeft);
                        boolean shouldReleasePageForRightEdgeScroll = dx < 0
                                && mTouchControlVisible
                                && mTouchDragging
                                && mTouchOnH5RightEdge
                                && (!mTouchCanScroll || !mTouchCanScrollRight);

                        // Any other drag on a page control belongs to the page.
                        if (!shouldReleasePageForLeftEdgeScroll && !shouldReleasePageForRightEdgeScroll) {
                            lockNearestPagerInput();
                            parent.requestDisallowInterceptTouchEvent(true);
                            if (nearestPager != null) {
                                nearestPager.requestDisallowInterceptTouchEvent(true);
                            }
                            if (outerPager != null) {
                                outerPager.requestDisallowInterceptTouchEvent(true);
                            }
                            break;
                        }

                        // Even at an edge, the pager takes over only past the fallback distance,
                        // so small overscrolls stay in the page.
                        if (absDx >= unresolvedFallbackTriggerPx) {
                            allowPagerByPriority(parent, nearestPager, outerPager, pagerDirection);
                            break;
                        }
                        lockNearestPagerInput();
                        parent.requestDisallowInterceptTouchEvent(true);
                        if (nearestPager != null) {
                            nearestPager.requestDisallowInterceptTouchEvent(true);
                        }
                        if (outerPager != null) {
                            outerPager.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    // End of gesture: page state and the cancel flag are cleared, and any pager
                    // input this listener disabled is re-enabled, so the pagers behave normally on
                    // the next touch.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        mTouchOnH5HorizontalArea = false;
                        mTouchOnH5LeftEdge = false;
                        mTouchOnH5RightEdge = false;
                        mTouchDragging = false;
                        mTouchControlVisible = false;
                        mTouchCanScroll = false;
                        mTouchCanScrollLeft = false;
                        mTouchCanScrollRight = false;
                        mTouchControlKey = "";
                        mTouchStateResolved = false;
                        webTouchCanceledForPager = false;
                        parent.requestDisallowInterceptTouchEvent(false);
                        if (nearestPager != null) {
                            if (nearestPagerUserInputLocked) {
                                nearestPager.setUserInputEnabled(true);
                                nearestPagerUserInputLocked = false;
                            }
                            nearestPager.requestDisallowInterceptTouchEvent(false);
                        }
                        if (outerPager != null) {
                            if (outerPagerUserInputLocked) {
                                outerPager.setUserInputEnabled(true);
                                outerPagerUserInputLocked = false;
                            }
                            outerPager.requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    default:
                        break;
                }
                // Every path returns false, so the WebView still processes each event itself; the
                // listener only steers the pagers.
                return false;
            }

            // Disables the nearest pager at most once per gesture. The flag stays set until
            // ACTION_UP or ACTION_CANCEL, even after allowPagerByPriority re-enables that pager,
            // so later calls in the same gesture do not disable it again.
            private void lockNearestPagerInput() {
                if (nearestPager != null && !nearestPagerUserInputLocked) {
                    nearestPager.setUserInputEnabled(false);
                    nearestPagerUserInputLocked = true;
                }
            }

            // Sends a copy of the current event, changed to ACTION_CANCEL, straight to the
            // WebView's onTouchEvent, and the original event keeps its action. The copy is
            // recycled because obtain takes it from the MotionEvent pool.
            private void dispatchCancelToWebView(View view, MotionEvent sourceEvent) {
                MotionEvent cancelEvent = MotionEvent.obtain(sourceEvent);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                view.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        });
    }

    /**
     * Called with the WebView's direct parent and the two pagers. It lets the parent intercept,
     * then prefers the nearest pager. If that pager can move in the drag direction, only it may
     * intercept and the outer pager is disabled. Otherwise both pagers may intercept and the outer
     * one is enabled, so a swipe past the inner pager's first or last page moves the outer pager.
     */
    private void allowPagerByPriority(
            ViewParent grandParent,
            ViewPager2 parentPager,
            ViewPager2 grandParentPager,
            int direction
    ) {
        grandParent.requestDisallowInterceptTouchEvent(false);
        // Without a nearest pager there is also no outer one, because outerPager is searched
        // upward from the nearest.
        if (parentPager == null) {
            return;
        }
        // Enabled before calling canViewPager2Scroll, which reports false for a disabled pager.
        parentPager.setUserInputEnabled(true);
        boolean parentPagerCanScroll = canViewPager2Scroll(parentPager, direction);
        if (parentPagerCanScroll) {
            parentPager.requestDisallowInterceptTouchEvent(false);
            if (grandParentPager != null) {
                grandParentPager.setUserInputEnabled(false);
                grandParentPager.requestDisallowInterceptTouchEvent(true);
            }
            return;
        }

        parentPager.requestDisallowInterceptTouchEvent(false);
        if (grandParentPager != null) {
            grandParentPager.setUserInputEnabled(true);
            grandParentPager.requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * Whether the pager can move one item in the given direction: -1 toward earlier items and +1
     * toward later ones in left-to-right layouts. An empty or single-item adapter, a disabled
     * pager, or direction 0 gives false.
     */
    private boolean canViewPager2Scroll(ViewPager2 pager, int direction) {
        if (!pager.isUserInputEnabled()) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        if (itemCount <= 1 || direction == 0) {
            return false;
        }

        // First asks the view itself; if it says no, falls back to the current index, mirrored for
        // right-to-left layouts. Example, left to right with 3 items, current 0 and the finger
        // moving right (direction -1): current > 0 is false, so the outer pager receives the
        // swipe.
        if (pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            boolean rtl = ViewCompat.getLayoutDirection(pager) == View.LAYOUT_DIRECTION_RTL;
            if (pager.canScrollHorizontally(direction)) {
                return true;
            }
            int current = pager.getCurrentItem();
            // The index is clamped to the adapter range before the comparison.
            current = Math.max(0, Math.min(current, itemCount - 1));
            if (rtl) {
                return direction < 0 ? current < itemCount - 1 : current > 0;
            }
            return direction < 0 ? current > 0 : current < itemCount - 1;
        }

        // Vertical pagers are checked with the same direction, which is derived from horizontal
        // movement.
        if (pager.canScrollVertically(direction)) {
            return true;
        }
        int current = pager.getCurrentItem();
        current = Math.max(0, Math.min(current, itemCount - 1));
        return direction < 0 ? current > 0 : current < itemCount - 1;
    }

    /**
     * Walks up the parent chain and returns the first ViewPager2 above childView, never childView
     * itself. Returns null once the chain reaches a parent that is not a View.
     */
    private ViewPager2 findParentViewPager2(View childView) {
        View current = childView;
        while (current.getParent() instanceof View) {
            current = (View) current.getParent();
            if (current instanceof ViewPager2) {
                return (ViewPager2) current;
            }
        }
        return null;
    }

    /**
     * Defines window functions in the loaded page that forward to AndroidInterface. The window
     * flag makes a second run on the same page do nothing. Each function is defined only when the
     * page has none of that name, so the page's own definitions take precedence.
     */
    private void injectNeoBridgeMethods() {
        if (mBinding == null || mBinding.webView == null) {
            return;
        }
        // The open-study functions pass a string payload through and stringify anything else, with
        // null or undefined becoming '{}'. The scroll-report function merges state and options
        // into one object, with options keys overwriting state keys, and fills method and
        // jsMethodName when they are missing. It then tries three native entry points in turn. All
        // forwarding errors are swallowed inside the page.
        String bridgeScript = ""
                + "javascript:(function(){"
                + "if(window.__neoStudyBridgeInjected){return;}"
                + "window.__neoStudyBridgeInjected=true;"
                + "if(typeof window." + OPEN_LSRW_STUDY_JS_METHOD + "!== 'function'){"
                + "window." + OPEN_LSRW_STUDY_JS_METHOD + "=function(payload){"
                + "try{"
                + "if(window.AndroidInterface&&window.AndroidInterface." + OPEN_LSRW_STUDY_JS_METHOD + "){"
                + "window.AndroidInterface." + OPEN_LSRW_STUDY_JS_METHOD + "(typeof payload==='string'?payload:JSON.stringify(payload||{}));"
                + "}"
                + "}catch(e){}"
                + "};"
                + "}"
                + "if(typeof window." + OPEN_LSRW_STUDY_METHOD + "!== 'function'){"
                + "window." + OPEN_LSRW_STUDY_METHOD + "=function(payload){"
                + "try{"
                + "if(window.AndroidInterface&&window.AndroidInterface." + OPEN_LSRW_STUDY_METHOD + "){"
                + "window.AndroidInterface." + OPEN_LSRW_STUDY_METHOD + "(typeof payload==='string'?payload:JSON.stringify(payload||{}));"
                + "}"
                + "}catch(e){}"
                + "};"
                + "}"
                + "if(typeof window.callAppMethod!== 'function'){"
                + "window.callAppMethod=function(method,payload){"
                + "try{"
                + "if(window.AndroidInterface&&window.AndroidInterface.callAppMethod){"
                + "window.AndroidInterface.callAppMethod(method||'',typeof payload==='string'?payload:JSON.stringify(payload||{}));"
                + "}"
                + "}catch(e){}"
                + "};"
                + "}"
                + "if(typeof window." + REPORT_HORIZONTAL_SCROLL_JS_METHOD + "!== 'function'){"
                + "window." + REPORT_HORIZONTAL_SCROLL_JS_METHOD + "=function(state,options){"
                + "try{"
                + "var payload={};"
                + "if(state&&typeof state==='object'){"
                + "for(var k in state){payload[k]=state[k];}"
                + "}"
                + "if(options&&typeof options==='object'){"
                + "for(var p in options){payload[p]=options[p];}"
                + "}"
                + "payload.method=payload.method||'" + REPORT_HORIZONTAL_SCROLL_METHOD + "';"
                + "payload.jsMethodName=payload.jsMethodName||'" + REPORT_HORIZONTAL_SCROLL_JS_METHOD + "';"
                + "var payloadText=JSON.stringify(payload);"
                + "if(window.AndroidInterface&&window.AndroidInterface." + REPORT_HORIZONTAL_SCROLL_JS_METHOD + "){"
                + "window.AndroidInterface." + REPORT_HORIZONTAL_SCROLL_JS_METHOD + "(payloadText);"
                + "}else if(window.AndroidInterface&&window.AndroidInterface." + "reportNativeHorizontalScrollState" + "){"
                + "window.AndroidInterface." + "reportNativeHorizontalScrollState" + "(payloadText);"
                + "}else if(window.AndroidInterface&&window.AndroidInterface.callAppMethod){"
                + "window.AndroidInterface.callAppMethod('" + REPORT_HORIZONTAL_SCROLL_METHOD + "',payloadText);"
                + "}"
                + "}catch(e){}"
                + "};"
                + "}"
                + "})();";
        // The result callback is null, so nothing is returned to Java.
        mBinding.webView.evaluateJavascript(bridgeScript, null);
    }

    /**
     * Case-insensitive match against the three scroll-report names, so
     * 'ReportHorizontalScrollStateFromH5' matches; null or empty never matches.
     */
    private boolean isHorizontalScrollMethod(String method) {
        if (StringUtil.isNullOrEmpty(method)) {
            return false;
        }
        String normalizedMethod = method.toLowerCase();
        return REPORT_HORIZONTAL_SCROLL_METHOD.equals(normalizedMethod)
                || REPORT_HORIZONTAL_SCROLL_JS_METHOD.toLowerCase().equals(normalizedMethod)
                || "reportnativehorizontalscrollstate".equals(normalizedMethod);
    }

    /**
     * Runs on the JavaScript bridge thread. An unparsable payload leaves the state as it was, so
     * the gesture can still fall back to the distance rule.
     */
    private void handleHorizontalScrollState(String payload) {
        JSONObject json = parsePayload(payload);
        if (json == null) {
            return;
        }
        // Each flag takes the first alias present; absent keys read as false, and an absent
        // control key reads as empty.
        mTouchOnH5HorizontalArea = getBooleanValue(json, "isOnHorizontalControl", "is_on_horizontal_control", "horizontal", "horizontalArea");
        mTouchDragging = getBooleanValue(json, "isDragging", "is_dragging");
        mTouchOnH5LeftEdge = getBooleanValue(json, "atLeftEdge", "at_left_edge", "leftEdge", "isLeftEdge");
        mTouchOnH5RightEdge = getBooleanValue(json, "atRightEdge", "at_right_edge", "rightEdge", "isRightEdge");
        mTouchControlVisible = getBooleanValue(json, "visible");
        mTouchCanScroll = getBooleanValue(json, "canScroll", "can_scroll");
        mTouchCanScrollLeft = getBooleanValue(json, "canScrollLeft", "can_scroll_left");
        mTouchCanScrollRight = getBooleanValue(json, "canScrollRight", "can_scroll_right");
        mTouchControlKey = getStringValue(json, "controlKey", "control_key");
        // Written last: because the fields are volatile, a UI thread that reads this as true also
        // sees the values written above.
        mTouchStateResolved = true;
    }

    /**
     * Bridge calls arrive off the UI thread, so the work is posted to the activity's UI thread;
     * without an activity the call is dropped.
     */
    private void handleOpenStudy(String payload) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Logged-out users are sent to the login screen and the payload is ignored.
                if (!MMKVUtils.INSTANCE.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                JSONObject jsonObject = parsePayload(payload);
                if (jsonObject == null) {
                    ToastUtil.show(requireContext(), "参数异常");
                    return;
                }
                // sourceId is the id sent with the membership check; missing or invalid values
                // become 0 and are still sent.
                int sourceId = getIntValue(jsonObject, "one_cat_id", "oneCatId");
                // The type chooses between word cards and lessons, but only after the membership
                // check; it is empty when no key is present.
                String type = getStringValue(jsonObject, "type", "entryType", "favoriteType", "contentType");
                setCheckUserVip(sourceId, type, jsonObject);
            }
        });
    }

    /**
     * Asks the server whether the user is a member for sourceId, and opens the matching study
     * screen only when is_vip is 1.
     */
    private void setCheckUserVip(int sourceId, String type, JSONObject jsonObject) {
        EasyHttp.post(this)
                .api(new NeoUserVipApi().setData(sourceId))
                .request(new HttpCallback<HttpData<WordVipBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WordVipBean> result) {
                        if (result == null || result.getData() == null) {
                            ToastUtil.show(requireContext(), "获取相关信息失败，请稍后重试");
                            return;
                        }
                        if (result.getData().getIs_vip() == 1) {
                            // Exact, case-sensitive match; every other type, including an empty
                            // one, opens the lesson screen.
                            if ("word".equals(type)) {
                                jumpWordStudyPage(jsonObject);
                            } else {
                                jumpLsrwStudyPage(jsonObject);
                            }
                        } else {
                            // Non-members cause a MessageEvent with code 12 to be posted to the
                            // default EventBus for its subscribers, followed by a toast.
                            EventBus.getDefault().post(new MessageEvent(12));
                            ToastUtil.show(requireContext(), "请先开通相关会员");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // The message is shown only when an exception object is present.
                        if (e != null) {
                            ToastUtil.show(requireContext(), e.getMessage());
                        }
                    }
                });
    }

    /**
     * Opens the lesson video screen at its first page with zero play progress. Both ids must be
     * positive; the getters turn negative or unparsable values into 0, so those are rejected with
     * a toast.
     */
    private void jumpLsrwStudyPage(JSONObject jsonObject) {
        long bookId = getLongValue(jsonObject, "book_id", "bookId");
        // The chapter id prefers book_chapter_id and falls back to a plain id key last.
        int chapterId = getIntValue(jsonObject, "book_chapter_id", "bookChapterId", "chapter_id", "chapterId", "id");
        if (bookId <= 0) {
            ToastUtil.show(requireContext(), "缺少书籍ID");
            return;
        }
        if (chapterId <= 0) {
            ToastUtil.show(requireContext(), "缺少章节ID");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("chapterId", chapterId);
        map.put("pageIndex", 1);
        map.put("playProgress", 0);
        UiManager.switcher(requireContext(), map, VideoDetailsActivity.class);
    }

    private void jumpWordStudyPage(JSONObject jsonObject) {
        // Unlike the lesson path, chapter_id is tried before book_chapter_id; the card id may also
        // come from id.
        int chapterId = getIntValue(jsonObject, "chapter_id", "chapterId", "book_chapter_id", "bookChapterId");
        int cardId = getIntValue(jsonObject, "item_id", "itemId", "id");
        int pageIndex = getIntValue(jsonObject, "page", "current_page", "currentPage", "detailPage");
        if (chapterId <= 0) {
            ToastUtil.show(requireContext(), "缺少章节ID");
            return;
        }
        if (cardId <= 0) {
            ToastUtil.show(requireContext(), "缺少卡片ID");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // A missing or non-positive page defaults to 1.
        map.put("page", pageIndex <= 0 ? 1 : pageIndex);
        map.put("chapterId", chapterId);
        map.put("wordsId", cardId);
        UiManager.switcher(requireContext(), map, WordDetailsCardActivity.class);
    }

    /**
     * Returns null for null, empty or non-object text; a JSON array, for example, fails the
     * JSONObject constructor.
     */
    private JSONObject parsePayload(String payload) {
        if (StringUtil.isNullOrEmpty(payload)) {
            return null;
        }
        try {
            return new JSONObject(payload);
        } catch (JSONException ignored) {
            return null;
        }
    }

    /**
     * Returns the first key whose value is non-null and non-empty as a string. optString renders
     * numbers as text, so {"type":5} gives "5". Never returns null.
     */
    private String getStringValue(JSONObject jsonObject, String... keys) {
        if (jsonObject == null || keys == null) {
            return "";
        }
        for (String key : keys) {
            if (jsonObject.has(key) && !jsonObject.isNull(key)) {
                String value = jsonObject.optString(key, "");
                if (!StringUtil.isNullOrEmpty(value)) {
                    return value;
                }
            }
        }
        return "";
    }

    /**
     * Clamps the non-negative result of getLongValue into int range: 3000000000 becomes
     * Integer.MAX_VALUE and 0 stays 0.
     */
    private int getIntValue(JSONObject jsonObject, String... keys) {
        long value = getLongValue(jsonObject, keys);
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return (int) Math.max(value, 0);
    }

    /**
     * Looks through the keys in order. A Boolean is returned as is. A Number returns at once, true
     * only when its int value is 1, so 2 gives false without trying later keys. Strings '1',
     * 'true', '0' and 'false', in any case and with surrounding spaces, decide the result; other
     * strings move on to the next key.
     */
    private boolean getBooleanValue(JSONObject jsonObject, String... keys) {
        if (jsonObject == null || keys == null) {
            return false;
        }
        for (String key : keys) {
            if (!jsonObject.has(key) || jsonObject.isNull(key)) {
                continue;
            }
            Object value = jsonObject.opt(key);
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            if (value instanceof Number) {
                return ((Number) value).intValue() == 1;
            }
            if (value instanceof String) {
                String str = ((String) value).trim().toLowerCase();
                if ("1".equals(str) || "true".equals(str)) {
                    return true;
                }
                if ("0".equals(str) || "false".equals(str)) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * The first usable key wins. Numbers are truncated to long and floored at 0, so 12.7 gives 12
     * and -5 gives 0. A numeric 0 still returns at once, so {book_id:0, bookId:5} gives 0. Strings
     * are parsed as whole integers, and text such as '12.5' or 'abc' is skipped in favour of the
     * next key. If nothing is usable, the result is 0.
     */
    private long getLongValue(JSONObject jsonObject, String... keys) {
        if (jsonObject == null || keys == null) {
            return 0;
        }
        for (String key : keys) {
            if (!jsonObject.has(key) || jsonObject.isNull(key)) {
                continue;
            }
            Object value = jsonObject.opt(key);
            if (value instanceof Number) {
                return Math.max(((Number) value).longValue(), 0);
            }
            if (value instanceof String) {
                String str = ((String) value).trim();
                if (!StringUtil.isNullOrEmpty(str)) {
                    try {
                        return Math.max(Long.parseLong(str), 0);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Back walks the WebView's history first, and falls through to the default handling only when
     * there is no earlier page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Exposed to the page as window.AndroidInterface. Only methods annotated with
     * JavascriptInterface can be called, and they run on the WebView's background JavaScript
     * thread, not the UI thread.
     */
    public class JavaScriptInterface {
        @JavascriptInterface
        public void openLsrwStudyFromH5(String payload) {
            handleOpenStudy(payload);
        }

        @JavascriptInterface
        public void open_lsrw_study(String payload) {
            handleOpenStudy(payload);
        }

        /**
         * Generic entry point: open-study names must match exactly, scroll-report names match
         * case-insensitively, and any other or empty name is ignored.
         */
        @JavascriptInterface
        public void callAppMethod(String methodName, String payload) {
            if (StringUtil.isNullOrEmpty(methodName)) {
                return;
            }
            if (OPEN_LSRW_STUDY_METHOD.equals(methodName) || OPEN_LSRW_STUDY_JS_METHOD.equals(methodName)) {
                handleOpenStudy(payload);
                return;
            }
            if (isHorizontalScrollMethod(methodName)) {
                handleHorizontalScrollState(payload);
            }
        }

        @JavascriptInterface
        public void reportHorizontalScrollStateFromH5(String payload) {
            handleHorizontalScrollState(payload);
        }

        @JavascriptInterface
        public void reportNativeHorizontalScrollState(String payload) {
            handleHorizontalScrollState(payload);
        }
    }
}
