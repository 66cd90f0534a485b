/*
 * JPA entity for a user's saved read: title, audio URL, grade, activity, sort position and a
 * numeric type, where StatisticsService counts type 1 as excellent.
 */
package cn.gallatec.reader.base.entity;

import cn.gallatec.reader.common.enums.GradeEnum;

import jakarta.persistence.*;

import lombok.Data;

@Data
@Entity
public class UserRead extends BaseEntity {

  private String uid;
  private String channel;
  private Long activityId;
  private String title;
  private String audioUrl;
  @Enumerated(EnumType.STRING)
  private GradeEnum grade;
  private Integer type;
  private Integer sort;
}
