/*
 * Full-screen image viewer that loads the URL passed under INTENT_KEY into a zoomable PhotoView
 * with Glide, and closes when the image is tapped.
 */
package com.rentenix.park.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.rentenix.park.R;

/**
 * 描述：查看图片页面
 */

public class ViewPicActivity extends AppCompatActivity implements View.OnClickListener{

    public static final String INTENT_KEY = "photoUrl";//跳转到图片查看页面的intent携带的key

//图片链接
    private String photoUrl;
//主要控件
    private PhotoView pvPhoto;//显示图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pic);
        // The URL must be read before initData because Glide loads photoUrl. The view must be
        // found before initListener sets a listener on it.
        getIntentData();
        initWidget();
        initListener();
        initData();
    }

//获取intent传递过来的值
    private void getIntentData(){
        photoUrl = getIntent().getStringExtra(INTENT_KEY);
    }
//实例化控件
    private void initWidget(){
        pvPhoto = findViewById(R.id.pvPhoto);
    }
//设置点击监听
    private void initListener(){
        pvPhoto.setOnClickListener(this);
    }
//数据初始化
    private void initData(){
        // fitCenter scales the whole image to fit inside the view while keeping its aspect ratio.
        Glide.with(this).load(photoUrl).fitCenter().into(pvPhoto);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the photo registers this listener, so tapping it ends the activity.
            case R.id.pvPhoto:
                finish();
                break;
        }
    }
}
