/*
 * Started service that downloads the content template file from the member-centre server into the
 * app's files and stops itself when the download ends. Each start runs one download through
 * BaseService.simpleDownFile. Success and failure both only log and then stop with that start's
 * id.
 */
package com.calnovex.cms.home.downTemplate;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.common.UrlConstants;
import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.util.Loger;

/**
 * Downloads the article content template from the server into the app's files
 * (UrlConstants.LOCAL_CONTENTTEMPLATE_DIR / LOCAL_CONTENTTEMPLATE_NAME), then stops.
 */
public class DownTemplateService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The same name is used in the URL and as the local file name, so the server file and the
        // stored copy match.
        String url = ReaderApplication.getInstace().memberCenterServer + "/files/" + UrlConstants.LOCAL_CONTENTTEMPLATE_NAME;
        BaseService.getInstance().simpleDownFile(url, UrlConstants.LOCAL_CONTENTTEMPLATE_NAME,
                UrlConstants.LOCAL_CONTENTTEMPLATE_DIR, 0, new CallBackListener<Object>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        Loger.i("DownTemplateService", "template saved");
                        // stopSelf(startId) ends the service only if no later start has come in,
                        // so overlapping starts each let their own download finish.
                        stopSelf(startId);
                    }

                    @Override
                    public void onFail(Object result) {
                        Loger.e("DownTemplateService", "template download failed " + result);
                        stopSelf(startId);
                    }
                });
        // If the process is killed, the service is not restarted; the download is simply tried
        // again on the next start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
