package com.calnovex.cms.digital.epaper.ui;

/** Stand-in until its issue fills it. */
public class EpaperFragment extends android.support.v4.app.Fragment {
    public void updatePageLayout(boolean refresh) {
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
