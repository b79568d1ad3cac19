/*
 * Shows one ExhibitionBean passed in the arguments: its image URL is loaded into the ImageView and
 * its content goes into the TextView. A long press on the image goes to
 * ExhibitionImageLongClickListener, which is given the fragment. showSaveDialog builds an
 * InputDialog whose ExhibitionShareCallback holds the fragment and a link.
 */
package com.quarato.loveassistant.fragment;

import app.listener.ExhibitionImageLongClickListener;
import app.listener.ExhibitionShareCallback;

import app.ui.dialog.InputDialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.ExhibitionBean;

import imageloader.ImageLoader;

/**
 * 展示面详情，长按图片可保存
 */
public class ExhibitionContentFragment extends RainBowDelagate {


    public ImageView imageView;
    public TextView contentText;

    public ExhibitionBean bean;

    public static ExhibitionContentFragment newInstance(ExhibitionBean bean) {
        Bundle args = new Bundle();
        // The bean travels as a Serializable inside the arguments, so onViewCreated gets it back
        // with getSerializable and a cast.
        args.putSerializable("exhibitionBean", bean);
        ExhibitionContentFragment fragment = new ExhibitionContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View view) {
        imageView = (ImageView) view.findViewById(R.id.surfaceImage);
        contentText = (TextView) view.findViewById(R.id.contentText);
        // The listener is attached before onViewCreated assigns bean.
        imageView.setOnLongClickListener(new ExhibitionImageLongClickListener(this));
    }

    @Override
    public Object getLayoutId() {
        return R.layout.exhibition_content_fragment;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        bindViews(view);

        bean = (ExhibitionBean) getArguments().getSerializable("exhibitionBean");
        ImageLoader.with(activity)
                .load(bean.imgUrl)
                .into(imageView);
        contentText.setText(bean.content);
    }

    /**
     * 保存图片提示框
     */
    private void showSaveDialog(String link) {
        // The dialog is constructed and not kept in a field; its prompt asks whether to save the
        // image.
        new InputDialog(activity, "是否保存图片", new ExhibitionShareCallback(this,link), "");
    }
}
