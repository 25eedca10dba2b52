/*
 * Fetches the child columns under a parent column id as soon as initialized() is called. It hands
 * the parent column and its children to a HomeViewPagerNewsListView to build its pager tabs. The
 * request's Call is not kept and the view field is never cleared, so every callback writes
 * straight to the view it was constructed with. On failure the view receives null for both
 * arguments and has to handle that case.
 */
package com.calnovex.cms.home.presenter;

import android.content.Context;

import com.tianjiaoyun.news.R;
import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.home.view.HomeViewPagerNewsListView;
import com.calnovex.cms.util.Loger;
import com.calnovex.cms.welcome.beans.ColumnsResponse;
import com.calnovex.cms.welcome.presenter.Presenter;

/**
 * 服务界面 首页分类标题数据处理类
 */

public class ServiceViewPagerNewListPresenterIml implements Presenter {


    private Context mContext;
    private String parentColumnId;
    private HomeViewPagerNewsListView homeViewPagerNewsListView;

    public ServiceViewPagerNewListPresenterIml(Context context, String parentColumnId, HomeViewPagerNewsListView mhomeViewPagerNewsListView) {
        mContext = context;
        this.parentColumnId = parentColumnId;
        homeViewPagerNewsListView = mhomeViewPagerNewsListView;
    }

    @Override
    public void initialized() {
        getServiceViewPagerNewsListColumns();
    }

    private void getServiceViewPagerNewsListColumns() {
        BaseService.getInstance().simpleGetRequest(getAllColumnUrl(parentColumnId), new CallBackListener<String>() {
            @Override
            public void onStart() {

                homeViewPagerNewsListView.showLoading();
            }

            @Override
            public void onSuccess(String result) {
                Loger.i("getColumn", "-getServiceViewPagerNewsListColumns-result-:" + result);
//              将新闻列表数据返回到主界面
                ColumnsResponse newResponse = ColumnsResponse.objectFromData(result);
                // Data is passed on only when the response parsed and its columns list is
                // non-null; otherwise the view just has its loading cleared and gets no call with
                // columns.
                if (newResponse != null && newResponse.columns != null) {
                    homeViewPagerNewsListView.getServiceViewPagerColumns(newResponse.column, newResponse.columns);
                }
                homeViewPagerNewsListView.hideLoading();
            }


            @Override
            public void onFail(String result) {
                // Loading is hidden before the null columns are delivered, so the view can show
                // its empty state right away.
                homeViewPagerNewsListView.hideLoading();
                homeViewPagerNewsListView.getServiceViewPagerColumns(null, null);
            }
        });
    }

    public String getAllColumnUrl(String cid) {
        // Unlike the "sid=" form used elsewhere, the sid resource is appended raw after "?" and
        // cid is inserted as the given string without encoding.
        return ReaderApplication.getInstace().columnServer + "getColumns?" + ReaderApplication.getInstace().getResources().getString(R.string.sid) + "&cid=" + cid;

    }
}
