/*
 * Performs a blocking HTTP GET and returns the body decoded as GBK. Lines are joined into one
 * string. A non-200 status or any exception returns an empty string.
 */
package com.teltevan.diary.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest {

    /**
     * 发送GET请求
     *
     * @param url   请求地址
     * @param param 请求参数，形如 name1=value1&name2=value2
     * @return 响应内容（按GBK读取，与上传日记内容时的编码一致），请求失败时为空字符串
     */
    public static String sendGet(String url, String param) {
        StringBuilder result = new StringBuilder();
        BufferedReader in = null;
        try {
            // "?" and param are appended as given with no encoding, so param must already be a
            // valid query string.
            HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + param).openConnection();
            // Connecting may take up to 10 seconds, and each read may wait up to 30 seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.connect();
            // A non-200 status returns the same "" as an exception, so callers cannot tell the two
            // apart.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "GBK"));
            String line;
            while ((line = in.readLine()) != null) {
                // readLine strips line breaks, so a multi-line body comes back joined with no
                // separators.
                result.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
            }
        }
        return result.toString();
    }
}
