/*
 * SDK error codes, each constant carrying an explicit integer that value returns and a private
 * valueOf maps back. The codes are grouped in numeric bands by area and are not consecutive, so
 * unlike the ordinal-based enums in this package, reordering the constants does not change any
 * code.
 */
package com.qualerex.cloudroomvideosdk.model;

public enum CRVIDEOSDK_ERR_DEF
{
        //0- 199
        CRVIDEOSDK_NOERR (                                 0),
        CRVIDEOSDK_UNKNOWERR (                             1),
        CRVIDEOSDK_OUTOF_MEM (                             2),
        CRVIDEOSDK_INNER_ERR (                             3),
        CRVIDEOSDK_MISMATCHCLIENTVER (                     4),
        CRVIDEOSDK_MEETPARAM_ERR (                         5),
        CRVIDEOSDK_ERR_DATA (                              6),
        CRVIDEOSDK_ANCTPSWD_ERR (                          7),
        CRVIDEOSDK_SERVER_EXCEPTION (                      8),
        CRVIDEOSDK_LOGINSTATE_ERROR (                      9),
        CRVIDEOSDK_USER_BEEN_KICKOUT (                     10),
        CRVIDEOSDK_NOT_INIT (                              11),
        CRVIDEOSDK_NOT_LOGIN (                             12),
        CRVIDEOSDK_BASE64_COV_ERR (                        13),
        //200-208 网络错误
        CRVIDEOSDK_NETWORK_INITFAILED (                    200),
        CRVIDEOSDK_NO_SERVERINFO (                         201),
        CRVIDEOSDK_NOSERVER_RSP (                          202),
        CRVIDEOSDK_CREATE_CONN_FAILED (                    203),
        CRVIDEOSDK_SOCKETEXCEPTION (                       204),
        CRVIDEOSDK_SOCKETTIMEOUT (                         205),
        CRVIDEOSDK_FORCEDCLOSECONNECTION(                  206),
        CRVIDEOSDK_CONNECTIONLOST (                        207),
        CRVIDEOSDK_VOICEENG_INITFAILED (                   208),
        //排队错误400-499
        CRVIDEOSDK_QUE_ID_INVALID (                        400),
        CRVIDEOSDK_QUE_NOUSER (                            401),
        CRVIDEOSDK_QUE_USER_CANCELLED (                    402),
        CRVIDEOSDK_QUE_SERVICE_NOT_START (                 403),
        CRVIDEOSDK_ALREADY_OTHERQUE (                      404),
        //呼叫错误码 600-699
        CRVIDEOSDK_INVALID_CALLID(                         600),
        CRVIDEOSDK_ERR_CALL_EXIST(                         601),
        CRVIDEOSDK_ERR_BUSY(                               602),
        CRVIDEOSDK_ERR_OFFLINE(                            603),
        CRVIDEOSDK_ERR_NOANSWER(                           604),
        CRVIDEOSDK_ERR_USER_NOT_FOUND(                     605),
        CRVIDEOSDK_ERR_REFUSE(                             606),
        //指定会议ID开启会议错误 800-899
        CRVIDEOSDK_MEETNOTEXIST (                          800),
        CRVIDEOSDK_AUTHERROR(                              801),
        CRVIDEOSDK_MEMBEROVERFLOWERROR(                    802),
        CRVIDEOSDK_RESOURCEALLOCATEERROR(                  803),
        CRVIDEOSDK_MEETROOMLOCKED(                         804),
        CRVIDEOSDK_BALANCELESSERROR(                       805),
        CRVIDEOSDK_SEVICE_NOTENABLED(                      806),
        CRVIDEOSDK_ALREADYLOGIN(                           807),
        //共享录制错误 900-999
        CRVIDEOSDK_CATCH_SCREEN_ERR (                      900),
        CRVIDEOSDK_RECORD_MAX (                            901),
        CRVIDEOSDK_RECORD_NO_DISK (                        902),
        CRVIDEOSDK_RECORD_SIZE_ERR (                       903),
        //消息错误 1000-1099
        CRVIDEOSDK_SENDFAIL (                              1000),
        CRVIDEOSDK_CONTAIN_SENSITIVEWORDS(                 1001),
        /**
         * Codes 1100 to 1104 follow the message codes without a heading of their own and cover
         * command or buffer size limits, send targets, send files and transfer ids.
         */
        CRVIDEOSDK_SENDCMD_LARGE (                         1100),
        CRVIDEOSDK_SENDBUFFER_LARGE (                      1101),
        CRVIDEOSDK_SENDDATA_TARGETINVALID (                1102),
        CRVIDEOSDK_SENDFILE_FILEINERROR (                  1103),
        CRVIDEOSDK_TRANSID_INVALID (                       1104),
        //录像文件错误1200-1299
        CRVIDEOSDK_RECORDFILE_STATE_ERR (                  1200),
        CRVIDEOSDK_RECORDFILE_NOT_EXIST (                  1201),
        CRVIDEOSDK_RECORDFILE_UPLOAD_FAILED (              1202),
        CRVIDEOSDK_RECORDFILE_DEL_FAILED (                 1203),
        //ipcam错误1300-1399
        CRVIDEOSDK_IPCAM_URLERR (                          1300),
        CRVIDEOSDK_IPCAM_ALREADYEXIST (                    1301),
        CRVIDEOSDK_IPCAM_TOOMANYCAM (                      1302),
        //文件错误1400-1499
        CRVIDEOSDK_FILE_NOT_EXIST (                        1400),
        CRVIDEOSDK_FILE_READ_ERR (                         1401),
        CRVIDEOSDK_FILE_WRITE_ERR (                        1402),
        CRVIDEOSDK_FILE_ALREADY_EXIST (                    1403),
        /**
         * The lone semicolon ends the constant list so that members can follow; the trailing comma
         * before it is allowed.
         */
        ;

        /**
         * Returns the explicit code, not the ordinal; for example CRVIDEOSDK_NOSERVER_RSP is 202
         * while its ordinal is 15.
         */
        public int value()
        {
            return this.value;
        }

        private int CRVIDEOSDK_ERR_DEF_value()
        {
            return this.value();
        }

        /**
         * Enum constructors are implicitly private; this one stores the code given in each
         * constant's brackets.
         */
        private CRVIDEOSDK_ERR_DEF(int value)
        {
            this.value = value;
        }

        /**
         * Linear scan over all constants; since every code is distinct, the first match is the
         * only one. Example: 205 gives CRVIDEOSDK_SOCKETTIMEOUT, while 209 matches nothing and
         * gives CRVIDEOSDK_UNKNOWERR. This int overload sits beside the built-in valueOf(String).
         */
        private static CRVIDEOSDK_ERR_DEF valueOf(int ec)
        {
            CRVIDEOSDK_ERR_DEF rst = CRVIDEOSDK_UNKNOWERR;
            for(CRVIDEOSDK_ERR_DEF errDef:CRVIDEOSDK_ERR_DEF.values())
            {
                if (errDef.value() == ec)
                {
                    rst = errDef;
                    break;
                }
            }
            return rst;
        }



        /**
         * The initializer runs before the constructor body, so each constant ends up holding the
         * code passed to it.
         */
        private int value = 0;
    }
