/*
 * Gathers the app's shared constants in one holder: page and list counts, numeric codes for
 * article, source and document types, column style labels matched as Chinese text, image aspect
 * ratios kept as decimal strings, names of local files and folders, relative endpoint names for
 * the server interface, analytics event keys and member-center behaviour codes. Nothing here is
 * computed at run time. Every field is a compile-time constant, so Java copies its value into each
 * class that reads it, and a changed value takes effect there only after that class is recompiled.
 * Endpoint strings ending in '?' or '=' take query text or an id appended directly, while those
 * without need the caller to add any separator.
 */
package com.calnovex.cms.common;

/**
 * <p/>
 * 文件名称 ：UrlConstants
 * <p/>
 * 功能描述 ：访问各个获取页面、列表等的  URL 字符串
 */
public class UrlConstants {
    // 报刊文章数量
    public final static int TEXT_NEWS_PER = 20;
    /**
     * Also 20, like TEXT_NEWS_PER above, but the two are separate constants, so changing one
     * leaves the other at 20.
     */
    public final static int IMAGE_NEWS_PER = 20;
    /**
     * Half the text list count, 10 against 20; the counts on the next lines are independent ints
     * with the same inlining rule as every field here.
     */
    public static final int TEXT_AUTHOR_NEWS_PER = 10;
    public static final int COMMENT_PER_COUNT = 20;
    /**
     * A bare folder name with no separator, so the code that uses it supplies the parent
     * directory.
     */
    public static final String CACHE_FOLDER = "FounderReader";
    public static final int VOTES_COUNT = 5;
    public static final int AD_INFO_PER = 5;// 广告数量

    // 文章类型
    static public final int URL_ARTICALTYPE_ARTICAL = 0;
    /**
     * Article type codes run 0 to 8 without gaps, then jump to 101–103 for the last three entries.
     */
    public static final int URL_ARTICALTYPE_IMAGES = 1;
    public static final int URL_ARTICALTYPE_VEDIO = 2;
    static public final int URL_ARTICALTYPE_LINK = 3;
    public static final int URL_ARTICALTYPE_SPECIAL = 4;
    public static final int URL_ARTICALTYPE_TEMP = 5;
    public static final int URL_ARTICALTYPE_LIVE = 6;
    public static final int URL_ARTICALTYPE_ACTIVE = 7;
    public static final int URL_ARTICALTYPE_ADS = 8;
    /**
     * The 101–103 codes sit apart from 0–8, so a range test such as type <= 8 leaves out askbar,
     * topic and help.
     */
    public static final int URL_ARTICALTYPE_ASKBAR = 101;
    public static final int URL_ARTICALTYPE_TOPIC = 102;
    public static final int URL_ARTICALTYPE_HELP = 103;

    // 来源类型
    public static final int URL_SOURCETYPE_ARTICAL = 0;
    /**
     * Source types have their own numbering that overlaps the article types: live is 1 here but 6
     * as an article type, and askbar is 4 here but 101 there, so a value must be read against the
     * right set.
     */
    public static final int URL_SOURCETYPE_LIVE = 1;
    public static final int URL_SOURCETYPE_TEMP = 2;
    public static final int URL_SOURCETYPE_DIGITAL = 3;
    public static final int URL_SOURCETYPE_ASKBAR = 4;
    public static final int URL_SOURCETYPE_TOPIC = 5;
    public static final int URL_SOURCETYPE_HELP = 6;

    /**
     * Codes 0 and 3, with nothing defined for 1 or 2 in this holder.
     */
    public static final int TYPE_NEWS = 0;
    public static final int TYPE_EVENT_SHARE = 3;

