/*
 * Plays Android's part when the app picks an image. pick registers an activity that answers
 * ACTION_PICK on content URIs, and it registers this class as the provider for the "media"
 * authority used by MediaStore URIs. It then writes a 400 by 300 PNG to a temp file, taps the
 * given view and hands the screen a result whose URI points into MediaStore images. When the app
 * resolves that URI, query answers one row with either the file's path in DATA or only its name in
 * DISPLAY_NAME. openFile opens the same file for reading. The static fields carry the file and the
 * withPath choice from pick to these callbacks, so pick must run before the app reads the result.
 */
package com.pritafen.barberkingapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Android's part where the app picks an image: a gallery that answers ACTION_PICK with a picture
 * that the test writes, and the media provider that answers its file's path in the DATA column,
 * or, as under scoped storage, only its name.
 */
public class Gallery extends ContentProvider {

    /**
     * Set anew by each pick and read by query and openFile. It is null until the first pick.
     */
    private static File picture;
    /** Whether the media provider tells the picture's path, which it need not under scoped storage. */
    private static boolean withPath;

    /** Taps the view that opens the gallery, picks a new picture and returns its file. */
    static File pick(Activity screen, View opensGallery) throws IOException {
        return pick(screen, opensGallery, true);
    }

    static File pick(Activity screen, View opensGallery, boolean withPath) throws IOException {
        Gallery.withPath = withPath;
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        // The activity and its filter, with ACTION_PICK, the DEFAULT category and the content
        // scheme, let the app's pick intent resolve. addActivityIfNotPresent lets later picks
        // reuse the same activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(gallery, filter);
        Robolectric.buildContentProvider(Gallery.class).create("media");

        picture = File.createTempFile("picked", ".png");
        picture.deleteOnExit();
        // A single-colour image is enough for the app to decode. PNG is lossless, so the quality
        // of 100 has no effect.
        Bitmap image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(200, 60, 40));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppTest.tap(opensGallery);
        // This is the intent that the tap started. It must be ACTION_PICK before it is answered.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        // receiveResult delivers RESULT_OK to the screen's result handling as if the gallery had
        // returned. The "1" at the end of the URI does not matter, because query and openFile
        // ignore the URI.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        return picture;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A cursor with one column and one row. Under withPath it is DATA holding the absolute
        // path, and otherwise it is DISPLAY_NAME holding only the file's name.
        MatrixCursor cursor = new MatrixCursor(new String[] {withPath ? MediaStore.Images.Media.DATA : MediaStore.Images.Media.DISPLAY_NAME});
        cursor.addRow(new Object[] {withPath ? picture.getPath() : picture.getName()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // The URI and the requested mode are ignored. The picture is always opened read-only.
        return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are not supported: insert returns null, and delete and update change no rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
