/*
 * Performs a blocking HTTP GET with a fresh Apache client on each call, returning the body as a
 * string only on status 200.
 */
package app.translate.com;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public final class HttpUtil {

	/**
	 * @param url 地址
	 * @return 状态码为200时返回响应内容，否则返回null。
	 */
	public static String doGet(String url) {
		String httpResult = null;
		HttpClient httpClient = new DefaultHttpClient();
		try {
			// Only spaces and pipes are percent-encoded here, so other parts must arrive already
			// encoded, as BaiduTranslator does for the query.
			url = url.replace(" ", "%20").replace("|", "%7C");
			HttpGet getMethod = new HttpGet(url);
			HttpResponse response = httpClient.execute(getMethod);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == HttpStatus.SC_OK) {
				httpResult = EntityUtils
						.toString(response.getEntity());
			}
		} catch (UnsupportedEncodingException e) {
			Log.e("doGet UnsupportedEncodingException", e.toString());
		} catch (IOException e) {
			Log.e("doGet IOException", e.toString());
		} catch (IllegalStateException e) {
			Log.e("doGet IllegalStateException", e.toString());
		} finally {
			// Shutting down the connection manager releases this call's connections on success,
			// failure or a non-200 status, and the last two return null.
			httpClient.getConnectionManager().shutdown();
		}
		return httpResult;
	}

}
