/*
 * Wraps the Album media picker and the uCrop cropper so subclass screens can ask for one image,
 * one video or up to six images and get the result through overridable callbacks that do nothing
 * by default. The single-image path with cropping spans two steps: the picker result goes to crop,
 * which launches uCrop, and onActivityResult then reads the cropped file's Uri and passes its path
 * to onSelectSingleImageResult. A cancel from any of the three pickers goes to onSelectCancel. A
 * subclass that overrides onActivityResult without calling super never receives cropped images.
 */
package com.garvoto.masterofnotification.base;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;
import com.garvoto.chinesetoughguybaseproject.utils.FileUtils;
import com.garvoto.chinesetoughguybaseproject.utils.LogUtils;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.garvoto.masterofnotification.R;
import com.garvoto.masterofnotification.bean.BeanVideoParams;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;

/**
 * 类说明： 选择图片基类
 *
 */

public abstract class QMBaseSelectImageActivity<T extends IBasePresenter> extends QMBaseActivity<T> {

    protected void selectImageSingle(boolean isCrop) {
        // Convenience overload that writes cropped images into FileUtils.File_Avatar_Path; that
        // folder is unused when isCrop is false.
        selectImageSingle(isCrop, FileUtils.File_Avatar_Path);
    }

    /**
     * Single-choice video picker with the camera offered; only the first entry of the result list
     * is read.
     */
    protected void selectVideo() {
        Album.video(this)
                .singleChoice()
                .camera(true)
                .columnCount(3)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        BeanVideoParams videoParams = new BeanVideoParams();
                        videoParams.setVideoPath(result.get(0).getPath());
                        // Duration and size are turned into text by concatenating with an empty
                        // string, so a duration of 15000 is stored as "15000".
                        videoParams.setPv_video_duration(result.get(0).getDuration() + "");
                        videoParams.setPv_video_size(result.get(0).getSize() + "");
                        videoParams.setPv_video_type(result.get(0).getMimeType());
                        onSelectSingleVideoResult(videoParams);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        onSelectCancel();
                    }
                })
                .start();
    }

    /**
     * When isCrop is true the picked path goes through crop and reaches onSelectSingleImageResult
     * only after uCrop returns; otherwise the original path is delivered at once.
     */
    protected void selectImageSingle(final boolean isCrop, final String savePath) {
        Album.image(this)
                .singleChoice()
                .camera(true)
                .columnCount(3)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        if (isCrop) {
                            crop(result.get(0).getPath(), savePath);
                        } else {
                            onSelectSingleImageResult(result.get(0).getPath());
                        }

                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        onSelectCancel();
                    }
                })
                .start();
    }

    /**
     * Opens the picker with mAlbumFiles already checked and allows at most six images in total, so
     * a caller re-opening it with its previous list can add or remove images.
     */
    protected void selectImageMulti(String checkedSign, ArrayList<AlbumFile> mAlbumFiles) {
        Album.image(this)
                .multipleChoice()
                .checkedList(mAlbumFiles)
                .selectCount(6)
                .columnCount(3)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        onSelectMultiImageResult(result);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        onSelectCancel();
                    }
                })
                .start();
    }

    /**
     * Square crop with free-style resizing of the frame, output capped at 1080 by 1080 pixels and
     * saved at full quality.
     */
    private void crop(String imageLocalPath, String savePath) {
        UCrop.Options options = new UCrop.Options();
        // 修改标题栏颜色
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        // 修改状态栏颜色
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        //隐藏底部工具
        options.setHideBottomControls(true);
        //设置图片压缩质量
        options.setCompressionQuality(100);
        //自由选择裁剪的比例
        options.setFreeStyleCropEnabled(true);
        String fileSuffix = FileUtils.getFileSuffix(imageLocalPath);
        File sourceFile = new File(imageLocalPath);
        // The output name is the current time in milliseconds followed by the source file's
        // suffix, so repeated crops into the same folder get distinct names.
        File outputFile = new File(savePath, System.currentTimeMillis() + fileSuffix);
        UCrop.of(Uri.fromFile(sourceFile), Uri.fromFile(outputFile))
                // 设置裁剪框的比例
                .withAspectRatio(3, 3)
                // 裁剪后图片尺寸
                .withMaxResultSize(1080, 1080)
                .withOptions(options)
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cropped output is accepted only when both the request code and RESULT_OK match; a null
        // output Uri is silently dropped.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                LogUtils.e("uCrop:" + resultUri.getPath());
                onSelectSingleImageResult(resultUri.getPath());
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                UIUtils.showToast("选择出错-" + cropError.getMessage());
                LogUtils.e("uCrop error:" + cropError.getMessage());
            }
        }
    }

    /**
     * Empty default hooks; subclasses override only the results they use.
     */
    public void onSelectCancel() {
    }

    //选择单个图片的结果
    public void onSelectSingleImageResult(String imageLocalPath) {
    }

    public void onSelectSingleVideoResult(BeanVideoParams videoParams) {
    }

    //选择多个图片的结果
    public void onSelectMultiImageResult(ArrayList<AlbumFile> result) {
    }
}
