package utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the SDK's config files: an app asset named by "file:///android_asset/NAME", or a plain
 * file. The config fetched online is kept in the app's files dir.
 */
public final class FileUtils {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final String CONFIG_FILE_NAME = "qn_sdk_config.qn";

    private FileUtils() {
    }

    /** True when the path names an asset or a file that can be opened. */
    public static boolean isValidPath(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            open(context, path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The whole text of the asset or file, or "" when it can't be read. */
    public static String readFile(Context context, String path) {
        try (InputStream in = open(context, path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            AppLogger.error("FileUtils", "readFile--" + path + ": " + e);
            return "";
        }
    }

    public static String getConfigFilePath(Context context) {
        return new File(context.getFilesDir(), CONFIG_FILE_NAME).getAbsolutePath();
    }

    public static boolean writeConfigFile(Context context, String content) {
        try (OutputStream out = new FileOutputStream(getConfigFilePath(context))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            AppLogger.error("FileUtils", "writeConfigFile--" + e);
            return false;
        }
    }

    public static boolean hasConfigFile(Context context) {
        return new File(getConfigFilePath(context)).isFile();
    }

    private static InputStream open(Context context, String path) throws IOException {
        if (path.startsWith(ASSET_PREFIX)) {
            return context.getAssets().open(path.substring(ASSET_PREFIX.length()));
        }
        return new FileInputStream(path);
    }
}
