/*
 * JPA entity for a message to a uid; MessageService sets readStatus to 0 on save and to 1 once it
 * is read.
 */
package cn.gallatec.reader.base.entity;

import jakarta.persistence.Entity;

import lombok.Data;

@Data
@Entity
public class Message extends BaseEntity {

  private String uid;
  private String title;
  private String content;
  private Integer readStatus;
}