    // 栏目样式
    public static final String COLUMN_STYLE_NEWS = "新闻";
    /**
     * Column styles are Chinese text labels compared as strings, so matching is exact: '问答' and
     * '问答+' are distinct values, as are '话题+' and '话题详情'.
     */
    public static final String COLUMN_STYLE_NEWS_ICON = "新闻icon";
    public static final String COLUMN_STYLE_NEWSPAGER = "读报";
    public static final String COLUMN_STYLE_POLITICAL = "政情";
    /**
     * Same text as COLUMN_STYLE_ZHIBO further down, so a string comparison cannot tell these two
     * constants apart.
     */
    public static final String COLUMN_STYLE_LIVING = "直播";
    public static final String COLUMN_STYLE_LIFING = "生活";
    public static final String COLUMN_STYLE_TOPIC_PLUS_DETAIL = "话题详情";
    public static final String COLUMN_STYLE_ASKBAR = "问答";
    public static final String COLUMN_STYLE_ASKBAR_PLUS = "问答+";
    public static final String COLUMN_STYLE_JIANWU = "订阅";
    public static final String COLUMN_STYLE_JIANWU_PUBLIC = "检务公开";
    public static final String COLUMN_STYLE_JIANWU_SERVICE = "检务服务";
    public static final String COLUMN_STYLE_LINK = "外链";
    public static final String COLUMN_STYLE_BAOLIAO = "报料";
    public static final String COLUMN_STYLE_NEWNUMBERMATH = "数字报";
    /**
     * Numeric column ids are mixed in with the text labels; being ints, they are compared by value
     * rather than with equals.
     */
    public static final int COLUMN_STYLE_NEWS_ID = 7;
    public static final int COLUMN_STYLE_ZHENGWU_ID = 6;
    public static final String COLUMN_STYLE_TOPIC_PLUS = "话题+";
    public static final int COLUMN_STYLE_SERVICE_ID = 10;
    public static final String COLUMN_STYLE_SERVICE = "服务";
    public static final String COLUMN_STYLE_RECOMMEND = "推荐";
    public static final String COLUMN_STYLE_SERVICE_CLASSIFY = "服务分类";
    public static final String COLUMN_STYLE_SCORE_MALL = "积分商城";
    public static final String COLUMN_STYLE_ZHIBO = "直播";
    public static final String COLUMN_STYLE_USER_CENTER = "个人中心";
    public static final int COLUMN_STYLE_MEDIA_ID = 31;
    public static final String COLUMN_STYLE_WEMEDIA = "自媒体";
    public static final int COLUMN_STYLE_WEMEDIA_ID = 2800;
    /**
     * 2801 is shared with COLUMN_STYLE_SERVICE_SERVICE on the next line, and is one above
     * COLUMN_STYLE_WEMEDIA_ID (2800).
     */
    public static final int COLUMN_STYLE_SERVICE_NCDZ_ID = 2801;
    public static final int COLUMN_STYLE_SERVICE_SERVICE = 2801;
    /**
     * Holds the same text as COLUMN_STYLE_WEMEDIA, so a label comparison treats both as one style.
     */
    public static final String COLUMN_STYLE_SERVICE_NCDZ = "自媒体";
    // 文稿类型
    public static final int DOC_TYLE_TEXT = 0;
    /**
     * Document type codes 0–2 repeat the values of the first three article types:
     * URL_ARTICALTYPE_ARTICAL 0, URL_ARTICALTYPE_IMAGES 1 and URL_ARTICALTYPE_VEDIO 2.
     */
    public static final int DOC_TYLE_IMAGE = 1;
    public static final int DOC_TYLE_VIDEO = 2;
    /**
     * A scheme-style prefix ending in '?', so query parameters follow straight after it.
     */
    public static final String NEWDETAILAPPSHARETYPE = "xkyapp://appShare?";
    /**
     * Same value as URL_GET_ARTICLE_SIMPLE and URL_GET_ARTICLES below, each 'getArticle?'.
     */
    public static final String NEWSDEATIL_COMMENT = "getArticle?";
    public static final String NEWDETAIL_ARTICAL_STAT = "getArticleStat?";
    /**
     * Unlike its neighbours it has no trailing '?', so a caller adding parameters supplies the
     * separator.
     */
    public static final String NEWDETAILCHECKUSERLOGIN = "checkuserlogin";
    // 图片宽高比
    static final public String URL_IMGE_TYPE_11 = "1";
    /**
     * Ratios are decimal text of width over height: 16/9 = 1.7778 to four places, 3/2 = 1.5, 5/2 =
     * 2.5, 5/4 = 1.25. A caller needing a number must parse the string first.
     */
    static final public String URL_IMGE_TYPE_169 = "1.7778";
    static final public String URL_IMGE_TYPE_21 = "2";
    static final public String URL_IMGE_TYPE_31 = "3";
    static final public String URL_IMGE_TYPE_32 = "1.5";
    static final public String URL_IMGE_TYPE_41 = "4";
    /**
     * 1.3334 lies just above 4/3 = 1.33333…, so a ratio computed as 4.0 / 3 is not equal to the
     * parsed value; they differ in the fourth decimal place.
     */
    static final public String URL_IMGE_TYPE_43 = "1.3334";
    static final public String URL_IMGE_TYPE_52 = "2.5";
    static final public String URL_IMGE_TYPE_54 = "1.25";
    // 扩展标志
    static final public String URL_IMGE_TYPE_SMALL31 = "";
    static final public String URL_IMGE_TYPE_MIDDLE31 = "";
    public static final String URL_IMGE_TYPE_BIG31 = "";
    static final public String URL_IMGE_TYPE_HIGHG_BIG = "";
    static final public String URL_IMGE_TYPE_BIG11 = "";
    static final public String URL_IMGE_TYPE_MIDDLE11 = "";
    static final public String URL_IMGE_TYPE_SMALL11 = "";

