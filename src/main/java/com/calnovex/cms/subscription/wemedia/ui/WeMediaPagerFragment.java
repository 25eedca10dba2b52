package com.calnovex.cms.subscription.wemedia.ui;

/** Only the type of a field of HomeActivity; nothing creates it. */
public class WeMediaPagerFragment {
}
