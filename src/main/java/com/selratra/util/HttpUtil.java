/*
 * Wraps Apache HttpClient for one-shot GET, HEAD, POST, PUT and DELETE calls that return the
 * status code and, when there is an entity, the body decoded as UTF-8. Each call builds a
 * lightweight client over one static pooled connection manager and applies the shared 10-second
 * timeouts. It closes the response so the connection goes back to the pool. A keep-alive strategy
 * honours the server's Keep-Alive timeout, and a daemon timer prunes expired and idle pooled
 * connections every minute. IOExceptions surface as RuntimeException, and a separate helper
 * classifies User-Agent strings as mobile or not.
 */
package com.selratra.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.apache.http.HeaderElement;
import org.apache.http.HeaderElementIterator;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicHeaderElementIterator;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class HttpUtil {

    /**
     * Charset for query-string escaping, form and text request bodies, and decoding every response
     * body.
     */
    public final static String DEFAULT_CHARSET = "UTF-8";

    /**
     * Connect and socket-read timeouts of 10000 ms each, attached per request through setConfig
     * rather than on the client; the socket timeout limits the gap between received packets, not
     * the whole exchange.
     */
    private static final RequestConfig config = RequestConfig.custom()
            .setConnectTimeout(10 * 1000)
            .setSocketTimeout(10 * 1000)
            .build();

    /**
     * One pool shared by every client that getHttpClient builds, so connections are reused across
     * all calls in the process.
     */
    private static final PoolingHttpClientConnectionManager poolingHttpClientConnectionManager = new PoolingHttpClientConnectionManager();
    static {
        // At most 200 open connections overall and 20 per host route; a 21st concurrent request to
        // the same host waits until a connection is released.
        poolingHttpClientConnectionManager.setMaxTotal(200);
        poolingHttpClientConnectionManager.setDefaultMaxPerRoute(20);
        // Timer(true) runs on a daemon thread, so it doesn't keep the JVM alive; the first sweep
        // runs after 60 s and then every 60 s.
        new Timer(true).schedule(new IdleConnectionMonitor(poolingHttpClientConnectionManager), 60000, 60000);
    }

    /**
     * Tells the pool how long a connection may stay reusable after a response: the server's
     * Keep-Alive timeout in seconds, converted to milliseconds, or else 30 s.
     */
    private static final ConnectionKeepAliveStrategy keepAliveStrategy = new ConnectionKeepAliveStrategy() {

        public long getKeepAliveDuration(org.apache.http.HttpResponse response, HttpContext context) {
            HeaderElementIterator it = new BasicHeaderElementIterator(response.headerIterator(HTTP.CONN_KEEP_ALIVE));
            while (it.hasNext()) {
                HeaderElement he = it.nextElement();
                String param = he.getName();
                String value = he.getValue();
                // The "timeout" name matches case-insensitively and other elements are skipped.
                // Example: "Keep-Alive: timeout=5, max=100" yields 5000 ms. A non-numeric value
                // such as "abc" falls back to 30000 ms.
                if (value != null && param.equalsIgnoreCase("timeout")) {
                    long ret = 0;
                    try {
                        ret = Long.valueOf(value) * 1000;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ret = 30 * 1000;
                    }
                    return ret;
                }
            }
            //默认30秒后失效
            return 30 * 1000;
        }
    };

    /**
     * Builds a new client for each call over the static pool; setConnectionManagerShared(true)
     * means closing a client leaves the shared pool running.
     */
    private static CloseableHttpClient getHttpClient() {
        return HttpClients.custom()
                .setKeepAliveStrategy(keepAliveStrategy)
                .setConnectionManager(poolingHttpClientConnectionManager)
                .setConnectionManagerShared(true)
                .build();
    }

    /**
     * The cast selects the Map overload; with a null map the URL is requested unchanged.
     */
    public static HttpResponse get(String url) {
        return get(url, (Map) null);
    }

    /**
     * Copies the pairs into a HashMap, so a repeated name keeps only its last value and query
     * order follows hash order, not array order; a null array throws NullPointerException.
     */
    public static HttpResponse get(String url, NameValuePair[] nameValuePair) {
        Map<String, Object> paramsMap = new HashMap<>();
        for (final NameValuePair t : nameValuePair) {
            paramsMap.put(t.getName(), t.getValue());
        }
        return get(url, paramsMap);
    }

    public static HttpResponse get(String url, Map<String, Object> paramsMap) {
        final StringBuilder builder = new StringBuilder();
        // Each key and value is URL-encoded as UTF-8, and a null value becomes the text "null".
        // Example: {a="1 2", b="x"} builds "&a=1+2&b=x", and substring(1) drops the leading & to
        // give url?a=1+2&b=x, though pair order may vary.
        if (paramsMap != null && !paramsMap.isEmpty()) {
            for (Map.Entry<String, Object> param : paramsMap.entrySet()) {
                builder.append("&" + URLEncoder.encode(param.getKey(), Charset.forName(DEFAULT_CHARSET)) + "=" + URLEncoder.encode(String.valueOf(param.getValue()), Charset.forName(DEFAULT_CHARSET)));
            }
            //去除第一个&
            url = url + "?" + builder.toString().substring(1);
        }
        final HttpGet httpGet = new HttpGet(url);
        httpGet.setConfig(config);

        // Try-with-resources closes the response only after the body has been read in full, which
        // returns the connection to the pool; any body reading must stay inside this block.
        try (
                final CloseableHttpResponse closeableHttpResponse = getHttpClient().execute(httpGet);
        ) {
            HttpEntity httpEntity = closeableHttpResponse.getEntity();
            // A response without an entity yields an HttpResponse that carries only the status
            // code.
            if (httpEntity != null) {
                return new HttpResponse(closeableHttpResponse.getStatusLine().getStatusCode(), EntityUtils.toString(httpEntity, DEFAULT_CHARSET));
            }
            return new HttpResponse(closeableHttpResponse.getStatusLine().getStatusCode());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends a HEAD request and returns only the status code, since there is no body to read.
     */
    public static int head(String url) {
        final HttpHead httpHead = new HttpHead(url);
        httpHead.setConfig(config);

        try (
                final CloseableHttpResponse closeableHttpResponse = getHttpClient().execute(httpHead);
        ) {
            return closeableHttpResponse.getStatusLine().getStatusCode();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same HashMap copy as the GET overload: duplicate names keep the last value and a null array
     * throws.
     */
    public static HttpResponse post(String url, NameValuePair[] nameValuePair) {
        Map<String, String> paramsMap = new HashMap<>();
        for (final NameValuePair t : nameValuePair) {
            paramsMap.put(t.getName(), t.getValue());
        }
        return post(url, paramsMap);
    }

    public static HttpResponse post(String url, Map<String, String> paramsMap) {
        final HttpPost httpPost = new HttpPost(url);
        httpPost.setConfig(config);
        // A null map sends no body at all, while an empty map sends an empty form-encoded body.
        if (paramsMap != null) {
            try {
                final List<NameValuePair> paramList = new ArrayList<>();
                for (Map.Entry<String, String> param : paramsMap.entrySet()) {
                    paramList.add(new BasicNameValuePair(param.getKey(), param.getValue()));
                }
                // Sends an application/x-www-form-urlencoded body with UTF-8 escaping, so {q="a
                // b"} is sent as q=a+b.
                httpPost.setEntity(new UrlEncodedFormEntity(paramList, DEFAULT_CHARSET));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }

        try (
                final CloseableHttpResponse closeableHttpResponse = getHttpClient().execute(httpPost);
        ) {
            HttpEntity httpEntity = closeableHttpResponse.getEntity();
            if (httpEntity != null) {
                return new HttpResponse(closeableHttpResponse.getStatusLine().getStatusCode(), EntityUtils.toString(httpEntity, DEFAULT_CHARSET));
            }
            return new HttpResponse(closeableHttpResponse.getStatusLine().getStatusCode());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends text as the raw body in UTF-8, labelled application/octet-stream whatever it contains.
     */
    public static HttpResponse post(String url, String text) {
        final StringEntity stringEntity = new StringEntity(text, DEFAULT_CHARSET);
        stringEntity.setContentType("application/octet-stream");

        final HttpPost httpPost = new HttpPost(url);
        httpPost.setConfig(config);
        httpPost.setEntity(stringEntity);

        try (
                final CloseableHttpResponse closeableHttpResponse = getHttpClient().execute(httpPost);
        ) {
            HttpEntity httpEntity = closeableHttpResponse.getEntity();
            if (httpEntity != null) {
                return new HttpResponse(closeableHttpResponse.getStatusLine().getStatusCode(), EntityUtils.toString(httpEntity, DEFAULT_CHARSET));
            }
            return new HttpResponse(closeableHttpResponse.getStatusLine().getStatusCode());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * PUT counterpart of the NameValuePair POST overload, with the same rule that the last value
     * wins for a repeated name.
     */
    public static HttpResponse put(String url, NameValuePair[] nameValuePair) {
        Map<String, String> paramsMap = new HashMap<>();
        for (final NameValuePair t : nameValuePair) {
            paramsMap.put(t.getName(), t.getValue());
        }
        return put(url, paramsMap);
    }

    /**
     * Same as the map POST: a null map sends no body, otherwise the map is sent as a UTF-8
     * form-encoded body.
     */
    public static HttpResponse put(String url, Map<String, String> paramsMap) {
        final HttpPut httpPut = new HttpPut(url);
        httpPut.setConfig(config);
        if (paramsMap != null) {
            try {
                final List<NameValuePair> paramList = new ArrayList<>();
                for (Map.Entry<String, String> param : paramsMap.entrySet()) {
                    paramList.add(new BasicNameValuePair(param.getKey(), param.getValue()));
                }
                httpPut.setEntity(new UrlEncodedFormEntity(paramList, DEFAULT_CHARSET));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }

        try (
                final CloseableHttpResponse closeableHttpResponse = getHttpClient().execute(httpPut);
        ) {
            HttpEntity httpEntity = closeableHttpResponse.getEntity();
            if (httpEntity != null) {
                return new HttpResponse(closeableHttpResponse.getStatusLine().getStatusCode(), EntityUtils.toString(httpEntity, DEFAULT_CHARSET));
            }
            return new HttpResponse(closeableHttpResponse.getStatusLine().getStatusCode());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * PUT counterpart of post(url, text): the text is sent as UTF-8 bytes labelled
     * application/octet-stream.
     */
    public static HttpResponse put(String url,String text) {
        final StringEntity stringEntity = new StringEntity(text, DEFAULT_CHARSET);
        stringEntity.setContentType("application/octet-stream");

        final HttpPut httpPut = new HttpPut(url);
        httpPut.setConfig(config);
        httpPut.setEntity(stringEntity);

        try (
                final CloseableHttpResponse closeableHttpResponse = getHttpClient().execute(httpPut);
        ) {
            HttpEntity httpEntity = closeableHttpResponse.getEntity();
            if (httpEntity != null) {
                return new HttpResponse(closeableHttpResponse.getStatusLine().getStatusCode(), EntityUtils.toString(httpEntity, DEFAULT_CHARSET));
            }
            return new HttpResponse(closeableHttpResponse.getStatusLine().getStatusCode());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends a DELETE with no body and returns the status plus any response body.
     */
    public static HttpResponse delete(String url) {
        final HttpDelete httpDelete = new HttpDelete(url);
        httpDelete.setConfig(config);

        try (
                final CloseableHttpResponse closeableHttpResponse = getHttpClient().execute(httpDelete);
        ) {
            HttpEntity httpEntity = closeableHttpResponse.getEntity();
            if (httpEntity != null) {
                return new HttpResponse(closeableHttpResponse.getStatusLine().getStatusCode(), EntityUtils.toString(httpEntity, DEFAULT_CHARSET));
            }
            return new HttpResponse(closeableHttpResponse.getStatusLine().getStatusCode());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A null ua throws NullPointerException. The token scan runs only when the UA contains neither
     * "Windows NT" nor "Macintosh"; any UA containing either returns false.
     */
    public static boolean isMobileBrowser(String ua) {
        String[] agent = {"Android", "iPhone", "iPod", "iPad", "Windows Phone", "MQQBrowser", "Mobile"};
        boolean flag = false;
        if (!ua.contains("Windows NT") || (ua.contains("Windows NT") && ua.contains("compatible; MSIE"))) {
            if(!ua.contains("Windows NT") && !ua.contains("Macintosh")) {
                // Matching is case-sensitive and stops at the first token found. Example:
                // "Mozilla/5.0 (Linux; Android 10)" passes both checks and matches "Android",
                // while "(Macintosh; Intel Mac OS X) ... Mobile" returns false before the scan.
                for (String item : agent) {
                    if (ua.contains(item)) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        return flag;
    }

    //监控过期和空闲连接
    private static class IdleConnectionMonitor extends TimerTask {

        private final PoolingHttpClientConnectionManager poolingHttpClientConnectionManager;

        private IdleConnectionMonitor(PoolingHttpClientConnectionManager poolingHttpClientConnectionManager) {
            this.poolingHttpClientConnectionManager = poolingHttpClientConnectionManager;
        }

        /**
         * First closes connections whose keep-alive period has expired, then any that have been
         * idle for more than 30 s, so the pool doesn't hand out stale sockets.
         */
        @Override
        public void run() {
            poolingHttpClientConnectionManager.closeExpiredConnections();
            poolingHttpClientConnectionManager.closeIdleConnections(30, TimeUnit.SECONDS);
        }
    }
}
