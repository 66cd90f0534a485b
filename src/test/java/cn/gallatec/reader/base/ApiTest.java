/*
 * Base for end-to-end tests that run the full Spring Boot application and drive it through
 * MockMvc. call builds a request with an optional uid header and an optional JSON body. It then
 * evaluates a JSONPath on the reply and returns the result as text with double quotes removed, so
 * arrays compare as strings such as [a,b]. Each test instance gets a unique tag from the nano
 * clock, and tests use it as a channel, title or device code so that rows from other tests don't
 * match.
 */
package cn.gallatec.reader.base;

import com.alibaba.fastjson.*;

import java.time.LocalDate;

import lombok.SneakyThrows;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.*;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.*;

@SpringBootTest
@AutoConfigureMockMvc
abstract class ApiTest {

  static final String DAY = LocalDate.now().toString();

  @Autowired
  MockMvc mvc;

  final String unique = "t" + System.nanoTime();

  @SneakyThrows
  String call(String method, String url, String uid, String body, String path) {
    MockHttpServletRequestBuilder request = MockMvcRequestBuilders.request(HttpMethod.valueOf(method), url);
    if (uid != null) {
      request.header("uid", uid);
    }
    if (body != null) {
      // Single quotes become double quotes, so tests can write JSON inline.
      request.contentType(MediaType.APPLICATION_JSON).content(body.replace('\'', '"'));
    }
    String reply = mvc.perform(request).andReturn().getResponse().getContentAsString();
    return String.valueOf(JSONPath.eval(JSON.parse(reply), path)).replace("\"", "");
  }

  String get(String url, String path) {
    return call("GET", url, null, null, path);
  }
}
