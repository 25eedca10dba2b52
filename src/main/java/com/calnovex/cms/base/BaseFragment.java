/*
 * Base for the fragments. Views are inflated and bound in onCreateView, and initViewsAndEvents
 * runs from onViewCreated, so the view exists by then. Visibility callbacks come from onResume and
 * onHiddenChanged, so they track fragments shown and hidden through show/hide transactions. The
 * first showing goes to onFirstUserVisible and every later one to onUserVisible.
 */
package com.calnovex.cms.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * The fragments' template: arguments to getBundleExtras, the layout inflated and bound, then
 * initViewsAndEvents; onFirstUserVisible / onUserVisible / onUserInvisible follow what the user sees.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Activity activity;
    protected String TAG_LOG;
    /**
     * True until the first showing. It lives on the fragment instance, so a recreated view does
     * not repeat onFirstUserVisible.
     */
    private boolean isFirstVisible = true;

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract int getContentViewLayoutID();

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    protected abstract void initViewsAndEvents();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        activity = getActivity();
        TAG_LOG = getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them getBundleExtras is not called.
        if (getArguments() != null) {
            getBundleExtras(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that resumes while hidden stays invisible and is reported later through
        // onHiddenChanged(false).
        if (!isHidden()) {
            userVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onUserInvisible();
        } else {
            userVisible();
        }
    }

    private void userVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView so the fields stop pointing at the destroyed
        // view.
        ButterKnife.unbind(this);
    }
}
