package com.calnovex.cms.newsdetail.fragments;

/** Stand-in until its issue fills it. */
public class DetailLivingFragment extends android.support.v4.app.Fragment {
    public static boolean isPostEvent;

    public void onScrollTopAndRefresh() {
    }

    public void onRefresh() {
    }

    public String getAbstractTitle() {
        return "";
    }

    public String getLivingAbstractTopImage() {
        return "";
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
