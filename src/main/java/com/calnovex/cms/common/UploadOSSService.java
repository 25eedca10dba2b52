package com.calnovex.cms.common;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.util.StringUtils;

import org.json.JSONObject;

/**
 * Stand-in for the outside object store (OSS) that keeps the users' avatars: it uploads to the
 * stand-in server's upload endpoint (columnServer + UrlConstants.URL_UPLOAD) and hands back the
 * URL the server serves the file at.
 */
public class UploadOSSService {
    private static final UploadOSSService instance = new UploadOSSService();

    public static UploadOSSService getInstance() {
        return instance;
    }

    /** Ready (true) once a server is set, else onFail(false). The store's config text is not needed here. */
    public void initialized(String config, CallBackListener<Boolean> cb) {
        if (StringUtils.isBlank(ReaderApplication.getInstace().columnServer)) {
            cb.onFail(false);
        } else {
            cb.onSuccess(true);
        }
    }

    public void uploadUserHead(String localFilePath, final CallBackListener<String> cb) {
        String url = ReaderApplication.getInstace().columnServer + UrlConstants.URL_UPLOAD;
        BaseService.getInstance().uploadOneFile(url, localFilePath, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    cb.onSuccess(new JSONObject(result).getString("url"));
                } catch (Exception e) {
                    cb.onFail(result);
                }
            }

            @Override
            public void onFail(String result) {
                cb.onFail(result);
            }
        });
    }
}
