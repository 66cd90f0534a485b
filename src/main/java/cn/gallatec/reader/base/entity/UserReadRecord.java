/*
 * JPA entity recording that a uid completed a task and earned flowers; task holds a TaskEnum name,
 * which TaskService matches against the enum.
 */
package cn.gallatec.reader.base.entity;

import jakarta.persistence.Entity;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
public class UserReadRecord extends BaseEntity {

  private String uid;
  private String channel;
  private String task;
  private Integer flower;
}
