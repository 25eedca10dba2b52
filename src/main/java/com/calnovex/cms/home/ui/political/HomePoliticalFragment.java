package com.calnovex.cms.home.ui.political;

import com.calnovex.cms.home.ui.newsFragments.JianWuPublicFragment;

/**
 * 政情: its column's sub-columns and their articles, in the sub-column pager with its tabs in the
 * toolbar as 检务公开 shows them.
 */
public class HomePoliticalFragment extends JianWuPublicFragment {
}
