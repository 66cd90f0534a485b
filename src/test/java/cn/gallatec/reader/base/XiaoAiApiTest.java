/*
 * Tests the audio check round trip against a local HTTP server that echoes each request body back
 * as JSON, so checkAudio's reply holds the id and url it sent. The notify tests post verdicts for
 * a new work and watch it leave and return to the example search, which counts only NORMAL works.
 */
package cn.gallatec.reader.base;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.jupiter.api.Test;
import org.springframework.test.context.*;

class XiaoAiApiTest extends ApiTest {

  @DynamicPropertySource
  static void echoPeer(DynamicPropertyRegistry registry) throws Exception {
    // Port 0 lets the operating system choose a free port. The chosen port is read back into
    // xiaoai.url, which DynamicPropertySource supplies before the context starts.
    HttpServer peer = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    peer.createContext("/", exchange -> {
      byte[] echo = exchange.getRequestBody().readAllBytes();
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(200, echo.length);
      exchange.getResponseBody().write(echo);
      exchange.close();
    });
    peer.start();
    registry.add("xiaoai.url", () -> "http://localhost:" + peer.getAddress().getPort());
  }

  @Test
  void checkAnswersWhatTheServiceReplied() {
    assertTrue(get("/xiaoAi", "$.data.url").endsWith("/20201206/1607230797781820.mp3"));
  }

  @Test
  void notifySetsTheWorkStatus() {
    String id = call("POST", "/cms/userRead", null, "{'title':'" + unique + "'}", "$.data.id");
    String works = "/cms/userRead/example?title=" + unique;
    // Status 1 disables the work, so the title search finds 0, while the notify endpoint still
    // answers status 0.
    assertEquals("0", call("POST", "/xiaoAi/sync/notify?status=1&id=" + id, null, null, "$.status"));
    assertEquals("0", get(works, "$.data.total"));
    // Status 0 makes the work NORMAL again, and the search finds it.
    call("POST", "/xiaoAi/sync/notify?status=0&id=" + id, null, null, "$.status");
    assertEquals("1", get(works, "$.data.total"));
    // An unknown id is ignored, and the endpoint still answers status 0.
    assertEquals("0", call("POST", "/xiaoAi/sync/notify?status=1&id=0", null, null, "$.status"));
  }
}
