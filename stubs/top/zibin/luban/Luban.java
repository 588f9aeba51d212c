// Stand-in for Luban (top.zibin.luban): no registry serves this API (the served io.github.lucksiege:compress
// has another listener form that the code's listeners don't fit).
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩：不大于 ignoreBy（KB，默认 100）的图片原样返回；更大的图片缩小到长边不超过 1280 像素，
 * 以 JPEG（质量 60）写入缓存目录 luban_disk_cache。
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context mContext;
    private final List<String> mPaths = new ArrayList<>();
    private int mIgnoreSize = 100;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        mPaths.add(path);
        return this;
    }

    public Luban load(List<String> paths) {
        mPaths.addAll(paths);
        return this;
    }

    public Luban ignoreBy(int size) {
        mIgnoreSize = size;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 同步压缩全部图片
     */
    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        for (String path : mPaths) {
            files.add(compress(path));
        }
        return files;
    }

    /**
     * 逐张压缩，每张都回调 onStart 和 onSuccess / onError（回调投递到主线程）
     */
    public void launch() {
        Handler handler = new Handler(Looper.getMainLooper());
        // Unlike Luban, which compresses on a background thread and sends onStart to the main
        // thread before each image is compressed, this stub compresses every image on the calling
        // thread, blocking it until all are done. It posts onStart only after that image has been
        // compressed, together with its onSuccess or onError.
        for (final String path : mPaths) {
            File result = null;
            Throwable error = null;
            try {
                result = compress(path);
            } catch (IOException e) {
                error = e;
            }
            final File file = result;
            final Throwable throwable = error;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener == null) return;
                    mListener.onStart();
                    if (throwable == null) {
                        mListener.onSuccess(file);
                    } else {
                        mListener.onError(throwable);
                    }
                }
            });
        }
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("图片不存在: " + path);
        }
        if (source.length() <= mIgnoreSize * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("无法解码图片: " + path);
        }
        File dir = new File(mContext.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法创建目录: " + dir);
        }
        File target = new File(dir, System.nanoTime() + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
