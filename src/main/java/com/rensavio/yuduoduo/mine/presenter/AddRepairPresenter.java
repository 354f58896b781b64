/*
 * Submits a repair request, uploading any attached images first, and loads the available repair
 * types. submitRepairWithImages uploads images under the "Repair" category through the
 * ImageUploader singleton. It then joins the returned URLs into a JSON array string and hands off
 * to submitRepair; with no images it passes "[]" directly. Results reach the inherited view as a
 * success call, a list of types, or the server's error message.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.galvirix.common.utils.LogUtils;
import com.rensavio.yuduoduo.bean.ComplaintAddBean;
import com.rensavio.yuduoduo.bean.RepairTypeBean;
import com.rensavio.yuduoduo.mine.contract.AddRepairContract;
import com.rensavio.yuduoduo.mine.support.ImageUploader;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class AddRepairPresenter extends AddRepairContract.Presenter {

    @Override
    public void submitRepair(long projectId, long buildingId, long unitId,
                             long roomId, long userId, int repairTypeId,
                             int priority, int repairType, String title,
                             String content, String contactName, String imagesJson) {
        // Arguments go to the model in declaration order. The success payload is a
        // ComplaintAddBean, the bean the complaint submit also uses, and it only triggers the
        // success view.
        mModel.requestSubmitRepair(mContext,projectId,buildingId,unitId,roomId,
                userId,repairTypeId,priority,repairType,title,content,contactName,imagesJson, new OnRequestCallback<ComplaintAddBean>() {
                    @Override
                    public void onSuccess(ComplaintAddBean o) {
                        onAddRepairSuccess(o);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        // A failed submit only shows the server's message; this presenter keeps
                        // nothing for a retry.
                        mView.onMessage(message);
                    }

                    public void onAddRepairSuccess(ComplaintAddBean data){
                        mView.showSubmitSuccess();
                    }
                });
    }

    @Override
    public void submitRepairWithImages(long projectId, long buildingId, long unitId,
                                       long roomId, long userId, int repairTypeId,int priority,
                                       int repairType, String title,
                                       String content, String contactName,List<String> images) {
        // Null or empty images skip the upload. Both paths converge on submitRepair with the same
        // captured fields and differ only in imagesJson.
        if (images != null && images.size() > 0){
            ImageUploader.getInstance().uploadImages(mContext, images, "Repair", new ImageUploader.UploadCallback() {
                // Individual file uploads are not reported to the view; only the finished list is
                // used.
                @Override
                public void onFileUploaded(String imageUrl) {
                }

                @Override
                public void onAllUploaded(List<String> imageUrls) {
                    // Build a JSON array of the uploaded image URLs
                    StringBuilder builder = new StringBuilder();
                    builder.append("[");
                    int count = imageUrls.size();
                    // Worked case: three URLs u1, u2 and u3 give ["u1","u2","u3"]. The comma
                    // branch runs for i = 0 and 1, and the empty append runs for i = 2.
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
                    // The outer method's parameters are reused unchanged, so the repair carries
                    // the same fields plus the uploaded URL array.
                    submitRepair(projectId,buildingId,unitId,roomId,userId,repairTypeId,priority,repairType,title,
                                 content,contactName,builder.toString());
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Upload failure shows the message and ends the attempt without calling
                    // submitRepair.
                    mView.onMessage(message);
                }
            });
        }else{
            String imagesJson = "[]";
            submitRepair(projectId,buildingId,unitId,roomId,userId,repairTypeId,priority,repairType,title,
                         content,contactName,imagesJson);
        }
    }

    @Override
    public void loadRepairTypes() {
        mModel.requestRepairTypes(mContext, new OnRequestCallback<List<RepairTypeBean>>() {
            @Override
            public void onSuccess(List<RepairTypeBean> o) {
                showRepairTypes(o);
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.onMessage(message);
            }

            public void showRepairTypes(List<RepairTypeBean> data){
                // Null or empty type lists are dropped without a view call.
                if (data == null || data.size() <= 0) {
                    return;
                }
                mView.showRepairTypes(data);
            }
        });
    }
}
