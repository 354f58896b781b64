/*
 * Submits a repair evaluation, uploading photos first when any are given, and fetches an existing
 * evaluation for display. With image paths, ImageUploader uploads them and the returned URLs are
 * folded into an array string that submitEvaluation passes to the model. With no images the
 * literal "[]" is sent instead. Results reach the view through mView: onEvaluateSuccess or
 * showEvaluationDetail on success, and onMessage for submission or upload errors. mContext, mModel
 * and mView are inherited from the contract's Presenter base and are used as set up there.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.galvirix.common.utils.LogUtils;
import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.bean.RepairEvaluationDetailBean;
import com.rensavio.yuduoduo.mine.contract.RepairEvaluationContract;
import com.rensavio.yuduoduo.mine.support.ImageUploader;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class RepairEvaluationPresenter extends RepairEvaluationContract.Presenter {

    @Override
    public void submitEvaluationWithImages(final String repairId, final String star,
                                           final String serviceStar, final String speedStar,
                                           final String qualityStar, final String content, final String name, final String phone, final String remark,
                                           List<String> imgPaths) {
        // A null list and an empty list both skip uploading and go straight to submission with an
        // empty array.
        if (imgPaths != null && imgPaths.size() > 0) {
            // "Evaluate" is passed as the upload category. The callback is asynchronous, so in
            // this branch submission happens only from onAllUploaded, after the uploader reports
            // all files done.
            ImageUploader.getInstance().uploadImages(mContext, imgPaths, "Evaluate", new ImageUploader.UploadCallback() {
                @Override
                public void onAllUploaded(List<String> fileUrls) {
                    // Builds the array text by hand with each URL wrapped in double quotes and not
                    // escaped. URLs a and b give ["a","b"], and an empty list gives [].
                    StringBuilder builder = new StringBuilder();
                    builder.append("[");
                    int size = fileUrls.size();
                    for (int i = 0; i < size; i++) {
                        String fileUrl = fileUrls.get(i);
                        builder.append("\"")
                                .append(fileUrl)
                                .append("\"");

                        // A comma follows every element except the last, so no trailing comma
                        // appears before the closing bracket.
                        if (i != (size - 1)) {
                            builder.append(",");
                        } else {
                            builder.append("");
                        }
                    }
                    builder.append("]");
                    LogUtils.d("devtag", builder.toString());
                    submitEvaluation(repairId, star, serviceStar, speedStar, qualityStar, content, name, phone,remark,builder.toString());
                }

                @Override
                public void onFileUploaded(String fileUrl) {

                }

                @Override
                public void onFailure(int code, String message) {
                    // An upload failure ends the flow here: the message is shown and no evaluation
                    // is submitted.
                    mView.onMessage(message);
                }
            });
        } else {
            submitEvaluation(repairId, star, serviceStar, speedStar, qualityStar, content, name, phone,remark,"[]");
        }
    }

    @Override
    public void submitEvaluation(String repairId, String star, String serviceStar,
                                 String speedStar, String qualityStar,
                                 String content, String name, String phone, String remark, String images) {
        // images is the already-formatted array string, not a list of paths.
        mModel.submitRepairEvaluation(mContext, repairId, star, serviceStar, speedStar, qualityStar, content, name,phone,remark, images,
                new OnRequestCallback<EvaluationBean>() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        mView.onMessage(errMsg);
                    }

                    @Override
                    public void onSuccess(EvaluationBean o) {
                        showEvaluation(o);
                    }

                    private void showEvaluation(EvaluationBean evaluationBean) {
                        mView.onEvaluateSuccess(evaluationBean);
                    }
                });
    }

    @Override
    public void loadEvaluationDetail(String evaluateId) {
        mModel.loadRepairEvaluationDetail(mContext, evaluateId, new OnRequestCallback<RepairEvaluationDetailBean>() {
            @Override
            public void onError(int errCode, String errMsg) {

            }

            @Override
            public void onSuccess(RepairEvaluationDetailBean o) {
                showEvaluationDetail(o);
            }

            private void showEvaluationDetail(RepairEvaluationDetailBean bean) {
                mView.showEvaluationDetail(bean);
            }
        });
    }
}
