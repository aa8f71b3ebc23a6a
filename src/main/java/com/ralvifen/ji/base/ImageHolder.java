/*
 * Holds a banner slide whose root view is the ImageView itself; any other root type makes the cast
 * throw ClassCastException.
 */
package com.ralvifen.ji.base;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder{

    public ImageView imageView;
    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }

}
