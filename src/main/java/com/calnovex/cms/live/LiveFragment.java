/*
 * Hosts an article list for the live column. onCreateView inflates a frame, and onViewCreated adds
 * a NewsColumnListFragment into live_list_content. It passes the matching parent column from
 * AppDateCommon as "column" and gives the id through setThisColumnID.
 */
package com.calnovex.cms.live;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovex.cms.bean.ExchangeColumnBean;
import com.calnovex.cms.bean.NewColumn;
import com.calnovex.cms.common.AppDateCommon;
import com.calnovex.cms.home.ui.newsFragments.NewsColumnListFragment;
import com.tianjiaoyun.news.R;

/**
 * The 直播 tab: the live column's (theParentColumnId) articles in the article list, whose live rows
 * open the live detail.
 */
public class LiveFragment extends Fragment {
    /**
     * Set by the opener before the fragment is added.
     */
    public int theParentColumnId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A restored child list already fills the container, so a new one is added only when it is
        // empty.
        if (getChildFragmentManager().findFragmentById(R.id.live_list_content) == null) {
            NewsColumnListFragment list = new NewsColumnListFragment();
            Bundle args = new Bundle();
            for (NewColumn column : AppDateCommon.getInstance().parentColumns) {
                // When no parent column matches, "column" is left unset. When several match, the
                // last one wins.
                if (column.columnID == theParentColumnId) {
                    args.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(column));
                }
            }
            list.setArguments(args);
            list.setThisColumnID(theParentColumnId);
            getChildFragmentManager().beginTransaction().add(R.id.live_list_content, list).commit();
        }
    }
}
