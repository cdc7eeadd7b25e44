package app.camera;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileUtils {

    /** The files ordered by last change, newest first when newestFirst is true. */
    public static List<File> sortFiles(File[] files, boolean newestFirst) {
        List<File> sorted = new ArrayList<>(Arrays.asList(files));
        Collections.sort(sorted, (first, second) -> Long.compare(first.lastModified(), second.lastModified()));
        if (newestFirst) {
            Collections.reverse(sorted);
        }
        return sorted;
    }
}
