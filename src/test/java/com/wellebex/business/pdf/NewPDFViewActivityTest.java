/*
 * Tests NewPDFViewActivity with external storage mounted in the Robolectric environment. It opens
 * a file already kept under the card's winner folder, a file downloaded from a local
 * BackendServer, and a link that server answers with 404. Each test polls the main looper for up
 * to 100 rounds of 50 ms because reading and downloading happen off the main thread. The server
 * tests stop the server in finally, so a failed assert leaves no port bound.
 */
package com.wellebex.business.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.github.barteksc.pdfviewer.PDFView;
import com.wellebex.business.R;
import com.wellebex.business.hswidget.header.WinnerHeaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubs.servers.BackendServer;

/** The PDF screen opens a PDF already kept in the app's folder on the card, titled with its name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NewPDFViewActivityTest {

    @Test
    public void opensAKeptPdfFile() throws Exception {
        // Set in every test because Robolectric resets the shadow state between tests.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String link = "http://127.0.0.1/docs/rules.pdf";
        // where the screen keeps a downloaded file: its link, made a file name
        File kept = new File(Environment.getExternalStorageDirectory(), "winner/hswinner_http_127.0.0.1_docs_rules.pdf.pdf");
        kept.getParentFile().mkdirs();
        // A minimal PDF with a catalog, a page tree whose Count is 2, and two pages that share one
        // media box.
        String pdf = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
                + "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
                + "trailer << /Root 1 0 R >>\n%%EOF\n";
        try (FileOutputStream out = new FileOutputStream(kept)) {
            // ISO-8859-1 writes each character as one byte, so the text lands on disk unchanged.
            out.write(pdf.getBytes("ISO-8859-1"));
        }

        Intent intent = new Intent();
        intent.putExtra("link", link);
        intent.putExtra("name", "交易规则");
        NewPDFViewActivity screen = Robolectric.buildActivity(NewPDFViewActivity.class, intent).setup().get();
        WinnerHeaderView header = screen.findViewById(R.id.winner_title_header);
        // The title comes from the name extra, not from the file.
        assertEquals("交易规则", header.getTitleView().getText().toString());

        PDFView view = screen.findViewById(R.id.pdfView);
        for (int i = 0; i < 100 && view.getPageCount() == 0; i++) {  // the file is read off the main thread
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Two pages matches the Count in the page tree written above.
        assertEquals(2, view.getPageCount());
    }

    /** A PDF link (the back end's document) is downloaded, kept where the screen looks for it, and shown. */
    @Test
    public void opensAPdfLinkAndKeepsItWhereItLooks() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BackendServer server = new BackendServer();
        // Port 0 lets the server choose a free port, which the link then carries.
        int port = server.start(0);
        try {
            Intent intent = new Intent();
            intent.putExtra("link", "http://127.0.0.1:" + port + "/docs/rules.pdf");
            intent.putExtra("name", "交易规则");
            NewPDFViewActivity screen = Robolectric.buildActivity(NewPDFViewActivity.class, intent).setup().get();
            PDFView view = screen.findViewById(R.id.pdfView);
            for (int i = 0; i < 100 && view.getPageCount() == 0; i++) {  // downloaded and read off the main thread
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, view.getPageCount());
            assertTrue(new File(Environment.getExternalStorageDirectory(),
                    "winner/hswinner_http_127.0.0.1_" + port + "_docs_rules.pdf.pdf").exists());
        } finally {
            server.stop();
        }
    }

    /** A PDF link the back end doesn't have (404) says that the download failed. */
    @Test
    public void aFailedDownloadSaysSo() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BackendServer server = new BackendServer();
        int port = server.start(0);
        try {
            Intent intent = new Intent();
            intent.putExtra("link", "http://127.0.0.1:" + port + "/docs/gone.pdf");
            intent.putExtra("name", "交易规则");
            Robolectric.buildActivity(NewPDFViewActivity.class, intent).setup();
            // The toast is the only sign of failure, so polling stops at the first toast;
            // Robolectric resets ShadowToast between tests, so no earlier toast can end the wait.
            for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("pdf文件下载失败", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
