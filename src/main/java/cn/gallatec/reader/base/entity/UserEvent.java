/*
 * JPA entity logging one named event by a uid in a channel, tied to a read id; login counting
 * matches the event 'LOGIN'.
 */
package cn.gallatec.reader.base.entity;

import jakarta.persistence.Entity;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
public class UserEvent extends BaseEntity {

  private String uid;
  private String channel;
  private String event;
  private Long readId;
}
