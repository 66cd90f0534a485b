/*
 * Checks the statistics endpoints against a small set of rows built before each test. One user
 * enters on the unique channel and is set to grade TWO. That user then plays a work, writes a post
 * and a reply, and is logged with a share. stat adds today's date and the channel to each query,
 * so only these rows count.
 */
package cn.gallatec.reader.base;

import static org.junit.jupiter.api.Assertions.*;

import cn.gallatec.reader.base.entity.*;
import cn.gallatec.reader.base.repository.*;
import cn.gallatec.reader.common.enums.GradeEnum;

import java.time.LocalDate;

import org.junit.jupiter.api.*;
import org.springframework.beans.factory.annotation.Autowired;

class StatisticsApiTest extends ApiTest {

  @Autowired
  UserRepository userRepository;

  @Autowired
  UserReadRepository userReadRepository;

  String uid;

  @BeforeEach
  void activity() {
    // Entering creates the user and its login event; the uid is read from the response.
    uid = get("/userEvent/enter?channelCode=" + unique + "&deviceCode=" + unique, "$.data.uid");
    User user = userRepository.findFirstByDeviceCode(unique).orElseThrow();
    // The grade is written through the repository so the grade filters below can match this user.
    user.setGrade(GradeEnum.TWO);
    userRepository.save(user);
    String in = ",'channel':'" + unique + "'}";
    String work = call("POST", "/cms/userRead", null, "{'grade':'TWO'" + in, "$.data.id");
    call("POST", "/userEvent", uid, "{'event':'PLAY','readId':" + work + in, "$.code");
    String posts = call("POST", "/posts", uid, "{'content':'p'" + in, "$.data.id");
    call("POST", "/reply", uid, "{'postsId':" + posts + in, "$.code");
    call("POST", "/shareLog", null, "{'uid':'" + uid + "'" + in, "$.code");
  }

  String stat(String path, String json) {
    return get("/statistics/" + path + "&day=" + DAY + "&channel=" + unique, json);
  }

  @Test
  void userFigures() {
    // One new user and one login today on this channel.
    assertEquals("[1,1]", stat("user?", "$.data['newUser','loginUser']"));
    String yesterday = LocalDate.now().minusDays(1).toString();
    // From yesterday to today, newUser reads 0 and then 1, one value per day in date order.
    assertEquals("[0,1]", stat("userView?endDay=" + DAY + "&startDay=" + yesterday, "$.data.newUser"));
    assertEquals("[" + uid + "]", stat("loginUserList?grade=TWO", "$.data.uid"));
    // An empty day parameter answers 400.
    assertEquals("400", get("/statistics/user?day=", "$.code"));
  }

  @Test
  void exampleFiguresAreReplacedOnEachGeneration() {
    // Generating twice and still reading a single PLAY entry shows that a second run replaces the
    // stored example figures rather than adding to them.
    assertEquals("200", get("/statistics?day=" + DAY, "$.code"));
    assertEquals("200", get("/statistics?day=" + DAY, "$.code"));
    assertEquals("[PLAY]", stat("exampleList?", "$.data.type"));
    assertEquals("{PLAY:1}", stat("example?", "$.data"));
    assertEquals("{TWO:1}", stat("exampleView?", "$.data"));
  }

  @Test
  void readFigures() {
    UserRead own = new UserRead();
    own.setUid(uid);
    own.setChannel(unique);
    own.setType(1);
    userReadRepository.save(own);
    // Two works are on the channel: the one posted before the test with type 0, and own with type
    // 1, which counts as excellent.
    assertEquals("[2,1]", stat("read?", "$.data['read','excellent']"));
    // Grouped by grade: one TWO work, and own, which has no grade, under the key null.
    assertEquals("[1,1]", stat("readView?", "$.data['TWO','null']"));
    // index=type sorts by type descending, so own (1) comes before the other work (0).
    assertEquals("[1,0]", stat("readList?index=type", "$.data.type"));
    assertEquals("[" + uid + "]", stat("saveReadList?", "$.data.uid"));
  }

  @Test
  void flowersAndInteractions() {
    assertEquals("[1]", stat("integralList?", "$.data.integral"));
    // One post, one reply and one share from the setup.
    assertEquals("[1,1,1]", stat("interactive?", "$.data['posts','reply','share']"));
    assertEquals("[" + uid + "]", stat("interactiveList?grade=TWO", "$.data.uid"));
    // A grade ONE filter excludes the grade TWO user, giving an empty list.
    assertEquals("0", stat("interactiveList?grade=ONE", "$.data.size()"));
  }
}