    static final public String URL_IMGE_TYPE_SMALL169 = "";
    static final public String URL_IMGE_TYPE_MIDDLE169 = "";
    static final public String URL_IMGE_TYPE_BIG169 = "";
    static final public String URL_IMGE_TYPE_BIG = "";
    static final public String URL_IMGE_TYPE_MIDDLE = "";
    static final public String URL_IMGE_TYPE_SMALL = "";

    static final public String URL_IMGE_TYPE_SMALL21 = "";
    static final public String URL_IMGE_TYPE_MIDDLE21 = "";
    static final public String URL_IMGE_TYPE_BIG21 = "";

    static final public String URL_IMGE_TYPE_SMALL32 = "";
    static final public String URL_IMGE_TYPE_MIDDLE32 = "";
    static final public String URL_IMGE_TYPE_BIG32 = "";

    static final public String URL_IMGE_TYPE_SMALL41 = "";
    static final public String URL_IMGE_TYPE_MIDDLE41 = "";
    static final public String URL_IMGE_TYPE_BIG41 = "";

    static final public String URL_IMGE_TYPE_SMALL43 = "";
    static final public String URL_IMGE_TYPE_MIDDLE43 = "";
    static final public String URL_IMGE_TYPE_BIG43 = "";

    static final public String URL_IMGE_TYPE_SMALL52 = "";
    static final public String URL_IMGE_TYPE_MIDDLE52 = "";
    static final public String URL_IMGE_TYPE_BIG52 = "";

