package com.wellebex.jresplus.security.gm.sm4;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * The SM4 block cipher (GB/T 32907-2016): 128-bit key, 128-bit blocks, 32 rounds. ECB and CBC
 * with PKCS#7 padding (added on encryption, removed on decryption). The round keys live in the
 * SM4_Context; mode 1 encrypts, 0 decrypts.
 */
public class SM4 {

    public static final int ENCRYPT = 1;
    public static final int DECRYPT = 0;

    private static final byte[] SBOX = {
            (byte) 0xd6, (byte) 0x90, (byte) 0xe9, (byte) 0xfe, (byte) 0xcc, (byte) 0xe1, 0x3d, (byte) 0xb7, 0x16, (byte) 0xb6, 0x14, (byte) 0xc2, 0x28, (byte) 0xfb, 0x2c, 0x05,
            0x2b, 0x67, (byte) 0x9a, 0x76, 0x2a, (byte) 0xbe, 0x04, (byte) 0xc3, (byte) 0xaa, 0x44, 0x13, 0x26, 0x49, (byte) 0x86, 0x06, (byte) 0x99,
            (byte) 0x9c, 0x42, 0x50, (byte) 0xf4, (byte) 0x91, (byte) 0xef, (byte) 0x98, 0x7a, 0x33, 0x54, 0x0b, 0x43, (byte) 0xed, (byte) 0xcf, (byte) 0xac, 0x62,
            (byte) 0xe4, (byte) 0xb3, 0x1c, (byte) 0xa9, (byte) 0xc9, 0x08, (byte) 0xe8, (byte) 0x95, (byte) 0x80, (byte) 0xdf, (byte) 0x94, (byte) 0xfa, 0x75, (byte) 0x8f, 0x3f, (byte) 0xa6,
            0x47, 0x07, (byte) 0xa7, (byte) 0xfc, (byte) 0xf3, 0x73, 0x17, (byte) 0xba, (byte) 0x83, 0x59, 0x3c, 0x19, (byte) 0xe6, (byte) 0x85, 0x4f, (byte) 0xa8,
            0x68, 0x6b, (byte) 0x81, (byte) 0xb2, 0x71, 0x64, (byte) 0xda, (byte) 0x8b, (byte) 0xf8, (byte) 0xeb, 0x0f, 0x4b, 0x70, 0x56, (byte) 0x9d, 0x35,
            0x1e, 0x24, 0x0e, 0x5e, 0x63, 0x58, (byte) 0xd1, (byte) 0xa2, 0x25, 0x22, 0x7c, 0x3b, 0x01, 0x21, 0x78, (byte) 0x87,
            (byte) 0xd4, 0x00, 0x46, 0x57, (byte) 0x9f, (byte) 0xd3, 0x27, 0x52, 0x4c, 0x36, 0x02, (byte) 0xe7, (byte) 0xa0, (byte) 0xc4, (byte) 0xc8, (byte) 0x9e,
            (byte) 0xea, (byte) 0xbf, (byte) 0x8a, (byte) 0xd2, 0x40, (byte) 0xc7, 0x38, (byte) 0xb5, (byte) 0xa3, (byte) 0xf7, (byte) 0xf2, (byte) 0xce, (byte) 0xf9, 0x61, 0x15, (byte) 0xa1,
            (byte) 0xe0, (byte) 0xae, 0x5d, (byte) 0xa4, (byte) 0x9b, 0x34, 0x1a, 0x55, (byte) 0xad, (byte) 0x93, 0x32, 0x30, (byte) 0xf5, (byte) 0x8c, (byte) 0xb1, (byte) 0xe3,
            0x1d, (byte) 0xf6, (byte) 0xe2, 0x2e, (byte) 0x82, 0x66, (byte) 0xca, 0x60, (byte) 0xc0, 0x29, 0x23, (byte) 0xab, 0x0d, 0x53, 0x4e, 0x6f,
            (byte) 0xd5, (byte) 0xdb, 0x37, 0x45, (byte) 0xde, (byte) 0xfd, (byte) 0x8e, 0x2f, 0x03, (byte) 0xff, 0x6a, 0x72, 0x6d, 0x6c, 0x5b, 0x51,
            (byte) 0x8d, 0x1b, (byte) 0xaf, (byte) 0x92, (byte) 0xbb, (byte) 0xdd, (byte) 0xbc, 0x7f, 0x11, (byte) 0xd9, 0x5c, 0x41, 0x1f, 0x10, 0x5a, (byte) 0xd8,
            0x0a, (byte) 0xc1, 0x31, (byte) 0x88, (byte) 0xa5, (byte) 0xcd, 0x7b, (byte) 0xbd, 0x2d, 0x74, (byte) 0xd0, 0x12, (byte) 0xb8, (byte) 0xe5, (byte) 0xb4, (byte) 0xb0,
            (byte) 0x89, 0x69, (byte) 0x97, 0x4a, 0x0c, (byte) 0x96, 0x77, 0x7e, 0x65, (byte) 0xb9, (byte) 0xf1, 0x09, (byte) 0xc5, 0x6e, (byte) 0xc6, (byte) 0x84,
            0x18, (byte) 0xf0, 0x7d, (byte) 0xec, 0x3a, (byte) 0xdc, 0x4d, 0x20, 0x79, (byte) 0xee, 0x5f, 0x3e, (byte) 0xd7, (byte) 0xcb, 0x39, 0x48};

