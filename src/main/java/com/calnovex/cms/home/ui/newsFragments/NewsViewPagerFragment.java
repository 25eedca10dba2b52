package com.calnovex.cms.home.ui.newsFragments;

/** Stand-in until its issue fills it. */
public class NewsViewPagerFragment extends android.support.v4.app.Fragment {
    public static boolean isClickNewDetail;
    public int theParentColumnId;

    public android.support.v4.app.Fragment getCurrentShowFragment() {
        return null;
    }

    public void setCustmerColumnDismiss() {
    }

    public void ShowOrHideSubscribePopWindown() {
    }

    public void setCurrentPosition(int position) {
    }

    public void setIsSubCribe() {
    }

    public void initWindows() {
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        android.widget.TextView view = new android.widget.TextView(getContext());
        for (com.calnovex.cms.bean.NewColumn c : com.calnovex.cms.common.AppDateCommon.getInstance().parentColumns) {
            if (("" + c.columnID).equals(getTag())) {
                view.setText(c.columnName);
            }
        }
        return view;
    }
}
