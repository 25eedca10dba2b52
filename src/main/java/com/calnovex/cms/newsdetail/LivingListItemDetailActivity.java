/*
 * Shows a live broadcast's detail screen: a header that plays or describes the stream, above a
 * two-page pager with a living fragment and a discussion list. getCommentBundleExtras reads the
 * launch bundle, then initData builds both fragments, the adapter and the reminder button. The
 * header fills only when a sticky LivingResponseEvent reaches setHeaderInfo, which picks among
 * error, not-started, description and stream layouts and stores playStatus in liveStatus. The
 * touch listener, the countdown and the pause flags read that status, while two main-thread
 * handlers run a reconnect retry loop and a progress tick.
 */
package com.calnovex.cms.newsdetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tianjiaoyun.news.R;
import com.calnovex.cms.base.CommentBaseActivity;
import com.calnovex.cms.comment.presenter.CommitCommentPresenterIml;
import com.calnovex.cms.comment.ui.CommentListFragment;
import com.calnovex.cms.common.ReadStatusHelper;
import com.calnovex.cms.common.UrlConstants;
import com.calnovex.cms.common.reminder.ReminderBean;
import com.calnovex.cms.common.reminder.ReminderDbHelper;
import com.calnovex.cms.common.reminder.ReminderHelper;
import com.calnovex.cms.memberCenter.ui.NewLoginActivity;
import com.calnovex.cms.memberCenter.ui.NewRegisterActivity2;
import com.calnovex.cms.newsdetail.bean.LivingResponse;
import com.calnovex.cms.newsdetail.bean.SeeLiving;
import com.calnovex.cms.newsdetail.fragments.DetailLivingFragment;
import com.calnovex.cms.newsdetail.model.LivingResponseEvent;
import com.calnovex.cms.newsdetail.model.UserBehaviorService;
import com.calnovex.cms.sharesdk.HeaderUrlUtils;
import com.calnovex.cms.sharesdk.ShareAndBusnessUtils;
import com.calnovex.cms.util.DateUtils;
import com.calnovex.cms.util.DisplayUtil;
import com.calnovex.cms.util.LiveVideoUtils;
import com.calnovex.cms.util.Loger;
import com.calnovex.cms.util.NetworkUtils;
import com.calnovex.cms.util.StringUtils;
import com.calnovex.cms.util.ToastUtils;
import com.calnovex.cms.view.RatioFrameLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 直播详情
 */
