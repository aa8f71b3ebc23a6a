/*
 * Supplies banner slides: each BannerBean.DataBean gets a full-size ImageView. ImageLoader2 loads
 * data.getUrl() into it, together with a GlideRoundTransform built from the context and 12. The
 * banner library calls onCreateHolder to build the bare view and onBindView to fill it, using the
 * context given to the constructor.
 */
package com.ralvifen.ji.adapter;

import imageloader.ImageLoader2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;
import com.ralvifen.ji.base.ImageHolder;
import com.ralvifen.ji.bean.BannerBean;
import com.ralvifen.library_base.widget.transform.GlideRoundTransform;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerBean.DataBean, ImageHolder> {
    /**
     * Same list reference the constructor received; this class does not copy it.
     */
    public List<BannerBean.DataBean> bannerList;
    public Context context;

    public ImageAdapter(Context context, List<BannerBean.DataBean> dataBeanList) {
        super(dataBeanList);
        this.context = context;
        this.bannerList = dataBeanList;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为MATCH_PARENT
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_INSIDE shrinks a large picture to fit without cropping and never enlarges a small
        // one.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean.DataBean data, int position, int size) {
        ImageLoader2.getInstance().loadImage(context, data.getUrl(), new GlideRoundTransform(context, 12), holder.imageView);
    }
}
