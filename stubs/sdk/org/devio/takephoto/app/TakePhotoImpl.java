// Stand-in for TakePhoto's TakePhotoImpl: picks through the system intents (ACTION_PICK for the gallery,
// ACTION_GET_CONTENT for documents and for several images, MediaStore.ACTION_IMAGE_CAPTURE for the camera) and
// crops through the system crop intent (com.android.camera.action.CROP) with the CropOptions given. When the host
// passes onActivityResult through, the images are handed to the TakeResultListener as a TResult; a content Uri is
// first copied to a file in the app's cache. Nothing is compressed: with a CompressConfig the compressed path of an
// image is its own file, without one it is null.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    public static final int RC_PICK_FROM_GALLERY = 1001;
    public static final int RC_PICK_FROM_DOCUMENTS = 1002;
    public static final int RC_PICK_FROM_CAPTURE = 1003;
    public static final int RC_PICK_MULTIPLE = 1004;
    public static final int RC_CROP = 1005;
    private static final String STATE_OUT_URI = "takephoto.outPutUri";
    private static final String STATE_CAPTURE_URI = "takephoto.captureUri";

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri outPutUri;
    private Uri captureUri;
    private int limit;
    /** Images still to crop (several picked with crop) and the cropped ones so far. */
    private final List<Uri> toCrop = new ArrayList<>();
    private final ArrayList<TImage> cropped = new ArrayList<>();

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onPickMultiple(int limit) {
        onPickMultipleWithCrop(limit, null);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        this.limit = limit;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        start(intent, RC_PICK_MULTIPLE);
    }

    @Override
    public void onPickFromDocuments() {
        onPickFromDocumentsWithCrop(null, null);
    }

    @Override
    public void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), RC_PICK_FROM_DOCUMENTS);
    }

    @Override
    public void onPickFromGallery() {
        onPickFromGalleryWithCrop(null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"),
                RC_PICK_FROM_GALLERY);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        this.cropOptions = null;
        this.captureUri = outPutUri;
        startCapture();
    }

    /** The photo goes to a cache file first; the crop then writes into outPutUri. */
    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        this.captureUri = Uri.fromFile(newCacheFile());
        startCapture();
    }

    /**
     * The options are ignored here, so picks never use the library's own gallery or correct image
     * rotation, unlike TakePhoto, which applies them to later picks.
     */
    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    /**
     * showCompressDialog is ignored and no compression runs, whereas TakePhoto compresses each
     * image and can show a progress dialog meanwhile.
     */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(STATE_OUT_URI);
            captureUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(STATE_OUT_URI, outPutUri);
        outState.putParcelable(STATE_CAPTURE_URI, captureUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < RC_PICK_FROM_GALLERY || requestCode > RC_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            toCrop.clear();
            cropped.clear();
            listener.takeCancel();
            return;
        }
        try {
            switch (requestCode) {
                case RC_PICK_FROM_GALLERY:
                case RC_PICK_FROM_DOCUMENTS:
                    handlePicked(single(data.getData()), outPutUri);
                    break;
                case RC_PICK_FROM_CAPTURE:
                    handlePicked(single(captureUri), outPutUri);
                    break;
                case RC_PICK_MULTIPLE:
                    handlePicked(picked(data), null);
                    break;
                case RC_CROP:
                    cropped.add(TImage.of(toFilePath(outPutUri)));
                    cropNextOrFinish();
                    break;
            }
        } catch (IOException e) {
            toCrop.clear();
            cropped.clear();
            listener.takeFail(TResult.of(new ArrayList<TImage>()), e.getMessage());
        }
    }

    private void handlePicked(List<Uri> uris, Uri cropTarget) throws IOException {
        if (uris.isEmpty()) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), "没有选择图片");
            return;
        }
        if (cropOptions == null) {
            ArrayList<TImage> images = new ArrayList<>();
            for (Uri uri : uris) {
                images.add(TImage.of(toFilePath(uri)));
            }
            deliver(images);
            return;
        }
        toCrop.clear();
        cropped.clear();
        toCrop.addAll(uris);
        if (cropTarget != null && uris.size() == 1) {
            startCrop(toCrop.remove(0), cropTarget);
        } else {
            cropNextOrFinish();
        }
    }

    private void cropNextOrFinish() {
        if (toCrop.isEmpty()) {
            ArrayList<TImage> images = new ArrayList<>(cropped);
            cropped.clear();
            deliver(images);
        } else {
            startCrop(toCrop.remove(0), Uri.fromFile(newCacheFile()));
        }
    }

    private void deliver(ArrayList<TImage> images) {
        if (compressConfig != null) {
            for (TImage image : images) {
                image.setCompressPath(image.getOriginalPath());
            }
        }
        listener.takeSuccess(TResult.of(images));
    }

    private List<Uri> single(Uri uri) {
        List<Uri> uris = new ArrayList<>();
        if (uri != null) {
            uris.add(uri);
        }
        return uris;
    }

    /** The images of a multiple pick, at most limit of them. */
    private List<Uri> picked(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        return limit > 0 && uris.size() > limit ? uris.subList(0, limit) : uris;
    }

    private void startCapture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        start(intent, RC_PICK_FROM_CAPTURE);
    }

    private void startCrop(Uri source, Uri target) {
        outPutUri = target;
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(source, "image/*")
                .putExtra("crop", "true")
                .putExtra("scale", true)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, target)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
            intent.putExtra("aspectX", cropOptions.getAspectX()).putExtra("aspectY", cropOptions.getAspectY());
        }
        if (cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            intent.putExtra("outputX", cropOptions.getOutputX()).putExtra("outputY", cropOptions.getOutputY());
        }
        start(intent, RC_CROP);
    }

    private void start(Intent intent, int requestCode) {
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().startActivityForResult(intent, requestCode);
        } else {
            contextWrap.getActivity().startActivityForResult(intent, requestCode);
        }
    }

    /** A file Uri is its own path; any other Uri is copied into a new cache file. */
    private String toFilePath(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("没有图片");
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newCacheFile();
        InputStream in = contextWrap.getActivity().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("无法读取图片: " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }

    private File newCacheFile() {
        Context context = contextWrap.getActivity();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, "takephoto_" + System.nanoTime() + ".jpg");
    }
}
