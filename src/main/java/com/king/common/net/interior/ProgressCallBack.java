package com.king.common.net.interior;

import java.io.File;

/**
 * Download callbacks, on the main thread.
 */
public interface ProgressCallBack {

    void onProgress(long total, long current);

    void onCompleted(File file, long size);

    void onError(Throwable e);
}
