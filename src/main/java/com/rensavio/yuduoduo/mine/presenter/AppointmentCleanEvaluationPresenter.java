/*
 * Submits a rating for a cleaning appointment, optionally with photos, and loads an existing
 * evaluation's detail. submitEvaluationWithImages uploads images under the "Clean" category
 * through the ImageUploader singleton. It then converts the URL list into a JSON array string and
 * calls submitEvaluation; with no images it sends "[]". Every score, flag and text value is a
 * string, forwarded to the model unchanged and in the given order.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.galvirix.common.utils.LogUtils;
import com.rensavio.yuduoduo.bean.AppointmentCleanEvaluationDetailBean;
import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.mine.contract.AppointmentCleanEvaluationContract;
import com.rensavio.yuduoduo.mine.support.ImageUploader;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class AppointmentCleanEvaluationPresenter extends AppointmentCleanEvaluationContract.Presenter {

    @Override
    public void submitEvaluationWithImages(String orderId, String synthesizeScore,
                                           String serviceScore, String timeScore,
                                           String priceScore, String environmentScore,
                                           String content, String isIntact,
                                           String giveGoodRating, List<String> images) {
        // Null or empty images skip uploading. Both paths reach submitEvaluation and differ only
        // in the imagesJson argument.
        if (images != null && images.size() > 0){
            ImageUploader.getInstance().uploadImages(mContext, images, "Clean", new ImageUploader.UploadCallback() {
                // Per-file upload notifications are ignored.
                @Override
                public void onFileUploaded(String imageUrl) {
                }

                @Override
                public void onAllUploaded(List<String> imageUrls) {
                    // Build a JSON array of the uploaded image URLs
                    StringBuilder builder = new StringBuilder();
                    builder.append("[");
                    int count = imageUrls.size();
                    // Example: one URL x gives ["x"], and two URLs x and y give ["x","y"]. The
                    // comma is added after every element except index count - 1.
                    for (int i = 0; i < count; i++) {
                        builder.append("\"");
                        builder.append(imageUrls.get(i));
                        builder.append("\"");
                        if (i == count - 1) {
                            builder.append("");
                        }else {
                            builder.append(",");
                        }
                    }
                    builder.append("]");
                    LogUtils.d("dev", builder.toString());
                    // The captured outer parameters are forwarded unchanged, so the evaluation is
                    // sent only once onAllUploaded has fired.
                    submitEvaluation(orderId,synthesizeScore,serviceScore,timeScore,priceScore,environmentScore,content,
                            isIntact,giveGoodRating,builder.toString());
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // An upload failure shows its message and stops here, without submitting.
                    mView.onMessage(message);
                }
            });
        }else{
            String imagesJson = "[]";
            submitEvaluation(orderId,synthesizeScore,serviceScore,timeScore,priceScore,environmentScore,content,
                    isIntact,giveGoodRating,imagesJson);
        }
    }

    @Override
    public void submitEvaluation(String orderId, String synthesizeScore,
                                 String serviceScore, String timeScore,
                                 String priceScore, String environmentScore,
                                 String content, String isIntact,
                                 String giveGoodRating, String imagesJson) {
        mModel.submitAppointmentCleanEvaluation(mContext, orderId, synthesizeScore, serviceScore, timeScore,
                                 priceScore, environmentScore, content, isIntact, giveGoodRating,
                                 imagesJson, new OnRequestCallback<EvaluationBean>() {
            @Override
            public void onSuccess(EvaluationBean o) {
                onEvaluationSuccess(o);
            }

            @Override
            public void onError(int errorCode, String message) {
                // A submit error shows the server's message, and the view gets no success
                // callback.
                mView.onMessage(message);
            }

            public void onEvaluationSuccess(EvaluationBean data){
                mView.onEvaluateSuccess(data);
            }
        });
    }

    @Override
    public void loadEvaluationDetail(String orderId) {
        mModel.getAppointmentCleanEvaluationDetail(mContext, orderId, new OnRequestCallback<AppointmentCleanEvaluationDetailBean>() {
            @Override
            public void onSuccess(AppointmentCleanEvaluationDetailBean o) {
                showEvaluationDetail(o);
            }

            // Errors while loading the detail are swallowed, so the view receives neither a
            // message nor a null detail.
            @Override
            public void onError(int errorCode, String message) {
            }

            public void showEvaluationDetail(AppointmentCleanEvaluationDetailBean data){
                // The detail bean is passed on as received, with no null check.
                mView.showEvaluateDetail(data);
            }
        });
    }
}
