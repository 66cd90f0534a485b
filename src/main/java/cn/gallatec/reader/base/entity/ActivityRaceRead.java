/*
 * JPA entity linking an activity to a read id, with a sort position used for ordering.
 */
package cn.gallatec.reader.base.entity;

import jakarta.persistence.Entity;

import lombok.Data;

@Data
@Entity
public class ActivityRaceRead extends BaseEntity {

  private Long activityId;
  private Long readId;
  private Integer sort;
}
