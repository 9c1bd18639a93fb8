/*
 * Shared base for the app's screens. onCreate runs a fixed sequence: push onto ActivityStack,
 * register on RxBus, lock portrait orientation, read extras, optionally go full screen, inflate
 * getLayoutId, bind views with ButterKnife, then call initViews, the status-bar setup, initState,
 * initData and onInitFinished in that order. Subclasses override these empty hooks and the Boolean
 * switches instead of onCreate. onDestroy unregisters from RxBus, runs onBeforeDestroy, unbinds
 * views and hands the activity to ActivityStack. Helper methods fill a shared title bar, tint the
 * status bar, start activities with a numbered transition and dim pressed backgrounds.
 */
package com.valvalio.healthlady.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.manager.ActivityStack;
import com.valvalio.healthlady.util.ToastUtil;
import com.hwangjr.rxbus.RxBus;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Abstract so that every subclass supplies at least getLayoutId.
 */
public abstract class BaseActivity extends AutoLayoutActivity {
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy, so bound views are valid only
     * between those two calls.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Controls only the push onto ActivityStack; the default is true.
        if (isInjectable()) {
            ActivityStack.getInstance().push(this);
        }
        // Stays registered for the whole lifetime of the activity; onDestroy unregisters it first.
        RxBus.get().register(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 禁止横屏
        // 初始化
        initExtras(getIntent().getExtras());
        // Must come before setContentView, because requestWindowFeature fails once content has
        // been added to the window.
        if (isFullScreen()) {
            setFullScreen();
        }
        setContentView(getLayoutId());
        // Binding needs the inflated layout and must precede initViews, which may use the bound
        // fields.
        unbinder = ButterKnife.bind(this);
        initViews();
        // 状态栏初始化
        if (isStatusBarEnabled()) {
            // Both branches below call setLightStatusBar and differ only in the flag they pass.
            applyStatusBar();
            if (isLightStatusBar()) {
                setLightStatusBar(true);
            } else {
                setLightStatusBar(false);
            }
        }
        // Runs after views and the status bar are ready, so restored values can be written into
        // bound views before initData.
        initState(savedInstanceState);
        // 初始化页面内容
        initData();
        // Last hook of the creation sequence.
        onInitFinished();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps bus events from reaching an activity that is being torn down.
        RxBus.get().unregister(this);
        super.onDestroy();

        // Runs after super.onDestroy but before unbind, so code here can still touch bound views;
        // MVPBaseActivity detaches its presenter in this hook.
        onBeforeDestroy();

        unbinder.unbind();

        ActivityStack.getInstance().finishActivity(this);
    }

    /**
     * Layout resource that onCreate inflates.
     */
    protected abstract int getLayoutId();

    protected void initState(Bundle savedInstanceState) {

    }

