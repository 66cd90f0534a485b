/*
 * Exercises the CMS endpoints end to end. Each test creates rows tagged with this instance's
 * unique value and reads them back through list endpoints by JSONPath projections. It toggles and
 * deletes them and expects code 404 for id 0. post wraps every body with the unique channel and an
 * activityId and returns the new id; put returns the result code.
 */
package cn.gallatec.reader.base;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CmsApiTest extends ApiTest {

  /**
   * unique without its leading "t", which leaves only digits and so works as a numeric activityId.
   */
  final String activity = unique.substring(1);

  String post(String url, String body) {
    body = "{'channel':'" + unique + "','activityId':" + activity + "," + body + "}";
    return call("POST", url, null, body, "$.data.id");
  }

  String put(String url, String body) {
    return call("PUT", url, null, "{" + body + "}", "$.code");
  }

  @Test
  void activities() {
    String list = "/cms/activity?title=" + unique;
    post("/cms/activity", "'title':'" + unique + "'");
    String id = get(list, "$.data.list[0].id");
    // A full update must answer 200, and the list then shows the new content.
    assertEquals("200", put("/cms/activity", "'status':'NORMAL','content':'c','title':'" + unique + "','id':" + id));
    assertEquals("[c]", get(list, "$.data.list.content"));
    // Each status PUT toggles the activity: the first turns NORMAL into DISABLE and the second
    // turns it back, so the expected values follow the loop order.
    for (String status : new String[] {"DISABLE", "NORMAL"}) {
      put("/cms/activity/status", "'id':" + id);
      assertEquals("[" + status + "]", get(list, "$.data.list.status"));
    }
    // Id 0 matches no activity, so both the status toggle and the update answer 404.
    assertEquals("404 404", put("/cms/activity/status", "'id':0") + " " + put("/cms/activity", "'id':0"));
  }

  @Test
  void advertsAndRaceWorks() {
    String work = post("/cms/userRead", "'title':'w'");
    String adverts = "/cms/activityAdvertRead";
    post(adverts, "'id':" + work);
    // Posting the same work as an advert a second time for the same activity answers 400.
    assertEquals("400", call("POST", adverts, null, "{'id':" + work + "}", "$.code"));
    String list = adverts + "?activityId=" + activity;
    // The path projects readId over the list, so a single advert gives [work].
    assertEquals("[" + work + "]", get(list, "$.data.readId"));
    get(adverts + "/delete/" + get(list, "$.data[0].id"), "$.code");
    assertEquals("0", get(list, "$.data.size()"));
    // After its advert is deleted, the work is still listed by the recommend endpoint for this
    // channel.
    assertEquals("[" + work + "]", get(adverts + "/recommend?channel=" + unique, "$.data.list.id"));
    String race = "/cms/activityRaceRead";
    list = race + "?activityId=" + activity;
    post(race, "'sort':2,'readId':2");
    post(race, "'sort':1,'readId':1");
    // Race entries come back ordered by sort, so the one posted second with sort 1 is listed
    // first.
    assertEquals("[1,2]", get(list, "$.data.readId"));
    get(race + "/delete/" + get(list, "$.data[0].id"), "$.code");
    // Deleting the first listed entry (sort 1, readId 1) leaves only readId 2.
    assertEquals("[2]", get(list, "$.data.readId"));
  }

  @Test
  void messagesAreReadPerUser() {
    post("/cms/message", "'uid':'" + unique + "'");
    assertEquals("[0]", get("/cms/message?uid=" + unique, "$.data.list.readStatus"));
    // A PUT carrying the uid header marks that user's messages read, so readStatus goes from 0 to
    // 1.
    call("PUT", "/cms/message", unique, null, "$.code");
    assertEquals("[1]", get("/cms/message?uid=" + unique, "$.data.list.readStatus"));
  }

  @Test
  void recommendedWorks() {
    String work = post("/cms/userRead", "'title':'" + unique + "'");
    String id = post("/cms/recommendRead", "'sort':-9,'readId':" + work);
    put("/cms/recommendRead", "'sort':-10,'readId':" + work + ",'id':" + id);
    assertEquals("-10", get("/cms/recommendRead/" + id, "$.data.sort"));
    // The update moved sort from -9 to -10, and filtering by sort -10 returns the entry with its
    // embedded work, whose title is unique.
    assertEquals(unique, get("/cms/recommendRead?sort=-10", "$.data.list[0].userRead.title"));
    get("/cms/recommendRead/delete/" + id, "$.code");
    // After the delete, fetching the entry gives 404, as does updating id 0.
    assertEquals("404 404", get("/cms/recommendRead/" + id, "$.code") + " " + put("/cms/recommendRead", "'id':0"));
  }

  @Test
  void usersNewestFirst() {
    get("/userEvent/enter?deviceCode=a" + unique + "&channelCode=" + unique, "$.code");
    get("/userEvent/enter?deviceCode=b" + unique + "&channelCode=" + unique, "$.code");
    // Users a and b entered in that order on the same channel, so the newest-first CMS list gives
    // b before a.
    assertEquals("[b" + unique + ",a" + unique + "]", get("/cms/user?channel=" + unique, "$.data.list.deviceCode"));
  }

  @Test
  void worksAndTheirType() {
    String first = post("/cms/userRead", "'sort':2,'grade':'SIX','title':'a" + unique + "'");
    String second = post("/cms/userRead", "'sort':1,'grade':'SIX','title':'b" + unique + "'");
    // The list gives second (sort 1) before first (sort 2).
    assertEquals("[" + second + "," + first + "]", get("/cms/userRead?channel=" + unique, "$.data.list.id"));
    // A PUT with only an id flips the work's type; first started at 0, so it now has type 1 and
    // shows in the excellent list filtered by type 1.
    put("/cms/userRead", "'id':" + first);
    assertEquals(first, get("/cms/userRead/excellent?grade=SIX&type=1&orderBy=id", "$.data.list[0].id"));
    // A second flip brings first back to type 0, and an unknown id answers 404.
    assertEquals("0", call("PUT", "/cms/userRead", null, "{'id':" + first + "}", "$.data.type"));
    assertEquals("404", put("/cms/userRead", "'id':0"));
    // The title substring b plus unique finds only the second work.
    assertEquals("[" + second + "]", get("/cms/userRead/example?grade=SIX&title=b" + unique, "$.data.list.id"));
  }
}
