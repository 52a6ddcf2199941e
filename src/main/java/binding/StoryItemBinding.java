package binding;

import android.content.Context;

import headers.HeaderProvider;

import java.io.File;

import reporting.Reporter;
import serialization.Serializer;
import storage.StorageProvider;

/**
 * Two uses share this name. Built with a Context, it carries the defaults of the app graph's
 * configuration (a directory under the cache, a serializer, file storage there, a log reporter);
 * MyApp adds the header provider. Built with (kind, flags), it is a timing record whose fields the
 * caller fills.
 */
public final class StoryItemBinding {
    public Object directory;
    public Object serializer;
    public Object storage;
    public Object reporter;
    public HeaderProvider headerProvider;

    public final int kind;
    public final int flags;
    public long elapsed;
    public int firstKind;
    public int secondKind;
    public int thirdKind;
    public int extra;

    public StoryItemBinding(Context context) {
        this.kind = 0;
        this.flags = 0;
        File dir = new File(context.getCacheDir(), "graph");
        this.directory = dir;
        this.serializer = new Serializer();
        this.storage = new StorageProvider(dir);
        this.reporter = new Reporter("AppGraph");
    }

    public StoryItemBinding(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