    static final public String URL_IMGE_TYPE_SMALL54 = "";
    static final public String URL_IMGE_TYPE_MIDDLE54 = "";
    static final public String URL_IMGE_TYPE_BIG54 = "";
    public static final String LOCAL_GETUI_DIR = "localGetuiContent";// 个推语音消息
    /**
     * Local file names with no directory part; the caller joins them to a base folder.
     */
    public final static String LOCAL_APP_INTERFACESERVER = "localInterfaceServer.cfg";// 本地的接口地址
    public final static String LOCAL_APP_ADVERTCONFIG = "ycwbAd.plist";// 本地配置文件
    public final static String LOCAL_CUSTOMCOLUMN_CONFIG = "webColumn.plist";// 本地配置文件
    /**
     * Same folder name as LOCAL_CLIENTTEMPLATE_DIR, so both constants name one directory, while
     * the archive LOCAL_CONTENTTEMPLATE_NAME has its own name.
     */
    public final static String LOCAL_CONTENTTEMPLATE_DIR = "localClientTemplate";
    public final static String LOCAL_CONTENTTEMPLATE_NAME = "localContentTemplate.zip";
    /**
     * The weather template folder and its archive share a base name, and the archive adds '.zip'.
     */
    public final static String LOCAL_WEATHERTAMPLATE_DIR = "localWeatherTemplate";
    public final static String LOCAL_WEATHERTAMPLATE_NAME = "localWeatherTemplate.zip";
    public final static String LOCAL_CLIENTTEMPLATE_DIR = "localClientTemplate";
    /**
     * The two literals are joined at compile time into 'produceInterfaceServer.cfg', the
     * counterpart of LOCAL_APP_INTERFACESERVER above.
     */
    public final static String URL_APP_INTERFACESERVER = "produceInterfaceServer" +
            ".cfg";//正式的接口地址
    /**
     * Differs from URL_APPCONFIG two lines down only by the trailing '?'.
     */
    public final static String URL_APP_CONFIG = "getConfig";// 配置文件信息
    public final static String URL_GET_ARTICLE_SIMPLE = "getArticle?";//获取新闻内容
    public final static String URL_APPCONFIG = "getConfig?";// 配置文件信息
    public final static String URL_LOGINFO = "loginfo";//日志文件
    /**
     * Same text as URL_GET_ARTICLE_SIMPLE. URL_GET_ARTICLE on the next line is a different name
     * with no '?'.
     */
    public final static String URL_GET_ARTICLES = "getArticle?";//获取新闻内容
    public final static String URL_GET_ARTICLE = "getArticleContent";//获取新闻内容
    public final static String URL_GET_OSS_ARTICLES = "getOSSArticle?";//获取OSS新闻内容
    public final static String URL_GET_CATS = "getCats";// 获取栏目
    /**
     * Equal to URL_GET_CATS, so either name gives the same string; likewise URL_GET_COL_INFO and
     * URL_GET_CURRENT_COLUMN are both 'getColumn'.
     */
    public final static String URL_GET_PS_COLUMN = "getCats";// 获取栏目
    public final static String URL_GET_AUTHORARTICLES = "authorArticles";// 获取媒体号栏目列表
    public final static String URL_GET_AUTHORCOUNT = "authorCount";// 获取媒体号统计
    public final static String URL_GET_COLUMNS = "getColumns";// 获取栏目Map
    public final static String URL_GET_COL_INFO = "getColumn";// 获取栏目信息
    public final static String URL_GET_SPECIAL = "getSubColumns?";// 获取专题信息
    /**
     * Ends in 'newsid=', so the id is appended directly: with id 42 the result is
     * 'special_detail?newsid=42'. The other *_detail constants below follow the same pattern.
     */
    public final static String URL_GET_SPECIAL_DETAIL = "special_detail?newsid=";// 获取专题详情 用于我的收集
    public final static String URL_GET_NEWS_DETAIL = "news_detail?newsid=";// 获取普通内容 用
    // 于我的收集
    public final static String URL_GET_LINK_DETAIL = "link_detail?newsid=";// 获取外链内容
    public final static String URL_GET_LIVE_DETAIL = "live_detail?newsid=";// 获取直播内容
    public final static String URL_GET_LIVELIST = "getLiveList?";// 获取直播列表
    public static final String URL_GET_VOTES = "getVotes";// 获取投票
    public static final String URL_GET_VOTES_OPTIONS = "getVoteOption";// 获取投票详细选项
    public static final String URL_SUB_VOTEITEM = "voteItem";// 获取投票详细
    public final static String URL_GET_PS_LEADER_COLUMN = "regionleaderView";// 获取领导视点
    public final static String URL_GET_HEADER_ARTICLES = "leaderView";//获取领导BANNER
    public final static String URL_GET_COLUMNS_CLASSIFY = "getSunColumnsX";// 获取新闻频道的分类栏目
    public final static String URL_GET_ADV_DETAIL = "adv_detail?newsid=";// 获取广告详情
    public final static String URL_GET_COMMENT_MSG = "discussView";// 获取评论列表信息
    public final static String URL_GET_HOTCOMMENT_MSG = "discussHot";// 获取热门评论列表信息
    public final static String URL_GET_FORUM = "forumView";// 获取评论列表信息
    public final static String URL_GET_COLUMN_ARTICLES = "getArticles";// 获取栏目对应的文章信息
    public final static String URL_GET_HOTCOLUMN_ARTICLES = "articleHot";// 获取栏目对应的热门文章信息
    public final static String URL_GET_PDF_COLUMNS = "getAllJournal";// 获取全部报刊
    public final static String URL_GET_COLUMN_TOPARTICLES = "getTopArticles";// 获取栏目对应的文章置顶信息
    public final static String URL_GET_COLUMN_RECOMMEND = "searchArticlesByRec";// 获取推荐信息
    public final static String URL_POST_MYAUTHORCANCEL = "myAuthorCancel";// 取消订阅媒体号
    public final static String URL_GET_FORUM_GOOD = "forumGood";// 获取论坛点赞
    public final static String URL_GET_MYFOCUS = "myAuthorView";// 获取我的关注列表
    public final static String URL_GET_MYTOPICS = "myTopic";// 获取我的话题列表
    public final static String URL_GET_TOPICS = "topic";// 获取话题列表
    public final static String URL_GET_WEATHER = "getWeatherByAreaID";// 获取天气信息
    public final static String URL_GET_SEARCHALL = "searchAll?";// 搜索信息
    public final static String URL_GET_CURRENT_COLUMN = "getColumn";// 获取栏目名字
    public final static String URL_POST_FEED = "feed";// 提交我的关注
    public final static String URL_POST_EVENT = "event";// 提交我的点赞
    public final static String URL_POST_DISCLOSURE_MARQUEE = "getTipOffMsg";//举报跑马灯
    public final static String URL_SHARE_POST_EVENT = "event?";// 提交分享事件
    public final static String URL_POST_FORUM = "forum";// 提交评论
    /**
     * Same text as URL_GET_COMMENT_COUNT further down.
     */
    public final static String URL_POST_GETGREATCOUNT = "discussCount";
    public final static String URL_POST_MYFORUM = "myForum";// 获取评论的列表
    public final static String URL_GET_COMMENT_REPLY = "discussReply";// 获取回复评论列表

