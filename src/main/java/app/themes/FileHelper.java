package app.themes;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileHelper {

    /** Content uri of the file through the FileProvider, or null on any failure. */
    public static Uri getUriFromFile(Context context, String authority, File file) {
        // getUriForFile throws for a file outside the provider's configured paths; that and any
        // other failure give null.
        try {
            return FileProvider.getUriForFile(context, authority, file);
        } catch (Exception e) {
            return null;
        }
    }

    /** Zips the files (entry = file name) into zip; returns its path, or null on failure. */
    public static String createZip(List<String> files, File zip) {
        byte[] buffer = new byte[8192];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String path : files) {
                File file = new File(path);
                // Entries use the bare file name, so two paths with the same name throw on the
                // second entry and return null.
                out.putNextEntry(new ZipEntry(file.getName()));
                // A missing input file also fails the whole zip.
                try (FileInputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
                out.closeEntry();
            }
            return zip.toString();
        } catch (IOException e) {
            return null;
        }
    }
}