public class LivingListItemDetailActivity extends CommentBaseActivity
        implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * This is the message mHandler switches on: sendReconnectMessage sends it, and the handler
     * sends it again while its conditions hold.
     */
    private static final int MESSAGE_ID_RECONNECTING = 0x01;

    private static final int FADE_OUT = 1;
    /**
     * SHOW_PROGRESS is the message mHandlerLiveProgress reposts to itself on each progress tick.
     */
    private static final int SHOW_PROGRESS = 2;
    /**
     * True while the user's finger is on the seek bar. While it is set, the progress tick does not
     * reschedule itself.
     */
    private boolean mDragging;
    private long mDuration;
    /**
     * 进度刷新与拖动的延迟时间(ms)
     */
    private static final int SEEK_TO_POST_DELAY_MILLIS = 200;

    /**
     * Fields bound here must stay package-visible or public, because the ViewBinder assigns them
     * directly.
     */
    @Bind(R.id.see_list_item_detail_btn_living)
    TextView seeListItemDetailBtnLiving;
    @Bind(R.id.see_list_item_detail_btn_discussing)
    TextView seeListItemDetailBtnDiscussing;
    @Bind(R.id.see_list_item_detail_fragment_content)
    FrameLayout seeListItemDetailFragmentContent;
    @Bind(R.id.viewpager_detail_fragment_content)
    ViewPager viewpagerDetailFragmentContent;

    @Bind(R.id.see_list_item_detail_back)
    ImageView seeListItemDetailBack;
    @Bind(R.id.see_list_item_detail_comment)
    ImageView seeListItemDetailComment;
    @Bind(R.id.see_list_item_detail_share)
    ImageView seeListItemDetailShare;
    @Bind(R.id.img_live_desc_show)
    ImageView img_live_desc_show;
    @Bind(R.id.iv_back)
    ImageView iv_back;

    @Bind(R.id.tv_live_title)
    TextView tv_live_title;
    @Bind(R.id.fl_live_play)
    FrameLayout fl_live_play;
    @Bind(R.id.iv_live_play)
    ImageView iv_live_play;
    @Bind(R.id.fl_full_screen)
    FrameLayout fl_full_screen;
    @Bind(R.id.iv_full_screen)
    ImageView iv_full_screen;
    @Bind(R.id.mediacontroller_progress)
    SeekBar mediacontroller_progress;

    @Bind(R.id.rf_top_living)
    RatioFrameLayout rf_top_living;
    @Bind(R.id.see_list_item_detail_header)
    RelativeLayout seeListItemDetailHeader;
    @Bind(R.id.media_controller)
    RelativeLayout media_controller;

    @Bind(R.id.layout_live_title)
    RelativeLayout layout_live_title;
    @Bind(R.id.layout_live_time)
    LinearLayout layout_live_time;

    @Bind(R.id.tv_live_startTime)
    TextView tv_live_startTime;
    @Bind(R.id.tv_live_totalTime)
    TextView tv_live_totalTime;
    @Bind(R.id.tv_live_joinnum)
    TextView tv_live_joinnum;

    @Bind(R.id.layout_des)
    LinearLayout layout_des;
    @Bind(R.id.layout_live_refresh)
    RelativeLayout layoutLiveRefresh;

    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_join_count)
    TextView tv_join_count;
    @Bind(R.id.btn_startAlert)
    TextView btn_startAlert;

    @Bind(R.id.layout_live_notstart)
    RelativeLayout layout_live_notstart;
    @Bind(R.id.layout_live_video)
    FrameLayout layout_live_video;

    @Bind(R.id.tv_refresh_alert)
    TextView tvRefreshAlert;
    @Bind(R.id.btn_refresh_start)
    TextView btnRefreshStart;
    @Bind(R.id.img_refresh_bg)
    ImageView imgRefreshBg;

    @Bind(R.id.layout_error)
    public LinearLayout layoutError;
    @Bind(R.id.layout_living_content)
    public LinearLayout layoutLivingContent;
    @Bind(R.id.see_list_item_detail__living_fragment__header_bg)
    ImageView ivLiveHeader;
    @Bind(R.id.iv_header_top)
    ImageView ivHeaderTop;
    @Bind(R.id.see_list_item_detail__living_fragment__header_title)
    TextView tvLiveDescription;

    /**
     * The fades are built once in initData. The disappear animation's end listener hides the
     * description view and unselects its toggle, so callers only need to start it.
     */
    AlphaAnimation appearAnimation;
    AlphaAnimation disappearAnimation;
    TranslateAnimation upLiveListTrans;
    /**
     * 新建一个fragmentManager
     */
    private FragmentManager mFragmentManager;
    /**
     * 直播fragment
     */
    private DetailLivingFragment mLivingFragment;

    /**
     * The loading overlay is found by id in initView, outside the ButterKnife bindings. It is
     * shown while a stream is being set up or a reconnect is pending.
     */
    private View mLoadingView;

    /**
     * 是否显示播放进度
     */
    private boolean mShowing;
    /**
     * Holds the last runnable posted during a drag, so the next progress change can cancel it
     * before posting another.
     */
    Runnable mLastSeekBarRunnable;
    /**
     * 页面是否被暂停了
     */
    private boolean mIsActivityPaused = false;
    /**
     * 是否全屏状态
     */
    private boolean isFullScreen = false;
    /**
     * 是否全屏状态是可用的
     */
    private boolean isFullScreenEnable = false;
    /**
     * 播放视频区域是否被点击了
     */
    private boolean isClickVideoScreen = false;
    /**
     * 是否正在播放视频
     */
    private boolean isPlaying = false;
    /**
     * 是否是刷新数据
     */
    private boolean isRefreshData;
    private int mRotation = 0;
    /**
     * 是否从我的评论到此
     */
    private boolean isFromMyComment = false;
    /**
     * 是否是来自个推
     */
    private boolean isFromGeTui = false;
    /**
     * 传入的参数
     */
    private Bundle intentBundle;
    /**
     * 讨论fragment
     */
    private CommentListFragment mDiscussFragment;
    /**
     * 接收直播详情
     */
    private SeeLiving seeLiving;
    /**
     * fragment集合
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * 是否是直播详情
     */
    private boolean curSubColumn = true;
    /**
     * 栏目名称
     */
    public String columnFullName;
    /**
     * 视频地址
     */
    private String liveVideoUrl;
    /**
     * 点击按钮预约
     */
    private NewLivingReminderOnClickListener newLivingReminderOnClickListener;
    /**
     * 参加人数
     */
    private String joinCount;
    /**
     * 直播开始时间
     */
    private String liveStartTime;
    private String liveEndTime;
    /**
     * 直播描述语
     */
    private String liveDes;
    /**
     * 是不是显示直播描述语
     */
    public static boolean isClickShowLiveDes = true;
    /**
     * Header image URL from the last handled event, reused as the background of the refresh
     * overlay.
     */
    private String topLayoutBgImageUrl;
    /**
     * Stream data from the last handled event. A null value selects the image-only header layout
     * in setHeaderInfo.
     */
    LivingResponse.MainEntity.LiveStream liveStream;
    /**
     * Copy of liveStream.playStatus. Values 0 and 1 stop the touch listener from showing the
     * controls and keep onPause and onResume from touching mIsActivityPaused.
     */
    private int liveStatus;
    /**
     * Set by a tap on the refresh overlay. Once true, setHeaderInfo no longer stops at the
     * non-Wi-Fi prompt.
     */
    private boolean alwayPlay = false;
    /**
     * Chooses the full-screen orientation and the ratio formula. Within this class it is only ever
     * assigned false.
     */
    private boolean isPortrait = false;
    private View header;

    /**
     * Reloads the discussion list whenever the base class asks, as long as the fragment exists.
     * The isUpdata argument is not read.
     */
    @Override
    protected void updataCommentList(boolean isUpdata) {
        if (mDiscussFragment != null)
            mDiscussFragment.loadData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    protected void getCommentBundleExtras(Bundle extras) {
        // The whole extras bundle is kept because initFragment later adds keys to it and hands it
        // to the discussion fragment as its arguments.
        intentBundle = extras;
        seeLiving = (SeeLiving) extras.getSerializable("seeLiving");
        if (seeLiving == null) {
            // A missing seeLiving falls back to an empty object, so later code reads its fields
            // instead of dereferencing null. fileId and linkID must still parse as integers later
            // in initData and initFragment.
            seeLiving = new SeeLiving();
        }
        // An id passed under magic_window_id replaces both linkID and fileId. A null value, an
        // empty string and the literal text "null" (in any case) are ignored.
        String magicParamsID = getIntent().getStringExtra("magic_window_id");
        if (magicParamsID != null && !magicParamsID.equalsIgnoreCase("null") && magicParamsID.length() > 0) {
            seeLiving.linkID = magicParamsID;
            seeLiving.fileId = magicParamsID;
        }
        isFromMyComment = extras.getBoolean("isMyComment");
        isFromGeTui = extras.getBoolean("isFromGeTui");
        columnFullName = extras.getString("columnFullName");
        liveVideoUrl = extras.getString("liveVidoUrl");
    }

    /**
     * 初始化直播视频参数
     */
    private void initLiveVideo() {
        // Both values are read with defaults. The codec default comes from getPhoneMediaDecode: 1
        // when a non-platform decoder is listed, 0 otherwise.
        int livingStreaming = getIntent().getIntExtra("liveStreaming", 1);

        // HW 1, SW 0
        int mediaCodec = getIntent().getIntExtra("mediaCodec", getPhoneMediaDecode() ? 1 : 0);
    }


    /**
     * Reports whether the system codec list names a decoder outside the platform's own software
     * set. It pull-parses media_codecs.xml and reads the first attribute of each MediaCodec start
     * tag. A name starting with OMX. but not with OMX.google. counts as hardware. A missing or
     * unreadable file, or any parse error, leaves the result false.
     */
    public boolean getPhoneMediaDecode() {
        boolean isSupport = false;

        File systemAvcFile = new File("/system/etc/media_codecs.xml");
        InputStream is = null;
        try {
            is = new FileInputStream(systemAvcFile);
        } catch (Exception e) {

        }
        if (is != null) {
            try {

                XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
                xmlPullParser.setInput(is, "UTF-8");
                int eventType = xmlPullParser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // getName returns null for non-tag events, and putting the constant first in
                    // the equals call keeps that from throwing.
                    String tagName = xmlPullParser.getName();
                    switch (eventType) {
                        case XmlPullParser.START_TAG:

                            if ("MediaCodec".equals(tagName)) {
                                // Attribute 0 is taken as the codec name, so the check depends on
                                // that attribute coming first in each tag.
                                String strName = xmlPullParser.getAttributeValue(0);
                                Log.i("xp", strName);
                                if (strName.startsWith("OMX.")) {
                                    if (strName.startsWith("OMX.google.")) {
                                        // android系统自带的解码器
                                    } else {
                                        // 其他的解码器，认定为硬解
                                        isSupport = true;
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    eventType = xmlPullParser.next();
                }

            } catch (Exception e) {
            }

            // The stream is closed whether or not parsing succeeded, since parse errors above are
            // swallowed.
            try {
                is.close();
            } catch (Exception e) {
            }
        }
        return isSupport;

    }

    /**
     * Shows the reconnect toast and the loading overlay, then schedules MESSAGE_ID_RECONNECTING
     * for 500 ms later. Clearing every pending callback and message first keeps at most one retry
     * queued. It also drops any runnables that autoHideMediaController posted on the same handler.
     */
    private void sendReconnectMessage() {
        ToastUtils.showShort(this, getResources().getString(R.string.live_repeat_connection));
        mLoadingView.setVisibility(View.VISIBLE);
        mHandler.removeCallbacksAndMessages(null);
        Message msg = mHandler.obtainMessage(MESSAGE_ID_RECONNECTING);
        mHandler.sendMessageDelayed(msg, 500);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_list_item_detail_activity_land;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    @Override
    protected String ActivityTitle() {
        return getResources().getString(R.string.special_living);
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {
        finish();
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected void initView() {
        // Registering lets EventBus deliver the sticky LivingResponseEvent to setHeaderInfo;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        commitCommentPresenterIml = new CommitCommentPresenterIml(this);
        mLoadingView = findViewById(R.id.LoadingView);
        // Both header parts stay hidden until setHeaderInfo makes them visible.
        rf_top_living.setVisibility(View.GONE);
        seeListItemDetailHeader.setVisibility(View.GONE);
        // Each touch toggles the overlay controls. When isClickVideoScreen is true and the status
        // is not 0 or 1, the controls appear and a 5-second countdown starts. Otherwise the
        // controls hide and any running countdown is cancelled. When the countdown completes it
        // sets isClickVideoScreen back to true, so the next touch after five seconds takes the
        // showing branch again.
        rf_top_living.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (isClickVideoScreen) {

                    if (liveStatus != 0 && liveStatus != 1) {
                        media_controller.setVisibility(View.VISIBLE);
                        layout_live_title.setVisibility(View.VISIBLE);
                        isClickVideoScreen = false;

                        isAutoHidePushMenu(true, 5);
                    }

                } else {
                    media_controller.setVisibility(View.GONE);
                    layout_live_title.setVisibility(View.GONE);
                    isAutoHidePushMenu(false, 0);

                    isClickVideoScreen = true;

                }

                // Returning false leaves the event unconsumed, so views beneath the frame still
                // receive it.
                return false;
            }
        });
        // The seek listener stops the progress tick during a drag and restarts it after release.
        mediacontroller_progress.setOnSeekBarChangeListener(mSeekListener);
    }

    @Override
    protected void initData() {
        // Both fades last 500 ms. Their target views and flags are set by onClick and
        // setHeaderInfo.
        appearAnimation = new AlphaAnimation(0f, 1.0f);
        appearAnimation.setDuration(500);
        disappearAnimation = new AlphaAnimation(1.0f, 0.0f);
        disappearAnimation.setDuration(500);
        disappearAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                img_live_desc_show.setSelected(false);
                tvLiveDescription.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);


        // Offsets are absolute pixels, moving from 100 px down to 20 px on the y axis.
        upLiveListTrans = new TranslateAnimation(0.0f, 0.0f, 100.0f, 20.0f);


        // initFragment must fill fragmentArrayList before the adapter is set, because the adapter
        // reads that list for its page count and pages.
        initLiveVideo();
        seeListItemDetailBtnLiving.setSelected(true);

        initFragment();
        viewpagerDetailFragmentContent.setOffscreenPageLimit(1);
        viewpagerDetailFragmentContent.addOnPageChangeListener(this);
        livingDetailViewPageAdapter = new LivingDetailViewPageAdapter(getSupportFragmentManager());
        viewpagerDetailFragmentContent.setAdapter(livingDetailViewPageAdapter);
        // fileId is parsed as an int here and in several later places. A value that is not a
        // decimal integer string, including null, makes Integer.valueOf throw
        // NumberFormatException.
        commitJifenUserBehavior(Integer.valueOf(seeLiving.fileId));
        markReadStatus();
        UserBehaviorService.getInstance().postUserBehaviorLive("" + seeLiving.fileId, "0", "0", "0");
        commitDataShowAnalysis(columnFullName, seeLiving.fileId);

        // liveStartTime is still null here unless setHeaderInfo has already run. In that case
        // setHeaderInfo later fills the listener's start time through setStartTime, as long as the
        // listener has none yet.
        newLivingReminderOnClickListener = new NewLivingReminderOnClickListener(btn_startAlert, liveStartTime, seeLiving.fileId, seeLiving.title);
        btn_startAlert.setOnClickListener(newLivingReminderOnClickListener);
        // The button label reflects whether a reminder is already stored for this fileId.
        if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(seeLiving.fileId))) {
            btn_startAlert.setText(getResources().getString(R.string.live_start_alert));
        } else {
            btn_startAlert.setText(getResources().getString(R.string.live_started_alert));
        }

    }

    private LivingDetailViewPageAdapter livingDetailViewPageAdapter;

    /**
     * 没有评论的情况
     */
    private void setDefaultFragment() {
        // Builds the living fragment on its own and adds it straight into the FrameLayout
        // container, outside the pager. It also records its own read mark and behaviour report.
        mFragmentManager = getSupportFragmentManager();
        // 开启事务
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        //创建直播fragment
        mLivingFragment = new DetailLivingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("seeLiving", seeLiving);
        bundle.putString("aid", seeLiving.fileId);
        intentBundle.putInt("newsid", Integer.valueOf(seeLiving.linkID));
        intentBundle.putInt("sourceType", UrlConstants.URL_SOURCETYPE_LIVE);
        intentBundle.putInt("articleType", UrlConstants.URL_ARTICALTYPE_LIVE);
        intentBundle.putString("topic", seeLiving.title);
        mLivingFragment.setArguments(bundle);
        // 将直播fragment添加到内容区域
        transaction.add(R.id.see_list_item_detail_fragment_content, mLivingFragment, "mLivingFragment");
        // 提交事务
        transaction.commit();
        commitJifenUserBehavior(Integer.valueOf(seeLiving.fileId));
        markReadStatus();
        UserBehaviorService.getInstance().postUserBehavior("" + seeLiving.fileId, "0", "0", "0");
    }

    /**
     * 有评论的情况
     */
    private void initFragment() {
        //创建直播fragment
        mLivingFragment = new DetailLivingFragment();
        // The living fragment gets a fresh bundle holding seeLiving and its fileId under aid.
        Bundle bundle = new Bundle();
        bundle.putSerializable("seeLiving", seeLiving);
        bundle.putString("aid", seeLiving.fileId);
        // newsid is linkID parsed as an int, so linkID must hold a decimal integer as well.
        intentBundle.putInt("newsid", Integer.valueOf(seeLiving.linkID));
        intentBundle.putInt("sourceType", UrlConstants.URL_SOURCETYPE_LIVE);
        intentBundle.putInt("articleType", UrlConstants.URL_ARTICALTYPE_LIVE);
        intentBundle.putString("topic", seeLiving.title);
        mLivingFragment.setArguments(bundle);
        // List order defines the pages: index 0 is the living fragment and index 1 is the
        // discussion. This matches the positions used in onClick and onPageSelected.
        fragmentArrayList.add(mLivingFragment);
        //创建讨论fragment
        mDiscussFragment = new CommentListFragment();
        intentBundle.putBoolean("showSubmitFrame", true);
        intentBundle.putBoolean("canReply", false);
        intentBundle.putInt("newsid", Integer.valueOf(seeLiving.linkID));
        intentBundle.putInt("sourceType", UrlConstants.URL_SOURCETYPE_LIVE);
        intentBundle.putInt("articleType", UrlConstants.URL_ARTICALTYPE_LIVE);
        intentBundle.putString("topic", seeLiving.title);
        intentBundle.putString("columnFullName", columnFullName);
        // The discussion fragment receives the launch extras bundle itself, with the keys above
        // added. Anything else in the intent extras is visible to it too.
        mDiscussFragment.setArguments(intentBundle);
        fragmentArrayList.add(mDiscussFragment);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.see_list_item_detail_back, R.id.see_list_item_detail_comment, R.id.see_list_item_detail_share,
            R.id.see_list_item_detail_btn_discussing, R.id.see_list_item_detail_btn_living,
            R.id.img_live_desc_show, R.id.iv_back, R.id.layout_live_refresh,
            R.id.layout_error, R.id.fl_live_play, R.id.fl_full_screen})
    @Override
    public void onClick(View v) {
        // Every bound clickable view lands here, and each case branches on the view's id.
        switch (v.getId()) {
            case R.id.see_list_item_detail_back:
                finish();
                break;
            case R.id.see_list_item_detail_btn_living:
                changeButtonState(seeListItemDetailBtnLiving, seeListItemDetailBtnDiscussing, 0);
                viewpagerDetailFragmentContent.setCurrentItem(0);
                // curSubColumn records which tab was tapped last. Tapping the tab that is already
                // selected scrolls its fragment to the top and refreshes it; tapping the other tab
                // only changes the page.
                if (curSubColumn) {
                    mLivingFragment.onScrollTopAndRefresh();
                }
                curSubColumn = true;
                break;
            case R.id.see_list_item_detail_btn_discussing:
                changeButtonState(seeListItemDetailBtnLiving, seeListItemDetailBtnDiscussing, 1);
                viewpagerDetailFragmentContent.setCurrentItem(1);
                if (!curSubColumn) {
                    mDiscussFragment.onScrollTopAndRefresh();
                }
                curSubColumn = false;
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_live_desc_show:

                // Hiding starts the fade-out, whose end listener sets the view to GONE. Until the
                // fade ends the view still reads as VISIBLE, so another tap in that time starts
                // the fade-out again. isPostEvent becomes true when the user hides the
                // description, and setHeaderInfo reads it to avoid showing the text again.
                if (tvLiveDescription.getVisibility() == View.VISIBLE) {
                    isClickShowLiveDes = false;
                    tvLiveDescription.startAnimation(disappearAnimation);
                    tvLiveDescription.setText(liveDes);
                    img_live_desc_show.setSelected(false);
                    DetailLivingFragment.isPostEvent = true;
                } else if (tvLiveDescription.getVisibility() == View.GONE) {
                    DetailLivingFragment.isPostEvent = false;
                    isClickShowLiveDes = true;
                    // onClick already runs on the main thread, so runOnUiThread executes the
                    // runnable immediately.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            tvLiveDescription.setText(liveDes);
                            tvLiveDescription.startAnimation(appearAnimation);
                            tvLiveDescription.setVisibility(View.VISIBLE);

                        }
                    });

                    img_live_desc_show.setSelected(true);
                }

                break;
            case R.id.layout_error:

                Loger.i(TAG_LOG, TAG_LOG + ",live_refresh:" + "000000");
                // The reload leads to a new event for setHeaderInfo. Clearing isPlaying lets that
                // event set up playback again instead of being skipped.
                layoutError.setVisibility(View.GONE);
                if (mLivingFragment != null) {
                    layoutLiveRefresh.setVisibility(View.GONE);
                    isPlaying = false;
                    mLivingFragment.onRefresh();
                }

                break;
            case R.id.layout_live_refresh:

                Loger.i(TAG_LOG, TAG_LOG + ",live_refresh:" + "111111");
                // alwayPlay makes later events skip the non-Wi-Fi stop. isRefreshData is true only
                // after a disabled stream was reported, and then a plain reload is enough.
                // Otherwise the branch also starts the reconnect loop.
                alwayPlay = true;
                mLoadingView.setVisibility(View.VISIBLE);
                if (isRefreshData) {
                    if (mLivingFragment != null) {
                        layoutLiveRefresh.setVisibility(View.GONE);
                        isPlaying = false;
                        mLivingFragment.onRefresh();
                    }
                } else {
                    mLivingFragment.onRefresh();
                    layoutLiveRefresh.setVisibility(View.GONE);
                    sendReconnectMessage();
                }
                break;
            case R.id.fl_live_play:
                doPauseResume();
                break;

            case R.id.fl_full_screen:
                Loger.e("iv_full_screen", "AAAAAAAAA: " + isFullScreen + "，isPortrait：" + isPortrait);
                // Taps are ignored while isFullScreenEnable is false.
                if (isFullScreenEnable) {
                    if (!isFullScreen) {
                        isFullScreen = true;
                        DisplayMetrics displayMetrics = getWindowMetric();
                        // 竖屏时宽高互换计算比例
                        float radio = isPortrait ? (float) displayMetrics.widthPixels / (float) displayMetrics.heightPixels : (float) displayMetrics.heightPixels / (float) displayMetrics.widthPixels;
                        iv_full_screen.setBackgroundResource(R.drawable.icon_live_nofull_screen);
                        Loger.e("isFullScreen ", radio + " " + displayMetrics.heightPixels + " " + displayMetrics.widthPixels);
                        rf_top_living.setRatioCusCode(radio, DisplayUtil.px2dip(this, displayMetrics.heightPixels));
                        // The orientation is requested after resizing the frame. The fullscreen
                        // window flag hides the status bar.
                        setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    } else {
                        // Leaving full screen restores the 1.778 ratio over the screen width in dp
                        // and forces portrait. onKeyDown repeats these steps when Back is pressed.
                        isFullScreen = false;
                        iv_full_screen.setBackgroundResource(R.drawable.icon_live_full_screen);
                        DisplayMetrics displayMetrics = getWindowMetric();
                        float radio = 1.778f;
                        Loger.e("isFullScreen ", radio + " " + displayMetrics.heightPixels + " " + displayMetrics.widthPixels);
                        rf_top_living.setRatioCusCode(radio, DisplayUtil.px2dip(this, displayMetrics.widthPixels));
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
                break;

            case R.id.see_list_item_detail_comment:

                // The intent only gets a component in the two redirect branches, so startActivity
                // runs only then. The comment-sheet branch opens no activity.
                Intent intentComment = new Intent();
                if (readApp.isLogins) {
                    // A phone binding is demanded only when uType is above 0, the account has no
                    // mobile number, and the isMustBingPhone resource equals "1".
                    if (getAccountInfo().getuType() > 0 && StringUtils.isBlank(getAccountInfo().getMobile())
                            && getResources().getString(R.string.isMustBingPhone).equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBingPhone", true);
                        bundle.putBoolean("isChangePhone", false);
                        intentComment.putExtras(bundle);
                        intentComment.setClass(this, NewRegisterActivity2.class);
                        ToastUtils.showShort(this, getResources().getString(R.string.please_bing_phone_msg));
                    } else {
                        showCommentComit(false);
                        mMyBottomSheetDialog.show();
                    }
                } else {
                    intentComment.setClass(this, NewLoginActivity.class);
                    ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.please_login));
                }
                if (intentComment.getComponent() != null) {
                    startActivity(intentComment);
                }

                break;
            case R.id.see_list_item_detail_share:
                shareShow();
                break;

        }
    }

    private void doPauseResume() {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes land here too, so the tab visuals follow the page. curSubColumn changes only on
        // tab taps, not on swipes.
        if (position == 0) {
            seeListItemDetailBtnLiving.setSelected(true);
            seeListItemDetailBtnDiscussing.setSelected(false);
            seeListItemDetailBtnLiving.setBackgroundResource(R.drawable.shape_rectangle_bottom);
            seeListItemDetailBtnDiscussing.setBackgroundResource(R.drawable.md_transparent);
        } else if (position == 1) {
            seeListItemDetailBtnLiving.setSelected(false);
            seeListItemDetailBtnDiscussing.setSelected(true);
            seeListItemDetailBtnDiscussing.setBackgroundResource(R.drawable.shape_rectangle_bottom);
            seeListItemDetailBtnLiving.setBackgroundResource(R.drawable.md_transparent);
        }
    }

    private void markReadStatus() {
        // The item is recorded as read only when read-status marking is switched on.
        if (ReadStatusHelper.isReadStatusMarked(mContext)) {
            ReadStatusHelper.newsRead(mContext, Integer.valueOf(seeLiving.fileId));
        }
    }

    /**
     * Serves the prebuilt fragments from fragmentArrayList instead of creating new ones. getCount
     * is the list size, which is 2 after initFragment.
     */
    private class LivingDetailViewPageAdapter extends FragmentStatePagerAdapter {

        public LivingDetailViewPageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }

    }

    /**
     * 按钮状态
     *
     * @param button0 按钮1
     * @param button1 按钮2
     * @param index   选中的额BTN
     */
    private void changeButtonState(TextView button0, TextView button1, int index) {
        // Index 0 selects button0 and index 1 selects button1; any other value changes nothing.
        switch (index) {
            case 0:
                button0.setSelected(true);
                button1.setSelected(false);
                button0.setBackgroundResource(R.drawable.shape_rectangle_bottom);
                button1.setBackgroundResource(R.drawable.md_transparent);
                break;
            case 1:
                button0.setSelected(false);
                button1.setSelected(true);
                button1.setBackgroundResource(R.drawable.shape_rectangle_bottom);
                button0.setBackgroundResource(R.drawable.md_transparent);
                break;

        }
    }

    /**
     * 分享
     */
    public void shareShow() {

        // The share link is the header URL prefix followed by fileId. A blank title or image from
        // the living fragment is replaced by an empty string.
        String shareUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + seeLiving.fileId;
        ShareAndBusnessUtils.getInstance(this).setBusnessParames(columnFullName, "" + seeLiving.fileId, "0", "3");
        ShareAndBusnessUtils.getInstance(this).showShare(StringUtils.isBlank(mLivingFragment.getAbstractTitle()) ? "" : mLivingFragment.getAbstractTitle(), seeLiving.title, "",
                StringUtils.isBlank(mLivingFragment.getLivingAbstractTopImage()) ? "" : mLivingFragment.getLivingAbstractTopImage(), shareUrl, null);
    }


    public DisplayMetrics getWindowMetric() {

        // The display size in pixels is read fresh on each call, so it reflects the orientation at
        // that moment.
        DisplayMetrics disPlayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(disPlayMetrics);
        return disPlayMetrics;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event counts, since held-key repeats are ignored. In full screen,
        // Back leaves full screen, and skipping super keeps it from closing the screen. In every
        // other case the default handling runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isFullScreen && isFullScreenEnable) {
                isFullScreen = false;
                iv_full_screen.setBackgroundResource(R.drawable.icon_live_full_screen);
                DisplayMetrics displayMetrics = getWindowMetric();
                float radio = 1.778f;
                Loger.e("isFullScreen ", radio + " " + displayMetrics.heightPixels + " " + displayMetrics.widthPixels);
                rf_top_living.setRatioCusCode(radio, DisplayUtil.px2dip(this, displayMetrics.widthPixels));
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops header events, and clearing the progress handler its ticks, from
        // reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        mHandlerLiveProgress.removeCallbacksAndMessages(null);
        // Reports leaving the screen with the column name and fileId.
        commitDataBackAnalysis(columnFullName, "" + seeLiving.fileId);
        isPortrait = false;
    }

    /**
     * Sticky delivery means an event posted before registration still arrives once initView
     * registers. Main-thread mode keeps all of the view changes below on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setHeaderInfo(LivingResponseEvent livingResponseEvent) {
        // The header and the player frame become visible for every event, error events included.
        rf_top_living.setVisibility(View.VISIBLE);
        seeListItemDetailHeader.setVisibility(View.VISIBLE);
        Loger.e("setHeaderInfo", isClickShowLiveDes + " : " + livingResponseEvent.toString());
        // A flag of -1 swaps the content for the error layout and leaves the sticky event posted.
        if (livingResponseEvent == null || livingResponseEvent.flag == -1) {
            layoutError.setVisibility(View.VISIBLE);
            layoutLivingContent.setVisibility(View.GONE);
        } else {

            layoutError.setVisibility(View.GONE);
            layoutLivingContent.setVisibility(View.VISIBLE);
            // Flag 1 only fades out the description if it is showing by the user's choice; nothing
            // else in the header changes.
            if (livingResponseEvent != null && livingResponseEvent.flag == 1) {
                if (isClickShowLiveDes) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            tvLiveDescription.startAnimation(disappearAnimation);
                            img_live_desc_show.setSelected(false);
                        }
                    });
                }
            } else if (livingResponseEvent != null && livingResponseEvent.publish == 0) {
                ivLiveHeader.setVisibility(View.VISIBLE);
                ivHeaderTop.setVisibility(View.GONE);
                tvLiveDescription.setVisibility(View.VISIBLE);
                layout_des.setVisibility(View.VISIBLE);
                tvLiveDescription.setText(getResources().getString(R.string.live_no_submit));
            } else {
                if (livingResponseEvent != null) {
                    liveStream = livingResponseEvent.liveStream;
                    topLayoutBgImageUrl = livingResponseEvent.headerImgUrl;
                    LivingResponse.MainEntity.ArticleInfo articleInfo = livingResponseEvent.articleInfo;
                    if (articleInfo != null) {
                        // joinCount is built by string concatenation, so a null count becomes the
                        // text "null", which the check below filters out.
                        joinCount = articleInfo.countClick + "";
                        liveStartTime = articleInfo.直播开始时间;
                        // Only a listener that still has no start date takes this value, so a date
                        // already set at construction is kept.
                        if (newLivingReminderOnClickListener != null) {
                            if (newLivingReminderOnClickListener.startTime == null) {
                                newLivingReminderOnClickListener.setStartTime(liveStartTime);
                            }
                        }
                        liveEndTime = articleInfo.直播结束时间;
                        if (tv_join_count != null && joinCount != null && joinCount.length() > 0 && !joinCount.equalsIgnoreCase("null")) {
                            tv_join_count.setText(String.format(getResources().getString(R.string.live_join_count), joinCount));
                        }
                        Date strat = null;
                        String liveStartAlert = null;
                        if (liveStartTime != null && !liveStartTime.equalsIgnoreCase("null")) {
                            // Start and end times are parsed as yyyy-MM-dd HH:mm and shortened by
                            // compressDataTime; a string that fails to parse leaves its text null.
                            strat = DateUtils.str2Date(liveStartTime, "yyyy-MM-dd HH:mm");
                            if (strat != null)
                                liveStartAlert = compressDataTime(strat);

                        }
                        String liveEndAlert = null;
                        if (liveEndTime != null && !liveEndTime.equalsIgnoreCase("null")) {
                            Date end = DateUtils.str2Date(liveEndTime, "yyyy-MM-dd HH:mm");
                            if (end != null) {
                                liveEndAlert = compressDataTime(end);
                            }
                        }
                        if (tv_start_time != null && liveStartAlert != null &&
                                liveStartAlert.length() > 0 && !liveStartAlert.equalsIgnoreCase("null")) {
                            String startTime = String.format(getResources().getString(R.string.live_alert_time), liveStartAlert);
                            if (liveEndAlert != null && !liveEndAlert.equalsIgnoreCase("null")) {
                                // Example: a start today at 9:05 and an end tomorrow at 14:30 show
                                // the live_alert_time text filled with 今天9:05, followed by " ~
                                // 明天14:30".
                                startTime = startTime + " ~ " + liveEndAlert;

                            }
                            tv_start_time.setText(startTime);
                        }
                        if (tv_live_title != null) {
                            tv_live_title.setText(articleInfo.title);
                        }
                    }
                    // Without a stream the header becomes an image at ratio 3.0. What appears on
                    // it depends on how the current time compares with the start time.
                    if (liveStream == null) {
                        if (rf_top_living != null) {
                            //初始化比例: 3.0
                            rf_top_living.setRatioCusCode(3.0f);
                        }


                        // Captures the description already on screen, which the branches below
                        // compare against before showing it again.
                        String texContent = "";
                        if (tvLiveDescription != null) {
                            if (tvLiveDescription.getText() != null) {
                                texContent = tvLiveDescription.getText().toString();
                            }
                        }

                        String headerImgUrl = livingResponseEvent.headerImgUrl;

                        if (headerImgUrl != null && !headerImgUrl.equalsIgnoreCase("null")) {
                            // Falls back to the activity when mContext is null, so Glide always
                            // has a context.
                            if (mContext == null) {
                                mContext = this;
                            }
                            Loger.i(TAG_LOG, TAG_LOG + "-headerImgUrl-" + livingResponseEvent.headerImgUrl);
                            Glide.with(mContext)
                                    .load("" + livingResponseEvent.headerImgUrl)
                                    .centerCrop()
                                    .crossFade(500)
                                    .placeholder(R.drawable.new_list_nomal_item_image_ad)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivLiveHeader);
                        }
                        // Current time is truncated to the minute, so a start within the current
                        // minute already counts as started.
                        Date curTime = DateUtils.str2Date(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");
                        Date strat = null;
                        if (liveStartTime != null && liveStartTime.length() > 0) {
                            strat = DateUtils.str2Date(liveStartTime, "yyyy-MM-dd HH:mm");
                        }
                        // Before the start: the not-started panel, the reminder button, the
                        // description and the header top image are shown.
                        if (strat != null && curTime.before(strat)) {

                            layout_live_notstart.setVisibility(View.VISIBLE);
                            btn_startAlert.setVisibility(View.VISIBLE);
                            liveDes = livingResponseEvent.liveTitle;
                            if (liveDes != null && !liveDes.equalsIgnoreCase("null")
                                    && tvLiveDescription != null && liveDes.length() > 0) {
                                tvLiveDescription.startAnimation(appearAnimation);
                                tvLiveDescription.setVisibility(View.VISIBLE);
                                layout_des.setVisibility(View.VISIBLE);
                                img_live_desc_show.setSelected(true);
                                tvLiveDescription.setText(liveDes);
                            }

                            layout_live_video.setVisibility(View.VISIBLE);
                            ivLiveHeader.setVisibility(View.VISIBLE);
                            ivHeaderTop.setVisibility(View.VISIBLE);

                        } else {
                            ivLiveHeader.setVisibility(View.VISIBLE);
                            layout_live_notstart.setVisibility(View.GONE);
                            liveDes = livingResponseEvent.liveTitle;

                            // With no parsable start time, the description appears only if the
                            // user has not hidden it (isPostEvent false) and the view holds no
                            // text yet.
                            if (strat == null) {
                                if (DetailLivingFragment.isPostEvent || texContent == null || texContent.length() > 0) {
                                    //不处理

                                } else {
                                    layout_live_video.setVisibility(View.GONE);
                                    if (liveDes != null && !liveDes.equalsIgnoreCase("null")
                                            && tvLiveDescription != null && liveDes.length() > 0) {
                                        tvLiveDescription.startAnimation(appearAnimation);
                                        tvLiveDescription.setVisibility(View.VISIBLE);
                                        layout_des.setVisibility(View.VISIBLE);
                                        img_live_desc_show.setSelected(true);
                                        tvLiveDescription.setText(liveDes);
                                    }

                                    ivLiveHeader.setVisibility(View.VISIBLE);

                                }
                            } else {
                                ivLiveHeader.setVisibility(View.VISIBLE);
                                layout_live_notstart.setVisibility(View.GONE);
                                // After the start, flag 0 hides the video frame and shows the
                                // description again only if it differs from the text already on
                                // screen.
                                switch (livingResponseEvent.flag) {
                                    case 0:
                                        layout_live_video.setVisibility(View.GONE);
                                        if (liveDes != null && !texContent.equals(liveDes)
                                                && !liveDes.equalsIgnoreCase("null")) {
                                            tvLiveDescription.startAnimation(appearAnimation);
                                            tvLiveDescription.setVisibility(View.VISIBLE);
                                            layout_des.setVisibility(View.VISIBLE);
                                            img_live_desc_show.setSelected(true);
                                            tvLiveDescription.setText(liveDes);
                                        }
                                        if (liveDes == null || liveDes.length() <= 0) {
                                            if (isClickShowLiveDes) {
                                                tvLiveDescription.startAnimation(disappearAnimation);
                                                img_live_desc_show.setSelected(false);
                                            }
                                        }
                                        ivLiveHeader.setVisibility(View.VISIBLE);
                                        break;
                                    case 1:
                                        if (isClickShowLiveDes) {
                                            tvLiveDescription.startAnimation(disappearAnimation);
                                            img_live_desc_show.setSelected(false);
                                        }
                                        break;

                                }
                            }
                        }
                    } else {

                        // With a stream, the loading view shows and the frame switches to ratio
                        // 1.778 before the playback state is chosen.
                        mLoadingView.setVisibility(View.VISIBLE);
                        rf_top_living.setRatioCusCode(1.778f);

                        liveDes = livingResponseEvent.liveTitle;
                        // The description is shown again only when it differs, ignoring case, from
                        // the text on screen, so repeated events do not restart the fade-in.
                        if (liveDes != null && !liveDes.equalsIgnoreCase("null")
                                && tvLiveDescription != null && liveDes.length() > 0
                                && tvLiveDescription.getText() != null && !liveDes.equalsIgnoreCase(tvLiveDescription.getText().toString())) {
                            tvLiveDescription.startAnimation(appearAnimation);
                            tvLiveDescription.setVisibility(View.VISIBLE);
                            layout_des.setVisibility(View.VISIBLE);
                            tvLiveDescription.setText(liveDes);
                        }
                        // While isPlaying is true, later events skip the setup below, so a running
                        // stream is not reset. The error and refresh taps clear isPlaying before
                        // they reload.
                        if (!isPlaying && liveStream != null) {
                            // A disabled stream shows the refresh overlay over the header image at
                            // half opacity. isRefreshData then makes the next overlay tap a plain
                            // reload.
                            if (liveStream.disabled) {
                                mLoadingView.setVisibility(View.GONE);
                                btnRefreshStart.setVisibility(View.VISIBLE);
                                tvRefreshAlert.setText(getResources().getString(R.string.special_alert_pause));
                                btnRefreshStart.setText(getResources().getString(R.string.live_click_refresh));
                                layoutLiveRefresh.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load("" + topLayoutBgImageUrl).asBitmap().centerCrop().into(imgRefreshBg);
                                imgRefreshBg.setAlpha(0.5f);
                                isRefreshData = true;
                                // Removed here too, or the next screen would receive this event.
                                EventBus.getDefault().removeStickyEvent(livingResponseEvent);
                                return;
                            } else if (!NetworkUtils.isWifi(this) && !alwayPlay) {
                                mLoadingView.setVisibility(View.GONE);
                                btnRefreshStart.setVisibility(View.VISIBLE);
                                tvRefreshAlert.setText(getResources().getString(R.string.special_not_wifi));
                                layoutLiveRefresh.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load("" + topLayoutBgImageUrl).asBitmap().centerCrop().into(imgRefreshBg);
                                imgRefreshBg.setAlpha(0.5f);
                                return;
                            }
                            layout_live_video.setVisibility(View.VISIBLE);
                            // liveStatus is read later by the touch listener and by onPause and
                            // onResume.
                            liveStatus = liveStream.playStatus;
                            // Status 0 or 1 hides the time row, the controls and the title, and
                            // shows the not-started panel instead.
                            if (liveStream.playStatus == 0 || liveStream.playStatus == 1) {
                                layout_live_time.setVisibility(View.GONE);
                                media_controller.setVisibility(View.GONE);
                                layout_live_title.setVisibility(View.GONE);
                                layout_live_notstart.setVisibility(View.VISIBLE);
                            } else {
                                // Status 2 uses rtmpUrl, hides and disables the seek bar and shows
                                // the join count. Status 3 uses playbackUrl, shows the time row
                                // and starts the progress tick. Both start the 5-second countdown.
                                if (liveStream.playStatus == 2) {

                                    img_live_desc_show.setSelected(false);
                                    tvLiveDescription.setVisibility(View.GONE);
                                    mediacontroller_progress.setVisibility(View.GONE);

                                    liveVideoUrl = liveStream.rtmpUrl;


                                    tv_live_joinnum.setVisibility(View.VISIBLE);
                                    if (tv_live_joinnum != null && joinCount != null && joinCount.length() > 0 && !joinCount.equalsIgnoreCase("null")) {
                                        tv_live_joinnum.setText(String.format(getResources().getString(R.string.live_join_count), joinCount));
                                    }
                                    layout_live_time.setVisibility(View.GONE);
                                    layout_live_notstart.setVisibility(View.GONE);
                                    media_controller.setVisibility(View.VISIBLE);
                                    layout_live_title.setVisibility(View.VISIBLE);

                                    if (liveVideoUrl != null && liveVideoUrl.length() > 0) {
                                        iv_live_play.setBackgroundResource(R.drawable.icon_live_pause);
                                        mediacontroller_progress.setEnabled(false);
                                        isPlaying = true;

                                    }
                                    isAutoHidePushMenu(true, 5);
                                } else if (liveStream.playStatus == 3) {
                                    img_live_desc_show.setSelected(false);
                                    tvLiveDescription.setVisibility(View.GONE);

                                    liveVideoUrl = liveStream.playbackUrl;

                                    layout_live_time.setVisibility(View.VISIBLE);
                                    layout_live_notstart.setVisibility(View.GONE);
                                    media_controller.setVisibility(View.VISIBLE);
                                    layout_live_title.setVisibility(View.VISIBLE);

                                    if (liveVideoUrl != null && liveVideoUrl.length() > 0) {
                                        iv_live_play.setBackgroundResource(R.drawable.icon_live_pause);
                                        isPlaying = true;
                                        // mShowing set to true keeps the tick rescheduling itself
                                        // after this first message.
                                        mShowing = true;
                                        mHandlerLiveProgress.sendEmptyMessage(SHOW_PROGRESS);
                                        setProgress();
                                    }
                                    isAutoHidePushMenu(true, 5);
                                }
                            }
                            Loger.e("liveVideoUrl", liveVideoUrl);

                        }
                    }
                }
                // Removing the handled event stops it from being delivered again on a later
                // registration. The error branch and the non-Wi-Fi return never reach this line.
                EventBus.getDefault().removeStickyEvent(livingResponseEvent);
            }
        }
    }

    /**
     * Toggles a start reminder for this live item. A click with no start date only shows a toast.
     * Otherwise, if no reminder exists for fileId, it schedules one before the start and stores
     * it; if one exists, it deletes both the stored and the scheduled reminder. The button text
     * and the toast follow the new state.
     */
    public class NewLivingReminderOnClickListener implements View.OnClickListener {

        public Date startTime;
        String fileId;
        String title;
        TextView tvNewsLivingReminder;

        public NewLivingReminderOnClickListener(TextView tvNewsLivingReminder, String livingKeyStartData, String fileId, String title) {
            this.tvNewsLivingReminder = tvNewsLivingReminder;
            // startTime stays null when the string cannot be parsed, and onClick checks for that
            // case.
            this.startTime = DateUtils.str2Date(livingKeyStartData, "yyyy-MM-dd HH:mm");
            this.fileId = fileId;
            this.title = title;
        }

        public void setStartTime(String startTime) {
            this.startTime = DateUtils.str2Date(startTime, "yyyy-MM-dd HH:mm");
        }


        @Override
        public void onClick(View view) {
            ReminderBean reminderBean = new ReminderBean();
            reminderBean.setFileId(Integer.valueOf(fileId));
            // linkID comes from the activity's seeLiving rather than from the constructor, and it
            // must parse as an integer.
            reminderBean.setLinkID(Integer.valueOf(seeLiving.linkID));
            reminderBean.setTitle(title);

            if (startTime != null) {
                reminderBean.setAlarm(startTime.getTime());
                if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(fileId))) {
                    try {
                        // 2 * 60 * 1000 = 120000 ms, so a start at 20:00 gets an alarm at 19:58. A
                        // failure here is swallowed, and the reminder is still written to the
                        // database.
                        ReminderHelper.addReminder(mContext, reminderBean, startTime.getTime() - 2 * 60 * 1000);
                    } catch (Exception e) {
                    }
                    ReminderDbHelper.getInstance().insertLivingReminder(reminderBean);
                    tvNewsLivingReminder.setText(getResources().getString(R.string.live_started_alert));
                    ToastUtils.showShort(mContext, getResources().getString(R.string.live_started_alert));
                } else {
                    ReminderDbHelper.getInstance().deleteReminderLiving(reminderBean);
                    ReminderHelper.removeReminder(mContext, reminderBean);
                    tvNewsLivingReminder.setText(getResources().getString(R.string.live_start_alert));
                    ToastUtils.showShort(mContext, getResources().getString(R.string.special_cancle_alert));
                }
            } else {
                ToastUtils.showShort(mContext, getResources().getString(R.string.special_alert_start_no));
            }
        }
    }

    /**
     * mHandler
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            Loger.e("mIsActivityPaused", liveVideoUrl + " : " + mIsActivityPaused + " : " + !LiveVideoUtils.isLiveStreamingAvailable()
                    + " : " + !LiveVideoUtils.isNetworkAvailable(LivingListItemDetailActivity.this));
            // The handler is bound to the main looper, so the retry logic and the postDelayed
            // runnables run on the UI thread.
            switch (msg.what) {

                case MESSAGE_ID_RECONNECTING:
                    // Retry loop: while the page is not paused, live streaming is available and
                    // the network is not, the message is sent again and fires 500 ms later. Once
                    // the network returns or the page pauses, no new message is sent and the loop
                    // stops.
                    if (!mIsActivityPaused
                            && LiveVideoUtils.isLiveStreamingAvailable()
                            && !LiveVideoUtils.isNetworkAvailable(LivingListItemDetailActivity.this)) {
                        sendReconnectMessage();

                    }
                    break;
            }
        }
    };

    /**
     * Posts a runnable on mHandler after time ms. sendReconnectMessage clears all pending mHandler
     * work, including these runnables.
     */
    public void autoHideMediaController(int time) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
            }
        };
        //传递参数一个runnable接口，time为传递的时间
        mHandler.postDelayed(runnable, time);
    }

    /**
     * The active countdown is kept so that a new call can cancel the previous one.
     */
    private Subscription countDownSubscriber;

    /**
     * @param isHide 是否开始计时
     * @param time   倒计时时间s
     */
    public void isAutoHidePushMenu(boolean isHide, final int time) {
        // A running countdown is always cancelled first, so a call with isHide false only cancels.
        if (countDownSubscriber != null) {
            countDownSubscriber.unsubscribe();
        }

        if (isHide) {
            // Example with time 5: interval ticks 0 to 5 map to 5, 4, 3, 2, 1, 0, and take(6)
            // completes after the sixth item, about five seconds after the start. onCompleted then
            // sets isClickVideoScreen on the main thread.
            countDownSubscriber = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Func1<Long, Integer>() {
                        @Override
                        public Integer call(Long increaseTime) {
                            return time - increaseTime.intValue();
                        }
                    })
                    .take(time + 1)
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            isClickVideoScreen = true;
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Integer integer) {

                        }

                    });

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Status 0 and 1 leave mIsActivityPaused unchanged, so pausing in those states does not
        // alter the reconnect loop's condition.
        if (liveStatus != 0 && liveStatus != 1) {
            mIsActivityPaused = true;
            Loger.e("mIsActivityPaused onPause", "" + mIsActivityPaused);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (liveStatus != 0 && liveStatus != 1) {
            mIsActivityPaused = false;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandlerLiveProgress = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long pos;
            switch (msg.what) {
                case SHOW_PROGRESS:
                    pos = setProgress();
                    if (!mDragging && mShowing) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        // Example: position 1250 gives 1250 % 200 = 50, so the next tick comes in
                        // 150 ms, keeping ticks aligned to 200 ms steps of the position.
                        // Rescheduling stops while dragging or once mShowing is false.
                        sendMessageDelayed(msg, SEEK_TO_POST_DELAY_MILLIS - (pos % SEEK_TO_POST_DELAY_MILLIS));
                    }
                    break;
            }
        }
    };

    private long setProgress() {
        return 0;
    }

    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // Removing pending ticks keeps the tick from overwriting the bar while the user drags
            // it.
            mDragging = true;

            mHandlerLiveProgress.removeMessages(SHOW_PROGRESS);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser)
                return;
            // progress is treated as milliseconds for the label, and changes not made by the user
            // return before reaching this line.
            String time = generateTime(progress);

            // Each change cancels the last pending runnable and posts a new one 200 ms out, so
            // only the last change of a quick drag keeps a pending runnable.
            mHandlerLiveProgress.removeCallbacks(mLastSeekBarRunnable);
            mLastSeekBarRunnable = new Runnable() {
                @Override
                public void run() {
                }
            };
            mHandlerLiveProgress.postDelayed(mLastSeekBarRunnable, SEEK_TO_POST_DELAY_MILLIS);


            if (tv_live_startTime != null) {
                tv_live_startTime.setText(time);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // The tick resumes one second after release.
            mHandlerLiveProgress.removeMessages(SHOW_PROGRESS);
            mDragging = false;
            mHandlerLiveProgress.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
        }
    };

    private static String generateTime(long position) {
        // Formats milliseconds as mm:ss, or hh:mm:ss from one hour up, dropping any part below a
        // second. Example: 3725000 ms → 3725 s → "01:02:05"; 65000 ms → "01:05".
        int totalSeconds = (int) (position / 1000);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString()
                : String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }

    /**
     * 设置时间
     */

    public static String compressDataTime(Date dateStartEnd) {

        // Returns 今天H:mm or 明天H:mm when the date is today or tomorrow, otherwise M月D日;
        // hours are not zero-padded. For example, 9:05 today gives 今天9:05, 14:30 tomorrow gives
        // 明天14:30, and a date of March 15 gives 3月15日.
        String strDate = "";
        // The deprecated java.util.Date getters work in the default time zone, and the current
        // time is taken at minute precision.
        Date curTime = DateUtils.str2Date(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");
        int nowDate = curTime.getDate();
        int startDate = dateStartEnd.getDate();
        if (nowDate != 0 || startDate != 0) {

            // Difference in calendar days (year and month count too).
            int cmDate = (int) Math.floorDiv(Date.UTC(dateStartEnd.getYear(), dateStartEnd.getMonth(), startDate, 0, 0, 0) - Date.UTC(curTime.getYear(), curTime.getMonth(), nowDate, 0, 0, 0), 86400000L);

            if (cmDate == 0) {
                if (dateStartEnd.getMinutes() < 10) {
                    strDate = "今天" + dateStartEnd.getHours() + ":0" + dateStartEnd.getMinutes();
                } else {
                    strDate = "今天" + dateStartEnd.getHours() + ":" + dateStartEnd.getMinutes();
                }
            } else if (cmDate == 1) {
                if (dateStartEnd.getMinutes() < 10) {
                    strDate = "明天" + dateStartEnd.getHours() + ":0" + dateStartEnd.getMinutes();
                } else {
                    strDate = "明天" + dateStartEnd.getHours() + ":" + dateStartEnd.getMinutes();
                }
            } else {
                // getMonth is zero-based, hence the +1.
                strDate = (dateStartEnd.getMonth() + 1) + "月" + dateStartEnd.getDate() + "日";
            }
        }
        return strDate;
    }

}
