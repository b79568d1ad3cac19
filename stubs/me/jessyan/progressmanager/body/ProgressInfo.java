package me.jessyan.progressmanager.body;

/**
 * Stand-in for JessYan's ProgressInfo (me.jessyan.progressmanager, not served by any registry
 * here): how much of one response body has been read, at the moment it was reported.
 */
public class ProgressInfo {

    private final long currentBytes;
    private final long contentLength;

    public ProgressInfo(long currentBytes, long contentLength) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
    }

    public long getCurrentbytes() {
        return currentBytes;
    }

    /**
     * Percent read, 0 to 100; 0 while the body's length is unknown (-1).
     */
    public int getPercent() {
        if (currentBytes <= 0 || contentLength <= 0) {
            return 0;
        }
        return (int) (currentBytes * 100 / contentLength);
    }
}
