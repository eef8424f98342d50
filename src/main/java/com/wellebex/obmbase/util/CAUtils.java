/*
 * Keeps one device certificate per SN in private files. getCSR creates an RSA-2048 key pair and a
 * SHA256withRSA request, and parks the pair in static fields. saveCert must follow; it accepts
 * only a certificate whose public key matches that pair, then writes the certificate, private key
 * and password digest. isHaveCert, checkPassword, sign and checkSign read those files back by SN.
 * Only one request is pending at a time: a new getCSR replaces the pair, so a certificate issued
 * for an older request is refused.
 */
package com.wellebex.obmbase.util;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import org.bouncycastle.jce.PKCS10CertificationRequest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

import javax.security.auth.x500.X500Principal;

/**
 * Certificate steps of the account flow: a key pair and its request (CSR) are made on the phone,
 * the server answers with a certificate that is saved beside the private key under its SN, and
 * later texts are signed with that key. Files live in the app's private folder "obm_cert".
 */
public class CAUtils {
    private static final String TAG = "CAUtils";
    private static final String SIGN_ALG = "SHA256withRSA";
    private static final String DIR = "obm_cert";

    /** Key pair whose request was handed out last and whose certificate hasn't come yet. */
    private static KeyPair pendingKeyPair;
    /**
     * Set and cleared together with pendingKeyPair.
     */
    private static String pendingCsr;

