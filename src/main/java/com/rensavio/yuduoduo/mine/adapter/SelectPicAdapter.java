/*
 * Shows a grid of picked picture paths followed by an add cell, capped at eight cells.
 * getItemCount and getItemViewType together decide each cell's kind, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder sizes every cell square and wires its clicks. The
 * paths list is stored as given and shortened in place when a delete icon is tapped, after which
 * the owner is told through OnPicActionListener. onAddClick only signals the tap; the adapter
 * itself never adds paths.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvirix.common.utils.DeviceUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseViewHolder;

import java.util.List;

public class SelectPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_CONTENT = 2;

    private Context context;
    private List<String> pictures;
    private OnPicActionListener listener;

    public SelectPicAdapter(Context context, List<String> paths) {
        this.context = context;
        pictures = paths;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any view type other than the two constants falls through to a null return.
        switch (viewType) {
            case TYPE_ADD:
                return new AddViewHolder(inflate(R.layout.layout_account_selectpic_item_add, viewGroup));
            case TYPE_CONTENT:
                return new ContentViewHolder(inflate(R.layout.layout_account_selectpic_item, viewGroup));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        View itemView = holder.itemView;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Four square cells per row, minus the outer margin and the three gaps between them
        params.width = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 19) - DeviceUtils.dip2px(context, 10) * 3) / 4;
        // Height uses the same formula, so cells are square. For example, a 1080 px screen at 3 px
        // per dp gives (1080 - 57 - 90) / 4 = 233 px with integer division.
        params.height = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 19) - DeviceUtils.dip2px(context, 10) * 3) / 4;
        itemView.setLayoutParams(params);

        switch (getItemViewType(position)) {
            case TYPE_ADD:
                AddViewHolder addViewHolder = (AddViewHolder) holder;
                // The add cell sits right after the last picture, so its position equals the
                // picture count. At 0 it shows the upload label; with 3 pictures it reads 3/8.
                if (position == 0) {
                    addViewHolder.mAddTv.setText("上传照片");
                } else {
                    addViewHolder.mAddTv.setText(position + "/8");
                }
                addViewHolder.mContentRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAddClick();
                        }
                    }
                });
                break;
            case TYPE_CONTENT:
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                // Loads the path at this position, center-cropped into the image view.
                Glide.with(context).load(pictures.get(position)).centerCrop().into(contentViewHolder.mContentIv);
                contentViewHolder.mDeleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // Deletion only happens when a listener is set. The path is removed
                            // first and the whole list is rebound, so every cell gets a fresh
                            // position before the owner hears of the index.
                            pictures.remove(position);
                            notifyDataSetChanged();
                            listener.onDeleteClick(position);
                        }
                    }
                });
                break;
        }
    }

    // At most 8 cells; while below the limit one extra cell holds the add button
    @Override
    public int getItemCount() {
        // A null list shows only the add cell. At eight or more paths, only the first eight show
        // and there is no add cell; for example, five paths give six cells.
        if(pictures == null){
            return 1;
        }else if(pictures.size() >= 8){
            return 8;
        }else{
            return pictures.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the add cell, and only while the paths number fewer than the
        // cell count. For example, three paths give four cells, and position 3 is TYPE_ADD.
        if ((pictures == null || pictures.size() < getItemCount()) && position == getItemCount() - 1)
            return TYPE_ADD;
        else
            return TYPE_CONTENT;
    }

    private View inflate(@LayoutRes int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    public void setData(List<String> pictures){
        this.pictures = pictures;
        notifyDataSetChanged();
    }
    /**
     * Returns the stored list itself, the same one that delete clicks shorten.
     */
    public List<String> getData(){
        return pictures;
    }

    public void setListener(OnPicActionListener listener) {
        this.listener = listener;
    }

    public interface OnPicActionListener {

        void onAddClick();

        void onDeleteClick(int position);
    }

    /**
     * The add layout also has a delete icon; it is hidden here so the add cell offers only its
     * label and tap area.
     */
    public class AddViewHolder extends BaseViewHolder {

        @BindView(R.id.select_item_content)
        RelativeLayout mContentRL;
        @BindView(R.id.select_item_iv)
        ImageView mContentIv;
        @BindView(R.id.select_add_tv)
        TextView mAddTv;
        @BindView(R.id.select_item_del)
        ImageView mDeleteIv;

        public AddViewHolder(View itemView) {
            super(itemView);
            mDeleteIv.setVisibility(View.GONE);
        }
    }

    public class ContentViewHolder extends BaseViewHolder {

        @BindView(R.id.select_item_iv)
        ImageView mContentIv;
        @BindView(R.id.select_item_del)
        ImageView mDeleteIv;

        public ContentViewHolder(View itemView) {
            super(itemView);
        }
    }

}
