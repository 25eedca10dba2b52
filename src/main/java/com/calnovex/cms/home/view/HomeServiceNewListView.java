package com.calnovex.cms.home.view;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A column's article list: ServiceNewListPresenterIml hands it each page.
 */
public interface HomeServiceNewListView {
    /** Whether another page follows, and the cursor (last fileID) to ask for it with. */
    void isHashNextPager(boolean hasNext, int lastFileID);

    void getServiceNewListData(ArrayList<HashMap<String, String>> data);

    void hideLoading();

    void showError(String msg);
}
