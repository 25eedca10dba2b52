package com.calnovex.cms.comment.view;

import com.calnovex.cms.base.BaseView;

public interface CommitCommentView extends BaseView {
    /** The comment was stored. */
    void commitCommentSuccess();
}
