/*
 * Base for screens where users comment on an article. The extras bundle is kept whole and later
 * sent as the comment keys, so the presenter reads newsid, sourceType, articleType and topic
 * straight from it. A subclass must assign commitCommentPresenterIml before the send button is
 * used, show mMyBottomSheetDialog after calling showCommentComit, and reload its list in
 * updataCommentList. The class also reports reads and article show and back events.
 */
package com.calnovex.cms.base;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.EditText;

import com.calnovex.cms.comment.presenter.CommitCommentPresenterIml;
import com.calnovex.cms.comment.view.CommitCommentView;
import com.calnovex.cms.common.DataAnalysisService;
import com.calnovex.cms.common.JifenBehaviorService;
import com.calnovex.cms.common.UrlConstants;
import com.calnovex.cms.memberCenter.beans.Account;
import com.calnovex.cms.util.StringUtils;
import com.tianjiaoyun.news.R;

/**
 * A screen that takes comments. The extras bundle goes to getCommentBundleExtras, which adds the
 * comment keys (newsid, sourceType, articleType, topic); the comment sheet posts through
 * commitCommentPresenterIml, then updataCommentList(true) reloads the comments.
 */
public abstract class CommentBaseActivity extends BaseActivity implements CommitCommentView {
    protected CommitCommentPresenterIml commitCommentPresenterIml;
    protected BottomSheetDialog mMyBottomSheetDialog;
    protected EditText commentEdit;
    private Bundle commentBundle;

    protected abstract void getCommentBundleExtras(Bundle extras);

    protected abstract void updataCommentList(boolean isUpdata);

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Kept for the send button. BaseActivity calls this only when the intent has extras, so
        // without extras commentBundle stays null and sending does nothing.
        commentBundle = extras;
        getCommentBundleExtras(extras);
    }

    /** Prepares the comment sheet; the caller shows it. */
    public void showCommentComit(boolean isReply) {
        mMyBottomSheetDialog = new BottomSheetDialog(this);
        View sheet = getLayoutInflater().inflate(R.layout.comment_commit_sheet, null);
        commentEdit = sheet.findViewById(R.id.et_comment_content);
        sheet.findViewById(R.id.btn_comment_send).setOnClickListener(v -> {
            String content = commentEdit.getText().toString();
            // Blank text, or no bundle, sends nothing. Otherwise the trimmed text goes out with
            // the cached account, which is null for a guest.
            if (!StringUtils.isBlank(content) && commentBundle != null) {
                commitCommentPresenterIml.commitComment(content.trim(), commentBundle, getAccountInfo());
            }
        });
        mMyBottomSheetDialog.setContentView(sheet);
    }

    @Override
    public void commitCommentSuccess() {
        if (mMyBottomSheetDialog != null) {
            mMyBottomSheetDialog.dismiss();
        }
        // The sheet is closed first, then the subclass is asked to reload with true so the new
        // comment can appear.
        updataCommentList(true);
    }

    /** Reports a read of the article to the score service, for a logged-in user. */
    public void commitJifenUserBehavior(int fileId) {
        Account account = getAccountInfo();
        // Both the login flag and a cached account are required; the uid is sent as text.
        if (readApp.isLogins && account != null) {
            JifenBehaviorService.getInstance().CommitJiFenUserBehavior(UrlConstants.MEMBER_CENTER_JIFEN_BEHAVIOR_READ, "" + account.getUid());
        }
    }

    public void commitDataShowAnalysis(String columnFullName, String fileId) {
        // The event id is "article_show", with the column's full name as key and the article id as
        // value. commitDataBackAnalysis does the same with "article_back".
        DataAnalysisService.getInstance().onEvent("article_show", columnFullName, fileId);
    }

    public void commitDataBackAnalysis(String columnFullName, String fileId) {
        DataAnalysisService.getInstance().onEvent("article_back", columnFullName, fileId);
    }
}
