/*
 * Runs the app's main screen. It builds the toolbar from resource flags, loads the parent columns
 * into the shared AppDateCommon.parentColumns, turns them into a bottom tab bar, and shows one
 * fragment per column inside R.id.container. A tab click sets currentIndex and currentColumn and
 * rebuilds the toolbar through setBottomSelected and initHeaderUI; performClickForScrollModel and
 * showHomeViewTemp then hide the column fragments and show, or lazily create and cache, the chosen
 * one in a per-style map keyed by column ID. Launch extras become detail-screen intents in
 * initData and onResume, EventBus subscribers keep login, points and list scrolling in step, a
 * location fix can offer a city switch that restarts the activity, and exiting takes two Back
 * presses within two seconds.
 */
package com.calnovex.cms.home.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.smtt.sdk.WebView;
import com.tianjiaoyun.news.R;
import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.askbarPlus.ui.AskBarPlusColumnListFragment;
import com.calnovex.cms.askbarPlus.ui.AskBarPlusDetailActivity;
import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.bean.CityBean;
import com.calnovex.cms.bean.ExchangeColumnBean;
import com.calnovex.cms.bean.FirstEvent;
import com.calnovex.cms.bean.NewColumn;
import com.calnovex.cms.common.AppDateCommon;
import com.calnovex.cms.common.DataAnalysisService;
import com.calnovex.cms.common.JifenBehaviorService;
import com.calnovex.cms.common.MessageEvent;
import com.calnovex.cms.common.UrlConstants;
import com.calnovex.cms.digital.epaper.ui.EpaperFragment;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.digital.utils.ViewUtil;
import com.calnovex.cms.home.downTemplate.DownTemplateService;
import com.calnovex.cms.home.presenter.OtherPresent;
import com.calnovex.cms.home.ui.adapter.CustomAboveColumnAdapter;
import com.calnovex.cms.home.ui.adapter.CustomUnderColumnAdapter;
import com.calnovex.cms.home.ui.newsFragments.JianWuPublicFragment;
import com.calnovex.cms.home.ui.newsFragments.JianWuServiceFragment;
import com.calnovex.cms.home.ui.newsFragments.NewsColumnListFragment;
import com.calnovex.cms.home.ui.newsFragments.NewsViewPagerFragment;
import com.calnovex.cms.home.ui.political.HomePoliticalFragment;
import com.calnovex.cms.home.ui.service.HomeServiceClassifyFragmentK;
import com.calnovex.cms.home.ui.service.HomeServiceFragment;
import com.calnovex.cms.home.ui.service.HomeServiceWebViewActivity;
import com.calnovex.cms.jifenMall.CreditActivity;
import com.calnovex.cms.jifenMall.CreditPresenterIml;
import com.calnovex.cms.jifenMall.CreditView;
import com.calnovex.cms.live.LiveFragment;
import com.calnovex.cms.memberCenter.beans.Account;
import com.calnovex.cms.memberCenter.ui.NewLoginActivity;
import com.calnovex.cms.newsdetail.ImageViewActivity;
import com.calnovex.cms.newsdetail.LinkAndAdvDetailService;
import com.calnovex.cms.newsdetail.LinkWebViewActivity;
import com.calnovex.cms.newsdetail.LivingListItemDetailActivity;
import com.calnovex.cms.newsdetail.LivingPicListItemDetailActivity;
import com.calnovex.cms.newsdetail.NewsDetailService;
import com.calnovex.cms.newsdetail.NewsSpecialActivity;
import com.calnovex.cms.newsdetail.bean.SeeLiving;
import com.calnovex.cms.search.ui.SearchNewsActivity;
import com.calnovex.cms.sharesdk.HeaderUrlUtils;
import com.calnovex.cms.sharesdk.ShareAndBusnessUtils;
import com.calnovex.cms.subscription.ui.SubmitSubscribePagerFragment;
import com.calnovex.cms.subscription.ui.WebViewTJHActivity;
import com.calnovex.cms.subscription.wemedia.ui.WeMediaPagerFragment;
import com.calnovex.cms.swipeBack.Utils;
import com.calnovex.cms.topicPlus.ui.TopicDetailActivity;
import com.calnovex.cms.topicPlus.ui.TopicPlusColumnDetailFragment;
import com.calnovex.cms.topicPlus.ui.TopicPlusColumnListFragment;
import com.calnovex.cms.util.BitmapUtil;
import com.calnovex.cms.util.Loger;
import com.calnovex.cms.util.MagicWindowUtils;
import com.calnovex.cms.util.NetworkUtils;
import com.calnovex.cms.util.StatusBarUtil;
import com.calnovex.cms.util.StringUtils;
import com.calnovex.cms.util.ToastUtils;
import com.calnovex.cms.view.CustomGridView;
import com.calnovex.cms.view.DragGridView;
import com.calnovex.cms.welcome.beans.ColumnsResponse;
import com.calnovex.cms.welcome.beans.ConfigResponse;
import com.calnovex.cms.welcome.model.ApiWelcome;
import com.calnovex.cms.welcome.model.WelcomeService;
import com.calnovex.cms.widget.TypefaceTextView;
import com.calnovex.cms.widget.niceTabLayoutVp.NiceTabLayout;
import com.calnovex.cms.widget.tabSlideLayout.TabSlideLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class HomeActivity extends BaseActivity implements View.OnClickListener, CreditView,
        NavigationDrawerFragment.NavigationDrawerCallbacks, DragGridView.OnDragGridViewItemClickListener, OtherPresent.CallBack<CityBean> {
    /**
     * Static, so every HomeActivity instance shares it. getBundleExtras sets it from the launch
     * bundle, and onResume runs magicWindowJump once and then clears it.
     */
    public static boolean isMagicWindowCome = false;
    public CustomAboveColumnAdapter aboveAdapter;
    LinearLayout logoLeftLay;
    LinearLayout logoLeftSearchLay;
    TypefaceTextView logoLeftSearchTv;
    ImageView logoLeftSearchSerIv;
    public TextView tv_tab_title;
    FrameLayout logoCenterLay;
    /**
     * Bound by ButterKnife. initView registers this activity as its item-click listener, which is
     * the only way OnDragGridViewItemClick is reached from this class.
     */
    @Bind(R.id.custom_gridview_above)
    public DragGridView customGridviewAbove;
    @Bind(R.id.custom_gridview_under)
    public CustomGridView customGridviewUnder;
    /**
     * Column customiser panel. Its visibility decides what Back, the menu button and the subscribe
     * icons do. setCustomColumnLayoutHideShow changes it only in the end callback of its 300 ms
     * slide.
     */
    @Bind(R.id.ll_column_custmer)
    public View popViewSubScribe;
    @Bind(R.id.tv_column_complete)
    public ImageView tvColumnComplete;
    /**
     * The container, the error view and the progress bar are switched by the remote branch of
     * loadAllColumns: the container and spinner show on start, and the error view shows on an
     * empty or failed result. A click on the error view retries the load.
     */
    @Bind(R.id.container)
    FrameLayout layoutContainer;
    @Bind(R.id.content_init_progressbar)
    MaterialProgressBar contentInitProgressbar;
    @Bind(R.id.layout_error)
    LinearLayout layoutError;
    @Bind(R.id.layout_toolbar_container)
    LinearLayout layout_toolbar_container;
    FrameLayout layout_right_column_manager;
    /**
     * Bottom tab bar. initBottomTab fills it with one equally weighted child per column, so child
     * i, arrayListBottomIcon[i] and parentColumns[i] describe the same tab.
     */
    @Bind(R.id.ll_home_bottom_navigation_bottom)
    LinearLayout llHomeBottomNavigationBottom;
    FrameLayout flNewsNiceTabContaner;
    TextView tvHomeTitle;
    ImageView rlLeftNavagationMenu;
    ImageView rlLeftYouZanBackMenu;
    ImageView rlLeftNavagationMenuGone;
    /**
     * Set by getEventData from FirstEvent. While it is true, tab 0 shows the return-to-top icon
     * and label instead of its news icon, and tab clicks and setCustomColumnLayoutHideShow put
     * that state back after they reset icons.
     */
    public boolean isShowNewsIcon;
    ImageView imgNewsHomeSearch;
    public ImageView imgNewsSubcribe;
    ImageView imgNewsHomeSearchLeft;
    public ImageView imgNewsSubcribeNiceTab;
    private ImageView iv_home_title;
    private RelativeLayout rl_toobar;
    ImageView imgScoreMall;
    ImageView img_score_rank;
    RelativeLayout rlLeftNavagtionRly;
    /**
     * Found only inside the header toolbar layout, so it stays null unless initHeaderUI took the
     * isShowToolsBarHeader "1" path. Most uses check it for null first.
     */
    public View includeHomeToorbarCustomizeHead;
    public NavigationDrawerFragment mNavigationDrawerFragment;
    public HomeUserCenterFragmentK userCenterFragmentK;
    /**
     * Two-press exit flag. callBackOnKeyDown sets it, and a Timer clears it 2000 ms later.
     */
    private boolean isExit = false;
    /**
     * Index of the selected bottom tab in parentColumns, and -1 until the first column load.
     * initHeaderUI compares it with 0, so toolbar icons built before the load follow the rules for
     * tabs other than the first.
     */
    public int currentIndex = -1;
    /**
     * ID of the column last shown by showHomeViewTemp, and -1 before that. It also forms the cache
     * key cache_unselected_columns_<id> that initView and onClick read, so which entry is read
     * depends on which column has been shown.
     */
    private int thisAttID = -1;
    private boolean isFromGeTui = false;
    private boolean isHasAdArticalContent = false;
    /**
     * Sent as the parent column ID in the remote column request. Nothing in this class changes it
     * from 0.
     */
    private long parentColumnId = 0;
    private long oldVersion = 0;
    /**
     * Icon view of each bottom tab, indexed by tab position. initBottomTab clears and refills the
     * list, and setBottomSelected and the return-to-top code address it by position, so entry 0
     * must exist before they run.
     */
    public ArrayList<ImageView> arrayListBottomIcon = new ArrayList<>();
    /**
     * Title TextView of each bottom tab, despite the name, appended in tab order by initBottomTab.
     * Entry 0 is the first tab's label, which the return-to-top and 首页 states rewrite.
     */
    public ArrayList<TextView> arrayListImageViewIcon = new ArrayList<>();
    private ArrayList<LinearLayout> arrayListLinearLayout = new ArrayList<>();
    public Account account = null;
    private boolean isTopYouZanShowBack = false;
    private String magicParamsType = "";
    private String magicParamsID = "";
    /**
     * When "1", initBottomUserTab inserts a personal-centre tab into the bottom bar and
     * initHeaderUI hides the left navigation container. The value is also passed to the drawer
     * setup and to the subscription and epaper fragments.
     */
    private String leftOrTab = "0";
    /**
     * Position at which the personal-centre tab is inserted, kept as a string and parsed by
     * initBottomUserTab. userTabStr below supplies that tab's name and fullColumn.
     */
    private String userTabPosition = "1";
    private String userTabStr = "我的";
    private ConfigResponse configresponse = new ConfigResponse();
    private FragmentManager fm;
    private ActionBar actionBar;
    private int k = 0;
    String isShowToolsBarHeader;
    String isShowToolsBarHeaderTitle;
    private AlertDialog.Builder builder;
    private String ucTabIcon = null;
    /**
     * Bool resource. Together with leftOrTab "1", it makes performClickForScrollModel show the
     * address and location views only on the first tab.
     */
    private boolean tabSearchLeft = false;
    private String flag = "0";
    /**
     * Tab strips per news column ID, with their inflated parent views. The parent maps let
     * setNewsTabSlideLayout put a cached strip back into the toolbar container.
     */
    private HashMap<String, NiceTabLayout> newsColumnsNiceTabArrayList = new HashMap<>();
    private HashMap<String, TabSlideLayout> newsColumnsTabSlideArrayList = new HashMap<>();
    private HashMap<String, View> newsColumnsNiceTabArrayListParent = new HashMap<>();
    private HashMap<String, View> newsColumnsTabSlideArrayListParent = new HashMap<>();
    /**
     * Fragment caches, one map per column style, each keyed by column ID as a string.
     * showHomeViewTemp adds a fragment on the first visit and only shows it afterwards. Every
     * fragment is added with that ID as its tag, so hideFragments can also find it through the
     * FragmentManager.
     */
    private HashMap<String, NewsViewPagerFragment> newsColumnsArrayList = new HashMap<>();
    private HashMap<String, LiveFragment> zhiboColumnsArrayList = new HashMap<>();
    private HashMap<String, SubmitSubscribePagerFragment> JianWuColumnsArrayList = new HashMap<>();
    private HashMap<String, WeMediaPagerFragment> MeMediaColumnsArrayList = new HashMap<>();
    private HashMap<String, EpaperFragment> epapersColumnsArrayList = new HashMap<>();
    private HashMap<String, HomeServiceFragment> serviceColumnsArrayList = new HashMap<>();
    private HashMap<String, HomeServiceClassifyFragmentK> serviceClassifyList = new HashMap<>();
    private HashMap<String, HomeBaoliaoFragment> baoLiaoColumnsArrayList = new HashMap<>();
    private HashMap<String, NewsColumnListFragment> LivingColumnsArrayList = new HashMap<>();
    private HashMap<String, HomePoliticalFragment> PoliticalColumnsArrayList = new HashMap<>();
    private HashMap<String, HomeScoreMallFragment> scoreMallColumnsArrayList = new HashMap<>();
    //问答+
    private HashMap<String, AskBarPlusColumnListFragment> askBarPlusColumnArrayList = new HashMap<>();
    //话题+
    private HashMap<String, TopicPlusColumnListFragment> topicColumnArrayList = new HashMap<>();
    private HashMap<String, HomeUserCenterFragment> userCenterKArrayList = new HashMap<>();
    /**
     * City saved in SharedPreferences and parsed by loadAllColumns. Its bottom channels then
     * replace the configured column list, and its name fills the toolbar address.
     */
    private CityBean.CitysBean mCity;
    /**
     * Column list handed over by getGridViewData. OnDragGridViewItemClick and setBottomSelected
     * index it by grid position to set the tab title, so that position must lie inside the list.
     */
    private ArrayList<NewColumn> chosenColumn;
    private SubmitSubscribePagerFragment firstFragment;
    private Bundle homeBundle;
    /**
     * Last column visited by the loop in initBottomTab. OnDragGridViewItemClick logs its name, so
     * it must be set before a grid click arrives.
     */
    private NewColumn newColumn;
    private String getuiData;
    private NewsColumnListFragment newsColumnListFragment;
    private ArrayList<NewColumn> uColums;
    /**
     * Cached response of unselected columns that initTab uses to fill the lower grid. It is null
     * when nothing is cached under the key.
     */
    private ColumnsResponse localUnSelectedColumn;

    /**
     * Left empty, so move events of this kind do nothing on this screen.
     */
    @Override
    public void leftMoveEvent() {
    }

    @Override
    public void rightMoveEvent() {
    }

    private HashMap<String, NewsViewPagerFragment> videosColumnsArrayList = new HashMap<>();
    private HashMap<String, NewsViewPagerFragment> serviceNCDZColumnsArrayList = new HashMap<>();
    private HashMap<String, JianWuPublicFragment> jianwuPublicColumnsArrayList = new HashMap<>();
    private HashMap<String, JianWuServiceFragment> jianwuServiceColumnsArrayList = new HashMap<>();
    private HashMap<String, TopicPlusColumnDetailFragment> topicPlusColumnDetailArrayList = new HashMap<>();
    public CustomUnderColumnAdapter underColumnAdapter;
    private TextView tv_citys_news;
    private TextView tv_classity_news;
    /**
     * Set from outside through setTheParentColumnId. When it equals 2800, onKeyDown and
     * OnDragGridViewItemClick hide the custom toolbar head.
     */
    private int theParentColumnId;
    private LinearLayout linear_classity, linear_xhcustomcolumn, linear_place_location;//定位
    private FrameLayout fl_xhcustomcolumn;
    private TextView mToolbarAddress;
    private View mImageLocation;
    private String city, district;
    private ArrayList<NewColumn> arrayList = new ArrayList<>();
    private TextView title_top;
    private HomeUserCenterFragment userCenterFragment;
    private ImageView rl_left_paperNum, rl_left_paperText;
    private TextView tvBottomNews;
    private ImageView imgBottomNews;
    private LinearLayout home_bottom_tab_item;
    private LinearLayout llNavigationBottomItemNews;
    /**
     * Column of the selected bottom tab. getCurrentNewsViewPagerFragment, setToolBarShowContent
     * and the click analytics in showHomeViewTemp read it, so callers set it before they call
     * performClickForScrollModel.
     */
    private NewColumn currentColumn;

    public int getTheParentColumnId() {
        return theParentColumnId;
    }

    public void setTheParentColumnId(int theParentColumnId) {
        this.theParentColumnId = theParentColumnId;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected String ActivityTitle() {
        return getString(R.string.home_activity_title);
    }

    @Override
    protected boolean toggleOverridePendingTransitionStart() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransitionFinish() {
        return false;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    /**
     * super.setContentView must run first, because setStatusBar looks up drawer_layout and
     * findViewById finds it only once the layout is attached. The update check then starts as soon
     * as any layout is set.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBar();
        checkNewVersionUpdate();//检查最新版本更新
    }

    /**
     * Fetches the app config asynchronously. A successful body is cached as text under
     * cache_config before checkUpdate(true) runs, and the version toast appears only when that
     * check returns true; exceptions from the check are swallowed. A non-success response and a
     * network failure both show the same update-error toast.
     */
    private void checkNewVersionUpdate() {
        Call call = ApiWelcome.getInstance().getWelcomAppCinfig(ApiWelcome.getInstance().getWelcomAppConfigUrl());
        call.enqueue(new retrofit2.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response != null && response.isSuccessful()) {
                    if (response.body() != null && response.body().toString() != null) {
                        mCache.put("cache_config", response.body().toString());
                        try {
                            boolean isNewVersion = checkUpdate(true);
                            if (isNewVersion) {
                                ToastUtils.showShort(mContext, "版本更新");
                            }
                        } catch (Exception e) {
                        }
                        call.cancel();
                    }
                } else {
                    ToastUtils.showShort(mContext, getResources().getString(R.string.setting_update_error));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ToastUtils.showShort(mContext, getResources().getString(R.string.setting_update_error));
            }
        });
    }

    /**
     * Applies the toolbar status colour to the drawer layout. The last argument is 255 when that
     * colour equals white or transparent and 0 otherwise; for example, a white
     * toolbar_status_color passes 255.
     */
    private void setStatusBar() {
        isShowToolsBarHeader = getResources().getString(R.string.isShowToolsBarHeader);
        isShowToolsBarHeaderTitle = getResources().getString(R.string.isShowToolsBarHeaderTitle);
        tabSearchLeft = getResources().getBoolean(R.bool.tab_search_left);
        int mStatusBarColorNomal = getResources().getColor(R.color.toolbar_status_color);
        int whiteToolbar = getResources().getColor(R.color.white);
        int transparentToolbar = getResources().getColor(R.color.transparent);
        if (mStatusBarColorNomal == whiteToolbar || mStatusBarColorNomal == transparentToolbar) {
            StatusBarUtil.setColorForDrawerLayout(this, (DrawerLayout) findViewById(R.id.drawer_layout), mStatusBarColorNomal, 255);
        } else {
            StatusBarUtil.setColorForDrawerLayout(this, (DrawerLayout) findViewById(R.id.drawer_layout), mStatusBarColorNomal, 0);
        }

    }

    /**
     * extras must not be null, because the first read dereferences it. getuiData and the ad entity
     * are read only when their flags are true. configresponse is replaced by whatever the bundle
     * holds, which is null when the key is missing.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        homeBundle = extras;
        isFromGeTui = homeBundle.getBoolean("isFromGeTui");
        if (isFromGeTui) {
            getuiData = homeBundle.getString("getuiData");
        }
        isHasAdArticalContent = homeBundle.getBoolean("isHasAdArticalContent");
        if (isHasAdArticalContent) {
            adArticalContent = (ConfigResponse.AdvEntity) homeBundle.getSerializable("AdArticalContent");
        }
        configresponse = (ConfigResponse) homeBundle.getSerializable("configresponse");
        isMagicWindowCome = homeBundle.getBoolean("magic_window_flag");
        if (isMagicWindowCome) {
            magicParamsType = homeBundle.getString("magic_window_type");
            magicParamsID = homeBundle.getString("magic_window_id");
        }
    }

    @Override
    protected void initView() {
        isShowToolsBarHeader = getResources().getString(R.string.isShowToolsBarHeader);
        String TokenId = ReaderApplication.getInstace().mPushAgent.getRegistrationId();
        Loger.e("Hv", TokenId);
        getResources().obtainTypedArray(R.array.bottom_me_info);
        String[] bottomMeInfoArr = getResources().getStringArray(R.array.bottom_me_info);
        if (bottomMeInfoArr != null && bottomMeInfoArr.length > 0) {
            if ("1".equals(bottomMeInfoArr[0])) {
                for (int i = 0; i < bottomMeInfoArr.length; i++) {
                    switch (i) {
                        case 1:
                            leftOrTab = bottomMeInfoArr[0];
                            break;
                        case 2:
                            userTabPosition = bottomMeInfoArr[1];
                            break;
                        case 3:
                            userTabStr = bottomMeInfoArr[2];
                            break;
                        case 4:
                            ucTabIcon = bottomMeInfoArr[3];
                            break;
                    }
                }
            }
        }

        // initHeaderUI must run before the rest of this method, because tvHomeTitle and mToolbar
        // used below come from the toolbar it inflates, and the drawer below is set up with that
        // toolbar.
        initHeaderUI(isShowToolsBarHeader);
        customGridviewAbove.setDragGridViewItemClickListener(this);
        tvHomeTitle.setVisibility(View.VISIBLE);
        popViewSubScribe.setVisibility(View.GONE);
        // FragmentManager used by showHomeViewTemp and hideFragments. showHomeViewTemp fetches it
        // again if it is still null.
        fm = getSupportFragmentManager();
        //定义DrawerLayout菜单
        mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        mNavigationDrawerFragment.setUp(this, mToolbar, R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), leftOrTab);

        //城市------
        tv_citys_news= (TextView) findViewById(R.id.tv_citys_news);
        //分类------
        tv_classity_news= (TextView) findViewById(R.id.tv_classity_news);
        //监听
        tv_citys_news.setOnClickListener(this);
        //监听
        tv_classity_news.setOnClickListener(this);
        //默认为红色城市
        tv_citys_news.setTextColor(Color.RED);

        //城市和分类的父布局
        linear_classity= (LinearLayout) findViewById(R.id.linear_classity);
        //自定义布局的父布局  供自定义布局显示隐藏用
        linear_xhcustomcolumn= (LinearLayout) findViewById(R.id.linear_xhcustomcolumn);
        //自定义布局下面GridView的父布局  虚化背景处使用
        fl_xhcustomcolumn = (FrameLayout) findViewById(R.id.fl_xhcustomcolumn);
        //从本地缓存中拿到 自定义栏目 页面需要显示的数据
        localUnSelectedColumn=(ColumnsResponse)(WelcomeService.getInstance()).mCache.getAsObject("cache_unselected_columns_"+thisAttID);
        initTab();
    }

    /**
     * CustomUnderColumnAdapter.tab is a static selector: "0" turns the city heading red and "1"
     * the classify heading. Both branches push the same cached column list into
     * underColumnAdapter, and only the heading colours and the adapter's tab flag differ. Any
     * other value leaves everything untouched.
     */
    public void initTab(){
//判断此时是否为城市数据，当不为该tab可逃过该代码块

        if (CustomUnderColumnAdapter.tab.equals("0")){
            tv_citys_news.setTextColor(Color.RED);
            tv_classity_news.setTextColor(Color.BLACK);

            if (underColumnAdapter!=null){
                underColumnAdapter.setUnderTab("0");
            }
            if (localUnSelectedColumn!=null){
                if (localUnSelectedColumn.columns.size()>0){
                    underColumnAdapter.setUnderAdapterData(localUnSelectedColumn.columns);
                    Log.e("linear_classity",localUnSelectedColumn.toString()
                    );
                }
            }
        }else if (CustomUnderColumnAdapter.tab.equals("1")){
            tv_classity_news.setTextColor(Color.RED);
            tv_citys_news.setTextColor(Color.BLACK);
            if (underColumnAdapter!=null){
                underColumnAdapter.setUnderTab("1");
            }
            //点击tab栏为分类时，获取分类下数据
            if (localUnSelectedColumn!=null){
                if (localUnSelectedColumn.columns.size()>0){
                    underColumnAdapter.setUnderAdapterData(localUnSelectedColumn.columns);
                }
            }
        }


    }



    /**
     * Hides the city/classify headings, the customiser layout and its grid backdrop together;
     * showClassity makes all three visible again.
     */
    public void hideClassity(){
        linear_classity.setVisibility(View.GONE);
        linear_xhcustomcolumn.setVisibility(View.GONE);
        fl_xhcustomcolumn.setVisibility(View.GONE);
    }

    public void showClassity(){
        linear_classity.setVisibility(View.VISIBLE);
        linear_xhcustomcolumn.setVisibility(View.VISIBLE);
        fl_xhcustomcolumn.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the toolbar from scratch and points every toolbar field at the new views, so it can
     * run again on each tab switch. With "1" it inflates the header layout with title, centred
     * logo, search and paper icons; otherwise it inflates the plain toolbar with the
     * column-manager frame. The shared tail then tints icons, applies the isShowSearchIcon rules
     * against currentIndex, and sets the left navigation container by leftOrTab.
     */
    public void initHeaderUI(String isShowToolsBarHeader) {
        if ("1".equalsIgnoreCase(isShowToolsBarHeader)) {//如果头部需要LOGO
            // Clearing first keeps repeated calls from stacking one toolbar on top of another.
            layout_toolbar_container.removeAllViews();
            mToolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.toorbar_header, layout_toolbar_container, false);

            layout_right_column_manager = (FrameLayout) mToolbar.findViewById(R.id.layout_right_column_manager);
            title_top = (TextView) mToolbar.findViewById(R.id.toorbar_head_title);
            iv_home_title = (ImageView) mToolbar.findViewById(R.id.iv_home_title);

            if ("1".equals(isShowToolsBarHeaderTitle)) {
                k = 2;
                title_top.setText(mContext.getResources().getString(R.string.app_name));
                iv_home_title.setVisibility(View.VISIBLE);
            }
            layout_right_column_manager.setVisibility(View.GONE);
            logoCenterLay = (FrameLayout) mToolbar.findViewById(R.id.logo_center_lay);
            logoCenterLay.setVisibility(View.VISIBLE);
            //添加点击事件
            rl_toobar = (RelativeLayout) mToolbar.findViewById(R.id.rl_toobar);
            tv_tab_title = (TextView) mToolbar.findViewById(R.id.tv_tab_title);
            rl_toobar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            layout_toolbar_container.addView(mToolbar);
            imgNewsHomeSearchLeft = (ImageView) mToolbar.findViewById(R.id.img_news_subcribe_nice_search);
            imgNewsHomeSearchLeft.setOnClickListener(this);
            imgNewsHomeSearch = (ImageView) mToolbar.findViewById(R.id.img_news_home_search);
            mToolbarAddress = (TextView) mToolbar.findViewById(R.id.toorbar_address);
            mImageLocation = mToolbar.findViewById(R.id.iv_location);
            mToolbarAddress.setOnClickListener(this);
            imgNewsHomeSearch.setOnClickListener(this);
            rl_left_paperNum = (ImageView) mToolbar.findViewById(R.id.rl_left_paperNum);
            rl_left_paperText = (ImageView) mToolbar.findViewById(R.id.rl_left_paperText);
            rl_left_paperText.setOnClickListener(this);
            rl_left_paperNum.setOnClickListener(this);
            iv_home_title.setOnClickListener(this);
            imgNewsSubcribeNiceTab = (ImageView) mToolbar.findViewById(R.id.img_news_subcribe_nice_tab);
            imgNewsSubcribeNiceTab.setOnClickListener(this);
            linear_place_location = (LinearLayout) findViewById(R.id.linear_place_location);
            linear_place_location.setOnClickListener(this);
            //自定义页
            includeHomeToorbarCustomizeHead = mToolbar.findViewById(R.id.include_home_toorbar_customize_head);
            //搜索
            logoLeftLay = (LinearLayout) mToolbar.findViewById(R.id.logo_left_lay);
            logoLeftLay.setVisibility(View.GONE);
            // A home_nomal_toolbar_search value of "2" swaps the centred logo for the left search
            // bar. onClick routes all three parts of that bar to the same search screen.
            if ("2".equalsIgnoreCase(mContext.getResources().getString(R.string.home_nomal_toolbar_search))) {
                logoLeftLay.setVisibility(View.VISIBLE);
                logoCenterLay.setVisibility(View.GONE);
                logoLeftSearchLay = (LinearLayout) mToolbar.findViewById(R.id.logo_left_search_lay);
                logoLeftSearchLay.setOnClickListener(this);
                logoLeftSearchSerIv = (ImageView) mToolbar.findViewById(R.id.logo_left_search_ser_iv);
                logoLeftSearchSerIv.setOnClickListener(this);
                logoLeftSearchTv = (TypefaceTextView) mToolbar.findViewById(R.id.logo_left_search_tv);
                logoLeftSearchTv.setOnClickListener(this);

                rl_left_paperNum = (ImageView) mToolbar.findViewById(R.id.rl_left_paperNum);

                rl_left_paperText = (ImageView) mToolbar.findViewById(R.id.rl_left_paperText);
                rl_left_paperText.setOnClickListener(this);
                rl_left_paperNum.setOnClickListener(this);
                iv_home_title = (ImageView) mToolbar.findViewById(R.id.iv_home_title);
            }
        } else {//如果头部不需要logo
            layout_toolbar_container.removeAllViews();
            mToolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.toorbar, layout_toolbar_container, false);
            layout_right_column_manager = (FrameLayout) mToolbar.findViewById(R.id.layout_right_column_manager);
            layout_right_column_manager.setVisibility(View.VISIBLE);
            layout_toolbar_container.addView(mToolbar);
            imgNewsHomeSearchLeft = (ImageView) mToolbar.findViewById(R.id.rl_left_navagation_search);
            imgNewsHomeSearchLeft.setOnClickListener(this);
            imgNewsHomeSearch = (ImageView) mToolbar.findViewById(R.id.img_news_home_search);
            mToolbarAddress = (TextView) mToolbar.findViewById(R.id.toorbar_address);
            mImageLocation = mToolbar.findViewById(R.id.iv_location);
            iv_home_title = (ImageView) mToolbar.findViewById(R.id.iv_home_title);
            mToolbarAddress.setOnClickListener(this);
            imgNewsHomeSearch.setOnClickListener(this);
        }
        // mCity is null on the first call. loadAllColumns sets it and fills the address itself,
        // and later rebuilds pick it up here.
        if (mCity != null) {
            mToolbarAddress.setText(mCity.getName());
        }

        flNewsNiceTabContaner = (FrameLayout) mToolbar.findViewById(R.id.fl_news_nice_tab_contaner);
        tvHomeTitle = (TextView) mToolbar.findViewById(R.id.tv_home_title);
        rlLeftNavagationMenu = (ImageView) mToolbar.findViewById(R.id.rl_left_navagation_menu);
        rlLeftYouZanBackMenu = (ImageView) mToolbar.findViewById(R.id.rl_left_youzan_back_menu);
        rlLeftNavagationMenuGone = (ImageView) mToolbar.findViewById(R.id.rl_left_navagation_menu_gone);
        rlLeftNavagationMenu.setOnClickListener(this);
        rlLeftYouZanBackMenu.setOnClickListener(this);
        imgNewsSubcribe = (ImageView) mToolbar.findViewById(R.id.img_news_subcribe);
        imgNewsSubcribe.setOnClickListener(this);
        imgNewsSubcribe.setVisibility(View.GONE);
        rlLeftYouZanBackMenu.setVisibility(View.GONE);
        // In header mode icons are tinted white or theme colour according to isShowLogoThemeColor;
        // in plain mode they use toolbar_icon_bg.
        if ("1".equalsIgnoreCase(isShowToolsBarHeader)) {//是否显示头部LOGO
            rlLeftNavagationMenu.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.icon_lefthead_menu), ColorStateList.valueOf(getResources().getColor(getResources().getBoolean(R.bool.isShowLogoThemeColor) ? R.color.white : R.color.theme_color))));
            rlLeftYouZanBackMenu.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_title_return), ColorStateList.valueOf(getResources().getColor(getResources().getBoolean(R.bool.isShowLogoThemeColor) ? R.color.white : R.color.theme_color))));
            imgNewsSubcribe.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column_head), ColorStateList.valueOf(getResources().getColor(getResources().getBoolean(R.bool.isShowLogoThemeColor) ? R.color.white : R.color.theme_color))));
            imgNewsSubcribeNiceTab.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column_head), ColorStateList.valueOf(getResources().getColor(getResources().getBoolean(R.bool.isShowLogoThemeColor) ? R.color.white : R.color.theme_color))));
        } else {//不显示LOGO
            rlLeftNavagationMenu.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.icon_lefthead_menu), ColorStateList.valueOf(getResources().getColor(R.color.toolbar_icon_bg))));
            rlLeftYouZanBackMenu.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_title_return), ColorStateList.valueOf(getResources().getColor(R.color.toolbar_icon_bg))));
            imgNewsSubcribe.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column_head), ColorStateList.valueOf(getResources().getColor(R.color.toolbar_icon_bg))));
        }
        // isShowSearchIcon "1" shows the address, location and title icon only on the first tab
        // (currentIndex 0). "2" only hides the subscribe icon. Any other value hides search, paper
        // number, address, location and title icon.
        String isShowSearchIcon = getResources().getString(R.string.isShowSearchIcon);//左侧是否显示搜索iCON
        if ("1".equalsIgnoreCase(isShowSearchIcon)) {//在新闻栏目显示搜索图标
            if (imgNewsHomeSearch != null && rl_left_paperNum != null && iv_home_title != null && rl_left_paperText != null) {
                mToolbarAddress.setVisibility(currentIndex == 0 ? View.VISIBLE : View.GONE);
                rl_left_paperText.setVisibility(currentIndex == 0 ? View.VISIBLE : View.VISIBLE);
            }
            mImageLocation.setVisibility(currentIndex == 0 ? View.VISIBLE : View.GONE);
            iv_home_title.setVisibility(currentIndex == 0 ? View.VISIBLE : View.GONE);
            imgNewsSubcribe.setVisibility(View.GONE);
        } else if ("2".equals(isShowSearchIcon)) {
            imgNewsSubcribe.setVisibility(View.GONE);
        } else {
            if (imgNewsHomeSearch != null && rl_left_paperNum != null && iv_home_title != null && rl_left_paperText != null) {
                imgNewsHomeSearch.setVisibility(View.GONE);
                rl_left_paperNum.setVisibility(View.GONE);
                rl_left_paperText.setVisibility(View.VISIBLE);
            }
            mToolbarAddress.setVisibility(View.GONE);
            mImageLocation.setVisibility(View.GONE);
            iv_home_title.setVisibility(View.GONE);
        }
        // The score-mall help and rank icons start listening here. setToolBarShowContent hides
        // them, and the 积分商城 branch of showHomeViewTemp shows them again.
        imgScoreMall = (ImageView) mToolbar.findViewById(R.id.img_scoremall);
        imgScoreMall.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_scoremall_help), ColorStateList.valueOf(getResources().getColor(R.color.toolbar_icon_bg))));
        imgScoreMall.setOnClickListener(this);

        img_score_rank = (ImageView) mToolbar.findViewById(R.id.img_score_rank);
        img_score_rank.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.icon_jfscore_number), ColorStateList.valueOf(getResources().getColor(R.color.toolbar_icon_bg))));
        img_score_rank.setOnClickListener(this);

        rlLeftNavagtionRly = (RelativeLayout) mToolbar.findViewById(R.id.rl_left_navagation_rly);
        rlLeftNavagtionRly.setVisibility(View.VISIBLE);

        // leftOrTab "1" hides the left navigation container; with that value initBottomUserTab
        // also adds a personal-centre tab to the bottom bar.
        if (leftOrTab != null && leftOrTab.equals("1")) {
            rlLeftNavagtionRly.setVisibility(View.GONE);
        } else {
            rlLeftNavagtionRly.setVisibility(View.VISIBLE);
        }
        // Swipe-back is turned off for this screen.
        setSwipeBackEnable(false);

    }

    /**
     * setLoginInfo fills account before the behaviour commit below reads it, and loadAllColumns
     * uses the toolbar views that initView built. Each launch redirect starts at most once,
     * because its flag is cleared only when an intent was built.
     */
    @Override
    protected void initData() {
        //定位
        getLocationMessage();

        creditPresenterIml = new CreditPresenterIml(this);
        creditPresenterIml.initialized();
        //初始化登陆信息
        setLoginInfo();
        loadAllColumns();

        if (isFromGeTui) {
            Loger.i(TAG_LOG, TAG_LOG + "-isFromGeTui-" + isFromGeTui);
            Intent intent = getActivityIntentFromType();
            if (intent != null) {
                isFromGeTui = false;
                startActivity(intent);
            }
        }

        if (isHasAdArticalContent) {
            Loger.i(TAG_LOG, TAG_LOG + "-isHasAdArticalContent-" + isHasAdArticalContent);
            Intent intent = getActivityIntentAd();
            if (intent != null) {
                isHasAdArticalContent = false;
                startActivity(intent);
            }
        }
        //启动APP
        if (ReaderApplication.getInstace().isLogins && account != null) {
            Loger.i(TAG_LOG, TAG_LOG + "-JifenBehaviorService-login");
            JifenBehaviorService.getInstance().CommitJiFenUserBehavior("2", "" + account.getUid());
        }
        //下载模板
        Intent downloadIntent = new Intent(this, DownTemplateService.class);
        startService(downloadIntent);

    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
    }

    /**
     * Returns the cached strip for the column or builds one. Building also replaces whatever the
     * toolbar container holds.
     */
    public TabSlideLayout getTabSlideLayout(String columnId, int currentIndex) {
        return newsColumnsTabSlideArrayList.get(columnId) != null ? newsColumnsTabSlideArrayList.get(columnId) :
                initNewsTabSlideLayout(columnId, currentIndex);
    }

    /**
     * Only the resource flags and currentIndex choose the toolbar state, and the branches are
     * tried in order. Header mode with the search icon on the first tab shows address, location,
     * paper text and title icon. Header mode with home_nomal_toolbar_search "1" hides them. Header
     * mode with "2" swaps the centred logo for the left search bar. Otherwise only the subscribe
     * icon is hidden.
     */
    public void setIsShowSubScribe(boolean isSubScribe) {
        Loger.i(TAG_LOG, TAG_LOG + "-setIsShowSubScribe-0-" + isSubScribe);
        String isShowToolsBarHeader = getResources().getString(R.string.isShowToolsBarHeader);
        String isShowSearchIcon = getResources().getString(R.string.isShowSearchIcon);
        String homeNomalToolbarSearch = getResources().getString(R.string.home_nomal_toolbar_search);
        if ("1".equalsIgnoreCase(isShowSearchIcon) && "1".equalsIgnoreCase(isShowToolsBarHeader) && currentIndex == 0) {
            //切换到主页显示搜索订阅
            if (imgNewsSubcribeNiceTab != null) {
                imgNewsSubcribeNiceTab.setVisibility(View.VISIBLE);
            }
            mToolbarAddress.setVisibility(View.VISIBLE);
            mImageLocation.setVisibility(View.VISIBLE);
            rl_left_paperText.setVisibility(View.VISIBLE);
            iv_home_title.setVisibility(View.VISIBLE);
        } else if ("1".equalsIgnoreCase(isShowToolsBarHeader) && homeNomalToolbarSearch.equals("1")) {
            mToolbarAddress.setVisibility(View.GONE);
            mImageLocation.setVisibility(View.GONE);
            rl_left_paperText.setVisibility(View.VISIBLE);
            iv_home_title.setVisibility(View.GONE);
            imgNewsSubcribe.setVisibility(View.GONE);
        } else if ("1".equalsIgnoreCase(isShowToolsBarHeader) && homeNomalToolbarSearch.equals("2")) {
            logoCenterLay.setVisibility(View.GONE);
            logoLeftLay.setVisibility(View.VISIBLE);
        } else if ("2".equals(isShowSearchIcon)) {
            imgNewsSubcribe.setVisibility(View.GONE);
        } else {
            imgNewsSubcribe.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the strip container only when isShowNiceTab is true, and shows the custom head unless
     * both flags are false. Example: (true, true, "x") shows strip and head and hides the plain
     * title; (false, true, "x") hides the strip and shows the title with text "x". The text is set
     * only while the title is visible and the argument is non-blank.
     */
    public void setIsShowNiceTab(boolean isShowNiceTabTitle, boolean isShowNiceTab, String title) {
        Log.e("isShowNiceTab", isShowNiceTab + "");
        flNewsNiceTabContaner.setVisibility(isShowNiceTab ? View.VISIBLE : View.GONE);
        if (!isShowNiceTab && !isShowNiceTabTitle) {
            if (null != includeHomeToorbarCustomizeHead) {
                includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
            }
        } else {
            if (null != includeHomeToorbarCustomizeHead) {
                includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
            }
            tvHomeTitle.setVisibility(isShowNiceTab ? View.GONE : View.VISIBLE);
        }
        if (tvHomeTitle.getVisibility() == View.VISIBLE && !StringUtils.isBlank(title)) {
            tvHomeTitle.setText(title);
        }
    }

    /**
     * Inflates a fresh NiceTabLayout into the emptied toolbar container and caches it and its
     * parent under the column ID, replacing any earlier entry. isChangeSubColumnColor must parse
     * as an integer. When it is 1 and this is not the first tab, the strip gets subColumnBgColor
     * and the static NiceTabLayout.isChangeSubColumnColorInt, shared by every NiceTabLayout,
     * becomes 1; otherwise that static becomes 0. The header flag only picks the layout file.
     */
    public NiceTabLayout initNewsNiceTabLayout(String columnId, int currentIndex) {
        View view;
        NiceTabLayout viewNewsBar;
        flNewsNiceTabContaner.removeAllViews();
        isShowToolsBarHeader = getResources().getString(R.string.isShowToolsBarHeader);
        String isChangeSubColumnColor = getResources().getString(R.string.isChangeSubColumnColor);//是否跟随栏目变色
        int isChangeSubColumnColorInt = Integer.parseInt(isChangeSubColumnColor);
        if ("1".equalsIgnoreCase(isShowToolsBarHeader)) {//是否显示LOGO
            if (isChangeSubColumnColorInt == 1 && currentIndex != 0) {
                NiceTabLayout.isChangeSubColumnColorInt = 1;
            } else {
                NiceTabLayout.isChangeSubColumnColorInt = 0;
            }
            view = LayoutInflater.from(mContext).inflate(R.layout.news_nice_tab_layout_head, null, false);
            viewNewsBar = (NiceTabLayout) view.findViewById(R.id.mainview_column);
            if (isChangeSubColumnColorInt == 1 && currentIndex != 0) {
                viewNewsBar.setBackgroundColor(getResources().getColor(R.color.subColumnBgColor));
            }
        } else {
            if (isChangeSubColumnColorInt == 1 && currentIndex != 0) {
                NiceTabLayout.isChangeSubColumnColorInt = 1;
            } else {
                NiceTabLayout.isChangeSubColumnColorInt = 0;
            }
            view = LayoutInflater.from(mContext).inflate(R.layout.news_nice_tab_layout, null, false);
            viewNewsBar = (NiceTabLayout) view.findViewById(R.id.mainview_column);
            if (isChangeSubColumnColorInt == 1 && currentIndex != 0) {
                viewNewsBar.setBackgroundColor(getResources().getColor(R.color.subColumnBgColor));
            }
        }
        flNewsNiceTabContaner.addView(view);
        newsColumnsNiceTabArrayList.put(columnId, viewNewsBar);
        newsColumnsNiceTabArrayListParent.put(columnId, view);
        return viewNewsBar;
    }

    /**
     * Same pattern for TabSlideLayout. In header mode the first tab uses the *_bg2 text colours
     * and other tabs use the *_bg pair. In both modes the sub-column background applies when the
     * colour flag is 1 and the tab is not the first.
     */
    public TabSlideLayout initNewsTabSlideLayout(String columnId, int currentIndex) {
        View view;
        TabSlideLayout viewSlideBar;
        flNewsNiceTabContaner.removeAllViews();
        isShowToolsBarHeader = getResources().getString(R.string.isShowToolsBarHeader);
        String isChangeSubColumnColor = getResources().getString(R.string.isChangeSubColumnColor);
        int isChangeSubColumnColorInt = Integer.parseInt(isChangeSubColumnColor);
        if ("1".equalsIgnoreCase(isShowToolsBarHeader)) {
            view = LayoutInflater.from(mContext).inflate(R.layout.news_slide_tab_layout, null, false);
            viewSlideBar = (TabSlideLayout) view.findViewById(R.id.main_tab_layout);
            if (currentIndex == 0) {
                viewSlideBar.setTextUnselectColor(getResources().getColor(R.color.toolbar_news_nomal_font_bg2));
                viewSlideBar.setTextSelectColor(getResources().getColor(R.color.toolbar_news_selected_font_bg2));
            } else {
                viewSlideBar.setTextUnselectColor(getResources().getColor(R.color.toolbar_news_nomal_font_bg));
                viewSlideBar.setTextSelectColor(getResources().getColor(R.color.toolbar_news_selected_font_bg));
            }
            if (isChangeSubColumnColorInt == 1 && currentIndex != 0) {
                viewSlideBar.setBackgroundColor(getResources().getColor(R.color.subColumnBgColor));
            }
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.news_slide_tab_layout, null, false);
            viewSlideBar = (TabSlideLayout) view.findViewById(R.id.main_tab_layout);
            if (isChangeSubColumnColorInt == 1 && currentIndex != 0) {
                viewSlideBar.setBackgroundColor(getResources().getColor(R.color.subColumnBgColor));
            }
        }
        flNewsNiceTabContaner.addView(view);
        newsColumnsTabSlideArrayList.put(columnId, viewSlideBar);
        newsColumnsTabSlideArrayListParent.put(columnId, view);
        return viewSlideBar;
    }

    /**
     * Puts a column's cached strip back into the toolbar container, and does nothing if none was
     * built. The parent view is first removed from its old parent, because a View can have only
     * one parent and addView would throw IllegalStateException. The cast holds because these views
     * are only added to an fl_news_nice_tab_contaner FrameLayout.
     */
    public void setNewsTabSlideLayout(String columnId) {
        if (newsColumnsTabSlideArrayList.get(columnId) != null) {
            flNewsNiceTabContaner.removeAllViews();
            View view = newsColumnsTabSlideArrayListParent.get(columnId);
            if (null != view) {
                FrameLayout parentLayout = (FrameLayout) view.getParent();
                if (null != parentLayout) {
                    parentLayout.removeView(view);
                }
                flNewsNiceTabContaner.addView(view);
            }
        }
    }

    /**
     * Swaps the menu icon for the back icon and back again, so exactly one of the two is visible.
     */
    public void setYouZanWebViewBack(boolean isShowBack) {
        if (isShowBack) {
            rlLeftNavagationMenu.setVisibility(View.GONE);
            rlLeftYouZanBackMenu.setVisibility(View.VISIBLE);
        } else {
            rlLeftNavagationMenu.setVisibility(View.VISIBLE);
            rlLeftYouZanBackMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Back without repeat is handled in a fixed order: close an open drawer; else close the open
     * customiser and restore the custom head; else run onBackPressed. Only the last case returns
     * true. Other keys and repeated Back events go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // This check runs for every key, not only Back.
        if (theParentColumnId == 2800) {
            includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Loger.i(TAG_LOG, TAG_LOG + "-onKeyDown-" + forceUpdate);
            if (mNavigationDrawerFragment.isDrawerOpen()) {
                mNavigationDrawerFragment.closeDrawer();
            } else if (popViewSubScribe.getVisibility() == View.VISIBLE) {
                setCustomColumnLayoutHideShow(false);
                if (getCurrentNewsViewPagerFragment() != null) {
                    if (null != includeHomeToorbarCustomizeHead) {
                        includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
                    }
                    getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
                }
            } else {
                isTopYouZanShowBack = false;
                onBackPressed();
                handled = true;
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * super.onBackPressed is never called, so Back alone never finishes this activity. Leaving
     * only happens through callBackOnKeyDown's second press. A full-screen video takes Back first.
     * Exceptions from the video player's back handling are swallowed so they can't block the exit
     * logic.
     */
    @Override
    public void onBackPressed() {
        try {
            if (JZVideoPlayer.backPress()) {
                return;
            }
        } catch (Exception e) {
        }
        // Each Back press that the video player does not consume counts as one press of the
        // two-press exit.
        callBackOnKeyDown();
    }

    /**
     * The first call arms isExit, shows the hint and schedules its reset 2000 ms later. A second
     * call before the reset logs the exit event, finishes, exits the application object and ends
     * the process. Example: presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only
     * show the hint twice.
     */
    public void callBackOnKeyDown() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, getString(R.string.home_exit_app), Toast.LENGTH_SHORT).show();
            // The TimerTask runs on the Timer's own thread, not on the main thread.
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; //取消退出
                }
            }, 2000); //如果2秒钟内没有按下返回键，则启动定时器取消掉刚才点击的标志
        } else {
            DataAnalysisService.getInstance().DMAPPExitEvent();
            finish();
            getBaseApplication().exitApp();
            System.exit(0);
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.layout_error, R.id.ll_column_custmer})
    public void onClick(View view) {
        ColumnsResponse localUnSelectedColumn=(ColumnsResponse)(WelcomeService.getInstance()).mCache.getAsObject("cache_unselected_columns_"+thisAttID);
        switch (view.getId()) {
            // The title icon opens news search with column ID "0".
            case R.id.iv_home_title:
                Intent intentSearch = new Intent();
                intentSearch.putExtra("columnId", "0");
                intentSearch.setClass(mContext, SearchNewsActivity.class);
                startActivity(intentSearch);
                break;
            // All search entry points, on the left and the right, open the same web search screen.
            case R.id.logo_left_search_tv:
            case R.id.logo_left_search_ser_iv:
            case R.id.logo_left_search_lay:
            case R.id.img_news_home_search:
            case R.id.rl_left_navagation_search:
            case R.id.img_news_subcribe_nice_search:
                startActivity(new Intent(this, WebViewTJHActivity.class));
                break;
            // The toggle reads popViewSubScribe before the slide starts, and that visibility
            // changes only when the 300 ms animation ends, so a second tap within that time sees
            // the old state. The custom head shows when the panel closes and hides when it opens.
            // Nothing happens unless the current column is a news column.
            case R.id.img_news_subcribe:
                System.out.println("kuikuikui");
                if (getCurrentNewsViewPagerFragment() != null) {
                    rlLeftNavagtionRly.setVisibility(View.VISIBLE);
                    getCurrentNewsViewPagerFragment().ShowOrHideSubscribePopWindown();
                    getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
                    if (popViewSubScribe.getVisibility() == View.VISIBLE) {
                        if (null != includeHomeToorbarCustomizeHead) {
                            includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
                        }
                        setCustomColumnLayoutHideShow(false);
                    } else {
                        if (null != includeHomeToorbarCustomizeHead) {
                            includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
                        }
                        setCustomColumnLayoutHideShow(true);
                    }
                }
                break;
            // Same toggle as img_news_subcribe, but it acts only while a network connection is
            // available.
            case R.id.img_news_subcribe_nice_tab:
                System.out.println("huhhuu huhhu");
                if (NetworkUtils.isNetworkAvailable(this)) {
                    if (getCurrentNewsViewPagerFragment() != null) {
                        rlLeftNavagtionRly.setVisibility(View.VISIBLE);
                        getCurrentNewsViewPagerFragment().ShowOrHideSubscribePopWindown();
                        getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
                        if (popViewSubScribe.getVisibility() == View.VISIBLE) {
                            if (null != includeHomeToorbarCustomizeHead) {
                                includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
                            }
                            setCustomColumnLayoutHideShow(false);
                        } else {
                            if (null != includeHomeToorbarCustomizeHead) {
                                includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
                            }
                            setCustomColumnLayoutHideShow(true);
                        }
                    }
                }
                break;
            //积分商城
            case R.id.img_scoremall:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("url", HeaderUrlUtils.getInstance().getHeaderUrl() + "60695");
                bundle.putString("columnName", getString(R.string.home_jifen_rule_tips));
                intent.putExtras(bundle);
                intent.setClass(mContext, HomeServiceWebViewActivity.class);
                startActivity(intent);
                break;
            // isFastDoubleClick drops a repeated tap. A logged-in user with stored account info
            // opens the mall invite-code page; anyone else goes to login with isdetail set.
            case R.id.img_score_rank:
                if (!ViewUtil.isFastDoubleClick()) {
                    Intent rankIntent = new Intent();
                    if (readApp.isLogins && (getAccountInfo() != null)) {
                        Bundle mallBundle = new Bundle();
                        mallBundle.putString("url", HeaderUrlUtils.getInstance().getHeaderUrl() + "60695");
                        mallBundle.putString("isInviteCode", "1");
                        mallBundle.putBoolean("isMall", true);
                        mallBundle.putString("columnName", "我的" + getResources().getString(R.string.scoreMallUnit));
                        rankIntent.putExtras(mallBundle);
                        rankIntent.setClass(this, HomeInviteCodeWebViewActivity.class);
                        startActivity(rankIntent);
                    } else {
                        rankIntent.setClass(this, NewLoginActivity.class);
                        Bundle loginBundle = new Bundle();
                        loginBundle.putBoolean("isdetail", true);
                        rankIntent.putExtras(loginBundle);
                        startActivity(rankIntent);
                    }
                }
                break;
            // The error view retries the whole column load.
            case R.id.layout_error:
                loadAllColumns();
                break;
            // While the customiser is open, this button closes it; setCustomColumnLayoutHideShow
            // had switched its icon to a return arrow. Otherwise it opens the drawer if it is
            // closed and logs the tap.
            case R.id.rl_left_navagation_menu:
                if (popViewSubScribe.getVisibility() == View.VISIBLE) {
                    setCustomColumnLayoutHideShow(false);
                    if (getCurrentNewsViewPagerFragment() != null) {
                        getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
                    }
                    if (null != includeHomeToorbarCustomizeHead) {
                        includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!mNavigationDrawerFragment.isDrawerOpen()) {
                        mNavigationDrawerFragment.openDrawer();
                        AnalysisColumnClickCount("function_nav", "home_left_nav_buttion_click", "主页左侧滑呼出按钮");
                    }
                }
                break;
            // Behaves exactly like the menu button above.
            case R.id.rl_left_youzan_back_menu:
                if (popViewSubScribe.getVisibility() == View.VISIBLE) {
                    setCustomColumnLayoutHideShow(false);
                    if (getCurrentNewsViewPagerFragment() != null) {
                        getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
                    }
                    if (null != includeHomeToorbarCustomizeHead) {
                        includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!mNavigationDrawerFragment.isDrawerOpen()) {
                        mNavigationDrawerFragment.openDrawer();
                        AnalysisColumnClickCount("function_nav", "home_left_nav_buttion_click", "主页左侧滑呼出按钮");
                    }
                }
                break;
            // Request code 9. onActivityResult acts only on result code 10 for this request.
            case R.id.toorbar_address:
                startActivityForResult(new Intent(HomeActivity.this, AddressSelectorActivity.class), 9);
                break;
            //城市------------
            case R.id.tv_citys_news:

                tv_citys_news.setTextColor(Color.RED);
                tv_classity_news.setTextColor(Color.BLACK);
                underColumnAdapter.setUnderTab("0");

                if (localUnSelectedColumn!=null) {
                    if (localUnSelectedColumn.columns.size()>0){
                        underColumnAdapter.setUnderAdapterData(localUnSelectedColumn.columns);
                    }
                }
                break;
            // Mirrors the "1" branch of initTab. Here the cached list is passed even when it is
            // empty.
            case R.id.tv_classity_news:
                tv_classity_news.setTextColor(Color.RED);
                tv_citys_news.setTextColor(Color.BLACK);
                underColumnAdapter.setUnderTab("1");

                if (localUnSelectedColumn!=null){
                    underColumnAdapter.setUnderAdapterData(localUnSelectedColumn.columns);
                }
                break;
            // Toggles the customiser like the subscribe icons, and needs a network connection and
            // a current news column.
            case R.id.linear_place_location:
                if (NetworkUtils.isNetworkAvailable(this)) {
                    if (getCurrentNewsViewPagerFragment() != null) {
                        rlLeftNavagtionRly.setVisibility(View.VISIBLE);
                        getCurrentNewsViewPagerFragment().ShowOrHideSubscribePopWindown();
                        getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
                        if (popViewSubScribe.getVisibility() == View.VISIBLE) {
                            if (null != includeHomeToorbarCustomizeHead) {
                                setCustomColumnLayoutHideShow(false);
                            }
                        } else {
                            if (null != includeHomeToorbarCustomizeHead) {
                                includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
                            }
                            setCustomColumnLayoutHideShow(true);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the column when its style is neither "" nor the text "null". A Java null style also
     * passes, since equalsIgnoreCase(null) is false; showHomeViewTemp then matches no style and
     * only hides fragments and updates the toolbar. Afterwards the address views follow
     * tabSearchLeft, and any tab other than the first resets tab 0 to its grey 首页 state.
     */
    private void performClickForScrollModel(NewColumn columnsBean, int currentIndex) {
        if (!"".equalsIgnoreCase(columnsBean.columnStyle) && !"null".equalsIgnoreCase(columnsBean.columnStyle)) {
            showHomeViewTemp(columnsBean, currentIndex);
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.loading_error), Toast.LENGTH_SHORT).show();
        }
        String isShowToolsBarHeader = getResources().getString(R.string.isShowToolsBarHeader);
        String isShowSearchIcon = getResources().getString(R.string.isShowSearchIcon);
        if (("1".equalsIgnoreCase(isShowSearchIcon) || "2".equalsIgnoreCase(isShowSearchIcon)) && "1".equalsIgnoreCase(isShowToolsBarHeader)) {
            if (imgNewsSubcribeNiceTab != null) {
            }
        }
        if (leftOrTab != null && leftOrTab.equals("1") && tabSearchLeft) {
            mToolbarAddress.setVisibility(currentIndex == 0 ? View.VISIBLE : View.GONE);
            mImageLocation.setVisibility(currentIndex == 0 ? View.VISIBLE : View.GONE);
        }
        //修改底部颜色
        if (currentIndex != 0) {
            arrayListBottomIcon.get(0).setImageResource(R.drawable.ic_xinwens);
            arrayListImageViewIcon.get(0).setText("首页");
            arrayListImageViewIcon.get(0).setTextColor(Color.GRAY);
        }
    }


    private void initWindowsRed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.theme_color));
        }
    }

    private void initWindowsGrey() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.theme_color_other));
        }
    }

    /**
     * Core column switch. One transaction hides the known column fragments, then shows this
     * column's cached fragment or adds a new one tagged with its ID, with columnStyle choosing the
     * branch. The transaction is executed at once, so the list refresh and later isVisible checks
     * see the new state. Afterwards the click is logged under currentColumn's full name, or its
     * name when that is blank, and the action bar is hidden for 读报 and 个人中心.
     */
    private void showHomeViewTemp(NewColumn columnsBean, int currentIndex) {
        thisAttID = columnsBean.columnID;
        String id = "" + thisAttID;
        String title = columnsBean.columnName;
        String columnStyle = columnsBean.columnStyle;
        String columnID = "" + columnsBean.columnID;
        // Toolbar content changes before the transaction, so the tab strip matches the column that
        // is about to show.
        setToolBarShowContent(columnsBean);//重新设置toolbar 图标
        FragmentTransaction ft = fm.beginTransaction();
        hideFragments(ft);
        String isShowIcon = "0";
        if ("新闻".equalsIgnoreCase(columnStyle)) {
            if (newsColumnsArrayList.get(columnID) != null) {
                ft.show(newsColumnsArrayList.get(columnID));
            } else {
                NewsViewPagerFragment newsViewPagerFragment = new NewsViewPagerFragment();

                Bundle args = new Bundle();
                args.putInt("thisAttID", thisAttID);
                args.putString("theParentColumnName", title);
                args.putString("isShowIcon", isShowIcon);
                args.putInt("currentIndex", currentIndex);
                newsViewPagerFragment.setArguments(args);
                ft.add(R.id.container, newsViewPagerFragment, id);
                // The column ID is also set directly on the fragment, alongside its arguments.
                newsViewPagerFragment.theParentColumnId = Integer.valueOf(columnID);
                Log.e("123", "给fragment的id--------------------------------" + id);
                newsColumnsArrayList.put(columnID, newsViewPagerFragment);
            }
            // isHidden reads the state from before this transaction, because hideFragments only
            // queued the hide. The scroll-to-top therefore fires when the column was already
            // showing, that is on a repeat tap, and also for a newly created fragment, which is
            // not hidden either.
            if (!newsColumnsArrayList.get(columnID).isHidden()) {
                Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTopMessageEvent-" + columnID);
                NewListToTop();
            }

        } else if ("直播".equalsIgnoreCase(columnStyle)) {
            if (zhiboColumnsArrayList.get(columnID) != null) {
                ft.show(zhiboColumnsArrayList.get(columnID));
            } else {
                LiveFragment liveFragment = new LiveFragment();
                Bundle args = new Bundle();
                liveFragment.setArguments(args);
                ft.add(R.id.container, liveFragment, id);
                liveFragment.theParentColumnId = Integer.valueOf(columnID);
                zhiboColumnsArrayList.put(columnID, liveFragment);
            }
        } else if ("订阅".equalsIgnoreCase(columnStyle)) {
            includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
            if (JianWuColumnsArrayList.get(columnID) != null) {
                ft.show(JianWuColumnsArrayList.get(columnID));
            } else {
                SubmitSubscribePagerFragment submitSubscribePagerFragment = new SubmitSubscribePagerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("leftOrTab", leftOrTab);
                submitSubscribePagerFragment.setArguments(bundle);
                JianWuColumnsArrayList.put(columnID, submitSubscribePagerFragment);
                ft.add(R.id.container, submitSubscribePagerFragment, id);
            }
        } else if ("自媒体".equalsIgnoreCase(columnStyle)) {
            System.out.println("--------------ID" + columnID);
            if (videosColumnsArrayList.get(columnID) != null) {
                ft.show(videosColumnsArrayList.get(columnID));
            } else {
                NewsViewPagerFragment videosViewPagerFragment = new NewsViewPagerFragment();
                Bundle args = new Bundle();
                args.putInt("thisAttID", thisAttID);
                args.putString("theParentColumnName", title);
                args.putString("isShowIcon", isShowIcon);
                args.putInt("currentIndex", currentIndex);
                videosViewPagerFragment.setArguments(args);
                ft.add(R.id.container, videosViewPagerFragment, id);
                videosColumnsArrayList.put(columnID, videosViewPagerFragment);
                Log.i("xxx", "VideoFragment : " + columnID);
            }
            if (!videosColumnsArrayList.get(columnID).isHidden()) {
                Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTopMessageEvent-" + columnID);
                videosListToTop();
            }
        } else if ("自媒体".equalsIgnoreCase(columnStyle)) {
            System.out.println("--------------ID" + columnID);
            if (serviceNCDZColumnsArrayList.get(columnID) != null) {
                ft.show(serviceNCDZColumnsArrayList.get(columnID));
            } else {
                NewsViewPagerFragment videosViewPagerFragment = new NewsViewPagerFragment();
                Bundle args = new Bundle();
                args.putInt("thisAttID", thisAttID);
                args.putString("theParentColumnName", title);
                args.putString("isShowIcon", isShowIcon);
                args.putInt("currentIndex", currentIndex);
                videosViewPagerFragment.setArguments(args);
                ft.add(R.id.container, videosViewPagerFragment, id);
                serviceNCDZColumnsArrayList.put(columnID, videosViewPagerFragment);
                Log.i("xxx", "VideoFragment : " + columnID);
            }
            if (!serviceNCDZColumnsArrayList.get(columnID).isHidden()) {
                Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTopMessageEvent-" + columnID);
                videosListToTop();
            }
        } else if ("读报".equalsIgnoreCase(columnStyle)) {
            if (epapersColumnsArrayList.get(columnID) != null) {
                ft.show(epapersColumnsArrayList.get(columnID));
            } else {
                EpaperFragment epaperFragment = new EpaperFragment();
                Bundle bundle = new Bundle();
                bundle.putString("leftOrTab", leftOrTab);
                epaperFragment.setArguments(bundle);
                epapersColumnsArrayList.put(columnID, epaperFragment);
                ft.add(R.id.container, epaperFragment, id);
            }
        } else if ("服务".equalsIgnoreCase(columnStyle)) {
            Log.e("123", "走服务了---------------------------------------");
            if (serviceColumnsArrayList.get(columnID) != null) {
                ft.show(serviceColumnsArrayList.get(columnID));
            } else {
                HomeServiceFragment homeServiceFragment = new HomeServiceFragment();
                Bundle args = new Bundle();
                String url = "";
                // The URL is picked by matching the column ID against a UrlConstants ID or against
                // parentColumns at positions 1, 2 and 3. When the constant does not match,
                // parentColumns needs more entries than that position. If nothing matches, the URL
                // stays empty.
                if (columnID.equals(String.valueOf(UrlConstants.COLUMN_STYLE_ZHENGWU_ID)) || columnID.equals(AppDateCommon.getInstance().parentColumns.get(1).getColumnID() + "")) {
                    url = ReaderApplication.getInstace().memberCenterServer + "/zhengwu.html?cid=6";
                    Log.e("123", "政务网址--------------" + url);
                } else if (columnID.equals(String.valueOf(UrlConstants.COLUMN_STYLE_MEDIA_ID)) || columnID.equals(AppDateCommon.getInstance().parentColumns.get(2).getColumnID() + "")) {
                    url = ReaderApplication.getInstace().memberCenterServer + "/meiti.html?cid=31";
                    Log.e("123", "媒体网址--------------" + url);
                } else if (columnID.equals(String.valueOf(UrlConstants.COLUMN_STYLE_SERVICE_ID)) || columnID.equals(AppDateCommon.getInstance().parentColumns.get(3).getColumnID() + "")) {
                    url = ReaderApplication.getInstace().memberCenterServer + "/service.html?cid=10";
                    Log.e("123", "服务网址--------------" + url);
                }

                args.putString("url", url);
                args.putInt("thisAttID", thisAttID);
                homeServiceFragment.setArguments(args);
                ft.add(R.id.container, homeServiceFragment, id);
                serviceColumnsArrayList.put(columnID, homeServiceFragment);
            }


        } else if ("服务分类".equalsIgnoreCase(columnStyle)) {
            if (serviceClassifyList.get(columnID) != null) {
                ft.show(serviceClassifyList.get(columnID));
            } else {
                HomeServiceClassifyFragmentK serviceClassifyFragmentK = new HomeServiceClassifyFragmentK();
                Bundle bundle = new Bundle();
                bundle.putInt("thisAttID", thisAttID);
                serviceClassifyFragmentK.setArguments(bundle);
                ft.add(R.id.container, serviceClassifyFragmentK, id);
                serviceClassifyList.put(columnID, serviceClassifyFragmentK);
            }
        } else if ("外链".equalsIgnoreCase(columnStyle)) {

            String isYouZanStrKey = columnsBean.keyword;

            try {
                JSONObject jsonObject = new JSONObject(isYouZanStrKey);
                jsonObject.getInt("isYouZan");
            } catch (Exception e) {
            }


        } else if ("报料".equalsIgnoreCase(columnStyle)) {

            if (baoLiaoColumnsArrayList.get(columnID) != null) {
                ft.show(baoLiaoColumnsArrayList.get(columnID));
            } else {
                HomeBaoliaoFragment homeBaoliaoFragment = new HomeBaoliaoFragment();
                Bundle args = new Bundle();
                args.putInt("thisAttID", thisAttID);
                args.putString("theParentColumnName", title);
                homeBaoliaoFragment.setArguments(args);
                ft.add(R.id.container, homeBaoliaoFragment, id);
                baoLiaoColumnsArrayList.put(columnID, homeBaoliaoFragment);
            }
        } else if ("直播".equalsIgnoreCase(columnStyle) || "推荐".equalsIgnoreCase(columnStyle)) {
            if (LivingColumnsArrayList.get(columnID) != null) {
                ft.show(LivingColumnsArrayList.get(columnID));
            } else {
                // The newsColumnListFragment field always holds the most recently created list
                // fragment of this branch.
                newsColumnListFragment = new NewsColumnListFragment();
                Bundle args = new Bundle();
                // Column-based fragments receive the column converted by ExchangeColumnBean
                // instead of the thisAttID argument.
                args.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(columnsBean));
                newsColumnListFragment.setArguments(args);
                ft.add(R.id.container, newsColumnListFragment, id);
                newsColumnListFragment.setThisColumnID(Integer.valueOf(columnID));
                Log.e("newsColumnId===", columnID);
                LivingColumnsArrayList.put(columnID, newsColumnListFragment);
            }
            if (!LivingColumnsArrayList.get(columnID).isHidden()) {
                NewListToTop();
            }
        } else if ("政情".equalsIgnoreCase(columnStyle)) {
            if (PoliticalColumnsArrayList.get(columnID) != null) {
                ft.show(PoliticalColumnsArrayList.get(columnID));
            } else {
                HomePoliticalFragment homePoliticalFragment = new HomePoliticalFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("thisAttID", thisAttID);
                bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(columnsBean));
                homePoliticalFragment.setArguments(bundle);
                ft.add(R.id.container, homePoliticalFragment, id);
                PoliticalColumnsArrayList.put(columnID, homePoliticalFragment);
            }
        } else if ("积分商城".equalsIgnoreCase(columnStyle)) {
            if (scoreMallColumnsArrayList.get(columnID) != null) {
                ft.show(scoreMallColumnsArrayList.get(columnID));
                // On a revisit the mall reloads only if ifRefreshWebView reports the one-shot
                // flag, which loginout sets.
                if (ifRefreshWebView()) {
                    EventBus.getDefault().postSticky(new MessageEvent.JiFenMallLoginMessageEvent(true));
                }
            } else {
                HomeScoreMallFragment homeScoreMallFragment = new HomeScoreMallFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("thisAttID", thisAttID);
                homeScoreMallFragment.setArguments(bundle);
                ft.add(R.id.container, homeScoreMallFragment, id);
                scoreMallColumnsArrayList.put(columnID, homeScoreMallFragment);

            }
            // setToolBarShowContent, earlier in this method, had hidden the score icons, so only
            // this style shows them. The spare menu slot is GONE with leftOrTab "1" and INVISIBLE
            // otherwise, and INVISIBLE keeps its width in the row.
            imgScoreMall.setVisibility(View.VISIBLE);
            img_score_rank.setVisibility(View.VISIBLE);
            if (leftOrTab != null && leftOrTab.equals("1")) {
                rlLeftNavagationMenuGone.setVisibility(View.GONE);
            } else {
                rlLeftNavagationMenuGone.setVisibility(View.INVISIBLE);
            }

            Loger.e("img_score_rank", "VISIBLE");
        } else if ("问答+".equalsIgnoreCase(columnStyle)) {
            if (askBarPlusColumnArrayList.get(columnID) != null) {
                ft.show(askBarPlusColumnArrayList.get(columnID));
            } else {
                AskBarPlusColumnListFragment askBarPlusColumnListFragment = new AskBarPlusColumnListFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(columnsBean));
                askBarPlusColumnListFragment.setArguments(bundle);
                ft.add(R.id.container, askBarPlusColumnListFragment, id);
                askBarPlusColumnArrayList.put(columnID, askBarPlusColumnListFragment);
            }
            if (!askBarPlusColumnArrayList.get(columnID).isHidden()) {
                NewListToTop();
            }
        } else if ("话题+".equalsIgnoreCase(columnStyle)) {
            if (topicColumnArrayList.get(columnID) != null) {
                ft.show(topicColumnArrayList.get(columnID));
            } else {
                TopicPlusColumnListFragment topicColumnListFragment = new TopicPlusColumnListFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(columnsBean));
                topicColumnListFragment.setArguments(bundle);
                ft.add(R.id.container, topicColumnListFragment, id);
                topicColumnArrayList.put(columnID, topicColumnListFragment);
            }
            if (!topicColumnArrayList.get(columnID).isHidden()) {
                NewListToTop();
            }
        } else if ("话题详情".equals(columnStyle)) {
            if (topicPlusColumnDetailArrayList.get(columnID) != null) {
                ft.show(topicPlusColumnDetailArrayList.get(columnID));
            } else {
                TopicPlusColumnDetailFragment topicPlusColumnDetailFragment = new TopicPlusColumnDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(columnsBean));
                topicPlusColumnDetailFragment.setArguments(bundle);
                ft.add(R.id.container, topicPlusColumnDetailFragment, id);
                topicPlusColumnDetailArrayList.put(columnID, topicPlusColumnDetailFragment);

            }
            if (!topicPlusColumnDetailArrayList.get(columnID).isHidden()) {
                NewListToTop();
            }
        } else if ("个人中心".equalsIgnoreCase(columnStyle)) {
            if (userCenterKArrayList.get(columnID) != null) {
                // On a revisit the personal centre gets a sticky refresh event before it is shown.
                EventBus.getDefault().postSticky(new MessageEvent.UpdateUserInfoMessageEvent(true));
                ft.show(userCenterKArrayList.get(columnID));
            } else {
                userCenterFragment = new HomeUserCenterFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(columnsBean));
                userCenterFragment.setArguments(bundle);
                ft.add(R.id.container, userCenterFragment, id);
                userCenterKArrayList.put(columnID, userCenterFragment);
            }
        } else if ("检务公开".equalsIgnoreCase(columnStyle)) {
            if (jianwuPublicColumnsArrayList.get(columnID) != null) {
                ft.show(jianwuPublicColumnsArrayList.get(columnID));
            } else {
                JianWuPublicFragment jianwuPublishFragment = new JianWuPublicFragment();
                Bundle args = new Bundle();
                args.putInt("thisAttID", thisAttID);
                args.putString("theParentColumnName", title);
                args.putString("isShowIcon", isShowIcon);
                args.putInt("currentIndex", currentIndex);
                jianwuPublishFragment.setArguments(args);
                ft.add(R.id.container, jianwuPublishFragment, id);
                jianwuPublicColumnsArrayList.put(columnID, jianwuPublishFragment);
            }
            if (!jianwuPublicColumnsArrayList.get(columnID).isHidden()) {
                Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTopMessageEvent-" + columnID);
                NewListToTop();
            }
        } else if ("检务服务".equalsIgnoreCase(columnStyle)) {
            if (jianwuServiceColumnsArrayList.get(columnID) != null) {
                ft.show(jianwuServiceColumnsArrayList.get(columnID));
            } else {
                JianWuServiceFragment jianwuServiceFragment = new JianWuServiceFragment();
                Bundle args = new Bundle();
                args.putInt("thisAttID", thisAttID);
                args.putString("theParentColumnName", title);
                args.putString("isShowIcon", isShowIcon);
                args.putInt("currentIndex", currentIndex);
                jianwuServiceFragment.setArguments(args);
                ft.add(R.id.container, jianwuServiceFragment, id);
                jianwuServiceColumnsArrayList.put(columnID, jianwuServiceFragment);
            }
            if (!jianwuServiceColumnsArrayList.get(columnID).isHidden()) {
                Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTopMessageEvent-" + columnID);
                NewListToTop();
            }
        }
        // commitAllowingStateLoss does not throw if state was already saved.
        // executePendingTransactions then runs it at once and returns true only when something was
        // executed, which gates the list refresh.
        ft.commitAllowingStateLoss();
        if (fm == null) {
            fm = getSupportFragmentManager();
        }
        boolean isCommit = fm.executePendingTransactions();
        Loger.e(TAG_LOG, TAG_LOG + "-isCommit:" + isCommit);
        if (isCommit) {
            updateNewsColumnList();
        }
        if (!StringUtils.isBlank(currentColumn.fullColumn)) {
            AnalysisColumnClickCount("function_nav", "home_column_click", currentColumn.fullColumn);
        } else {
            AnalysisColumnClickCount("function_nav", "home_column_click", currentColumn.columnName);
        }

        // getSupportActionBar returns null when no action bar is set, so the hide/show is skipped
        // then.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            if ("读报".equalsIgnoreCase(columnStyle) || "个人中心".equalsIgnoreCase(columnStyle)) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }

    }

    /**
     * Queues a hide for each fragment tagged with a current parent column ID, plus the cached
     * news, service and personal-centre fragments of those IDs. Fragments of columns no longer in
     * parentColumns are not touched. findFragmentByTag sees only fragments whose add has already
     * executed, which showHomeViewTemp ensures by executing each transaction at once.
     */
    public void hideFragments(FragmentTransaction ft) {
        for (int i = 0; i < AppDateCommon.getInstance().parentColumns.size(); i++) {
            String columnID = "" + AppDateCommon.getInstance().parentColumns.get(i).columnID;
            Fragment columnFragment = fm.findFragmentByTag(columnID);
            if (columnFragment != null) {
                ft.hide(columnFragment);
            }
            if (newsColumnsArrayList.get(columnID) != null) {
                ft.hide(newsColumnsArrayList.get(columnID));
            }
            if (serviceColumnsArrayList.get(columnID) != null) {
                ft.hide(serviceColumnsArrayList.get(columnID));
            }
            if (userCenterKArrayList.get(columnID) != null) {
                ft.hide(userCenterKArrayList.get(columnID));
            }
        }
    }

    /**
     * Returns null whenever the current column is not a news-style column, or before the columns
     * have loaded, so every caller checks for null.
     */
    public NewsViewPagerFragment getCurrentNewsViewPagerFragment() {
        return currentColumn == null ? null : newsColumnsArrayList.get("" + currentColumn.columnID);
    }

    /**
     * One-shot flag: the value is removed when read, so only the first check after logout returns
     * true, and only when the value is "1".
     */
    private boolean ifRefreshWebView() {
        String isRefresh = mCache.getAsString("score_mall_url_refresh");
        Loger.i(TAG_LOG, TAG_LOG + "-ifRefreshWebView-isRefresh-" + isRefresh);
        mCache.remove("score_mall_url_refresh");
        return !StringUtils.isBlank(isRefresh) && isRefresh.equals("1");
    }

    /**
     * The news styles 新闻 and 新闻icon show the address, location, tab strip and the column's saved
     * slide strip, and let the news fragment restore its subscribe state. Other styles hide the
     * strip and show the column name as a plain title. In both cases the score icons and the spare
     * menu slot are hidden.
     */
    public void setToolBarShowContent(NewColumn columnsBean) {
        String isShowSearchIcon = getResources().getString(R.string.isShowSearchIcon);
        if ("新闻".equalsIgnoreCase(columnsBean.columnStyle) || "新闻icon".equalsIgnoreCase(columnsBean.columnStyle)) {
            imgNewsSubcribe.setVisibility(View.GONE);
            if ("1".equalsIgnoreCase(isShowSearchIcon) || "2".equalsIgnoreCase(isShowSearchIcon)) {
                imgNewsSubcribe.setVisibility(View.GONE);
            }
            imgNewsSubcribe.setVisibility(View.GONE);
            mToolbarAddress.setVisibility(View.VISIBLE);
            mImageLocation.setVisibility(View.VISIBLE);
            rl_left_paperText.setVisibility(mContext.getResources().getString(R.string.home_nomal_toolbar_search).equals("1") ? View.VISIBLE : View.VISIBLE);
            iv_home_title.setVisibility(mContext.getResources().getString(R.string.home_nomal_toolbar_search).equals("1") ? View.VISIBLE : View.GONE);
            flNewsNiceTabContaner.setVisibility(View.VISIBLE);
            tvHomeTitle.setVisibility(View.GONE);
            setNewsTabSlideLayout("" + columnsBean.columnID);
            if (getCurrentNewsViewPagerFragment() != null) {
                getCurrentNewsViewPagerFragment().setIsSubCribe();
            }
        } else { //其他
            if (leftOrTab != null && leftOrTab.equals("1")) {
                imgNewsSubcribe.setVisibility(View.GONE);
            } else {
                imgNewsSubcribe.setVisibility(View.GONE);
            }
            flNewsNiceTabContaner.setVisibility(View.GONE);
            tvHomeTitle.setVisibility(View.VISIBLE);
            // Reads currentColumn, not the argument, so callers set currentColumn to the same
            // column first.
            tvHomeTitle.setText(currentColumn.columnName);
        }

        //积分商城
        if (leftOrTab != null && leftOrTab.equals("1")) {
            imgScoreMall.setVisibility(View.GONE);
        } else {
            imgScoreMall.setVisibility(View.INVISIBLE);
        }
        img_score_rank.setVisibility(View.GONE);
        rlLeftNavagationMenuGone.setVisibility(View.GONE);
    }

    /**
     * Grid pick in the customiser. It closes the panel; if the current column is a news column, it
     * moves the news pager to the chosen position. With the custom head present, it also saves the
     * position under currentPosition in the title preferences for setBottomSelected and shows the
     * chosen column's name. Example: position 2 stores 2 and shows chosenColumn[2]'s name.
     */
    @Override
    public void OnDragGridViewItemClick(int currentPosition) {
        setCustomColumnLayoutHideShow(false);
        if (getCurrentNewsViewPagerFragment() != null) {
            getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
            getCurrentNewsViewPagerFragment().setCurrentPosition(currentPosition);
            if (null != includeHomeToorbarCustomizeHead) {
                rlLeftNavagtionRly.setVisibility(View.GONE);
                setTopHomeToorbarCustomizeHeadHideShow(true);
                Log.e("titles=======", newColumn.columnName);
                SharedPreferences sharedPreferences = getSharedPreferences("title", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("currentPosition", currentPosition);
                editor.commit();
                if (chosenColumn != null) {
                    Log.e("chosenColumn=======", chosenColumn.get(currentPosition).columnName);
                    tv_tab_title.setText(chosenColumn.get(currentPosition).columnName);
                }
                if (theParentColumnId == 2800) {
                    includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Queues a 300 ms vertical slide on the custom head: in from one own height below when
     * showing, out by one height when hiding. setAnimation starts it only on the next draw, and
     * visibility is left to the caller.
     */
    public void setTopHomeToorbarCustomizeHeadHideShow(boolean isShow) {
        includeHomeToorbarCustomizeHead.clearAnimation();
        TranslateAnimation animShow = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0f);
        animShow.setDuration(300);

        TranslateAnimation animHide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1);
        animHide.setDuration(300);
        animShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (isShow) {
            includeHomeToorbarCustomizeHead.setAnimation(animShow);
        } else {
            includeHomeToorbarCustomizeHead.setAnimation(animHide);
        }
    }

    /**
     * Hiding sets the strip and the title GONE and slides them out, the strip downwards and the
     * title upwards. Showing only asks the news fragment to restore its subscribe state and
     * changes no visibility here.
     */
    public void setTopToolBarHideShow(boolean isShow) {
        flNewsNiceTabContaner.clearAnimation();
        tvHomeTitle.clearAnimation();
        TranslateAnimation animHideTitle = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        animHideTitle.setDuration(300);

        TranslateAnimation animHide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1);
        animHide.setDuration(300);

        if (isShow) {
            if (getCurrentNewsViewPagerFragment() != null) {
                getCurrentNewsViewPagerFragment().setIsSubCribe();
            }
        } else {
            flNewsNiceTabContaner.setVisibility(View.GONE);
            tvHomeTitle.setVisibility(View.GONE);
            flNewsNiceTabContaner.startAnimation(animHide);
            tvHomeTitle.startAnimation(animHideTitle);
        }
    }

    /**
     * Opening slides the panel down from one height above, turns the menu icon into a return
     * arrow, hides the other toolbar items and logs the tap. Closing slides it up and restores the
     * menu icon and the items according to the resource flags. The panel's own visibility is set
     * in the animation end callbacks. The toolbar strip, and the bottom bar when there is more
     * than one column, are then hidden while the panel is open and shown again when it closes.
     */
    public void setCustomColumnLayoutHideShow(boolean isShow) {
        popViewSubScribe.clearAnimation();
        TranslateAnimation animShow = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        animShow.setDuration(300);
        animShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                popViewSubScribe.setVisibility(View.VISIBLE);
                popViewSubScribe.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        TranslateAnimation animHide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        animHide.setDuration(300);
        animHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                popViewSubScribe.setVisibility(View.GONE);
                popViewSubScribe.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (isShow) {
            popViewSubScribe.setAnimation(animShow);
            if ("1".equalsIgnoreCase(isShowToolsBarHeader)) {
                rlLeftNavagationMenu.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_title_return), ColorStateList.valueOf(getResources().getColor(getResources().getBoolean(R.bool.isShowLogoThemeColor) ? R.color.white : R.color.theme_color))));
            } else {
                rlLeftNavagationMenu.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_title_return), ColorStateList.valueOf(getResources().getColor(R.color.toolbar_icon_bg))));
            }
            imgNewsSubcribe.setVisibility(View.GONE);
            imgNewsHomeSearch.setVisibility(View.GONE);
            mToolbarAddress.setVisibility(View.GONE);
            mImageLocation.setVisibility(View.GONE);
            rl_left_paperText.setVisibility(View.VISIBLE);
            iv_home_title.setVisibility(View.GONE);
            tvHomeTitle.setVisibility(View.GONE);
            AnalysisColumnClickCount("function_nav", "home_custom_column_button_click", "主页自定义栏目按钮");
        } else {
            if (leftOrTab != null && leftOrTab.equals("1")) {
                rlLeftNavagtionRly.setVisibility(View.GONE);
            } else {
                rlLeftNavagtionRly.setVisibility(View.VISIBLE);
            }
            popViewSubScribe.setAnimation(animHide);

            if ("1".equalsIgnoreCase(isShowToolsBarHeader)) {
                rlLeftNavagationMenu.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.icon_lefthead_menu), ColorStateList.valueOf(getResources().getColor(getResources().getBoolean(R.bool.isShowLogoThemeColor) ? R.color.white : R.color.theme_color))));
            } else {
                rlLeftNavagationMenu.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.icon_lefthead_menu), ColorStateList.valueOf(getResources().getColor(R.color.toolbar_icon_bg))));
            }

            // Local copies read the resources again and shadow the field within this block.
            String isShowToolsBarHeader = getResources().getString(R.string.isShowToolsBarHeader);
            String isShowSearchIcon = getResources().getString(R.string.isShowSearchIcon);
            if ("1".equalsIgnoreCase(isShowSearchIcon) && "1".equals(isShowToolsBarHeader)) {
                imgNewsSubcribe.setVisibility(View.GONE);
                mToolbarAddress.setVisibility(View.VISIBLE);
                mImageLocation.setVisibility(View.VISIBLE);
                rl_left_paperNum.setVisibility(View.GONE);
                rl_left_paperText.setVisibility(View.VISIBLE);

                iv_home_title.setVisibility(View.VISIBLE);
            } else {
                imgNewsSubcribe.setVisibility(View.GONE);
                imgNewsHomeSearch.setVisibility(mContext.getResources().getString(R.string.home_nomal_toolbar_search).equals("1") ? View.VISIBLE : View.GONE);
                iv_home_title.setVisibility(View.GONE);
            }
        }
        setTopToolBarHideShow(!isShow);
        // With one column or none, the bottom bar stays hidden instead of sliding back.
        if (AppDateCommon.getInstance().parentColumns != null && AppDateCommon.getInstance().parentColumns.size() > 1) {
            setBottomHideShow(!isShow);
        } else {
            llHomeBottomNavigationBottom.setVisibility(View.GONE);
        }
        // Reapplies the return-to-top state on tab 0 after the toolbar changes.
        if (isShowNewsIcon) {
            arrayListBottomIcon.get(0).setImageResource(R.drawable.ic_return_top);
            arrayListImageViewIcon.get(0).setText("返回顶部");
            arrayListImageViewIcon.get(0).setTextColor(Color.parseColor("#E57721"));
        }
    }

    /**
     * Unlike the customiser panel, the bar's visibility changes at once here, and the 300 ms slide
     * plays as the view updates.
     */
    public void setBottomHideShow(boolean isShow) {
        llHomeBottomNavigationBottom.clearAnimation();
        TranslateAnimation animShow = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0f);
        animShow.setDuration(300);

        TranslateAnimation animHide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1);
        animHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llHomeBottomNavigationBottom.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animHide.setDuration(300);
        if (isShow) {
            llHomeBottomNavigationBottom.setAnimation(animShow);
            llHomeBottomNavigationBottom.setVisibility(View.VISIBLE);
        } else {
            llHomeBottomNavigationBottom.setAnimation(animHide);
            llHomeBottomNavigationBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the detail screen for the getuiData JSON, with ty choosing the target: 4 link news, 1
     * image view, 3 special, 6 live (picture or video per isLivingShowVideo), 101 invite-code web
     * page, 9 ask detail, 103 topic detail. Anything else, including a missing ty for which optInt
     * gives 0, opens news detail. Example: {"ty":3,"id":12,"ti":"A"} opens NewsSpecialActivity
     * with specialTitle "A" and linkID and fileID "12". A null or empty payload returns null.
     */
    private Intent getActivityIntentFromType() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromGeTui", isFromGeTui);
        Intent intent = null;
        if (getuiData != null && !getuiData.equals("")) {
            try {
                JSONObject getuiDataJs = new JSONObject(getuiData);
                int type = getuiDataJs.optInt("ty");
                if (type == 4) {
                    intent = new Intent(this, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
                    bundle.putInt("news_id", getuiDataJs.getInt("id"));
                    bundle.putString("news_title", getuiDataJs.getString("ti"));
                    bundle.putString("article_type", String.valueOf(UrlConstants.URL_ARTICALTYPE_LINK));
                } else if (type == 1) {
                    intent = new Intent(this, ImageViewActivity.class);
                    bundle.putInt("news_id", getuiDataJs.getInt("id"));
                    bundle.putInt("column_id", 0);
                    bundle.putInt("countPraise", 0);
                } else if (type == 3) {
                    intent = new Intent(this, NewsSpecialActivity.class);
                    bundle.putString("specialTitle", getuiDataJs.getString("ti"));
                    bundle.putString("linkID", "" + getuiDataJs.getInt("id"));
                    bundle.putString("fileID", "" + getuiDataJs.getInt("id"));
                } else if (type == 6) {
                    if ("0".equalsIgnoreCase(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo))) {
                        intent = new Intent(this, LivingPicListItemDetailActivity.class);
                    } else {
                        intent = new Intent(this, LivingListItemDetailActivity.class);
                    }
                    SeeLiving seeLiving = new SeeLiving();
                    seeLiving.fileId = getuiDataJs.getString("id");
                    seeLiving.linkID = getuiDataJs.getString("id");
                    seeLiving.title = getuiDataJs.getString("ti");
                    bundle.putSerializable("seeLiving", seeLiving);
                } else if (type == 101) {
                    intent = new Intent(this, HomeInviteCodeWebViewActivity.class);
                    bundle.putString("news_title", getuiDataJs.getString("ti"));
                    bundle.putInt("isAskPlus", 1);
                    bundle.putInt("news_id", getuiDataJs.optInt("aid"));
                    bundle.putString("article_type", String.valueOf(UrlConstants.URL_ARTICALTYPE_ASKBAR));
                } else if (type == 9) {
                    intent = new Intent(this, AskBarPlusDetailActivity.class);
                    bundle.putString("news_title", getuiDataJs.getString("ti"));
                    bundle.putInt("isAskPlus", 1);
                    bundle.putInt("news_id", getuiDataJs.optInt("aid"));
                } else if (type == 103) {
                    intent = new Intent(this, TopicDetailActivity.class);
                    bundle.putString("news_title", getuiDataJs.getString("ti"));
                    bundle.putInt("isAskPlus", 1);
                    bundle.putInt("news_id", getuiDataJs.optInt("aid"));
                } else {
                    intent = new Intent(this, NewsDetailService.NewsDetailActivity.class);
                    bundle.putInt("countPraise", 0);
                    bundle.putInt("news_id", getuiDataJs.getInt("id"));
                    bundle.putInt("column_id", 0);
                }
            } catch (JSONException e) {
                // A missing required key throws JSONException partway through. The intent created
                // before the throw is still returned, carrying only the extras put so far.
                e.printStackTrace();
            }
            if (intent != null) {
                intent.putExtras(bundle);
            }
        }
        return intent;
    }

    /**
     * Set by getBundleExtras only when isHasAdArticalContent is true, and getActivityIntentAd
     * reads it only in that case.
     */
    private ConfigResponse.AdvEntity adArticalContent;

    /**
     * Type 0 opens the ad as link news and type 4 as a web page. A content URL containing the
     * marker checked below instead goes to CreditActivity, with "&uid=<uid>" appended when account
     * info exists, and the credits listener is installed. For any other type the returned Intent
     * has no class and no extras.
     */
    private Intent getActivityIntentAd() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        int articleType = adArticalContent.getType();
        if (articleType == 0) {
            bundle.putString("news_title", adArticalContent.getTitle());
            bundle.putString("article_type", String.valueOf(UrlConstants.URL_ARTICALTYPE_ADS));
            bundle.putInt("news_id", adArticalContent.getAdvID());
            bundle.putString("leftImageUrl", adArticalContent.getImgUrl());
            bundle.putInt("discussClosed", 0);
            bundle.putString("newsLink", adArticalContent.getContentUrl());
            intent.putExtras(bundle);
            if (adArticalContent.getContentUrl() != null &&
                    adArticalContent.getContentUrl().toLowerCase() != null &&
                    adArticalContent.getContentUrl().toLowerCase().contains("duiba")) {
                Account account = getAccountInfo();
                String url = adArticalContent.getContentUrl();
                if (account != null) {
                    url += "&uid=" + account.getUid();
                }
                intent.putExtra("url", url);
                Loger.e("duiba url", url);
                initCreditsListener();
                intent.setClass(this, CreditActivity.class);
            } else {
                intent.setClass(this, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
            }
        } else if (articleType == 4) {
            Loger.i(TAG_LOG, TAG_LOG + "-isHasAdArticalContent-1");
            bundle.putBoolean("isHasAdArticalContent", isHasAdArticalContent);
            bundle.putInt("fileId", adArticalContent.getAdvID());
            bundle.putString("title", adArticalContent.getTitle());
            bundle.putString("url", adArticalContent.getContentUrl());
            bundle.putString("shareUrl", adArticalContent.getContentUrl());
            intent.putExtras(bundle);
            if (adArticalContent.getContentUrl() != null &&
                    adArticalContent.getContentUrl().toLowerCase() != null &&
                    adArticalContent.getContentUrl().toLowerCase().contains("duiba")) {
                Account account = getAccountInfo();
                String url = adArticalContent.getContentUrl();
                if (account != null) {
                    url += "&uid=" + account.getUid();
                }
                intent.putExtra("url", url);
                Loger.e("duiba url", url);
                intent.setClass(this, CreditActivity.class);
                initCreditsListener();
            } else {
                intent.setClass(this, LinkWebViewActivity.class);
            }
        }
        return intent;
    }

    /**
     * mToolbar must already be set when super.onCreate returns, because the title icon is looked
     * up on it. Registering after super.onCreate still delivers sticky events posted earlier, such
     * as a login event, since sticky subscribers receive the latest one on registration. A launch
     * intent that carries aid opens news detail with its five string extras.
     */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        iv_home_title = (ImageView) mToolbar.findViewById(R.id.iv_home_title);
        iv_home_title.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        String title = intent.getStringExtra("title");
        String aid = intent.getStringExtra("aid");
        String oid = intent.getStringExtra("oid");
        String articleUrl = intent.getStringExtra("articleUrl");
        if (aid != null) {
            Log.e("app运行后台Home", type + " " + " title" + title + "  " + aid);
            Intent detailIntent = new Intent(getApplicationContext(), NewsDetailService.NewsDetailActivity.class);
            detailIntent.putExtra("aid", aid);
            detailIntent.putExtra("type", type);
            detailIntent.putExtra("title", title);
            detailIntent.putExtra("oid", oid);
            detailIntent.putExtra("articleUrl", articleUrl);
            startActivity(detailIntent);
        }
    }


    @Subscribe
    public void getEventData(FirstEvent event) {

        if (event.isSend) {
            isShowNewsIcon = true;
            arrayListBottomIcon.get(0).setImageResource(R.drawable.ic_return_top);
            arrayListImageViewIcon.get(0).setText("返回顶部");
            arrayListImageViewIcon.get(0).setTextColor(Color.parseColor("#3d6eca"));
        } else {
            if (!event.isSend && !event.isSelect()) {
                isShowNewsIcon = false;
                arrayListBottomIcon.get(0).setImageResource(R.drawable.ic_xinwen);
                arrayListImageViewIcon.get(0).setText("新闻");
                arrayListImageViewIcon.get(0).setTextColor(Color.parseColor("#3d6eca"));

                Log.i("xxx", "有可能滑动了----");
            }
        }
    }


    /**
     * Clearing the static listener stops it from referring to this activity after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CreditActivity.creditsListener = null;
    }

    /**
     * A user counts as logged in only when the stored account exists, reports success and has a
     * non-blank nickname; a third-party login also sets isLoginOthers. Otherwise the login flag is
     * cleared and the cached login entry is removed.
     */
    private void setLoginInfo() {
        account = getAccountInfo();
        if (account != null && account.isSuccess() && (!StringUtils.isBlank(account.getNickName()))) {
            readApp.isLogins = true;
            if (account.isIsThirdPartyLogin()) {
                readApp.isLoginOthers = true;
            }
            // Sticky, so the drawer still gets the account even if the subscriber registers after
            // this post.
            EventBus.getDefault().postSticky(new MessageEvent.LoginInfoMessageEvent(account));
        } else {
            readApp.isLogins = false;
            mCache.remove("login");
        }
    }

    /**
     * The login event is never removed from the sticky store, so every registration delivers the
     * latest one again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshLoginInfo(MessageEvent.LoginInfoMessageEvent event) {
        readApp.isLogins = true;
        Loger.i(TAG_LOG, TAG_LOG + "-refreshLoginInfo-" + event.account.getNickName());
        mNavigationDrawerFragment.refreshLoginInfo(event.account);
    }

    /**
     * Clears the whole cache behind mCache, not only the "login" entry, then marks the mall tab
     * for a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginout(MessageEvent.LoginOutInfoMessageEvent event) {
        readApp.isLogins = false;
        mNavigationDrawerFragment.loginOut();
        // clear() also wipes the refresh flag, so the flag is put back after clearing.
        // ifRefreshWebView reads it when the mall column is shown again.
        mCache.clear();
        mCache.put("score_mall_url_refresh", "1");
    }

    /**
     * Applies a points update to the stored account, which must exist. An addScore above 0 is
     * added, then a sumScore of 0 or more replaces the total, so a full total wins over an
     * increment; an inviteNum above 0 replaces the invite count. Example: 500 points with addScore
     * 20 and sumScore -1 gives 520, and with sumScore 300 gives 300. Removing the sticky event at
     * the end applies it once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserJiFenScore(MessageEvent.JiFenMessageEvent jiFenMessageEvent) {
        Account account = getAccountInfo();
        if (jiFenMessageEvent.addScore > 0) {
            account.setScores(account.getScores() + jiFenMessageEvent.addScore);//积分累加
        }
        if (jiFenMessageEvent.sumScore >= 0) {
            account.setScores(jiFenMessageEvent.sumScore);
        }
        if (jiFenMessageEvent.inviteNum > 0) {
            account.setInviteNum(jiFenMessageEvent.inviteNum);
        }
        updateAccountInfo(new Gson().toJson(account));
        mNavigationDrawerFragment.isGetingUserInfo = false;
        // Totals of 10000 or more are shown in units of ten thousand by integer division, so 25300
        // shows as 2 followed by the two unit strings. Smaller totals are shown as they are.
        int scores = account.getScores();
        if (scores >= 10000) {
            scores = scores / 10000;
            mNavigationDrawerFragment.tvUserScore.setText(scores + mContext.getResources().getString(R.string.login_left_login_score_value) + mContext.getResources().getString(R.string.scoreMallUnit));
        } else {
            mNavigationDrawerFragment.tvUserScore.setText(scores + mContext.getResources().getString(R.string.scoreMallUnit));
        }
        if (jiFenMessageEvent.interactionEntity != null) {
            Loger.i(TAG_LOG, TAG_LOG + "-getUserJiFenScore-" + new Gson().toJson(jiFenMessageEvent.interactionEntity));
            mNavigationDrawerFragment.refreshLeftListData(jiFenMessageEvent.interactionEntity);
        }
        EventBus.getDefault().removeStickyEvent(jiFenMessageEvent);
    }

    private CreditPresenterIml creditPresenterIml;
    /**
     * Web view captured by onLoginClick; refreshLoginInfo(JiFenMallMessageEvent) loads the
     * redirect URL into it.
     */
    private WebView creditWebView;

    /**
     * Asks for the mall URL with the user ID only when logged in with account info, and with null
     * otherwise. The answer comes back through getHomeMallUrl.
     */
    public void getMalllUrlInfo() {
        account = getAccountInfo();
        if (readApp.isLogins && account != null) {
            creditPresenterIml.getHomeMallUrl("" + account.getUid(), null);
        } else {
            creditPresenterIml.getHomeMallUrl(null, null);
        }
    }

    /**
     * CreditView callback. A non-blank URL opens the mall and installs the credits listener; a
     * blank one does nothing.
     */
    @Override
    public void getHomeMallUrl(String homeMallUrl) {
        if (!StringUtils.isBlank(homeMallUrl)) {
            Intent intent = new Intent();
            intent.setClass(this, CreditActivity.class);
            intent.putExtra("url", homeMallUrl);
            startActivity(intent);
            initCreditsListener();
        }
    }

    /**
     * Asks for confirmation before logging out a third-party account. The positive button clears
     * the flag and the cached login entry, then posts two sticky events. The logout event reaches
     * loginout in this class, which clears the cache and marks the mall for reload.
     */
    public void logoutThirdAccount() {
        new MaterialDialog.Builder(this)
                .content(getString(R.string.home_exit_third_login))
                .positiveText(getString(R.string.base_sure))
                .negativeText(getString(R.string.base_cancle))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        readApp.isLoginOthers = false;
                        mCache.remove("login");
                        EventBus.getDefault().postSticky(new MessageEvent.JiFenMallLoginMessageEvent(true));
                        EventBus.getDefault().postSticky(new MessageEvent.LoginOutInfoMessageEvent("LoginOut"));
                    }
                }).show();
    }

    /**
     * Fills the shared parentColumns, then shows the first column and builds the bottom bar. With
     * column_from_local "1", the columns come from column_from_local_data; otherwise they come
     * from the server, keeping only columns with isHide 0. performClickForScrollModel runs before
     * initBottomTab: at index 0 it does not touch the bottom icon lists, and initBottomUserTab
     * never inserts at index 0, so the column shown first stays first.
     */
    public void loadAllColumns() {
        String isFromLocal = getResources().getString(R.string.column_from_local);
        if ("1".equals(isFromLocal)) {
            String[] home_tab_name_arrstr = getResources().getStringArray(R.array.column_from_local_data);
            String savedCityJson = Utils.getSP_String_Value(this, "sp_name_city_select", "sp_key_city_select");
            AppDateCommon.getInstance().parentColumns.clear();

            // With a saved city, names, IDs and URLs come from its bottom channels, while imgUrl
            // and style come from the array entry at the same index. The array therefore needs at
            // least as many entries as there are channels, each with four fields. Unparseable JSON
            // leaves mCity unchanged, and if it is still null the list stays empty and nothing is
            // shown.
            if (!TextUtils.isEmpty(savedCityJson)) {
                try {
                    mCity = new Gson().fromJson(savedCityJson, CityBean.CitysBean.class);
                    readApp.nomarlCityBean = mCity;

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                if (mCity != null) {
                    mToolbarAddress.setText(mCity.getName());
                    List<CityBean.CitysBean.BottomChannelsBean> bottomChannels = mCity.getBottomChannels();
                    for (int i = 0; i < bottomChannels.size(); i++) {
                        NewColumn newColumn = new NewColumn();
                        CityBean.CitysBean.BottomChannelsBean bottomChannelsBean = bottomChannels.get(i);
                        newColumn.columnName = bottomChannelsBean.getName();
                        newColumn.columnID = bottomChannelsBean.getCid();
                        newColumn.columnUrl = bottomChannelsBean.getUrl();
                        String[] homeleftItem = home_tab_name_arrstr[i].split(",");
                        newColumn.imgUrl = homeleftItem[2];
                        newColumn.columnStyle = homeleftItem[3];
                        AppDateCommon.getInstance().parentColumns.add(newColumn);
                        Log.e("newColumn----", "" + newColumn.columnID);
                    }
                }

            } else {
                // Each entry is "name,id,imgUrl,style" split on commas. For example,
                // "首页,1,a.png,新闻" gives name 首页, ID 1, imgUrl a.png and style 新闻. Field 1 must
                // parse as an integer.
                for (int i = 0; i < home_tab_name_arrstr.length; i++) {
                    String nameStrAttr = home_tab_name_arrstr[i];
                    String[] homeleftItem = nameStrAttr.split(",");
                    System.out.println("url===========" + nameStrAttr);
                    NewColumn newColumn = new NewColumn();
                    newColumn.columnName = homeleftItem[0];
                    newColumn.columnID = Integer.parseInt(homeleftItem[1]);
                    newColumn.imgUrl = homeleftItem[2];
                    newColumn.columnStyle = homeleftItem[3];
                    AppDateCommon.getInstance().parentColumns.add(newColumn);
                    Log.e("newColumn----", "" + newColumn.columnID);
                }
            }
            if (null != AppDateCommon.getInstance().parentColumns && AppDateCommon.getInstance().parentColumns.size() > 0) {
                currentIndex = 0;
                currentColumn = AppDateCommon.getInstance().parentColumns.get(0);
                performClickForScrollModel(currentColumn, currentIndex);
                initBottomTab(AppDateCommon.getInstance().parentColumns,currentIndex);
            }

        } else {
            Loger.i(TAG_LOG, TAG_LOG + "-loadAllColumns-parentColumnId-" + parentColumnId);
            // onStart shows the container and the spinner, and onSuccess and onFail both hide the
            // spinner. A null or empty result, a response without columns, or a failure shows the
            // error view. If every column is hidden, parentColumns ends up empty and no tab is
            // built.
            WelcomeService.getInstance().loadAllColumns("" + parentColumnId, new CallBackListener<String>() {
                @Override
                public void onStart() {
                    layoutContainer.setVisibility(View.VISIBLE);
                    layoutError.setVisibility(View.GONE);
                    contentInitProgressbar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(String result) {
                    contentInitProgressbar.setVisibility(View.GONE);
                    if (null != result && result.length() > 0) {
                        Loger.e("===loadAllColumns.result===", result);
                        ColumnsResponse columnsResponse = ColumnsResponse.objectFromData(result);
                        if (null != columnsResponse && null != columnsResponse.columns && columnsResponse.columns.size() > 0) {
                            AppDateCommon.getInstance().parentColumns.clear();

                            for (int i = 0; i < columnsResponse.columns.size(); i++) {
                                NewColumn newColumn = columnsResponse.columns.get(i);
                                if (newColumn.isHide == 0) {
                                    AppDateCommon.getInstance().parentColumns.add(newColumn);
                                }
                            }

                            if (null != AppDateCommon.getInstance().parentColumns && AppDateCommon.getInstance().parentColumns.size() > 0) {
                                currentIndex = 0;
                                currentColumn = AppDateCommon.getInstance().parentColumns.get(0);
                                performClickForScrollModel(currentColumn, currentIndex);
                                initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);
                            }
                        } else {
                            layoutContainer.setVisibility(View.GONE);
                            layoutError.setVisibility(View.VISIBLE);
                        }
                    } else {
                        layoutContainer.setVisibility(View.GONE);
                        layoutError.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFail(String result) {
                    contentInitProgressbar.setVisibility(View.GONE);
                    layoutContainer.setVisibility(View.GONE);
                    layoutError.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * Rebuilds the bottom bar from the list that initBottomUserTab returns, which also becomes
     * parentColumns. Old children and the icon list are cleared first. Each new item gets its
     * index as a string tag, weight 1 so that all tabs share the width equally, its icons and a
     * click listener. A single tab hides the bar.
     */
    private void initBottomTab(ArrayList<NewColumn> columns, int currentIndex) {
        ArrayList<NewColumn> list = initBottomUserTab(columns, leftOrTab, userTabPosition);
        //删除直接添加的view
        if (llHomeBottomNavigationBottom != null && llHomeBottomNavigationBottom.getChildCount() > 0) {
            llHomeBottomNavigationBottom.removeAllViews();
        }
        //清空数组
        if (null != arrayListBottomIcon && arrayListBottomIcon.size() > 0) {
            arrayListBottomIcon.clear();
        }
        for (int i = 0; i < list.size(); i++) {

            // Inflated with the bar as parent for layout params, but attached only by the addView
            // below.
            home_bottom_tab_item = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.home_navigation_bottom_item, llHomeBottomNavigationBottom, false);
            home_bottom_tab_item.setTag(i + "");

            newColumn = list.get(i);
            arrayList.add(newColumn);
            LinearLayout llNavigationBottomItemNews = (LinearLayout) ButterKnife.findById(home_bottom_tab_item, R.id.ll_navigation_bottom_item_news);
            arrayListLinearLayout.add(llNavigationBottomItemNews);
            imgBottomNews = (ImageView) ButterKnife.findById(home_bottom_tab_item, R.id.img_navigation_bottom_item_icon);
            tvBottomNews = (TextView) ButterKnife.findById(home_bottom_tab_item, R.id.tv_navigation_bottom_item_title);

            arrayListImageViewIcon.add(tvBottomNews);


            setHomeBottomIcons(newColumn, imgBottomNews, tvBottomNews, currentIndex == i);
            setBottomTabData(llNavigationBottomItemNews, i, newColumn);


            arrayListBottomIcon.add(imgBottomNews);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            home_bottom_tab_item.setLayoutParams(params);
            llHomeBottomNavigationBottom.addView(home_bottom_tab_item);
            //选中默认为某个
            llHomeBottomNavigationBottom.getChildAt(i).setSelected(currentIndex == i);

            llHomeBottomNavigationBottom.setVisibility(View.VISIBLE);

        }
        //如果底部长度为1，隐藏底部
        if (list.size() == 1) {
            llHomeBottomNavigationBottom.setVisibility(View.GONE);
        }


    }

    //设置首页底部的ICONS
    @SuppressLint("ResourceAsColor")
    private void setHomeBottomIcons(NewColumn newColumn, ImageView imgBottomNews, TextView tvBottomNews, boolean isSelected) {
        Log.e("123", "setHomeBottomIcons===" + newColumn.toString());
        Log.e("123", "setHomeBottomIcons===" + newColumn.columnStyle);
        if ("个人中心".equalsIgnoreCase(newColumn.columnStyle)) {
            imgBottomNews.setImageResource(isSelected ? R.drawable.ic_wode : R.drawable.ic_wodes);
        } else if ("新闻".equalsIgnoreCase(newColumn.columnStyle)) {
            if (!"新闻".equals(newColumn.columnStyle) && AppDateCommon.getInstance().parentColumns.get(0).getColumnID() != newColumn.columnID) {
                if (2800 == newColumn.columnID) {
                    imgBottomNews.setImageResource(isSelected ? R.drawable.ic_zhengwu : R.drawable.ic_zhengwus);
                    includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
                } else if (2801 == newColumn.columnID) {
                    imgNewsSubcribeNiceTab.setVisibility(View.VISIBLE);
                    imgNewsSubcribe.setVisibility(View.VISIBLE);
                    imgBottomNews.setImageResource(isSelected ? R.drawable.ic_meiti : R.drawable.ic_meitis);
                }

            } else {//首页
                imgBottomNews.setImageResource(isSelected ? R.drawable.ic_xinwen : R.drawable.ic_xinwens);
                iv_home_title.setVisibility(View.VISIBLE);
                linear_place_location.setVisibility(View.GONE);
            }


        } else if ("订阅".equalsIgnoreCase(newColumn.columnStyle)) {
            iv_home_title.setVisibility(View.GONE);
            imgBottomNews.setImageResource(isSelected ? R.drawable.ic_meiti : R.drawable.ic_meitis);
        } else if ("自媒体".equalsIgnoreCase(newColumn.columnStyle)) {
            imgNewsSubcribeNiceTab.setVisibility(View.VISIBLE);
            imgNewsSubcribe.setVisibility(View.VISIBLE);
            imgBottomNews.setImageResource(isSelected ? R.drawable.ic_fuwu : R.drawable.ic_fuwus);
        } else if ("检务公开".equalsIgnoreCase(newColumn.columnStyle)) {
            imgBottomNews.setImageResource(isSelected ? R.drawable.jianwu_public_selector : R.drawable.jianwu_public_nomal);
            Log.e("检务公开", TAG_LOG);
        } else if ("检务服务".equalsIgnoreCase(newColumn.columnStyle)) {
            imgBottomNews.setImageResource(isSelected ? R.drawable.jianwu_service_selector : R.drawable.jianwu_service_nomal);
            Log.e("检务服务", TAG_LOG);
        } else if ("自媒体".equalsIgnoreCase(newColumn.columnStyle)) {
            imgBottomNews.setImageResource(isSelected ? R.drawable.ic_meiti : R.drawable.ic_meitis);
        }

        if ("政务".equalsIgnoreCase(newColumn.columnName)) {
            imgBottomNews.setImageResource(isSelected ? R.drawable.ic_zhengwu : R.drawable.ic_zhengwus);
        } else if ("服务".equalsIgnoreCase(newColumn.columnName)) {
            imgBottomNews.setImageResource(isSelected ? R.drawable.ic_fuwu : R.drawable.ic_fuwus);
        } else if ("媒体".equalsIgnoreCase(newColumn.columnName)) {
            imgBottomNews.setImageResource(isSelected ? R.drawable.ic_meiti : R.drawable.ic_meitis);
        }
        tvBottomNews.setText(newColumn.columnName);

    }


    /**
     * Each tab's listener captures its index and column. setBottomSelected rebuilds the toolbar
     * first, so the column switch updates the new toolbar views. currentColumn is set before
     * performClickForScrollModel because showHomeViewTemp reads it. Tab 0 then gets its
     * return-to-top state back if that state was active.
     */
    private void setBottomTabData(LinearLayout llNavigationBottomItemNews, final int i, final NewColumn newColumn) {

        llNavigationBottomItemNews.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View v) {

                if (i != 0) {

                }
                currentIndex = i;
                setBottomSelected(currentIndex);//设置选中的View的样式
                currentColumn = newColumn;
                performClickForScrollModel(newColumn, currentIndex);


                if (i == 0 && isShowNewsIcon) {
                    arrayListBottomIcon.get(0).setImageResource(R.drawable.ic_return_top);
                    arrayListImageViewIcon.get(0).setText("返回顶部");
                    arrayListImageViewIcon.get(0).setTextColor(Color.parseColor("#3d6eca"));

                }


            }
        });

    }

    /**
     * Both branches rebuild the header toolbar with "1". Columns styled 读报 or 个人中心 hide the action
     * bar and the whole toolbar container. Icons are refreshed only when the bar has exactly one
     * child per parent column: each tab gets its selected or plain icon by style and ID, then the
     * name override from setHomeBottomIcons. currentIndex must be a valid index into
     * parentColumns.
     */
    private void setBottomSelected(int currentIndex) {
        Log.e("index", "" + currentIndex);
        if (currentIndex == 0 && "1".equalsIgnoreCase(isShowToolsBarHeader)) {//如果首页
            initHeaderUI("1");
        } else {
            k = 3;
            initHeaderUI("1");
        }

        if (actionBar != null) {
            if ("读报".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(currentIndex).columnStyle) ||
                    "个人中心".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(currentIndex).columnStyle)) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }
        if ("读报".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(currentIndex).columnStyle) ||
                "个人中心".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(currentIndex).columnStyle)) {
            layout_toolbar_container.setVisibility(View.GONE);
        } else {
            layout_toolbar_container.setVisibility(View.VISIBLE);
        }
        int bottomSize = AppDateCommon.getInstance().parentColumns.size();
        if (llHomeBottomNavigationBottom != null && llHomeBottomNavigationBottom.getChildCount() == bottomSize) {
            for (int i = 0; i < bottomSize; i++) {

                String bottomIconUrl = AppDateCommon.getInstance().parentColumns.get(i).imgUrl;
                Loger.i(TAG_LOG, TAG_LOG + "-bottomIcon-" + bottomIconUrl);

                if ("个人中心".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(i).columnStyle)) {
                    int tabPosition = i;
                    if (currentIndex == tabPosition) {
                        arrayListBottomIcon.get(tabPosition).setImageResource(R.drawable.ic_wode);
                    } else {
                        arrayListBottomIcon.get(tabPosition).setImageResource(R.drawable.ic_wodes);
                    }
                } else if ("新闻".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(i).columnStyle)) {
                    int tabPosition = i;
                    Log.e("index", i + ":" + AppDateCommon.getInstance().parentColumns.get(i).columnID);


                    // The news column, matched by the UrlConstants ID or by the name 新闻, gets blue
                    // text when selected and grey text otherwise.
                    if (UrlConstants.COLUMN_STYLE_NEWS_ID == AppDateCommon.getInstance().parentColumns.get(i).columnID || "新闻".equals(AppDateCommon.getInstance().parentColumns.get(i).columnName)) {
                        arrayListBottomIcon.get(tabPosition).setImageResource(currentIndex == tabPosition ? R.drawable.ic_xinwen : R.drawable.ic_xinwens);
                        iv_home_title.setVisibility(currentIndex == 0 ? View.VISIBLE : View.GONE);
                        linear_place_location.setVisibility(View.VISIBLE);
                        rlLeftYouZanBackMenu.setVisibility(View.GONE);
                        if (currentIndex == tabPosition) {
                            imgNewsSubcribeNiceTab.setVisibility(View.VISIBLE);
                            arrayListBottomIcon.get(tabPosition).setImageResource(R.drawable.ic_xinwen);
                            arrayListImageViewIcon.get(tabPosition).setTextColor(Color.parseColor("#3d6eca"));

                        } else {
                            arrayListBottomIcon.get(tabPosition).setImageResource(R.drawable.ic_xinwens);
                            arrayListImageViewIcon.get(tabPosition).setTextColor(Color.GRAY);
                        }


                    } else if (2800 == AppDateCommon.getInstance().parentColumns.get(i).columnID) {
                        arrayListBottomIcon.get(tabPosition).setImageResource(currentIndex == tabPosition ? R.drawable.ic_zhengwu : R.drawable.ic_zhengwus);
                        if (currentIndex == tabPosition) {
                            linear_place_location.setVisibility(View.VISIBLE);
                            includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
                            //底部tab显示为当前状态，保存的状态
                            SharedPreferences sharedPreferences = getSharedPreferences("title", Context.MODE_PRIVATE);
                            int currentPosition = sharedPreferences.getInt("currentPosition", 1);
                            //自定义栏目标题
                            if (chosenColumn != null) {
                                Log.e("chosenColumn=======", chosenColumn.get(currentPosition).columnName);
                                tv_tab_title.setText(chosenColumn.get(currentPosition).columnName);
                            }
                        }

                    } else if (2801 == AppDateCommon.getInstance().parentColumns.get(i).columnID) {
                        arrayListBottomIcon.get(tabPosition).setImageResource(currentIndex == tabPosition ? R.drawable.ic_zhengwu : R.drawable.ic_zhengwus);
                    } else if (2801 == AppDateCommon.getInstance().parentColumns.get(i).columnID) {

                        arrayListBottomIcon.get(tabPosition).setImageResource(currentIndex == tabPosition ? R.drawable.ic_meiti : R.drawable.ic_meitis);
                        rlLeftYouZanBackMenu.setVisibility(View.GONE);
                        if (currentIndex == tabPosition) {
                            arrayListBottomIcon.get(tabPosition).setImageResource(R.drawable.ic_meiti);
                            title_top.setText(mContext.getResources().getString(R.string.zhobo_name));
                            imgNewsSubcribeNiceTab.setVisibility(View.GONE);
                            imgNewsSubcribe.setVisibility(View.GONE);
                            Log.e("imgNewsSubcribeNiceTab", "直播");
                        } else {
                            arrayListBottomIcon.get(tabPosition).setImageResource(R.drawable.ic_meitis);
                        }
                    }


                } else if ("订阅".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(i).columnStyle)) {
                    int tabPosition = i;
                    if (currentIndex == tabPosition) {
                        arrayListBottomIcon.get(tabPosition).setImageResource(R.drawable.ic_home_live_selection);
                        title_top.setText(mContext.getResources().getString(R.string.zhobo_name));
                        iv_home_title.setVisibility(View.GONE);
                    } else {
                        arrayListBottomIcon.get(tabPosition).setImageResource(R.drawable.ic_home_live_default);
                    }
                } else if ("检务公开".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(i).columnStyle)) {
                    int tabPosition = i;
                    if (currentIndex == tabPosition) {
                        arrayListBottomIcon.get(tabPosition).setImageResource(R.drawable.jianwu_public_selector);
                        rlLeftYouZanBackMenu.setVisibility(View.GONE);
                    } else {
                        arrayListBottomIcon.get(tabPosition).setImageResource(R.drawable.jianwu_public_nomal);
                    }
                } else if ("检务服务".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(i).columnStyle)) {

                    int tabPosition = i;
                    if (currentIndex == tabPosition) {
                        arrayListBottomIcon.get(tabPosition).setImageResource(R.drawable.jianwu_service_selector);
                        rlLeftYouZanBackMenu.setVisibility(View.GONE);
                    } else {
                        arrayListBottomIcon.get(tabPosition).setImageResource(R.drawable.jianwu_service_nomal);
                    }
                } else if ("服务".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(i).columnStyle)) {
                    int tabPosition = i;
                    if (currentIndex == tabPosition) {
                        arrayListBottomIcon.get(tabPosition).setImageResource(R.drawable.ic_zhengwu);
                        rlLeftYouZanBackMenu.setVisibility(View.GONE);
                        if ("政务".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(i).columnName)) {
                            tv_tab_title.setText("政务");
                            tv_tab_title.setVisibility(View.VISIBLE);
                        }else if ("服务".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(i).columnName)) {
                            tv_tab_title.setText("服务");
                            tv_tab_title.setVisibility(View.VISIBLE);
                        }else if ("媒体".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(i).columnName)) {
                            tv_tab_title.setText("媒体");
                            tv_tab_title.setVisibility(View.VISIBLE);
                        }else {
                            tv_tab_title.setVisibility(View.GONE);
                        }
                    } else {
                        arrayListBottomIcon.get(tabPosition).setImageResource(R.drawable.ic_zhengwus);
                    }
                } else if ("直播".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(i).columnStyle)) {
                    int tabPosition = i;
                    if (currentIndex == tabPosition) {
                        arrayListBottomIcon.get(tabPosition).setImageResource(R.drawable.ic_home_live_selection);
                        title_top.setText(mContext.getResources().getString(R.string.zhobo_name));
                        rlLeftYouZanBackMenu.setVisibility(View.GONE);
                    } else {
                        arrayListBottomIcon.get(tabPosition).setImageResource(R.drawable.ic_home_live_default);
                    }
                }


                llHomeBottomNavigationBottom.getChildAt(i).setSelected(currentIndex == i);
                NewColumn newColumn = AppDateCommon.getInstance().parentColumns.get(i);
                ImageView imageView = arrayListBottomIcon.get(i);
                if ("政务".equalsIgnoreCase(newColumn.columnName)) {
                    imageView.setImageResource(currentIndex == i ? R.drawable.ic_zhengwu : R.drawable.ic_zhengwus);
                } else if ("服务".equalsIgnoreCase(newColumn.columnName)) {
                    imageView.setImageResource(currentIndex == i ? R.drawable.ic_fuwu : R.drawable.ic_fuwus);
                } else if ("媒体".equalsIgnoreCase(newColumn.columnName)) {
                    imageView.setImageResource(currentIndex == i ? R.drawable.ic_meiti : R.drawable.ic_meitis);


                }

            }
        }
        // Any tab other than the first puts tab 0 back to the grey 首页 state, replacing the
        // return-to-top label.
        if (currentIndex != 0) {
            arrayListBottomIcon.get(0).setImageResource(R.drawable.ic_xinwens);
            arrayListImageViewIcon.get(0).setText("首页");
            arrayListImageViewIcon.get(0).setTextColor(Color.GRAY);
        }
    }


    /**
     * Loads a mall redirect into the captured web view. The sticky event is removed only once it
     * has been used, so otherwise it stays in the sticky store. refreshColumns also receives every
     * JiFenMallMessageEvent.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshLoginInfo(MessageEvent.JiFenMallMessageEvent event) {
        if (!StringUtils.isBlank(event.redirectUrl) && creditWebView != null) {
            creditWebView.loadUrl(event.redirectUrl);
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Treats addScore as a grid position: any value other than -1 selects that column as a grid
     * pick would, then posts a column refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshColumns(MessageEvent.JiFenMallMessageEvent event) {
        if (event.addScore != -1) {
            OnDragGridViewItemClick(event.addScore);
            refresh();
        }
    }

    /**
     * A non-sticky post, so only subscribers registered at that moment refresh.
     */
    private void refresh() {
        EventBus.getDefault().post(new MessageEvent.refreshColumnsMessageEvent("NewsColumnsRefresh"));
    }

    /**
     * Installs a static listener that CreditActivity calls back into. It captures this activity
     * through mContext and getString, so it refers to whichever HomeActivity installed it last;
     * onDestroy drops it.
     */
    private void initCreditsListener() {
        CreditActivity.creditsListener = new CreditActivity.CreditsListener() {

            @Override
            public void onShareClick(WebView webview, String shareUrl, String shareThumbnail, String shareTitle, String shareSubtitle) {
                // The share text is the jfmall_share_desc format string filled in with the app
                // name.
                String desc = ReaderApplication.getInstace().getResources().getString(R.string.jfmall_share_desc);
                desc = (String.format(desc, ReaderApplication.getInstace().getResources().getString(R.string.app_name)));
                ShareAndBusnessUtils.getInstance(mContext).showShare(desc, shareTitle, "", shareThumbnail, shareUrl, null);
            }

            @Override
            public void onLoginClick(WebView webview, String currentUrl) {
                Loger.i("initCreditsListener", "-initCreditsListener-" + currentUrl);
                // Acts only when the user is not logged in. The web view is kept for the later
                // redirect, a fixed suffix is added to its user agent, and login opens with the
                // mall flag and the page URL to return to.
                if (!readApp.isLogins) {
                    creditWebView = webview;
                    String ua = creditWebView.getSettings().getUserAgentString();
                    creditWebView.getSettings().setUserAgentString(ua + " xkyApp");

                    Intent intent = new Intent(mContext, NewLoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isMallCredit", true);
                    bundle.putString("redirect", currentUrl);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }

            @Override
            public void onCopyCode(WebView webview, String code) {
                // Copies the code, then shows it in a dialog whose buttons only dismiss it.
                copy(code, mContext);
                new MaterialDialog.Builder(mContext)
                        .title(getString(R.string.home_quan_title))
                        .content(getString(R.string.home_quan_already_title) + code)
                        .positiveText(getString(R.string.base_yes))
                        .negativeText(getString(R.string.base_no)).show();
            }

            @Override
            public void onLocalRefresh(WebView mWebView, String credits) {
                // Shows the new total and, when account info exists, refreshes the user's base
                // info.
                Toast.makeText(mContext, getString(R.string.home_jifen_total_title) + credits, Toast.LENGTH_SHORT).show();
                Account account = getAccountInfo();
                if (account != null) {
                    JifenBehaviorService.getInstance().getUserBaseInfo("" + account.getUid());
                }
            }

        };
    }

    /**
     * Trims the text before copying, so content must not be null. Uses the android.content
     * ClipboardManager setText.
     */
    public void copy(String content, Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
    }


    /**
     * Refreshes the visible lists unless AppDateCommon marks the app as in the background, runs
     * the magic window jump once, and calls initWindows on the current news fragment.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!AppDateCommon.getInstance().isBackground) {
            //程序进入前台
            updateNewsColumnList();
        }

        if (isMagicWindowCome) {
            magicWindowJump();
            isMagicWindowCome = false;
        }
        if (getCurrentNewsViewPagerFragment() != null) {
            getCurrentNewsViewPagerFragment().initWindows();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Looks up an activity class name in the router map under MagicWindowUtils.keys plus
     * mLinkRouterKey plus the launch type, and starts that activity with the launch ID as
     * magic_window_id. Any exception, such as a missing entry or an unknown class, is swallowed
     * and nothing opens.
     */
    private void magicWindowJump() {
        HashMap<String, String> allRouterMap = MagicWindowUtils.getInstance(this).getAllRouterMap();
        Loger.e("magic homeActivty routermap ", "" + allRouterMap.size());
        if (allRouterMap != null && allRouterMap.size() > 0) {
            try {
                String mLinkRounterKey = getResources().getString(R.string.mLinkRouterKey);
                String activityName = allRouterMap.get(MagicWindowUtils.keys + mLinkRounterKey + magicParamsType);
                Loger.e("magic ", activityName);
                Intent intent = new Intent();
                intent.putExtra("magic_window_id", magicParamsID);
                Class<?> clazz = Class.forName(activityName);
                if (clazz != null) {
                    intent.setClass(this, clazz);
                }
                startActivity(intent);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Asks each visible column list to refresh. For a visible news pager only its current child
     * page counts: a list fragment refreshes its data and an epaper updates its layout. Otherwise
     * a visible list or epaper column is refreshed directly. Hidden fragments are skipped, and the
     * loop goes on past the first match.
     */
    private void updateNewsColumnList() {
        ArrayList<NewColumn> parentColumns = AppDateCommon.getInstance().parentColumns;
        for (NewColumn newColumn : parentColumns) {
            NewsViewPagerFragment newsViewPagerFragment = newsColumnsArrayList.get("" + newColumn.columnID);
            NewsColumnListFragment newsColumnListFragment = LivingColumnsArrayList.get("" + newColumn.columnID);
            EpaperFragment epaperFragment = epapersColumnsArrayList.get("" + newColumn.columnID);
            if (newsViewPagerFragment != null && newsViewPagerFragment.isVisible()) {//检查子列表情况
                Fragment currentPageFragment = newsViewPagerFragment.getCurrentShowFragment();
                if (currentPageFragment instanceof NewsColumnListFragment && currentPageFragment.isAdded() && currentPageFragment.isVisible()) {
                    Loger.i(TAG_LOG, TAG_LOG + "-onResume-0-" + newColumn.columnName + ",isVisible:" + newsViewPagerFragment.isVisible());
                    ((NewsColumnListFragment) currentPageFragment).updateDateRefresh();
                } else if (currentPageFragment instanceof EpaperFragment && currentPageFragment.isAdded() && currentPageFragment.isVisible()) {
                    ((EpaperFragment) currentPageFragment).updatePageLayout(true);
                }
            } else if (newsColumnListFragment != null && newsColumnListFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-1-" + newColumn.columnName + ",isVisible:" + newsColumnListFragment.isVisible());
                newsColumnListFragment.updateDateRefresh();
            } else if (epaperFragment != null && epaperFragment.isAdded() && epaperFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-1-" + newColumn.columnName + ",isVisible:" + epaperFragment.isVisible());
                epaperFragment.updatePageLayout(true);
            }
        }
    }

    /**
     * Posts a sticky scroll-to-top event, naming the column ID of the first visible list it finds,
     * and stops there. Inside a visible news pager, its current child page is checked; otherwise
     * the list, ask and topic caches are checked for each column. Because the event is sticky, it
     * also reaches a list that subscribes later.
     */
    private void NewListToTop() {
        ArrayList<NewColumn> parentColumns = AppDateCommon.getInstance().parentColumns;
        for (NewColumn newColumn : parentColumns) {
            NewsViewPagerFragment newsViewPagerFragment = newsColumnsArrayList.get("" + newColumn.columnID);
            NewsColumnListFragment newsColumnListFragment = LivingColumnsArrayList.get("" + newColumn.columnID);
            AskBarPlusColumnListFragment askBarPlusColumnListFragment = askBarPlusColumnArrayList.get("" + newColumn.columnID);
            TopicPlusColumnListFragment topicColumnListFragment = topicColumnArrayList.get("" + newColumn.columnID);
            TopicPlusColumnDetailFragment topicPlusColumnDetailFragment = topicPlusColumnDetailArrayList.get("" + newColumn.columnID);
            if (newsViewPagerFragment != null && newsViewPagerFragment.isVisible()) {//检查子列表情况
                Fragment currentPageFragment = newsViewPagerFragment.getCurrentShowFragment();
                if (currentPageFragment instanceof NewsColumnListFragment && currentPageFragment.isAdded() && currentPageFragment.isVisible()) {
                    Loger.i(TAG_LOG, TAG_LOG + "-onResume-0-" + newColumn.columnName + ",isVisible:" + newsViewPagerFragment.isVisible());
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + ((NewsColumnListFragment) currentPageFragment).currentColumn.columnId));
                    break;
                } else if (currentPageFragment instanceof AskBarPlusColumnListFragment && currentPageFragment.isAdded() && currentPageFragment.isVisible()) {
                    Loger.i(TAG_LOG, TAG_LOG + "-onResume-1-" + newColumn.columnName + ",isVisible:" + newsViewPagerFragment.isVisible());
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + ((AskBarPlusColumnListFragment) currentPageFragment).currentColumn.columnId));
                    break;
                } else if (currentPageFragment instanceof TopicPlusColumnListFragment && currentPageFragment.isAdded() && currentPageFragment.isVisible()) {
                    Loger.i(TAG_LOG, TAG_LOG + "-onResume-2-" + newColumn.columnName + ",isVisible:" + newsViewPagerFragment.isVisible());
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + ((TopicPlusColumnListFragment) currentPageFragment).currentColumn.columnId));
                    break;
                } else if (currentPageFragment instanceof TopicPlusColumnDetailFragment && currentPageFragment.isAdded() && currentPageFragment.isVisible()) {
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + ((TopicPlusColumnDetailFragment) currentPageFragment).currentColumn.columnId));
                    break;
                }
            } else if (newsColumnListFragment != null && newsColumnListFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-1-" + newColumn.columnName + ",isVisible:" + newsColumnListFragment.isVisible());
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + newsColumnListFragment.currentColumn.columnId));
                break;
            } else if (askBarPlusColumnListFragment != null && askBarPlusColumnListFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-2-" + newColumn.columnName + ",isVisible:" + askBarPlusColumnListFragment.isVisible());
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + askBarPlusColumnListFragment.currentColumn.columnId));
                break;
            } else if (topicColumnListFragment != null && topicColumnListFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-3-" + newColumn.columnName + ",isVisible:" + topicColumnListFragment.isVisible());
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + topicColumnListFragment.currentColumn.columnId));
                break;
            } else if (topicPlusColumnDetailFragment != null && topicPlusColumnDetailFragment.isVisible()) {
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + topicPlusColumnDetailFragment.currentColumn.columnId));
            }
        }
    }
    /**
     * Same search as NewListToTop, except that the pager comes from videosColumnsArrayList.
     */
    private void videosListToTop() {
        ArrayList<NewColumn> parentColumns = AppDateCommon.getInstance().parentColumns;
        for (NewColumn newColumn : parentColumns) {
            NewsViewPagerFragment newsViewPagerFragment = videosColumnsArrayList.get("" + newColumn.columnID);
            NewsColumnListFragment newsColumnListFragment = LivingColumnsArrayList.get("" + newColumn.columnID);
            AskBarPlusColumnListFragment askBarPlusColumnListFragment = askBarPlusColumnArrayList.get("" + newColumn.columnID);
            TopicPlusColumnListFragment topicColumnListFragment = topicColumnArrayList.get("" + newColumn.columnID);
            TopicPlusColumnDetailFragment topicPlusColumnDetailFragment = topicPlusColumnDetailArrayList.get("" + newColumn.columnID);
            if (newsViewPagerFragment != null && newsViewPagerFragment.isVisible()) {//检查子列表情况
                Fragment currentPageFragment = newsViewPagerFragment.getCurrentShowFragment();
                if (currentPageFragment instanceof NewsColumnListFragment && currentPageFragment.isAdded() && currentPageFragment.isVisible()) {
                    Loger.i(TAG_LOG, TAG_LOG + "-onResume-0-" + newColumn.columnName + ",isVisible:" + newsViewPagerFragment.isVisible());
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + ((NewsColumnListFragment) currentPageFragment).currentColumn.columnId));
                    break;
                } else if (currentPageFragment instanceof AskBarPlusColumnListFragment && currentPageFragment.isAdded() && currentPageFragment.isVisible()) {
                    Loger.i(TAG_LOG, TAG_LOG + "-onResume-1-" + newColumn.columnName + ",isVisible:" + newsViewPagerFragment.isVisible());
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + ((AskBarPlusColumnListFragment) currentPageFragment).currentColumn.columnId));
                    break;
                } else if (currentPageFragment instanceof TopicPlusColumnListFragment && currentPageFragment.isAdded() && currentPageFragment.isVisible()) {
                    Loger.i(TAG_LOG, TAG_LOG + "-onResume-2-" + newColumn.columnName + ",isVisible:" + newsViewPagerFragment.isVisible());
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + ((TopicPlusColumnListFragment) currentPageFragment).currentColumn.columnId));
                    break;
                } else if (currentPageFragment instanceof TopicPlusColumnDetailFragment && currentPageFragment.isAdded() && currentPageFragment.isVisible()) {
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + ((TopicPlusColumnDetailFragment) currentPageFragment).currentColumn.columnId));
                    break;
                }
            } else if (newsColumnListFragment != null && newsColumnListFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-1-" + newColumn.columnName + ",isVisible:" + newsColumnListFragment.isVisible());
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + newsColumnListFragment.currentColumn.columnId));
                break;
            } else if (askBarPlusColumnListFragment != null && askBarPlusColumnListFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-2-" + newColumn.columnName + ",isVisible:" + askBarPlusColumnListFragment.isVisible());
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + askBarPlusColumnListFragment.currentColumn.columnId));
                break;
            } else if (topicColumnListFragment != null && topicColumnListFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-3-" + newColumn.columnName + ",isVisible:" + topicColumnListFragment.isVisible());
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + topicColumnListFragment.currentColumn.columnId));
                break;
            } else if (topicPlusColumnDetailFragment != null && topicPlusColumnDetailFragment.isVisible()) {
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + topicPlusColumnDetailFragment.currentColumn.columnId));
            }
        }
    }
    /**
     * When userCenterPosition is "1", inserts a personal-centre column (fixed ID 10000, style
     * 个人中心, named userTabStr), then stores the result as parentColumns. For columns [A,B,C],
     * position 1 gives [A,user,B,C] and 3 gives [A,B,C,user]. -1 or anything above 3 appends to
     * the passed list itself, and other values of 0 or below leave it as it is.
     * userCenterTabPosition must parse as an integer.
     */
    public ArrayList<NewColumn> initBottomUserTab(ArrayList<NewColumn> columns, String userCenterPosition, String userCenterTabPosition) {
        ArrayList<NewColumn> uColums = new ArrayList<>();
        if (null != userCenterPosition && userCenterPosition.equals("1")) {
            NewColumn userColumn = new NewColumn();
            userColumn.columnID = 10000;
            userColumn.columnName = userTabStr;
            userColumn.description = "";
            userColumn.hasSubColumn = 0;
            userColumn.linkUrl = "";
            userColumn.columnStyle = "个人中心";
            userColumn.channelType = "";
            userColumn.topCount = 0;
            userColumn.imgUrl = "";
            userColumn.keyword = "";
            userColumn.isHide = 0;
            userColumn.fullColumn = userTabStr;
            int userTabPosition = Integer.parseInt(userCenterTabPosition);
            if (userTabPosition > 0 && userTabPosition <= columns.size()) {
                int i;
                for (i = 0; i < userTabPosition; i++) {
                    uColums.add(columns.get(i));
                }
                uColums.add(userColumn);
                for (i = userTabPosition; i < columns.size(); i++) {
                    uColums.add(columns.get(i));
                }
            } else {
                if (userTabPosition != -1 && userTabPosition <= columns.size()) {

                    uColums = columns;
                } else {
                    uColums = columns;
                    uColums.add(userColumn);
                }
            }
        } else {
            uColums = columns;
        }
        AppDateCommon.getInstance().parentColumns = uColums;
        return AppDateCommon.getInstance().parentColumns;
    }

    /**
     * Stores the list reference as given.
     */
    public void getGridViewData(ArrayList<NewColumn> chosenColumn) {
        this.chosenColumn = chosenColumn;
    }

    /**
     * Nulls the support library's saved fragment state, so a recreated activity restores no
     * fragments and builds them again through its own caches, which start empty.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("android:support:fragments",null);
    }

    /**
     * Handles the address selector (request 9, result 10). It shows the chosen city's name, and
     * restarts the activity when a saved city exists under the same preference names that
     * loadAllColumns reads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9 && resultCode == 10) {
            if (data != null) {
                CityBean.CitysBean selectCityBean = (CityBean.CitysBean) data.getSerializableExtra("citybean");
                mToolbarAddress.setText(selectCityBean.getName());
                SharedPreferences preferences = getSharedPreferences("sp_name_city_select", MODE_PRIVATE);
                String json = preferences.getString("sp_key_city_select", "");
                if (!TextUtils.isEmpty(json)) {
                    reloadHomeActivity();
                }
            }
        }
    }

    /**
     * Starts a new HomeActivity and finishes this one, so the column list is rebuilt for the saved
     * city.
     */
    private void reloadHomeActivity(){
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * The listener runs once per location fix. A city config request is made only for a non-empty
     * district that differs from the saved city's name, and no request is made for the three
     * district names checked below. stop() ends updates after each fix.
     */
    public void getLocationMessage(){
        ReaderApplication.getInstace().mLocationClient.registerLocationListener(bdLocation -> {
            String addr = bdLocation.getAddrStr();
            String country = bdLocation.getCountry();
            String province = bdLocation.getProvince();
            city = bdLocation.getCity();
            district = bdLocation.getDistrict();//区
            String street = bdLocation.getStreet();
            Log.e("123","bdLocation----------"+bdLocation.getLocType());
            Log.e("123","addr----------"+addr);
            Log.e("123","country----------"+country);
            Log.e("123","province----------"+province);
            Log.e("123","city----------"+city);
            Log.e("123","district----------"+district);
            // city and district are kept in fields because onSuccess matches the city config
            // against district.
            if (!TextUtils.isEmpty(district)) {
                //当前位置和设置的位置不同时，请求城市配置
                if (readApp.nomarlCityBean == null || !district.equals(readApp.nomarlCityBean.getName())) {
                    if (district.contains("东胜") || district.contains("康巴什") || district.contains("伊金霍洛")){
                        ReaderApplication.getInstace().mLocationClient.stop();
                        return;
                    }
                    // The result arrives through this activity's onSuccess or onError.
                    OtherPresent.getInstance().getCityConfig(this);
                }
            }
            ReaderApplication.getInstace().mLocationClient.stop();
        });
        ReaderApplication.getInstace().mLocationClient.start();
    }

    /**
     * Offers the switch only when the config JSON contains the district text anywhere. The dialog
     * is built on the UI thread and skipped if the activity is finishing. Confirming saves the
     * first city whose name contains the district and then restarts; the restart also happens when
     * no name matched.
     */
    @Override
    public void onSuccess(CityBean bean) {
        String json = new Gson().toJson(bean);
        if (json.contains(district)) {
            runOnUiThread(() -> {
                if (!isFinishing()) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示").setMessage("检测到您现在位于" + district + ",是否切换到该地区?")
                            .setCancelable(false)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", (dialog, which) -> {
                                List<CityBean.CitysBean> citys = bean.getCitys();
                                for (CityBean.CitysBean cityBean : citys) {
                                    String name = cityBean.getName();
                                    if (name.contains(district)) {
                                        Utils.setSP_String_Value(
                                                HomeActivity.this,
                                                "sp_name_city_select",
                                                "sp_key_city_select",
                                                new Gson().toJson(cityBean));
                                        Log.e("123","切换成功-----重新打开homeactivity");
                                        break;
                                    }
                                }
                                reloadHomeActivity();
                                dialog.dismiss();
                            })
                            .create().show();
                }
            });
        }
    }

    @Override
    public void onError(String e) {

    }

    public interface HomeColumnCallBack{
         void callBack(int position);
    }
}