    public final static String URL_POST_MODITY = "modify";// 提交修改头像、签名
    /**
     * Differs from URL_POST_DISCLOSURE ('tipOff') only in letter case, so the two are distinct
     * under equals but equal under equalsIgnoreCase.
     */
    public final static String URL_POST_TIPOFF = "tipoff";// 提交举报
    public final static String URL_POST_DISCLOSURE = "tipOff";
    public final static String URL_POST_FEEDBACK = "feedBack?";// 提交意见反馈
    public final static String URL_POST_AUTHOR = "myAuthor";// 根据id、订阅
    public final static String URL_POST_ISSUBAUTHOR = "isAttention";// 是否订阅媒体号

    public final static String URL_POST_COMMITWRITING = "commitWriting";
    /**
     * 'event' is also the value of URL_POST_EVENT and URL_TASK_SUBMIT, while URL_SHARE_POST_EVENT
     * adds a '?'.
     */
    public final static String URL_POST_COMMITCOUNT = "event";
    public static final String URL_POST_SUBMMIT_COMMENT = "submitComment?";// 提交评论
    public final static String TOPICSUB = "topicSub";// 我要报料
    public final static String URL_TOPICSUBVIEW = "topicSubView";// 我要报料
    // 任务系统
    public final static String URL_TASK_GETSCORE = "getScore";// 获取积分
    public final static String URL_TASK_SUBMIT = "event";// 任务提交
    /**
     * Live endpoints carry a 'live/' path segment and end in '?', so each is a relative path
     * followed directly by query text.
     */
    public final static String URL_LIVE_LIST = "live/getLiveTopics?";// 直播topic列表
    public final static String URL_LIVE_TOPIC = "live/getLiveTopic?";// 直播topic详情
    public final static String URL_LIVE_CONTENT_LIST = "live/getLiveContents?";// 直播内容列表
    public final static String URL_LIVE_PUSHURL = "live/getLiveByCode?";// 直播移动推流地址
    public final static String URL_LIVE_COMMENT_LIST = "live/getLiveComments?";// 直播评论列表
    public final static String URL_LIVE_POST_COMMENT = "live/comment?";// 直播评价评论
    public final static String URL_LIVE_TAKEPARK_CLICKZAN = "live/event?";// 点赞\围观点击量


    public final static String URL_POST_URL_SUBMIT_ASK_EVENT = "submitAskPlusQuestionEvent";// 问答+提交访问事件
    /**
     * Ends in 'newsid=', so the id is appended as the parameter value, as with the *_detail
     * constants.
     */
    public final static String URL_GET_ASK_PLUS_DETAIL = "askPlusColumn?newsid=";// 问答+栏目（热门页）
    public final static String URL_GET_SCORE = "score";// 获取用户当前积分值

