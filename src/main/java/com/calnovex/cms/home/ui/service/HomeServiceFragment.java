/*
 * Shows a grid of service columns together with a web page. initViewsAndEvents asks a
 * ServiceColumnPresenterIml for the child columns of the parent id read by getBundleExtras, then
 * configures the WebView and loads the page URL. The answer comes back through getServiceColumn,
 * which sizes the grid from the column's keyword JSON, keeps only visible columns in the shared
 * columns list and installs an adapter whose item clicks open a screen chosen by each column's
 * style and sub-column count. Links tapped in the page open other activities instead of navigating
 * in place, and load errors swap the WebView for a tappable error layout that reloads the page.
 * Showing and hiding the fragment toggles the host's tab bar.
 */
package com.calnovex.cms.home.ui.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tianjiaoyun.news.R;
import com.calnovex.cms.ReaderApplication;
import com.wang.avi.AVLoadingIndicatorView;
import com.calnovex.cms.activity.BaoLiaoActivity;
import com.calnovex.cms.base.BaseFragment;
import com.calnovex.cms.bean.Column;
import com.calnovex.cms.bean.NewColumn;
import com.calnovex.cms.digital.epaper.ui.EpapaerActivity;
import com.calnovex.cms.digital.utils.ViewUtil;
import com.calnovex.cms.home.presenter.ServiceColumnPresenterIml;
import com.calnovex.cms.home.ui.HomeActivity;
import com.calnovex.cms.home.ui.WebViewActivity;
import com.calnovex.cms.home.view.HomeServiceView;
import com.calnovex.cms.subscription.ui.AllColumnDetailsListActivity;
import com.calnovex.cms.util.Loger;
import com.calnovex.cms.util.StringUtils;
import com.calnovex.cms.util.ToastUtils;
import com.calnovex.cms.welcome.beans.ColumnsResponse;
import com.calnovex.cms.widget.DividerGridItemDecoration;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class HomeServiceFragment extends BaseFragment implements HomeServiceView {


    @Bind(R.id.ww_home_service)
    RecyclerView wwHomeService;
    private boolean mInited = false;
    private boolean mNetworkError = false;
    /**
     * Shared by the adapter and the item click listener: the adapter's constructor points this
     * field at the list it is given, and clicks look up the tapped column here by adapter
     * position.
     */
    private ArrayList<NewColumn> columns = new ArrayList<>();
    /**
     * Parent column id sent to the presenter; stays 0 when the arguments have no "thisAttID".
     */
    private int theParentColumnId = 0;
    private ServiceColumnPresenterIml serviceColumnPresenterIml;
    private String theParentColumnName;
    private MyRecylerViewAdapter myRecylerViewAdapter;
    /**
     * Column count parsed from the keyword JSON in getServiceColumn. onCreateViewHolder picks the
     * two-column cell layout only when it equals 2. The field keeps its previous value (0 at
     * first) when parsing fails.
     */
    private int showCols;
    @Bind(R.id.avloadingprogressbar)
    AVLoadingIndicatorView contentInitProgressbar;
    /**
     * Cleared by onResume once the host has been set up as a HomeActivity.
     */
    private boolean isFirst = true;
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.layout_error)
    LinearLayout layoutError;
    /**
     * Default page address; getBundleExtras replaces it with the passed or default address plus
     * urlTime.
     */
    private String url = ReaderApplication.getInstace().memberCenterServer + "/zhengwu.html?cid=6";
    /**
     * Computed once when the fragment is constructed, so every load and reload of this instance
     * uses the same "&t=" value, while a new instance gets a new one.
     */
    private String urlTime = "&t=" + System.currentTimeMillis();
    /**
     * Set only in onResume when the host is a HomeActivity; item clicks and onHiddenChanged go
     * through it.
     */
    private HomeActivity activity;

    /**
     * Retry handler for the error layout: a second tap within ViewUtil's double-click window is
     * ignored, otherwise the page is reloaded, and onPageStarted then hides the error layout
     * again.
     */
    @OnClick({R.id.layout_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_error:
                if (!ViewUtil.isFastDoubleClick()) {
                    mNetworkError = false;
                    mInited = false;
                    mWebView.loadUrl(url);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        theParentColumnId = extras.containsKey("thisAttID") ? extras.getInt("thisAttID") : 0;
        // Example: arguments {"url": "X"} give url = "X&t=<construction time>". With no "url" key,
        // the member-center address with cid=6 gets the same suffix, so urlTime is appended in
        // both cases.
        url = extras.containsKey("url") ? (extras.getString("url") + urlTime) : (ReaderApplication.getInstace().memberCenterServer + "/zhengwu.html?cid=6" + urlTime);
        theParentColumnName = extras.containsKey("theParentColumnName") ? extras.getString("theParentColumnName") : "";
        // The default "" and any present string are trimmed; only a null stored under the key
        // skips trimming.
        if (theParentColumnName != null) {
            theParentColumnName = theParentColumnName.trim();
        }
    }

    /**
     * true hides the spinner, shows the error layout and hides the grid; false shows the spinner,
     * hides the error layout and brings the grid back. The WebView's own visibility is left to the
     * WebViewClient callbacks.
     */
    public void showError(boolean isShowError) {
        if (isShowError) {
            hideLoading();
            layoutError.setVisibility(View.VISIBLE);
            wwHomeService.setVisibility(View.GONE);
        } else {
            showLoading();
            layoutError.setVisibility(View.GONE);
            wwHomeService.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_service_fragment;
    }


    @Override
    protected void onFirstUserVisible() {

    }


    @Override
    protected void onUserVisible() {

    }


    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void showLoading() {
        // The progress view field is null before bind and after unbind, so showing it is skipped
        // then.
        if (contentInitProgressbar != null) {
            contentInitProgressbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        contentInitProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void showException(String msgError) {
        ToastUtils.showShort(mContext, msgError);

    }

    /**
     * Network failures show the error layout plus a toast; showError(String) below shows the
     * layout only and ignores its message.
     */
    @Override
    public void showNetError() {
        showError(true);
        ToastUtils.showShort(mContext, getResources().getString(R.string.network_error));
    }

    @Override
    public void showError(String errorMsg) {
        showError(true);
    }

    /**
     * The column request starts first. initWebViewSetting and webviewlistener run before loadUrl
     * so the first load already has JavaScript enabled and goes through the custom WebViewClient.
     * initWebView and clearWebViewCache run after the load has been issued.
     */
    @Override
    protected void initViewsAndEvents() {
        serviceColumnPresenterIml = new ServiceColumnPresenterIml(this);
        serviceColumnPresenterIml.getHomeServiceParentColumns(theParentColumnId);
        initWebViewSetting();
        webviewlistener();
        mWebView.loadUrl(url);
        initWebView();
        clearWebViewCache();
    }

    /**
     * Adds DOM storage, database and application-cache settings. The cache directory it names is
     * built by the same string expression as appCacheDir in clearWebViewCache, so changing one
     * path means changing both.
     */
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        String cacheDirPath = getContext().getFilesDir().getAbsolutePath() + "cache/";
        Log.i("TAG", "cacheDirPath=" + cacheDirPath);
        // 设置数据库缓存路径
        mWebView.getSettings().setDatabasePath(cacheDirPath);
        // 设置 Application Caches 缓存目录
        mWebView.getSettings().setAppCachePath(cacheDirPath);
        // 开启 Application Caches 功能
        mWebView.getSettings().setAppCacheEnabled(true);

    }

    /**
     * 清除 WebView 的缓存数据库和缓存目录
     */
    private void clearWebViewCache() {
        // Both deletions share one try, so an exception on the first skips the second; the
        // directory cleanup below still runs either way.
        try {
            getContext().deleteDatabase("webview.db");
            getContext().deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        File appCacheDir = new File(getContext().getFilesDir().getAbsolutePath() + "cache/");
        Log.e("TAG", "appCacheDir path=" + appCacheDir.getAbsolutePath());
        // Two directories are cleared: webviewCache under the app cache dir, and the files-dir
        // path that initWebView also gives the WebView as its database and app-cache path.
        File webviewCacheDir = new File(getContext().getCacheDir().getAbsolutePath() + "/webviewCache");
        Log.e("TAG", "webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());
        //删除webview 自带的缓存文件
        if (webviewCacheDir.exists()) {
            deleteDir(webviewCacheDir);
        }

        if (appCacheDir.exists()) {
            deleteDir(appCacheDir);
        }

    }

    /**
     * Depth-first: children are removed before their directory, because File.delete does not
     * remove a non-empty directory. listFiles returns null for a plain file, which ends the
     * recursion. delete's boolean result is ignored, so a failed deletion is silent.
     */
    private static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            deleteDir(children[i]);
        }
        dir.delete();
    }

    private void webviewlistener() {
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("123", "HomeServiceFragment----111网址-------------" + url);


                if (url.startsWith("viewcolumn://")) {
                    int length = "viewcolumn://".length();
                    String columnId = url.substring(length, url.length());
                    Log.e("123", "substring截取后======" + columnId);

                    Intent intent = new Intent(getActivity(), AllColumnDetailsListActivity.class);
                    intent.putExtra("comefrom_servicefragment", true);
                    intent.putExtra("title", "");
                    intent.putExtra("titleIcon", "");
                    intent.putExtra("bigImgUrl", "");
                    intent.putExtra("description", "");
                    intent.putExtra("SubscribeColumnID", columnId);
                    startActivity(intent);


                } else {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                return true;

            }


            // Each new load, including a retry from onClick, clears a previous error state by
            // hiding the error layout and showing the WebView.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                layoutError.setVisibility(View.INVISIBLE);
                mWebView.setVisibility(View.VISIBLE);

            }

            // Below API 23 only this callback exists. From API 23 the request-based override below
            // handles errors, so the version check keeps the two from both acting.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    layoutError.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the page itself shows the error layout; failed images, scripts
                // or frames inside it leave the page visible.
                if (request.isForMainFrame()) {
                    layoutError.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                }
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


            }


            // The default implementation forwards to the String overload above with the request's
            // URL, so both API paths end in the same routing.
            @SuppressLint("NewApi")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                request.getUrl();
                return super.shouldOverrideUrlLoading(view, request);
            }


        });
    }


    /**
     * Wide viewport with overview mode fits the page to the screen width. Zoom works by gesture
     * with the on-screen buttons hidden. LOAD_NO_CACHE makes every load fetch from the network.
     */
    private void initWebViewSetting() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置支持Javascript
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);


    }

    @Override
    public void getServiceColumn(ColumnsResponse columnsResponse) {
        // Grid shape comes from the column's keyword JSON. For example, {"showCols":3} gives three
        // columns plus divider lines, and {"showCols":2} gives two columns without dividers. A
        // null column, blank keyword, invalid JSON or missing showCols key all fall back to four
        // columns with dividers.
        if (columnsResponse.column != null) {
            String keyword = columnsResponse.column.keyword;
            if (!StringUtils.isBlank(keyword)) {
                try {
                    JSONObject jsonObject = new JSONObject(keyword);
                    int showCols = jsonObject.getInt("showCols");
                    this.showCols = showCols;
                    if (showCols > 2) {
                        wwHomeService.addItemDecoration(new DividerGridItemDecoration(mContext));
                    }
                    wwHomeService.setLayoutManager(new GridLayoutManager(mContext, showCols));
                } catch (Exception e) {
                    wwHomeService.addItemDecoration(new DividerGridItemDecoration(mContext));
                    wwHomeService.setLayoutManager(new GridLayoutManager(mContext, 4));
                }
            } else {
                wwHomeService.addItemDecoration(new DividerGridItemDecoration(mContext));
                wwHomeService.setLayoutManager(new GridLayoutManager(mContext, 4));
            }

        } else {

            wwHomeService.addItemDecoration(new DividerGridItemDecoration(mContext));
            wwHomeService.setLayoutManager(new GridLayoutManager(mContext, 4));
        }

        // An empty or null list leaves the previous columns and adapter in place.
        if (columnsResponse.columns != null && columnsResponse.columns.size() > 0) {
            ArrayList<NewColumn> columnsTemp = new ArrayList<>();
            NewColumn column;

            // Visible columns are those with isHide equal to 0. They are collected first, then
            // replace the shared list in one addAll, keeping the server's order.
            columns.clear();
            for (int i = 0; i < columnsResponse.columns.size(); i++) {
                column = columnsResponse.columns.get(i);

                if (column.isHide == 0) {
                    columnsTemp.add(column);

                    Log.e("column==", column.toString());
                }

            }
            columns.addAll(columnsTemp);

            // A new adapter is created for each response; passing this.columns keeps the adapter
            // and the click listener reading the same list.
            myRecylerViewAdapter = new MyRecylerViewAdapter(this.columns);
            wwHomeService.setAdapter(myRecylerViewAdapter);
            wwHomeService.setItemAnimator(new DefaultItemAnimator());
            myRecylerViewAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Routing order matters. A "外链" style always opens its linkUrl in
                    // HomeServiceWebViewActivity. Next, any column with sub-columns opens the
                    // pager list regardless of style. Only then are the remaining styles compared,
                    // and a style matching none of them does nothing.
                    final NewColumn column = columns.get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    if ("外链".equals(column.columnStyle)) {
                        bundle.putString("url", column.linkUrl);
                        bundle.putString("columnName", column.columnName);
                        intent.putExtras(bundle);
                        intent.setClass(activity, HomeServiceWebViewActivity.class);
                        activity.startActivity(intent);


                    } else {

                        if (column.hasSubColumn > 0) {
                            // The id goes in as a String under "thisAttID", alongside the name and
                            // the whole column object.
                            bundle.putString("thisAttID", "" + column.columnID);
                            bundle.putString("columnName", "" + column.columnName);
                            bundle.putSerializable("column", column);
                            intent.putExtras(bundle);
                            intent.setClass(activity.getBaseContext(), HomeServiceViewPagerNewsListActivity.class);
                            activity.startActivity(intent);

                        } else if ("新闻".equals(column.columnStyle)) {
                            bundle.putString("thisAttID", "" + column.columnID);
                            bundle.putString("columnName", "" + column.columnName);
                            bundle.putSerializable("column", column);
                            intent.putExtras(bundle);
                            intent.setClass(activity.getBaseContext(), HomeServiceNewsListActivity.class);
                            activity.startActivity(intent);
                        } else if ("报料".equals(column.columnStyle)) {
                            // The 报料, 积分商城, 读报, 直播 and service-group branches ignore a tap that
                            // follows another too quickly; external links, sub-column and news
                            // entries open on every tap.
                            if (!ViewUtil.isFastDoubleClick()) {
                                intent.setClass(getActivity(), BaoLiaoActivity.class);
                                intent.putExtra("isHomeLeft", true);
                                getActivity().startActivity(intent);
                            }
                        } else if ("积分商城".equals(column.columnStyle)) {
//           点击-积分商城
                            if (!ViewUtil.isFastDoubleClick()) {
                                ((HomeActivity) getActivity()).getMalllUrlInfo();
                            }
                        } else if ("读报".equals(column.columnStyle)) {
//           点击-读报
                            if (!ViewUtil.isFastDoubleClick()) {
                                intent.setClass(getActivity(), EpapaerActivity.class);
                                bundle.putString("leftOrTab", "1");
                                bundle.putBoolean("isHomeLeft", true);
                                bundle.putBoolean("isBackVisible", true);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);
                            }
                        } else if ("直播".equals(column.columnStyle) ) {
                            if (!ViewUtil.isFastDoubleClick()) {
                                // "直播" copies the full set of column fields into a Column for
                                // ServiceComonActivityK, while the service-group branch below
                                // copies only id, name, style, image and type.
                                Column col = new Column();
                                col.setColumnStyle(column.columnStyle);
                                col.setColumnType(column.channelType);
                                col.setColumnId(column.columnID);
                                col.setColumnName(column.columnName);
                                col.setDescription(column.description);
                                col.setLinkUrl(column.linkUrl);
                                col.setColumnImgUrl(column.imgUrl);
                                col.setTopCount(column.topCount);
                                col.hasSubColumn = column.hasSubColumn;
                                col.setKeyword(column.keyword);
                                col.setFullNodeName(column.fullColumn);

                                intent.setClass(getActivity(), ServiceComonActivityK.class);
                                bundle.putSerializable("column", col);
                                bundle.putString("style", column.columnStyle);
                                bundle.putString("thisAttID", "" + column.columnID);
                                bundle.putString("columnName", column.columnName);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);


                            }
                        } else if ("服务".equals(column.columnStyle) || "服务分类".equals(column.columnStyle) || "政情".equals(column.columnStyle) || "问答+".equals(column.columnStyle) || "话题+".equals(column.columnStyle)) {
                        if (!ViewUtil.isFastDoubleClick()) {
                            Column col = new Column();
                            col.setColumnId(column.columnID);
                            col.setColumnName(column.columnName);
                            col.setColumnStyle(column.columnStyle);
                            col.setColumnImgUrl(column.imgUrl);
                            col.setColumnType(column.channelType);
                            intent.setClass(getActivity(), ServiceComonActivityK.class);
                            bundle.putSerializable("column", col);
                            bundle.putString("style", column.columnStyle);
                            bundle.putString("thisAttID", "" + column.columnID);
                            bundle.putString("columnName", column.columnName);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);

                        }
                    }

                    }


                }
            });

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the fragment from the presenter created in initViewsAndEvents.
        serviceColumnPresenterIml.detachView();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("123", "HomeServiceFragment==========onHiddenChanged()--------hidden" + hidden);
        // Hiding and showing this fragment toggle the host's tab bar and toolbar bottom line in
        // opposite directions. Hidden brings both back, visible removes them, matching what
        // onResume does on first display.
        if (hidden) {
            //隐藏fragment     显示NiceTab
            if (activity != null) {
                activity.setIsShowNiceTab(true, true, null);
                activity.findViewById(R.id.view_toolbar_bottom_line).setVisibility(View.VISIBLE);
            }
        } else {
            //显示fragment     隐藏NiceTab
            activity.setIsShowNiceTab(false, false, null);
            activity.findViewById(R.id.view_toolbar_bottom_line).setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // The host is cast to HomeActivity on the first resume only. Other hosts
        // (ServiceComonActivityK) have no tab bar to hide.
        if (isFirst && super.activity instanceof HomeActivity) {
            activity = (HomeActivity) super.activity;
            activity.setIsShowNiceTab(false, false, null);
            activity.findViewById(R.id.view_toolbar_bottom_line).setVisibility(View.GONE);

            // isFirst is cleared only in this branch, so with a host other than HomeActivity the
            // check runs again on every resume.
            isFirst = false;
        }
        super.onResume();
        Log.e("123", "HomeServiceFragment==========onResume()");


    }


    /**
     * Adapter over the fragment's columns list. Each cell shows the column image and name, and
     * taps are forwarded with the cell's adapter position to the listener set by getServiceColumn.
     */
    public class MyRecylerViewAdapter extends RecyclerView.Adapter<MyRecylerViewAdapter.MyViewHolder> {


        private OnRecyclerViewItemClickListener mOnItemClickListener = null;


        public MyRecylerViewAdapter(ArrayList<NewColumn> mItem) {
            // Assigns the outer fragment's columns field, not an adapter field, so the list given
            // here becomes the one the fragment and its click listener use.
            columns = mItem;
        }

        @Override
        public int getItemCount() {
            if (columns == null)
                return 0;
            else {
                return columns.size();
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //加载布局
            View v;
            // Two-column grids use the two-column cell layout; every other count, including the
            // fallback of 4 and the initial 0, uses the default cell.
            if (showCols == 2) {
                v = LayoutInflater.from(mContext).inflate(R.layout.home_service_grid_item_tow, parent, false);
                Loger.i(TAG_LOG, TAG_LOG + "-onCreateViewHolder-0");
            } else {
                v = LayoutInflater.from(mContext).inflate(R.layout.home_service_grid_item, parent, false);
                Loger.i(TAG_LOG, TAG_LOG + "-onCreateViewHolder-1");
            }
            //创建ViewHolder
            return new MyViewHolder(v);
        }


        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            NewColumn column = columns.get(position);
            if (column != null) {
                String imgUrl = column.imgUrl;
                Loger.i(TAG_LOG, TAG_LOG + "-columns-" + new Gson().toJson(column));
                // Holders are recycled, so the image is made visible again whenever a URL is
                // present. A blank URL hides the image, but INVISIBLE rather than GONE keeps its
                // space so titles stay aligned across cells.
                if (!StringUtils.isBlank(imgUrl)) {
                    holder.homeServiceGriditemImage.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(imgUrl)
                            .crossFade().centerCrop()
                            .into(holder.homeServiceGriditemImage);
                } else {
                    holder.homeServiceGriditemImage.setVisibility(View.INVISIBLE);
                }
                holder.homeServiceGriditemTitle.setText(column.columnName);
            }
        }


        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        /**
         * Its fields are filled by ButterKnife.bind from the inflated cell, and the whole cell
         * view is the click target.
         */
        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @Bind(R.id.home_service_griditem_image)
            ImageView homeServiceGriditemImage;
            @Bind(R.id.home_service_griditem_title)
            TextView homeServiceGriditemTitle;

            public MyViewHolder(View view) {
                super(view);

                ButterKnife.bind(this, view);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition gives the item's current position in the adapter rather
                    // than the one it was bound at.
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        }
    }


    /**
     * Callback for taps on grid cells; position indexes the fragment's columns list.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
