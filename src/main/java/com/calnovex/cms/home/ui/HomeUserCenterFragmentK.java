package com.calnovex.cms.home.ui;

/** Only the type of a field of HomeActivity; nothing creates it. */
public class HomeUserCenterFragmentK {
}
