package com.solnelor.yiheuser.infra;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The phone's pictures for tests: a media provider (authority "media") answering the image rows that were added,
 * newest first, with their _data path; each picture is a real JPEG file.
 */
public class Gallery extends ContentProvider {

    private static final List<String> paths = new ArrayList<>();

    /** Makes the provider answer for "media" with no pictures yet. */
    public static void install() {
        paths.clear();
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    /** Writes a width x height JPEG into dir as a new newest picture; returns its content Uri. */
    public static Uri add(File dir, String name, int width, int height) throws IOException {
        File file = new File(dir, name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        paths.add(file.getAbsolutePath());
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, paths.size());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            for (int i = paths.size() - 1; i >= 0; i--) {
                cursor.addRow(new Object[]{paths.get(i)});
            }
        } else {
            cursor.addRow(new Object[]{paths.get((int) ContentUris.parseId(uri) - 1)});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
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
