/*
 * Holds static helpers for the home banner and the agreement flag. initBanner sets up the banner
 * view at once, then fetches entries of the given type asynchronously. On success it builds an
 * image-URL list for the adapter and keeps the entity list for click handling, so both lists share
 * positions. The agreement flag is one boolean in shared preferences; it reads false until
 * acceptAgreement writes true.
 */
package com.rentenix.park.ui.controller;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rentenix.park.APP;
import com.rentenix.park.http.CommonCallback;
import com.rentenix.park.http.CommonResponse;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.BannerEntity;
import com.rentenix.park.ui.manager.IntentManager;
import com.ixrazo.core.image.RImageManager;
import com.ixrazo.core.ui.activity.RActivity;
import com.ixrazo.core.ui.vo.RWebViewVo;
import com.ixrazo.core.util.RSharedPreferUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AppController {

    /**
     * Must be called with a live activity, because the banner is registered with that activity's
     * lifecycle. The banner shows nothing until the request below succeeds.
     */
    public static void initBanner(final RActivity activity, final Banner banner, int type) {
        banner.addBannerLifecycleObserver(activity) // 添加生命周期观察者
                .setIndicator(new CircleIndicator(activity))//设置指示器
                .addBannerLifecycleObserver(activity);

        // type is passed straight into the server query. Only onSuccess is overridden here, so
        // this method adds no handling of its own for a failed request.
        Call<CommonResponse<List<BannerEntity>>> call = HttpManager.getInstance().getAppApiService().getBanners(type);
        call.enqueue(new CommonCallback<CommonResponse<List<BannerEntity>>>() {
            @Override

            public void onSuccess(Call<CommonResponse<List<BannerEntity>>> call, CommonResponse<List<BannerEntity>> commonResponse) {

                final List<BannerEntity> entityList = commonResponse.value;
                // URLs are copied in order, so index i in list matches index i in entityList. The
                // click listener below relies on this to map a clicked position back to its
                // entity.
                final List<String> list = new ArrayList<>();
                for (int i = 0; i < entityList.size(); i++) {
                    BannerEntity entity = entityList.get(i);
                    list.add(entity.imageUrl);
                }

                banner.setAdapter(new YunBannerImageAdapter<String>(list) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        // Loads by position from the captured list rather than from the data
                        // argument; both hold the same URL because the adapter was built from that
                        // list.
                        RImageManager.loadImage(activity, list.get(position), holder.imageView);
                    }
                });

                // 监听
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Entries without a link do nothing when clicked; the others open the web
                        // view screen with the link as its URL.
                        BannerEntity entity = entityList.get(position);
                        if (!TextUtils.isEmpty(entity.linkUrl)) {
                            RWebViewVo vo = new RWebViewVo();
                            vo.url = entity.linkUrl;
                            IntentManager.intentToWebViewActivity(vo);
                        }
                    }
                });

            }

        });
    }

    /**
     * Abstract so that each caller supplies onBindView; this base class only builds the holder's
     * view.
     */
    public static abstract class YunBannerImageAdapter<T> extends BannerAdapter<T, BannerImageHolder> {

        public YunBannerImageAdapter(List<T> mData) {
            super(mData);
        }

        //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
        @Override
        public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each page is a bare ImageView with FIT_XY scaling, so images are stretched to fill
            // the page without keeping their aspect ratio.
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerImageHolder(imageView);
        }
    }

    /**
     * Returns false until acceptAgreement has stored true; no code in this class ever sets the
     * flag back to false.
     */
    public static boolean isAcceptAgreement() {
        return RSharedPreferUtil.getInstance(APP.getInstance()).getBoolean("isAcceptAgreement", false);
    }

    public static void acceptAgreement() {
        RSharedPreferUtil.getInstance(APP.getInstance()).putBooleanValue("isAcceptAgreement", true);
    }

}
