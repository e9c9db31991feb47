/*
 * Translates text by building a signed GET URL for the Baidu translation API, fetching it with
 * HttpUtil.doGet, and returning the first translated segment from the JSON reply; the target is
 * "zh" when toChinese is true, else "kor".
 */
package app.translate.com;

import java.net.URLEncoder;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BaiduTranslator {
	private static final Random random = new Random();
	
	public static String translate(String query, boolean toChinese) throws Exception {
		String url = "http://api.fanyi.baidu.com/api/trans/vip/translate?from=auto&to=";
		if(toChinese){
			url = url + "zh&appid=" + "YOUR_APP_ID";
		}else{
			url = url + "kor&appid=" + "YOUR_APP_ID";
		}
		// Salt is a random value from 0 to 9999 that goes into both the signed string and the URL,
		// so the two must match.
		int salt = random.nextInt(10000);//salt
		StringBuilder sb = new StringBuilder();
		sb.append("YOUR_APP_ID");
		sb.append(query);//q
		sb.append(salt);//salt
		sb.append("YOUR_SECRET_KEY");//security
		
		String sign = com.mediapad.mmutils.SignUtil.sign(sb.toString());
		
		url = url + "&salt=" + salt;
		url = url + "&q=" + URLEncoder.encode(query, "utf-8");
		url = url + "&sign=" +sign;
		String res = HttpUtil.doGet(url);
		JSONObject json = new JSONObject(res);
		try{
			// getString throws when error_code is absent, and the empty catch lets a normal reply
			// continue.
			String errCode = json.getString("error_code");
			if (errCode != null) {
				System.out.println("出错代码:" + errCode);
				System.out.println("出错信息:" + json.getString("error_msg"));
				return null;
			}
		}catch (Exception e) {
			// no error_code in the response: continue with the result
		}
		JSONArray result = (JSONArray) json.get("trans_result");
		JSONObject t = (JSONObject) result.get(0);
		return t.getString("dst");
	}

	
}
