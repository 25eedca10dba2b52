package com.calnovex.cms.home.ui.newsFragments;

import com.calnovex.cms.home.ui.HomeActivity;

/**
 * 检务公开: the sub-column pager of NewsViewPagerFragment. HomeActivity shows the toolbar's
 * sub-column bar only for 新闻 tabs, so this tab shows it, with its own tabs, whenever it is shown
 * there.
 */
public class JianWuPublicFragment extends NewsViewPagerFragment {
    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        if (getActivity() instanceof HomeActivity) {
            initWindows();
            ((HomeActivity) getActivity()).setIsShowNiceTab(false, true, null);
        }
    }
}
