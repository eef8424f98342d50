/*
 * Captures views as bitmaps and writes them as PNG files. It can capture the activity window below
 * the status bar, a ScrollView's whole content, a ListView's attached children, or every adapter
 * row rendered off screen and stacked. Both ListView captures pass their image through
 * downscaleBitmap, which re-encodes it, decodes it with a sample size derived from its width, and
 * then hands it to compressQuality. Two static fields are shared state. listHeight is written by
 * measureListHeight and read by applyListHeight, so the measurement must run first. listener is
 * told when saveScrollViewShot ends.
 */
package com.wellebex.business.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import com.wellebex.business.inter.Listener;
import com.wellebex.common.utils.HsLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScreenShootViewUtils {

    /**
     * Tag for the height logs written by the ScrollView and ListView captures.
     */
    private static String logTag = "Listview and ScrollView item 截图:";
    /**
     * Total measured row height from the last measureListHeight call; it stays 0 until then, and
     * applyListHeight ignores 0.
     */
    public static int listHeight;

    //截取当前屏幕并返回Bitmap
    public static Bitmap captureActivity(Activity activity) {
        // 获取窗口视图;
        View rootView = activity.getWindow().getDecorView();
        // 使能窗口视图缓存;
        rootView.setDrawingCacheEnabled(true);
        // The cache is built before getDrawingCache so the returned bitmap holds the window as it
        // is drawn now.
        rootView.buildDrawingCache();
        // 获取窗口视图缓存;
        Bitmap captureBitmap = rootView.getDrawingCache();
        // 获取状态栏高度;
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is taken as the status bar height, and the crop
        // below starts at that row.
        int statusBarHeight = frame.top;
        // 截取状态栏以下的全屏位图;
        Bitmap coverBitmap = Bitmap.createBitmap(captureBitmap, 0, statusBarHeight, activity.getWindowManager().getDefaultDisplay().getWidth(), activity
                .getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
        // The crop is made before the cache is released, so it is taken while the cached bitmap is
        // still valid.
        rootView.destroyDrawingCache();
        return coverBitmap;
    }
    //保存bitmap到指定的路径文件中
    public static void saveBitmap(Bitmap coverBitmap, String path) {
        try {
            // Any existing file at path is overwritten; exceptions are printed and swallowed, so
            // the caller gets no failure signal.
            FileOutputStream fos = new FileOutputStream(path);
            coverBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static void saveScrollViewShot(ScrollView scrollView, String filePath) {

        HsLog.debug("start==============开始截图");

        // A ScrollView holds one direct child, so h ends up as the full content height rather than
        // the visible height.
        int h = 0;
        Bitmap bitmap = null;

        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // Each child's background is set to white on the live view, and it stays white after
            // the capture.
            scrollView.getChildAt(i).setBackgroundColor(Color.WHITE);
        }

        Log.d(logTag, "实际高度:" + h);
        Log.d(logTag, " 高度:" + scrollView.getHeight());
        // With no content no file is written, but the listener still fires so a caller waiting for
        // completion is released.
        if (h == 0) {
            if (listener != null) {
                listener.onComplete();
            }
            return;
        }

        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        // The bitmap is copied as mutable before a Canvas draws into it.
        bitmap = bitmap.copy(Bitmap.Config.RGB_565, true);

        scrollView.buildDrawingCache();
        final Canvas canvas = new Canvas(bitmap);
        // draw renders the whole content from its top into the tall bitmap.
        scrollView.draw(canvas);
        FileOutputStream stream = null;
        try {
            // If the file cannot be opened, stream stays null and nothing is written, yet the
            // listener below is still called.
            stream = new FileOutputStream(filePath);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        if (null != stream) {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 10, stream);

                stream.flush();
                stream.close();
                // The bitmap is recycled only after a write that did not throw; it is never
                // returned to the caller.
                bitmap.recycle();
            } catch (IOException e) {
            }
        }
        // The static listener set through setListener is called once at the end of each capture.
        if (listener != null) {


            listener.onComplete();


        }

    }

    /**
     * Encodes as JPEG at quality 100, then as Base64 with DEFAULT flags, which puts line breaks
     * into the text; a null bitmap gives null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so this second close after the one in
            // the try block is harmless.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Renders every adapter position, not only the visible rows; the ListView must have an
     * adapter, or getCount throws.
     */
    public static Bitmap saveListAdapterShot(ListView listView, String filePath) {

        HsLog.debug("time开始获取List View图片：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
        int i;

        ListAdapter adapter = listView.getAdapter();
        int count = adapter.getCount();
        List<Bitmap> bmp = new ArrayList<Bitmap>();
        int height = 0;// 拼接后图片的高度

        for (i = 0; i < count; i++) {
            // Passing null as convertView makes the adapter build a new view for each position.
            View view = adapter.getView(i, null, listView);

            // Width is fixed to the list's width and height is unspecified, so each row takes its
            // natural height; layout at the origin gives the cache that size.
            view.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // Each row's cache is kept; for rows of 100, 150 and 80 px, height ends at 330.
            bmp.add(view.getDrawingCache());

            height += view.getMeasuredHeight();
        }
        HsLog.debug("i_____" + height);

        // An empty adapter or rows of zero height give null, and no file is written.
        if (height == 0) {
            return null;
        }
        Bitmap bm = Bitmap.createBitmap(listView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint();
        int iHeight = 0;

        for (i = 0; i < bmp.size(); i++) {
            Bitmap bmpTemp = bmp.get(i);
            // Each row is drawn below the previous one; in the example above the offsets are 0,
            // 100 and 250.
            canvas.drawBitmap(bmpTemp, 0, iHeight, paint);
            iHeight += bmpTemp.getHeight();

            // A row's cached bitmap is recycled once it has been drawn onto the combined image.
            bmpTemp.recycle();
        }
        Bitmap compressBitmap = downscaleBitmap(bm);

        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(filePath);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        if (null != stream) {
            try {
                compressBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

                stream.flush();
                stream.close();
            } catch (IOException e) {
            }
        }
        // The downscaled bitmap is returned even when the file could not be written.
        return compressBitmap;
    }

    /**
     * Runs the same measuring pass as saveListAdapterShot but keeps only the total in listHeight;
     * call it before applyListHeight.
     */
    public static void measureListHeight(ListView listView) {

        HsLog.debug("time开始获取List View图片：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
        int i = 0;

        ListAdapter adapter = listView.getAdapter();
        int count = adapter.getCount();
        List<Bitmap> bmp = new ArrayList<Bitmap>();
        int height = 0;// 所有item的总高度

        for (i = 0; i < count; i++) {
            View view = adapter.getView(i, null, listView);

            view.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            bmp.add(view.getDrawingCache());

            height += view.getMeasuredHeight();
        }
        HsLog.debug("i_____" + height);
        // Replaces any earlier value; an empty adapter stores 0.
        listHeight = height;


    }

    public static void applyListHeight(ListView listView) {
        // Only a positive height is applied, making the ListView tall enough to lay out every
        // measured row; it needs non-null layout params.
        if (listHeight > 0) {
            ViewGroup.LayoutParams para = listView.getLayoutParams();
            para.height = listHeight;
            listView.setLayoutParams(para);

        }

    }


    /**
     * 截取listview视图
     *
     * @param listView    ：要截取的listview对象
     * @param newFilePath ：截图存储路径
     */
    public static Bitmap saveListViewShot(ListView listView, String newFilePath) {
        // Only the children attached now, that is the rows on screen, are counted and drawn.
        int h = 0;
        Bitmap bitmap = null;

        // 获取listview实际高度
        for (int i = 0; i < listView.getChildCount(); i++) {
            h += listView.getChildAt(i).getHeight();
        }

        Log.d(logTag, "实际高度:" + h);
        Log.d(logTag, "list 高度:" + listView.getHeight());
        if (h == 0) {
            return null;
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(listView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // The ListView is drawn at its current scroll position.
        listView.draw(canvas);
        Bitmap compressBitmap = downscaleBitmap(bitmap);

        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(newFilePath);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        if (null != stream) {
            try {
                compressBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

                stream.flush();
                stream.close();
            } catch (IOException e) {
            }
        }

        return compressBitmap;
    }

    public static Bitmap downscaleBitmap(Bitmap coverBitmap) {
        HsLog.debug("time开始压缩：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The PNG is encoded into memory so its size can be read back by decoding.
        coverBitmap.compress(Bitmap.CompressFormat.PNG, 10, baos);
        HsLog.debug("time开始压缩：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
        HsLog.debug("time开始压缩：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 1. 当inJustDecodeBounds设为true时,BitmapFactory.decodeFile(String path,
        // BitmapFactory.Options opt)
        // 并不会真的返回一个Bitmap给你 ,它仅仅会把它的宽，高取回来给你
        // 2. 当option的inSampleSize大于1时,在解析的时候,你只会获取图像的原始高度与宽度大小除以该
        // 这个值后的高度与宽度大

        opts.inJustDecodeBounds = true; // 只读边,不读内容
        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight.
        BitmapFactory.decodeStream(isBm, null, opts);

        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        float ww = 360F;
        float hh = 800F;
        // 缩放比
        if (w > h && w > ww) {
            w = opts.outWidth;

        } else if (w < h && h > hh) {
            h = opts.outHeight;
        }
        HsLog.debug("W=" + w + "_____ww=" + ww);
        HsLog.debug("H=" + h + "    hh=" + hh);
        // The sample size is the width divided by 360, truncated: 1080 gives 3, 720 gives 2, and
        // widths below 360 give 0, which is raised to 1.
        int be = (int) (w / ww);

        if (be <= 0)
            be = 1;
        opts.inSampleSize = be;// 设置采样率

        HsLog.debug("time开始压缩：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
        // A new stream is made over the same bytes because the bounds pass has already consumed
        // the first one.
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, opts);
        HsLog.debug("time压缩完成：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
        bitmap = compressQuality(bitmap);


        return bitmap;
    }

    public static Bitmap compressQuality(Bitmap bitMapImg) {
        HsLog.debug("time开始质量压缩：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // quality starts at 11, so the loop encodes at most twice more, at 11 and then at 1, and
        // stops once quality is -9.
        int quality = 11;
        bitMapImg.compress(Bitmap.CompressFormat.PNG, 10, baos);
        // Integer division means up to 300 KB plus 1023 bytes still counts as 300, which ends the
        // loop.
        while (baos.toByteArray().length / 1024 > 300 && quality > 0) {
            baos.reset();// 重置baos即清空baos,此时baos中文件大小为0
            bitMapImg.compress(Bitmap.CompressFormat.PNG, quality, baos);// 按quality压缩，把压缩后的数据存放到baos中
            HsLog.debug("fasdfa" + quality);
            quality -= 10;// 每次都减少10

        }

        // The final bytes are decoded into a new bitmap, and the input bitmap is left as it is.
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);

        HsLog.debug("time质量压缩完成：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
        return bitmap;
    }

    /*
     * 保存Bitmap到指定目录
     */
    private void saveBitmapToDir(Bitmap coverBitmap, String bitName, String sharedPreferenceDir) throws IOException {
        // The path is joined with "/", and any existing file is deleted so the image is written to
        // a new file.
        File checkFile = new File(sharedPreferenceDir + "/" + bitName);
        // 若该文件存在，删除后重建
        if (checkFile.exists()) {
            checkFile.delete();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(checkFile);
            // The stream is flushed and closed only when compress reports success.
            if (coverBitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void setListener(Listener listener){
        // This one static listener is shared by all callers, and each call replaces the previous
        // one.
        ScreenShootViewUtils.listener = listener;
    }

    public static Listener listener;

}
