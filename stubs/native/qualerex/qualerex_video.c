/* Stand-in for the native side of the qualerex video SDK (libQualerexVideoSDK_Android, a device-bound host not available here): lets the code run. */
/*
 * Only the native methods that the program's video flow calls (QualerexVideoSDK, QualerexVideoMgr,
 * QualerexQueue, QualerexVideoMeeting, the callback setter of QualerexHttpFileMgr and
 * NativeWebRtcContextRegistry) are here. The SDK keeps its settings; login tries the video server
 * address set with setServerAddr ("host:port") over TCP from a thread of its own and answers the
 * manager callback with loginSuccess (the account) or loginFail (CRVIDEOSDK_CREATE_CONN_FAILED).
 * The service has one witness agent, AGENT (the account the video screen invites to its meeting):
 * initQueue of a logged-in user answers initQueueDatRslt and assigns it the agent (reqAssignUserRslt);
 * createMeeting makes a meeting (number and password), a call to the agent is accepted into the
 * meeting the caller names (a call to anyone else fails: offline), enterMeeting with that meeting's
 * number and password enters it (answered from a thread, as over the network), hangupCall of the
 * call ends it. In the meeting the members are the user and the agent; camera and microphone keep
 * the state asked for and report its change; no device is listed, no media flows, no server mixer
 * runs, and the log report is only kept, never sent.
 */
#include <jni.h>
#include <stdarg.h>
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
#define MODEL "com/qualerex/cloudroomvideosdk/model/"
#define MEET_SIG "L" MODEL "MeetInfo;"
#define AGENT "jj"

static JavaVM *vm;
static int initialized;
static int logOpen;
static char serverAddr[256];
static char logReport[512];
static jobject mgrCallback, queueCallback, fileCallback, meetingCallback, contextRef;
static char myUserID[256];   /* the logged-in account, "" when logged out */
static int meetCount, meetID, inMeeting, callCount;
static char meetPswd[16], callID[32], peer[256];
static int videoStatus = 2, audioStatus = 2; /* VCLOSE, ACLOSE */
static jshort defaultVideo;
static jboolean speakerOut;
static jobject videoCfg, audioCfg;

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

/* Calls the void method name (JNI signature sig) of the callback cb, if there is one. */
static void answer(JNIEnv *env, jobject cb, const char *name, const char *sig, ...) {
    if (cb == NULL) return;
    va_list args;
    va_start(args, sig);
    (*env)->CallVoidMethodV(env, cb, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, cb), name, sig), args);
    va_end(args);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionDescribe(env);
}

/* The constant of the model enum cls (e.g. "VSTATUS") at ordinal. */
static jobject enumAt(JNIEnv *env, const char *cls, int ordinal) {
    char name[128], sig[160];
    snprintf(name, sizeof name, MODEL "%s", cls);
    snprintf(sig, sizeof sig, "()[L%s;", name);
    jclass c = (*env)->FindClass(env, name);
    jobjectArray values = (*env)->CallStaticObjectMethod(env, c, (*env)->GetStaticMethodID(env, c, "values", sig));
    return (*env)->GetObjectArrayElement(env, values, ordinal);
}

static int same(JNIEnv *env, jstring s, const char *c) {
    char buf[256];
    copy(env, s, buf, sizeof buf);
    return strcmp(buf, c) == 0;
}

static jobject newObject(JNIEnv *env, const char *cls) {
    jclass c = (*env)->FindClass(env, cls);
    return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V"));
}

