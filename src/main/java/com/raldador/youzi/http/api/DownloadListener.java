package com.raldador.youzi.http.api;

/**
 * Progress of HttpMethods.download. Every method is called on the main thread.
 */
public interface DownloadListener {
    void onStart();

    /**
     * @param progress percent written so far, 0 to 100
     */
    void onProgress(int progress);

    void onFinish(String localPath);

    void onFail(String errorInfo);
}
