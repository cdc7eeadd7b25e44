package app.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The folder of intruder selfies: a subfolder of the app's external files dir, or of its internal
 * files dir when there is no external storage.
 */
public class PhotoStorage {
    private static final String AUTHORITY = "com.applock.lockpro.fingerprint.allapps.provider";
    private static final String FOLDER = "IntruderSelfie";

    /** The selfie folder, created when missing. */
    public static File getSelfieFolder(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File folder = new File(base, FOLDER);
        folder.mkdirs();
        return folder;
    }

    public static File[] getIntruderSelfies(Context context) {
        return getSelfieFolder(context).listFiles();
    }

    /** Shows the photo in an image viewer through the app's FileProvider. */
    public static void openFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