static void setString(JNIEnv *env, jobject o, const char *field, const char *value) {
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), field, "Ljava/lang/String;");
    (*env)->SetObjectField(env, o, f, (*env)->NewStringUTF(env, value));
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
    snprintf(myUserID, sizeof myUserID, "%s", ok ? l->account : "");
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    if (ok) {
        answer(env, mgrCallback, "loginSuccess", "(Ljava/lang/String;Ljava/lang/String;)V", (*env)->NewStringUTF(env, l->account), l->extra);
    } else {
        answer(env, mgrCallback, "loginFail", "(" ERR_SIG "Ljava/lang/String;)V", l->connFailed, l->extra);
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
    myUserID[0] = 0;
    inMeeting = 0;
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMgr_getMeetings(JNIEnv *env, jobject self, jstring extra) {
}

/* ---------------------------------------------------------------- QualerexQueue */

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexQueue_initQueue(JNIEnv *env, jobject self, jstring data) {
    answer(env, queueCallback, "initQueueDatRslt", "(" ERR_SIG "Ljava/lang/String;)V",
           errorCode(env, initialized ? "CRVIDEOSDK_NOERR" : "CRVIDEOSDK_NOT_INIT"), (*env)->NewStringUTF(env, ""));
    if (!initialized || myUserID[0] == 0) return;
    jobject agent = newObject(env, MODEL "UserInfo");
    setString(env, agent, "usrID", AGENT);
    setString(env, agent, "name", AGENT);
    answer(env, queueCallback, "reqAssignUserRslt", "(" ERR_SIG "L" MODEL "UserInfo;Ljava/lang/String;)V",
           errorCode(env, "CRVIDEOSDK_NOERR"), agent, data);
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexQueue_stopQueuing(JNIEnv *env, jobject self, jstring id) {
}

/* ---------------------------------------------------------------- QualerexVideoMgr: meeting and calls */

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMgr_createMeeting(JNIEnv *env, jobject self, jstring name, jboolean openAV, jstring extra) {
    if (myUserID[0] == 0) {
        answer(env, mgrCallback, "createMeetingFail", "(" ERR_SIG "Ljava/lang/String;)V", errorCode(env, "CRVIDEOSDK_NOT_LOGIN"), extra);
        return;
    }
    meetID = ++meetCount;
    snprintf(meetPswd, sizeof meetPswd, "%06d", rand() % 1000000);
    jobject info = newObject(env, MODEL "MeetInfo");
    (*env)->SetIntField(env, info, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, info), "ID", "I"), meetID);
    (*env)->SetObjectField(env, info, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, info), "subject", "Ljava/lang/String;"), name);
    setString(env, info, "pswd", meetPswd);
    answer(env, mgrCallback, "createMeetingSuccess", "(" MEET_SIG "Ljava/lang/String;)V", info, extra);
}

/* The agent is the one user online besides the caller. */
static const char *reach(JNIEnv *env, jstring account) {
    return same(env, account, AGENT) ? "CRVIDEOSDK_NOERR" : "CRVIDEOSDK_ERR_OFFLINE";
}

static jstring newCallID(JNIEnv *env) {
    char id[32];
    snprintf(id, sizeof id, "call%d", ++callCount);
    return (*env)->NewStringUTF(env, id);
}

JNIEXPORT jstring JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMgr_call(JNIEnv *env, jobject self, jstring account, jobject meetInfo, jstring pushMsg, jstring extra) {
    jstring id = newCallID(env);
    if (!same(env, account, AGENT)) {
        answer(env, mgrCallback, "callFail", "(Ljava/lang/String;" ERR_SIG "Ljava/lang/String;)V", id, errorCode(env, reach(env, account)), extra);
        return id;
    }
    copy(env, id, callID, sizeof callID);
    snprintf(peer, sizeof peer, "%s", AGENT);
    answer(env, mgrCallback, "notifyCallAccepted", "(Ljava/lang/String;" MEET_SIG "Ljava/lang/String;)V", id, meetInfo, extra);
    return id;
}

