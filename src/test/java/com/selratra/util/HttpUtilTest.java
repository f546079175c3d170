/*
 * Drives HttpUtil's GET, HEAD, POST, PUT and DELETE helpers, and its phone user-agent check,
 * against an in-process server that echoes each request. The server starts once before all tests
 * and stops after them. Each test splits the echo on '|' and compares method, raw query, content
 * type and decoded body with what the helper should have sent.
 */
package com.selratra.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * HttpUtil against a server the test starts on this machine's loopback address. The server answers
 * "METHOD|query|content type|body", and 404 under /missing.
 */
class HttpUtilTest {

    /**
     * Shared by every test; set once in startServer and stopped in stopServer.
     */
    static HttpServer server;
    static String base;

    @BeforeAll
    static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base after start.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The body is URL-decoded so form fields come back readable, while the query is echoed
            // raw; a missing query or Content-Type header shows up as "null" in its slot.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = exchange.getRequestMethod() + "|" + exchange.getRequestURI().getRawQuery() + "|"
                    + exchange.getRequestHeaders().getFirst("Content-Type") + "|" + URLDecoder.decode(body, StandardCharsets.UTF_8);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            int status = exchange.getRequestURI().getPath().startsWith("/missing") ? 404 : 200;
            // A HEAD response carries no body, so length -1 is sent and nothing is written.
            if ("HEAD".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(status, -1);
            } else {
                exchange.sendResponseHeaders(status, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            exchange.close();
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @AfterAll
    static void stopServer() {
        server.stop(0);
    }

    /**
     * Turns a query or form string into a set of its '&'-separated fields so they compare without
     * regard to order.
     */
    private static Set<String> fields(String joined) {
        return new HashSet<>(Arrays.asList(joined.split("&")));
    }

    @Test
    void getSendsTheQuery() {
        HttpResponse bare = HttpUtil.get(base + "/items");
        assertEquals(200, bare.getStatusCode());
        assertEquals("GET|null|null|", bare.getBody());

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("page", 2);
        params.put("size", "10");
        // Here the exact string is asserted, so the map overload keeps the map's insertion order
        // and writes the number 2 as its text.
        assertEquals("GET|page=2&size=10|null|", HttpUtil.get(base + "/items", params).getBody());

        String[] answer = HttpUtil.get(base + "/items", new NameValuePair[] {
                new BasicNameValuePair("a", "1"), new BasicNameValuePair("b", "2")}).getBody().split("\\|");
        assertEquals(fields("a=1&b=2"), fields(answer[1]));

        // The value holds a space, '&', '=' and a non-ASCII character; splitting at the first '='
        // only and decoding the rest must restore it whole.
        String[] encoded = HttpUtil.get(base + "/items", Map.<String, Object>of("q", "a b&c=张")).getBody().split("\\|")[1].split("=", 2);
        assertEquals("q", encoded[0]);
        assertEquals("a b&c=张", URLDecoder.decode(encoded[1], StandardCharsets.UTF_8));

        HttpResponse missing = HttpUtil.get(base + "/missing");
        assertEquals(404, missing.getStatusCode());
        // A 404 still yields a response with the echoed body rather than an error.
        assertTrue(missing.getBody().startsWith("GET|"));
    }

    @Test
    void headGivesTheStatus() {
        assertEquals(200, HttpUtil.head(base + "/items"));
        assertEquals(404, HttpUtil.head(base + "/missing"));
    }

    @Test
    void postAndPutSendFormFieldsAndText() {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("name", "张三");
        form.put("age", "30");
        String[] posted = HttpUtil.post(base + "/people", form).getBody().split("\\|");
        assertEquals("POST", posted[0]);
        // Only the prefix is checked, since a charset parameter may follow, as the exact PUT check
        // below shows.
        assertTrue(posted[2].startsWith("application/x-www-form-urlencoded"));
        assertEquals(fields("name=张三&age=30"), fields(posted[3]));

        String[] postedPairs = HttpUtil.post(base + "/people", new NameValuePair[] {new BasicNameValuePair("x", "1")}).getBody().split("\\|");
        assertEquals("x=1", postedPairs[3]);

        // A string body goes out as application/octet-stream in UTF-8, so the non-ASCII text
        // survives.
        assertEquals("POST|null|application/octet-stream|hello 世界", HttpUtil.post(base + "/raw", "hello 世界").getBody());

        String[] put = HttpUtil.put(base + "/people/1", form).getBody().split("\\|");
        assertEquals("PUT", put[0]);
        assertEquals(fields("name=张三&age=30"), fields(put[3]));
        assertEquals("PUT|null|application/x-www-form-urlencoded; charset=UTF-8|y=2",
                HttpUtil.put(base + "/people/1", new NameValuePair[] {new BasicNameValuePair("y", "2")}).getBody());
        assertEquals("PUT|null|application/octet-stream|text", HttpUtil.put(base + "/raw", "text").getBody());
    }

    @Test
    void deleteSendsTheMethod() {
        HttpResponse deleted = HttpUtil.delete(base + "/people/1?force=true");
        assertEquals(200, deleted.getStatusCode());
        assertEquals("DELETE|force=true|null|", deleted.getBody());
    }

    @Test
    void isMobileBrowserTellsPhonesFromDesktops() {
        assertTrue(HttpUtil.isMobileBrowser("Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X) AppleWebKit/605.1.15 Mobile/15E148"));
        assertTrue(HttpUtil.isMobileBrowser("Mozilla/5.0 (Linux; Android 14; Pixel 8) AppleWebKit/537.36 Chrome/120.0 Mobile Safari/537.36"));
        assertFalse(HttpUtil.isMobileBrowser("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 Chrome/120.0 Safari/537.36"));
        // This desktop agent contains "Mobile/" yet must be refused, so that word alone cannot
        // decide.
        assertFalse(HttpUtil.isMobileBrowser("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 Version/17.0 Mobile/15E148 Safari/604.1"));
        assertFalse(HttpUtil.isMobileBrowser("Mozilla/4.0 (compatible; MSIE 7.0; Windows NT 6.0)"));
    }
}
