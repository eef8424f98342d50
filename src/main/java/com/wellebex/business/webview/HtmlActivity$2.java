/*
 * OkHttp callback that moves both outcomes back to the UI thread, showing either the bundled error
 * page or the response's content.
 */
package com.wellebex.business.webview;

import com.wellebex.common.json.JSONUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HtmlActivity$2 implements Callback {
   final HtmlActivity activity;

   HtmlActivity$2(HtmlActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(Call call, IOException e) {
      this.activity.runOnUiThread(new HtmlActivity$2$1(this));
   }

   @Override
   public void onResponse(Call call, Response response) throws IOException {
      // Runs on OkHttp's worker thread: parses the body as JSON and wraps its "content" string in
      // html and body tags.
      final String html = String.format("<html><body>%s</body></html>", JSONUtils.getString(JSONUtils.parse(response.body().string()), "content"));
      this.activity.runOnUiThread(new HtmlActivity$2$2(this, html));
   }
}
