/*
 * Computes MD5 digests of files and inflates zlib data from a stream or a byte array. Errors are
 * printed rather than thrown: fileMd5 and inflateStream then return null, while inflate returns
 * its input array unchanged.
 */
package com.wellebex.message;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public abstract class ZlibUtils {


    /**
     * 计算文件的 md5
     */
    public static byte[] fileMd5(String path) {
        // Hashes the file in 1024-byte chunks. The finally block closes the stream on every path,
        // and any open, read or algorithm failure returns null.
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            byte[] buffer = new byte[1024];
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            int len = -1;
            while ((len = in.read(buffer)) != -1) {
                md5.update(buffer, 0, len);
            }
            return md5.digest();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * 解压缩
     */
    public static byte[] inflateStream(InputStream istr) {
        // Closing instream also closes istr on success; on IOException the method returns null.
        InflaterInputStream instream = new InflaterInputStream(istr);
        ByteArrayOutputStream outstream = new ByteArrayOutputStream(1024);
        try {
            byte[] tempbytes = new byte[1024];
            int isread = 1024;
            // read returns -1 at end of stream, which ends the loop.
            while ((isread = instream.read(tempbytes, 0, isread)) > 0) {
                outstream.write(tempbytes, 0, isread);
            }
            byte[] retArray = outstream.toByteArray();
            instream.close();
            outstream.close();
            outstream.flush();
            return retArray;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 解压缩
     */
    public static byte[] inflate(byte[] data) {
        Inflater decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(data);

        // The output buffer starts at the compressed size and grows as needed.
        ByteArrayOutputStream o = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            while (!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                // No output while the inflater wants more input or a preset dictionary means the
                // data is truncated or incomplete. Throwing stops the loop, which would otherwise
                // repeat forever without progress.
                if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    throw new DataFormatException("incomplete deflate data");
                }
                o.write(buf, 0, i);
            }
            byte[] retArray = o.toByteArray();
            // data is replaced only on success. On any exception it keeps the original compressed
            // input, and that is what the method returns.
            data = retArray;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                o.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // end releases the inflater's native memory. It runs on every path, since all exceptions
        // are caught above.
        decompresser.end();
        return data;
    }
}