    public final static String URL_COMMINT_COMMENT = "discuss";// 提交评论
    public final static String URL_UPLOAD = "upload";// 上传文件

    public final static String URL_COLLECT = "favoriteArticle?";// 加入收藏
    public final static String URL_MYCOLLECT = "getMyFavoriteArticle?";// 我的收藏
    public final static String URL_GET_COMMENT_COUNT = "discussCount";// 获取评论数
    public final static String URL_MYCOMMENT = "getMyComment?";// 我的评论
    public final static String URL_GET_DIANZAN = "great";// 获取点赞
    public final static String URL_GET_COLUMN_ATTACHMENTS = "getAttachment";// 获取栏目附件
    public static final String URL_ZHENGWU_HTML = "zhengwu.html?";// 用户协查
    public static final String URL_SERVICE_HTML = "service.html?";// app使用教程
    public static final String URL_INTENT_ALARM = "intent_alarm";
    public static final String URL_MEDIA_HTML = "meiti.html?";//自媒体协议
    public static final String URL_NEWS_VOICE = "getVoiceArticle?";//语音新闻
    /**
     * A path with slashes at both ends. Appending a name such as URL_MEMBER_CENTER_LOGIN gives
     * '/api/member/loginEx?'.
     */
    public static final String URL_MEMBER_CENTER = "/api/member/";//会员中心接口路径
    public static final String URL_MEMBER_CENTER_JIFEN = "/api/event/event/";//积分事件接口路径
    public static final String URL_MEMBER_CENTER_GETSMSCODE = "getSMSCode?";//获取验证码
    public static final String URL_MEMBER_CENTER_REGISTER = "registerEx?";//用户注册
    public static final String URL_MEMBER_CENTER_LOGIN = "loginEx?";//本地登录
    public static final String URL_MEMBER_CENTER_LOGINOTHER = "loginByOtherEx?";//第三方登录
    public static final String URL_MEMBER_CENTER_FORGETPASSWORD
            = "forgetPassword?";//用户忘记密码
    public static final String URL_MEMBER_CENTER_MODIFYUSERINFO = "modifyUserInfo?";//修改用户信息
    public static final String URL_MEMBER_CENTER_GETUSERBASEINFO
            = "getUserBaseInfo?";//用户获取基本信息
    public static final String URL_MEMBER_CENTER_GET_PORTRAIT = "getPortrait?";//获取头像
    public static final String URL_MEMBER_CENTER_ACTIVETE_INVITEEX
            = "activateInviteEx?";//激活邀请码
    /**
     * Already starts with '/api/member/', so putting URL_MEMBER_CENTER in front would repeat that
     * segment.
     */
    public static final String URL_MEMBER_CENTER_JIFEN_SCORE = "/api/member/score?";//获取积分相关
    public static final String URL_MEMBER_CENTER_SCOREEVENT = "scoreEvent?";
    public static final String URL_MEMBER_CENTER_GETJIFENMALLURL = "getMall?";//获取积分商城
    public static final String URL_MEMBER_CENTER_SOURCE = "新空云APP";//来源信息
    public static final String SCORE_SOURCE = "交汇点APP";//来源信息
    public final static String SIGN_KEY = "YOUR_SIGN_KEY";
    /**
     * Event ids pair with key strings: each *_EVENT_ID below is followed by its *_KEY or click
     * constant, and the *_VALUE constants carry Chinese display text rather than an identifier.
     */
    public static final String UMENG_TAB_FUNCTION_EVENT_ID = "tab_function";//底部按钮点击统计
    public static final String UMENG_TAB_FUNCTION_KEY = "home_tab_select_click";
    public static final String UMENG_LEFT_FUNCTION_EVENT_ID = "left_function";//左侧按钮点击统计
    public static final String UMENG_LEFT_FUNCTION_KEY = "home_left_select_click";
    public static final String UMENG_MY_INTERACTION_EVENT_ID = "my_interaction";//我的互动统计
    public static final String UMENG_MY_INTERACTION_KEY = "my_interaction_click";
    public static final String UMENG_FUNCTION_NAVIGATION_EVENT_ID = "function_nav";//首页功能导航统计
    public static final String UMENG_FUNCTION_NAVIGATION_HOME_LEFT_NAVIGATION_BUTTON_CLICK_KEY =
            "home_left_nav_buttion_click";
    public static final String UMENG_FUNCTION_NAVIGATION_HOME_LEFT_NAVIGATION_BUTTON_CLICK_VALUE =
            "主页左侧滑呼出按钮";
    public static final String UMENG_FUNCTION_NAVIGATION_HOME_COLUMN_CLICK_KEY =
            "home_column_click";
    public static final String
            UMENG_FUNCTION_NAVIGATION_HOME_CUSTOMN_COLUMN_BUTTON_CLICK_KEY =
            "home_custom_column_button_click";
    public static final String
            UMENG_FUNCTION_NAVIGATION_HOME_CUSTOMN_COLUMN_BUTTON_CLICK_VALUE =
            "主页自定义栏目按钮";
    public static final String UMENG_PUSH_OPEN_USE_EVENT_ID = "push_open_use";
    public static final String UMENG_PUSH_OPEN_USE_CLICK = "push_open_click";
    public static final String UMENG_PUSH_OPEN_USE_CLICK_ARTICAL_ID_TITLE
            = "push_open_click_id_title";
    public static final String UMENG_EPAPER_USE_EVENT_ID = "epaper_use";
    public static final String UMENG_EPAPER_USE_KEY = "epaper_use_click";
    public static final String UMENG_SETTING_USE_EVENT_ID = "setting_use";
    public static final String UMENG_SETTING_USE_KEY = "setting_use_click";
    public final static String URL_GET_HOT_COMMENTS = "getHotComments?";//新闻内容页热门评论接口
    public final static String URL_GET_NEW_COMMENTS = "getComments?";//新闻内容页最新评论接口
    /**
     * Behaviour codes are the strings '1' to '5', not ints, so they compare with equals and sort
     * as text.
     */
    public final static String MEMBER_CENTER_JIFEN_BEHAVIOR_INSTALL_REGIST
            = "1";//app安装及注册触发
    public final static String MEMBER_CENTER_JIFEN_BEHAVIOR_START
            = "2";//app首次开启触发
    public final static String MEMBER_CENTER_JIFEN_BEHAVIOR_COMMENT = "3";//评论触发
    public final static String MEMBER_CENTER_JIFEN_BEHAVIOR_SHARE = "4";//分享触发
    public final static String MEMBER_CENTER_JIFEN_BEHAVIOR_READ = "5";//阅读触发
    public static final String URL_DELETE_INTERACTION_STATUS = "removeInteractionStatus?";
    /**
     * The only value in this group with a path segment ('wenjuan/') before its name.
     */
    public final static String USER_COUPON = "wenjuan/myCoupon";// 我的兑换券

