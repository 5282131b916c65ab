/*
 * Data holder for one media item. title, url, mimeType, size and samples are fixed at
 * construction. file, callback and completionAction stay mutable and remain null until they are
 * assigned.
 */
package app.storage.model;

import java.io.File;

public final class MediaEntry {
    public final String title;
    public final String url;
    public final String mimeType;
    public final int size;
    public final float[] samples;
    public File file;
    public app.storage.model.ProgressListener callback;
    public Runnable completionAction;
    
    public MediaEntry(String title, String url, String mimeType, int size, float[] samples) {
        this.title = title;
        this.url = url;
        this.mimeType = mimeType;
        this.size = size;
        this.samples = samples;
    }
}
