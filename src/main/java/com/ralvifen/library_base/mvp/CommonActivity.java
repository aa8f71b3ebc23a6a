/*
 * Base activity that styles a toolbar from a string-keyed options map, shows a centered title,
 * keeps a non-dismissable loading popup, and after saving state reflectively calls
 * noteStateNotSaved on the activity's fragment controller. onCreate fills options through
 * putDefaultOptions, and setContentView then finds the toolbar and runs applyToolbarStyle, which
 * reads those options. Option changes therefore take effect only if made after super.onCreate and
 * before setContentView. dismissTask hides the popup when it is showing, and onDestroy removes
 * every callback still queued on handler.
 */
package com.ralvifen.library_base.mvp;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.ralvifen.ji.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.apache.log4j.Logger;

import com.lxj.xpopup.XPopup;

public abstract class CommonActivity extends BaseToolbarActivity {

    public static Logger logger = Logger.getLogger(CommonActivity.class);
    /**
     * Caches the method found on the first lookup; together with fragmentManager it lets later
     * calls skip the reflective search.
     */
    public Method cachedNoteStateMethod;
    /**
     * Holds per-instance settings; getOption returns the caller's default when a key is absent or
     * mapped to null.
     */
    public HashMap<String, Object> options = new HashMap<String, Object>();
    public Toolbar toolbar;
    public TextView titleView;
    public Handler handler = new Handler(Looper.getMainLooper());

    public LoadingPopupView loadingPopup = null;
    /**
     * Gives the simple class names that end the superclass walk in noteFragmentStateNotSaved.
     */
    public String[] activityClassNames = {"Activity", "FragmentActivity"};
    /**
     * Holds the object read from the mFragments field, which is the receiver for
     * cachedNoteStateMethod.
     */
    public Object fragmentManager;

    @SuppressLint("ResourceType")
    public void setCenterTitle(CharSequence title, @ColorInt int color) {
        if (title == null) title=getTitle();
        // The title view is inflated and added only once; later calls update only its colour and
        // text. The layout must contain toolbar_center_container.
        if (titleView == null) {
            titleView = (TextView) View.inflate(this, R.layout.activity_center_title, null);
            LinearLayout container = findViewById(R.id.toolbar_center_container);
            container.addView(titleView);
        }
        titleView.setTextColor(color);
        titleView.setText(title);
    }

    /**
     * Looks only at fields declared directly on clazz, not inherited ones, and makes the field
     * accessible. A missing field or a null class throws NoSuchFieldException rather than
     * returning null.
     */
    public final Field findDeclaredField(Class<?> clazz, String name) throws NoSuchFieldException {
        if (clazz == null) {
            throw new NoSuchFieldException();
        }
        Field f = null;
        try {
            f = clazz.getDeclaredField(name);
            f.setAccessible(true);
        } finally {
            clazz.getSuperclass();
        }
        return f;
    }

