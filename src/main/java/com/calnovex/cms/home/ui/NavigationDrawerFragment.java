/*
 * Drawer panel for the user's account state. A login flag is set by refreshLoginInfo and loginOut
 * along with the labels, and a tap on the name reads that flag to decide whether to open the login
 * screen. setUp must run before the drawer is used: it attaches to the activity's DrawerLayout and
 * either locks it shut or adds a toolbar toggle. openDrawer and closeDrawer need it to have run,
 * and isDrawerOpen reports false before it does.
 */
package com.calnovex.cms.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.common.MessageEvent;
import com.calnovex.cms.memberCenter.beans.Account;
import com.calnovex.cms.memberCenter.ui.NewLoginActivity;
import com.tianjiaoyun.news.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The left drawer: the user's name and score; a tap on the name while logged out opens the login.
 * Logout posts the sticky LoginOutInfoMessageEvent, on which HomeActivity clears the stored account.
 */
public class NavigationDrawerFragment extends Fragment {
    public boolean isGetingUserInfo;
    public TextView tvUserScore;
    private TextView tvUserName;
    private TextView tvUserInteraction;
    private View tvUserLogout;
    private DrawerLayout mDrawerLayout;
    /**
     * The drawer's own view in the activity, used to ask whether it is open.
     */
    private View mFragmentContainerView;
    /**
     * False until refreshLoginInfo runs, so at first a tap on the name opens the login screen.
     */
    private boolean isLogin;

    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        tvUserScore = (TextView) view.findViewById(R.id.tv_user_score);
        tvUserInteraction = (TextView) view.findViewById(R.id.tv_user_interaction);
        // Ignored while logged in.
        tvUserName.setOnClickListener(v -> {
            if (!isLogin) {
                startActivity(new Intent(getActivity(), NewLoginActivity.class));
            }
        });
        tvUserLogout = view.findViewById(R.id.tv_user_logout);
        tvUserLogout.setOnClickListener(v -> {
            // The isLoginOthers flag is cleared before the events go out.
            ReaderApplication.getInstace().isLoginOthers = false;
            // The sticky login event is dropped so that a subscriber registering later does not
            // receive a login after the logout.
            EventBus.getDefault().removeStickyEvent(MessageEvent.LoginInfoMessageEvent.class);
            // The panel does not change here; it changes only when a subscriber calls loginOut, as
            // HomeUserCenterFragment does.
            EventBus.getDefault().postSticky(new MessageEvent.LoginOutInfoMessageEvent("LoginOut"));
        });
        return view;
    }

    /** leftOrTab "1": the user centre is a bottom tab, so the drawer stays locked shut. */
    public void setUp(Activity activity, Toolbar toolbar, int fragmentId, DrawerLayout drawerLayout, String leftOrTab) {
        mFragmentContainerView = activity.findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        // Any other value, null included, keeps the drawer usable through a toolbar toggle, which
        // uses the app name string for both its open and close descriptions.
        if ("1".equals(leftOrTab)) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            drawerLayout.addDrawerListener(new ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.app_name, R.string.app_name));
        }
    }

    public boolean isDrawerOpen() {
        // False before setUp, while the layout is still null.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    public void openDrawer() {
        // Needs setUp to have run; the drawer opens from the start edge.
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    public void refreshLoginInfo(Account account) {
        isLogin = true;
        tvUserName.setText(account.getNickName());
        // The unit string follows the score directly, with no space in between.
        tvUserScore.setText(account.getScores() + getString(R.string.scoreMallUnit));
        tvUserLogout.setVisibility(View.VISIBLE);
    }

    public void loginOut() {
        isLogin = false;
        tvUserName.setText(R.string.please_login);
        tvUserScore.setText("");
        // The interaction counts are blanked too, and refreshLoginInfo does not fill them back in.
        tvUserInteraction.setText("");
        tvUserLogout.setVisibility(View.GONE);
    }

    /** The user's interaction counts, as the member centre sends them. */
    public void refreshLeftListData(Object interactionEntity) {
        // String.valueOf prints "null" for a null entity and otherwise uses the entity's
        // toString().
        tvUserInteraction.setText(String.valueOf(interactionEntity));
    }
}
