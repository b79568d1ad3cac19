package file;

import java.io.File;
import java.io.IOException;

/**
 * Files on storage: their size, and making a file in a folder.
 */
public class FileUtils {

    /**
     * The file's length in bytes, 0 when it does not exist.
     */
    public static long getFileSize(File file) {
        return file.length();
    }

    /**
     * Makes the folder dirPath (with its parents) and an empty file fileName in it, unless it is
     * there already.
     */
    public static File createFile(String fileName, String dirPath) {
        File dir = new File(dirPath);
        // mkdirs' result is ignored. If the folder cannot be made, createNewFile throws, the
        // exception is only printed, and the File is still returned.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try {
            // An existing file is left as it is, not emptied.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
