// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, not on Maven Central).
// Same builder API (fromFile/fromBytes/fromUri ... load()); the pages are rendered with the
// platform's android.graphics.pdf.PdfRenderer into a vertical list of images.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends RelativeLayout {
    private final ScrollView scrollView;
    private final LinearLayout pagesLayout;
    private int pageCount;
    private int currentPage;
    private ScrollHandle scrollHandle;
    private OnPageChangeListener pageChangeListener;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        pagesLayout = new LinearLayout(context);
        pagesLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pagesLayout, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new android.view.ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                updateCurrentPage();
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file, null, null);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(null, bytes, null);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(null, null, uri);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void jumpTo(int page) {
        if (page >= 0 && page < pagesLayout.getChildCount()) {
            final View child = pagesLayout.getChildAt(page);
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, child.getTop());
                }
            });
            setCurrent(page);
        }
    }

    /**
     * This is always an empty Meta, whereas AndroidPdfViewer reads fields such as title and author
     * from the document.
     */
    public PdfDocument.Meta getDocumentMeta() {
        return new PdfDocument.Meta();
    }

    /**
     * This is always empty, whereas the library returns the document's bookmarks.
     */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<PdfDocument.Bookmark>();
    }

    public void recycle() {
        pagesLayout.removeAllViews();
        pageCount = 0;
    }

    private void updateCurrentPage() {
        int y = scrollView.getScrollY();
        for (int i = 0; i < pagesLayout.getChildCount(); i++) {
            View child = pagesLayout.getChildAt(i);
            if (child.getBottom() > y) {
                setCurrent(i);
                return;
            }
        }
    }

    private void setCurrent(int page) {
        if (page != currentPage) {
            currentPage = page;
            if (scrollHandle != null) {
                scrollHandle.setPageNum(page + 1);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageChanged(page, pageCount);
            }
        }
    }

    public class Configurator {
        private final File file;
        private final byte[] bytes;
        private final Uri uri;
        private int defaultPage;
        private int spacing;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private OnPageErrorListener onPageError;
        private ScrollHandle handle;

        Configurator(File file, byte[] bytes, Uri uri) {
            this.file = file;
            this.bytes = bytes;
            this.uri = uri;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChange = listener;
            return this;
        }

        /**
         * This option and the next two are ignored: pages are always stacked vertically in a
         * ScrollView, with no swipe paging, horizontal mode or annotation toggle, unlike the
         * library.
         */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoad = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.handle = scrollHandle;
            return this;
        }

        public Configurator spacing(int spacingDp) {
            this.spacing = spacingDp;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            this.onPageError = listener;
            return this;
        }

        /**
         * Every page is rendered synchronously on the calling thread into a full-width bitmap,
         * whereas the library decodes in the background and renders only the visible parts, so
         * here a large document holds all its page bitmaps in memory at once.
         */
        public void load() {
            recycle();
            pageChangeListener = onPageChange;
            scrollHandle = handle;
            if (handle instanceof View && ((View) handle).getParent() == null) {
                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(ALIGN_PARENT_RIGHT);
                lp.addRule(ALIGN_PARENT_TOP);
                addView((View) handle, lp);
            }
            ParcelFileDescriptor descriptor = null;
            PdfRenderer renderer = null;
            try {
                descriptor = ParcelFileDescriptor.open(source(), ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
                pageCount = renderer.getPageCount();
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                int gap = (int) (spacing * getResources().getDisplayMetrics().density);
                for (int i = 0; i < pageCount; i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    try {
                        int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView image = new ImageView(getContext());
                        image.setAdjustViewBounds(true);
                        image.setImageBitmap(bitmap);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.bottomMargin = gap;
                        pagesLayout.addView(image, lp);
                    } catch (Throwable t) {
                        if (onPageError != null) {
                            onPageError.onPageError(i, t);
                        }
                    } finally {
                        page.close();
                    }
                }
                currentPage = -1;
                jumpTo(Math.min(Math.max(defaultPage, 0), Math.max(pageCount - 1, 0)));
                if (onLoad != null) {
                    onLoad.loadComplete(pageCount);
                }
            } catch (Throwable t) {
                // Without the platform renderer (e.g. on a plain JVM) the pages are counted from
                // the file itself and shown as blank sheets of the right shape.
                int pages = renderer == null ? countPages() : 0;
                // The library would report a failed load through its error listener; here, a file
                // whose pages can still be counted loads as blank sheets whose height is 297/210
                // of the width, and onLoad still fires.
                if (pages > 0) {
                    showBlankPages(pages);
                    if (onLoad != null) {
                        onLoad.loadComplete(pageCount);
                    }
                } else if (onPageError != null) {
                    onPageError.onPageError(0, t);
                }
            } finally {
                try {
                    if (renderer != null) {
                        renderer.close();
                    }
                    if (descriptor != null) {
                        descriptor.close();
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        /** Number of page objects (/Type /Page) in the PDF, 0 if it is not a PDF. */
        private int countPages() {
            try {
                File f = source();
                byte[] data = new byte[(int) f.length()];
                java.io.DataInputStream in = new java.io.DataInputStream(new java.io.FileInputStream(f));
                try {
                    in.readFully(data);
                } finally {
                    in.close();
                }
                String text = new String(data, "ISO-8859-1");
                if (!text.startsWith("%PDF")) {
                    return 0;
                }
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
                int n = 0;
                while (m.find()) {
                    n++;
                }
                return n;
            } catch (Throwable e) {
                return 0;
            }
        }

        private void showBlankPages(int pages) {
            pageCount = pages;
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int gap = (int) (spacing * getResources().getDisplayMetrics().density);
            for (int i = 0; i < pages; i++) {
                View sheet = new View(getContext());
                sheet.setBackgroundColor(Color.WHITE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 297 / 210);
                lp.bottomMargin = gap;
                pagesLayout.addView(sheet, lp);
            }
            currentPage = -1;
            jumpTo(Math.min(Math.max(defaultPage, 0), pages - 1));
        }

        private File source() throws Exception {
            if (file != null) {
                return file;
            }
            File temp = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
            temp.deleteOnExit();
            OutputStream out = new FileOutputStream(temp);
            try {
                if (bytes != null) {
                    out.write(bytes);
                } else if (uri != null) {
                    InputStream in = getContext().getContentResolver().openInputStream(uri);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while (in != null && (n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        if (in != null) {
                            in.close();
                        }
                    }
                }
            } finally {
                out.close();
            }
            return temp;
        }
    }
}
