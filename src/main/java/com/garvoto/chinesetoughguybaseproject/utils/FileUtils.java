package com.garvoto.chinesetoughguybaseproject.utils;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage.
 */
public class FileUtils {
    /**
     * Computed once when the class loads, from the storage path at that moment.
     */
    public static final String File_Root_Path = Environment.getExternalStorageDirectory().getPath() + "/masterofnotification/";
    public static final String File_Avatar_Path = File_Root_Path + "avatar/";

    /**
     * Creates the app's folders where they are missing.
     */
    public static void initFiles() {
        // mkdirs also creates the root folder; its false result, for an existing or failed folder,
        // is ignored.
        new File(File_Avatar_Path).mkdirs();
    }

    /**
     * The suffix of a file name with its dot, such as ".png"; "" when it has none.
     */
    public static String getFileSuffix(String path) {
        int dot = path.lastIndexOf('.');
        // Examples: "a/b.png" gives ".png"; "a.d/file" gives "" because the last dot is before the
        // last slash; "name" gives "".
        return dot > path.lastIndexOf('/') ? path.substring(dot) : "";
    }
}
