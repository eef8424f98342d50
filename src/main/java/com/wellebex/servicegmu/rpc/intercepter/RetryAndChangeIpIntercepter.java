/*
 * Routes each OkHttp request to a resolved IP instead of the URL's host, keeping the logical host
 * in the Host header. When DnsManager already holds a current host, that host gets a single
 * attempt. Otherwise the fastest IP from DnsManager is tried first, then the other listed IPs in
 * order, until a response has status 200. The host behind the final response is written back to
 * DnsManager, so later calls take the single-attempt path.
 */
package com.wellebex.servicegmu.rpc.intercepter;

import android.text.TextUtils;
import android.util.Log;

import com.wellebex.servicegmu.RpcManager;
import com.wellebex.servicegmu.rpc.dns.DnsManager;
import com.wellebex.servicegmu.rpc.dns.IpModel;
import com.wellebex.servicegmu.rpc.utils.Tools;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.conn.ConnectTimeoutException;

public class RetryAndChangeIpIntercepter implements Interceptor {
    /**
     * Fastest IP chosen on the last fallback pass; the retry loop skips list entries whose ip
     * equals it. As instance state it is shared by every request passing through this interceptor.
     */
    IpModel currentIpModel ;
    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.i("RpcSDK", "RetryAndChangeIpIntercepter: start *******");