JNIEXPORT jstring JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMgr_callMoreParty(JNIEnv *env, jobject self, jstring account, jobject meetInfo, jstring tags, jstring extra) {
    jstring id = newCallID(env);
    answer(env, mgrCallback, "callMorePartyRslt", "(Ljava/lang/String;" ERR_SIG "Ljava/lang/String;)V", id, errorCode(env, reach(env, account)), extra);
    return id;
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMgr_hangupCall(JNIEnv *env, jobject self, jstring id, jstring pushMsg, jstring extra) {
    if (callID[0] == 0 || !same(env, id, callID)) {
        answer(env, mgrCallback, "hangupCallFail", "(Ljava/lang/String;" ERR_SIG "Ljava/lang/String;)V", id, errorCode(env, "CRVIDEOSDK_INVALID_CALLID"), extra);
        return;
    }
    callID[0] = peer[0] = 0;
    meetID = 0; /* the call's meeting ends with it */
    answer(env, mgrCallback, "hangupCallSuccess", "(Ljava/lang/String;Ljava/lang/String;)V", id, extra);
}

/* ---------------------------------------------------------------- QualerexVideoMeeting */

struct enter {
    int ok;
    jobject err; /* global */
};

static void *enterThread(void *arg) {
    struct enter *e = arg;
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    inMeeting = e->ok;
    answer(env, meetingCallback, "enterMeetingRslt", "(" ERR_SIG ")V", e->err);
    (*env)->DeleteGlobalRef(env, e->err);
    (*vm)->DetachCurrentThread(vm);
    free(e);
    return NULL;
}

/* params: {"meetID":n,"pswd":"..."} */
JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_enterMeeting(JNIEnv *env, jobject self, jint origins, jstring addr, jstring params, jstring cmdID) {
    jclass json = (*env)->FindClass(env, "org/json/JSONObject");
    jobject p = (*env)->NewObject(env, json, (*env)->GetMethodID(env, json, "<init>", "(Ljava/lang/String;)V"), params);
    const char *name = "CRVIDEOSDK_MEETPARAM_ERR";
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
    } else {
        jint id = (*env)->CallIntMethod(env, p, (*env)->GetMethodID(env, json, "optInt", "(Ljava/lang/String;)I"), (*env)->NewStringUTF(env, "meetID"));
        jstring pswd = (*env)->CallObjectMethod(env, p, (*env)->GetMethodID(env, json, "optString", "(Ljava/lang/String;)Ljava/lang/String;"), (*env)->NewStringUTF(env, "pswd"));
        name = myUserID[0] == 0 ? "CRVIDEOSDK_NOT_LOGIN" : meetID == 0 || id != meetID ? "CRVIDEOSDK_MEETNOTEXIST"
             : !same(env, pswd, meetPswd) ? "CRVIDEOSDK_AUTHERROR" : "CRVIDEOSDK_NOERR";
    }
    struct enter *e = malloc(sizeof *e);
    e->ok = strcmp(name, "CRVIDEOSDK_NOERR") == 0;
    e->err = (*env)->NewGlobalRef(env, errorCode(env, name));
    pthread_t t;
    pthread_create(&t, NULL, enterThread, e);
    pthread_detach(t);
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_exitMeetingN(JNIEnv *env, jobject self) {
    inMeeting = 0;
    videoStatus = audioStatus = 2;
}

JNIEXPORT jstring JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_getMyUserID(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, myUserID);
}

