/*
 * Stand-in for TakePhoto (com.jph.takephoto), which no registry serves: only the members the app
 * calls. It starts the system's camera or gallery, then crops and compresses the picture itself.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a picture from the camera (written to the given Uri's file) or the gallery; on the result it
 * turns it upright (when asked), crops it to the CropOptions' shape and size (in place of the
 * system crop screen), keeps that as the raw file at the given Uri and writes a compressed copy
 * into the cache folder: longest side at most maxPixel, JPEG quality lowered until it is at most
 * maxSize bytes. The compression runs at once, so there is no progress to show.
 */
public class TakePhoto {
    public interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    private static final int FROM_CAPTURE = 1003;
    private static final int FROM_GALLERY = 1005;
    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private TakePhotoOptions options;
    private CropOptions cropOptions;
    private Uri outUri;

    TakePhoto(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    /** The camera writes through a content:// Uri of the app's FileProvider for the given file. */
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        Uri shot = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(outPutUri.getPath()));
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, shot)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), FROM_CAPTURE, outPutUri, options);
    }

    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        start(new Intent(Intent.ACTION_PICK).setType("image/*"), FROM_GALLERY, outPutUri, options);
    }

    private void start(Intent intent, int requestCode, Uri out, CropOptions crop) {
        outUri = out;
        cropOptions = crop;
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(null, "没有可用的相机或相册");
        }
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FROM_CAPTURE && requestCode != FROM_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri source = requestCode == FROM_CAPTURE ? outUri : (data == null ? null : data.getData());
        try {
            Bitmap picture = source == null ? null : read(source);
            if (picture == null) {
                listener.takeFail(null, "无法读取图片");
                return;
            }
            File raw = new File(outUri.getPath());
            write(crop(upright(picture, source)), raw, 100);
            File compressed = compress(raw);
            if (compressConfig != null && !compressConfig.isEnableReserveRaw()) {
                raw.delete();
            }
            listener.takeSuccess(TResult.of(TImage.of(raw.getPath(), compressed.getPath())));
        } catch (IOException e) {
            listener.takeFail(null, e.getMessage());
        }
    }

    private Bitmap read(Uri uri) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Turns a picture upright by its EXIF orientation when the options ask for it. */
    private Bitmap upright(Bitmap b, Uri uri) throws IOException {
        if (options == null || !options.isCorrectImage()) {
            return b;
        }
        int degrees;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    return b;
            }
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
    }

    /** The largest centred part of the crop's shape, scaled down to the crop's size. */
    private Bitmap crop(Bitmap b) {
        if (cropOptions == null || cropOptions.getOutputX() <= 0 || cropOptions.getOutputY() <= 0) {
            return b;
        }
        int ox = cropOptions.getOutputX(), oy = cropOptions.getOutputY();
        int w = Math.min(b.getWidth(), b.getHeight() * ox / oy);
        int h = Math.min(b.getHeight(), b.getWidth() * oy / ox);
        Bitmap part = Bitmap.createBitmap(b, (b.getWidth() - w) / 2, (b.getHeight() - h) / 2, w, h);
        return w > ox ? Bitmap.createScaledBitmap(part, ox, oy, true) : part;
    }

    private File compress(File raw) throws IOException {
        Bitmap b = BitmapFactory.decodeFile(raw.getPath());
        int maxPixel = compressConfig == null ? 1200 : compressConfig.getMaxPixel();
        int maxSize = compressConfig == null ? 100 * 1024 : compressConfig.getMaxSize();
        int longest = Math.max(b.getWidth(), b.getHeight());
        if (longest > maxPixel) {
            b = Bitmap.createScaledBitmap(b, b.getWidth() * maxPixel / longest, b.getHeight() * maxPixel / longest, true);
        }
        int quality = 90;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxSize && quality > 10) {
            quality -= 10;
            out.reset();
            b.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File file = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            out.writeTo(os);
        }
        return file;
    }

    private static void write(Bitmap b, File file, int quality) throws IOException {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
    }
}
