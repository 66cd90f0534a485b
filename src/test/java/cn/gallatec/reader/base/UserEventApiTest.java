/*
 * Checks that entering twice with one device code returns the same uid, and that task events earn
 * flowers only once a day. On the second LISTEN, saveEvent finds today's LISTEN record and adds
 * none, so the task flags and today's flower sum of 3 stay as asserted. A blank device code or a
 * body without an event gives 400.
 */
package cn.gallatec.reader.base;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class UserEventApiTest extends ApiTest {

  @Test
  void taskFlowersComeOnceADay() {
    String uid = get("/userEvent/enter?deviceCode=" + unique, "$.data.uid");
    assertEquals(uid, get("/userEvent/enter?deviceCode=" + unique, "$.data.uid"));
    for (String event : new String[] {"LISTEN", "LISTEN", "PLAY"}) {
      assertEquals("200", call("POST", "/userEvent", uid, "{'event':'" + event + "'}", "$.code"));
    }
    assertEquals("[true,true,false]", call("GET", "/task", uid, null, "$.data.finished"));
    assertEquals("3", call("GET", "/userReadRecord", uid, null, "$.data"));
    assertEquals("400", get("/userEvent/enter?deviceCode=", "$.code"));
    assertEquals("400", call("POST", "/userEvent", uid, "{}", "$.code"));
  }
}
