/*
 * Tests city selection on the home screen: picking a city by hand, and the offer to switch to the
 * city the device is located in. Every test starts with fresh server data. The saved city lives in
 * the "sp_name_city_select" preferences. DistrictGeocoder makes every location resolve to a
 * district chosen per test, so the location check can be steered. Helpers read the bottom tab
 * titles and the toolbar address, launch HomeActivity with a saved city and a last known location,
 * and follow the restart that HomeActivity performs after a city change.
 */
package com.calnovex.cms.city;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.TestServer;
import com.calnovex.cms.bean.CityBean;
import com.calnovex.cms.home.presenter.OtherPresent;
import com.calnovex.cms.home.ui.AddressSelectorActivity;
import com.calnovex.cms.home.ui.HomeActivity;
import com.tianjiaoyun.news.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static com.calnovex.cms.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registering the geocoder shadow here applies it to every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mcc001", shadows = CityTest.DistrictGeocoder.class)
public class CityTest {
    /**
     * A saved city with two bottom channels; launching with it shows exactly those two tabs.
     */
    private static final String DALATE = "{\"name\":\"达拉特旗\",\"bottomChannels\":[{\"name\":\"达拉特新闻\",\"cid\":7,\"url\":\"\"},{\"name\":\"达拉特直播\",\"cid\":20,\"url\":\"\"}]}";
    /**
     * The four tabs that HomeActivity shows after a restart into 准格尔旗.
     */
    private static final List<String> ZHUNGEER_TABS = Arrays.asList("准格尔新闻", "准格尔直播", "准格尔读报", "准格尔服务");
    private Application app;

