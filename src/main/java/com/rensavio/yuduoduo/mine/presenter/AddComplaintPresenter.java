/*
 * Submits a resident complaint, uploading any attached images first, and loads the complaint types
 * for the view. submitComplaintWithImages is the entry point when images may be present. It
 * uploads them through the ImageUploader singleton under the "Complaint" category, joins the
 * returned URLs into a JSON array string and then calls submitComplaint, which hands every field
 * to the model. Each request reports either success or the server's error message to the inherited
 * view, and no state is kept between calls.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.galvirix.common.utils.LogUtils;
import com.rensavio.yuduoduo.bean.ComplaintAddBean;
import com.rensavio.yuduoduo.bean.ComplaintTypeBean;
import com.rensavio.yuduoduo.mine.contract.AddComplaintContract;
import com.rensavio.yuduoduo.mine.support.ImageUploader;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class AddComplaintPresenter extends AddComplaintContract.Presenter {

    @Override
    public void submitComplaint(long projectId, long buildingId, long unitId,
                                long roomId, long userId, int complaintType,
                                String content, String imagesJson) {
        // imagesJson must already be a JSON array string of URLs; with no images it is "[]". The
        // returned ComplaintAddBean is not read, and success only calls showSubmitSuccess.
        mModel.requestSubmitComplaint(mContext,projectId,buildingId,unitId,roomId,
                userId,complaintType,content,imagesJson, new OnRequestCallback<ComplaintAddBean>() {
                    @Override
                    public void onSuccess(ComplaintAddBean o) {
                        onAddComplaintSuccess(o);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        mView.onMessage(message);
                    }

                    public void onAddComplaintSuccess(ComplaintAddBean data){
                        mView.showSubmitSuccess();
                    }
                });
    }

    @Override
    public void submitComplaintWithImages(long projectId, long buildingId, long unitId,
                                          long roomId, long userId, int complaintType,
                                          String content,List<String> images) {
        // A null or empty list skips the upload and submits at once with "[]". Both branches end
        // in submitComplaint and differ only in the images string.
        if (images != null && images.size() > 0){
            ImageUploader.getInstance().uploadImages(mContext, images, "Complaint", new ImageUploader.UploadCallback() {
                // Per-file notifications are ignored, because submission waits for the complete
                // URL list.
                @Override
                public void onFileUploaded(String imageUrl) {
                }

                @Override
                public void onAllUploaded(List<String> imageUrls) {
                    // Build a JSON array of the uploaded image URLs
                    StringBuilder builder = new StringBuilder();
                    builder.append("[");
                    int count = imageUrls.size();
                    // Each URL is quoted, and a comma follows every index except count - 1. For
                    // example, URLs a and b give ["a","b"], and a single URL a gives ["a"].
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
                    // The complaint is sent from inside the upload callback, so it reaches the
                    // model only after onAllUploaded delivers the URLs.
                    submitComplaint(projectId,buildingId,unitId,roomId,userId,complaintType,content,builder.toString());
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // On upload failure only the message is shown, and submitComplaint is not
                    // called for this attempt.
                    mView.onMessage(message);
                }
            });
        }else{
            String imagesJson = "[]";
            submitComplaint(projectId,buildingId,unitId,roomId,userId,complaintType,content,imagesJson);
        }
    }

    @Override
    public void loadComplaintTypes() {
        mModel.requestComplaintTypes(mContext, new OnRequestCallback<List<ComplaintTypeBean>>() {
            @Override
            public void onSuccess(List<ComplaintTypeBean> o) {
                showComplaintTypes(o);
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.onMessage(message);

            }

            public void showComplaintTypes(List<ComplaintTypeBean> data){
                // A null or empty type list returns without calling the view, so the view keeps
                // whatever types it already showed.
                if (data == null || data.size() <= 0) {
                    return;
                }
                mView.showComplaintTypes(data);
            }
        });
    }
}
