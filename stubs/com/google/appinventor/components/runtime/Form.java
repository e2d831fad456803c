// Stand-in for App Inventor's Form: the Activity behind each screen, raising the screen's own events.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.youngandroid.runtime;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
    private static Form activeForm;
    /** Designer properties the stand-in keeps without acting on them. */
    public final Map<String, Object> kept = new HashMap<>();
    private LinearLayout root;
    private final List<OnDestroyListener> onDestroyListeners = new ArrayList<>();

    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        runtime.setThisForm();
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    @Override
    protected void onResume() {
        super.onResume();
        activeForm = this;
    }

    @Override
    public void onBackPressed() {
        if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventDispatcher.dispatchEvent(this, "OnAppPause");
    }

    public void registerForOnDestroy(OnDestroyListener component) {
        onDestroyListeners.add(component);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (OnDestroyListener component : onDestroyListeners) {
            component.onDestroy();
        }
    }

    public void $define() {
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public Activity $context() {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        root.addView(component.getView(), new LinearLayout.LayoutParams(-2, -2));
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this;
    }

    /**
     * Always false here, so no block handler runs and every event counts as unhandled; App
     * Inventor's screen looks up and calls the matching handler.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        return false;
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    }

    /** The start value another screen passed, as JSON text ("" when none). */
    public String getStartValue() {
        String start = getIntent().getStringExtra("APP_INVENTOR_START");
        return start == null ? "" : start;
    }

    /** Calls the component's public no-argument Initialize(), where it has one. */
    public void callInitialize(Object component) throws Throwable {
        Method initialize;
        try {
            initialize = component.getClass().getMethod("Initialize");
        } catch (NoSuchMethodException e) {
            return;
        }
        try {
            initialize.invoke(component);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public void PermissionDenied(Component component, String functionName, String permissionName) {
        EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
    }

    public void ScreenOrientation(String orientation) {
        // Only landscape and portrait are mapped and any other value becomes unspecified, whereas
        // App Inventor also honours values such as sensor and user.
        setRequestedOrientation("landscape".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : "portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public void ShowStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void Title(String title) {
        setTitle(title);
    }

    /**
     * Only recorded in kept; App Inventor aligns the screen's components by it.
     */
    public void AlignHorizontal(int align) {
        kept.put("AlignHorizontal", align);
    }

    public void AppId(String id) {
        kept.put("AppId", id);
    }

    public void AppName(String name) {
        kept.put("AppName", name);
    }

    /** Shows the asset's image as the screen's background. */
    public void BackgroundImage(String path) {
        // Reads only from the app's assets; App Inventor's media loader also takes file paths and
        // URLs.
        try (InputStream image = getAssets().open(path)) {
            root.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeStream(image)));
        } catch (IOException e) {
            root.setBackground(null);
        }
    }

    /**
     * Only recorded in kept; App Inventor also recolours the title bar with it.
     */
    public void PrimaryColor(int argb) {
        kept.put("PrimaryColor", argb);
    }

    public void PrimaryColorDark(int argb) {
        kept.put("PrimaryColorDark", argb);
    }

    public void RTLSupport(boolean on) {
        kept.put("RTLSupport", on);
    }

    public void ReceiveSharedText(String mode) {
        kept.put("ReceiveSharedText", mode);
    }

    public void ShowListsAsJson(boolean on) {
        kept.put("ShowListsAsJson", on);
    }

    public void ShowOptionsMenu(boolean on) {
        kept.put("ShowOptionsMenu", on);
    }

    public void SplashEnabled(boolean on) {
        kept.put("SplashEnabled", on);
    }

    public void TitleVisible(boolean on) {
        ActionBar bar = getActionBar();
        if (bar == null) {
            return;
        }
        if (on) {
            bar.show();
        } else {
            bar.hide();
        }
    }

    public void ShowNavBar(boolean on) {
        kept.put("ShowNavBar", on);
    }
}
