package com.calnovex.cms.common;

import com.calnovex.cms.memberCenter.beans.Account;

/**
 * The EventBus events the screens exchange.
 */
public class MessageEvent {
    public static class LoginInfoMessageEvent {
        public Account account;

        public LoginInfoMessageEvent(Account account) {
            this.account = account;
        }
    }

    public static class LoginOutInfoMessageEvent {
        public String msg;

        public LoginOutInfoMessageEvent(String msg) {
            this.msg = msg;
        }
    }

    public static class UpdateUserInfoMessageEvent {
        public boolean isUpdate;

        public UpdateUserInfoMessageEvent(boolean isUpdate) {
            this.isUpdate = isUpdate;
        }
    }

    public static class JiFenMallLoginMessageEvent {
        public boolean isLogin;

        public JiFenMallLoginMessageEvent(boolean isLogin) {
            this.isLogin = isLogin;
        }
    }

    /** A score change: added points, a new total (-1 = unknown), invitations, and the user's interaction counts. */
    public static class JiFenMessageEvent {
        public int addScore;
        public int sumScore = -1;
        public int inviteNum;
        public Object interactionEntity;
    }

    /** From the score mall: the page to load after a login, and a column position (-1 = none). */
    public static class JiFenMallMessageEvent {
        public String redirectUrl;
        public int addScore = -1;
    }

    public static class refreshColumnsMessageEvent {
        public String msg;

        public refreshColumnsMessageEvent(String msg) {
            this.msg = msg;
        }
    }

    /** Asks the list of the column columnId to scroll to the top. */
    public static class ListViewToTopMessageEvent {
        public boolean isToTop;
        public String columnId;

        public ListViewToTopMessageEvent(boolean isToTop, String columnId) {
            this.isToTop = isToTop;
            this.columnId = columnId;
        }
    }
}
