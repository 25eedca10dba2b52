/*
 * Reports progress as bytes read of a content length, plus a done flag.
 */
package com.calnovex.cms.core.glide;

public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
