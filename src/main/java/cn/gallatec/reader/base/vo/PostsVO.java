/*
 * A Posts row extended with its reply count for list responses.
 */
package cn.gallatec.reader.base.vo;

import cn.gallatec.reader.base.entity.Posts;

import lombok.Data;

@Data
public class PostsVO extends Posts {

  private Long replyCount;
}