    private static final int[] FK = {0xa3b1bac6, 0x56aa3350, 0x677d9197, 0xb27022dc};

    private static final int[] CK = {
            0x00070e15, 0x1c232a31, 0x383f464d, 0x545b6269, 0x70777e85, 0x8c939aa1, 0xa8afb6bd, 0xc4cbd2d9,
            0xe0e7eef5, 0xfc030a11, 0x181f262d, 0x343b4249, 0x50575e65, 0x6c737a81, 0x888f969d, 0xa4abb2b9,
            0xc0c7ced5, 0xdce3eaf1, 0xf8ff060d, 0x141b2229, 0x30373e45, 0x4c535a61, 0x686f767d, 0x848b9299,
            0xa0a7aeb5, 0xbcc3cad1, 0xd8dfe6ed, 0xf4fb0209, 0x10171e25, 0x2c333a41, 0x484f565d, 0x646b7279};

    private static int tau(int a) {
        return ((SBOX[(a >>> 24) & 0xff] & 0xff) << 24) | ((SBOX[(a >>> 16) & 0xff] & 0xff) << 16)
                | ((SBOX[(a >>> 8) & 0xff] & 0xff) << 8) | (SBOX[a & 0xff] & 0xff);
    }

    private static int l(int b) {
        return b ^ Integer.rotateLeft(b, 2) ^ Integer.rotateLeft(b, 10) ^ Integer.rotateLeft(b, 18) ^ Integer.rotateLeft(b, 24);
    }

    private static int lKey(int b) {
        return b ^ Integer.rotateLeft(b, 13) ^ Integer.rotateLeft(b, 23);
    }

    private static int word(byte[] b, int off) {
        return ((b[off] & 0xff) << 24) | ((b[off + 1] & 0xff) << 16) | ((b[off + 2] & 0xff) << 8) | (b[off + 3] & 0xff);
    }

