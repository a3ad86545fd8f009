/*
 * Callback through which a download reports a size value as an int.
 */
package com.zensalio.app.commons.download;

public interface DownloadProgressListener {
    public abstract void onDownloadSize(int size);
}
