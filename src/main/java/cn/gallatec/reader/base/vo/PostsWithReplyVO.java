/*
 * A post with its reply count, its replies and whether the viewer liked it.
 */
package cn.gallatec.reader.base.vo;

import java.util.List;

import lombok.Data;

@Data
public class PostsWithReplyVO extends PostsVO {

  private List<ReplyVO> replyList;
  private Boolean liked;
}
