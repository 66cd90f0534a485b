// Stand-in for the XiaoAi audio-check service, a third-party server that can't be had here.
import com.sun.net.httpserver.HttpServer;

import java.net.*;
import java.net.http.*;

public class XiaoAiStub {

  public static void main(String[] args) throws Exception {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
    String notifyUrl = args.length > 1 ? args[1] : "http://localhost:8080/xiaoAi/sync/notify";
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", exchange -> {
      String body = new String(exchange.getRequestBody().readAllBytes());
      String id = body.replaceAll(".*\"id\":(\\d+).*", "$1");
      String url = body.replaceAll(".*\"url\":\"([^\"]*)\".*", "$1");
      byte[] reply = ("{\"code\":0,\"id\":" + id + "}").getBytes();
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(200, reply.length);
      exchange.getResponseBody().write(reply);
      exchange.close();
      int status = url.toLowerCase().matches(".*\\.(mp3|wav|m4a)") ? 0 : 1;
      String form = "id=" + id + "&status=" + status + "&desc=" + (status == 0 ? "pass" : "reject");
      HttpRequest notify = HttpRequest.newBuilder(URI.create(notifyUrl))
          .header("Content-Type", "application/x-www-form-urlencoded")
          .POST(HttpRequest.BodyPublishers.ofString(form)).build();
      HttpClient.newHttpClient().sendAsync(notify, HttpResponse.BodyHandlers.discarding());
    });
    server.start();
  }
}
