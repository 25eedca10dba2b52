package com.calnovex.cms.bean;

/**
 * Posted by an article list: isSend means it has scrolled away from the top.
 */
public class FirstEvent {
    public boolean isSend;

    public FirstEvent(boolean isSend) {
        this.isSend = isSend;
    }

    /**
     * HomeActivity keeps tab 0's "返回顶部" look for an isSend-false event that is a selection. The
     * lists post none: each back-at-the-top event restores the tab.
     */
    public boolean isSelect() {
        return false;
    }
}
