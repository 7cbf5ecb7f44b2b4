/*
 * Stand-in for TakePhotoImpl of TakePhoto 4.x (com.jph.takephoto). It starts the camera
 * (ACTION_IMAGE_CAPTURE writing to the given Uri) or the gallery (ACTION_PICK, or GET_CONTENT
 * with multiple selection) for a result; onActivityResult turns the answer into files (a
 * content:// pick is copied into the cache), crops them to the aspect ratio asked for (centre
 * crop, in place of TakePhoto's own crop screen), compresses them when asked (scaled down to the
 * largest side, then JPEG quality lowered until the file fits the largest size), and calls
 * takeSuccess, takeFail or takeCancel.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_PICK = 1002;
    private static final int REQUEST_PICK_MULTIPLE = 1003;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri outPutUri;
    private int limit;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored in this stub, whereas TakePhoto shows a progress dialog
        // while compressing when it is true.
        compressConfig = config;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        onPickFromCaptureWithCrop(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The Uri goes to the camera as given, whereas TakePhoto, from Android 7 on, first turns a
        // file Uri into a FileProvider content Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        // The Uri also goes in the ClipData with write permission, so the platform leaves the
        // file Uri as it is (it would otherwise turn it into a MediaStore entry).
        intent.setClipData(ClipData.newRawUri("", outPutUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        start(intent, REQUEST_PICK);
    }

    @Override
    public void onPickMultiple(int limit) {
        onPickMultipleWithCrop(limit, null);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        this.limit = limit;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        start(intent, REQUEST_PICK_MULTIPLE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            if (contextWrap.getFragment() != null) {
                contextWrap.getFragment().startActivityForResult(intent, requestCode);
            } else {
                contextWrap.getActivity().startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), "没有可用的相机或相册");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK && requestCode != REQUEST_PICK_MULTIPLE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Context context = contextWrap.getActivity();
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == REQUEST_CAPTURE) {
                File file = new File(outPutUri.getPath());
                if (file.length() == 0 && data != null && data.getData() != null) {
                    copy(context, data.getData(), file);
                }
                if (file.length() == 0) {
                    throw new IOException("没有拍到照片");
                }
                images.add(TImage.of(crop(file, file)));
            } else if (requestCode == REQUEST_PICK) {
                if (data == null || data.getData() == null) {
                    throw new IOException("没有选到图片");
                }
                File file = new File(outPutUri.getPath());
                copy(context, data.getData(), file);
                images.add(TImage.of(crop(file, file)));
            } else {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                if (uris.isEmpty()) {
                    throw new IOException("没有选到图片");
                }
                // The system picker sets no count, so picks past limit are dropped here, whereas
                // TakePhoto opens its own album screen, which stops selection at limit.
                for (Uri uri : uris.subList(0, Math.min(uris.size(), Math.max(limit, 1)))) {
                    File file;
                    if ("file".equals(uri.getScheme())) {
                        file = new File(uri.getPath());
                    } else {
                        file = cacheFile(context, ".jpg");
                        copy(context, uri, file);
                    }
                    images.add(TImage.of(crop(file, cropOptions == null ? file : cacheFile(context, "_crop.jpg"))));
                }
            }
            if (compressConfig != null) {
                for (TImage image : images) {
                    File out = cacheFile(context, "_compress.jpg");
                    compress(new File(image.getOriginalPath()), out);
                    image.setCompressPath(out.getPath());
                    image.setCompressed(true);
                }
            }
        } catch (IOException e) {
            listener.takeFail(TResult.of(images), e.getMessage());
            return;
        }
        listener.takeSuccess(TResult.of(images));
    }

    private static File cacheFile(Context context, String suffix) throws IOException {
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                "takephoto_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法创建 " + dir);
        }
        return new File(dir, System.currentTimeMillis() + "_" + System.nanoTime() % 100000 + suffix);
    }

    private static void copy(Context context, Uri uri, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(to)) {
            if (in == null) {
                throw new IOException("无法读取 " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Centre-crops from to the asked aspect ratio into to; returns the path of the result. */
    private String crop(File from, File to) throws IOException {
        if (cropOptions == null || cropOptions.getAspectX() <= 0 || cropOptions.getAspectY() <= 0) {
            return from.getPath();
        }
        Bitmap bitmap = BitmapFactory.decodeFile(from.getPath());
        if (bitmap == null) {
            throw new IOException("无法裁剪 " + from);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = Math.min(w, h * cropOptions.getAspectX() / cropOptions.getAspectY());
        int ch = Math.min(h, w * cropOptions.getAspectY() / cropOptions.getAspectX());
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(cw, 1), Math.max(ch, 1));
        try (OutputStream out = new FileOutputStream(to)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return to.getPath();
    }

    private void compress(File from, File to) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(from.getPath());
        if (bitmap == null) {
            throw new IOException("无法压缩 " + from);
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (compressConfig.getMaxPixel() > 0 && side > compressConfig.getMaxPixel()) {
            float scale = compressConfig.getMaxPixel() / (float) side;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (compressConfig.getMaxSize() > 0 && bytes.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        try (OutputStream out = new FileOutputStream(to)) {
            bytes.writeTo(out);
        }
    }
}