    /** Makes a new key pair and returns its request (base64 DER PKCS#10), null on failure. */
    public static synchronized String getCSR() {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            KeyPair kp = gen.generateKeyPair();
            PKCS10CertificationRequest req = new PKCS10CertificationRequest(SIGN_ALG,
                    new X500Principal("CN=obm, O=wellebex, C=CN"), kp.getPublic(), null, kp.getPrivate(), null);
            // The pair is stored only after the request was built, so a failure leaves any earlier
            // pending pair in place.
            pendingKeyPair = kp;
            pendingCsr = Base64.encodeToString(req.getEncoded(), Base64.NO_WRAP);
            return pendingCsr;
        } catch (Exception e) {
            Log.e(TAG, "createCSR failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Ignores context and forwards to getCSR, replacing the pending pair in the same way.
     */
    public static String createCSR(Context context) {
        return getCSR();
    }

    /**
     * Saves the certificate given by the server for the last request.
     *
     * @return false when there was no request or the certificate is not for its key
     */
    public static synchronized boolean saveCert(Context context, String cert, String pwd, String sn) {
        // A blank cert or no pending pair fails before any file is touched. Because a success
        // clears the pair, calling saveCert twice for one request fails the second time.
        if (context == null || isBlank(cert) || pendingKeyPair == null) {
            return false;
        }
        try {
            // PEM markers and all whitespace are removed, so both PEM text with line breaks and a
            // bare single-line base64 body decode to the same DER.
            X509Certificate x509 = parseCert(Base64.decode(cert.replaceAll("-----(BEGIN|END) CERTIFICATE-----", "").replaceAll("\\s", ""), Base64.DEFAULT));
            // Comparing the encoded public keys ties the certificate to the key made by the last
            // getCSR. A mismatch returns false and keeps that pair pending.
            if (!Arrays.equals(x509.getPublicKey().getEncoded(), pendingKeyPair.getPublic().getEncoded())) {
                Log.w(TAG, "certificate does not match the key of the request");
                return false;
            }
            // Files are named after sn, so saving again under the same sn overwrites the earlier
            // certificate, key and digest.
            File dir = dir(context);
            write(new File(dir, sn + ".cer"), x509.getEncoded());
            // The private key is written in its PKCS#8 encoding, which sign reads back through
            // PKCS8EncodedKeySpec.
            write(new File(dir, sn + ".key"), pendingKeyPair.getPrivate().getEncoded());
            // Only the SHA-256 digest of the password is stored. A null password is hashed as the
            // empty text, and checkPassword does the same.
            write(new File(dir, sn + ".pwd"), hash(pwd == null ? "" : pwd));
            // The pending pair is cleared only after all three writes succeed. If a write throws,
            // the pair stays pending and a retry can still match it.
            pendingKeyPair = null;
            pendingCsr = null;
            return true;
        } catch (Exception e) {
            Log.e(TAG, "saveCert failed: " + e.getMessage());
            return false;
        }
    }

    public static boolean isHaveCert(Context context, String sn) {
        if (context == null) {
            return false;
        }
        File dir = dir(context);
        // Only the certificate and key are required here. A missing .pwd file makes read throw
        // inside checkPassword, which then returns false.
        return new File(dir, sn + ".cer").isFile() && new File(dir, sn + ".key").isFile();
    }

    /** @return whether pwd is the one given when the certificate of sn was saved */
    public static boolean checkPassword(Context context, String sn, String pwd) {
        try {
            // MessageDigest.isEqual compares the stored digest with a fresh digest of pwd.
            return isHaveCert(context, sn)
                    && MessageDigest.isEqual(read(new File(dir(context), sn + ".pwd")), hash(pwd == null ? "" : pwd));
        } catch (Exception e) {
            return false;
        }
    }

    /** @return the base64 signature of msg with the key of sn, null when it can't be made */
    public static String sign(Context context, String msg, String sn, String charset) {
        if (!isHaveCert(context, sn) || msg == null) {
            return null;
        }
        try {
            // The stored PKCS#8 bytes are turned back into an RSA key on every call; nothing is
            // cached.
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(read(new File(dir(context), sn + ".key"))));
            // msg is encoded with the given charset, or UTF-8 when it is null. An unknown charset
            // throws, and the method returns null. The signing itself is passed to CertUtil.sign
            // with SHA256withRSA.
            byte[] sig = CertUtil.sign(msg.getBytes(charset == null ? "UTF-8" : charset), key, SIGN_ALG);
            return sig == null ? null : Base64.encodeToString(sig, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "sign failed: " + e.getMessage());
            return null;
        }
    }

    /** @return whether cipher is a signature of msg by the certificate of sn */
    public static boolean checkSign(Context context, String msg, String cipher, String sn) {
        if (!isHaveCert(context, sn) || msg == null || cipher == null) {
            return false;
        }
        try {
            X509Certificate cert = parseCert(read(new File(dir(context), sn + ".cer")));
            Signature s = Signature.getInstance(SIGN_ALG);
            s.initVerify(cert.getPublicKey());
            // checkSign always encodes msg as UTF-8, so a signature made by sign with another
            // charset verifies only when both encodings give the same bytes.
            s.update(msg.getBytes("UTF-8"));
            // Text that isn't valid base64 makes decode throw, which ends as false.
            boolean ok = s.verify(Base64.decode(cipher, Base64.NO_WRAP));
            Log.i(TAG, "checkSign " + sn + ": " + ok);
            return ok;
        } catch (Exception e) {
            Log.e(TAG, "checkSign failed: " + e.getMessage());
            return false;
        }
    }

    private static X509Certificate parseCert(byte[] der) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Creates the folder on first use. The mkdirs result is not checked, so a failed creation
     * shows up later as a write or read error.
     */
    private static File dir(Context context) {
        File dir = new File(context.getFilesDir(), DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static byte[] hash(String s) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"));
    }

    private static void write(File f, byte[] data) throws IOException {
        FileOutputStream out = new FileOutputStream(f);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    private static byte[] read(File f) throws IOException {
        FileInputStream in = new FileInputStream(f);
        try {
            byte[] buf = new byte[(int) f.length()];
            int off = 0, n;
            // The loop is needed because one read may return fewer bytes than asked for. It stops
            // when the buffer is full or the stream ends.
            while (off < buf.length && (n = in.read(buf, off, buf.length - off)) > 0) {
                off += n;
            }
            return buf;
        } finally {
            in.close();
        }
    }
}
