// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, not on Maven Central).
package com.github.barteksc.pdfviewer.scroll;

/**
 * The library's interface also declares scroll, layout and show/hide methods.
 */
public interface ScrollHandle {
    /** shows the current page number */
    void setPageNum(int pageNum);
}
