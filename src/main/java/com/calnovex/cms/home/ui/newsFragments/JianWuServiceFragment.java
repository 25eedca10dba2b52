package com.calnovex.cms.home.ui.newsFragments;

/** Stand-in until its issue fills it. */
public class JianWuServiceFragment extends android.support.v4.app.Fragment {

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
