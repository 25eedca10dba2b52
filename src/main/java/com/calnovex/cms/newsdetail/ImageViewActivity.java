package com.calnovex.cms.newsdetail;

/** Stand-in until its issue fills it. */
public class ImageViewActivity extends android.support.v7.app.AppCompatActivity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.widget.TextView view = new android.widget.TextView(this);
        android.os.Bundle extras = getIntent().getExtras();
        view.setText(getClass().getSimpleName() + (extras == null ? "" : " " + extras.keySet()));
        setContentView(view);
    }
}
