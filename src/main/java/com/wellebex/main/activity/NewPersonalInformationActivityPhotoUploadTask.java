/*
 * Runnable that turns the activity's photoPath into an uploaded head image. The file is decoded at
 * reduced size into headBitmap, then rotated by the image's recorded degree. An empty message is
 * sent to resultHandler. If a bitmap exists, it is compressed, Base64-encoded and passed to
 * uploadHeadImage; otherwise progressDialog4 is dismissed. The two branches differ in sample size,
 * padding argument, timing logs and a short sleep.
 */
package com.wellebex.main.activity;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Message;

import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Decodes the chosen photo, corrects its rotation and uploads it encoded. Paths with and without a
 * file: prefix take separate branches.
 */
class NewPersonalInformationActivityPhotoUploadTask
        implements Runnable {
    /**
     * The activity is read and written throughout: photoPath, headBitmap, progressDialog4 and
     * resultHandler.
     */
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityPhotoUploadTask(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null or empty photoPath does nothing, so the progress dialog stays as it is.
        if ((this.activity.photoPath != null) && (!"".equals(this.activity.photoPath))) {
            // indexOf returns -1 only when "file:" appears nowhere in the path, not just at its
            // start. Such paths are opened as plain file paths.
            if (this.activity.photoPath.indexOf("file:") == -1) {
                try {
                    // FileInputStream throws FileNotFoundException, an IOException, for a missing
                    // file, so that case goes to the catch below.
                    FileInputStream stream = new FileInputStream(this.activity.photoPath);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 4 decodes at a quarter of the width and height, so a
                    // 4000x3000 image becomes 1000x750.
                    options.inSampleSize = 4;
                    // Passed as the padding out-parameter of decodeStream; the decoder may
                    // overwrite it.
                    Rect rect = new Rect(1, 1, 1, 1);
                    // decodeStream returns null when the data is not a decodable image. That null
                    // leads to the dismiss branch further down.
                    this.activity.headBitmap = BitmapFactory.decodeStream(stream, rect, options);
                    // If decoding throws, the stream is not closed here.
                    stream.close();
                } catch (IOException e) {
                    // The dialog closes here, but the rotation, message and bitmap check below
                    // still run.
                    this.activity.progressDialog4.dismiss();
                    e.printStackTrace();
                }
                // photoPath was non-empty on entry, so this check fails only for a path made
                // entirely of whitespace.
                if (!Tool.isTrimEmpty(this.activity.photoPath)) {
                    // The rotation is still applied after a failed read, with headBitmap possibly
                    // null or stale.
                    int degree = Tool.getImageDegree(this.activity.photoPath);
                    // The rotated result replaces headBitmap, and that is the bitmap the upload
                    // below uses.
                    this.activity.headBitmap = Tool.rotateBitmap(degree, this.activity.headBitmap);
                }
                Message message = new Message();
                // An empty Message has what 0, which the result handler's switch ignores.
                this.activity.resultHandler.sendMessage(message);
                // The null test comes after the message is sent, so resultHandler gets its message
                // whether or not a bitmap exists.
                if (this.activity.headBitmap != null) {
                    // The upload is only attempted when a bitmap exists; otherwise the dialog is
                    // dismissed.
                    this.activity.uploadHeadImage(NewPersonalInformationActivity.bitmapToBase64(NewPersonalInformationActivity.compressBitmap(this.activity.headBitmap)));
                } else {
                    this.activity.progressDialog4.dismiss();
                }
            } else {
                // Paths with a file: prefix are decoded at a smaller sample size
                this.activity.photoPath = this.activity.photoPath.replace("file:", "");
                try {
                    HsLog.debug("time开始读取：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
                    FileInputStream stream = new FileInputStream(this.activity.photoPath);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 8 gives an eighth of each side, so 4000x3000 becomes
                    // 500x375.
                    options.inSampleSize = 8;
                    new Rect(1, 1, 1, 1);
                    HsLog.debug("time开始读取：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
                    // This branch passes null padding, while the other passes a Rect.
                    this.activity.headBitmap = BitmapFactory.decodeStream(stream, null, options);
                    HsLog.debug("time读取bitmap：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
                    // Not reached when decoding throws, and the catch below then dismisses the
                    // dialog.
                    stream.close();
                } catch (IOException e) {
                    this.activity.progressDialog4.dismiss();
                    e.printStackTrace();
                }
                try {
                    // A short 10 ms pause before the orientation is read. An interrupt is only
                    // logged.
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // This now tests the cleaned path, without "file:".
                if (!Tool.isTrimEmpty(this.activity.photoPath)) {
                    // The degree is read from the same cleaned file that was decoded.
                    int degree = Tool.getImageDegree(this.activity.photoPath);
                    this.activity.headBitmap = Tool.rotateBitmap(degree, this.activity.headBitmap);
                }
                Message message = new Message();
                // Same empty message as in the other branch, sent before the bitmap check.
                this.activity.resultHandler.sendMessage(message);
                if (this.activity.headBitmap != null) {
                    // The bitmap goes through compressBitmap, then bitmapToBase64, and that string
                    // is what uploadHeadImage receives.
                    this.activity.uploadHeadImage(NewPersonalInformationActivity.bitmapToBase64(NewPersonalInformationActivity.compressBitmap(this.activity.headBitmap)));
                } else {
                    // This dismiss can follow one already made in the catch above.
                    this.activity.progressDialog4.dismiss();
                }
            }
        }
    }
}
