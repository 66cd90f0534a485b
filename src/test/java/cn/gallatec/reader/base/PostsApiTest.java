/*
 * Exercises posts, replies, likes and shares as different users; each user is a letter put in
 * front of unique and sent in the uid header. posts creates a post in this test's channel as user
 * a and returns its id.
 */
package cn.gallatec.reader.base;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PostsApiTest extends ApiTest {

  String posts(String content) {
    String body = "{'content':'" + content + "','channel':'" + unique + "'}";
    return call("POST", "/posts", "a" + unique, body, "$.data.id");
  }

  @Test
  void discussionsRepliesAndShares() {
    String first = posts("first");
    posts("second");
    // The channel's post list comes oldest first.
    assertEquals("[first,second]", get("/posts/list?channel=" + unique, "$.data.list.content"));
    assertEquals("200", call("POST", "/reply", "b" + unique, "{'content':'r1','postsId':" + first + "}", "$.code"));
    call("POST", "/reply", "c" + unique, "{'content':'r2','postsId':" + first + "}", "$.code");
    assertEquals("[r1,r2]", get("/reply?postsId=" + first, "$.data.list.content"));
    // User a's own posts are listed newest first here: the second post has 0 replies and the first
    // has 2.
    assertEquals("[0,2]", call("GET", "/posts/reply", "a" + unique, null, "$.data.list.replyCount"));
    // Viewing one post includes its replies in the order they were written.
    assertEquals("[r1,r2]", call("GET", "/posts/one/" + first, "b" + unique, null, "$.data.replyList.content"));
    // The readId 7 in the body is echoed back in the saved share log.
    assertEquals("7", call("POST", "/shareLog", null, "{'readId':7}", "$.data.readId"));
  }

  @Test
  void secondLikeOfAUserChangesNothingAndUnknownPostsIsNotFound() {
    String id = posts("liked");
    for (String like : new String[] {"b1", "b1", "c2"}) {
      // The like endpoint answers the post's like count: b's second like leaves it at 1 and c
      // raises it to 2, which is the digit after each user letter.
      assertEquals(like.substring(1), call("GET", "/posts/like/" + id, like.charAt(0) + unique, null, "$.data"));
    }
    assertEquals("true", call("GET", "/posts/one/" + id, "b" + unique, null, "$.data.liked"));
    // Id 0 matches no post, so viewing, liking or replying to it each gives 404.
    assertEquals("404", call("GET", "/posts/one/0", "a", null, "$.code"));
    assertEquals("404", call("GET", "/posts/like/0", "a", null, "$.code"));
    assertEquals("404", call("POST", "/reply", "a", "{'postsId':0}", "$.code"));
  }
}