    private static void put(int v, byte[] b, int off) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }

    private static void expand(long[] rk, byte[] key) {
        int[] k = new int[36];
        for (int i = 0; i < 4; i++) {
            k[i] = word(key, 4 * i) ^ FK[i];
        }
        for (int i = 0; i < 32; i++) {
            k[i + 4] = k[i] ^ lKey(tau(k[i + 1] ^ k[i + 2] ^ k[i + 3] ^ CK[i]));
            rk[i] = k[i + 4] & 0xffffffffL;
        }
    }

    public void setEncryptKey(SM4_Context ctx, byte[] key) {
        checkKey(key);
        ctx.mode = ENCRYPT;
        expand(ctx.roundKeys, key);
    }

    public void setDecryptKey(SM4_Context ctx, byte[] key) {
        checkKey(key);
        ctx.mode = DECRYPT;
        expand(ctx.roundKeys, key);
        for (int i = 0; i < 16; i++) {
            long t = ctx.roundKeys[i];
            ctx.roundKeys[i] = ctx.roundKeys[31 - i];
            ctx.roundKeys[31 - i] = t;
        }
    }

    private static void checkKey(byte[] key) {
        if (key == null || key.length != 16) {
            throw new IllegalArgumentException("SM4 key must be 16 bytes");
        }
    }

    private static void block(long[] rk, byte[] in, int inOff, byte[] out, int outOff) {
        int x0 = word(in, inOff), x1 = word(in, inOff + 4), x2 = word(in, inOff + 8), x3 = word(in, inOff + 12);
        for (int i = 0; i < 32; i++) {
            int t = x0 ^ l(tau(x1 ^ x2 ^ x3 ^ (int) rk[i]));
            x0 = x1;
            x1 = x2;
            x2 = x3;
            x3 = t;
        }
        put(x3, out, outOff);
        put(x2, out, outOff + 4);
        put(x1, out, outOff + 8);
        put(x0, out, outOff + 12);
    }

    private static byte[] pad(byte[] in) {
        int p = 16 - in.length % 16;
        byte[] out = Arrays.copyOf(in, in.length + p);
        Arrays.fill(out, in.length, out.length, (byte) p);
        return out;
    }

    private static byte[] unpad(byte[] in) {
        if (in.length == 0) {
            return in;
        }
        int p = in[in.length - 1] & 0xff;
        if (p < 1 || p > 16 || p > in.length) {
            return in;
        }
        return Arrays.copyOf(in, in.length - p);
    }

    public byte[] cryptEcb(SM4_Context ctx, byte[] input) {
        if (input == null) {
            throw new IllegalArgumentException("input is null");
        }
        byte[] in = ctx.mode == ENCRYPT ? pad(input) : input;
        if (in.length % 16 != 0) {
            throw new IllegalArgumentException("input is not a whole number of blocks");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(in.length);
        byte[] buf = new byte[16];
        for (int off = 0; off < in.length; off += 16) {
            block(ctx.roundKeys, in, off, buf, 0);
            out.write(buf, 0, 16);
        }
        byte[] res = out.toByteArray();
        return ctx.mode == DECRYPT ? unpad(res) : res;
    }

    public byte[] cryptCbc(SM4_Context ctx, byte[] iv, byte[] input) {
        if (iv == null || iv.length != 16 || input == null) {
            throw new IllegalArgumentException("bad iv or input");
        }
        byte[] chain = Arrays.copyOf(iv, 16);
        byte[] in = ctx.mode == ENCRYPT ? pad(input) : input;
        if (in.length % 16 != 0) {
            throw new IllegalArgumentException("input is not a whole number of blocks");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(in.length);
        byte[] buf = new byte[16];
        byte[] tmp = new byte[16];
        for (int off = 0; off < in.length; off += 16) {
            if (ctx.mode == ENCRYPT) {
                for (int i = 0; i < 16; i++) {
                    tmp[i] = (byte) (in[off + i] ^ chain[i]);
                }
                block(ctx.roundKeys, tmp, 0, buf, 0);
                System.arraycopy(buf, 0, chain, 0, 16);
            } else {
                block(ctx.roundKeys, in, off, buf, 0);
                for (int i = 0; i < 16; i++) {
                    buf[i] ^= chain[i];
                }
                System.arraycopy(in, off, chain, 0, 16);
            }
            out.write(buf, 0, 16);
        }
        byte[] res = out.toByteArray();
        return ctx.mode == DECRYPT ? unpad(res) : res;
    }
}
