/*
 * Shows a contract document, looked up by contract id, inside a SuperFileView. start puts the id
 * into the intent, and initData reads it back and asks the presenter for the file location.
 * showPreviewFile stores that location in filePath and calls show on the viewer. When the viewer's
 * file-path listener fires, showFile opens a local path directly or sends a path containing "http"
 * to the presenter to download, and showDownloadProgress then displays the downloaded file.
 * loadingDialog is shared by these callbacks and is dismissed before a file is displayed.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.common.net.mode.DownloadBean;
import com.galvirix.common.widget.LoadingDialog;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.mine.contract.FilePreviewContract;
import com.rensavio.yuduoduo.mine.model.FilePreviewModel;
import com.rensavio.yuduoduo.mine.presenter.FilePreviewPresenter;
import com.tongling.tbs.SuperFileView;

import java.io.File;

/**
 * description:合同预览界面
 */
public class FilePreviewActivity extends BaseActivity<FilePreviewPresenter, FilePreviewModel> implements FilePreviewContract.View {

    public static final String CONTRACT_ID = "contractId";
    @BindView(R.id.superFileView)
    SuperFileView mSuperFileView;
    /**
     * Filled from the intent in initData. It stays 0 when the extra is absent, and that 0 is still
     * passed to loadFileUrl.
     */
    private int contractId;
    private String filePath; // 合同文件地址
    private LoadingDialog loadingDialog;

    /**
     * 跳转到合同预览界面
     *
     * @param context    Activity
     * @param contractId 合同id
     */
    public static void start(Context context, int contractId) {
        Intent intent = new Intent(context, FilePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(CONTRACT_ID, contractId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_preview;
    }

    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText("合同预览");
        toolbar.setLeftFinishActivity(this);

        // The listener is the only caller of showFile in this class, so the file is displayed only
        // when the viewer asks for the path, not in initView.
        mSuperFileView.setOnGetFilePathListener(new SuperFileView.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(final SuperFileView mSuperFileView) {
                showFile(mSuperFileView);
            }
        });
    }

    /**
     * 展示合同
     *
     * @param mSuperFileView 合同阅览器
     */
    private void showFile(final SuperFileView mSuperFileView) {
        // Any path that contains the substring "http", such as one starting with https, is treated
        // as remote and downloaded first. Any other value, such as a storage path, is opened at
        // once as a local File.
        if (filePath.contains("http")) {
            presenter.downloadFile(filePath);
        } else {
            if (loadingDialog != null) loadingDialog.dismiss();
            mSuperFileView.displayFile(new File(filePath));
        }


    }

    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            contractId = getIntent().getIntExtra(CONTRACT_ID, 0);
        }
        presenter.loadFileUrl(contractId);
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    public void showPreviewFile(String filePath) {
        // The path is stored before show() is called, so showFile has a value to read when the
        // listener fires.
        this.filePath = filePath;
        mSuperFileView.show();
    }

    @Override
    public void showDownloadProgress(DownloadBean downloadBean) {
        if (loadingDialog != null) loadingDialog.dismiss();
        // Dismisses any loading dialog, then displays the file at the path carried by
        // downloadBean.
        mSuperFileView.displayFile(new File(downloadBean.getPath()));
    }

    @Override
    public void showDownloadError() {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(this, "pdf_preview");
    }

    @Override
    public void onDestroy() {
        // Stops the viewer's display before the activity is torn down. The null check covers a
        // view that was never bound.
        if (mSuperFileView != null) mSuperFileView.onStopDisplay();
        super.onDestroy();
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }
}
