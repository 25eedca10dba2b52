/*
 * Starts the app against the local server, reading the port from the app's configured
 * member-centre address, and builds HomeActivity through its full lifecycle. It waits until the
 * bottom navigation has tabs, then keeps the main looper running for two more seconds so late
 * replies can fill the screen. It prints the tab titles and every visible non-empty text, renders
 * the window at 1080×1920 into target/home-screen.png and stops the server. The app's server
 * setting stays as configured, so the launch goes to that address.
 */
package com.calnovex.cms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.cms.home.ui.HomeActivity;
import com.calnovex.cms.standin.StandInServer;
import com.tianjiaoyun.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app the way Android would, against the stand-in server on the configured address
 * (R.string.server_url), and shows what the home screen shows: it prints the tab labels and the
 * texts of the first screen, and writes the window to target/home-screen.png. Not part of the
 * test run; see the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        int port = Integer.parseInt(ReaderApplication.getInstace().memberCenterServer.replaceAll(".*:(\\d+).*", "$1"));
        StandInServer server = StandInServer.start(port);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.ll_home_bottom_navigation_bottom);
        // Fails the run if no tab shows up within ten seconds.
        TestServer.waitFor(() -> tabs.getChildCount() > 0);
        long until = System.currentTimeMillis() + 2000;
        // Used as a two-second pause that keeps idling the main looper, so replies that arrive
        // meanwhile are applied to the views.
        TestServer.waitFor(() -> System.currentTimeMillis() > until);
        StringBuilder labels = new StringBuilder("tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            labels.append(" [").append(((TextView) tabs.getChildAt(i).findViewById(R.id.tv_navigation_bottom_item_title)).getText()).append(']');
        }
        System.out.println(labels);
        System.out.println("screen:");
        printTexts(activity.findViewById(R.id.container));

        View window = activity.getWindow().getDecorView();
        // Measuring and laying out at an exact size gives the drawing defined bounds that match
        // the bitmap.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window written to target/home-screen.png");
        server.stop();
    }

    /**
     * Walks the tree depth first in child order and skips every hidden view together with its
     * children, so only texts a user could see are printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
