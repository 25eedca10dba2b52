package com.calnovex.cms.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.WindowManager;

public class StatusBarUtil {
    /**
     * Colours the status bar above a DrawerLayout. alpha (0..255) is how dark a shade is laid over
     * the colour, so light colours can keep light status icons readable.
     */
    public static void setColorForDrawerLayout(Activity activity, DrawerLayout drawerLayout, int color, int alpha) {
        float keep = 1 - alpha / 255f;
        int shaded = Color.rgb((int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(shaded);
        }
        if (drawerLayout != null) {
            drawerLayout.setStatusBarBackgroundColor(shaded);
        }
    }
}