    public final static String USER_ACTIVITY = "myactivity";// 我的活动
    public final static String USER_ASK = "my_ask"; //我的问答
    public final static String USER_ASK_PLUS ="myAskPlus";   //我的问答+
    /**
     * Interaction and menu keys are plain words with no '?'. MY_INTERATION_ASK ('ask') is distinct
     * from USER_ASK ('my_ask'), and USER_ASK_PLUS ('myAskPlus') from MY_INTERACTION_ASKPLUSREPLY
     * ('askPlusReply').
     */
    public static final String MY_INTERACTION_COUPONREPLY = "couponReply";// 问卷调查回复
    /* MY_INTERACTION_ACTIVITYREPLY: 我的活动回复  */
    public static final String MY_INTERACTION_ACTIVITYREPLY = "activityReply";
    public static final String MY_INTERACTION_COMMENTREPLY = "commentReply";// 评论回复
    public static final String MY_INTERACTION_ASKPLUSREPLY = "askPlusReply";// 问答+回复
    public static final String MY_INTERATION_EXCHANGE = "exchange";//好友分享
    public static final String MY_INTERATION_COLLECTION = "collection";//收藏
    public static final String MY_INTERATION_ASK = "ask";//问答+
    public static final String MY_INTERATION_activity = "activity";//活动跳转
    public static final String INVITE_CODE = "invitecode";//邀请码menu标识
    public static final String INVITE_CODE_USERSCORE_RECORD = "userscore_record";//我的积分记录menu标识
    public static final String INVITE_CODE_USERSCORE_MYSCORE = "myScore";//我的积分商城menu标识
    public static final String SP_NAME_CITY_SELECT = "sp_name_city_select";//城市选择统计sp名
    public static final String SP_KEY_CITY_SELECT = "sp_key_city_select";//城市选择统计key

//================  问答+路径    ====================START==================
    public static final String URL_ASKBAR_PLUS_DETAIL_URL = "getAskBarPlusDetail?";//专题详情
    /**
     * Each ask-plus endpoint in this block ends in '?' except URL_GETGLOBALCONFIG, so query
     * parameters follow directly.
     */
    public static final String URL_ASKBAR_PLUS_DETAIL_QUESTION_LIST_URL = "getAskPlusQuestionList?";//问答+专题下的问题列表接口
    public static final String URL_ASKBAR_PLUS_DETAIL_QUESTION_DETAIL_URL = "getAskBarPlusQuestionDetail?";//问答+专题下的问题详情接口
    public static final String URL_ASKBAR_PLUS_MY_FOLLOWS_LIST_URL = "getMyAskBarPlusFollows?";//我关注的问
    public static final String URL_ASKBAR_PLUS_MY_QUESTION_LIST_URL = "getMyAskPlusQuestionList?";//我的提问
    public static final String URL_ASKBARPLUS_FOLLOW = "submitAskBarPlusFollow?";
    public static final String URL_ASKBARPLUS = "getAskBarPlusList?";//问答加专栏
    public static final String URL_ASKBARPLUS_FOLLOWS = "getAskBarPlusFollows?";//问答加专栏(互动交流)
    public static final String URL_COMMIT_ASKBARPLUS_QUESTION ="addAskBarPlusQuestion?";//提交问题接口
    /**
     * Ends in 'code=', so the config code is appended as the value; with code X the result is
     * 'getGlobalConfig?code=X'.
     */
    public static final String URL_GETGLOBALCONFIG = "getGlobalConfig?code=";//获取配置接口
//================  问答+路径    ====================END==================