    protected void initExtras(Bundle extras) {

    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void onInitFinished() {

    }

    protected void onBeforeDestroy() {

    }

    /**
     * These boxed switches are read once in onCreate; an override that returns null throws on
     * unboxing.
     */
    protected Boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Decides only whether onCreate pushes this activity onto ActivityStack.
     */
    protected Boolean isInjectable() {
        return true;
    }

    protected Boolean isFullScreen() {
        return false;
    }

    /**
     * 状态栏字体颜色
     *
     * @return true 为深色图标 ， false 为浅色
     */
    protected Boolean isLightStatusBar() {
        return true;
    }

    public void showToast(String text) {
        ToastUtil.show(text);
    }

    /**
     * Shows the title with a back button that finishes the activity.
     */
    public void showTitle(String title) {
        initTitleBar(title, true);
    }

    public void initTitleBar(String title, Boolean isShowReturn) {
        initTitleBar(title, isShowReturn, null, false);
    }

    /**
     * The layout must contain views with ids tv_title, ll_return and rl_right, otherwise
     * findViewById returns null and the setText call throws. When isShowReturn is false the back
     * area is hidden and clickListener is ignored; a null listener makes the back area call
     * finish. This method only ever makes the right area visible and never hides it.
     */
    public void initTitleBar(String title, Boolean isShowReturn, View.OnClickListener clickListener, Boolean isShowRight) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        LinearLayout ll_return = (LinearLayout) findViewById(R.id.ll_return);
        RelativeLayout rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        tv_title.setText(title);
        if (isShowReturn) {
            if (clickListener != null) {
                ll_return.setOnClickListener(clickListener);
            } else {
                ll_return.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        finish();
                    }
                });
            }
        } else {
            ll_return.setVisibility(View.GONE);
        }
        if (isShowRight) {
            rl_right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enables translucency and tints with getStatusBarColor.
     */
    public void applyStatusBar() {
        setStatusBar(true);
    }

    protected void setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Set status bar color.
     */
    public void setStatusBar(boolean translucentEnabled) {
        setStatusBar(translucentEnabled, getStatusBarColor());
    }

    /**
     * 状态栏色值
     */
    protected int getStatusBarColor() {
        // Returns a color resource id, not a color value; setStatusBar passes it to
        // setStatusBarTintResource, and 0 skips the tint.
        return R.color.white;
    }

    /**
     * Does nothing below KitKat. On KitKat and later it sets or clears the translucent-status
     * flag, then lets SystemBarTintManager draw tint views behind the status and navigation bars.
     * statusBarColor is a resource id.
     */
    public void setStatusBar(boolean translucentEnabled, int statusBarColor) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(translucentEnabled);
            com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            //使用颜色管理器，把状态栏设置颜色
            tintManager.setNavigationBarTintEnabled(true);
            // No valid resource id is 0, so 0 means "keep the default tint".
            if (statusBarColor != 0) {
                tintManager.setStatusBarTintResource(statusBarColor);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit and keeps every other window flag.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed flags take effect only once they are written back to the window.
        win.setAttributes(winParams);
    }

    /**
     * Does nothing below API 23. On API 23 and later, a true dack sets
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (dark icons), false clears it, and the other visibility bits
     * are kept. setStatusBarColor works only after FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has been
     * added, which is why that flag is added first.
     */
    public void setLightStatusBar(boolean dack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // >=23
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (dack) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null, false, 0);
    }

    public void openActivity(Class<?> pClass, boolean isFinish ,int animType ) {
        openActivity(pClass, null, isFinish, animType);
    }

    /**
     * A null pIntent is replaced by a new Intent; a supplied intent keeps its extras and is
     * retargeted to pClass. The transition must be set right after startActivity to apply to that
     * launch. A value of 0, or any value outside 1 to 6, keeps the system default; for example,
     * animType 2 slides the new screen in from the right. When isFinish is true this activity
     * finishes after the launch.
     */
    public void openActivity(Class<?> pClass, Intent pIntent, boolean isFinish, int animType) {
        if (pIntent == null) {
            pIntent = new Intent();
        }
        pIntent.setClass(this, pClass);
        startActivity(pIntent);
        if (animType != 0) {
            switch (animType) {
                case 1:
                    // 渐隐
                    overridePendingTransition(android.R.anim.fade_in,
                            android.R.anim.fade_out);
                    break;
                case 2:
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                    break;
                case 3:
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case 4:
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    break;
                case 5:
                    // 上推
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                    break;
                case 6:
                    // 由下往上
                    overridePendingTransition(R.anim.push_bottom_in,
                            R.anim.push_bottom_out);
                    break;
            }
        }
        if (isFinish) {
            finish();
        }
    }

    /**
     * on touch color dim
     */
    protected View.OnTouchListener touchDimListener = new View.OnTouchListener() {
        // Background dimmed on the last ACTION_DOWN. The listener is one shared instance, so it
        // remembers only the most recently pressed view's background.
        Drawable dimmedDrawable;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // On press the background is multiplied with gray, and on release or cancel the filter
            // is cleared; a view without a background is left unchanged.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (v.getBackground() != null && v.getBackground() instanceof Drawable) {
                    dimmedDrawable = v.getBackground();
                    dimmedDrawable.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (dimmedDrawable != null && v.getBackground() instanceof Drawable) {
                    dimmedDrawable.clearColorFilter();
                }
            }
            // Returning false leaves the event unconsumed, so click handlers on the view still
            // run.
            return false;
        }
    };
}
