package com.calnovex.cms.home.ui.newsFragments;

/**
 * 检务服务: the sub-column pager, with its tabs in the toolbar as 检务公开 shows them.
 */
public class JianWuServiceFragment extends JianWuPublicFragment {
}
