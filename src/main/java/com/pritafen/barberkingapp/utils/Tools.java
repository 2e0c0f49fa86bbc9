package com.pritafen.barberkingapp.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Tools {

    /**
     * Paints the status bar with the given colour resource.
     */
    public static void setSystemBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, color));
    }

    /**
     * The path of a picked image: the file that the media store's DATA column names, when the app
     * can read it; else, as under scoped storage, a copy of the image's content in the cache.
     */
    public static String picturePath(Context context, Uri uri) throws IOException {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null)) {
            int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(filePathColumn[0]);
            String path = columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
            if (path != null && new File(path).canRead()) {
                return path;
            }
        }
        File copy = new File(context.getCacheDir(), "picked.jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
        return copy.getPath();
    }
}
