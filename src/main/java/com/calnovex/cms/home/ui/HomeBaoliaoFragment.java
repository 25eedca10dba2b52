/*
 * Collects a tip-off and sends it in up to two requests. Each gallery pick is copied into the
 * app's "baoliao" folder and its path is kept in pictures. Submit checks the content, uploads all
 * pictures in one request if there are any, and reads the returned "urls" array into the bean.
 * post then sends the bean as JSON. On success the topic number is shown, and the content, picture
 * list and thumbnails are cleared; any failure shows the network error through the shared
 * Listener.
 */
package com.calnovex.cms.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.common.FileUtils;
import com.calnovex.cms.common.UrlConstants;
import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.home.model.BaoliaoPostBean;
import com.calnovex.cms.util.ToastUtils;
import com.tianjiaoyun.news.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * The tip-off (报料) form: content, contact and pictures picked from the gallery. The pictures are
 * uploaded first; the tip-off is then posted with their URLs and the server's answer is shown.
 */
public class HomeBaoliaoFragment extends Fragment {
    /**
     * Request code that ties the gallery result back to this fragment.
     */
    private static final int PICK_PICTURE = 1;
    /** Copies of the picked pictures in the app's files folder. */
    private final ArrayList<String> pictures = new ArrayList<>();
    private EditText etContent;
    private EditText etContact;
    private LinearLayout llPictures;
    /**
     * Shows either the topic number or the network error.
     */
    private TextView tvAnswer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baoliao, container, false);
        etContent = view.findViewById(R.id.et_baoliao_content);
        etContact = view.findViewById(R.id.et_baoliao_contact);
        llPictures = view.findViewById(R.id.ll_baoliao_pictures);
        tvAnswer = view.findViewById(R.id.tv_baoliao_answer);
        view.findViewById(R.id.btn_baoliao_picture).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE));
        view.findViewById(R.id.btn_baoliao_submit).setOnClickListener(v -> submit());
        return view;
    }

    /** A picked picture is copied (it may be a content: uri) and shown as a thumbnail. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, other request codes and empty results are ignored.
        if (requestCode != PICK_PICTURE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The current list size as a prefix keeps names distinct within one form: picking an image
        // whose last segment is "42" twice gives "0_42" and then "1_42".
        String name = pictures.size() + "_" + uri.getLastPathSegment();
        try {
            // If the copy fails or the uri cannot be opened, nothing is added to the list or the
            // view.
            if (!FileUtils.writeFile(getContext(), "baoliao", name, getContext().getContentResolver().openInputStream(uri), 0)) {
                return;
            }
        } catch (FileNotFoundException e) {
            return;
        }
        // This path has to match where writeFile put the copy; it is built from the same folder
        // and name.
        File copy = new File(new File(getContext().getFilesDir(), "baoliao"), name);
        pictures.add(copy.getAbsolutePath());
        ImageView thumbnail = new ImageView(getContext());
        Glide.with(this).load(copy).into(thumbnail);
        // Thumbnails are 160 by 160 pixels and appear in the order they were picked.
        llPictures.addView(thumbnail, new LinearLayout.LayoutParams(160, 160));
    }

    private void submit() {
        final BaoliaoPostBean bean = new BaoliaoPostBean();
        bean.content = etContent.getText().toString().trim();
        bean.contact = etContact.getText().toString().trim();
        // The content is required after trimming; the contact may be left empty.
        if (bean.content.isEmpty()) {
            ToastUtils.showShort(getContext(), getString(R.string.baoliao_content_hint));
            return;
        }
        // Without pictures the upload is skipped, and the bean goes out with an empty imgUrls
        // list.
        if (pictures.isEmpty()) {
            post(bean);
            return;
        }
        String url = ReaderApplication.getInstace().columnServer + UrlConstants.URL_UPLOAD;
        // All pictures go in one multipart request, and the reply has to be JSON with a "urls"
        // array.
        BaseService.getInstance().uploadMultipleFile(url, pictures, new Listener() {
            @Override
            public void onSuccess(Object result) {
                try {
                    // URLs are added in the order the server lists them.
                    JSONArray urls = new JSONObject(result.toString()).getJSONArray("urls");
                    for (int i = 0; i < urls.length(); i++) {
                        bean.imgUrls.add(urls.getString(i));
                    }
                } catch (Exception e) {
                    // A reply that is not JSON of that shape is reported like a network failure,
                    // and nothing is posted.
                    onFail(result);
                    return;
                }
                post(bean);
            }
        });
    }

    private void post(BaoliaoPostBean bean) {
        String url = ReaderApplication.getInstace().columnServer + UrlConstants.TOPICSUB;
        // The bean is sent as the JSON body.
        BaseService.getInstance().simplePostBodyBean(url, bean, new Listener() {
            @Override
            public void onSuccess(Object result) {
                try {
                    // The reply's "topicID" number is filled into the baoliao_sent text.
                    tvAnswer.setText(getString(R.string.baoliao_sent, new JSONObject(result.toString()).getInt("topicID")));
                } catch (Exception e) {
                    onFail(result);
                    return;
                }
                etContent.setText("");
                // Once the list is empty, the next picked name starts again with the prefix 0_.
                pictures.clear();
                llPictures.removeAllViews();
            }
        });
    }

    /** Shows the failure; subclasses handle the reply. */
    private abstract class Listener implements CallBackListener<Object> {
        /**
         * Nothing needs doing when a request starts.
         */
        @Override
        public void onStart() {
        }

        @Override
        public void onFail(Object result) {
            // The reply can arrive after the fragment has been detached; in that case the view is
            // left alone.
            if (isAdded()) {
                tvAnswer.setText(R.string.network_error);
            }
        }
    }
}
