/*
 * Tests the floating voice bar that PlayerView adds as an overlay window. A recording host
 * listener stands in for the screen that owns it. The test shows the bar, then drives it in order:
 * a tap before any item, setBean, two play/pause taps, next, playOver and close. It checks the
 * host calls, the icons, the spoken text and the window count along the way. A second PlayerView's
 * showPopupWindow adds no second window.
 */
package com.calnovex.cms.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovex.cms.bean.VoiceBean;
import com.tianjiaoyun.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerViewTest {

    /** The host screen's part: it records what the bar asks of it. */
    private final List<String> calls = new ArrayList<>();
    private final PlayerView.PlayerViewClickListener host = new PlayerView.PlayerViewClickListener() {
        public void showTimer() { calls.add("timer"); }
        public void nextVoice(VoiceBean bean) { calls.add("next " + bean.getTitle()); }
        public void pauseVoice() { calls.add("pause"); }
        public void playVoice(VoiceBean bean) { calls.add("play " + bean.getTitle()); }
        public void selectPersonVoice() { calls.add("person"); }
        public void close() { calls.add("close"); }
    };

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void barShowsOnceSpeaksAndPassesTapsToTheHost() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resetting the shadow ensures the last TextToSpeech instance read below was created
        // during this test.
        ShadowTextToSpeech.reset();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        PlayerView player = new PlayerView(app, host);
        player.showPopupWindow();
        new PlayerView(app, host).showPopupWindow();
        // Showing twice, the second time from another PlayerView, still leaves a single window.
        assertEquals(1, windows.getViews().size());
        View bar = windows.getViews().get(0);
        // an overlay window, which the app's manifest asks leave for
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, ((WindowManager.LayoutParams) bar.getLayoutParams()).type);
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.SYSTEM_ALERT_WINDOW));

        bar.findViewById(R.id.next).performClick();
        // Before any item has been set, tapping next reaches the host not at all.
        assertEquals(new ArrayList<>(), calls);

        VoiceBean bean = new VoiceBean("早间新闻", "今天天气晴。");
        // setBean shows the item's title on the bar and speaks its content through TextToSpeech.
        player.setBean(bean);
        assertEquals("早间新闻", ((TextView) bar.findViewById(R.id.text_content)).getText().toString());
        assertEquals("今天天气晴。", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        ImageView playPause = bar.findViewById(R.id.play_pause);
        // The first tap pauses: the icon becomes voice_play_1 and the host gets "pause". The
        // second tap plays again, switching to voice_pause_1 and sending "play 早间新闻".
        playPause.performClick();
        assertEquals(R.drawable.voice_play_1, icon(playPause));
        playPause.performClick();
        assertEquals(R.drawable.voice_pause_1, icon(playPause));
        bar.findViewById(R.id.next).performClick();
        // playOver puts the play icon back without calling the host, which is why the call list
        // below has no entry for it.
        player.playOver();
        assertEquals(R.drawable.voice_play_1, icon(playPause));

        bar.findViewById(R.id.close).performClick();
        assertEquals(Arrays.asList("pause", "play 早间新闻", "next 早间新闻", "close"), calls);
        // Close both tells the host and removes the bar's window.
        assertEquals(0, windows.getViews().size());
    }
}