    /**
     * Returns the first match found from the object's own class upward, so a subclass declaration
     * wins over a superclass one. It returns null when nothing matches, and Object itself is never
     * searched.
     */
    public final Method findDeclaredMethod(Object obj, String methodName, Class<?>... parameterTypes) {
        // 沿继承链向上查找声明的方法，直到 Object 为止
        Class clazz = obj.getClass();
        while (clazz != Object.class) {
            try {
                return clazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (Exception e) {
                clazz = clazz.getSuperclass();
                continue;
            }
        }
        return null;
    }

    /**
     * Any failure in the reflective steps is swallowed, so this never throws to its caller.
     */
    public final void noteFragmentStateNotSaved() {
        try {
            Method m = null;
            // Fast path, taken only when both the method and its receiver were cached by an
            // earlier call.
            if (cachedNoteStateMethod != null && fragmentManager != null) {
                cachedNoteStateMethod.invoke(fragmentManager);
                return;
            }
            Class c = getClass();

            // Starts above the runtime class and stops at the first ancestor whose simple name is
            // Activity or FragmentActivity; for a chain that reaches FragmentActivity first, the
            // walk stops there.
            do {
                c = c.getSuperclass();
            } while (!(activityClassNames[0].equals(c.getSimpleName()) || activityClassNames[1].equals(c.getSimpleName())));

            // A missing field throws rather than returning null, and the catch below absorbs it.
            Field mFragmentsField = findDeclaredField(c, "mFragments");
            Object mFragments = null;
            if (mFragmentsField != null) {
                mFragments = mFragmentsField.get(this);
            } else {
                return;
            }
            fragmentManager = mFragments;

            m = findDeclaredMethod(mFragments, "noteStateNotSaved");
            // A null result leaves the fast path disabled, so the next call repeats the whole
            // lookup.
            cachedNoteStateMethod = m;
            if (m == null) {
                return;
            }
            m.invoke(mFragments);
        } catch (Exception e) {

        }
    }


    public void showDefaultTitle() {
        setCenterTitle(null, ContextCompat.getColor(this, R.color.text_black));
    }

    public void applyToolbarStyle() {
        if (toolbar == null) return;
        // Each option falls back to a resource default when unset, and the int casts require
        // stored values to be Integers.
        int style = (int) getOption("toolbarTextStyle", R.style.ToolbarTextStyle);
        toolbar.setTitleTextAppearance(this,style);
        // Any type other than "color" treats activityTitleBackground as a drawable id.
        if ("color".equalsIgnoreCase((String) getOption("activityTitleBackgroundType", "color"))) {
            int color = this.getResources().getColor((int) getOption("activityTitleBackground", R.color.title_background));
            toolbar.setBackgroundColor(color);
        } else {
            int img = (int) getOption("activityTitleBackground", R.drawable.default_bg);
            toolbar.setBackgroundResource(img);
        }
        int navigationIcon;

        if (useWhiteNavigationIcon()) {
            navigationIcon = (int) getOption("navigationIcon", R.mipmap.icon_back_white);
        } else {
            navigationIcon = (int) getOption("navigationIcon", R.mipmap.icon_back_black);
        }

        toolbar.setNavigationIcon(navigationIcon);

        // In centered mode the toolbar's own title is cleared, so the text shows only in the
        // centered view.
        if ((boolean) getOption("titleCenterInActivity", true)) {
            showDefaultTitle();
            toolbar.setTitle("");
        } else {
            toolbar.setTitle(getTitle());
        }
        this.setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the click through finishActivity, so a subclass can override how the
                // screen closes.
                finishActivity();
            }
        });
    }

    public void finishActivity() {
        finish();
    }

    public Object getOption(String name, Object defaultVal) {
        Object val = options.get(name);
        if (val == null) {
            return defaultVal;
        }
        return val;
    }

    /**
     * Called from onCreate, this overwrites same-named entries already in options.
     * applyToolbarStyle reads toolbarTextStyle, activityTitleBackgroundType,
     * activityTitleBackground, navigationIcon and titleCenterInActivity.
     */
    public void putDefaultOptions() {
        options.put("showNetworkChangeNotify", true);
        options.put("networkChangeNotifyContainer", R.id.app_msg_container);
        options.put("activityTitleFontColor", R.color.title_text_color);
        options.put("activityTitleFontSize", R.dimen.activity_title_font_size);
        options.put("activityTitleBackgroundType", "color");

        options.put("activityTitleBackground", R.color.title_background);
        options.put("statusBarColor", R.color.title_background);


        options.put("titleCenterInActivity", true);

        options.put("isPushReceiver", true);
        options.put("autoGetLocation", true);
        options.put("isLocNeedGPS", false);
        options.put("isLocNeedAddress", false);
        options.put("toolbarTextStyle",R.style.ToolbarTextStyle);

        // Uses the overridable hook, so a subclass returning true gets the white icon by default.
        if (useWhiteNavigationIcon()) {
            options.put("navigationIcon", R.mipmap.icon_back_white);
        } else {
            options.put("navigationIcon", R.mipmap.icon_back_black);
        }

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Looked up only after inflation; a layout without toolbar_actionbar leaves toolbar null
        // and skips styling.
        toolbar = findViewById(R.id.toolbar_actionbar);
        if (toolbar != null) applyToolbarStyle();

    }

    public boolean useWhiteNavigationIcon() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
        putDefaultOptions();
        // A failure here is printed and leaves loadingPopup null, so callers must null-check it.
        try {
            loadingPopup = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .asLoading("加载中..");
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }


    @Override
    public void onDestroy() {
        // The popup is dismissed and released before super.onDestroy. Handler callbacks are
        // removed afterwards, so no queued task such as dismissTask runs later.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after the super call, once the framework has written its saved state.
        noteFragmentStateNotSaved();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    public Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            // Does nothing while the activity is finishing; an exception during dismissal drops
            // the popup reference.
            if (!isFinishing()) {
                try {
                    if (loadingPopup != null && loadingPopup.isShow()) {
                        loadingPopup.dismiss();
                    }
                } catch (Exception e) {
                    loadingPopup = null;
                    e.printStackTrace();
                }
            }
        }
    };

}
