/*
 * Integer result codes for HTTP transfers: 0 means success and 1 to 7 are failures.
 */
package com.qualerex.cloudroomvideosdk.model;

public class HTTP_TRANSFER_RESULT
{
        public static final int HTTPR_Success = 0;
        public static final int HTTPR_InnerErr = 1;
        public static final int HTTPR_ParamErr = 2;
        public static final int HTTPR_NetworkFail = 3;
        public static final int HTTPR_NetworkTimeout = 4;
        public static final int HTTPR_FileOperationFail = 5;
        public static final int HTTPR_PathNotSupprot = 6;
        public static final int HTTPR_FileTransfering = 7;

        //1000-1999 预留给http状态码出错
        public static final int HTTPR_HTTPERR_BEGIN = 1000;
        public static final int HTTPR_HTTPERR_END = 1999;
    }
