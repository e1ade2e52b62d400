/*
 * Base for the app's activities, built on RxAppCompatActivity. onCreate registers the activity
 * with AppManager and subscribes to the "loginSuccess" and "netError" RxBus events, which call the
 * empty hooks doLogin and setVisiError for subclasses to override; onDestroy undoes both.
 * requestPermission wraps AndPermission and reports through the overridable onPermissionSuccess
 * and onPermissionDenied hooks, and onSettingSuccess runs after a return from the settings screen.
 * The back key also closes a showing AlertView, and a set of helpers detect or hide the navigation
 * bar.
 */
package net.caldetia.pro.ui.base.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.common.AppManager;
import net.caldetia.pro.permission.RuntimeRationale;
import net.caldetia.pro.utils.RxBus;
import net.caldetia.pro.utils.ToastUtil;

import rx.Observable;

/**
 * 封装了一些基础的操作
 */
public class   BaseActivity  extends RxAppCompatActivity implements OnDismissListener {

    /**
     * Set to this in onCreate and cleared in onDestroy; the permission-denied callback reads it,
     * so it is null after destroy.
     */
    protected Context context;
    /**
     * Dialogs tracked so the back key can dismiss them; showSettingDialog builds
     * mAlertViewSetting, and subclasses set mAlertView through setmAlertView.
     */
    public AlertView mAlertView = null;
    public AlertView mAlertViewSetting = null;
    private Observable<String> loginobservable;
    private Observable<Boolean> booleanObservable;
    /**
     * Default and "off" value for the secure setting read in vivoNavigationGestureEnabled; any
     * other value counts as on.
     */
    private static final int NAVIGATION_GESTURE_OFF  = 0;
    private static final String NAVIGATION_GESTURE   = "navigation_gesture_on";

    private View contentView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppManager.getInstance().addActivity(this);
        loginListener();

