/* Stand-in for the native side of the qualerex video SDK (libQualerexVideoSDK_Android, a device-bound host not available here): lets the code run. */
/*
 * Only the native methods that the program's video flow calls (QualerexVideoSDK, QualerexVideoMgr,
 * QualerexQueue, the callback setters of QualerexHttpFileMgr and QualerexVideoMeeting, and
 * NativeWebRtcContextRegistry) are here. The SDK keeps its settings; login tries the video server
 * address set with setServerAddr ("host:port") over TCP from a thread of its own and answers the
 * manager callback with loginSuccess (the account) or loginFail (CRVIDEOSDK_CREATE_CONN_FAILED);
 * initQueue answers initQueueDatRslt. No media flows; the log report is only kept, never sent.
 */
#include <jni.h>
#include <netdb.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <unistd.h>

#define ERR_CLASS "com/qualerex/cloudroomvideosdk/model/CRVIDEOSDK_ERR_DEF"
#define ERR_SIG "L" ERR_CLASS ";"

static JavaVM *vm;
static int initialized;
static int logOpen;
static char serverAddr[256];
static char logReport[512];
static jobject mgrCallback, queueCallback, fileCallback, meetingCallback, contextRef;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *jvm, void *reserved) {
    vm = jvm;
    return JNI_VERSION_1_6;
}

static void keep(JNIEnv *env, jobject *slot, jobject value) {
    if (*slot != NULL) (*env)->DeleteGlobalRef(env, *slot);
    *slot = value != NULL ? (*env)->NewGlobalRef(env, value) : NULL;
}

