package com.calnovex.cms.bean;

/**
 * Posted by an article list: isSend means it has scrolled away from the top.
 */
public class FirstEvent {
    public boolean isSend;
    private boolean select;

    public FirstEvent(boolean isSend) {
        this.isSend = isSend;
    }

    /** Whether the list was scrolled by a selection (a tab tap) rather than by the user. */
    public boolean isSelect() {
        return select;
    }
}
