/*
 * Fetches the child columns of a service-page parent column with one GET request and hands the
 * parsed ColumnsResponse to a HomeServiceView, driving its loading and error states.
 * getHomeServiceParentColumns builds the request address with getHomeServiceColumnsUrl and keeps
 * the returned Call in callColumn. The callbacks touch the view only while the field is non-null.
 * detachView clears that field and cancels any stored calls, so a response that arrives afterwards
 * changes nothing on screen.
 */
package com.calnovex.cms.home.presenter;

import android.util.Log;

import com.tianjiaoyun.news.R;
import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.bean.NewColumn;
import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.home.view.HomeServiceView;
import com.calnovex.cms.welcome.beans.ColumnsResponse;
import com.calnovex.cms.welcome.presenter.Presenter;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 服务界面 栏目数据处理类
 */

public class ServiceColumnPresenterIml implements Presenter {

    private Call callColumn;
    private Call callColumnData;
    private HomeServiceView homeServiceView;
    private ArrayList<NewColumn> serviceColumns = new ArrayList<>();

    public ServiceColumnPresenterIml(HomeServiceView mHomeServiceView) {
        homeServiceView = mHomeServiceView;
    }

    @Override
    public void initialized() {

    }

    //--------- 服务页面二级栏目
    public void getHomeServiceParentColumns(int parentColumnId) {
        // The Call is kept so detachView can cancel it if the view goes away mid-request.
        callColumn = BaseService.getInstance().simpleGetRequest(getHomeServiceColumnsUrl(parentColumnId), new CallBackListener<String>() {
            @Override
            public void onStart() {
                if (homeServiceView != null) homeServiceView.showLoading();
            }

            @Override
            public void onSuccess(String result) {

                // A body that does not parse gives null, and then the raw response text is passed
                // to showError instead of column data.
                ColumnsResponse columnsResponse = ColumnsResponse.objectFromData(result);
                if (columnsResponse != null) {
                    if (homeServiceView != null) {
                        Log.e("serviceColumns==", columnsResponse.toString());
                        homeServiceView.getServiceColumn(columnsResponse);
                        homeServiceView.hideLoading();
                    }
                } else {
                    if (homeServiceView != null)
                        homeServiceView.showError(result);
                }
            }

            @Override
            public void onFail(String result) {
                if (homeServiceView != null)
                    homeServiceView.showError(result);
            }
        });

    }


    private String getHomeServiceColumnsUrl(int cid) {
        // The query is built as "sid=" plus the post_sid string resource, then the column id; for
        // cid 12 the result is columnServer + "getColumns?sid=" + that resource + "&cid=12".
        String columnsUrl = ReaderApplication.getInstace().columnServer + "getColumns";
        StringBuffer urlSB = new StringBuffer();
        urlSB.append(columnsUrl).append("?sid=")
                .append(ReaderApplication.getInstace().getResources().getString(R.string.post_sid))
                .append("&cid=").append(cid);
        return urlSB.toString();
    }


    /**
     * Nulling the view first makes every callback guard skip its work even if the cancel calls
     * below arrive too late.
     */
    public void detachView() {
        if (homeServiceView != null) {
            homeServiceView = null;
        }
        if (callColumn != null) {
            callColumn.cancel();
        }
        if (callColumnData != null) {
            callColumnData.cancel();
        }
    }
}
