// Stand-in for PdfiumAndroid (com.shockwave.pdfium): only the document metadata and bookmark
// types that the PDF screen reads. The stand-in PDFView renders with android.graphics.pdf.PdfRenderer,
// which exposes neither, so they stay empty.
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's class, it carries no native document or page pointers.
 */
public class PdfDocument {

    public static class Meta {
        String title = "";
        String author = "";
        String subject = "";
        String keywords = "";
        String creator = "";
        String producer = "";
        String creationDate = "";
        String modDate = "";

        public String getTitle() { return title; }
        public String getAuthor() { return author; }
        public String getSubject() { return subject; }
        public String getKeywords() { return keywords; }
        public String getCreator() { return creator; }
        public String getProducer() { return producer; }
        public String getCreationDate() { return creationDate; }
        public String getModDate() { return modDate; }
    }

    public static class Bookmark {
        private final List<Bookmark> children = new ArrayList<Bookmark>();
        String title = "";
        long pageIdx;

        public List<Bookmark> getChildren() { return children; }
        public boolean hasChildren() { return !children.isEmpty(); }
        public String getTitle() { return title; }
        public long getPageIdx() { return pageIdx; }
    }
}
