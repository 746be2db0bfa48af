/*
 * Shows an app update prompt and drives the download and install of the new package.
 * setVersionInfo fills the title and notes and wires the buttons. A tap on update asks for
 * permissions, then either sends the user to the unknown-sources settings or starts the download.
 * The download's callbacks swap the button for a progress bar and finally launch the install
 * screen. The activity is held only through a weak reference, so pending listeners don't keep it
 * reachable.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.bellerio.common.databinding.ViewDialogUpdateBinding;
import com.bellerio.common.model.VersionInfoModel;
import com.bellerio.common.utils.file.factory.FileDownloader;

import androidx.annotation.NonNull;

import app.config.AppConfig;
import app.core.common.util.file.ApkIntents;
import app.core.common.util.file.callback.DownloadCallback;
import app.permission.request.PermissionRequest;
import base.image.ToastUtils;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

@SuppressLint("SetTextI18n")
public class UpdateDialog extends BaseBindingDialog<ViewDialogUpdateBinding> {

    /**
     * Set by onError or onSuccess and shown as a toast in onComplete, so it relies on the
     * downloader reporting one of those before completion.
     */
    private String statusText;

    public UpdateDialog(@NonNull Context context) {
        super(context);
        initialize(true, false);
    }

    public static UpdateDialog create(Context context) {
        return new UpdateDialog(context);
    }


    private void installWithPermission(WeakReference<Activity> activity, VersionInfoModel info, boolean hasPermission) {
        // When permission is refused nothing happens and the dialog stays as it was.
        if (hasPermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //判断是否安装位置未知来源
                if (!getContext().getPackageManager().canRequestPackageInstalls()) {
                    // Without the install-unknown-apps grant the download is not started; the user
                    // lands on the settings screen and must tap update again afterwards.
                    ToastUtils.show("请授权安装", getContext());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.get().startActivity(intent);
                } else {
                    downloadApk(activity, info.getAddress());
                }
            } else {
                downloadApk(activity, info.getAddress());
            }
        }
    }


    private void onUpdateClick(WeakReference<Activity> activity,VersionInfoModel info,View v){
        PermissionRequest.newInstance(getContext())
                .withCallback(hasPermission-> installWithPermission(activity,info,hasPermission),true)
                .requestAll();
    }

    private void onCloseClick(View v) {
        dismiss();
    }


    private void downloadApk(WeakReference<Activity> activity, String url) {
        // Saves under a fixed folder beneath AppConfig.apkDir with a fixed file name, so each
        // download targets the same file.
        String path = AppConfig.apkDir + "/阅证/安装包";
        FileDownloader.getInstance().download(url, path, "阅证.apk", new DownloadCallback() {
            @Override
            public void onStart() {
                binding.btnUpdate.setVisibility(View.GONE);
                binding.pbProcess.setVisibility(View.VISIBLE);
                binding.tvProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(int progress) {
                binding.pbProcess.setProgress(progress);
                // Progress is shown as the number plus a percent sign, e.g. 42 becomes "42%".
                binding.tvProgress.setText(progress + "%");
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // Restores the button as a retry and resets the progress views to zero so the next
                // attempt starts clean.
                binding.btnUpdate.setVisibility(View.VISIBLE);
                binding.btnUpdate.setText("重试");
                binding.pbProcess.setVisibility(View.GONE);
                binding.tvProgress.setVisibility(View.GONE);
                binding.pbProcess.setProgress(0);
                binding.tvProgress.setText("0%");
                statusText = "下载失败";
            }

            @Override
            public void onSuccess(@NotNull String path) {
                statusText = "下载成功";
                activity.get().startActivity(ApkIntents.getInstallIntent(getContext(), path));
            }

            @Override
            public void onComplete() {
                ToastUtils.show(statusText, getContext());
            }
        });
    }


    public UpdateDialog setVersionInfo(Activity activity, VersionInfoModel info) {

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        // Removes every v or V from the version string before adding the prefix that ends in V,
        // e.g. "v2.3.1" is shown ending in V2.3.1.
        binding.tvTitle.setText("欢迎体验新版本V" +
                info.getCurrent_version()
                .replace("v", "")
                .replace("V", ""));
        binding.tvContent.setText(info.getUpdate_content());

        binding.btnUpdate.setOnClickListener(v-> onUpdateClick(weakActivity,info,v));

        binding.ivClose.setOnClickListener(this::onCloseClick);

        return this;
    }


}
