/*
 * JPA entity for an app user, keyed by uid and device code, with a channel, grade and last login
 * time; the all-args constructor takes only these five fields.
 */
package cn.gallatec.reader.base.entity;

import cn.gallatec.reader.common.enums.GradeEnum;

import jakarta.persistence.*;

import java.time.LocalDateTime;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
public class User extends BaseEntity {

  private String uid;
  private String deviceCode;
  private String channel;
  @Enumerated(EnumType.STRING)
  private GradeEnum grade;
  private LocalDateTime lastLoginTime;
}
