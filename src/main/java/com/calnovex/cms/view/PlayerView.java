/*
 * Shows a full-width floating player bar over other apps through WindowManager and passes its
 * button taps to a PlayerViewClickListener. The overlay view, the WindowManager and the shown flag
 * are static, so all instances share one overlay. While it is up, another instance's
 * showPopupWindow does nothing. showPopupWindow must run before setBean or playOver, because
 * setUpView is what fills mTextContent and mPlayPuse. setBean then shows the title and starts
 * speech, the buttons call back into the listener, and playOver switches the button back to its
 * play icon.
 */
package com.calnovex.cms.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tianjiaoyun.news.R;
import com.calnovex.cms.bean.VoiceBean;
import com.calnovex.cms.util.TTSUtils;

public class PlayerView  {

    private static final String LOG_TAG = "WindowUtils";
    private static View mView = null;
    private static WindowManager mWindowManager = null;
    private static Context mContext = null;
    /**
     * Static, so it is shared by every PlayerView; only hidePopupWindow sets it back to false.
     */
    public static Boolean isShown = false;
    private ImageView mPlayPuse;
    /**
     * Static and starts true, so the first tap on the play/pause button takes the pause branch;
     * playOver sets it false so that the next tap plays again.
     */
    private static boolean isPlaying = true; //默认是播放状态
    private VoiceBean voiceBean;
    private TextView mTextContent;
    private ImageView mPersonVoice;
    private Context context;
    private PlayerViewClickListener listener;
    /**
     * Set by playOver and never cleared in this class.
     */
    public boolean PLAY_OVER=false;

    public interface PlayerViewClickListener{
        void showTimer();
        void nextVoice(VoiceBean voiceBean);
        void pauseVoice();
        void playVoice(VoiceBean voiceBean);
        void selectPersonVoice();
        void close();
    }

    public PlayerView(Context context,PlayerViewClickListener listener) {
        this.context=context;
        this.listener=listener;
    }

    /**
     * 显示弹出框
     *
     */
    public void showPopupWindow() {
        // 获取应用的Context
         mContext = context.getApplicationContext();
        // 是否已经显示
        if (!isShown) {
            isShown = true;
            // 获取WindowManager
            mWindowManager = (WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE);
            // Inflation uses the passed Context rather than the application Context, and setUpView
            // also stores the text and button fields that setBean and playOver rely on.
            mView = setUpView(context);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // 类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O on, overlay windows must use TYPE_APPLICATION_OVERLAY; older
                // versions use TYPE_SYSTEM_ALERT. Both need the permission to draw over other
                // apps.
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            // 设置flag
           int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // NOT_FOCUSABLE leaves input focus with the window below, and NOT_TOUCH_MODAL lets
            // touches outside the bar reach the windows behind it.
            flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.flags = flags;

            // 不设置弹出框透明遮罩显示为黑色
            params.format = PixelFormat.TRANSLUCENT;
            params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.TOP;
            params.x = 0;
            int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
            // Because of Gravity.TOP, y is measured from the top, so the bar starts 82% of the way
            // down the screen. For example, on a 1920-pixel-tall display, 1920 * 0.82 = 1574.4,
            // cast to 1574.
            params.y = (int) (heightPixels * 0.82);
            // 添加mView
            mWindowManager.addView(mView, params);
        }

    }

    /**
     * 隐藏弹出框
     *
     */
    public void hidePopupWindow() {
        if (isShown && null != mView) {
            // mView keeps its reference after removal, so setGone and setVisible still act on the
            // detached view, and a later showPopupWindow inflates a fresh one.
            mWindowManager.removeView(mView);
            isShown = false;
        }
    }

    public void setGone() {
        if (null!=mView){
            mView.setVisibility(View.GONE);
        }
    }

    public void setVisible() {
        if (null!=mView){
            // The view reappears 600 ms after the call, not at once; a setGone made in between is
            // undone when the delay runs.
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.setVisibility(View.VISIBLE);
                }
            },600);
        }
    }

    /**
     * 设置mView
     *
     * @param context
     *            上下文
     */
    private View setUpView(Context context) {
        // 获取LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context);
        // 由layout文件创建一个View对象
        final View view = inflater.inflate(R.layout.window_player, null);
        //关闭
        ImageView mClose = (ImageView) view.findViewById(R.id.close);
        //文字内容
         mTextContent = (TextView) view.findViewById(R.id.text_content);
        //定时
        ImageView mTimer = (ImageView) view.findViewById(R.id.timer);
        //下一个
        ImageView mNext = (ImageView) view.findViewById(R.id.next);
        //播放/暂停
        mPlayPuse = (ImageView) view.findViewById(R.id.play_pause);
        //选择播音人
         mPersonVoice = (ImageView) view.findViewById(R.id.personvoice);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before the overlay is removed.
                listener.close();
                hidePopupWindow();
            }
        });
        mTimer.setOnClickListener(v -> listener.showTimer()
        );
        mNext.setOnClickListener(v -> {
            // Taps are ignored until setBean has supplied a bean.
            if (null!=voiceBean) {
                listener.nextVoice(voiceBean);
            }
        });
        mPlayPuse.setOnClickListener(v -> {
            // The icon shows what the next tap will do: voice_play_1 while paused, voice_pause_1
            // while playing. The play branch passes the current bean, which is null if setBean has
            // not run.
            if (isPlaying){
                mPlayPuse.setImageResource(R.drawable.voice_play_1);
                isPlaying=false;
                listener.pauseVoice();
            }else {
                mPlayPuse.setImageResource(R.drawable.voice_pause_1);
                isPlaying=true;
                listener.playVoice(voiceBean);
            }
        });
        mPersonVoice.setOnClickListener(v -> {
            listener.selectPersonVoice();
        });
        // 返回键关闭浮动窗口
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isExit = false;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // Returning true only for the back key consumes it after hiding the
                        // overlay; every other key is left to normal handling.
                        isExit = true;
                        hidePopupWindow();
                        break;
                }
                return isExit;// 返回布尔
            }
        });

        return view;
    }

    public void setBean(VoiceBean voiceBean) {
        this.voiceBean=voiceBean;
        // Needs showPopupWindow first, since mTextContent stays null until setUpView runs. Speech
        // starts at once with the bean's content, whatever isPlaying says.
        mTextContent.setText(voiceBean.getTitle());
        TTSUtils.getInstance().speak(voiceBean.getContent());
    }

    public void setOnPlayerViewClickListener(PlayerViewClickListener listener) {
        this.listener=listener;
    }

    public void playOver() {
        // Like the pause branch, it shows the play icon and clears isPlaying, but it does not call
        // the listener, so the next tap calls playVoice.
        mPlayPuse.setImageResource(R.drawable.voice_play_1);
        isPlaying=false;
        PLAY_OVER=true;
    }
}
