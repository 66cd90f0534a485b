/*
 * JPA entity linking an activity to a user read by id, with the read's title copied in.
 */
package cn.gallatec.reader.base.entity;

import jakarta.persistence.Entity;

import lombok.Data;

@Data
@Entity
public class ActivityAdvertRead extends BaseEntity {

  private Long activityId;
  private Long readId;
  private String title;
}
