package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

/**
 * Stand-in for JessYan's ProgressListener (me.jessyan.progressmanager, not served by any
 * registry here). Both methods are called on the main thread.
 */
public interface ProgressListener {

    void onProgress(ProgressInfo progressInfo);

    /**
     * @param id the id of the body whose reading failed (the time its response arrived)
     */
    void onError(long id, Exception e);
}