    //================  话题+路径    ====================START==================
    public static final String URL_TOPICPLUS = "topicApi/getTopicList?";
    /**
     * Ends in '/' rather than '?', so what follows is a path segment; appending id 7 gives
     * 'topicColumn/7'.
     */
    public static final String URL_GET_TOPIC_PLUS_DETAIL = "topicColumn/";
    /**
     * Topic-plus endpoints sit under 'topicApi/'. The ones ending in '?' take query text, while
     * discussPraise, insertDiscuss and modifyDiscuss on the block's last three lines have no '?'.
     */
    public static final String URL_TOPIC_PLUS_FOLLOW = "topicApi/topicFollow?";
    public static final String URL_TOPIC_PLUS_MY_FOLLOW_LIST_URL = "topicApi/getMyFollowList?";//我关注的
    public static final String URL_TOPIC_PLUS_MY_DISCUSS_LIST_URL = "topicApi/getMyDiscussList?";//我的讨论
    public static final String URL_TOPIC_PLUS_DETAIL_URL = "topicApi/getTopicInfo?";//专题详情
    public static final String URL_TOPIC_PLUS_DETAIL_DISCUSS_LIST_URL = "topicApi/getDiscussList?";//专题详情下的讨论列表
    public static final String URL_TOPIC_PLUS_DISCUSS_CONTENT_URL = "topicApi/getTopicDiscussContent?";//话题+的单条详情（评论信息）
    public static final String URL_TOPIC_PLUS_DETAIL_DISCUSS_EVENT = "topicApi/discussPraise";//话题+单条（评论信息点赞接口）
    public static final String URL_TOPIC_PLUS_DETAIL_INSERT_DISCUSS = "topicApi/insertDiscuss";//话题+新增评论接口
    public static final String URL_TOPIC_PLUS_DETAIL_MODIFY_DISCUSS = "topicApi/modifyDiscuss";//话题+修改评论接口
    //================  话题+路径    ====================END==================


    public static final String URL_GET_NEWS_EPAPER_DETAIL = "epaper_detail?newsid=";//数字报内容详情



}