    /** The device's geocoder: every location lies in the district set here (none: no address). */
    @Implements(Geocoder.class)
    public static class DistrictGeocoder {
        /**
         * Static, so it would carry over between tests; setUp resets it to null, which means no
         * address is found.
         */
        static String district;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setSubLocality(district);
            // The latitude, longitude and limit are ignored: the same district is returned
            // wherever the device is.
            return district == null ? Collections.<Address>emptyList() : Collections.singletonList(address);
        }
    }

    @Before
    public void setUp() {
        // Resets the server data, drops replies left over from earlier tests and points the app's
        // server settings at the local server.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        DistrictGeocoder.district = null;
    }

    @After
    public void tearDown() {
        // Lets requests this test started finish on its own screens, so they do not spill into the
        // next test.
        TestServer.finish();
    }

    private String savedCity() {
        // Returns "" when nothing is saved; the tests use this to check that the saved city was
        // left untouched.
        return app.getSharedPreferences("sp_name_city_select", Context.MODE_PRIVATE).getString("sp_key_city_select", "");
    }

    private static List<String> tabs(HomeActivity activity) {
        LinearLayout bar = activity.findViewById(R.id.ll_home_bottom_navigation_bottom);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            labels.add(((TextView) bar.getChildAt(i).findViewById(R.id.tv_navigation_bottom_item_title)).getText().toString());
        }
        return labels;
    }

    private static String address(Activity activity) {
        return ((TextView) activity.findViewById(R.id.toorbar_address)).getText().toString();
    }

    /** Launches HomeActivity with the saved city and the device located in the district. */
    private HomeActivity launchIn(String savedCity, String district) {
        // commit writes synchronously, so the city is stored before HomeActivity reads it at
        // launch.
        app.getSharedPreferences("sp_name_city_select", Context.MODE_PRIVATE).edit().putString("sp_key_city_select", savedCity).commit();
        DistrictGeocoder.district = district;
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.8);
        here.setLongitude(110.0);
        // Any coordinates serve, because the shadow geocoder ignores them; what matters is that a
        // last known network location exists.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** HomeActivity finished itself and started its new instance: launch that one. */
    private static HomeActivity restarted(HomeActivity old) {
        assertTrue(old.isFinishing());
        // HomeActivity restarts by finishing and starting a new instance of itself; the intent it
        // started is read here and used to build the new instance.
        Intent next = shadowOf(old).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /** Taps the toolbar's address, picks the third city (准格尔旗) and returns the restarted home. */
    private HomeActivity pickTheThirdCity(HomeActivity home) {
        // the address shows once a tab is selected (the launch leaves it hidden)
        ((LinearLayout) home.findViewById(R.id.ll_home_bottom_navigation_bottom)).getChildAt(0).findViewById(R.id.ll_navigation_bottom_item_news).performClick();
        assertTrue(home.findViewById(R.id.toorbar_address).isShown());
        home.findViewById(R.id.toorbar_address).performClick();
        // The picker is started for a result. The same intent is passed to receiveResult later, so
        // the result is matched to this request.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AddressSelectorActivity.class.getName(), pick.getComponent().getClassName());
        AddressSelectorActivity selector = Robolectric.buildActivity(AddressSelectorActivity.class, pick).setup().get();
        ListView list = selector.findViewById(R.id.listview);
        // The list fills from the server's reply; four rows mean the city list has loaded.
        waitFor(() -> list.getChildCount() == 4);
        TextView third = list.getChildAt(2).findViewById(R.id.address_name);
        assertEquals("准格尔旗", third.getText().toString());

        // Tapping a row saves the city and finishes the picker with a result. Robolectric does not
        // route that result on its own, so it is handed to home manually.
        third.performClick();
        assertTrue(selector.isFinishing());
        assertTrue(savedCity().contains("准格尔旗"));
        shadowOf(home).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // The toolbar already shows the new city before the restart.
        assertEquals("准格尔旗", address(home));
        return restarted(home);
    }

    @Test
    public void pickingACityShowsItAndRestartsWithItsBottomChannels() {
        // With no saved city, the default four tabs appear.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(Arrays.asList("新闻", "直播", "读报", "服务"), tabs(home));
        // before any city is saved the address offers the picker in words, so that it has a width to tap
        assertEquals(home.getString(R.string.home_address_select_title), address(home));
        HomeActivity again = pickTheThirdCity(home);
        assertEquals(ZHUNGEER_TABS, tabs(again));
        assertEquals("准格尔旗", address(again));
        // After the restart, the fragment tagged "7" is the one on screen.
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("7").isVisible());
    }

    @Test
    public void backClosesThePickerWithoutAChange() {
        // Launched directly, with no caller waiting for a result.
        AddressSelectorActivity selector = Robolectric.buildActivity(AddressSelectorActivity.class).setup().get();
        ListView list = selector.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() == 4);
        // Uses the screen's own back button in the navigation bar.
        selector.findViewById(R.id.img_left_navagation_back).performClick();
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(selector).getResultCode());
        assertEquals("", savedCity());
    }

    @Test
    public void aFailedCityLoadShowsTheErrorAsAToast() {
        // Points the column server at a port with nothing listening, so the city list request
        // fails.
        ReaderApplication.getInstace().columnServer = "http://127.0.0.1:1/api/";
        AddressSelectorActivity selector = Robolectric.buildActivity(AddressSelectorActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(selector.getString(R.string.loading_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLocationInAnotherCityOffersItAndConfirmingRestartsWithItsTabs() {
        // The tabs come from the saved city, while the location resolves to a different district,
        // which triggers the offer.
        HomeActivity home = launchIn(DALATE, "准格尔旗");
        assertEquals(Arrays.asList("达拉特新闻", "达拉特直播"), tabs(home));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到您现在位于准格尔旗,是否切换到该地区?", shadowOf(offer).getMessage().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued work from the confirm: the city is saved and HomeActivity restarts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(savedCity().contains("准格尔旗"));
        HomeActivity again = restarted(home);
        assertEquals(ZHUNGEER_TABS, tabs(again));
        assertEquals("准格尔旗", address(again));
    }

    @Test
    public void aCityPickedByHandIsStillOfferedTheLocatedOneAfterTheRestart() {
        // With no saved city, the device is located in 达拉特旗. The first offer is declined, and then
        // a different city is picked by hand.
        HomeActivity home = launchIn("", "达拉特旗");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pickTheThirdCity(home);
        // A new dialog, not the declined one, shows that the restarted HomeActivity checks the
        // location again and makes the offer once more.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        assertEquals("检测到您现在位于达拉特旗,是否切换到该地区?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void cancellingTheOfferKeepsTheSavedCity() {
        HomeActivity home = launchIn(DALATE, "准格尔旗");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Declining must only close the dialog: no restart, with the saved city and the address
        // left as they were.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(home.isFinishing());
        assertTrue(savedCity().contains("达拉特旗"));
        assertEquals("达拉特旗", address(home));
    }

    @Test
    public void aLocationInAnExcludedDistrictAsksNothing() {
        // The location resolves to 东胜区, which must raise no offer.
        launchIn(DALATE, "东胜区");
        // a city config asked for by the fix would be answered before this later one
        List<CityBean> later = new ArrayList<>();
        OtherPresent.getInstance().getCityConfig(new OtherPresent.CallBack<CityBean>() {
            public void onSuccess(CityBean bean) { later.add(bean); }
            public void onError(String e) { }
        });
        // Once this later request has answered, any reply the launch was waiting on has been
        // handled, so the null check below cannot come too early.
        waitFor(() -> !later.isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
