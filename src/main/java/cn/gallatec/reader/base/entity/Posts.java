/*
 * JPA entity for a user's post in a channel; likeCount starts at 0 and rises once per liking uid.
 */
package cn.gallatec.reader.base.entity;

import jakarta.persistence.Entity;

import lombok.Data;

@Data
@Entity
public class Posts extends BaseEntity {

  private String uid;
  private String channel;
  private String content;
  private Integer likeCount;
}
