/*
 * Shows a PDF whose URL comes from the launching intent's "link" extra, with the "name" extra as
 * its title. initContentView starts a background thread that renders a cached copy from external
 * storage when one exists, or otherwise downloads the bytes with OkHttp. After a download the
 * bytes are saved to the cache when storage is available and rendered from that file, or rendered
 * from memory when saving fails or storage is unavailable. The activity is its own PDFView load,
 * page-change and page-error listener, and on load it logs the document metadata and bookmark
 * tree.
 */
package com.wellebex.business.pdf;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.wellebex.business.R;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.inter.ByteCallBack;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewPDFViewActivity extends AbstractBaseActivity implements OnLoadCompleteListener,
        OnPageChangeListener, OnPageErrorListener {
    private static final String TAG = "NewPDFViewActivity";

    PDFView pdfView;
    /**
     * Page every loader opens first; nothing in this class changes it from 0.
     */
    Integer pageIndex = 0;
    String pdfLink;
    private String fileName = "";
    private String pdfName;
    private ProgressDialog progressDialog;

    /**
     * Created once and used by the file path; the byte and URI paths each build a new handle.
     */
    DefaultScrollHandle scrollHandle;

    @Override
    protected void initContentView() {
        pdfView = (PDFView) findViewById(R.id.pdfView);
        if (this.getIntent() != null) {
            // Must be read before the load thread starts, because loadTask reads pdfLink.
            pdfLink = this.getIntent().getStringExtra("link");
        }
        scrollHandle = new DefaultScrollHandle(this);
        // Storage checks and the download start run off the UI thread; rendering from a file and
        // the status updates are posted back with runOnUiThread.
        new Thread(loadTask).start();
    }

    @Override
    protected void initTitleBar() {
        if (this.getIntent() != null) {
            // Set before super.initTitleBar runs, since getCustomeTitle returns this field.
            pdfName = this.getIntent().getStringExtra("name");
        }
        super.initTitleBar();
    }

    Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            loadPdf(pdfLink);
        }
    };

    @Override
    protected void onSetContentView(Context context, ViewGroup rootView) {
        View.inflate(context, R.layout.pdf_view_layout, getMainLayout());
    }

    /**
     * Download phases passed to updateDownloadStatus: STARTED before the request, FINISHED when
     * bytes arrive, and PENDING once they are handled or the request fails.
     */
    enum PDF_DL_STATUS {
        PENDING, STARTED, FINISHED
    };

    private void loadPdf(String pdfUrl) {
        if (Tool.isEmpty(pdfUrl) ) {
            Tool.showToast("pdf文件不存在");
            return;
        }

        // Decides whether a cache file is used at all; without it the PDF is only rendered from
        // memory.
        boolean cacheEnabled = Tool.isSdCardAvailable();
        //文件名唯一使用文件http路径用作名称
        String fileName = "hswinner_" + pdfUrl + ".pdf";
        // The whole URL forms the name, and "://", ":" and "/" become "_". For example scheme
        // http, host h and path /a.pdf give winner/hswinner_http_h_a.pdf.pdf under external
        // storage.
        if (cacheEnabled) {
            //优先从sdcard获取
            File pdfFile = new File(
                    Environment.getExternalStorageDirectory() + File.separator + "winner"
                            + File.separator + fileName.replace("://", "_")
                    .replace(":", "_").replace("/", "_"));
            // An existing file is rendered directly, and no download is made.
            if (pdfFile.exists()) {
                //直接读取本地缓存展示
                showPdfFile(pdfFile);
            } else {
                downloadPdf(pdfUrl, pdfFile);
            }
        } else {
            // A null file tells the download callback to skip saving and render the bytes from
            // memory.
            downloadPdf(pdfUrl, null);
        }
    }

    private void showPdfFile(final File file) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The PDFView builder runs inside runOnUiThread; spacing(10) is the gap between
                // pages and defaultPage uses pageIndex.
                pdfView.fromFile(file).defaultPage(pageIndex).onPageChange(NewPDFViewActivity.this)
                        .enableAnnotationRendering(true)
                        .onLoad(NewPDFViewActivity.this)
                        .scrollHandle(scrollHandle).spacing(10)
                        .onPageError(NewPDFViewActivity.this).load();
            }
        });
    }

    private void showPdfBytes(byte[] pdfByte) {
        // Same settings as showPdfFile, but it reads the bytes from memory and uses a fresh scroll
        // handle.
        pdfView.fromBytes(pdfByte).defaultPage(pageIndex).onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this)).spacing(10)
                .onPageError(this).load();
    }

    private void downloadPdf(final String pdfLink, final File file) {
        // STARTED is reported before the request so the status order stays STARTED, then FINISHED
        // or PENDING.
        updateDownloadStatus(PDF_DL_STATUS.STARTED);
        startDownload(pdfLink, file);
    }

    private void startDownload(final String pdfLink, final File file) {
        // onResponse is empty; the downloaded bytes arrive through onBytesResponse.
        OkHttpUtils.downloadBytes(pdfLink, new ByteCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Resets the status and posts a toast to the UI thread; nothing is rendered.
                updateDownloadStatus(PDF_DL_STATUS.PENDING);
                NewPDFViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Tool.showToast("pdf文件下载失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

            }

            @Override
            public void onBytesResponse(Call call, byte[] pdfByte) throws IOException {
                // FINISHED is reported first, and every branch below then reports PENDING.
                updateDownloadStatus(PDF_DL_STATUS.FINISHED);
                if (pdfByte != null) {
                    if (file != null) {
                        // Tool.saveFile gets only the cache folder's name and the file name, not a
                        // full path. The PDF is then reopened through the File built in loadPdf,
                        // so both must point to the same place.
                        boolean saved = Tool.saveFile(pdfByte, file.getParentFile().getName(), file.getName());
                        updateDownloadStatus(PDF_DL_STATUS.PENDING);
                        // If saving fails, the bytes in memory are shown instead.
                        if (saved) {
                            showPdfFile(file);
                        } else {
                            showPdfBytes(pdfByte);
                        }
                    } else {
                        updateDownloadStatus(PDF_DL_STATUS.PENDING);
                        showPdfBytes(pdfByte);
                    }
                } else {
                    // Null bytes only reset the status: nothing is rendered and no toast is shown.
                    updateDownloadStatus(PDF_DL_STATUS.PENDING);
                }
            }
        });
    }

    /**
     * Posts to the UI thread so handleDownloadStatus runs there, whichever thread reports the
     * status.
     */
    private void updateDownloadStatus(final PDF_DL_STATUS status) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleDownloadStatus(status);
            }
        });
    }

    private void handleDownloadStatus(PDF_DL_STATUS status) {
        switch (status) {
            case PENDING:
                break;
            case STARTED:
                break;
            default:
                break;
        }
    }

    private void showPdfUri(Uri uri) {
        // Keeps the resolved name in the fileName field before the URI is rendered with the same
        // settings as the other loaders.
        fileName = getFileName(uri);
        pdfView.fromUri(uri).defaultPage(pageIndex).onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this)).spacing(10) // spacing between pages in dp.
                .onPageError(this)
                .load();
    }


    /**
     * For content URIs the provider's display name is queried. When the scheme differs or no row
     * is found, the last path segment is used, so /docs/a.pdf gives a.pdf.
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                // The cursor is closed in finally, so it is released even if reading the column
                // throws.
                if (cursor != null)
                    cursor.close();
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    @Override
    public void loadComplete(int nbPages) {
        // Logs each metadata field under TAG, then the bookmark tree starting at depth marker "-".
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        HsLog.debug(TAG, "title = " + meta.getTitle());
        HsLog.debug(TAG, "author = " + meta.getAuthor());
        HsLog.debug(TAG, "subject = " + meta.getSubject());
        HsLog.debug(TAG, "keywords = " + meta.getKeywords());
        HsLog.debug(TAG, "creator = " + meta.getCreator());
        HsLog.debug(TAG, "producer = " + meta.getProducer());
        HsLog.debug(TAG, "creationDate = " + meta.getCreationDate());
        HsLog.debug(TAG, "modDate = " + meta.getModDate());

        printBookmarks(pdfView.getTableOfContents(), "-");
    }

    /**
     * Listener for response to user swiping between pages
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onPageError(int page, Throwable t) {
    }

    public void printBookmarks(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            // Depth-first with one more "-" per level, so a top bookmark logs as "- Intro, p 0"
            // and its child as "-- Part, p 3".
            HsLog.debug(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarks(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        // Comes from the intent's "name" extra, read in initTitleBar; it is null when that extra
        // is absent.
        return pdfName;
    }
}
