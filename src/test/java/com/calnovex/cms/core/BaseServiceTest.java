/*
 * Runs BaseService and BaseProgressService requests against the local server and checks what each
 * one reports to its CallBackListener. Result records the callbacks, and await keeps running the
 * main looper until a success or a failure arrives. The tests cover GETs, form and JSON posts,
 * uploads that are fetched back through downloadFile, downloads written to app storage with
 * progress, failures for missing resources, and cancelling a request. setUp gives each test fresh
 * server data, and tearDown lets its requests finish.
 */
package com.calnovex.cms.core;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.TestServer;
import com.calnovex.cms.core.network.service.BaseProgressService;
import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.home.model.BaoliaoPostBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import retrofit2.Call;

import static com.calnovex.cms.TestServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseServiceTest {
    /**
     * The column API base: the server URL followed by "/api/".
     */
    private String api;

    /** Records what a request reports. */
    static class Result implements CallBackListener<Object> {
        /**
         * The fields are volatile, so a callback writing from any thread is seen by the polling
         * loop in await.
         */
        volatile Object success;
        volatile Object fail;
        volatile boolean started;

        public void onStart() {
            started = true;
        }

        public void onSuccess(Object result) {
            success = result;
        }

        public void onFail(Object result) {
            fail = result;
        }

        /**
         * Returns itself so a test can read a field in one expression. It fails after ten seconds
         * if neither callback fires.
         */
        Result await() {
            waitFor(() -> success != null || fail != null);
            return this;
        }
    }

    @Before
    public void setUp() {
        TestServer.start();
        api = ReaderApplication.getInstace().columnServer;
    }

    @After
    public void tearDown() {
        TestServer.finish();
    }

    /**
     * Creates or overwrites the file in the app's cache directory.
     */
    private static File tempFile(String name, String text) throws Exception {
        File f = new File(ReaderApplication.getInstace().getCacheDir(), name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static byte[] fetch(String url) throws Exception {
        Result r = new Result();
        // The nanoTime suffix gives each fetch its own local file name, so repeated fetches do not
        // overwrite each other; success carries the path of the saved file.
        BaseService.getInstance().downloadFile(url, "fetched-" + System.nanoTime(), r);
        r.await();
        return Files.readAllBytes(new File((String) r.success).toPath());
    }

    @Test
    public void getReturnsTheServersColumnsAndAnUnknownPathFails() throws Exception {
        Result r = new Result();
        BaseService.getInstance().simpleGetRequest(api + "getColumns?sid=1&cid=7", r);
        r.await();
        // onStart must fire as well as onSuccess.
        assertTrue(r.started);
        JSONObject json = new JSONObject((String) r.success);
        assertEquals("新闻", json.getJSONObject("column").getString("columnName"));
        assertEquals("要闻", json.getJSONArray("columns").getJSONObject(0).getString("columnName"));
        // Column 7 of site 1 is 新闻, with five sub-columns, the first of which is 要闻.
        assertEquals(5, json.getJSONArray("columns").length());

        Result missing = new Result();
        BaseService.getInstance().simpleGetRequest(api + "noSuchThing?cid=7", missing);
        // An unknown path reports failure with an empty string.
        assertEquals("", missing.await().fail);
    }

    @Test
    public void formAndJsonPostsAreStoredAndAnswered() throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("newsid", "1001");
        form.put("content", "写得好");
        Result first = new Result();
        BaseService.getInstance().simplePostRequest(api + "discuss", form, first);
        int count = new JSONObject((String) first.await().success).getInt("count");
        Result second = new Result();
        BaseService.getInstance().simplePostRequestNoHead(api + "discuss", form, second);
        // The count grows by one between the two posts, so the form post and its no-header variant
        // are both stored against the same news id.
        assertEquals(count + 1, new JSONObject((String) second.await().success).getInt("count"));

        form.put("content", " ");
        Result empty = new Result();
        BaseService.getInstance().simplePostRequest(api + "discuss", form, empty);
        // A blank comment is rejected, and the failure arrives as "no return value : " with
        // nothing after it.
        assertEquals("no return value : ", empty.await().fail);

        BaoliaoPostBean bean = new BaoliaoPostBean();
        bean.content = "路灯坏了";
        bean.contact = "13800000000";
        bean.imgUrls.add("http://example.invalid/a.png");
        Result json = new Result();
        // The bean is sent as a JSON body, and the server echoes it back under "topic".
        BaseService.getInstance().simplePostBodyBean(api + "topicSub", bean, json);
        JSONObject topic = new JSONObject((String) json.await().success).getJSONObject("topic");
        assertEquals("路灯坏了", topic.getString("content"));
        assertEquals("http://example.invalid/a.png", topic.getJSONArray("imgUrls").getString(0));
    }

    @Test
    public void uploadedFilesAreServedBackUnchanged() throws Exception {
        File one = tempFile("one.txt", "first file");
        File two = tempFile("two.txt", "second file");
        Result single = new Result();
        BaseService.getInstance().uploadOneFile(api + "upload", one.getPath(), single);
        String url = new JSONObject((String) single.await().success).getString("url");
        assertArrayEquals(Files.readAllBytes(one.toPath()), fetch(url));

        Result several = new Result();
        // Two paths produce two URLs in the reply.
        BaseService.getInstance().uploadMultipleFile(api + "upload", new ArrayList<>(Arrays.asList(one.getPath(), two.getPath())), several);
        assertEquals(2, new JSONObject((String) several.await().success).getJSONArray("urls").length());

        Result photo = new Result();
        // The portrait upload goes to the member-centre path and must also come back byte for
        // byte.
        BaseService.getInstance().uploadOneFilePhoto(ReaderApplication.getInstace().memberCenterServer + "/api/member/uploadPortrait", two.getPath(), photo);
        assertArrayEquals(Files.readAllBytes(two.toPath()), fetch(new JSONObject((String) photo.await().success).getString("url")));

        Result missing = new Result();
        BaseService.getInstance().uploadOneFile(api + "upload", "/no/such/file", missing);
        // Read without await: for a path that does not exist, the failure is reported before
        // uploadOneFile returns.
        assertEquals("File is not find", missing.fail);
    }

    @Test
    public void downloadsAreWrittenToStorageWithProgress() throws Exception {
        File src = tempFile("download.txt", "downloaded bytes");
        Result up = new Result();
        BaseService.getInstance().uploadOneFile(api + "upload", src.getPath(), up);
        String url = new JSONObject((String) up.await().success).getString("url");

        Result inFolder = new Result();
        BaseService.getInstance().simpleDownFile(url, "copy.txt", "templates", 0, inFolder);
        assertEquals(true, inFolder.await().success);
        // The folder argument names a subdirectory of the app's files directory, and the file is
        // written there under the given name.
        File written = new File(new File(ReaderApplication.getInstace().getFilesDir(), "templates"), "copy.txt");
        assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(written.toPath()));

        long[] progress = new long[2];
        Result withProgress = new Result();
        // The listener receives bytes read, total bytes and a done flag; after a full download,
        // the last values seen have read equal to total, which equals the file's length.
        BaseProgressService.getInstance((read, total, done) -> {
            progress[0] = read;
            progress[1] = total;
        }).downloadNewVersionFile(url, "update.apk", withProgress);
        String path = (String) withProgress.await().success;
        assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(new File(path).toPath()));
        assertEquals(src.length(), progress[1]);
        assertEquals(progress[1], progress[0]);

        long[] later = new long[1];
        Result again = new Result();
        // A second getInstance with a new listener must report to that new listener.
        BaseProgressService.getInstance((read, total, done) -> later[0] = read).downloadNewVersionFile(url, "update2.apk", again);
        again.await();
        assertEquals(src.length(), later[0]);

        Result gone = new Result();
        BaseService.getInstance().simpleDownFile(ReaderApplication.getInstace().memberCenterServer + "/files/none.txt", "none.txt", "templates", 0, gone);
        // A file missing on the server fails with the same "no return value : " text as a rejected
        // post.
        assertEquals("no return value : ", gone.await().fail);
        Result noUpdate = new Result();
        BaseService.getInstance().downloadNewVersionFile(ReaderApplication.getInstace().memberCenterServer + "/files/none.apk", "none.apk", noUpdate);
        assertEquals("", noUpdate.await().fail);
        // Marks external storage as mounted before the image download.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Result noImage = new Result();
        BaseService.getInstance().downloadImagesFile(ReaderApplication.getInstace().memberCenterServer + "/files/none.png", "none.png", noImage);
        assertEquals("", noImage.await().fail);
    }

    @Test
    public void cancelledGetReportsFailure() {
        String url = api + "getColumns?sid=1&cid=0";
        Result r = new Result();
        Call call = BaseService.getInstance().simpleGetRequest(url, r);
        // Cancels by the same URL the request was made with; the returned call is then cancelled
        // and reports failure with an empty string.
        BaseService.getInstance().cancleRequest(url);
        assertTrue(call.isCanceled());
        assertEquals("", r.await().fail);
    }
}
