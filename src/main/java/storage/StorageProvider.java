package storage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads and writes named text entries as files under one directory.
 */
public final class StorageProvider {
    public final File directory;

    public StorageProvider(File directory) {
        this.directory = directory;
    }

    public final void write(String name, String text) throws IOException {
        directory.mkdirs();
        Files.write(new File(directory, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Returns null when the entry was never written. */
    public final String read(String name) throws IOException {
        File file = new File(directory, name);
        if (!file.exists()) {
            return null;
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