static void copy(JNIEnv *env, jstring s, char *out, size_t size) {
    out[0] = 0;
    if (s == NULL) return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(out, size, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

static jobject errorCode(JNIEnv *env, const char *name) {
    jclass cls = (*env)->FindClass(env, ERR_CLASS);
    return (*env)->GetStaticObjectField(env, cls, (*env)->GetStaticFieldID(env, cls, name, ERR_SIG));
}

/* ---------------------------------------------------------------- QualerexVideoSDK */

JNIEXPORT jstring JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoSDK_GetQualerexVideoSDKVer(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "stand-in");
}

JNIEXPORT jint JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoSDK_init(JNIEnv *env, jobject self, jobject dat) {
    if (dat == NULL) return 5; /* CRVIDEOSDK_MEETPARAM_ERR */
    initialized = 1;
    return 0; /* CRVIDEOSDK_NOERR */
}

JNIEXPORT jboolean JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoSDK_isInitSuccess(JNIEnv *env, jobject self) {
    return initialized ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoSDK_writeLog(JNIEnv *env, jobject self, jint level, jstring info) {
    if (!logOpen) return;
    char line[1024];
    copy(env, info, line, sizeof line);
    fprintf(stderr, "QualerexVideoSDK[%d] %s\n", (int) level, line);
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoSDK_uninitN(JNIEnv *env, jobject self) {
    initialized = 0;
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoSDK_setLogOpen(JNIEnv *env, jobject self, jboolean open) {
    logOpen = open;
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoSDK_setServerAddr(JNIEnv *env, jobject self, jstring addr) {
    copy(env, addr, serverAddr, sizeof serverAddr);
}

JNIEXPORT jstring JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoSDK_serverAddr(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, serverAddr);
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoSDK_startLogReport(JNIEnv *env, jobject self, jstring info, jstring server) {
    copy(env, server, logReport, sizeof logReport);
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoSDK_stopLogReport(JNIEnv *env, jobject self) {
    logReport[0] = 0;
}

/* ---------------------------------------------------------------- NativeWebRtcContextRegistry */

JNIEXPORT void JNICALL Java_org_zenvavio_crvedemo_NativeWebRtcContextRegistry_register(JNIEnv *env, jobject self, jobject context) {
    keep(env, &contextRef, context);
}

JNIEXPORT void JNICALL Java_org_zenvavio_crvedemo_NativeWebRtcContextRegistry_unRegister(JNIEnv *env, jobject self) {
    keep(env, &contextRef, NULL);
}

/* ---------------------------------------------------------------- callbacks of the managers */

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMgr_setCallback(JNIEnv *env, jobject self, jobject cb) {
    keep(env, &mgrCallback, cb);
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexQueue_setCallback(JNIEnv *env, jobject self, jobject cb) {
    keep(env, &queueCallback, cb);
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexHttpFileMgr_setCallback(JNIEnv *env, jobject self, jobject cb) {
    keep(env, &fileCallback, cb);
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_setCallback(JNIEnv *env, jobject self, jobject cb) {
    keep(env, &meetingCallback, cb);
}

/* ---------------------------------------------------------------- QualerexVideoMgr */

struct login {
    char host[256];
    char port[16];
    char account[256];
    jstring extra;     /* global */
    jobject connFailed; /* global */
};

static int reachable(const char *host, const char *port) {
    struct addrinfo hints, *res, *p;
    memset(&hints, 0, sizeof hints);
    hints.ai_socktype = SOCK_STREAM;
    if (port[0] == 0 || getaddrinfo(host, port, &hints, &res) != 0) return 0;
    int ok = 0;
    for (p = res; p != NULL && !ok; p = p->ai_next) {
        int s = socket(p->ai_family, p->ai_socktype, p->ai_protocol);
        if (s < 0) continue;
        struct timeval tv = {3, 0};
        setsockopt(s, SOL_SOCKET, SO_SNDTIMEO, &tv, sizeof tv);
        ok = connect(s, p->ai_addr, p->ai_addrlen) == 0;
        close(s);
    }
    freeaddrinfo(res);
    return ok;
}

static void *loginThread(void *arg) {
    struct login *l = arg;
    int ok = reachable(l->host, l->port);
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    if (mgrCallback != NULL) {
        jclass cls = (*env)->GetObjectClass(env, mgrCallback);
        if (ok) {
            jmethodID m = (*env)->GetMethodID(env, cls, "loginSuccess", "(Ljava/lang/String;Ljava/lang/String;)V");
            (*env)->CallVoidMethod(env, mgrCallback, m, (*env)->NewStringUTF(env, l->account), l->extra);
        } else {
            jmethodID m = (*env)->GetMethodID(env, cls, "loginFail", "(" ERR_SIG "Ljava/lang/String;)V");
            (*env)->CallVoidMethod(env, mgrCallback, m, l->connFailed, l->extra);
        }
        if ((*env)->ExceptionCheck(env)) (*env)->ExceptionDescribe(env);
    }
    (*env)->DeleteGlobalRef(env, l->extra);
    (*env)->DeleteGlobalRef(env, l->connFailed);
    (*vm)->DetachCurrentThread(vm);
    free(l);
    return NULL;
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMgr_login(JNIEnv *env, jobject self, jobject dat, jstring extra) {
    struct login *l = calloc(1, sizeof *l);
    char *colon;
    snprintf(l->host, sizeof l->host, "%s", serverAddr);
    if ((colon = strrchr(l->host, ':')) != NULL) {
        *colon = 0;
        snprintf(l->port, sizeof l->port, "%s", colon + 1);
    }
    jclass cls = (*env)->GetObjectClass(env, dat);
    jstring account = (*env)->GetObjectField(env, dat, (*env)->GetFieldID(env, cls, "privAcnt", "Ljava/lang/String;"));
    copy(env, account, l->account, sizeof l->account);
    l->extra = (*env)->NewGlobalRef(env, extra != NULL ? extra : (*env)->NewStringUTF(env, ""));
    l->connFailed = (*env)->NewGlobalRef(env, errorCode(env, "CRVIDEOSDK_CREATE_CONN_FAILED"));
    pthread_t t;
    pthread_create(&t, NULL, loginThread, l);
    pthread_detach(t);
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMgr_logout(JNIEnv *env, jobject self) {
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMgr_getMeetings(JNIEnv *env, jobject self, jstring extra) {
}

/* ---------------------------------------------------------------- QualerexQueue */

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexQueue_initQueue(JNIEnv *env, jobject self, jstring data) {
    if (queueCallback == NULL) return;
    jclass cls = (*env)->GetObjectClass(env, queueCallback);
    jmethodID m = (*env)->GetMethodID(env, cls, "initQueueDatRslt", "(" ERR_SIG "Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, queueCallback, m, errorCode(env, initialized ? "CRVIDEOSDK_NOERR" : "CRVIDEOSDK_NOT_INIT"),
                           (*env)->NewStringUTF(env, ""));
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexQueue_stopQueuing(JNIEnv *env, jobject self, jstring id) {
}