        Response response = null;
        Request newRequest;
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        String oldRequestUrl = httpUrl.toString();
        String host = httpUrl.host();
        String errorClassName = "";
        String message = "";
        String currentHost = DnsManager.getInstance().getCurrentHost();
        if (!TextUtils.isEmpty(currentHost)){
            Log.i("RpcSDK", "RetryAndChangeIpIntercepter: currentHost is not null,just Request - " + currentHost);
            //如果当前host不为null，就用当前host去替换
            Request.Builder newReqquestBuilder = request.newBuilder();
            String newRequestHost = RpcManager.LightBaseHost;
            if(currentHost.contains(":")){
                newRequestHost = RpcManager.LightBaseHost+currentHost.substring(currentHost.indexOf(":"),currentHost.length());
                newReqquestBuilder.header("host",newRequestHost);
            }else {
                newReqquestBuilder.header("host",newRequestHost);
            }
            newReqquestBuilder.url(oldRequestUrl.replaceFirst(Tools.getHostName(oldRequestUrl), currentHost));
            Log.i("RpcSDK", "RetryAndChangeIpIntercepter: the host has replaced with ip " + currentHost);

            // This path makes one attempt with no retry: any exception or non-200 status goes
            // straight back to the caller.
            return chain.proceed(newReqquestBuilder.build());

        } else {
            //如果当前的host为null，则从dns里面取一个最快的ip
            Log.i("RpcSDK", "RetryAndChangeIpIntercepter: currentHost is null, do getFastIp");
             currentIpModel = DnsManager.getInstance().getFastIp();
            if (currentIpModel == null || TextUtils.isEmpty(currentIpModel.ip)){
                Log.e("RpcSDK", "RetryAndChangeIpIntercepter: getFastIp failed !!!");
                throw new IOException("当前无可用网络连接");
            }

            String newRequestUrl = currentIpModel.ip;
            String newRequestHost = RpcManager.LightBaseHost;
            if (currentIpModel.port != -1){
                newRequestUrl = newRequestUrl + ":" + currentIpModel.port;
                newRequestHost = newRequestHost + ":" + currentIpModel.port;
            }

            Request.Builder newReqquestBuilder = request.newBuilder();
            newReqquestBuilder.header("host",newRequestHost);
            String newUrl = oldRequestUrl.replaceFirst(Tools.getHostName(oldRequestUrl), newRequestUrl);
            newReqquestBuilder.url(newUrl);
            Log.i("RpcSDK", "RetryAndChangeIpIntercepter: the host has replaced with ip " + newRequestUrl);

            newRequest = newReqquestBuilder.build();

            // Failures here are caught and recorded so the loop can try other IPs; message keeps
            // the latest failure text and errorClassName the latest timeout type seen.
            try {
                response = chain.proceed(newRequest);

            } catch (SocketTimeoutException e) {
                errorClassName = "SocketTimeoutException";
                message = e.getMessage();
                Log.e("RpcSDK", e.getMessage());

            } catch (ConnectTimeoutException e){
                errorClassName = "ConnectTimeoutException";
                message = e.getMessage();
                Log.e("RpcSDK", e.getMessage());

            } catch (IOException e){
                message = e.getMessage();
                Log.e("RpcSDK", e.getMessage());

            }

            // The size is read once; the loop runs while no 200 response exists and breaks once
            // every index has been visited.
            int size = DnsManager.getInstance().getIps().size();
            for (int index = 0; response == null || response.code() != 200 ; index++) {
                if (index < size){
                    Log.i("RpcSDK", "RetryAndChangeIpIntercepter: Request is not successful - " + newRequest.url().toString());

                    IpModel ipModel = DnsManager.getInstance().getIps().get(index);
                    // Skipped entries still advance index through the for-update; e.g. with size 3
                    // and the fastest IP at index 1, only indices 0 and 2 are tried.
                    if (ipModel == null || TextUtils.isEmpty(ipModel.ip) || ipModel.ip.equals(currentIpModel.ip)){
                        continue;
                    }

                    String newReqeustUrlString = ipModel.ip;
                    String newRequestHostString = RpcManager.LightBaseHost;
                    if (ipModel.port != -1){
                        newReqeustUrlString = newReqeustUrlString + ":" + ipModel.port;
                        newRequestHostString = newRequestHostString + ":" + ipModel.port;
                    }

                    // Each retry starts from the previous attempt's URL and replaces its host with
                    // this entry's ip and port.
                    newUrl = newUrl.replaceFirst(Tools.getHostName(newUrl), newReqeustUrlString);
                    newRequest = newRequest.newBuilder().url(newUrl).header("host",newRequestHostString).build();

                    // The last two indices are tried without a catch, so an exception there leaves
                    // the method at once instead of being recorded; e.g. with size 5, indices 3
                    // and 4.
                    if (index >= size - 2){
                        response = chain.proceed(newRequest);

                    } else {
                        try {
                            response = chain.proceed(newRequest);

                        } catch (SocketTimeoutException e) {
                            errorClassName = "SocketTimeoutException";
                            message = e.getMessage();
                            Log.e("RpcSDK", e.getMessage());

                        } catch (ConnectTimeoutException e){
                            errorClassName = "ConnectTimeoutException";
                            message = e.getMessage();
                            Log.e("RpcSDK", e.getMessage());

                        } catch (IOException e){
                            message = e.getMessage();
                            Log.e("RpcSDK", e.getMessage());

                        }
                    }

                }else {
                   //所有的IP都已试完
                    break;

                }

            }


        }

        // A non-200 result becomes an exception only when some attempt threw; a non-200 response
        // with no recorded message is returned as is.
        if (response == null || response.code() != 200){
            Log.i("RpcSDK", "RetryAndChangeIpIntercepter: Request is not successful - " + newRequest.url().toString() + ",Request original url:"+request.url().toString());
            if (!TextUtils.isEmpty(message)){


                // The recorded type picks which exception class is rethrown, so callers can still
                // tell timeouts from other I/O failures.
                if ("SocketTimeoutException".equals(errorClassName)){
                    //如果超时了，抛出超时异常到上层
                    throw new SocketTimeoutException(message);

                }else if ("ConnectTimeoutException".equals(errorClassName)){
                   //如果超时了，抛出连接超时异常到上层
                    throw new ConnectTimeoutException(message);

                }else {
                    //如果出现异常了，抛出IO异常到上层
                    throw new IOException(message);
                }
            }
        }
        // The host of the request that produced this response is remembered, so later calls take
        // the single-attempt branch above.
        DnsManager.getInstance().setCurrentHost(Tools.getHostName(response.request().url().toString()));



        return response;
    }
}
