/* Stand-in for the vendor's key library (libkcy_wrap, the JNI side of com.lanlalix.kcylib): lets the code run. */
/*
 * Only the native methods that the program calls (infomanager.buildEncryptedReport: copy_intp,
 * KCY_EncryptEncode2Comb, intp_value) are here. The real library encrypts the terminal report with
 * the regulator's key, which isn't here: the report is encoded, not encrypted, as Base64 (as the
 * library's KCY_Base64Encode) into the out buffer, cut at the capacity in *out_len, which then
 * holds the length written.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

JNIEXPORT jlong JNICALL Java_com_lanlalix_kcylib_kcyJNI_copy_1intp(JNIEnv *env, jclass cls, jint value) {
    int *p = malloc(sizeof(int));
    if (p != NULL) *p = value;
    return (jlong) (intptr_t) p;
}

JNIEXPORT jint JNICALL Java_com_lanlalix_kcylib_kcyJNI_intp_1value(JNIEnv *env, jclass cls, jlong p) {
    return *(int *) (intptr_t) p;
}

JNIEXPORT jint JNICALL Java_com_lanlalix_kcylib_kcyJNI_KCY_1EncryptEncode2Comb(JNIEnv *env, jclass cls,
        jstring appKey, jbyteArray content, jint contentLen, jbyteArray out, jlong outLen) {
    int *cap = (int *) (intptr_t) outLen;
    jsize have = (*env)->GetArrayLength(env, content), room = (*env)->GetArrayLength(env, out);
    int n = contentLen < have ? contentLen : have, w = 0;
    if (*cap < room) room = *cap;
    jbyte *in = (*env)->GetByteArrayElements(env, content, NULL);
    jbyte *o = (*env)->GetByteArrayElements(env, out, NULL);
    for (int i = 0; i < n; i += 3) {
        unsigned char *s = (unsigned char *) in + i;
        uint32_t v = s[0] << 16 | (i + 1 < n ? s[1] << 8 : 0) | (i + 2 < n ? s[2] : 0);
        char quad[4] = {B64[v >> 18 & 63], B64[v >> 12 & 63], i + 1 < n ? B64[v >> 6 & 63] : '=', i + 2 < n ? B64[v & 63] : '='};
        for (int k = 0; k < 4 && w < room; k++) o[w++] = quad[k];
    }
    (*env)->ReleaseByteArrayElements(env, content, in, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, out, o, 0);
    *cap = w;
    return 0;
}
