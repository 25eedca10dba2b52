/*
 * Loads one page of articles for a service column and passes the rows, plus a paging decision, to
 * a HomeServiceNewListView. getHomeServiceColumnData builds the getArticles address and keeps the
 * Call. On success it pulls the "list" and "adv" JSON strings into a map.
 * ReaderHelper.getColumnArticalsList then turns that map into row maps using the column's top
 * count. When more than ten rows come back, the last row's fileID becomes the cursor for the next
 * page. detachView drops the view and cancels the stored call.
 */
package com.calnovex.cms.home.presenter;

import com.tianjiaoyun.news.R;
import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.bean.Column;
import com.calnovex.cms.common.ReaderHelper;
import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.home.view.HomeServiceNewListView;
import com.calnovex.cms.util.StringUtils;
import com.calnovex.cms.welcome.presenter.Presenter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class ServiceNewListPresenterIml implements Presenter {


    private HomeServiceNewListView homeServiceNewListView;
    private Call callColumnData;
    private Column currentColumn;

    public ServiceNewListPresenterIml(HomeServiceNewListView mhomeServiceNewListView, Column currentColumn) {
        homeServiceNewListView = mhomeServiceNewListView;
        this.currentColumn = currentColumn;

    }

    @Override
    public void initialized() {

    }

    public void getHomeServiceColumnData(int columnId, int lastFileID, int rowNumber) {
        // Stored so detachView can cancel the request.
        callColumnData = BaseService.getInstance().simpleGetRequest(getHomeServiceColumnsUrl(columnId, lastFileID, rowNumber), new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {

                // If the body is blank or parsing fails, the map stays empty and is still handed
                // to the helper, which then decides what an empty map yields.
                HashMap<String, Object> map = new HashMap<>();

                try {
                    // contains("list") only checks the raw text, so getString can still throw if
                    // there is no top-level "list" key; the catch below then also skips the "adv"
                    // step.
                    if (!StringUtils.isBlank(result) && result.contains("list")) {
                        JSONObject jo = new JSONObject(result);
                        String articles = jo.getString("list");
                        if (!StringUtils.isBlank(articles)) {
                            map.put("version", "0");
                            map.put("hasMore", true);
                            map.put("articles", articles);

                        }
                    }

                    // The ad block is parsed from a fresh JSONObject and is reached only when the
                    // list step did not throw.
                    if (!StringUtils.isBlank(result) && result.contains("adv")) {
                        JSONObject jo = new JSONObject(result);
                        String adv = jo.getString("adv");
                        if (!StringUtils.isBlank(adv)) {
                            map.put("version", "0");
                            map.put("hasMore", true);
                            map.put("adv", adv);

                        }
                    }
                } catch (Exception ex) {
                }

                // currentColumn comes from the constructor and must be non-null here, since its
                // top count is read on every successful response.
                ArrayList<HashMap<String, String>> dataLists = ReaderHelper.getColumnArticalsList(map, currentColumn.getTopCount());

                int dataSize = dataLists.size();
                if (homeServiceNewListView != null) {
                    if (dataSize > 0) {
                        HashMap<String, String> lastItem = dataLists.get(dataSize - 1);
                        int thisLastdocID = 0;
                        if (lastItem != null && lastItem.containsKey("fileID")) {
                            // parseInt runs outside the try block, so a non-numeric fileID throws
                            // out of onSuccess instead of defaulting to 0.
                            thisLastdocID = Integer.parseInt(lastItem.get("fileID"));
                        }

                        // The threshold is fixed at ten, whatever rowNumber was requested: 11 rows
                        // report a next page starting after the last fileID, while exactly 10 rows
                        // report no next page and cursor 0.
                        if (dataSize > 10) {
                            homeServiceNewListView.isHashNextPager(true, thisLastdocID);
                        } else {
                            homeServiceNewListView.isHashNextPager(false, 0);
                        }
                    }else{
                        homeServiceNewListView.isHashNextPager(false, 0);
                    }
                    homeServiceNewListView.getServiceNewListData(dataLists);
                    homeServiceNewListView.hideLoading();

                }
            }

            @Override
            public void onFail(String result) {
                // A failure shows the error text and then clears the loading state, so the spinner
                // does not stay up.
                if (homeServiceNewListView != null) {
                    homeServiceNewListView.showError(result);
                    homeServiceNewListView.hideLoading();
                }
            }
        });
    }


    /**
     * The sid string resource is appended directly after "?", so it must already hold its own key;
     * for column 5, lastFileID 0 and rowNumber 20 the query ends
     * "&cid=5&lastFileID=0&rowNumber=20".
     */
    private String getHomeServiceColumnsUrl(int columnId, int lastFileID, int rowNumber) {
        StringBuilder url = new StringBuilder();
        url.append(ReaderApplication.getInstace().columnServer).append("getArticles?")
                .append(ReaderApplication.getInstace().getResources().getString(R.string.sid))
                .append("&cid=").append(columnId)
                .append("&lastFileID=").append(lastFileID)
                .append("&rowNumber=").append(rowNumber);

        return url.toString();

    }


    /**
     * Clearing the view turns later callbacks into no-ops; cancelling then stops the pending page
     * request.
     */
    public void detachView() {
        if (homeServiceNewListView != null) {
            homeServiceNewListView = null;
        }

        if (callColumnData != null) {
            callColumnData.cancel();
        }
    }
}