        // 通过反射修改DecorView的半透明状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
           // Uses reflection into a hidden platform class: on API 24 and up it sets the
           // DecorView's semi-transparent status bar color to colorAccent. If the class or field
           // is absent, the exception is printed and startup continues.
           try {
               Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
               Field declaredField = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
               declaredField.setAccessible(true);
               declaredField.setInt(getWindow().getDecorView(), getResources().getColor(R.color.colorAccent));
           } catch (Exception e) {
               e.printStackTrace();
           }

        }

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAlertView = null;
        mAlertViewSetting = null;
        context = null;
        AppManager.getInstance().finishActivity(this);
        // loginListener sets loginobservable and booleanObservable together, so checking one
        // covers both; each is unregistered under the key used to register it.
        if (loginobservable != null) {
            RxBus.getInstance().unregister("loginSuccess", loginobservable);
            RxBus.getInstance().unregister("netError", booleanObservable);
            loginobservable = null;
            booleanObservable = null;
            System.gc();
        }
    }

    public View getContentView(){
        // The first child of the content frame is the root view given to setContentView, so this
        // returns null before a layout is set.
        return ((FrameLayout) findViewById(android.R.id.content)).getChildAt(0);
    }


    /**
     * dismiss弹窗回调
     */
    @Override
    public void onDismiss(Object o) {
        // Each AlertView dismissal that names this activity as its listener ends in the
        // overridable dismiss hook.
        dismiss();
    }

    public void dismiss() {

    }

    protected void loginListener() {
        // A non-empty id posted on "loginSuccess" calls doLogin, and an empty string is ignored;
        // any value on "netError", true or false, calls setVisiError.
        loginobservable = RxBus.getInstance().register("loginSuccess", String.class);
        loginobservable.subscribe((id) -> {
            if (!id.equals("")) {
                doLogin();
            }
        });
        booleanObservable = RxBus.getInstance().register("netError", Boolean.class);

        booleanObservable.subscribe((params) -> {
            setVisiError();
        });
    }

    /**
     * Empty hooks for subclasses that react to a login success or a network error event.
     */
    protected void doLogin() {
    }

    protected void setVisiError() {

    }



    public void requestPermission(String... permissions) {
        // Granted permissions go to onPermissionSuccess. On a denial where any permission is
        // permanently denied, only a toast is shown and onPermissionDenied is not called;
        // otherwise onPermissionDenied gets the list. RuntimeRationale handles the case where the
        // system asks for an explanation first.
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale(this))
                .onGranted(
                        permissionss -> {
                            onPermissionSuccess(permissionss);
                        })
                .onDenied(
                        permissionss -> {
                            if (AndPermission.hasAlwaysDeniedPermission(context, permissionss)) {
                                ToastUtil.showLongToast("请开启相关权限");
                            } else {
                                onPermissionDenied(permissionss);
                            }

                        })
                .start();

    }

    /**
     * Empty so that a subclass which ignores permission results needs no code.
     */
    public void onPermissionSuccess(List<String> permissions){

    }
    public void onPermissionDenied(List<String> permissions){

    }

    public void onSettingSuccess(){

    }

    /**
     * 提示已经拒绝授权的权限，引导去授权应用权限
     */
    private void showSettingDialog(Context context, final List<String> permissions) {
        try {
            // Permission names become readable labels joined one per line into the message. The
            // dialog has "取消" as cancel and a single other button, "设置", so position 0 is that
            // button and opens the settings screen. Any failure is printed and no dialog appears.
            List<String> permissionNames = Permission.transformText(context, permissions);
            String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
            mAlertViewSetting = new AlertView("提示", message,"取消", new String[]{"设置"},null,context, AlertView.Style.Alert,(object, position) -> {
                if (position == 0){
                   setPermission();
                }
            });
            mAlertViewSetting.setCancelable(true).setOnDismissListener(this);
            mAlertViewSetting.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置允许权限
     */
    private void setPermission() {
        // Opens the app's permission settings page; when the user comes back, onSettingSuccess
        // runs so a subclass can request again.
        AndPermission.with(this)
                .runtime()
                .setting()
                .onComeback(() -> {
                    onSettingSuccess();
                })
                .start();
    }

    public void setmAlertView(AlertView mAlertView) {
        this.mAlertView = mAlertView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key event of a back press is checked, and mAlertView is checked before
        // mAlertViewSetting. A showing dialog is dismissed and false is returned without calling
        // super.onKeyDown, so this press does not reach the activity's normal back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (mAlertView != null && mAlertView.isShowing()) {
                //判断AlertView是否显示
                //如果显示则让AlertView取消并消耗掉本次按键事件
                mAlertView.dismiss();
                return false;
            }
            if (mAlertViewSetting != null && mAlertViewSetting.isShowing()) {
                //判断AlertView是否显示
                //如果显示则让AlertView取消并消耗掉本次按键事件
                mAlertViewSetting.dismiss();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 主动适配虚拟按键
     * @param context
     * @return
     */
    public static boolean hasNavigationBar(Context context) {
        // Starts from the framework's config_showNavigationBar resource, then lets the
        // qemu.hw.mainkeys system property override it: "1" means no bar, "0" means a bar, and
        // anything else keeps the resource value. A reflection failure also keeps the resource
        // value.
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    /**
     * 是否具有底部虚拟按键
     * @return
     */
    public static boolean deviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        // Asks the window manager service through hidden APIs; any reflection or invocation
        // failure leaves the result false.
        try {
            Class windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal");
            Method getWindowManagerService = windowManagerGlobalClass.getDeclaredMethod("getWindowManagerService");
            getWindowManagerService.setAccessible(true);
            Object iWindowManager = getWindowManagerService.invoke(null);
            Method hasNavigationBarMethod = iWindowManager.getClass().getDeclaredMethod("hasNavigationBar");
            hasNavigationBarMethod.setAccessible(true);
            hasNavigationBar = (boolean) hasNavigationBarMethod.invoke(iWindowManager);
        }catch (Exception e){
            e.printStackTrace();
        }
        return hasNavigationBar;

    }

    /**
     * vivo是否开启手势隐藏按键
     * @param context
     * @return
     */
    public static boolean vivoNavigationGestureEnabled(Context context) {
        // Reads the secure setting with a default of 0, so a missing setting counts as gestures
        // off.
        int val = Settings.Secure.getInt(context.getContentResolver(), NAVIGATION_GESTURE, NAVIGATION_GESTURE_OFF);
        return val != NAVIGATION_GESTURE_OFF;
    }

    //右侧滑动显示的底部虚拟按键
    public void toggleHideyBar() {
        // Each flag is flipped with XOR, so calls alternate: from no flags, one call sets
        // hide-navigation, fullscreen and immersive-sticky, and the next clears all three. The
        // version checks add only the flags the running API level defines.
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        int newUiOptions = uiOptions;
        boolean isImmersiveModeEnabled = ((uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiOptions);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            //隐藏navigation bar的方法
            newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //新的方法：View.SYSTEM_UI_FLAG_FULLSCREEN：会让应用的主体内容占用全屏。
            newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //中interactive状态的mode。当用户触摸屏幕时，SYSTEM_UI_FLAG_IMMERSIVE和 SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            // 都会允许用户通过从隐藏navigation bar的边缘向内滑动的手势来让navigation bar重新显示出来。
            // 但是SYSTEM_UI_FLAG_IMMERSIVE只是暂时的显示navigation bar而已，如果没有用户进一步的交互，不会触发任何事件，而navigation bar会重新自动隐藏。
            // 相反地，使用SYSTEM_UI_FLAG_IMMERSIVE_STICKY，一旦系统显示出navigation bar，之后如果没有用户的交互行为或者并没有调用系统API的用户行为触发隐藏事件，navigation bar是不会自动隐藏的。
            newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    //隐藏底部虚拟按键，点击出现还是会显示
    protected void hiddenNAVIGATION(){
        Window _window = getWindow();
        WindowManager.LayoutParams params = _window.getAttributes();
        // Assigns rather than ORs, so any other systemUiVisibility bits in the window attributes
        // are replaced.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        _window.setAttributes(params);
    }
}
