package net.caldetia.pro.ui.base.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.caldetia.pro.presenter.base.BasePresenter;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * Adds picture taking to an MVP screen. openAlbum lets the user take a photo or pick one from the
 * album. A photo is written to mImageFile and comes back to the subclass's onActivityResult under
 * request code 19901. A picked picture is copied into the cache and handed to takeSuccess.
 */
public abstract class BaseTakePhotoActivity<T extends BasePresenter, VB extends ViewDataBinding> extends BaseMvpActivity<T, VB> {

    protected static final int REQUEST_CAMERA = 19901;
    private static final int REQUEST_ALBUM = 19902;

    /**
     * True while the last choice was the camera, false after an album pick.
     */
    public boolean isCamera;
    /**
     * The file the camera writes the photo to.
     */
    public File mImageFile;

    /**
     * 选择图片: 拍照 or 从相册选择.
     */
    public void openAlbum() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    if (which == 0) {
                        openCamera();
                    } else {
                        pickFromAlbum();
                    }
                })
                .show();
    }

    private void openCamera() {
        isCamera = true;
        mImageFile = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        // The camera app writes through the FileProvider of the manifest (cache-path in file_paths).
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mImageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void pickFromAlbum() {
        isCamera = false;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Called with the picked picture; its original path is a file in the cache.
     */
    public void takeSuccess(TResult result) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = copyToCache(data.getData());
            if (file != null) {
                takeSuccess(TResult.of(TImage.of(file.getAbsolutePath())));
            }
        }
    }

    /**
     * The album hands back a content Uri; its bytes are copied to a cache file so that a real path
     * can be passed on.
     */
    private File copyToCache(Uri uri) {
        File file = new File(getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
