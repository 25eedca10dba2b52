/*
 * Shows a list of cities fetched through OtherPresent and returns the one the user taps. onCreate
 * builds the list and back button, then asks OtherPresent for the city config with this activity
 * as the callback. Its onSuccess and onError hop to the UI thread, so results may arrive on
 * another thread. Tapping a row saves that city as JSON in shared preferences, then hands it back
 * to the caller with result code 10 and closes the screen.
 */
package com.calnovex.cms.home.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tianjiaoyun.news.R;
import com.calnovex.cms.bean.CityBean;
import com.calnovex.cms.home.presenter.OtherPresent;
import com.calnovex.cms.util.ToastUtils;

public class AddressSelectorActivity extends AppCompatActivity implements OtherPresent.CallBack<CityBean>, View.OnClickListener {

    private ListView mCityList;
    private View mBack;
    private CityAdapter cityAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_addressselector);
        //获取城市地址
        initView();
        initData();
    }

    private void initView() {
        mCityList = findViewById(R.id.listview);
        mBack = findViewById(R.id.img_left_navagation_back);
        cityAdapter = new CityAdapter();
        mCityList.setAdapter(cityAdapter);
        mBack.setOnClickListener(this);
    }

    private void initData() {
        OtherPresent.getInstance().getCityConfig(this);
    }

    @Override
    public void onSuccess(CityBean bean) {
        // The adapter and its notifyDataSetChanged must run on the main thread, hence the hop
        // before swapping in the data.
        runOnUiThread(() -> cityAdapter.setNewData(bean));
    }

    @Override
    public void onError(String e) {
        runOnUiThread(() -> ToastUtils.showShort(this, e));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left_navagation_back:
                finish();
                break;
        }
    }

    class CityAdapter extends BaseAdapter {

        private CityBean cityBean;

        public void setNewData(CityBean cityBean) {
            this.cityBean = cityBean;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count is 0 until data arrives; once a bean is set, its city list is assumed
            // non-null.
            return cityBean == null ? 0 : cityBean.getCitys().size();
        }

        @Override
        public Object getItem(int i) {
            // The position itself is returned rather than the city, so callers of getItem get an
            // Integer.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHold viewHold;
            if (view == null) {
                viewHold = new ViewHold();
                // Inflating with a null parent drops the item root's layout params, and the holder
                // is tagged on the view so recycled rows skip the findViewById lookup.
                view = LayoutInflater.from(AddressSelectorActivity.this).inflate(R.layout.layout_address_selector_item, null);
                viewHold.mTextView = view.findViewById(R.id.address_name);
                view.setTag(viewHold);
            } else {
                viewHold = (ViewHold) view.getTag();
            }

            viewHold.mTextView.setText(cityBean.getCitys().get(i).getName());
            // The listener is rebuilt on every bind so the captured position i matches the row a
            // recycled view now shows.
            viewHold.mTextView.setOnClickListener(v -> {

                // Mode 0 is MODE_PRIVATE; any reader of the saved city must use the same
                // "sp_name_city_select" file and "sp_key_city_select" key.
                SharedPreferences mSharePseference = AddressSelectorActivity.this.getSharedPreferences("sp_name_city_select", 0);
                SharedPreferences.Editor edit = mSharePseference.edit();

                CityBean.CitysBean citysBean = cityBean.getCitys().get(i);

                Gson gson = new Gson();
                String json = gson.toJson(citysBean);
                edit.putString("sp_key_city_select", json);
                edit.apply();
                Log.e("123","存进去的------------"+json);

                //点击结束当前activity
                Intent intent = new Intent();
                // The caller receives the CitysBean object itself under "citybean", separate from
                // the JSON copy saved in preferences.
                intent.putExtra("citybean",cityBean.getCitys().get(i));
                // Result code 10 is what the starting activity must check in its result handler to
                // pick up the city.
                AddressSelectorActivity.this.setResult(10, intent);
                AddressSelectorActivity.this.finish();

            });

            return view;
        }

        class ViewHold {
            TextView mTextView;
        }
    }
}
