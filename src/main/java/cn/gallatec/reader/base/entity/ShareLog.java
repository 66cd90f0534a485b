/*
 * JPA entity recording that a uid in a channel shared a read.
 */
package cn.gallatec.reader.base.entity;

import jakarta.persistence.Entity;

import lombok.Data;

@Data
@Entity
public class ShareLog extends BaseEntity {

  private String uid;
  private String channel;
  private Long readId;
}