/* Sets the user's camera or microphone status (the user's own, in the meeting) and reports a change. */
static void setStatus(JNIEnv *env, jstring user, int *status, int value, const char *cls, const char *method) {
    if (!inMeeting || !same(env, user, myUserID) || *status == value) return;
    int old = *status;
    *status = value;
    char sig[256];
    snprintf(sig, sizeof sig, "(Ljava/lang/String;L" MODEL "%s;L" MODEL "%s;)V", cls, cls);
    answer(env, meetingCallback, method, sig, user, enumAt(env, cls, old), enumAt(env, cls, value));
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_openVideo(JNIEnv *env, jobject self, jstring user) {
    setStatus(env, user, &videoStatus, 3, "VSTATUS", "videoStatusChanged");
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_closeVideo(JNIEnv *env, jobject self, jstring user) {
    setStatus(env, user, &videoStatus, 2, "VSTATUS", "videoStatusChanged");
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_openMic(JNIEnv *env, jobject self, jstring user) {
    setStatus(env, user, &audioStatus, 3, "ASTATUS", "audioStatusChanged");
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_closeMic(JNIEnv *env, jobject self, jstring user) {
    setStatus(env, user, &audioStatus, 2, "ASTATUS", "audioStatusChanged");
}

JNIEXPORT jint JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_getVideoStatusInt(JNIEnv *env, jobject self, jstring user) {
    return same(env, user, myUserID) ? videoStatus : 0;
}

JNIEXPORT jint JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_getAudioStatusInt(JNIEnv *env, jobject self, jstring user) {
    return same(env, user, myUserID) ? audioStatus : 0;
}

JNIEXPORT jobject JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_getAllVideoInfo(JNIEnv *env, jobject self, jstring user) {
    return newObject(env, "java/util/ArrayList");
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_getWatchableVideos(JNIEnv *env, jobject self, jobject list) {
}

static void addMember(JNIEnv *env, jobject list, const char *id, int audio, int video) {
    jobject m = newObject(env, MODEL "MemberInfo");
    jclass c = (*env)->GetObjectClass(env, m);
    setString(env, m, "userId", id);
    setString(env, m, "nickName", id);
    (*env)->CallVoidMethod(env, m, (*env)->GetMethodID(env, c, "setAudioStatus", "(I)V"), audio);
    (*env)->CallVoidMethod(env, m, (*env)->GetMethodID(env, c, "setVideoStatus", "(I)V"), video);
    jmethodID add = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, list), "add", "(Ljava/lang/Object;)Z");
    (*env)->CallBooleanMethod(env, list, add, m);
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_getAllMembers(JNIEnv *env, jobject self, jobject list) {
    if (!inMeeting) return;
    addMember(env, list, myUserID, audioStatus, videoStatus);
    if (peer[0] != 0) addMember(env, list, peer, 2, 2);
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_setDefaultVideo(JNIEnv *env, jobject self, jstring user, jshort id) {
    if (same(env, user, myUserID)) defaultVideo = id;
}

JNIEXPORT jshort JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_getDefaultVideo(JNIEnv *env, jobject self, jstring user) {
    return same(env, user, myUserID) ? defaultVideo : 0;
}

JNIEXPORT jboolean JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_setSpeakerOut(JNIEnv *env, jobject self, jboolean out) {
    speakerOut = out;
    return JNI_TRUE;
}

/* The settings kept are copies of the fields named (name, JNI type) of the object set. */
static const char *VIDEO_FIELDS[] = {"sizeType", "L" MODEL "VIDEO_SIZE_TYPE;", "fps", "I", "maxbps", "I", "minQuality", "I",
                                     "maxQuality", "I", "whRate", "I", NULL};
static const char *AUDIO_FIELDS[] = {"_privEC", "Z", "_privAgc", "Z", "_HILevelEC", "Z", "_speakerName", "Ljava/lang/String;",
                                     "_micName", "Ljava/lang/String;", NULL};

static void copyFields(JNIEnv *env, jobject from, jobject to, const char **f) {
    jclass c = (*env)->GetObjectClass(env, from);
    for (; *f != NULL; f += 2) {
        jfieldID id = (*env)->GetFieldID(env, c, f[0], f[1]);
        if (f[1][0] == 'I') (*env)->SetIntField(env, to, id, (*env)->GetIntField(env, from, id));
        else if (f[1][0] == 'Z') (*env)->SetBooleanField(env, to, id, (*env)->GetBooleanField(env, from, id));
        else (*env)->SetObjectField(env, to, id, (*env)->GetObjectField(env, from, id));
    }
}

static void keepCopy(JNIEnv *env, jobject *slot, jobject cfg, const char **f) {
    jobject kept = (*env)->AllocObject(env, (*env)->GetObjectClass(env, cfg));
    copyFields(env, cfg, kept, f);
    keep(env, slot, kept);
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_setVideoCfg(JNIEnv *env, jobject self, jobject cfg) {
    keepCopy(env, &videoCfg, cfg, VIDEO_FIELDS);
}

JNIEXPORT jboolean JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_getVideoCfg(JNIEnv *env, jobject self, jobject cfg) {
    if (videoCfg != NULL) copyFields(env, videoCfg, cfg, VIDEO_FIELDS);
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_setAudioCfg(JNIEnv *env, jobject self, jobject cfg) {
    keepCopy(env, &audioCfg, cfg, AUDIO_FIELDS);
}

JNIEXPORT void JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_getAudioCfg(JNIEnv *env, jobject self, jobject cfg) {
    if (audioCfg != NULL) copyFields(env, audioCfg, cfg, AUDIO_FIELDS);
}

JNIEXPORT jobject JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_getSvrMixerState(JNIEnv *env, jobject self) {
    return enumAt(env, "MIXER_STATE", 0); /* MIXER_NULL: no server mixer runs here */
}

JNIEXPORT jobject JNICALL Java_com_qualerex_cloudroomvideosdk_QualerexVideoMeeting_updateSvrMixerContent(JNIEnv *env, jobject self, jobject contents) {
    return errorCode(env, "CRVIDEOSDK_MEETPARAM_ERR"); /* the mixers named are none that runs */
}
